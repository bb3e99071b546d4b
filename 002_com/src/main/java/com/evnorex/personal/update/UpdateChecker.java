/*
 * Checks a remote server for a newer release and tells the user about it. fetchUpdateInfo sends an
 * HTTP GET whose URL carries buildClientInfo's fields, then splits the reply into lines and reads
 * three values from it with extractValue. launchAsync makes that request on the calling thread,
 * compares the received version number, and only then posts a confirmation or info dialog to the
 * Swing event dispatch thread. waitUntilReady runs before each dialog is posted, so the dialogs
 * appear only once the main window exists and has finished loading.
 */
package com.evnorex.personal.update;

import com.evnorex.cache3.StringUtils2;
import com.evnorex.common.http.GetRequest;
import com.evnorex.common.http.TimedHttpClient;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.license.TrialPeriod;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Provides helper routines to check for updates to the software.
 */
public final class UpdateChecker {
	/** Logger for this class. */
	static final Logger LOG = LoggerFactory.getLogger(UpdateChecker.class);

	/**
	 * Check for updates to the software and inform the user on the event
	 * dispatch thread.
	 * 
	 * @param showErrors Whether or not errors (and the absence of an update)
	 *            should be shown
	 * @param checkOnly Whether an extra marker is appended to the request URL
	 * @param forceShow Whether to check even when automatic checks are
	 *            disabled
	 */
	public static void checkForUpdate(boolean showErrors, boolean checkOnly, boolean forceShow) {
		// Despite the target's name, the network request blocks the caller; only the dialogs are
		// deferred to the event dispatch thread.
		launchAsync(showErrors, checkOnly, forceShow);
	}

