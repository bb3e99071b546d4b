/*
 * Downloads a resource named by a file: or http: URL into a uniquely named temporary file in a
 * working directory under the PhoenixAPI brain folder, refusing bodies over a size cap. Instances
 * come only from createDefault, which builds the directory path and hands it to the private string
 * constructor to check or create; setters then tune the timeouts, retries, buffer and size cap.
 * download picks downloadStream or downloadHttp by protocol. Each one reserves a file through
 * createTempFile, copies the body in buffer-sized chunks while counting bytes, and deletes the
 * file unless end of stream was reached.
 */
package com.evnorex.personal.download;

import com.evnorex.personal.model.phoenix.PhoenixAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import org.apache.commons.httpclient.DefaultMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;

/**
 * Each instance keeps its own limits, which both download paths read at call time; the static
 * defaults only seed them.
 */
public final class FileDownloader
{
	private static final File defaultDirectory = null;

	// in milliseconds; a minute = 60 * 1000;
	private static final int defaultConnectionTimeout = 5000;
	/**
	 * Passed to HttpClient.setTimeout in milliseconds, like the connection timeout; the file: path
	 * applies no timeout.
	 */
	private static final int defaultDownloadTimeout = 5000;
	/**
	 * Used only by the HTTP retry handler; the file: path makes a single attempt.
	 */
	private static final int defaultRetryCount = 3;

	// defaults to 128K
	private static final int defaultBufferSize = 128 * 1024;

	// defaults to 5 Meg max file size
	private static final int defaultMaxDownloadSize = 5 * 1024 * 1024;

	/**
	 * Every temp file is created here, so it must be an existing directory before any download.
	 */
	private File workingDirectory = null;

	private int connectionTimeout = defaultConnectionTimeout;
	private int downloadTimeout = defaultDownloadTimeout;
	private int retryCount = defaultRetryCount;
	private int bufferSize = defaultBufferSize;
	private int maxDownloadSize = defaultMaxDownloadSize;

	// ensure this classes only method of creation is after all of its safety checks have been met
	private FileDownloader() {
		this.workingDirectory = defaultDirectory;
		this.connectionTimeout = defaultConnectionTimeout;
		this.downloadTimeout = defaultDownloadTimeout;
		this.retryCount = defaultRetryCount;
		this.bufferSize = defaultBufferSize;
		this.maxDownloadSize = defaultMaxDownloadSize;
	}

	/**
	 * Accepts a missing directory by creating it with all parents, but rejects null or an existing
	 * path that is a plain file.
	 */
	private FileDownloader(String workingDirectory) throws Exception {
		// forced call to default constructor to set class defaults
		this();

		if (workingDirectory == null) {
			throw new Exception("Invalid workingDirectory - null");
		}
		else { // workingDirectory != null
			File working_directory = new File(workingDirectory);

			if (!working_directory.exists()) {
				if (!working_directory.mkdirs()) {
					throw new Exception("Can't create workingDirectory - " + working_directory.getAbsolutePath());
				}
			}
			else if (!working_directory.isDirectory()) {
				throw new Exception("Invalid workingDirectory - " + working_directory.getAbsolutePath());
			}

			this.workingDirectory = working_directory;
		}
	}

	/**
	 * Returns null instead of throwing when the PhoenixAPI lookup or directory setup fails, after
	 * printing the cause, so callers must check for null.
	 */
	public static FileDownloader createDefault() {
		FileDownloader attachmentSpider = null;

		try {
			PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
			String workingDirectory = phoenixAPI.getBrainFolderPath() + File.separator + "tmp";
			attachmentSpider = new FileDownloader(workingDirectory);
		}
		catch (Exception ex) {
			System.out.println(ex.getMessage());
			ex.printStackTrace();
		}

		return attachmentSpider;
	}

	public String getWorkingDirectoryPath() {
		return this.workingDirectory != null ? this.workingDirectory.getAbsolutePath() : null;
	}

