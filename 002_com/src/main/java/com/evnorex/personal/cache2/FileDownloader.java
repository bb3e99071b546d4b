/*
 * Downloads a URL into a uniquely named temporary file inside a working directory.
 * createFromConfig builds that directory path from the account's PersonalFacade. download() checks
 * the protocol and passes the URL to one of two copy routines: a plain URL stream, or Commons
 * HttpClient with the configured timeouts and retry count. Both routines get a fresh file from
 * createTempFile, enforce the same byte limit and delete the file if the copy does not finish.
 * Setters reject out-of-range values and keep the previous setting, so the fields always hold
 * usable numbers.
 */
package com.evnorex.personal.cache2;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Calendar;

import org.apache.commons.httpclient.DefaultMethodRetryHandler;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class FileDownloader {

	/**
	 * 128*1024 = 131072 bytes per read.
	 */
	protected static final int DEFAULT_BUFFER_SIZE = 128*1024;
	/**
	 * 5*1024*1024 = 5242880 bytes. A download larger than this is aborted.
	 */
	protected static final int DEFAULT_MAX_SIZE = 5*1024*1024;
	/**
	 * How long createTempFile keeps retrying for a free name, in milliseconds.
	 */
	protected static final int LOCK_TIMEOUT_MS = 3000;
	protected static final int DEFAULT_TIMEOUT = 60000;
	protected static final int DEFAULT_RETRY_COUNT = 10;
	protected static final int DEFAULT_CONNECT_TIMEOUT = 60000;
	protected static final String TEMP_FILE_PREFIX = unnamed.z.c("");
	protected static final String TEMP_FILE_SUFFIX = unnamed.z.c("");
	/**
	 * Stays null until the directory-path constructor replaces it with a checked directory.
	 */
	protected static final File DEFAULT_DIRECTORY = null;

	protected int readTimeout = DEFAULT_TIMEOUT;
	protected int retryCount = DEFAULT_RETRY_COUNT;
	protected int bufferSize = DEFAULT_BUFFER_SIZE;
	protected int maxSize = DEFAULT_MAX_SIZE;
	protected File directory = DEFAULT_DIRECTORY;
	protected int connectTimeout = DEFAULT_CONNECT_TIMEOUT;

	final static Logger log = LoggerFactory.getLogger(FileDownloader.class);

	public int getRetryCount() {
		return retryCount;
	}

	/**
	 * Returns null, after logging, if the facade lookup or directory creation throws, so callers
	 * must check for null.
	 */
	public static FileDownloader createFromConfig(SyncTarget theAccount) {
		FileDownloader downloader = null;
		try {
			PersonalFacade b = PersonalFacade.getInstance(theAccount);
			String tempPath = b.getSummary() + File.separator + unnamed.z.c("");
			downloader = new FileDownloader(tempPath);
		}
		catch (Exception ex) {
			log.error(unnamed.z.c(""), ex);
		}
		return downloader;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setConnectTimeout(int value) {
		// Zero is accepted. Negative values are silently ignored.
		if (value >= 0)
			connectTimeout = value;
	}
	
	public int getReadTimeout() {
		return readTimeout;
	}

	/**
	 * Delegates to the no-arg constructor for the defaults, then ensures the path exists as a
	 * directory. It creates missing parent directories and throws if creation fails, if the path
	 * is an existing non-directory, or if the path is null.
	 */
	protected FileDownloader(String directoryPath) throws Exception {
		this();

		if (directoryPath != null) {
			File d = new File(directoryPath);
			if (!d.exists()) {
				if (!d.mkdirs())
					throw new Exception(unnamed.z.c("") + d.getAbsolutePath());
			}
			else
				if (!d.isDirectory())
					throw new Exception(unnamed.z.c("") + d.getAbsolutePath());

			this.directory = d;
		}
		else
			throw new Exception(unnamed.z.c(""));
	}

	/**
	 * Copies through URL.openStream(), so the connect and read timeouts and the retry count
	 * configured here do not apply on this path.
	 */
	protected File downloadToFile(String urlToDownload) throws Exception {

		int bufSize = this.bufferSize;
		int maxSize = this.maxSize;

		InputStream in = null;
		FileOutputStream localfile = null;
		File tempFile = null;
		boolean success = false;

		tempFile = createTempFile(this.directory);

		try {
			URL url = new URL(urlToDownload);
			in = url.openStream();
			localfile = new FileOutputStream(tempFile);

			int amountread = 0;
			int totalbytesread = 0;
			byte[] buffer = new byte[bufSize];

			int read;
			while ((read = in.read(buffer, 0, buffer.length)) != -1) {
				amountread = read;
				// The limit is checked before writing. For example, with 5200000 bytes written and
				// a full 131072-byte read, 5331072 > 5242880, so it throws and the partial file is
				// deleted in finally.
				if (totalbytesread + amountread > maxSize)
					throw new Exception(unnamed.z.c("") + maxSize + unnamed.z.c(""));

				localfile.write(buffer, 0, amountread);
				totalbytesread += amountread;
			}
			success = true;
		}
		finally {
			if (in != null) {
				try {
					in.close();
				}
				catch (Exception e) {
					log.error(unnamed.z.c(""), e);
				}
			}
			if (localfile != null) {
				try {
					localfile.flush();
					localfile.close();
				} catch (Exception e) {
					log.error(unnamed.z.c(""), e);
				}
			}
			// success is set only after the whole stream has been copied, so any exception leaves
			// a partial file that is removed here.
			if (!success)
				tempFile.delete();
		}

		return tempFile;

	}

	/**
	 * Synchronized on the class, so concurrent callers in this JVM cannot be handed the same
	 * timestamp name.
	 */
	protected synchronized static File createTempFile(File directory) throws Exception {
		// the file name is built from the current time down to the millisecond;
		// if that name is taken, wait and try again until the timeout passes
		
		Calendar calendar = Calendar.getInstance();
		long initialMs = calendar.getTimeInMillis();
		
		while(true) {
			

			Calendar datetest = Calendar.getInstance();
			int year = datetest.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
			int month = datetest.get(Calendar.MONTH) + 1;
			int day = datetest.get(Calendar.DAY_OF_MONTH);
			int hour = datetest.get(Calendar.HOUR_OF_DAY);
			int minute = datetest.get(Calendar.MINUTE);
			int second = datetest.get(Calendar.SECOND);
			int milliseconds = datetest.get(Calendar.MILLISECOND);

			StringBuffer sb = new StringBuffer();
			sb.append(unnamed.z.c(""));
			sb.append(year);
			sb.append(month < 10 ? unnamed.z.c("") : unnamed.z.c(""));
			sb.append(month);
			sb.append(day < 10 ? unnamed.z.c("") : unnamed.z.c(""));
			sb.append(day);
			sb.append(hour < 10 ? unnamed.z.c("") : unnamed.z.c(""));
			sb.append(hour);
			sb.append(minute < 10 ? unnamed.z.c("") : unnamed.z.c(""));
			sb.append(minute);
			sb.append(second < 10 ? unnamed.z.c("") : unnamed.z.c(""));
			sb.append(second);
			// Milliseconds get one of three prefixes, depending on whether the value is below 10,
			// below 100 or larger.
			sb.append(milliseconds < 10 ? unnamed.z.c("") : milliseconds < 100 ? unnamed.z.c("") : unnamed.z.c(""));
			sb.append(milliseconds);
			sb.append(unnamed.z.c(""));

			File f = new File(directory.getAbsolutePath() + File.separator + sb.toString());
			// race condition:  file could be created after the exists()
			// call by some other process
			
			if (!f.exists()) {
				f.createNewFile();
				return f;
			}

			// maximum time to wait for a free name
			datetest = Calendar.getInstance();
			// After more than 3000 ms of name collisions, it gives up with an exception.
			if ((datetest.getTimeInMillis() - initialMs) > LOCK_TIMEOUT_MS) 
				throw new Exception(unnamed.z.c(""));
			else {
				try {
					// Sleeping 1 ms moves the clock on, so the next name differs by at least its
					// millisecond part.
					Thread.sleep(1);
				}
				catch (Exception ex) { 
					log.error(unnamed.z.c(""), ex);
				}
			}
		}
	}

	protected FileDownloader() {		
	}

	protected File downloadViaHttpClient(String urlToDownload) throws Exception {

		int mConnectionTimeout = this.connectTimeout;
		int mTimeout = this.readTimeout;
		int mRetryCount = this.retryCount;
		int bufSize = this.bufferSize;
		int maxSize = this.maxSize;
		org.apache.commons.httpclient.methods.GetMethod method = null;
		InputStream in = null;
		FileOutputStream localfile = null;
		boolean success = false;
		File tempFile = null;

		tempFile = createTempFile(this.directory);

		try {                
			// configure the client and its retry behaviour
			HttpClient client = new HttpClient();
			client.setConnectionTimeout(mConnectionTimeout);
			client.setTimeout(mTimeout);
			DefaultMethodRetryHandler clientParams = new DefaultMethodRetryHandler();
			// Disables retrying requests that were already sent, so only failures before sending
			// count against retryCount.
			clientParams.setRequestSentRetryEnabled(false);
			clientParams.setRetryCount(mRetryCount);

			method = new org.apache.commons.httpclient.methods.GetMethod(urlToDownload);
			method.setMethodRetryHandler(clientParams);

			// Only in kiosk mode, and when connections are not disabled, does the main frame get
			// to adjust the client before the request.
			if (!ConnectionState.isDisabled() && MainFrame.current.kioskMode) 
				MainFrame.current.configureClient(client);

			int statusCode = client.executeMethod(method);

			// Any status other than 200, including redirects, fails the download before any body
			// is read.
			if (statusCode != 200) {
				throw new Exception(unnamed.z.c("") + urlToDownload + unnamed.z.c("") + method.getStatusText());
			}

			in = method.getResponseBodyAsStream();
			localfile = new FileOutputStream(tempFile);

			int amountread = 0;
			int totalbytesread = 0;
			byte[] buffer = new byte[bufSize];

			while ((amountread = in.read(buffer, 0, buffer.length)) != -1) {
				if (totalbytesread + amountread > maxSize)
					throw new Exception(unnamed.z.c("") + maxSize + unnamed.z.c(""));

				localfile.write(buffer, 0, amountread);
				totalbytesread += amountread;
			}

			success = true;
		}
		catch (Exception ex) {
			// Unknown hosts and HttpClient protocol errors are rethrown as plain Exceptions.
			// Everything else, including the size-limit exception, propagates unchanged.
			if (ex instanceof UnknownHostException)
				throw new Exception(unnamed.z.c("") + ex.getMessage());
			else if (ex instanceof HttpException)
				throw new Exception(unnamed.z.c(""));
			else
				throw ex;
		}
		finally {
			if (in != null) {
				try {
					in.close();
				}
				catch (Exception e) {
					log.error(unnamed.z.c(""), e);
				}
			}
			if (localfile != null) {
				try {
					localfile.flush();
					localfile.close();
				}
				catch (Exception e) {
					log.error(unnamed.z.c(""), e);
				}
			}

			// Returns the connection to HttpClient whether the request succeeded or not.
			if (method != null)
				method.releaseConnection();

			if (!success)
				tempFile.delete();
		}

		return tempFile;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public void setReadTimeout(int value) {
		if (value >= 0)
			readTimeout = value;
	}

	public void setRetryCount(int value) {
		if (value >= 0)
			retryCount = value;
	}

	// return the directory path
	public String getDirectoryPath() {
		if (directory != null)
			return directory.getAbsolutePath();
		else
			return null;
	}

	// sets the size of the buffer in bytes, expects a value greater than zero
	public void setBufferSize(int value) {
		// Zero and negative sizes are ignored, because a zero-length buffer would make read()
		// return 0 forever.
		if (value > 0)
			bufferSize = value;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	// downloads the URL into a temp file, picking the download method by protocol,
	// and returns a handle to the temp file
	public File download(java.net.URL urlToDownload) throws Exception {

		if (urlToDownload == null)
			throw new Exception(unnamed.z.c(""));

		File tempFile = null;
		
		// Exactly two protocol strings are accepted, and each maps to one copy routine. Any other
		// protocol throws, naming the protocol.
		if (urlToDownload.getProtocol().equals(unnamed.z.c(""))) 
			tempFile = downloadToFile(urlToDownload.toString());
		else if (urlToDownload.getProtocol().equals(unnamed.z.c(""))) 
			tempFile = downloadViaHttpClient(urlToDownload.toString());
		else
			throw new Exception(unnamed.z.c("") + urlToDownload.getProtocol());
							
		return tempFile;
	}

	public void setMaxSize(int value) {
		// Only positive limits are accepted.
		if (value > 0)
			maxSize = value;
	}

}
