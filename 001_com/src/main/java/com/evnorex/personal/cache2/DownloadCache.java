package com.evnorex.personal.cache2;

import com.evnorex.common.events.LicenseState;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.DefaultMethodRetryHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * {@code DownloadCache} is used to download files from URL addresses and
 * store them in a cache directory.
 */
public final class DownloadCache {

	/** Class logger. */
	static final Logger log = LoggerFactory.getLogger(DownloadCache.class);

	/** Default buffer size. */
	private static final int DEFAULT_BUFFER_SIZE = 1024 * 128;

	/** Default max file size in bytes (5MB.). */
	private static final int DEFAULT_MAX_SIZE = 1024 * 1024 * 5;

	/** Default number of retries. */
	private static final int DEFAULT_RETRIES = 3;

	/** Default connection timeout in milliseconds. */
	private static final int DEFAULT_SOCKET_TIMEOUT_MS = 5 * 1000;

	/** Default read timeout in milliseconds. */
	private static final int DEFAULT_TIMEOUT_MS = 5000;

	/** Default location. */
	private static final File DEFAULT_DIRECTORY = null;

	/** Cache directory. */
	private File cacheDir = DEFAULT_DIRECTORY;

	/** Read timeout in milliseconds. */
	private int readTimeout = DEFAULT_TIMEOUT_MS;

	/** Connection timeout in milliseconds. */
	private int connectTimeout = DEFAULT_SOCKET_TIMEOUT_MS;

	/** Number of retries. */
	private int retryCount = DEFAULT_RETRIES;

	/** Buffer size. */
	private int bufferSize = DEFAULT_BUFFER_SIZE;

	/** Maximum file size. */
	private int maxSize = DEFAULT_MAX_SIZE;

	/**
	 * Gets the set maximum size of a downloaded file.
	 *
	 * @return a value in bytes.
	 */
	public int getMaxSize() {
		return maxSize;
	}

	/**
	 * Creates a {@code DownloadCache} object which is bound to the specific
	 * defined download cache folder. Returns {@code null} if the
	 * download cache folder cannot be created.
	 *
	 * @param settings
	 *            the file system settings.
	 * @return a new instance bound to the special download cache folder.
	 */
	public static DownloadCache create(final DbProvider settings) {
		DownloadCache cacheDir = null;

		try {
			// open document facade
			DocumentFacade brain = DocumentFacade.getInstance(settings);

			// build the cache directory path
			String cacheDirPath = brain.getCurrentValue() + File.separator +
					StringDecryptor.decryptXorString("");

			// create object
			cacheDir = new DownloadCache(cacheDirPath);
		}
		catch(Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
		}

		return cacheDir;
	}

	/**
	 * Sets the read/write buffer size for the copy operation.
	 *
	 * @param size
	 *            the buffer size in bytes.
	 */
	public void setBufferSize(final int size) {
		if(size > 0) { bufferSize = size; }
	}

