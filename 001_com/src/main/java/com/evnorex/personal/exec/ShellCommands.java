/*
 * Builds shell command text from fixed pieces returned by StringDecryptor.decryptXorString plus
 * caller values, and runs it in one of two ways: through CommandRunner (execute without output,
 * runEncoded with output), or by writing it to a temporary script that runScript starts with
 * Runtime.exec. Several readers run such a script and take its first line or every line of
 * standard output. A second group classifies entry names by substring and suffix tests
 * (isTextEntry, isSpecialType, isArchive) and routes them to file readers that build a label
 * through Messages. The settings methods locate a file with findConfigFile and then move, copy or
 * delete it through FileUtil and FileUtils.
 */
package com.evnorex.personal.exec;

import com.apple.mrj.MRJAboutHandler;
import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJPrefsHandler;
import com.apple.mrj.MRJQuitHandler;
import com.evnorex.ids.PathUtil;
import com.evnorex.personal.support.SingleValuePreferences;
import com.evnorex.personal.support.ZipUtil;
import com.evnorex.personal.file.FileUtils;
import com.evnorex.personal.file.FileUtil;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.Messages;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Has only static members, so callers use it without creating an instance.
 */
public final class ShellCommands {

	public final static String LABEL = StringDecryptor.decryptXorString("");

	/**
	 * Read once when the class loads, so later changes to the environment variable are not seen by
	 * copyDataToEnv.
	 */
	private static final String ENV_DIRECTORY = System.getenv(StringDecryptor.decryptXorString(""));

	/**
	 * Passed to CommandRunner.run by runEncoded so its result carries the command's output;
	 * execute passes false instead.
	 */
	private static final boolean CAPTURE_OUTPUT = true;

	/**
	 * Read and cleared only by stopProcess; the local variables named process in other methods
	 * shadow it and leave it untouched.
	 */
	private static Process process;

	static final Logger log = LoggerFactory.getLogger(ShellCommands.class);

	/**
	 * RGB 237,237,237 is a light grey; the field is public and mutable, so any caller can replace
	 * it.
	 */
	public static Color backgroundColor = new Color(237, 237, 237);

	/**
	 * Stops the tracked process first, then wraps each absolute path (escaped by
	 * CommandRunner.escape) in fixed pieces and runs one combined command without capturing
	 * output.
	 */
	public static void openFiles(File[] aFiles) {
		stopProcess();

		String fileString = StringDecryptor.decryptXorString("");
		// Segments are appended in array order, so two files give two wrapped segments, first then
		// second; an empty array leaves only the opening fixed piece.
		for (int i = 0; i < aFiles.length; i++) {
			fileString += StringDecryptor.decryptXorString("") + CommandRunner.escape(aFiles[i].getAbsolutePath())
					+ StringDecryptor.decryptXorString("");
		}

		// Failures are logged and swallowed, so the caller cannot tell whether the command ran.
		try {
			log.info(StringDecryptor.decryptXorString("") + fileString);
			execute(StringDecryptor.decryptXorString("") + fileString + StringDecryptor.decryptXorString(""));
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
		}
	}

	/**
	 * Builds one command in two passes and returns its captured output split on a fixed delimiter,
	 * or null when the run fails.
	 */
	public static String[] sendArray(String[] aPaths) {
		StringBuilder builder = new StringBuilder();

		builder.append(StringDecryptor.decryptXorString(""));
		// First pass emits one entry per path that carries both its index i and its escaped path.
		for (int i = 0; i < aPaths.length; i++) {
			builder.append(new StringBuilder(StringDecryptor.decryptXorString("")).append(i)
					.append(StringDecryptor.decryptXorString("")).append(CommandRunner.escape(aPaths[i]))
					.append(StringDecryptor.decryptXorString("")).toString());
		}

		builder.append(StringDecryptor.decryptXorString(""));

		// Second pass lists only the indices; with three paths it emits 0, separator, 1,
		// separator, 2.
		for (int i = 0; i < aPaths.length; i++) {
			builder.append(new StringBuilder(StringDecryptor.decryptXorString("")).append(i).toString());
			// The separator goes only between indices, never after the last one.
			if (i + 1 < aPaths.length) {
				builder.append(StringDecryptor.decryptXorString(""));
			}
		}
		builder.append(StringDecryptor.decryptXorString(""));

		builder.append(StringDecryptor.decryptXorString(""));

		String results = runEncoded(builder.toString());

		// runEncoded returns null only when CommandRunner throws; that null is passed on as is.
		if (results == null) {
			return null;
		}

		return results.split(StringDecryptor.decryptXorString(""));
	}

