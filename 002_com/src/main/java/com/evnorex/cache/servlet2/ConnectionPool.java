/*
 * Keeps a fixed-size set of JDBC connections for one database, configured from properties read
 * from a file, a stream or a PropertyTable. Each init method loads the settings and calls
 * startPool, which loads the driver and opens poolSize connections, and then starts a
 * PeriodicWorker with this pool as its PoolJob. getConnection and releaseConnection hand
 * connections out and take them back by flagging ConnectionHolder2 entries. maintain retires idle
 * or closed entries, restarts the pool when a test statement fails, and refills it to poolSize.
 * The connections Vector is shared by all of these, and getConnection, releaseConnection and
 * maintain are synchronized on the pool.
 */
package com.evnorex.cache.servlet2;

import com.evnorex.data.stream.PropertyTable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import unnamed.StringDecryptor;

/**
 * Connection pool.  Provides a maximum limit to number of connections to a database,
 * and also attempts to keep those up.
 */
public final class ConnectionPool implements PoolJob {

    private static org.apache.log4j.Logger LOG =
        org.apache.log4j.Logger.getLogger(
            ConnectionPool.class);


    /**
     * Timer that refreshes the pool.
     */
    PeriodicWorker reaper;

    /**
     * Configuraton information.
     */
    PropertyTable config;

    /**
     * Set of connections.
     */
    Vector connections;

    /**
     * Maximum number of connections allowed by the database.
     */
    int maxConnections = -1;

    public static int instanceCount = 0;

    /**
     * Defaults to 2000.
     * 0 means no upper bound.
     */
    int maxUses;

    /**
     * All connection properties.
     */
    Properties properties;

    /**
     * Class that implements the JDBC driver.
     */
    String driverClass;

    /**
     * Starts true and fillPool only ever clears it, after its fallback statement fails once; while
     * pingFirst is still true this flag is not consulted.
     */
    private boolean usePingFallback = true;

    /**
     * What to do when no connection is free.
     * -1 means always open another one.
     * A positive value opens another one only while fewer than this many are open.
     * 0 means share one that is in use.
     */
    int minSpare;

    /**
     * Cleared by fillPool the first time its statement fails; after that, new connections go
     * straight to the fallback step or to the last statement alone.
     */
    private boolean pingFirst = true;

    /**
     * The number of physical connections to open.
     */
    int poolSize;

    /**
     * Marks a missing setting or index.
     */
    private static final int NONE = -1;

    /**
     * Seconds a connection that is not handed out may stay unused before
     * it is closed.
     */
    int idleTimeout;

    /**
     * The JDBC url to connect to.
     */
    String url;

    /**
     * The holder is found by identity, so a connection this pool does not hold is ignored.
     */
    public synchronized void releaseConnection(Connection connection) {
        int index = findIndex(connection);
        if (index != NONE) {
            ConnectionHolder2 holder =
                (
                ConnectionHolder2) connections
                    .elementAt(
                    index);
            // With maxUses 2000, a holder whose useCount reached 2000 through getConnection is
            // closed and dropped here, and maintain later refills the pool toward poolSize.
            if (maxUses > 0 && holder.useCount >= maxUses) {
                removeAt(index);
            } else {
                markUsed(holder);
                // released false marks the holder as free again, and the idle timeout in maintain
                // checks this flag.
                holder.released = false;
            }
        }
    }

    /**
     * readFile opens the file, and loadProperties closes it and either returns true or throws, so
     * a missing or unreadable file surfaces as an exception rather than as false.
     */
    public boolean initFromPath(String filePath) throws Exception {
        LOG
            .debug(
            StringDecryptor
                .decrypt("")
                + filePath);
        boolean initialized = readFile(filePath);
        LOG
            .debug(
            StringDecryptor
                .decrypt("")
                + initialized);
        if (initialized) {
            startPool();
            // The worker receives this pool as its PoolJob, whose maintain method does the upkeep,
            // and 20 as its interval.
            reaper = new PeriodicWorker(this, 20);
            reaper.start();
        }
        return initialized;
    }

