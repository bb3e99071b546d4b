/*
 * Keeps one brain's embedded SQL database open and serves every query and edit the application
 * makes on it. openBrain and openDatabase pick Derby or H2 from SqlQueries.useAttachmentSubquery.
 * They then connect, convert an older Derby or HSQLDB store, create a new database or rebuild one
 * from a backup, upgrade the schema, and build the thought, attachment, icon and event helpers
 * that later calls rely on. Connections are kept per thread or as one shared connection in the
 * cache map; a daemon thread commits and closes those of dead threads, and close or shutdown tears
 * everything down. Reads run as SQL through DatabaseAccess, pooled statements or plain JDBC
 * statements, while most edits become undoable commands run by the CommandManager keyed by the
 * brain's GUID. notifyChange queues change events that one background notifier thread hands, in
 * order, to the ChangeListener2 objects, and the static current field names the brain opened last
 * for the static helpers that name no brain.
 */
package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.store.ThoughtGeneratorStore;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.database.schema.DatabaseAccess;
import com.evnorex.database.schema.DatabaseConnection;
import com.evnorex.database.schema.DifferenceChecker;
import com.evnorex.database.schema.PooledStatement;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.database.schema.ThoughtStore;
import com.evnorex.store.phoenix.AttachmentReader;
import com.evnorex.store.phoenix.IconUpdater;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.personal.calendar.EventManager;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.file.FileStore;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.phoenix.undoredo.CreateLinkTypeCommand;
import com.evnorex.personal.model.settings.BrainInfo;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.database.schema.DatabaseBackup;
import com.evnorex.database.schema.DatabaseScripts;
import com.evnorex.store.phoenix.PhoenixBrainStore;
import com.evnorex.personal.backup.store.ImageLoader;
import org.apache.commons.io.FileUtils;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.dialogs.ProgressDialog;
import com.evnorex.personal.model.phoenix.undoredo.AddExternalAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.AddInternalAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.AddUrlAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.UndoableCommand;
import com.evnorex.personal.model.phoenix.undoredo.CreateThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.AddEntryCommand;
import com.evnorex.personal.model.phoenix.undoredo.ChangeUrlAttachmentLocationCommand;
import com.evnorex.personal.model.phoenix.undoredo.CopyToTemplatesCommand;
import com.evnorex.personal.model.phoenix.undoredo.CreateLinkCommand;
import com.evnorex.personal.model.phoenix.undoredo.DeleteLinkCommand;
import com.evnorex.personal.model.phoenix.undoredo.MoveFileIntoBrainCommand;
import com.evnorex.personal.model.phoenix.undoredo.MoveFileOutOfBrainCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveAttachmentByIdCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveAttachmentByLocationCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveEntryCommand;
import com.evnorex.personal.model.phoenix.undoredo.RenameUrlAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetDescriptionCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetLinkColorCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetLinkThicknessCommand;
import com.evnorex.personal.model.phoenix.undoredo.UpdateAttachmentLocationCommand;
import com.evnorex.personal.view.legacy.settings.LegacySettingsUpgrader;
import java.util.Date;
import com.evnorex.bfc.id.CompositeIdParser;
import com.evnorex.personal.accelerator.DateFormatter;
import java.io.PrintWriter;
import com.evnorex.bfc.id.ThoughtFolders;
import com.evnorex.common.events.LicenseState;
import com.evnorex.personal.events.AttachmentEvents;
import com.evnorex.personal.model.file.HiddenFileFilter;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.Enumeration;
import com.evnorex.personal.search.SearchListener;
import com.evnorex.personal.search.events.SearchChangeListener;
import com.evnorex.personal.view.Tag;
import java.text.DecimalFormat;
import com.evnorex.bfc.overlay.PinPanel;
import com.evnorex.database.schema.DatabaseHelper;
import com.evnorex.personal.model.phoenix.undoredo.CreatePinCommand;
import com.evnorex.personal.model.phoenix.undoredo.DisableAccessControlCommand;
import com.evnorex.personal.model.phoenix.undoredo.EnableAccessControlCommand;
import com.evnorex.personal.model.phoenix.undoredo.ForgetThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.LinkTypeQuery;
import com.evnorex.personal.model.phoenix.undoredo.RememberThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetHomeThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtColorCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtKeywordsCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtLabelCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtNameCommand;
import com.evnorex.personal.model.phoenix.undoredo.SwitchThoughtNameAndLabelCommand;
import com.evnorex.personal.model.settings.BrainSettings;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Clob;
import com.evnorex.database.schema.search.ThoughtInfo;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.model.phoenix.undoredo.AddTagToSelectionCommand;
import com.evnorex.personal.model.phoenix.undoredo.ConvertTagToThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.CreateThoughtTypeCommand;
import com.evnorex.personal.model.phoenix.undoredo.TextLimits;
import com.evnorex.personal.model.phoenix.undoredo.UpdateTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.ConvertThoughtToTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.InsertEventCommand;
import com.evnorex.personal.model.phoenix.undoredo.InsertTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveTagFromSelectionCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveThoughtTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveThoughtTypeCommand;
import com.evnorex.personal.model.phoenix.undoredo.DeleteTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtTypeCommand;
import com.evnorex.personal.view.tags.keywords.Keyword;
import java.util.ArrayList;

/**
 * Serves as thought store, generator store and session at once, so one instance is both the model
 * the views read and the brain the undo commands write to. All instance state belongs to the
 * single brain given to openBrain; the static maps and current link instances to the rest of the
 * application.
 */
public class BrainDatabase implements ThoughtGeneratorStore, ThoughtStore, com.evnorex.bfc.store.ThoughtStore, BrainSession	{

	public static boolean debug = false;

	private static final String DERBY_URL_PREFIX = "jdbc:derby:";
	private static final String DERBY_BOOT_PASSWORD = ";bootPassword=PASSWORD_PLACEHOLDER";
	private static final String DERBY_CREATE_SUFFIX = ";create=true;dataEncryption=true;bootPassword=PASSWORD_PLACEHOLDER";
	private static final String DERBY_DRIVER = "org.apache.derby.jdbc.EmbeddedDriver";
	private static final boolean DERBY_CONNECTION_PER_THREAD = false;
	private static final boolean DERBY_AUTO_COMMIT = true;
	private static final String H2_URL_PREFIX = "jdbc:h2:";
	private static final String H2_LOCK_MODE = ";LOCK_MODE=3";
	private static final String H2_OPEN_SUFFIX = "_db/brain;LOCK_MODE=3;IFEXISTS=TRUE;USER=sa;PASSWORD=PASSWORD_PLACEHOLDER";
	private static final String H2_CREATE_SUFFIX = "_db/brain;LOCK_MODE=3;USER=sa;PASSWORD=PASSWORD_PLACEHOLDER";
	private static final String RECOVER_SUFFIX = ";RECOVER=1";
	private static final String H2_DRIVER = "org.h2.Driver";
	private static final boolean H2_CONNECTION_PER_THREAD = true;
	private static final boolean H2_AUTO_COMMIT = false;
	/**
	 * Folder under the brain directory that holds the continuous backup; getBackupFilePath and the
	 * restore in openDatabase use the same literal, so the three must stay in step.
	 */
	public static final String BACKUP_FOLDER_NAME = "brain_db_backup";

	/**
	 * View states returned by getState. The larger values are sums of the smaller ones:
	 * STATE_RECENT_EXTENDED 6 is STATE_EXTENDED 2 plus STATE_RECENT 4, and STATE_RECENT_FULL 14
	 * adds 8 to that. getGenerationsFor applies its date cut-off only when the state is exactly 4.
	 */
	public static final int STATE_NONE = 0;
	public static final int STATE_BASIC = 1;
	public static final int STATE_EXTENDED = 2;
	public static final int STATE_RECENT = 4;
	public static final int STATE_RECENT_FULL = 14;
	public static final int STATE_RECENT_EXTENDED = 6;

	private boolean notifierSuspended = false;
	private int eventCount = 0;
	private int processedEventCount = 0;
	private boolean pastThoughtListEnabled = true;
	private boolean stopRequested = false;
	/**
	 * Text of the last failed connection attempt, cut before any "; SQL" part, trimmed and ending
	 * in a period; openDatabase appends it to the message shown when nothing could be opened.
	 */
	private String errorDescription = "";
	/**
	 * Set by openConnection when the database is locked by another process; openDatabase then
	 * skips the backup recovery, since that case cannot be recovered by rebuilding.
	 */
	private boolean recoveryDone = false;
	/**
	 * Helper wrapping the current connection; openConnection replaces it every time it opens a
	 * connection. It is null before the first connection and after close or shutdown, which
	 * addInitListener and the static helpers use as the test for an open brain.
	 */
	private DatabaseAccess database = null;
	/**
	 * Set in openDatabase to the same PhoenixBrainStore as brainStore; the two names reach one
	 * object.
	 */
	private PhoenixBrainStore thoughtCache = null;
	private AttachmentReader attachmentStore = null;
	private EventManager eventManager;
	/**
	 * Open brains by GUID, for getByGuid; openBrain adds this instance and close and shutdown
	 * remove it.
	 */
	private static HashMap brainsByGuid = new HashMap();
	/**
	 * Row id of this brain in the Brains table. openDatabase takes it from getSchemaVersion, while
	 * createDatabase and ensureInitialData set it from the row they insert.
	 */
	private int brainID;
	private Brain brain;
	private String brainLabel;
	/**
	 * The Files folder inside the brain directory; internal attachment locations are stored
	 * relative to it.
	 */
	private String filesFolder;
	/**
	 * Holds the database path given to openBrain, not the display name; every JDBC URL and backup
	 * path is built from it.
	 */
	private String brainName;
	/**
	 * GUID of the brain row, read after opening; it keys the CommandManager (undo history) and
	 * brainsByGuid.
	 */
	private String brainGUID;
	MainFrame brainView;
	private long lastSyncTime;
	private int syncCount;
	private String statusText;
	private String lastQuery;
	private final int maxRetries = 3;
	private int retryCount = 1;
	private boolean retrying = false;
	private final long retryDelay = 1000L;
	long lastChangeTime = -1L;
	boolean notificationsEnabled = true;

	public static final int LEVEL_NONE = 0;
	public static final int LEVEL_PARTIAL = 1;
	public static final int LEVEL_FULL = 2;

  public DatabaseAccess getDbManager() {
		return database;
	}


	/**
	 * Reads this brain's row into a BrainInfo; the version field is the running application's, not
	 * a stored one. On a SQL error or a missing row, info.id is never assigned, which
	 * writeBrainFile uses to refuse writing.
	 */
	private BrainInfo loadBrainInfo() {
		BrainInfo info = new BrainInfo();
		Statement stat = null;
		try	{
  			stat = getOpenConnection().createStatement();
  			String sql = SqlQueries.getBrainSql(brainID);

  			ResultSet result = stat.executeQuery(sql);
  			if (result.next())	{
  				info.id = result.getInt("id");
  				info.guid = result.getString("GUID");
  				info.version = App.getVersion();
  				info.name = result.getString("name");
  				info.ownerId = result.getInt("ownerId");
  				info.homeId = result.getInt("homeId");

  				info.creationDateTime = result.getTimestamp("creationDateTime");
  				info.modificationDateTime  = result.getTimestamp("modificationDateTime");
  				info.deletedDateTime = result.getTimestamp("deletedDateTime");
  				info.xmlPrefs = result.getString("xmlPrefs");
  				info.notesCSS = result.getString("notesCSS");
  				info.xmlExtras = result.getString("xmlExtras");
  			}
  			result.close();

		}	catch (SQLException ex)	{
			ex.printStackTrace();
		}	finally	{
  			try	{
  				if (stat != null)	{
  					stat.close();
  				}
  			}	catch (SQLException ex1)	{
  			}
		}

		return info;
	}

	// Prepared statement cache that belongs to the current thread's connection
	public DatabaseConnection getStatementCache() {
		// Called first so that a connection, and with it the DatabaseConnection stored in
		// linkCache, exists for this key before the lookup below.
		getOpenConnection();
		Object key = Thread.currentThread();
		// The same key rule as openConnection: the calling thread, or one fixed string when all
		// threads share a single connection.
		if (!cacheEnabled2) {
			key = "Single Connection";
		}
		// linkCache is written under the cache lock by openConnection, close and the reaper, so it
		// is read under that lock too.
		synchronized (cache) {
			return (DatabaseConnection) linkCache.get(key);
		}
	}

	/**
	 * Same as getOpenConnection: the cached connection of this thread, opened without recovery
	 * when needed.
	 */
	public Connection getConnection() {
		return getOpenConnection();
	}

	public Connection getOpenConnection() {
		return openConnection(false);
	}

	/**
	 * One queued change event. notifyChange stores otherId in count, eventType in depth and
	 * objectType in depth2, and the notifier passes them back to listeners in that order.
	 */
	private static class ThoughtEntry {
		ThoughtId thoughtId;
		int count;
		int depth;
		int depth2;

		ThoughtEntry() {
		}
	}

	/**
	 * Holds the JDBC URL prefix (jdbc:derby: or jdbc:h2:) chosen in the constructor; every URL
	 * built here starts with it.
	 */
	private String password;
	/**
	 * Appended after the database path to open an existing database; for H2 it also makes the open
	 * fail when the database does not exist.
	 */
	private String urlSuffix;
	/**
	 * Appended after the path when the database is to be created; only createDatabase and
	 * recreateDatabase use it.
	 */
	private String createUrlSuffix;
	private String driverClassName;
	/**
	 * True when each thread gets its own connection (Derby), false when all threads share one
	 * (H2); it selects the key used in cache and linkCache.
	 */
	private boolean cacheEnabled2 = true;
	/**
	 * Auto-commit setting for every connection, also passed to DatabaseAccess and the converter:
	 * false for Derby, true for H2.
	 */
	private boolean compact = true;
	private static UiTextKeys messages = UiTextKeys.getInstance();

	/**
	 * Open connections by key (a Thread or the shared-connection string); also the lock guarding
	 * both maps. Several opening steps take an empty map to mean that no connection could be made.
	 */
	private HashMap cache = new HashMap();

	/**
	 * Collects differences found when comparing with a backup; finish is called on close and by
	 * resetDifferences.
	 */
	private DifferenceChecker differenceChecker = new DifferenceChecker();

	/**
	 * The DatabaseConnection (prepared statement pool) of each connection, under the same key as
	 * in cache.
	 */
	private HashMap linkCache = new HashMap();

	// Connections are kept per thread unless a single shared connection is used
	public Connection openConnection(boolean attemptRecover) {
		// Returns the open connection cached for this key; otherwise opens a new one, caches it
		// with a fresh statement pool and replaces the DatabaseAccess. Returns null once close or
		// shutdown has set connectionFailed. When opening fails it returns the old closed
		// connection or null and leaves the reason in errorDescription.
		Object key = Thread.currentThread();
		if (!cacheEnabled2) {
			key = "Single Connection";
		}
		Connection conn;
		synchronized (cache) {
			conn = (Connection) cache.get(key);
		}

		// The reaper is started by the first connection request of each opening.
		if (connectionReaper == null && !connectionFailed) {
			startConnectionReaper();
		}
		try {
			// isClosed can itself throw; that lands in the outer catch and the method returns what
			// conn holds.
			if (conn != null && !conn.isClosed()) {
				return conn;
			}
			if (!connectionFailed) {

				boolean isRestore = false;
				// A cached but closed connection means it was lost, so the new one counts as a
				// restore in the log.
				if (conn != null) {
					System.out.println("Connection was closed - Thread: " + Thread.currentThread() + "...");
					isRestore = true;
				}
				try {
					String databasePath = brainName;
					// JDBC URLs need forward slashes: a path C:\b\x becomes C:/b/x.
					databasePath = StringUtils2.replace(databasePath, "\\", "/");
					String srecover = "";
					if (attemptRecover) {
						srecover = RECOVER_SUFFIX;
						// When attempting recovery, also delete the index file if it exists
						String indexPath = databasePath + ".index.db";
						File indexFile = new File(indexPath);
						if (indexFile.exists()) {
							indexFile.delete();
						}

					}
					// URL = prefix + path + suffix, plus the recover option when asked, e.g.
					// jdbc:h2: + C:/b/x + the open suffix.
					conn = DriverManager.getConnection(password + databasePath + urlSuffix + srecover);

					// Derby connections are left in manual commit, so they must be committed
					// before closing, as the reaper and close do.
					conn.setAutoCommit(compact);
					if (isRestore) {
						System.out.println("Connection was restored. - Thread:" + Thread.currentThread());
					}
					DatabaseConnection psCache = new DatabaseConnection(conn);
					// Both maps are written under one lock so the reaper and getStatementCache
					// never see one without the other.
					synchronized (cache) {
						cache.put(key, conn);
						linkCache.put(key, psCache);
					}
					// A fresh DatabaseAccess is built on each new connection, so database always
					// wraps the latest connection, whichever thread opened it.
					database = new DatabaseAccess(brain, MainFrame.userSettings,
							filesFolder, compact, differenceChecker, conn, psCache, this);
					// Listeners that registered before the first connection are run now, each only
					// once.
					runInitListeners();
				} catch (SQLException ex) {
					// Example: "Table X not found; SQL statement: ..." is stored as "Table X not
					// found."
					errorDescription = ex.getMessage();
					int cut = errorDescription.indexOf("; SQL");
					if (cut != -1) {
						errorDescription = errorDescription.substring(0, cut);
					}
					errorDescription = errorDescription.trim();
					recoveryDone = false;
					// A lock held by another process cannot be recovered from a backup, so
					// recoveryDone tells openDatabase to skip recovery, and the user sees a
					// localized message instead.
					if (errorDescription.startsWith("Database may be already in use: Locked by another process.")) {
						recoveryDone = true;
						errorDescription = messages.getLabel("ERROR_DIALOG_DATABASE_IN_USE_DESCRIPTION");
					}
					if (!errorDescription.endsWith(".")) {
						errorDescription = errorDescription + ".";
					}
					System.out.println("Failed to restore connection, databasePath=" + brainName + " - Thread: "
							+ Thread.currentThread());
					ex.printStackTrace();
				}
			} else {
				// close and shutdown set connectionFailed so that late calls from other threads
				// cannot reopen a brain being closed.
				System.out.println("Avoiding reopening connection to closed brain");
				return null;
			}
		} catch (SQLException ex1) {

			ex1.printStackTrace();
		}

		return conn;
	}

	/**
	 * volatile so that the reaper loop sees close set it to null; the loop runs only while this
	 * field names the reaper's own thread.
	 */
	private volatile Thread connectionReaper = null;

	// Background thread that commits and closes the connections of threads that have died
	private void startConnectionReaper() {
		// Each pass looks for a connection keyed by a thread that is no longer alive, commits and
		// closes it and drops its statement pool. The break after one removal is needed because
		// removing from the map invalidates the key iterator, so at most one dead thread is
		// cleaned per 100 ms pass. The shared connection is keyed by a string and never reaped.
		connectionReaper = new Thread(new Runnable() {
			public void run() {
				// This loop checks every 100 ms until close replaces this thread.
				while (connectionReaper == Thread.currentThread()) {
					synchronized (cache) {
					Iterator keys = cache.keySet().iterator();
					while (keys.hasNext()) {
						Object key = keys.next();
						if (key instanceof Thread) {
							Thread t = (Thread) key;
							if (!t.isAlive()) {
								Connection conn = (Connection) cache.remove(t);
								try {
									conn.commit();
									conn.close();
								} catch (SQLException ex) {
									ex.printStackTrace();
								}
								linkCache.remove(t);
								break;
							}
						}
					}
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
					}
				}
			}
		});
		// A daemon thread, so it does not keep the JVM running after the windows close.
		connectionReaper.setDaemon(true);
		connectionReaper.start();
	}

	public void resetDifferences() {
		differenceChecker.finish();
	}

	/**
	 * Set by close and shutdown to block openConnection from reopening; openDatabase clears it at
	 * the start of each opening.
	 */
	private boolean connectionFailed;

	public void close() throws Exception {
		// The order matters: new connections are blocked first, the .brain file is written while
		// the open connection still works, background work is stopped, waiting up to about five
		// seconds each for the cache callbacks and the notifier, and only then are the connections
		// committed and closed, the undo history cleared, this brain unregistered and the engine
		// shut down.
		connectionFailed = true;
		writeBrainFile();
		if (attachmentStore != null) {
			attachmentStore.close();
		}
		// dirty false makes isClosing report true from here on.
		dirty = false;
		SearchListener l = SearchListener.getInstance();
		l.stop();
		// Pending note edits are saved while the database can still take them.
		brainView.getNotesPanel().commitEdits();
		if (thoughtCache != null) {
			thoughtCache.cancel();
		}
		// The notifier thread ends when it next finds the queue empty or paused and sees this
		// flag.
		stopRequested = true;
		if (thoughtCache != null && thoughtCache.isBusy()) {
			// Waits in 100 ms steps and gives up once more than 5000 ms have passed, i.e. after 51
			// sleeps.
			long waitTime = 0;
			System.out.println("Stopping callbacks...");
			while (thoughtCache.isBusy()) {
				try {
					Thread.sleep(100);
					waitTime += 100;
				} catch (Exception ex) {
				}
				if (waitTime > 5000) {
					System.out.println("Callbacks have not stopped after wait of " + waitTime
							+ ". Continuing close without waiting longer.");
					break;
				}

			}
			if (!thoughtCache.isBusy()) {
				System.out.println("Callbacks stopped.");
			}
		}
		// Same bounded wait for the notifier, which checks stopRequested only while idle, so a
		// long queue can outlast the wait.
		if (notifierRunning) {
			long waitTime = 0;
			System.out.println("Waiting for change notification thread to stop...");
			while (notifierRunning) {
				try {
					Thread.sleep(100);
					waitTime += 100;
				} catch (Exception ex) {
				}
				if (waitTime > 5000) {
					System.out.println("Change notification thread has not stopped after wait of " + waitTime
							+ ". Continuing close without waiting longer.");
					break;
				}

			}
			// Cleared only when the notifier was running, so a later opening can start a new
			// notifier.
			stopRequested = false;
			if (!notifierRunning) {
				System.out.println("Change notification thread stopped.");
			}
		}
		differenceChecker.finish();
		// Ends the reaper loop, whose condition compares this field with its own thread.
		connectionReaper = null;
		System.out.println("Closing database connections...");
		// Manual-commit (Derby) connections would lose uncommitted work if closed without commit,
		// so each is committed first.
		synchronized (cache) {
		Iterator connections = cache.values().iterator();
		while (connections.hasNext()) {
			Connection conn = (Connection) connections.next();
			try {
				conn.commit();
				conn.close();
			} catch (SQLException ex) {
				System.out.println("Caught exception while closing database connections.");
				ex.printStackTrace();
			}
		}

		// Undo commands refer to this brain's rows, so its history cannot survive the close.
		CommandManager.clearHistory(brainGUID);

		cache.clear();
		linkCache.clear();
		}

		brainsByGuid.remove(brainGUID);
		// Only cleared when this instance is still the current brain; another brain opened since
		// stays current.
		if (current == this) {
			current = null;
			PhoenixAPI.setCurrentSession(null);
		}

		if (pastThoughtListEnabled) {
			// Shutdown DB
			String databasePath = StringUtils2.replace(brainName, "\\", "/");
			// In Derby mode the engine is stopped through a connection URL with shutdown=true,
			// which Derby reports by throwing, so the exception is only logged; H2 runs a shutdown
			// statement on the connection instead.
			if (SqlQueries.useAttachmentSubquery) {
				try {
					DriverManager.getConnection(password + databasePath + ";shutdown=true");
				} catch (Exception e) {
					System.out.println("Shutdown message: " + e.getMessage());
				}
			} else {
				database.execute(SqlQueries.getShutdownSql(), true);
				System.out.println("shutdown of DB done.");
			}
		}
		// With database null, addInitListener queues again and the static helpers throw
		// IllegalStateException until the next opening.
		database = null;
		System.out.println("Database connections closed.");
	}

	/**
	 * Shuts the database down at once, without saving the .brain file or waiting for the running
	 * callbacks and notifications; the open connections end with it.
	 */
	public void shutdown() throws Exception {
		// Unlike close, the connections are not committed or closed one by one; the engine
		// shutdown ends them and the maps are just emptied.
		connectionFailed = true;
		stopRequested = true;
		if (SqlQueries.useAttachmentSubquery) {
			try {
				DriverManager.getConnection(password + StringUtils2.replace(brainName, "\\", "/") + ";shutdown=true");
			} catch (Exception e) {
				System.out.println("Shutdown message: " + e.getMessage());
			}
		} else {
			database.execute(SqlQueries.getShutdownSql(), true);
		}
		CommandManager.clearHistory(brainGUID);
		cache.clear();
		linkCache.clear();
		brainsByGuid.remove(brainGUID);
		if (current == this) {
			current = null;
			PhoenixAPI.setCurrentSession(null);
		}
		database = null;
	}

	/**
	 * Writes the brain row as settings text into the .brain file next to the brain folder,
	 * replacing its content. Nothing is written unless the row read back has id 1; any other id,
	 * including the unassigned id left when the read fails, is taken as a sign of a damaged row.
	 */
	public void writeBrainFile() {
		BrainInfo info = loadBrainInfo();
		if (info.id == 1) {
			System.out.println("Saving Brain info to .brain file " + getBrainFilePath());
			try {
				String settings = info.toSettings();

				File brainFile = new File(getBrainFilePath());
				if (!brainFile.exists()) {
					brainFile.createNewFile();
				}
				FileWriter fw = new FileWriter(brainFile);
				fw.write(settings);
				fw.close();
			} catch (IOException ie) {
				System.out.println("Exception while writing to .brain file");
				ie.printStackTrace();
			}
		} else {
			System.out.println("Brain id has been corrupted - not saving to .brain file");
		}
	}

	public void showDifferenceReport() {
		// Compares the live tables with the continuous backup folder; the results collect in
		// differenceChecker, which decides the message below.
		database.compareBackup(new File(getBackupFilePath()));
		if (differenceChecker.isEmpty()) {
			brainView.showCornerMessage("No differences were found.");
		} else {
			brainView.showCornerMessage("One or more differences were encountered.");
		}

	}

	/**
	 * True only from the end of a successful openDatabase until close begins.
	 */
	private boolean dirty = false;

	/**
	 * True before opening finishes and from the start of close onwards, i.e. whenever the brain is
	 * not fully open.
	 */
	public boolean isClosing() {
		return !dirty;
	}

