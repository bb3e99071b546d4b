/*
 * Runs one synchronisation between the local data session and the sync server. The steps are:
 * measure clock skew against the server, find a shared backup point from the server's file list,
 * export local changes into a temp directory, then zip and upload them, resuming from the size the
 * server already holds. It then polls the server until it reports a final status, downloads the
 * result archive in chunks, unzips and imports it, and records the outcome under per-server keys
 * in the item store. startBackup and startWithUi launch this on a static worker thread guarded by
 * the static running flag, while connect followed by run does it in the caller's thread. Per-run
 * fields such as backupName, backupDir, stateFile, the dates and session are shared by the
 * helpers, so setupPaths and openLogFile must run before anything reads stateFile or writes the
 * log.
 */
package com.evnorex.personal.sync;

import com.evnorex.cache.TextUtil;
import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.common.cache.StreamUtil;
import com.evnorex.common.download.PackageInstaller;
import com.evnorex.common.model.FileLocator;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ModificationLog;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.model.WebBrainUserInfo;
import com.evnorex.common.model.sync.ErrorListener;
import com.evnorex.common.model.sync.FileTransfer;
import com.evnorex.common.model.sync.ModelException;
import com.evnorex.common.model.sync.ModificationParser;
import com.evnorex.common.model.sync.RecordCollector;
import com.evnorex.common.model.sync.Revision;
import com.evnorex.common.net2.DefaultRequest;
import com.evnorex.common.net2.TimeoutHttpClient;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.holder.IdCache;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.importer.FileEntityResolver;
import com.evnorex.personal.importer.ImportTask;
import com.evnorex.personal.importer.ItemSaxHandler;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.GuidGenerator;
import com.evnorex.personal.sync.tasks.MainViewBridge;
import com.evnorex.personal.sync.tasks.NoOpSyncListener;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.model.XmlWriter2;
import com.evnorex.personal.support.HttpMultipartClient;
import com.evnorex.personal.support.ZipUtil;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.ProgressPanel;
import com.evnorex.personal.view.dialogs.ReminderDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import org.apache.commons.io.FileUtils;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Implements ErrorListener so the job itself can be handed to runRequest, RecordCollector and
 * FileTransfer, sending their messages into this job's log file.
 */
public final class SyncJob implements ErrorListener {

	// timeout passed to the http client
	private static final int bufferSize = 10000;
	/**
	 * Created fresh for each run inside runBackup; fetchArchive gives it the extract path and
	 * installArchive imports into it and finishes it.
	 */
	RecordCollector session;
	/**
	 * Set by openLogFile and closed by closeLog or cleanupTemp; logMessage and logError
	 * dereference logWriter without a null check, so openLogFile must come first.
	 */
	File logFile;
	FileWriter logWriter;
	/**
	 * Holds the constructor's name argument: the email passed to startBackup, or the user passed
	 * to connect; it is reused as the second login argument on restarts and sent escaped in the
	 * upload form.
	 */
	String serverName;
	public static final String SUCCESS_PREFIX = StringDecryptor.decryptXorString("");
	public static final String ERROR_PREFIX = StringDecryptor.decryptXorString("");
	public static final String TAG_PREFIX = StringDecryptor.decryptXorString("");
	public static final String HEADER_TEXT = StringDecryptor.decryptXorString("");
	public static final String PREFIX = StringDecryptor.decryptXorString("");
	public static final String FILE_EXT = StringDecryptor.decryptXorString("");
	public static final String TAG_BACKUP = StringDecryptor.decryptXorString("");
	/**
	 * Static, so it survives across jobs until resetMode; applyPendingChange sends it with the
	 * download check and removes its note before replacing it with the current backupName.
	 */
	private static String lastRecordKey = null;
	/**
	 * Last non-null reply from checkStatus, used to log only replies that change and to build the
	 * failure message shown after the last restart.
	 */
	private String lastResponse = null;
	String lastStatus;
	private static final long MEGABYTE = 1024 * 1024;
	/**
	 * Static so stopSync can reach the thread started by start; each call to start overwrites it.
	 */
	private static Thread workerThread = null;
	/**
	 * Ceiling for the doubling limit in findBackupPoint: 100, 200, ... 12800, so at most eight
	 * list requests per run.
	 */
	private static final int maxPayload = 12800;
	/**
	 * Remote size of the state file read by prepareDownload and passed to uploadChunk as the
	 * resume offset.
	 */
	private long lastSize = 0;
	/**
	 * Claimed inside the synchronized block of startBackup and cleared when the worker finishes,
	 * on each early exit of startBackup, or by stopSync.
	 */
	private static boolean running = false;
	DbSession appContext;
	String[] fileList;
	Date fromDate;
	Date startTime;
	Date serverDate;
	Date backupDate;
	File backupDir;
	FileLocator folderInfo;
	String backupName;
	File stateFile;
	/**
	 * Set when the store already records a backup, when the export was resumed, or when the import
	 * brought changes; runBackup then calls applyPendingChange.
	 */
	boolean changed;
	/**
	 * Set by findBackupPoint for one particular server reply; it forces backupDate to null so
	 * runBackup takes the full-export branch.
	 */
	private boolean finished;
	private boolean pendingNotice;
	ItemStore dataStore;
	/**
	 * Results of the upload and status steps; 0 means neither success nor failure, so the upload
	 * loop retries and the status loop keeps polling.
	 */
	private static final int STATUS_SUCCESS = 1;
	private static final int STATUS_CANCELLED = -2;
	private static final int STATUS_FAILED = -1;
	private static final int STATUS_PENDING = 0;
	static final int RESULT_FAILED = -1;
	static final int RESULT_NONE = 0;
	static final int RESULT_SUCCESS = 1;
	final static Logger logger = LoggerFactory.getLogger(SyncJob.class);
	NoOpSyncListener notifier;
	ImportTask transferListener;
	WebBrainUserInfo userInfo;
	LocalizedStrings strings;
	/**
	 * Largest clock skew plus round trip, in seconds, that runBackup accepts before giving up.
	 */
	public static int maxWaitSeconds = 240;
	/**
	 * Computed once at class load as 480; it does not follow later changes to maxWaitSeconds,
	 * which is why enableTestMode sets both.
	 */
	public static int extraWaitSeconds = maxWaitSeconds * 2;
	public static int intervalSeconds = 60;
	public static int timeoutSeconds = 600;
	private static boolean autoEnabled = true;
	MainFrame mainFrame;
	Date lastModifiedDate;
	ThoughtActions fileStatus;
	String lastMessage;
	ProgressTracker progress;
	/**
	 * Shortens the waits and timeouts only on Windows while autoEnabled is true; a call in any
	 * other case leaves them unchanged.
	 */
	public static void enableTestMode() {
		if (Launcher.isWindows() && autoEnabled) {
			logger.info(StringDecryptor.decryptXorString(""));
			maxWaitSeconds = 10;
			extraWaitSeconds = 20;
			timeoutSeconds = 30;
			intervalSeconds = 5;
		}
	}

	/**
	 * Restart settings: a run with mode below restartLimit that ends in STATUS_FAILED waits
	 * restartDelaySeconds and calls runBackup again with mode + 1, giving at most three runs; each
	 * run makes up to maxAttempts uploads spaced by retryDelaySeconds.
	 */
	private static int restartDelaySeconds = 30;
	private static int retryDelaySeconds = 30;
	private static int restartLimit = 2;
	private static int maxAttempts = 2;
	static final int STATE_NONE = 0;