    /**
     * Remove closed connections, try to keep it full.
     * @param data - ignored for this implementation.
     */
    @Override
    public synchronized void maintain(Object data) {
        // closeAll sets connections to null, so a pass that runs before any init or after shutdown
        // returns here.
        if (connections == null) {
            // not initailized
            return;
        }

        // isStale checks out a connection and prepares a test statement on it; if that throws
        // SQLException, startPool closes every connection and opens poolSize fresh ones, and a
        // restart failure is only logged so the cleanup below still runs.
        if (isStale()) {
            LOG.debug(StringDecryptor.decrypt(""));
            try {
                startPool();
            }
            catch (Exception ex) {
                LOG.debug(StringDecryptor.decrypt(""));
            }
        }

        // One timestamp serves the whole pass, so every holder is measured against the same
        // moment.
        long nowMillis = System.currentTimeMillis();

        // close timed out connections
        for (
            int i = connections.size() - 1, lastIndex = i;
                i >= 0;
                lastIndex = --i) {
            ConnectionHolder2 aHolder =
                (
                ConnectionHolder2) connections
                    .elementAt(
                    lastIndex);
            // Walking from the last index down means removeAt only shifts entries already visited.
            // Only holders that are not handed out expire: with idleTimeout 2000, one last used at
            // time t is removed once t + 2,000,000 ms is earlier than now; an idleTimeout of 0
            // turns this step off.
            if (!aHolder.released
                && (idleTimeout > 0
                    && aHolder.lastUsed + (idleTimeout * 1000) < nowMillis)) {
                removeAt(lastIndex);
            }
        }

        // drop connections that have been closed
        for (
            int i = connections.size() - 1, lastIndex = i;
                i >= 0;
                lastIndex = --i) {
            ConnectionHolder2 aHolder =
                (
                ConnectionHolder2) connections
                    .elementAt(
                    lastIndex);
            try {
                // Holders whose connection reports closed are dropped, again walking backwards; an
                // exception from isClosed leaves that holder in place.
                if (aHolder.connection.isClosed()) {
                    logMessage(
                        StringDecryptor
                            .decrypt(""));
                    removeAt(lastIndex);
                }
            } catch (Exception ex) {
                // ignore
            }
        }

        try {
            // Refills after the removals above. fillPool opens connections one at a time until the
            // Vector reaches poolSize, and an exception stops the refill and is logged, leaving
            // the pool short until a later pass.
            if (connections != null && connections.size() < poolSize) {
                fillPool(poolSize);
            }
        } catch (Exception e) {
            LOG.error(
                StringDecryptor
                    .decrypt(
                    "")
                    + e.getMessage());
            e.printStackTrace();
        }

    }//maintain ENDS

    /**
     * Asks the worker to stop before closing. closeAll then closes every connection and nulls the
     * Vector, after which getConnection returns null until an init method starts the pool again.
     */
    public void shutdown() {
        try {
            if (reaper != null) {
                reaper.requestStop();
                reaper = null;
            }
            closeAll();
        } catch (Exception ex) {
            LOG.error(
                StringDecryptor
                    .decrypt(
                    "")
                    + ex.getMessage());
            ex.printStackTrace();
        }

    }

    private void logMessage(String s) {
        LOG.info(StringDecryptor.decrypt("")+s);
    }//logMessage ENDS

    private void markUsed(ConnectionHolder2 holder) {
        if (holder != null) {
            holder.lastUsed = System.currentTimeMillis();
        }
    }//markUsed ENDS

    /**
     * Looks up a property whose key matches ignoring case.
     */
    private String getPropertyIgnoreCase(Properties aProp, String key) {
        // Scans every key because Properties lookups are case-sensitive. When keys differ only in
        // case, the first one in the table's enumeration order wins; null comes back when nothing
        // matches or when either argument is null.
        if (aProp != null && key != null) {
            String result = null;
            Enumeration eProps = aProp.propertyNames();
            while (eProps.hasMoreElements()) {
                String fromEnum = (String) eProps.nextElement();
                if (fromEnum.equalsIgnoreCase(key)) {
                    result = aProp.getProperty(fromEnum);
                    break;
                }
            }
            return result;
        } else {
            return null;
        }
    }//getPropertyIgnoreCase ENDS