	/**
	 * True when any brain row names this thought as its home.
	 */
	public boolean isHomeThought(ThoughtId id) {
		if (database.queryInt(com.evnorex.personal.model.phoenix.queries.SqlQueries.countBrainsWithHome(), id) > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True when the thought's access-control type is 1; setAccessControl uses 1 for enabled.
	 */
	public boolean hasAclTypeOne(ThoughtId id) {
		int aclState = database.queryInt(SqlQueries.getAclStateSql(), id);

		if (aclState == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Counts the thoughts that getTypesByProperty returns for this id with no property filter;
	 * with recursive, the nested ones are included.
	 */
	public int countDescendants(ThoughtId id, boolean recursive) {
		Vector thoughts = thoughtCache.getTypesByProperty(id, null, recursive);
		return thoughts.size();
	}

	/**
	 * A thought without any property row is forgotten rather than removed when forgetFirst is set.
	 * Otherwise a type thought goes through RemoveThoughtTypeCommand and any other thought through
	 * RemoveThoughtCommand, both undoable.
	 */
	public void deleteThought(ThoughtId thoughtID, boolean forgetFirst) {
		if (!hasProperty(thoughtID) && forgetFirst) {
			forgetThought(thoughtID);
		} else {
			if (thoughtCache.isTypeOne(thoughtID)) {
				removeThoughtType(thoughtID);
			} else {
				removeThought(thoughtID);
			}
		}
	}

	public void deleteThought(ThoughtId id) throws Exception {
		deleteThought(id, true);
	}

	/**
	 * Ids of all entries of the thought, as Integers; on an error the entries read so far are
	 * returned.
	 */
	public Vector getEntryIds(ThoughtId thoughtID) {
		Vector thoughtEntries = new Vector();
		try {
			PooledStatement psEntry = getStatementCache().prepare(SqlQueries.getThoughtEntriesSql(), false);

			psEntry.getStatement().setInt(1, ThoughtIdConverter.toNumber(thoughtID));
			ResultSet resultSet = psEntry.getStatement().executeQuery();
			while (resultSet.next()) {
				int entryID = resultSet.getInt("id");
				thoughtEntries.add(new Integer(entryID));
			}
			resultSet.close();
			psEntry.release();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		return thoughtEntries;
	}

	public void removeAttachment(ThoughtId thoughtID, String location) {
		removeAttachmentByLocation(thoughtID, location);
	}

	public void removeAttachmentById(int attachmentId) {
		// -1 means no thought owns the attachment; the remove command then gets a null thought id.
		int thtNum = database.queryInt(SqlQueries.getAttachmentThoughtSql(), attachmentId);
		ThoughtId thoughtID = null;
		if (thtNum != -1) {
			thoughtID = ThoughtIdConverter.fromNumber(thtNum);
		}
		removeAttachmentByID(thoughtID, attachmentId);
	}

	private IconUpdater iconManager = null;

	private void updateIcon(ThoughtId thoughtId) {
		iconManager.update(thoughtId);
	}

	/**
	 * Plain one-way or two-way link with meaning 0 that refreshes the display.
	 */
	public Link createLink(ThoughtId sourceId, ThoughtId destinationId, byte relType) throws Exception {
		return createLink(sourceId, destinationId, relType, 0, true, true);
	}

	/**
	 * Normalizes the ends before acting, then attaches a file, tags a thought or creates a link
	 * through CreateLinkCommand. The returned Link carries the normalized ends and type, not
	 * necessarily the ones passed in. Returns null only when neither end is a thought.
	 */
	public Link createLink(ThoughtId sourceId, ThoughtId destinationId, byte relType, int meaning, boolean deleteExistingLinks,
			boolean refreshDisplay) {
		// Clearing this means updateLink copies saved properties only when it follows
		// unlinkThoughts with no createLink in between.
		pendingLinkProperties = null;
		if (ThoughtIdConverter.isNonThought(destinationId) && ThoughtIdConverter.isNonThought(sourceId)) {
			// Two ids that are not thoughts cannot be linked
			return null;
		}
		// If the source is an attachment, turn a two-way link into a one-way one
		// and swap source and destination
		if (!ThoughtIdConverter.isNonThought(destinationId) && ThoughtIdConverter.isAttachment(sourceId)) {
			// Example: attachment A to thought T with relType 2 becomes T to A with relType 1,
			// which the attachment case below then handles.
			if (relType == 2) {
				relType = 1;
				ThoughtId tempId = sourceId;
				sourceId = destinationId;
				destinationId = tempId;
			}
		}
		// If the destination is a tag and the source is a thought then flip them around
		if (ThoughtIdConverter.isTag(destinationId) && !ThoughtIdConverter.isNonThought(sourceId)) {
			ThoughtId tempId = sourceId;
			sourceId = destinationId;
			destinationId = tempId;
		}
		// If the destination is an attachment and the source is a thought then
		// this is really an attachment
		if (!ThoughtIdConverter.isNonThought(sourceId) && ThoughtIdConverter.isAttachment(destinationId) && relType == 1) {
			// The attachment id is turned back into a file path and attached without the
			// already-attached check; both ends then get a change event of type 6 on object type
			// 1.
			File file = new File(FileStore.idToPath(destinationId));
			attachFileToThought(sourceId, file, false, false);
			notifyChange(sourceId, 0, 6, 1);
			notifyChange(destinationId, 0, 6, 1);
		} else if (ThoughtIdConverter.isTag(sourceId) && !ThoughtIdConverter.isNonThought(destinationId)) {
			// The tag's number comes from the source id; relType is set to 1 so the returned Link
			// is one-way.
			setThoughtTag(ThoughtIdConverter.toNumber(sourceId), destinationId);
			// This is really a tag
			relType = 1;
		} else {
			// The command-based overload; it takes the link type id from meaning.
			createLink(sourceId, destinationId, relType, meaning, refreshDisplay);
		}
		return new Link(sourceId, destinationId, relType);
	}

	/**
	 * Properties of the link last removed by unlinkThoughts, kept so updateLink can put them on a
	 * link recreated between the same two thoughts.
	 */
	private LinkProperties pendingLinkProperties = null;

	/**
	 * Copies the saved properties onto a new link only when each of its ends is exactly one of the
	 * removed link's ends; the checks return when an end matches both or neither.
	 */
	public void updateLink(Link newLink) {
		if (pendingLinkProperties == null) {
			return;
		}
		// Example: removed A→B. New B→A: source B matches only lastDestinationId and destination A
		// only lastSourceId, so it goes on. New A→C: C matches neither end, so it returns.
		if (newLink.getSource().equals(lastSourceId) == newLink.getSource().equals(lastDestinationId)
				|| newLink.getDestination().equals(lastSourceId) == newLink.getDestination().equals(lastDestinationId)) {
			return;
		}
		LinkProperties newLinkProperties = getLinkInfoByLink(newLink);

		// The saved id is replaced so the setters below address the new link rather than the
		// deleted one.
		pendingLinkProperties.linkId = newLinkProperties.linkId;

		// Update the new link with DB properties from the deleted link
		setLinkColor(pendingLinkProperties.linkId, pendingLinkProperties.color, true);
		setLinkThickness(pendingLinkProperties.linkId, pendingLinkProperties.thickness, true);
		setLinkLabel(pendingLinkProperties.linkId, pendingLinkProperties.label, true);
		// A type id of 0 means the old link had no type, so any type on the new link is taken off.
		if (pendingLinkProperties.linkTypeId != 0) {
			setLinkTypeDirect(pendingLinkProperties.linkId, pendingLinkProperties.linkTypeId, true);
		} else {
			removeLinkTypeDirect(pendingLinkProperties.linkId, true);
		}
		// Refreshes the sibling view so the copied properties show.
		brainView.refreshSiblingView();
	}

	/**
	 * Always throws: links are written only through the link commands.
	 */
	public void saveLink(Link link) throws Exception {
		throw (new Exception("Saving links is not supported"));
	}

	/**
	 * Puts the ends in the order createLink uses, then removes a tag association or an attachment.
	 * The link's properties and ends are saved for updateLink before the plain link is deleted.
	 */
	public void unlinkThoughts(ThoughtId sourceId, ThoughtId destinationId) throws Exception {
		if (!ThoughtIdConverter.isNonThought(destinationId) && ThoughtIdConverter.isAttachment(sourceId)) {
			// Swap them
			ThoughtId tempId = sourceId;
			sourceId = destinationId;
			destinationId = tempId;
		}

		// If the source is a tag and the destination is a thought then flip them around
		if (!ThoughtIdConverter.isNonThought(destinationId) && ThoughtIdConverter.isTag(sourceId)) {
			ThoughtId tempId = sourceId;
			sourceId = destinationId;
			destinationId = tempId;
		}

		// A tag link is a tag association, removed through its command; no link row is involved,
		// so it returns here.
		if (!ThoughtIdConverter.isNonThought(sourceId) && ThoughtIdConverter.isTag(destinationId)) {
			removeThoughtTag(ThoughtIdConverter.toNumber(destinationId), sourceId);
			return;
		}

		// An attachment link removes the attachment, and then the link deletion below still runs.
		if (!ThoughtIdConverter.isNonThought(sourceId) && ThoughtIdConverter.isAttachment(destinationId)) {
			// If removing folder attachment then prompt
			String path = FileStore.idToPath(destinationId);
			if (attachmentStore.isFolder(path)) {
				// Unlinking a folder attachment needs confirmation; any answer but 0 leaves both
				// link and attachment untouched.
				int choice = App.showConfirmDialog(
						messages.getLabel("CONFIRM_DIALOG_DELETE_FOLDER_ATTACHMENT_BY_UNLINKING_DESCRIPTION"),
						messages.getLabel("CONFIRM_DIALOG_DELETE_FOLDER_ATTACHMENT_BY_UNLINKING_TEXT"),
						0);
				if (choice != 0) {
					return;
				}
			}
			removeAttachment(sourceId, path);
		}

		// Saved before the delete because the row cannot be read afterwards.
		pendingLinkProperties = getLinkInfo(findLinkId(sourceId, destinationId));
		lastSourceId = sourceId;
		lastDestinationId = destinationId;

		deleteLink(sourceId, destinationId);
	}

	public Generation fetchAll(ThoughtId[] ids) throws Exception {
		return getGenerationsFor(ids);
	}

	/**
	 * Collects every given thought into one Generation: for each real thought id it loads the
	 * thought row with the SQL for the current state and, only when that found something, its
	 * links into the same Generation. Tag, folder and attachment ids are skipped.
	 */
	public Generation getGenerationsFor(ThoughtId idArray[]) throws Exception {
		Generation gen = new Generation();
		boolean showForgotten = MainFrame.userSettings.showForgotten;

		for (int i = 0; i < idArray.length; i++) {
			ThoughtId id = idArray[i];
			if (!ThoughtIdConverter.isNonThought(id)) {
				String thoughtsSql = null;
				String linksSql = null;

				thoughtsSql = SqlQueries.getThoughtByIdSql(showForgotten, false, getState());

				GregorianCalendar filterDate = null;
				// Recent state keeps only items newer than now minus filterInactiveMoreThanDays. For example, with
				// filterInactiveMoreThanDays 7 the cutoff is seven days ago.
				if (getState() == 4) {
					filterDate = new GregorianCalendar();
					filterDate.add(java.util.Calendar.DAY_OF_YEAR, -MainFrame.userSettings.filterInactiveMoreThanDays);
				}
				// In the recent state filterDate drops older items; otherwise it is null and
				// nothing is filtered by date.
				boolean thoughtsRetrieved = thoughtCache.loadThoughts(gen, thoughtsSql, id, filterDate, false);

				if (thoughtsRetrieved) {
					linksSql = SqlQueries.getLinksSql(id, showForgotten, getState());
					thoughtCache.loadThoughts(gen, linksSql, id, filterDate, false);
				}
			}
		}
		return gen;
	}

	/**
	 * Loads a neighbourhood of the given depth through the thought cache; the three flags pick
	 * which relations to follow.
	 */
	public Generation loadGeneration(ThoughtId id, int numberOfGenerations, boolean children, boolean parents,
			boolean jumps) throws Exception {
		return thoughtCache.loadGenerations(id, numberOfGenerations, children, parents, jumps);
	}

	private boolean initialising;

	public boolean isInitialising() {
		return initialising;
	}

	public void setInitialising(boolean val) {
		initialising = val;
	}

	/**
	 * When false, notifyChange still clears the attachment cache but queues no event.
	 */
	private boolean cacheEnabled = true;

	/**
	 * The ChangeListener2 objects; a Vector, so adds and the notifier's enumeration each lock it.
	 */
	private Vector listeners = new Vector();

	/**
	 * FIFO of ThoughtEntry events: notifyChange appends, the notifier removes index 0; the
	 * synchronized wrapper lets both threads use it.
	 */
	private List pendingEvents = Collections.synchronizedList(new LinkedList());

	/**
	 * Ends of the link last removed by unlinkThoughts, compared by updateLink.
	 */
	private ThoughtId lastSourceId;
	private ThoughtId lastDestinationId;

	/**
	 * Set by startNotifier before the thread starts and cleared when the thread ends; close polls
	 * it.
	 */
	private boolean notifierRunning = false;

	/**
	 * The set's start and active thought come from getStartThought; an exception is printed and a
	 * set without them is returned. The prints time the steps.
	 */
	public ThoughtSet openThoughtSet(String startThoughtID) {
		long start = System.currentTimeMillis();
		ThoughtSet data = new ThoughtSet();
		try {
			System.out.println("PBS.open 1, time = " + (System.currentTimeMillis() - start));

			data.location = brainName;
			data.startThought = getStartThought(startThoughtID);

			System.out.println("PBS.open 2, time = " + (System.currentTimeMillis() - start));

			data.activeThought = data.startThought;
		} catch (Exception ex) {
			System.err.println(ex.getMessage());
		}

		System.out.println("PBS.open 3, time = " + (System.currentTimeMillis() - start));
		return data;
	}

	public ThoughtSet openThoughtSet() throws Exception {
		return openThoughtSet((String) null);
	}

	/** The map's root string ("", Brain.loadRootSet) names the home thought, the root no one deletes or relinks. */
	public ThoughtSet loadSet(String name) throws Exception {
		// With null, set.id equals startThought: the latest activated thought, or the home thought
		// when none was activated.
		ThoughtSet set = openThoughtSet(name);
		set.id = "".equals(name) ? getHomeThought() : set.startThought;
		set.store = this;
		return set;
	}

	public ThoughtSet findAnySet() throws Exception {
		return loadSet(null);
	}

	/** The start thought is read from the latest activations, which the database records as they happen. */
	public void saveSet(ThoughtSet set) throws Exception {
	}

	public Generation fetch(ThoughtId id, int levels, boolean children, boolean parents, boolean jumps) throws Exception {
		return loadGeneration(id, levels, children, parents, jumps);
	}

	public Generation getGeneration(ThoughtId id, int levels, boolean children, boolean parents, boolean jumps) throws Exception {
		return loadGeneration(id, levels, children, parents, jumps);
	}

	/**
	 * Only the name (or a tag's name) is written, through renameThought.
	 */
	public void saveThought(Thought thought) throws Exception {
		renameThought(thought);
	}

	public boolean isReadOnly() {
		return false;
	}
    public static final int MODE_DEFAULT = 1;

    public static final int MODE_EXCLUSIVE = 6;

    /**
     * Writes and restores the continuous backup folder and performs the schema upgrade's backup
     * after opening.
     */
    private DatabaseBackup activityLog = new DatabaseBackup();

    private boolean justOpened = true;

    /**
     * Same object as thoughtCache; openDatabase assigns both.
     */
    private PhoenixBrainStore brainStore = null;

    /**
     * Same object as iconManager; openDatabase assigns both.
     */
    private IconUpdater iconStore = null;

    /**
     * Parent folder of the database path; backup folder, Files folder and .brain file path derive
     * from it.
     */
    private String brainDirectory;

    private long startTime;

    /**
     * Selects a thought in the view after a 500 ms pause on its own thread, so the caller is not
     * held up.
     */
    private class DelayedCall extends Thread
    {
        private Thought thought;

        private DelayedCall(Thought thought)
        {
            this.thought = thought;
        }

        public void run()
        {
            super.run();
            try
            {
                Thread.sleep(500);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            brainView.updateSelection(this.thought);
        }
    }


    /**
     * Creates newThought under parent. When the encodeNames setting is on, the name is encoded
     * first, so the comma rule sees the escaped text. Returns null if no id was assigned.
     */
    public Thought createThought(Thought parent, Thought newThought, byte linkAttributes)
            throws Exception
    {
        // Encoding happens before the comma rule below, so that rule sees the encoded name.
        if (MainFrame.userSettings.encodeNames)
        {
            String newName = newThought.getName();
            newName = NameEncoder.encode(newName);
            newThought.setName(newName);
        }

        /*
         * A leading or trailing comma in the new name adds the parent Thought's name at that end.
         */
        String newThoughtName = newThought.getName();
        // A leading comma prepends the parent's name, a trailing one appends it after a space;
        // only the leading rule applies when both are present. Example: parent "Paris", name ",
        // France" gives "Paris, France"; name "Hotels," gives "Hotels, Paris".
        if (newThoughtName.trim().startsWith(","))
        {
            newThoughtName = new StringBuffer(String.valueOf(parent.getName())).append(newThoughtName.trim()).toString();
            newThought.setName(newThoughtName);
        }
        else if (newThoughtName.trim().endsWith(","))
        {
            newThoughtName = new StringBuffer(String.valueOf(newThoughtName.trim())).append(" ").append(parent.getName()).toString();
            newThought.setName(newThoughtName);
        }

        // increment the recent created thought number
        MainFrame.userSettings.createdCount++;

        // linkThought decides between a subtype and an ordinary linked thought.
        Thought result = linkThought(parent, newThought, linkAttributes, true);

        // make a delayed call on another thread to record the activation of the new thought
        if (MainFrame.userSettings.isDelayedActivation())
        {
            Thought thisThought = result;
            // Runs only when the setting asks for it; the thread selects the new thought 500 ms
            // later.
            DelayedCall delayedCall = new DelayedCall(thisThought);
            delayedCall.start();
        }

        return result;
    }

    public Thought createThought(Thought parent, String name, byte linkAttributes,
                                 boolean shouldAddToPastThoughtList)
    {
        // Builds an unsaved Thought from the name; unlike the overload above, no name encoding or
        // comma rule applies.
        Thought newThought = brainStore.createThought(null, name, null, null, 0, null, null, 0, 0, null, 0, 0);
        try
        {
            newThought = linkThought(parent, newThought, linkAttributes,
                                     shouldAddToPastThoughtList);
        }
        catch (Exception exception)
        {
            System.out.println(exception.getMessage());
            exception.printStackTrace();
            newThought = null;
        }
        return newThought;
    }

    public Thought newNamedThought(String newThoughtName)
    {
        Thought newThought = brainStore.createThought(null, newThoughtName, null, null, 0, null, null, 0, 0, null, 0, 0);
        try
        {
            // Created as a type thought with no parent. When the command gives no id, the Thought
            // comes back without one; null is returned only on an exception.
            ThoughtId newId = createThoughtType(null, newThoughtName, (byte) 0);
            if (newId != null)
            {
                newThought.setId(newId);
            }
        }
        catch (Exception exception)
        {
            System.out.println(exception.getMessage());
            exception.printStackTrace();
            newThought = null;
        }
        return newThought;
    }

    private Thought linkThought(Thought parent, Thought thought, byte linkAttributes,
                                boolean shouldAddToPastThoughtList)
            throws Exception
    {
        Thought createdThought = null;

        // A type parent makes the new thought a subtype through CreateThoughtTypeCommand;
        // otherwise CreateThoughtCommand links it to the parent, or creates it unlinked when
        // parent is null. Returns the same Thought with its new id, or null when no id came back.
        if (parent != null && brainStore.isTypeOne(parent.getId()))
        {
            ThoughtId newId = createThoughtType(parent.getId(), thought.getName(),
                                                linkAttributes);
            if (newId != null)
            {
                thought.setId(newId);
                createdThought = thought;
            }
        }
        else
        {
            ThoughtId newId = createThought(parent != null ? parent.getId() : null,
                                            thought.getName(), linkAttributes,
                                            shouldAddToPastThoughtList);
            if (newId != null)
            {
                thought.setId(newId);
                createdThought = thought;
            }
        }

        return createdThought;
    }

    public void verifyFixedStoreId(ThoughtId storeID) throws Exception
    {
        // Compared by string form, so any id printing the same as STORE_ID passes.
        if (!storeID.toString().equals(ThoughtIdConverter.STORE_ID.toString()))
        {
            throw new Exception("This store ID is fixed.");
        }
    }

    public ThoughtId getStoreId()
    {
        return ThoughtIdConverter.STORE_ID;
    }


    public BrainDatabase(MainFrame view)
    {
        // Chooses the engine once for this instance: Derby with a connection per thread and manual
        // commit, or H2 with one shared connection and auto-commit. Nothing is opened until
        // openBrain.
        if (SqlQueries.useAttachmentSubquery)
        {
            this.password = "jdbc:derby:";
            this.urlSuffix = ";bootPassword=DB_PASSWORD_PLACEHOLDER";
            this.createUrlSuffix = ";create=true;dataEncryption=true;bootPassword=DB_PASSWORD_PLACEHOLDER";
            this.driverClassName = "org.apache.derby.jdbc.EmbeddedDriver";
            this.cacheEnabled2 = true;
            this.compact = false;
        }
        else
        {
            this.password = "jdbc:h2:";
            this.urlSuffix = "_db/brain;LOCK_MODE=3;IFEXISTS=TRUE;USER=sa;PASSWORD=DB_PASSWORD_PLACEHOLDER";
            this.createUrlSuffix = "_db/brain;LOCK_MODE=3;USER=sa;PASSWORD=DB_PASSWORD_PLACEHOLDER";
            this.driverClassName = "org.h2.Driver";
            this.cacheEnabled2 = false;
            this.compact = true;
        }

        brainView = view;
    }

    public boolean openBrain(String databasePath, String brainName, boolean createIfNonExistent)
    {
        // The field brainName receives the database path; the brainName parameter is only the name
        // given to a new brain.
        this.brainName = databasePath;
        this.brainDirectory = new File(databasePath).getParentFile().getAbsolutePath();

        // Example: a databasePath of /x/My_brain/brain gives the brain directory /x/My_brain and
        // the files folder /x/My_brain/Files.
        this.filesFolder = FileNameUtils.childPath(brainDirectory, "Files");
        System.out.println(new StringBuffer("Full file root: ").append(this.filesFolder).toString());

        // Emptied so the isEmpty checks in openDatabase reflect only connections made by this
        // opening.
        this.cache.clear();
        this.linkCache.clear();

        justOpened = true;
        initialising = true;
        // On failure the user has already been told; nothing below runs and the brain is not
        // registered.
        boolean result = openDatabase(brainName, createIfNonExistent);
        if (!result)
        {
            return false;
        }

        // Read only after opening, since it comes from the brain row; it keys the undo history and
        // the static registry.
        this.brainGUID = getExtraInfo();
        database.setBrainGuid(brainGUID);

        brainsByGuid.put(brainGUID, this);
        current = this;
        PhoenixAPI.setCurrentSession(this);

        // check for type Thoughts whose icon file is missing and locate their icons again
        Vector types = getThoughtTypes();
        // Re-locates the icons of type thoughts whose stored icon file no longer exists. Types
        // without the display property, without the icon attribute, with an empty value or with a
        // normalized path that exists are skipped.
        for (Iterator i = types.iterator(); i.hasNext(); )
        {
            Thought t = (Thought) i.next();
            ThoughtProperty displayProperty = t.getProperty("pDP");
            if (displayProperty == null)
                continue;

            PropertyAttribute atr = displayProperty.getAttribute("cIP");
            if (atr == null)
                continue;

            String iconLocationAndParameters = (String) atr.getValue();
            if (iconLocationAndParameters == null || iconLocationAndParameters.length() == 0)
                continue;
            String iconLocation = ImageLoader.normalizeName(iconLocationAndParameters);
            if (iconLocation == null || iconLocation.length() == 0)
                continue;
            if (new File(iconLocation).exists())
                continue;

            System.out.println(new StringBuffer("Locating icon for Thought type ").append(t.getName()).toString());
            // The cached icon is dropped, the path looked up again and the icon redrawn for that
            // type.
            this.iconStore.clearIconCache(t.getId());
            this.iconStore.refreshIconPath(t.getId());
            this.iconStore.updateIcon(t.getId(), false);
        }

        return true;
    }



    private boolean openDatabase(String brainName, boolean createIfNonExistent)
    {
        // The database path set by openBrain, with backslashes turned to slashes below.
        String databasePath = this.brainName;
        this.startTime = System.currentTimeMillis();
        this.resetErrorState();
        // Re-enables connecting, which a close of this instance may have blocked.
        connectionFailed = false;

        System.out.println(new StringBuffer("Database driver: ").append(this.driverClassName).toString());
        databasePath = StringUtils2.replace(databasePath, "\\", "/");

        try
        {
            // Loading the driver class registers it with DriverManager for the URLs below.
            Class.forName(this.driverClassName);
            System.out.println(new StringBuffer("Database location: ").append(databasePath).toString());

            /*
             * If a restored _db2 folder exists next to the _db folder, make it the primary folder.
             */
            File restoredFolder = new File(new StringBuffer(String.valueOf(databasePath)).append("_db2").toString());
            File realFolder = new File(new StringBuffer(String.valueOf(databasePath)).append("_db").toString());
            // Only when both folders exist; the old _db folder is deleted first so the restored
            // folder can take its name.
            if (restoredFolder.isDirectory() && realFolder.isDirectory())
            {
                System.out.println(new StringBuffer("Deleting database folder ").append(realFolder).append(" to make room for restored database").toString());
                FileUtils.deleteDirectory(realFolder);
                System.out.println(new StringBuffer("Renaming restored database folder ").append(restoredFolder).append(" to use as the main folder").toString());
                restoredFolder.renameTo(realFolder);
            }


            /*
             * In Derby mode an existing _db folder means the brain needs a newer version of the application.
             */
            if (SqlQueries.useAttachmentSubquery && hasDerbyFolder(databasePath))
            {
                // In Derby mode any _db folder means a newer application wrote this brain, so 4300
                // is reported as the minimum version and opening stops.
                showVersionTooOld(4300);
                return false;
            }
            this.recoveryDone = false;
            boolean connected = false;
            boolean created = false;

            // Opening starts from a backup when one exists and either the marker file (the path
            // plus "UseBackup") is present or the _db folder is missing. The marker is deleted so
            // the choice applies once; the continuous backup folder is preferred to the script
            // backup.
            boolean defaultToLoadingBackup = false;
            File backupFile = new File(getBackupFilePath());
            File h2BackupFile = new File(getTempBackupPath());
            File useBackupFile = new File(new StringBuffer(String.valueOf(databasePath)).append("UseBackup").toString());
            if (backupFile.exists())
            {
                if (useBackupFile.exists() || !realFolder.exists())
                {
                    System.out.println("Defaulting to load from continuous backup");
                    defaultToLoadingBackup = true;
                    if (useBackupFile.exists())
                    {
                        useBackupFile.delete();
                    }
                }
            }
            else if (h2BackupFile.exists())
            {
                if (useBackupFile.exists() || !realFolder.exists())
                {
                    System.out.println("Defaulting to load from H2 backup");
                    defaultToLoadingBackup = true;
                    if (useBackupFile.exists())
                    {
                        useBackupFile.delete();
                    }
                }
            }
            // connected keeps any success through the |= chain, and each later step runs only
            // while it is still false.
            if (!connected && !defaultToLoadingBackup)
            {
                connected |= tryDirectConnect(databasePath);
            }
            if (!connected)
            {
                // With no database folder, the path may hold an older Derby or HSQLDB store to
                // convert, or nothing, in which case a new database is created.
                if (!hasDatabaseFolder(databasePath) && !defaultToLoadingBackup)
                {
                    // new and converted database
                    if (!connected)
                    {
                        connected |= convertDerbyDatabase(databasePath);
                    }
                    if (!connected)
                    {
                        connected |= convertHsqldbDatabase(databasePath);
                    }
                    // created marks a brand-new database, which skips the minimum-version check
                    // below.
                    if (!connected && createIfNonExistent)
                    {
                        connected |= createDatabase(databasePath, brainName, true);
                        created |= connected;
                    }
                }
                else
                {
                    // connect to existing
                    if (!defaultToLoadingBackup)
                    {
                        // Ordinary open of the existing folder, without the recover option.
                        connected |= connectExistingDatabase(databasePath, false);
                    }

                    // A lock by another process (recoveryDone) is not recoverable by rebuilding,
                    // so recovery is skipped.
                    if (!connected && !this.recoveryDone)
                    {
                        // recovery - recreate the database from a backup
                        String message = null;

                        // The user is told about the attempt only when the backup was not already
                        // the planned choice.
                        if (!defaultToLoadingBackup)
                        {
                            message = messages.getLabel("DATABASE_ERROR_ATTEMPTING_RECOVERY");
                            message = message.replaceAll("ERROR_DESCRIPTION", Matcher.quoteReplacement(this.errorDescription));
                            App.showMessageDialog(message);
                        }

                        if (backupFile.exists())
                        {
                            // getSecondaryRoot returns the database path, so this is the same _db
                            // folder. It is kept aside as _db_old, replacing any earlier one, and
                            // a fresh database without initial data is created for the restore.
                            File h2Folder = new File(new StringBuffer(String.valueOf(this.getSecondaryRoot())).append("_db").toString());
                            File h2FolderCorrupt = new File(new StringBuffer(String.valueOf(this.getSecondaryRoot())).append("_db_old").toString());
                            if (h2FolderCorrupt.exists())
                            {
                                FileUtils.deleteDirectory(h2FolderCorrupt);
                            }
                            h2Folder.renameTo(h2FolderCorrupt);
                            connected |= createDatabase(databasePath, brainName, false);
                            if (connected)
                            {
                                Connection conn = this.openConnection(false);
                                // Restores the brain_db_backup folder of the brain directory into
                                // the new database; a failed restore counts as not connected.
                                boolean restoreDone = this.activityLog.restore(conn, this.brainDirectory, "brain_db_backup", true);
                                activityLog.release();
                                if (!restoreDone)
                                {
                                    connected = false;
                                    message = messages.getLabel("DATABASE_ERROR_RECOVERY_FAILED_DATABASE_COULD_NOT_BE_RESTORED");
                                    App.showMessageDialog(message);
                                }
                            }
                            else
                            {
                                message = messages.getLabel("DATABASE_ERROR_RECOVERY_FAILED_DATABASE_COULD_NOT_BE_RECREATED");
                                App.showMessageDialog(message);
                            }
                        }
                        else if (h2BackupFile.exists())
                        {
                            File h2Folder = new File(new StringBuffer(String.valueOf(this.getSecondaryRoot())).append("_db").toString());
                            File h2FolderCorrupt = new File(new StringBuffer(String.valueOf(this.getSecondaryRoot())).append("_db_old").toString());
                            if (h2FolderCorrupt.exists())
                            {
                                FileUtils.deleteDirectory(h2FolderCorrupt);
                            }
                            h2Folder.renameTo(h2FolderCorrupt);
                            connected |= createDatabase(databasePath, brainName, false);
                            if (connected)
                            {
                                // The script backup is replayed into the empty database.
                                database.executeSqlFile(SqlQueries.getEncryptedRunScriptSql(), h2BackupFile.getAbsolutePath());
                            }
                            else
                            {
                                message = messages.getLabel("DATABASE_ERROR_RECOVERY_FAILED_DATABASE_COULD_NOT_BE_RECREATED");
                                App.showMessageDialog(message);
                            }
                        }
                        else
                        {
                            message = messages.getLabel("DATABASE_ERROR_RECOVERY_FAILED_NO_BACKUP");
                            App.showMessageDialog(message);
                        }
                    }
                }
            }

            // if the database could not be opened in any way, abort
            if (!connected)
            {
                System.out.println("Failed to connect to the database.");
                this.brainView.scrollToolbarBack();
                String message = messages.getLabel("ERROR_DIALOG_COULD_NOT_CREATE_OR_CONNECT_TO_THE_DATABASE_DESCRIPTION");
                // The application name is put into the localized message and the last connection
                // error appended.
                message = messages.replaceText(message, "APP_NAME", App.getShortAppName());
                message = new StringBuffer(String.valueOf(message)).append(this.errorDescription).append("\n").toString();
                App.showMessageDialog(message);
                return false;
            }

            int minVersion = -1;
            if (!created)
            {
                // The stored minimum application version; a brain that needs a newer application
                // is closed again.
                minVersion = database.queryInt(SqlQueries.getSystemMinVersionSql());
                System.out.println(new StringBuffer("Min database version: ").append(minVersion).toString());
                if (minVersion > App.getVersion())
                {
                    showVersionTooOld(minVersion);
                    this.close();
                    return false;
                }
            }

            // Older schemas are upgraded only with the user's consent; answer 2 cancels. A
            // database at version 4500 gets both prompts, one at 5050 only the second.
            int dbVersion = database.queryInt(SqlQueries.getSystemVersionSql());
            if (dbVersion < 4510)
            {
                int option = App.showConfirmDialog(messages.getLabel("CONFIRM_DIALOG_UPDATE_DATABASE_TEXT"), messages.getLabel("CONFIRM_DIALOG_UPDATE_DATABASE_TITLE"), 2);
                if (option == 2)
                {
                    System.out.println("CANCELING OPEN");
                    this.close();
                    return false;
                }
            }
            if (dbVersion < 5101)
            {
                int option = App.showConfirmDialog(messages.getLabel("CONFIRM_DIALOG_UPDATE_DATABASE_TEXT_2"), messages.getLabel("CONFIRM_DIALOG_UPDATE_DATABASE_TITLE"), 2);
                if (option == 2)
                {
                    System.out.println("CANCELING OPEN");
                    this.close();
                    return false;
                }
            }

            // Creates the HSQLDB placeholder next to the path unless its .script file already
            // exists.
            createPlaceholderDatabase(databasePath);

            // Adds the system and brain rows if either table is empty.
            ensureInitialData(brainName);


            // Release builds get the normal level and beta or special users the high one.
            if (!App.isBeta() && !App.isSpecialUser())
            {
                database.setSensitivity(SqlQueries.getNormalSensitivityLevel());
                System.out.println("Database is set to normal sensitivity level for production.");
            }
            else
            {
                database.setSensitivity(SqlQueries.getHighSensitivityLevel());
                System.out.println("Database is set to high sensitivity level for testing.");
            }



            // Read before the stores are built, since they are scoped by this id.
            this.brainID = this.getSchemaVersion();
            // One PhoenixBrainStore serves as both thoughtCache and brainStore, and its
            // attachments become attachmentStore; one IconUpdater likewise serves as iconManager
            // and iconStore.
            this.thoughtCache = this.brainStore = new PhoenixBrainStore(this.database, this.brainID);
            this.attachmentStore = this.brainStore.getAttachments();
            this.iconManager = this.iconStore = new IconUpdater(this.database, this.brainStore);

            // the commands of the upgrade and of the reminders' conversion below write to the
            // current brain and its session
            current = this;
            PhoenixAPI.setCurrentSession(this);
            upgradeDatabase();

            // The backup is taken after the upgrade, so it holds the upgraded schema.
            Connection conn = this.openConnection(false);
            this.activityLog.backup(conn, this.brainDirectory, "brain_db_backup");

            // Stamps the running version and a minimum version of 5500, so the minimum-version
            // check above refuses this brain in any application older than 5500.
            database.execute(SqlQueries.getUpdateSystemVersionSql(), App.getVersion(), 5500);
            System.out.println("Set min version to 5500");
        }
        catch (Exception ex)
        {
            // Failures here are printed and the method goes on to the connection check below.
            System.err.println(ex.getMessage());
            ex.printStackTrace();
        }

        // An empty map means no connection was ever made, e.g. when an exception came before any
        // connect step succeeded.
        if (this.cache.isEmpty())
        {
            String message = messages.getLabel("ERROR_DIALOG_ERROR_OCURRED_WHILE_TRYING_TO_OPEN_THIS_BRAIN_DESCRIPTION");
            App.showMessageDialog(message);
            return false;
        }

        // The whereText_Event attribute is made last by createEventAttributes, so its absence
        // means the event attributes were never set up.
        boolean addSystemAttributes = !hasEventWhereText();
        if (addSystemAttributes)
        {
            createEventAttributes(new StringBuffer().append(this.brainID).toString());
        }

        this.eventManager = new EventManager(this.database, this.brainID);
        // getEventStore and the event calls below read the store through this field.
        this.attributes = this.eventManager;


        if (addSystemAttributes)
        {
            // Reminders are turned into events only on the opening that created the attributes, so
            // each reminder becomes an event once.
            this.syncReminders();
        }

        System.out.println("Init database is complete");

        // Marks the brain fully open; isClosing reports false until close.
        this.dirty = true;
        return true;
    }

    /**
     * Creates a brand new database.
     *
     * @param databasePath the path to the database
     * @param brainName the name of the brain
     * @param insertInitialData whether to insert the initial data into the new database
     * @return whether the database is connected
     * @throws Exception if the database could not be created
     */
    private boolean createDatabase(String databasePath, String brainName, boolean insertInitialData)
            throws Exception
    {
        System.out.println("Attempting to connect to the database and create it...");
        // Connecting once with the create suffix makes the database files, and that connection is
        // closed at once; getOpenConnection then connects the normal way and fills cache, whose
        // emptiness decides the outcome.
        DriverManager.getConnection(new StringBuffer(String.valueOf(this.password)).append(databasePath).append(this.createUrlSuffix).toString()).close();
        this.getOpenConnection();
        if (!this.cache.isEmpty())
        {
            System.out.println("Database connection successful - new database.");
            if (insertInitialData)
            {
                // Builds all tables and the initial rows; recovery passes false because the backup
                // supplies the rows.
                this.createDatabase(brainName);
            }
            return true;
        }
        // Reached when the normal connection after creation failed.
        throw new Exception("The database does not exist and could not be created.");
    }

    /**
     * Converts an old Derby database.
     *
     * @param databasePath the path to the database
     * @return whether the database is connected
     */
    private boolean convertDerbyDatabase(String databasePath)
            throws SQLException
    {
        File testFile = new File(databasePath);
        // Only in H2 mode, when the plain path is a folder, i.e. an older Derby store; answer 2 to
        // the prompt declines the conversion.
        if (!SqlQueries.useAttachmentSubquery && testFile.exists() && testFile.isDirectory())
        {
            int option = App.showConfirmDialog(messages.getLabel("CONFIRM_DIALOG_CONVERT_4_0_DATABASE_DESCRIPTION"), messages.getLabel("CONFIRM_DIALOG_CONVERT_4_0_DATABASE_TEXT"), 2);
            if (option == 2)
            {
                return false;
            }
            System.out.println("Found Derby database - starting conversion process...");
            try
            {
                Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
            }
            catch (Exception e)
            {
                System.out.println("The Derby driver could not be loaded.");
                e.printStackTrace();
                return false;
            }
            Connection inputConnection = null;
            // The old store is opened read-side with the Derby driver and copied by
            // DatabaseConverter into the new database at databasePath.
            inputConnection = DriverManager.getConnection(new StringBuffer("jdbc:derby:").append(testFile.getAbsolutePath()).append(";bootPassword=DB_PASSWORD_PLACEHOLDER").toString());
            // The returned version reaches upgradeFromVersion through Math.min, so fixes for that
            // older version still run.
            convertedVersion = DatabaseConverter.convert(this.brainView, inputConnection, databasePath, false, true);
            inputConnection.close();
            System.out.println("Conversion completed, opening database...");

            // Success is judged by whether a connection to the new database now exists.
            this.getOpenConnection();
            if (!this.cache.isEmpty())
            {
                System.out.println("Database connection successful - normal.");
                afterConversion(databasePath);
                return true;
            }
            return false;
        }
        return false;
    }

    /** The version of the older database converted on this opening, if any. */
    private int convertedVersion = Integer.MAX_VALUE;

    /**
     * Converts an old HSQLDB database.
     *
     * @param databasePath the path to the database
     * @return whether the database is connected
     */
    private boolean convertHsqldbDatabase(String databasePath)
            throws SQLException
    {
        // An HSQLDB store is recognized by a .data or .backup file next to the path.
        File testFile1 = new File(new StringBuffer(String.valueOf(databasePath)).append(".data").toString());
        File testFile2 = new File(new StringBuffer(String.valueOf(databasePath)).append(".backup").toString());
        if (!testFile1.exists() && !testFile2.exists())
        {
            return false;
        }
        int option = App.showConfirmDialog(messages.getLabel("CONFIRM_DIALOG_CONVERT_4_0_DATABASE_DESCRIPTION"), messages.getLabel("CONFIRM_DIALOG_CONVERT_4_0_DATABASE_TEXT"), 2);
        if (option == 2)
        {
            return false;
        }
        System.out.println("Found HSQLDB database - starting conversion process...");
        try
        {
            Class.forName("org.hsqldb.jdbcDriver");
        }
        catch (Exception e)
        {
            System.out.println("The HSQLDB driver could not be loaded.");
            e.printStackTrace();
            return false;
        }
        Connection inputConnection = null;
        // The old store is opened with the HSQLDB driver and its own credentials.
        inputConnection = DriverManager.getConnection(new StringBuffer("jdbc:hsqldb:file:").append(databasePath).toString(), "sa", "HSQLDB_PASSWORD_PLACEHOLDER");
        convertedVersion = DatabaseConverter.convert(this.brainView, inputConnection, databasePath, false, true);
        // HSQLDB is shut down before the connection closes so its files are complete before they
        // are moved away.
        this.database.execute(SqlQueries.getShutdownSql(), inputConnection, true);
        inputConnection.close();
        System.out.println("Conversion completed, opening database...");

        this.getOpenConnection();
        if (!this.cache.isEmpty())
        {
            System.out.println("Database connection successful - normal.");
            // The old files go to a V41DBBackup folder once the new database opens.
            this.moveHsqldbFiles(databasePath);
            return true;
        }
        return false;
    }

    /**
     * Connects to an existing database.
     *
     * @param databasePath the path to the database
     * @param attemptRecover whether the connection should attempt a recovery
     * @return whether the database is connected
     */
    private boolean connectExistingDatabase(String databasePath, boolean attemptRecover)
    {
        System.out.println("Attempting to connect to existing database directly with exclusive access...");
        // The map empty after the attempt means the connection failed; openConnection leaves the
        // reason in errorDescription.
        this.openConnection(attemptRecover);
        if (!this.cache.isEmpty())
        {
            System.out.println("Database connection successful - normal.");
            return true;
        }
        System.out.println("Database connection failed.");
        return false;
    }

    /**
     * Whether there is a database folder for the given path.
     *
     * @param databasePath the path to the database
     */
    private boolean hasDatabaseFolder(String databasePath)
    {
        String testPath = null;
        // Derby keeps its database in the path itself; H2 in a folder named after the path with
        // "_db" appended.
        if (SqlQueries.useAttachmentSubquery)
        {
            testPath = databasePath;
        }
        else
        {
            testPath = new StringBuffer(String.valueOf(databasePath)).append("_db").toString();
        }
        File testFile = new File(testPath);
        if (testFile.exists() && testFile.isDirectory())
        {
            return true;
        }
        return false;
    }

    /**
     * @param databasePath the path to the database
     * @return whether the database is connected
     */
    private boolean tryDirectConnect(String databasePath)
    {
        return false;
    }

    private boolean hasDerbyFolder(String databasePath)
            throws Exception
    {
        // Any file or folder named path_db counts.
        String testPath = new StringBuffer(String.valueOf(databasePath)).append("_db").toString();
        File testFile = new File(testPath);
        if (testFile.exists())
        {
            return true;
        }
        return false;
    }

    /**
     * Tells the user that the brain needs at least the given application version.
     *
     * @param minVersion the minimum version required
     */
    private void showVersionTooOld(int minVersion)
    {
        String message = messages.getLabel("ERROR_DIALOG_BRAIN_CANNOT_BE_OPENED_WITH_THIS_VERSION_DESCRIPTION");
        // The version number is shown in the form App.getVersionString gives.
        message = messages.replaceText(message, "MIN_VERSION", App.getVersionString(minVersion));
        App.showMessageDialog(message);
        System.out.println(message);
    }

    /**
     * Moves old HSQLDB files to a V41DBBackup folder.
     */
    private void moveHsqldbFiles(String databasePath)
    {
        // Example: path /b/brain moves /b/brain.data to /b/V41DBBackup/brain.data, and likewise
        // for the other five extensions.
        System.out.println("Moving HSQLDB files...");
        File parentFolder = new File(databasePath).getParentFile();
        File backupFolder = new File(parentFolder, "V41DBBackup");
        backupFolder.mkdir();

        String[] extensions = new String[]{"script", "properties", "data", "backup", "lck", "log"};

        try
        {
            for (int i = 0; i < extensions.length; i++)
            {
                File file = new File(new StringBuffer(String.valueOf(databasePath)).append(".").append(extensions[i]).toString());
                if (file.exists())
                {
                    File backupFile = new File(backupFolder, file.getName());
                    file.renameTo(backupFile);
                }
                // Success is judged by the original file no longer existing, since renameTo may
                // fail quietly.
                File origFile = new File(new StringBuffer(String.valueOf(databasePath)).append(".").append(extensions[i]).toString());
                if (origFile.exists())
                {
                    System.out.println(new StringBuffer("Could not move the file ").append(origFile.getName()).toString());
                    continue;
                }
                System.out.println(new StringBuffer("Successfully moved the file ").append(file.getName()).toString());
            }
            System.out.println("Completed moving HSQLDB files.");
        }
        catch (Exception ex)
        {
            System.err.println("An error occured while moving the HSQLDB files.");
            ex.printStackTrace();
        }
    }

    private void afterConversion(String databasePath)
    {
    }


    /**
     * Creates an HSQLDB placeholder database at the given path unless its script file already exists.
     *
     * @return whether a placeholder was attempted
     */
    private boolean createPlaceholderDatabase(String databasePath)
    {
        // Nothing is done when the .script file exists. Otherwise a leftover .properties file is
        // removed first and a placeholder HSQLDB database is written at the plain path. The return
        // value is true whenever the .script was missing, even if creating failed.
        File eFile = new File(new StringBuffer(String.valueOf(databasePath)).append(".script").toString());
        if (eFile.exists())
        {
            return false;
        }
        try
        {
            eFile = new File(new StringBuffer(String.valueOf(databasePath)).append(".properties").toString());
            if (eFile.exists())
            {
                eFile.delete();
            }
            Class.forName("org.hsqldb.jdbcDriver");
            Connection conn = DriverManager.getConnection(new StringBuffer("jdbc:hsqldb:file:").append(databasePath).toString(), "sa", "");
            this.database.execute(DatabaseScripts.buildPlaceholderScript(), conn, false);
            conn.close();
        }
        catch (Exception ex)
        {
            System.out.println("Error while creating placeholder database.");
            ex.printStackTrace();
        }
        return true;
    }

    private void upgradeDatabase() {
        // Runs every upgrade script whose version is above the stored version, in array order,
        // each with its own progress dialog. A failing command (-1) is logged and the rest still
        // run. Example: a stored version 5050 runs only the scripts listed for versions above
        // 5050.
        int dbVersion = database.queryInt(SqlQueries.getSystemVersionSql());
        System.out.println("Database is version " + dbVersion);

        for (int i = 0; i < DatabaseScripts.upgradeVersions.length; i++) {
            int version = DatabaseScripts.upgradeVersions[i];
            if (dbVersion < version) {
                System.out.println("Updating for compliance with version " + version);

                // upgradeScripts[i] belongs to upgradeVersions[i]; the arrays are read in
                // parallel.
                String[] updateCommands = DatabaseAccess.getUpdateCommands(DatabaseScripts.upgradeScripts[i]);
                String versionString = App.getVersionString(version);

                ProgressDialog progress = new ProgressDialog(
                    messages.getLabel("MESSAGE_UPDATING_DATABASE_TITLE"),
                    messages.getLabel("MESSAGE_UPDATING_DATABASE_TEXT") + " " + versionString,
                    updateCommands.length);

                progress.show();

                for (int n = 0; n < updateCommands.length; n++) {
                    int status = database.executeUpdate(updateCommands[n]);
                    if (status == -1) {
                        System.err.println("There was an exception while updating database, command: " + updateCommands[n]);
                    }
                    progress.advance();
                }

                progress.finish(true);
                System.out.println("Version " + version + " update complete");
            }
        }

        // Runs after the scripts so the Entries id sequence starts above every existing id.
        updateEntryIdSequence();
        // Receives the version read before the scripts ran (or before a conversion, which builds
        // the current schema), so the fixes for older databases still apply.
        upgradeFromVersion(Math.min(dbVersion, convertedVersion));
        // Reset so a later opening without a conversion takes the stored version alone.
        convertedVersion = Integer.MAX_VALUE;

        long start = System.currentTimeMillis();
        // Runs last, once the schema is final.
        setColumnSelectivity();
        long end = System.currentTimeMillis();
        System.out.println("Set column selectivity in " + (end - start));
    }

    public void recreateDatabase(ProgressTracker tracker,
                                 Connection input,
                                 String outputPath,
                                 boolean isConversion) {

        // Without an input, the current connection is the source, so the open brain is copied into
        // outputPath.
        if (input == null) {
            input = getConnection();
        }

        DatabaseConverter.convertDatabase(tracker, 
                input, outputPath, isConversion, brainName, password, createUrlSuffix, compact,
                messages.getLabel("DATABASE_RECREATE_PROGRESS_TEXT"),
                messages.getLabel("DATABASE_RECREATE_CLOSING_NEW_DATABASE_TEXT")
        );
    }

    private void updateEntryIdSequence() { 
        // Example: the largest entry id is 120, so the Entries sequence restarts at 121 and new
        // entries cannot reuse an id.
        int maxId = DatabaseConverter.findMaxEntryId(getConnection(), getConnection());
        database.executeScript(SqlQueries.getSetMaxIdSql("Entries", "id", maxId + 1));
    }

    /**
     * Runs version specific fixes the first time a database created
     * with an older version is opened.
     */
    private void upgradeFromVersion(int dbVersion) {
        // Brains from before version 5000 also have their settings moved by
        // LegacySettingsUpgrader.
        if (dbVersion < 5000){
            LegacySettingsUpgrader.upgrade(this);
        }

        // Recomputes the cached notes count for every id from 1 to the largest thought id; ids
        // without a row are queried as well.
        if (dbVersion < 4507) {
            System.out.println("Updating notes status...");
            int maxThoughtId = database.queryMaxInt(SqlQueries.getMaxIdSql("Thoughts", "id"));
            ProgressDialog progress = new ProgressDialog(
                    messages.getLabel("MESSAGE_UPDATING_NOTES_STATUS_TITLE"),
                    messages.getLabel("MESSAGE_UPDATING_NOTES_STATUS_TEXT"),
                    maxThoughtId);
            progress.show();

            try {
                for (int n = 1; n <= maxThoughtId; n++) {
                    updateNotesCount(ThoughtIdConverter.toThoughtId(n));
                    progress.advance();
                }
            } catch (Exception e) {
                System.out.println("Caught exception while updating notes status: " + e.getMessage());
                e.printStackTrace();
            }
            progress.finish(true);
            System.out.println("Done updating notes status");
        }

        // Before 4514 the Entries table file in the continuous backup folder is removed.
        if (dbVersion < 4514) {
            File entriesTableFile = new File(getBackupFilePath(), "ENTRIES.tbl");
            if (entriesTableFile.exists()) {
                entriesTableFile.delete();
            }
        }

        // Runs for versions below 4520 and for 5001 to 5009: 4519 and 5005 run it, 5000 and 5010
        // do not.
        if (dbVersion < 4520 || (dbVersion > 5000 && dbVersion < 5010)) {
            System.out.println("Checking for entries that are used by more than one thought.");
            Statement stat = null;
            String sqlCommand = SqlQueries.getEntryUsageCountsSql();
            Vector affectedThoughtIds = new Vector();

            try {
                stat = getOpenConnection().createStatement();
                ResultSet result = null;
                result = stat.executeQuery(sqlCommand);

                int num;
                int entryId;
                // Stops at the first row whose count is below 2, so only the leading rows with two
                // or more uses are handled.
                while (result.next()) {
                    num = result.getInt("num");
                    if (num >= 2) {
                        entryId = result.getInt("entryId");
                        System.out.println("Found double used entry: " + entryId);
                        // Only the first two objects are taken; the second thought counts as the
                        // duplicate, and -1 stands for one that is missing.
                        int[] thoughtIds = getTwoThoughtIdsForEntry(entryId);
                        System.out.println("Entry: " + entryId + " is associated with thoughts " + thoughtIds[0] + " and " + thoughtIds[1]);
                        int dupeThtId = thoughtIds[1];
                        int[] attachmentIds = getEntryAttachmentIDs(entryId);
                        if (attachmentIds.length > 0) {
                            System.out.println("Entry: " + entryId + " is associated with ids: ");
                            affectedThoughtIds.add(ThoughtIdConverter.toThoughtId(thoughtIds[0]));
                            affectedThoughtIds.add(ThoughtIdConverter.toThoughtId(thoughtIds[1]));
                            for (int i=0;i<attachmentIds.length;i++) {
                                System.out.println("  " + attachmentIds[i]);
                            }
                        }
                        // The duplicate thought's link to the shared entry is deleted; its
                        // attachments are then re-created on it below.
                        database.executeParameterized(SqlQueries.deleteEntryToObjectSql(), 0,
                                dupeThtId, entryId, brainID);
                        // Re-create the attachments for the duplicate thought
                        for (int i=0;i<attachmentIds.length;i++) {
                            String name = attachmentStore.getName(attachmentIds[i]);
                            File file = attachmentStore.getFile(attachmentIds[i]);

                            UndoableCommand command = null;
                            // getFile gives null for URL attachments; file ones are internal or
                            // external depending on where the file lies.
                            if (file != null) {
                                if (attachmentStore.isFileAttachment(file)) {
                                    command = new AddInternalAttachmentCommand(
                                            new Integer(brainID),
                                            ThoughtIdConverter.toThoughtId(dupeThtId),
                                            name,
                                            file,
                                            brainView
                                    );
                                }
                                else {
                                    command = new AddExternalAttachmentCommand(
                                            new Integer(brainID),
                                            ThoughtIdConverter.toThoughtId(dupeThtId),
                                            name,
                                            file,
                                            brainView
                                    );
                                }
                                System.out.println("Attachment " + attachmentIds[i] + " found. File, " + name + ", location: " + file.getAbsolutePath());
                            }
                            else {
                                String urlLoc = attachmentStore.getUrl(attachmentIds[i]);
                                command = new AddUrlAttachmentCommand(
                                        new Integer(brainID),
                                        ThoughtIdConverter.toThoughtId(dupeThtId),
                                        name,
                                        urlLoc,
                                        brainView
                                );
                                System.out.println("Attachment " + attachmentIds[i] + " found. URL, " + name + ", location: " + urlLoc);
                            }
                            // Executed directly rather than through the CommandManager, so these
                            // additions do not enter the undo history.
                            command.execute();
                        }
                    } else {
                        break;
                    }
                }
                result.close();
            } catch (Exception e) {
                System.err.println("SQL error, statement = " + sqlCommand);
                e.printStackTrace();
            }
            finally {
                if (stat != null) {
                    try {stat.close();}catch (SQLException e) {}
                }
            }

            // The view selects the affected thoughts and the user is told how many there are.
            if (affectedThoughtIds.size() > 0) {
                brainView.addSessionListener(affectedThoughtIds);
                String message = messages.getLabel("MESSAGE_DOUBLE_USED_ENTRY_IDS_FIXED_AND_THOUGHTS_SELECTED");
                message = message.replaceAll("NUM_THOUGHTS", new StringBuffer().append(affectedThoughtIds.size()).toString());
                App.showMessageDialog(message);
            }
            System.out.println("Finished checking for entries that are used by more than one thought.");
        }

        if (dbVersion < 5100) {
            Date upgradeDate = getDateForVersion(5011);
            // getDateForVersion gives null when the 5011 row or the SystemNotes table is missing.
            // The table is then dropped and recreated with one 5011 upgrade row, so later openings
            // find it.
            if (upgradeDate == null) {
                System.out.println("The above exception is expected and will only happen once. Now updating database to prevent this in the future...");
                database.executeScript("DROP TABLE IF EXISTS SystemNotes; " +
                        "CREATE TABLE SystemNotes (" +
                        "  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY," +
                        "  syskey VARCHAR(32) NOT NULL," +
                        "  int1 INT," +
                        "  int2 INT," +
                        "  note1 VARCHAR(256)," +
                        "  date1 TIMESTAMP" +
                        ");" +
                        "INSERT INTO SystemNotes ( syskey, int1, date1 ) VALUES ( 'upgrade', 5011, CURRENT_TIMESTAMP ); "
                );
            }
        }
    }

    /**
     * Returns the ids of the first two objects using the entry, -1 where there are fewer.
     */
    private int[] getTwoThoughtIdsForEntry(int entryId) {
        // Example: an entry used only by object 17 gives {17, -1}.
        int[] ret = new int[] {-1,-1};

        Statement stat = null;
        String command = SqlQueries.getEntryObjectIdsSql(entryId);

        try {
            stat = getOpenConnection().createStatement();
            int i = 0;
            ResultSet result = null;
            result = stat.executeQuery(command);

                while (result.next()) {
                    ret[i] = result.getInt("objectId");
                    i++;
                    // Stops after two rows, since only two slots exist.
                    if (i == 2) {break;}
                }
            result.close();
        } catch (Exception e) {
            System.err.println("SQL error, statement = " + command);
            e.printStackTrace();
        }
        finally {
            if (stat != null) {
                try {stat.close();}catch (SQLException e) {}
            }
        }

        return ret;
    }

    public void updateNotesCount(ThoughtId id) {
        // Counts the entries of the thought that have a body and stores that as its cached notes
        // count.
        int notesCount = database.queryIntById(SqlQueries.countEntriesWithBodySql(), id);
        database.updateWithId(SqlQueries.setCachedNotesCountSql(),
                new Integer(notesCount),
                id);
    }

    /**
     * Sets every public column to selectivity 1, then applies the configured selectivities.
     */
    private void setColumnSelectivity() {
        // Derby has no column selectivity, so only H2 runs this.
        if (SqlQueries.useAttachmentSubquery) {
            return;
        }
        
        Connection conn = getOpenConnection();
        Statement stat = null;
        Statement stat2 = null;

        try {
            stat = conn.createStatement();
            stat2 = conn.createStatement();

            String getColumns =
                    "SELECT table_name, column_name " +
                    "FROM INFORMATION_SCHEMA.COLUMNS " +
                    "WHERE table_schema = 'PUBLIC';";
            ResultSet result = stat.executeQuery(getColumns);

            while (result.next()) {
                String table = result.getString(1);
                String column = result.getString(2);
                // Every public column is set to selectivity 1 first; the configured values below
                // then override it for their columns.
                String changeSelectivity = "ALTER TABLE " + table + " ALTER COLUMN " + column + " SELECTIVITY 1";
                stat2.execute(changeSelectivity);
            }
            result.close();

            for (int i=0;i<DatabaseScripts.columnSizes.length;i++) {
                String selInfo = DatabaseScripts.columnSizes[i];
                // Each item is "table,column,selectivity", e.g. "Thoughts,name,90" gives ALTER
                // TABLE Thoughts ALTER COLUMN name SELECTIVITY 90.
                String[] selInfoArr = selInfo.split(",");
                String changeSelectivity =
                        "ALTER TABLE " + selInfoArr[0] + " " +
                        "ALTER COLUMN " + selInfoArr[1] + " " +
                        "SELECTIVITY " + selInfoArr[2];
                stat2.execute(changeSelectivity);
            }
            stat2.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (stat != null) {
                try {stat.close();}catch (SQLException e) {}
            }
        }
    }

    public String getDatabasePath() {
    	// Returns the brain directory, the parent of the database path.
    	return brainDirectory;
    }

    /**
     * Gets the full file path of the .brain file for this
     * database.  The file does not need to actually exist in the
     * filesystem; its path is just derived with string manipulation.
     * 
     * @return full file path for a .brain file
     */
    String getBrainFilePath() {
    	String path = brainDirectory;
    	// Cuts at the last "_brain": /x/My_brain becomes /x/My.brain.
    	path = brainDirectory.substring(0, brainDirectory.lastIndexOf("_brain"));
    	path = path + ".brain";
    	return path;
    }
    
    public int getSchemaVersion() {
        // The value becomes brainID in openDatabase.
        return database.queryInt(SqlQueries.getBrainIdsSql());
    }

	/**
	 * Number of error logs written since resetErrorState; the corruption dialog is shown only
	 * while it is below 3.
	 */
	private int errorCount;

	/**
	 * Together with lastErrorMessage, lets logDatabaseError skip an error identical to the one
	 * before.
	 */
	private String lastSql;

	private String lastErrorMessage;

	private void createDatabase(String brainName) throws SQLException {
		String sql = null;

		// One script creates every table and index; each table's id is an identity column starting
		// at 1.
		database.execute("CREATE TABLE BrainSystemInfo (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  GUID VARCHAR(128) NOT NULL,  version INT,   minVersion INT,   ownerId INT,   backupSkipped INT,   creationDateTime TIMESTAMP,  dbServerConnect VARCHAR(2048),   fileServerRoot VARCHAR(2048),   notesCSS VARCHAR(32672),   xmlExtras VARCHAR(32672) );"
				+ "CREATE TABLE SystemNotes (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  syskey VARCHAR(32) NOT NULL,   int1 INT,  int2 INT,  note1 VARCHAR(256),  date1 TIMESTAMP);"
				+ "CREATE TABLE Brains (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,   GUID VARCHAR(128) NOT NULL,  name VARCHAR(1024),   ownerId INT,   homeId INT,   creationDateTime TIMESTAMP,  modificationDateTime TIMESTAMP,   deletedDateTime TIMESTAMP,   xmlPrefs VARCHAR(32672),   notesCSS VARCHAR(32672),   xmlExtras VARCHAR(32672),      UNIQUE (GUID));"
				+ "CREATE TABLE BrainAliases (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  brainId INT,   langAud VARCHAR(16),   name VARCHAR(1024),  xmlPrefs VARCHAR(32672),   xmlExtras VARCHAR(32672),    FOREIGN KEY (brainId) REFERENCES Brains (id));"
				+ "CREATE TABLE Attachments (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  langAud VARCHAR(16),  brainId INT,  GUID VARCHAR(128) NOT NULL,  documentId INT,   version INT,   name VARCHAR(256),   creationDateTime TIMESTAMP,  modificationDateTime TIMESTAMP,   deletedDateTime TIMESTAMP,   attachmentType INT,   location VARCHAR(1024),   dataLength INT,   format VARCHAR(32),   mimeType VARCHAR(128),   openInNewWindow INT,   openAutomatically INT,     FOREIGN KEY (brainId) REFERENCES Brains (id),  UNIQUE (GUID)  );"
				+ "CREATE INDEX AttachmentsDocumentId ON Attachments (documentId); "
				+ "CREATE INDEX AttachmentsLocation ON Attachments (location); "
				+ "CREATE INDEX AttachmentsFormat ON Attachments (format); "
				+ "CREATE INDEX AttachmentsType ON Attachments (attachmentType); "
				+ "CREATE TABLE Thoughts (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  brainId INT,   GUID VARCHAR(128) NOT NULL,   formId VARCHAR(128),                                                                                                         name VARCHAR(256),  keywords VARCHAR(256),   langAud VARCHAR(16),   orderRank VARCHAR(16),   creationDateTime TIMESTAMP,  realModificationDateTime TIMESTAMP,   displayModificationDateTime TIMESTAMP,   forgottenDateTime TIMESTAMP,    deletedDateTime TIMESTAMP,   activationDateTime TIMESTAMP,   linksModificationDateTime TIMESTAMP,   ownerId INT,   domain INT,   ACType INT,   ACId INT,     orderType INT,                      isType INT,   iconPath VARCHAR(512),   label VARCHAR(512),  color INT,      cachedNotesCount INT,   cachedIconPath VARCHAR(512),   cachedLabel VARCHAR(512),  cachedColor INT,    FOREIGN KEY (brainId) REFERENCES Brains (id),  UNIQUE (GUID));"
				+ "CREATE INDEX ThoughtsName ON Thoughts (name);"
				+ "CREATE INDEX ThoughtsForgottenDateTime ON Thoughts (forgottenDateTime);"
				+ "CREATE INDEX ThoughtsCreationDateTime ON Thoughts (creationDateTime);"
				+ "CREATE INDEX ThoughtsDisplayModificationDateTime ON Thoughts (displayModificationDateTime);"
				+ "CREATE INDEX ThoughtsRealModificationDateTime ON Thoughts (realModificationDateTime);"
				+ "CREATE INDEX ThoughtsActivationDateTime ON Thoughts (activationDateTime);"
				+ "CREATE INDEX ThoughtsIsType ON Thoughts (isType);"
				+ "CREATE TABLE Attributes (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  brainId INT,  GUID VARCHAR(128) NOT NULL,  name VARCHAR(256),  langAud VARCHAR(16),   creationDateTime TIMESTAMP,  modificationDateTime TIMESTAMP,   deletedDateTime TIMESTAMP,   isDisplayed INT,  isEditable INT,  orderRank INT,  dataType INT,  FOREIGN KEY (brainId) REFERENCES Brains (id),  UNIQUE (GUID));"
				+ "CREATE TABLE AttributeDoubleData (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  brainId INT,  GUID VARCHAR(128) NOT NULL,  attributeId INT,  thoughtId INT,  creationDateTime TIMESTAMP,  modificationDateTime TIMESTAMP,  deletedDateTime TIMESTAMP,  dataValue DOUBLE,  FOREIGN KEY (attributeId) REFERENCES Attributes (id),  FOREIGN KEY (brainId) REFERENCES Brains (id),  FOREIGN KEY (thoughtId) REFERENCES Thoughts (id),  UNIQUE (GUID));"
				+ "CREATE INDEX ADDData ON AttributeDoubleData (dataValue);"
				+ "CREATE TABLE AttributeStringData (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  brainId INT,  GUID VARCHAR(128) NOT NULL,  attributeId INT,  thoughtId INT,  creationDateTime TIMESTAMP,  modificationDateTime TIMESTAMP,  deletedDateTime TIMESTAMP,  dataValue VARCHAR(2048),  FOREIGN KEY (attributeId) REFERENCES Attributes (id),  FOREIGN KEY (brainId) REFERENCES Brains (id),  FOREIGN KEY (thoughtId) REFERENCES Thoughts (id),  UNIQUE (GUID));"
				+ "CREATE INDEX ASDData ON AttributeStringData (dataValue);"
				+ "CREATE TABLE AttributeTimestampData (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  brainId INT,  GUID VARCHAR(128) NOT NULL,  attributeId INT,  thoughtId INT,  creationDateTime TIMESTAMP,  modificationDateTime TIMESTAMP,  deletedDateTime TIMESTAMP,  dataValue TIMESTAMP,  FOREIGN KEY (attributeId) REFERENCES Attributes (id),  FOREIGN KEY (brainId) REFERENCES Brains (id),  FOREIGN KEY (thoughtId) REFERENCES Thoughts (id),  UNIQUE (GUID));"
				+ "CREATE INDEX ATDData ON AttributeTimestampData (dataValue);"
				+ "CREATE TABLE Links (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,   brainId int,   GUID VARCHAR(128) NOT NULL,  idA INT,   idB INT,   foreignIdA VARCHAR(256),   foreignIdB VARCHAR(256),  creationDateTime TIMESTAMP,  modificationDateTime TIMESTAMP,   deletedDateTime TIMESTAMP,   followDateTime TIMESTAMP,   iconPath VARCHAR(512),   isType INT,                 dir INT,   isBackward INT,                     meaning INT,                                                               linkType INT,                     name VARCHAR(128),   labelForward VARCHAR(128),   labelBackward VARCHAR(128),   color INT,   thickness INT,   strength INT,     cachedIconPath VARCHAR(512),  cachedName VARCHAR(128),  cachedLabelForward VARCHAR(128),  cachedLabelBackward VARCHAR(128),  cachedColor INT,  cachedThickness INT,  cachedStrength INT,    FOREIGN KEY (brainId) REFERENCES Brains (id),  FOREIGN KEY (idA) REFERENCES Thoughts (id),  FOREIGN KEY (idB) REFERENCES Thoughts (id),      UNIQUE (GUID));"
				+ "CREATE INDEX LinksIsType ON Links (isType);"
				+ "CREATE TABLE ThoughtAliases (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  thoughtId INT,   brainId int,   langAud VARCHAR(16),   name VARCHAR(256),  keywords VARCHAR(256),  label VARCHAR(512),    FOREIGN KEY (brainId) REFERENCES Brains (id),  FOREIGN KEY (thoughtId) REFERENCES Thoughts (id));"
				+ "CREATE TABLE LinkAliases (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  linkId INT,   brainId int,   langAud VARCHAR(16),   name VARCHAR(128),  labelForward VARCHAR(128),   labelBackward VARCHAR(128),     FOREIGN KEY (brainId) REFERENCES Brains (id),  FOREIGN KEY (linkId) REFERENCES Links (id));"
				+ "CREATE TABLE Entries (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  brainId INT,  langAud VARCHAR(16),   GUID VARCHAR(128) NOT NULL,  documentId INT,   subject VARCHAR(256),   body CLOB,  bodyFormat VARCHAR(16),   author INT,   creationDateTime TIMESTAMP,  modificationDateTime TIMESTAMP,   deletedDateTime TIMESTAMP,   version INT,   approvalStatus INT,   featured INT,   blogThis INT,   overrideACL INT,     FOREIGN KEY (brainId) REFERENCES Brains (id),  UNIQUE (GUID));"
				+ "CREATE INDEX EntriesDocumentId ON Entries (documentId);"
				+ "CREATE TABLE EntryToObject (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  objectType INT NOT NULL,   objectId INT NOT NULL,  entryId INT NOT NULL,   brainId INT NOT NULL,    FOREIGN KEY (brainId) REFERENCES Brains (id),  FOREIGN KEY (entryId) REFERENCES Entries (id));"
				+ "CREATE INDEX EntryToObjectObjectId ON EntryToObject (objectId);"
				+ "CREATE TABLE AttachmentToEntry (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  entryId INT NOT NULL,   attachmentId INT NOT NULL,  brainId INT NOT NULL,  associationType INT,     FOREIGN KEY (brainId) REFERENCES Brains (id),  FOREIGN KEY (entryId) REFERENCES Entries (id),  FOREIGN KEY (attachmentID) REFERENCES Attachments (id),  UNIQUE (entryId, attachmentId));"
				+ "CREATE TABLE ThoughtSets (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  brainId INT,   GUID VARCHAR(128) NOT NULL,  name VARCHAR(256),   sourceType VARCHAR(128),   startDateTime TIMESTAMP,   finishDateTime TIMESTAMP,   modificationDateTime TIMESTAMP,   deletedDateTime TIMESTAMP,   status INT,                       setUser INT,     UNIQUE (GUID),  FOREIGN KEY (brainId) REFERENCES Brains (id));"
				+ "CREATE TABLE SetToThought (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  setId INT,  thoughtId INT,    FOREIGN KEY (setId) REFERENCES ThoughtSets (id),  FOREIGN KEY (thoughtId) REFERENCES Thoughts (id));"
				+ "CREATE TABLE ActivityLog (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  brainId INT,   objectType INT,   objectId INT,  foreignObjectId VARCHAR(256),  referralIdType INT,   referralId INT,   referralForeignId VARCHAR(256),   startDateTime TIMESTAMP,   endDateTime TIMESTAMP,   userId INT,   ipAddress VARCHAR(32),   sessionId VARCHAR(64),   userType INT,   license VARCHAR(4),   uKey VARCHAR(64),     FOREIGN KEY (brainId) REFERENCES Brains (id));"
				+ "CREATE INDEX ActivityLogStartDateTime ON ActivityLog (startDateTime);"
				+ "CREATE INDEX ActivityLogObjectId ON ActivityLog (objectId);"
				+ "CREATE INDEX ActivityLogUserId ON ActivityLog (userId);"
				+ "CREATE TABLE SearchLog (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,   brainId INT,   searchString VARCHAR(256),   startDateTime TIMESTAMP,   endDateTime TIMESTAMP,   userId INT,   ipAddress VARCHAR(32),   sessionId VARCHAR(64),   language VARCHAR(16),     resultCount INT,   selectionCount INT,       FOREIGN KEY (brainId) REFERENCES Brains (id));"
				+ "CREATE TABLE ModificationLog (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  brainId INT,  objectType INT,   objectId INT,  actionID INT,  description VARCHAR(128),  startDateTime TIMESTAMP,   endDateTime TIMESTAMP,   userId INT,   ipAddress VARCHAR(32),   sessionId VARCHAR(64),     FOREIGN KEY (brainId) REFERENCES Brains (id));"
				+ "CREATE TABLE Reminders (  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY,  brainId INT,   GUID VARCHAR(128) NOT NULL,  name VARCHAR(256),    startDateTime TIMESTAMP,  dueDateTime TIMESTAMP,  reminderDateTime TIMESTAMP,  priority INT,   percentComplete INT,   status INT,   objectType INT,   objectId INT,  modificationDateTime TIMESTAMP,   deletedDateTime TIMESTAMP,     UNIQUE (GUID),  FOREIGN KEY (brainId) REFERENCES Brains (id));"
				+ "CREATE INDEX ReminderStart ON Reminders (startDateTime);"
				+ "CREATE INDEX ReminderDue ON Reminders (dueDateTime);"
				+ "CREATE INDEX ReminderReminder ON Reminders (reminderDateTime);"
				+ "CREATE INDEX ReminderObjectId ON Reminders (objectId);");


		try {
			System.out.println("Creating initial data...");
			// create initial data
			sql = com.evnorex.database.schema.SqlQueries.getInsertSystemInfoParamSql();
			// The system info row comes first, then this brain's row, whose generated id becomes
			// brainID.
			database.insert(sql, com.evnorex.database.schema.SqlQueries.getSchemaSql(), "Files");
			sql = com.evnorex.database.schema.SqlQueries.getInsertBrainSql();
			brainID = database.insert(sql, com.evnorex.database.schema.SqlQueries.getSchemaSql(), brainName);

			// The id 1 here is a placeholder; createThought gives the home thought its real id.
			Thought home = new Thought(brain, ThoughtIdConverter
					.fromInt(1), brainName);
			// Set before the home thought is created, since the creation command works on the
			// current brain.
			current = this;
			home = createThought(null, home, (byte) 0);
			sql = com.evnorex.database.schema.SqlQueries.setBrainHomeSql2();
			// The new home thought's number is stored as the brain's home.
			database.update(sql, ThoughtIdConverter.toInt(home.getId()), brainID);
			System.out.println("Completed.");
		} catch (Exception ex) {
			// Errors in the initial rows are printed, not thrown, so createDatabase still reports
			// success.
			ex.printStackTrace();
		}
	}

	private void ensureInitialData(String brainName) {
		// Each row is added only when its table is empty, so running this on every opening adds
		// nothing to a complete database.
		int count = database.count(com.evnorex.database.schema.SqlQueries.countSystemInfoSql());
		if (count == 0){
			database.insert(com.evnorex.database.schema.SqlQueries.getInsertSystemInfoParamSql(),
					com.evnorex.database.schema.SqlQueries.getSchemaSql(), "Files");
			System.out.println("** Created BrainSystemInfo record **");
		}
		count = database.count(com.evnorex.database.schema.SqlQueries.countBrainsSql());
		if (count == 0){
			brainID = database.insert(com.evnorex.database.schema.SqlQueries.getInsertBrainSql(),
					com.evnorex.database.schema.SqlQueries.getSchemaSql() , brainName);
			System.out.println("** Created Brains record **");
			// The brain's home becomes the value of getMinThoughtIdSql, read through count.
			int homeId = database.count(com.evnorex.database.schema.SqlQueries.getMinThoughtIdSql());
			database.update(com.evnorex.database.schema.SqlQueries.setBrainHomeSql2(), homeId, brainID);
		}
	}

    public void setThoughtType(ThoughtId id, int type) {
    	// Written directly, not as a command, so it cannot be undone; listeners get event type 2
    	// on object type 1.
    	database.insert(com.evnorex.database.schema.SqlQueries.setThoughtTypeSql(), new Integer(type), id);
    	notifyChange(id, 0, 2, 1);
    }


	public ThoughtId getStartThought(String startThoughtID) {
		ThoughtId ret = null;

		// With no id: the latest activated thought, otherwise the home thought, or null when the
		// home id is not positive. With an id: the parsed id, whether or not such a thought
		// exists.
		if (startThoughtID == null){
			Vector idVector = getLatestThoughts(1);
			if (idVector == null || idVector.size() == 0){
				int id = database.queryInt(com.evnorex.database.schema.SqlQueries.getHomeThoughtSql(), brainID);
				if (id > 0)
					ret = ThoughtIdConverter.fromInt(id);
			}else{
				ret = (ThoughtId)idVector.get(0);
			}
		}else{
			ret = CompositeIdParser.parse(startThoughtID);
		}
		return ret;
	}
	/**
	 * Parse the supplied string to extract the applicable id.
	 *   
	 * @param idString
	 * @return id
	 */
	public static ThoughtId parseThoughtId (String idString) {
		
		// Delegates to CompositeIdParser, which reads every id form the store uses.
		return CompositeIdParser.parse(idString);
	}

	public ThoughtId getHomeThought() {
		ThoughtId ret = null;

		// A non-positive value means no home is set and null is returned.
		int id = database.queryInt(com.evnorex.database.schema.SqlQueries.getHomeThoughtSql(), brainID);
		if (id > 0)
			ret = ThoughtIdConverter.fromInt(id);
		return ret;
	}

	public boolean thoughtExists(ThoughtId thoughtID) {
		// A null id is never a thought; -1 from the query means no normal thought row.
		if (thoughtID == null)
			return false;
		int thought_id = database.queryIntForId(com.evnorex.database.schema.SqlQueries.getNormalThoughtIdSql(), thoughtID);
		if (thought_id != -1)
			return true;

		return false;
	}


	private void resetErrorState() {
		errorCount = 0;
		lastSql = "";
		lastErrorMessage = "";
	}


	private static String maskSecret(String sql, String password) {
		// Replaces every occurrence of the secret with eight asterisks; the search restarts from
		// the beginning after each replacement.
		String ret = new String(sql);

		int start;
		while (true) {
			String whole = new String(ret);
			start = whole.indexOf(password);
			if (start == -1)
				return ret;
			ret = whole.substring(0, start) + "********"
					+ whole.substring(start + password.length());
		}
	}


	private static String maskPasswords(String sql) {
		// Each known secret is masked in turn before the SQL is written to a log file.
		String ret = maskSecret(sql, "<DB_PASSWORD_1>");
		ret = maskSecret(ret, "<DB_PASSWORD_2>");
		ret = maskSecret(ret, "<DB_PASSWORD_3>");
		ret = maskSecret(ret, "<DB_PASSWORD_1>");
		return ret;
	}


	public void logDatabaseError(String sql, Exception ex) {
		ex.printStackTrace();

		// Only the previous error is compared, so two errors alternating are both logged every
		// time.
		if (lastSql.equals(sql) && lastErrorMessage.equals(ex.getMessage())) {
			System.out.println("Duplicate database error is not being logged");
			return;
		}
		lastSql = sql;
		lastErrorMessage = ex.getMessage();

		sql = maskPasswords(sql);

		// Nothing is written while connections are blocked for closing, since errors then are
		// expected.
		if (!connectionFailed)
		{
			// identify a file that doesn't already exist.
			for (int n=1; true ; n++) {
				// Tries numbers 1, 2, 3 … until a log name is free, in the folder above the Files
				// folder, i.e. the brain directory.
				File errorLog = new File(new File(getRootPath()).getParentFile(),
						"PersonalBrain Error " + n + ".log");
				if (!errorLog.exists()) {
					System.out.println("Writing database error log to " +
							errorLog.getAbsolutePath());
					try {
						FileWriter fw = new FileWriter(errorLog);
						PrintWriter ps = new PrintWriter(fw);
						ps
						.println("PersonalBrain "
								+ com.evnorex.personal.accelerator.license.EditionInfo
										.getEditionName(com.evnorex.personal.accelerator.license.EditionInfo
												.getEdition())
								+ " Version " + App.getVersion());
						ps.println("Java "
								+ System.getProperty("java.version"));
						ps.println(DateFormatter
								.formatDateTime(new Date(), false));
						ps
								.println("Database error encountered.\r\nSQL: "
										+ sql);
						ex.printStackTrace(ps);
						ps.close();
						fw.close();
					} catch (Exception ex2) {
						ex2.printStackTrace();
					}
					
					// A full disk gets its own message, shown in addition to the dialogs below.
					if (ex.getMessage().indexOf("No disk space available") != -1) {
						String message = messages.getLabel("DB_ERROR_NO_SPACE_AVAILABLE_TEXT");
						App.showMessageDialog(message);
					}
					
					// A lost network share gets its own message instead of the corruption warning.
					if (ex.getMessage().indexOf(
							"The specified network name is no longer available") != -1) {
						// display a message that the network is unavailable
						String message = messages.getLabel("DB_ERROR_NETWORK_UNAVAILABLE");
						App.showMessageDialog(message);
					} else if (errorCount < 3) {
						// Prompt the user that a possible database corruption
						// has been encountered; at most three times.
						String message = messages.getLabel("POSSIBLE_DATABASE_CORRUPTION_TEXT");
						
						// escape backslashes so the path survives replaceAll
						String location = errorLog.getAbsolutePath();
						location = StringUtils2.replace(location, "\\", "\\\\");
						// Example: C:\b\x.log is passed in doubled form so replaceAll shows it as
						// C:\b\x.log.
						message = message.replaceAll("LOG_LOCATION", location);
						App.showMessageDialog(message);
					}
					// Counted only when a log file was written; return stops the search for a free
					// name.
					errorCount++;
					return;
				}
			}
		}
	}
	public int getFirstId(ThoughtId thoughtID) {
		// First note id of the thought, or 0 when it has none.
		int[] ids = getNoteIds(thoughtID);
		if (ids != null && ids.length >= 1)
			return ids[0];
		return 0;
	}

    /**
     * Starts at STATE_BASIC; setState changes it and the SQL builders read it through getState.
     */
    private int state = 1;

    public int[] getNoteIds(ThoughtId thoughtID) {
        // Collects ids through a pooled statement, then copies them into an int array; on an error
        // the array holds what was read so far.
        Vector ids = new Vector();
        PooledStatement pse = null;
        ResultSet resultSet = null;
        try {
            String sqlString = SqlQueries.getEntriesForThoughtSql();
            pse = getStatementCache().prepare(sqlString, false);
            pse.getPreparedStatement().setInt(1, ThoughtIdConverter.toStoreId(thoughtID));
            resultSet = pse.getPreparedStatement().executeQuery();
            while (resultSet.next()) {
                int noteID = resultSet.getInt("id");
                ids.add(new Integer(noteID));
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                pse.release();
            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
        }
        int[] noteIDs = new int[ids.size()];
        for (int i = 0; i < noteIDs.length; i++) {
            noteIDs[i] = ((Integer) ids.get(i)).intValue();
        }
        return noteIDs;
    }

    public boolean attachFile(File file, boolean isInternal) {
        // Attaches nothing: it only reports whether an attachment already exists at the file's
        // location, computed as attachFileToThought computes it.
        String location = null;
        if (isInternal) {
            location = FileNameUtils.getRelativePath(filesFolder, file.getAbsolutePath());
            // A relative path starting with "." (e.g. ../other/a.txt) lies outside the files
            // folder, so the file counts as external and its absolute path is used.
            if (location.startsWith(".")) {
                isInternal = false;
                location = file.getAbsolutePath();
            }
        } else {
            location = file.getAbsolutePath();
        }
        return (hasAttachmentAt(location));
    }

    public String getAttachmentLocation(File file) {
        // Inside the files folder the stored location is relative, e.g. Files/sub/a.txt is stored
        // as sub/a.txt; outside it the absolute path is kept.
        String location = FileNameUtils.getRelativePath(filesFolder, file.getAbsolutePath());
        if (location.startsWith(".")) {
            location = file.getAbsolutePath();
        }
        return location;
    }

    public boolean attachFileToThought(ThoughtId id, File file, boolean isInternal, boolean failIfAttachedAlready) {
        // Without a licence nothing is attached and false is returned.
        if (!LicenseState.isLicensed()) {
            return false;
        }
        // Without the pro edition a thought may hold only one attachment
        if (!LicenseState.isPro()) {
            int[] fileIDs = attachmentStore.getFileAttachmentIds(id);
            int[] urlIDs = attachmentStore.getUrlAttachmentIds(id);
            if (fileIDs == null) {
                fileIDs = new int[0];
            }
            if (urlIDs == null) {
                urlIDs = new int[0];
            }
            if (fileIDs.length + urlIDs.length != 0) {
                LicenseState.showUpgradeMessage(messages.getLabel("ERROR_DIALOG_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT_DESCRIPTION"));
                return false;
            }
        }
        String location = null;
        // Internal means relative to the files folder; a file outside it is stored as external
        // with its absolute path.
        if (isInternal) {
            location = FileNameUtils.getRelativePath(filesFolder, file.getAbsolutePath());
            if (location.startsWith(".")) {
                isInternal = false;
                location = file.getAbsolutePath();
            }
        } else {
            location = file.getAbsolutePath();
        }
        int count = 0;
        // The duplicate count is taken only when asked for; otherwise count stays 0 and never
        // blocks.
        if (failIfAttachedAlready) {
            count = database.countRows(SqlQueries.countAttachmentsByLocationSql(), location);
        }
        if (isInternal) {
            if (count > 0 && failIfAttachedAlready) {
                return false;
            }
            // The label of a new file attachment is its file name; true only when the command
            // returned an id.
            if (addInternalAttachment(id, file.getName(), file) != null) {
                return true;
            }
        } else {
            if (count > 0 && failIfAttachedAlready) {
                return false;
            }
            if (addExternalAttachment(id, file.getName(), location) != null) {
                return true;
            }
        }
        return false;
    }

    public void onFileAttached(Thought thought, File file) {
    }

    public boolean hasAttachmentAt(String location) {
        // Counts attachments at this location across the whole brain, not only one thought.
        int amount = database.countRows(SqlQueries.countAttachmentsByLocationSql(), location);
        if (amount != 0) {
            return true;
        }
        return false;
    }

    public boolean attachLocation(ThoughtId thoughtId, String location, String name, boolean failIfAttachedAlready) {
        // Without the pro edition a thought may hold only one attachment
        if (!LicenseState.isPro()) {
            int[] fileIDs = attachmentStore.getFileAttachmentIds(thoughtId);
            int[] urlIDs = attachmentStore.getUrlAttachmentIds(thoughtId);
            if (fileIDs == null) {
                fileIDs = new int[0];
            }
            if (urlIDs == null) {
                urlIDs = new int[0];
            }
            if (fileIDs.length + urlIDs.length != 0) {
                LicenseState.showUpgradeMessage(messages.getLabel("ERROR_DIALOG_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT_DESCRIPTION"));
                return false;
            }
        }
        // A URL attachment; only the pro-edition limit applies here, not the licence check of
        // attachFileToThought.
        int count = 0;
        if (failIfAttachedAlready) {
            count = database.countRows(SqlQueries.countAttachmentsByLocationSql(), location);
        }
        if (count > 0 && failIfAttachedAlready) {
            return false;
        }
        if (addUrlAttachment(thoughtId, name, location) != null) {
            return true;
        }
        return false;
    }

    public boolean hasUrlAttachment(String url) {
        int amount = database.countRows(SqlQueries.countAttachmentsByLocationSql(), url);
        if (amount != 0) {
            return true;
        }
        return false;
    }

    public int saveNoteContent(ThoughtId thoughtID, String content) {
        // Foreign thoughts keep notes outside the database, so -1 is returned as no entry was
        // made.
        if (ThoughtIdConverter.isForeignThought(thoughtID)) {
            writeNoteFile(thoughtID, content);
            return -1;
        }
        // The id of the new entry, or -1 when the command failed.
        return addEntry(thoughtID, content);
    }

    public void writeNoteFile(ThoughtId id, String content) {
        // A folder thought keeps its notes in a fixed HTML file in that folder, overwritten as
        // UTF-8.
        if (ThoughtIdConverter.isFolderThought(id)) {
            String path = ThoughtFolders.getFolderPath(id);
            path += ("/PersonalBrain Notes.html");
            File file = new File(path);
            try {
                OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
                outputStreamWriter.write(content);
                outputStreamWriter.close();
            } catch (IOException ex2) {
                ex2.printStackTrace();
                return;
            }
            return;
        } else if (ThoughtIdConverter.isForeignThought(id)) {
            return;
        } else {
            // Updates the thought's first entry, or creates one when it has none (entry id not
            // positive).
            int entryId = getNoteEntryId(id);
            if (entryId > 0) {
                updateEntry(id, entryId, content);
            } else {
                entryId = saveNoteContent(id, content);
            }
        }
    }

    public void removeNote(ThoughtId id) {
        // A folder thought's notes file is deleted; other foreign thoughts have nothing to remove.
        if (ThoughtIdConverter.isFolderThought(id)) {
            String path = ThoughtFolders.getFolderPath(id);
            path += ("/PersonalBrain Notes.html");
            File file = new File(path);
            file.delete();
            return;
        } else if (ThoughtIdConverter.isForeignThought(id)) {
            return;
        }
        int entryId = getNoteEntryId(id);
        if (entryId > 0) {
            // Attachments are joined to entries (AttachmentToEntry), so an entry with attachments
            // is only emptied; deleting it would drop them.
            int attachCount = attachmentStore.listAttachments(id, true).size();
            if (attachCount == 0) {
                removeEntry(id, entryId);
            } else {
                updateEntry(id, entryId, "");
            }
        }
    }

    public int getNoteEntryId(ThoughtId id) {
        PooledStatement pse = null;
        int entryId = 0;
        try {
            String sql = SqlQueries.getEntriesForThoughtSql();
            pse = getStatementCache().prepare(sql, false);
            pse.getPreparedStatement().setInt(1, ThoughtIdConverter.toStoreId(id));
            ResultSet result = pse.getPreparedStatement().executeQuery();
            // The first row is the note entry; 0 when the thought has none.
            if (result.next()) {
                entryId = result.getInt("id");
            }
            result.close();
            pse.release();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return entryId;
    }

    public void updateFileAttachment(ThoughtId id, File file, Date fileDate) {
        // Only files that the attachment store accepts as valid are updated.
        if (!attachmentStore.isValidFile(file.getAbsolutePath())) {
            return;
        }
        // The stored location is relative to the files folder, as for internal attachments.
        String location = FileNameUtils.getRelativePath(getRootPath(), file.getAbsolutePath());
        int attachId = attachmentStore.findAttachmentId(location, id);
        database.updateRow(SqlQueries.setAttachmentModifiedSql(), fileDate, new Integer(attachId));
        // Object type 3 also clears the attachment cache in notifyChange.
        notifyChange(id, attachId, 2, 3);
    }

    /**
     * The location under which a file is stored in the attachments: its path relative to the
     * brain's files folder (absolute when it lies elsewhere).
     */
    public String getFileKey(File file) {
        return FileNameUtils.getRelativePath(getRootPath(), file.getAbsolutePath());
    }

    public String getRootPath() {
        return filesFolder;
    }

    public String getSecondaryRoot() {
        return brainName;
    }

    public void setCreatedDate(ThoughtId id, Date dateTime) {
        database.updateRow(SqlQueries.setThoughtLinksModSql(), dateTime, id);
    }

    public void setModifiedDate(ThoughtId id, Date dateTime) {
        database.updateRow(SqlQueries.setForgottenDateSql(), dateTime, id);
    }

    public void setFollowedDate(ThoughtId id, Date dateTime) {
        SqlQueries.dateTimeFormat.format(dateTime);
        database.updateRow(SqlQueries.setRealModificationSql(), dateTime, id);
    }

    public void setDeletedDate(ThoughtId id, Date dateTime) {
        database.updateRow(SqlQueries.setThoughtDisplayModSql(), dateTime, id);
    }

    public void setLastAccessDate(ThoughtId id, Date dateTime) {
        database.updateRow(SqlQueries.setCreationDateSql(), dateTime, id);
    }

    public void setSentDate(ThoughtId id, Date dateTime) {
        // A null date stamps the activation with the current time. Both cases count in
        // activationChangeCount and send event type 8 on object type 1.
        if (dateTime == null) {
            database.updateRowForId(SqlQueries.setActivationNowSql(), id);
        } else {
            database.updateRow(SqlQueries.setActivationDateSql(), dateTime, id);
        }
        notifyChange(id, 0, 8, 1);
        MainFrame.userSettings.activationChangeCount++;
    }

    public Date getModifiedDate(ThoughtId id) {
        // Returns the latest of the attachment, thought and entry modification dates. When that
        // differs from the thought's stored date, the stored date is rewritten, so reading also
        // brings the stored value up to date.
        Date aModDate = attachmentStore.getAttachmentModDate(id);
        Date tModDate = database.queryDate(SqlQueries.getDisplayModificationSql(), id);
        Date eModDate = database.queryDate(SqlQueries.getEntryModificationDatesSql(), id);
        // Latest of the attachment, thought and entry modification dates
        Date ret = aModDate;
        // && binds before ||: the thought date wins when nothing is chosen yet, or when it is
        // later. Example: attachment day 3, thought day 1, entry day 5 gives day 5, which is then
        // written back.
        if (ret == null || tModDate != null && tModDate.compareTo(ret) > 0) {
            ret = tModDate;
        }
        if (ret == null || eModDate != null && eModDate.compareTo(ret) > 0) {
            ret = eModDate;
        }
        if (ret != null && !ret.equals(tModDate)) {
            database.updateRow(SqlQueries.setThoughtDisplayModSql(), ret, id);
        }
        if (ret == null) {
            return null;
        }
        // A new Date is returned, not one of the query results.
        return new Date(ret.getTime());
    }

    public Date getCreationDate(ThoughtId id) {
        return database.queryDate(SqlQueries.getCreationDateByIdSql(), id);
    }

    public int getState() {
        return state;
    }

    public void setState(int nextState) {
        state = nextState;
    }

    public String getThoughtDescription(Thought thought) {
        return database.queryString(SqlQueries.getThoughtGuidSql(), thought.getId());
    }

    public void refreshAttachments(ThoughtId id, boolean forceIconUpdate) {
        // Brings a thought's attachments in line with its attachment folder: new visible files are
        // attached as internal, changed files get their new modification time, and attachments
        // whose file is gone are removed. Without the folder, every attachment located under it is
        // removed. The display date and icon are refreshed when anything changed.
        if (ThoughtIdConverter.isForeignThought(id)) {
            return;
        }
        boolean iconUpdate = forceIconUpdate;
        if (id == null) {
            return;
        }
        String location = attachmentStore.getAttachmentFolder(id);
        File folder = null;
        if (location != null) {
            folder = new File(location);
        }
        File[] files = (File[]) null;
        boolean modUpdateRequired = false;
        if (folder != null && folder.exists()) {
            files = folder.listFiles();
            Vector modDates = new Vector();
            // modDates is filled in the same order as existingFiles; startingFiles keeps that
            // order after existingFiles shrinks, so indexOf there lines up with modDates.
            Vector existingFiles = attachmentStore.getExistingFiles(id, modDates);
            Vector startingFiles = new Vector();
            startingFiles.addAll(existingFiles);
            for (int i = 0; i < files.length; i++) {
                // Compared by absolute path, so a file in the folder but not yet attached is new.
                if (!containsFile(existingFiles, files[i])) {
                    if (HiddenFileFilter.shouldInclude(files[i], true)) {
                        boolean allowAdd = true;
                        // Without the pro edition a thought holds one attachment, so once it has
                        // any, further files are left unattached.
                        if (!LicenseState.isPro()) {
                            int[] fileIDs = attachmentStore.getFileAttachmentIds(id);
                            int[] urlIDs = attachmentStore.getUrlAttachmentIds(id);
                            if (fileIDs == null) {
                                fileIDs = new int[0];
                            }
                            if (urlIDs == null) {
                                urlIDs = new int[0];
                            }
                            if (fileIDs.length + urlIDs.length != 0) {
                                allowAdd = false;
                            }
                        }
                        if (allowAdd) {
                            attachFileToThought(id, files[i], true, true);
                            modUpdateRequired = true;
                            iconUpdate = true;
                        }
                    }
                } else {
                    Date fileDate = new Date(files[i].lastModified());
                    int fileNum = startingFiles.indexOf(files[i]);
                    // Only a changed modification time triggers an update; the date goes to the
                    // attachment row.
                    if (!fileDate.equals(modDates.get(fileNum))) {
                        modUpdateRequired = true;
                        updateFileAttachment(id, files[i], fileDate);
                    }
                    // Found files are taken off, so what remains afterwards is attached but
                    // missing from the folder.
                    existingFiles.remove(files[i]);
                }
            }
            // Whatever is left was not found in the thought folder
            Enumeration removeFiles = existingFiles.elements();
            while (removeFiles.hasMoreElements()) {
                File rf = (File) removeFiles.nextElement();
                // Only internal files under the folder are candidates, and each is checked on disk
                // again before removal.
                if (rf.getAbsolutePath().startsWith(location)) {
                    File testFile = new File(rf.getAbsolutePath());
                    if (testFile.exists()) {
                        System.out.println("The internal file " + rf.getAbsolutePath() + " was almost removed because it was not found during the initial check.");
                    } else {
                        removeAttachment(id, rf.getAbsolutePath());
                        System.out.println("The internal file " + rf.getAbsolutePath() + " appears to have been removed from the Thought folder and has been removed as an attachment.");
                    }
                }
                iconUpdate = true;
            }
        } else {
            Vector existingFiles = attachmentStore.getExistingFiles(id, new Vector());
            Enumeration removeFiles = existingFiles.elements();
            while (removeFiles.hasMoreElements()) {
                File rf = (File) removeFiles.nextElement();
                // With no folder on disk, every attachment located under the folder path is
                // removed.
                if (location != null && rf.getAbsolutePath().startsWith(location)) {
                    removeAttachment(id, rf.getAbsolutePath());
                    System.out.println("The Thought folder " + folder.getAbsolutePath() + " appears to have been deleted internal attachment " + rf.getAbsolutePath() + " has been removed.");
                }
                iconUpdate = true;
            }
        }
        // Recomputes and stores the thought's display date after attachment changes.
        if (modUpdateRequired) {
            getModifiedDate(id);
        }
        if (iconUpdate) {
            iconManager.refreshIcon(id);
        }
    }

    private boolean containsFile(Vector existingFiles, File file) {
        // Matches by absolute path, so different File objects for one path count as the same.
        String filePath = file.getAbsolutePath();
        for (int i = 0; i < existingFiles.size(); i++) {
            File testFile = (File) existingFiles.get(i);
            if (testFile.getAbsolutePath().equals(filePath)) {
                return true;
            }
        }
        return false;
    }

    public String getThoughtNotes(ThoughtId id) {
        if (ThoughtIdConverter.isForeignThought(id)) {
            return null;
        }
        return database.queryString(SqlQueries.getCachedIconPathSql(), id);
    }

    public boolean moveAttachment(ThoughtId thoughtId, String oldLocation, String newLocation) {
        // Updates the location of the thought's attachment at oldLocation; false when no row
        // changed.
        int attachId = attachmentStore.findAttachmentId(oldLocation, thoughtId);
        if (database.updateRow(SqlQueries.setAttachmentLocationSql(), newLocation, new Integer(attachId)) > 0) {
            // Listeners are told of the move; then the thought's display date is touched and a
            // change event on object type 3 is sent.
            AttachmentEvents.onAttachmentMoved(this, thoughtId, oldLocation, newLocation);
            database.updateRowForId(SqlQueries.touchThoughtDisplayModSql(), thoughtId);
            notifyChange(thoughtId, attachId, 2, 3);
            return true;
        }
        return false;
    }

    /** Renames the attachment's file in the brain folder and points the attachment at it. */
    public boolean renameInternalAttachment(ThoughtId thoughtId, File oldFile, File newFile) {
        // The location is stored relative to the files folder, so it is worked out from each path.
        // When the file rename fails the database is left unchanged.
        String oldLocation = getAttachmentLocation(oldFile);
        if (!oldFile.renameTo(newFile)) {
            return false;
        }
        return moveAttachment(thoughtId, oldLocation, getAttachmentLocation(newFile));
    }

    /** Renames the attached file outside the brain folder and points the attachment at it. */
    public boolean renameExternalAttachment(ThoughtId thoughtId, File oldFile, File newFile) {
        // Here the stored locations are the absolute paths of the old and new file.
        if (!oldFile.renameTo(newFile)) {
            return false;
        }
        return moveAttachment(thoughtId, oldFile.getAbsolutePath(), newFile.getAbsolutePath());
    }

    /**
     * Points every file attachment of this brain whose location holds oldLocation at the same
     * place with newLocation in its stead (a folder that moved).
     * @return how many attachments were changed
     */
    public int replaceAttachmentLocations(String oldLocation, String newLocation) {
        Vector ids = new Vector();
        Vector locations = new Vector();
        PreparedStatement stat = null;
        try {
            stat = getConnection().prepareStatement(SqlQueries.getAttachmentsByLocationLikeSql());
            stat.setInt(1, brainID);
            // backslash is the LIKE escape character, so it is doubled
            stat.setString(2, "%" + oldLocation.replaceAll("\\\\", "\\\\\\\\") + "%");
            ResultSet result = stat.executeQuery();
            while (result.next()) {
                String location = result.getString("location");
                // LIKE can match more than intended through _ or %, so each row is checked again
                // with contains; String.replace swaps every occurrence as plain text, e.g.
                // C:\a\f.txt with new location D:\z gives D:\z\f.txt.
                if (location != null && location.contains(oldLocation)) {
                    ids.add(new Integer(result.getInt("id")));
                    locations.add(location.replace(oldLocation, newLocation));
                }
            }
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stat != null) stat.close();
            } catch (SQLException err) {}
        }
        int count = 0;
        for (int i = 0; i < ids.size(); i++) {
            count += database.updateRow(SqlQueries.setAttachmentLocationSql(), locations.get(i), ids.get(i));
        }
        // The attachment store rereads its rows so it matches the changed locations.
        attachmentStore.reload();
        return count;
    }

    public boolean renameAttachment(ThoughtId thoughtId, String location, String newName) {
        // Renames the thought's attachment at the location, touches the thought's display date and
        // notifies on object type 3; false when no row changed.
        int attachId = attachmentStore.findAttachmentId(location, thoughtId);
        if (database.updateRow(SqlQueries.setAttachmentNameSql(), newName, new Integer(attachId)) > 0) {
            database.updateRowForId(SqlQueries.touchThoughtDisplayModSql(), thoughtId);
            notifyChange(thoughtId, attachId, 2, 3);
            return true;
        }
        return false;
    }

    public Vector instantSearch(String query, int maxResults) {
        Vector results = new Vector();
        Statement stat = null;
        String sql = null;
        try {
            stat = getConnection().createStatement();
            // A trailing space asks for whole-name matches first, added before the date-window
            // results.
            boolean trailingSpace = query.endsWith(" ");
            query = query.trim();
            if (trailingSpace) {
                sql = (SqlQueries.buildThoughtNameSearchSql(query, brainID, getState()));
                ResultSet result = stat.executeQuery(sql);
                // Whole-name matches are capped at maxResults.
                for (int count = 0; result.next() && count < maxResults; ++count) {
                    Thought thought = thoughtCache.readThought(result);
                    results.add(thought);
                }
                result.close();
                // The space is restored so the widening search below runs on the same query.
                query += " ";
            }
            long start = System.currentTimeMillis();
            int matches = 0;
            int passes = 0;
            // Passes widen the window 10, 20, 40, 80, 160 days, and the sixth has no date limit;
            // the loop stops once a pass finds at least 14. Since matches is capped at maxResults,
            // a maxResults below 14 always runs all six passes.
            int daySpan = 10;
            int maxPasses = 6;
            Vector moreResults = null;
            // Widen the date window each pass; the last pass has no date filter
            while (matches < 14 && passes < maxPasses) {
                moreResults = new Vector();
                GregorianCalendar filterDate = new GregorianCalendar();
                filterDate.add(Calendar.DAY_OF_YEAR, -daySpan);
                Date date = filterDate.getTime();
                if (passes == maxPasses - 1) {
                    date = null;
                }
                sql = (SqlQueries.buildThoughtSearchSql(query, brainID, date, getState()));
                ResultSet result = stat.executeQuery(sql);
                // matches is reset on every pass, so only the latest pass counts and only its
                // results are kept.
                for (matches = 0; result.next() && matches < maxResults; ++matches) {
                    Thought thought = thoughtCache.readThought(result);
                    moreResults.add(thought);
                }
                result.close();
                ++passes;
                daySpan *= 2;
            }
            System.out.println("Instant Search for '" + query + "' found " + moreResults.size() + " matches in " + passes + " queries, time: " + (System.currentTimeMillis() - start));
            // Results of the earlier passes are discarded; only the last pass's list is added.
            results.addAll(moreResults);
        } catch (SQLException ex) {
            System.err.println("Exception for SQL: " + sql);
            ex.printStackTrace();
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
            } catch (SQLException e) {
            }
        }
        return results;
    }

    public int createSetEntry(String name, String type) {
        // The set row is inserted and the value the query returns comes back as the set id.
        return (database.queryInt(SqlQueries.getInsertThoughtSetSql(), new Integer(brainID), SqlQueries.getSchemaSql(), name, type));
    }

    public void updateSetStatus(int setId, int status) {
        database.executeUpdate(SqlQueries.setThoughtSetStatusSql(), status, setId);
    }

    public void setThoughtSet(ThoughtId id, int setId) {
        database.updateRow(SqlQueries.getInsertSetToThoughtSql(), new Integer(setId), id);
    }

    public void deleteSet(int setId) {
        database.runStatement(SqlQueries.finishThoughtSetSql(), setId);
    }

    public LinkProperties getLinkInfo(int linkId) {
        // Fills a LinkProperties from the link row: id and linkId, name and label, linkType and
        // linkTypeId each get the same value. types holds the link's type as found by
        // getSuperLinks without recursion. A missing row leaves the fields unassigned.
        LinkProperties info = new LinkProperties();
        Statement stat = null;
        try {
            stat = getConnection().createStatement();
            String sql = (SqlQueries.getLinkRowSql(linkId));
            ResultSet result = stat.executeQuery(sql);
            if (result.next()) {
                info.id = info.linkId = result.getInt("id");
                info.guid = result.getString("GUID");
                info.name = info.label = result.getString("name");
                info.labelForward = result.getString("labelForward");
                info.labelBackward = result.getString("labelBackward");
                info.cachedName = result.getString("cachedName");
                info.idA = result.getInt("idA");
                info.idB = result.getInt("idB");
                info.dir = result.getInt("dir");
                info.isBackward = result.getInt("isBackward");
                info.meaning = result.getInt("meaning");
                info.foreignIdA = result.getString("foreignIdA");
                info.foreignIdB = result.getString("foreignIdB");
                info.modificationDateTime = result.getTimestamp("modificationDateTime");
                info.creationDateTime = result.getTimestamp("creationDateTime");
                info.deletedDateTime = result.getTimestamp("deletedDateTime");
                info.followDateTime = result.getTimestamp("followDateTime");
                info.cachedColor = result.getInt("cachedColor");
                info.color = result.getInt("color");
                info.cachedThickness = result.getInt("cachedThickness");
                info.thickness = result.getInt("thickness");
                info.isType = result.getInt("isType");
                info.linkType = info.linkTypeId = result.getInt("linkType");
            }
            result.close();
            // Looked up with info.id, so it is the type of the link that was read.
            Vector types = getSuperLinks(info.id, false);
            info.types = (Link[]) types.toArray(new Link[0]);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
            } catch (SQLException e) {
            }
        }
        return info;
    }

    public LinkProperties getLinkInfoByLink(Link link) {
        // The id of the link between the two ends, then its full properties.
        int linkId = database.queryInt(SqlQueries.getLinkIdByEndpointsSql(), link.getIdA(), link.getIdB());
        return getLinkInfo(linkId);
    }

    public int findLinkId(ThoughtId idA, ThoughtId idB) {
        return (database.queryInt(SqlQueries.getLinkIdByEndpointsSql(), idA, idB));
    }

    public boolean hasLinkType(int linkTypeID) {
        // -1 means no link type with this id.
        int linkTypeId = database.lookupInt(SqlQueries.getTypeLinkIdSql(), linkTypeID);
        if (linkTypeId != -1) {
            return true;
        }
        return false;
    }

	public static final int MAX_TYPE_ID = 14;
	/**
	 * While true, the notifier idles and events keep queueing; resumeNotifications clears it.
	 */
	private boolean notificationsPaused = false;
	/**
	 * Events queued and not yet taken by the notifier.
	 */
	private int pendingCount = 0;
	/**
	 * Events handled since the last resumeNotifications that started a notifier; getProcessedCount
	 * reports it for progress displays.
	 */
	private int processedCount = 0;

	public String getLinkText(int linkID) {
		// A null column comes back as an empty string, here and in the three getters below.
		String text = database.queryStringById(SqlQueries.getLinkNameSql(), linkID);
		if (text == null) {
			text = "";
		}
		return text;
	}

	public String getLinkName(int linkID) {
		String text = database.queryStringById(SqlQueries.getLinkGuidSql(), linkID);
		if (text == null) {
			text = "";
		}
		return text;
	}

	public String getEntryText(int entryID) {
		String text = database.queryStringById(SqlQueries.getEntryGuidSql(), entryID);
		if (text == null) {
			text = "";
		}
		return text;
	}

	public String getAttachmentText(int attachmentID) {
		String text = database.queryStringById(SqlQueries.getAttachmentGuidSql(), attachmentID);
		if (text == null) {
			text = "";
		}
		return text;
	}

	public int getLinkKind(int linkID) {
		return database.queryIntById(SqlQueries.getReverseLinkIdSql(), linkID);
	}

	public ThoughtProperties getThoughtInfo(ThoughtId id) {
		// check for folder or tag
		ThoughtProperties info = new ThoughtProperties();
		// Folder ids have no row: the name is the last path part, the path stands in for the icon
		// and the folder's file time for the display date.
		if (ThoughtIdConverter.isFolderId(id)) {
			// this is a folder
			String path = ThoughtFolders.getFolderPath(id);
			File file = new File(path);

			info.id = 0;
			info.name = FileNameUtils.getFileName(path);
			info.cachedIconPath = path;
			info.cachedLabel = "";
			info.label = "";
			info.setTags(new Vector());
			info.displayModificationDate = new Date(file.lastModified());
			info.creationDate = null;
			info.realModificationDate = null;
			info.forgottenDate = null;
			info.deletedDate = null;
			info.activationDate = null;
			info.linksModificationDate = null;
			info.cachedColor = 0;
			info.color = 0;
			info.guid = "";
			info.isType = 0;
			info.accessControlType = 0;
			info.thoughtTypes = new Thought[0];

			return info;
		}
		// A tag id gets only its name and color; a tag without color gets 0.
		if (ThoughtIdConverter.isTagId(id)) {
			Tag tag = thoughtCache.getTagOfThought(id);
			info.id = 0;
			info.name = tag.getName();
			int color = 0;
			if (tag.getColor() != null) {
				color = tag.getColor().intValue();
			}
			info.cachedColor = color;
			info.color = color;

			return info;
		}
		if (ThoughtIdConverter.isSpecialId(id)) {
			// the remaining special thoughts have no info
			return null;
		}

		try {
			String sql = SqlQueries.getThoughtRowSql();
			// Regular thoughts are read from their row plus tags and parent types; a missing row
			// gives null.
			PooledStatement pse = this.getStatementCache().prepareStatement(sql, false);
			pse.getStatement().setInt(1, ThoughtIdConverter.toInt(id));
			ResultSet result = pse.getStatement().executeQuery();
			if (result.next()) {
				info.id = result.getInt("id");
				info.name = result.getString("name");
				info.cachedIconPath = result.getString("cachedIconPath");
				info.cachedLabel = result.getString("cachedLabel");
				info.label = result.getString("label");
				info.setTags(thoughtCache.getTags(ThoughtIdConverter.toThoughtId(info.id)));
				info.displayModificationDate = result.getTimestamp("displayModificationDateTime");
				info.creationDate = result.getTimestamp("creationDateTime");
				info.realModificationDate = result.getTimestamp("realModificationDateTime");
				info.forgottenDate = result.getTimestamp("forgottenDateTime");
				info.deletedDate = result.getTimestamp("deletedDateTime");
				info.activationDate = result.getTimestamp("activationDateTime");
				info.linksModificationDate = result.getTimestamp("linksModificationDateTime");
				info.cachedColor = result.getInt("cachedColor");
				info.color = result.getInt("color");
				info.guid = result.getString("GUID");
				info.isType = result.getInt("isType");
				info.accessControlType = result.getInt("ACType");
			} else {
				info = null;
			}
			result.close();
			pse.release();

			if (info != null) {
				// Parent types are the thought's types; none gives an empty array.
				Vector types = thoughtCache.getParentTypes(id, false);
				if (types != null) {
					info.thoughtTypes = (Thought[])types.toArray(new Thought[0]);
				} else {
					info.thoughtTypes = new Thought[0];
				}
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		return info;
	}

	public Vector getLinkEndpoints(int linkid) {
		// Both ends of the link as thought ids, or an empty Vector when the link does not exist.
		Vector ids = new Vector();
		Statement stat = null;
		try {
			stat = this.getConnection().createStatement();
			String sql = SqlQueries.getLinkByIdSql(linkid);
			try {
				ResultSet result = stat.executeQuery(sql);
				if (result.next()) {
					int idA = result.getInt("idA");
					int idB = result.getInt("idB");
					ids.add(ThoughtIdConverter.toThoughtId(idA));
					ids.add(ThoughtIdConverter.toThoughtId(idB));
				}
				result.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (stat != null) {
					stat.close();
				}
			} catch (SQLException e1) {
			}
		}
		return ids;
	}

	public Vector getSuperLinks(int idNum, boolean recursive) {
		// Follows the type chain from the link (or type) idNum. Example: link 50 has type 7 and
		// type 7 has type 3, which has none: recursive gives Links for 7 and 3, non-recursive only
		// 7.
		Vector types = new Vector();
		int superLinkNum = 0;
		Statement stat = null;

		try {
			superLinkNum = database.queryIntById(SqlQueries.getLinkTypeSql(), idNum);
			// A non-positive type id ends the chain with what was gathered so far.
			if (superLinkNum <= 0) {
				return types;
			}

			stat = this.getConnection().createStatement();
			String sql = SqlQueries.getLinkByIdSql(superLinkNum);
			try {
				ResultSet result = stat.executeQuery(sql);
				if (result.next()) {
					String cachedName = result.getString("cachedName");
					int cachedLinkColor = result.getInt("cachedColor");
					String name = result.getString("name");
					int linkColor = result.getInt("color");
					int cachedThickness = result.getInt("cachedThickness");
					int thickness = result.getInt("thickness");
					int dir = result.getInt("dir");
					int idA = result.getInt("idA");
					int idB = result.getInt("idB");
					int id = result.getInt("id");

					// The Link for the type is built from its row's cached and own name, color and
					// thickness.
					Link link = thoughtCache.createLink(
						ThoughtIdConverter.toThoughtId(idA), dir, ThoughtIdConverter.toThoughtId(idB),
						cachedName, cachedLinkColor, cachedThickness, name, linkColor, thickness, id);
					types.add(link);
				}
				result.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (SQLException ex) {
		} finally {
			try {
				if (stat != null) {
					stat.close();
				}
			} catch (SQLException e1) {
			}
		}
		if (recursive) {
			types.addAll(getSuperLinks(superLinkNum, recursive));
		}
		return types;
	}

	public void setThoughtText(ThoughtId id, String text) {
		// Written directly and not undoable; listeners get event type 2 on object type 8.
		database.updateValue(SqlQueries.setThoughtTextSql(), text, id);
		notifyChange(id, 0, 2, 8);
	}

	public String getThoughtLabel(ThoughtId thoughtID) {
		String thoughtLabel = database.queryStringByThoughtId(SqlQueries.getThoughtLabelSql(), thoughtID);
		if (thoughtLabel == null) {
			thoughtLabel = "";
		}
		return thoughtLabel;
	}

	public String getThoughtKeywords(ThoughtId thoughtID) {
		String thoughtKeywords = database.queryStringByThoughtId(SqlQueries.getThoughtKeywordsSql(), thoughtID);
		if (thoughtKeywords == null) {
			thoughtKeywords = "";
		}
		return thoughtKeywords;
	}

	public void clearThoughtType(Thought thought) {
		clearThoughtTypeById(thought.getId());
	}

	/** Takes the thought's type away: a null type is no type. */
	public void clearThoughtTypeById(ThoughtId thoughtId) {
		setThoughtType(thoughtId, (ThoughtId) null);
	}

	public Vector getThoughtTypes() {
		Vector types = new Vector();
		Statement stat = null;
		try {
			stat = this.getConnection().createStatement();
			// Every type thought of the brain, built as Thought objects with cached and own
			// display values; getThoughtTypesByName maps the same columns.
			String sql = SqlQueries.getThoughtTypesSql(brainID);
			ResultSet result = stat.executeQuery(sql);
			while (result.next()) {
				String name = result.getString("name");
				int id = result.getInt("id");
				String cachedIconPath = result.getString("cachedIconPath");
				String cachedLabel = result.getString("cachedLabel");
				int cachedColor = result.getInt("cachedColor");
				String iconPath = result.getString("iconPath");
				String label = result.getString("label");
				int color = result.getInt("color");
				int isType = result.getInt("isType");
				Date forgottenDateTime = result.getTimestamp("forgottenDateTime");
				int accessControlType = result.getInt("ACType");
				int cachedNotesCount = result.getInt("cachedNotesCount");
				Thought thought = thoughtCache.createThought(ThoughtIdConverter.toThoughtId(id), name, cachedIconPath,
					cachedLabel, cachedColor, iconPath, label, color, isType, forgottenDateTime,
					accessControlType, cachedNotesCount);
				types.add(thought);
			}
			result.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (stat != null) {
					stat.close();
				}
			} catch (SQLException e1) {
			}
		}
		return types;
	}

	public Vector getThoughtTypesByName(String typeName) {
		Vector types = new Vector();
		Statement stat = null;
		try {
			stat = this.getConnection().createStatement();
			String sql = SqlQueries.getThoughtTypesByNameSql(typeName, brainID);
			ResultSet result = stat.executeQuery(sql);
			while (result.next()) {
				String name = result.getString("name");
				int id = result.getInt("id");
				String cachedIconPath = result.getString("cachedIconPath");
				String cachedLabel = result.getString("cachedLabel");
				int cachedColor = result.getInt("cachedColor");
				String iconPath = result.getString("iconPath");
				String label = result.getString("label");
				int color = result.getInt("color");
				int isType = result.getInt("isType");
				Date forgottenDateTime = result.getTimestamp("forgottenDateTime");
				int accessControlType = result.getInt("ACType");
				int cachedNotesCount = result.getInt("cachedNotesCount");
				Thought thought = thoughtCache.createThought(ThoughtIdConverter.toThoughtId(id), name, cachedIconPath,
					cachedLabel, cachedColor, iconPath, label, color, isType, forgottenDateTime,
					accessControlType, cachedNotesCount);
				types.add(thought);
			}
			result.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (stat != null) {
					stat.close();
				}
			} catch (SQLException e1) {
			}
		}
		return types;
	}

	public void assignThoughtType(Thought thought, Thought thoughtType) {
		// A null type clears the thought's type, through the same command.
		setThoughtType(thought.getId(), thoughtType != null ? thoughtType.getId() : null);
	}

	public void assignToCurrentBrain(ThoughtId id) {
		// Moves the thought row to this brain by writing brainID into it.
		database.updateValue(SqlQueries.setThoughtBrainIdSql(), new Integer(brainID), id);
	}

	public Vector getRecentThoughtIds(int count) {
		// Searches only the newest ids: the window starts at (largest object id + 1) minus the
		// larger of count×2 and 50, and doubles until count ids are found or five queries ran.
		// Example: count 10, largest id 1000: the windows start at 951, 901, 801, 601 and 201.
		int nextId = database.queryInt(SqlQueries.getMaxObjectIdSql());
		nextId++;
		int MIN_DECREMENT = 50;
		int decrementAmount = count * 2;
		if (decrementAmount < MIN_DECREMENT) {
			decrementAmount = MIN_DECREMENT;
		}
		int retrieved = 0;
		int loops = 0;
		int MAX_LOOPS = 4;
		Vector ids = null;
		boolean showForgotten = MainFrame.preferences.showForgotten;
		// widen the id range until enough thoughts are found or the loop limit is passed
		while (true) {
			int minId = nextId - decrementAmount;
			Statement stat = null;
			ids = new Vector();
			retrieved = 0;
			try {
				stat = this.getConnection().createStatement();
				String sql = SqlQueries.getRecentThoughtsSql(minId, brainID, showForgotten);
				ResultSet result = stat.executeQuery(sql);
				// Rows past count are not read, so ids never holds more than count.
				for (; result.next() && retrieved < count; retrieved++) {
					int id = result.getInt("objectId");
					ids.add(ThoughtIdConverter.toThoughtId(id));
				}
				result.close();
			} catch (SQLException ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (stat != null) {
						stat.close();
					}
				} catch (SQLException e1) {
				}
			}
			loops++;
			// Returns after the fifth query even when fewer ids were found.
			if (retrieved >= count || loops > MAX_LOOPS) {
				return ids;
			}
			decrementAmount *= 2;
		}
	}

	/** The GUID of this brain (its row of the Brains table). */
	private String getExtraInfo() {
		return database.queryString(SqlQueries.getBrainGuidSql(), new Integer(brainID));
	}

	/** When the database was upgraded to the given version (SystemNotes), null when it never was. */
	private Date getDateForVersion(int version) {
		return database.queryDate("SELECT date1 FROM SystemNotes WHERE syskey = ? AND int1 = ?", "upgrade",
				new Integer(version));
	}

	/**
	 * The ids (ThoughtId) of the thoughts of this brain activated last, the latest first; at most
	 * count of them. Forgotten, deleted and type thoughts are left out.
	 */
	public Vector getLatestThoughts(int count) {
		Vector ids = new Vector();
		// After close no connection exists and an empty Vector comes back.
		Connection conn = getOpenConnection();
		if (conn == null) {
			return ids;
		}
		String sql = "SELECT id FROM Thoughts WHERE brainId = ? AND isType = 0 AND forgottenDateTime IS NULL"
				+ " AND deletedDateTime IS NULL AND activationDateTime IS NOT NULL ORDER BY activationDateTime DESC";
		java.sql.PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			// Caps the rows at count; under JDBC a count of 0 means no cap.
			ps.setMaxRows(count);
			ps.setInt(1, brainID);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				ids.add(ThoughtIdConverter.toThoughtId(rs.getInt(1)));
			}
			rs.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (SQLException ex1) {
			}
		}
		return ids;
	}

	/**
	 * The ids (ThoughtId) of the thoughts of this brain, type thoughts left out, in id order; the
	 * forgotten ones only when asked for.
	 */
	public Vector getThoughtIds(boolean includeForgotten) {
		Vector ids = new Vector();
		// The SQL comes from the query builder; with includeForgotten false the forgotten thoughts
		// are left out.
		Connection conn = getOpenConnection();
		if (conn == null) {
			return ids;
		}
		java.sql.PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtIdsForBrain(includeForgotten, brainID));
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				ids.add(ThoughtIdConverter.toThoughtId(rs.getInt(1)));
			}
			rs.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (SQLException ex1) {
			}
		}
		return ids;
	}

