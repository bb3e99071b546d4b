/*
 * Copies the content at a URL into a new, time-named file inside a working folder and returns that
 * file, refusing any body larger than a byte cap. create derives the folder from the facade's
 * summary path, and the private constructor makes sure that folder exists. download then picks, by
 * URL protocol, either a plain URL stream or a commons HttpClient GET. Both paths get their target
 * file from the synchronized createTempFile, copy in bufferSize chunks while counting bytes
 * against maxSize, and delete the file unless the end of the stream was reached.
 */
package com.evnorex.personal.cache3;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.common.text.SyncTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.DefaultMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class DownloadCache {

	/**
	 * Setters ignore out-of-range values (negative for the timeouts and retry count, zero or
	 * negative for buffer size and cap), so these fields keep their defaults until a valid value
	 * arrives.
	 */
	private int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
	private int readTimeout = DEFAULT_READ_TIMEOUT;
	private int retryCount = DEFAULT_RETRY_COUNT;
	private int bufferSize = DEFAULT_BUFFER_SIZE;

	/**
	 * Both timeouts are in milliseconds and are applied only on the HttpClient path;
	 * downloadViaUrl opens its stream without them.
	 */
	private static final int DEFAULT_CONNECT_TIMEOUT = 5000;
	private static final int DEFAULT_READ_TIMEOUT = 5000;
	private static final int DEFAULT_RETRY_COUNT = 3;
	private static final int DEFAULT_BUFFER_SIZE = 128 * 1024;
	/**
	 * 5 * 1024 * 1024 = 5242880 bytes, the most one download may write; the buffer above is 128 *
	 * 1024 = 131072 bytes per read.
	 */
	private static final int DEFAULT_MAX_SIZE = 5 * 1024 * 1024;
	private static final File DEFAULT_DIRECTORY;

	static {
		// The default is null; the path constructor always replaces it, and getDirectoryPath
		// returns null while it is unset.
		File dir = null;
		DEFAULT_DIRECTORY = dir;
	}

	private int maxSize = DEFAULT_MAX_SIZE;

	private File directory = DEFAULT_DIRECTORY;
	static final Logger LOG = LoggerFactory.getLogger(DownloadCache.class);
	
	/**
	 * Any exception, from the facade or from the constructor refusing the folder, is logged and
	 * turned into a null return, so callers must check the result.
	 */
	public static DownloadCache create(SyncTarget config) {
		DownloadCache cache = null;
		try {
			PersonalFacade facade = PersonalFacade.of(config);
			String dirpath = facade.getSummary() + File.separator + StringDecryptor.decrypt("");
			cache = new DownloadCache(dirpath);
		} catch (Exception e) {
			LOG.error(StringDecryptor.decrypt(""), e);
		}
		return(cache);
	}
	
	private DownloadCache(String dirpath) throws Exception {
		this();
		// A null path is refused, a missing folder is created with all its parents, and a path
		// that exists but is not a folder is refused; the last two errors carry the absolute path.
		if (dirpath == null) {
			throw new Exception(StringDecryptor.decrypt(""));
		}
		File workdir = new File(dirpath);
		if (!workdir.exists()) {
			if (!workdir.mkdirs()) {
				throw new Exception(StringDecryptor.decrypt("") + workdir.getAbsolutePath());
			}
		} else if (!workdir.isDirectory()) {
			throw new Exception(StringDecryptor.decrypt("") + workdir.getAbsolutePath());
		}
		this.directory = workdir;		
	}

	public int getMaxSize() {
		return this.maxSize;
	}
	
	/**
	 * Being synchronized while the loop below spins means a call on this instance starts only
	 * after the previous call's millisecond has passed, which keeps their names apart. Each field
	 * gets one of two prefixes chosen by whether it has one digit, and milliseconds one of three
	 * chosen by below 10 or below 100.
	 */
	private synchronized File createTempFile() throws Exception {
		// the file is named after the current time down to the millisecond
		Calendar calendar = Calendar.getInstance();
		long msec1 = calendar.getTimeInMillis();
		long msec2 = msec1;
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		int ms = calendar.get(Calendar.MILLISECOND);
		String smsec1 = StringDecryptor.decrypt("") + year;
		smsec1 = smsec1 + ((month < 10) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + month;
		smsec1 = smsec1 + ((day < 10) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + day;
		smsec1 = smsec1 + ((hour < 10) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + hour;
		smsec1 = smsec1 + ((minute < 10) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + minute;
		smsec1 = smsec1 + ((second < 10) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + second;
		smsec1 = smsec1 + ((ms < 10) ? StringDecryptor.decrypt("") : ((ms < 100) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))) + ms;
		smsec1 = smsec1 + StringDecryptor.decrypt("");

		String stmpfile = smsec1;
		calendar = Calendar.getInstance();
		msec2 = calendar.getTimeInMillis();
		// wait for the clock to move on so the next call gets a different name
		while (msec1 == msec2) {
			calendar = Calendar.getInstance();
			msec2 = calendar.getTimeInMillis();
		}
		File file = new File(this.directory.getAbsolutePath() + File.separator + stmpfile);
		// The empty file exists before any network access; each download method deletes it again
		// in its finally block if the copy does not finish.
		file.createNewFile();
		return file;
	}

	/**
	 * A null source, or a protocol matching neither name checked, returns null without touching
	 * the folder; errors from the chosen path propagate.
	 */
	public File download(URL source) throws Exception {
		File downloaded = null;
		if (source != null) {
			String protocol = source.getProtocol();
			if (protocol.equals(StringDecryptor.decrypt(""))) {
				String surl = source.toString();
				downloaded = downloadViaUrl(surl);
			} else if (protocol.equals(StringDecryptor.decrypt(""))) {
				String surl = source.toString();
				downloaded = downloadViaHttpClient(surl);
			}
		}
		return(downloaded);
	}
	
	public int getRetryCount() {
		return this.retryCount;
	}

	public void setMaxSize(int maxSize) {
		if (maxSize > 0) {
			this.maxSize = maxSize;
		}
	}
	
	/**
	 * Returns the file only for status 200 with the body read to its end; any other status is
	 * logged and gives null after cleanup.
	 */
	private File downloadViaHttpClient(String url) throws Exception {
		File downloaded = null;
		if (url != null) {
			File tmpfile = createTempFile();
			GetMethod mget = null;
			InputStream stream = null;
			FileOutputStream fstream = null;
			boolean complete = false;
			try {
				HttpClient client = new HttpClient();
				client.setConnectionTimeout(this.connectTimeout);
				client.setTimeout(this.readTimeout);
				DefaultMethodRetryHandler params = new DefaultMethodRetryHandler();
				// With request-sent retry disabled, the handler retries up to retryCount times
				// only while the request has not been fully sent, so a GET is not resent once the
				// server may have received it.
				params.setRequestSentRetryEnabled(false);
				params.setRetryCount(this.retryCount);
				mget = new GetMethod(url);
				mget.setMethodRetryHandler(params);
				if (!ConnectionState.isDisabled() && (MainFrame.current.kioskMode)) {
					MainFrame.current.configureClient(client);
				}

				int code = client.executeMethod(mget);
				if (code == 200) {
					stream = mget.getResponseBodyAsStream();
					fstream = new FileOutputStream(tmpfile);
					byte[] buffer = new byte[this.bufferSize];
					int ncount = 0;
					int nbytes = 0;
					while (true) {
						nbytes = stream.read(buffer, 0, buffer.length);
						if (nbytes == -1) {
							complete = true;
							break;
						}
						// The cap is checked before writing, so a body of exactly maxSize bytes
						// passes: with the defaults, 40 full reads write 5242880 bytes, and any
						// further byte fails the next check, leaving complete false so the file is
						// deleted.
						if ((ncount + nbytes) > this.maxSize) {
							throw new Exception(StringDecryptor.decrypt("") + this.maxSize + StringDecryptor.decrypt(""));
						}
						fstream.write(buffer, 0, nbytes);
						ncount += nbytes;
					}
				} else {
					LOG.error(StringDecryptor.decrypt("") + url + StringDecryptor.decrypt("") + mget.getStatusText());
				}

			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (Exception e) {
						LOG.error(StringDecryptor.decrypt(""), e);
					}
				}
				if (fstream != null) {
					try {
						fstream.flush();
						fstream.close();
					} catch (Exception e) {
						LOG.error(StringDecryptor.decrypt(""), e);
					}
				}
				if (mget != null) {
					mget.releaseConnection();
				}
				if (!complete) {
					tmpfile.delete();
				}
			}
			// downloaded is set only after cleanup, so the caller receives the file only when it
			// was not deleted.
			if (complete) {
				downloaded = tmpfile;
			}
		}
		return downloaded;
	}

	private DownloadCache() {
	}

	public String getDirectoryPath() {
		String path = null;
		if (this.directory != null) {
			path = this.directory.getAbsolutePath();
		}
		return path;
	}

	public void setBufferSize(int bufferSize) {
		if (bufferSize > 0) {
			this.bufferSize = bufferSize;
		}

	}

	public int getReadTimeout() {
		return this.readTimeout;
	}

	public void setReadTimeout(int readTimeout) {
		// Zero passes the check; for socket timeouts zero means waiting without limit.
		if (readTimeout >= 0) {
			this.readTimeout = readTimeout;
		}
	}

	public int getConnectTimeout() {
		return this.connectTimeout;
	}

	public int getBufferSize() {
		return this.bufferSize;
	}

	public void setRetryCount(int retryCount) {
		if (retryCount >= 0) {
			this.retryCount = retryCount;
		}
	}

	public void setConnectTimeout(int connectTimeout) {
		if (connectTimeout >= 0) {
			this.connectTimeout = connectTimeout;
		}
	}

	/**
	 * Same copy loop and cap rule as downloadViaHttpClient, but through URL.openStream with no
	 * status check and no timeouts or retries from this instance; a failure throws after the temp
	 * file is deleted.
	 */
	private File downloadViaUrl(String url) throws Exception {
		File downloaded = null;
		if (url != null) {
			File tmpfile = createTempFile();
			InputStream stream = null;
			FileOutputStream fstream = null;
			boolean complete = false;
			try {
				URL izurl = new URL(url);
				stream = izurl.openStream();
				fstream = new FileOutputStream(tmpfile);
				byte[] buffer = new byte[this.bufferSize];
				int ncount = 0;
				int nbytes = 0;
				while (true) {
					nbytes = stream.read(buffer, 0, buffer.length);
					if (nbytes == -1) {
						complete = true;
						break;
					}
					if ((ncount + nbytes) > this.maxSize) {
						throw new Exception(StringDecryptor.decrypt("") + this.maxSize + StringDecryptor.decrypt(""));
					}
					fstream.write(buffer, 0, nbytes);
					ncount += nbytes;
				}
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (Exception e) {
						LOG.error(StringDecryptor.decrypt(""), e);
					}
				}
				if (fstream != null) {
					try {
						fstream.flush();
						fstream.close();
					} catch (Exception e) {
						LOG.error(StringDecryptor.decrypt(""), e);
					}
				}
				if (!complete) {
					tmpfile.delete();
				}
			}
			if (complete) {
				downloaded = tmpfile;
			}
		}
		return downloaded;
	}
}
