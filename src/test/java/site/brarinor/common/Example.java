/*
 * Builds a Spring context with a fixed list of product groups and hands it to Application, then
 * makes sure one shop and one user exist. It then runs the day's bean rewards, spends 5 points on
 * a new order and prints each balance and lookup. The tools are created only after Application has
 * the context, because Application.getBean reads the context it was given. insertOnce is the only
 * direct write; it returns the new row so that main can edit and post more fields on the same
 * query.
 */
package site.brarinor.common;

import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import cn.cerc.core.ISession;
import cn.cerc.db.core.Handle;
import cn.cerc.db.core.IHandle;
import cn.cerc.db.mysql.SqlQuery;
import cn.cerc.mis.core.Application;
import site.brarinor.common.core.BeansTool;
import site.brarinor.common.core.CollectTool;
import site.brarinor.common.core.IProductGroup;
import site.brarinor.common.core.IntegralTool;
import site.brarinor.common.core.UserTool;
import site.brarinor.common.db.CategoryList;

// How a back end calls this library: one shop, one user, the day's rewards and a points spend.
public class Example {
    private static final String SHOP = "000002";
    private static final String USER = "00000201";

    public static void main(String[] args) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        // The nested lambda is an IProductGroup that returns three group names. It is registered
        // before scan and refresh so that the scanned components can use it.
        context.registerBean(IProductGroup.class, () -> () -> List.of("鱼竿", "鱼线", "鱼饵"));
        context.scan("site.brarinor.common");
        context.refresh();
        Application.setContext(context);
        IHandle handle = new Handle(new ISession() {
        });

        insertOnce(handle, new SystemTable().getBookInfo(), "CorpNo_", SHOP);
        SqlQuery user = insertOnce(handle, "brarinor_user_info", "Code_", USER);
        // A null result means the user row already existed, so the profile is filled only on the
        // run that created it. The earlier post stored the generated UID_ in the row, so this edit
        // and post update that row instead of inserting another.
        if (user != null) {
            user.edit();
            user.setField("Name_", "小李");
            user.setField("Mobile_", "13900000002");
            user.setField("true_name_", "李四");
            user.setField("birthday_", "1992-02-02");
            user.setField("gender_", 1);
            user.post();
        }

        new BeansTool(handle, SHOP, USER).execute();
        CollectTool collect = new CollectTool(handle, USER);
        System.out.println("points after the rewards: " + collect.get_integral_balance(SHOP));
        // The order number is built from the current milliseconds, so each run normally uses a new
        // one.
        new IntegralTool(handle, USER).expend(SHOP, "SO" + System.currentTimeMillis(), 5, "example order");
        System.out.println("points after spending 5: " + collect.get_integral_balance(SHOP));
        UserTool users = new UserTool(handle);
        System.out.println("user of 13900000002: " + users.getUserCode("13900000002") + " "
                + users.getUserName(USER));
        System.out.println("categories: " + CategoryList.getMap(handle));
        context.close();
    }

    // inserts a row with the given code when the table has none; returns it, or null when it was there
    private static SqlQuery insertOnce(IHandle handle, String table, String field, String code) {
        SqlQuery query = new SqlQuery(handle);
        query.add("select * from %s where %s='%s'", table, field, code);
        query.open();
        if (!query.eof())
            return null;
        query.append();
        query.setField(field, code);
        query.post();
        return query;
    }
}