	/** The id of the thought's latest entry (its notes), -1 when it has none. */
	public int getEntryIdForThought(ThoughtId id) {
		return database.queryInt(
				com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryIdsForThoughtOrdered(), id);
	}

	/** True when the thought has been forgotten (it has a forgotten time). */
	public boolean isForgotten(ThoughtId id) {
		return database.queryDate(com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtForgottenDateTime(),
				id) != null;
	}

	/** True when the thought has been deleted: its row is gone, or it has a deleted time. */
	public boolean isDeleted(ThoughtId id) {
		// A negative value means no row was found; a row with a deleted time also counts as
		// deleted.
		return database.queryInt(com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtIdById(true, true), id) < 0
				|| database.queryDate(com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtDeletedDateTime(),
						id) != null;
	}

	/** Logs an activation of the thought, now, in the activity log that countChangedSince counts. */
	public void setOwnerThought(ThoughtId id) {
		// The Derby key select is removed from the insert SQL so it runs on either engine.
		database.executeUpdate(withoutKeySelect(com.evnorex.personal.model.phoenix.queries.SqlQueries.insertActivityLog()),
				new Integer(brainID), id);
	}

	/** The number of times the thought was activated after the given date. */
	public int countChangedSince(ThoughtId id, Date fromDate) {
		return database.queryInt(com.evnorex.personal.model.phoenix.queries.SqlQueries.countActivityForObjectSince(), id,
				fromDate);
	}

