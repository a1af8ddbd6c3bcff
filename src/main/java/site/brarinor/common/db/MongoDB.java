/*
 * Returns MongoDB collection names. On a development server each method returns a test_ name;
 * otherwise it returns the production name. getGridManager is the only exception.
 */
package site.brarinor.common.db;

import cn.cerc.db.core.ServerConfig;

public class MongoDB {
	
	public static String getBookInfo() {
		if (ServerConfig.isServerDevelop())
			return "test_bookInfo";
		else
			return "s_bookInfo";
	}

	public static String getPartInfo() {
		if (ServerConfig.isServerDevelop())
			return "test_partInfo";
		// Production prefixes differ by collection: u_ here, s_ for others.
		return "u_partInfo";
	}

	public static String getCusInfo() {
		if (ServerConfig.isServerDevelop())
			return "test_cusInfo";
		return "s_cusInfo";
	}

	public static String getPartClass() {
		if (ServerConfig.isServerDevelop())
			return "test_partClass";
		return "u_partClass";
	}

	public static String getTranDEH() {
		if (ServerConfig.isServerDevelop())
			return "test_TranDEH";
		return "s_TranDEH";
	}
	
	public static String getTranMallH() {
		if (ServerConfig.isServerDevelop())
			return "test_mallH";
		else
			return "s_mallH";
	}

	public static String getCusPart() {
		if (ServerConfig.isServerDevelop())
			return "test_cusPart";
		else
			return "s_cusPart";
	}

	public static String getTemplate() {
		if (ServerConfig.isServerDevelop())
			return "test_template";
		else
			return "s_template";
	}
	
	public static String getGridManager() {
		// There is no development branch here, so every environment uses this collection.
		return "s_gridManager";
	}
	
}
