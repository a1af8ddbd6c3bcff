/*
 * Defines order process stages, each pairing a numeric key with a display title, and exposes them
 * as a key-to-title map or a title array kept in declaration order.
 */
package site.brarinor.common.db;

import java.util.LinkedHashMap;
import java.util.Map;

public enum OrderProcessEnum {
    草稿待确认(0, "草稿单"),
    已确认待付款(1, "待付款"),
    已付款待发货(2, "待发货"),
    已发货待收货(3, "待收货"),
    已收货已完成(4, "已完成"),
    终止交易(5, "终止交易");
    private final int key;

    public int getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    private final String title;

    OrderProcessEnum(int key, String title) {
        this.key = key;
        this.title = title;
    }


    public static Map<String, String> getMap() {
        // LinkedHashMap keeps declaration order, so getTitleArray lists titles from key "0"
        // through "5".
        Map<String, String> map = new LinkedHashMap<>();
        for (OrderProcessEnum o : OrderProcessEnum.values()) {
            map.put(String.valueOf(o.getKey()), o.getTitle());
        }
        return map;
    }

    public static String[] getTitleArray() {
        return getMap().values().toArray(new String[]{});
    }
}
