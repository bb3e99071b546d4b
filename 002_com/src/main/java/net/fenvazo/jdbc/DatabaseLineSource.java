/*
 * Serves line lookups from a database over JDBC, each returning an unexecuted QueryStatement with
 * its parameters already bound. Each public open method picks a query string and hands it to
 * prepareKey, executeString, executeLong or executeInt. Those helpers bind the format key as
 * parameter 1 and, except prepareKey, a second value as parameter 2. If binding fails they close
 * the statement and its connection and wrap the SQLException. openRandomLine caches a per-format
 * numeric range and picks a random value inside it. execute acts as a Task factory that builds a
 * configured instance from a command map. Callers must execute and close what they get back.
 */
package net.fenvazo.jdbc;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.i18n.MessageException;
import net.support.misc.command.Command2;
import net.support.misc.command.Task;
import net.a.a.tree.Format;
import unnamed.StringDecryptor;

/**
 * Line access backed by a JDBC database.
 */
public final class DatabaseLineSource implements LineQuery, Task {
    /**
     * These query texts are resolved once, when the class loads.
     */
    public static final String SQL_LINES = StringDecryptor.decrypt("");

    private static final String SQL_RANDOM_PREFIX = StringDecryptor.decrypt("");
    private static final String SQL_FIRST_LINE = StringDecryptor.decrypt("");
    private static final String SQL_MIN_MAX = StringDecryptor.decrypt("");
    
    private static final String SQL_SELECT_ALL = StringDecryptor.decrypt("");
    private static final String SQL_COUNT = StringDecryptor.decrypt("");
    private static final String SQL_FIRST = StringDecryptor.decrypt("");
    private static final String SQL_LAST = StringDecryptor.decrypt("");
    private static final String SQL_BY_KEY = StringDecryptor.decrypt("");
    public static final String SQL_BY_OFFSET = StringDecryptor.decrypt("");
    public static final String SQL_BY_LINE_PREFIX = StringDecryptor.decrypt("");
    private static final String SQL_BY_ID = StringDecryptor.decrypt("");
    private static final String SQL_AT_OFFSET = StringDecryptor.decrypt("");
    private static final String SQL_BY_NAME = StringDecryptor.decrypt("");
    private static final String SQL_BY_SUFFIX = StringDecryptor.decrypt("");

    public static final String SQL_NEXT = StringDecryptor.decrypt("");
    /**
     * The no-argument constructor leaves this null; execute does not read it.
     */
    private ConnectionFactory factory;

    /**
     * Binds the key and an int as parameters 1 and 2. The statement is returned unexecuted and
     * owns a newly opened connection.
     */
    private QueryStatement executeInt (Format f, int index, String ql) throws MessageException {
        QueryStatement stmt = null;
        try {
            stmt = factory.prepare(ql);
            stmt.getStatement().setString(1, f.getKey());
            stmt.getStatement().setInt(2, index);
            return stmt;
        } catch (SQLException e) {
            if (stmt != null) stmt.close();
            throw new MessageException(StringDecryptor.decrypt(""), e);
        }
    };

    public QueryStatement openFirst (Format f) throws MessageException {
        return prepareKey(f, StringDecryptor.decrypt(""));
    };

    public QueryStatement openLast(Format f) throws MessageException {
        return prepareKey(f, StringDecryptor.decrypt(""));
    };

    public QueryStatement openRandom(Format f) throws MessageException {
        return prepareKey(f, StringDecryptor.decrypt(""));
    };

    public QueryStatement openAtLine (Format f, long line) throws MessageException {
        return executeLong (f, line, StringDecryptor.decrypt(""));
    };

    public QueryStatement openContaining(Format f, String key) throws MessageException {
        return executeString (f, key, StringDecryptor.decrypt(""));
    };

    public QueryStatement openAtOffset (Format f, long offset) throws MessageException {
        return executeLong (f, offset, StringDecryptor.decrypt(""));
    };

