/*
 * A single background daemon thread drains a static FIFO of SearchTarget items. enqueue starts the
 * thread on first use and appends to the queue. run polls every 250 ms while the queue is empty or
 * paused, hands the head item to processItem, and removes the item only after it has been handled.
 * processItem fetches the URL through fetchPage, buildName derives a name and a second text from
 * the page title, and applyResult writes them onto the item's node or link. Status messages reach
 * the main frame unless LicenseState reports disabled.
 */
package com.evnorex.personal.file;

import com.evnorex.common.events.LicenseState;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.net2.DefaultRequest;
import com.evnorex.common.net2.TimeoutHttpClient;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.archive2.TitleParser;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.net.UnknownHostException;
import java.util.LinkedList;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.methods.GetMethod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class SubtitleFetcher implements Runnable {

	private static final String marker = StringDecryptor.decryptXorString("");

	public static final int DEFAULT_TIMEOUT = 10000;

	private static final int CONNECT_TIMEOUT = DEFAULT_TIMEOUT / 5;

	/**
	 * Set through setPaused. While it is true, the worker keeps sleeping and items stay queued.
	 */
	private static boolean paused;
	
	private static final String sourceTag = StringDecryptor.decryptXorString("");
	
	static final Logger LOG = LoggerFactory.getLogger(SubtitleFetcher.class);

	/**
	 * Created by the first enqueue and never reset, so a later enqueue sees it non-null and does
	 * not start another thread.
	 */
	private static Thread worker = null;
	
	// holds SearchTarget items
	private static LinkedList<SearchTarget> queue = new LinkedList<SearchTarget>();

	private static String stripPrivateUse(String str) {
		StringBuffer b = new StringBuffer(str.length());
		for (char c : str.toCharArray()) {
			if (Character.getType(c) == Character.FORMAT)
				continue;
			b.append(c);
		}
		return b.toString();
	}
	
	private static void startWorker() {
		Runnable r = new SubtitleFetcher();

		worker = new Thread(r);
		// A daemon thread does not keep the JVM alive once the other threads have ended.
		worker.setDaemon(true);
		worker.start();
	}

	public static void enqueue(ItemStore store, Node2 node, String URL, boolean updateNames, boolean updateInfo) {
		if (worker == null)
			startWorker();
		
		SearchTarget arg = new SearchTarget(store, node, URL, updateNames, updateInfo);

		((LinkedList) queue).addLast(arg);
	}

	@Override
	public void run() {
		while (true) {
			try {
				while (true) {
					while (queue.size() == 0 || paused)
						Thread.sleep(250);
					
					// getFirst only peeks, so the item is still counted by pendingCount while it
					// is processed.
					SearchTarget item = (SearchTarget) ((LinkedList) queue).getFirst();
	
					// The name taken from the item is what processItem fetches as its URL.
					boolean needsRefresh = processItem(item, item.getName());
					
					// The node is refreshed only when processItem reports success and a main frame
					// exists.
					if (needsRefresh && Launcher.getMainFrame() != null) {
						Launcher.getMainFrame().refreshNode(item.getNode(), false);
					}
	
					queue.remove(item);
				}
			} catch (Exception e) {
				LOG.error(StringDecryptor.decryptXorString(""), e);
			}
		}
	}

	/**
	 * Returns false at once for a null or empty URL, and does work only when the target
	 * includesHidden or matches. complete records that a status message was shown, so it can be
	 * cleared with null at the end. Any exception is logged and leaves the result false.
	 */
	private static boolean processItem(SearchTarget target, String newURL) {
		if (newURL == null || newURL.length() == 0)
			return false;

		boolean complete = false;
		boolean success = false;

		Messages messages = Messages.getInstance();

		GetMethod client = null;

		try {
			if (target.includesHidden() || target.matches()) {

				// fetchPage may return null; buildName, reached through applyResult, then tries
				// the fetch itself.
				client = fetchPage(newURL, CONNECT_TIMEOUT);

				complete = true;
				
				notifyUi(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), false);

				success = applyResult(target, newURL, client);
			}
		} catch (Exception e) {
			LOG.error(StringDecryptor.decryptXorString("") + success + StringDecryptor.decryptXorString("")
					+ target, e);
		} finally {
			// Released in finally so the connection is returned whether or not building the name
			// failed.
			if (client != null)
				client.releaseConnection();
		}

		if (complete)
			notifyUi(null, false);

		return success;
	}

	/**
	 * Starts with status 300 so the loop runs at least once. redirectCount goes 1, 2, 3 and the
	 * loop stops once it exceeds 2, so at most three requests are made. An exception leaves status
	 * unchanged; for example, a failure on the first attempt keeps it at 300 and the same URL is
	 * tried again. Only a final status of 200 returns the request; anything else returns null.
	 */
	public static GetMethod fetchPage(String URL, int timeout) {

		final int MAX_REDIRECTS = 2;
		int redirectCount = 0;
		int status = 300;

		String newURL = URL;
		DefaultRequest client = null;

		while (status >= 300 && status < 400
				&& redirectCount <= MAX_REDIRECTS) {

			redirectCount++;

			try {
				TimeoutHttpClient connection = new TimeoutHttpClient(timeout);

				client = new DefaultRequest(newURL);

				// The proxy is applied only when not disabled and the main frame's proxy flag is
				// set.
				if (!LicenseState.isDisabled()) {
					if (MainFrame.instance.proxyEnabled)
						MainFrame.instance.configureClient(connection);
				}
				
				status = connection.executeMethod(client);

				Header response = client.getResponseHeader(StringDecryptor.decryptXorString(""));	
				
				// When the header is present, its value becomes the URL for the next pass; after a
				// 200 the loop ends, so the value goes unused.
				if (response != null) {
					newURL = response.getValue();
				}
			} catch (UnknownHostException unknown) {
				LOG.info(StringDecryptor.decryptXorString("") + newURL);
			} catch (Exception e) {
				LOG.info(StringDecryptor.decryptXorString("") + newURL 
							+ StringDecryptor.decryptXorString("") + e.getMessage());
			}
		}

		if (status != 200) {
			return null;
		}

		return client;
	}
	
	/**
	 * Each line is lowercased and passed through two replacements before the search. start is the
	 * index just past the first marker. The result is therefore lowercase, and null when no line
	 * qualifies. buildName uses it to read a character-set name from the page body.
	 */
	private static final String extractValue(String msg) {
		// returns the text between two markers on the first line that contains the key
		String[] lines = msg.split(StringDecryptor.decryptXorString(""));

		String line;

		for (int i = 0; i < lines.length; i++) {
			line = lines[i].toLowerCase().replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
			line = line.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));

			if (line.indexOf(StringDecryptor.decryptXorString("")) != -1) {
				int start = line.indexOf(StringDecryptor.decryptXorString("")) 
								+ StringDecryptor.decryptXorString("").length();
				int end = line.indexOf(StringDecryptor.decryptXorString(""), start);

				if (start > -1 && end > 0) {
					return line.substring(start, end);
				}

			}
		}

		return null;
	}
	
	/**
	 * Resolves a name with no prefetched page, so buildName fetches the URL itself.
	 */
	public static String lookup(String url, boolean seperator) {
		return buildName(null, url, seperator);
	}
	
	private static void notifyUi(String msg, boolean firstLine) {
		if (LicenseState.isDisabled())
			return;

		// processItem calls this with null once it has finished.
		Launcher.getMainFrame().showStatus(msg, firstLine);
	}

	/**
	 * Lowercases the name, then replaces each single character of the marker string in turn.
	 */
	private static String normalizeName(String name) {
		name = name.toLowerCase();

		String musicMarker = StringDecryptor.decryptXorString("");

		for (int y = 0; y < musicMarker.length(); y++) {
			name = StringUtils.replace(name, musicMarker.substring(y, y + 1), StringDecryptor.decryptXorString(""));
		}
		return name;
	}
	
	private static String cleanName(String fullName) {
		// A null name gives a fixed string instead of null; otherwise HTML entities are decoded,
		// so "&amp;" becomes "&".
		if (fullName == null) return StringDecryptor.decryptXorString("");
		
		fullName = StringEscapeUtils.unescapeHtml(fullName);

		return fullName;
	}

	/**
	 * There are two paths. If fullName starts with either of two prefixes, the rest is trimmed and
	 * returned with no network access. Otherwise the page is fetched and its title is split into
	 * title and artist, swapped when the title's words all appear in the host, and joined with a
	 * separator when includeArtist is set.
	 */
	private static String buildName(GetMethod client, String fullName, boolean includeArtist) {
		String artistName = null, title = null;

		StringDecryptor.decryptXorString("");
		StringDecryptor.decryptXorString("");
		
		if (fullName.startsWith(StringDecryptor.decryptXorString(""))) {
			artistName = fullName.substring(StringDecryptor.decryptXorString("").length());
		} else if (fullName.startsWith(StringDecryptor.decryptXorString(""))) {
			artistName = fullName.substring(StringDecryptor.decryptXorString("").length());
		}
		
		if (artistName != null) {
			// Drops the first three characters when a third prefix matches.
			if (artistName.startsWith(StringDecryptor.decryptXorString(""))) artistName = artistName.substring(3);
	
			int cutoff;
			// The cut happens only when the marker appears after position 0, so the name never
			// becomes empty here.
			if ((cutoff = artistName.indexOf(StringDecryptor.decryptXorString(""))) > 0) {
				artistName = artistName.substring(0, cutoff);
			}
			
			if (includeArtist) return StringDecryptor.decryptXorString("") + artistName
					+ StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString("");
			
			return StringDecryptor.decryptXorString("") + artistName;
		}
		
		if (client == null) {
			client = fetchPage(fullName, CONNECT_TIMEOUT);
		}

		String artist = null;
		String content = null;
			
		try {
			String charset;
			// re-decode the page when it declares a different character set
			if (client != null && (charset = extractValue(content = client.getResponseBodyAsString())) != null
					&& charset.trim().length() > 0 && !charset.equalsIgnoreCase(client.getResponseCharSet())) {
				// Encoding with the response charset recovers the raw bytes, which are then
				// decoded with the charset the page declares.
				content = new String(content.getBytes(client.getResponseCharSet()), charset);
			}
		} catch (Exception e) {
			LOG.error(StringDecryptor.decryptXorString(""), e);
		}

		// A missing title makes the whole lookup return null, which applyResult reports as
		// failure.
		if ((title = TitleParser.extractField(content)) == null) {
			return null;
		}
		
		title = cleanName(title);
		title = stripPrivateUse(title);
				
		artist = TitleParser.extractTitle(title);
		title = TitleParser.stripTrailer(title);

		if ((title == null || artist == null) == false 
				&& (title.length() > 0 && artist.length() > 0)) {
			String host = StringDecryptor.decryptXorString("");

			try {
				host = client.getURI().getHost();
			} catch (Exception e) {
				LOG.error(StringDecryptor.decryptXorString(""), e);
			}

			if (containsAllWords(host, title)) {
				String tmp = title;

				title = artist;
				artist = tmp;
				LOG.info(StringDecryptor.decryptXorString("") + title + StringDecryptor.decryptXorString("") + host);	
			}
		} 
		
		if (includeArtist)
			return title + StringDecryptor.decryptXorString("") + artist;
		
		return title;
	}

	public static void setPaused(boolean paused) {
		SubtitleFetcher.paused = paused;
	}

	/**
	 * Splits buildName's combined string at the first separator into name and info. A null result
	 * or no separator returns false. Once a name is found, the node is updated when the target
	 * matches, the link is updated when it includesHidden, and the result is true.
	 */
	private static boolean applyResult(SearchTarget target, String url, GetMethod client) {
		String name = null;
		String info = null;
		String result;
		int sep;

		if ((result = buildName(client, url, true)) != null
				&& (sep = result.indexOf(StringDecryptor.decryptXorString(""))) != -1) {
			name = result.substring(0, sep);
			info = result.substring(sep + StringDecryptor.decryptXorString("").length());
		}

		if (name == null)
			return false;

		if (target.matches()) {
			target.nodeUpdater.setName(target.getNode(), name);

			if (info != null && info.length() > 0) {
				target.nodeUpdater.setDescription(target.getNode(), info);
			}
		}

		if (target.includesHidden()) {
			target.linkUpdater.updateLink(target.getNode(), url, name);
		}

		return true;
	}

	private static boolean containsAllWords(String host, String pageTitle) {
		pageTitle = normalizeName(pageTitle);

		// An empty title splits into one empty word, and indexOf of the empty string is 0, so the
		// method returns true.
		String[] words = pageTitle.split(StringDecryptor.decryptXorString(""));

		for (int i = 0; i < words.length; i++) {
			if (host.indexOf(words[i]) == -1)
				return false;
		}
		
		return true;
	}

	/**
	 * Includes the item currently being processed, since it is removed only afterwards.
	 */
	public static int pendingCount() {
		return queue.size();
	}

}
