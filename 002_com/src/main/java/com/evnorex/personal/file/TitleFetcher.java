package com.evnorex.personal.file;

import com.evnorex.common.http.GetRequest;
import com.evnorex.common.http.TimedHttpClient;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.archive2.TitleParser;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.net.UnknownHostException;
import java.util.LinkedList;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.methods.GetMethod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Fetches the titles of web pages for queued file records in a separate worker
 * thread.
 */
public final class TitleFetcher implements Runnable {
	private static final String TAG = StringDecryptor.decrypt("");

	private static final String DELIMITER = StringDecryptor.decrypt("");

	/** Logger for this class. */
	static final Logger LOG = LoggerFactory.getLogger(TitleFetcher.class);

	/** Timeout in milliseconds for loading a web page. */
	public static final int TIMEOUT_MS = 10000;

	/** Short timeout used when fetching the title of a page. */
	private static final int SHORT_TIMEOUT_MS = 2000;

	/** Our worker thread. */
	private static Thread worker = null;

	/** Queue of requests we have to dispatch. */
	private static LinkedList<FileRecord> queue = new LinkedList<FileRecord>();

	/**
	 * Whether we are paused, i.e., whether we should not process the queue
	 * temporarily.
	 */
	private static boolean paused = false;

	/**
	 * Actually apply the title to the entry loaded in the content index.
	 * 
	 * @return Whether or not the title could actually be retrieved.
	 */
	private static boolean applyTitle(FileRecord fileRecord,
			String url, GetMethod httpGet) {
		String newTitle, newSubtitle, fullTitle;
		int index;

		// first, extract the title
		newTitle = null;
		newSubtitle = null;
		fullTitle = extractTitle(httpGet, url, true);
		if (fullTitle != null) {
			index = fullTitle.indexOf(StringDecryptor.decrypt(""));
			if (index != -1) {
				newTitle = fullTitle.substring(0, index);
				newSubtitle = fullTitle.substring(index
						+ StringDecryptor.decrypt("").length());
			}
		}

		if (newTitle != null) {
			if (fileRecord.isValid()) {
				fileRecord.contentIndex.setTitle(fileRecord
						.getFileId(), newTitle);

				if (newSubtitle != null && newSubtitle.length() > 0) {
					fileRecord.contentIndex.setLabel(fileRecord.getFileId(),
							newSubtitle);
				}
			}

			if (fileRecord.isCacheable()) {
				fileRecord.metadata.setTitle(fileRecord
						.getFileId(), url, newTitle);
			}

			return (true);
		}

		return (false);
	}

	/**
	 * Fetch the title of the web page at this address. This may block while
	 * the page loads.
	 * 
	 * @param key The address of the page
	 * @param addAuthor Whether to append the second part of the title
	 * @return The full title of the web page
	 */
	public static String fetchTitle(String key, boolean addAuthor) {
		return extractTitle(null, key, addAuthor);
	}

	/**
	 * Normalize the string so it is ready for matching (by converting to
	 * lowercase characters and replacing each of a fixed set of characters).
	 */
	private static String normalize(String str) {
		String ret, old;
		int i;

		ret = str.toLowerCase();

		old = StringDecryptor.decrypt("");

		for (i = 0; i < old.length(); i++) {
			ret = StringUtils.replace(ret, old.substring(i, i + 1),
					StringDecryptor.decrypt(""));
		}

		return (ret);
	}

	/**
	 * Process the request in the patient worker thread
	 */
	private static void startWorker() {
		Runnable runnable;

		runnable = new TitleFetcher();
		worker = new Thread(runnable);
		worker.setDaemon(true);
		worker.start();
	}

	/**
	 * Queue a file record for processing, starting the worker thread if
	 * needed.
	 */
	public static void enqueue(ModelStore cache, Node2 node,
			String link, boolean validate, boolean allowCaching) {
		final FileRecord fileRecord;

		if (worker == null) {
			startWorker();
		}

		fileRecord = new FileRecord(cache, node, link, validate, allowCaching);
		((LinkedList) queue).addLast(fileRecord);
	}

	/**
	 * Set whether to pause or resume the process of going through all our work
	 * items. Everything that is currently executing will be finished normally
	 * but we'll refrain from starting anything new.
	 */
	public static void setPaused(boolean status) {
		paused = status;
	}

	/** Unescape the string without crashing the program. */
	private static String unescapeSafe(String originalValue) {
		if (originalValue == null) {
			return (StringDecryptor.decrypt(""));
		}

		return (StringEscapeUtils.unescapeHtml(originalValue));
	}

