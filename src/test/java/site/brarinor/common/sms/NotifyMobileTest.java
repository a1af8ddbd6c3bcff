/*
 * Sends verification and password-change messages under each setting. Sending to 2380000000
 * throws, and develop mode returns true without touching the outbox. Production appends one line
 * per message, and a failed write returns false with the reason in getMessage. @AfterEach clears
 * both properties so that later tests see the defaults.
 */
package site.brarinor.common.sms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class NotifyMobileTest {

    @AfterEach
    public void clear() {
        System.clearProperty("server.develop");
        System.clearProperty("sms.outbox");
    }

    @Test
    public void sendsThroughEachBranch(@TempDir Path dir) throws Exception {
        Path outbox = dir.resolve("outbox.txt");
        System.setProperty("sms.outbox", outbox.toString());
        assertThrows(RuntimeException.class, () -> new NotifyMachineVerify("1").send("2380000000"));

        System.setProperty("server.develop", "true");
        assertTrue(new NotifyMachineVerify("556677").send("13800000000"));
        assertFalse(Files.exists(outbox));

        System.setProperty("server.develop", "false");
        assertTrue(new NotifyPasswordModify("568514").send("911001", "13800000000"));
        // The outbox holds one tab-separated line: the number, the template code, then the content
        // carrying the code 568514.
        assertEquals(List.of("13800000000\tSMS_63405178\t{code:'568514',product:'钓友汇'}"), Files.readAllLines(outbox));

        // The parent folder does not exist, so the append fails, send returns false and the
        // message names the path.
        System.setProperty("sms.outbox", dir.resolve("missing/outbox.txt").toString());
        NotifyMachineVerify notify = new NotifyMachineVerify("1");
        assertFalse(notify.send("13800000000"));
        assertTrue(notify.getMessage().contains("missing"));
    }
}
