/*
 * Entry is a static helper that builds shell command lines from fixed text and escaped paths, runs
 * them, and reads back their output. There are two ways to run a command: through CommandRunner,
 * either fire-and-forget or capturing output, or by writing it to one shared script file in
 * execScript and reading the process's stdout. Paths are sorted into three kinds by substring and
 * suffix tests, and title or version lines are read from matching files. The update methods find a
 * target file by script, back it up, replace it and can restore it. configureSystem sets system
 * properties and registers the Mac quit, about and preferences handlers.
 */
package com.evnorex.personal.filedialog.shell;

import com.apple.mrj.MRJAboutHandler;
import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJPrefsHandler;
import com.apple.mrj.MRJQuitHandler;
import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.archive2.PreferencesCodec;
import com.evnorex.personal.archive2.ZipUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.file.FileOps2;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.CommandRunner;
import com.evnorex.personal.view.EncodedStrings;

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

public final class Entry
{
  /**
   * Shared by the anonymous handler classes below through Entry.log.
   */
  static final Logger log = LoggerFactory.getLogger(Entry.class);

  public static final String appDataName = StringDecryptor.decrypt("");

  private static final boolean enabled = true;

  /**
   * Process checked by stopHelper; null means there is nothing to stop.
   */
  private static Process helperProcess = null;

  public static Color backgroundColor;

  private static final String userHome = System.getenv(StringDecryptor.decrypt(""));


  static
  {
    // RGB 237,237,237, a light grey.
    backgroundColor = new Color(0xED, 0xED, 0xED);
    helperProcess = null;
  }

  /** Prepares the shell: no helper process is left from before. */
  public static void initialize()
  {
    // Running stopHelper here ends or clears any process still referenced before the shell is
    // used.
    stopHelper();
  }

  public static void stopHelper()
  {
    // exitValue is used as a probe: it returns only for a finished process and throws
    // IllegalThreadStateException while it runs.
    if (helperProcess != null)
      try
      {
        helperProcess.exitValue();
        // Finished, so the reference is dropped; after destroy in the catch branch the reference
        // is kept, and the next call probes it again.
        helperProcess = null;
      }
      catch (Exception ex)
      {
        log.error(StringDecryptor.decrypt("") + helperProcess);
        helperProcess.destroy();
      }
  }

  public static void runQuoted(String cmdLine)
  {
    // The line is wrapped between two fixed pieces and handed to runCommand, which logs failures
    // instead of throwing.
    String expanded = StringDecryptor.decrypt("") + cmdLine + StringDecryptor.decrypt("");
    Entry.runCommand(expanded);
  }

  private static String uniqueTokens(String original)
  {
    // The name is sanitized first, and the default StringTokenizer delimiters then split it on
    // spaces, tabs, newlines, carriage returns and form feeds.
    String base = sanitizeName(original);
    StringTokenizer toker = new StringTokenizer(base);
    String out = StringDecryptor.decrypt("");
    HashSet check = new HashSet();
    boolean first = true;
    while (toker.hasMoreTokens())
    {
      String curToken = toker.nextToken();
      // Only the first occurrence of each token is kept, so "a b a" yields entries for a and b
      // only.
      if (!check.contains(curToken))
      {
        check.add(curToken);
        // The separator goes between entries, never before the first one.
        if (first)
          first = false;
        else
          out += StringDecryptor.decrypt("");
        // Each kept token appears twice in its fixed template.
        out += StringDecryptor.decrypt("") + curToken + StringDecryptor.decrypt("") + curToken + StringDecryptor.decrypt("");
      }
    }

    log.info(StringDecryptor.decrypt("") + out);

    return out;
  }