	public static void launchAsync(final boolean showErrors,
			final boolean checkOnly, final boolean forceShow) {
		int timeout;
		final boolean verbose;
		final int version;
		final String[] info;

		timeout = 10000;

		info = fetchUpdateInfo(showErrors, timeout, checkOnly, forceShow);

		final EncodedStrings strings = EncodedStrings.getInstance();

		// info is null when checks are disabled and not forced, when the reply has no version
		// line, or when the request failed.
		if (info == null) {
			return;
		}

		if ((info[0]) == null) {
			return;
		}

		version = Integer.parseInt(info[0]);
		verbose = showErrors;

		// An update is offered only when the received number is strictly greater; an equal or
		// lower number falls through to the verbose "no update" branch.
		if (version > Launcher.getPort()) {
			waitUntilReady();
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					final String options;
					String message;
					final String prefix;
					final String downloadLocation;
					String title;

					// Indexes follow fetchUpdateInfo's array {version, link, comments}, so prefix
					// is the link and downloadLocation is the comments value.
					prefix = info[1];
					downloadLocation = info[2];

					title = prefix;
					if (title == null || title.length() == 0) {
						title = StringDecryptor.decrypt("");
					}

					// The comments value is used as the address to open, with the skin directory
					// as the fallback when it is null.
					options = (downloadLocation == null ? Launcher
							.getSkinDir()
							: downloadLocation);

					String dialogTitle = strings.getStringWithoutMnemonic(
							StringDecryptor.decrypt(""));
					message = strings
							.getStringWithoutMnemonic(
									StringDecryptor.decrypt(""));

					// Two placeholders in the localized message are replaced, the first with the
					// formatted version and the second with the title, and the result is then
					// wrapped in fixed leading and trailing text.
					message = strings.replace(message, StringDecryptor
							.decrypt(""), Launcher.formatNumber(version));
					message = strings.replace(message, StringDecryptor
							.decrypt(""), title);
					message = (new StringBuilder(StringDecryptor.decrypt(""))
							.append(message).append(StringDecryptor.decrypt(
									"")).toString());

					if (Launcher.askConfirm((Object) message, dialogTitle,
									JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
						try {
							String local = options;
							String user = buildClientInfo();
							// The client info is spliced in just before the first occurrence of
							// the marker; for example, with the marker at index 5 the result is
							// the first 5 characters, then the client info, then the rest starting
							// at the marker. Without the marker it is appended.
							int index = local
									.indexOf(StringDecryptor.decrypt(""));

							if (index != -1) {
								local = (new StringBuilder(String
										.valueOf(options.substring(
												0, index)))).append(user)
										.append(options.substring(index))
										.toString();
							}
							else {
								local = (new StringBuilder(String.valueOf(local)))
										.append(user).toString();
							}

							FileDialogs.createHandler().open(local);
						}
						catch (IOException is) {
							// A failure to open the address is dropped and the user sees nothing.
							; // ignore these silly things
					  }
					}
				}
			});
		}
		else if (verbose) {
			waitUntilReady();
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					String message;

					message = strings.getStringWithoutMnemonic(StringDecryptor
							.decrypt(""));

					// Trial users get a different message in place of the default one.
					if (Launcher.isTrial()) {
						message = strings
								.getStringWithoutMnemonic(StringDecryptor
										.decrypt(""));
					}
					Launcher.showInfo(message);
				}
			});
		}
	}

	/*
	 * Helper function to pull one key value out of the response from the server.
	 * The response consists of lines, each containing a key-value pair. This
	 * routine finds the right line.
	 */
	private static String extractValue(String key, String[] lines) {
		String[] newLines;
		List<String> list;
		int i, j;

		// first remove blank lines
		list = new ArrayList<String>();
		// Blank lines are removed first, so they do not count toward the three-line limit below.
		for (i = 0; i < lines.length; i++) {
			if (lines[i].trim().length() > 0) {
				list.add(lines[i]);
			}
		}
		newLines = list.toArray(new String[0]);

		// with more than three lines, merge all middle lines into the second one
		if (newLines.length > 3) {
			String[] newerLines = new String[3];
			newerLines[0] = newLines[0];
			newerLines[1] = newLines[1];
			newerLines[2] = newLines[newLines.length - 1];

			for (i = 2; i < newLines.length - 1; i++) {
				newerLines[1] = (new StringBuilder(String.valueOf(newerLines[1]))).
						append(newLines[i]).toString();
			}

			newLines = newerLines;
		}

		// now, search
		for (i = 0; i < newLines.length; i++) {
			final String find;

			find = key + StringDecryptor.decrypt("");

			// A match needs the trimmed line to start with the key plus the separator; the value
			// is everything after the key and one more character.
			if (newLines[i].trim().startsWith(find)) {
				return (newLines[i].trim().substring(key.length() + 1));
			}
		}

		return (null);
	}

	/**
	 * Fetch update information from the website.
	 */
	public static String[] fetchUpdateInfo(final boolean showErrors,
			int timeout, final boolean checkOnly, final boolean forceShow) {
		String result;
		boolean verbose;
		String[] ret;

		// automatic checks are disabled and the check is not forced
		if (!forceShow && !Launcher.getMainWindow().current.sharedLabel) {
			return null;
		}

		verbose = showErrors;

		ret = null;

		result = null;

		TimedHttpClient httpClient = new TimedHttpClient(timeout);
		GetRequest httpGet;

		String[] lines;
		String clientInfo, httpUrl;

		clientInfo = buildClientInfo();
		httpUrl = (new StringBuilder(StringDecryptor.decrypt(""))
				.append(clientInfo)).toString();

		// checkOnly only adds an extra fixed marker to the request URL.
		if (checkOnly) {
			httpUrl = (new StringBuilder(String.valueOf(httpUrl))).
					append(StringDecryptor.decrypt("")).toString();
		}

		LOG.info((new StringBuilder(StringDecryptor.decrypt(""))).
				append(httpUrl).toString());

		httpGet = new GetRequest(httpUrl);
		if(MainFrame.current.kioskMode){
			MainFrame.current.configureHttpClient(httpClient);
		}

		try {
			// The HTTP status is not examined; whatever body comes back is parsed.
			httpClient.executeMethod(httpGet);
			result = httpGet.getResponseBodyAsString();
			result = result.replaceAll(StringDecryptor.decrypt(""),
					StringDecryptor.decrypt(""));
			lines = result.split(StringDecryptor.decrypt(""));

			String version = extractValue(StringDecryptor.decrypt(""),
					lines);

			// no version was received
			if (version == null) {
				return null;
			}

			String link = extractValue(StringDecryptor.decrypt(""), lines);
			String comments = extractValue(StringDecryptor.decrypt(""),
					lines);

			// When the link ends with a given suffix, its last four characters are removed.
			if (link != null && link.endsWith(StringDecryptor.decrypt(""))) {
				link = link.substring(0, link.length() - 4);
			}

			// An absent or empty link is replaced by a fixed default, so ret[1] is never null.
			if (link == null || link.length() == 0) {
				link = StringDecryptor.decrypt("");
			}

			// launchAsync reads these entries by position, so their order must be kept.
			ret = new String[] { version, link, comments };
		}
		catch (NumberFormatException nfe) {
			final String error;

			error = StringDecryptor.decrypt("");
			LOG.error(error);

			if (verbose) {
				waitUntilReady();
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						Launcher.showInfo(EncodedStrings.getInstance()
								.getStringWithoutMnemonic(StringDecryptor
										.decrypt("")));
					}
				});
			}
		}
		catch (IOException ex) {
			final String error;

			error = StringDecryptor.decrypt("");
			LOG.error(error);

			if (verbose) {
				waitUntilReady();
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						Launcher.showInfo(EncodedStrings.getInstance()
								.getStringWithoutMnemonic(StringDecryptor
										.decrypt("")));
					}
				});
			}
		}

		return (ret);
	}

	/**
	 * Build the client part of the URL request.
	 */
	public static String buildClientInfo() {
		String home;

		home = FileDialogs.getUserHome();
		// The user home path has one substring replaced before it is added to the URL.
		home = StringUtils2.replace(home, StringDecryptor
				.decrypt(""), StringDecryptor.decrypt(""));

		String version = Launcher.readVersionFromFile();
		// The prefix is added only when a version was read, so an empty version adds nothing to
		// the URL.
		if (version.length() > 0) {
			version = StringDecryptor.decrypt("") + version;
		}
		
		
		// Fields are appended in a fixed order with separators between them: home, port, license
		// level, autosave delay, divider position, remaining trial days, locale and the optional
		// version.
		String clientInfo = ((new StringBuilder(StringDecryptor.decrypt("")))
				.append(home).append(StringDecryptor.decrypt(""))
				.append(Launcher.getPort()).append(
						StringDecryptor.decrypt(""))
				.append(LicenseManager.getLicenseLevel()).append(
						StringDecryptor.decrypt(""))
				.append(Launcher.getMainWindow().current.autoSaveDelay).append(
						StringDecryptor.decrypt(""))
				.append(Launcher.getMainWindow().current.savedDivider).append(
						StringDecryptor.decrypt(""))
				.append(TrialPeriod.daysRemaining(true)).append(
						StringDecryptor.decrypt(""))
				.append(Locale.getDefault().toString()).append(version))
				.toString();
		
		return clientInfo;
	}

	/*
	 * Wait until the main window exists and has finished loading.
	 */
	private static void waitUntilReady() {
		// Polls every 500 ms with no time limit; interruptions are swallowed, so the loop keeps
		// waiting until the window is ready.
		while (Launcher.getMainWindow() == null
				|| Launcher.getMainWindow().isLoading()) {
			try {
				Thread.sleep(500);
			}
			catch (InterruptedException ie) {
			}
		}
	}
}
