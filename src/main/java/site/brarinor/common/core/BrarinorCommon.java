/*
 * Holds shared string constants for the main corp, the admin operator and one special shop.
 */
package site.brarinor.common.core;

public class BrarinorCommon {
    // 系统的主商户；平台创建的用户在此商户下
    public static final String Main_Corp = "999888";
    // 向总控申请店铺账套内的操作员
    public static final String AdminUserCode = "99988801";

    // 针对一些特殊店铺的处理，如面向活动等
    public static final String CorpNo_131001 = "131001";
}
