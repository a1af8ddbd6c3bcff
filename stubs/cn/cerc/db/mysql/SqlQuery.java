// Stand-in for the cn.cerc framework's SqlQuery: runs its SQL over JDBC against the database named
// in the settings (db.url, db.user, db.password), keeps the rows, and writes changed fields back to
// the table named after "from", by its UID_ key.
package cn.cerc.db.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.cerc.db.core.IHandle;
import cn.cerc.db.core.ServerConfig;

public class SqlQuery {
    private static final Pattern TABLE = Pattern.compile("\\bfrom\\s+(\\w+)", Pattern.CASE_INSENSITIVE);
    private static Connection connection;
    private final StringBuilder sql = new StringBuilder();
    private final List<Map<String, Object>> rows = new ArrayList<>();
    private final Set<String> changed = new LinkedHashSet<>();
    private int maximum = -1;
    private int recNo;
    private boolean fetching;

    public SqlQuery(IHandle handle) {
    }

    public void add(String format, Object... args) {
        sql.append(String.format(format, args)).append(' ');
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public void open() {
        String text = maximum < 0 ? sql.toString() : sql + "limit " + maximum;
        rows.clear();
        recNo = 0;
        fetching = false;
        try (Statement st = getConnection().createStatement(); ResultSet rs = st.executeQuery(text)) {
            int count = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= count; i++)
                    row.put(rs.getMetaData().getColumnLabel(i), rs.getObject(i));
                rows.add(row);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e.getMessage() + ": " + text, e);
        }
    }

    public boolean eof() {
        return recNo >= rows.size();
    }

    // moves to the next row, the first one on the first call
    public boolean fetch() {
        if (fetching)
            recNo++;
        fetching = true;
        return !eof();
    }

    public int size() {
        return rows.size();
    }

    public String getString(String field) {
        Object value = rows.get(recNo).get(field);
        return value == null ? "" : value.toString();
    }

    public double getDouble(String field) {
        String value = getString(field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    public int getInt(String field) {
        return (int) getDouble(field);
    }

    public void append() {
        rows.add(new LinkedHashMap<>());
        recNo = rows.size() - 1;
        changed.clear();
    }

    public void edit() {
        changed.clear();
    }

    public void setField(String field, Object value) {
        rows.get(recNo).put(field, value);
        changed.add(field);
    }

    // inserts an appended row, or updates the edited one by its UID_
    public void post() {
        Map<String, Object> row = rows.get(recNo);
        Object uid = row.get("UID_");
        List<String> fields = new ArrayList<>(changed);
        String text = uid == null
                ? String.format("insert into %s (%s) values (%s)", table(), String.join(",", fields),
                        String.join(",", fields.stream().map(f -> "?").toList()))
                : String.format("update %s set %s where UID_=?", table(),
                        String.join(",", fields.stream().map(f -> f + "=?").toList()));
        try (PreparedStatement ps = getConnection().prepareStatement(text, Statement.RETURN_GENERATED_KEYS)) {
            int i = 1;
            for (String field : fields) {
                Object value = row.get(field);
                ps.setObject(i++, value == null || value instanceof Number ? value : value.toString());
            }
            if (uid != null)
                ps.setObject(i, uid);
            ps.executeUpdate();
            if (uid == null) {
                try (ResultSet keys = ps.getGeneratedKeys()) {
                    if (keys.next())
                        row.put("UID_", keys.getLong(1));
                }
            }
        } catch (SQLException e) {
            throw new RuntimeException(e.getMessage() + ": " + text, e);
        }
        changed.clear();
    }

    // deletes the current row by its UID_; while fetching, the next fetch moves to the row after it
    public void delete() {
        String text = String.format("delete from %s where UID_=?", table());
        try (PreparedStatement ps = getConnection().prepareStatement(text)) {
            ps.setObject(1, rows.get(recNo).get("UID_"));
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new RuntimeException(e.getMessage() + ": " + text, e);
        }
        rows.remove(recNo);
        if (fetching)
            recNo--;
    }

    private String table() {
        Matcher m = TABLE.matcher(sql);
        if (!m.find())
            throw new RuntimeException("no table in: " + sql);
        return m.group(1);
    }

    private static synchronized Connection getConnection() throws SQLException {
        if (connection == null || connection.isClosed()) {
            ServerConfig config = ServerConfig.getInstance();
            connection = DriverManager.getConnection(config.getProperty("db.url", null),
                    config.getProperty("db.user", null), config.getProperty("db.password", null));
        }
        return connection;
    }
}