	/**
	 * Negative values are ignored and the old setting kept; zero is accepted and passed through
	 * unchanged.
	 */
	public void setConnectionTimeout(int connectionTimeout) {
		if (connectionTimeout >= 0) {
			this.connectionTimeout = connectionTimeout;
		}
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setDownloadTimeout(int downloadTimeout) {
		if (downloadTimeout >= 0) {
			this.downloadTimeout = downloadTimeout;
		}
	}

	public int getDownloadTimeout() {
		return downloadTimeout;
	}

	public void setRetryCount(int retryCount) {
		if (retryCount >= 0) {
			this.retryCount = retryCount;
		}
	}

	public int getRetryCount() {
		return retryCount;
	}

	/**
	 * Zero or negative sizes are ignored, since a zero-length buffer would make every read return
	 * 0 and the copy loop would never end.
	 */
	public void setBufferSize(int downloadBufferSize) {
		if (downloadBufferSize > 0) {
			this.bufferSize = downloadBufferSize;
		}
	}

	public int getBufferSize() {
		return bufferSize;
	}

	/**
	 * Must be positive; the cap is in bytes and compared against the running total, not a single
	 * read.
	 */
	public void setMaxDownloadSize(int maxDownloadSize) {
		if (maxDownloadSize > 0) {
			this.maxDownloadSize = maxDownloadSize;
		}
	}

	public int getMaxDownloadSize() {
		return maxDownloadSize;
	}

	/*
	 * for our download(s), a fatal error is going to result in the return value of null;
	 *     but still, on rare occasion we may want to analyze the fault
	 */
	public File download(URL url) throws Exception {
		// The protocol match is exact, so https, ftp or a null url all return null without
		// creating a file.
		if (url != null) {
			if (url.getProtocol().equals("file")) {
				return downloadStream(url.toString());
			}
			else if (url.getProtocol().equals("http")) {
				return downloadHttp(url.toString());
			}
		}

		return null;
	}

	private File downloadStream(String fileString) throws Exception {
		if (fileString != null) {
			// The file is reserved before the source is opened, so a failed open still leaves it
			// to be deleted in finally.
			File downloadedFile = createTempFile();
			InputStream inputStream = null;
			FileOutputStream fileOutputStream = null;
			boolean downloaded = false;

			try {
				URL url = new URL(fileString);

				inputStream = url.openStream();

				fileOutputStream = new FileOutputStream(downloadedFile);
				byte[] buffer = new byte[this.bufferSize];

				int downloadSize = 0;

				while (true) {
					// With the defaults, forty full reads of 131072 bytes total exactly 5242880,
					// which equals the cap and is allowed; any further nonempty read throws.
					int length = inputStream.read(buffer, 0, buffer.length);

					// Only reaching end of stream sets downloaded, so the size-cap throw and any
					// I/O error both leave the partial file to be deleted.
					if (length == -1) {
						downloaded = true;
						break;
					}
					else if (downloadSize + length > this.maxDownloadSize) {
						throw new Exception("File too large - over " + this.maxDownloadSize + " bytes");
					}
					else { // length != -1
						fileOutputStream.write(buffer, 0, length);

						downloadSize += length;
					}
				}
			}
			finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					}
					catch (Exception ex) {
						System.out.println(ex.getMessage());
						ex.printStackTrace();
					}
				}

				if (fileOutputStream != null) {
					try {
						fileOutputStream.flush();
						fileOutputStream.close();
					}
					catch (Exception ex) {
						System.out.println(ex.getMessage());
						ex.printStackTrace();
					}
				}

				// if let's say, an Exception was thrown by fileOutputStream.write(...);
				if (!downloaded) {
					downloadedFile.delete();
				}
			}

