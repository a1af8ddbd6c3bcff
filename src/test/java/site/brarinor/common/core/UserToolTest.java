/*
 * Looks the seeded user up by mobile number and by code; an unknown mobile number or code gives an
 * empty string, not null.
 */
package site.brarinor.common.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import site.brarinor.common.TestDb;

public class UserToolTest {

    @Test
    public void findsUsers() {
        UserTool tool = new UserTool(TestDb.reset());
        assertEquals(TestDb.USER, tool.getUserCode("13900000001"));
        assertEquals("小王", tool.getUserName(TestDb.USER));
        assertEquals("", tool.getUserCode("13900000009"));
        assertEquals("", tool.getUserName("nobody"));
    }
}
