/*
 * Downloads a server-prepared file and installs it. startDownload assigns the shared tracker, then
 * starts one thread that runs download and another that shows a progress panel bound to that
 * tracker. download checks the user, polls checkStatus every five seconds until the state is no
 * longer pending, and streams the file chunk by chunk through downloadFile into the temp
 * directory. It then asks for a zip file, installs it through PackageInstaller and opens the
 * resulting path. Each failure branch marks the tracker finished and stops with a message.
 */
package com.evnorex.common.download;

import static unnamed.StringDecoder.decryptXorString;

import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.common.net2.DefaultRequest;
import com.evnorex.common.net2.TimeoutHttpClient;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.support.StatusText;
import com.evnorex.personal.sync.ServerConfig;
import com.evnorex.personal.sync.UserInfoClient;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.dialogs.ProgressPanel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import org.apache.commons.httpclient.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** downloads a file from the server in chunks and installs it */
public final class DownloadManager implements ProgressTracker.ProgressTrackerCallback {

	/** HTTP timeout in milliseconds */
	private int timeoutMillis = 10000;

	/**
	 * Result codes shared by checkStatus and StatusText.status; in downloadFile, RESULT_PENDING
	 * instead means an exception cut the transfer short.
	 */
	private static final int RESULT_PENDING = 0;
	private static final int RESULT_OK = 1;
	private static final int RESULT_ERROR = -1;

	// download chunks of 1mb
	private static final long CHUNK_SIZE = 1048576;

	static final Logger log = LoggerFactory
			.getLogger(DownloadManager.class);

	/**
	 * Assigned in startDownload before either thread starts, so download and the progress panel
	 * work on the same instance.
	 */
	private ProgressTracker tracker;

