/*
 * Builds an ordered map of product group names taken from the IProductGroup bean. Each name is
 * used as both key and value, and the LinkedHashMap keeps the list order.
 */
package site.brarinor.common.db;

import cn.cerc.db.core.IHandle;
import cn.cerc.mis.core.Application;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import site.brarinor.common.core.IProductGroup;

public class CategoryList {

    @Deprecated
    public static Map<String, String> getMap(IHandle handle) {
        Map<String, String> items = new LinkedHashMap<>();
        // The bean is looked up again on every call.
        List<String> list = Application.getBean(handle, IProductGroup.class).getList();
        // A duplicate name keeps only one entry, at the position where it first appeared.
        list.forEach(k -> items.put(k, k));
        return items;
    }
}