  public static String[] expandArguments(String[] strings)
  {
    int i;
    log.info(StringDecryptor.decrypt("") + strings.length);

    for (i = 0; i < strings.length; ++i)
      log.debug(strings[i]);

    // A batch size of 1 sends each path to runIndexedList on its own, so a failure affects only
    // that path's slot.
    int len = 1;
    String[] finalizedList = new String[0];

    log.info(StringDecryptor.decrypt("") + strings.length + StringDecryptor.decrypt(""));

    for (i = 0; i < strings.length; i += len)
    {

      String[] newPaths;

      // The last batch is shorter when fewer than len paths remain; with len 1 the else branch is
      // not reached.
      if (i + len <= strings.length)
      {
        newPaths = new String[len];
      }
      else
      {
        newPaths = new String[strings.length - i];
      }

      for (int j = 0; j < newPaths.length; ++j)
      {
        newPaths[j] = strings[i + j];
      }

      String[] returnedLocalized = runIndexedList(newPaths);
      // A null or empty result is replaced by len copies of a localized placeholder, so the output
      // keeps one entry per input path for that batch.
      if ((returnedLocalized == null) || (returnedLocalized.length == 0))
      {
        returnedLocalized = new String[len];
        for (int j = 0; j < len; ++j)
        {
          returnedLocalized[j] = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        }
      }

      // Each pass copies the old list into a new array one longer per batch, for example three
      // paths give arrays of length 1, 2 and 3. A batch that returns more entries than paths makes
      // the output longer than the input.
      String[] combinedLocalized = new String[finalizedList.length + returnedLocalized.length];
      for (int j = 0; j < finalizedList.length; ++j)
      {
        combinedLocalized[j] = finalizedList[j];
      }

      for (int j = finalizedList.length; j < combinedLocalized.length; ++j)
      {
        combinedLocalized[j] = returnedLocalized[(j - finalizedList.length)];
      }

      finalizedList = combinedLocalized;
    }

    log.info(StringDecryptor.decrypt("") + finalizedList.length + StringDecryptor.decrypt(""));

    return finalizedList;
  }

  public static boolean hasAllMarkers(String line)
  {
    boolean output = false;
    // The result is true only when all four fixed substrings occur somewhere in the line, in any
    // order.
    if ((line.indexOf(StringDecryptor.decrypt("")) >= 0) && (line.indexOf(StringDecryptor.decrypt("")) >= 0) && (line.indexOf(StringDecryptor.decrypt("")) >= 0) && (line.indexOf(StringDecryptor.decrypt("")) >= 0))
    {
      output = true;
    }
    return output;
  }

  public static void runCopyCommand(String source, String target)
  {
    // Source and target are escaped by CommandRunner before being placed into the fixed copy
    // template.
    String cpCmd = StringDecryptor.decrypt("") + CommandRunner.escape(source) + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + CommandRunner.escape(target) + StringDecryptor.decrypt("");

    cpCmd = cpCmd + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
    // No output is captured, and errors are only logged by runCommand.
    runCommand(cpCmd);
  }

  public static Date readBuildDate(File buildConfig)
  {
    try
    {
      BufferedReader in = new BufferedReader(new FileReader(buildConfig));
      while (true)
      {
        String line;
        if ((line = in.readLine()) == null)
        {
          break;
        }
        // Only the first line with the prefix counts. The rest of that line goes to the
        // Date(String) constructor, and a parse failure lands in the catch and returns null.
        if (line.startsWith(StringDecryptor.decrypt("")))
        {
          line = line.substring(StringDecryptor.decrypt("").length());
          return new Date(line);
        }
      }
    } catch (Exception ex) {

    }
    return null;
  }

  public static boolean isInstallerArchive(String path)
  {
    // Each marker must occur after index 0; a path that starts with a marker is rejected.
    if (path.indexOf(StringDecryptor.decrypt("")) <= 0) return false;
    if (path.indexOf(StringDecryptor.decrypt(""))<=0) return false;
    if (!(path.endsWith(StringDecryptor.decrypt("")))) return false;
    log.info(StringDecryptor.decrypt("") + path);
    return true;
  }

  public static void writeScript(String output, String filename, String targetFolder)
  {
    try
    {
      // The file name is built the same way runInPath builds its path, so both refer to the same
      // file for the same folder and name.
      String resolved = targetFolder + File.separatorChar + filename + StringDecryptor.decrypt("");
      FileOps.mkParentDirs(new File(resolved));
      // The second FileOutputStream argument is false, so an existing file is overwritten. The
      // charset is given explicitly.
      OutputStreamWriter outWriter = new OutputStreamWriter(new FileOutputStream(resolved, false),
              StringDecryptor.decrypt(""));
      outWriter.write(StringDecryptor.decrypt("") + output + StringDecryptor.decrypt(""));
      outWriter.flush();
      outWriter.close();
    }
    catch (Exception ex)
    {
      // Errors are logged and not rethrown, so a caller cannot tell whether the write succeeded.
      log.error(StringDecryptor.decrypt(""), ex);
    }
  }

