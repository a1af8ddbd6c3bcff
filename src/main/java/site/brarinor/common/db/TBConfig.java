/*
 * Holds two account-set configuration constants, MO and SP, each equal to its own name.
 */
package site.brarinor.common.db;

/**
 * @Description 账套配置
 */
public class TBConfig {

	public static final String MO = "MO";
	public static final String SP = "SP";

}