    public QueryStatement openMatching (Format f, String key) throws MessageException {
        // The key is placed between two fixed strings before it is bound as parameter 2.
        return executeString (f, StringDecryptor.decrypt("") + key + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    };

    public DatabaseLineSource (ConnectionFactory factory) {
        this.factory = factory;
    };

    public DatabaseLineSource () {
    };

    /**
     * Seeded from the current time in milliseconds and shared by every instance.
     */
    private static final Random random = new Random (new java.util.Date().getTime());
    /**
     * Keyed by Format, so lookups depend on Format's equals and hashCode. Entries are never
     * removed, and the plain HashMap has no synchronization.
     */
    private Map minMaxCache = new HashMap();

    public QueryStatement openRandomLine(Format f) throws MessageException {
        // Only the first call for a format runs the range query; later calls reuse the cached
        // bounds.
        MinMax minMax = (MinMax) minMaxCache.get(f);
        if (minMax == null) {
            QueryStatement s = prepareKey (f, StringDecryptor.decrypt(""));
            try {
                s.executeQuery();
                s.getResultSet().next();
                // Columns 1 and 2 of the first row are taken as min and max.
                minMax = new MinMax (s.getResultSet().getInt(1), s.getResultSet().getInt(2));
                minMaxCache.put(f, minMax);
            } catch (SQLException e) {
                throw new MessageException (StringDecryptor.decrypt(""), e);
            } finally {
                // s is never null here, because prepareKey either returns a statement or throws.
                if (s != null) {
                    s.close();
                };
            };
        };
        // For min 10 and max 15, nextInt(5) gives 0 to 4, so index falls in 10 to 14 and max
        // itself is never chosen. When max equals min, nextInt(0) throws IllegalArgumentException.
        int index = minMax.getMin() + random.nextInt(minMax.getMax()-minMax.getMin());
        return executeInt (f, index, StringDecryptor.decrypt(""));
    };

    /**
     * Same pattern as executeInt, but binds a long as parameter 2.
     */
    private QueryStatement executeLong (Format f, long line, String ql) throws MessageException {
        QueryStatement stmt = null;
        try {
            stmt = factory.prepare(ql);
            stmt.getStatement().setString(1, f.getKey());
            stmt.getStatement().setLong(2, line);
            return stmt;
        } catch (SQLException e) {
            if (stmt != null) stmt.close();
            throw new MessageException(StringDecryptor.decrypt(""), e);
        }
    };

    /**
     * Immutable pair of bounds stored per format in minMaxCache.
     */
    private final class MinMax {
        private int min;
        private int max;
        
        public MinMax (int min, int max) {
            this.min = min;
            this.max = max;
        };
        
        public int getMax() {
            return max;
        };
        
        public int getMin() {
            return min;
        };
    };

    /**
     * Binds only the format key, for queries with a single parameter.
     */
    private QueryStatement prepareKey (Format f, String query) throws MessageException {
        QueryStatement stmt = null;
        try {
            stmt = factory.prepare(query);
            stmt.getStatement().setString(1, f.getKey());
        } catch (SQLException e) {
            if (stmt != null) stmt.close();
            throw new MessageException (StringDecryptor.decrypt(""), e);
        };
        return stmt;
    };

    public QueryStatement openByKey(Format f, String key) throws MessageException {
        return executeString(f, key, StringDecryptor.decrypt(""));
    };

    public QueryStatement openNearLine (Format f, long location) throws MessageException {
        return executeLong (f, location, StringDecryptor.decrypt(""));
    };

    public QueryStatement openAtPosition (Format f, long position) throws MessageException {
        return executeLong (f, position, StringDecryptor.decrypt(""));
    };

    /**
     * Binds the format key and a string key as parameters 1 and 2, and closes the statement on
     * failure.
     */
    private QueryStatement executeString (Format f, String key, String query) throws MessageException {
        QueryStatement stmt = null;
        try {
            stmt = factory.prepare(query);
            stmt.getStatement().setString(1, f.getKey());
            stmt.getStatement().setString(2, key);
            return stmt;
        } catch (SQLException e) {
            if (stmt != null) stmt.close();
            throw new MessageException (StringDecryptor.decrypt(""), e);
        }
    };

    /**
     * Each map value is a Command2 whose getClassName supplies the setting. The driver and URL
     * entries must be present. A missing user or password becomes null, which makes connect use
     * the URL-only path or the fixed password.
     */
    public Object execute(Map paramMap) throws MessageException {
        String driver = ((Command2)paramMap.get(StringDecryptor.decrypt(""))).getClassName();
        String url = ((Command2)paramMap.get(StringDecryptor.decrypt(""))).getClassName();
        String usr = paramMap.containsKey(StringDecryptor.decrypt("")) ? ((Command2)paramMap.get(StringDecryptor.decrypt(""))).getClassName() : null;
        String pwd = paramMap.containsKey(StringDecryptor.decrypt("")) ? ((Command2)paramMap.get(StringDecryptor.decrypt(""))).getClassName() : null;
        return new DatabaseLineSource(new ConnectionFactory(driver, url, usr, pwd));
    };
}
