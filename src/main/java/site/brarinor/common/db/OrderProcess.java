/*
 * Order progress states, each with an explicit key from 0 to 5 and a title equal to its name.
 * getMap maps each key, as a string, to its title in declaration order. getTitleArray returns
 * those titles in the same order.
 */
package site.brarinor.common.db;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @Description 订单进度枚举类
 */
public enum OrderProcess {
	草稿单(0, "草稿单"), 待付款(1, "待付款"), 待发货(2, "待发货"), 待收货(3, "待收货"), 已收货(4, "已收货"), 已终止(5, "已终止");

	private final int key;
	private final String title;
	
	public int getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	OrderProcess(int key, String title) {
		this.key = key;
		this.title = title;		
	}
	    
	public static Map<String, String> getMap() {
		Map<String, String> map = new LinkedHashMap<>();
		for (OrderProcess o : OrderProcess.values()) {
			// Keys are string forms of key, for example "2" maps to 待发货. Two constants sharing a
			// key would leave only the later title.
			map.put(String.valueOf(o.key), o.title);
		}
		return map;
	}

	public static String[] getTitleArray() {
		// Built from the map, so the order and count follow getMap.
		return getMap().values().toArray(new String[] {});
	}
}