  public static String resolveName(String path)
  {
    // Archives are checked before bundles, and any other path, disk images included, gets the
    // fixed fallback text.
    if (isInstallerArchive(path))
      return Entry.readTitle(path);
    if (isAppBundle(path))
      return Entry.readVersionFile(path);
    return StringDecryptor.decrypt("");
  }

  public static void runWithFiles(String program, File[] files)
  {
    String cmd = StringDecryptor.decrypt("") + CommandRunner.escape(program) + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");

    for (int i = 0; i < files.length; ++i)
    {
      // Each file is added as its escaped absolute path inside a fixed wrapper, after the program
      // part.
      cmd = cmd + StringDecryptor.decrypt("") + CommandRunner.escape(files[i].getAbsolutePath()) + StringDecryptor.decrypt("");
    }
    cmd = cmd + StringDecryptor.decrypt("");
    runCommand(cmd);
  }

  public static boolean fileContainsMarker()
  {
    // The result is false when no installer file is found, when no line contains the marker, or
    // when reading fails.
    boolean status = false;
    String marker = StringDecryptor.decrypt("");
    File zipFile = findInstallerFile();
    if (zipFile == null)
    {
      return false;
    }
    try
    {
      // The file is read with the platform default charset, line by line, and reading stops at the
      // first line that contains the marker.
      BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(zipFile)));
      String line;
      while ((line = in.readLine()) != null)
      {
        if (line.indexOf(marker) >= 0)
        {
          status = true;
          break;
        }
      }
      in.close();
    }
    catch (Exception ex)
    {
      log.error(StringDecryptor.decrypt(""), ex);
    }
    return status;
  }

  private static String sanitizeName(String name)
  {
    String search = StringDecryptor.decrypt("");
    String replacement = StringDecryptor.decrypt("");
    String result = name;
    // StringUtils.replace replaces every occurrence. The six replacements run in a fixed order,
    // each on the result of the one before, so reordering them can change the output.
    result = StringUtils.replace(result, search, replacement);
    search = StringDecryptor.decrypt("");
    replacement = StringDecryptor.decrypt("");
    result = StringUtils.replace(result, search, replacement);
    search = StringDecryptor.decrypt("");
    replacement = StringDecryptor.decrypt("");
    result = StringUtils.replace(result, search, replacement);
    search = StringDecryptor.decrypt("");
    replacement = StringDecryptor.decrypt("");
    result = StringUtils.replace(result, search, replacement);
    search = StringDecryptor.decrypt("");
    replacement = StringDecryptor.decrypt("");
    result = StringUtils.replace(result, search, replacement);
    search = StringDecryptor.decrypt("");
    replacement = StringDecryptor.decrypt("");
    result = StringUtils.replace(result, search, replacement);
    return result;
  }

  public static String configureSystem(String lookAndFeel)
  {
    System.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    System.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    // The third property takes the application title from Launcher; the other two use fixed
    // values.
    System.setProperty(StringDecryptor.decrypt(""), Launcher.getAppTitle());
    registerMacHandlers();
    // The argument is returned unchanged.
    return lookAndFeel;
  }

  private static void registerMacHandlers()
  {
    MRJApplicationUtils.registerQuitHandler(new MRJQuitHandler()
    {
      public void handleQuit()
      {
        // The window is hidden only when one exists, and shutdownApp then runs with the flags
        // false, true, false.
        if (Launcher.getMainWindow() != null) {
          Launcher.getMainWindow().setVisible(false);
        }
        Launcher.shutdownApp(false, true, false);
      }
    });
    MRJApplicationUtils.registerAboutHandler(new MRJAboutHandler(){
      public void handleAbout() {
        // The about dialog is shown later on the Swing event thread, not on the thread that
        // delivered the event.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            Launcher.showDialog(false);
          }
        });
      }
    });
    MRJApplicationUtils.registerPrefsHandler(new MRJPrefsHandler(){
      public void handlePrefs() {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            // The preferences request is dropped while the main window reports busy.
            if (Launcher.getMainWindow().isBusy())
              return;
            Launcher.showFeedback();
          }
        });
      }
    });
  }

  public static String classifyFile(String path) {
    // The first matching kind wins, in the order archive, bundle, disk image; a path that matches
    // none gives null.
    return isInstallerArchive(path) ? StringDecryptor.decrypt("") : isAppBundle(path) ? StringDecryptor.decrypt("") : isDiskImage(path) ? StringDecryptor.decrypt("") : null;
  }
  public static void setPendingUpdate(boolean enable)
          throws FileNotFoundException, IOException {
    // Disabling deletes the file found by findInstallerFile, if any. Enabling unpacks the current
    // bundle, deletes any file at the output path, then copies the app-data file there.
    if (!enable) {
      File file = findInstallerFile();
      if (file == null)
        return;
      file.delete();
    }
    else {
      // Exceptions from unzipping propagate to the caller before any file is changed.
      Entry.copyCurrentBundle();
      File outputFile = new File(readOutputPath());
      log.info(StringDecryptor.decrypt("") + outputFile.getAbsolutePath());
      if (outputFile.exists())
        outputFile.delete();
      FileOps.copyFile(Launcher.getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt(""), outputFile.getAbsolutePath());
    }
  }

  public static Vector runAndCollect(String expr) {
    Vector lines = new Vector();
    // On Java 8 or later a fixed script runs first and its output is ignored. It goes through the
    // same shared script file as the command below.
    if (FileDialogs.isJavaAtLeast8()) {
      String script = StringDecryptor.decrypt("");
      execScript(script);
    }
    String cmdToRun = StringDecryptor.decrypt("") + expr + StringDecryptor.decrypt("");
    BufferedReader in = null;
    try {
      Process proc = execScript(cmdToRun);
      in = new BufferedReader(new InputStreamReader(proc.getInputStream(), StringDecryptor.decrypt("")));
      String line;
      while ((line = in.readLine()) != null) {
        lines.add(line);
      }
    }
    catch (IOException ex) {
      Entry.log.error(StringDecryptor.decrypt(""), ex);
    }
    finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException ex) {
          Entry.log.error(StringDecryptor.decrypt(""), ex);
        }
      }
    }
    // On an IOException the lines read so far are returned, possibly none.
    return lines;
  }

  private static File findInstallerFile()
  {
    String cmd = StringDecryptor.decrypt("");
    try
    {
      Process proc = execScript(cmd);
      BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream(), StringDecryptor.decrypt("")));
      // Only the first output line is used as the path, and the file is not checked for existence.
      String result = in.readLine();
      in.close();
      log.info(StringDecryptor.decrypt("") + result);
      if ((result == null) || (result.trim().length() == 0))
      {
        return null;
      }
      File targetFile = new File(result);

      return targetFile; } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }

    return null;
  }

  public static String queryRegistry(String key)
  {
    // The key is placed between fixed pieces. runCapture returns the captured output, or null on
    // failure.
    String cmd = StringDecryptor.decrypt("") + key + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
    return runCapture(cmd);
  }

  public static String extractFileName(String path) {
    // Only disk-image paths are handled; any other path gives null.
    if (!(isDiskImage(path))) {
      return null;
    }
    // The name runs from just after the last separator to the first occurrence of the fixed
    // marker, which isDiskImage guarantees is present. For "/d/img" followed by the marker, the
    // result is "img".
    String name = path.substring(path.lastIndexOf(FileDialogs.separator) + 1, path.indexOf(StringDecryptor.decrypt("")));

    return name;
  }

  public static void sortByKind(Vector toSort) {
    // The pairs below rank disk images first, then archives, then bundles; for example, an archive
    // against a bundle returns -1. Paths of the same kind, or with no kind, fall back to
    // String.compareTo.
    Collections.sort(toSort, new Comparator()
    {
      public int compare(Object first, Object second)
      {
        String o1 = (String)first;
        String o2 = (String)second;
        if (Entry.isDiskImage(o1) && Entry.isAppBundle(o2)) {
          return -1;
        }
        if (Entry.isDiskImage(o1) && Entry.isInstallerArchive(o2)) {
          return -1;
        }
        if (Entry.isAppBundle(o1) && Entry.isInstallerArchive(o2)) {
          return 1;
        }
        if (Entry.isAppBundle(o1) && Entry.isDiskImage(o2)) {
          return 1;
        }
        if (Entry.isInstallerArchive(o1) && Entry.isAppBundle(o2)) {
          return -1;
        }
        if (Entry.isInstallerArchive(o1) && Entry.isDiskImage(o2)) {
          return 1;
        }
        return o1.compareTo(o2);
      }
    });
  }

  public static void runCommand(String cmd)
  {
    try {
      // The false flag runs the command without capturing output; runCapture passes true.
      CommandRunner.run(cmd, false);
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }
  }
  public static void runFiles(File[] staged) {
    // Any earlier helper process is stopped before the new command starts.
    stopHelper();
    String fileList = StringDecryptor.decrypt("");
    for (int i = 0; i < staged.length; ++i) {
      // Each staged file is added as its escaped absolute path in a fixed wrapper.
      fileList = fileList + StringDecryptor.decrypt("") + CommandRunner.escape(staged[i].getAbsolutePath()) + StringDecryptor.decrypt("");
    }

    try {
      log.info(StringDecryptor.decrypt("") + fileList);
      runCommand(StringDecryptor.decrypt("") + fileList + StringDecryptor.decrypt(""));
    }
    catch (Exception ex)
    {
      log.error(StringDecryptor.decrypt(""), ex);
    }
  }

  private static boolean isAscii(String in) {
    log.info(StringDecryptor.decrypt("") + in);

    for (int i = 0; i < in.length(); ++i) {
      // char is unsigned, so only the upper bound of 127 can fail. An empty string returns true.
      if ((in.charAt(i) >= 0) && (in.charAt(i) <= 127))
        continue;
      return false;
    }
    log.info(StringDecryptor.decrypt(""));
    return true;
  }

  public static void copyCurrentBundle()
          throws FileNotFoundException, IOException
  {
    // The archive under the cache root is unpacked into a fixed path under the user home taken
    // from the environment at class load.
    ZipUtils.unzip(new File(Launcher.getCacheRoot() + StringDecryptor.decrypt("")), new File(userHome + StringDecryptor.decrypt("")), null);
  }

  public static String runCapture(String cmd) {
    String capture = null;
    try {
      // The true flag asks CommandRunner to capture and return the command's output.
      capture = CommandRunner.run(cmd, true);
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }
    return capture;
  }

  public static String getPathSuffix() {
    return StringDecryptor.decrypt("") + FileDialogs.separator + StringDecryptor.decrypt("");
  }

  public static void installUpdate() {
    File zipFile = findInstallerFile();
    if (zipFile == null)
      return;
    String zipPath = zipFile.getAbsolutePath();

    // The current file is first moved to a backup name, the path plus a fixed suffix, and then
    // replaced by the app-data copy. restartApp undoes this by moving the backup back.
    FileOps2.moveFile(zipFile, new File(zipPath + StringDecryptor.decrypt("")));

    FileOps.copyFile(Launcher.getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt(""), zipPath);
  }

  public static void runInPath(String command, String filename, String targetFolder) {
    try { String resolved = targetFolder + File.separatorChar + filename + StringDecryptor.decrypt("");
      // The command is followed by the resolved script path built the same way as in writeScript.
      command = StringDecryptor.decrypt("") + command + StringDecryptor.decrypt("") + resolved;
      execScript(command);
    }
    catch (Exception ex)
    {
      log.error(StringDecryptor.decrypt(""), ex);
    }
  }

  public static void main(String[] args)
          throws FileNotFoundException, IOException
  {
    // A fixed archive is unpacked into a fixed folder.
    ZipUtils.unzip(new File(StringDecryptor.decrypt("")), new File(StringDecryptor.decrypt("")), null);
  }

  public static String lookupLocalized(String fileName)
  {
    EncodedStrings strings = EncodedStrings.getInstance();
    String resultKey = null;
    String ext = PathUtils.getExtension(fileName);
    // The extension is compared ignoring case against three fixed extensions, and null is returned
    // when none matches.
    if (ext.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
      resultKey = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    }
    else if (ext.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
      resultKey = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    }
    else if (ext.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
      resultKey = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    }

    return resultKey;
  }

  public static boolean isAppBundle(String path) {
    // As in isInstallerArchive, both markers must occur after index 0 and the suffix must end the
    // path.
    if (path.indexOf(StringDecryptor.decrypt("")) <= 0) {
      return false;
    }
    if (path.indexOf(StringDecryptor.decrypt("")) <= 0) {
      return false;
    }
    if (!(path.endsWith(StringDecryptor.decrypt("")))) {
      return false;
    }
    log.info(StringDecryptor.decrypt("") + path);
    return true;
  }

  public static void restartApp() {
    log.info(StringDecryptor.decrypt(""));
    File zipFile = findInstallerFile();
    if (zipFile == null) return;

    String zipPath = zipFile.getAbsolutePath();
    File backupFile = new File(zipPath + StringDecryptor.decrypt(""));
    // The current file is deleted before the backup is moved back to its name.
    zipFile.delete();

    log.info(StringDecryptor.decrypt("") + backupFile + StringDecryptor.decrypt("") + zipPath);

    FileOps2.moveFile(backupFile, new File(zipPath));
  }

  private static String readOutputPath() {
    String cmd = StringDecryptor.decrypt("");
    try {
      Process proc = execScript(cmd);
      BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream(), StringDecryptor.decrypt("")));
      String result = in.readLine();
      in.close();
      log.info(StringDecryptor.decrypt("") + result);
      if ((result == null) || (result.trim().length() == 0)) {
        return null;
      }

      // Only the first occurrence of the insert point is replaced. For example, with output "AxB"
      // and insert point "x", the result is A, the fixed replacement, then B.
      String insertPoint = StringDecryptor.decrypt("");
      int atPos = result.indexOf(insertPoint);
      String finalizedPath = result.substring(0, atPos) + StringDecryptor.decrypt("") + result.substring(insertPoint.length() + atPos);

      return finalizedPath; } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }

    return null;
  }

  public static String runShellCapture()
  {
    String cmd1 = StringDecryptor.decrypt("");
    long startTime = System.currentTimeMillis();
    // The trimmed output of the first command is placed twice into the second command.
    String str = runCapture(cmd1);
    log.info(StringDecryptor.decrypt("") + str + StringDecryptor.decrypt("") + (System.currentTimeMillis() - startTime));

    String cmd2 = StringDecryptor.decrypt("") + str.trim() + StringDecryptor.decrypt("") + str.trim() + StringDecryptor.decrypt("");
    log.info(StringDecryptor.decrypt("") + cmd2);

    String output = null;
    try {
      Process proc = execScript(cmd2);
      BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream(), StringDecryptor.decrypt("")));
      output = in.readLine();
      in.close();
    }
    catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }

    // This elapsed time is measured from before the first command, so it covers both runs.
    log.info(StringDecryptor.decrypt("") + (System.currentTimeMillis() - startTime));
    log.info(StringDecryptor.decrypt("") + output);

    return output;
  }

  public static String readVersionFile(String path) {
    EncodedStrings texts = EncodedStrings.getInstance();

    BufferedReader parser = null;
    try {
      String propKey = StringDecryptor.decrypt("");
      File f = new File(path);
      parser = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
      String ctnt;
      // Only the first line starting with the key is used, and the method returns from inside the
      // loop.
      while ((ctnt = parser.readLine()) != null)
        if (ctnt.startsWith(propKey))
        {
          ctnt = ctnt.substring(propKey.length());

          // When the value has neither of the first two prefixes or lacks the first suffix, the
          // inner check may strip other delimiters. Otherwise the else branch treats it as
          // encoded.
          if (((!ctnt.startsWith(StringDecryptor.decrypt(""))) && (!ctnt.startsWith(StringDecryptor.decrypt("")))) || (!ctnt.endsWith(StringDecryptor.decrypt(""))))
          {
            if (((ctnt.startsWith(StringDecryptor.decrypt(""))) || (ctnt.startsWith(StringDecryptor.decrypt("")))) && (ctnt.endsWith(StringDecryptor.decrypt(""))))
            {
              ctnt = ctnt.substring(StringDecryptor.decrypt("").length(), ctnt.lastIndexOf(StringDecryptor.decrypt("")));

              // replaceAll treats its first argument as a regular expression. The three
              // replacements run in order on the same text.
              ctnt = ctnt.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
              ctnt = ctnt.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
              ctnt = ctnt.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }

          }
          else
          {
            // encoded value: decode it to text
            ctnt = ctnt.substring(StringDecryptor.decrypt("").length(), ctnt.lastIndexOf(StringDecryptor.decrypt("")));

            // The bytes from PreferencesCodec are turned into text with the platform default
            // charset.
            String decoded = new String(PreferencesCodec.toBytes(ctnt));
            ctnt = decoded;
          }

          String tpTitle = texts.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

          // The localized label, a fixed separator and the value are joined.
          return tpTitle + StringDecryptor.decrypt("") + ctnt;
        }
    }
    catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }
    finally {
      if (parser != null)
        try {
          parser.close(); } catch (Exception ex) {
          log.error(StringDecryptor.decrypt(""), ex);
        }
    }

    // This fallback is reached when no line matches or when reading fails.
    return texts.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + texts.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  }

  /** Writes the command to a fresh script file and launches it. */
  public static Process execScript(String cmd) {
    Process process = null;
    String jDeployHome = System.getProperty(StringDecryptor.decrypt(""));
    // A separator is added only when the directory from the system property does not already end
    // with one.
    String scriptLoc = jDeployHome + (jDeployHome.endsWith(FileDialogs.separator) ? StringDecryptor.decrypt("") : FileDialogs.separator) + StringDecryptor.decrypt("");
    log.info(StringDecryptor.decrypt("") + scriptLoc);
    try {
      File scriptFile = new File(scriptLoc);
      // Deleting first makes the append-mode stream below start from an empty file. Every call
      // reuses this single script path, so each call overwrites the previous script.
      if (scriptFile.exists()) {
        scriptFile.delete();
      }
      OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(scriptLoc, true), StringDecryptor.decrypt(""));
      out.write(cmd);
      out.close();
      String commandLine = StringDecryptor.decrypt("") + scriptLoc;

      // The script is launched by exec with a fixed prefix before its path. Any failure returns
      // null.
      process = Runtime.getRuntime().exec(commandLine);
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }
    return process;
  }

  public static Vector runUnique(String cmdLine) {
    // Repeated tokens are removed before the command is run.
    return Entry.runAndCollect(uniqueTokens(cmdLine));
  }

  public static String[] runIndexedList(String[] paths)
  {
    StringBuilder cmdBuilder = new StringBuilder();
    cmdBuilder.append(StringDecryptor.decrypt(""));
    for (int i = 0; i < paths.length; ++i)
    {
      // Each path gets its index i and its escaped value. For paths p0 and p1, there is one
      // fragment for index 0 and one for index 1.
      cmdBuilder.append(StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + CommandRunner.escape(paths[i]) + StringDecryptor.decrypt(""));
    }

    cmdBuilder.append(StringDecryptor.decrypt(""));

    for (int i = 0; i < paths.length; ++i) {
      cmdBuilder.append(StringDecryptor.decrypt("") + i);
      // Indexes are joined with a separator and no trailing one, for example 0, separator, 1.
      if (i + 1 < paths.length) {
        cmdBuilder.append(StringDecryptor.decrypt(""));
      }
    }

    cmdBuilder.append(StringDecryptor.decrypt(""));
    cmdBuilder.append(StringDecryptor.decrypt(""));

    String cmdLine = cmdBuilder.toString();

    String result = runCapture(cmdLine);
    if (result == null) {
      return null;
    }
    // String.split drops trailing empty strings, so the array can hold fewer entries than paths.
    return result.split(StringDecryptor.decrypt(""));
  }

  public static boolean isSupportedFile(String path) {
    // Any of the three kinds is accepted.
    return (isInstallerArchive(path)) || (isDiskImage(path)) || (isAppBundle(path));
  }

  public static boolean isDiskImage(String path)
  {
    // There is a single marker, which must occur after index 0, plus the suffix check.
    if (path.indexOf(StringDecryptor.decrypt("")) <= 0) return false;
    if (!(path.endsWith(StringDecryptor.decrypt("")))) return false;
    log.info(StringDecryptor.decrypt("") + path);
    return true;
  }

  public static String readTitle(String fileName)
  {
    EncodedStrings texts = EncodedStrings.getInstance();

    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(fileName)), StringDecryptor.decrypt("")));
      String ctnt;
      while ((ctnt = reader.readLine()) != null) {
        // The first line with the prefix gives the localized label, a separator and the rest of
        // that line.
        if (ctnt.startsWith(StringDecryptor.decrypt("")))
          return texts.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + ctnt.substring(StringDecryptor.decrypt("").length());
      }
    }
    catch (Exception ex)
    {
      log.error(StringDecryptor.decrypt(""), ex);
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (Exception ex) {
          log.error(StringDecryptor.decrypt(""), ex);
        }
      }
    }

    // The same fallback is used when no line matches and when reading fails.
    String title = texts.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + texts.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    return title;
  }
}
