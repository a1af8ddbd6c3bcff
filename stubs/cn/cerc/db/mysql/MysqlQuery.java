// Stand-in for the cn.cerc framework's MysqlQuery: the same as the SqlQuery stand-in.
package cn.cerc.db.mysql;

import cn.cerc.db.core.IHandle;

public class MysqlQuery extends SqlQuery {

    public MysqlQuery(IHandle handle) {
        super(handle);
    }
}
