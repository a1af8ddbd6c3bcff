/*
 * Drives IntegralTool and CollectTool together on a reset ledger. Income and expend rows move the
 * collect totals, and recycling takes one order's row back out, even when the order has both kinds
 * of row. The second test checks the refusals: a negative amount, overspending beans or points,
 * and an unknown user. Each refusal leaves the balances and rows unchanged.
 */
package site.brarinor.common.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import cn.cerc.db.core.IHandle;
import site.brarinor.common.TestDb;

public class IntegralToolTest {
    private static final String SHOP = TestDb.SHOP;

    @Test
    public void ordersMoveTheTotals() {
        IHandle handle = TestDb.reset();
        IntegralTool tool = new IntegralTool(handle, TestDb.USER);
        CollectTool collect = new CollectTool(handle, TestDb.USER);

        tool.income(SHOP, "SO1", 50, "下单");
        tool.expend(SHOP, "SO2", 20, "抵扣");
        assertEquals(30, collect.get_integral_balance(SHOP));
        assertEquals(50, TestDb.value("select integral_income_ from brarinor_user_collect"));
        assertEquals(20, TestDb.value("select integral_expend_ from brarinor_user_collect"));
        assertEquals(2, TestDb.value("select count(*) from brarinor_user_integral"));

        // Undoing the 20 spent gives 50, and undoing the 50 earned gives 0. Both totals return to
        // 0 rather than growing on each side.
        tool.recycle_expend(SHOP, "SO2");
        assertEquals(50, collect.get_integral_balance(SHOP));
        tool.recycle_income(SHOP, "SO1");
        assertEquals(0, collect.get_integral_balance(SHOP));
        assertEquals(0, TestDb.value("select integral_income_ + integral_expend_ from brarinor_user_collect"));
        assertEquals(0, TestDb.value("select count(*) from brarinor_user_integral"));

        // one order with both an income and a usage row
        tool.income(SHOP, "SO1", 50, "下单");
        tool.expend(SHOP, "SO1", 20, "抵扣");
        tool.recycle_expend(SHOP, "SO1");
        assertEquals(50, collect.get_integral_balance(SHOP));

        tool.expend(SHOP, "SO2", 20, "抵扣");
        // SO2 has exactly one category_ 1 row next to its other row. recycle_income takes back the
        // 10 earned: 50 − 20 + 10 − 10 = 30, leaving SO1's income and SO2's spend as the two rows.
        tool.income(SHOP, "SO2", 10, "下单");
        assertEquals(1, TestDb.value("select count(*) from brarinor_user_integral where order_sn_='SO2' and category_=1"));
        tool.recycle_income(SHOP, "SO2");
        assertEquals(30, collect.get_integral_balance(SHOP));
        assertEquals(2, TestDb.value("select count(*) from brarinor_user_integral"));
    }

    @Test
    public void limitsOfTheBalances() {
        IHandle handle = TestDb.reset();
        CollectTool collect = new CollectTool(handle, TestDb.USER);
        assertThrows(RuntimeException.class, () -> new IntegralTool(handle, TestDb.USER).income(SHOP, "SO1", -1, ""));

        // After 5 beans come in, spending 6 is refused with the shortage message and the balance
        // stays 5.
        collect.beans_income(SHOP, 5);
        RuntimeException e = assertThrows(RuntimeException.class, () -> collect.beans_expend(SHOP, 6));
        assertEquals("藤豆不足无法使用", e.getMessage());
        assertEquals(5, TestDb.value("select beans_balance_ from brarinor_user_collect"));

        collect.integral_income(SHOP, 10);
        assertThrows(RuntimeException.class, () -> new IntegralTool(handle, TestDb.USER).expend(SHOP, "SO2", 11, ""));
        assertThrows(RuntimeException.class, () -> new CollectTool(handle, "nobody").integral_expend(SHOP, 1));
        assertEquals(10, collect.get_integral_balance(SHOP));
        assertEquals(0, TestDb.value("select count(*) from brarinor_user_integral"));
    }
}
