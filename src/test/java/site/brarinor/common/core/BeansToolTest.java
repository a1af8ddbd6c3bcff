/*
 * Checks BeansTool against the seeded user. Rewards are granted once per day and each grant is
 * converted straight into points. An unknown user fails with a message, while an unknown shop or
 * an empty user code writes nothing.
 */
package site.brarinor.common.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static site.brarinor.common.TestDb.value;

import org.junit.jupiter.api.Test;

import cn.cerc.db.core.IHandle;
import site.brarinor.common.TestDb;

public class BeansToolTest {

    @Test
    public void grantsOnceAndConvertsToPoints() {
        IHandle handle = TestDb.reset();
        // execute runs twice and the totals must match both times, so a second run on the same day
        // must add no rows.
        for (int run = 0; run < 2; run++) {
            new BeansTool(handle, TestDb.SHOP, TestDb.USER).execute();
            // register 100, four profile fields 10 each, daily check-in 1
            assertEquals(6, value("select count(*) from brarinor_user_bean where category_=0"));
            assertEquals(141, value("select sum(num_) from brarinor_user_bean where category_=0"));
            // Each of the six grants needs a matching category_ 1 row on the integral channel and
            // a points row. So beans total 141 in and 141 out with a balance of 0, and 141 points
            // reach the balance.
            assertEquals(6, value("select count(*) from brarinor_user_bean where channel_='integral' and category_=1"));
            assertEquals(6, value("select count(*) from brarinor_user_integral where category_=0"));
            assertEquals(141, value("select beans_income_ from brarinor_user_collect"));
            assertEquals(141, value("select beans_expend_ from brarinor_user_collect"));
            assertEquals(0, value("select beans_balance_ from brarinor_user_collect"));
            assertEquals(141, value("select integral_income_ from brarinor_user_collect"));
            assertEquals(141, new CollectTool(handle, TestDb.USER).get_integral_balance(TestDb.SHOP));
        }
    }

    @Test
    public void unknownUserShopOrEmptyCode() {
        IHandle handle = TestDb.reset();
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new BeansTool(handle, TestDb.SHOP, "nobody").execute());
        assertEquals("用户 nobody 不存在", e.getMessage());

        // The rows are cleared after the failing call so that the count below covers only the two
        // silent calls.
        TestDb.execute("delete from brarinor_user_bean");
        new BeansTool(handle, "999999", TestDb.USER).execute();
        new BeansTool(handle, TestDb.SHOP, "").execute();
        assertEquals(0, value("select count(*) from brarinor_user_bean"));
    }
}