	@Override
	public void run() {
		while (true) {
			try {
				// wait until we have something to do and we're not paused
				while (queue.size() == 0 || paused) {
					Thread.sleep(250);
				}

				// pick up the first entry on the list
				FileRecord fileRecord = queue
						.getFirst();

				// handle the request
				if (processRequest(fileRecord, fileRecord.getKey())) {
					// we found a title; notify the main window
					if (Launcher.getMainWindow() != null) {
						Launcher.getMainWindow().refreshNode(
								fileRecord.getFileId(), false);
					}
				}

				// this is complete, remove this from the queue
				queue.remove(fileRecord);
			}
			catch (Exception e) {
				LOG.error(StringDecryptor.decrypt(""), e);
			}
		}
	}

	/** Return the queue size. */
	public static int queueSize() {
		return (queue.size());
	}

	/**
	 * Does the string contain all the words from this search (in any order?)
	 */
	private static boolean containsAllWords(String searchIn, String searchFor) {
		String[] words;
		int i;

		searchFor = normalize(searchFor);

		words = searchFor.split(StringDecryptor.decrypt(""));

		for (i = 0; i < words.length; i++) {
			if (searchIn.indexOf(words[i]) == -1) {
				return (false);
			}
		}

		return (true);
	}

	/**
	 * Extract the title from this page, as best as possible.
	 * 
	 * @param httpGet The already fetched page, or null to fetch it here
	 * @param fullUrl
	 * @param addAuthor
	 * @return The full title of the web page
	 */
	private static String extractTitle(GetMethod httpGet, String fullUrl,
			boolean addAuthor) {
		String result;
		String author, title, url;
		int index;

		result = null;

		author = StringDecryptor.decrypt("");
		title = StringDecryptor.decrypt("");
		url = null;

		// addresses with one of two prefixes get a title built from their host
		if (fullUrl.startsWith(StringDecryptor
				.decrypt(""))) {
			url = fullUrl.substring(StringDecryptor.decrypt("").length());
		}
		else if (fullUrl.startsWith(StringDecryptor
				.decrypt("")))  {
			url = fullUrl.substring(StringDecryptor.decrypt("").length());
		}

		if (url != null) {
			if (url.startsWith(StringDecryptor
					.decrypt(""))) {
				url = url.substring(3);
			}

			index = url.indexOf(StringDecryptor
					.decrypt(""));

			if (index > 0) {
				url = url.substring(0, index);
			}

			if (addAuthor) {
				return ((new StringBuilder(StringDecryptor.decrypt(""))).append(url).
						append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).toString());
			}

			return ((new StringBuilder(StringDecryptor.decrypt(""))).append(url).toString());
		}

		if (httpGet == null) {
			httpGet = fetchPage(fullUrl, SHORT_TIMEOUT_MS);
		}

		String content = null;

		try {
			if (httpGet != null) {
				content = httpGet.getResponseBodyAsString();
				String tit = parseTitleTag(content);
				if (tit != null && tit.trim().length() > 0
						&& !tit.equalsIgnoreCase(httpGet.getResponseCharSet())) {
					content = new String(content.getBytes(httpGet.getResponseCharSet()), tit);
				}
			}
		}
		catch (Exception ex) {
			LOG.error(StringDecryptor.decrypt(""), ex);
		}

		result = TitleParser.extractAuthor(content);
		if (result == null) {
			return (null);
		}

		result = unescapeSafe(result);
		result = stripFormatChars(result);
		title = TitleParser.extractTitle(result);

		result = TitleParser.stripTrailer(result);

		if (result != null && title != null && result.length() > 0
				&& title.length() > 0) {
			
			String host = StringDecryptor.decrypt("");
			try {
				host = httpGet.getURI().getHost();
			} catch (Exception e) {
				LOG.error(StringDecryptor.decrypt(""), e);
			}
			
			if (containsAllWords(host, result)) {
				author = result;
				result = title;
				title = author;
				LOG.info((new StringBuilder(StringDecryptor
						.decrypt(""))).
						append(result).
						append(StringDecryptor.decrypt("")).
						append(host).toString());
			}
		}

		if (addAuthor) {
			return ((new StringBuilder(String.valueOf(result))).append(
					StringDecryptor.decrypt("")).append(title).toString());
		}

