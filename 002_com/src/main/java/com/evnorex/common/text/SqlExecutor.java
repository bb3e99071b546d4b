package com.evnorex.common.text;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the program's SQL on one connection. Values always go in as parameters: a Node2 as its
 * number, a Date or Calendar as a timestamp, a Boolean as 1 or 0. Updates are mirrored into the
 * database cache when there is one. A failed statement is logged, reported to the error handler
 * and answered with -1 (counts, ids), null (dates, strings) or no rows.
 */
public class SqlExecutor {

    static final Logger log = LoggerFactory.getLogger(SqlExecutor.class);

    protected boolean autoCommit;

    protected DatabaseCache cache;

    protected Connection connection;

    protected StatementCache statementCache;

    protected ErrorHandler2 errorHandler;

    public SqlExecutor(boolean autoCommit, DatabaseCache cache, Connection connection,
            StatementCache statementCache, ErrorHandler2 errorHandler) {
        this.autoCommit = autoCommit;
        this.cache = cache;
        this.connection = connection;
        this.statementCache = statementCache;
        this.errorHandler = errorHandler;
    }

    /** The executor that runs this session's statements: itself. */
    public SqlExecutor getExecutor() {
        return this;
    }

    /** While verbose (a bulk import), the cache is cleared each time it opens. */
    public void setVerbose(boolean verbose) {
        if (cache != null) {
            cache.setClearOnOpen(verbose);
        }
    }

