/*
 * Runs one sync round between the local store and a remote server on a background thread. It
 * checks the server clock, asks the server for a matching earlier session, exports local changes
 * into a cache folder, zips and uploads them, polls until the server is done, then downloads the
 * result in chunks, unzips and imports it. startSync is the entry point: it blocks concurrent runs
 * through the static debugMode flag, logs in when no user is given, builds a SyncTask and calls
 * startAsync, whose worker thread calls runSync. runSync calls the private helpers in a fixed
 * order and reruns itself after a failed status poll. Progress lines go to a log file that
 * openLogFile opens and cleanup or closeLog closes; static fields hold timings and the last
 * committed session id shared by all instances.
 */
package com.evnorex.personal.remote;

import com.evnorex.cache3.StringUtils2;
import com.evnorex.common.util.ProgressTracker;
import org.apache.commons.io.IOUtils;
import com.evnorex.common.model.WebBrainUserInfo;
import com.evnorex.common.model.history.ModelUpdater;
import com.evnorex.common.model.history.DataExporter;
import com.evnorex.common.model.history.ModelXmlParser;
import com.evnorex.common.model.history.DatedLabel;
import com.evnorex.common.model.history.ErrorReporter;
import com.evnorex.common.model.history.XmlFormatException;
import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ModificationRepository;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.cache.IntegerCache;
import com.evnorex.common.http.GetRequest;
import com.evnorex.common.http.TimedHttpClient;
import com.evnorex.common.download.AppUpdater;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.sync.task.CalendarClock;
import com.evnorex.personal.sync.task.WindowCallbacks;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.Uuid;
import com.evnorex.personal.export.XmlImportHandler;
import com.evnorex.personal.export.AppController;
import com.evnorex.personal.export.FileEntityResolver;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.settings.XmlSerializer;
import com.evnorex.personal.archive2.MultipartUploader;
import com.evnorex.personal.archive2.ZipUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.dialogs.ProgressOverlay;
import com.evnorex.personal.view.dialogs.CredentialsDialog;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.EncodedStrings;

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

import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Implements ErrorReporter so openRequest and requestText can route HTTP failures into this task's
 * log file through report(String, Exception).
 */
public final class SyncTask implements ErrorReporter {
	static final Logger LOG;
	static final int STATUS_PENDING = 0;
	public static final String reportUrl = StringDecryptor.decrypt("");
	public static final String hostLabel = StringDecryptor.decrypt("");
	public static final String NOTE_TEXT;
	public static final String logPrefix;
	public static final String statusPrefix = StringDecryptor.decrypt("");
	/**
	 * Upper bound in seconds for measured request time plus clock skew; runSync aborts above it
	 * and otherwise adds pageSize to the measured value.
	 */
	public static int baseTimeoutSec;
	/**
	 * Starts as baseTimeoutSec * 2 = 480 and is added to the measured timeout before that many
	 * seconds are subtracted from localDate to get startDate.
	 */
	public static int pageSize;
	public static int pollSeconds;
	public static int updateIntervalSec;
	private static final int RETRY_NONE = 0;
	private static boolean running;
	/**
	 * Extra runSync rounds allowed after a status poll returns NO_RESULT; with 2, a sync makes at
	 * most three rounds (retries 0, 1, 2).
	 */
	private static int retryCount;
	/**
	 * Upload attempts per round in runSync; only a FAILED_CODE result leads to another attempt.
	 */
	private static int maxAttempts;
	/**
	 * Seconds runSync sleeps before rerunning itself after a NO_RESULT poll.
	 */
	private static int pauseSec;
	/**
	 * Seconds runSync sleeps between two upload attempts in the same round.
	 */
	private static int retryDelaySec;
	private static final int STATE_READY = 1;
	private static final int STATE_NONE = -1;
	private static final int BUFFER_LIMIT = 10000;
	/**
	 * Holds the last worker started by startAsync so stopSync can stop it; static, so only the
	 * newest thread is kept.
	 */
	private static Thread worker;
	private boolean skipLoad;
	/**
	 * Set by fetchRetry on one server reply; it sends runSync to the download-only branch and
	 * clears localDate.
	 */
	private boolean pending;
	/**
	 * Serves as the in-progress flag: isRunning returns it, startSync sets it, and the worker's
	 * end or stopSync clears it.
	 */
	private static boolean debugMode;
	/**
	 * Id of the last session committed by commitUpload; sent along by checkRemote and cleared by
	 * resetCache.
	 */
	private static String currentId;
	/**
	 * Cap for the page size that fetchRetry doubles: 100, 200, 400 up to 12800 gives at most eight
	 * requests.
	 */
	private static final int BUFFER_SIZE = 12800;
	/**
	 * Returned when the upload yields no response stream; callers treat it as failure but skip the
	 * error dialog.
	 */
	private static final int RETRY_CODE = -2;
	/**
	 * 1 MiB, used as the chunk size asked for per download request and as the divisor that turns
	 * maxFileSize into megabytes.
	 */
	private static final long MAX_ARCHIVE_BYTES = 1048576;

	MainFrame window;
	DatabaseManager baseDir;
	ModelStore userStore;
	NodeModel infoWriter;
	CalendarClock calendarClock;
	EncodedStrings encodedStrings;
	FileIndex infoStore;
	AppController uploader;
	File cacheDir;
	File archiveFile;
	/**
	 * Lines of the last session list read by fetchRetry; its length decides whether another page
	 * is requested.
	 */
	String[] lines;
	/**
	 * Byte count the server reports for a partly uploaded archive; used as the resume offset by
	 * downloadArchive.
	 */
	long remoteSize;
	/**
	 * Holds the password that startSync passes in; runSync reuses it to log in again on a retry
	 * round, and the upload sends it through Settings.encrypt.
	 */
	String accountName;
	private String statusText;
	com.evnorex.common.model.WebBrainUserInfo user;
	String token;
	/**
	 * localDate moved back by the timeout window; sent with the upload, 0 when null.
	 */
	Date startDate;
	/**
	 * The checkpoint passed to startAsync; sent with the upload and used to decide whether
	 * commitUpload runs.
	 */
	Date clientDate;
	/**
	 * Date of the session being synced: now for a new session, the stored date for a resumed one,
	 * the archive's modified time when downloadArchive resumes.
	 */
	Date remoteDate;
	/**
	 * Date the sync starts from, chosen in runSync; null selects the download-only branch.
	 */
	Date localDate;
	/**
	 * Date matched by fetchRetry against the local store; null when no listed session matched.
	 */
	Date serverDate;
	/**
	 * Upload and poll results: 1 means done, 0 means try again (and keeps the poll loop going), -1
	 * means give up.
	 */
	static final int SUCCESS_CODE = 1;
	static final int FAILED_CODE = 0;
	static final int NO_RESULT = -1;

	/**
	 * Set when the export or the import reports changes; runSync only calls commitUpload when it
	 * is true.
	 */
	boolean changed;
	FileWriter logWriter;
	File logFile;
	ProgressTracker progress;

	String sessionId;
	/**
	 * Built in runSync before export; downloadFiles sets its root path and processFile reads its
	 * counters, so it must exist before either runs.
	 */
	ModelUpdater tracker;

