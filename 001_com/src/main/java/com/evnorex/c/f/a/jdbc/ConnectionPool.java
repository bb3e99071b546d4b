/*
 * Keeps a Vector of pooled JDBC connections, hands them out and takes them back, while a
 * HousekeepingThread calls housekeep every 20 seconds to prune and refill the set. One of init,
 * loadConfigFile, loadStream or loadDefaultConfig must run first. Each one fills the settings
 * fields, then calls validateAndStart, which loads the driver class, closes any old connections
 * and opens initialSize new ones, then starts the reaper. getConnection prefers a free entry,
 * otherwise grows the pool one connection at a time until overflowThreshold is reached, after
 * which it shares a random entry. releaseConnection matches by identity and retires worn-out
 * entries, and housekeep drops idle or closed entries and tops the pool back up to initialSize.
 */
package com.evnorex.c.f.a.jdbc;

import com.evnorex.remote.ConfigProperties;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import org.apache.log4j.Logger;
import unnamed.StringDecryptor;

public final class ConnectionPool implements Housekeeper {
    /**
     * Connection limit reported by the database metadata, read only when the first connection of
     * an empty pool opens; 0 when the driver cannot report it and UNSET before that. It is only
     * used to log when a requested size exceeds it, never to cap the pool.
     */
    int maxConnections = UNSET;
    String driverClass;
    String jdbcUrl;
    int initialSize;
    /**
     * Raw Vector of PooledConnection entries; null before validateAndStart and after shutdown,
     * which is why every method checks it before use.
     */
    Vector connections;
    /**
     * Pool size at which getConnection stops opening new connections and starts sharing existing
     * ones; UNSET (-1) means growth without limit, 0 means always share.
     */
    int overflowThreshold;
    /**
     * Seconds a free entry may stay unused before housekeep removes it; 0 disables idle pruning.
     */
    int maxIdleSeconds;
    /**
     * Number of handouts after which releaseConnection closes an entry instead of freeing it; 0 or
     * less disables this.
     */
    int maxUses;
    /**
     * Settings being read; takeProperty removes each key it consumes, so after readSettings only
     * the extra keys remain, which validateAndStart logs by name and addConnections reads
     * case-insensitively.
     */
    Properties config;
    HousekeepingThread reaper;
    ConfigProperties configSource;
    /**
     * Both flags are shared by all connections and cleared the first time their statement fails,
     * so every later connection skips that statement.
     */
    private boolean primaryValidation = true;
    private boolean secondaryValidation = true;
    
    private static final int UNSET = -1;
    public static int instanceCount = 0;
    private static Logger log = Logger.getLogger(ConnectionPool.class);

    public ConnectionPool() {
    }

    /**
     * readSettings removes the keys it reads from whatever object getProperties returned, then the
     * pool is built and the reaper started; any failure in validateAndStart propagates before the
     * reaper exists.
     */
    public boolean init(ConfigProperties props) throws Exception {
        this.configSource = props;
        config = props.getProperties();
        readSettings();
        validateAndStart();
        reaper = new HousekeepingThread(this, 20);
        reaper.start();
        return true;
    }

