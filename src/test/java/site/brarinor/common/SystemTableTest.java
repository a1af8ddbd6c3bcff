/*
 * Checks three things after a reset. The scanned context must resolve ISystemTable to SystemTable.
 * MemoryBookInfo must find the seeded shop but not an unknown code. CategoryList must map each of
 * the two registered group names to itself.
 */
package site.brarinor.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import cn.cerc.db.core.IHandle;
import cn.cerc.mis.core.Application;
import cn.cerc.mis.core.ISystemTable;
import cn.cerc.mis.services.MemoryBookInfo;
import site.brarinor.common.db.CategoryList;

public class SystemTableTest {

    @Test
    public void contextGivesTheTablesAndCategories() {
        IHandle handle = TestDb.reset();
        assertEquals(SystemTable.class, Application.getBean(handle, ISystemTable.class).getClass());
        assertTrue(MemoryBookInfo.exist(handle, TestDb.SHOP));
        assertFalse(MemoryBookInfo.exist(handle, "999999"));
        assertEquals(Map.of("鱼竿", "鱼竿", "鱼线", "鱼线"), CategoryList.getMap(handle));
    }
}
