/*
 * Keeps one summary row per user and shop in Table_User_Collect, with running integral and bean
 * counters for income, expend and balance. Income methods create the row on first use and zero the
 * other counters. Expend methods need an existing row and enough balance, and throw otherwise. The
 * recycle methods reverse an earlier integral income or expend, and return quietly when no row
 * exists. Each update reads the row, changes the values in memory, then edits and posts, and each
 * update keeps balance equal to income minus expend for both integral and beans. For an invalid
 * shop, every method except get_integral_balance logs and returns with nothing changed;
 * get_integral_balance throws.
 */
package site.brarinor.common.core;

import cn.cerc.core.TDateTime;
import cn.cerc.core.Utils;
import cn.cerc.db.core.IHandle;
import cn.cerc.db.mysql.MysqlQuery;
import cn.cerc.mis.services.MemoryBookInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import site.brarinor.common.db.BrarinorDB;

public class CollectTool {
    private static final Logger log = LoggerFactory.getLogger(CollectTool.class);
    private final IHandle handle;
    /**
     * The constructor rejects an empty user_code, so every method can rely on it being present.
     */
    private final String user_code;

    public CollectTool(IHandle handle, String user_code) {
        this.handle = handle;
        this.user_code = user_code;
        if (Utils.isEmpty(user_code))
            throw new RuntimeException("用户代码不允许为空");
    }

    // 获取积分账户余额
    public double get_integral_balance(String shopNo) {
        // Unlike the update methods, an empty or unknown shop throws here. A user with no summary
        // row reads a balance of 0.
        if (Utils.isEmpty(shopNo))
            throw new RuntimeException("shopNo is null.");
        if (!MemoryBookInfo.exist(this.handle, shopNo))
            throw new RuntimeException("店铺信息异常");

        MysqlQuery cdsTmp = new MysqlQuery(this.handle);
        cdsTmp.add("select integral_balance_ from %s", BrarinorDB.Table_User_Collect);
        cdsTmp.add("where user_code_='%s'", this.user_code);
        cdsTmp.add("and shop_no_='%s'", shopNo);
        cdsTmp.open();
        if (cdsTmp.eof())
            return 0;
        else
            return cdsTmp.getDouble("integral_balance_");
    }

    // 积分得到
    public void integral_income(String shop_no, double integral) {
        if (!MemoryBookInfo.exist(handle, shop_no)) {
            log.error("{} 非法账套", shop_no);
            return;
        }
        // Negative amounts throw; zero is accepted and still creates the row or updates the modify
        // fields.
        if (integral < 0)
            throw new RuntimeException("积分不允许为负数");

        MysqlQuery cdsTmp = new MysqlQuery(handle);
        cdsTmp.add("select * from %s", BrarinorDB.Table_User_Collect);
        cdsTmp.add("where user_code_='%s'", user_code);
        cdsTmp.add("and shop_no_='%s'", shop_no);
        cdsTmp.open();

        // The locals start at 0 so that a new row ends with income and balance both equal to
        // integral, for example 30 and 30 with integral_expend_ at 0.
        double integral_income = 0, integral_balance = 0;
        if (cdsTmp.eof()) {
            cdsTmp.append();
            cdsTmp.setField("user_code_", user_code);
            cdsTmp.setField("shop_no_", shop_no);
            cdsTmp.setField("create_time_", TDateTime.now());
            cdsTmp.setField("create_user_", user_code);
            cdsTmp.setField("integral_expend_", 0);
            cdsTmp.setField("beans_income_", 0);
            cdsTmp.setField("beans_expend_", 0);
            cdsTmp.setField("beans_balance_", 0);
        } else {
            // An existing row is switched to edit before its totals are read and raised.
            cdsTmp.edit();
            integral_income = cdsTmp.getDouble("integral_income_");
            integral_balance = cdsTmp.getDouble("integral_balance_");
        }
        integral_income += integral;
        integral_balance += integral;
        cdsTmp.setField("integral_income_", integral_income);
        cdsTmp.setField("integral_balance_", integral_balance);
        cdsTmp.setField("modify_user_", user_code);
        cdsTmp.setField("modify_time_", TDateTime.now());
        cdsTmp.post();
    }

