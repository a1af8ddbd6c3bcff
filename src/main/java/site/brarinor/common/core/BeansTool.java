/*
 * Grants beans to one user in one shop and converts each grant straight into integral. execute
 * first runs register, which pays one-time awards for registering and for filled-in profile
 * fields, and then pays the daily clock-in at most once per day. Every award takes the same path:
 * insert an income row into Table_User_Bean, raise the bean totals through
 * CollectTool.beans_income, then call expend_to_integral. That method writes an expend row through
 * expend and hands its serial to IntegralTool.income. For a grant of 10, beans_income_ and
 * beans_expend_ both rise by 10, so beans_balance_ ends where it started, and 10 is passed on as
 * integral.
 */
package site.brarinor.common.core;

import cn.cerc.core.TDate;
import cn.cerc.core.TDateTime;
import cn.cerc.core.Utils;
import cn.cerc.db.core.IHandle;
import cn.cerc.db.mysql.MysqlQuery;
import cn.cerc.mis.services.MemoryBookInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import site.brarinor.common.db.BrarinorDB;
import site.brarinor.common.db.CollectCategory;

public class BeansTool {
    private static final Logger log = LoggerFactory.getLogger(BeansTool.class);
    /**
     * The handle, shop and user are fixed at construction, and each query and each row written
     * below uses them.
     */
    private final IHandle handle;
    private final String shopNo;
    private final String userCode;

    public BeansTool(IHandle handle, String shopNo, String userCode) {
        this.handle = handle;
        this.shopNo = shopNo;
        this.userCode = userCode;
    }

    public void execute() {
        // An empty user code ends the call before any lookup or write. Otherwise register runs
        // even when the shop is invalid; it logs and returns, and the check below then logs the
        // same error again.
        if (Utils.isEmpty(userCode))
            return;
        register();

        if (!MemoryBookInfo.exist(handle, shopNo)) {
            log.error("非法账套的代码：{}", shopNo);
            return;
        }

        BeanChannel daily = BeanChannel.daily_clock_in;

        // The serial is today's date, so the lookup below matches at most one row per day, and a
        // second call on the same day returns without awarding anything.
        String bean_sn = TDate.today().toString();
        int num = daily.getNum();

        // 查询是否存在此记录
        MysqlQuery cdsTmp = new MysqlQuery(handle);
        cdsTmp.add("select * from %s", BrarinorDB.Table_User_Bean);
        cdsTmp.add("where user_code_='%s'", userCode);
        cdsTmp.add("and shop_no_='%s'", shopNo);
        cdsTmp.add("and channel_='%s'", daily.name());
        cdsTmp.add("and bean_sn_='%s'", bean_sn);
        cdsTmp.open();
        if (!cdsTmp.eof()) {
            return; // 当天有记录，不再重复增加
        }
        // 新增当天的打卡记录，单号为当天日期
        cdsTmp.append();
        cdsTmp.setField("user_code_", userCode);
        cdsTmp.setField("shop_no_", shopNo);
        cdsTmp.setField("channel_", daily.name());
        cdsTmp.setField("bean_sn_", bean_sn);
        // category_ stores the ordinal of CollectCategory.得到, so reordering that enum would change
        // what the stored numbers mean.
        cdsTmp.setField("category_", CollectCategory.得到.ordinal());
        cdsTmp.setField("num_", num);
        cdsTmp.setField("modify_time_", TDateTime.now());
        cdsTmp.setField("modify_user_", userCode);
        cdsTmp.setField("create_time_", TDateTime.now());
        cdsTmp.setField("create_user_", userCode);
        cdsTmp.post();

        // 记录得到伊豆
        new CollectTool(handle, userCode).beans_income(shopNo, num);
        // 转给商城积分
        expend_to_integral(num, daily.getVale());
    }

    // 关于注册的
    private void register() {
        // The registration award is granted before the user row is read, so when the user is
        // missing the exception below comes after that award is already recorded.
        if (!MemoryBookInfo.exist(handle, shopNo)) {
            log.error("非法账套的代码：{}", shopNo);
            return;
        }

        // 成功注册
        income_once(BeanChannel.register);

        // 完善用户资料
        MysqlQuery cdsInfo = new MysqlQuery(handle);
        cdsInfo.add("select * from %s", BrarinorDB.Table_UserInfo);
        cdsInfo.add("where Code_='%s'", userCode);
        cdsInfo.open();
        if (cdsInfo.eof()) {
            throw new RuntimeException(String.format("用户 %s 不存在", userCode));
        }

        String true_name = cdsInfo.getString("true_name_");
        if (!Utils.isEmpty(true_name)) {
            income_once(BeanChannel.true_name);
        }

        String id_card = cdsInfo.getString("id_card_");
        if (!Utils.isEmpty(id_card)) {
            income_once(BeanChannel.id_card);
        }

        String birthday = cdsInfo.getString("birthday_");
        if (!Utils.isEmpty(birthday)) {
            income_once(BeanChannel.birthday);
        }

        // Gender pays only when the stored value is above zero; zero or a negative value gives no
        // award.
        int gender = cdsInfo.getInt("gender_");
        if (gender > 0) {
            income_once(BeanChannel.gender);
        }
    }