	/**
	 * Wraps baseDir in the store objects every helper uses and gives progress a no-op tracker, so
	 * helpers never meet a null tracker before startAsync replaces it.
	 */
	private SyncTask(DatabaseManager baseDir, MainFrame window, CalendarClock clock,
			AppController uploader, com.evnorex.common.model.WebBrainUserInfo user, String accountName,
			boolean showProgress) {
		this.statusText = null;
		this.remoteSize = 0;
		this.startDate = null;
		this.clientDate = null;
		this.remoteDate = null;
		this.localDate = null;
		this.window = null;
		this.lines = null;
		this.pending = false;
		this.serverDate = null;
		this.token = null;
		this.lastMessage = StringDecryptor.decrypt("");
		this.progress = null;
		this.changed = false;
		this.baseDir = baseDir;
		this.calendarClock = clock;
		this.uploader = uploader;
		this.user = user;
		this.accountName = accountName;
		this.window = window;
		this.userStore = new ModelStore(baseDir);
		this.infoWriter = new NodeModel(userStore);
		this.infoStore = new FileIndex(baseDir);
		this.progress = new ProgressTracker(new ProgressTracker.ProgressTrackerCallback() {
			@Override
			public void onFinished() {
			}

			@Override
			public void onProgressChanged(ProgressTracker progress) {
			}
		});
		this.encodedStrings = EncodedStrings.getInstance();
	}

