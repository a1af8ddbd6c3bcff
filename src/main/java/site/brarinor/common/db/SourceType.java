/*
 * Source type constants: userInfo, cusInfo, supInfo, vipInfo and other.
 */
package site.brarinor.common.db;

public enum SourceType {
    userInfo, cusInfo, supInfo, vipInfo, other
}
