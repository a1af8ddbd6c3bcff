// Stand-in for the cn.cerc framework's IPopProcesser: handles each record popped from a queue.
package cn.cerc.mis.sync;

import cn.cerc.core.ISession;
import cn.cerc.core.Record;

public interface IPopProcesser {
    void popRecord(ISession session, Record record, boolean isQueue);
}
