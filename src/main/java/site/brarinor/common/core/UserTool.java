/*
 * Looks up user records in the user-info table through the shared handle, mapping a mobile number
 * to a user code and a user code to a display name. Each lookup escapes its value into a quoted
 * SQL literal, then opens the query and reads one column.
 */
package site.brarinor.common.core;

import cn.cerc.db.core.IHandle;
import cn.cerc.db.mysql.SqlQuery;

import site.brarinor.common.db.BrarinorDB;

public class UserTool {
    private final IHandle handle;

    public UserTool(IHandle handle) {
        this.handle = handle;
    }

    public String getUserCode(String mobile) {
        SqlQuery cdsTmp = new SqlQuery(handle);
        cdsTmp.add("select * from %s", BrarinorDB.Table_UserInfo);
        cdsTmp.add("where Mobile_='%s'", escape(mobile));
        cdsTmp.open();
        // When no row matches, the result is an empty string, not null.
        if (cdsTmp.eof()) {
            return "";
        }
        return cdsTmp.getString("Code_");
    }
    public String getUserName(String code) {
        SqlQuery cdsTmp = new SqlQuery(handle);
        cdsTmp.add("select * from %s", BrarinorDB.Table_UserInfo);
        cdsTmp.add("where Code_='%s'", escape(code));
        cdsTmp.open();
        return cdsTmp.eof() ? "" : cdsTmp.getString("Name_");
    }

    // escapes a value placed inside a single-quoted SQL literal
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }
}
