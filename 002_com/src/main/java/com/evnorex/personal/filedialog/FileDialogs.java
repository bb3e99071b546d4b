package com.evnorex.personal.filedialog;

import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.brainfile.IconCache;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.editing.AppEventQueue;
import com.evnorex.personal.shell.input.ShellFileLauncher;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.settings2.DesktopOpener;
import com.evnorex.personal.shell.CommandOpener;
import com.evnorex.personal.filedialog.shell.Entry;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FileDialogs
{
  static final Logger log = LoggerFactory.getLogger(FileDialogs.class);

  public static final int PLATFORM_SWING = 2;

  public static final int PLATFORM_NONE = 0;

  public static String userHome = System.getProperty(unnamed.z.c(""));

  public static final int WINDOW_WIDTH = 240;

  public static String separator = File.separator;

  public static char separatorChar = File.separator.charAt(0);

  public static final int MAX_RECENT = 10;

  private static Vector listeners = new Vector();

  public static final int PLATFORM_NATIVE = 1;

  private final static String[] keys = new String[]
  { unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c("") };

  private static Hashtable cache = new Hashtable();

  /**
   * Initializes the Look&Feel for the current platform.
   */
  public static void initLookAndFeel()
  {
    log.info(unnamed.z.c("") + System.getProperty(unnamed.z.c("")));

    if (getPlatform() == PLATFORM_NATIVE)
    {
      SystemIntegration.scaleUiFonts();
    }

    String newLookAndFeel = UIManager.getSystemLookAndFeelClassName();

    // an optional resource bundle may override the look and feel
    String str;
    try
    {
      ResourceBundle bundle = ResourceBundle.getBundle(unnamed.z.c(""));
      if ((str = bundle.getString(unnamed.z.c(""))) != null)

      {
        newLookAndFeel = str;
      }
    }
    catch (Exception ex)
    {
    }

    if (getPlatform() == PLATFORM_SWING)
    {
      newLookAndFeel = Entry.configureSystem(newLookAndFeel);
      Toolkit.getDefaultToolkit().getSystemEventQueue().push(new AppEventQueue());

      for (String key : keys)
      {
        UIManager.put(key + unnamed.z.c(""), Entry.backgroundColor);
      }
    }

    if (getPlatform() == FileDialogs.PLATFORM_NATIVE)
    {
      newLookAndFeel = SystemIntegration.initialize(newLookAndFeel);
    }

    if (getPlatform() == PLATFORM_NONE)
    {
      Toolkit.getDefaultToolkit().getSystemEventQueue().push(new AppEventQueue());
    }

    try
    {
      UIManager.setLookAndFeel(newLookAndFeel);
      log.info(unnamed.z.c("") + newLookAndFeel);
    }
    catch (Exception ex)
    {
      log.error(unnamed.z.c("") + newLookAndFeel, ex);
    }
  }

  public static void applyFrameIcon(JFrame window, Image icon)
  {

    if (isAlternatePlatform())
    {
      SystemIntegration.setWindowShape(window, icon);
    }

  }

  /**
   * Shows a file open dialog.
   * 
   * @param parent -
   *          the parent-frame
   * @param title -
   *          The title of the Dialog
   * @param directory -
   *          the initial directory
   * @param fileMask -
   *          a description, followed by a delimited list of acceptable file extensions
   * 
   * @return the full path to the chosen file,<br>
   *         can return <b>null</b> if the user cancelled the dialog.
   */
  public static String chooseFile(Frame parent, String title, String directory, String fileMask)
  {
    if (isSwingPlatform())
      return chooseFileFiltered(parent, title, directory, fileMask,
        /* nativeOnBug= */false);

    try
    {
      return chooseFileWithFilter(parent, title, directory, fileMask);
    }
    catch (Exception ex)
    {
      log
        .error(
          unnamed.z.c(""),
          ex);
      return chooseFileFiltered(parent, title, directory, fileMask,
        /* nativeOnBug= */true);
    }
  }

  /**
   * Shows a folder dialog.
   * 
   * @param parent -
   *          the parent-frame
   * @param title -
   *          The title of the Dialog
   * @param path -
   *          the initial directory
   * 
   * @return the full path to the chosen folder,<br>
   *         can return <b>null</b> if the user cancelled the dialog.
   */
  private static String chooseFolder(Frame parent, String title, String path)
  {
    JFileChooser fs = createFileChooser();
    fs.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

    fs.setDialogTitle(title);

    if (path == null)
    {
      path = unnamed.z.c("");
    }

    fs.setCurrentDirectory(new File(path));
    fs.setAcceptAllFileFilterUsed(false);
    fs.setFileFilter(new FileFilter()
    {

      @Override
      public boolean accept(File f)
      {

        if (f.isDirectory())
        {

          if (f.getName().endsWith(unnamed.z.c(""))
            || f.getName().endsWith(unnamed.z.c("")))
          {
            return false;
          }

        }

        if (f.isDirectory())
        {
          return true;
        }
        else
        {
          return false;
        }

      }

      @Override
      public String getDescription()
      {
        return null;
      }

    });
    // note: the parent parameter is ignored here
    int result = fs.showSaveDialog(Launcher.getMainWindow());
    if (result == JFileChooser.APPROVE_OPTION)
    {
      File selFile = fs.getSelectedFile();
      return selFile.getPath();
    }

    return null;
  }

  /**
   * Reads the system property that the platform checks are based on.
   * 
   * @return the property value
   */
  public static String getUserHome()
  {
    String userHome = System.getProperty(unnamed.z.c(""));

    return userHome;
  }

  /**
   * Gets a descriptive name of a given platform
   * 
   * @param platform
   *          - the platform to check
   * 
   * @return the platform
   */
  public static String labelFor(int platform)
  {
    switch (platform)
    {
      case PLATFORM_NATIVE:
        return unnamed.z.c("");

      case PLATFORM_NONE:
        return unnamed.z.c("");

      case PLATFORM_SWING:
        while (true)
        {
          if (0 == 0)
          {
            return unnamed.z.c("");
          }
        }

      default:
        return unnamed.z.c("");
    }
  }

  public static void storeSetting(String path, String key, String value)
  {
    key = PathUtils.sanitizeFileName(key);
    if (isSwingPlatform())
    {
      Entry.runInPath(path, key, value);
    }
    else if (isAlternatePlatform())
    {
      SystemIntegration.createShortcut(path, key, value);
    }
    else
    {
      Entry.runInPath(path, key, value);
    }
  }

  public static String readSetting(String key)
  {

    if (key == null)
    {
      return null;
    }

    String path = null;

    if (isAlternatePlatform() && !Launcher.checked)
    {
      path = SystemIntegration.resolveFileHandler(key);
    }

    return path;
  }

  /**
   * Checks whether the given folder contains the expected subfolder.
   * 
   * @param parent
   *          - the folder to check
   */
  public static boolean hasSubdirectory(File parent)
  {

    File descriptor = new File(parent, unnamed.z.c(""));

    if (descriptor.isDirectory())
    {
      return true;
    }

    return false;

  }

  public static void storeSettingRemote(String parent, String scriptName, String path)
  {
    scriptName = PathUtils.sanitizeFileName(scriptName);
    if (isSwingPlatform())
    {
      Entry.writeScript(parent, scriptName, path);
    }
    else if (isAlternatePlatform())
    {
      SystemIntegration.writeTextFile(parent, scriptName, path);
    }
  }

  /** The file separator of the platform, under the names the platform helpers of 001 used. */
  public static final String SEPARATOR = File.separator;

  public static String fileSeparator = File.separator;

  /** The folder of the program's images, under its root folder. */
  public static final String IMAGE_DIR = unnamed.z.c("");

  public static boolean isJava8OrLater()
  {
    return isJavaAtLeast8();
  }

  /** Lets the user choose a folder; null when cancelled. */
  public static String chooseDirectory(Frame frame, String title, String directory)
  {
    return chooseFileDialog(frame, title, directory);
  }

  private static boolean isMacHost()
  {
    return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
  }

  /** The Mac shows the menu bar of the window at the top of the screen. */
  public static boolean hasSystemMenuBar()
  {
    return isMacHost();
  }

  /** On the Mac full screen is a full-screen window, not a maximized frame. */
  public static boolean usesFullScreenWindow()
  {
    return isMacHost();
  }

  /** On the Mac a dialog is hidden a moment after it is closed. */
  public static boolean delaysDialogHide()
  {
    return isMacHost();
  }

  /** On the Mac the Cancel button comes before the OK button. */
  public static boolean cancelButtonFirst()
  {
    return isMacHost();
  }

  public static boolean isJavaAtLeast8()
  {

    String java_version = System.getProperty(unnamed.z.c(""));

    int startindex = java_version.indexOf(unnamed.z.c(""));

    String sub = java_version.substring(startindex + 3, startindex + 4);

    double version = Double.parseDouble(sub);

    if (version >= 8.0)
    {
      return true;
    }

    return false;
  }

  /**
   * Looks for one of two known config files inside the given folder.
   * 
   * @return A file or <code>null</code>.
   */
  public static File findConfigFile(File dir)
  {

    if (!dir.isDirectory())
    {
      return null;
    }

    File config = null;

    if ((config = new File(dir.getAbsolutePath() + unnamed.z.c(""))).exists())
    {
      return config;
    }

    else if ((config = new File(dir.getAbsolutePath() + unnamed.z.c(""))).exists())
    {
      return config;
    }

    return null;

  }

  public static int getPlatformCode()
  {

    if (!isSwingPlatform())
    {
      return 2;
    }

    return 4;

  }

  /**
   * Checks whether neither platform integration applies.
   * 
   * @return true, if the platform is {@link #PLATFORM_NONE}
   */
  public static boolean isStandalone()
  {
    return getPlatform() == PLATFORM_NONE;
  }

  public static boolean isVersionAtLeast32()
  {

    if (unnamed.z.c("").equals(System.getProperty(unnamed.z.c(""))))
    {
      String version = System.getProperty(unnamed.z.c(""));
      try
      {
        version = version.substring(unnamed.z.c("").length());
        String majorString = version.substring(0, 2);
        int majorVerson = Integer.parseInt(majorString);
        if (majorVerson < 32)
        {
          return false;
        }
        else
        {
          return true;
        }
      }
      catch (Exception ex)
      {
        return false;
      }
    }
    else
    {
      return false;
    }
  }

  /**
   * Returns the window's font at size 15.
   */
  public static Font getDefaultFont(Window frame)
  {

    Font font = null;

    font = frame.getFont().deriveFont(15.0f);

    return font;
  }

  /**
   * @return the native platform's result, or <code>false</code> on other platforms.
   */
  public static boolean setFrameFlag(JFrame frame, boolean flag)
  {
    if (isAlternatePlatform())
    {

      return SystemIntegration.setPaletteWindow(frame, flag);

    }
    return false;
  }

  /**
   * Shows a save dialog and waits for the user's choice.
   * 
   * @param frame
   *          A parent frame if one exists, or <code>null</code>.
   * @param fileName
   *          A default filename.
   * @return the entered (and approved) filename or <code>null</code> if the dialog has been cancelled.
   */
  public static String pickFile(Frame frame, String fileName)
  {
    File toSave = new File(fileName);

    JFileChooser froggy = new JFileChooser();

    froggy.setSelectedFile(toSave);
    int result = froggy.showSaveDialog(frame);

    if (result == JFileChooser.APPROVE_OPTION)
    {
      toSave = froggy.getSelectedFile();
      return toSave.getAbsolutePath();
    }

    return null;

  }

  public static boolean isAlternatePlatform()
  {
    return getPlatform() == PLATFORM_NATIVE;
  }

  public static boolean openLinkIfPossible(String docNumber)
  {

    if (docNumber.toLowerCase().startsWith(unnamed.z.c("")))
    {
      Launcher.getMainWindow().openLink(docNumber);
      return true;
    }

    return false;
  }

  /**
   * Hands a list of files to the platform integration.
   * 
   * @param title
   *          - the title passed on
   * @param fileNames
   *          - the files
   */
  public static void showFiles(String title, File[] fileNames)
  {

    if (isAlternatePlatform())
    {
      SystemIntegration.openFiles(fileNames);
    }

    if (isSwingPlatform())
    {

      Entry.runWithFiles(title, fileNames);
    }
    else
    {
      log.error(unnamed.z.c(""));
    }

  }

  public static void revealFileExternally(File file)
  {

    switch (FileDialogs.getPlatform())
    {
      case FileDialogs.PLATFORM_NATIVE:
        try
        {
          String cmd = unnamed.z.c("") + file.getCanonicalPath()
            + unnamed.z.c("");
          Runtime.getRuntime().exec(cmd);
        }
        catch (Exception ex)
        {
          log.error(unnamed.z.c(""), ex);
        }
        return;
    }

  }

  /**
   * Retrieves the platform which is currently running.
   * 
   * @return the platform
   */
  public static int getPlatform()
  {

    String userHome = getUserHome();
    if (userHome.indexOf(unnamed.z.c("")) != -1)
    {
      return PLATFORM_NATIVE;
    }

    if (userHome.indexOf(unnamed.z.c("")) != -1)
    {
      return PLATFORM_SWING;
    }

    else
    {
      return PLATFORM_NONE;
    }

  }

  /**
   * @param frame
   *          - the frame to handle
   */
  public static void checkFlag(JFrame frame)
  {

    if (isAlternatePlatform())
    {
      SystemIntegration.hideCaption(frame);
    }
  }

  public static boolean checkFlag()
  {

    if (isAlternatePlatform())
    {
      return SystemIntegration.isUserKeyMatching();
    }
    else if (isSwingPlatform())
    {
      return Entry.fileContainsMarker();
    }
    else
    {
      return false;
    }
  }

  /**
   * Keeps the given window on top, through the native platform if available.
   * 
   * @param frame
   *          - the window to handle
   */
  public static boolean setWindowOnTop(Window frame, boolean alwaysOnTop)
  {

    if (isAlternatePlatform())
    {
      return SystemIntegration.setTopmostWhenVisible(frame, alwaysOnTop);
    }

    frame.setAlwaysOnTop(alwaysOnTop);
    return false;
  }

  /**
   * @param drive
   *          - the drive to handle
   * 
   * @return the native platform's value, or 0 on other platforms
   */
  public static long getSizeOf(String drive)
  {

    if (isAlternatePlatform())
    {
      return SystemIntegration.getDiskTotalSize(drive);
    }

    return 0L;
  }

  public static Rectangle getScreenBounds()
  {

    Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
    Rectangle result = new Rectangle(size);

    if (isAlternatePlatform())
    {
      result = SystemIntegration.getWorkArea(result);
    }

    return result;
  }

  /**
   * Splits the extension list that follows the description in a file mask.
   * 
   * @return the extensions, or <code>null</code> if the mask has no delimiter
   */
  private static String[] parseFilters(String fileMask)
  {

    int pos = fileMask.indexOf(unnamed.z.c(""));
    if (pos == -1)
    {
      return null;
    }
    fileMask = fileMask.substring(pos + 1);

    String[] filters = fileMask.split(unnamed.z.c(""));
    for (int i = 0; i < filters.length; i++)
    {
      filters[i] = filters[i].trim();
      if (filters[i].startsWith(unnamed.z.c("")))
      {
        filters[i] = filters[i].substring(2);
      }
      log.debug(unnamed.z.c("") + i + unnamed.z.c("") + filters[i]);
    }
    return filters;
  }

  /**
   * @param path
   * 
   * @return the native platform's answer, or <code>false</code> on other platforms
   */
  public static boolean isEnabledFor(String path)
  {
    if (!isAlternatePlatform())
    {
      return false;
    }
    return SystemIntegration.isRemoteDrive(path);
  }

  public static boolean isSwingPlatform()
  {
    return getPlatform() == PLATFORM_SWING;
  }

  private static String chooseFileWithFilter(Frame parentDialog, String prompt, String path, final String fileMask)
  {

    final String[] filters = parseFilters(fileMask);

    final String description = getPrefix(fileMask);

    JFileChooser f = createFileChooser();
    if (path != null)
    {
      f.setCurrentDirectory(new File(path));
    }

    f.setDialogTitle(prompt);
    f.setDialogType(JFileChooser.OPEN_DIALOG);
    f.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
    f.setAcceptAllFileFilterUsed(false);

    if (filters.length > 0)
    {
      f.setFileFilter(new FileFilter()
      {

        @Override
        public boolean accept(File f)
        {

          if (f.isDirectory())
          {

            if (f.getName().endsWith(unnamed.z.c(""))
              || f.getName().endsWith(unnamed.z.c("")))
            {
              return false;
            }

          }

          if (f.isDirectory())
          {
            return true; // shortcut
          }
          for (int i = 0; i < filters.length; i++)
          {
            if (f.getName().toLowerCase().endsWith(filters[i].toLowerCase()))
            {
              return true;
            }

            if (filters[i].equals(unnamed.z.c("")))
            {
              return true; // shortcut
            }
          }
          return false;
        }

        @Override
        public String getDescription()
        {
          return description;
        }

      });
    }

    if (f.showOpenDialog(parentDialog) == JFileChooser.APPROVE_OPTION)
    {

      File activeFile = f.getSelectedFile();
      return activeFile.getAbsolutePath();
    }

    return null;
  }

  /**
   * @param path
   *          - the path to check
   * 
   * @return the native platform's answer, or <code>false</code> on other platforms
   */
  public static boolean isPathAllowed(String path)
  {
    if (!isAlternatePlatform())
    {
      return false;
    }
    return SystemIntegration.isRemovableDrive(path);
  }

  public static boolean isLinuxHost()
  {

    boolean isLinux = System.getProperty(unnamed.z.c("")).indexOf(unnamed.z.c("")) != -1;

    return isLinux;

  }

  /**
   * Creates the file operations handler for the current platform.
   * 
   * @return the handler
   */
  public static FileOperations createHandler()
  {

    switch (getPlatform())
    {
      case PLATFORM_NATIVE:
        return new ShellFileLauncher();

      case PLATFORM_SWING:
        return new CommandOpener();

      default:
        return new DesktopOpener();
    }
  }

  /**
   * Gets the number of 'recent' items to be remembered by the system
   * 
   * @return number of items
   */
  public static int getMaxRecent()
  {
    return MAX_RECENT;
  }

  public static void addListener(StateListener listener)
  {
    listeners.add(listener);
  }

  public static void notifyListeners(boolean initialized)
  {

    for (int i = 0; i < listeners.size(); i++)
    {
      ((StateListener) listeners.get(i)).onToggled(initialized);
    }

  }

  public static void setWindowLayer(Window frame, byte opacityFactor)
  {
    if (isAlternatePlatform())
    {
      SystemIntegration.setWindowTransparency(frame, opacityFactor);
    }
  }

  public static void initializeShell()
  {
    if (getPlatform() == PLATFORM_SWING)
    {
      Entry.initialize();
    }
  }

  /**
   * @param path
   * 
   * @return the native platform's answer, or <code>true</code> on other platforms
   */
  public static boolean isAllowed(String path)
  {
    if (!isAlternatePlatform())
    {
      return true;
    }
    return SystemIntegration.isAccessibleDrive(path);
  }

  public static boolean setDialogFlag(JDialog dialog, boolean flag)
  {
    if (isAlternatePlatform())
    {
      return SystemIntegration.setPaletteDialog(dialog, flag);
    }
    return false;
  }

  public static boolean setWindowModal(Window frame, boolean flag)
  {
    if (isAlternatePlatform())
    {
      return SystemIntegration.isWindowActive(frame, flag);
    }
    return false;
  }

  /** Puts a shortcut named name to the folder into the previous folder (the one the outline handled before). */
  public static void linkFolders(String folder, String name, String previous)
  {
    if (folder == null || previous == null || folder.equals(previous))
      return;
    com.evnorex.personal.file.FileUtils.writeShortcut(previous, name, folder);
  }

  public static void openFileExternally(File file)
  {

    switch (FileDialogs.getPlatform())
    {
      case FileDialogs.PLATFORM_NATIVE:
        try
        {
          String cmd = unnamed.z.c("") + file.getCanonicalPath()
            + unnamed.z.c("");
          Runtime.getRuntime().exec(cmd);
        }
        catch (Exception ex)
        {
          log.error(unnamed.z.c(""), ex);
        }
        return;
    }

  }

  /**
   * Shows a folder dialog, using the platform's own dialog where available.
   * 
   * @param parent
   *          - the parent-frame
   * @param title
   *          - The title of the Dialog
   * @param path
   *          - the initial directory
   * 
   * @return the full path to the chosen folder,<br>
   *         can return <b>null</b> if the user cancelled the dialog.
   */
  private static String chooseDialog(Frame parent, String title, String path)
  {
    if (isAlternatePlatform())
    {
      return SystemIntegration.selectFolder(parent, title, path);
    }
    if (isSwingPlatform())
    {
      FileDialog dialog = new FileDialog(parent);

      dialog.setMode(FileDialog.LOAD);

      dialog.setDirectory(path);

      dialog.setTitle(title);

      System.setProperty(unnamed.z.c(""), unnamed.z.c(""));
      dialog.setVisible(true);
      System.setProperty(unnamed.z.c(""), unnamed.z.c(""));

      if (dialog.getFile() == null)
      {
        return null;
      }
      return dialog.getDirectory() + dialog.getFile();
    }
    else
    {
      return chooseFolder(parent, title, path);
    }
  }

  /**
   * Looks up a value for the given key through an external process on the native platform and caches it.
   * 
   * @param alias
   *          - the key to look up
   * 
   * @return the value, an empty String if the process gave none, or null on failure or other platforms
   */
  public static String lookupSetting(String alias)
  {

    if (!isAlternatePlatform())
    {
      return null;
    }

    String cachedItem = (String) cache.get(alias);
    if (cachedItem != null)
    {
      return cachedItem;
    }

    String result = null;

    try
    {
      String procName = unnamed.z.c("");

      Object o = System.getProperties().get(unnamed.z.c(""));
      String os = String.valueOf(o);

      if (os.equals(unnamed.z.c("")) || os.equals(unnamed.z.c("")))
      {
        log
          .error(unnamed.z.c("")
            + alias + unnamed.z.c(""));
        return null;
      }

      int i = 0;
      while (result == null && i < 3)
      {
        i++;
        Process p = Runtime.getRuntime().exec(
          procName + unnamed.z.c("") + alias
            + unnamed.z.c(""));
        BufferedReader in = new BufferedReader(new InputStreamReader(
          p.getInputStream()));
        result = in.readLine();
        in.close();
      }

      if (result == null)
      {

        log.error(unnamed.z.c("") + alias + unnamed.z.c("") + procName
          + unnamed.z.c(""));

        result = unnamed.z.c("");

      }

    }
    catch (Exception e)
    {
      log.error(unnamed.z.c("") + alias, e);
      return null; // soft-failure
    }
    cache.put(alias, result);
    int sz = cache.size();
    if (sz % 100 == 0)
    {
      log.debug(unnamed.z.c("") + sz);
      for (Enumeration e = cache.keys(); e.hasMoreElements();)
      {
        log.debug(e.nextElement().toString());
      }
      log.debug(unnamed.z.c(""));
    }
    return result;
  }

  /**
   * Shows a folder dialog.
   * 
   * @param frame
   *          - the parent-frame
   * @param title
   *          - The title of the Dialog
   * @param directory
   *          - the initial directory
   * 
   * @return the full path to the chosen folder,<br>
   *         can return <b>null</b> if the user cancelled the dialog.
   */
  public static String chooseFileDialog(Frame frame, String title, String directory)
  {

    if (isSwingPlatform())
    {
      return chooseDialog(frame, title, directory);
    }
    try
    {
      return chooseFolder(frame, title, directory);
    }
    catch (Exception ex)
    {
      log
        .error(
          unnamed.z.c(""),
          ex);
      return chooseDialog(frame, title, directory);
    }

  }

  /**
   * Shows a file open dialog, using the platform's own dialog where available.
   * 
   * @param parent
   * @param prompt
   * @param homePath
   * @param fileMask
   * @param allowBugFallbackDialog
   *          if the native dialog fails: <code>true</code> falls back to an AWT dialog, <code>false</code> to a
   *          Swing file chooser.
   * @return the full path to the chosen file, or <b>null</b> if the user cancelled the dialog.
   */
  private static String chooseFileFiltered(Frame parent, final String prompt,
    String homePath, final String fileMask,
    final boolean allowBugFallbackDialog)
  {

    final String[] filters = parseFilters(fileMask);

    if (isAlternatePlatform())
    {
      try
      {
        return SystemIntegration.openFileDialog(parent, prompt, homePath, fileMask);

      }
      catch (Exception ex)
      {

        log.error(unnamed.z.c("") + prompt + unnamed.z.c("") + homePath
          + unnamed.z.c("") + fileMask, ex);

        if (allowBugFallbackDialog)
        {
          return chooseFileNative(parent, prompt, homePath, fileMask);
        }

        return chooseFileWithFilter(parent, prompt, homePath, fileMask);

      }

    }
    else if (isSwingPlatform())
    {
      FileDialog dialog = new FileDialog(parent);
      dialog.setMode(FileDialog.LOAD);
      dialog.setDirectory(homePath);

      dialog.setTitle(prompt);
      dialog.setFilenameFilter(new FilenameFilter()
      {
        @Override
        public boolean accept(File dir, String name)
        {

          if (new File(dir, name).isDirectory() && name.endsWith(unnamed.z.c("")))
          {
            return false;
          }

          for (int i = 0; i < filters.length; i++)
          {
            if (name.toLowerCase().endsWith(filters[i].toLowerCase()))
            {
              return true;
            }

            if (filters[i].equals(unnamed.z.c("")))
            {
              return true; // shortcut
            }
          }
          return false;

        }
      });

      dialog.setVisible(true);
      if (dialog.getFile() == null)
      {
        return null;
      }
      return dialog.getDirectory() + dialog.getFile();

    }
    else
    {
      return chooseFileWithFilter(parent, prompt, homePath, fileMask);
    }
  }

  public static String getDataDir()
  {
    if (isAlternatePlatform())
    {
      String windowsDir = readSetting(unnamed.z.c(""));
      return windowsDir;
    }
    else
    {
      return IconCache.lookupIconPath(unnamed.z.c(""));
    }
  }

  public static boolean isLargerThan(long sizeLimit, File file)
  {
    if (getSizeKb(file) < sizeLimit)
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  /**
   * Returns the description that precedes the extension list in a file mask.
   * 
   * @return the description, or <code>null</code> if the mask has no delimiter
   */
  private static String getPrefix(String fileMask)
  {
    int pos = fileMask.indexOf(unnamed.z.c(""));
    if (pos == -1)
    {
      return null;
    }
    fileMask = fileMask.substring(0, pos);
    return fileMask;
  }

  // free space in bytes; Long.MAX_VALUE if it could not be determined
  private static long getSizeKb(File file)
  {

    long specialSize = 0;
    long descriptor = 0;
    try
    {
      specialSize = org.apache.commons.io.FileSystemUtils.freeSpaceKb(file.getAbsolutePath());

      descriptor = specialSize * 1024;

    }
    catch (IOException ioex)
    {
      log.error(unnamed.z.c(""), ioex);
    }
    if (specialSize == 0)
    {
      descriptor = Long.MAX_VALUE;
    }
    return descriptor;
  }

  public static boolean isDebugMode()
  {

    String home = getUserHome();

    if (isAlternatePlatform() && home.indexOf(unnamed.z.c("")) != -1)
    {
      return true;
    }

    else
    {
      return false;
    }
  }

  private static JFileChooser createFileChooser()
  {

    JFileChooser filer = null;
    try
    {
      filer = new JFileChooser();
    }
    catch (Exception ex)
    {
      log.error(unnamed.z.c("") + ex.getMessage());
      // retry with the cross-platform look and feel, then restore the current one
      String crossPlatformLaF = UIManager.getCrossPlatformLookAndFeelClassName();
      log.error(unnamed.z.c("") + crossPlatformLaF);
      LookAndFeel laf = UIManager.getLookAndFeel();
      try
      {
        UIManager.setLookAndFeel(crossPlatformLaF);
        filer = new JFileChooser();
        UIManager.setLookAndFeel(laf);
      }
      catch (Exception ex2)
      {
        log.error(unnamed.z.c(""), ex2);
      }

    }
    return filer;
  }

  public static String getUserDir()
  {

    if (isAlternatePlatform())
    {
      return SystemIntegration.getInstallDirPath();
    }

    if (isSwingPlatform())
    {
      return Entry.getPathSuffix();
    }

    else
    {
      return null;
    }
  }

  public static boolean isPortable()
  {

    String homeFolder = getUserHome();

    if (isAlternatePlatform() && homeFolder.indexOf(unnamed.z.c("")) != -1)
    {
      return true;
    }

    else
    {
      return false;
    }
  }

  private static String chooseFileNative(Frame parentDialog, String prompt, String path,
    final String fileMask)
  {

    final String[] filters = parseFilters(fileMask);

    FileDialog dialog = new FileDialog(parentDialog);
    dialog.setMode(FileDialog.LOAD);
    dialog.setDirectory(path);
    dialog.setTitle(prompt);
    dialog.setFilenameFilter(new FilenameFilter()
    {
      @Override
      public boolean accept(File dir, String name)
      {
        for (int i = 0; i < filters.length; i++)
        {
          if (name.toLowerCase().endsWith(filters[i].toLowerCase()))
          {
            return true;
          }
          if (filters[i].equals(unnamed.z.c("")))
          {
            return true; // shortcut
          }
        }
        return false;
      }
    });
    dialog.setVisible(true);
    if (dialog.getFile() == null)
    {
      return null;
    }
    return dialog.getDirectory() + dialog.getFile();
  }

  // Names the callers of the other part use for the members above

  public static int getPlatformType()
  {
    return getPlatform();
  }

  public static boolean isEmbeddedMode()
  {
    return isSwingPlatform();
  }

  public static boolean isNativeMode()
  {
    return isAlternatePlatform();
  }

  public static boolean isValidDirectory(File bundleDir)
  {
    return hasSubdirectory(bundleDir);
  }

  public static boolean hasEnoughSpace(long requiredSize, File dirPath)
  {
    return isLargerThan(requiredSize, dirPath);
  }

  public static boolean setAlwaysOnTop(Window parent, boolean alwaysOnTop)
  {
    return setWindowOnTop(parent, alwaysOnTop);
  }

  public static String getPreferredPath()
  {
    return getDataDir();
  }

  public static boolean isDesktopSupported()
  {
    return checkFlag();
  }

  public static void fireListeners(boolean nativeEnabled)
  {
    notifyListeners(nativeEnabled);
  }

  public static String queryEnvironmentValue(String valName)
  {
    return lookupSetting(valName);
  }

  public static String querySystemValue(String valName)
  {
    return lookupSetting(valName);
  }

  public static void showMessageDialog(String title, String prefix, String message)
  {
    storeSettingRemote(title, prefix, message);
  }

  public static void sendFiles(String dirName, File[] theFiles)
  {
    showFiles(dirName, theFiles);
  }

  public static String chooseSaveFile(Frame parent, String filePath)
  {
    return pickFile(parent, filePath);
  }

  public static String showOpenDialog(Frame parent, String dialogTitle, String baseDir)
  {
    return chooseFileDialog(parent, dialogTitle, baseDir);
  }

  /** The user's home folder. */
  public static String homeDirectory = userHome;

  public static String getPlatformProperty()
  {
    return System.getProperty(unnamed.z.c(""));
  }

  public static String getOsProperty()
  {
    return getPlatformProperty();
  }

  public static boolean isNativeSpecial()
  {
    String osName = getPlatformProperty();
    return isNativeMode() && osName != null && osName.indexOf(unnamed.z.c("")) != -1;
  }

  public static boolean isNativeAlternate()
  {
    String osName = getPlatformProperty();
    return isNativeMode() && osName != null && osName.indexOf(unnamed.z.c("")) != -1;
  }

  public static boolean isUnixLike()
  {
    return isLinuxHost();
  }

  public static void applyFrameStyle(JFrame frame)
  {
    checkFlag(frame);
  }

  public static boolean setWindowFlagState(JFrame win, boolean enabled)
  {
    return setFrameFlag(win, enabled);
  }

  public static long getFileSize(String fullImage)
  {
    return getSizeOf(fullImage);
  }

  /** The modifier mask of menu shortcuts on this platform (Ctrl, or Command on a Mac). */
  public static int getDialogStyle()
  {
    return Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
  }

  public static boolean isMac()
  {
    return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
  }

  /** The handler that opens files, folders and links on this platform. */
  public static FileOperations getInstance()
  {
    return createHandler();
  }
}
