/*
 * A SqlRunner, given the connection, statement cache, backup manager and error listener, bound to
 * a data folder, a Setting record and a ChangeDispatcher. The constructor creates a cache folder
 * inside the data folder and fills the Setting from its arguments, then loadSettings saves it
 * through a NodeRecordStore once that store reports a sync is needed. connect registers the name
 * with the database and reads back the status number that getUserId and getBrainId return. It
 * creates the dispatcher through setCurrentName; until then getProgress and all its aliases return
 * null. The query methods forward to the inherited queryInt, queryIntArgs and forEachRow, and
 * static helpers find a session on a Thought or build file paths.
 */
package com.evnorex.common.text;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.common.Checkable;
import com.evnorex.common.model.ChangeDispatcher;
import com.evnorex.common.model.NodeRecordStore;
import com.evnorex.common.model.Setting;
import com.evnorex.common.holder.IdCache;
import com.evnorex.common.holder.ThoughtListHolder;
import com.evnorex.personal.model.SettingsXml;
import com.evnorex.personal.filedialog.FileDialogs;

import java.io.File;
import java.sql.Connection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Database session bound to a folder, its settings and a change dispatcher.
 */
public final class DbSession extends SqlRunner {
    public static final String DEFAULT_SUBDIR = StringDecryptor.decryptXorString("");
    public static final String DEFAULT_DB_NAME = StringDecryptor.decryptXorString("");
    public static final String DEFAULT_SCHEMA = StringDecryptor.decryptXorString("");

    static final Logger log = LoggerFactory.getLogger(DbSession.class);

    /**
     * Null until setCurrentName receives a non-null name, which also creates progress.
     */
    String currentName = null;
    ClientSession config;
    File dir, cacheDir;
    Setting settings;
    Checkable context;
    public IdCache limits;
    /**
     * Starts at 1 and is replaced by the number connect reads for the name; connect returns the
     * old value when it fails before that read.
     */
    private int status = 1;
    /**
     * Set only after a successful save in loadSettings, after which loadSettings does nothing.
     */
    boolean loaded = false;
    ChangeDispatcher progress;
    private ThoughtListHolder pool;

    public DbSession(final ClientSession cfg, final Checkable context, final File dir, boolean charSensitive,
                     final DatabaseBackupManager backupMgr, final Connection conn, final StatementCache stmtCache,
                     final DbErrorListener errListener, final String slash, String base, String name, String label,
                     int level) {
        super(charSensitive, backupMgr, conn, stmtCache, errListener);
        limits = new IdCache();
        pool = new ThoughtListHolder();
        this.config = cfg;
        this.context = context;
        this.dir = dir;
        // mkdir creates only this one level, so dir itself must already exist for the cache folder
        // to be made.
        this.cacheDir = new File(dir, StringDecryptor.decryptXorString(""));
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        settings = new Setting();
        settings.url = slash;
        settings.description = base;
        settings.name = name;
        settings.label = label;
        settings.code = level;
        // progress is still null here, so this first load sets no priority on a dispatcher.
        loadSettings();
    }

    public void loadSettings() {
        if (loaded) {
            return;
        }
        final NodeRecordStore sh = new NodeRecordStore(this);
        // Saving needs both a store that asks for a sync and a non-null url. Otherwise loaded
        // stays false so a later call, such as from setSettings, tries again, and the dispatcher,
        // if any, is put back to priority 0.
        if (sh.isSyncNeeded() && settings.url != null) {
            sh.save(this.settings);
            if (progress != null) {
                progress.setPriority(this.settings.code);
            }
            loaded = true;
        } else if (progress != null) {
            progress.setPriority(0);
        }
    }

    /** The statements of this session's SQL, prepared once and kept per connection. */
    public StatementCache getRunner() {
        return getStatementCache();
    }

    public SqlRunner getSqlRunner() {
        return this;
    }

    public ThoughtListHolder getPool() {
        return pool;
    }

    /**
     * Builds a fresh Setting rather than changing the old one; once loaded is true, loadSettings
     * returns before reaching the store.
     */
    public void setSettings(final String slash, String base, String name, String label, int level) {
        this.settings = new Setting();
        settings.url = slash;
        settings.description = base;
        settings.name = name;
        settings.label = label;
        settings.code = level;
        loadSettings();
    }

    public String getDirPath() {
        return resolvePath(dir.getAbsolutePath());
    }