	/**
	 * Returns the captured command output, or null after logging any exception, so callers must
	 * check for null.
	 */
	public static String runEncoded(String args) {
		try {
			return CommandRunner.run(args, CAPTURE_OUTPUT);
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
			return null;
		}
	}

	/**
	 * Normalizes the input, splits it on whitespace, keeps the first occurrence of each token in
	 * order, and wraps every kept token twice in fixed pieces.
	 */
	private static String dedupeTokens(String aFunctions) {
		String normalized = normalize(aFunctions);
		// The default StringTokenizer delimiters are space, tab, newline, carriage return and form
		// feed.
		StringTokenizer tokenizer = new StringTokenizer(normalized);

		String dedpuedString = StringDecryptor.decryptXorString("");
		boolean start = true;

		// A raw HashSet gives membership by String equality; for input "a b a" only a and b are
		// emitted, in that order.
		HashSet processedEntries = new HashSet();

		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			if (!processedEntries.contains(token)) {
				processedEntries.add(token);
				// The start flag keeps the separator out of the first entry, so separators appear
				// only between entries.
				if (start) {
					start = false;
				} else {
					dedpuedString += StringDecryptor.decryptXorString("");
				}
				dedpuedString += StringDecryptor.decryptXorString("") + token + StringDecryptor.decryptXorString("")
						+ token + StringDecryptor.decryptXorString("");
			}
		}

		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(dedpuedString).toString());

		return dedpuedString;
	}

	/**
	 * Returns the date parsed from the first line that starts with a fixed prefix, or null on any
	 * exception.
	 */
	public static Date readDateFromFile(File aFile) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(aFile));

			String line = null;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith(StringDecryptor.decryptXorString(""))) {
					line = line.substring(StringDecryptor.decryptXorString("").length());
					break;
				}
			}

			// Reached with the text after the prefix, or with null when no line matched; the
			// Date(String) constructor throws on null or unparseable text, and the catch turns
			// that into a null result.
			return new Date(line);
		} catch (Exception ex) {

		}

		return null;
	}

	/**
	 * Registers quit, about and preferences handlers with MRJApplicationUtils; about and
	 * preferences work is deferred to the Swing event thread through invokeLater.
	 */
	private static void registerMacHandlers() {
		MRJApplicationUtils.registerQuitHandler(new MRJQuitHandler() {
			@Override
			public void handleQuit() {
				// The frame is hidden only if it exists, but shutdownApp runs in either case.
				if (Launcher.getMainFrame() != null) {
					Launcher.getMainFrame().setVisible(false);
				}
				Launcher.shutdownApp(false, true, false);
			}
		});
		MRJApplicationUtils.registerAboutHandler(new MRJAboutHandler() {
			@Override
			public void handleAbout() {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						Launcher.showSplash(false);
					}
				});
			}
		});
		MRJApplicationUtils.registerPrefsHandler(new MRJPrefsHandler() {
			public void handlePrefs() {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						// Preferences are skipped while the main frame reports itself busy.
						if (!Launcher.getMainFrame().isBusy()) {
							Launcher.showPreferences();
						}
					}
				});
			}
		});
	}

	/**
	 * args is inserted without escaping, unlike openFiles, so the caller must pass text that is
	 * already escaped for the command.
	 */
	public static void sendCommand(String args) {
		execute(StringDecryptor.decryptXorString("") + args + StringDecryptor.decryptXorString(""));
	}

	/**
	 * The key goes in unescaped between fixed pieces; the result is the captured output or null on
	 * failure.
	 */
	public static String lookupValue(String key) {
		return runEncoded(
				StringDecryptor.decryptXorString("") + key + StringDecryptor.decryptXorString("")
						+ StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString("")
						+ StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString("")
						+ StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString("")
						+ StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString(""));
	}

	/**
	 * The first matching test wins, in the order text entry, special type, archive; a name that
	 * matches none gives null.
	 */
	public static String describeType(String aName) {
		if (isTextEntry(aName)) {
			return StringDecryptor.decryptXorString("");
		} else if (isSpecialType(aName)) {
			return StringDecryptor.decryptXorString("");
		} else if (isArchive(aName)) {
			return StringDecryptor.decryptXorString("");
		}
		return null;
	}

	/**
	 * Runs the command without capturing output; any exception is logged and swallowed.
	 */
	public static void execute(String aCommand) {
		try {
			CommandRunner.run(aCommand, false);
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
		}
	}

	public static Vector readCommandOutput(String args) {

		// On Java 8 or later a fixed script runs first; its returned Process is not kept or waited
		// on.
		if (FileDialogs.isJava8OrLater()) {
			String newCommand = StringDecryptor.decryptXorString("");
			runScript(newCommand);
		}

		// Each line of the script's standard output becomes one element, in output order.
		Vector contents = new Vector();
		String command = StringDecryptor.decryptXorString("") + args + StringDecryptor.decryptXorString("");

		BufferedReader reader = null;
		try {
			Process process = runScript(command);

			reader = new BufferedReader(
					new InputStreamReader(process.getInputStream(), StringDecryptor.decryptXorString("")));
			String line = null;
			while ((line = reader.readLine()) != null) {
				contents.add(line);
			}
		} catch (IOException ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
		} finally {
			// The finally block closes the reader on both the normal path and the error path.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ex) {
					log.error(StringDecryptor.decryptXorString(""), ex);
				}
			}
		}

		return contents;
	}

	/**
	 * Returns a Messages label joined to the remainder of the first line that starts with a fixed
	 * prefix; if no line matches or reading fails, returns two Messages labels joined by a fixed
	 * separator.
	 */
	public static String readLocalizedPath(String name) {
		Messages messages = Messages.getInstance();
		BufferedReader reader = null;

		try {
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(new File(name)), StringDecryptor.decryptXorString("")));

			String line = null;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith(StringDecryptor.decryptXorString(""))) {
					// Returning here still runs the finally block, so the reader is closed.
					return messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
							+ StringDecryptor.decryptXorString("")
							+ line.substring(StringDecryptor.decryptXorString("").length());
				}
			}
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ex) {
					log.error(StringDecryptor.decryptXorString(""), ex);
				}
			}
		}

		return messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
				+ StringDecryptor.decryptXorString("")
				+ messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	}

	/**
	 * Sends the items to sendArray in chunks of offset items and appends each returned array to
	 * the result.
	 */
	public static String[] processBatch(String[] items) {
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(items.length).toString());

		for (int i = 0; i < items.length; i++) {
			log.debug(items[i]);
		}

		// With offset 1, three items lead to three sendArray calls with one path each.
		int offset = 1;

		String[] localized = new String[0];

		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(items.length)
				.append(StringDecryptor.decryptXorString("")).toString());

		int index;
		for (index = 0; index < items.length;) {
			String[] newPaths;
			// A full chunk when enough items remain, otherwise the remainder; with offset 1 the
			// else branch is not reached.
			if (index + offset <= items.length) {
				newPaths = new String[offset];
			} else {
				newPaths = new String[items.length - index];
			}

			for (int i = 0; i < newPaths.length; i++) {
				newPaths[i] = items[index + i];
			}

			String[] returnedLocalized = sendArray(newPaths);
			// A null or empty answer is replaced by offset placeholder labels, so each chunk adds
			// at least one entry.
			if (returnedLocalized == null || returnedLocalized.length == 0) {
				returnedLocalized = new String[offset];
				for (int i = 0; i < offset; i++) {
					returnedLocalized[i] = Messages.getInstance()
							.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				}
			}

			// Copies the old results, then the new ones after them; a chunk whose output splits
			// into several pieces adds all of them, so the result length can differ from
			// items.length.
			String[] combinedLocalized = new String[localized.length + returnedLocalized.length];
			int i;
			for (i = 0; i < localized.length; i++) {
				combinedLocalized[i] = localized[i];
			}

			for (; i < combinedLocalized.length; i++) {
				combinedLocalized[i] = returnedLocalized[i - localized.length];
			}

			localized = combinedLocalized;
			index += offset;
		}

		log.info(new StringBuilder(StringDecryptor.decryptXorString(""))
				.append(localized.length).append(StringDecryptor.decryptXorString("")).toString());

		return localized;
	}

	public static Vector runDedupedCommand(String aFunctions) {
		return readCommandOutput(dedupeTokens(aFunctions));
	}

	// Writes the script to a file and executes it
	public static Process runScript(String aScript) {
		// Builds the script path from a directory read from a system property and adds a separator
		// only when the directory does not already end with one. The file name is fixed, so every
		// call writes to the same file.
		String osfs = System.getProperty(StringDecryptor.decryptXorString(""));
		String tmpFileName = osfs
				+ (osfs.endsWith(FileDialogs.SEPARATOR) ? StringDecryptor.decryptXorString("") : FileDialogs.SEPARATOR)
				+ StringDecryptor.decryptXorString("");

		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(tmpFileName).toString());

		try {
			File tmpFile = null;
			// The old file is deleted because the writer below opens in append mode; without the
			// delete the earlier script text would stay in front of the new one.
			if ((tmpFile = new File(tmpFileName)).exists()) {
				tmpFile.delete();
			}

			OutputStreamWriter outFile = new OutputStreamWriter(new FileOutputStream(tmpFileName, true),
					StringDecryptor.decryptXorString(""));
			outFile.write(aScript);
			outFile.close();

			// Runtime.exec(String) splits its argument on whitespace, so a directory path that
			// contains spaces becomes several arguments. The started process is returned without
			// waiting; null means writing or starting failed.
			return Runtime.getRuntime().exec(StringDecryptor.decryptXorString("") + tmpFileName);
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
			return null;
		}
	}

	/**
	 * Compares the extension case-insensitively against three fixed extensions in order; the first
	 * match picks a Messages label, and no match returns null.
	 */
	public static String localizeName(String COMMAND_ARG1) {
		Messages messages = Messages.getInstance();
		String localized = null;

		String extension = PathUtil.getExtension(COMMAND_ARG1);
		if (extension.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			localized = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		} else if (extension.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			localized = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		} else if (extension.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			localized = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		}

		return localized;
	}

	/**
	 * Does nothing when no settings file is found.
	 */
	public static void backupSettings() {
		File settingsFile = null;
		if ((settingsFile = findConfigFile()) == null) {
			return;
		}

		String settingsPath = settingsFile.getAbsolutePath();
		// Moving the current file aside before the copy keeps its previous content as the backup.
		FileUtil.relocate(settingsFile,
				new File(settingsPath + StringDecryptor.decryptXorString("")));
		FileUtils.copyContent(Launcher.getRootDir()
				+ FileDialogs.SEPARATOR + StringDecryptor.decryptXorString(""), settingsPath);
	}

	/**
	 * Runs a captured command to get a token, then runs a script built around the trimmed token
	 * and returns the first line it prints, or null if that step fails.
	 */
	public static String queryMachineId() {
		long start = System.currentTimeMillis();
		String token = runEncoded(StringDecryptor.decryptXorString(""));
		// Logs the token with the time spent in milliseconds; the later log at 436 measures from
		// the same start and so covers both steps.
		log.info(new StringBuilder(StringDecryptor.decryptXorString(""))
				.append(token).append(StringDecryptor.decryptXorString(""))
				.append(System.currentTimeMillis() - start).toString());

		String parsingScript = StringDecryptor.decryptXorString("")
				+ token.trim() + StringDecryptor.decryptXorString("") + token.trim()
				+ StringDecryptor.decryptXorString("");

		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(parsingScript).toString());

		String id = null;
		try {
			Process process = runScript(parsingScript);
			BufferedReader parsingReader = new BufferedReader(new InputStreamReader(process.getInputStream(),
					StringDecryptor.decryptXorString("")));
			id = parsingReader.readLine();
			parsingReader.close();
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
		}

		log.info(new StringBuilder(StringDecryptor.decryptXorString(""))
				.append(System.currentTimeMillis() - start).toString());
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(id).toString());

		return id;
	}

	/**
	 * Returns true as soon as any line of the settings file contains the marker; returns false
	 * when there is no file, no match, or a read error.
	 */
	public static boolean hasMarkerLine() {
		String markerToken = StringDecryptor.decryptXorString("");

		File settingsFile = null;
		if ((settingsFile = findConfigFile()) == null) {
			return false;
		}

		try {
			// Uses the platform default charset, unlike the readers that pass a charset name.
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(settingsFile)));
			String line = null;
			while ((line = reader.readLine()) != null) {
				if (line.indexOf(markerToken) >= 0) {
					return true;
				}
			}
			reader.close();
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
		}

		return false;
	}

	/**
	 * Unzips one fixed archive into one fixed directory; IO exceptions reach the caller.
	 */
	public static void main(String[] args) throws FileNotFoundException, IOException {
		ZipUtil
				.unzip(new File(StringDecryptor.decryptXorString("")),
						new File(StringDecryptor.decryptXorString("")), null);
	}

	/**
	 * Runs a script, takes the first line of its output, and replaces the first occurrence of a
	 * fixed substring with a fixed replacement; returns null for empty output or any failure.
	 */
	private static String readVersionLine() {
		String command = StringDecryptor.decryptXorString("");
		try {
			Process process = runScript(command);
			BufferedReader jdkReader = new BufferedReader(new InputStreamReader(process.getInputStream(),
					StringDecryptor.decryptXorString("")));
			String jdkPath = jdkReader.readLine();
			jdkReader.close();
			log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(jdkPath).toString());

			if (jdkPath == null || jdkPath.trim().length() == 0) {
				return null;
			}

			String suffix = StringDecryptor.decryptXorString("");
			// If the substring is absent, index is -1 and substring(0, -1) throws; the catch then
			// returns null.
			int index = jdkPath.indexOf(suffix);

			return jdkPath.substring(0, index) + StringDecryptor.decryptXorString("")
					+ jdkPath.substring(index + suffix.length());
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
			return null;
		}
	}

	/**
	 * Overwrites the file named path + separator + name + fixed suffix (append is false), wrapping
	 * the content in fixed pieces; errors are logged only.
	 */
	public static void writeFile(String aContent, String aName, String aPath) {
		try {
			String fileName = aPath + File.separatorChar + aName + StringDecryptor.decryptXorString("");

			// Prepares the directory for the target file before the stream opens.
			FileUtils.prepareDirectory(new File(fileName));
			OutputStreamWriter dataFile = new OutputStreamWriter(new FileOutputStream(fileName, false),
					StringDecryptor.decryptXorString(""));
			dataFile.write(StringDecryptor.decryptXorString("") + aContent + StringDecryptor.decryptXorString(""));
			dataFile.flush();
			dataFile.close();
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
		}
	}

	/**
	 * Text entries go to readLocalizedPath and special types to readDecodedValue; archives and
	 * unknown names both get the same fixed string.
	 */
	public static String resolveName(String aName) {
		if (isTextEntry(aName)) {
			return readLocalizedPath(aName);
		} else if (isSpecialType(aName)) {
			return readDecodedValue(aName);
		} else {
			return StringDecryptor.decryptXorString("");
		}

	}

	/**
	 * Unzips an archive from the cache directory into a directory under ENV_DIRECTORY; exceptions
	 * reach the caller.
	 */
	public static void copyDataToEnv() throws FileNotFoundException, IOException {
		ZipUtil
				.unzip(new File(Launcher.getCacheDir() + StringDecryptor.decryptXorString("")),
						new File(ENV_DIRECTORY + StringDecryptor.decryptXorString("")), null);
	}

	/**
	 * Builds the file name the same way as writeFile, so a call with the same name and path uses
	 * that file, then runs prefix plus fixed text plus the path as a script; the Process is
	 * discarded.
	 */
	public static void launchWithPath(String aPrefix, String aName, String aPath) {
		try {
			String fileName = aPath + File.separatorChar + aName + StringDecryptor.decryptXorString("");

			String cmdString = StringDecryptor.decryptXorString("") + aPrefix + StringDecryptor.decryptXorString("")
					+ fileName;
			runScript(cmdString);
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
		}
	}

	/**
	 * The escaped token and fixed pieces come first, then one escaped segment per file, then a
	 * closing piece; the command runs without capturing output.
	 */
	public static void writeFileList(String aToken, File[] aFiles) {
		String functions = StringDecryptor.decryptXorString("") + CommandRunner.escape(aToken)
				+ StringDecryptor.decryptXorString("")
				+ StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString("")
				+ StringDecryptor.decryptXorString("");
		for (int i = 0; i < aFiles.length; i++) {
			functions += StringDecryptor.decryptXorString("") + CommandRunner.escape(aFiles[i].getAbsolutePath())
					+ StringDecryptor.decryptXorString("");
		}
		functions += StringDecryptor.decryptXorString("");

		execute(functions);
	}

	/**
	 * Replaces the settings file with its backup; does nothing when no settings file is found.
	 */
	public static void restoreBackup() {
		log.info(StringDecryptor.decryptXorString(""));

		File settingsFile = null;
		if ((settingsFile = findConfigFile()) == null) {
			return;
		}

		String settingsPath = settingsFile.getAbsolutePath();

		File oldFile = new File(settingsPath + StringDecryptor.decryptXorString(""));
		// The current file is deleted before the move so that the relocate into its path does not
		// meet an existing file.
		settingsFile.delete();

		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(oldFile)
				.append(StringDecryptor.decryptXorString(""))
				.append(settingsPath).toString());
		FileUtil.relocate(oldFile, new File(settingsPath));
	}

	/**
	 * indexOf must be greater than zero, so a marker at the very start of the name does not count;
	 * the name must also end with the fixed suffix.
	 */
	public static boolean isArchive(String aName) {
		if (aName
				.indexOf(StringDecryptor.decryptXorString("")) > 0
				&& aName.endsWith(StringDecryptor.decryptXorString(""))) {
			log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(aName).toString());
			return true;
		}

		return false;
	}

	/**
	 * Returns null for non-archives; otherwise takes the text after the last separator up to the
	 * first marker. With marker M, suffix S and name x/y/abcMdefS, the result is abc.
	 */
	public static String extractName(String aName) {
		if (!isArchive(aName)) {
			return null;
		}

		// lastIndexOf returns -1 when there is no separator, so the start becomes 0.
		return aName.substring(aName.lastIndexOf(FileDialogs.SEPARATOR) + 1,
				aName.indexOf(StringDecryptor.decryptXorString("")));
	}

	public static String getPathSuffix() {
		return new StringBuilder(StringDecryptor.decryptXorString("")).append(FileDialogs.SEPARATOR)
				.append(StringDecryptor.decryptXorString("")).toString();
	}

	/**
	 * Here each of the four substrings may appear anywhere, including at position 0, unlike the
	 * type tests, which need indexOf greater than zero.
	 */
	public static boolean hasAllMarkers(String aLine) {
		if (aLine.indexOf(StringDecryptor.decryptXorString("")) >= 0
				&& aLine.indexOf(StringDecryptor.decryptXorString("")) >= 0
				&& aLine.indexOf(StringDecryptor.decryptXorString("")) >= 0
				&& aLine.indexOf(StringDecryptor.decryptXorString("")) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Runs a script that prints a path and reads its first line; blank output or any failure gives
	 * null. Every call runs the script again.
	 */
	private static File findConfigFile() {
		String command = StringDecryptor.decryptXorString("");
		try {
			Process process = runScript(command);
			BufferedReader settingsReader = new BufferedReader(new InputStreamReader(
					process.getInputStream(), StringDecryptor.decryptXorString("")));
			String settingsPath = settingsReader.readLine();
			settingsReader.close();

			log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(settingsPath).toString());
			if (settingsPath == null || settingsPath.trim().length() == 0) {
				return null;
			}

			return new File(settingsPath);
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
			return null;
		}
	}

	/**
	 * True when the name passes at least one of the three type tests.
	 */
	public static boolean isKnownType(String aName) {
		if (!isTextEntry(aName) && !isArchive(aName) && !isSpecialType(aName)) {
			return false;
		}

		return true;
	}

	/**
	 * Both markers must appear after position 0, and the name must end with the fixed suffix.
	 */
	public static boolean isSpecialType(String aName) {
		if (aName
				.indexOf(StringDecryptor.decryptXorString("")) > 0
				&& aName
						.indexOf(StringDecryptor.decryptXorString("")) > 0
				&& aName.endsWith(StringDecryptor.decryptXorString(""))) {
			log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(aName).toString());
			return true;
		}

		return false;
	}

	/**
	 * Sets three system properties (the third is the application title), registers the handlers,
	 * and returns args unchanged.
	 */
	public static String configureSystem(String args) {
		System.setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		System.setProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		System.setProperty(StringDecryptor.decryptXorString(""), Launcher.getAppTitle());

		registerMacHandlers();

		return (args);
	}

	public static void refreshBackup(boolean aEnable) throws FileNotFoundException, IOException {
		// When disabled, deletes the settings file if one is found; nothing is restored.
		if (!aEnable) {
			File sfile;
			if ((sfile = findConfigFile()) != null) {
				sfile.delete();
			}
		} else {
			// An unzip failure ends the method here, before the target file is touched.
			copyDataToEnv();

			File file = new File(readVersionLine());

			log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(file.getAbsolutePath()).toString());

			// The old file is removed first so the copy writes a fresh file at that path.
			if (file.exists()) {
				file.delete();
			}

			FileUtils.copyContent(Launcher.getRootDir()
					+ FileDialogs.SEPARATOR + StringDecryptor.decryptXorString(""), file.getAbsolutePath());
		}

	}

	/**
	 * exitValue throws IllegalThreadStateException while the process is still running; that path
	 * logs and destroys the process without clearing the field, so the next call checks it again.
	 */
	public static void stopProcess() {
		if (process != null) {
			try {
				process.exitValue();

				// Reached only when the process has already exited, which lets the field be
				// cleared.
				process = null;
			} catch (Exception ex) {
				log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(process).toString());
				process.destroy();
			}
		}
	}

	// Archives come first, then text entries, then special types; otherwise alphabetical
	public static void sortEntries(Vector aEntries) {
		// A name that matches more than one test takes the first branch that fits; pairs in the
		// same category, and any pair involving an unclassified name, fall through to plain String
		// order.
		Collections.sort(aEntries, new Comparator() {

			public int compare(Object o1, Object o2) {
				String s1 = (String) o1;
				String s2 = (String) o2;

				if (isArchive(s1) && isSpecialType(s2)) {
					return -1;
				} else if (isArchive(s1) && isTextEntry(s2)) {
					return -1;
				} else if (isSpecialType(s1) && isTextEntry(s2)) {
					return 1;
				} else if (isSpecialType(s1) && isArchive(s2)) {
					return 1;
				} else if (isTextEntry(s1) && isSpecialType(s2)) {
					return -1;
				} else if (isTextEntry(s1) && isArchive(s2)) {
					return 1;
				}

				return s1.compareTo(s2);
			}

		});
	}

	/**
	 * Both markers must appear after position 0, and the name must end with the fixed suffix; each
	 * match is logged.
	 */
	public static boolean isTextEntry(String aName) {
		if (aName.indexOf(StringDecryptor.decryptXorString("")) > 0
				&& aName.indexOf(StringDecryptor.decryptXorString("")) > 0
				&& aName.endsWith(StringDecryptor.decryptXorString(""))) {
			log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(aName).toString());
			return true;
		}

		return false;
	}

	/**
	 * Inserts the escaped id and token between fixed pieces and runs the command without capturing
	 * output.
	 */
	public static void runRecord(String id, String token) {
		execute(StringDecryptor.decryptXorString("") + CommandRunner.escape(id) + StringDecryptor.decryptXorString("")
				+ StringDecryptor.decryptXorString("") + CommandRunner.escape(token)
				+ StringDecryptor.decryptXorString("")
				+ StringDecryptor.decryptXorString("")
				+ StringDecryptor.decryptXorString("")
				+ StringDecryptor.decryptXorString(""));
	}

	/**
	 * Applies six literal replacements in sequence; StringUtils.replace replaces every occurrence
	 * and does not use regular expressions, and each step sees the output of the previous one, so
	 * their order matters.
	 */
	private static String normalize(String aString) {
		String dedupedString = aString;

		dedupedString = StringUtils.replace(dedupedString, StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));

		dedupedString = StringUtils.replace(dedupedString, StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));

		dedupedString = StringUtils.replace(dedupedString, StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));

		dedupedString = StringUtils.replace(dedupedString, StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));

		dedupedString = StringUtils.replace(dedupedString, StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));

		dedupedString = StringUtils.replace(dedupedString, StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));

		return dedupedString;
	}

	/**
	 * Returns false at the first character above 127; an empty string returns true.
	 */
	private static boolean isAscii(String aString) {
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(aString).toString());

		for (int i = 0; i < aString.length(); i++) {
			if (aString.charAt(i) < 0 || aString.charAt(i) > 127) {
				return false;
			}
		}
		log.info(StringDecryptor.decryptXorString(""));

		return true;
	}

	/**
	 * Finds the first line that starts with a fixed prefix, decodes its wrapped value in one of
	 * two ways, and returns a Messages label joined to the result; fallback labels are returned
	 * when no line matches or reading fails.
	 */
	public static String readDecodedValue(String aName) {
		Messages messages = Messages.getInstance();
		BufferedReader reader = null;

		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(aName))));

			String line = null;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith(StringDecryptor.decryptXorString(""))) {
					line = line.substring(StringDecryptor.decryptXorString("").length());

					if ((line.startsWith(StringDecryptor.decryptXorString(""))
							|| line.startsWith(StringDecryptor.decryptXorString("")))
							&& line.endsWith(StringDecryptor.decryptXorString(""))) {
						// The start offset is the length of one fixed piece, even when the
						// alternative opener matched, and the end is the last occurrence of the
						// closing piece.
						line = line.substring(
								StringDecryptor.decryptXorString("").length(),
								line.lastIndexOf(StringDecryptor.decryptXorString("")));
						byte[] primaryBytes = SingleValuePreferences.toBytes(line);
						// The bytes from SingleValuePreferences.toBytes become a String in the
						// platform default charset.
						line = new String(primaryBytes);
					} else if ((line.startsWith(StringDecryptor.decryptXorString(""))
							|| line.startsWith(StringDecryptor.decryptXorString("")))
							&& line.endsWith(StringDecryptor.decryptXorString(""))) {
						line = line.substring(
								StringDecryptor.decryptXorString("").length(),
								line.lastIndexOf(StringDecryptor.decryptXorString("")));

						// replaceAll treats its first argument as a regular expression and gives
						// special meaning to $ and \ in the replacement; the three passes run in
						// order.
						line = line.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
						line = line.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
						line = line.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
					}

					// A line that matches neither wrapping is returned after the prefix is
					// stripped, with no further change.
					return messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
							+ StringDecryptor.decryptXorString("")
							+ line;
				}
			}
		} catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ex) {
					log.error(StringDecryptor.decryptXorString(""), ex);
				}
			}
		}

		return messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
				+ StringDecryptor.decryptXorString("")
				+ messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	}

}
