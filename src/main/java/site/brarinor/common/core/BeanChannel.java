/*
 * Lists the ways a user earns beans, each pairing a display label with the bean amount awarded;
 * BeansTool stores name() in channel_ and awards getNum() beans.
 */
package site.brarinor.common.core;

import java.util.LinkedHashMap;
import java.util.Map;

public enum BeanChannel {
    register("注册商城", 100),
    true_name("完善姓名", 10),
    id_card("完善身份证", 10),
    birthday("完善生日", 10),
    gender("完善性别", 10),
    address("完善地址", 10),
    /**
     * BeansTool awards this channel once per day by keying it on today's date, while register,
     * true_name, id_card, birthday and gender are awarded only once per user and shop.
     */
    daily_clock_in("每日打卡", 1),
    activity("参加活动", 100),
    ;
    private String value;
    private int num;

    BeanChannel(String value, int num) {
        this.value = value;
        this.num = num;
    }

    public static Map<String, String> getValues() {
        Map<String, String> values = new LinkedHashMap<>();
        for (BeanChannel item : BeanChannel.values())
            values.put(item.name(), item.value);
        return values;
    }

    public String getVale() {
        return value;
    }

    public int getNum() {
        return num;
    }

}