    /**
     * size is a target total, not a count to add: with 3 entries, addConnections(5) opens 2. Each
     * connection uses a user and password looked up case-insensitively among the remaining
     * settings. An exception from DriverManager or from the final statement propagates and leaves
     * whatever was already added in place.
     */
    private synchronized void addConnections(int size) throws Exception {
        String user = null;
        String pass = null;
        PooledConnection pcon;
        DatabaseMetaData dmd;

        user = getPropertyIgnoreCase(config, StringDecryptor.decryptXorString(""));
        pass = getPropertyIgnoreCase(config, StringDecryptor.decryptXorString(""));

        while (connections.size() < size) {
            pcon = new PooledConnection();
            pcon.connection = DriverManager.getConnection(jdbcUrl, user, pass);

            // Only the first connection of an empty pool queries the metadata, so maxConnections
            // reflects the state at the time the pool was first filled.
            if (connections.size() == 0) {
                dmd = pcon.connection.getMetaData();
                try {
                    maxConnections = dmd.getMaxConnections();
                } catch (Exception e) {
                    maxConnections = 0;
                    log.info((Object) (StringDecryptor.decryptXorString("") + e.getMessage()));
                }
            }

            if (maxConnections > 0 && size > maxConnections) {
                logInfo(StringDecryptor.decryptXorString("") + maxConnections);
            }
            // For URLs containing a certain substring, each new connection runs the primary
            // statement while it still works, otherwise the secondary one. When either fails, its
            // flag is cleared, this connection is not added and the loop opens another, which then
            // tries the next option.
            if (jdbcUrl.toLowerCase().indexOf(StringDecryptor.decryptXorString("")) != -1) {
                if (primaryValidation) {
                    Statement statement = null;
                    statement = pcon.connection.createStatement();
                    try {
                        statement.executeUpdate(StringDecryptor.decryptXorString(""));
                    } catch (Exception e) {
                        primaryValidation = false;
                        statement.close();
                        System.out.println(StringDecryptor.decryptXorString(""));
                        continue;
                    }
                } else if (secondaryValidation) {
                    Statement statement = null;
                    statement = pcon.connection.createStatement();
                    try {
                        statement.executeUpdate(StringDecryptor.decryptXorString(""));
                    } catch (Exception e) {
                        secondaryValidation = false;
                        statement.close();
                        System.out.println(StringDecryptor.decryptXorString(""));
                        continue;
                    }
                }
                // Runs after whichever optional statement succeeded, or alone once both flags are
                // off; its failure is not caught and ends addConnections.
                Statement statement = null;
                statement = pcon.connection.createStatement();
                statement.executeUpdate(StringDecryptor.decryptXorString(""));
            }
            // New entries start free with a fresh lastUsed, so idle pruning counts from creation
            // time.
            pcon.inUse = false;
            markUsed(pcon);
            connections.addElement(pcon);
        }
    }

    /**
     * Finds the entry by reference identity; a connection not in the pool is ignored. An entry
     * whose useCount has reached maxUses is closed and removed instead of freed: with maxUses
     * 2000, the release following the 2000th handout closes it.
     */
    public synchronized void releaseConnection(Connection con) {
        int pos;
        PooledConnection pcon;
        pos = indexOf(con);
        if (pos != UNSET) {
            pcon = (PooledConnection) connections.elementAt(pos);
            if (maxUses > 0 && pcon.useCount >= maxUses) {
                removeConnection(pos);
            } else {
                markUsed(pcon);
                pcon.inUse = false;
            }
        }
    }

    /**
     * Linear scan returning the first property name equal to key ignoring case; null for null
     * input or no match.
     */
    private String getPropertyIgnoreCase(Properties props, String key) {
        Enumeration names;
        String name;
        String result = null;

        if (props == null || key == null) {
            return null;
        }

        names = props.propertyNames();
        while (names.hasMoreElements()) {
            name = (String) names.nextElement();
            if (name.equalsIgnoreCase(key)) {
                result = props.getProperty(name);
                break;
            }
        }
        return result;
    }

    public void logConnections() {
        log.debug((Object) StringDecryptor.decryptXorString(""));
        PooledConnection pcon;

        if (connections != null) {
            for (int i = 0; i < connections.size(); ++i) {
                pcon = (PooledConnection) connections.elementAt(i);
                log.debug((Object) (i + StringDecryptor.decryptXorString("") + pcon));
            }
        }
    }

    /**
     * Replaces config with a fresh Properties loaded from the stream and reads the settings from
     * it. The stream is closed in the finally block either way. The method either returns true or
     * throws, since every failure propagates.
     */
    private boolean loadProperties(InputStream in) throws Exception {
        boolean worked = false;

        if (in == null) {
            throw new Exception(StringDecryptor.decryptXorString(""));
        }
        try {
            config = new Properties();
            config.load(in);
            readSettings();
            worked = true;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }

        return worked;
    }