	/**
	 * Creates a new object with the default properties and binds it to the
	 * specified directory.
	 *
	 * @param defaultDirectory
	 *            the caching directory.
	 */
	private DownloadCache(final String defaultDirectory) throws Exception {
		// set default values
		this();

		// check for null parameter
		if(defaultDirectory != null) {
			File f = new File(defaultDirectory);

			// check for directory
			if(!f.exists()) {
				if(!f.mkdirs()) {
					throw new Exception(StringDecryptor.decryptXorString("") +
							f.getAbsolutePath());
				}
			}
			else {
				if(!f.isDirectory()) {
					throw new Exception(StringDecryptor.decryptXorString("") +
							f.getAbsolutePath());
				}
			}

			// set default values
			this.cacheDir = f;
		}
		else {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 * Sets the read timeout value.
	 *
	 * @param timeout
	 *            value in milliseconds.
	 */
	public void setReadTimeout(final int timeout) {
		if(timeout >= 0) { readTimeout = timeout; }
	}

	/**
	 * Gets the number of retries.
	 *
	 * @return the number of retries (a value greater or equal to zero).
	 */
	public int getRetryCount() {
		return retryCount;
	}

	/**
	 * Creates a new object with default values.
	 */
	private DownloadCache() {
		// set defaults
		connectTimeout = DEFAULT_SOCKET_TIMEOUT_MS;
		retryCount = DEFAULT_RETRIES;
		bufferSize = DEFAULT_BUFFER_SIZE;
		maxSize = DEFAULT_MAX_SIZE;
	}

	/**
	 * Downloads a file from an URL using the {@code HTTP} protocol.
	 *
	 * @param url
	 *            the URL to fetch.
	 * @return the cache file, or {@code null}.
	 * @throws Exception
	 *             HttpClient specific exception.
	 */
	private File downloadHttp(final String url) throws Exception {
		File output = null;

		// check for null parameter
		if(url != null) {

			// initialize file
			File f = createCacheFile();

			// declare streams
			GetMethod bm = null;
			InputStream in = null;
			FileOutputStream out = null;
			boolean success = false;

			try {
				// create http client
				HttpClient client = new HttpClient();

				// setup timeouts
				client.setConnectionTimeout(readTimeout);
				client.setTimeout(connectTimeout);

				// setup retry handler
				DefaultMethodRetryHandler handler = new DefaultMethodRetryHandler();
				handler.setRequestSentRetryEnabled(false);
				handler.setRetryCount(retryCount);

				// open url
				bm = new GetMethod(url);
				bm.setMethodRetryHandler(handler);

				// let the main frame adjust the client if required
				if(!LicenseState.isDisabled() && MainFrame.instance.proxyEnabled) {
					MainFrame.instance.configureClient(client);
				}

				// check response
				final int statusCode = client.executeMethod(bm);
				if(statusCode == 200) {

					// get response stream
					in = bm.getResponseBodyAsStream();

					// prepare copy operation
					out = new FileOutputStream(f);
					int read = 0, total = 0;
					byte[] data = new byte[bufferSize];

					// copy streams
					while((read = in.read(data, 0, data.length)) != -1) {
						// check maximum file size
						if(total + read > maxSize) {
							throw new Exception(StringDecryptor.decryptXorString("") + maxSize +
									StringDecryptor.decryptXorString(""));
						}

						out.write(data, 0, read);
						total += read;
					}

					// all done
					success = true;
				}
				else {
					log.error(StringDecryptor.decryptXorString("") + url +
							StringDecryptor.decryptXorString("") + bm.getStatusText());
					return null;
				}
			}
			finally {
				if(in != null) {
					try { in.close(); }
					catch(Exception ex) {
						log.error(StringDecryptor.decryptXorString(""), ex);
					}
				}

				if(out != null) {
					try {
						out.flush();
						out.close();
					}
					catch(Exception ex) {
						log.error(StringDecryptor.decryptXorString(""), ex);
					}
				}

				// release connection
				if(bm != null) {
					bm.releaseConnection();
				}

				// delete temporary file
				if(!success) {
					f.delete();
				}
			}

			if(success) {
				output = f;
			}
		}

		return output;
	}

	/**
	 * Sets the connection timeout.
	 *
	 * @param timeout
	 *            value in milliseconds.
	 */
	public void setConnectTimeout(final int timeout) {
		if(timeout >= 0) { connectTimeout = timeout; }
	}

	/**
	 * Gets the read timeout value.
	 *
	 * @return value in milliseconds.
	 */
	public int getReadTimeout() {
		return readTimeout;
	}

	/**
	 * Gets the connection timeout.
	 *
	 * @return value in milliseconds.
	 */
	public int getConnectTimeout() {
		return connectTimeout;
	}

	/**
	 * Sets the max file size of a download operation.
	 *
	 * @param size
	 *            the file size in bytes.
	 */
	public void setMaxSize(final int size) {
		if(size > 0) { maxSize = size; }
	}

	/**
	 * Downloads the file from the specified URL and stores it in the cache
	 * directory.
	 *
	 * @param url
	 *            the URL to fetch.
	 * @return a reference to the cached file, or {@code null}.
	 * @throws Exception
	 *             I/O or HttpClient specific exception.
	 */
	public File download(final URL url) throws Exception {
		File output = null;

		// check for null parameter
		if(url != null) {
			// check protocol scheme
			if(url.getProtocol().equals(StringDecryptor.decryptXorString(""))) {
				output = copyFromUrl(url.toString());
			}
			else if(url.getProtocol().equals(StringDecryptor.decryptXorString(""))) {
				output = downloadHttp(url.toString());
			}
		}

		return output;
	}

	/**
	 * Downloads the file from the specified URL and stores it in the cache
	 * directory.
	 *
	 * @param url
	 *            the URL to fetch.
	 * @return the cache file.
	 * @throws Exception
	 *             I/O exception.
	 */
	private File copyFromUrl(final String url) throws Exception {
		File output = null;

		// check for null parameter
		if(url != null) {
			// create temporary cache file
			File f = createCacheFile();

			// declare streams
			InputStream in = null;
			FileOutputStream out = null;
			boolean success = false;

			try {
				// open url
				in = new URL(url).openStream();

				// prepare copy operation
				out = new FileOutputStream(f);
				int read = 0, total = 0;
				byte[] data = new byte[bufferSize];

				// copy streams
				while((read = in.read(data, 0, data.length)) != -1) {
					// check maximum file size
					if(total + read > maxSize) {
						throw new Exception(StringDecryptor.decryptXorString("") + maxSize +
								StringDecryptor.decryptXorString(""));
					}

					out.write(data, 0, read);
					total += read;
				}

				// all done
				success = true;
			}
			finally {
				if(in != null) {
					try { in.close(); }
					catch(Exception ex) {
						log.error(StringDecryptor.decryptXorString(""), ex);
					}
				}

				if(out != null) {
					try {
						out.flush();
						out.close();
					}
					catch(Exception ex) {
						log.error(StringDecryptor.decryptXorString(""), ex);
					}
				}

				// delete temporary file
				if(!success) {
					f.delete();
				}
			}

			if(success) { output = f; }
		}

		return output;
	}

	/**
	 * Generates a temporary and unique new file inside the cache directory.
	 *
	 * @return a reference to the newly created file.
	 * @throws Exception
	 *             I/O exception.
	 */
	private synchronized File createCacheFile() throws Exception {
		// generate unique name (time-based)
		final Calendar c1 = Calendar.getInstance();
		long t1 = c1.getTimeInMillis();

		// build unique time signature
		final int tYear = c1.get(Calendar.YEAR);
		final int tMonth = 1 + c1.get(Calendar.MONTH);
		final int tDay = c1.get(Calendar.DAY_OF_MONTH);
		final int tHour = c1.get(Calendar.HOUR_OF_DAY);
		final int tMinute = c1.get(Calendar.MINUTE);
		final int tSecond = c1.get(Calendar.SECOND);
		final int tMillis = c1.get(Calendar.MILLISECOND);
		final String fileName = StringDecryptor.decryptXorString("") + tYear +
		 		(tMonth < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + tMonth +
				(tDay < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + tDay +
				(tHour < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + tHour +
				(tMinute < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + tMinute +
				(tSecond < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + tSecond +
				(tMillis < 10 ? StringDecryptor.decryptXorString("") : (tMillis < 100 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")))
				+ tMillis + StringDecryptor.decryptXorString("");

		// wait returned time has increased
		Calendar c2 = Calendar.getInstance();
		long t2 = c2.getTimeInMillis();
		while(t1 == t2) {
			c2 = Calendar.getInstance();
			t2 = c2.getTimeInMillis();
		}

		// create unique new file in the cache directory
		File newFile = new File(cacheDir.getAbsolutePath() +
				File.separator + fileName);
		newFile.createNewFile();

		return newFile;
	}

	/**
	 * Gets the buffer size used to perform the copy operation from the
	 * network stream to the new file. Default buffer size is 128KB.
	 *
	 * @return the buffer size in bytes.
	 */
	public int getBufferSize() {
		return bufferSize;
	}

	/**
	 * Returns the pathname associated with the cache directory.
	 *
	 * @return the filesystem path or {@code null}.
	 */
	public String getCacheDirPath() {
		String path = null;

		if(cacheDir != null) { path = cacheDir.getAbsolutePath(); }
		return path;
	}

	/**
	 * Sets the number of retries in case of failure.
	 *
	 * @param count
	 *            a value greater or equal to zero.
	 */
	public void setRetryCount(final int count) {
		if(count >= 0) { retryCount = count; }
	}
}