    /**
     * removeProperty takes each setting out of properties, so afterwards only the other entries
     * remain; startPool logs those entries and fillPool searches them for the user name and
     * password. A missing or unparseable integer comes back as NONE and is replaced by a default:
     * poolSize 2, minSpare 4, idleTimeout 2000 and maxUses 2000. An explicit -1 in the settings is
     * treated the same as a missing value.
     */
    public void loadSettings() {
        this.driverClass = removeProperty(properties, StringDecryptor.decrypt(""));
        this.url = removeProperty(properties, StringDecryptor.decrypt(""));

        this.poolSize = getIntProperty(properties, StringDecryptor.decrypt(""));
        if (this.poolSize == NONE) {
            logMessage(
                StringDecryptor
                    .decrypt(
                    ""));
            poolSize = 2;
        }
        minSpare = getIntProperty(properties, StringDecryptor.decrypt(""));
        if (minSpare == NONE) {
            logMessage(StringDecryptor.decrypt(""));
            minSpare = 4;
        }
        idleTimeout = getIntProperty(properties, StringDecryptor.decrypt(""));
        if (idleTimeout == NONE) {
            logMessage(
                StringDecryptor
                    .decrypt(""));
            this.idleTimeout = 2000;
        }
        this.maxUses = getIntProperty(properties, StringDecryptor.decrypt(""));
        if (maxUses == NONE) {
            logMessage(
                StringDecryptor
                    .decrypt(""));
            maxUses = 2000;
        }

    }//loadSettings ENDS

    /**
     * Grows the pool by exactly one. With 3 holders, fillPool is asked for 4, and since addElement
     * appends, the new holder sits at index 3, which is what this returns. Any failure inside
     * fillPool is logged and gives -1.
     */
    private int addConnection() {
        int answer = -1;
        try {
            // find the size they're asking for.
            int desiredSize = connections.size() + 1;

            fillPool(desiredSize);

            if (desiredSize == connections.size()) {
                answer = desiredSize - 1;
            }
        } catch (Exception ex) {
            LOG.error(
                StringDecryptor
                    .decrypt(
                    "")
                    + ex.getMessage());
            ex.printStackTrace();
        }
        return answer;
    }//addConnection ENDS

    /**
     * Otherwise the first holder whose isUsable reports true is taken. If none is usable, minSpare
     * decides between opening another connection and sharing one that is already handed out.
     */
    public synchronized Connection getConnection() {

        // couldn't open it, or it wasn't there.
        if (connections == null) {
            return null;
        }
        ConnectionHolder2 hold = null;
        Connection aCon = null;

        // Is there a free connection?
        int size = connections.size();
        for (int i = 0; i < size; i++) {
            ConnectionHolder2 aHolder =
                (
                ConnectionHolder2) connections
                    .elementAt(
                    i);
            if (aHolder.isUsable()) {
                hold = aHolder;
                break;
            }
        }

        if (hold == null) {
            // A minSpare below zero, including the NONE set by startPool, always adds a
            // connection. A positive minSpare adds one only while size is under it, so with
            // minSpare 4 and 4 holders a random one of the 4 is shared. If addConnection fails,
            // hold stays null and null is returned.
            if (minSpare < 0 || minSpare > 0 && size < minSpare) {

                // below the limit, so open another one.
                int newIndex = addConnection();
                if (newIndex >= 0) {
                    hold =
                        (
                        ConnectionHolder2) connections
                            .elementAt(
                            newIndex);
                }
            } else {
                // pick one at random.
                int selected = (int)(Math.random() * size);
                hold =
                    (
                    ConnectionHolder2) connections
                        .elementAt(
                        selected);
            }
        }

        // Checking out sets released to true, which keeps the idle timeout in maintain from
        // closing the connection. It also counts the use toward maxUses, which releaseConnection
        // enforces.
        if (hold != null) {
            hold.released = true;
            hold.useCount++;
            markUsed(hold);
            aCon = hold.connection;
        }
        return aCon;

    }