	public int getLinkCount(ThoughtId id, Date filterDate) {
		// Without a date all links count; with one, only the links since that date.
		if (filterDate == null) {
			return database.queryIntByThoughtId(SqlQueries.getLinkCountSql(), id);
		}
		return database.queryIntByThoughtIdAndDate(SqlQueries.getLinkCountSinceSql(), id, filterDate);
	}

	public String getStoredBrainName() {
		return database.queryStringById(SqlQueries.getBrainNameSql(), brainID);
	}

	public Date getBrainDate() {
		return database.queryDateById(SqlQueries.getBrainDateSql(), brainID);
	}

	public Date getVersionDate(int version) {
		return database.queryDateById(SqlQueries.getVersionDateSql(), version);
	}

	public String getBrainName() {
		// Returns the database path set by openBrain; the stored display name comes from
		// getStoredBrainName.
		return brainName;
	}

	public String getSettingsXml() {
		return database.queryStringById(SqlQueries.getBrainSettingsSql(), brainID);
	}

	public void setStoredBrainName(String name) {
		database.updateValue(SqlQueries.setBrainNameSql(), name, new Integer(brainID));
	}

	public String getCacheInfo() {
		return thoughtCache.getInfo();
	}

	public void setSettingsXml(String settingsXML) {
		database.updateValue(SqlQueries.setBrainSettingsSql(), settingsXML, new Integer(brainID));
	}

