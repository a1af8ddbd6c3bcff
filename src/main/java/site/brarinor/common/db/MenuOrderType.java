/*
 * Exposes the enum's constants as display data: an array of names in declaration order, or a map
 * from each ordinal, as a string, to its name.
 */
package site.brarinor.common.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum MenuOrderType {
    标准菜单,
    客户定制,
    应用商店,
    子项菜单;

    private static final Logger log = LoggerFactory.getLogger(MenuOrderType.class);

    /**
     * Logs one ordinal-name line per constant.
     */
    public static void main(String[] args) {
        for (MenuOrderType k: MenuOrderType.values())
            log.info("{}-{}",k.ordinal(), k.name());
    }

    public static String[] getNames(){
        List<String> list = new ArrayList<>();
        for (MenuOrderType k : MenuOrderType.values())
            list.add(k.name());
        return list.toArray(new String[list.size()]);
    }

    public static Map<String, String> getItems(){
        // LinkedHashMap keeps insertion order, so the keys run "0" to "3" in the same order as the
        // constants are declared.
        Map<String, String> items = new LinkedHashMap<>();
        for (MenuOrderType item: MenuOrderType.values())
            items.put(String.valueOf(item.ordinal()), item.name());
        return items;
    }
}