    /**
     * Returns null if the pool is not started or is shut down, or when opening a new connection
     * fails. The scan takes the first entry whose isAvailable is true, in vector order.
     */
    public synchronized Connection getConnection() {
        PooledConnection pcon = null;
        Connection realConnection = null;
        int newPosition = UNSET;
        int randomIdx;

        if (connections == null) {
            return null;
        }

        int size = connections.size();

        for (int i = 0; i < size; ++i) {
            PooledConnection other = (PooledConnection) connections.elementAt(i);
            if (other.isAvailable()) {
                pcon = other;
                break;
            }
        }
        if (pcon == null) {
            // no free connection: share a random one once the overflow limit is reached, else grow the pool
            if (overflowThreshold >= 0 && (overflowThreshold <= 0 || size >= overflowThreshold)) {
                randomIdx = (int) (Math.random() * size);
                pcon = (PooledConnection) connections.elementAt(randomIdx);
            } else {
                newPosition = addOneConnection();
                if (newPosition >= 0) {
                    pcon = (PooledConnection) connections.elementAt(newPosition);
                }
            }

        }

        // useCount rises on every handout, including shared ones, which brings the entry closer to
        // maxUses retirement.
        if (pcon != null) {
            {
                pcon.inUse = true;
                ++pcon.useCount;
                markUsed(pcon);
                realConnection = pcon.connection;
            }
        }

        return realConnection;
    }

    private void logInfo(String s) {
        log.info((Object) (StringDecryptor.decryptXorString("") + s));
    }

    /**
     * lastUsed is the timestamp housekeep compares against maxIdleSeconds.
     */
    private void markUsed(PooledConnection pcon) {
        if (pcon != null) {
            pcon.lastUsed = System.currentTimeMillis();
        }
    }


    /**
     * Clearing the reaper flag first stops further housekeep calls once its current sleep ends.
     * closeAllConnections then nulls the vector, after which getConnection returns null and
     * housekeep returns at once. Errors are logged, not thrown.
     */
    public void shutdown() {
        try {
            if (reaper != null) {
                reaper.stopRunning();
                reaper = null;
            }
            closeAllConnections();
        } catch (Exception e) {
            log.error((Object) (StringDecryptor.decryptXorString("") + e.getMessage()));
            e.printStackTrace();
        }

    }

    /**
     * Runs on the reaper thread and is synchronized with getConnection and releaseConnection, so
     * the vector does not change underneath it. It rebuilds the whole pool if a probe fails, drops
     * free idle entries, drops closed entries, then refills up to initialSize.
     */
    @Override
    public synchronized void housekeep(Object param) {
        PooledConnection pcon;
        long now;
        if (connections == null) {
            return;
        }

        if (isBroken()) {
            log.debug((Object) StringDecryptor.decryptXorString(""));
            try {
                validateAndStart();
            } catch (Exception e) {
                log.debug((Object) StringDecryptor.decryptXorString(""));
            }
        }

        now = System.currentTimeMillis();

        // Iterates backwards so removeElementAt does not shift entries not yet visited. With
        // maxIdleSeconds 2000, a free entry unused for more than 2,000,000 ms is removed.
        for (int pos = connections.size() - 1; pos >= 0; --pos) {
            pcon = (PooledConnection) connections.elementAt(pos);
            if (!pcon.inUse && maxIdleSeconds > 0 && pcon.lastUsed + maxIdleSeconds * 1000 < now) {
                removeConnection(pos);
            }
        }

        // An isClosed call that throws is ignored and the entry is kept.
        for (int pos = connections.size() - 1; pos >= 0; --pos) {
            pcon = (PooledConnection) connections.elementAt(pos);
            try {
                if (pcon.connection.isClosed()) {
                    logInfo(StringDecryptor.decryptXorString(""));
                    removeConnection(pos);
                }
            } catch (Exception e) {
            }
        }

        try {
            // A failed refill is only logged; the next housekeep run tries again.
            if (connections != null && connections.size() < initialSize) {
                addConnections(initialSize);
            }
        } catch (Exception e) {
            log.error((Object) (StringDecryptor.decryptXorString("") + e.getMessage()));
            e.printStackTrace();
        }

    }

    /**
     * Close errors are ignored and the reference is nulled; callers remove the entry right after.
     */
    private void closeEntry(PooledConnection pcon) {
        if (pcon != null) {
            if (pcon.connection != null) {
                try {
                    pcon.connection.close();
                } catch (Exception e) {
                }
                pcon.connection = null;
            }
        }
    }