	/**
	 * Queues a change event for the listeners.
	 * The events are enqueued in the pendingEvents list and will be processed
	 * one at a time.
	 * If processing has not been started, then it will be started here.
	 */	
	public void notifyChange(ThoughtId thoughtId, int otherId, int eventType, int objectType) {
	
		// clear the attachment cache if needed	
		if (objectType == 3) {
			// Object type 3 marks an attachment change; the cache is cleared even when events are
			// disabled, so later reads see the change.
			attachmentStore.clearAttachmentCache(thoughtId);
		}
		
		// ignore if caching is disabled	
		if (!cacheEnabled) {
			return;
		}

		// The entry keeps the arguments in the count, depth and depth2 fields, in that order.
		ThoughtEntry entry = new ThoughtEntry();
		entry.thoughtId = thoughtId;
		entry.count = otherId;
		entry.depth = eventType;
		entry.depth2 = objectType;
		pendingEvents.add(entry);	
		pendingCount ++;	
		// notifierRunning is read without the lock here; startNotifier checks it again under its
		// lock, so only one notifier starts.
		if (!notifierRunning) {
			startNotifier();
		}
	}
	
	/**
	 * The queue keeps growing while paused; resumeNotifications restarts delivery.
	 */
	public void pauseNotifications() {
		// pause notifications; the pending events list keeps the requests
		// to be processed when notifications resume
		notificationsPaused = true;
	}

