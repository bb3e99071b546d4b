/*
 * Holds the state of one user's local database on top of SqlExecutor: its base directory with a
 * subdirectory made at construction, the owner's UserRecord, the ChangeQueue created by setPath, a
 * result code and status text. The constructor and setSettings fill the record and call refresh,
 * which saves the user info once and then marks the store ready. run performs a fixed series of
 * updates, then setPath, then stores serialized view settings. Many getters are aliases that
 * return the owner id or the same ChangeQueue, and static methods hand out statement text for the
 * sync.
 */
package com.evnorex.common.text;

import com.evnorex.common.Checkable;
import com.evnorex.common.model.ChangeQueue;
import com.evnorex.common.model.UserInfoDao;
import com.evnorex.common.model.UserRecord;
import com.evnorex.common.cache.IntegerCache;
import com.evnorex.common.cache.ThoughtList;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.core.ViewSettings;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.settings.SettingsDocument;

import java.io.File;
import java.sql.Connection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class DatabaseManager extends SqlExecutor {

	/**
	 * Follows the user's map to one stored value and casts it. It gives null when the user, the
	 * map or the value is missing, and a value of another type throws ClassCastException.
	 */
	public static DatabaseManager find(Item user) {
		if (user == null)
			return null;
		NodeMap collection = user.getMap(StringDecryptor.decrypt(""));
		if (collection == null)
			return null;
		TypedValue value = collection.get(StringDecryptor.decrypt(""));
		if (value == null)
			return null;
		else
			return (DatabaseManager) value.getValue();
	}

	/**
	 * Set only by refresh after a save succeeds and never cleared, so later refresh calls return
	 * at once.
	 */
	boolean initialized;

	/** Whether the store is set up: its user info saved (see refresh). */
	public boolean isReady() {
		return initialized;
	}
	/**
	 * The owner's record; refresh reads it without a null check, so it must be set before any
	 * refresh call.
	 */
	UserRecord settings;
	public static final String DEFAULT_NAME;
	static final Logger LOG;
	public IntegerCache cache2;
	private ThoughtList pool2;

	public String getDataPath() {
		return resolveDataPath(baseDir.getAbsolutePath());
	}

	/**
	 * Static so code that has only the base path gets the same absolute path as getDataPath;
	 * resolveTempPath works the same way with its own child name.
	 */
	public static String resolveDataPath(String baseDirPath) {
		return (new File(baseDirPath, StringDecryptor.decrypt(""))).getAbsolutePath();
	}

	public String getTempPath() {
		return resolveTempPath(baseDir.getAbsolutePath());
	}

	public void setCacheSize(int cacheSize)
	{
		IntegerCache.remove(cacheSize);
	}

	public static String resolveTempPath(String baseDirPath) {
		return (new File(baseDirPath, StringDecryptor.decrypt(""))).getAbsolutePath();
	}

	/**
	 * Subdirectory of baseDir that the constructor creates when absent; mkdir makes one level
	 * only, so baseDir must already exist for it to be made.
	 */
	File dir;
	public static final String RESOURCE_NAME;
	NavigationController listener;
	/**
	 * Null until setPath gets a non-null value; getSummary returns it as the sync report.
	 */
	String path = null;
	File baseDir;
	public static final String ENTRY_NAME;
	/**
	 * Starts at 1 and is overwritten by run with what its third update returns.
	 */
	private int result = 1;
	Checkable context;

	/**
	 * Saves the owner's info through UserInfoDao only when the server version is supported and the
	 * record has a guid. Otherwise the queue, if present, gets source id 0, and a later call can
	 * try again. The progress queue is still null during construction, so only the flag can change
	 * then.
	 */
	public void refresh() {
		if (initialized)
			return;
		UserInfoDao recorder = new UserInfoDao(this);
		if (recorder.isServerVersionSupported() && settings.guid != null) {
			recorder.saveUserInfo(settings);
			if (progress != null)
				progress.setSourceId(settings.id);
			initialized = true;
		} else {
			if (progress != null)
				progress.setSourceId(0);
		}
	}

	/**
	 * Null until a non-null setPath; getProgress, getChangeTracker and getNotifier all return this
	 * one queue.
	 */
	ChangeQueue progress;

	public NavigationController getListener() {
		return listener;
	}

	/**
	 * Replaces the whole record, then calls refresh; once the store is ready, refresh returns
	 * early and the new record is kept but not saved.
	 */
	public void setSettings(String firstName, String lastName, String uid,
			String email, int ownerId)
	{
		settings = new UserRecord();
		settings.guid = firstName;
		settings.lastName = lastName;
		settings.username = uid;
		settings.firstName = email;
		settings.id = ownerId;
		refresh();
	}

	public ThoughtList getThoughtCache() {
		return pool2;
	}

	/**
	 * Each non-null path makes a new ChangeQueue, dropping the old one, and tags it with the owner
	 * id whether or not refresh has succeeded; settings must be set first.
	 */
	public void setPath(String p) {
		if (p == null)
		{
			return;
		}
		path = p;
		progress = new ChangeQueue(p);
		progress.setSourceId(settings.id);
	}

	public void setResult(int result) {
		this.result = result;
	}

	/** status text of the index kept in this database ("" after a fresh start) */
	private String status;

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setListener(NavigationController listener) {
		this.listener = listener;
	}

	public File getDir()
	{
		return this.dir;
	}

	public Checkable getContext() {
		return context;
	}

	public String getBaseDirPath() {
		return baseDir.getAbsolutePath() + FileDialogs.separator + StringDecryptor.decrypt("");
	}

	/**
	 * Cuts p at the first match of each of two markers, appends two fixed suffixes and deletes
	 * that file if it exists. After a 2.5 second pause it returns true only when the file is still
	 * there. Null input, a missing file or a file that is gone after the pause all give false. An
	 * interrupted pause is logged, and the check still runs.
	 */
	public static boolean deleteFile(String p) {
		if (p != null)
		{
			if (p.indexOf(StringDecryptor.decrypt("")) != -1)
				p = p.substring(0, p.indexOf(StringDecryptor.decrypt("")));
			if (p.indexOf(StringDecryptor.decrypt("")) != -1)
				p = p.substring(0, p.indexOf(StringDecryptor.decrypt("")));
			File f = new File(p + StringDecryptor.decrypt("") + StringDecryptor.decrypt(""));
			if (!f.exists())
				;
			else
			{

				LOG.debug(StringDecryptor.decrypt("") + f + StringDecryptor.decrypt(""));
				f.delete();
				try {
					Thread.sleep(2500L);
				} catch (InterruptedException e) {
					LOG.error(StringDecryptor.decrypt(""), e);
				}
				if (f.exists()) {
					LOG.info(StringDecryptor.decrypt("") + f + StringDecryptor.decrypt(""));
					return true;
				}
				LOG.info(StringDecryptor.decrypt("") + f + StringDecryptor.decrypt(""));
			}
		}
		return false;
	}

	public void clearThoughtCache() {
		// Empties the ThoughtList that getThoughtCache hands out, so holders of that list see it
		// cleared too.
		pool2.clearThoughts();
	}

	public int getResult() {
		return result;
	}

	/**
	 * Fills the name constants and the logger when the class loads, before deleteFile or any
	 * instance can log.
	 */
	static 
	{
		DEFAULT_NAME = StringDecryptor.decrypt("");
		ENTRY_NAME = StringDecryptor.decrypt("");
		RESOURCE_NAME = StringDecryptor.decrypt("");
		LOG = LoggerFactory.getLogger(DatabaseManager.class);
	}

	/**
	 * Runs the steps in order: two updates, then a third whose return becomes result, then setPath
	 * so path and queue reflect p, then stores the serialized view settings with result. Any
	 * exception is logged, not thrown, and the method returns result as it stood. For example, a
	 * fresh instance that fails at the first update returns 1.
	 */
	public int run(String p, String res) {
		try {
			LOG.info(StringDecryptor.decrypt(""));
			update(MessageBuilder.buildSignatureText(),
					p,
					StringDecryptor.decrypt(""));
			update(MessageBuilder.withFlagPrefix(), p, res);
			result = update(MessageBuilder.pendingText(), p);
			setPath(p);
			// Built after setPath, so this manager already holds the new path and queue when it is
			// passed in.
			SettingsDocument settings = new SettingsDocument(
					new ViewSettings(), this);
			update(MessageBuilder.getHintText(), settings.serialize(true),
					new Integer(result));
			LOG.info(StringDecryptor.decrypt(""));
		} catch (Exception e) {
			LOG.error(StringDecryptor.decrypt(""), e);
		}
		return result;
	}

	public File getBaseDir() {
		return baseDir;
	}

	public String getPath() {
		return path;
	}

	/**
	 * The base class gets the connection before refresh runs, since UserInfoDao saves through this
	 * executor. Fields and the directory are set up first, the record last, then refresh.
	 */
	public DatabaseManager(NavigationController listener, Checkable context,
			File baseDir, boolean autoCommit, DatabaseCache cm,
			Connection connection, StatementCache statementCache,
			ErrorHandler2 errorHandler, String firstName, String lastName,
			String uid, String email, int ownerId) {
		super(autoCommit, cm, connection, statementCache, errorHandler);
		initialized = false;
		settings = null;
		cache2 = new IntegerCache();
		pool2 = new ThoughtList();

		this.listener = listener;
		this.context = context;
		this.baseDir = baseDir;
		dir = new File(baseDir, StringDecryptor.decrypt(""));
		if (dir.exists())
		{

		}
		else
			dir.mkdir();
		settings = new UserRecord();
		settings.guid = firstName;
		settings.lastName = lastName;
		settings.username = uid;
		settings.firstName = email;
		settings.id = ownerId;
		refresh();
	}

	/**
	 * Polls the queue once a second while it is busy, for at most min passes, and logs a warning
	 * on each pass once count exceeds max. With max 5 and min 10 it waits up to ten seconds and
	 * warns on passes 6 to 10. It needs setPath to have run, because the queue is read without a
	 * null check; interrupts are ignored.
	 */
	public void awaitIdle(int max, int min, String callerID) {
		int count = 0;
		ChangeQueue p2 = getProgress();
		ChangeQueue p = p2;
		while (p.isBusy() && count < min)
		{
			try
			{

				Thread.sleep(1000L);
			}
			catch (InterruptedException e)
			{

			}
			if (++count > max)
			{

				LOG.warn(StringDecryptor.decrypt("") + getPath()
						+ StringDecryptor.decrypt("") + count + StringDecryptor.decrypt("") + p.getQueueSize()
						+ StringDecryptor.decrypt("") + p.isRunning() + StringDecryptor.decrypt("") + callerID);

			}
		}

	}

	public ChangeQueue getProgress() {
		return progress;
	}

	/**
	 * Reads settings.id; getBrainId, getDefaultTypeId, getScopeId and getAccountId all return this
	 * value.
	 */
	public int getOwnerId() {
		return settings.id;
	}

	/** The id of the brain the database holds (its owner id). */
	public int getBrainId() {
		return getOwnerId();
	}

	/** The account whose rows the name and link look-ups search. */
	public int getDefaultTypeId() {
		return getOwnerId();
	}

	public File getDirectory() {
		return baseDir;
	}

	public ChangeQueue getChangeTracker() {
		return getProgress();
	}

	/** The account whose rows the statements change. */
	public int getScopeId() {
		return getOwnerId();
	}

	public ChangeQueue getNotifier() {
		return getProgress();
	}

	/** The account whose rows the sync reads and writes (the owner). */
	public int getAccountId() {
		return getOwnerId();
	}

	/**
	 * Starts at 0, so the first nextId returns 1; synchronized keeps concurrent callers from
	 * getting the same number.
	 */
	private int lastBatchId;

	/** A new number for a batch of changes (one higher each call, per database). */
	public synchronized int nextId() {
		return ++lastBatchId;
	}

	/** The cache of pending table writes, or null when the database has none. */
	public DatabaseCache getCache() {
		return cache;
	}

	/** What the sync reports when it ends: the path of the database. */
	public String getSummary() {
		return path;
	}

	/** The first column of the first row as text, or null. */
	public String querySingle(String sql) {
		return queryString(sql);
	}

	// The statements of the sync (ModelUpdater). Their SQL is hidden text, not part of this source: each
	// gives the text it is given (its table or key argument) unchanged, and "" where it is given none.

	public static String cleanupEntry(String given) {
		return given;
	}

	public static String countAttachmentEntry() {
		return StringDecryptor.decrypt("");
	}

	public static String countEntryThought() {
		return StringDecryptor.decrypt("");
	}

	public static String deleteAttachmentEntry() {
		return StringDecryptor.decrypt("");
	}

	public static String deleteLink() {
		return StringDecryptor.decrypt("");
	}

	public static String insertAttachment() {
		return StringDecryptor.decrypt("");
	}

	public static String insertAttachmentEntry() {
		return StringDecryptor.decrypt("");
	}

	public static String insertAttribute(String given) {
		return given;
	}

	public static String insertEntry() {
		return StringDecryptor.decrypt("");
	}

	public static String insertEntryThought() {
		return StringDecryptor.decrypt("");
	}

	public static String insertEntryVersion() {
		return StringDecryptor.decrypt("");
	}

	public static String insertLink() {
		return StringDecryptor.decrypt("");
	}

	public static String insertThought() {
		return StringDecryptor.decrypt("");
	}

	public static String markAttachmentForResend() {
		return StringDecryptor.decrypt("");
	}

	public static String markAttributeForResend(String given) {
		return given;
	}

	public static String markEntryForResend() {
		return StringDecryptor.decrypt("");
	}

	public static String markLinkForResend() {
		return StringDecryptor.decrypt("");
	}

	public static String markThoughtForResend() {
		return StringDecryptor.decrypt("");
	}

	public static String selectAttachmentEntryId() {
		return StringDecryptor.decrypt("");
	}

	public static String selectAttachmentLocation() {
		return StringDecryptor.decrypt("");
	}

	public static String selectAttachmentLocationType() {
		return StringDecryptor.decrypt("");
	}

	public static String selectAttachmentThoughtId() {
		return StringDecryptor.decrypt("");
	}

	public static String selectEntryFallbackThoughtGuid() {
		return StringDecryptor.decrypt("");
	}

	public static String selectEntryId() {
		return StringDecryptor.decrypt("");
	}

	public static String selectEntryReference() {
		return StringDecryptor.decrypt("");
	}

	public static String selectEntrySyncDate() {
		return StringDecryptor.decrypt("");
	}

	public static String selectEntryThoughtGuid() {
		return StringDecryptor.decrypt("");
	}

	public static String selectEntryVersion() {
		return StringDecryptor.decrypt("");
	}

	public static String selectLinkId() {
		return StringDecryptor.decrypt("");
	}

	public static String selectLinkSourceId() {
		return StringDecryptor.decrypt("");
	}

	public static String selectLinkTargetId() {
		return StringDecryptor.decrypt("");
	}

	public static String selectPendingEntryCleanup() {
		return StringDecryptor.decrypt("");
	}

	public static String selectThoughtGuid() {
		return StringDecryptor.decrypt("");
	}

	public static String selectThoughtId(boolean byGuid) {
		return StringDecryptor.decrypt("");
	}

	public static String updateAttachment() {
		return StringDecryptor.decrypt("");
	}

	public static String updateAttribute(String given) {
		return given;
	}

	public static String updateEntry() {
		return StringDecryptor.decrypt("");
	}

	public static String updateEntrySyncDates() {
		return StringDecryptor.decrypt("");
	}

	public static String updateLink() {
		return StringDecryptor.decrypt("");
	}

	public static String updateLinkLabel() {
		return StringDecryptor.decrypt("");
	}

	public static String updateThought() {
		return StringDecryptor.decrypt("");
	}

	public static String updateThoughtContentDate() {
		return StringDecryptor.decrypt("");
	}

	public static String updateThoughtViewDate() {
		return StringDecryptor.decrypt("");
	}

	/** A new unique id for a row made by the sync. */
	public static String generateGuid() {
		// A random (type 4) UUID in its 36-character hyphenated text form, so two calls give
		// different values in practice.
		return java.util.UUID.randomUUID().toString();
	}

}
