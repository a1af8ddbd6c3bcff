/*
 * Records point gains and uses for one user in the user integral table and keeps that user's
 * CollectTool totals in step. Every public method first checks shop_no with MemoryBookInfo.exist;
 * on failure it logs and returns without writing. income writes or overwrites one gain row per
 * order number. expend always adds a new use row. recycle_income and recycle_expend find the
 * matching row, pass its amount to CollectTool to reverse it, then delete the row. Each instance
 * is bound to one user code, and values are escaped with safe before being placed into SQL text.
 */
package site.brarinor.common.core;

import cn.cerc.core.TDateTime;
import cn.cerc.core.Utils;
import cn.cerc.db.core.IHandle;
import cn.cerc.db.mysql.MysqlQuery;
import cn.cerc.mis.services.MemoryBookInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import site.brarinor.common.db.CollectCategory;
import site.brarinor.common.db.BrarinorDB;

public class IntegralTool {
	private static final Logger log = LoggerFactory.getLogger(IntegralTool.class);
	private final IHandle handle;
	private final String user_code;

	public IntegralTool(IHandle handle, String user_code) {
		this.handle = handle;
		this.user_code = user_code;
		// The check runs after the fields are set, but an empty code still aborts construction.
		// Every query and written row depends on this code.
		if (Utils.isEmpty(user_code))
			throw new RuntimeException("用户代码不允许为空");
	}

	/** 积分收入，按订单号写入积分记录，已存在则覆盖其积分值 */
	public void income(String shop_no, String order_sn, double integral, String remark) {
		// An unknown account set is only logged, so the caller gets no exception and no sign that
		// nothing was written.
		if (!MemoryBookInfo.exist(handle, shop_no)) {
			log.error("{} 非法账套", shop_no);
			return;
		}
		// Zero is accepted; only values below zero are rejected.
		if (integral < 0)
			throw new RuntimeException("积分不允许为负数");

		MysqlQuery cdsTmp = new MysqlQuery(handle);
		cdsTmp.add("select * from %s", BrarinorDB.Table_User_Integral);
		// This lookup filters only by order number and gain category, not by user or shop. The
		// checks below decide whether a matching row may be changed.
		cdsTmp.add("where order_sn_='%s'", safe(order_sn));
		cdsTmp.add("and category_=%d", CollectCategory.得到.ordinal());
		cdsTmp.open();
		// With no gain row for this order, a new row gets its creation fields. Otherwise the
		// existing row keeps its original creator and creation time.
		if (cdsTmp.eof()) {
			cdsTmp.append();
			cdsTmp.setField("user_code_", user_code);
			cdsTmp.setField("shop_no_", shop_no);
			cdsTmp.setField("order_sn_", order_sn);
			cdsTmp.setField("create_user_", user_code);
			cdsTmp.setField("create_time_", TDateTime.now());
		} else {
			// A row owned by another user or shop is left untouched and the method returns before
			// CollectTool is called.
			if (!user_code.equals(cdsTmp.getString("user_code_")))
				return;
			if (!shop_no.equals(cdsTmp.getString("shop_no_")))
				return;
			cdsTmp.edit();
		}
		// These fields are overwritten rather than added to. For example, income of 10 and then 15
		// for the same order leaves one row holding 15.
		cdsTmp.setField("category_", CollectCategory.得到.ordinal());
		cdsTmp.setField("integral_", integral);
		cdsTmp.setField("remark_", remark);
		cdsTmp.setField("modify_user_", user_code);
		cdsTmp.setField("modify_time_", TDateTime.now());
		cdsTmp.post();

		// 统计用户积分值
		new CollectTool(handle, user_code).integral_income(shop_no, integral);
	}

