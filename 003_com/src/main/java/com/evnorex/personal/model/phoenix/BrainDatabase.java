package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.store.ThoughtGeneratorStore;
import com.evnorex.bfc.util.StringUtils2;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.database.schema.DatabaseAccess;
import com.evnorex.database.schema.DatabaseConnection;
import com.evnorex.database.schema.DifferenceChecker;
import com.evnorex.database.schema.PooledStatement;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.database.schema.ThoughtStore;
import com.evnorex.store.phoenix.AttachmentReader;
import com.evnorex.store.phoenix.IconUpdater;
import com.evnorex.database.store.ThoughtCache;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.personal.calendar.EventManager;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.file.FileStore;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.settings.BrainInfo;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.UiTextKeys;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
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

public class BrainDatabase implements ThoughtGeneratorStore, ThoughtStore, BrainSession	{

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
	public static final String BACKUP_FOLDER_NAME = "brain_db_backup";

	/**
	 * These states are bit flags. STATE_RECENT_EXTENDED is 2|4 = 6, and STATE_RECENT_FULL is 2|4|8
	 * = 14.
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
	private String errorDescription = "";
	private boolean recoveryDone = false;
	private DatabaseAccess database = null;
	private ThoughtCache thoughtCache = null;
	private AttachmentReader attachmentStore = null;
	private EventManager eventManager;
	private static HashMap brainsByGuid = new HashMap();
	private int brainID;
	private Brain brain;
	private String brainLabel;
	private String filesFolder;
	private String brainName;
	private String brainGUID;
	MainWindow brainView;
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
  				// The version comes from the running application, not from the stored row.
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
			// On a query error the BrainInfo is returned with whatever fields were set before the
			// failure.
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
		// Opening first makes sure this key's statement cache exists. If opening failed, the
		// lookup returns null.
		getOpenConnection();
		Object key = Thread.currentThread();
		if (!cacheEnabled2) {
			key = "Single Connection";
		}
		return (DatabaseConnection) linkCache.get(key);
	}

	public Connection getConnection() {
		return getOpenConnection();
	}

	public Connection getOpenConnection() {
		return openConnection(false);
	}

	private static class ThoughtEntry {
		ThoughtId thoughtId;
		int count;
		int depth;
		int depth2;

		ThoughtEntry() {
		}
	}

	private String password;
	private String urlSuffix;
	private String createUrlSuffix;
	private String driverClassName;
	private boolean cacheEnabled2 = true;
	private boolean compact = true;
	private static UiTextKeys messages = UiTextKeys.getInstance();

	private HashMap cache = new HashMap();

	private DifferenceChecker differenceChecker = new DifferenceChecker();

	private HashMap linkCache = new HashMap();

	// Connections are kept per thread unless a single shared connection is used
	public Connection openConnection(boolean attemptRecover) {
		// Connections and prepared-statement caches share one key rule: the calling thread, or one
		// shared string key when cacheEnabled2 is false. getStatementCache must use the same rule,
		// or it will find no cache.
		Object key = Thread.currentThread();
		if (!cacheEnabled2) {
			key = "Single Connection";
		}
		Connection conn = (Connection) cache.get(key);

		// The reaper is started once per instance, by the first connection request.
		if (connectionReaper == null) {
			startConnectionReaper();
		}
		try {
			if (conn != null && !conn.isClosed()) {
				return conn;
			}
			// close() sets connectionFailed. After that, callers get null instead of a reopened
			// connection.
			if (!connectionFailed) {

				boolean isRestore = false;
				if (conn != null) {
					System.out.println("Connection was closed - Thread: " + Thread.currentThread() + "...");
					isRestore = true;
				}
				try {
					String databasePath = brainName;
					databasePath = StringUtils2.replace(databasePath, "\\", "/");
					String srecover = "";
					// Recovery appends the recover option and also deletes the ".index.db" file
					// that sits beside the database path, if there is one.
					if (attemptRecover) {
						srecover = RECOVER_SUFFIX;
						// When attempting recovery, also delete the index file if it exists
						String indexPath = databasePath + ".index.db";
						File indexFile = new File(indexPath);
						if (indexFile.exists()) {
							indexFile.delete();
						}

					}
					// The value in password goes first, ahead of the path, so it must form the
					// start of the JDBC URL. The path has already had backslashes turned into
					// forward slashes.
					conn = DriverManager.getConnection(password + databasePath + urlSuffix + srecover);

					conn.setAutoCommit(compact);
					if (isRestore) {
						System.out.println("Connection was restored. - Thread:" + Thread.currentThread());
					}
					cache.put(key, conn);
					DatabaseConnection psCache = new DatabaseConnection(conn);
					linkCache.put(key, psCache);
					// Each newly opened connection replaces database. database then always wraps
					// the most recently opened connection, whichever thread opened it.
					database = new DatabaseAccess(brain, new SettingsProvider(MainWindow.userSettings),
							filesFolder, compact, differenceChecker, conn, psCache, this);
				} catch (SQLException ex) {
					errorDescription = ex.getMessage();
					// Cuts the message down to its first part. For example, "Table X not found;
					// SQL statement: ..." becomes "Table X not found." once the trailing period is
					// added.
					int cut = errorDescription.indexOf("; SQL");
					if (cut != -1) {
						errorDescription = errorDescription.substring(0, cut);
					}
					errorDescription = errorDescription.trim();
					recoveryDone = false;
					// A lock held by another process is reported with the localized in-use text,
					// and recoveryDone is set for that case only.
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
				System.out.println("Avoiding reopening connection to closed brain");
				return null;
			}
		} catch (SQLException ex1) {

			ex1.printStackTrace();
		}

		// If opening throws, conn keeps its earlier value, which is null when nothing was cached
		// for this key.
		return conn;
	}

	private Thread connectionReaper = null;

	// Background thread that commits and closes the connections of threads that have died
	private void startConnectionReaper() {
		connectionReaper = new Thread(new Runnable() {
			public void run() {
				// This loop never ends. It checks every 100 ms for as long as the process runs.
				while (true) {
					Iterator keys = cache.keySet().iterator();
					while (keys.hasNext()) {
						Object key = keys.next();
						if (key instanceof Thread) {
							Thread t = (Thread) key;
							if (!t.isAlive()) {
								Connection conn = (Connection) cache.remove(t);
								try {
									// Commit before close so the dead thread's uncommitted work is
									// kept. Only Thread keys are ever reaped; the shared string
									// key never is.
									conn.commit();
									conn.close();
								} catch (SQLException ex) {
									ex.printStackTrace();
								}
								linkCache.remove(t);
								// Only one dead thread is removed per pass. The loop stops right
								// after changing the map, so the iterator is never advanced over a
								// modified map.
								break;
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
		connectionReaper.start();
	}

	public void resetDifferences() {
		differenceChecker.finish();
	}

	private boolean connectionFailed;

	public void close() throws Exception {
		// Set first so no thread reopens a connection while shutdown is in progress.
		connectionFailed = true;
		// This reads the brain row through a connection, so it must run before the connections are
		// closed.
		writeBrainFile();
		if (attachmentStore != null) {
			attachmentStore.close();
		}
		dirty = false;
		EventListener2 l = EventListener2.getInstance();
		l.stop();
		brainView.getNotesPanel().commitEdits();
		if (thoughtCache != null) {
			thoughtCache.cancel();
		}
		stopRequested = true;
		if (thoughtCache != null && thoughtCache.isBusy()) {
			long waitTime = 0;
			System.out.println("Stopping callbacks...");
			while (thoughtCache.isBusy()) {
				try {
					Thread.sleep(100);
					waitTime += 100;
				} catch (Exception ex) {
				}
				// Polls every 100 ms and gives up once waitTime reaches 5100, which is 51 sleeps.
				// Close then carries on anyway.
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
			stopRequested = false;
			if (!notifierRunning) {
				System.out.println("Change notification thread stopped.");
			}
		}
		differenceChecker.finish();
		System.out.println("Closing database connections...");
		Iterator connections = cache.values().iterator();
		while (connections.hasNext()) {
			Connection conn = (Connection) connections.next();
			try {
				// Each connection is committed before closing, so pending changes are written.
				conn.commit();
				conn.close();
			} catch (SQLException ex) {
				System.out.println("Caught exception while closing database connections.");
				ex.printStackTrace();
			}
		}

		CommandManager.clearHistory(brainGUID);

		cache.clear();
		linkCache.clear();

		brainsByGuid.remove(this);

		if (pastThoughtListEnabled) {
			// Shutdown DB
			String databasePath = StringUtils2.replace(brainName, "\\", "/");
			if (SqlQueries.useAttachmentSubquery) {
				// This connection request is made with the shutdown option. Any exception it
				// raises is only printed, since a shutdown request can report through an
				// exception.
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
		database = null;
		System.out.println("Database connections closed.");
	}

	public void writeBrainFile() {
		BrainInfo info = loadBrainInfo();
		// Only a brain row with id 1 is saved. Otherwise the .brain file is left untouched.
		// FileWriter replaces the whole file contents.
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
		if (differenceChecker.isEmpty()) {
			brainView.showCornerMessage("No differences were found.");
		} else {
			brainView.showCornerMessage("One or more differences were encountered.");
		}

	}

	private boolean dirty = false;

	public boolean isClosing() {
		return dirty;
	}

	public boolean isHomeThought(ThoughtId id) {
		// Any count above zero means the id is a home thought.
		if (database.queryInt(SqlQueries.getHomeThoughtSql(), id) > 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean hasAclTypeOne(ThoughtId id) {
		int aclState = database.queryInt(SqlQueries.getAclStateSql(), id);

		if (aclState == 1) {
			return true;
		} else {
			return false;
		}
	}

	public int countDescendants(ThoughtId id, boolean recursive) {
		Vector thoughts = thoughtCache.getTypesByProperty(id, null, recursive);
		return thoughts.size();
	}

	public void deleteThought(ThoughtId thoughtID, boolean forgetFirst) {
		// A thought is forgotten only when forgetFirst is set and it has no property. Otherwise it
		// is removed, as a type if it is type one.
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
		int thtNum = database.queryInt(SqlQueries.getAttachmentThoughtSql(), attachmentId);
		ThoughtId thoughtID = null;
		// -1 means no owning thought was found, and a null thought id is passed on.
		if (thtNum != -1) {
			thoughtID = ThoughtIdConverter.fromNumber(thtNum);
		}
		removeAttachmentByID(thoughtID, attachmentId);
	}

	private IconUpdater iconManager = null;

	private void updateIcon(ThoughtId thoughtId) {
		iconManager.update(thoughtId);
	}

	public Link createLink(ThoughtId sourceId, ThoughtId destinationId, byte relType) throws Exception {
		return createLink(sourceId, destinationId, relType, 0, true, true);
	}

	public Link createLink(ThoughtId sourceId, ThoughtId destinationId, byte relType, int meaning, boolean deleteExistingLinks,
			boolean refreshDisplay) {
		// Cleared here, so updateLink only copies properties when it is called after
		// unlinkThoughts and before any other createLink.
		pendingLinkProperties = null;
		if (ThoughtIdConverter.isNonThought(destinationId) && ThoughtIdConverter.isNonThought(sourceId)) {
			// Two ids that are not thoughts cannot be linked
			return null;
		}
		// If the source is an attachment, turn a two-way link into a one-way one
		// and swap source and destination
		if (!ThoughtIdConverter.isNonThought(destinationId) && ThoughtIdConverter.isAttachment(sourceId)) {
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
			File file = new File(FileStore.idToPath(destinationId));
			attachFileToThought(sourceId, file, false, false);
			notifyChange(sourceId, 0, 6, 1);
			notifyChange(destinationId, 0, 6, 1);
		} else if (ThoughtIdConverter.isTag(sourceId) && !ThoughtIdConverter.isNonThought(destinationId)) {
			setThoughtTag(ThoughtIdConverter.toNumber(sourceId), destinationId);
			// This is really a tag
			relType = 1;
		} else {
			createLink(sourceId, destinationId, relType, meaning, refreshDisplay);
		}
		// The returned Link reflects any swapping of source and destination done above.
		return new Link(sourceId, destinationId, relType);
	}

	private LinkProperties pendingLinkProperties = null;

	public void updateLink(Link newLink) {
		if (pendingLinkProperties == null) {
			return;
		}
		// Continues only when the source matches exactly one of the two ids recorded by
		// unlinkThoughts, and the destination likewise. This lets the same pair, relinked in
		// either direction, pick up the saved properties.
		if (newLink.getSource().equals(lastSourceId) == newLink.getSource().equals(lastDestinationId)
				|| newLink.getDestination().equals(lastSourceId) == newLink.getDestination().equals(lastDestinationId)) {
			return;
		}
		LinkProperties newLinkProperties = getLinkInfoByLink(newLink);

		pendingLinkProperties.linkId = newLinkProperties.linkId;

		// Update the new link with DB properties from the deleted link
		setLinkColor(pendingLinkProperties.linkId, pendingLinkProperties.color, true);
		setLinkThickness(pendingLinkProperties.linkId, pendingLinkProperties.thickness, true);
		setLinkLabel(pendingLinkProperties.linkId, pendingLinkProperties.label, true);
		// A linkTypeId of 0 means no type, so any type on the new link is removed.
		if (pendingLinkProperties.linkTypeId != 0) {
			setLinkTypeDirect(pendingLinkProperties.linkId, pendingLinkProperties.linkTypeId, true);
		} else {
			removeLinkTypeDirect(pendingLinkProperties.linkId, true);
		}
		brainView.refreshSiblingView();
	}

	public void saveLink(Link link) throws Exception {
		throw (new Exception("Saving links is not supported"));
	}

	public void unlinkThoughts(ThoughtId sourceId, ThoughtId destinationId) throws Exception {
		// These swaps mirror createLink, so a pair is put in the same order whichever way round it
		// was given.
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

		if (!ThoughtIdConverter.isNonThought(sourceId) && ThoughtIdConverter.isTag(destinationId)) {
			removeThoughtTag(ThoughtIdConverter.toNumber(destinationId), sourceId);
			return;
		}

		if (!ThoughtIdConverter.isNonThought(sourceId) && ThoughtIdConverter.isAttachment(destinationId)) {
			// If removing folder attachment then prompt
			String path = FileStore.idToPath(destinationId);
			if (attachmentStore.isFolder(path)) {
				int choice = App.showConfirmDialog(
						messages.getLabel("CONFIRM_DIALOG_DELETE_FOLDER_ATTACHMENT_BY_UNLINKING_DESCRIPTION"),
						messages.getLabel("CONFIRM_DIALOG_DELETE_FOLDER_ATTACHMENT_BY_UNLINKING_TEXT"),
						0);
				// Any choice other than 0 cancels the unlink and keeps the folder attachment.
				if (choice != 0) {
					return;
				}
			}
			removeAttachment(sourceId, path);
		}

		// Properties are captured before the link is deleted, so updateLink can copy them onto a
		// replacement link.
		pendingLinkProperties = getLinkInfo(findLinkId(sourceId, destinationId));
		lastSourceId = sourceId;
		lastDestinationId = destinationId;

		deleteLink(sourceId, destinationId);
	}

	public Generation getGenerationsFor(ThoughtId idArray[]) throws Exception {
		Generation gen = new Generation();
		boolean showForgotten = MainWindow.userSettings.showForgotten;

		for (int i = 0; i < idArray.length; i++) {
			ThoughtId id = idArray[i];
			// Ids that are not thoughts are skipped and add nothing to the generation.
			if (!ThoughtIdConverter.isNonThought(id)) {
				String thoughtsSql = null;
				String linksSql = null;

				thoughtsSql = SqlQueries.getThoughtByIdSql(showForgotten, false, getState());

				GregorianCalendar filterDate = null;
				// Recent state keeps only items newer than now minus recentDays. For example, with
				// recentDays 7 the cutoff is seven days ago.
				if (getState() == 4) {
					filterDate = new GregorianCalendar();
					filterDate.add(java.util.Calendar.DAY_OF_YEAR, -MainWindow.userSettings.recentDays);
				}
				boolean thoughtsRetrieved = thoughtCache.loadThoughts(gen, thoughtsSql, id, filterDate, false);

				// Links are loaded only for a thought that was itself retrieved.
				if (thoughtsRetrieved) {
					linksSql = SqlQueries.getLinksSql(id, showForgotten, getState());
					thoughtCache.loadThoughts(gen, linksSql, id, filterDate, false);
				}
			}
		}
		return gen;
	}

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

	private boolean cacheEnabled = true;

	private Vector listeners = new Vector();

	private List pendingEvents = Collections.synchronizedList(new LinkedList());

	private ThoughtId lastSourceId;
	private ThoughtId lastDestinationId;

	private boolean notifierRunning = false;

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

}
