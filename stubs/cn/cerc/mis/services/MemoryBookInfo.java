// Stand-in for the cn.cerc framework's MemoryBookInfo: a shop exists when the table that
// ISystemTable.getBookInfo() names has a row with CorpNo_ equal to its code.
package cn.cerc.mis.services;

import cn.cerc.db.core.IHandle;
import cn.cerc.db.mysql.SqlQuery;
import cn.cerc.mis.core.Application;
import cn.cerc.mis.core.ISystemTable;

public class MemoryBookInfo {

    public static boolean exist(IHandle handle, String corpNo) {
        SqlQuery query = new SqlQuery(handle);
        query.add("select CorpNo_ from %s", Application.getBean(handle, ISystemTable.class).getBookInfo());
        query.add("where CorpNo_='%s'", corpNo);
        query.open();
        return !query.eof();
    }
}
