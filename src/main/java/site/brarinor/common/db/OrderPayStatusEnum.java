/*
 * Resolves a payment status name from its ordinal key.
 */
package site.brarinor.common.db;

public enum OrderPayStatusEnum {
    未支付,
    已支付;

    public static String getName(int key) {
        // Keys outside 0 to 1 throw ArrayIndexOutOfBoundsException.
        return values()[key].name();
    }
}