	private void download(String id, String officialName) {
		UserInfoClient info = new UserInfoClient();
		info.compare(MainFrame.settings.getUserName(),
				MainFrame.settings.getPassword());
		Messages m = Messages.getInstance();

		tracker.setMessage(m
				.getStringWithoutMnemonic(decryptXorString("")));
		// Only the first poll passes true for newRequest; the retries in the loop pass false.
		int status = checkStatus(id, true);
		// poll until the server reports a final state
		while (status == RESULT_PENDING) {
			try {
				// An interrupt is swallowed, so polling goes on until the server leaves the
				// pending state.
				Thread.sleep(5000);
			} catch (InterruptedException e) {
			}
			status = checkStatus(id, false);
		}
		if (status == RESULT_ERROR) {
			String msg = m
					.getStringWithoutMnemonic(decryptXorString(""));
			tracker.setFinished(true);
			Launcher.showAlert(msg);
			return;
		}

		tracker.setMessage(m.getStringWithoutMnemonic(decryptXorString("")));
		tracker.reset();
		String tempDir = Launcher.ensureTempDir();

		StatusText result = downloadFile(tracker, id, officialName, tempDir);
		// Pending here carries the exception text set by downloadFile, which is shown to the user
		// as information.
		if (result.status == RESULT_PENDING) {
			tracker.setFinished(true);
			Launcher.showInfo(result.getText(),
					decryptXorString(""));
			return;
		}
		if (result.status == RESULT_ERROR) {
			tracker.setFinished(true);
			String msg = Messages.getInstance()
					.getStringWithoutMnemonic(decryptXorString(""));
			// Fills the message placeholder with the name that UserInfoClient reported for the
			// logged-in user.
			msg = msg.replace(decryptXorString(""),
					info.getName());
			Launcher.showInfo(msg,
					decryptXorString(""));
			return;
		}
		tracker.setFinished(true);

		String zipFile = FileDialogs.showOpenDialog(Launcher.getMainFrame()
				.getActiveFrame(), m
				.getStringWithoutMnemonic(decryptXorString("")), Launcher
				.getMainFrame().getWorkingDirectory());
		// A null path ends the flow without installing anything; the tracker is already finished
		// by this point.
		if (zipFile == null) {
			return;
		}

		final File destFile = new File(tempDir + decryptXorString("") + officialName
				+ decryptXorString(""));
		final String wwwPath = new PackageInstaller(null).installFrom(zipFile,
				destFile, true);
		if (wwwPath == null) {
			return;
		}
		// The destination file is deleted only after installFrom returns a path; on a null result
		// it is left in place.
		destFile.delete();
		Launcher.getMainFrame().openFile(wwwPath, true);
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void onProgress(ProgressTracker callback) {
	}

	/**
	 * Sends the URL-encoded id, the newRequest flag and the session id as a GET query to the
	 * server URL, then maps the response body by its prefix: one prefix means OK, a body lacking
	 * the other prefix means error, otherwise pending. An IOException also counts as error.
	 */
	private int checkStatus(String id, boolean newRequest) {
		try {
			DefaultRequest method = null;

			TimeoutHttpClient client = new TimeoutHttpClient(timeoutMillis);
			method = new DefaultRequest(ServerConfig.getUrl());
			String url = decryptXorString("")
					+ URLEncoder.encode(id, decryptXorString("")) + decryptXorString("")
					+ newRequest + decryptXorString("")
					+ ServerConfig.getSessionId();
			method.setQueryString(url);

			// The proxy must be registered on the client before executeMethod so the request goes
			// through it.
			if (MainFrame.settings.proxyEnabled) {
				MainFrame.settings.registerClient(client);
			}

			int result = client.executeMethod(method);
			String status = method.getResponseBodyAsString();

			log.info(decryptXorString("") + result
					+ decryptXorString("") + status);
			if (status.startsWith(decryptXorString(""))) {
				return RESULT_OK;
			}
			if (!status.startsWith(decryptXorString(""))) {
				return RESULT_ERROR;
			}
			return RESULT_PENDING;
		} catch (IOException e) {
			log.error(decryptXorString(""), e);
			return RESULT_ERROR;
		}
	}

	private StatusText downloadFile(ProgressTracker tracker, String id,
			String name, String tempDir) {
		String url = ServerConfig.getDownloadUrl();
		StatusText result = new StatusText();

		FileOutputStream fos = null;
		File file = new File(tempDir + decryptXorString("") + name
				+ decryptXorString(""));
		// Offset starts at zero, so the file is created and opened without append; afterwards it
		// counts the bytes written and becomes the start position of the next chunk request.
		long offset = 0;
		try {
			if (offset == 0) {
				file.createNewFile();
			}
			fos = new FileOutputStream(file, offset != 0 ? true : false);
		} catch (FileNotFoundException e) {
			log.error(decryptXorString(""), e);
		} catch (IOException e) {
			log.error(decryptXorString(""), e);
		}

		boolean downloadAgain = true;
		boolean withTotalBytes = true;
		InputStream is = null;
		byte[] data = new byte[10240];
		try {
			// while there's data to process
			while (downloadAgain) {
				Header response = null;
				DefaultRequest method = null;

				TimeoutHttpClient client = new TimeoutHttpClient(timeoutMillis);
				method = new DefaultRequest(url);
				// Each request names the id, the current offset and CHUNK_SIZE, so the server
				// returns the piece that follows what has already been written.
				String info = decryptXorString("")
						+ URLEncoder.encode(id, decryptXorString("")) + decryptXorString("")
						+ offset + decryptXorString("")
						+ CHUNK_SIZE + decryptXorString("")
						+ ServerConfig.getSessionId();
				method.setQueryString(info);
				if (MainFrame.settings.proxyEnabled) {
					MainFrame.settings.registerClient(client);
				}
				int statusCode = client.executeMethod(method);

				// Any status other than 200 ends the download as an error; the finally block still
				// closes the streams.
				if (statusCode != 200) {
					result.status = RESULT_ERROR;
					return result;
				}

				is = method.getResponseBodyAsStream();

				response = method.getResponseHeader(decryptXorString(""));

				// The total is read only from the first response and counts whole chunks:
				// 3,500,000 bytes / 1,048,576 gives 3 by integer division. A missing or unparsable
				// header leaves the total unset.
				if (withTotalBytes) {
					long binaryLength = 0;
					try {

						if (response != null) {
							binaryLength = Long.parseLong(response.getValue());
						}

					} catch (Exception ex) {
						log.error(decryptXorString(""), ex);
					}

					if (binaryLength > 0) {
						tracker.setTotal((int) (binaryLength / CHUNK_SIZE));
					}
					withTotalBytes = false;
				}

				// One increment for each chunk request, matching the whole-chunk total set above.
				tracker.increment();

				int read = 0;
				// payload
				while ((read = is.read(data)) != -1) {
					// append chunk to stored file
					fos.write(data, 0, read);
					// After one full 1 MB chunk the offset is 1048576, which is the start position
					// the next request asks for.
					offset += read;
				}
				// The loop goes on only when the named header is present and matches the expected
				// value, ignoring case.
				downloadAgain = false;
				response = method.getResponseHeader(decryptXorString(""));
				if (response != null
						&& response.getValue().equalsIgnoreCase(decryptXorString(""))) {
					downloadAgain = true;
				}
			}
		} catch (Exception e) {
			log.error(decryptXorString("") + e.getMessage());
			result.status = RESULT_PENDING;
			result.setText(decryptXorString("") + e.getMessage());
			return result;
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
				log.error(decryptXorString(""), e);
			}
		}
		result.status = RESULT_OK;
		return result;
	}

	/**
	 * The tracker must exist before either thread starts, because both threads read it.
	 */
	public void startDownload(final String id, final String name) {
		tracker = new ProgressTracker(this);
		final Messages messages = Messages.getInstance();
		new Thread() {
			@Override
			public void run() {
				download(id, name);
			}
		}.start();
		new Thread() {
			@Override
			public void run() {
				ProgressPanel.runTask(tracker, messages
						.getStringWithoutMnemonic(decryptXorString("")));
			}

		}.start();
	}
}