			// A file is returned only after a complete copy; the null branch is unreachable
			// because failures leave by exception.
			return downloaded ? downloadedFile : null;
		}
		else {
			return null;
		}
	}

	private File downloadHttp(String httpString) throws Exception {
		if (httpString != null) {
			File downloadedFile = createTempFile();
			GetMethod getMethod = null;
			InputStream inputStream = null;
			FileOutputStream fileOutputStream = null;
			boolean downloaded = false;

			try {
				HttpClient httpClient = new HttpClient();

				// Both timeouts are set on a new client per call, so setter changes take effect on
				// the next download.
				httpClient.setConnectionTimeout(this.connectionTimeout);
				httpClient.setTimeout(downloadTimeout);

				DefaultMethodRetryHandler methodRetryHandler = new DefaultMethodRetryHandler();

				// A request that was fully sent is not retried, so retries cover only failures
				// before the GET went out.
				methodRetryHandler.setRequestSentRetryEnabled(false);
				methodRetryHandler.setRetryCount(retryCount);

				getMethod = new GetMethod(httpString);

				getMethod.setMethodRetryHandler(methodRetryHandler);

				int statusCode = httpClient.executeMethod(getMethod);

				// Any status other than 200 fails, and the still-empty temp file is removed in
				// finally.
				if (statusCode != HttpURLConnection.HTTP_OK) {
					throw new Exception("Failed to download file - " + httpString + " - " + getMethod.getStatusLine());
				}
				else { // statusCode == HttpURLConnection.HTTP_OK
					inputStream = getMethod.getResponseBodyAsStream();
					fileOutputStream = new FileOutputStream(downloadedFile);
					byte[] buffer = new byte[this.bufferSize];

					int downloadSize = 0;

					while (true) {
						int length = inputStream.read(buffer, 0, buffer.length);

						if (length == -1) {
							downloaded = true;
							break;
						}
						else if (downloadSize + length > this.maxDownloadSize) {
							throw new Exception("File too large - over " + this.maxDownloadSize + " bytes");
						}
						else { // length != -1
							fileOutputStream.write(buffer, 0, length);

							downloadSize += length;
						}
					}
				}
			}
			finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					}
					catch (Exception ex) {
						System.out.println(ex.getMessage());
						ex.printStackTrace();
					}
				}

				if (fileOutputStream != null) {
					try {
						fileOutputStream.flush();
						fileOutputStream.close();
					}
					catch (Exception ex) {
						System.out.println(ex.getMessage());
						ex.printStackTrace();
					}
				}

				if (getMethod != null) {
					// Done after the body stream is closed, freeing the connection whether or not
					// the copy succeeded.
					getMethod.releaseConnection();
				}

				// if let's say, an Exception was thrown by fileOutputStream.write(...);
				if (!downloaded) {
					downloadedFile.delete();
				}
			}

			return downloaded ? downloadedFile : null;
		}
		else {
			return null;
		}
	}

	/**
	 * Synchronized together with the wait for the clock to advance, so two calls on this instance
	 * never build names from the same millisecond.
	 */
	private synchronized File createTempFile() throws Exception {
		// ensure we are always unique as a file name
		Calendar calendar = Calendar.getInstance();
		long time1 = calendar.getTimeInMillis();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so the third month becomes 3 and is padded to "03".
		int month = 1 + calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int sec = calendar.get(Calendar.SECOND);
		int msec = calendar.get(Calendar.MILLISECOND);
		// Fields are zero-padded so names sort by time; milliseconds get three digits, for example
		// 7 becomes "007" and 42 becomes "042".
		String filename = "~" +
				year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day +
				(hour < 10 ? "0" : "") + hour + (min < 10 ? "0" : "") + min +
				(sec < 10 ? "0" : "") + sec + (msec < 10 ? "00" : (msec < 100 ? "0" : "")) + msec + ".tmp";

		// Spins until the clock reports a later millisecond than the one used in the name, so the
		// next call cannot produce the same name.
		for (long time2 = (calendar = Calendar.getInstance()).getTimeInMillis(); time1 == time2; time2 = calendar.getTimeInMillis()) {
			calendar = Calendar.getInstance();
		}

		// The name is resolved against the working directory's absolute path rather than the
		// process's current directory.
		File file = new File(this.workingDirectory.getAbsolutePath() + File.separator + filename);

		if (!file.createNewFile()) {
			// the name is already taken; the clock has moved on, so try the next name
			return createTempFile();
		}

		return file;
	}
}