    /**
     * closeConnection swallows close errors. getConnection and maintain test the nulled Vector to
     * see that the pool is down.
     */
    private void closeAll() {
        if (connections != null) {
            for (int i = 0; i < connections.size(); i++) {
                closeConnection(
                    (
                    ConnectionHolder2) connections
                        .elementAt(
                        i));
            }
            connections = null;
        }

    }//closeAll ENDS

    /**
     * A missing file throws from the FileInputStream constructor; loadProperties closes the stream
     * on every path.
     */
    private boolean readFile(String filePath) throws Exception {
        boolean result = false;

        InputStream inp =
            new FileInputStream(filePath);

        result = loadProperties(inp);

        return result;
    }

    /**
     * @param props PropertyTable - the properties to use
     * @return boolean - result of trying to initialize
     * @throws Exception - several ways to explode
     */
    public boolean initFromConfig(PropertyTable props) throws Exception {
        // Unlike the file and stream paths, the settings come from the given table, and any
        // exception from startPool propagates, so this returns only true.
        this.config = props;
        this.properties = props.getProperties();
        loadSettings();
        startPool();
        reaper = new PeriodicWorker(this, 20);
        reaper.start();
        return true;
    }//initFromConfig ENDS

    /**
     * Matches by reference with ==, so only the exact Connection object that was handed out is
     * found. Returns NONE for a null connection, an unknown one, or a pool that has not been
     * started.
     */
    private int findIndex(Connection aCon) {
        int answer = NONE;

        if (aCon != null && connections != null) {
            for (int i = 0; i < connections.size(); i++) {
                ConnectionHolder2 aHolder =
                    (
                    ConnectionHolder2) connections
                        .elementAt(
                        i);
                if (aHolder.connection == aCon) {
                    answer = i;
                    break;
                }
            }
        }

        return answer;
    }

    /**
     * Opens connections one by one until the Vector holds desiredSize holders. A DriverManager
     * failure propagates and keeps the holders already added. The credentials come from the
     * leftover properties, looked up by case-insensitive key.
     */
    private synchronized void fillPool(int desiredSize) throws Exception {
        ConnectionHolder2 hold;
        java.sql.Connection aCon;
        boolean success = true;
        String userName = null;
        String password = null;

        userName = getPropertyIgnoreCase(properties, StringDecryptor.decrypt(""));
        password = getPropertyIgnoreCase(properties, StringDecryptor.decrypt(""));

        while (connections.size() < desiredSize) {
            hold = new ConnectionHolder2();
            aCon = DriverManager.getConnection(url, userName, password);
            hold.connection = aCon;
            // The database limit is read only when the first connection is opened; a failure
            // records 0, which turns off the over-limit message below.
            if (connections.size() == 0) {
                DatabaseMetaData dbmd = aCon.getMetaData();
                // number of connections?
                try {
                    this.maxConnections = dbmd.getMaxConnections();
                } catch (Exception ex) {
                    this.maxConnections = 0;
                    LOG.info(
                        StringDecryptor
                            .decrypt(
                            "")
                            + ex.getMessage());
                }

            }
            // Exceeding the reported limit is only logged, and the loop goes on opening
            // connections.
            if (maxConnections > 0 && desiredSize > maxConnections) {
                logMessage(
                    StringDecryptor
                        .decrypt(
                        "")
                        + maxConnections);
            }
            // for matching urls, run statements on the new connection;
            // a failed attempt skips this connection and tries again
            if (this.url.toLowerCase().indexOf(
                StringDecryptor.decrypt("")) != -1) {
                // When pingFirst's statement fails, the flag is cleared and the next attempt uses
                // the fallback statement. When that fails too, later attempts go to the last
                // statement alone. Because both flags stay cleared, these steps are skipped for
                // the rest of the pool's life. An exception from the last statement propagates out
                // of fillPool.
                java.sql.Statement stmnt = null;
                if (pingFirst) {
                    stmnt = aCon.createStatement();
                    try {
                        stmnt
                            .executeUpdate(
                            StringDecryptor
                                .decrypt(
                                ""));
                    } catch (Exception e) {
                        pingFirst = false;
                        stmnt.close();
                        System.out.println(
                            StringDecryptor
                                .decrypt(
                                ""));
                        continue;
                    }
                } else if (this.usePingFallback) {
                    stmnt = aCon.createStatement();
                    try {
                        stmnt
                            .executeUpdate(
                            StringDecryptor
                                .decrypt(
                                ""));
                    } catch (Exception e) {
                        usePingFallback = false;
                        stmnt.close();
                        System.out.println(
                            StringDecryptor
                                .decrypt(
                                ""));
                        continue;
                    }
                }
                stmnt = aCon.createStatement();
                stmnt
                    .executeUpdate(
                    StringDecryptor
                        .decrypt(
                        ""));
            }
            // A new holder starts free with its idle clock set to now, so the next maintain pass
            // does not expire it at once.
            hold.released = false;
            markUsed(hold);
            connections.addElement(hold);
        }//while ENDS

    }//fillPool ENDS