    private void closeAllConnections() {
        PooledConnection pcon;
        if (connections != null) {
            for (int i = 0; i < connections.size(); ++i) {
                pcon = (PooledConnection) connections.elementAt(i);
                closeEntry(pcon);
            }
            connections = null;
        }
    }

    /**
     * Exact-key lookup that deletes the key once read, so calling readSettings twice on the same
     * config finds nothing the second time and falls back to defaults.
     */
    private String takeProperty(Properties props, String key) {
        String result = null;

        if (props != null && key != null) {
            result = props.getProperty(key);
            if (result != null) {
                props.remove(key);
            }
        }

        return result;
    }

    /**
     * Returns UNSET for a missing or unparsable value, so an explicit -1 is treated like a missing
     * setting and gets the default.
     */
    private int getIntProperty(Properties props, String name) {
        int i = UNSET;
        String result = takeProperty(props, name);

        if (result != null) {
            try {
                i = Integer.parseInt(result);
            } catch (Exception e) {
            }
        }
        return i;
    }

    /**
     * A missing file throws from the FileInputStream constructor; otherwise loadProperties closes
     * the stream.
     */
    private boolean loadFile(String fname) throws Exception {
        boolean worked = false;
        FileInputStream fis = null;

        fis = new FileInputStream(fname);
        worked = loadProperties(fis);

        return worked;
    }

    /**
     * Same startup as init but with settings from a file; the file name and the load result are
     * logged.
     */
    public boolean loadConfigFile(String filename) throws Exception {
        boolean loaded;
        log.debug((Object) (StringDecryptor.decryptXorString("") + filename));
        loaded = loadFile(filename);
        log.debug((Object) (StringDecryptor.decryptXorString("") + loaded));
        if (loaded) {
            // have read in settings
            validateAndStart();
            reaper = new HousekeepingThread(this, 20);
            reaper.start();
        }

        return loaded;
    }

    /**
     * Defaults for missing or unparsable values: initialSize 2, overflowThreshold 4,
     * maxIdleSeconds 2000, maxUses 2000. Explicit values are kept as given and checked later by
     * validateAndStart.
     */
    public void readSettings() {
        driverClass = takeProperty(config, StringDecryptor.decryptXorString(""));
        jdbcUrl = takeProperty(config, StringDecryptor.decryptXorString(""));

        initialSize = getIntProperty(config, StringDecryptor.decryptXorString(""));
        if (initialSize == UNSET) {
            logInfo(StringDecryptor.decryptXorString(""));
            initialSize = 2;
        }

        overflowThreshold = getIntProperty(config, StringDecryptor.decryptXorString(""));
        if (overflowThreshold == UNSET) {
            logInfo(StringDecryptor.decryptXorString(""));
            overflowThreshold = 4;
        }

        maxIdleSeconds = getIntProperty(config, StringDecryptor.decryptXorString(""));
        if (maxIdleSeconds == UNSET) {
            logInfo(StringDecryptor.decryptXorString(""));
            maxIdleSeconds = 2000;
        }

        maxUses = getIntProperty(config, StringDecryptor.decryptXorString(""));
        if (maxUses == UNSET) {
            logInfo(StringDecryptor.decryptXorString(""));
            maxUses = 2000;
        }
    }

    /**
     * Out-of-range positions are ignored; after removal, later entries shift down by one.
     */
    private synchronized void removeConnection(int pos) {
        PooledConnection pcon;

        if (connections != null && pos < connections.size()) {
            pcon = (PooledConnection) connections.elementAt(pos);
            closeEntry(pcon);
            connections.removeElementAt(pos);
        }
    }

    /**
     * Asks addConnections for one more than the current size and returns the new entry's index,
     * the old size, only if the total grew by exactly one. For example, 4 entries lead to
     * addConnections(5) and a result of 4. Errors are logged and give UNSET.
     */
    private int addOneConnection() {
        int result = UNSET;

        try {
            int nc = connections.size() + 1;
            addConnections(nc);
            if (nc == connections.size()) {
                result = nc - 1;
            }
        } catch (Exception e) {
            log.error((Object) (StringDecryptor.decryptXorString("") + e.getMessage()));
            e.printStackTrace();
        }

        return result;
    }