	public int resumeNotifications() {
		// restart notification flag
		notificationsPaused = false;

		// return the number of items queued up or 0 if
		// notification thread is already running
		if (!notifierRunning) {
			// Returns the queue size only when a new notifier was started, resetting
			// processedCount so a progress display can count up to it; otherwise 0.
			int amountOfChangeEventsAtStartUp = pendingEvents.size();
			processedCount = 0;
			startNotifier();
			return amountOfChangeEventsAtStartUp;
		} else {
			return 0;
		}
	}

	public int getProcessedCount() {
		return processedCount;
	}

	/**
	 * Starts one background thread that hands queued events to listeners in the order they were
	 * queued. notifierRunning is set before the new thread starts and cleared only when the loop
	 * ends on stopRequested.
	 */
	private synchronized void startNotifier() {
		// The flag is set here, under the lock, before the thread runs, so a second call cannot
		// start another thread meanwhile.
		if (notifierRunning) { return; }
		notifierRunning = true;
		new Thread(new Runnable() {
			public void run() {		
				
				// start notifier
				notifierRunning = true;

				// The loop ends only through the stop check below; notifierRunning is then
				// cleared.
				while (true) {
					// is event queue empty or is notifier paused
					if (pendingEvents.isEmpty() || notificationsPaused) {
						// no events to process so wait a bit and then try again until the stop
						// requested flag is set
						try { Thread.sleep(100); } catch (InterruptedException e) { }
						// The stop request is checked only while idle, so a busy queue is drained
						// first; while paused, a stop ends the thread with events still queued.
						if (stopRequested == true) {
							// time to kill this thread
							break;
						}
						continue;
					}
					
					// process the next event
					ThoughtEntry entry = null;
					// Counted before the event is taken, so failing events count as processed too.
					++processedCount;
					try {
						// remove the first element from the pending list:
						entry = (ThoughtEntry)pendingEvents.remove(0);
						// Kept in step with pendingEvents.
						pendingCount --;

						// notify listeners
						Enumeration e = listeners.elements();
						// Each listener's exception is printed and the remaining listeners are
						// still called.
						while (e.hasMoreElements()) {
							ChangeListener2 listener = (ChangeListener2)e.nextElement();
							try {
								listener.onThoughtEvent(entry.thoughtId, entry.count, entry.depth, entry.depth2);
							} catch (Exception ex) {
								System.err.println("Exception while notifying change listener. " + 
								"thoughtId: " + entry.thoughtId + 
								" otherId: " + entry.count + 
								" eventType: " + entry.depth + 
								" objectType: " + entry.depth2);
								ex.printStackTrace();
							}
						}
					} catch (Exception ex) {
						if (entry == null) {
							System.err.println("Exception in change listener notification loop. ce is null");
						} else {
							System.err.println("Exception in change listener notification loop. " + 
								"thoughtId: " + entry.thoughtId + 
								" otherId: " + entry.count + 
								" eventType: " + entry.depth + 
								" objectType: " + entry.depth2);
						}
						ex.printStackTrace();
					}
					// pause briefly between events
					try { Thread.sleep(1); } catch (InterruptedException e) { }
				}
				// Cleared only when the loop exits; close waits on this.
				notifierRunning = false;
			}
		}).start();
	}

	public void addChangeListener(ChangeListener2 listener) {
		// Duplicates are found with equals, so adding a listener twice registers it once.
		if (listeners.contains(listener)) {
			// already in list
			return;
		}
		listeners.add(listener);
	}

	public void removeChangeListener(ChangeListener2 listener) {
		listeners.remove(listener);
	}
	
    /**
     * Returns the first registered listener that is a SearchChangeListener, or null if there is none.
     */
    public SearchChangeListener getViewListener() {
    	// Listeners are checked in the order they were added.
    	for (int i = 0; i < listeners.size(); i++) {
    		Object obj = listeners.get(i);
    		if (obj instanceof SearchChangeListener) {
    			return (SearchChangeListener)obj;
    		}
    	}
    	return null; 
	}
	
    public ThoughtList getFilteredThoughts(String filter, int sortBy, int limit, int offset, Date date) {
        // Each ThoughtList getter below adds the normal and not-forgotten filters to the caller's
        // filter, plus its own condition, and the order clause for sortBy; limit, offset and date
        // go to the list unchanged.
        filter = SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        return new ThoughtList(filter, orderClause, null, limit, offset, date);
    }

    public ThoughtList getThoughtsWithoutLinks(String filter, int sortBy, int limit, int offset, Date date) {
        filter = SqlQueries.addAutoChangeFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        return new ThoughtList(filter, orderClause, null, limit, offset, date);
    }

    public ThoughtList getThoughtsMatching(String filter, int sortBy, int limit, int offset, Date date) {
        filter = SqlQueries.addNonAutoChangeFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        return new ThoughtList(filter, orderClause, null, limit, offset, date);
    }

	public ThoughtList getThoughtsOfType(ThoughtId thoughtTypeID, String filter, int sortBy, int limit, int offset, Date date) {
		// The thoughts of this type and its nested types (recursive) become an id filter.
		Vector thoughtsVector = thoughtCache.getTypesByProperty(thoughtTypeID, null, true);
		filter = SqlQueries.addThoughtObjectsFilter(filter, thoughtsVector);
        filter = SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        return new ThoughtList(filter, orderClause, null, limit, offset, date);
	}

    public ThoughtList getThoughtsStartingWith(String filter, int sortBy, int limit, int offset, Date date) {
        filter = SqlQueries.addUnlinkedFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        return new ThoughtList(filter, orderClause, null, limit, offset, date);
    }
    
    public ThoughtList getThoughtsEndingWith(String filter, int sortBy, int limit, int offset, Date date) {
        filter = SqlQueries.addNoParentLinkFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        return new ThoughtList(filter, orderClause, null, limit, offset, date);
    }

	public ThoughtList getThoughtsLinkedTo(String filter, int sortBy, int limit, int offset, Date date) {
		filter = SqlQueries.addEntryBodyFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
		String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
		// The extra FROM text joins EntryToObject and Entries, which the entry body filter refers
		// to.
		ThoughtList thoughtList = new ThoughtList(filter, orderClause, 
			", EntryToObject, Entries", limit, offset, date);
		return thoughtList;
	}
	
	public ThoughtList getThoughtsHavingEntries(String filter, int sortBy, int limit, int offset, Date date) {
		filter = SqlQueries.addNotChildOfTypeFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
		String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
		ThoughtList thoughtList = new ThoughtList(filter, orderClause, 
			null, limit, offset, date);
		return thoughtList;
	}