    // 消费的
    private String expend(double beans) {
        // Returns null only when the shop is invalid; otherwise returns the serial of the expend
        // row, after the bean totals have been reduced by beans.
        if (!MemoryBookInfo.exist(handle, shopNo)) {
            log.error("{} 非法账套", shopNo);
            return null;
        }

        // 记录消耗伊豆
        new CollectTool(handle, userCode).beans_expend(shopNo, beans);
        // 记录消耗流水
        MysqlQuery cdsTmp = new MysqlQuery(handle);
        cdsTmp.add("select * from %s", BrarinorDB.Table_User_Bean);
        cdsTmp.add("where user_code_='%s'", userCode);
        cdsTmp.add("and shop_no_='%s'", shopNo);
        // Nothing is read from this query; it is opened only so that a new expend row can be
        // appended.
        cdsTmp.setMaximum(0);
        cdsTmp.open();
        cdsTmp.append();
        cdsTmp.setField("user_code_", userCode);
        cdsTmp.setField("shop_no_", shopNo);
        cdsTmp.setField("channel_", BeanAction.integral.name());
        cdsTmp.setField("category_", CollectCategory.使用.ordinal());
        cdsTmp.setField("num_", beans);
        // Unlike income rows, which are keyed by date or channel name, each conversion gets a
        // serial built from the yyMMdd date and a random part, so several conversions on one day
        // each get their own row.
        String bean_sn = TDateTime.now().format("yyMMdd") + Utils.getNumRandom(9);
        cdsTmp.setField("bean_sn_", bean_sn);
        // 事实上是消费者自己转的
        cdsTmp.setField("modify_time_", TDateTime.now());
        cdsTmp.setField("modify_user_", userCode);
        cdsTmp.setField("create_time_", TDateTime.now());
        cdsTmp.setField("create_user_", userCode);
        cdsTmp.post();
        return bean_sn;
    }

    // 伊豆转积分
    private void expend_to_integral(double beans, String remark) {
        // Because the shop is checked here first, expend cannot take its null branch, and the
        // serial passed on to IntegralTool.income is the one expend wrote.
        if (!MemoryBookInfo.exist(handle, shopNo)) {
            log.error("{} 非法账套", shopNo);
            return;
        }
        // 转出伊豆
        String bean_sn = expend(beans);
        // 兑换增加积分
        new IntegralTool(handle, userCode).income(shopNo, bean_sn, beans, remark);
    }

    // 一次性得到的
    private void income_once(BeanChannel channel) {
        // Duplicates are found by user, shop and channel with no date, so each channel pays out
        // only once per user and shop; register, for example, pays 100 beans the first time and
        // nothing on later runs.
        int num = channel.getNum();
        // 查询是否重复记录
        MysqlQuery cdsTmp = new MysqlQuery(handle);
        cdsTmp.add("select * from %s", BrarinorDB.Table_User_Bean);
        cdsTmp.add("where user_code_='%s'", userCode);
        cdsTmp.add("and shop_no_='%s'", shopNo);
        cdsTmp.add("and channel_='%s'", channel.name());
        cdsTmp.open();
        if (!cdsTmp.eof()) {
            return; // 有记录，不再重复增加
        }
        // 单号使用渠道名
        cdsTmp.append();
        cdsTmp.setField("user_code_", userCode);
        cdsTmp.setField("shop_no_", shopNo);
        cdsTmp.setField("channel_", channel.name());
        cdsTmp.setField("bean_sn_", channel.name());
        cdsTmp.setField("category_", CollectCategory.得到.ordinal());
        cdsTmp.setField("num_", num);
        cdsTmp.setField("modify_time_", TDateTime.now());
        cdsTmp.setField("modify_user_", userCode);
        cdsTmp.setField("create_time_", TDateTime.now());
        cdsTmp.setField("create_user_", userCode);
        cdsTmp.post();

        // 记录得到伊豆
        new CollectTool(handle, userCode).beans_income(shopNo, num);
        // 转给商城积分
        expend_to_integral(num, channel.getVale());
    }

}
