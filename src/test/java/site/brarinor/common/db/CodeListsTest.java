/*
 * Checks the fixed code lists. These are ManualDataType by number, where an unknown number throws,
 * the key order and titles of the order-process lists, and the menu types. It also checks that the
 * prefix of MongoDB's collection name follows the server.develop property.
 */
package site.brarinor.common.db;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class CodeListsTest {

    @Test
    public void codeLists() {
        assertEquals(ManualDataType.流程图, ManualDataType.valueOf(1));
        assertThrows(RuntimeException.class, () -> ManualDataType.valueOf(3));
        assertEquals(List.of("0", "1", "2", "3", "4", "5"), List.copyOf(OrderProcess.getMap().keySet()));
        assertEquals("已终止", OrderProcess.getTitleArray()[5]);
        assertEquals(List.of("草稿单", "待付款", "待发货", "待收货", "已完成", "终止交易"),
                List.copyOf(OrderProcessEnum.getMap().values()));
        assertEquals(Map.of("0", "标准菜单", "1", "客户定制", "2", "应用商店", "3", "子项菜单"), MenuOrderType.getItems());
    }

    @Test
    public void collectionNames() {
        try {
            // The finally block clears the property so that the develop setting cannot leak into
            // other tests in the same JVM.
            System.setProperty("server.develop", "true");
            assertEquals("test_bookInfo", MongoDB.getBookInfo());
            System.setProperty("server.develop", "false");
            assertEquals("s_bookInfo", MongoDB.getBookInfo());
        } finally {
            System.clearProperty("server.develop");
        }
    }
}
