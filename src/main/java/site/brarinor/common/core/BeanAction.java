/*
 * Enumerates what beans can be turned into, each constant with a display label; BeansTool writes
 * integral.name() into channel_ on every conversion row.
 */
package site.brarinor.common.core;

import java.util.LinkedHashMap;
import java.util.Map;

public enum BeanAction {
    integral("转成积分");

    private String action;

    private BeanAction(String action) {
        this.action = action;
    }

    /**
     * LinkedHashMap keeps declaration order; keys are the constant names and values their labels.
     */
    public static Map<String, String> getValues() {
        Map<String, String> values = new LinkedHashMap<>();
        for (BeanAction item : BeanAction.values())
            values.put(item.name(), item.getAction());
        return values;
    }
    public String getAction(){
        return action;
    }
}