    /**
     * Polls once a second while the dispatcher has pending work, for at most maxSeconds seconds,
     * and logs a warning on every second past t. For example, t 5 and maxSeconds 30 wait up to
     * about 30 s and warn from the sixth second on. Needs setCurrentName to have run, since
     * getProgress is null before.
     */
    public void awaitCompletion(final int t, final int maxSeconds, final String act) {
        int count = 0;
        final ChangeDispatcher ct = getProgress();
        while (ct.hasPendingWork() && count < maxSeconds) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
            // An interrupt only cuts the current sleep short; the second still counts toward the
            // limit.
            ++count;
            if (count > t) {
                log.warn(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.getCurrentName())
                        .append(StringDecryptor.decryptXorString("")).append(count)
                        .append(StringDecryptor.decryptXorString("")).append(ct.getQueueSize())
                        .append(StringDecryptor.decryptXorString(""))
                        .append(ct.isRunning()).append(StringDecryptor.decryptXorString(""))
                        .append(act).toString());
            }
        }
    }

    /**
     * Follows the node's attribute, then a sub-attribute of it, to a value cast to DbSession. A
     * missing node or attribute at any step gives null, and a value of another type throws
     * ClassCastException.
     */
    public static DbSession find(final Thought node) {
        if (node == null) {
            return null;
        }
        final Attribute connAttr = node.getAttribute(StringDecryptor.decryptXorString(""));
        if (connAttr == null) {
            return null;
        }
        final Attribute2 statusAttr = connAttr.get(StringDecryptor.decryptXorString(""));
        if (statusAttr == null) {
            return null;
        }
        return (DbSession) statusAttr.getValue();
    }

    /** True when the brain at the given path is in use: its lock file (see deleteLockFile) exists. */
    public static boolean isValidName(final String path) {
        if (path == null) {
            return false;
        }
        return new File(path + StringDecryptor.decryptXorString("")
                + StringDecryptor.decryptXorString("")).exists();
    }

    public static boolean deleteLockFile(String path) {
        if (path == null) {
            return false;
        }
        // The path is cut at the first of each of two markers in turn, the second search running
        // on the already shortened path, before the lock file name is appended.
        if (path.indexOf(StringDecryptor.decryptXorString("")) != -1) {
            path = path.substring(0, path.indexOf(StringDecryptor.decryptXorString("")));
        }
        if (path.indexOf(StringDecryptor.decryptXorString("")) != -1) {
            path = path.substring(0, path.indexOf(StringDecryptor.decryptXorString("")));
        }
        final File lck = new File(path + StringDecryptor.decryptXorString("")
                + StringDecryptor.decryptXorString(""));
        if (lck.exists()) {
            log.debug(StringDecryptor.decryptXorString("") + lck + StringDecryptor.decryptXorString(""));
            lck.delete();
            try {
                // After the delete the method waits 2.5 seconds, then checks again whether the
                // file is still there; an interrupt is logged and the check runs at once.
                Thread.sleep(2500L);
            } catch (InterruptedException e) {
                log.error(StringDecryptor.decryptXorString(""), e);
            }
            if (lck.exists()) {
                log.info(StringDecryptor.decryptXorString("") + lck + StringDecryptor.decryptXorString(""));
                return true;
            }
            log.info(StringDecryptor.decryptXorString("") + lck + StringDecryptor.decryptXorString(""));
            return false;
        }
        // No lock file at the path gives false without any delete.
        return false;
    }

    public int getStatus() {
        return this.status;
    }

    /** The id of the user of the session: its status number, which the statements take as owner. */
    public int getUserId() {
        return getStatus();
    }

    /** The id of the brain the session is connected to (connect reads it by the brain's name). */
    public int getBrainId() {
        return getStatus();
    }

    /** The major version of the database the session's connection runs on; 0 when it cannot be read. */
    public int getVersion() {
        try {
            // Any failure, including a null connection, yields 0 rather than an exception.
            return getConnection().getMetaData().getDatabaseMajorVersion();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The hidden head of the session's batch statements (as TextFormatter.formatQuery takes it). */
    public String getPrefix() {
        return StringDecryptor.decryptXorString("");
    }

    /** Count or id that the query returns for the given values (a thought key among them). */
    public int queryForNode(String sql, Object... values) {
        return queryInt(sql, values);
    }

    /**
     * The int query helpers differ only in name: each passes the SQL and values to queryInt.
     */
    public int countMatching(String sql, Object... values) {
        return queryInt(sql, values);
    }

    public int count(String sql, Object... values) {
        return queryInt(sql, values);
    }

    public int queryNumber(String sql, Object... values) {
        return queryInt(sql, values);
    }

    public int queryCount(String sql, Integer[] values) {
        return queryIntArgs(sql, values);
    }

    /**
     * Hands the int arguments and the result collector to the inherited forEachRow.
     */
    public void query(String sql, int[] args, QueryResultSet result) {
        forEachRow(sql, args, result);
    }

    public void flush() {
        flushCache();
    }

    public File getCacheDir() {
        return cacheDir;
    }

    /**
     * Returns the absolute path of a fixed entry inside the given folder.
     */
    public static String resolvePath(final String pth) {
        // Joins the folder with one fixed file name; resolveDbPath does the same with its own
        // name, and getDirPath and getDbPath apply them to this session's folder.
        File file = new File(pth, StringDecryptor.decryptXorString(""));
        return file.getAbsolutePath();
    }

    public File getDir() {
        return this.dir;
    }

    public String getCurrentName() {
        return currentName;
    }

    /** The brain's name as it stands for the brain (its identifier): trimmed, and empty when there is none. */
    public static String formatName(final String name) {
        return name == null ? "" : name.trim();
    }

    /** The folder of the brain's data. */
    public String getDataDirectory() {
        return dir.getAbsolutePath();
    }

    /** The folder in the brain's folder that exports are written to. */
    public String getExportDirectory() {
        return new File(dir, StringDecryptor.decryptXorString("")).getAbsolutePath();
    }

    /** Drops what the session holds in memory, so that it is read from the database again. */
    public void reconnect() {
        reset();
    }

    /** The address the session's settings were made with. */
    public String getUrl() {
        return settings.url;
    }

    public String getDbPath() {
        return resolveDbPath(dir.getAbsolutePath());
    }

    public String getDataFilePath() {
        // Unlike the File-based helpers, this path is built by string concatenation with
        // FileDialogs.separator.
        return this.dir.getAbsolutePath() + FileDialogs.separator + StringDecryptor.decryptXorString("");
    }

    public static String resolveDbPath(final String pth) {
        final File file = new File(pth, StringDecryptor.decryptXorString(""));
        return file.getAbsolutePath();
    }

    public void reset() {
        // Clears only the thought pool; the settings, status and dispatcher fields are left as
        // they are.
        pool.reset();
    }

    public void setConfig(final ClientSession config) {
        this.config = config;
    }

    public void setCurrentName(final String n) {
        if (n == null) {
            return;
        }
        // Each non-null name replaces the dispatcher with a new one named after it, with the
        // settings' code as priority, so getProgress and its aliases return the new one from then
        // on.
        currentName = n;
        progress = new ChangeDispatcher(n);
        progress.setPriority(this.settings.code);
    }

    public ChangeDispatcher getProgress() {
        return this.progress;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    /** status text of the search index kept in this database (set when the index is rebuilt) */
    private String statusText;

    public void setStatusText(final String text) {
        this.statusText = text;
    }

    public String getStatusText() {
        return statusText;
    }

    public ClientSession getConfig() {
        return config;
    }

    public void setCacheLimit(int maxt) {
        IdCache.remove(maxt);
    }

    public Checkable getContext() {
        return context;
    }

    /**
     * Runs two header updates for the name, then reads status with the status query, names the
     * session, and last stores the display settings as XML under that status. The order matters
     * because the final update is keyed on the status just read. Any exception is logged and ends
     * the sequence, so the returned status may be the value from before the call.
     */
    public int connect(final String name, final String centerInternal) {
        try {
            log.info(StringDecryptor.decryptXorString(""));
            update(TextFormatter.buildHeaderLine(), name, StringDecryptor.decryptXorString(""));
            update(TextFormatter.getDefaultHeader(), name, centerInternal);
            status = queryInt(TextFormatter.getStatusQuery(), name);
            this.setCurrentName(name);
            final SettingsXml xml = new SettingsXml(new DisplaySettings(), this);
            this.update(TextFormatter.getSettingsUpdate(), xml.toXml(true), new Integer(status));
            log.info(StringDecryptor.decryptXorString(""));
        } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }
        return status;
    }

    /**
     * getChangeTracker, getChangeLog, getDeltaLog, getNotifier, getQueue and getLinkManager all
     * return the same dispatcher as getProgress.
     */
    public ChangeDispatcher getChangeTracker() {
        return getProgress();
    }

    public ChangeDispatcher getChangeLog() {
        return getProgress();
    }

    public ChangeDispatcher getDeltaLog() {
        return getProgress();
    }

    public ChangeDispatcher getNotifier() {
        return getProgress();
    }

    public ChangeDispatcher getQueue() {
        return getProgress();
    }

    /** The dispatcher the link listeners register with (as getProgress). */
    public ChangeDispatcher getLinkManager() {
        return getProgress();
    }
}
