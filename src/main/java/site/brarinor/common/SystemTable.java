/*
 * Supplies the fixed table names that the framework's ISystemTable interface asks for, one string
 * literal per getter, covering user info, menus, roles and access, logs, online users and language
 * tables. The class holds no state and computes nothing, so every call returns the same literal
 * and the getters can be called in any order. Changing a returned string changes the table that
 * anything resolving it through this bean will use.
 */
package site.brarinor.common;

import cn.cerc.mis.core.ISystemTable;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

@Component
@Primary
public class SystemTable implements ISystemTable {
    /**
     * Spring creates the bean through this no-argument constructor; there are no fields to set up.
     */
    public SystemTable() {
    }

    @Override
    public String getBookInfo() {
        return "OurInfo";
    }

    @Override
    public String getBookOptions() {
        return "VineOptions";
    }

    @Override
    public String getAppMenus() {
        return "s_AppMenus";
    }

    @Override
    public String getCustomMenus() {
        return "s_CustomMenus";
    }

    @Override
    public String getUserMenus() {
        return "s_UserMenus";
    }

    @Override
    public String getUserInfo() {
        return "brarinor_user_info";
    }

    @Override
    public String getUserOptions() {
        return "UserOptions";
    }

    @Override
    public String getUserRoles() {
        return "UserRoles";
    }

    @Override
    public String getRoleAccess() {
        return "UserAccess";
    }

    @Override
    public String getDeviceVerify() {
        return "brarinor_user_verify";
    }

    @Override
    public String getSecurityMobile() {
        return "s_securityMobile";
    }

    @Override
    public String getCurrentUser() {
        return "brarinor_user_online";
    }

    @Override
    public String getUserMessages() {
        return "message_temp";
    }

    @Override
    public String getUserLogs() {
        return "UserLogs";
    }

    @Override
    public String getAppLogs() {
        return "AppServiceLogs";
    }

    @Override
    public String getPageLogs() {
        return "WebPageLogs";
    }

    @Override
    public String getOnlineUsers() {
        return "onlineusers";
    }

    @Override
    public String getManageBook() {
        return "000000";
    }

    @Override
    public String getLangDict() {
        return "s_langDict";
    }

    @Override
    public String getLanguage() {
        return "s_language";
    }

}
