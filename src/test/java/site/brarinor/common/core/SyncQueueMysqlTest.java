/*
 * Pushes two JSON records into SyncQueueMysql and pops them through a collecting processor. A pop
 * limited to 1 returns one record, and a second pop limited to 10 returns the single one left. The
 * records come back in push order with their JSON unchanged.
 */
package site.brarinor.common.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import cn.cerc.core.ISession;
import cn.cerc.core.Record;
import cn.cerc.mis.sync.IPopProcesser;
import site.brarinor.common.TestDb;

public class SyncQueueMysqlTest {

    @Test
    public void popsWhatWasPushed() {
        TestDb.reset();
        ISession session = new ISession() {
        };
        SyncQueueMysql queue = new SyncQueueMysql();
        for (String json : List.of("{\"order\":\"SO1\"}", "{\"order\":\"SO2\",\"points\":20}")) {
            Record record = new Record();
            record.setJSON(json);
            queue.push(session, record);
        }
        List<String> popped = new ArrayList<>();
        IPopProcesser processer = (s, record, isQueue) -> popped.add(record.toString());
        assertEquals(1, queue.pop(session, processer, 1));
        assertEquals(1, queue.pop(session, processer, 10));
        assertEquals(List.of("{\"order\":\"SO1\"}", "{\"order\":\"SO2\",\"points\":20}"), popped);
    }
}
