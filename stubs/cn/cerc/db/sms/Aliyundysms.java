// Stand-in for the SMS service client: it sends nothing, but appends one line (number, template,
// content) to the outbox file named by the setting sms.outbox.
package cn.cerc.db.sms;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import cn.cerc.db.core.ServerConfig;

public class Aliyundysms {
    private final ServerConfig config;
    private String phoneNumbers;
    private String templateCode;
    private String message;

    public Aliyundysms(ServerConfig config) {
        this.config = config;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public boolean send(String corpNo, String content) {
        String outbox = config.getProperty("sms.outbox", null);
        if (outbox == null) {
            message = "sms.outbox is not set";
            return false;
        }
        String line = String.join("\t", phoneNumbers, templateCode, content) + System.lineSeparator();
        try {
            Files.writeString(Path.of(outbox), line, StandardCharsets.UTF_8, StandardOpenOption.CREATE,
                    StandardOpenOption.APPEND);
            return true;
        } catch (IOException e) {
            message = e.toString();
            return false;
        }
    }

    public String getMessage() {
        return message;
    }
}
