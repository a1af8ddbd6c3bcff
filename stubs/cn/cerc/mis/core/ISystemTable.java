// Stand-in for the cn.cerc framework's ISystemTable: the names of the tables that the framework reads.
package cn.cerc.mis.core;

public interface ISystemTable {
    String getBookInfo();

    String getBookOptions();

    String getAppMenus();

    String getCustomMenus();

    String getUserMenus();

    String getUserInfo();

    String getUserOptions();

    String getUserRoles();

    String getRoleAccess();

    String getDeviceVerify();

    String getSecurityMobile();

    String getCurrentUser();

    String getUserMessages();

    String getUserLogs();

    String getAppLogs();

    String getPageLogs();

    String getOnlineUsers();

    String getManageBook();

    String getLangDict();

    String getLanguage();
}
