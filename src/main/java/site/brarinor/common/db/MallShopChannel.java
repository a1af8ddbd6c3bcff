/*
 * Shop channel constants, plus a map of ordinal strings to names for option lists.
 */
package site.brarinor.common.db;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @Description 店铺渠道枚举
 */
public enum MallShopChannel {
    淘宝, 天猫, 京东, 拼多多;

    public static Map<String, String> getStringItems() {
        Map<String, String> items = new LinkedHashMap<>();
        // Keys are ordinal strings: "0" maps to 淘宝 and "3" maps to 拼多多. Reordering the constants
        // changes these keys.
        for (MallShopChannel item : values())
            items.put(item.ordinal() + "", item.name());
        return items;
    }
}