	/** 使用积分，写入一条使用记录 */
	public void expend(String shop_no, String order_sn, double integral, String remark) {
		if (!MemoryBookInfo.exist(handle, shop_no)) {
			log.error("{} 非法账套", shop_no);
			return;
		}
		if (integral < 0)
			throw new RuntimeException("积分不允许为负数");

		// 统计用户积分值
		new CollectTool(handle, user_code).integral_expend(shop_no, integral);

		// The CollectTool total has already been updated before this row is written.
		MysqlQuery cdsTmp = new MysqlQuery(handle);
		cdsTmp.add("select * from %s", BrarinorDB.Table_User_Integral);
		cdsTmp.add("where user_code_='%s'", safe(user_code));
		cdsTmp.add("and shop_no_='%s' and order_sn_='%s'", safe(shop_no), safe(order_sn));
		// The query is opened only to get a dataset to append to. A new use row is always
		// appended, so repeated calls for one order create several rows.
		cdsTmp.open();
		cdsTmp.append();
		cdsTmp.setField("category_", CollectCategory.使用.ordinal());
		cdsTmp.setField("user_code_", user_code);
		cdsTmp.setField("shop_no_", shop_no);
		cdsTmp.setField("order_sn_", order_sn);
		cdsTmp.setField("integral_", integral);
		cdsTmp.setField("remark_", remark);
		cdsTmp.setField("create_user_", user_code);
		cdsTmp.setField("create_time_", TDateTime.now());
		cdsTmp.setField("modify_user_", user_code);
		cdsTmp.setField("modify_time_", TDateTime.now());
		cdsTmp.post();
	}

	/**
	 * 回收积分收入：按订单号找到积分记录，回收其积分统计后删除该记录
	 */
	public void recycle_income(String shop_no, String orderNo) {
		if (!MemoryBookInfo.exist(handle, shop_no)) {
			log.error("{} 非法账套", shop_no);
			return;
		}

		MysqlQuery cdsTmp = new MysqlQuery(handle);
		cdsTmp.add("select * from %s", BrarinorDB.Table_User_Integral);
		cdsTmp.add("where user_code_='%s'", safe(user_code));
		cdsTmp.add("and shop_no_='%s' and order_sn_='%s'", safe(shop_no), safe(orderNo));
		cdsTmp.add("and category_=%d", CollectCategory.得到.ordinal());
		cdsTmp.open();
		// With no gain row for this user, shop and order, there is nothing to reverse, and
		// CollectTool is not called.
		if (cdsTmp.eof())
			return;
		// The amount is read before the row is deleted so the same value can be reversed in the
		// totals.
		double integral = cdsTmp.getDouble("integral_");

		// 统计用户积分值
		new CollectTool(handle, user_code).integral_recycle_income(shop_no, integral);

		// 删除积分记录
		cdsTmp.delete();
	}

	/**
	 * 回收积分使用：按订单号找到积分记录，回收其积分统计后删除该记录
	 */
	public void recycle_expend(String shop_no, String orderNo) {
		if (!MemoryBookInfo.exist(handle, shop_no)) {
			log.error("{} 非法账套", shop_no);
			return;
		}

		MysqlQuery cdsTmp = new MysqlQuery(handle);
		cdsTmp.add("select * from %s", BrarinorDB.Table_User_Integral);
		cdsTmp.add("where user_code_='%s'", safe(user_code));
		cdsTmp.add("and shop_no_='%s' and order_sn_='%s'", safe(shop_no), safe(orderNo));
		cdsTmp.add("and category_=%d", CollectCategory.使用.ordinal());
		cdsTmp.open();
		if (cdsTmp.eof())
			return;
		// The stored use amount is what gets reversed, not any amount supplied by the caller.
		double integral = cdsTmp.getDouble("integral_");

		// 统计用户积分值
		new CollectTool(handle, user_code).integral_recycle_expend(shop_no, integral);

		// 删除积分记录
		cdsTmp.delete();
	}

	// 转义 SQL 字符串中的反斜杠与单引号
	private static String safe(String value) {
		// Null passes through unchanged. For example, O'Neil becomes O''Neil and a\b becomes a\\b.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}
}