		return (result);
	}

	/**
	 * Fetch the specified page, following redirections. Returns null unless the
	 * final status is 200.
	 */
	public static GetMethod fetchPage(String url, int timeout) {
		int status, numberOfRetries;
		GetRequest httpGet;

		status = 300;

		// retries for redirections
		numberOfRetries = 0;

		httpGet = null;

		while (status >= 300
				&& status < 400
				&& numberOfRetries <= 2) {
			numberOfRetries++;
			try {
				TimedHttpClient httpClient = new TimedHttpClient(timeout);
				httpGet = new GetRequest(url);
				if (!ConnectionState.isDisabled() && MainFrame.current.kioskMode) {
					MainFrame.current.configureHttpClient(httpClient);
				}
				status = httpClient.executeMethod(httpGet);
				Header httpResponse = httpGet.getResponseHeader(StringDecryptor.decrypt(""));
				if(httpResponse != null){
					url = httpResponse.getValue();
				}
			}
			catch (UnknownHostException uhe) {
				LOG
						.info((new StringBuilder(StringDecryptor
								.decrypt(""))).append(url).toString());
			}
			catch (Exception e) {
				LOG.info((new StringBuilder(StringDecryptor
						.decrypt(""))).append(url).append(
						StringDecryptor.decrypt("")).append(
						e.getMessage()).toString());
			}
		}

		if (status != 200) {
			return (null);
		}
		return (httpGet);
	}

	/**
	 * Find the character set declared in this page.
	 */
	private static final String parseTitleTag(String content) {
		String[] contents;
		String line, compare;
		int i, startIndex, endIndex;

		contents = content.split(StringDecryptor.decrypt(""));

		for (i = 0; i < contents.length; i++) {
			line = contents[i];

			compare = line.toLowerCase().replaceAll(StringDecryptor
					.decrypt(""), StringDecryptor.decrypt(""));
			compare = compare.replaceAll(StringDecryptor
					.decrypt(""), StringDecryptor.decrypt(""));

			if (compare.indexOf(StringDecryptor
					.decrypt("")) != -1) {
				startIndex = compare.indexOf(StringDecryptor
						.decrypt(""))
						+ StringDecryptor.decrypt("").length();
				endIndex = compare.indexOf(StringDecryptor
						.decrypt(""), startIndex);

				if (startIndex > -1 && endIndex > 0) {
					return (compare.substring(startIndex, endIndex));
				}
			}
		}

		return (null);
	}

	/**
	 * Forward the value to the main window.
	 */
	private static void setStatus(String value, boolean flag) {
		if(!ConnectionState.isDisabled()) {
			Launcher.getMainWindow().openLink(value, flag);
		}
	}

	/**
	 * Implement the code to process delayed work in the queue.
	 * 
	 * @param fileRecord
	 * @param fullUrl
	 * @return True if we were able to do the processing work
	 */
	private static boolean processRequest(FileRecord fileRecord,
			String fullUrl) {
		boolean result;
		boolean statusShown;
		GetMethod httpGet;
		EncodedStrings strings;

		if (fullUrl == null || fullUrl.length() == 0) {
			return (false);
		}

		statusShown = false;

		strings = EncodedStrings.getInstance();

		result = false;

		httpGet = null;

		try {
			if (fileRecord.isCacheable()
					|| fileRecord.isValid()) {
				httpGet = fetchPage(fullUrl, SHORT_TIMEOUT_MS);

				statusShown = true;
				setStatus(strings.getStringWithoutMnemonic(StringDecryptor
						.decrypt("")), false);

				result = applyTitle(fileRecord, fullUrl, httpGet);
			}
		}
		catch (Exception e) {
			LOG.error((new StringBuilder(StringDecryptor
					.decrypt(""))).append(result).append(
					StringDecryptor.decrypt(""))
					.append(fileRecord).toString(), e);
		}
		finally {
			if (httpGet != null) {
				httpGet.releaseConnection();
			}
		}

		if (statusShown) {
			setStatus(null, false);
		}

		return (result);
	}

	/**
	 * Strip all characters that are of type FORMAT from the string (as these are
	 * invisible but may be misinterpreted as regular characters)
	 */
	private static String stripFormatChars(String original) {
		StringBuffer buf;
		int i;
		char[] chars;
		char ch;

		buf = new StringBuffer(original.length());

		chars = original.toCharArray();

		for (i = 0; i < chars.length; i++) {
			ch = chars[i];
			if (Character.getType(ch) != Character.FORMAT) {
				buf.append(ch);
			}
		}

		return (buf.toString());
	}
}