   /**
    * Used at startup and by housekeep to rebuild the pool. initialSize must be at least 1 or an
    * exception is thrown. An overflowThreshold below initialSize becomes UNSET, meaning unlimited
    * growth: initialSize 5 and threshold 4 give UNSET. A negative maxIdleSeconds becomes 30, while
    * 0 stays 0.
    */
   private void validateAndStart() throws Exception {
        Enumeration e;
        Driver d;
        String key;

        if (driverClass == null) {
            throw new Exception(StringDecryptor.decryptXorString(""));
        }
        if (jdbcUrl == null) {
            throw new Exception(StringDecryptor.decryptXorString(""));
        }
        if (initialSize < 0) {
            throw new Exception(StringDecryptor.decryptXorString(""));
        } else if (initialSize == 0) {
            throw new Exception(StringDecryptor.decryptXorString(""));
        }
        if (overflowThreshold < initialSize) {
            logInfo(StringDecryptor.decryptXorString(""));
            overflowThreshold = UNSET;
        }
        if (maxIdleSeconds < 0) {
            maxIdleSeconds = 30;
        }

        logInfo(StringDecryptor.decryptXorString("") + driverClass);
        logInfo(StringDecryptor.decryptXorString("") + jdbcUrl);
        logInfo(StringDecryptor.decryptXorString("") + initialSize);
        logInfo(StringDecryptor.decryptXorString("") + overflowThreshold);
        logInfo(StringDecryptor.decryptXorString("") + maxUses);
        logInfo(StringDecryptor.decryptXorString("") + maxIdleSeconds + StringDecryptor.decryptXorString(""));

        e = config.keys();
        while (e.hasMoreElements()) {
            key = (String) e.nextElement();
            // remaining settings include the database credentials, so values stay out of the log
            logInfo(StringDecryptor.decryptXorString("") + key + StringDecryptor.decryptXorString("") + "****");
        }

        logInfo(StringDecryptor.decryptXorString("") + driverClass);
        // Instantiating the class runs its static initialiser, which for JDBC drivers normally
        // registers them with DriverManager so that getConnection in addConnections can find them.
        d = (Driver) Class.forName(driverClass).newInstance();

        // Old connections are closed before a new vector replaces them, so the rebuilt pool starts
        // empty and addConnections re-reads maxConnections.
        closeAllConnections();
        connections = new Vector<PooledConnection>();
        addConnections(initialSize);
    }

    /**
     * Probes the database by preparing a statement on a connection obtained through getConnection,
     * so that entry is marked in use and its useCount rises. It returns true only on SQLException.
     */
    public boolean isBroken() {
        Connection con = getConnection();
        try {
            con.prepareStatement(StringDecryptor.decryptXorString(""));
        } catch (SQLException e) {
            log.debug((Object) StringDecryptor.decryptXorString(""));
            return true;
        }
        return false;
    }

    /**
     * Resolves a fixed relative file name against the working directory and logs both its absolute
     * and its given form before loading it.
     */
    public boolean loadDefaultConfig() throws Exception {
        File f = new File(StringDecryptor.decryptXorString(""));
        log.info((Object) f.getAbsolutePath());
        log.info((Object) f.getPath());

        return loadConfigFile(f.getAbsolutePath());
    }

    /**
     * Same as loadConfigFile but reads the caller's stream, which loadProperties closes.
     */
    public boolean loadStream(InputStream stream) throws Exception {
        log.debug((Object) StringDecryptor.decryptXorString(""));
        boolean result = loadProperties(stream);
        if (result) {
            // have read in settings
            validateAndStart();
            reaper = new HousekeepingThread(this, 20);
            reaper.start();
        }

        return result;
    }

    /**
     * Compares by reference, not equals; returns UNSET for null, for a pool that is not started,
     * or for a connection that is not found.
     */
    private int indexOf(Connection con) {
        int result = UNSET;
        PooledConnection pcon;
        if (con != null && connections != null) {
            for (int pos = 0; pos < connections.size(); ++pos) {
                pcon = (PooledConnection) connections.elementAt(pos);
                if (pcon.connection == con) {
                    result = pos;
                    break;
                }
            }
        }
        return result;
    }
}
