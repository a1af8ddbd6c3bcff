package site.brarinor.common.db;

/**
 * @Description 商户状态枚举类
 */
public enum MerchantsEnum {
	/**
	 * Ordinals follow declaration order, starting with 待启用 at 0.
	 */
	待启用, 已启用, 已停用
}
