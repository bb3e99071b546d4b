package com.evnorex.database.schema;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.store.phoenix.ThoughtIdConverter;

import org.h2.tools.Csv;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the brain database's statements on one open connection. Every value is passed as a
 * parameter of a prepared statement. A failed statement is reported and answered with -1
 * (updates, inserts, single numbers) or null (text, dates, objects); counts answer 0.
 */
public class DatabaseAccess extends DatabaseHelper implements BrainDatabase, DbManager, BrainDatabase2 {

    private Brain brain;
    private final Object settings;
    private final String filesFolder;
    private final boolean compact;
    private final DifferenceChecker differenceChecker;
    private final Connection connection;
    private final DatabaseConnection statements;
    private final com.evnorex.personal.model.phoenix.BrainDatabase owner;
    private String brainGuid;
    private int sensitivity;

    public DatabaseAccess(Brain brain, Object settings, String filesFolder, boolean compact,
            DifferenceChecker differenceChecker, Connection connection, DatabaseConnection statements,
            com.evnorex.personal.model.phoenix.BrainDatabase owner) {
        this.brain = brain;
        this.settings = settings;
        this.filesFolder = filesFolder;
        this.compact = compact;
        this.differenceChecker = differenceChecker;
        this.connection = connection;
        this.statements = statements;
        this.owner = owner;
        register(brain, this);
    }