    // 积分使用
    public void integral_expend(String shop_no, double integral) {
        if (!MemoryBookInfo.exist(handle, shop_no)) {
            log.error("{} 非法账套", shop_no);
            return;
        }
        if (integral < 0)
            throw new RuntimeException("积分不允许为负数");

        MysqlQuery cdsTmp = new MysqlQuery(handle);
        cdsTmp.add("select * from %s", BrarinorDB.Table_User_Collect);
        cdsTmp.add("where user_code_='%s'", user_code);
        cdsTmp.add("and shop_no_='%s'", shop_no);
        cdsTmp.open();
        // A missing row throws the same shortage message as a low balance.
        if (cdsTmp.eof()) {
            log.error("用户 {} 店铺 {} 记录不存在无法扣减积分", user_code, shop_no);
            throw new RuntimeException("积分不足无法使用");
        }
        double integral_expend = cdsTmp.getDouble("integral_expend_");
        double integral_balance = cdsTmp.getDouble("integral_balance_");
        // An amount equal to the balance is allowed: with balance 50, using 50 leaves 0 and raises
        // integral_expend_ by 50, while using 51 throws before anything is written.
        if (integral > integral_balance) {
            log.error("用户 {} 店铺 {} 积分余额 {} 不足无法扣减 {}", user_code, shop_no, integral_balance, integral);
            throw new RuntimeException("积分不足无法使用");
        }
        integral_expend += integral;
        integral_balance -= integral;
        // edit runs only after the balance check, so a rejected amount leaves the row unchanged.
        cdsTmp.edit();
        cdsTmp.setField("integral_expend_", integral_expend);
        cdsTmp.setField("integral_balance_", integral_balance);
        cdsTmp.setField("modify_user_", user_code);
        cdsTmp.setField("modify_time_", TDateTime.now());
        cdsTmp.post();
    }

    // 回收积分流入
    public void integral_recycle_income(String shop_no, double integral) {
        if (!MemoryBookInfo.exist(handle, shop_no)) {
            log.error("{} 非法账套", shop_no);
            return;
        }
        if (integral < 0)
            throw new RuntimeException("积分不允许为负数");

        MysqlQuery cdsTmp = new MysqlQuery(handle);
        cdsTmp.add("select * from %s", BrarinorDB.Table_User_Collect);
        cdsTmp.add("where user_code_='%s'", user_code);
        cdsTmp.add("and shop_no_='%s'", shop_no);
        cdsTmp.open();
        // Unlike integral_expend, a missing row here is logged and skipped, not thrown.
        if (cdsTmp.eof()) {
            log.error("用户 {} 店铺 {} 记录不存在无法回收积分", user_code, shop_no);
            return;
        }
        double integral_income = cdsTmp.getDouble("integral_income_");
        double integral_balance = cdsTmp.getDouble("integral_balance_");

        // Income and balance drop by the same amount, so the balance rule still holds: income 100,
        // expend 40 and balance 60, recycling 10, give 90, 40 and 50.
        integral_income -= integral;
        integral_balance -= integral;
        cdsTmp.edit();
        cdsTmp.setField("integral_income_", integral_income);
        cdsTmp.setField("integral_balance_", integral_balance);
        cdsTmp.setField("modify_user_", user_code);
        cdsTmp.setField("modify_time_", TDateTime.now());
        cdsTmp.post();
    }

    // 回收积分流出
    public void integral_recycle_expend(String shop_no, double integral) {
        if (!MemoryBookInfo.exist(handle, shop_no)) {
            log.error("{} 非法账套", shop_no);
            return;
        }
        if (integral < 0)
            throw new RuntimeException("积分不允许为负数");

        MysqlQuery cdsTmp = new MysqlQuery(handle);
        cdsTmp.add("select * from %s", BrarinorDB.Table_User_Collect);
        cdsTmp.add("where user_code_='%s'", user_code);
        cdsTmp.add("and shop_no_='%s'", shop_no);
        cdsTmp.open();
        if (cdsTmp.eof()) {
            log.error("用户 {} 店铺 {} 记录不存在无法回收积分", user_code, shop_no);
            return;
        }
        double integral_expend = cdsTmp.getDouble("integral_expend_");
        double integral_balance = cdsTmp.getDouble("integral_balance_");

        // Reverses an earlier expend: expend goes down and balance goes up by the same amount, for
        // example expend 40 and balance 60, recycling 10, give 30 and 70.
        integral_expend -= integral;
        integral_balance += integral;
        cdsTmp.edit();
        cdsTmp.setField("integral_expend_", integral_expend);
        cdsTmp.setField("integral_balance_", integral_balance);
        cdsTmp.setField("modify_user_", user_code);
        cdsTmp.setField("modify_time_", TDateTime.now());
        cdsTmp.post();
    }