	/**
	 * The worker runs runSync with retry count 0, closes the log, clears the running flag and the
	 * action handler's running state. When showProgress is set, a second thread shows the progress
	 * overlay.
	 */
	public void startAsync(boolean showProgress, final Date endDate, final Date checkpoint) {

		worker = new Thread() {
			@Override
			public void run() {
				boolean succeeded = runSync(endDate, checkpoint, SyncTask.RETRY_NONE);
				closeLog();

				debugMode = false;
				window.actionHandler.setRunning(false);
				// A successful run ends with localDate null only after runSync took its
				// download-only branch; the panel is then refreshed after a 5 second pause.
				if (succeeded && localDate == null) {
					try {
						sleep(5 * 1000);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					}
					window.bottomPanel.refresh();
				}
			}
		};

		worker.start();

		if (showProgress) {
			// Replaces the constructor's tracker; the worker reads the field on each call, so
			// calls made after this assignment reach the tracker the overlay watches.
			progress = new ProgressTracker(new ProgressTracker.ProgressTrackerCallback() {

				@Override
				public void onFinished() {
				}

				@Override
				public void onProgressChanged(ProgressTracker progress) {

				}

			});

			new Thread() {
				@Override
				public void run() {
					ProgressOverlay.runWithProgress(progress,
							encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
				}
			}.start();
		}
	}

	static {
		// Default timings: 240 s skew limit, 480 s window, 60 s poll, 600 s interval, two extra
		// rounds, two upload attempts and 30 s pauses.
		logPrefix = StringDecryptor.decrypt("");
		SUFFIX = StringDecryptor.decrypt("");
		DIR_SUFFIX = StringDecryptor.decrypt("");
		NOTE_TEXT = StringDecryptor.decrypt("");
		LOG = LoggerFactory.getLogger(SyncTask.class);
		baseTimeoutSec = 240;
		pageSize = baseTimeoutSec * 2;
		pollSeconds = 60;
		updateIntervalSec = 600;
		running = true;
		retryCount = 2;
		maxAttempts = 2;
		pauseSec = 30;
		retryDelaySec = 30;
		currentId = null;
		worker = null;
		debugMode = false;
	}

	public static final String SUFFIX;
	public static final String DIR_SUFFIX;

	/**
	 * With backupOnly the archive sits directly in the launcher directory and cacheDir is that
	 * directory; otherwise cacheDir is a sessionId subfolder, created here, with the archive
	 * beside it. runSync tries both layouts to find a resumed session's archive.
	 */
	private void prepareDirs(boolean backupOnly) {
		String dirName = sessionId + StringDecryptor.decrypt(""), fileName = sessionId + StringDecryptor.decrypt("");
		if (backupOnly) {
			fileName = fileName + StringDecryptor.decrypt("");
			cacheDir = new File(Launcher.ensureDirectory());
			archiveFile = new File(cacheDir, fileName);
		} else {
			fileName = fileName + StringDecryptor.decrypt("");
			cacheDir = new File(Launcher.ensureDirectory(), dirName);
			cacheDir.mkdir();
			archiveFile = new File(Launcher.ensureDirectory(), fileName);
		}
		report(StringDecryptor.decrypt("") + cacheDir);
	}

	/**
	 * Writes three messages whose texts end with the server base URL through a fresh NodeModel;
	 * runSync calls it at the start of a first round with a requested date and on most exits.
	 */
	private void writeSummary() {
		NodeModel modelWriter = new NodeModel(userStore);
		modelWriter.sendMessage(StringDecryptor.decrypt("") + ServerUrls.resolveBase(false));

		modelWriter.sendMessage(StringDecryptor.decrypt("") + ServerUrls.resolveBase(false));
		modelWriter.sendMessage(StringDecryptor.decrypt("") + ServerUrls.resolveBase(false));
	}

	/**
	 * If an archive exists and the server already holds a different, nonzero number of its bytes,
	 * the archive is kept and the upload resumes. Example: local 5,000,000 bytes and server
	 * 2,000,000 gives no fetch, remoteDate from the file time, upload from byte 2,000,000.
	 * Otherwise AppUpdater fills cacheDir and the upload starts at 0 because resume is false.
	 */
	private int downloadArchive(boolean errorsEnabled) {
		report(StringDecryptor.decrypt(""));
		boolean download = true;
		if (archiveFile.exists()) {
			remoteSize = readRemoteSize(archiveFile);
			if (remoteSize > 0 && remoteSize != archiveFile.length()) {
				report(StringDecryptor.decrypt("") + archiveFile);
				report(StringDecryptor.decrypt("") + remoteSize + StringDecryptor.decrypt("")
						+ archiveFile.length() + StringDecryptor.decrypt(""));
				download = false;
				String message = EncodedStrings.getInstance()
						.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				calendarClock.showInfo(message);
			}
		}
		if (download) {
			progress.setStatus(encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			AppUpdater updater = new AppUpdater(baseDir);
			updater.startUpdate(null, cacheDir.getAbsolutePath(), archiveFile.getName(), true, false, false,
					false, false, progress);
			report(StringDecryptor.decrypt("") + archiveFile);
		} else {
			remoteDate = new Date(archiveFile.lastModified());
		}
		progress.reset();
		return uploadArchive(StringDecryptor.decrypt(""), remoteSize, !download, errorsEnabled);
	}

	/**
	 * Static so code without a task can read the stored date for the current server base.
	 */
	public static Date readServerDate(ModelStore store) {
		String key = StringDecryptor.decrypt("") + ServerUrls.resolveBase(false);
		return store.getDateByKey(key);
	}

	@Override
	public void report(String message, Exception e) {
		try {
			new PrintWriter(logWriter).print(message);
			LOG.error(message, e);
		} finally {
			try {
				logWriter.flush();
			} catch (IOException e1) {
				LOG.error(StringDecryptor.decrypt(""), e1);
			}
		}
	}

	/**
	 * Polls with the session id. The first prefix returns 1, the next two return 0 so runSync
	 * keeps polling, null or any other text returns -1. statusText keeps the last non-null answer
	 * for the final error message.
	 */
	private int checkStatus() {
		String result = requestText(ServerUrls.getProfileUrl(), StringDecryptor.decrypt("") + sessionId, this);
		// Logs only when the answer differs from the previous poll, so a 5 second poll loop does
		// not flood the log.
		if (statusText == null || !statusText.equals(result)) {
			// only log changes
			report(StringDecryptor.decrypt("") + result);
		}
		if (result == null) {
			return NO_RESULT;
		}
		statusText = result;
		if (result.startsWith(StringDecryptor.decrypt(""))) {
			return STATE_READY;
		} else if (result.startsWith(StringDecryptor.decrypt(""))) {
			return FAILED_CODE;
		} else if (result.startsWith(StringDecryptor.decrypt(""))) {
			return FAILED_CODE;
		}
		return NO_RESULT;
	}

	/**
	 * Flushes and marks the modification repository as synced, then parses an XML file next to
	 * archiveDir's parent folder. Any exception is only logged, so a failure here does not fail
	 * the sync.
	 */
	private static void packArchive(File archiveDir, DatabaseManager db) {
		try {
			ModificationRepository tracker = new ModificationRepository(db, false);
			tracker.flush();
			tracker.markSynced();
			File xmlFile = new File(archiveDir.getParentFile(), StringDecryptor.decrypt(""));
			ModelXmlParser parser = new ModelXmlParser(db);
			parser.parse(xmlFile);
		} catch (Exception e) {
			SyncTask.LOG.error(StringDecryptor.decrypt(""), e);
		}
	}

	@Override
	public void report(String message) {
		LOG.info(message);
		try {
			logWriter.append(new Date() + StringDecryptor.decrypt("") + message
					+ StringDecryptor.decrypt(""));
		} catch (IOException e) {
			LOG.error(StringDecryptor.decrypt(""), e);
		} finally {
			try {
				logWriter.flush();
			} catch (IOException e) {
				LOG.error(StringDecryptor.decrypt(""), e);
			}
		}
	}

	public static void resetCache() {
		currentId = null;
	}

	/**
	 * Returns the server's time from the register URL, or null when the request fails; runSync
	 * aborts on null.
	 */
	private Date readRemoteDate() {
		String value = requestText(ServerUrls.getRegisterUrl(), null, this);
		if (value == null) {
			report(ServerUrls.getRegisterUrl() + StringDecryptor.decrypt(""));
			return null;
		}
		return XmlSerializer.parseDate(value);
	}

	private void showError(String message) {
		String title = encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		Launcher.showError(message, title);
	}

	/**
	 * Returns the session id stored for this server base; null tells runSync to start a new
	 * session.
	 */
	private String buildKey() {
		String key = StringDecryptor.decrypt("") + ServerUrls.resolveBase(false);
		return userStore.lookupValue(key);
	}

	String lastMessage;

	/**
	 * Asks the server for recent sessions of this brain, limited to maxSize. A null reply returns
	 * false with lastMessage null, so runSync shows no dialog. An error prefix returns false with
	 * the reply text, two other prefixes return true, the second one also setting pending.
	 * Otherwise the first field of each line is looked up as a stored name, and the first match
	 * sets serverDate.
	 */
	boolean fetchRetry(int maxSize) {
		serverDate = null;
		report(StringDecryptor.decrypt(""));
		String value = requestText(ServerUrls.getLogoutUrl(),
				StringDecryptor.decrypt("") + userStore.getBrainId() + StringDecryptor.decrypt("")
						+ Launcher.getPort() + StringDecryptor.decrypt("") + maxSize,
				this);
		if (value == null) {
			report(StringDecryptor.decrypt("") + ServerUrls.getLogoutUrl() + StringDecryptor.decrypt(""));
			lastMessage = null;
			return false;
		}
		if (value.startsWith(StringDecryptor.decrypt(""))) {
			// Skips the prefix and one separator character before keeping the server's text.
			lastMessage = value.substring(StringDecryptor.decrypt("").length() + 1).trim();
			report(lastMessage);
			return false;
		}
		if (value.startsWith(StringDecryptor.decrypt(""))) {
			report(StringDecryptor.decrypt(""));
			return true;
		}
		if (value.startsWith(StringDecryptor.decrypt(""))) {
			report(StringDecryptor.decrypt(""));
			pending = true;
			return true;
		}
		lines = value.split(StringDecryptor.decrypt(""));
		report(StringDecryptor.decrypt("") + lines.length);
		for (String line : lines) {
			String[] parts = line.split(StringDecryptor.decrypt(""));
			// RETRY_NONE is 0 here, so the first field of the line is used.
			String timestamp = parts[RETRY_NONE];
			Date date2 = userStore.getDateByName(timestamp);
			if (date2 != null) {
				report(StringDecryptor.decrypt("") + line);
				serverDate = date2;
				return true;
			}
		}
		// ask again with a doubled page size while the server filled the last page
		if (maxSize * 2 <= BUFFER_SIZE && lines.length >= maxSize) {
			return fetchRetry(maxSize * 2);
		}

		lastMessage = StringDecryptor.decrypt("");
		report(lastMessage);
		return false;
	}

	/**
	 * Opens the log in append mode inside the base directory; on failure the error is only logged
	 * and logWriter keeps its old value.
	 */
	private void openLogFile() {
		logFile = new File(baseDir.getBaseDir(), StringDecryptor.decrypt(""));
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				LOG.error(StringDecryptor.decrypt(""), e);
			}
		}
		try {
			logWriter = new FileWriter(logFile, true);
		} catch (Exception e) {
			LOG.error(StringDecryptor.decrypt(""), e);
		}
	}

	private void clearSession() {
		infoWriter.sendMessage(StringDecryptor.decrypt(""));
	}

	/**
	 * Asks the download URL how many bytes of this archive the server holds. A failed request is
	 * replaced by fixed text, two replacements strip characters, and Long.parseLong throws
	 * NumberFormatException if the rest is not a number.
	 */
	private long readRemoteSize(File archiveFile) {
		long result = -1;
		String responseText = requestText(
				ServerUrls.getDownloadUrl(), StringDecryptor.decrypt("") + archiveFile.getName(),
				this);
		if (responseText == null) {
			report(StringDecryptor.decrypt("") + ServerUrls.getDownloadUrl());
			responseText = StringDecryptor.decrypt("");
		}
		responseText = responseText.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		responseText = responseText.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		result = Long.parseLong(responseText);
		return result;
	}

	/**
	 * Stores the changed flag as 1 or 0 with the exported count, so a resumed run reads both back
	 * through checkExists and countItems.
	 */
	private void writeEntry(boolean changed, int count) {
		NodeModel modelWriter = new NodeModel(userStore);
		String key = StringDecryptor.decrypt("") + ServerUrls.resolveBase(false);
		int flag = changed ? 1 : 0;
		modelWriter.updateEntry(key, flag, count, null, null);
	}