    /** Splits an upgrade script into its statements (separated by ';'), leaving out empty ones. */
    public static String[] getUpdateCommands(String script) {
        ArrayList<String> commands = new ArrayList<String>();
        if (script != null) {
            String[] parts = script.split(";");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].trim().length() > 0) {
                    commands.add(parts[i].trim());
                }
            }
        }
        return commands.toArray(new String[commands.size()]);
    }

    public Connection getConnection() {
        return connection;
    }

    public DatabaseConnection getStatementCache() {
        return statements;
    }

    public File getBrainFolder() {
        return filesFolder == null ? null : new File(filesFolder);
    }

    public Brain getStoreNumber() {
        return brain;
    }

    public void logFailure(String sql, Exception cause) {
        System.out.println("Database error encountered.\r\nSQL: " + sql
                + (cause == null ? "" : "\r\n" + cause.getMessage()));
        if (sensitivity > 0 && cause != null) {
            cause.printStackTrace();
        }
    }

    public void setBrain(Brain brain) {
        this.brain = brain;
        register(brain, this);
    }

    public String getSessionKey() {
        return brainGuid;
    }

    public void setBrainGuid(String brainGuid) {
        this.brainGuid = brainGuid;
    }

    /** The level at which failed statements are reported: above 0 with their stack trace. */
    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    private void report(String sql, SQLException e) {
        logFailure(sql, e);
    }

    private PooledStatement prepare(String sql, boolean keys, Object[] params) throws SQLException {
        PooledStatement entry = statements.prepare(sql, keys);
        PreparedStatement ps = entry.getStatement();
        for (int i = 0; params != null && i < params.length; i++) {
            Object value = params[i];
            if (value instanceof ThoughtId) {
                ps.setInt(i + 1, ThoughtIdConverter.toInt((ThoughtId) value));
            } else if (value instanceof Date && !(value instanceof Timestamp)) {
                ps.setTimestamp(i + 1, new Timestamp(((Date) value).getTime()));
            } else if (value instanceof File) {
                ps.setString(i + 1, ((File) value).getAbsolutePath());
            } else {
                ps.setObject(i + 1, value);
            }
        }
        return entry;
    }

    /** The first column of the first row, or null where there is no row or the statement fails. */
    public Object queryObject(String sql, Object... params) {
        return queryValue(sql, params, null);
    }

    /** The first column of the first row, or noRow where there is no row or the statement fails. */
    private Object queryValue(String sql, Object[] params, Object noRow) {
        PooledStatement entry = null;
        try {
            entry = prepare(sql, false, params);
            ResultSet rs = entry.getStatement().executeQuery();
            try {
                if (!rs.next()) {
                    return noRow;
                }
                // a note's body is a CLOB: its text, not the handle
                return rs.getObject(1) instanceof java.sql.Clob ? rs.getString(1) : rs.getObject(1);
            } finally {
                rs.close();
            }
        } catch (SQLException e) {
            report(sql, e);
            return noRow;
        } finally {
            if (entry != null) {
                entry.release();
            }
        }
    }

    public String queryString(String sql, Object... params) {
        Object value = queryObject(sql, params);
        return value == null ? null : value.toString();
    }

    public String queryStringById(String sql, Object... params) {
        return queryString(sql, params);
    }

    public String queryStringByThoughtId(String sql, Object... params) {
        return queryString(sql, params);
    }

    public Date queryDate(String sql, Object... params) {
        Object value = queryObject(sql, params);
        return value instanceof Date ? new Date(((Date) value).getTime()) : null;
    }

    public Date queryDateById(String sql, Object... params) {
        return queryDate(sql, params);
    }

    /** The number in the first column of the first row (0 where it is NULL), or -1 where there is no row. */
    public int queryInt(String sql, Object... params) {
        Object value = queryValue(sql, params, sql);
        return value instanceof Number ? ((Number) value).intValue() : value == null ? 0 : -1;
    }

    public int queryIntById(String sql, Object... params) {
        return queryInt(sql, params);
    }

    public int queryIntByThoughtId(String sql, Object... params) {
        return queryInt(sql, params);
    }

    public int queryIntByThoughtIdAndDate(String sql, Object... params) {
        return queryInt(sql, params);
    }

    public int queryIntWithDate(String sql, Object... params) {
        return queryInt(sql, params);
    }

    public int queryIntForId(String sql, Object... params) {
        return queryInt(sql, params);
    }

    public int lookupInt(String sql, Object... params) {
        return queryInt(sql, params);
    }

    public int queryMaxInt(String sql, Object... params) {
        return queryInt(sql, params);
    }

    /** A count: the number in the first column, 0 where there is none. */
    public int countRows(String sql, Object... params) {
        int count = queryInt(sql, params);
        return count < 0 ? 0 : count;
    }

    public int countRecords(String sql, Object... params) {
        return countRows(sql, params);
    }

    public int count(String sql, Object... params) {
        return countRows(sql, params);
    }

    /** Runs an insert and returns the key it generated, -1 where it fails. */
    public int insert(String sql, Object... params) {
        PooledStatement entry = null;
        try {
            entry = prepare(sql, true, params);
            entry.getStatement().executeUpdate();
            ResultSet rs = entry.getStatement().getGeneratedKeys();
            try {
                return rs.next() ? rs.getInt(1) : -1;
            } finally {
                rs.close();
            }
        } catch (SQLException e) {
            report(sql, e);
            return -1;
        } finally {
            if (entry != null) {
                entry.release();
            }
        }
    }

    /** Runs a statement and returns the rows it changed, -1 where it fails. */
    public int executeUpdate(String sql, Object... params) {
        PooledStatement entry = null;
        try {
            entry = prepare(sql, false, params);
            return entry.getStatement().executeUpdate();
        } catch (SQLException e) {
            report(sql, e);
            return -1;
        } finally {
            if (entry != null) {
                entry.release();
            }
        }
    }

    /** Runs a statement; where ignoreErrors is set a failure is not reported. */
    public int execute(String sql, boolean ignoreErrors) {
        if (!ignoreErrors) {
            return executeUpdate(sql);
        }
        try {
            PreparedStatement ps = connection.prepareStatement(sql);
            try {
                return ps.executeUpdate();
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            return -1;
        }
    }

    /** Runs a statement or script on another connection (a database being converted), also before the brain's own is open. */
    public static int execute(String sql, Connection conn, boolean ignoreErrors) {
        return com.evnorex.common.text.Comments2.executeOn(sql, conn, ignoreErrors, null);
    }

    public int executeUpdateWithTimestamp(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int execute(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int executeScript(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int executeSqlFile(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int executeParameterized(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int executeWithParam(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int runStatement(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int update(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int updateById(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int updateInt(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int updateIntById(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int updateRow(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int updateRowForId(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int updateValue(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    public int updateWithId(String sql, Object... params) {
        return executeUpdate(sql, params);
    }

    /**
     * Compares the tables kept in the backup folder (TABLE.tbl, as DatabaseBackup writes them) with the
     * database's, row by row as text, and records in the difference checker each row that only one of them holds.
     */
    public void compareBackup(File folder) {
        differenceChecker.finish();
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String table = files[i].getName();
            if (!table.endsWith(DatabaseBackup.SUFFIX)) {
                continue;
            }
            table = table.substring(0, table.length() - DatabaseBackup.SUFFIX.length());
            HashMap<String, Integer> rows = new HashMap<String, Integer>();
            try {
                countRows(rows, new Csv().read(files[i].getAbsolutePath(), null, "UTF-8"), 1);
                Statement st = connection.createStatement();
                try {
                    countRows(rows, st.executeQuery("SELECT * FROM " + DatabaseBackup.quote(table)), -1);
                } finally {
                    st.close();
                }
            } catch (SQLException e) {
                differenceChecker.add(table + ": " + e.getMessage());
            }
            for (Map.Entry<String, Integer> row : rows.entrySet()) {
                for (int n = row.getValue(); n > 0; n--) {
                    differenceChecker.add(table + ", only in the backup: " + row.getKey());
                }
                for (int n = row.getValue(); n < 0; n++) {
                    differenceChecker.add(table + ", not in the backup: " + row.getKey());
                }
            }
        }
    }

    /** Adds step to the count of each row's text (its values, comma separated), and closes the rows. */
    private static void countRows(HashMap<String, Integer> rows, ResultSet rs, int step) throws SQLException {
        try {
            while (rs.next()) {
                StringBuffer text = new StringBuffer();
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    text.append(c > 1 ? ", " : "").append(rs.getString(c));
                }
                Integer count = rows.get(text.toString());
                rows.put(text.toString(), (count == null ? 0 : count) + step);
            }
        } finally {
            rs.close();
        }
    }

    /** Writes the database out to the given file with the given statement (a query: it answers the script's lines); -1 where it fails. */
    public int backup(String sql, Object file) {
        PooledStatement entry = null;
        try {
            entry = prepare(sql, false, new Object[] { file });
            entry.getStatement().execute();
            return 0;
        } catch (SQLException e) {
            report(sql, e);
            return -1;
        } finally {
            if (entry != null) {
                entry.release();
            }
        }
    }
}