    /** The text cut to at most max characters; null stays null. */
    public static String truncate(String text, int max) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max);
    }

    public Connection getConnection() {
        return connection;
    }

    public StatementCache getStatementCache() {
        return statementCache;
    }

    /** The pool of prepared statements (the statement cache). */
    public StatementCache getPool() {
        return statementCache;
    }

    public StatementCache getStatementPool() {
        return statementCache;
    }

    public StatementCache getConnectionPool() {
        return statementCache;
    }

    public void reportError(String sql, Exception e) {
        log.error(sql, e);
        if (errorHandler != null) {
            errorHandler.onError(sql, e);
        }
    }

    public void commit() {
        try {
            if (!connection.getAutoCommit()) {
                connection.commit();
            }
        } catch (SQLException e) {
            reportError("commit", e);
        }
    }

    private static Object toParameter(Object value) {
        if (value instanceof Node2) {
            return Integer.valueOf(ValueHelper.toInt((Node2) value));
        }
        if (value instanceof Calendar) {
            return new Timestamp(((Calendar) value).getTimeInMillis());
        }
        if (value instanceof Date && !(value instanceof Timestamp)) {
            return new Timestamp(((Date) value).getTime());
        }
        if (value instanceof Boolean) {
            return Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
        }
        return value;
    }

    private static Object[] toParameters(Object[] values) {
        Object[] parameters = new Object[values == null ? 0 : values.length];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = toParameter(values[i]);
        }
        return parameters;
    }

    private PreparedStatement prepare(String sql, Object[] parameters) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < parameters.length; i++) {
            if (parameters[i] == null) {
                statement.setNull(i + 1, java.sql.Types.VARCHAR);
            } else {
                statement.setObject(i + 1, parameters[i]);
            }
        }
        return statement;
    }

    /** The first column of every row, or null when the query failed. */
    private List<Object> queryColumn(String sql, Object[] values, int maxRows) {
        PreparedStatement statement = null;
        try {
            statement = prepare(sql, toParameters(values));
            ResultSet rs = statement.executeQuery();
            List<Object> column = new ArrayList<Object>();
            while ((maxRows < 0 || column.size() < maxRows) && rs.next()) {
                column.add(rs.getObject(1));
            }
            rs.close();
            return column;
        } catch (SQLException e) {
            reportError(sql, e);
            return null;
        } finally {
            close(statement);
        }
    }

    private Object queryFirst(String sql, Object[] values) {
        List<Object> column = queryColumn(sql, values, 1);
        return column == null || column.isEmpty() ? null : column.get(0);
    }

    private static void close(PreparedStatement statement) {
        if (statement != null) {
            try {
                statement.close();
            } catch (SQLException e) {
            }
        }
    }

    /** The number in the first column of the first row; -1 when there is none. */
    public int queryInt(String sql, Object... values) {
        Object value = queryFirst(sql, values);
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }

    public long queryLong(String sql, Object... values) {
        Object value = queryFirst(sql, values);
        return value instanceof Number ? ((Number) value).longValue() : -1L;
    }

    public String queryString(String sql, Object... values) {
        Object value = queryFirst(sql, values);
        return value == null ? null : value.toString();
    }

    public String queryText(String sql, Object... values) {
        return queryString(sql, values);
    }

    public Timestamp queryTimestamp(String sql, Object... values) {
        Object value = queryFirst(sql, values);
        if (value instanceof Timestamp) {
            return (Timestamp) value;
        }
        return value instanceof Date ? new Timestamp(((Date) value).getTime()) : null;
    }

    public Date queryDate(String sql, Object... values) {
        return queryTimestamp(sql, values);
    }

    public int queryCount(String sql, Object... values) {
        return queryInt(sql, values);
    }

    public int countForOwner(String sql, int ownerId) {
        return queryInt(sql, Integer.valueOf(ownerId));
    }

    public int countRows(String sql) {
        return queryInt(sql);
    }

    public int queryId(String sql, Object... values) {
        return queryInt(sql, values);
    }

    /** The first column of every row. */
    public List queryList(String sql, Object... values) {
        List<Object> column = queryColumn(sql, values, -1);
        return column == null ? new ArrayList<Object>() : column;
    }

    /** Collects the rows of the query into the collector, up to its row limit. */
    public void runQuery(String sql, int[] values, ResultCollector collector) {
        Object[] parameters = new Object[values == null ? 0 : values.length];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = Integer.valueOf(values[i]);
        }
        PreparedStatement statement = null;
        try {
            statement = prepare(sql, parameters);
            ResultSet rs = statement.executeQuery();
            while (rs.next() && collector.addRow(rs)) {
            }
            rs.close();
        } catch (SQLException e) {
            reportError(sql, e);
        } finally {
            close(statement);
        }
    }

    public void query(String sql, int[] values, ResultCollector collector) {
        runQuery(sql, values, collector);
    }

    public void forEachRow(String sql, int[] values, ResultCollector collector) {
        runQuery(sql, values, collector);
    }

    /** Runs an insert, update or delete; the number of rows it changed, -1 when it failed. */
    public int update(String sql, Object... values) {
        Object[] parameters = toParameters(values);
        PreparedStatement statement = null;
        try {
            statement = prepare(sql, parameters);
            int count;
            if (cache != null) {
                int[] ids = cache.queryWithParams(sql, parameters);
                synchronized (cache) {
                    count = statement.executeUpdate();
                    cache.updateWithParams(sql, parameters, ids);
                }
            } else {
                count = statement.executeUpdate();
            }
            if (!autoCommit) {
                connection.commit();
            }
            return count;
        } catch (Exception e) {
            reportError(sql, e);
            return -1;
        } finally {
            close(statement);
        }
    }

    public int execute(String sql, Object... values) {
        return update(sql, values);
    }

    public int executeUpdate(String sql, Object... values) {
        return update(sql, values);
    }

    /** The number the query gives (the first column of its first row); 0 when it gives none. */
    public int executeCount(String sql, Object... values) {
        Object value = queryFirst(sql, values);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public int queryIntByKey(String sql, String key) {
        return queryInt(sql, key);
    }

    public int queryIntById(String sql, int id) {
        return queryInt(sql, Integer.valueOf(id));
    }

    public int queryIntFor(String sql, Object... values) {
        return queryInt(sql, values);
    }

    public int countSingle(String sql, int ownerId) {
        return queryInt(sql, Integer.valueOf(ownerId));
    }

    public String queryWithKey(String sql, Object key) {
        return queryString(sql, key);
    }

    public String textForOwner(String sql, int ownerId) {
        return queryString(sql, Integer.valueOf(ownerId));
    }

    public Date queryDateById(String sql, int id) {
        return queryDate(sql, Integer.valueOf(id));
    }

    public Date queryDateFor(String sql, int ownerId) {
        return queryDate(sql, Integer.valueOf(ownerId));
    }

    /** The number in the first column of the first row; 0 when there is none. */
    public float queryFloat(String sql) {
        Object value = queryFirst(sql, null);
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    public boolean isOpen() {
        try {
            return connection != null && !connection.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }

    public long queryTotal(String sql) {
        return queryLong(sql);
    }

    public List queryIds(String sql, int ownerId) {
        return queryList(sql, Integer.valueOf(ownerId));
    }

    public int queryIntAt(String sql, int row) {
        return queryInt(sql, Integer.valueOf(row));
    }

    /** Runs one statement of a script; -1 when it failed. */
    public int lookupId(String sql) {
        return update(sql);
    }

    /** Commits the open transaction (the callers pass true). */
    public void commit(boolean always) {
        commit();
    }
}
