/*
 * Holds table name constants that are formatted into SQL. IntegralTool and SyncQueueMysql use them
 * through MysqlQuery. Constants marked deprecated refer to legacy tables.
 */
package site.brarinor.common.db;

public class BrarinorDB {
	// 基础表
	public static final String Table_Book_DB = "s_book_db";
	/**
	 * These values are exact table names, including their letter case. On MySQL servers with
	 * case-sensitive table names, changing the case breaks every query that uses them.
	 */
	public static final String Table_UserInfo = "brarinor_user_info";
	public static final String d_merchants = "d_merchants";
	public static final String Table_User_Collect = "brarinor_user_collect";
	public static final String Table_User_Material = "brarinor_user_material";
	/**
	 * Gain and use rows share this table and are told apart by category_, which holds the ordinal
	 * of CollectCategory.
	 */
	public static final String Table_User_Integral = "brarinor_user_integral";
	public static final String Table_User_Bean = "brarinor_user_bean";
	public static final String Table_Collect = "collect";
	public static final String Table_Announcement = "t_announcement";
	// 商城订单表
	public static final String Table_Mall_OrderH = "mall_orderh";
	public static final String Table_Mall_OrderB = "mall_orderb";
	public static final String Table_User_Address = "user_address";
	public static final String Table_Mall_PayLog = "mall_pay_log";

	public static final String t_query_word = "t_query_word";
	public static final String Table_VerifyPartBarcode = "verify_part_barcode";// 核销条码
	/**
	 * Unlike most names here, this one is mixed case and must keep exactly that case.
	 */
	public static final String Table_TranNoDate = "TranNoDate";
	public static final String Table_Logistics_Template_T = "logisticstemplatet"; // 运费模板头表
	public static final String Table_Logistics_Template_D = "logisticstemplated"; // 运费模板身表

	/**
	 * A String constant despite its method-like name. MongoDB has a getCusInfo method that returns
	 * a collection name instead.
	 */
	@Deprecated
	public static final String getCusInfo = "CusInfo"; // 客户资料
	@Deprecated
	public static final String Table_SalesArea = "SalesArea"; // 销售区域表
	@Deprecated
	public static final String getBrandInfo = "SCMSupBrand"; // 品牌表
	@Deprecated
	public static final String Table_PartClass = "PartClass"; // 货品分类表
	/**
	 * This one is not deprecated, unlike the neighbouring legacy table names.
	 */
	public static final String getPartInfo = "PartInfo"; // 货品资料表
	public static final String t_part_point = "t_part_point";
	@Deprecated
	public static final String Table_PartSalesSort = "partsalessort";// 货品排行榜
	@Deprecated
	public static final String getBrandShare = "CusShareBrand"; // 客户授权品牌
	@Deprecated
	public static final String getStockTotal = "PartStock";// 货品库存

	@Deprecated
	public static final String Table_LinkCard = "SCMNetAccredit";
	@Deprecated
	public static final String Table_TranOCH = "TranOCH";// 出货通知单
	@Deprecated
	public static final String Table_TranDEH = "TranDEH";// 销售出库主表
	@Deprecated
	public static final String Table_TranDEB = "TranDEB";// 销售出库明细
	@Deprecated
	public static final String Table_TranB1H = "TranB1H";// 销售退货主表
	@Deprecated
	public static final String Table_TranB1B = "TranB1B";// 销售退货明细
	@Deprecated
	public static final String Table_TranB2H = "TranB2H";

	@Deprecated
	public static final String Table_SalesPromotionH = "SalesPromotionH";// 充赠促销主表
	@Deprecated
	public static final String Table_SalesPromotionB = "SalesPromotionB";// 充赠促销明细
	@Deprecated
	public static final String Table_Part_Eshop = "part_eshop";
	@Deprecated
	public static final String Table_Class_Attr = "class_attr";
	@Deprecated
	public static final String Table_Part_Attr = "part_attr"; // 商品属性规格表
	@Deprecated
	public static final String Table_Part_Bind = "partbind"; // 商品搭配
	@Deprecated
	public static final String Table_EasyAccredit = "easyaccredit";
	public static final String Tabel_Version = "t_version";// 软件版本升级历史表
	public static final String Tabel_Project = "t_project";// 项目表
	public static final String Table_Enclosure = "enclosure";// 附件表
	public static final String Table_PartBarcode = "partbarcode";// 商品条码表
	public static final String Table_LoginClient = "loginclient";
	public static final String Table_Journalism = "journalism";
	/**
	 * SyncQueueMysql uses this table as its push queue. Each row's context_ column holds one
	 * record.
	 */
	@Deprecated
	public static final String T_push_history = "t_push_history";// 推送消息表
}
