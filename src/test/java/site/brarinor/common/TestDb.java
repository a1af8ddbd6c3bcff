/*
 * Gives tests a fresh database and a Spring context like a back end's. reset installs the context
 * in Application, empties six tables, and seeds one shop and one user with a full profile. execute
 * and value open their own JDBC connection from the db.url, db.user and db.password settings, so
 * tests can check rows independently of the code under test. Each SQLException is rethrown
 * unchecked.
 */
package site.brarinor.common;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import cn.cerc.core.ISession;
import cn.cerc.db.core.Handle;
import cn.cerc.db.core.IHandle;
import cn.cerc.db.core.ServerConfig;
import cn.cerc.mis.core.Application;
import site.brarinor.common.core.IProductGroup;

// joins the library as a back end does, over the tables in MariaDB
public class TestDb {
    public static final String SHOP = "000001";
    public static final String USER = "00000101";

    public static AnnotationConfigApplicationContext context() {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        // Only two group names are registered here, and SystemTableTest expects exactly these two
        // in CategoryList.
        context.registerBean(IProductGroup.class, () -> () -> List.of("鱼竿", "鱼线"));
        context.scan("site.brarinor.common");
        context.refresh();
        return context;
    }

    // an empty ledger with one shop and one user whose profile is filled
    public static IHandle reset() {
        // The context is set before anything else because lookups through Application during the
        // test read it; each reset builds a new context.
        Application.setContext(context());
        execute("delete from OurInfo", "delete from brarinor_user_info", "delete from brarinor_user_bean",
                "delete from brarinor_user_collect", "delete from brarinor_user_integral",
                "delete from t_push_history", "insert into OurInfo (CorpNo_) values ('" + SHOP + "')",
                "insert into brarinor_user_info (Code_, Name_, Mobile_, true_name_, id_card_, birthday_, gender_)"
                        + " values ('" + USER + "', '小王', '13900000001', '王五', '110101199001011234', '1990-01-01', 1)");
        return new Handle(new ISession() {
        });
    }

    public static void execute(String... statements) {
        try (Connection conn = connect(); Statement st = conn.createStatement()) {
            for (String sql : statements)
                st.execute(sql);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public static double value(String sql) {
        try (Connection conn = connect(); Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // Only the first column of the first row is read, and a SQL NULL such as a sum over no
            // rows reads as 0. A query that returns no rows makes getDouble fail, which surfaces
            // as a RuntimeException.
            rs.next();
            return rs.getDouble(1);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private static Connection connect() throws SQLException {
        ServerConfig config = ServerConfig.getInstance();
        return DriverManager.getConnection(config.getProperty("db.url", null), config.getProperty("db.user", null),
                config.getProperty("db.password", null));
    }
}