    /**
     * Logs both the absolute and the given form of the path; a relative name resolves against the
     * JVM's working directory.
     */
    public boolean initFromDefaultFile() throws Exception {
        File aFile =
            new File(
                StringDecryptor.decrypt(
                ""));
        LOG
            .info(
            aFile
                .getAbsolutePath());
        LOG
            .info(
            aFile
                .getPath());
        return initFromPath(aFile.getAbsolutePath());

    }//initFromDefaultFile ENDS

    /**
     * The key is removed even when its value does not parse, and an unparseable value gives NONE
     * just as a missing one does. For example, "ten" yields -1, and loadSettings then applies its
     * default.
     */
    private int getIntProperty(Properties prop, String key) {
        int answer = NONE;
        String propVal = null;
        if ((propVal = removeProperty(prop, key)) != null) {
            try {
                answer = Integer
                    .parseInt(propVal);
            } catch (Exception ex) {
                // could not parse it....No_Op
            }
        }
        return answer;
    }//getIntProperty ENDS

    /**
     * Either returns true or throws. A null stream throws at once, and a load or settings error
     * propagates after the finally block has closed the stream, which the caller therefore cannot
     * reuse.
     */
    private boolean loadProperties(InputStream inp) throws Exception {
        boolean answer = false;

        if (inp == null) {
            throw new Exception(
                StringDecryptor
                    .decrypt(
                    ""));
        }
        try {
            this.properties = new Properties();
            properties.load(inp);
            loadSettings();
            answer = true;
        } finally {
            if (inp != null) {
                try {
                    inp.close();
                } catch (Exception e) {
                }
            }
        }

        return answer;
    }

    /**
     * Checks the settings, logs them, loads the driver and then replaces every connection. A
     * missing driver class or url, or a poolSize of zero or below, throws before any connection is
     * touched.
     */
    private void startPool() throws Exception {
        if (this.driverClass == null) {
            throw new Exception(
                StringDecryptor
                    .decrypt(""));
        }
        if (this.url == null) {
            throw new Exception(
                StringDecryptor
                    .decrypt(""));
        }

        if (this.poolSize < 0) {
            throw new Exception(
                StringDecryptor
                    .decrypt(""));
        }
        if (this.poolSize == 0) {
            throw new Exception(
                StringDecryptor
                    .decrypt(""));
        }
        // A minSpare below poolSize becomes NONE, which makes getConnection always open another
        // connection when none is free; for example, with poolSize 5 the default of 4 is replaced.
        if (this.minSpare < this.poolSize) {
            logMessage(
                StringDecryptor
                    .decrypt(""));
            minSpare = NONE;
        }
        // A missing value was already set to 2000 by loadSettings, so only explicit settings below
        // -1 are turned into 30 here.
        if (this.idleTimeout < 0) {
            idleTimeout = 30;
        }

        logMessage(
            StringDecryptor
                .decrypt(
                "")
                + this.driverClass);
        logMessage(StringDecryptor.decrypt("") + this.url);
        logMessage(StringDecryptor.decrypt("") + this.poolSize);
        logMessage(StringDecryptor.decrypt("") + this.minSpare);
        logMessage(StringDecryptor.decrypt("") + this.maxUses);
        logMessage(
            StringDecryptor
                .decrypt(
                "")
                + this.idleTimeout
                + StringDecryptor.decrypt(""));
        String keyName;
        String keyValue;
        // Lists the properties left after loadSettings removed its keys, masking any whose name
        // contains password in any case.
        for (Enumeration keys = properties.keys(); keys.hasMoreElements();
            ) {
            keyName = (String) keys.nextElement();
            keyValue = properties.getProperty(keyName);
            // keep passwords out of the log
            if (keyName.toLowerCase().indexOf("password") != -1) {
                keyValue = "****";
            }
            logMessage(StringDecryptor.decrypt("") + keyName + StringDecryptor.decrypt("") + keyValue);
        }

        logMessage(
            StringDecryptor
                .decrypt(
                "")
                + driverClass);

        // Instantiating the driver class runs its static initialisation, which is the usual way
        // JDBC drivers register with the DriverManager that fillPool calls.
        Driver aDriver =
            (
            Driver) Class
                .forName(this.driverClass)
                .newInstance();
        // Closing first lets maintain use startPool as a restart; the new Vector is then filled to
        // poolSize.
        closeAll();
        connections = new Vector();
        fillPool(poolSize);

    }//startPool ENDS

