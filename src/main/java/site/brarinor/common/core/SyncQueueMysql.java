/*
 * A deprecated ISyncServer that queues pushed records as text rows in the push history table. pop
 * reads up to maxRecords rows, rebuilds each as a Record from JSON, passes it to the processor and
 * deletes the row. repush does nothing.
 */
package site.brarinor.common.core;

import cn.cerc.core.ISession;
import cn.cerc.core.Record;
import cn.cerc.db.core.Handle;
import cn.cerc.db.mysql.MysqlQuery;
import cn.cerc.mis.sync.IPopProcesser;
import cn.cerc.mis.sync.ISyncServer;

import site.brarinor.common.db.BrarinorDB;

//本类用于将推送记录保存到 MySQL 表中，并从中读取处理
//配置范例：<bean class="site.brarinor.common.core.SyncQueueMysql" />
@Deprecated
public class SyncQueueMysql implements ISyncServer {
    @Override
    public void push(ISession session, Record record) {
        MysqlQuery query = new MysqlQuery(new Handle(session));
        // All rows are selected only so that a new row can be appended to the opened dataset.
        query.add("select * from %s", BrarinorDB.T_push_history);
        query.open();
        query.append();
        // pop reads this text back through setJSON.
        query.setField("context_", record.toString());
        query.post();
    }

    @Override
    public void repush(ISession session, Record record) {
    }

    @Override
    public int pop(ISession session, IPopProcesser popProcesser, int maxRecords) {
        MysqlQuery query = new MysqlQuery(new Handle(session));
        query.add("select * from %s", BrarinorDB.T_push_history);
        // Limits how many queued rows one pop loads.
        query.setMaximum(maxRecords);
        query.open();
        // Counted before processing, so the return value is the number of rows loaded.
        int total = query.size();
        while (query.fetch()) {
            Record rs = new Record();
            rs.setJSON(query.getString("context_"));
            popProcesser.popRecord(session, rs, false);
            // The row is deleted only after popRecord returns. If popRecord throws, the current
            // row stays queued.
            query.delete();
        }
        return total;

    }
}
