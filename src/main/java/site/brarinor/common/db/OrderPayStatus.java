/*
 * Order payment states, with a lookup from a numeric key to a name.
 */
package site.brarinor.common.db;

/**
 * @Description 订单付款状态枚举类
 */
public enum OrderPayStatus {
	未支付, 已支付;
	
	public static String getName(int key) {
	    // The key is the ordinal: 0 gives 未支付 and 1 gives 已支付. Any other value throws
	    // ArrayIndexOutOfBoundsException.
	    return OrderPayStatus.values()[key].name();
	}
}
