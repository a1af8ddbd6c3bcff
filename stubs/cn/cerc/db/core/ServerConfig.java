// Stand-in for the cn.cerc framework's ServerConfig: settings from application.properties on the
// class path; a Java system property of the same name wins.
package cn.cerc.db.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ServerConfig {
    private static final ServerConfig instance = new ServerConfig();
    private final Properties properties = new Properties();

    private ServerConfig() {
        try (InputStream in = ServerConfig.class.getClassLoader().getResourceAsStream("application.properties")) {
            if (in != null)
                properties.load(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static ServerConfig getInstance() {
        return instance;
    }

    public static boolean isServerDevelop() {
        return "true".equals(instance.getProperty("server.develop", "false"));
    }

    public String getProperty(String key, String def) {
        return System.getProperty(key, properties.getProperty(key, def));
    }
}
