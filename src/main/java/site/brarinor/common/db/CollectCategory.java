package site.brarinor.common.db;

/**
 * @Description 积分变动种类，用于记录表中区分：<br>
 *              得到：用户得到积分。 <br>
 *              使用：用户使用积分。
 */
public enum CollectCategory {
	/**
	 * Stored as ordinals in category_, so reordering these changes the meaning of saved rows.
	 */
	得到, 使用
}