	/**
	 * Shows the message in an info dialog with a localized title; used for upload errors.
	 */
	private void reportError(String message) {
		String title = strings
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		Launcher.showInfo(message, title);
	}

	/**
	 * Reads a date stored under a key built from the server base URL; runBackup uses it as
	 * startTime when resuming an earlier backup.
	 */
	private Date fetchServerDate() {
		String url = StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false);
		return dataStore.getDateForKey(url);
	}

	/**
	 * Each line is timestamped and flushed at once, so the file stays complete even if the worker
	 * thread is stopped.
	 */
	@Override
	public void logMessage(String message) {
		logger.info(message);
		try {
			logWriter.append(new Date() + StringDecryptor.decryptXorString("") + message
					+ StringDecryptor.decryptXorString(""));
		} catch (IOException e) {
			logger.error(StringDecryptor.decryptXorString(""), e);
		} finally {
			try {
				logWriter.flush();
			} catch (IOException e) {
				logger.error(StringDecryptor.decryptXorString(""), e);
			}
		}
	}

	/**
	 * Returns the response body, or null when the request could not be sent or the body could not
	 * be read; the error goes to the listener, or to slf4j when no listener is given.
	 */
	static String runRequest(String url, String suffix, ErrorListener listener) {
		GetMethod request = openRequest(url, suffix, listener);
		if (request == null) {
			return null;
		} else {
			try {
				return request.getResponseBodyAsString();
			} catch (IOException e) {
				if (listener == null) {
					logger.error(StringDecryptor.decryptXorString(""), e);
				} else {
					listener.logError(StringDecryptor.decryptXorString("")
							+ e.getMessage(), e);
				}
				return null;
			}
		}
	}

	private String getLatestBackupName() {
		String name = StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false);
		return dataStore.lookupValue(name);
	}

	/**
	 * The current session id, when one exists, is added to the query, and the query starts with it
	 * when suffix is null. Proxy settings come from the main frame, and the client timeout is
	 * 10000. The executed request is returned whatever HTTP status came back, because result is
	 * never checked; null comes back only on an IOException.
	 */
	static GetMethod openRequest(String url,
			String suffix, ErrorListener listener) {
		DefaultRequest request = null;
		int result = 0;
		try {
			TimeoutHttpClient client = new TimeoutHttpClient(10000);
			request = new DefaultRequest(url);
			if (ServerConfig.getSessionId() != null) {
				if (suffix == null) {
					suffix = StringDecryptor.decryptXorString("")
							+ ServerConfig.getSessionId();
				} else {
					suffix += StringDecryptor.decryptXorString("")
							+ ServerConfig.getSessionId();
				}
			}
			request.setQueryString(suffix);
			if (MainFrame.instance.proxyEnabled) {
				MainFrame.instance.configureHttp(client);
			}
			result = client.executeMethod(request);

		} catch (IOException e) {
			if (listener == null) {
				logger.error(StringDecryptor.decryptXorString(""), e);
			} else {
				listener.logError(StringDecryptor.decryptXorString("")
						+ e.getMessage(), e);
			}
			return null;
		}
		return request;
	}

	/**
	 * Returns false without starting anything when sync is blocked, another job is running, or a
	 * backup is in progress. Otherwise it returns true as soon as the worker thread has started,
	 * before the sync has finished. When userInfo is null it first logs in with sessionName and
	 * email.
	 */
	public static boolean startBackup(final MainFrame frame,
			final DbSession session, String sessionName, String email,
			boolean reportError, Date startDate, Date endDate,
			WebBrainUserInfo userInfo) {
		if (MainFrame.instance.syncBlocked) {
			if (reportError) {
				Launcher.showAlert(LocalizedStrings.getInstance()
						.getStringWithoutMnemonic(
								StringDecryptor.decryptXorString("")));
			}
			return false;
		}
		StringDecryptor.decryptXorString("");
		synchronized (StringDecryptor.decryptXorString("")) {
			if (running) {
				if (reportError) {
					Launcher.showAlert(LocalizedStrings.getInstance()
							.getStringWithoutMnemonic(
									StringDecryptor.decryptXorString("")));
				}
				return false;
			} else {
				// The flag is claimed before the remaining checks, so every later failure path
				// must reset it.
				running = true;
			}
		}

		if (BackupState.isRunning()) {
			Launcher.showAlert(LocalizedStrings.getInstance()
					.getStringWithoutMnemonic(
							StringDecryptor.decryptXorString("")));
			running = false;
			return false;
		}
		frame.actionHandler.setRunning(true);
		boolean result = true;
		// A caller that already has user info skips the login.
		if (userInfo == null) {
			UserInfoClient client = new UserInfoClient();

			int authStatus = client.compare(sessionName, email);
			if (authStatus != 1) {
				frame.actionHandler.setRunning(false);
				result = false;
				running = false;
			} else {
				userInfo = client.userInfo;
			}
		}
		TaskQueue.forSession(frame).activate(session);
		ImportTask transferListener = new ImportTask(session);
		SyncJob job = new SyncJob(session, frame, new MainViewBridge(frame),
				transferListener, userInfo, email, reportError);
		// On a failed login the job is built only so that recordLastRun can store the message with
		// the current time, and only for silent runs.
		if (result == false) {
			if (reportError == false) {
				job.startTime = new Date();
				job.recordLastRun(LocalizedStrings.getInstance()
						.getStringWithoutMnemonic(
								StringDecryptor.decryptXorString("")));
			}
			return false;
		}
		if (result == false) {
			Launcher.getMainFrame().openLink(
					LocalizedStrings.getInstance().getStringWithoutMnemonic(
							StringDecryptor.decryptXorString("")));
		}
		// result is always true at this point, so the progress panel is shown.
		job.start(result, startDate, endDate);
		TaskQueue.forSession(frame).reopen();
		return true;
	}

	/**
	 * Asks the server for the size it holds of this file, by name. A null reply falls back to a
	 * constant text, and two replacements are applied before parsing. A reply that is still not a
	 * number throws NumberFormatException out of this method.
	 */
	private long readRemoteSize(File file) {
		long size = -1;
		String text = runRequest(ServerConfig.getSecureUrl(),
				StringDecryptor.decryptXorString("") + file.getName(), this);
		if (text == null) {
			logMessage(StringDecryptor.decryptXorString("") + ServerConfig.getSecureUrl());
			text = StringDecryptor.decryptXorString("");
		}
		text = text.replace(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		text = text.replace(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		size = Long.parseLong(text);
		return size;
	}

	/**
	 * A null reply gives STATUS_FAILED and the first recognised prefix gives STATUS_SUCCESS.
	 * Replies starting with either of two other prefixes leave 0 so runBackup keeps polling, and
	 * anything else fails.
	 */
	private int checkStatus() {
		String query = StringDecryptor.decryptXorString("") + backupName;
		String text = runRequest(ServerConfig.getSecureBaseUrl(), query, this);
		if ((lastResponse == null) || (lastResponse.equals(text) == false)) {
			logMessage(StringDecryptor.decryptXorString("") + text);
		}
		int status = 0;
		if (text == null) {
			status = STATUS_FAILED;
		} else {
			lastResponse = text;
			if (text.startsWith(StringDecryptor.decryptXorString(""))) {
				status = STATUS_SUCCESS;
			} else if (text.startsWith(StringDecryptor.decryptXorString(""))) {
				// status stays 0, the caller keeps polling
			} else if (text.startsWith(StringDecryptor.decryptXorString("")) == false) {
				status = STATUS_FAILED;
			}
		}
		return status;
	}

	// indicate the latest backup we know about
	private void recordBackupDate() {
		// Stores backupDate under a key built from the server base URL, with both numeric fields
		// set to -1.
		ThoughtActions relationActions = new ThoughtActions(dataStore);
		String name = StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false);
		relationActions.updateOrCreate(name, -1, -1, null, backupDate);
	}

	/**
	 * Only when the server allows the download does it record a visit for backupName at startTime,
	 * remove the previous record's note and remember backupName as the new lastRecordKey.
	 */
	private boolean applyPendingChange() {
		logMessage(
				StringDecryptor.decryptXorString("") + backupName +
				StringDecryptor.decryptXorString(""));

		boolean result = checkCanDownload();
		if (result) {
			ThoughtActions actions = new ThoughtActions(dataStore);
			actions.recordVisit(backupName, startTime);
			if (lastRecordKey != null) {
				actions.removeNote(lastRecordKey);
			}
			lastRecordKey = backupName;
		}
		return result;
	}

	public static boolean isRunning() {
		return running;
	}

	/** Logs in to the sync server as the user; the job syncs the frame's brain (run). Throws when the server refuses the login or cannot be reached. */
	public static SyncJob connect(MainFrame frame, String user, String password) throws Exception {
		UserInfoClient client = new UserInfoClient();
		// compare returns 1 only for an accepted login; the exception message carries just the
		// user name.
		if (client.compare(user, password) != 1) {
			throw new IOException(user);
		}
		DbSession session = frame.getDataSource();
		return new SyncJob(session, frame, new MainViewBridge(frame), new ImportTask(session), client.userInfo, user, true);
	}

	/** Runs the sync in the calling thread (the caller shows the progress and finishes it); throws when it fails. */
	public void run(com.evnorex.personal.support.ImportThread progressThread) throws Exception {
		// fromDate is still null on a freshly connected job, so mode 0 clears no records and uses
		// no explicit start date.
		boolean result = runBackup(fromDate, null, 0);
		closeLog();
		if (!result) {
			throw new IOException(lastMessage);
		}
	}

	/**
	 * Builds the item store, status actions and file locator on the same session. The progress
	 * tracker has empty callbacks and is replaced by start when a progress panel is shown.
	 */
	private SyncJob(DbSession session, MainFrame frame,
			NoOpSyncListener notifier, ImportTask transferListener,
			WebBrainUserInfo userInfo, String name, boolean reportError) {
		fromDate = null;
		lastModifiedDate = null;
		startTime = null;
		backupDate = null;
		mainFrame = null;
		fileList = null;
		finished = false;
		serverDate = null;
		lastStatus = null;
		lastMessage = StringDecryptor.decryptXorString("");
		progress = null;
		changed = false;
		this.appContext = session;
		this.notifier = notifier;
		this.transferListener = transferListener;
		this.userInfo = userInfo;
		this.serverName = name;
		mainFrame = frame;
		dataStore = new ItemStore(session);
		fileStatus = new ThoughtActions(dataStore);
		folderInfo = new FileLocator(session);
		progress = new ProgressTracker(new ProgressTracker.ProgressTrackerCallback() {
			@Override
			public void onProgress(ProgressTracker tracker) {
			}

			@Override
			public void onFinished() {
			}
		});
		strings = LocalizedStrings.getInstance();
	}

	/**
	 * Fetches the server's current time as text and parses it; a null reply is logged and gives a
	 * null date, which runBackup treats as unreachable.
	 */
	private Date getRemoteModified() {
		String text = runRequest(ServerConfig.getSecureAuthUrl(), null, this);
		Date date = null;
		if (text == null) {
			logMessage(ServerConfig.getSecureAuthUrl()
					+ StringDecryptor.decryptXorString(""));
		} else {
			date = XmlWriter2.parseDate(text);
		}
		return date;
	}

	/**
	 * One full sync pass; mode is 0 on the first call and counts restarts. Returns true only when
	 * the upload, the server processing and, on the main branch, the download and import all
	 * succeed. Every failure path marks progress finished and reports through the notifier, except
	 * a cancelled upload.
	 */
	private boolean runBackup(Date startDate, Date endDate, int mode) {
		// Records are cleared only on the first pass with an explicit start date, so restarts keep
		// them.
		if (startDate != null) {
			if (mode == 0) {
				clearRecords();
			}
		}
		progress.setMessage(strings
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		openLogFile();
		logMessage(StringDecryptor.decryptXorString(""));
		logMessage(StringDecryptor.decryptXorString(""));
		if (mode != 0) {
			logMessage(StringDecryptor.decryptXorString("") + mode + StringDecryptor.decryptXorString(""
					) + dataStore.getUrl());
		} else {
			logMessage(StringDecryptor.decryptXorString("") + dataStore.getUrl());
			logMessage(StringDecryptor.decryptXorString("") + Launcher.getPort());
		}
		Date lastLocal = new Date();
		Date remote = getRemoteModified();
		if (remote == null) {
			cleanupTemp();
			progress.setFinished(true);
			notifier.onNameChanged(strings
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			return false;
		}
		// diff is the round trip plus the clock gap, rounded to seconds. Example: a 1200 ms
		// request with the server 30 s ahead gives (1200 + 30000 + 500) / 1000 = 31, then 32 after
		// the increment. That passes the 240 limit and becomes 512 once extraWaitSeconds is added.
		Date now = new Date();
		int diff = (int) ((now.getTime() - lastLocal.getTime() + Math
				.abs(lastLocal.getTime() - remote.getTime()) + 500) / 1000);
		logMessage(StringDecryptor.decryptXorString("") + diff);
		diff++;
		if (diff > maxWaitSeconds) {
			cleanupTemp();
			progress.setFinished(true);
			notifier.onNameChanged(strings
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			return false;
		} else {
			diff = diff + extraWaitSeconds;
		}
		// Restarted passes log in again with the stored username and serverName and stop on
		// refusal.
		if (mode > 0) {
			UserInfoClient client = new UserInfoClient();
			int authStatus = client.compare(userInfo.username, serverName);
			if (authStatus != 1) {
				lastMessage = StringDecryptor.decryptXorString("") + userInfo.username;
				logMessage(lastMessage);
				return false;
			}
			logMessage(StringDecryptor.decryptXorString(""));
		}
		// Not finding a backup point is fatal only when the caller gave no start date.
		if (findBackupPoint(100) == false && startDate == null) {
			cleanupTemp();
			progress.setFinished(true);
			if (lastMessage != null) {
				notifier.onNameChanged(strings
						.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + lastMessage);
			}
			return false;
		}
		// Choice of backupDate: none when the server says finished. An explicit start date is used
		// unless the server's matching point is earlier, and without one the server point is used,
		// or else the stored last backup date.
		if (finished) {
			backupDate = null;
		} else {
			if (startDate != null) {
				if (serverDate == null) {
					backupDate = startDate;
				} else if (serverDate.before(startDate)) {
					logMessage(StringDecryptor.decryptXorString(""));
					backupDate = serverDate;
				} else {
					logMessage(StringDecryptor.decryptXorString("")
							+ startDate);
					backupDate = startDate;
				}
			} else if (serverDate == null) {
				backupDate = getLastBackupDate(dataStore);
			} else {
				backupDate = serverDate;
			}
		}

		// An earlier backup name is reused only if its state file still exists under one of the
		// two layouts of setupPaths.
		backupName = getLatestBackupName();
		if (backupName != null) {
			setupPaths(true);
			if (stateFile.exists() == false) {
				setupPaths(false);
			}
			if (stateFile.exists() == false) {
				logMessage(StringDecryptor.decryptXorString("")
						+ backupName + StringDecryptor.decryptXorString(""));
				backupName = null;
			}
		}
		// When resuming, startTime and backupDate come from the store and replace the choice
		// above. A new backup instead gets a fresh GUID name, and its name, startTime and
		// backupDate are stored for later runs.
		if (backupName != null) {
			startTime = fetchServerDate();
			logMessage(StringDecryptor.decryptXorString("") + backupName);
			backupDate = getLastBackup();
		} else {
			backupName = new GuidGenerator().toString();
			startTime = new Date();
			recordStatusFile();
			recordBackupDate();
			logMessage(StringDecryptor.decryptXorString("") +
					backupName);
		}
		if (backupDate != null && finished == false) {
			// Moves the start of the change window back by diff seconds to cover clock skew and
			// transfer time, e.g. 512 s before backupDate.
			fromDate = backupDate;
			{
				GregorianCalendar greg = new GregorianCalendar();
				greg.setTime(fromDate);
				greg.add(Calendar.SECOND, -diff);
				fromDate = greg.getTime();
			}
			lastModifiedDate = endDate;
			setupPaths(false);
			session = new RecordCollector(appContext, fromDate,
					startTime, backupDate, notifier, null, this,
					backupName, -1);
			int count = 0;
			// An existing state file means the export already ran, so the changed flag and count
			// are read from the store instead of exporting again.
			if (stateFile.exists()) {
				changed = checkServerHasBackup();
				count = getRemoteCount();
				logMessage(StringDecryptor.decryptXorString(""));
			} else {
				progress
						.setMessage(strings
								.getStringWithoutMnemonic(StringDecryptor
										.decryptXorString("")));
				// Exports changes from the collector's start date up to endDate into backupDir,
				// bounded by the user's maximum file size.
				FileTransfer transfer = new FileTransfer(appContext,
						session.getFromDate(), endDate,
						session.getRecordKey(),
						session.getOwnerName(),
						userInfo.maxFileSize, backupDir, this, false);
				boolean result = transfer.run();
				if (result == false) {
					cleanupTemp();
					progress.setFinished(true);
					lastMessage = StringDecryptor.decryptXorString("");
					notifier.onNameChanged(strings
							.getStringWithoutMnemonic(StringDecryptor
									.decryptXorString("")) + StringDecryptor.decryptXorString("") + lastMessage);
					clearRecords();
					return false;
				}
				count = transfer.getCount();
				if (count > 0) {
					String text = strings
							.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
					text = TextUtil.replaceAll(text,
							StringDecryptor.decryptXorString(""), String.valueOf(count));
					notifier.onMessage(text);
				}
				if (transfer.isResumed()) {
					changed = true;
				}
				// Stores the resumed flag as 1 or 0 together with the count, for a later resumed
				// run to read.
				recordResult(transfer.isResumed(), count);
			}
			int status = STATE_NONE;
			int attempt = 0;
			// The loop ends on any non-zero status. Only the final attempt passes true, so server
			// notices are shown in a dialog only then, while failures are always shown.
			while (status == STATE_NONE && attempt < maxAttempts) {
				if (attempt > 0) {
					logMessage(StringDecryptor.decryptXorString("")
							+ (attempt + 1));
					logMessage(StringDecryptor.decryptXorString("")
							+ retryDelaySeconds + StringDecryptor.decryptXorString(""));
					try {
						Thread.sleep(retryDelaySeconds * 1000);
					} catch (InterruptedException e) {
					}
				}
				attempt++;
				boolean lastAttempt = attempt == maxAttempts;
				status = downloadFile(lastAttempt);
			}
			// A cancelled upload ends the run without a failure message.
			if (status != STATUS_SUCCESS) {
				cleanupTemp();
				progress.setFinished(true);
				lastMessage = StringDecryptor.decryptXorString("");
				if (status != STATUS_CANCELLED) {
					notifier.onNameChanged(strings
							.getStringWithoutMnemonic(StringDecryptor
									.decryptXorString(""))
							+ StringDecryptor.decryptXorString("")
							+ lastMessage);
				}
				return false;
			}
			progress.setMessage(strings
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			status = 0;
			// poll the server until it reports a final status
			while (status == 0) {
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
				}
				status = checkStatus();
			}
			// A failed server status restarts the whole pass while mode is below restartLimit.
			if (status == STATUS_FAILED) {
				// retry if not yet repeatedly failed
				if (mode < restartLimit) {
					logMessage(StringDecryptor.decryptXorString("")
							+ (mode + 1));
					logMessage(StringDecryptor.decryptXorString("")
							+ restartDelaySeconds + StringDecryptor.decryptXorString(""));
					try {
						Thread.sleep(restartDelaySeconds * 1000);
					} catch (InterruptedException e) {
					}
					return runBackup(startDate, endDate, mode + 1);
				}
				String text = strings.getStringWithoutMnemonic(StringDecryptor
						.decryptXorString(""));
				// Cuts the server reply to 80 characters plus a marker and drops one trailing
				// character before putting it into the localized message.
				if (lastResponse.length() > 80) {
					lastResponse = lastResponse.substring(0, 80)
							+ StringDecryptor.decryptXorString("");
				}
				if (lastResponse.endsWith(StringDecryptor.decryptXorString(""))) {
					lastResponse = lastResponse.substring(0,
							lastResponse.length() - 1);
				}
				text = strings.replaceText(text, StringDecryptor.decryptXorString(""),
						lastResponse);
				notifier.onNameChanged(text + StringDecryptor.decryptXorString("") +
						backupName);
				cleanupTemp();
				progress.setFinished(true);
				clearRecords();
				return false;
			}
			File archive = fetchArchive(progress);
			progress.reset();
			if (archive == null) {
				progress.setFinished(true);
				cleanupTemp();
				progress.setFinished(true);
				lastMessage = StringDecryptor.decryptXorString("");
				notifier.onNameChanged(strings
						.getStringWithoutMnemonic(StringDecryptor
								.decryptXorString(""))
						+ StringDecryptor.decryptXorString("")
						+ lastMessage);
				clearRecords();
				return false;
			}
			progress.setMessage(strings
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			try {
				installArchive(archive);
			} catch (ModelException e) {
				progress.setFinished(true);
				cleanupTemp();
				lastMessage = StringDecryptor.decryptXorString("")
						+ e.getMessage();
				notifier.onNameChanged(strings
						.getStringWithoutMnemonic(StringDecryptor
								.decryptXorString("")) + StringDecryptor.decryptXorString("") + lastMessage);
				logger.error(StringDecryptor.decryptXorString(""), e);
				clearRecords();
				return false;
			}

			// A pending change is applied unless endDate is already in the past.
			if (changed) {
				Date currentDate = new Date();
				if (endDate != null && endDate.after(currentDate) == false) {
					logMessage(StringDecryptor.decryptXorString(""));
				} else {
					applyPendingChange();
				}
			} else {
				logMessage(StringDecryptor.decryptXorString(""));
			}

			logMessage(StringDecryptor.decryptXorString("")
					+ archive.length());
			// Index rebuild errors are swallowed inside verifyArchive, so they never stop a
			// successful run.
			verifyArchive(archive, appContext);
			logMessage(StringDecryptor.decryptXorString(""));
			clearRecords();
			notifySuccess();
			IdCache.clear();

			TaskQueue.getRegistry().onResume();
			clearStatus();
			logMessage(StringDecryptor.decryptXorString(""));
			logMessage(StringDecryptor.decryptXorString(""));
			cleanupTemp();
			progress.setFinished(true);
			// Accounts of type 0 get a plain count message, while others also see the size limit
			// in whole megabytes; e.g. a maxFileSize of 10485760 shows 10.
			if (count > 0) {
				if (userInfo.accountType == 0) {
					String text = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
					text = TextUtil.replaceAll(text, StringDecryptor.decryptXorString(""), count + 
						"");
					notifier.onNameChanged(text);
				} else {
					String text = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
					text = TextUtil.replaceAll(text,
							StringDecryptor.decryptXorString(""), String.valueOf(count));
					long size = userInfo.maxFileSize / MEGABYTE;
					text = TextUtil.replaceAll(text,
							StringDecryptor.decryptXorString(""), String.valueOf(size));
					notifier.onNameChanged(text);
				}
			}
			return true;
		} else {
			// No usable backup date, or the server said finished: the whole package is exported
			// and uploaded, and records are cleared only on success.
			setupPaths(true);
			int prepared = prepareDownload(true);
			progress.setFinished(true);
			if (prepared == STATUS_SUCCESS) {
				notifier.onMessage(LocalizedStrings.getInstance()
						.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
				notifySuccess();
			} else {
				if (prepared != STATUS_CANCELLED) {
					notifier.onNameChanged(LocalizedStrings.getInstance()
							.getStringWithoutMnemonic(StringDecryptor
									.decryptXorString("")));
				}
			}
			if (prepared == STATUS_SUCCESS) {
				clearRecords();
			}
			return prepared == STATUS_SUCCESS;
		}
	}

	/**
	 * Clears the label of a single fixed status entry.
	 */
	private void clearStatus() {
		fileStatus.setLabelText(StringDecryptor.decryptXorString(""));
	}

	/**
	 * startTime must be set before this is called. With no stored date it creates the entry with
	 * the message; if more than 24 hours have passed since the stored date (e.g. 25 h exceeds
	 * 86,400,000 ms) it reports and clears the status; otherwise it renames the entry to the
	 * message.
	 */
	private void recordLastRun(String message) {
		DbSession root = appContext;
		ItemStore store = new ItemStore(root);
		ThoughtActions actions = new ThoughtActions(store);
		Date lastDate = store.getDateForKey(StringDecryptor.decryptXorString(""));
		if (lastDate == null) {
			actions.updateOrCreate(StringDecryptor.decryptXorString(""), 0, 0,
					message, startTime);
		} else if (startTime.getTime() - lastDate.getTime() > 24 * 3600 * 1000) {
			notifier.onNameChanged(strings
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			clearStatus();
		} else {
			actions.renameTo(StringDecryptor.decryptXorString(""), message);
		}
	}

	/**
	 * Resets the modification log, rebuilds its index and parses the modifications file beside the
	 * archive; any exception is logged and swallowed.
	 */
	private static void verifyArchive(File archive, DbSession context) {
		try {
			ModificationLog log = new ModificationLog(context, false);
			log.clearDirty();
			log.rebuildIndex();
			File modFile = new File(archive.getParentFile(),
					StringDecryptor.decryptXorString(""));
			new ModificationParser(context).parse(modFile);
		} catch (Exception e) {
			logger.error(StringDecryptor.decryptXorString(""), e);
		}
	}

	/**
	 * Sends the state file and the run's metadata as a multipart form. The four dates go as epoch
	 * milliseconds, 0 when null. The offset is honoured only when reset is true; otherwise the
	 * upload starts from byte 0.
	 */
	private int uploadChunk(String mode, long offset, boolean reset,
			boolean serverCheck) {
		InputStream stream = null;
		if (reset == false) {
			offset = 0;
		}
		progress.setMessage(strings.getStringWithoutMnemonic(StringDecryptor
				.decryptXorString("")));
		int status = STATUS_SUCCESS;
		try {
			String url = ServerConfig.getSecureUploadUrl()
					+ StringDecryptor.decryptXorString("")
					+ ServerConfig.getSessionId();
			HttpMultipartClient client = new HttpMultipartClient(url);
			client.setProgressListener(progress);
			client.addTextPart(StringDecryptor.decryptXorString(""), userInfo.username);
			client.addTextPart(StringDecryptor.decryptXorString(""),
					Settings.escape(serverName));
			client.addTextPart(StringDecryptor.decryptXorString(""), ServerConfig.getSessionId());
			client.addTextPart(StringDecryptor.decryptXorString(""),
					Launcher.getPort() + "");
			client.addTextPart(StringDecryptor.decryptXorString(""), backupName);
			client.addTextPart(StringDecryptor.decryptXorString(""), dataStore
					.getUrl());
			client.addTextPart(StringDecryptor.decryptXorString(""), dataStore
					.getProjectName());
			client.addTextPart(StringDecryptor.decryptXorString(""), mode);
			client.addPart(StringDecryptor.decryptXorString(""),
					fromDate == null ? 0 : fromDate.getTime());
			client.addPart(StringDecryptor.decryptXorString(""),
					lastModifiedDate == null ? 0 : lastModifiedDate
							.getTime());
			client.addPart(StringDecryptor.decryptXorString(""),
					startTime == null ? 0 : startTime.getTime());
			client.addPart(StringDecryptor.decryptXorString(""),
					backupDate == null ? 0 : backupDate.getTime());
			client.addPart(StringDecryptor.decryptXorString(""), reset);
			client.addPart(StringDecryptor.decryptXorString(""), stateFile);
			logMessage(StringDecryptor.decryptXorString("")
					+ backupDate);
			stream = client.streamBody(offset);
			// A null stream means the transfer was cancelled.
			if (stream == null) {
				return STATUS_CANCELLED;
			} else {
				String response = StreamUtil.readString(stream);
				progress.reset();
				logMessage(StringDecryptor
						.decryptXorString("")
						+ response + StringDecryptor.decryptXorString(""));
				// Replies with this prefix are error-type: one sub-prefix yields 0 so the caller
				// retries, anything else fails. The text after the prefix is shown when
				// serverCheck is set or on failure, and any other reply counts as success.
				if (response.startsWith(StringDecryptor.decryptXorString(""))) {
					String message = response.substring(StringDecryptor
							.decryptXorString("").length());
					if (response.startsWith(StringDecryptor
							.decryptXorString(""))) {
						message = response.substring(StringDecryptor
								.decryptXorString("").length());
						status = 0;
					} else {
						status = STATUS_FAILED;
					}
					if (serverCheck || status == STATUS_FAILED) {
						reportError(message);
					}
					return status;
				}
			}
		} catch (IOException e) {
			logMessage(StringDecryptor.decryptXorString(""));
			logger.error(StringDecryptor.decryptXorString(""), e);
			status = STATUS_FAILED;
			reportError(e.getMessage());
			return status;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception e) {
					logger.error(StringDecryptor.decryptXorString(""), e);
				}
			}
		}
		logMessage(StringDecryptor.decryptXorString("")
				+ ServerConfig.getSecureUploadUrl());
		// After a successful upload the state file is removed, except on Windows, falling back to
		// deleteOnExit when delete fails.
		if (Launcher.isWindows() == false) {
			stateFile.delete();
			if (stateFile.exists()) {
				stateFile.deleteOnExit();
			}
		}
		return status;
	}

	/**
	 * Stamps the current date and a fixed label under a per-server key.
	 */
	private void notifySuccess() {
		String name = StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false);
		fileStatus.updateOrCreate(name, -1, -1,
				StringDecryptor.decryptXorString(""), new Date());
	}

	/**
	 * Opens the log in the session directory in append mode; failures are only logged, which
	 * leaves logWriter null or still pointing to the old writer.
	 */
	private void openLogFile() {
		logFile = new File(appContext.getDir(), StringDecryptor.decryptXorString(""));
		if (logFile.exists() == false) {
			try {
				logFile.createNewFile();

			} catch (IOException e) {
				logger.error(StringDecryptor.decryptXorString(""), e);
			}
		}
		try {
			logWriter = new FileWriter(logFile, true);
		} catch (Exception e) {
			logger.error(StringDecryptor.decryptXorString(""), e);
		}
	}

	/**
	 * Uploads the state file. It is first built by zipping backupDir when it does not exist yet,
	 * and a zip failure returns STATUS_FAILED. For an existing file the server's size decides:
	 * e.g. 5000 bytes resumes at offset 5000, while 0 or 1 sends the whole file because reset
	 * stays false.
	 */
	private int downloadFile(boolean finalAttempt) {
		int status = 0;
		long offset = 0;
		boolean reset = false;
		if (stateFile.exists() == false) {
			progress
					.setMessage(strings
							.getStringWithoutMnemonic(StringDecryptor
									.decryptXorString("")));
			try {
				ZipUtil.zipPath(backupDir, stateFile, true, progress, true);
			} catch (Exception e) {
				logMessage(StringDecryptor
						.decryptXorString("")
						+ backupDir);
				logger.error(StringDecryptor.decryptXorString(""), e);
				status = STATUS_FAILED;
				reportError(e.getMessage());
				return status;
			}
			progress.reset();
			logMessage(StringDecryptor.decryptXorString("")
					+ stateFile);
		} else {
			offset = readRemoteSize(stateFile);
			logMessage(StringDecryptor.decryptXorString("")
					+ stateFile);
			if (offset > 1) {
				reset = true;
			}
		}
		status = uploadChunk(StringDecryptor.decryptXorString(""), offset, reset, finalAttempt);
		return status;
	}

	/**
	 * Stores backupName together with startTime under a per-server key.
	 */
	private void recordStatusFile() {
		ThoughtActions relationActions = new ThoughtActions(dataStore);
		String name = StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false);
		relationActions
				.updateOrCreate(name, -1, -1, backupName, startTime);
	}

	/**
	 * Full-export path. If the server holds part of an existing state file (size above 0 and
	 * different from the local length, e.g. 4000 of 9000 bytes), the upload resumes from there and
	 * startTime is taken from the file's modification time. Otherwise the whole package is
	 * exported again and sent from byte 0.
	 */
	private int prepareDownload(boolean ping) {
		logMessage(StringDecryptor.decryptXorString(""));
		boolean downloadFile = true;
		if (stateFile.exists()) {
			lastSize = readRemoteSize(stateFile);
			if (lastSize > 0 && lastSize != stateFile.length()) {
				logMessage(StringDecryptor.decryptXorString("")
						+ stateFile);
				logMessage(StringDecryptor.decryptXorString("")
						+ lastSize + StringDecryptor.decryptXorString("")
						+ stateFile.length() + StringDecryptor.decryptXorString(""));
				downloadFile = false;
				notifier.onMessage(LocalizedStrings.getInstance()
						.getStringWithoutMnemonic(StringDecryptor
								.decryptXorString("")));
			}
		}
		if (downloadFile) {
			progress.setMessage(strings
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			PackageInstaller installer = new PackageInstaller(appContext);
			installer.exportPackage(null, backupDir.getAbsolutePath(), stateFile
					.getName(), true, false, false, false, false, progress);
			logMessage(StringDecryptor.decryptXorString("")
					+ stateFile);
		} else {
			startTime = new Date(stateFile.lastModified());
		}
		progress.reset();
		int status = uploadChunk(StringDecryptor.decryptXorString(""), lastSize, !downloadFile,
				ping);
		return status;
	}

	/**
	 * Downloads the result archive into a temp file, resuming from the file's current length, then
	 * unzips it beside it and points the session at the extract directory. Returns the file inside
	 * that directory, or null on any failure.
	 */
	private File fetchArchive(ProgressTracker progress) {
		String suffix = backupName + StringDecryptor.decryptXorString("");
		File targetFile = new File(Launcher.ensureTempDir(), suffix);
		this.progress
				.setMessage(strings.getStringWithoutMnemonic(StringDecryptor
						.decryptXorString("")));
		logMessage(StringDecryptor.decryptXorString("")
				+ targetFile);
		long startPos = 0;
		if (targetFile.exists()) {
			startPos = targetFile.length();
		}
		FileOutputStream stream = null;
		try {
			if (startPos == 0) {
				targetFile.createNewFile();
			}
			// Appends when part of the archive is already present, so earlier bytes are kept.
			stream = new FileOutputStream(targetFile, startPos != 0);
		} catch (FileNotFoundException e) {
			logger.error(StringDecryptor.decryptXorString(""), e);
		} catch (IOException e) {
			logger.error(StringDecryptor.decryptXorString(""), e);
		}
		boolean checkNext = true;
		InputStream input = null;
		PrintStream log = null;
		try {
			boolean firstStart = true;
			GetMethod request = null;
			// Each request asks for the part starting at startPos, with a megabyte size; the loop
			// continues only while a response header carries the expected value.
			while (checkNext) {
				request = openRequest(
						ServerConfig.getSecureSyncUrl(),
						StringDecryptor.decryptXorString("") + backupName + StringDecryptor.decryptXorString("")
								+ startPos + StringDecryptor.decryptXorString("")
								+ MEGABYTE, this);
				input = request.getResponseBodyAsStream();
				Header rangeHeader = request.getResponseHeader(StringDecryptor.decryptXorString(""));
				if (firstStart) {
					long size = 0;
					try {
						if (rangeHeader != null) {
							size = Long.parseLong(rangeHeader.getValue());
						}
					} catch (Exception e) {
						logger.error(StringDecryptor.decryptXorString(""), e);
					}
					if (size > 0) {
						// The total is counted in megabytes, e.g. 5,242,880 bytes gives 5 steps,
						// and each chunk increments progress once.
						progress.setTotal((int) (size / MEGABYTE));
					}
					firstStart = false;
				}
				progress.increment();
				byte[] buffer = new byte[10240];
				int result;
				while ((result = input.read(buffer)) != -1) {
					stream.write(buffer, 0, result);
					startPos += result;
				}
				checkNext = false;
				rangeHeader = request.getResponseHeader(StringDecryptor.decryptXorString(""));
				if (rangeHeader != null
						&& rangeHeader.getValue()
								.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
					checkNext = true;
				}
				logMessage(StringDecryptor.decryptXorString("") + checkNext
						+ StringDecryptor.decryptXorString("") + startPos);
			}
			stream.close();
			this.progress
					.setMessage(strings
							.getStringWithoutMnemonic(StringDecryptor
									.decryptXorString("")));
			String dirNAme = backupName + StringDecryptor.decryptXorString("");
			File extractDir = new File(Launcher.ensureTempDir(), dirNAme);
			ZipUtil.unzip(targetFile, extractDir, null);
			session.setTargetPath(extractDir.getAbsolutePath());
			return new File(extractDir, StringDecryptor.decryptXorString(""));

		} catch (Exception e) {
			logMessage(StringDecryptor
					.decryptXorString("")
					+ ServerConfig.getSecureSyncUrl() + StringDecryptor.decryptXorString("") + e.getMessage());

			ByteArrayOutputStream contents = new ByteArrayOutputStream();
			log = new PrintStream(contents);
			logger.error(log.toString(), e);
			try {
				logMessage(contents.toString(StringDecryptor
						.decryptXorString("")));
			} catch (UnsupportedEncodingException e1) {
			}

			return null;
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (log != null) {
					log.close();
				}
			} catch (Exception e) {
				logger.error(StringDecryptor.decryptXorString(""), e);
			}
		}
	}

	private void closeLog() {
		try {
			if (logWriter != null) {
				logWriter.close();
			}
		} catch (IOException e) {
			logger.error(StringDecryptor.decryptXorString(""), e);
		}
	}

	/**
	 * Logs the author and formatted date of up to 1000 recent revisions from the store.
	 */
	private void logBackupList() {
		logger.info(StringDecryptor.decryptXorString(""));
		logger.info(StringDecryptor.decryptXorString(""));
		ArrayList<Revision> revisions = dataStore.getRecentEntries(1000);
		if (revisions.size() == 0) {
			logger.info(StringDecryptor.decryptXorString(""));
		} else {
			for (Iterator<Revision> hist = revisions.iterator(); hist
					.hasNext();) {
				Revision entry = hist.next();
				logger.info(entry.author
						+ StringDecryptor.decryptXorString("") + XmlWriter2
						.formatDate(entry.timestamp));
			}
			logger.info(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 * Runs runBackup on the static worker thread. When it ends, running and the UI flag are
	 * cleared. After a successful full-export run (backupDate null) it waits 5 s before refreshing
	 * the bottom panel. With showProgress a new tracker is shown in a progress panel on a separate
	 * thread.
	 */
	public void start(final boolean showProgress, final Date fromDate,
			final Date endDate) {
		workerThread = new Thread() {
			@Override
			public void run() {
				boolean result = runBackup(fromDate, endDate, 0);
				closeLog();
				running = false;
				mainFrame.actionHandler.setRunning(false);
				if (result && backupDate == null) {
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mainFrame.bottomPanel.refresh();
				}
			}
		};
		workerThread.start();
		if (showProgress) {
			progress = new ProgressTracker(
					new ProgressTracker.ProgressTrackerCallback() {

						@Override
						public void onProgress(ProgressTracker tracker) {
						}

						@Override
						public void onFinished() {
						}

					});
			new Thread() {

				@Override
				public void run() {
					String taskName = strings
							.getStringWithoutMnemonic(StringDecryptor
									.decryptXorString(""));
					ProgressPanel.runTask(progress, taskName);
				}
			}.start();
		}
	}

	/**
	 * Deletes the working directory and, except on Windows, the state file, then closes the log;
	 * nothing may be logged to the file after this.
	 */
	private void cleanupTemp() {
		try {
			if (backupDir != null && backupDir.exists()) {
				FileUtils.deleteDirectory(backupDir);
			}
			if (stateFile != null && stateFile.exists()) {
				if (Launcher.isWindows() == false) {
					stateFile.delete();
				}
			}
			closeLog();
		} catch (IOException e) {
			logMessage(StringDecryptor.decryptXorString(""));
			logger.error(StringDecryptor.decryptXorString(""), e);
		}
	}

	/**
	 * True only when exactly one entry matches the per-server key.
	 */
	private boolean checkServerHasBackup() {
		String key = StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false);
		int count = dataStore.countMatching(key);
		if (count == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sends the store URL, backupName and, when known, lastRecordKey. A null reply or the first
	 * prefix refuses, the second prefix allows, and any other reply refuses.
	 */
	private boolean checkCanDownload() {
		String query = StringDecryptor.decryptXorString("") + dataStore.getUrl()
				+ StringDecryptor.decryptXorString("") + backupName;
		if (lastRecordKey != null) {
			query += StringDecryptor.decryptXorString("")
					+ lastRecordKey;
		}
		String text = runRequest(ServerConfig.getSecureDownloadUrl(), query,
				this);
		boolean flag = true;
		if (text == null || text.startsWith(StringDecryptor.decryptXorString(""))) {
			logMessage(StringDecryptor.decryptXorString("") + text);
			flag = false;
		} else if (text.startsWith(StringDecryptor.decryptXorString(""))) {
			logMessage(StringDecryptor.decryptXorString("")
					+ text);
			flag = true;
		} else {
			logMessage(StringDecryptor.decryptXorString("")
					+ text);
			flag = false;
		}
		return flag;
	}

	/**
	 * Asks for credentials in a dialog, saves them and the per-session setting, and acts only when
	 * the remind option is set. Two reply prefixes from the account check show alerts; any other
	 * reply, including none, starts a backup that reports errors.
	 */
	public static void startWithUi(final MainFrame frame,
			DbSession session) {
		frame.getToolbarController().setWaiting(true);
		String name = MainFrame.instance.showDialog();
		String email = MainFrame.instance.getSessionName();
		UserInfoClient client = new UserInfoClient();
		boolean useSample = MainFrame.instance.getSettingValue(
				session.getCurrentName(), MainFrame.instance.columnCount,
				name);
		ReminderDialog dialog = new ReminderDialog(frame, name, email,
				useSample, client);
		if (dialog.showDialog()) {
			name = dialog.getEnteredText();
			email = dialog.getPassword();
			MainFrame.instance.saveCredentials(name, email, dialog
					.getFirstName(), dialog.getLastName(), dialog.getGuid());
			MainFrame.instance.storeSetting(session.getCurrentName(),
					MainFrame.instance.columnCount, name, dialog.isFlagged());
			if (dialog.isRemindEnabled()) {
				String url = ServerConfig.getSecureAccountUrl();
				String query = StringDecryptor.decryptXorString("")
						+ session.getCurrentName();
				String text = runRequest(url, query, null);
				if (text != null
						&& text
								.startsWith(StringDecryptor.decryptXorString(""))) {
					Launcher
							.showAlert(LocalizedStrings.getInstance()
									.getStringWithoutMnemonic(StringDecryptor
											.decryptXorString("")));
				} else if (text != null
						&& text.startsWith(StringDecryptor.decryptXorString(""))) {
					Launcher.showAlert(LocalizedStrings.getInstance()
							.getStringWithoutMnemonic(StringDecryptor
									.decryptXorString("")));
				} else {
					startBackup(frame, session, name,
							email, true, dialog
									.getStartDate(), dialog.getEndDate(),
							client.userInfo);
				}
			}
		}

	}

	/**
	 * Kills the worker thread if one exists and clears the running flag and UI state when set.
	 */
	public static void stopSync(MainFrame mainFrame) {
		if (workerThread != null) {
			workerThread.stop();
			workerThread = null;
		}
		if (running) {
			mainFrame.actionHandler.setRunning(false);
			running = false;
		}
	}

	public static Date getLastBackupDate(ItemStore dataStore) {
		Date lastDate = null;
		String name = StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false);
		lastDate = dataStore.getDateForKey(name);
		return lastDate;
	}

	/**
	 * With true, backupDir is the temp directory itself and the state file lies directly in it.
	 * With false, a subdirectory named after backupName is created as backupDir, and the state
	 * file with the other suffix lies in the temp directory.
	 */
	private void setupPaths(boolean includeState) {
		String base = backupName + StringDecryptor.decryptXorString("");
		String name = backupName + StringDecryptor.decryptXorString("");
		if (includeState) {
			name = name + StringDecryptor.decryptXorString("");
			backupDir = new File(Launcher.ensureTempDir());
			stateFile = new File(backupDir, name);
		} else {
			name = name + StringDecryptor.decryptXorString("");
			backupDir = new File(Launcher.ensureTempDir(), base);
			backupDir.mkdir();
			stateFile = new File(Launcher.ensureTempDir(), name);
		}
		logMessage(StringDecryptor.decryptXorString("")
				+ backupDir);
	}

	/**
	 * Writes the text to the log file without a timestamp or line break; the exception itself goes
	 * only to slf4j.
	 */
	@Override
	public void logError(String text, Exception e) {
		try {
			PrintWriter printer = new PrintWriter(logWriter);
			printer.print(text);
			logger.error(text, e);
		} finally {
			try {
				logWriter.flush();
			} catch (IOException e1) {
				logger.error(StringDecryptor.decryptXorString(""), e1);
			}
		}
	}

	/**
	 * Asks the server for up to limit recent file names for this store and port. A null reply
	 * clears lastMessage, an error prefix stores the text after it as lastMessage, and two other
	 * prefixes succeed, the second also setting finished.
	 */
	boolean findBackupPoint(int limit) {
		serverDate = null;
		logMessage(StringDecryptor.decryptXorString(""));
		String requestQuery = StringDecryptor.decryptXorString("")
				+ dataStore.getUrl() + StringDecryptor.decryptXorString("")
				+ Launcher.getPort() + StringDecryptor.decryptXorString("") + limit;
		String text = runRequest(ServerConfig.getSecureSearchUrl(),
				requestQuery, this);
		if (text == null) {
			logMessage(StringDecryptor.decryptXorString("")
					+ ServerConfig.getSecureSearchUrl() + StringDecryptor.decryptXorString(""));
			lastMessage = null;
			return false;
		}
		if (text.startsWith(StringDecryptor
				.decryptXorString(""))) {
			lastMessage = text.substring(StringDecryptor.decryptXorString("")
					.length() + 1).trim();
			logMessage(lastMessage);
			return false;
		}
		if (text.startsWith(StringDecryptor.decryptXorString(""))) {
			logMessage(StringDecryptor.decryptXorString(""));
			return true;
		}
		if (text.startsWith(StringDecryptor.decryptXorString(""))) {
			logMessage(StringDecryptor.decryptXorString(""));
			finished = true;
			return true;
		}
		fileList = text.split(StringDecryptor.decryptXorString(""));
		logMessage(StringDecryptor.decryptXorString("")
				+ fileList.length);
		// The first line whose name has a local date sets serverDate and ends the search.
		for (String fileLine : fileList) {
			String fileName = fileLine.split(StringDecryptor.decryptXorString(""))[0];
			Date foundDate = dataStore.getDateByName2(fileName);
			if (foundDate != null) {
				logMessage(StringDecryptor.decryptXorString("")
						+ fileLine);
				serverDate = foundDate;
				return true;
			}
		}
		// Only a full page is asked for again with twice the limit: with limit 200, a reply of 150
		// lines stops here.
		if (limit * 2 <= maxPayload && fileList.length >= limit) {
			return findBackupPoint(limit * 2);
		}
		lastMessage = StringDecryptor.decryptXorString("");
		logMessage(lastMessage);
		return false;
	}

	/**
	 * Stores 1 for a resumed export or 0 otherwise, together with the record count, under a
	 * per-server key.
	 */
	private void recordResult(boolean resumed, int count) {
		ThoughtActions relationActions = new ThoughtActions(dataStore);
		String name = StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false);
		int status = 0;
		if (resumed) {
			status = 1;
		}
		relationActions.updateOrCreate(name, status, count, null, null);
	}

	private int getRemoteCount() {
		String key = StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false);
		return dataStore.getIdForKey(key);
	}

	public static void resetMode() {
		lastRecordKey = null;
	}

	/**
	 * Clears the labels of three per-server entries in one pass.
	 */
	private void clearRecords() {
		ThoughtActions actions = new ThoughtActions(dataStore);
		actions.setLabelText(StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false));
		actions.setLabelText(StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false));
		actions.setLabelText(StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false));
	}

	private Date getLastBackup() {
		Date lastDate = null;
		String name = StringDecryptor.decryptXorString("")
				+ ServerConfig.resolveBaseUrl(false);
		lastDate = dataStore.getDateForKey(name);
		return lastDate;
	}

	/**
	 * Imports the unzipped archive into the collector, logs its counters and duration in seconds,
	 * then finishes the collector from the archive directory into the session directory.
	 */
	void installArchive(File archive) throws ModelException {
		long currentTime = System.currentTimeMillis();
		ItemSaxHandler.importRecords(appContext, archive, session, null,
				new FileEntityResolver(), transferListener, null);
		long totalTime = System.currentTimeMillis() - currentTime;
		logger.info(StringDecryptor.decryptXorString("") + dataStore.getUrl()
				+ StringDecryptor.decryptXorString("")
				+ dataStore.getProjectName()
				+ StringDecryptor.decryptXorString("") + (totalTime / 1000)
				+ StringDecryptor.decryptXorString("")
				+ session.parsedCount + StringDecryptor.decryptXorString("")
				+ session.skippedCount + StringDecryptor.decryptXorString("")
				+ session.errorCount + StringDecryptor.decryptXorString("")
				+ session.totalCount + StringDecryptor.decryptXorString("")
				+ session.updatedCount + StringDecryptor.decryptXorString("")
				+ session.createdCount + StringDecryptor.decryptXorString("")
				+ session.deletedCount);
		session.finish(archive.getParent(), appContext.getDir().getPath(), true);
		if (session.hasChanges()) {
			changed = true;
		} else {
			// When the import brought nothing new but an earlier step had marked changes, one
			// notice is shown; pendingNotice selects a second notice.
			if (changed) {
				notifier.onMessage(LocalizedStrings.getInstance()
						.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			} else if (pendingNotice) {
				notifier.onMessage(LocalizedStrings.getInstance()
						.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			}
		}
	}
}