    // 伊豆得到
    public void beans_income(String shop_no, double beans) {
        if (!MemoryBookInfo.exist(handle, shop_no)) {
            log.error("{} 非法账套", shop_no);
            return;
        }
        // Negative beans throw; BeansTool passes only positive BeanChannel amounts here.
        if (beans < 0)
            throw new RuntimeException("藤豆不允许为负数");

        MysqlQuery cdsTmp = new MysqlQuery(handle);
        cdsTmp.add("select * from %s", BrarinorDB.Table_User_Collect);
        cdsTmp.add("where user_code_='%s'", user_code);
        cdsTmp.add("and shop_no_='%s'", shop_no);
        cdsTmp.open();

        // Same approach as integral_income, on the bean counters: a new row starts from 0, so its
        // income and balance both equal beans.
        double beans_income = 0, beans_balance = 0;
        if (cdsTmp.eof()) {
            cdsTmp.append();
            cdsTmp.setField("user_code_", user_code);
            cdsTmp.setField("shop_no_", shop_no);
            cdsTmp.setField("create_time_", TDateTime.now());
            cdsTmp.setField("create_user_", user_code);
            // A row created by a bean grant also zeroes every integral counter, so a later
            // integral_income finds clean totals.
            cdsTmp.setField("beans_expend_", 0);
            cdsTmp.setField("integral_income_", 0);
            cdsTmp.setField("integral_expend_", 0);
            cdsTmp.setField("integral_balance_", 0);
        } else {
            cdsTmp.edit();
            beans_income = cdsTmp.getDouble("beans_income_");
            beans_balance = cdsTmp.getDouble("beans_balance_");
        }
        beans_income += beans;
        beans_balance += beans;
        cdsTmp.setField("beans_income_", beans_income);
        cdsTmp.setField("beans_balance_", beans_balance);
        cdsTmp.setField("modify_user_", user_code);
        cdsTmp.setField("modify_time_", TDateTime.now());
        cdsTmp.post();
    }

    // 伊豆使用
    public void beans_expend(String shop_no, double beans) {
        if (!MemoryBookInfo.exist(handle, shop_no)) {
            log.error("{} 非法账套", shop_no);
            return;
        }
        if (beans < 0)
            throw new RuntimeException("藤豆不允许为负数");

        MysqlQuery cdsTmp = new MysqlQuery(handle);
        cdsTmp.add("select * from %s", BrarinorDB.Table_User_Collect);
        cdsTmp.add("where user_code_='%s'", user_code);
        cdsTmp.add("and shop_no_='%s'", shop_no);
        cdsTmp.open();
        // No summary row means no beans to spend, so this throws rather than creating a row.
        if (cdsTmp.eof()) {
            throw new RuntimeException("藤豆不足无法使用");
        }
        double beans_expend = cdsTmp.getDouble("beans_expend_");
        double beans_balance = cdsTmp.getDouble("beans_balance_");
        // BeansTool always records the same amount through beans_income first, so its conversions
        // pass this check.
        if (beans > beans_balance) {
            throw new RuntimeException("藤豆不足无法使用");
        }
        beans_expend += beans;
        beans_balance -= beans;
        cdsTmp.edit();
        cdsTmp.setField("beans_expend_", beans_expend);
        cdsTmp.setField("beans_balance_", beans_balance);
        cdsTmp.setField("modify_user_", user_code);
        cdsTmp.setField("modify_time_", TDateTime.now());
        cdsTmp.post();
    }

}