    /**
     * Logs each holder with its index; when the pool is not started, only the header line is
     * logged.
     */
    public void logConnections() {

        LOG
            .debug(
            StringDecryptor
                .decrypt(""));
        if (connections != null) {
            for (int i = 0; i < connections.size(); i++) {
                ConnectionHolder2 aHolder =
                    (
                    ConnectionHolder2) connections
                        .elementAt(
                        i);
                LOG
                    .debug(i + StringDecryptor.decrypt("") + aHolder);
            }
        }

    }//logConnections ENDS

    /**
     * loadProperties closes the caller's stream. The pool starts only after the properties load,
     * and failures throw.
     */
    public boolean initFromStream(InputStream stream) throws Exception {
        LOG
            .debug(
            StringDecryptor
                .decrypt(""));
        boolean initialized = loadProperties(stream);
        if (initialized) {
            startPool();
            reaper = new PeriodicWorker(this, 20);
            reaper.start();
        }
        return initialized;
    }

    /**
     * Closes the holder's connection before removing the holder; indexes at or past the end are
     * ignored.
     */
    private synchronized void removeAt(int index) {
        ConnectionHolder2 holdToGo;

        if (connections != null && index < connections.size()) {
            holdToGo =
                (
                ConnectionHolder2) connections
                    .elementAt(
                    index);
            closeConnection(holdToGo);
            connections.removeElementAt(index);
        }

    }//removeAt ENDS

    /**
     * Try making a prepared statement, and see if it lives.
     * @return true if this pool is not working.
     */
    public boolean isStale() {
        // Checks out a connection through getConnection, which flags it as handed out and counts a
        // use. Only an SQLException from preparing the test statement counts as stale.
        Connection con = getConnection();
        try {
            con.prepareStatement(
                StringDecryptor
                    .decrypt(""));
        } catch (SQLException ex) {

            LOG.debug(StringDecryptor.decrypt(""));
            return true;
        }
        return false;
    }

    /**
     * Pulls a property out.  If it was found, then it removes
     * the old property from the properites.
     * @param prop - the properties to find the key in.
     * @param key - the property to find.
     * @return null if not found, else the value.
     */
    private String removeProperty(Properties prop, String key) {
        // Because the key is removed, a second lookup of the same setting returns null.
        String value = null;
        if (prop != null && key != null) {
            value = prop.getProperty(key);
            if (value != null) {
                prop.remove(key);
            }
        }
        return value;
    }

    /**
     * For connection pool flushing.
     */
    private void closeConnection(ConnectionHolder2 hold) {
        // Close errors are swallowed, and the reference is cleared either way, so a later call on
        // the same holder skips the close.
        if (hold != null && hold.connection != null) {
            try {
                hold.connection.close();
            } catch (Exception ex) {
                // no-op.
            }
            hold.connection = null;
        }
    }
}//ConnectionPool ENDS