	/**
	 * Commits only after checkRemote confirms. The previous currentId is recorded before it is
	 * overwritten with this session's id.
	 */
	private boolean commitUpload() {
		report(StringDecryptor.decrypt("") + sessionId + StringDecryptor.decrypt(""));
		boolean commit = checkRemote();
		if (commit) {
			NodeModel modelWriter = new NodeModel(userStore);
			modelWriter.logEntry(sessionId, remoteDate);
			if (currentId != null) {
				modelWriter.recordEvent(currentId);
			}
			currentId = sessionId;
		}
		return commit;
	}

	private Date readSavedDate() {
		String key = StringDecryptor.decrypt("") + ServerUrls.resolveBase(false);
		return userStore.getDateByKey(key);
	}

	/**
	 * Sends the archive with user, password, token, port, session, brain and the four dates as
	 * epoch milliseconds (0 when null). resume false forces offset 0. A reply with the error
	 * prefix gives FAILED_CODE for the second prefix and NO_RESULT otherwise, and any other reply
	 * counts as success.
	 */
	private int uploadArchive(String archiveKey, long bytesOffset, boolean resume, boolean errorsEnabled) {
		if (!resume) {
			bytesOffset = 0;
		}
		progress.setStatus(encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		InputStream responseStream = null;
		try {
			String url = ServerUrls.getUploadUrl() + StringDecryptor.decrypt("") + ServerUrls.getToken();
			MultipartUploader request = new MultipartUploader(url);
			request.setProgressListener(progress);
			request.writeField(StringDecryptor.decrypt(""), user.username);
			request.writeField(StringDecryptor.decrypt(""), Settings
					.encrypt(this.accountName));
			request.writeField(StringDecryptor.decrypt(""), ServerUrls.getToken());
			request.writeField(StringDecryptor.decrypt(""), String.valueOf(Launcher.getPort()));
			request.writeField(StringDecryptor.decrypt(""), sessionId);
			request.writeField(StringDecryptor.decrypt(""), String.valueOf(userStore.getBrainId()));
			request.writeField(StringDecryptor.decrypt(""), userStore.getBrainName());
			request.writeField(StringDecryptor.decrypt(""), archiveKey);
			request.addField(StringDecryptor.decrypt(""), startDate == null ? 0 : startDate.getTime());
			request.addField(StringDecryptor.decrypt(""), clientDate == null ? 0 : clientDate.getTime());
			request.addField(StringDecryptor.decrypt(""), remoteDate == null ? 0 : remoteDate.getTime());
			request.addField(StringDecryptor.decrypt(""), localDate == null ? 0 : localDate.getTime());
			request.addField(StringDecryptor.decrypt(""), resume);
			request.addField(StringDecryptor.decrypt(""), archiveFile);
			report(StringDecryptor.decrypt("") + localDate);
			responseStream = request.send(bytesOffset);
			if (responseStream == null) {
				return RETRY_CODE;
			}
			String result = IOUtils.toString(responseStream);
			progress.reset();
			report(StringDecryptor.decrypt("") + result
					+ StringDecryptor.decrypt(""));
			// The inner test runs only on text that already matched the outer prefix.
			if (result.startsWith(StringDecryptor.decrypt(""))) {
				String message = result.substring(StringDecryptor.decrypt("").length());
				int resultCode;
				if (result.startsWith(StringDecryptor.decrypt(""))) {
					message = result.substring(StringDecryptor.decrypt("").length());
					resultCode = FAILED_CODE;
				} else {
					resultCode = NO_RESULT;
				}
				// A FAILED_CODE error shows a dialog only when errorsEnabled, which runSync sets
				// on its last attempt; NO_RESULT always shows one.
				if (errorsEnabled || resultCode == NO_RESULT) {
					showError(message);
				}
				return resultCode;
			}
		} catch (IOException e) {
			report(StringDecryptor.decrypt(""));
			LOG.error(StringDecryptor.decrypt(""), e);
			showError(e.getMessage());
			return NO_RESULT;
		} finally {
			if (responseStream != null) {
				try {
					responseStream.close();
				} catch (Exception e) {
					LOG.error(StringDecryptor.decrypt(""), e);
				}
			}
		}
		report(StringDecryptor.decrypt("") + ServerUrls.getUploadUrl());
		// On success the archive is removed except on Windows, with deleteOnExit when the delete
		// did not take.
		if (!Launcher.isWindows()) {
			archiveFile.delete();
			if (archiveFile.exists()) {
				archiveFile.deleteOnExit();
			}
		}
		return SUCCESS_CODE;
	}

	/**
	 * Zips cacheDir when no archive exists yet; otherwise asks how much the server holds and
	 * resumes only above 1 byte, so a reply of 0 or 1 restarts from byte 0.
	 */
	private int uploadArchive(boolean errorsEnabled) {
		long uploadedBytes = 0;
		boolean resume = false;
		if (!archiveFile.exists()) {
			progress.setStatus(encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			try {
				ZipUtils.zip(cacheDir, archiveFile, true, progress, true);
			} catch (Exception e) {
				report(StringDecryptor.decrypt("") + cacheDir);
				LOG.error(StringDecryptor.decrypt(""), e);
				showError(e.getMessage());
				return NO_RESULT;
			}
			progress.reset();
			report(StringDecryptor.decrypt("") + archiveFile);
		} else {
			uploadedBytes = readRemoteSize(archiveFile);
			report(StringDecryptor.decrypt("") + archiveFile);
			if (uploadedBytes > 1) {
				resume = true;
			}
		}
		return uploadArchive(StringDecryptor.decrypt(""), uploadedBytes, resume, errorsEnabled);
	}

	private Date readLocalDate() {
		String key = StringDecryptor.decrypt("") + ServerUrls.resolveBase(false);
		return userStore.getDateByKey(key);
	}

	public static boolean isRunning() {
		return debugMode;
	}

	/**
	 * Works on a new ModelStore. Without a stored date it writes sessionId and remoteDate; with
	 * one, a gap over 86,400,000 ms shows an error and clears the session. Example: stored date 30
	 * hours earlier gives 108,000,000 ms and the error. startSync calls this after a failed login
	 * with remoteDate set to now.
	 */
	private void updateDates(String sessionId) {
		ModelStore store = new ModelStore(baseDir);
		NodeModel modelWriter = new NodeModel(store);
		Date oldDate = store.getDateByKey(StringDecryptor.decrypt(""));
		if (oldDate == null) {
			modelWriter.updateEntry(StringDecryptor.decrypt(""), 0, 0, sessionId, remoteDate);
		} else {
			long delta = remoteDate.getTime() - oldDate.getTime();
			// more than one day apart
			if (delta > 86400000L) {
				String message = encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				calendarClock.showError(message);
				clearSession();
			} else {
				modelWriter.updateMessage(StringDecryptor.decrypt(""), sessionId);
			}
		}
	}

	/**
	 * Resumes into a temp file: an existing file's length becomes the offset and the stream
	 * appends. Each request asks for up to 1 MiB from the offset, and the loop continues while a
	 * response header equals a fixed value. The file is then unzipped into a sessionId folder, the
	 * tracker's root set there and a file inside returned; any exception gives null.
	 */
	private File downloadFiles(ProgressTracker progress) {
		String tempFileName = sessionId + StringDecryptor.decrypt("");
		File tempFile = new File(Launcher.ensureDirectory(), tempFileName);
		this.progress.setStatus(encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		report(StringDecryptor.decrypt("") + tempFile);

		long offset = 0;
		if (tempFile.exists()) {
			offset = tempFile.length();
		}

		FileOutputStream fos = null;
		try {
			if (offset == 0) {
				tempFile.createNewFile();
			}
			// If this stream could not be opened, fos stays null and the first write throws,
			// ending in the catch below with null.
			fos = new FileOutputStream(tempFile, offset != 0);
		} catch (FileNotFoundException e) {
			LOG.error(StringDecryptor.decrypt(""), e);
		} catch (IOException e) {
			LOG.error(StringDecryptor.decrypt(""), e);
		}

		boolean buffered = true;
		InputStream is = null;
		PrintStream ps = null;
		try {
			boolean first = true;
			// fetch chunks until the server reports no more data
			while (buffered) {
				// openRequest returns null when the request fails; the next line then throws and
				// the method returns null through the catch.
				GetMethod responseInfo = openRequest(
						ServerUrls.getPrefsUrl(),
						StringDecryptor.decrypt("") + sessionId + StringDecryptor.decrypt("") + offset
								+ StringDecryptor.decrypt("") + MAX_ARCHIVE_BYTES, this);
				is = responseInfo.getResponseBodyAsStream();
				Header contentLengthInfo = responseInfo.getResponseHeader(StringDecryptor.decrypt(""));
				// Only the first response's length header sets the total. Example: 5,242,880 bytes
				// divided by 1,048,576 gives 5 steps; a body under 1 MiB gives 0.
				if (first) {
					long length = 0;
					try {
						if (contentLengthInfo != null) {
							length = Long.parseLong(contentLengthInfo.getValue());
						}
					} catch (Exception e) {
						LOG.error(StringDecryptor.decrypt(""), e);
					}
					if (length > 0) {
						progress.setTotal((int) (length / MAX_ARCHIVE_BYTES));
					}
					first = false;
				}
				progress.increment();
				int BUF_LENGTH = 256 * 40;
				byte[] bytes = new byte[BUF_LENGTH];
				int n;
				// Copies in 10,240-byte reads and advances offset, so the next request continues
				// where this body ended.
				while ((n = is.read(bytes)) != -1) {
					fos.write(bytes, 0, n);
					offset = offset + n;
				}
				buffered = false;
				Header moreInfo = responseInfo.getResponseHeader(StringDecryptor.decrypt(""));
				if (moreInfo != null && moreInfo.getValue().equalsIgnoreCase(StringDecryptor.decrypt(""))) {
					buffered = true;
				}
				report(StringDecryptor.decrypt("") + buffered + StringDecryptor.decrypt("") + offset);
			}
			fos.close();
			this.progress.setStatus(encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));

			String dirName = sessionId + StringDecryptor.decrypt("");
			File dir = new File(Launcher.ensureDirectory(), dirName);
			ZipUtils.unzip(tempFile, dir, null);
			tracker.setRootPath(dir.getAbsolutePath());
			return new File(dir, StringDecryptor.decrypt(""));

		} catch (Exception e) {

			report(StringDecryptor.decrypt("") + ServerUrls.getPrefsUrl()
					+ StringDecryptor.decrypt("") + e.getMessage());

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ps = new PrintStream(bos);
			LOG.error(ps.toString(), e);
			try {
				report(bos.toString(StringDecryptor.decrypt("")));
			} catch (UnsupportedEncodingException e2) {
			}
			return null;
		} finally {
			try {
				if (is != null) {
					is.close();
				}

				if (ps != null) {
					ps.close();
				}
			} catch (Exception e) {
				LOG.error(StringDecryptor.decrypt(""), e);
			}
		}
	}

	/**
	 * Stores localDate under the server-base key with -1 in both numeric fields.
	 */
	private void writeTimestamp() {
		NodeModel modelWriter = new NodeModel(userStore);
		String key = StringDecryptor.decrypt("") + ServerUrls.resolveBase(false);
		modelWriter.updateEntry(key, -1, -1, null, localDate);
	}

	private int countItems() {
		String key = StringDecryptor.decrypt("") + ServerUrls.resolveBase(false);
		return userStore.getIdByKey(key);
	}

	private void closeLog() {
		{
			try {
				if (logWriter != null) {
					logWriter.close();
				}
			} catch (IOException e) {
				LOG.error(StringDecryptor.decrypt(""), e);
			}
		}
	}

	/**
	 * Returns false without starting when the main frame is busy, another sync holds the flag, or
	 * a file import is pending. When no user is given it logs in and needs result 1. A failed
	 * login still builds a task and, when errors are hidden, records the attempt through
	 * updateDates. Returns true once the worker has started.
	 */
	public static boolean startSync(MainFrame window, DatabaseManager baseDir,
			String username, String password, boolean showErrors, Date endDate, Date endDateOnly,
			WebBrainUserInfo user) {

		if (MainFrame.current.busy) {
			if (showErrors) {
				String error = EncodedStrings.getInstance().getStringWithoutMnemonic(
						StringDecryptor.decrypt(""));
				Launcher.showInfo(error);
			}
			return false;
		}
		StringDecryptor.decrypt("");
		synchronized (StringDecryptor.decrypt("")) {
			// The in-progress flag is checked and set in one synchronized block; every later
			// return before startAsync clears it again.
			if (debugMode) {
				// other web sync running
				if (showErrors) {
					String error = EncodedStrings.getInstance().getStringWithoutMnemonic(
							StringDecryptor.decrypt(""));
					Launcher.showInfo(error);
				}
				return false;
			}
			debugMode = true;
		}

		if (FileImporter.isPending()) {
			String error = EncodedStrings.getInstance().getStringWithoutMnemonic(
					StringDecryptor.decrypt(""));
			Launcher.showInfo(error);

			// The flag was set just above, so it must be cleared on this early exit or later syncs
			// would be refused.
			debugMode = false;
			return false;
		}

		window.actionHandler.setRunning(true);
		boolean authorized = true;
		if (user == null) {
			LoginClient client = new LoginClient();
			int result = client.compare(username, password);
			if (result != 1) {
				authorized = false;
				window.actionHandler.setRunning(false);
				debugMode = false;
			} else {
				user = client.userInfo;
			}
		}

		TaskManager.forWindow(window).attach(baseDir);
		AppController uploader = new AppController(baseDir);
		CalendarClock calendarClock = new WindowCallbacks(window);
		SyncTask task = new SyncTask(baseDir, window, calendarClock, uploader, user, password,
				showErrors);

		if (!authorized) {
			if (!showErrors) {
				task.remoteDate = new Date();
				task.updateDates(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			}
			return false;
		}

		// showProgress is the constant true, so the warning branch below never runs.
		final boolean showProgress = true;
		if (showProgress == false) {
			Launcher.getMainFrame().showWarning(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		}
		task.startAsync(showProgress, endDate, endDateOnly);
		TaskManager.forWindow(window).enable();
		return true;
	}

	/**
	 * Stops the worker and resets the running state so startSync can be called again.
	 */
	public static void stopSync(MainFrame window) {
		if (worker != null) {
			worker.stop();
			worker = null;
		}
		if (debugMode) {
			window.actionHandler.setRunning(false);
			debugMode = false;
		}
	}

	/**
	 * On Windows, while the static running flag is true, shortens the timings to a 10 s skew
	 * limit, a 20 s window, a 30 s interval and a 5 s poll.
	 */
	public static void applyDebugSettings() {
		if (Launcher.isWindows()) {
			if (running) {
				LOG.info(StringDecryptor.decrypt(""));
				baseTimeoutSec = 10;
				pageSize = 20;
				updateIntervalSec = 30;
				pollSeconds = 5;
			}
		}
	}

	/**
	 * Logs up to 1000 recent labels with their formatted dates, or one line when there are none.
	 */
	private void logRecentEntries() {
		LOG.info(StringDecryptor.decrypt(""));
		LOG.info(StringDecryptor.decrypt(""));

		ArrayList<DatedLabel> log = userStore.listRecentLabels(1000);
		if (log.size() == 0) {
			LOG.info(StringDecryptor.decrypt(""));
			return;
		}
		for (DatedLabel siteInfo : log) {
			LOG.info(siteInfo.label
					+ StringDecryptor.decrypt("")
					+ XmlSerializer.formatDate(siteInfo.date));
		}
		LOG.info(StringDecryptor.decrypt(""));
	}

	/**
	 * Removes the cache folder, the archive (except on Windows) and closes the log; runSync calls
	 * it on each failure exit and at the end of success.
	 */
	private void cleanup() {
		try {
			if (cacheDir != null && cacheDir.exists()) {
				FileUtils.deleteDirectory(cacheDir);
			}
			if (archiveFile != null && archiveFile.exists() && !Launcher.isWindows()) {
				archiveFile.delete();
			}
			closeLog();
		} catch (IOException e) {
			report(StringDecryptor.decrypt(""));
			LOG.error(StringDecryptor.decrypt(""), e);
		}
	}

	private void writeMarker() {
		NodeModel modelWriter = new NodeModel(userStore);
		String key = StringDecryptor.decrypt("") + ServerUrls.resolveBase(false);
		modelWriter.updateEntry(key, -1, -1, sessionId, remoteDate);
	}

	private boolean checkExists() {
		String key = StringDecryptor.decrypt("") + ServerUrls.resolveBase(false);
		return userStore.hasFlag(key);
	}

	/**
	 * Sends brain id, session id and, if present, the previous committed id. Null or the first
	 * prefix returns false, the second prefix true, anything else false.
	 */
	private boolean checkRemote() {
		String data = StringDecryptor.decrypt("") + userStore.getBrainId()
				+ StringDecryptor.decrypt("") + sessionId;
		if (currentId != null) {
			data = data + StringDecryptor.decrypt("") + currentId;
		}
		data = requestText(
				ServerUrls.getSearchUrl(), data, this);
		if (data == null || data.startsWith(StringDecryptor.decrypt(""))) {
			report(StringDecryptor.decrypt("") + data);
			return false;
		} else if (data.startsWith(StringDecryptor.decrypt(""))) {
			report(StringDecryptor.decrypt("") + data);
			return true;
		} else {
			report(StringDecryptor.decrypt("") + data);
			return false;
		}
	}

	/**
	 * One round of the sync; retries counts reruns after a failed status poll and decides which
	 * startup lines are logged and whether to log in again.
	 */
	private boolean runSync(Date requestedDate, Date checkpoint, int retries) {

		if (requestedDate != null && retries == RETRY_NONE) {
			writeSummary();
		}

		progress.setStatus(encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		// Each round opens its own writer, since the failing round closed the previous one in
		// cleanup or it stays open across the rerun.
		openLogFile();
		report(StringDecryptor.decrypt(""));
		report(StringDecryptor.decrypt(""));
		if (retries != 0) {
			report(StringDecryptor.decrypt("") + retries + StringDecryptor.decrypt("") + userStore.getBrainId());
		} else {
			report(StringDecryptor.decrypt("") + userStore.getBrainId());
			report(StringDecryptor.decrypt("") + Launcher.getPort());
		}

		Date start = new Date();
		Date serverTime = readRemoteDate();
		if (serverTime == null) {
			cleanup();
			progress.setFinished(true);
			String message = encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
			calendarClock.showError(message);
			return false;
		}
		// request time plus clock difference to the server, rounded to seconds
		long duration = new Date().getTime() - start.getTime();
		duration = duration + Math.abs(start.getTime() - serverTime.getTime());
		duration = (duration + 500) / 1000;
		int timeoutSec = (int) duration;
		report(StringDecryptor.decrypt("") + timeoutSec);
		timeoutSec++;

		if (timeoutSec > baseTimeoutSec) {
			cleanup();
			progress.setFinished(true);
			String message = encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
			calendarClock.showError(message);
			return false;
		}
		timeoutSec = timeoutSec + pageSize;

		// A rerun logs in again with the stored user and password; a refusal ends the round
		// without a dialog.
		if (retries > 0) {
			LoginClient client = new LoginClient();
			int result = client.compare(user.username, this.accountName);
			if (result != 1) {
				lastMessage = StringDecryptor.decrypt("") + user.username;
				report(lastMessage);
				return false;
			}
			report(StringDecryptor.decrypt(""));
		}

		// A failed session lookup ends the round only when no requested date was given; with one,
		// the sync continues.
		if (!fetchRetry(100) && requestedDate == null) {
			cleanup();
			progress.setFinished(true);
			if (lastMessage != null) {
				calendarClock.showError(
						encodedStrings.getStringWithoutMnemonic(StringDecryptor
								.decrypt(""))
								+ StringDecryptor.decrypt("") + lastMessage);
			}
			return false;
		}
		if (pending) {
			localDate = null;
		} else if (requestedDate != null) {
			if (serverDate == null) {
				localDate = requestedDate;
			} else {
				if (serverDate.before(requestedDate)) {
					report(StringDecryptor.decrypt(""));
					localDate = serverDate;
				} else {
					report(StringDecryptor.decrypt("") + requestedDate);
					localDate = requestedDate;
				}
			}
		} else if (serverDate == null) {
			localDate = readServerDate(userStore);
		} else {
			localDate = serverDate;
		}

		// A stored session counts as resumable only when its archive exists in one of the two
		// layouts prepareDirs builds.
		sessionId = buildKey();

		if (sessionId != null) {
			prepareDirs(true);
			if (!archiveFile.exists()) {
				prepareDirs(false);
			}
			if (!archiveFile.exists()) {
				report(StringDecryptor.decrypt("") + sessionId
						+ StringDecryptor.decrypt(""));
				sessionId = null;
			}
		}

		// A resumed session reloads both dates from the store, overriding the choice above; a new
		// one gets a UUID and remoteDate now, both written to the store.
		if (sessionId != null) {
			remoteDate = readSavedDate();
			report(StringDecryptor.decrypt("") + sessionId);
			localDate = readLocalDate();
		} else {
			sessionId = new Uuid().toString();
			remoteDate = new Date();
			writeMarker();
			writeTimestamp();
			report(StringDecryptor.decrypt("") + sessionId);
		}

		// Download-only branch: fetch or resume the archive, upload it and finish without export
		// or polling.
		if (localDate == null || pending) {
			prepareDirs(true);
			int result = downloadArchive(true);
			progress.setFinished(true);
			if (result == SUCCESS_CODE) {
				calendarClock.showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(
						StringDecryptor.decrypt("")));
				markUpdated();
			} else if (result != RETRY_CODE) {
				calendarClock.showError(EncodedStrings.getInstance().getStringWithoutMnemonic(
						StringDecryptor.decrypt("")));
			}
			if (result == SUCCESS_CODE) {
				writeSummary();
			}
			return result == SUCCESS_CODE;
		}

		// Moves the start back by timeoutSec seconds, e.g. 485 s before localDate, so changes near
		// the boundary are included.
		startDate = localDate;
		Calendar cal = new GregorianCalendar();
		cal.setTime(startDate);
		cal.add(Calendar.SECOND, -timeoutSec);
		startDate = cal.getTime();
		clientDate = checkpoint;
		prepareDirs(false);
		tracker = new ModelUpdater(baseDir, startDate, remoteDate, localDate, calendarClock, null,
				this, sessionId, -1);

		int siteCount = 0;
		// An existing archive means the export already ran in an earlier round, so the changed
		// flag and count come from the store.
		if (archiveFile.exists()) {
			changed = checkExists();
			siteCount = countItems();
			report(StringDecryptor.decrypt(""));
		} else {
			progress.setStatus(encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			DataExporter exporter = new DataExporter(baseDir, tracker.getLastSyncDate(),
					checkpoint, tracker.getTimestamp(), tracker.getBaseDate(),
					user.maxFileSize, cacheDir, this, false);
			boolean success = exporter.runExport();
			if (!success) {
				cleanup();
				progress.setFinished(true);
				lastMessage = StringDecryptor.decrypt("");
				calendarClock.showError(
						encodedStrings.getStringWithoutMnemonic(StringDecryptor
								.decrypt(""))
								+ StringDecryptor.decrypt("") + lastMessage);
				writeSummary();
				return false;
			}
			siteCount = exporter.getSelectedCount();
			if (siteCount > 0) {
				String message = encodedStrings.getStringWithoutMnemonic(StringDecryptor
						.decrypt(""));
				message = StringUtils2.format(message, StringDecryptor.decrypt(""),
						String.valueOf(siteCount));
				calendarClock.showInfo(message);
			}

			if (exporter.isChanged()) {
				changed = true;
			}
			writeEntry(exporter.isChanged(), siteCount);
		}
		int status = RETRY_NONE;
		// status starts at 0, equal to FAILED_CODE, so at least one attempt runs and only
		// FAILED_CODE repeats. With two attempts the first failure is silent, then after 30 s the
		// last attempt may show a dialog.
		for (int i = RETRY_NONE; status == FAILED_CODE && i < maxAttempts; i++) {
			if (i > 0) {
				report(StringDecryptor.decrypt("") + (i + 1));
				report(StringDecryptor.decrypt("") + retryDelaySec + StringDecryptor.decrypt(""));
				try {
					Thread.sleep(retryDelaySec * 1000);
				} catch (InterruptedException e) {
				}
			}
			boolean lastAttempt = (i == maxAttempts - 1);
			status = uploadArchive(lastAttempt);
		}

		if (status != SUCCESS_CODE) {
			cleanup();
			progress.setFinished(true);
			lastMessage = StringDecryptor.decrypt("");
			if (status != RETRY_CODE) {
				calendarClock
						.showError(encodedStrings.getStringWithoutMnemonic(StringDecryptor
								.decrypt(""))
								+ StringDecryptor.decrypt("") + lastMessage);
			}
			return false;
		}

		progress.setStatus(encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		// poll until the server reports a final state
		int serverState = 0;
		// checkStatus returns 0 while the server is busy, so this loop ends only on 1 or -1.
		while (serverState == 0) {
			try {
				Thread.sleep(5000L);
			} catch (InterruptedException e) {
			}
			serverState = checkStatus();
		}

		// Example with retryCount 2: rounds 0 and 1 rerun after pauseSec, round 2 shows the error.
		if (serverState == NO_RESULT) {
			if (retries < retryCount) {
				report(StringDecryptor.decrypt("") + (retries + 1));
				report(StringDecryptor.decrypt("") + pauseSec + StringDecryptor.decrypt(""));
				try {
					Thread.sleep(pauseSec * 1000);
				} catch (InterruptedException e) {
				}
				return runSync(requestedDate, checkpoint, retries + 1);
			} else {
				String message = encodedStrings.getStringWithoutMnemonic(StringDecryptor
						.decrypt(""));
				if (statusText == null) {
					statusText = "";
				}
				// Keeps the first 80 characters plus a suffix; FAILED_CODE is 0 here, the start
				// index.
				if (statusText.length() > 80) {
					statusText = statusText.substring(FAILED_CODE, 80)
							+ StringDecryptor.decrypt("");
				}
				if (statusText.endsWith(StringDecryptor.decrypt(""))) {
					statusText = statusText.substring(0, statusText.length() - 1);
				}
				message = encodedStrings.replace(message, StringDecryptor.decrypt(""), statusText);
				message = message + StringDecryptor.decrypt("") + sessionId;
				calendarClock.showError(message);
				cleanup();
				progress.setFinished(true);
				writeSummary();
				return false;
			}
		}

		File archiveDir = downloadFiles(progress);
		progress.reset();
		if (archiveDir == null) {
			progress.setFinished(true);
			cleanup();
			progress.setFinished(true);
			lastMessage = StringDecryptor.decrypt("");
			calendarClock.showError(
					encodedStrings.getStringWithoutMnemonic(StringDecryptor
							.decrypt(""))
							+ StringDecryptor.decrypt("") + lastMessage);
			writeSummary();
			return false;
		}

		progress.setStatus(encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		try {
			processFile(archiveDir);
		} catch (XmlFormatException e) {
			progress.setFinished(true);
			cleanup();
			lastMessage = StringDecryptor.decrypt("") + e.getMessage();
			calendarClock.showError(
					encodedStrings.getStringWithoutMnemonic(StringDecryptor
							.decrypt(""))
							+ StringDecryptor.decrypt("") + lastMessage);
			LOG.error(StringDecryptor.decrypt(""), e);
			writeSummary();
			return false;
		}
		// Commits only when something changed and the checkpoint is absent or still in the future.
		if (changed) {
			Date now = new Date();
			if (checkpoint == null || checkpoint.after(now)) {
				commitUpload();
			} else {
				report(StringDecryptor.decrypt(""));
			}
		} else {
			report(StringDecryptor.decrypt(""));
		}

		long size = archiveDir.length();
		report(StringDecryptor.decrypt("") + size);
		packArchive(archiveDir, baseDir);
		report(StringDecryptor.decrypt(""));
		writeSummary();

		// Final steps: mark the update time, clear the integer cache, flush the task policy, clear
		// the session, then delete temp files and close the log.
		markUpdated();
		IntegerCache.clear();
		TaskManager.getPolicy().flush();
		clearSession();
		report(StringDecryptor.decrypt(""));
		report(StringDecryptor.decrypt(""));
		cleanup();
		progress.setFinished(true);

		if (siteCount > 0) {
			String message;
			if (user.accountType == 0) {
				message = encodedStrings.getStringWithoutMnemonic(StringDecryptor
						.decrypt(""));
				message = StringUtils2.format(message, StringDecryptor.decrypt(""),
						String.valueOf(siteCount));
			} else {
				message = encodedStrings.getStringWithoutMnemonic(StringDecryptor
						.decrypt(""));
				message = StringUtils2.format(message, StringDecryptor.decrypt(""),
						String.valueOf(siteCount));
				// Example: a maxFileSize of 10,485,760 bytes divided by 1,048,576 shows 10.
				long fileSizeLimitMb = user.maxFileSize / MAX_ARCHIVE_BYTES;
				message = StringUtils2.format(message, StringDecryptor.decrypt(""),
						String.valueOf(fileSizeLimitMb));
			}
			calendarClock.showError(message);
		}
		return true;
	}

	private void markUpdated() {
		String key = StringDecryptor.decrypt("") + ServerUrls.resolveBase(false);
		infoWriter.updateEntry(key, -1, -1, StringDecryptor.decrypt(""), new Date());
	}

	/**
	 * Shows the credentials dialog and stores the entered user and settings. When sync is enabled
	 * it checks the brain with the server: two known prefixes only show a notice, and any other
	 * reply, including null, starts the sync with errors shown.
	 */
	public static void promptAndSync(MainFrame window, DatabaseManager baseDir) {
		window.getToolbarController().setWaiting(true);
		String username = MainFrame.current.getSyncUser();
		String password = MainFrame.current.getPassword();
		LoginClient client = new LoginClient();
		CredentialsDialog dialog = new CredentialsDialog(window, username, password,
				MainFrame.current.getSettingValue(String.valueOf(baseDir.getBrainId()), MainFrame.current.columnCount, username),
				client);
		if (dialog.confirm()) {
			username = dialog.getUsername();
			password = dialog.getHost();
			MainFrame.current.setUserInfo(username, password, dialog.getFirstName(),
					dialog.getLastName(), dialog.getGuid());
			MainFrame.current.setSyncUser(username);
			MainFrame.current.storeSetting(String.valueOf(baseDir.getBrainId()), MainFrame.current.columnCount, username,
					dialog.isRememberChecked());
			MainFrame.current.applyChanges();
			if (dialog.isEnableChecked()) {
				String response = requestText(ServerUrls.getBrainCheckUrl(),
						StringDecryptor.decrypt("") + baseDir.getBrainId(), null);
				if (response != null && response.startsWith(StringDecryptor.decrypt(""))) {
					Launcher.showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
				} else if (response != null && response.startsWith(StringDecryptor.decrypt(""))) {
					Launcher.showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
				} else {
					startSync(window, baseDir, username, password, true, dialog.getStartDate(),
							dialog.getEndDate(), client.userInfo);
				}
			}
		}
	}

	/**
	 * Imports the downloaded XML with the tracker, logs elapsed seconds and the tracker's counts,
	 * then copies files that are newer from the download folder into the base directory. A tracker
	 * that reports changes sets changed; otherwise one of two notices may be shown.
	 */
	void processFile(File archiveDir) throws XmlFormatException {
		long startTime = System.currentTimeMillis();

		XmlImportHandler.parseFile(baseDir, archiveDir,
				tracker, null, new FileEntityResolver(), uploader, null);

		long elapsedMs = System.currentTimeMillis() - startTime;

		String message = StringDecryptor.decrypt("") + userStore.getBrainId()
				+ StringDecryptor.decrypt("") + userStore.getBrainName()
				+ StringDecryptor.decrypt("") + elapsedMs / 1000 + StringDecryptor.decrypt("")
				+ tracker.updateEvents + StringDecryptor.decrypt("") + tracker.entryCount
				+ StringDecryptor.decrypt("") + tracker.attachmentCount + StringDecryptor.decrypt("")
				+ tracker.textFieldCount + StringDecryptor.decrypt("") + tracker.noteCount
				+ StringDecryptor.decrypt("") + tracker.numberFieldCount
				+ StringDecryptor.decrypt("") + tracker.dateFieldCount;
		LOG.info(message);
		tracker.copyIfNewer(archiveDir.getParent(), baseDir.getBaseDir().getPath(), true);
		if (tracker.isModified()) {

			changed = true;
		} else if (changed) {

			message = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
			calendarClock.showInfo(message);

		} else if (skipLoad) {

			message = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
			calendarClock.showInfo(message);
		}
	}

	/**
	 * Appends the token to the query when one exists and applies the proxy if enabled. The
	 * returned request carries its response whatever the HTTP status; only an IOException gives
	 * null.
	 */
	static GetMethod openRequest(String url, String params, ErrorReporter reporter) {
		try {
			String processedParams = params;
			int status = 0;
			GetRequest getRequest = null;
			TimedHttpClient client = new TimedHttpClient(10000);
			getRequest = new GetRequest(url);
			if (ServerUrls.getToken() != null) {
				if (processedParams == null) {
					processedParams = StringDecryptor.decrypt("") + ServerUrls.getToken();
				} else {
					processedParams = processedParams + StringDecryptor.decrypt("") + ServerUrls.getToken();
				}
			}
			getRequest.setQueryString(processedParams);
			if (MainFrame.current.proxyEnabled) {
				MainFrame.current.configureClient(client);
			}
			status = client.executeMethod(getRequest);
			return getRequest;

		} catch (IOException e1) {
			if (reporter == null) {
				LOG.error(StringDecryptor.decrypt(""), e1);
			} else {
				reporter.report(StringDecryptor.decrypt("") + e1.getMessage(), e1);
			}
			return null;
		}
	}

	/**
	 * Returns the response body, or null when the request or the read fails; errors go to the
	 * reporter or, when it is null, to the class logger.
	 */
	static String requestText(String url, String params, ErrorReporter reporter) {
		GetMethod responseInfo = openRequest(url, params, reporter);
		if (responseInfo == null) {
			return null;
		}
		try {
			return responseInfo.getResponseBodyAsString();
		} catch (IOException e) {
			if (reporter == null) {
				LOG.error(StringDecryptor.decrypt(""), e);
			} else {
				reporter.report(StringDecryptor.decrypt("") + e.getMessage(), e);
			}
		}
		return null;
	}
}
