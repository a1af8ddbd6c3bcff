/*
 * Base for template text messages: subclasses supply a template code and content, and send checks
 * the number, logs the content, then on non-development servers hands both to Aliyundysms and
 * keeps its message on failure.
 */
package site.brarinor.common.sms;

import cn.cerc.db.core.ServerConfig;
import cn.cerc.db.sms.Aliyundysms;
import cn.cerc.mis.core.DataValidateException;

import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractNotifyMobile {
    private static final Logger log = LoggerFactory.getLogger(AbstractNotifyMobile.class);
    private String message;

    public AbstractNotifyMobile() {
    }

    public abstract String getTemplateCode();

    public abstract String getContent();

    @Override
    public String toString() {
        // Gson writes instance fields, so the JSON holds message plus subclass fields such as
        // code.
        return new Gson().toJson(this);
    }

    public boolean send(String phoneNumbers) throws DataValidateException {
        return this.send(null, phoneNumbers);
    }

    public boolean send(String corpNo, String phoneNumbers) {
        // matches must fit the whole string: eleven digits starting with 1, so 13800000000 passes
        // and +8613800000000 throws; a null number throws NullPointerException here.
        if (!phoneNumbers.matches("1\\d{10}")) {
            String error = String.format("%s 不是一个有效的手机号码！", phoneNumbers);
            throw new RuntimeException(error);
        } else {
            log.info(this.getContent());
            // development servers only log the message instead of sending it
            if (!ServerConfig.isServerDevelop()) {
                Aliyundysms sms = new Aliyundysms(ServerConfig.getInstance());
                sms.setPhoneNumbers(phoneNumbers);
                sms.setTemplateCode(this.getTemplateCode());
                if (sms.send(corpNo, this.getContent())) {
                    return true;
                }
                // Only a failed send writes message; a successful one leaves earlier text in
                // place.
                this.setMessage(sms.getMessage());
                return false;
            } else {
                return true;
            }
        }
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
