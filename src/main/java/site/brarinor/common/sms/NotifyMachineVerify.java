/*
 * Builds a verification message from a code and the shared product name under the machine-verify
 * template; main sends a sample code to the admin.mobile number.
 */
package site.brarinor.common.sms;

import cn.cerc.db.core.ServerConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotifyMachineVerify extends AbstractNotifyMobile {
    private static final Logger log = LoggerFactory.getLogger(NotifyMachineVerify.class);
    private String code = "";

    @Override
    public String getTemplateCode() {
        return AliyunSMSConfig.NotifyMachineVerify;
    }

    @Override
    public String getContent() {
        // With code 556677 this yields {code:'556677',product:'<Product>'}, the text both logged
        // and sent.
        return String.format("{code:'%s',product:'%s'}", this.code, AliyunSMSConfig.Product);
    }

    public NotifyMachineVerify(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static void main(String[] args) {
        NotifyMachineVerify obj = new NotifyMachineVerify("556677");

        try {
            // If admin.mobile is unset the number is null, and the resulting NullPointerException
            // is caught and printed below.
            if (obj.send("911001", ServerConfig.getInstance().getProperty("admin.mobile", null))) {
                log.info("执行成功！");
            } else {
                log.info("执行失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
