// Stand-in for the cn.cerc framework's Application: gives beans from the Spring context that the
// caller hands it.
package cn.cerc.mis.core;

import org.springframework.context.ApplicationContext;

import cn.cerc.db.core.IHandle;

public class Application {
    private static ApplicationContext context;

    public static void setContext(ApplicationContext context) {
        Application.context = context;
    }

    public static <T> T getBean(IHandle handle, Class<T> requiredType) {
        return context.getBean(requiredType);
    }
}