	public ThoughtList getThoughtsInOwner(String filter, int sortBy, int limit, int offset, Date date) {
		filter = SqlQueries.addNotUserTagFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)), brainID);
		String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
		ThoughtList thoughtList = new ThoughtList(filter, orderClause, 
			null, limit, offset, date);
		return thoughtList;
	}

    public ThoughtList getAllThoughtsSorted(int sortBy) {
        // Only the forgotten filter and an order clause built for links are used here.
        String filter = SqlQueries.addForgottenFilter("");
        String orderClause = SqlQueries.getLinkOrderClause(sortBy);
        return new ThoughtList(filter, orderClause, null, 0, 0, null);
    }

	public void setLinkGuid(int id, String text, boolean twoWay) {
		// GUIDs are set on one direction only; a two-way request is refused with a warning.
		if (twoWay) {
			System.err.println(" ** warning ** failed to set link GUID - two way GUIDs are not supported");
			return;
		}
		database.updateValue(SqlQueries.setLinkGuidSql(), text, new Integer(id));
	}

	public void setLinkMeaning(int id, int value, boolean twoWay) {
		// The meaning is set on both directions only; a one-way request is refused. The link and
		// its reverse each get the value and a touched modification time.
		if (!twoWay) {
			System.err.println(" ** warning ** failed to set link meaning - one way properties are not supported");
			return;
		}
		// the meaning is set on both directions of the link
		int otherId = database.queryIntById(SqlQueries.getReverseLinkIdSql(), id);
		database.updateIntById(SqlQueries.setLinkMeaningSql(), value, id);
		database.updateIntById(SqlQueries.setLinkMeaningSql(), value, otherId);
		database.updateById(SqlQueries.touchLinkSql(), id);
		database.updateById(SqlQueries.touchLinkSql(), otherId);
	}

	public String getBrainGUID() {
		return brainGUID;
	}

	/**
	 * Writes a property of the link and touches the link; a two-way change goes to the reverse
	 * link as well, when there is one.
	 */
	private void updateLinkProperty(String sql, Object value, int id, boolean twoWay) {
		database.updateValue(sql, value, new Integer(id));
		// The link's modification time is touched along with the change.
		database.updateById(SqlQueries.touchLinkSql(), id);
		if (twoWay) {
			int otherId = database.queryIntById(SqlQueries.getReverseLinkIdSql(), id);
			// A non-positive id means the link has no reverse, and only the one row changes.
			if (otherId > 0) {
				database.updateValue(sql, value, new Integer(otherId));
				database.updateById(SqlQueries.touchLinkSql(), otherId);
			}
		}
	}

	/** Clears a property of the link (it is then taken from the link's type), as above. */
	private void clearLinkProperty(String sql, int id, boolean twoWay) {
		// The same rules as updateLinkProperty, but the column is cleared instead of set.
		database.updateById(sql, id);
		database.updateById(SqlQueries.touchLinkSql(), id);
		if (twoWay) {
			int otherId = database.queryIntById(SqlQueries.getReverseLinkIdSql(), id);
			if (otherId > 0) {
				database.updateById(sql, otherId);
				database.updateById(SqlQueries.touchLinkSql(), otherId);
			}
		}
	}

	public void setLinkLabel(int id, String label, boolean twoWay) {
		// After writing the label, the cached name is rebuilt with type 0, i.e. from the link's
		// own name, for the link and, when two-way, its reverse.
		updateLinkProperty(SqlQueries.setLinkNameSql(), label, id, twoWay);
		updateLinkName(0, id);
		if (twoWay) updateLinkName(0, database.queryIntById(SqlQueries.getReverseLinkIdSql(), id));
	}

	public void removeLinkLabel(int id, boolean twoWay) {
		clearLinkProperty(SqlQueries.clearLinkNameSql(), id, twoWay);
		// After clearing, the cached name is rebuilt from the link's type.
		updateLinkName(database.queryIntById(SqlQueries.getLinkTypeSql(), id), id);
		int otherId = twoWay ? database.queryIntById(SqlQueries.getReverseLinkIdSql(), id) : 0;
		if (otherId > 0) updateLinkName(database.queryIntById(SqlQueries.getLinkTypeSql(), otherId), otherId);
	}

	public void removeLinkColor(int id, boolean twoWay) {
		// After clearing, the cached color is rebuilt from the link's type, as for the name above.
		clearLinkProperty(SqlQueries.clearLinkColorSql(), id, twoWay);
		updateLinkColor(database.queryIntById(SqlQueries.getLinkTypeSql(), id), id);
		int otherId = twoWay ? database.queryIntById(SqlQueries.getReverseLinkIdSql(), id) : 0;
		if (otherId > 0) updateLinkColor(database.queryIntById(SqlQueries.getLinkTypeSql(), otherId), otherId);
	}

	public void removeLinkThickness(int id, boolean twoWay) {
		clearLinkProperty(SqlQueries.clearLinkThicknessSql(), id, twoWay);
		updateLinkThickness(database.queryIntById(SqlQueries.getLinkTypeSql(), id), id);
		int otherId = twoWay ? database.queryIntById(SqlQueries.getReverseLinkIdSql(), id) : 0;
		if (otherId > 0) updateLinkThickness(database.queryIntById(SqlQueries.getLinkTypeSql(), otherId), otherId);
	}

	/** Gives the link the type; the name, color and thickness the link shows are then the type's. */
	public void setLinkType(int id, int linkTypeID, boolean twoWay) {
		// Writes the type, then copies the type's name, color and thickness into the link's cached
		// values.
		setLinkTypeDirect(id, linkTypeID, twoWay);
		updateLinkName(linkTypeID, id);
		updateLinkColor(linkTypeID, id);
		updateLinkThickness(linkTypeID, id);
		int otherId = twoWay ? database.queryIntById(SqlQueries.getReverseLinkIdSql(), id) : 0;
		// The reverse link is handled with twoWay false, so its cached values are rebuilt without
		// the call coming back to this link.
		if (otherId > 0) setLinkType(otherId, linkTypeID, false);
	}

	/**
	 * Makes a link type through the command manager, so that it can be undone.
	 * @return the id of the new type, or -1 when it was not made.
	 */
	public int createLinkType(String name, int color, int thickness) {
		try {
			// Run through the command manager so the new type can be undone.
			CreateLinkTypeCommand command = new CreateLinkTypeCommand(new Integer(brainID), name,
					new Integer(color), new Integer(thickness), brainView);
			CommandManager.getInstance(brainGUID).execute(command);
			Integer id = command.getCreatedID();
			return id == null ? -1 : id.intValue();
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int createLinkTypeFromInfo(LinkProperties info) {
		return createLinkType(info.name, info.color, info.thickness);
	}

	/**
	 * Deletes the link type. The links of that type lose it and show their own name, color and
	 * thickness again.
	 */
	public void deleteLinkType(int id) {
		Vector links = new Vector();
		Statement stat = null;
		try {
			stat = getConnection().createStatement();
			// Finds the links whose cached values come from this type; each loses the type
			// one-way, and the type row is deleted last.
			ResultSet result = stat.executeQuery(SqlQueries.getLinkNameInheritorsSql(new Integer(id)));
			while (result.next()) {
				links.add(new Integer(result.getInt("id")));
			}
			result.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stat != null) stat.close();
			} catch (SQLException err) {}
		}
		for (int i = 0; i < links.size(); i++) {
			removeLinkType(((Integer) links.get(i)).intValue(), false);
		}
		database.updateById(SqlQueries.deleteLinkByIdSql(), id);
	}

	/** Takes the thought's own color off; it shows its type's color again, if any. */
	public void removeThoughtColor(ThoughtId id) {
		// The own color is cleared and the cached color is worked out again, falling back to the
		// type's color.
		database.updateById(SqlQueries.clearThoughtColorSql(), id);
		updateThoughtColor(id);
	}

	/** Writes only the type of the link. */
	public void setLinkTypeDirect(int id, int linkTypeID, boolean twoWay) {
		// Only the type column is written; the cached name, color and thickness stay as they were.
		updateLinkProperty(SqlQueries.setLinkTypeSql(), new Integer(linkTypeID), id, twoWay);
	}

	/** Takes the type off the link; it shows its own name, color and thickness again. */
	public void removeLinkType(int id, boolean twoWay) {
		// Clears the type, rebuilds the cached values from the link's own ones, and then does the
		// same for the reverse one-way.
		removeLinkTypeDirect(id, twoWay);
		updateLinkName(0, id);
		updateLinkColor(0, id);
		updateLinkThickness(0, id);
		int otherId = twoWay ? database.queryIntById(SqlQueries.getReverseLinkIdSql(), id) : 0;
		if (otherId > 0) removeLinkType(otherId, false);
	}

	public void removeLinkTypeDirect(int id, boolean twoWay) {
		clearLinkProperty(SqlQueries.clearLinkTypeSql(), id, twoWay);
	}

    public int[] getTypeIds() {
        // Ids returned by getTypeIdsSql, in query order.
        String sql = SqlQueries.getTypeIdsSql();
        Vector typeIds = new Vector();
        Statement stat = null;
        try {
            stat = getConnection().createStatement();
            ResultSet result = stat.executeQuery(sql);
            while (result.next()) {
                int idn = result.getInt("id");
                typeIds.add(new Integer(idn));
            }
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
            } catch (SQLException e1) {
            }
        }
        int[] ret = new int[typeIds.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((Integer) typeIds.get(i)).intValue();
        }
        return ret;
    }

    public String buildStatistics() {
        long start = System.currentTimeMillis();
        String thoughtsString = messages.getLabel(
                "DIALOG_STATISTICS_THOUGHTS_TEXT");
        String linksString = messages.getLabel(
                "DIALOG_STATISTICS_LINKS_TEXT");
        String linksPerThoughtString = messages.getLabel(
                "DIALOG_STATISTICS_LINKS_PER_THOUGHT_TEXT");
        String notesString = messages.getLabel(
                "DIALOG_STATISTICS_NOTES_TEXT");
        String internalString = messages.getLabel(
                "DIALOG_STATISTICS_INTERNAL_FILE_ATTACHMENTS_TEXT");
        String externalString = messages.getLabel(
                "DIALOG_STATISTICS_EXTERNAL_FILE_ATTACHMENTS_TEXT");
        String urlsString = messages.getLabel(
                "DIALOG_STATISTICS_URL_ATTACHMENTS_TEXT");
        String thoughtTypesString = messages.getLabel(
                "DIALOG_STATISTICS_THOUGHT_TYPES_TEXT");
        String linkTypesString = messages.getLabel(
                "DIALOG_STATISTICS_LINK_TYPES_TEXT");
        String forgottenThoughtsString = messages.getLabel(
                "DIALOG_STATISTICS_FORGOTTEN_THOUGHTS_TEXT");
        String activationsString = messages.getLabel(
                "DIALOG_STATISTICS_ACTIVATIONS_TEXT");
        String guidString = messages.getLabel(
                "DIALOG_STATISTICS_GUID_TEXT");

        String stats = "";
        stats += thoughtsString + " ";
        int thoughts = database.countRows(SqlQueries.countThoughtsWhereSql("deletedDateTime IS NULL"));
        stats += thoughts;
        stats += "\n";

        stats += linksString + " ";
        // Each link is counted once per direction, so the count is halved: 10 rows give 5.0 links.
        double links = database.countRows(SqlQueries.countLinksWhereSql("deletedDateTime IS NULL AND isType = 0"));
        links /= 2.0;
        stats += links;
        stats += "\n";

        stats += linksPerThoughtString + " ";
        DecimalFormat f = new DecimalFormat("0.00");
        // A double division: 5.0 links over 4 thoughts shows 1.25; with no thoughts it yields NaN
        // or infinity rather than an exception.
        stats += f.format((links / thoughts));
        stats += "\n";

        stats += notesString + " ";
        stats += database.countRows(SqlQueries.countEntriesWhereSql("body IS NOT NULL AND body <> '' AND deletedDateTime IS NULL"));
        stats += "\n";

        stats += internalString + " ";
        stats += database.countRows(SqlQueries.countAttachmentsWhereSql("attachmentType = 1 AND deletedDateTime IS NULL"));
        stats += "\n";

        stats += externalString + " ";
        stats += database.countRows(SqlQueries.countAttachmentsWhereSql("attachmentType = 2 AND deletedDateTime IS NULL"));
        stats += "\n";

        stats += urlsString + " ";
        stats += database.countRows(SqlQueries.countAttachmentsWhereSql("attachmentType = 3 AND deletedDateTime IS NULL"));
        stats += "\n";

        stats += thoughtTypesString + " ";
        stats += database.countRows(SqlQueries.countThoughtsWhereSql("deletedDateTime IS NULL AND isType = 1"));
        stats += "\n";

        stats += linkTypesString + " ";
        stats += database.countRows(SqlQueries.countLinksWhereSql("deletedDateTime IS NULL AND isType <> 0"));
        stats += "\n";

        stats += forgottenThoughtsString + " ";
        stats += database.countRows(SqlQueries.countThoughtsWhereSql("forgottenDateTime IS NOT NULL AND deletedDateTime IS NULL"));
        stats += "\n";

        stats += activationsString + " ";
        stats += database.countRows(SqlQueries.getLastActivityIdSql());
        stats += "\n";

        stats += guidString + " ";
        // The GUID of brain row 1.
        stats += database.queryString(SqlQueries.getBrainGuidSql(), 1);
        stats += "\n";

        System.out.println("Generated statistics in " + (System.currentTimeMillis() - start));
        return stats;
    }

    public int countOrphanThoughts() {
        return database.countRows(SqlQueries.countNormalThoughtsSql());
    }

    public int countUnlinkedThoughts() {
        return database.countRows(SqlQueries.countLabeledThoughtsSql());
    }

    public int countLongThoughts() {
        return database.countRows(SqlQueries.countUserTagThoughtsSql(brainID));
    }

    public int countAttachedThoughts() {
        return database.countRows(SqlQueries.countEntryThoughtsSql());
    }

    public int countThoughtTypes() {
        return database.countRows(SqlQueries.countAttachmentEntriesSql());
    }

    public int countActivations() {
        return database.countRows(SqlQueries.countTypeThoughtsSql());
    }

    public Vector getThoughtIdsByType(String typeName) {
        String sql;
        int id;
        Vector types = new Vector();

        Statement stat = null;
        try {
            stat = getConnection().createStatement();

            // Links with this name; only those that are link types are kept.
            sql = SqlQueries.getLinkIdByNameSql(typeName, brainID);
            ResultSet result = stat.executeQuery(sql);
            while (result.next()) {
                id = result.getInt("id");
                // a plain link labelled with the name is no link type
                if (hasLinkType(id)) types.add(new Integer(id));
            }
            result.close();

        } catch (SQLException ex) {
            ex.printStackTrace();

        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
            } catch (SQLException e) {
            }
        }
        return types;
    }

    /**
     * Finds the thoughts related to the thought given, crawling outward
     * up to the maximum distance set in the options.
     *
     * @param id      the thought to start from.
     * @param options which relations to follow and how far to crawl.
     * @return a vector of all the thoughts related to the one given
     *         in the way given.  The thought with the ID given is the
     *         first one in the list.
     */
    public Vector findRelatedThoughts(ThoughtId id, CrawlerOptions options) {
        Vector resultThts = new Vector();
        Vector resultIds = new Vector();
        // The start thought comes first in the results.
        resultThts.add(thoughtCache.getThought(id, false));
        resultIds.add(id);

        Vector toCrawl = new Vector();
        Vector nextCrawl = new Vector();

        // IDs of thoughts that have already been tested.
        Vector crawled = new Vector();

        // Linked thoughts of this thought will now be crawled.
        toCrawl.add(id);

        // With no direction to follow, only the start thought is returned.
        if (!options.parentward && !options.childward && !options.jumpward) {
            return resultThts;
        }

        int curDistance = 0;

        // Breadth-first by distance: distance 1 gives neighbours, distance 2 their neighbours as
        // well; crawled stops a thought from being expanded twice.
        while ((toCrawl.size() > 0) && (curDistance < options.distance)) {
            curDistance++;

            // First, crawl all the thoughts at the current
            // distance.  This is necessary because
            // options.excludeOtherParents may be true, and to find the
            // parents, we would need for all the thoughts at the
            // current distance to already be in resultThts.
            for (int i = 0; i < toCrawl.size(); i++) {
                ThoughtId curId = (ThoughtId) toCrawl.elementAt(i);

                if (!crawled.contains(curId)) {
                    crawled.add(curId);
                    Generation gen = null;

                    try {
                        // One generation out from this thought, in the allowed directions.
                        gen = loadGeneration(curId, 1,
                                options.childward, options.parentward,
                                options.jumpward);

                        Vector curGen = new Vector();
                        // Levels 1 to 3 of the generation are gathered into one list.
                        Enumeration e = gen.getThoughts(1);
                        curGen.addAll(Collections.list(e));

                        e = gen.getThoughts(2);
                        curGen.addAll(Collections.list(e));

                        e = gen.getThoughts(3);
                        curGen.addAll(Collections.list(e));

                        Vector thoughtsFound = new Vector();

                        // Add all the thoughts on this level of the
                        // generation (e.g. all the parents) to a
                        // temporary vector; that way,
                        // options.excludeOtherParents can be used to
                        // exclude thoughts at this level (e.g. the
                        // neighbors) when they do not have all their
                        // parents already in the list.
                        for (int i2 = 0; i2 < curGen.size(); i2++) {
                            Thought tht = (Thought) curGen.elementAt(i2);

                            if (!resultIds.contains(tht.getId())) {
                                // Example: crawling from A, a child C with parents A and B is
                                // dropped unless B is already in the results.
                                if (options.excludeOtherParents) {
                                    Vector parentIds = tht.getParentIds();
                                    boolean exclude = false;

                                    for (int i3 = 0; i3 < parentIds.size();
                                         i3++) {
                                        ThoughtId parentId = (ThoughtId)
                                                parentIds.elementAt(i3);

                                        if (!resultIds.contains(parentId)) {
                                            exclude = true;
                                            break;
                                        }
                                    }

                                    if (exclude) {
                                        continue;
                                    }
                                }

                                thoughtsFound.add(tht);
                            }
                        }

                        // Added after this thought's whole generation was checked, so later
                        // thoughts at the same distance already see them in resultIds.
                        for (int i2 = 0; i2 < thoughtsFound.size(); i2++) {
                            Thought tht = (Thought) thoughtsFound.elementAt(i2);
                            resultThts.add(tht);
                            resultIds.add(tht.getId());
                            nextCrawl.add(tht.getId());
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }

            // The thoughts found at this distance become the ones to crawl at the next.
            toCrawl.clear();
            toCrawl.addAll(nextCrawl);
            nextCrawl.clear();
        }

        return resultThts;
    }

    public void enumerateThoughts(ThoughtCallback callback,
                                  boolean includeForgotten,
                                  String fields) {
        // Delegates to the thought cache, which hands each thought to the callback.
        thoughtCache.forEachThought(callback, includeForgotten, fields);
    }

    public void setCacheEnabled(boolean value) {
        // Disabling makes notifyChange drop events, though it still clears the attachment cache.
        cacheEnabled = value;
    }

    public Date getThoughtDate(Thought tht) {
        return database.queryDate(SqlQueries.getThoughtLinksModSql(), tht.getId());
    }

    public ThoughtId[] findIdsByName(String name) {
        int num = -1;
        // Null when no row came back; otherwise every matching id.
        String sql = SqlQueries.getThoughtIdsByNameSql(name, brainID,
                getState());

        Statement stat = null;
        Vector ids = new Vector();
        try {
            stat = getConnection().createStatement();
            ResultSet result = stat.executeQuery(sql);
            while (result.next()) {
                num = result.getInt(1);
                ids.add(ThoughtIdConverter.toThoughtId(num));
            }
            result.close();
        } catch (Exception e1) {
            System.err.println(
                    "SQL error, statement = " + sql);
            e1.printStackTrace();
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
            } catch (SQLException e1) {
            }
        }
        if (num == -1) {
            return null;
        } else {
            return (ThoughtId[]) ids.toArray(new ThoughtId[0]);
        }
    }

    public ThoughtId findIdByGuid(String guid) {
        // -1 from the query means no thought has this GUID, returned as null.
        int thtNum = database.queryInt(SqlQueries.getThoughtIdByGuidSql(), guid);
        if (thtNum != -1) {
            return ThoughtIdConverter.toThoughtId(thtNum);
        } else {
            return null;
        }
    }

    public int findNumByGuid(String guid) {
        // The link id with this GUID, -1 when none.
        return database.queryInt(SqlQueries.getLinkIdByGuidSql(), guid);
    }

    public String buildIdFilter(String filter, Vector ids) {
        return SqlQueries.addThoughtIdFilter(filter, ids);
    }

    public String buildDateFilter(int type, Date date1, Date date2,
                                  String filter) {
        return SqlQueries.addDateRangeFilter(type, date1, date2, filter);
    }

    public String buildThoughtTypeFilter(Vector thoughtTypes, String filter) {
        // Adds each type's nested types once, changing the caller's Vector in place. Example:
        // [Person] with nested Employee gives [Person, Employee].
        if ((thoughtTypes != null) && thoughtTypes.size() > 0) {
            Vector inheritingThoughtTypes = new Vector();
            for (int ii = 0; ii < thoughtTypes.size(); ii++) {
                Thought thoughtType = (Thought) thoughtTypes.get(ii);
                if (thoughtType != null) {
                    inheritingThoughtTypes.addAll(
                            thoughtCache.getNestedTypes(thoughtType.getId()));
                }
            }
            for (int ii = 0; ii < inheritingThoughtTypes.size(); ii++) {
                Thought thoughtType = (Thought) inheritingThoughtTypes.get(ii);
                if (!thoughtTypes.contains(thoughtType)) {
                    thoughtTypes.add(thoughtType);
                }
            }
        }
        return SqlQueries.addThoughtTypeFilter(thoughtTypes, filter);
    }

    public String buildTagsFilter(int type, Vector tags, String filter) {
        return SqlQueries.addTagFilter(type, brainID, tags, filter);
    }

    public String buildTypeFilter(int type, String filter) {
        return SqlQueries.addAttachmentFilter(type, filter);
    }

    public String buildAttachmentTypeFilter(Vector attachmentTypes,
                                            String filter) {
        return SqlQueries.addAttachmentFormatFilter(attachmentTypes, filter);
    }

    public String buildTagIdFilter(String filter, int tagID) {
        return SqlQueries.addUserTagFilter(filter, tagID);
    }

    public String buildFilterByType(String filter, int filterType) {
        // Filter types 0 to 4 pick the attachment filter; any other value returns the filter
        // unchanged.
        if (filterType == 0) {
            return SqlQueries.addNoAttachmentFilter(filter);

        } else if (filterType == 1) {
            return SqlQueries.addHasAttachmentFilter(filter);

        } else if (filterType == 2) {
            return SqlQueries.addOnlyTypeOneAttachmentFilter(filter);

        } else if (filterType == 3) {
            return SqlQueries.addOnlyTypeTwoAttachmentFilter(filter);

        } else if (filterType == 4) {
            return SqlQueries.addOnlyTypeThreeAttachmentFilter(filter);
        }

        return filter;
    }

    public String buildFormatFilter(String filter, String format) {
        return SqlQueries.addFormatFilter(filter, format);
    }

    /**
     * Loads the file formats of all file attachments.
     */
    public Vector loadAttachmentFormats() {
        Vector attachmentTypes = new Vector();
        Statement statement = null;
        ResultSet resultSet = null;

        try {
            String queryString = SqlQueries.getAttachmentFormatsSql(brainID);

            statement = getConnection().createStatement();
            // Perform the query
            resultSet = statement.executeQuery(queryString);

            while (resultSet.next()) {
                String format = resultSet.getString("format");
                // Just to be sure!
                if (format != null) {
                    // Formats are trimmed; empty ones and those with slashes are left out.
                    format = format.trim();
                    // Must have some length
                    if (format.length() > 0) {
                        // File formats do not have any slashes in them!
                        if (format.indexOf("/") == -1 && format.indexOf("\\") == -1) {
                            attachmentTypes.add(format);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
            } catch (Exception e2) {
                System.out.println(e2.getMessage());
                e2.printStackTrace();
            }
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (Exception e3) {
                System.out.println(e3.getMessage());
                e3.printStackTrace();
            }
        }
        return attachmentTypes;
    }

    public void clearActivityLog() {
        // Recreates the ActivityLog table and resets the name the backup uses for it.
        database.execute(SqlQueries.getCreateActivityLogTableSql());
        activityLog.setName("ActivityLog");
    }

    public String getThoughtTypeName(ThoughtId id) {
        // The first parent type's name, or null when the thought has no type.
        Vector types = thoughtCache.getParentTypes(id, false);
        if (types.size() == 0) {
            return null;
        } else {
            return ((Thought) types.get(0)).getName();
        }
    }

    public int[] getLinkedIds(ThoughtId id) {
        Vector linkIds = new Vector();
        Statement stat = null;
        String sql = null;
        try {
            stat = getConnection().createStatement();

            // Links from the thought first, then links to it that the first query did not already
            // give.
            sql = SqlQueries.getLinkIdsFromSql(id);
            ResultSet result = stat.executeQuery(sql);
            int ret;
            while (result.next()) {
                ret = result.getInt(1);
                linkIds.add(new Integer(ret));
            }
            result.close();
            sql = SqlQueries.getLinkIdsToSql(id);
            result = stat.executeQuery(sql);
            while (result.next()) {
                ret = result.getInt(1);
                Integer toAdd = new Integer(ret);
                // skip links already returned by the first query
                if (!linkIds.contains(toAdd)) {
                    linkIds.add(toAdd);
                }
            }
            result.close();
        } catch (Exception e1) {
            System.err.println(
                    "SQL error, statement = " + sql);
            e1.printStackTrace();
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
            } catch (SQLException e1) {
            }
        }
        int[] ret = new int[linkIds.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((Integer) linkIds.get(i)).intValue();
        }
        return ret;
    }

    public Vector findLinkedThoughts(ThoughtId thoughtID) {
        Vector linkedThoughtsA = new Vector();
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            // The sources of all links that point at this thought.
            int idB = ThoughtIdConverter.toNumber(thoughtID);
            statement = getConnection().createStatement();
            resultSet = statement.executeQuery(SqlQueries.getSourceIdsForTargetSql(idB));
            while (resultSet.next()) {
                int idA = resultSet.getInt("idA");
                linkedThoughtsA.add(ThoughtIdConverter.toThoughtId(idA));
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            e.printStackTrace();
        } finally {
            if (resultSet != null) {
                try {
                    resultSet.close();
                } catch (Exception e) {
                    System.err.println(e.getMessage());
                    e.printStackTrace();
                }
            }
            if (statement != null) {
                try {
                    statement.close();
                } catch (Exception e) {
                    System.err.println(e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return linkedThoughtsA;
    }

    public int[] getEntryAttachmentIDs(int entryID) {
        Vector attachmentIDs = new Vector();
        PooledStatement pse = null;
        String sql = null;
        try {

            // attachment ids for specified entry
            sql = SqlQueries.getAttachmentIdsByEntrySql();
            // Attachment ids of the entry through a pooled statement; on an error, those read so
            // far.
            pse = getStatementCache().prepare(sql, false);
            pse.getStatement().setInt(1, entryID);
            ResultSet result = pse.getStatement().executeQuery();
            int ret;
            while (result.next()) {
                ret = result.getInt(1);
                attachmentIDs.add(new Integer(ret));
            }
            result.close();
            pse.release();
        } catch (Exception e) {
            System.err.println(
                    "SQL error, statement = " + sql);
            e.printStackTrace();
        }

        int[] ret = new int[attachmentIDs.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((Integer) attachmentIDs.get(i)).intValue();
        }

        return ret;
    }

	public static boolean debugMode = false;

	private static final String lockModeSuffix = ";LOCK_MODE=3";


    public Vector getAttachmentIds(int entryID) {
		Vector attachments = new Vector();
		try {
	        PooledStatement psEntry = getStatementCache ().prepare(SqlQueries.getAttachmentIdsByEntrySql(), false); 
	        psEntry.getStatement().setInt(1, entryID);
	        ResultSet resultSet = psEntry.getStatement().executeQuery();
	        while (resultSet.next ()) {
	            int attachmentID  = resultSet.getInt(1);
	            attachments.add(new Integer(attachmentID));
	        }
	        resultSet.close();
	        psEntry.release();
	    }
	    catch (Exception e) {
	    	System.out.println(e.getMessage());
	    	e.printStackTrace();
	    }
	    return attachments;
	}

	/**
	* Returns an EntryProperties object for the given entry ID
	*/
	public EntryProperties loadThoughtRecord(int entryId){
		
		EntryProperties info = new EntryProperties();

		Statement stat = null;
		try {
			stat = getConnection().createStatement();
	       	String sql = SqlQueries.getEntryRowSql(entryId);
	        ResultSet result = stat.executeQuery(sql);
			if (result.next()) {
				info.id = result.getInt("id");
				info.guid = result.getString("GUID");
				String notes ="";
				// The body is read line by line, each line ending in a newline: "a" CRLF "b"
				// becomes "a\nb\n". A read error leaves notes empty, since it is set only after
				// the whole read.
				Clob clob = result.getClob("body");
				if (clob!=null){
					// An empty body skips the read.
					int len = (int) clob.length();
					if (len > 0){
						try{
							BufferedReader br = new BufferedReader(clob.getCharacterStream());
							StringBuffer stringBuffer = new StringBuffer();
							String nextLine = null;
							while ((nextLine = br.readLine()) !=null){
								stringBuffer.append(nextLine+"\n");
							}
							notes = stringBuffer.toString();

						}catch(Exception e){

						}
					}
				}
				info.notes  = notes;
				info.modifiedDate= result.getTimestamp("modificationDateTime");
				info.createdDate= result.getTimestamp("creationDateTime");
				info.deletedDate= result.getTimestamp("deletedDateTime");					
       		}	
			result.close();
  
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			try {
	        	if (stat != null) stat.close(); 
	        }catch (SQLException err){}
		}
		
        return info;
	}
	
	/**
	* loads an attachment record for the given attachment ID
	*/
	public ThoughtRecord loadAttachmentRecord(int attachmentId){

		ThoughtRecord info = new ThoughtRecord();
		Statement stat = null;
		try {
			stat = getConnection().createStatement();
	       	String sql = SqlQueries.getAttachmentRowSql(attachmentId);
			ResultSet result = stat.executeQuery(sql);			
			if (result.next()) {
				// The columns go into fields under other names: id to kind, GUID to title, name to
				// uuid, deletedDateTime to accessedDate, attachmentType to sortOrder, location to
				// owner, dataLength to flags and format to note.
				info.kind = result.getInt("id");
				info.title= result.getString("GUID");
				info.uuid= result.getString("name");
				info.modifiedDate = result.getTimestamp("modificationDateTime");
				info.createdDate= result.getTimestamp("creationDateTime");
				info.accessedDate= result.getTimestamp("deletedDateTime");					
				info.sortOrder = result.getInt("attachmentType");
				info.owner = result.getString("location");
				info.flags = result.getInt("dataLength");
				info.note = result.getString("format");
       		}	
			result.close();
			
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			try {
	        	if (stat != null) stat.close(); 
	        }catch (SQLException err){}
		}
        return info;
	}
		
	/**
	* Returns the thought IDs associated with the entry record, or null if there are none
	* @param entryID		Entry ID to match
	*/
	public ThoughtId[] getThoughtIdsForEntry(int entryID){
    	// Null when no row came back.
    	int id = -1;
    	String sql = SqlQueries.getThoughtIdsForEntrySql(entryID);
    	Statement stat = null;
    	Vector ids = new Vector();
    	try {
    		stat = getConnection().createStatement();
        		 
    		ResultSet result = stat.executeQuery(sql);
    		while (result.next()) {
    			id = result.getInt(1);
    			ids.add(ThoughtIdConverter.toThoughtId(id));
    		}
    		result.close();
    	
    	} catch (Exception e) {
    		System.err.println("SQL error, statement = " + sql);
    		e.printStackTrace();
    	} finally {
    		if (stat != null) {
    			try {
    				stat.close();
    			} catch (SQLException err) { };
    		}
    	}
    	if (id == -1) {
    		return null;
    	}
    		
        // convert results to a ThoughtId array
    	return (ThoughtId[]) ids.toArray(new ThoughtId[0]);
	}

	
	/**
	* Returns the entry IDs for entry records that an attachment is attached to
	* @param attachmentId 			Attachment ID to match
	*/
	public int[] getNoteIdsForAttachment(int attachmentId){
		// Entry ids that the attachment is joined to, as an int array.
		Vector ids = new Vector();
		Statement stat = null;
		ResultSet result = null;
		try {
	        stat = getConnection().createStatement();
	        String sqlString = SqlQueries.getEntryIdsForAttachmentSql(attachmentId); 
	        result = stat.executeQuery(sqlString);
		    while (result.next ()) {
		    	int id  = result.getInt (1);
		        ids.add(new Integer(id));
		    }
		}catch (Exception e) {
		   	System.out.println(e.getMessage());
		   	e.printStackTrace();
		} finally{
			try {
				if (result != null) result.close(); 
			}catch (Exception err){
				System.out.println(err.getMessage());
			   	err.printStackTrace();
			}
			try {
				if (stat != null) stat.close(); 
			} catch (Exception err) { 
	 			System.out.println(err.getMessage());
	 			err.printStackTrace();
	 		}
		}
		int[] noteIds = new int[ids.size()];
		for (int i=0;i<noteIds.length;i++){
			noteIds[i] = ((Integer)ids.get(i)).intValue();
		}
		return noteIds;
	}
	
	/**
	* Updates a thought's cached label value based upon its label value.
	* If the label value is empty then it uses the label of its first parent
	* type's display property instead, if it has one.
	* It also handles cascading through to all of its children.
	*/
	public void updateThoughtLabel(ThoughtId id){
        // A null label is treated as empty, which falls back to the first parent type's label from
        // the "cL" attribute of its "pDP" property.
        String text = database.queryString(SqlQueries.getThoughtLabelSql(),id);
        if (text == null){
        	text = "";
        }
        if (StringUtils2.isEmpty(text)) { 
            Vector types = thoughtCache.getParentTypes(id, false);
            if (types.size() > 0) {
                Thought type = (Thought) types.get(0);
                ThoughtProperty displayProperty = type.getProperty("pDP");
                PropertyAttribute atr = displayProperty == null ? null : displayProperty.getAttribute("cL");
                if (atr != null) {
                    text = (String)atr.getValue();
                }
            }
        }

        // The cached label is written even when it is empty.
        database.updateValue(SqlQueries.setCachedLabelSql(), text, id);
        
        // update any children here...
        // only bother if this is a type 1
        if (thoughtCache.isTypeOne(id)){        	
        	// For a type, the thoughts that getTypesByProperty selects with the "l" key get the
        	// same cached label in one statement.
        	Vector thoughts = this.thoughtCache.getTypesByProperty(id, "l", true);
	        if (thoughts.size() > 0 ){
	        	Vector ids = new Vector(thoughts.size());
	        	for (int i=0;i<thoughts.size();i++){
	        		ids.add(((Thought)thoughts.get(i)).getId());
	        	}
	        	database.execute(SqlQueries.setCachedLabelForThoughtsSql(ids, text));
	        }
        }
	}
	
	/**
	* Updates a thought's cached color value based upon its color value.
	* If the color value is 0 then it uses the color of its first parent
	* type's display property instead, if it has one.
	* It also handles cascading through to all of its children.
	*/
	public void updateThoughtColor(ThoughtId id){
		int color = database.queryInt(SqlQueries.getThoughtColorSql(), id);
		// A color of 0 counts as unset, as the label's empty text does above.
		if (color == 0){
            Vector types = thoughtCache.getParentTypes(id, false);
            if (types.size() > 0) {
                Thought type = (Thought) types.get(0);
                ThoughtProperty displayProperty = type.getProperty("pDP");
                PropertyAttribute atr = displayProperty == null ? null : displayProperty.getAttribute("cC");
                if (atr != null) {
                    // The attribute value is used as an Integer.
                    color = ((Integer)atr.getValue()).intValue();
                }
            }        
		}
		database.updateValue(SqlQueries.setThoughtCachedColorSql(),new Integer(color), id);
        
		// update any children here...
        // only bother if this is a type 1
        if (thoughtCache.isTypeOne(id)){        	
        	// For a type, the thoughts selected with the "c" key get the same cached color in one
        	// statement.
        	Vector thoughts = this.thoughtCache.getTypesByProperty(id, "c", true);
	        if (thoughts.size() > 0 ){
	        	Vector ids = new Vector(thoughts.size());
	        	for (int i=0;i<thoughts.size();i++){
	        		ids.add(((Thought)thoughts.get(i)).getId());
	        	}
	        	database.execute(SqlQueries.setCachedColorForThoughtsSql(ids, color));
	        }
        }
	}
	
	/**
	* Updates a link name
	* @param linkTypeID		Link type ID
	* @param linkID			Link ID
	*/
	public void updateLinkName(int linkTypeID, int linkID){
		// With no type (id <= 0) the link's own name becomes its cached name, and when the link is
		// itself a valid type its inheritors are renamed. With a valid type the type's name is
		// cached instead. Example: type 7 named "causes" gives link 50 the cached name "causes".
		if (linkTypeID <= 0){
			if (linkID > 0){
				String name = database.queryStringById(SqlQueries.getLinkNameSql(), linkID);
				database.updateValue(SqlQueries.setLinkCachedNameSql(), name, new Integer(linkID));
				// need to update any inheritors
				if (thoughtCache.isTypeIdValid(linkID)){
					refreshInheritorNames(linkID);
				}
			}
		}else{
			// only bother to update if it's a valid type that points to a valid link
			if (thoughtCache.isTypeIdValid(linkTypeID) && linkID > 0){
				String name = database.queryStringById(SqlQueries.getLinkNameSql(), linkTypeID);
				database.updateValue(SqlQueries.setLinkCachedNameSql(), name, new Integer(linkID));
			}
		}
	}

	private void refreshInheritorNames(int linkTypeID){
		// Inheritor ids are joined as "12, 15, 20" into one update that sets all their names.
		String name = database.queryStringById(SqlQueries.getLinkNameSql(), linkTypeID);
    	String sql = SqlQueries.getLinkNameInheritorsSql(linkTypeID);
    	String inheritors = "";
		Statement stat = null;
		try {
			stat = getConnection().createStatement();  		 
			ResultSet result = stat.executeQuery(sql);
			while (result.next()) {
				int idn = result.getInt("id");
    			if (inheritors.length() > 0){
    				inheritors+=", ";
    			}
    			inheritors+= idn;
			}
			result.close();		
		} catch (Exception e) {
			e.printStackTrace();	
		} finally {
			try {
		    	if (stat != null) stat.close();
		   	}catch (SQLException err) {}
		}
		if (inheritors.length() > 0){
			database.execute(SqlQueries.setLinkNamesSql(inheritors, name));
		}
	}
	
	/**
	* Updates a link color
	* @param linkTypeID		Link type ID
	* @param linkID			Link ID
	*/
	public void updateLinkColor(int linkTypeID, int linkID){
		// Example: link 50 has color 0 and type 7 with color 255, so 255 is cached for link 50; a
		// non-zero own color is kept.
		if (linkTypeID <= 0){
			if (linkID > 0){
				int color = database.queryIntById(SqlQueries.getLinkColorSql(), linkID);
				// A color of 0 counts as unset and falls back to the link's type, as a thought's does.
				int typeID = database.queryIntById(SqlQueries.getLinkTypeSql(), linkID);
				if (color == 0 && thoughtCache.isTypeIdValid(typeID)) color = database.queryIntById(SqlQueries.getLinkColorSql(), typeID);
				database.updateInt(SqlQueries.setLinkCachedColorSql(), color, linkID);
				// need to update any inheritors
				if (thoughtCache.isTypeIdValid(linkID)){
					refreshInheritorColors(linkID);
				}
			}
		}else{
			// only bother to update if it's a valid type that points to a valid link
			if (thoughtCache.isTypeIdValid(linkTypeID) && linkID > 0){
				int color = database.queryIntById(SqlQueries.getLinkColorSql(), linkTypeID);
				database.updateInt(SqlQueries.setLinkCachedColorSql(), color, linkID);
			}
		}
	}
	
	private void refreshInheritorColors(int linkTypeID){
		// The inheritors get the type's color in one update, as in refreshInheritorNames.
		int color = database.queryIntById(SqlQueries.getLinkColorSql(), linkTypeID);
    	String sql = SqlQueries.getLinkColorInheritorsSql(linkTypeID);
    	String inheritors = "";
		Statement stat = null;
		try {
			stat = getConnection().createStatement();  		 
			ResultSet result = stat.executeQuery(sql);
			while (result.next()) {
				int idn = result.getInt("id");
    			if (inheritors.length() > 0){
    				inheritors+=", ";
    			}
    			inheritors+= idn;
			}
			result.close();		
		} catch (Exception e) {
			e.printStackTrace();	
		} finally {
			try {
		    	if (stat != null) stat.close();
		   	}catch (SQLException err) {}
		}
		if (inheritors.length() > 0){
			database.execute(SqlQueries.setLinkColorsSql(inheritors, color));
		}
	}
	
	/**
	* Updates a link thickness
	* @param linkTypeID		Link type ID
	* @param linkID			Link ID
	*/
	public void updateLinkThickness(int linkTypeID, int linkID){
		// Same rule as updateLinkColor, applied to thickness.
		if (linkTypeID <= 0){
			if (linkID > 0){
				int thickness  = database.queryIntById(SqlQueries.getLinkThicknessSql(), linkID);
				// A thickness of 0 counts as unset and falls back to the link's type, as the color does.
				int typeID = database.queryIntById(SqlQueries.getLinkTypeSql(), linkID);
				if (thickness == 0 && thoughtCache.isTypeIdValid(typeID)) thickness = database.queryIntById(SqlQueries.getLinkThicknessSql(), typeID);
				database.updateInt(SqlQueries.setLinkCachedThicknessSql(), thickness, linkID);
				// need to update any inheritors
				if (thoughtCache.isTypeIdValid(linkID)){
					refreshInheritorThickness(linkID);
				}
			}
		}else{
			// only bother to update if it's a valid type that points to a valid link
			if (thoughtCache.isTypeIdValid(linkTypeID) && linkID > 0){
				int thickness  = database.queryIntById(SqlQueries.getLinkThicknessSql(), linkTypeID);
				database.updateInt(SqlQueries.setLinkCachedThicknessSql(), thickness, linkID);
			}
		}
	}

	
	private void refreshInheritorThickness(int linkTypeID){
		// The inheritors get the type's thickness in one update.
		int thickness = database.queryIntById(SqlQueries.getLinkThicknessSql(), linkTypeID);
    	String sql = SqlQueries.getLinkThicknessInheritorsSql(linkTypeID);
    	String inheritors = "";
		Statement stat = null;
		try {
			stat = getConnection().createStatement();  		 
			ResultSet result = stat.executeQuery(sql);
			while (result.next()) {
				int idn = result.getInt("id");
    			if (inheritors.length() > 0){
    				inheritors+=", ";
    			}
    			inheritors+= idn;
			}
			result.close();		
		} catch (Exception e) {
			e.printStackTrace();	
		} finally {
			try {
		    	if (stat != null) stat.close();
		   	}catch (SQLException err) {}
		}
		if (inheritors.length() > 0){
			database.execute(SqlQueries.setLinkThicknessesSql(inheritors, thickness));
		}
	}
	
	/**
 	* Does this thought have a property?
 	* @param thoughtID
 	* @return true if the property query returns a value
 	*/
	public boolean hasProperty(ThoughtId thoughtID){
 		// True when the property query returns any value.
 		if(database.queryObject(SqlQueries.getThoughtPropertySql(), thoughtID) != null){
 			return true;
 		}
 		return false;
	}
	
	/** 
	* Add a pin
	* @param thoughtID
	* @param pinManager
	* @param brainSettings
	*/
	public void addPin(ThoughtId thoughtID, PinPanel pinManager, BrainSettings brainSettings){
		try{
			// Like the other command wrappers below, failures are printed and swallowed, so
			// callers see no error.
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			Integer boxedBrainId = new Integer(this.brainID);
			UndoableCommand command = new CreatePinCommand(boxedBrainId, thoughtID, pinManager, brainSettings, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}
	
	/**
	* Removes a pin
	*/
	public void removePin(ThoughtId thoughtID, PinPanel pinManager, BrainSettings brainSettings){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			Integer boxedBrainId = new Integer(this.brainID);
			// The pin is taken off by running a LinkTypeQuery command.
			UndoableCommand command = new LinkTypeQuery(boxedBrainId, thoughtID, pinManager, brainSettings, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}
	
	/**
	* Call the set home thought command
	* @param thoughtID
	*/
	public void setHomeThought(ThoughtId thoughtID){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			Integer boxedBrainId = new Integer(this.brainID);
			UndoableCommand command = new SetHomeThoughtCommand(boxedBrainId, thoughtID, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}


	public void forgetThought(ThoughtId thoughtID){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			Integer boxedBrainId = new Integer(this.brainID);
			UndoableCommand command = new ForgetThoughtCommand(boxedBrainId, thoughtID, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}

	public void rememberThought(ThoughtId thoughtID){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = new RememberThoughtCommand(thoughtID, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}

	
	
	/**
	 * A null thought is ignored. Tag ids take the updateTag path with the converted tag id instead
	 * of a SetThoughtNameCommand, keeping the tag's visibility and color.
	 */
	public void renameThought(Thought thought) throws Exception{
		if (thought != null){
			// Tags keep their visibility and color; only the name is replaced.
			if (ThoughtIdConverter.isTag(thought.getId())){
				Tag tag = thoughtCache.getTagOfThought(thought.getId());
				updateTag(ThoughtIdConverter.toTagId(thought.getId()), Tag.createProperties(thought.getName(), tag.isVisible(), tag.getColor()));
			}else{
				try{
					CommandManager commandManager = CommandManager.getInstance(brainGUID);
					UndoableCommand command = new SetThoughtNameCommand(thought, brainView);
					commandManager.execute(command);
				}catch(Exception oe){
		 			System.out.println(oe.getMessage());
		 			oe.printStackTrace();
				}
			}
		}
	}
	
	
	public void setThoughtLabel(ThoughtId thoughtID, String thoughtLabel){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = new SetThoughtLabelCommand(thoughtID, thoughtLabel,brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}
	
	public void setThoughtKeywords(ThoughtId thoughtID, String thoughtKeywords){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = new SetThoughtKeywordsCommand(thoughtID, thoughtKeywords, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}
	
	
	
	public void setAccessControl(ThoughtId thoughtID, int accessControlType){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = null;
			// 1 enables and 0 disables access control; any other value does nothing.
			if (accessControlType == 1){
				command = new EnableAccessControlCommand(thoughtID, brainView);
			}else if (accessControlType==0){
				command = new DisableAccessControlCommand(thoughtID, brainView);
			}
			if (command != null){
				commandManager.execute(command);
			}
		}catch(Exception ex){
 			System.out.println(ex.getMessage());
 			ex.printStackTrace();
		}
	}
	
	public void switchNameAndLabel(Thought thought) {
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = new SwitchThoughtNameAndLabelCommand(thought, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}      
    }
	
    public void setThoughtColor(ThoughtId thoughtID, int thoughtColor){
    	try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = new SetThoughtColorCommand(thoughtID, new Integer(thoughtColor), brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}  
    }

    /** Instance of class dedicated to store events. */
	private EventManager attributes;

    /**
     * Hands a thought to the brain view after a short delay.
     */
    private class ThoughtFocusThread extends Thread {
        private Thought thought;

        private ThoughtFocusThread(Thought thought) {
            this.thought = thought;
        }

        public void run() {
            super.run();
            try {
                Thread.sleep(500L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            brainView.updateSelection(thought);
        }
    }
    /**
     * Time of the latest tag rename that is holding back the plex refresh; -1 when none yet.
     */
    long lastRefreshTime=-1;

    /** Shows the plex again in the brain view when the event asks for it. */
    void firePlexChanged(PlexEvent event) {
        // Only plex-changed events that ask for a refresh act; a null view is ignored.
        if (brainView != null && event.getType() == PlexEvent.PLEX_CHANGED
                && event.getUrgency() == PlexEvent.URGE_PLEX_REFRESH) {
            // The view is a Swing component, so the refresh is queued on the Swing event thread.
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    brainView.refreshPlex();
                }
            });
        }
    }
    /**
     * True when no refresh thread is waiting; updateTagName starts one only then.
     */
    boolean refreshPending=true;

    /**
     * Creates a new thought type for the given thought through the command manager.
     * @param thoughtId the source thought
     * @param name the name of the new type
     * @param relType the direction of the new relation
     * @return the id of the new thought type, or null if it was not created.
     */
    public ThoughtId createThoughtType(ThoughtId thoughtId, String name, byte relType) {
        ThoughtId thoughtTypeId = null;
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            Integer brainId = new Integer(this.brainID);
            Integer dir = new Integer(relType);
            // The new type gets meaning 0, and the relation direction comes from relType.
            Integer meaning = new Integer(0);
            CreateThoughtTypeCommand createThoughtTypeCommand = new CreateThoughtTypeCommand(brainId, thoughtId, name, dir, meaning, brainView);
    
            if ((commandManager.execute(createThoughtTypeCommand)))
            	{ thoughtTypeId = createThoughtTypeCommand.getCreatedThoughtTypeId(); }
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
        return thoughtTypeId;
    }
    
    public void setThoughtType(ThoughtId thoughtId, ThoughtId typeId) {
        try {
            // A null typeId takes the thought's type away.
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            Integer brainId = new Integer(this.brainID);
            SetThoughtTypeCommand setThoughtTypeCommand =
               new SetThoughtTypeCommand(brainId, thoughtId, typeId, brainView);
    
            commandManager.execute(setThoughtTypeCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    /**
     * Insert a new tag aTag.
     * @param aTag
     * @return the GUID of the new tag, or null if it was not inserted.
     */
    public String insertTag(String aTag) {
        String GUID = null;
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            InsertTagCommand insertTagCommand =
               new InsertTagCommand(new Integer(brainID), aTag, brainView);
            // The GUID is returned only when the command succeeded; otherwise null.
            if ( commandManager.execute(insertTagCommand) ) {
                GUID = insertTagCommand.getGuid();
            }
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
        return GUID;
    }

    public void updateTag(int tagID, String aTag) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            UpdateTagCommand updateTagCommand =
               new UpdateTagCommand(new Integer(tagID), aTag, brainView);
            commandManager.execute(updateTagCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }
    
	public void updateTagName(int tagID, String tagName, boolean refreshPlex) {
		Integer ti = new Integer(tagID);
		// Names are cut to 256 characters, then written directly, without a command.
		String s = TextLimits.truncate( tagName, 256 );

		int result =
			database.executeUpdate(
				SqlQueries.setThoughtSetNameOnlySql(),
				new Object[] { s, ti });

		if (result > 0) {
			if (refreshPlex) {
				// A refresh is worth doing only when some thought carries the tag.
				if (thoughtCache.getTagThoughts(tagID).size() > 0) {
					/* Renaming is slow, so the refresh requests are buffered by a thread
					 * with a sleep cycle, and lastRefreshTime is reset so that the next
					 * plex refresh is not issued too soon after a renaming.
					 */
					
					if (lastRefreshTime==-1 || System.currentTimeMillis() - lastRefreshTime<1000) {
						// The time moves only when the previous stamp is unset or under one second
						// old, so a burst of quick renames keeps pushing the refresh back.
						lastRefreshTime=System.currentTimeMillis();						
					}
					if (refreshPending) {
						refreshPending=false;
						// At most one waiting thread exists; it sleeps in 500 ms steps until 500
						// ms have passed since lastRefreshTime, then sends one refresh.
						new Thread() {
							public void run() {
								while (System.currentTimeMillis() - lastRefreshTime<500) {
									try {
										sleep(500);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
								firePlexChanged(new PlexEvent(this, PlexEvent.PLEX_CHANGED, PlexEvent.URGE_PLEX_REFRESH, null));
								// Allows the next rename to start a new waiting thread.
								refreshPending=true;
							}
						}.start();
					}
				}
			}
		}
	}
    
    
    /**
     * remove tag.
     * @param id the thought id of the tag to be deleted.
     */
    public void deleteTag(int id) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            // Deleting goes through the command, so it can be undone.
            DeleteTagCommand deleteTagCommand = new DeleteTagCommand(new Integer(id), brainView);
            commandManager.execute(deleteTagCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    public boolean convertTagToThought(Tag aTag) {
        boolean tagConverted = false;
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            // True only when the command reports success.
            ConvertTagToThoughtCommand convertTagToThoughtCommand = new ConvertTagToThoughtCommand(new Integer(brainID), aTag, brainView);
            if (commandManager.execute(convertTagToThoughtCommand)) {
                tagConverted = true;
            }
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
        return tagConverted;
}

    public boolean convertThoughtToTag(Thought thought) {
        boolean thoughtConverted = false;
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            ConvertThoughtToTagCommand convertThoughtToTagCommand = new ConvertThoughtToTagCommand(new Integer(brainID), thought, brainView);
            if (commandManager.execute(convertThoughtToTagCommand)) {
                thoughtConverted = true;
            }
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
        return thoughtConverted;
    }

    
    /**
     * Associate tagID with thoughtId.
     * @param tagID
     * @param thoughtId
     */
    public void setThoughtTag(int tagID, ThoughtId thoughtId) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            SetThoughtTagCommand setThoughtTagCommand =
               new SetThoughtTagCommand(new Integer(tagID), thoughtId, brainView);
            commandManager.execute(setThoughtTagCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    /**
     * Add a new association between tag and all the thoughts in thoughts.
     * @param tag
     * @param thoughts
     */
    public void addTagToSelection(Tag tag, Thought[] thoughts) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            AddTagToSelectionCommand addTagToSelectionCommand =
               new AddTagToSelectionCommand(tag, thoughts, brainView);
            commandManager.execute(addTagToSelectionCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    /**
     * Remove the association between tagId and thoughtId.
     * @param tagId
     * @param thoughtId
     */
    public void removeThoughtTag(int tagId, ThoughtId thoughtId) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            RemoveThoughtTagCommand removeThoughtTagCommand =
               new RemoveThoughtTagCommand(new Integer(tagId), thoughtId, brainView);
            commandManager.execute(removeThoughtTagCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    /**
     * Remove the association between tag and all the thoughts in thoughts.
     * @param tag
     * @param thoughts
     */
    public void removeTagFromSelection(Tag tag, Thought[] thoughts) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            RemoveTagFromSelectionCommand removeTagFromSelectionCommand =
               new RemoveTagFromSelectionCommand(tag, thoughts, brainView);
            commandManager.execute(removeTagFromSelectionCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

   /**
    * Returns a vector of the thoughts' keywords.
    * @return a list of thoughts keywords.
    */

   public Vector getKeywords() {
       Vector keywords = new Vector();
       try {
       PooledStatement psEntry = getStatementCache().prepare(SqlQueries.getThoughtKeywordsAllSql(), false);
       ResultSet resultSet = psEntry.getPreparedStatement().executeQuery();
       while (resultSet.next()) {
           int thoughtInt = resultSet.getInt("id");
           String thoughtKeywords = resultSet.getString("keywords");
           // Only non-blank keywords are kept, trimmed.
           if ( thoughtKeywords.trim().length() > 0 )//load thoughts whose keywords are not empty only
           {
        		keywords.add( new Keyword( ThoughtIdConverter.toThoughtId(thoughtInt), thoughtKeywords.trim() ) );
           }
       }
       resultSet.close();
       psEntry.release();
       }catch (Exception x){
           System.out.println(x.getMessage());
           x.printStackTrace();
       }
       return keywords;
   }

    
    public void removeThought(ThoughtId thoughtId) {
    	try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            // The second argument is 0.
            RemoveThoughtCommand removeThoughtCommand = new RemoveThoughtCommand(thoughtId, new Integer(0), brainView);
            commandManager.execute(removeThoughtCommand);
        }catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    public void removeThoughtType(ThoughtId thoughtTypeId) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            RemoveThoughtTypeCommand removeThoughtTypeCommand =
               new RemoveThoughtTypeCommand(thoughtTypeId, brainView);
            commandManager.execute(removeThoughtTypeCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    ///////////////////////////////////////////////////////////////
    //          END OF COMMAND-BASED CHANGE APIS                 //
    ///////////////////////////////////////////////////////////////    

	/**
	 * Compact the database.
	 */
    public void compactDatabase() {
        // Derby needs no compaction; H2 runs a checkpoint.
        if (SqlQueries.useAttachmentSubquery) return;
		database.execute(
			SqlQueries.getCheckpointSql());
    }

    public String getBackupFilePath() {
        // The continuous backup folder inside the brain directory.
        return new File(brainDirectory, "brain_db_backup").getAbsolutePath();
    }
    
    public String getTempBackupPath() {
    	// Example: the path /x/b gives /x/b_db.s_backup, the script backup that openDatabase can
    	// replay.
    	return brainName + "_db.s_backup";
    }

    public String getDbBackupPath() {
    	return brainName + "_db.backup";
    }

	public boolean backupTo(String aPath) {
        // Derby brains cannot be backed up this way and get false.
        if (SqlQueries.useAttachmentSubquery) return false;
        
        long start = System.currentTimeMillis();
        if (aPath == null) {
        	aPath = getTempBackupPath();
        }
        
        // The backup goes to a temporary file first, so a failed run leaves the previous backup in
        // place.
        String tempFile = aPath + "_temp";

		System.out.println("Backing up the database to " + tempFile);
		
		int result = database.backup(
				SqlQueries.getEncryptedScriptSql(), tempFile);
			
		if (result == -1) {
			System.out
				.println(
					"There was an error during the backup process after "
						+ (System.currentTimeMillis() - start));
			return false;
		}

		System.out.println("Back up completed in " + (System.currentTimeMillis() - start));
		
		File f = new File(tempFile);
		File fn = new File(aPath);
		
		// The old backup is deleted just before the rename, since renameTo may fail onto an
		// existing file.
		if (fn.exists())
			fn.delete();

		System.out.println("Renaming to " + fn);
		f.renameTo(fn);
		
		return true;
	}
	
    public ArrayList<Integer> getSetIds(ThoughtId thoughtId) {
        ArrayList<Integer> setIds = new ArrayList<Integer>();
        try {
        // Set ids that this thought belongs to.
        PooledStatement psEntry = getStatementCache().prepare(SqlQueries.getSetIdsForThoughtSql(), false);
        psEntry.getPreparedStatement().setInt(1,ThoughtIdConverter.toInt(thoughtId));
        ResultSet resultSet = psEntry.getPreparedStatement().executeQuery();
        while (resultSet.next()) {
            int setId = resultSet.getInt("setId");
            setIds.add(new Integer(setId));
        }
        resultSet.close();
        psEntry.release();
        } catch (Exception x) {
            System.out.println(x.getMessage());
            x.printStackTrace();
        }
        return setIds;
    }

    // --------------------------------
    // Implementation of Instant Results
    // --------------------------------
    /**
     * Returns a list of Instant Results.
     * @param search the search phrase.
     * @return a list of Instant Results.
     */    
    public List searchActivations(String search) {
        ArrayList<ThoughtInfo> thoughts = new ArrayList<ThoughtInfo>();
        // A blank phrase gives an empty list; otherwise the phrase is a prefix match (phrase +
        // "%").
        if ( search.trim().length() == 0 ) { return thoughts; }
        try {
        	PooledStatement psEntry = getStatementCache().prepare(SqlQueries.getInstantSearchSql(), false);
            psEntry.getPreparedStatement().setString(1, search + "%");
            ResultSet rs = psEntry.getPreparedStatement().executeQuery();
            while (rs.next()) {
                Date activationDate = rs.getTimestamp("activationDateTime");
                String matchPhrase = rs.getString("matchPhrase");
                ThoughtId tId = ThoughtIdConverter.toThoughtId(rs.getInt("thoughtId"));
                String fullMatchText = rs.getString("fullText");
                ThoughtInfo ti = new ThoughtInfo(
                        matchPhrase,
                        tId,
                        activationDate.getTime(),
                        fullMatchText,
                        false,
                        0,
                        null,
                        null);
                thoughts.add(ti);
            }
            rs.close();
            psEntry.release();
        } catch (Exception x) {
            System.out.println(x.getMessage());
            x.printStackTrace();
        }
        return thoughts;
    }

    // --------------------------------
    // Implementation of User Tag Search
    // --------------------------------
    /**
     * Returns the names that start with the search phrase.
     * @param search the search phrase.
     * @return a list of thought infos.
     */    
    public List searchThoughtNames(String search) {
        ArrayList<ThoughtInfo> thoughts = new ArrayList<ThoughtInfo>();
        if ( search.trim().length() == 0 ) { return thoughts; }
        try {
        	PooledStatement psEntry = getStatementCache().prepare(SqlQueries.getUserTagSearchSql(), false);
            psEntry.getPreparedStatement().setString(1, search + "%");
            ResultSet rs = psEntry.getPreparedStatement().executeQuery();
            while (rs.next()) {
                // Rows here are tags, so their ids are turned into tag thought ids.
                ThoughtId tId = ThoughtIdConverter.toTagThoughtId(rs.getInt("id"));
                String name = rs.getString("name");
                ThoughtInfo ti = new ThoughtInfo(name, tId, 0, name, true, 0, null, null);
                thoughts.add(ti);
            }
            rs.close();
            psEntry.release();
        } catch (Exception x) {
            System.out.println(x.getMessage());
            x.printStackTrace();
        }
        return thoughts;
    }

	
    /**
     * Clears a brain lock file if one exists.
     * @param brainpath
     * @return true if a lock file exists and could not be deleted, false otherwise
     */
    public static boolean clearStaleLock(String brainpath) {
    	// A null path is treated as having no lock.
    	if (brainpath == null)
    		return false;
    	// distill brainpath to fit brain lock
    	if (brainpath.indexOf(".brain") != -1)
    		brainpath = brainpath.substring(0, brainpath.indexOf(".brain"));
    	// Example: /x/My.brain or /x/My_brain/... both become /x/My, giving the lock file
    	// /x/My_brain/brain_db/brain.lock.db.
    	if (brainpath.indexOf("_brain") != -1)
    		brainpath = brainpath.substring(0, brainpath.indexOf("_brain"));    	
    	File brainLockFile = new File(brainpath + "_brain" + "/brain_db/brain.lock.db");
    	if (brainLockFile.exists()) {
    		System.out.println("brainLockFile " + brainLockFile + " exists.");
    		brainLockFile.delete();
    		try {
    			// Waits two and a half seconds, then checks whether the lock file came back or
    			// stayed.
    			Thread.sleep(2500);
    		} catch (InterruptedException e1) {
    			e1.printStackTrace();
    		}
    		if (brainLockFile.exists())
    		{
    			System.out.println("brainLockFile " + brainLockFile  + " still exists.");
        		return true;
    		}

    		
    		System.out.println("brainLockFile " + brainLockFile  + " was deleted.");
    	}        
    	return false;
    }
    
    /**
     * Inserts an event for every stored reminder.
     */
    private void syncReminders() {
    	// Reads every reminder row and turns each into an event.
    	PooledStatement ps = getModel().getStatementCache().getStatement("SELECT * FROM REMINDERS",false);
    	if (ps == null)
    		return;
    	ResultSet rs=null;
    	try {
			rs=ps.getPreparedStatement().executeQuery();
			if (rs==null)
				return;
			while (rs.next()){
				// The reminder's object becomes the event's owner thought.
				ThoughtId objID=ThoughtIdConverter.toThoughtId(rs.getInt("OBJECTID"));
				Date d1=rs.getTimestamp("STARTDATETIME");
				Date d2=rs.getTimestamp("DUEDATETIME");
				Date d3=rs.getTimestamp("REMINDERDATETIME");
				// reminders without a start date start at their due date
				if (d1==null) d1=d2;
				// the reminder date follows the start date
				d3=d1;
				
				// Without a start, the due date starts the event, and the reminder date is set
				// equal to the start.
				Calendar st=Calendar.getInstance();
		    	Calendar rem=Calendar.getInstance();
		    	st.setTime(d1);
		    	rem.setTime(d3);
		    	// A start at exactly midnight counts as a reminder without a time: the event
		    	// starts at 00:00:01 and ends at 23:59:59.999 the same day (HOUR 11 with PM).
		    	if (rem.get(Calendar.HOUR_OF_DAY)==0 && rem.get(Calendar.MINUTE)==0 && rem.get(Calendar.SECOND)==0 && rem.get(Calendar.MILLISECOND)==0) {
		    		// a reminder without a time of day becomes an event
		    		// lasting until the end of its day
		    		st.set(Calendar.SECOND,1);
		    		Calendar stb=Calendar.getInstance();
		    		stb.setTime(d1);
		    		stb.set(Calendar.AM_PM,Calendar.PM);
		    		stb.set(Calendar.HOUR,11);
		    		stb.set(Calendar.MINUTE,59);
		    		stb.set(Calendar.SECOND,59);
		    		stb.set(Calendar.MILLISECOND,999);

		    		d2=stb.getTime();
		    	}
		    	InsertEventCommand iec=new InsertEventCommand(
		    			new Integer(rs.getInt("BRAINID")),
		    			objID,
		    			rs.getString("NAME"),
		    			"",
		    			"", 
		    			st.getTime(), 
		    			d2, 
		    			d3, 
		    			new Integer(0), 
		    			new Integer(rs.getInt("PRIORITY")), 
		    			new Integer(rs.getInt("PERCENTCOMPLETE")), 
		    			"", 
		    			new Integer(0), 
		    			d2, 
		    			brainView);
		    	// Run directly, not through the CommandManager, so these events do not enter the
		    	// undo history.
		    	iec.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
	private boolean createEventAttributes (String brainId) {
    	DatabaseHelper dbHelper = getModel().getDbManager();
    	// The ten insert parameters: 0 brain id, 1 and 2 the name, 3 and 4 the creation and
    	// modification times, 9 the data type (2 date, 1 number, 3 text, as marked below).
    	Object params[] = new Object[10];
    	params[0] = brainId;
    	params[3] = Calendar.getInstance().getTime();
    	params[4] = Calendar.getInstance().getTime();
    	params[5] = null;
    	params[6] = false;
    	params[7] = false;
    	params[8] = null;
    	
    	try {
    		params[1] = "dueDate_Event";
            params[2] = "dueDate_Event";
            params[9] = new Integer(2);//DATETIME
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "eventLastEndDate_Event";
            params[2] = "eventLastEndDate_Event";
            params[9] = new Integer(2);//DATETIME
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "percentComplete_Event";
            params[2] = "percentComplete_Event";
            params[9] = new Integer(1);//NUMBER
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "repeatType_Event";
            params[2] = "repeatType_Event";
            params[9] = new Integer(1);//NUMBER
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "priority_Event";
            params[2] = "priority_Event";
            params[9] = new Integer(1);//NUMBER
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "reminderDate_Event";
            params[2] = "reminderDate_Event";
            params[9] = new Integer(2);//DATETIME
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "startDate_Event";
            params[2] = "startDate_Event";
            params[9] = new Integer(2);//DATETIME
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "status_Event";
            params[2] = "status_Event";
            params[9] = new Integer(1);//NUMBER
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "eventRepeatOption_Event";
            params[2] = "eventRepeatOption_Event";
            params[9] = new Integer(3);//TEXT
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            // whereText_Event is inserted last; hasEventWhereText tests for it to decide whether
            // the attributes exist.
            params[1] = "whereText_Event";
            params[2] = "whereText_Event";
            params[9] = new Integer(3);//TEXT
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params
                    );
    		return true;
        } catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    }
	
	private boolean hasEventWhereText() {
		PooledStatement prepStatmt = getModel().getStatementCache().getStatement(
				SqlQueries.getAttributesByNameSql(), false);
		if (prepStatmt == null) {
			return false;
		}
		try {
			prepStatmt.getPreparedStatement().setString(1, "whereText_Event");
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		
		try {
			ResultSet rs = prepStatmt.getPreparedStatement().executeQuery();
			// Any row with the name counts as found.
			boolean found = rs.next();
			rs.close();
			prepStatmt.release();
			if (found) {
				return true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return false;
	}

    ///////////////////////////////////////////////////////////////////
	// 		                  API METHODS                            //
	///////////////////////////////////////////////////////////////////

    /**
     * Return the instance of BrainDatabase.
     * @return the instance of BrainDatabase.
     */
    public BrainDatabase getModel() {
    	return this;
    }

    public Brain getBrain() {
        return this.brain;
    }

    public BrainDatabase getDatabase() {
        return this;
    }

    /** The attachments of the brain (the search's name for getAttachmentStore). */
    public AttachmentReader getAttachments() {
        return getAttachmentStore();
    }

    /** The id of the thought that the text names, when such a thought exists; null otherwise. */
    public ThoughtId findThoughtId(String text) {
        // The text is trimmed before parsing; an id with no thought row gives null.
        ThoughtId id = parseThoughtId(text == null ? null : text.trim());
        return thoughtExists(id) ? id : null;
    }

    /** Listeners waiting for the first connection to the database. */
    private final Vector initListeners = new Vector();

    /** Runs the listener once the database is open, at once when it already is. */
    public void addInitListener(PhoenixAPI.InitListener listener) {
        // database non-null means a connection was already opened; the check and the add share a
        // lock with runInitListeners, so a listener is either queued before the run copies the
        // list or called here.
        synchronized (initListeners) {
            if (database == null) {
                initListeners.add(listener);
                return;
            }
        }
        listener.onInitialized();
    }

    private void runInitListeners() {
        Object[] pending;
        synchronized (initListeners) {
            // Copied and cleared under the lock, then called outside it, so a listener may
            // register another without blocking.
            pending = initListeners.toArray();
            initListeners.clear();
        }
        for (int i = 0; i < pending.length; i++) {
            ((PhoenixAPI.InitListener) pending[i]).onInitialized();
        }
    }
    
    /**
     * Registers a listener (see addInitListener).
     * @param l the listener.
     */
    public void addListener(PhoenixAPI.InitListener l) {
        addInitListener(l);
	 }

    
    /**
     * Sets the brain object and hands it to the database.
     * @param brain
     */
    public void setBrain(Brain brain) {
        this.brain = brain;
        // database must exist, so this is called only after opening.
        this.database.setBrain(this.brain);
    }

    /**
     * Return local reference to AttachmentStore.
     * @return AttachmentReader object.
     */
    public AttachmentReader getAttachmentStore() {
        return attachmentStore;
    }
    
    /**
     * Return local reference to ThoughtCache.
     * @return PhoenixBrainStore object.
     */
    public PhoenixBrainStore getThoughtCache() {
        return thoughtCache;
    }

    /**
     * Return local reference to the type cache.
     * @return IconUpdater object.
     */
    public IconUpdater getTypeCache() {
        return iconManager;
    }
    
    public static BrainDatabase getByGuid(String guid) {
    	return (BrainDatabase) brainsByGuid.get(guid);
    }

    /**
     * The brain opened last: the query builders and undo commands that name no brain work on it
     * (the window shows one brain at a time). Null while none is open.
     */
    private static BrainDatabase current = null;

    /** The view state (STATE_...) of the brain opened last, STATE_NONE while none is open. */
    public static int getCurrentState() {
        // Reads the field once so a close on another thread cannot null it between the test and
        // the call.
        BrainDatabase brain = current;
        return brain == null ? STATE_NONE : brain.getState();
    }

    /** The row number of a thought of the brain database, -1 for an id of another store. */
    public static int getIdNumber(ThoughtId id) {
        return ThoughtIdConverter.toInt(id);
    }

    /** True for a tag, folder or other id that has no row in the thoughts table. */
    public static boolean isNotRegularThought(ThoughtId id) {
        return ThoughtIdConverter.isSpecialId(id);
    }

    private static DatabaseAccess currentDatabase() {
        BrainDatabase brain = current;
        // Throws when no brain is open or it has been closed.
        if (brain == null || brain.database == null) {
            throw new IllegalStateException("No brain is open");
        }
        return brain.database;
    }

    public static int queryInt(String sql, Object param) {
        // These static helpers run on the brain opened last and throw IllegalStateException when
        // none is open.
        return currentDatabase().queryInt(sql, param);
    }

    public static int queryInt(String sql, Object param1, Object param2) {
        return currentDatabase().queryInt(sql, param1, param2);
    }

    public static String querySingleString(String sql, Object param) {
        return currentDatabase().queryString(sql, param);
    }

    public static Date queryDate(String sql, Object param) {
        return currentDatabase().queryDate(sql, param);
    }

    public static int executeUpdateWithObject(String sql, Object param) {
        return currentDatabase().executeUpdate(sql, param);
    }

    public static int executeUpdateWith2Objects(String sql, Object param1, Object param2) {
        return currentDatabase().executeUpdate(sql, param1, param2);
    }

    public static int executeUpdateWith4Objects(String sql, Object param1, Object param2, Object param3,
            Object param4) {
        return currentDatabase().executeUpdate(sql, param1, param2, param3, param4);
    }

    public static int executeUpdateParams(String sql, Object[] params) {
        return currentDatabase().executeUpdate(sql, params);
    }

    /** Runs an insert on the brain opened last; the key it generated, -1 where it fails. */
    public static int insert(String sql, Object[] params) {
        // The key select is taken off first, so the generated key is read the H2 way.
        return currentDatabase().insert(withoutKeySelect(sql), params);
    }

    /**
     * The insert without the statement that selects its key the Derby way (identityValueSelect),
     * which H2 does not know: the key is read through the generated keys instead.
     */
    private static String withoutKeySelect(String sql) {
        String keySelect = com.evnorex.personal.model.phoenix.queries.SqlQueries.identityValueSelect();
        // Only a key select at the very end counts; trailing whitespace is allowed.
        int at = sql.lastIndexOf(keySelect);
        if (at < 0 || sql.substring(at + keySelect.length()).trim().length() > 0) {
            return sql;
        }
        String insert = sql.substring(0, at).trim();
        // Example: "INSERT ...; " followed by the key select becomes "INSERT ...", without the
        // semicolon.
        return insert.endsWith(";") ? insert.substring(0, insert.length() - 1).trim() : insert;
    }

    /** The first column of the first row, or null where there is none. */
    public static Object queryObject(String sql, Object param) {
        return currentDatabase().queryObject(sql, param);
    }

    /** Tells the views of the brain opened last that the thought changed (see notifyChange). */
    public static void notifyChanged(ThoughtId id, int otherId, int eventType, int objectType) {
        // Ignored when no brain is open.
        BrainDatabase brain = current;
        if (brain != null) {
            brain.notifyChange(id, otherId, eventType, objectType);
        }
    }

    /** The id of the thought's attachment at the location (stored or full path) in the brain opened last, or -1. */
    public static int findAttachmentId(ThoughtId id, String location) {
        // -1 when no brain is open or it has no attachment store yet.
        BrainDatabase brain = current;
        if (brain == null || brain.attachmentStore == null) {
            return -1;
        }
        return brain.attachmentStore.findAttachmentId(location, id);
    }

    /** The ids (Integer) of the entries of the thought, in the brain opened last. */
    public static Vector entryIdsOf(ThoughtId id) {
        BrainDatabase brain = current;
        // An empty Vector when no brain is open.
        return brain == null ? new Vector() : brain.getEntryIds(id);
    }

    /**
     * The rows (each an Object[] of its columns) that the query with the given parameters finds in
     * the brain opened last; empty where there is none or the query fails.
     */
    public static Vector queryRows(String sql, Object[] params) {
        Vector rows = new Vector();
        BrainDatabase brain = current;
        // A closed or missing brain gives an empty Vector.
        Connection conn = brain == null ? null : brain.getOpenConnection();
        if (conn == null) {
            return rows;
        }
        java.sql.PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            // Parameters are bound in order from 1; params must not be null.
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            // Each row becomes an Object[] of all its columns.
            int columns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Object[] row = new Object[columns];
                for (int c = 0; c < columns; c++) {
                    row[c] = rs.getObject(c + 1);
                }
                rows.add(row);
            }
            rs.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
            } catch (SQLException ex1) {
            }
        }
        return rows;
    }

    /** Drops what the brain opened last has read of the thought's attachments. */
    public static void forgetAttachments(ThoughtId id) {
        // Ignored when no brain is open.
        BrainDatabase brain = current;
        if (brain != null && brain.attachmentStore != null) {
            brain.attachmentStore.clearAttachmentCache(id);
        }
    }

    /** The thought ids (ThoughtId) tagged with the tag of the brain opened last. */
    public static Vector getThoughtsForTag(int tagId) {
        // An empty Vector when no brain is open or its cache is not built.
        BrainDatabase brain = current;
        if (brain == null || brain.thoughtCache == null) {
            return new Vector();
        }
        return brain.thoughtCache.getTagThoughts(tagId);
    }
    
    public EventManager getEventStore() {
    	// The EventManager that openDatabase creates; null before that.
    	return attributes;
    }

    /**
     * Update current setting in the database.
     */
    public void setDefaultSetting() {
        database.executeWithParam(SqlQueries.setBrainGuidSql()
				,SqlQueries.getSchemaSql(), new Integer(1));
    }
    
	///////////////////////////////////////////////////////////////////
	// 		             EVENT HANDLING > API                        //
	///////////////////////////////////////////////////////////////////    

	public List getEvents(ThoughtId thoughtId) {
		// These event calls use the EventManager that openDatabase sets, so they need an opened
		// brain.
		return attributes.getEventsForThought(thoughtId);
	}

	public Vector getOwnedEvents(ThoughtId ownerId) {
		return attributes.getEventIdsForThought(ownerId);
	}
	
	public Reminder getEvent(ThoughtId eventId) {
		return attributes.findEvent(eventId);
	}
	
	public List getEventsOn(Calendar aCal) {
		return attributes.getEventsForDay(aCal);
	}
	
	public List getEventsOnDate(java.util.Date aDate) {
		return attributes.getEventsUpTo(aDate);
	}

	public boolean hasEvent(ThoughtId thoughtId) {
		return attributes.hasEvent(thoughtId);
	}

	public ThoughtId addEvent(Reminder event) {
		return attributes.saveEvent(event);
	}

	public void updateEvent(Reminder event) {
		attributes.deleteEvent(event);

	}

	// ---- The commands below (undoable edits run through the brain's CommandManager) came
	// ---- from PhoenixBrain, the other half of this class.

	public void createLink(ThoughtId thought1, ThoughtId thought2,
			byte direction, int linkTypeID, boolean ignored)
	{
		try
		{
			// Run through the command manager so the link can be undone; the last parameter is not
			// passed on.
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand createLinkCmd = new CreateLinkCommand(new Integer(
				brainID), thought1, thought2, new Integer(direction), new Integer(
				linkTypeID), brainView);
			commandManager.execute(createLinkCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/** An undoable step, as PhoenixBrain's; one-way link properties are not supported. */
	public void setLinkColor(int id, int color, boolean twoWay) {
		// Only two-way changes are made; a one-way call does nothing.
		if (twoWay) executeCommand(new SetLinkColorCommand(new Integer(id), new Integer(color), brainView));
	}

	/** An undoable step, as PhoenixBrain's; one-way link properties are not supported. */
	public void setLinkThickness(int id, int thickness, boolean twoWay) {
		// Only two-way changes are made; a one-way call does nothing.
		if (twoWay) executeCommand(new SetLinkThicknessCommand(new Integer(id), new Integer(thickness), brainView));
	}

	boolean executeCommand(UndoableCommand command) {
		try {
			// Returns whether the command ran; an exception is printed and counts as false.
			return CommandManager.getInstance(brainGUID).execute(command);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public int addEntry(ThoughtId thoughtID, String text)
	{
		// The new entry's id, or -1 when the command failed or threw.
		Integer entryID = null;
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			AddEntryCommand addEntryCmd = new AddEntryCommand(new Integer(brainID),
				thoughtID, text, brainView);
			if (commandManager.execute(addEntryCmd))
			{
				entryID = addEntryCmd.getNoteId();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return (entryID != null ? entryID.intValue() : -1);
	}

	public Integer addExternalAttachment(ThoughtId thoughtID, String label,
			String fileName)
	{
		Integer attachmentID = null;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// The path is wrapped in a File for the command; null when nothing was attached.
			AddExternalAttachmentCommand addExternalAttachmentCommand = 
				new AddExternalAttachmentCommand(new Integer(brainID), thoughtID,
					label, new File(fileName), brainView);

			if (commandManager.execute(addExternalAttachmentCommand))
			{
				attachmentID = addExternalAttachmentCommand.getAttachmentID();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return attachmentID;
	}

	public Integer addInternalAttachment(ThoughtId thoughtID, String label,
			File attachmentFile)
	{
		// The file's attachment id, or null when nothing was attached.
		Integer attachmentID = null;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			AddInternalAttachmentCommand addInternalAttachmentCommand = 
				new AddInternalAttachmentCommand(new Integer(brainID), thoughtID,
					label, attachmentFile, brainView);

			if (commandManager.execute(addInternalAttachmentCommand))
			{
				attachmentID = addInternalAttachmentCommand.getAttachmentID();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return attachmentID;
	}

	public Integer addUrlAttachment(ThoughtId idThought, String label, String url)
	{
		// The URL attachment's id, or null when nothing was attached.
		Integer result = null;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			AddUrlAttachmentCommand addUrlAttachmentCommand = new AddUrlAttachmentCommand(
				new Integer(brainID), idThought, label, url, brainView);

			if (commandManager.execute(addUrlAttachmentCommand))
			{
				result = addUrlAttachmentCommand.getAttachmentID();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	public boolean changeUrlAttachmentLocation(ThoughtId thoughtID, String oldLocation,
			String newLocation)
	{
		boolean result = false;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// True only when the command reports success.
			UndoableCommand changeLocationCmd = new ChangeUrlAttachmentLocationCommand(
				thoughtID, oldLocation, newLocation, brainView);
			if (commandManager.execute(changeLocationCmd))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	public void copyToTemplates(File source, File target)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// Run through the command manager so the copy can be undone.
			CopyToTemplatesCommand copyCmd = new CopyToTemplatesCommand(source,
				target, brainView);
			commandManager.execute(copyCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public void deleteLink(ThoughtId thought1, ThoughtId thought2)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// Deletes the link between the two thoughts through an undoable command.
			UndoableCommand deleteLinkCmd = new DeleteLinkCommand(thought1, thought2,
				brainView);
			commandManager.execute(deleteLinkCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public boolean moveFileIntoBrain(ThoughtId thoughtID, File source, File target)
	{
		boolean result = false;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// True only when the move command succeeded.
			MoveFileIntoBrainCommand moveCmd = new MoveFileIntoBrainCommand(
				new Integer(brainID), thoughtID, source, target, brainView);
			if (commandManager.execute(moveCmd))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	public boolean moveFileOutOfBrain(ThoughtId thoughtID, File source, File target)
	{
		boolean result = false;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// True only when the move command succeeded.
			MoveFileOutOfBrainCommand moveCmd = new MoveFileOutOfBrainCommand(new Integer(
				brainID), thoughtID, source, target, brainView);
			if (commandManager.execute(moveCmd))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	public void removeAttachmentByID(ThoughtId thoughtID, int attachmentID)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// Removes by id; the thought id may be null when no thought owns the attachment.
			UndoableCommand removeCmd = new RemoveAttachmentByIdCommand(
				thoughtID, new Integer(attachmentID), brainView);
			commandManager.execute(removeCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public void removeAttachmentByLocation(ThoughtId thoughtID,
			String attachmentLocation)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// Removes the thought's attachment at this location through an undoable command.
			UndoableCommand removeCmd = new RemoveAttachmentByLocationCommand(
				thoughtID, attachmentLocation, brainView);
			commandManager.execute(removeCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public void removeEntry(ThoughtId thoughtID, int entryID)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// Removes the entry of the thought through an undoable command.
			UndoableCommand removeEntryCmd = new RemoveEntryCommand(
				new Integer(brainID), thoughtID, new Integer(entryID),
				brainView);
			commandManager.execute(removeEntryCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public boolean renameUrlAttachment(ThoughtId thoughtID, String name,
			String location)
	{
		boolean result = false;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// True only when the rename command succeeded.
			UndoableCommand renameCmd = new RenameUrlAttachmentCommand(thoughtID,
				name, location, brainView);
			if (commandManager.execute(renameCmd))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}

	public boolean updateAttachmentLocation(int attachmentID, String location)
	{
		// Writes the new location directly, without a command, so this change cannot be undone.
		boolean result = false;

		PooledStatement ps = null;
		ResultSet rs = null;

		try
		{
			String sql = SqlQueries.setAttachmentLocationSql();

			ps = getStatementCache().prepare(sql, true);
			// The path is passed through File.getPath, which stores it in the platform's separator
			// form.
			ps.getStatement().setString(1, new File(location).getPath());
			ps.getStatement().setInt(2, attachmentID);
			ps.getStatement().executeUpdate();
			result = true;
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (rs != null)
				{
					rs.close();
				}
				// The pooled statement is handed back even when the update failed.
				ps.release();
			}
			catch (Exception e)
			{
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}

		return result;
	}

	public void updateEntry(ThoughtId thoughtID, int entryID, String text)
	{
		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			// Replaces the entry's text through an undoable command.
			UndoableCommand updateEntryCmd = new SetDescriptionCommand(thoughtID,
				new Integer(entryID), text, brainView);
			commandManager.execute(updateEntryCmd);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public ThoughtId createThought(ThoughtId sourceId, String name,
			byte relationshipType, boolean shouldAddToPastThoughtList)
	{
		// The command links the new thought only when sourceId is given; a null source creates an
		// unlinked thought. Returns the new id, or null when the command failed.
		ThoughtId result = null;

		try
		{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			CreateThoughtCommand createCmd = new CreateThoughtCommand(new Integer(
				brainID), sourceId, name, new Integer(relationshipType), new Integer(
				0), sourceId != null, brainView);
			if (commandManager.execute(createCmd))
			{
				result = createCmd.getThoughtID();
			}
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return result;
	}
}
