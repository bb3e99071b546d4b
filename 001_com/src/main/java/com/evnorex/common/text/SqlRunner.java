/*
 * Runs SQL text over one JDBC Connection and returns a scalar int, long, String or Date, a list, a
 * map, an int-pair array or an update count. The text may hold several statements separated by
 * semicolons. Most instance queries split the text with splitStatements and take a pooled
 * CachedStatement from the StatementCache for each piece. They bind that piece's slice of the
 * arguments through bindParams and execute it, inside a lock on the DatabaseBackupManager with
 * calls to its query and executeUpdate when one is set, then read the result of the last piece or
 * of every piece. Errors go to reportError, which prefers the DbErrorListener, and callers get -1,
 * 0, null or an empty collection instead of an exception. The static helpers use a plain Statement
 * on a connection they are given and skip the pool, binding and afterStatement.
 */
package com.evnorex.common.text;

import com.evnorex.cache.TextUtil;
import com.evnorex.common.model.ValueUtil;
import unnamed.StringDecryptor;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SqlRunner {
    /**
     * Static so the static helpers (queryIntOn, queryTimestampOn, executeUpdateWith) log through
     * the same logger as the instance methods.
     */
    static final Logger log = LoggerFactory.getLogger(SqlRunner.class);

    /**
     * Source of pooled prepared statements; each CachedStatement taken from it is handed back with
     * returnToPool once its result has been read or its execution has failed.
     */
    StatementCache statementSource;

    Connection connection;
    /**
     * Optional; when null, the prepared paths skip the cache calls. executeUpdateWith uses it only
     * if its getConnection() equals the connection being run on.
     */
    DatabaseBackupManager cache;
    /**
     * Receives failures through reportError; when it is null, reportError only logs them.
     */
    DbErrorListener errorHandler;
    /**
     * When false, executeArgs, updateWithFlag and executeUpdateWith (through updateOn) call
     * connection.commit() themselves after running their statements.
     */
    boolean autoCommit;
    /**
     * Mirrored into the cache through setClearOnOpen by both setCache and setVerbose, so the cache
     * ends up with the latest value whichever of the two runs last.
     */
    private boolean verbose = false;
    public static final int DEFAULT_VALUE = 1;

    public StatementCache getStatementCache() {
        return statementSource;
    }

    public CachedStatement getStatement(String sql, boolean scrollable) {
        return statementSource.getStatement(sql, scrollable);
    }

    public CachedStatement acquireStatement(String sql, boolean generatedKeys) {
        return statementSource.acquire(sql, generatedKeys);
    }

    public CachedStatement prepare(String sql, boolean generatedKeys) {
        return statementSource.acquire(sql, generatedKeys);
    }

    public StatementCache statementCache() {
        return statementSource;
    }

    public StatementCache getStatements() {
        return statementSource;
    }

    /**
     * setClearOnOpen is called without a null check, so passing null throws NullPointerException
     * here; setVerbose, by contrast, checks for null.
     */
    public void setCache(DatabaseBackupManager cache) {
        this.cache = cache;

        cache.setClearOnOpen(verbose);
    }

    /**
     * These small overloads pack their arguments into an Object[] in the order given; that order
     * must match the order of markers in the SQL, because pieces take values from the front of the
     * array onward.
     */
    public long queryLongPair(String sql, Object a, Object b) {
        return queryLongArgs(sql, new Object[]{a, b});
    }

    public long queryLongOne(String sql, Object one) {
        return queryLongArgs(sql, new Object[]{one});
    }

    public String queryStringPair(String sql, Object a, Object b) {
        return queryStringArgs(sql, new Object[]{a, b});
    }

    public String queryStringTriple(String sql, Object a, Object b, Object c) {
        return queryStringArgs(sql, new Object[]{a, b, c});
    }

    public Date queryTimestampPair(String sql, Object a, Object b) {
        return queryTimestampArgs(sql, new Object[]{a, b});
    }

    public List<Integer> queryIntListWithInt(String query, int a) {
        return queryIntList(query, new Object[]{new Integer(a)});
    }

    /**
     * The empty String[] is accepted as the Object[] argument, so any markers in sql make the
     * count check in queryMapArgs fail and the result is an empty map.
     */
    public Map queryMap(String sql) {
        return queryMapArgs(sql, new String[0]);
    }

    public int queryIntPair(String sql, Object a, Object b) {
        return queryIntArgs(sql, new Object[]{a, b});
    }

    /**
     * Runs on the connection passed in, but with this runner's cache and autoCommit. The verbose
     * argument becomes executeUpdateWith's isBatch, so true suppresses that method's outer error
     * logging.
     */
    public int updateOn(String sql, Connection connection, boolean verbose) {
        return executeUpdateWith(sql, connection, verbose, cache, autoCommit);
    }

    public Date queryTimestampInt(String sql, int one) {
        return queryTimestampArgs(sql, new Object[]{new Integer(one)});
    }

    /**
     * Runs every piece but the last with execute and the last with executeQuery, then returns
     * column 1 of the first row. It returns -1 when there is no row or on any exception. Blank sql
     * leaves rs null; the resulting exception is caught and logged, and -1 is returned.
     */
    public static int queryIntOn(String sql, Connection connection) {
        int value = -1;
        Statement statement = null;
        String query = null;
        try {
            statement = connection.createStatement();

            String[] queryList = SqlRunner.splitStatements(sql);
            ResultSet rs = null;
            for (int i = 0; i < queryList.length; i++) {
                // Kept outside the loop so that the catch block logs the piece that failed rather
                // than the whole text.
                query = queryList[i];

                // Only the last piece's result set is read; earlier pieces run only for their side
                // effects.
                if (i == queryList.length - 1) {
                    rs = statement.executeQuery(query);
                } else {
                    statement.execute(query);
                }
            }

            if (rs.next()) {
                value = rs.getInt(1);
            }

            rs.close();
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        } finally {
            // Closing happens in finally so the Statement is released on both paths; an error
            // while closing is ignored and does not change the returned value.
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException ex) {
            }
        }
        return value;
    }

    /**
     * The SQL is compared, trimmed and lower-cased, against a prefix; text with that prefix runs
     * while holding the connection's monitor, and other text runs without a lock. afterStatement
     * then runs once, and a commit follows when autoCommit is false. A failed commit returns -1
     * and is logged unless silent is true.
     */
    public int updateWithFlag(String sql, boolean silent) {
        int count;
        if (sql.trim().toLowerCase().startsWith(StringDecryptor.decryptXorString(""))) {
            synchronized (connection) {
                count = updateOn(sql, connection, silent);
            }
        } else {
            count = updateOn(sql, connection, silent);
        }
        // Runs after updateOn returns and before the commit, whether or not the update itself
        // succeeded; executeUpdateWith never calls this hook itself.
        afterStatement();
        try {
            if (!autoCommit) {
                connection.commit();
            }
        } catch (SQLException ex) {
            if (!silent) {
                log.error(StringDecryptor.decryptXorString(""), ex);
            }
            return -1;
        }
        return count;
    }

    public int[][] queryIntPairs(String sql) {
        return queryIntPairsArgs(sql, new Object[0]);
    }

    /**
     * Collects column 1 as an Integer from every row of every piece that produced a result set,
     * not only the last piece. A null statement from the pool returns what has been gathered so
     * far, and any other exception stops the loop and returns the partial list.
     */
    public List<Integer> queryIntList(String query, Object[] values) {
        ArrayList list = new ArrayList<Integer>();
        boolean usecache = true;
        if (cache == null) {
            usecache = false;
        }
        try {
            boolean success = false;
            CachedStatement cstatement = null;
            PreparedStatement statement = null;
            int paramIndex = 0;
            // paramIndex carries across pieces, so each piece takes the next run of values after
            // those used by earlier pieces.
            String[] queryList = SqlRunner.splitStatements(query);
            for (int i = 0; i < queryList.length; i++) {
                success = false;
                // Starts at 1, so each piece is attempted once: success sets it to 0, and an
                // SQLException decrements it to 0. Each pass resets paramIndex to startIndex so a
                // repeated pass would rebind the same slice.
                int executionCount = 1;
                int startIndex = paramIndex;
                Exception err = null;

                while (executionCount > 0) {
                    paramIndex = startIndex;
                    cstatement = statementSource.getStatement(queryList[i], false);
                    statement = cstatement.acquire();
                    if (statement == null) {
                        return list;
                    }

                    // Counts the marker occurrences in this piece only. A piece with markers must
                    // have exactly values.length of them, and a piece with none binds nothing. For
                    // example, with values {5, 6} and pieces "A" (0 markers) and "B" (2 markers),
                    // A binds nothing and B binds values[0] and values[1].
                    int count = TextUtil.countOccurrences(queryList[i], StringDecryptor.decryptXorString(""));
                    if (count > 0) {
                        if (count != values.length) {
                            // This exception is not an SQLException, so it skips the per-attempt
                            // handler and ends the whole method through the outer catch.
                            throw new Exception(StringDecryptor.decryptXorString("") + query);
                        }
                    }
                    Object[] subset = new Object[count];
                    for (int j = 0; j < subset.length; j++) {
                        subset[j] = values[paramIndex++];
                    }

                    // Can throw an SQLException when the slice size differs from the driver's
                    // parameter count; that throw is outside the inner try and goes to the outer
                    // catch.
                    bindParams(statement, subset);

                    try {
                        // When a cache is set, cache.query receives the full query and all values
                        // before execution, and the keys it returns go to executeUpdate afterward.
                        // The lock on the cache makes execution and executeUpdate one step with
                        // respect to other threads that lock the same cache.
                        if (usecache) {
                            int[] keys = cache.query(query, values);
                            synchronized (cache) {
                                success = statement.execute();
                                cache.executeUpdate(query, values, keys);
                            }
                        } else {
                            success = statement.execute();
                        }
                        // The hook runs after each piece that executes without an SQLException,
                        // before its rows are read.
                        afterStatement();
                        err = null;
                        if (executionCount != 1) {
                            // Logged only on an attempt after the first, which the starting count
                            // of 1 does not reach.
                            log.info(StringDecryptor.decryptXorString(""));
                        }
                        executionCount = 0;

                    } catch (SQLException ex) {
                        log.error(StringDecryptor.decryptXorString("") + ex.getMessage(), ex);
                        log.info(StringDecryptor.decryptXorString(""));
                        executionCount--;
                        err = ex;
                        // The statement goes back to the pool on failure; the loop then ends
                        // because the count has reached 0, and err is reported below.
                        cstatement.returnToPool();
                    }
                }
                if (err != null) {
                    // Reported with the whole query text, not the single piece, so the listener
                    // sees what the caller passed.
                    reportError(query, err);
                }

                // success is the value of execute(), true only when the piece produced a result
                // set; update counts are ignored here.
                if (success) {
                    ResultSet resultSet = statement.getResultSet();
                    while ((resultSet != null) && resultSet.next()) {
                        list.add(new Integer(resultSet.getInt(1)));
                    }
                    resultSet.close();
                }
                // Returned after its rows are read. On the failure path the same CachedStatement
                // was already returned once inside the catch.
                cstatement.returnToPool();
            }
        } catch (Exception ex) {
            // Any exception here, including the marker-count mismatch, is logged with the full
            // query and ends processing of the remaining pieces.
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        }
        return list;
    }

    public List<Integer> queryIntList(String query) {
        return queryIntList(query, new Object[0]);
    }

    /**
     * Same per-piece flow as queryIntList, but only the last piece's result counts: column 1 of
     * its first row as a long. It returns -1 for no row, a failed last piece, a null statement
     * from the pool, or any exception.
     */
    public long queryLongArgs(String query, Object[] values) {
        long value = -1;
        boolean usecache = true;
        if (cache == null) {
            usecache = false;
        }
        try {
            boolean success = false;
            CachedStatement cstatement = null;
            PreparedStatement statement = null;
            int paramIndex = 0;
            String[] queryList = SqlRunner.splitStatements(query);
            for (int i = 0; i < queryList.length; i++) {
                success = false;
                int executionCount = 1;
                int startIndex = paramIndex;
                Exception err = null;

                while (executionCount > 0) {
                    paramIndex = startIndex;
                    cstatement = statementSource.getStatement(queryList[i], false);
                    statement = cstatement.acquire();
                    if (statement == null) {
                        return value;
                    }

                    int count = TextUtil.countOccurrences(queryList[i], StringDecryptor.decryptXorString(""));
                    if (count > 0) {
                        if (count != values.length) {
                            throw new Exception(StringDecryptor.decryptXorString("") + query);
                        }
                    }
                    Object[] subset = new Object[count];
                    for (int j = 0; j < subset.length; j++) {
                        subset[j] = values[paramIndex++];
                    }

                    bindParams(statement, subset);

                    try {
                        if (usecache) {
                            int[] keys = cache.query(query, values);
                            synchronized (cache) {
                                success = statement.execute();
                                cache.executeUpdate(query, values, keys);
                            }
                        } else {
                            success = statement.execute();
                        }
                        afterStatement();
                        err = null;
                        if (executionCount != 1) {
                            log.info(StringDecryptor.decryptXorString(""));
                        }
                        executionCount = 0;
                    } catch (SQLException ex) {
                        log.error(StringDecryptor.decryptXorString("") + ex.getMessage(), ex);
                        log.info(StringDecryptor.decryptXorString(""));
                        executionCount--;
                        err = ex;
                        cstatement.returnToPool();
                    }
                }
                if (err != null) {
                    reportError(query, err);
                }

                // Earlier pieces are executed for their side effects only; their result sets are
                // not opened here.
                if (i == queryList.length - 1) {
                    if (success) {
                        ResultSet resultSet = statement.getResultSet();
                        if ((resultSet != null) && resultSet.next()) {
                            value = resultSet.getLong(1);
                        } else {
                            value = -1;
                        }
                        // Only the first row is read; any further rows are discarded when the
                        // result set is closed.
                        resultSet.close();
                    } else {
                        value = -1;
                    }
                }
                cstatement.returnToPool();
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        }
        return value;
    }

    /**
     * Returns the value of queryIntNoArgs and then calls afterStatement once more on top of the
     * calls made per piece; it does not call connection.commit itself.
     */
    public int updateCommit(String sql) {
        int aa = queryIntNoArgs(sql);
        afterStatement();
        return aa;
    }

    public void clearCache() {
        // The cache must be set; with a null cache this throws NullPointerException, unlike
        // flushCache, which checks for null.
        cache.shutdown();
    }

    public void flushCache() {
        if (cache != null) {
            cache.flushAll();
        }
    }

    public String queryStringNoArgs(String sql) {
        return queryStringArgs(sql, new Object[0]);
    }

    public Date queryTimestamp(String sql, Object a, Object b, Object c) {
        return queryTimestampArgs(sql, new Object[]{a, b, c});
    }

    public int queryInt(String sql, Object a, Object b, Object c) {
        return queryIntArgs(sql, new Object[]{a, b, c});
    }

    /**
     * Runs an update-style statement list and returns one int. For the last piece it returns
     * column 1 of the first result row, or else the first generated key when retrieveGeneratedKeys
     * is set, or else the update count. It returns -1 when any piece reported an error or when an
     * exception escaped. It commits after all pieces when autoCommit is false.
     */
    private int executeArgs(String query, Object[] values, boolean retrieveGeneratedKeys) {
        int value = 0;
        boolean usecache = true;
        boolean errUpdate = false;
        if (cache == null) {
            usecache = false;
        }
        try {
            boolean success = false;
            // The marker count is checked once over the whole text here, so the markers across all
            // pieces together must equal values.length. For example, pieces with 1 and 2 markers
            // need exactly 3 values, bound as values[0] and then values[1] and values[2].
            int count1 = TextUtil.countOccurrences(query, StringDecryptor.decryptXorString(""));

            if (count1 > 0) {
                if (count1 != values.length) {
                    throw new Exception(StringDecryptor.decryptXorString("") + query);
                }
            }

            CachedStatement cstatement = null;
            PreparedStatement statement = null;
            String[] queryList = SqlRunner.splitStatements(query);
            int paramIndex = 0;
            for (int i = 0; i < queryList.length; i++) {
                success = false;
                int executionCount = 1;
                int startIndex = paramIndex;
                Exception err = null;

                while (executionCount > 0) {
                    paramIndex = startIndex;
                    // The statements come from openStatement instead of getStatement, and the key
                    // flag decides whether generated keys can be read back.
                    cstatement = statementSource.openStatement(queryList[i], true, retrieveGeneratedKeys);
                    statement = cstatement.acquire();

                    // A null statement from the pool does not return early as in the query
                    // methods; it records a NullPointerException as the error, which later marks
                    // errUpdate and yields -1.
                    if (statement != null) {

                        int count = TextUtil.countOccurrences(queryList[i], StringDecryptor.decryptXorString(""));
                        Object[] subset = new Object[count];
                        for (int j = 0; j < subset.length; j++) {
                            subset[j] = values[paramIndex++];
                        }

                        bindParams(statement, subset);

                        try {
                            if (usecache) {
                                int[] keys = cache.query(query, values);
                                synchronized (cache) {
                                    success = statement.execute();
                                    cache.executeUpdate(query, values, keys);
                                }
                            } else {
                                success = statement.execute();
                            }
                            afterStatement();
                            err = null;
                            if (executionCount != 1) {
                                log.info(StringDecryptor.decryptXorString(""));
                            }
                            executionCount = 0;
                        } catch (SQLException ex) {
                            log.error(StringDecryptor.decryptXorString("") + ex.getMessage(), ex);
                            log.info(StringDecryptor.decryptXorString(""));
                            executionCount--;
                            err = ex;
                            cstatement.returnToPool();
                        }
                    } else {
                        err = new NullPointerException();
                        log.error(StringDecryptor.decryptXorString("") + query + StringDecryptor.decryptXorString(""), err);
                        cstatement.returnToPool();
                        executionCount = 0;
                    }
                }
                // Reporting a piece's error does not stop the loop: later pieces still run, and
                // the commit below still happens, but the method returns -1.
                if (err != null) {
                    reportError(query, err);
                    errUpdate = true;
                }

                // The result is taken only from the last piece, after it has executed.
                if (i == queryList.length - 1) {
                    if (success) {
                        ResultSet resultSet = statement.getResultSet();
                        if ((resultSet != null) && resultSet.next()) {
                            // A failure reading column 1 is swallowed and value stays 0, its
                            // initial value, because value is set only here at the last piece.
                            try {
                                value = resultSet.getInt(1);
                            } catch (Exception ex) {
                            }
                        } else {
                            value = 0;
                        }
                        resultSet.close();
                    } else {
                        if (retrieveGeneratedKeys) {
                            // Reads the first generated key of the first key row; if there is no
                            // key row, value stays 0.
                            ResultSet resultSet = statement.getGeneratedKeys();
                            if (resultSet.next()) {
                                value = resultSet.getInt(1);
                            }
                        } else {
                            // With no result set and no key request, the driver's update count is
                            // returned, for example the number of rows an UPDATE changed.
                            value = statement.getUpdateCount();
                        }
                    }
                }
                cstatement.returnToPool();
            }
            // Reached only when no exception escaped the loop, so a marker-count mismatch or
            // binding failure skips the commit.
            if (!autoCommit) {
                connection.commit();
            }
        } catch (Exception ex) {
            errUpdate = true;
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        }
        if (errUpdate) {
            return -1;
        } else {
            return value;
        }
    }

    public long queryLongTriple(String sql, Object a, Object b, Object c) {
        return queryLongArgs(sql, new Object[]{a, b, c});
    }

    /**
     * Despite the name, this runs the SQL through updateWithFlag with logging enabled and returns
     * its count, or -1 when the commit fails.
     */
    public int queryIntDirectPlaceholder(String sql) {
        return updateWithFlag(sql, false);
    }

    public List<String> queryStringList(String sql, int identifier) {
        return queryStringListArgs(sql, new Object[]{new Integer(identifier)});
    }

    /**
     * Runs sql as one statement without splitting and binds args with setInt at positions 1 to n.
     * It hands each row to result.addRow. It skips bindParams, the cache and afterStatement, and
     * the finally block returns the statement to the pool even when an exception is thrown.
     */
    public void forEachRow(String sql, int[] args, QueryResultSet result) {
        CachedStatement cstatement = null;
        try {
            PreparedStatement statement;
            cstatement = statementSource.getStatement(sql, false);
            statement = cstatement.acquire();
            if (statement == null) {
                return;
            }

            // JDBC parameter indexes start at 1, so args[0] binds to position 1.
            for (int i = 0; i < args.length; i++) {
                statement.setInt(i + 1, args[i]);
            }

            statement.execute();

            ResultSet rs;
            rs = statement.getResultSet();
            // stops as soon as the callback declines further rows
            while (rs.next()) {
                if (!result.addRow(rs)) {
                    break;
                }
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + sql, ex);
        } finally {
            if (cstatement != null) {
                cstatement.returnToPool();
            }
        }
    }

    public int queryInt(String sql, Object... values) {
        return queryIntArgs(sql, values);
    }

    public String queryString(String sql, Object... values) {
        return queryStringArgs(sql, values);
    }

    public Date queryDate(String sql, Object... values) {
        return queryTimestampArgs(sql, values);
    }

    public int queryUserCount(String sql, int userId) {
        return queryIntArgs(sql, new Object[]{new Integer(userId)});
    }

    public int querySingleInt(String sql, int one) {
        return queryIntArgs(sql, new Object[]{new Integer(one)});
    }

    public String queryStringInt(String sql, int one) {
        return queryStringArgs(sql, new Object[]{new Integer(one)});
    }

    public int countRows(String sql) {
        return queryIntArgs(sql, new Object[0]);
    }

    /**
     * executeUpdate, execute and updateNode are aliases of update and behave the same way.
     */
    public int executeUpdate(String sql, Object... values) {
        return update(sql, values);
    }

    public int executeSql(String sql) {
        return update(sql);
    }

    public int execute(String sql, Object... values) {
        return update(sql, values);
    }

    public int updateNode(String sql, Object... values) {
        return update(sql, values);
    }

    public int queryIntForNode(String sql, Object... values) {
        return queryInt(sql, values);
    }

    public String queryNodeString(String sql, Object... values) {
        return queryString(sql, values);
    }

    public void runQuery(String sql, int[] args, QueryResultSet result) {
        forEachRow(sql, args, result);
    }

    /**
     * Passes false as isBatch, which executeArgs treats as retrieveGeneratedKeys, so these calls
     * return an update count or a first-column value and never a generated key.
     */
    public int update(String sql, Object... args) {
        return updateArgs(sql, args, false);
    }

    public int update(String sql) {
        return update(sql, new Object[0]);
    }

    public String queryIntStringPlaceholder(String sql, int one) {
        return queryStringArgs(sql, new Object[]{new Integer(one)});
    }

    /**
     * Stores the collaborators only. verbose stays false, and setClearOnOpen is not called on the
     * given cache until setCache or setVerbose runs.
     */
    public SqlRunner(boolean autoCommit, DatabaseBackupManager cache, Connection connection, StatementCache statementSource, DbErrorListener errorHandler) {
        this.cache = cache;
        this.autoCommit = autoCommit;
        this.connection = connection;
        this.statementSource = statementSource;
        this.errorHandler = errorHandler;
    }

    /**
     * Uses a plain Statement with no binding, pool or cache. It prepends a fixed string from
     * StringDecryptor to the query and reads an int from a column whose label also comes from
     * StringDecryptor. It returns 0 when there is no row or on any exception.
     */
    public int queryIntDirect(String query) {
        Statement statement = null;
        String currentQuery = null;
        int value = 0;
        try {
            statement = connection.createStatement();
            currentQuery = StringDecryptor.decryptXorString("") + query;

            ResultSet resultSet = statement.executeQuery(currentQuery);

            if (resultSet.next()) {
                value = resultSet.getInt(StringDecryptor.decryptXorString(""));
            }
            resultSet.close();
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException ex) {
                log.error(StringDecryptor.decryptXorString(""), ex);
            }
        }
        return value;
    }

    /**
     * Same as queryIntDirect, including the prepended string, but reads the value by position from
     * column 1 instead of by column label.
     */
    public int queryIntPlain(String query) {
        Statement statement = null;
        String currentQuery = null;
        int value = 0;
        try {
            statement = connection.createStatement();
            currentQuery = StringDecryptor.decryptXorString("") + query;

            ResultSet resultSet = statement.executeQuery(currentQuery);

            if (resultSet.next()) {
                value = resultSet.getInt(1);
            }
            resultSet.close();
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException ex) {
                log.error(StringDecryptor.decryptXorString(""), ex);
            }
        }
        return value;
    }

    /**
     * The listener, when present, replaces the log entry completely; it receives the SQL text and
     * the original exception.
     */
    public void reportError(String sql, Exception err2) {
        if (errorHandler != null) {
            errorHandler.onError(sql, err2);
        } else {
            log.error(StringDecryptor.decryptXorString("") + err2.getMessage() + StringDecryptor.decryptXorString("") + sql, err2);
        }
    }

    /**
     * Builds a map from column 1 (int key) to column 2 (string) over every row of every piece that
     * ran without error; a later row with the same key overwrites the earlier value. A null
     * statement or any exception returns the map built so far.
     */
    public Map queryMapArgs(String query, Object[] values) {
        HashMap map = new HashMap();
        boolean usecache = true;
        if (cache == null) {
            usecache = false;
        }
        try {

            boolean success = false;
            CachedStatement cstatement = null;
            PreparedStatement statement = null;
            int paramIndex = 0;
            String[] queryList = SqlRunner.splitStatements(query);
            for (int i = 0; i < queryList.length; i++) {
                success = false;
                int executionCount = 1;
                int startIndex = paramIndex;
                Exception err = null;

                while (executionCount > 0) {
                    paramIndex = startIndex;
                    cstatement = statementSource.getStatement(queryList[i], false);
                    statement = cstatement.acquire();
                    if (statement == null) {
                        return map;
                    }

                    int count = TextUtil.countOccurrences(queryList[i], StringDecryptor.decryptXorString(""));
                    if (count > 0) {
                        if (count != values.length) {
                            throw new Exception(StringDecryptor.decryptXorString("") + query);
                        }
                    }

                    Object[] subset = new Object[count];
                    for (int j = 0; j < subset.length; j++) {
                        subset[j] = values[paramIndex++];
                    }

                    bindParams(statement, subset);

                    try {
                        if (usecache) {
                            int[] keys = cache.query(query, values);
                            synchronized (cache) {
                                success = statement.execute();
                                cache.executeUpdate(query, values, keys);
                            }
                        } else {
                            success = statement.execute();
                        }
                        afterStatement();
                        err = null;
                        if (executionCount != 1) {
                            log.info(StringDecryptor.decryptXorString(""));
                        }
                        executionCount = 0;
                    } catch (SQLException ex) {
                        log.error(StringDecryptor.decryptXorString("") + ex.getMessage(), ex);
                        log.info(StringDecryptor.decryptXorString(""));
                        executionCount--;
                        err = ex;
                        cstatement.returnToPool();
                    }
                }
                if (err != null) {
                    reportError(query, err);
                } else if (success) {
                    ResultSet resultSet = statement.getResultSet();
                    while ((resultSet != null) && resultSet.next()) {
                        map.put(new Integer(resultSet.getInt(1)), resultSet.getString(2));
                    }
                }

                cstatement.returnToPool();
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        }
        return map;
    }

    public Date queryTimestamp(String sql, Object one) {
        return queryTimestampArgs(sql, new Object[]{one});
    }

    /**
     * Same per-piece flow as queryLongArgs, returning column 1 of the last piece's first row as a
     * Timestamp, which is a java.util.Date. It returns null when there is no row, the last piece
     * failed, or an exception escaped.
     */
    public Date queryTimestampArgs(String query, Object[] values) {
        Timestamp value = null;
        boolean usecache = true;
        if (cache == null) {
            usecache = false;
        }
        try {
            boolean success = false;
            CachedStatement cstatement = null;
            PreparedStatement statement = null;
            int paramIndex = 0;
            String[] queryList = SqlRunner.splitStatements(query);
            for (int i = 0; i < queryList.length; i++) {
                success = false;
                int executionCount = 1;
                int startIndex = paramIndex;
                Exception err = null;

                while (executionCount > 0) {
                    paramIndex = startIndex;
                    cstatement = statementSource.getStatement(queryList[i], false);
                    statement = cstatement.acquire();

                    int count = TextUtil.countOccurrences(queryList[i], StringDecryptor.decryptXorString(""));

                    if (count > 0) {
                        if (count != values.length) {
                            throw new Exception(StringDecryptor.decryptXorString("") + query);
                        }
                    }

                    Object[] subset = new Object[count];
                    for (int j = 0; j < subset.length; j++) {
                        subset[j] = values[paramIndex++];
                    }
                    bindParams(statement, subset);

                    try {
                        if (usecache) {
                            int[] keys = cache.query(query, values);
                            synchronized (cache) {
                                success = statement.execute();
                                cache.executeUpdate(query, values, keys);
                            }
                        } else {
                            success = statement.execute();
                        }
                        afterStatement();
                        err = null;
                        if (executionCount != 1) {
                            log.info(StringDecryptor.decryptXorString(""));
                        }
                        executionCount = 0;
                    } catch (SQLException ex) {
                        log.error(StringDecryptor.decryptXorString("") + ex.getMessage(), ex);
                        log.info(StringDecryptor.decryptXorString(""));
                        executionCount--;
                        err = ex;
                        cstatement.returnToPool();
                    }
                }
                if (err != null) {
                    reportError(query, err);
                }
                if (i == queryList.length - 1) {
                    if (success) {
                        ResultSet resultSet = statement.getResultSet();
                        if ((resultSet != null) && resultSet.next()) {
                            try {
                                // A rethrown SQLException from this read goes to the outer catch,
                                // which logs it and returns null, because value has not been set
                                // yet.
                                value = resultSet.getTimestamp(1);
                            } catch (SQLException ex) {
                                // only a driver error with the expected message counts as "no value"
                                if (!ex.getMessage().contains(StringDecryptor.decryptXorString(""))) {
                                    throw ex;
                                }
                                value = null;
                            }
                        } else {
                            value = null;
                        }
                        resultSet.close();
                    } else {
                        value = null;
                    }
                }
                cstatement.returnToPool();
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        }
        return value;
    }

    /**
     * Returns at most len characters from the start. For example, truncate("abcdef", 3) gives
     * "abc" and truncate("ab", 3) gives "ab". A negative len makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static String truncate(String s, int len) {
        if (s == null) {
            return null;
        }
        if (s.length() <= len) {
            return s;
        }
        return s.substring(0, len);
    }

    /**
     * Static version of queryTimestampAtLast on a plain Statement: earlier pieces run with
     * execute, the last with executeQuery. It returns the first row's column 1 timestamp, or null
     * when there is no row or on error; the log names the whole sql rather than the failing piece.
     */
    public static Date queryTimestampOn(String sql, Connection conn) {
        Timestamp timestamp = null;
        Statement statement = null;
        String query = null;
        try {
            statement = conn.createStatement();
            String[] queryList = splitStatements(sql);
            ResultSet rs = null;
            for (int i = 0; i < queryList.length; i++) {
                query = queryList[i];
                if (i == queryList.length - 1) {
                    rs = statement.executeQuery(query);
                } else {
                    statement.execute(query);
                }
            }
            if (rs.next()) {
                timestamp = rs.getTimestamp(1);
            }
            rs.close();
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + sql, ex);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException ex) {
            }
        }
        return timestamp;
    }

    public long queryLongNoArgs(String sql) {
        return queryLongArgs(sql, new Object[0]);
    }

    /**
     * Binds elements by position and maps each Java type to a JDBC setter. An empty array returns
     * before any metadata call, and a size that differs from the driver's parameter count throws
     * an SQLException. Elements of any type not listed below are skipped, so their parameter stays
     * unset.
     */
    private void bindParams(PreparedStatement statement, Object[] elements) throws SQLException {
        if (elements.length == 0) {
            return;
        }

        int paramcnt = statement.getParameterMetaData().getParameterCount();
        if (elements.length != paramcnt) {
            throw new SQLException(StringDecryptor.decryptXorString(""));
        }

        ParameterMetaData metaData = statement.getParameterMetaData();

        for (int i = 0; i < elements.length; i++) {
            // For null, the driver-reported parameter type is used for setNull; if the metadata
            // call fails, VARCHAR is used instead.
            if (elements[i] == null) {
                int sqlType = Types.VARCHAR;
                try {
                    sqlType = metaData.getParameterType(i + 1);
                } catch (Exception ex) {
                }
                statement.setNull(i + 1, sqlType);
            } else if (elements[i] instanceof com.evnorex.common.node.Node2) {
                // Node2 and Thought values are reduced to an int with the ValueUtil helpers and
                // bound with setInt.
                int aa = ValueUtil.intOrDefault((com.evnorex.common.node.Node2) elements[i]);
                statement.setInt(i + 1, aa);
            } else if (elements[i] instanceof com.evnorex.bfc.brain.Thought) {
                int aa = ValueUtil.intOrDefault(((com.evnorex.bfc.brain.Thought) elements[i]).getKey());
                // When intOrDefault yields -1 and ValueUtil.isFalse holds for the key, the value
                // from ValueUtil.intIfFalse is used instead of -1.
                if (aa == -1 && ValueUtil.isFalse(((com.evnorex.bfc.brain.Thought) elements[i]).getKey())) {
                    aa = ValueUtil.intIfFalse(((com.evnorex.bfc.brain.Thought) elements[i]).getKey());
                }
                statement.setInt(i + 1, aa);
            } else if (elements[i] instanceof Byte) {
                // Byte and Short are widened and bound with setInt, just like Integer.
                statement.setInt(i + 1, ((Byte) elements[i]).intValue());
            } else if (elements[i] instanceof Short) {
                statement.setInt(i + 1, ((Short) elements[i]).intValue());
            } else if (elements[i] instanceof Integer) {
                statement.setInt(i + 1, ((Integer) elements[i]).intValue());
            } else if (elements[i] instanceof Long) {
                statement.setLong(i + 1, ((Long) elements[i]).longValue());
            } else if (elements[i] instanceof Float) {
                statement.setFloat(i + 1, ((Float) elements[i]).floatValue());
            } else if (elements[i] instanceof Double) {
                statement.setDouble(i + 1, ((Double) elements[i]).doubleValue());
            } else if (elements[i] instanceof Boolean) {
                Boolean value = (Boolean) elements[i];
                // Booleans are stored as numbers: true binds 1 and false binds 0.
                int intvalue = 0;
                if (value) {
                    intvalue = 1;
                }
                statement.setInt(i + 1, intvalue);
            } else if (elements[i] instanceof String) {
                String arg = (String) elements[i];
                // The metadata type decides between stream and plain binding; when the driver
                // cannot report a type, VARCHAR is assumed and setString is used.
                int sqlType = Types.VARCHAR;
                try {
                    sqlType = metaData.getParameterType(i + 1);
                } catch (Exception ex) {
                }
                // CLOB parameters are bound as a character stream
                if (sqlType == Types.CLOB) {
                    try {
                        StringReader str = new StringReader(arg);
                        // The stream length is the string's char count; a failure here is only
                        // logged, which leaves this parameter unset.
                        statement.setCharacterStream(i + 1, str, arg.length());
                    } catch (Exception ex2) {
                        log.error(StringDecryptor.decryptXorString("") + arg, ex2);
                    }
                } else {
                    statement.setString(i + 1, (String) elements[i]);
                }
            } else if (elements[i] instanceof Date) {
                // Any java.util.Date, including subclasses, is rebuilt as a Timestamp from its
                // millisecond time; the Date check comes before the Calendar check.
                statement.setTimestamp(i + 1, new Timestamp(((Date) elements[i]).getTime()));
            } else if (elements[i] instanceof Calendar) {
                statement.setTimestamp(i + 1, new Timestamp(((Calendar) elements[i]).getTimeInMillis()));
            }
        }
    }

    public List<String> queryStringList(String query) {
        return queryStringListArgs(query, new Object[0]);
    }

    /**
     * Collects column 1 as a String from every row of every piece that produced a result set.
     * Unlike queryIntList, a null statement from the pool is not checked here before binding.
     */
    public List<String> queryStringListArgs(String query, Object[] values) {
        List list = new ArrayList<String>();
        boolean usecache = true;
        if (cache == null) {
            usecache = false;
        }
        try {
            boolean success = false;
            CachedStatement cstatement = null;
            PreparedStatement statement = null;
            int paramIndex = 0;
            String[] queryList = SqlRunner.splitStatements(query);
            for (int i = 0; i < queryList.length; i++) {
                success = false;
                int executionCount = 1;
                int startIndex = paramIndex;
                Exception err = null;

                while (executionCount > 0) {
                    paramIndex = startIndex;
                    cstatement = statementSource.getStatement(queryList[i], false);
                    statement = cstatement.acquire();

                    int count = TextUtil.countOccurrences(queryList[i], StringDecryptor.decryptXorString(""));
                    if (count > 0) {
                        if (count != values.length) {
                            throw new Exception(StringDecryptor.decryptXorString("") + query);
                        }
                    }
                    Object[] subset = new Object[count];
                    for (int j = 0; j < subset.length; j++) {
                        subset[j] = values[paramIndex++];
                    }

                    bindParams(statement, subset);

                    try {
                        if (usecache) {
                            int[] keys = cache.query(query, values);
                            synchronized (cache) {
                                success = statement.execute();
                                cache.executeUpdate(query, values, keys);
                            }
                        } else {
                            success = statement.execute();
                        }
                        afterStatement();
                        err = null;
                        if (executionCount != 1) {
                            log.info(StringDecryptor.decryptXorString(""));
                        }
                        executionCount = 0;
                    } catch (SQLException ex) {
                        log.error(StringDecryptor.decryptXorString("") + ex.getMessage(), ex);
                        log.info(StringDecryptor.decryptXorString(""));
                        executionCount--;
                        err = ex;
                        cstatement.returnToPool();
                    }
                }
                if (err != null) {
                    reportError(query, err);
                }

                if (success) {
                    ResultSet resultSet = statement.getResultSet();
                    while ((resultSet != null) && resultSet.next()) {
                        list.add(resultSet.getString(1));
                    }
                    resultSet.close();
                }
                cstatement.returnToPool();
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        }
        return list;
    }

    public String queryStringOne(String sql, Object one) {
        return queryStringArgs(sql, new Object[]{one});
    }

    /**
     * Reads column 1 and column 2 as ints into two parallel lists, so they are always the same
     * length, from every piece that ran without error. zipPairs converts them to an n-by-2 array,
     * and a null statement or any exception returns the pairs collected so far.
     */
    public int[][] queryIntPairsArgs(String query, Object[] values) {
        ArrayList ids = new ArrayList();
        ArrayList counts = new ArrayList();
        boolean usecache = true;
        if (cache == null) {
            usecache = false;
        }
        int i;
        try {
            boolean success = false;
            CachedStatement cstatement = null;
            PreparedStatement statement = null;
            int paramIndex = 0;
            String[] queryList = SqlRunner.splitStatements(query);
            for (i = 0; i < queryList.length; i++) {
                success = false;
                int executionCount = 1;
                int startIndex = paramIndex;
                Exception err = null;

                while (executionCount > 0) {
                    paramIndex = startIndex;
                    cstatement = statementSource.getStatement(queryList[i], false);
                    statement = cstatement.acquire();
                    if (statement == null) {
                        return zipPairs(ids, counts);
                    }

                    int count = TextUtil.countOccurrences(queryList[i], StringDecryptor.decryptXorString(""));
                    if (count > 0) {
                        if (count != values.length) {
                            throw new Exception(StringDecryptor.decryptXorString("") + query);
                        }
                    }
                    Object[] subset = new Object[count];
                    for (int j = 0; j < subset.length; j++) {
                        subset[j] = values[paramIndex++];
                    }
                    bindParams(statement, subset);

                    try {
                        if (usecache) {
                            int[] keys = cache.query(query, values);
                            synchronized (cache) {
                                success = statement.execute();
                                cache.executeUpdate(query, values, keys);
                            }
                        } else {
                            success = statement.execute();
                        }
                        afterStatement();
                        err = null;
                        if (executionCount != 1) {
                            log.info(StringDecryptor.decryptXorString(""));
                        }
                        executionCount = 0;
                    } catch (SQLException ex) {
                        log.error(StringDecryptor.decryptXorString("") + ex.getMessage(), ex);
                        log.info(StringDecryptor.decryptXorString(""));
                        executionCount--;
                        err = ex;
                        cstatement.returnToPool();
                    }
                }
                if (err != null) {
                    reportError(query, err);
                } else if (success) {
                    ResultSet resultSet = statement.getResultSet();
                    while ((resultSet != null) && resultSet.next()) {
                        ids.add(new Integer(resultSet.getInt(1)));
                        counts.add(new Integer(resultSet.getInt(2)));
                    }
                }
                cstatement.returnToPool();
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        }
        return zipPairs(ids, counts);
    }

    /**
     * For example, ids [7, 9] and counts [2, 5] become {{7, 2}, {9, 5}}; empty lists give a
     * zero-length array.
     */
    private int[][] zipPairs(ArrayList ids, ArrayList counts) {
        int[][] data = new int[ids.size()][2];
        for (int i = 0; i < ids.size(); i++) {
            data[i][0] = ((Integer) ids.get(i)).intValue();
            data[i][1] = ((Integer) counts.get(i)).intValue();
        }
        return data;
    }

    public StatementCache getStatementSource() {
        return statementSource;
    }

    /**
     * Same flow as queryLongArgs, but returns column 1 of the last piece's first row as a String.
     * It returns null for no row, a failed last piece, or an exception.
     */
    public String queryStringArgs(String query, Object[] values) {
        String value = null;
        boolean usecache = true;
        if (cache == null) {
            usecache = false;
        }
        try {
            boolean success = false;
            CachedStatement cstatement = null;
            PreparedStatement statement = null;
            int paramIndex = 0;
            String[] queryList = SqlRunner.splitStatements(query);
            for (int i = 0; i < queryList.length; i++) {
                success = false;
                int executionCount = 1;
                int startIndex = paramIndex;
                Exception err = null;

                while (executionCount > 0) {
                    paramIndex = startIndex;
                    cstatement = statementSource.getStatement(queryList[i], false);
                    statement = cstatement.acquire();

                    int count = TextUtil.countOccurrences(queryList[i], StringDecryptor.decryptXorString(""));

                    if (count > 0) {
                        if (count != values.length) {
                            throw new Exception(StringDecryptor.decryptXorString("") + query);
                        }
                    }

                    Object[] subset = new Object[count];
                    for (int j = 0; j < subset.length; j++) {
                        subset[j] = values[paramIndex++];
                    }
                    bindParams(statement, subset);

                    try {
                        if (usecache) {
                            int[] keys = cache.query(query, values);
                            synchronized (cache) {
                                success = statement.execute();
                                cache.executeUpdate(query, values, keys);
                            }
                        } else {
                            success = statement.execute();
                        }
                        afterStatement();
                        err = null;
                        if (executionCount != 1) {
                            log.info(StringDecryptor.decryptXorString(""));
                        }
                        executionCount = 0;
                    } catch (SQLException ex) {
                        log.error(StringDecryptor.decryptXorString("") + ex.getMessage(), ex);
                        log.info(StringDecryptor.decryptXorString(""));
                        executionCount--;
                        err = ex;
                        cstatement.returnToPool();
                    }
                }
                if (err != null) {
                    reportError(query, err);
                }
                if (i == queryList.length - 1) {
                    if (success) {
                        ResultSet resultSet = statement.getResultSet();
                        if ((resultSet != null) && resultSet.next()) {
                            value = resultSet.getString(1);
                        } else {
                            value = null;
                        }
                        resultSet.close();
                    } else {
                        value = null;
                    }
                }
                cstatement.returnToPool();
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        }
        return value;
    }

    // splits on ';' except inside single-quoted literals, skipping blank parts
    public static String[] splitStatements(String queries) {
        ArrayList al = new ArrayList<String>();
        int len = queries.length();
        boolean instring = false;
        int lastpos = 0;
        int i = 0;
        while (i < len) {
            if (queries.charAt(i) == '\'') {
                instring = !instring;
            }
            if (queries.charAt(i) == ';' && !instring) {
                String newstring = queries.substring(lastpos, i);
                if (newstring.trim().length() > 0) {
                    al.add(newstring);
                }
                lastpos = i + 1;
            } else if (i == len - 1) {
                String newstring = queries.substring(lastpos, i + 1);
                if (newstring.trim().length() > 0) {
                    al.add(newstring);
                }
            }
            i++;
        }
        String[] ary = new String[0];
        ary = (String[]) al.toArray(ary);
        return ary;
    }

    public static int executeUpdateWithCache(String query, Connection connection, boolean isBatch, DatabaseBackupManager cache) {
        // Passes false for autoCommit, so this path always commits on the given connection.
        return executeUpdateWith(query, connection, isBatch, cache, false);
    }

    public long queryLongInt(String sql, int identifier) {
        return queryLongArgs(sql, new Object[]{new Integer(identifier)});
    }

    public int queryIntOne(String sql, Object one) {
        return queryIntArgs(sql, new Object[]{one});
    }

    /**
     * Runs each piece on one shared plain Statement and logs a failing piece without stopping the
     * loop. The value is taken from the Statement's state after the last execute: the update
     * count, or column 1 of the first row when a result set was produced. isBatch silences only
     * the outer and closing logs; per-piece failures are always logged.
     */
    private static int executeUpdateWith(String query, Connection connection, boolean isBatch, DatabaseBackupManager cache, boolean autoCommit) {
        int value = 0;
        Statement statement = null;
        String currentQuery = null;
        try {
            statement = connection.createStatement();

            String[] queryList = SqlRunner.splitStatements(query);

            boolean result = false;
            for (int i = 0; i < queryList.length; i++) {
                currentQuery = queryList[i];
                boolean usecache = false;
                // The cache is used only when it works on this same connection, as tested with
                // equals; otherwise pieces run without the cache calls or the lock.
                if (cache != null) {
                    Connection c2 = cache.getConnection();
                    if (c2 != null) {
                        if (c2.equals(connection)) {
                            usecache = true;
                        }
                    }
                }
                try {
                    if (usecache) {
                        int[] keys = cache.query(currentQuery);
                        synchronized (cache) {
                            // The execution and cache.applyUpdate run under the cache's lock, with
                            // the keys from cache.query taken for this piece alone, not for the
                            // whole text.
                            result = statement.execute(currentQuery);
                            cache.applyUpdate(currentQuery, keys);
                        }
                    } else {
                        result = statement.execute(currentQuery);
                    }
                } catch (Exception ex) {
                    log.error(StringDecryptor.decryptXorString("") + currentQuery, ex);
                }
            }

            // Reached even when individual pieces failed, because their exceptions are caught
            // inside the loop.
            if (!autoCommit) {
                connection.commit();
            }

            // result holds the return value of the last successful execute; false means the piece
            // produced an update count, so getUpdateCount supplies the value.
            if (!result) {
                value = statement.getUpdateCount();
            } else {
                ResultSet resultSet = statement.getResultSet();
                if ((resultSet != null) && resultSet.next()) {
                    value = resultSet.getInt(1);
                } else {
                    value = 0;
                }
                resultSet.close();
            }
        } catch (Exception ex) {
            if (!isBatch) {
                log.error(StringDecryptor.decryptXorString("") + currentQuery, ex);
            }
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException ex) {
                if (!isBatch) {
                    log.error(StringDecryptor.decryptXorString(""), ex);
                }
            }
        }
        return value;
    }

    /**
     * An empty hook that is protected so subclasses can override it. It runs after each prepared
     * piece that executes without error, and from updateWithFlag and updateCommit.
     */
    protected void afterStatement() {
    }

    /**
     * Fetches the CachedStatement for sql without acquiring a PreparedStatement and passes it
     * straight to returnToPool; the finally block makes sure of the return if getStatement
     * produced one.
     */
    public void releaseStatement(String sql) {
        CachedStatement cstatement = null;
        try {
            cstatement = statementSource.getStatement(sql, false);
        } finally {
            if (cstatement != null) {
                cstatement.returnToPool();
            }
        }
    }

    public int queryIntWithInt(String sql, int arg) {
        return queryIntArgs(sql, new Object[]{new Integer(arg)});
    }

    public int queryIntNoArgs(String sql) {
        return queryIntArgs(sql, new Object[0]);
    }

    /**
     * The isBatch argument is passed to executeArgs as retrieveGeneratedKeys. SQL that starts with
     * the prefix used in updateWithFlag runs while holding the connection's monitor.
     */
    public int updateArgs(String query, Object[] values, boolean isBatch) {
        if (query.trim().toLowerCase().startsWith(StringDecryptor.decryptXorString(""))) {
            synchronized (connection) {
                return executeArgs(query, values, isBatch);
            }
        } else {
            return executeArgs(query, values, isBatch);
        }
    }

    /**
     * A failure to check the connection is logged and treated as closed, so callers see true.
     */
    public boolean isClosed() {
        try {
            return connection.isClosed();
        } catch (SQLException ex) {
            log.error(StringDecryptor.decryptXorString(""), ex);
            return true;
        }
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
        // The null check lets verbose be set before a cache exists; setCache later copies the
        // stored value into the cache.
        if (cache != null) {
            cache.setClearOnOpen(verbose);
        }
    }

    public Connection getConnection() {
        return connection;
    }

    /**
     * Uses the same prefix test and connection lock as updateArgs and updateWithFlag before
     * delegating to executeScalarInt.
     */
    public int queryIntArgs(String query, Object[] values) {
        if (query.trim().toLowerCase().startsWith(StringDecryptor.decryptXorString(""))) {
            synchronized (connection) {
                return executeScalarInt(query, values);
            }
        } else {
            return executeScalarInt(query, values);
        }
    }

    /**
     * Same flow as queryLongArgs with an int result, and -1 as the value for no row or failure.
     * SQL that StatementCache.isCacheable rejects goes to queryIntOn on a plain Statement instead,
     * and values are not bound on that path.
     */
    private int executeScalarInt(String query, Object[] values) {
        boolean usecache = true;
        if (cache == null) {
            usecache = false;
        }

        if (!StatementCache.isCacheable(query)) {
            return queryIntOn(query, connection);
        }
        int value = -1;
        try {
            boolean success = false;
            CachedStatement cstatement = null;
            PreparedStatement statement = null;
            int paramIndex = 0;
            String[] queryList = SqlRunner.splitStatements(query);
            for (int i = 0; i < queryList.length; i++) {
                success = false;
                int executionCount = 1;
                int startIndex = paramIndex;
                Exception err = null;

                while (executionCount > 0) {
                    paramIndex = startIndex;
                    cstatement = statementSource.getStatement(queryList[i], false);
                    statement = cstatement.acquire();
                    if (statement == null) {
                        return value;
                    }

                    int count = TextUtil.countOccurrences(queryList[i], StringDecryptor.decryptXorString(""));
                    if (count > 0) {
                        if (count != values.length) {
                            throw new Exception(StringDecryptor.decryptXorString("") + query);
                        }
                    }

                    Object[] subset = new Object[count];
                    for (int j = 0; j < subset.length; j++) {
                        subset[j] = values[paramIndex++];
                    }
                    bindParams(statement, subset);

                    try {
                        if (usecache) {
                            int[] keys = cache.query(query, values);
                            synchronized (cache) {
                                success = statement.execute();
                                cache.executeUpdate(query, values, keys);
                            }
                        } else {
                            success = statement.execute();
                        }
                        afterStatement();
                        err = null;
                        if (executionCount != 1) {
                            log.info(StringDecryptor.decryptXorString(""));
                        }
                        executionCount = 0;
                    } catch (SQLException ex) {
                        log.error(StringDecryptor.decryptXorString("") + ex.getMessage() + StringDecryptor.decryptXorString("") + query, ex);

                        // Each bound value of the failed piece is logged on its own line, after
                        // the error message and the full query.
                        for (Object aa : subset) {
                            log.error(StringDecryptor.decryptXorString("") + aa);
                        }

                        log.info(StringDecryptor.decryptXorString(""));
                        executionCount--;
                        err = ex;
                        cstatement.returnToPool();
                    }
                }
                if (err != null) {
                    reportError(query, err);
                }
                // Only the last piece sets value; if an earlier piece triggers the null-statement
                // return, the method returns the initial -1.
                if (i == queryList.length - 1) {
                    if (success) {
                        ResultSet resultSet = statement.getResultSet();
                        if ((resultSet != null) && resultSet.next()) {
                            value = resultSet.getInt(1);
                        } else {
                            value = -1;
                        }
                        resultSet.close();
                    } else {
                        value = -1;
                    }
                }
                cstatement.returnToPool();
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + query, ex);
        }
        return value;
    }
}
