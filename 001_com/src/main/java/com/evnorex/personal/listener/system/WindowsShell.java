/*
 * Wraps Windows services reached through JNIWrapper for a desktop app. It covers registry lookups
 * for companion programs and file handlers, shell links and startup shortcuts, drive-type checks,
 * window styling, hot keys and native dialogs. The isXxxInstalled probes store their registry
 * answer in static flag/path trios, so only the first call reads the registry. initializeApp sets
 * library paths, startup files and file associations, starts a Swing timer driving StateMonitor,
 * and creates the session object that resolveRemoteCommand and sendToLocalServer need.
 * StateMonitor polls foreground state and two key states on every tick and passes press edges to
 * registered ExtraButtonListeners.
 */
package com.evnorex.personal.listener.system;

import com.jniwrapper.DefaultLibraryLoader;
import com.jniwrapper.Function;
import com.jniwrapper.Int;
import com.jniwrapper.Int16;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.Handle;
import com.jniwrapper.win32.Point;
import com.jniwrapper.win32.Rect;
import com.jniwrapper.win32.com.ComFunctions;
import com.jniwrapper.win32.gdi.Region;
import com.jniwrapper.win32.io.FileSystem;
import com.jniwrapper.win32.registry.RegistryKey;
import com.jniwrapper.win32.registry.RegistryKeyValues;
import com.jniwrapper.win32.shell.FileTypeAssociation;
import com.jniwrapper.win32.shell.ShellFolder;
import com.jniwrapper.win32.shell.ShellIcon;
import com.jniwrapper.win32.shell.ShellLink;
import com.jniwrapper.win32.system.Kernel32;
import com.jniwrapper.win32.ui.SystemParametersInfo;
import com.jniwrapper.win32.ui.User32;
import com.jniwrapper.win32.ui.WindowMessage;
import com.jniwrapper.win32.ui.WindowMessageListener;
import com.jniwrapper.win32.ui.WindowProc;
import com.jniwrapper.win32.ui.WindowTools;
import com.jniwrapper.win32.ui.Wnd;
import com.jniwrapper.win32.ui.dialogs.OpenSaveFileDialog;
import com.jniwrapper.win32.ui.dialogs.SelectFolderDialog;
import com.evnorex.clipboard.transfer.TransferAttributes;
import com.evnorex.cache.TextUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.file.FileUtils;
import com.evnorex.personal.file.FileUtil;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.dialogs.RecentFileDialog;
import com.evnorex.personal.view.dock.MainFrame;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.common.cache.ImageUtil;
import com.evnorex.d.a.date.OutlookExporter;
import com.evnorex.personal.editing.PopupEventQueue;
import unnamed.StringDecryptor;

import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class WindowsShell {
   /**
    * Event ids handed to ExtraButtonListener.onExtraButton; in the code shown, StateMonitor sends
    * EVENT_FOUR and EVENT_FIVE.
    */
   public static final int EVENT_ONE = 1;
   public static final int EVENT_TWO = 2;
   public static final int EVENT_THREE = 3;
   public static final int EVENT_FOUR = 4;
   public static final int EVENT_FIVE = 5;
   public static final int EVENT_SIX = 6;
   public static final int EVENT_SIXTEEN = 16;
   /**
    * Lazy cache for isLocalServerInstalled. Once the checked flag is true, the found flag and path
    * stay fixed for the rest of the process, even if the installation changes.
    */
   private static boolean remoteCoreChecked = false;
   private static String remoteCorePath = null;
   private static boolean remoteCoreFound = false;
   /**
    * Lazy cache for isRemoteClientInstalled, with the same once-only rule as the local server
    * trio.
    */
   private static boolean remoteClientChecked = false;
   private static String remoteClientPath = null;
   private static boolean remoteClientFound = false;
   /**
    * Lazy cache for isLegacyServerInstalled. legacyPath is built from two registry values joined
    * together.
    */
   private static boolean legacyChecked = false;
   private static String legacyPath = null;
   private static boolean legacyFound = false;
   /**
    * Looked up by name on the first isKeyPressed call and reused afterwards. It is package-visible
    * and static, so it is shared by every caller.
    */
   static Function keyStateFunction = null;
   /**
    * Created in initializeApp, and only when the local server key exists; otherwise it stays null.
    * Callers of resolveRemoteCommand and sendToLocalServer therefore need initializeApp to have
    * run first.
    */
   static OutlookExporter session = null;
   /**
    * Assigned by startStateTimer. StateMonitor restarts it on every tick, so each delay is
    * measured from the start of the previous handler run.
    */
   private static Timer monitorTimer;
   /**
    * Poll period in milliseconds for StateMonitor.
    */
   private static int timerDelayMs = 125;
   /**
    * With a value of 1, tickCount % checkInterval is always 0, so every tick after the grace
    * period runs the foreground check.
    */
   private static int checkInterval = 1;
   /**
    * Number of ticks before foreground checks begin: 80 × 125 ms gives roughly 10 seconds after
    * the main frame first exists.
    */
   private static int startupGraceTicks = 80;
   /**
    * Set by initializeApp when the requested look-and-feel class equals the system one. It gates
    * installEventQueueHook.
    */
   private static boolean systemLookAndFeel = false;
   /**
    * Listeners are notified in registration order. Vector allows duplicates, so a listener added
    * twice is called twice.
    */
   private static Vector extraButtonListeners = new Vector();
   public static final int EVENT_SEVENTEEN = 17;
   public static final int EVENT_EIGHTEEN = 18;
   /**
    * Last HotKey built by registerHotKey. It keeps its old value when registerHotKey returns
    * early.
    */
   public static Wnd.HotKey hotKey;
   /**
    * Maps each Window to its native handle as a Long. The HashMap keeps strong references to the
    * windows until clearWindowHandleCache is called.
    */
   private static HashMap windowHandleCache = new HashMap();
   /**
    * Maps a normalized extension (lowercased, leading marker stripped) to the resolved executable
    * path. An empty string means "no handler" and is turned into null on return. Hashtable rejects
    * null values, which resolveExecutablePath avoids by replacing null before storing.
    */
   private static Hashtable pathCache = new Hashtable();
   final static Logger log = LoggerFactory.getLogger(WindowsShell.class);
   private final static String placeholderText = StringDecryptor.decryptXorString("");

   /**
    * Runs on the Swing timer's thread, the event dispatch thread. It uses index-based iteration
    * over the Vector.
    */
   private static void notifyButtonListeners(int id) {
      for(int i = 0; i < extraButtonListeners.size(); ++i) {
         ((ExtraButtonListener)extraButtonListeners.get(i)).onExtraButton(id);
      }

   }

   /**
    * Reads one fixed value name through readRegistryValue. With a null subKey the value comes from
    * key itself rather than a child key.
    */
   private static String readDefaultValue(RegistryKey key, String subKey) {
      return readRegistryValue(key, subKey, StringDecryptor.decryptXorString(""));
   }

   /**
    * Triggers the lazy probe if needed, then returns the cached path, or null when the key is
    * absent.
    */
   public static String getLegacyServerPath() {
      return isLegacyServerInstalled() ? legacyPath : null;
   }

   public static String getLocalServerPath() {
      return isLocalServerInstalled() ? remoteCorePath : null;
   }

   public static String getRemoteClientPath() {
      return isRemoteClientInstalled() ? remoteClientPath : null;
   }

   /**
    * Delegates to getExpandedUserValue, so an unset value falls back to Launcher.getRootPath
    * rather than null.
    */
   public static String getExecutableDirectory() {
      return getExpandedUserValue(StringDecryptor.decryptXorString(""));
   }

   public static String getPersonalFolderPath() {
      return getExpandedUserValue(StringDecryptor.decryptXorString(""));
   }

   /**
    * Both this null check and getExpandedUserValue fall back to Launcher.getRootPath.
    */
   public static String getDataDirectory() {
      String directory;
      if ((directory = getExpandedUserValue(StringDecryptor.decryptXorString(""))) == null) {
         directory = Launcher.getRootPath();
      }

      return directory;
   }

   /**
    * Environment value plus a fixed suffix. resolveExecutablePath uses it as a prefix for paths
    * that lack a fixed marker.
    */
   public static String getInstallRoot() {
      return FileDialogs.queryEnvironmentValue(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
   }

   public static long getDiskCapacity(String path) {
      return FileSystem.getDiskTotalSize(path);
   }

   /**
    * A local-machine value expanded by getExpandedLocalValue, then the separator, then a fixed
    * file name.
    */
   public static String getResolvedAppPath() {
      return getExpandedLocalValue(StringDecryptor.decryptXorString("")) + FileDialogs.separator + StringDecryptor.decryptXorString("");
   }

   public static String getAppDataPath() {
      return getPersonalFolderPath() + FileDialogs.separator + StringDecryptor.decryptXorString("");
   }

   /**
    * Climbs parent directories to the outermost ancestor, for at most 40 steps. Trace for
    * C:\a\b\c.txt: it records C:\a\b\c.txt, then C:\a\b, C:\a and C:\; the parent of C:\ is null,
    * so C:\ is returned. A relative name with no parent returns its own absolute path, and a null
    * file returns null.
    */
   public static String getTopmostParentPath(File file) {
      int remaining = 40;
      String path = null;

      // The loop stops on a null parent, on a path equal to the one just recorded, or when the
      // 40-step budget runs out. current and file always hold the same object after each step.
      for(File current = file; current != null && !file.getAbsolutePath().equals(path) && remaining-- > 0; current = file = file.getParentFile()) {
         path = file.getAbsolutePath();
      }

      return path;
   }

   /**
    * Brackets the link lookup with COM initialize and uninitialize on the calling thread, so it
    * can be used from any thread.
    */
   public static String resolveShortcut(File file) {
      ComFunctions.coInitialize();
      String target = ShellLink.resolveLink(file);
      ComFunctions.coUninitialize();
      return target;
   }

   /**
    * Records, in RecentFileDialog's static maps, the description, executable and icon file for one
    * extension. The class name comes from classKey; its CLASSES_ROOT entry supplies the
    * description; resolveExecutablePath supplies the executable. Then each value name in key is
    * scanned for two fixed names. Nothing is recorded when the description is null, which happens
    * whenever the class name or its key is missing.
    */
   private static void registerIconOverride(RegistryKey key, RegistryKey classKey, String extension) {
      String className = readDefaultValue(classKey, null);
      String description = null;
      boolean classExists = false;
      if (className != null) {
         // An exception from exists is logged, and the class is then treated as absent, which
         // leaves the description null.
         try {
            classExists = RegistryKey.CLASSES_ROOT.exists(className);
         } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString("") + className + StringDecryptor.decryptXorString(""), ex);
         }
      }

      if (classExists) {
         description = readDefaultValue(RegistryKey.CLASSES_ROOT, className);
      }

      String executable = resolveExecutablePath(extension);
      log.debug(StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString("") + className + StringDecryptor.decryptXorString("") + description + StringDecryptor.decryptXorString("") + executable);
      // Replaces a missing executable with a fixed string, so the later puts always store non-null
      // text.
      if (executable == null) {
         executable = StringDecryptor.decryptXorString("");
      }

      if (description != null) {
         RegistryKeyValues values = key.values();
         for(Iterator iterator = values.keySet().iterator(); iterator.hasNext(); ) {
            String name = (String)iterator.next();
            // The first fixed name adds a placeholder entry, but only while neither fileMap nor
            // fallbackFiles already has a file for this extension.
            if (name.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
               log.debug(description + StringDecryptor.decryptXorString("") + extension);
               if (!RecentFileDialog.fileMap.containsKey(extension) && !RecentFileDialog.fallbackFiles.containsKey(extension)) {
                  RecentFileDialog.titleByKey.put(extension, description);
                  RecentFileDialog.pathCache.put(extension, executable);
                  // This cache entry is removed by each branch below that finds a real file, so it
                  // only survives while no file is known.
                  RecentFileDialog.cache.put(extension, StringDecryptor.decryptXorString(""));
               }
            }

            // The second fixed name holds a file name. It is tried in two directories under the
            // Windows directory and then as given.
            if (name.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
               String fileName = (String)values.get(name);
               File firstDirectory = new File(Kernel32.getWindowsDirectory() + StringDecryptor.decryptXorString(""));
               File secondDirectory = new File(Kernel32.getWindowsDirectory() + StringDecryptor.decryptXorString(""));
               File candidate = new File(firstDirectory, fileName);
               // A hit in the first directory becomes the primary file. It overwrites any earlier
               // primary and drops the fallback and placeholder entries.
               if (candidate.exists()) {
                  log.debug(description + StringDecryptor.decryptXorString("") + fileName + StringDecryptor.decryptXorString(""));
                  RecentFileDialog.titleByKey.put(extension, description);
                  RecentFileDialog.pathCache.put(extension, executable);
                  RecentFileDialog.cache.remove(extension);
                  RecentFileDialog.fallbackFiles.remove(extension);
                  RecentFileDialog.fileMap.put(extension, candidate);
               } else {
                  candidate = new File(secondDirectory, fileName);
                  // A hit in the second directory is kept only as a fallback. It is skipped when a
                  // primary file already exists, so first-directory results win regardless of scan
                  // order.
                  if (candidate.exists()) {
                     log.debug(description + StringDecryptor.decryptXorString("") + fileName + StringDecryptor.decryptXorString(""));
                     if (!RecentFileDialog.fileMap.containsKey(extension)) {
                        RecentFileDialog.titleByKey.put(extension, description);
                        RecentFileDialog.pathCache.put(extension, executable);
                        RecentFileDialog.cache.remove(extension);
                        RecentFileDialog.fallbackFiles.put(extension, candidate);
                     }
                  } else {
                     candidate = new File(fileName);
                     // The name taken as given (absolute, or relative to the working directory) is
                     // treated like a first-directory hit and becomes the primary file.
                     if (candidate.exists()) {
                        log.debug(description + StringDecryptor.decryptXorString("") + fileName + StringDecryptor.decryptXorString(""));
                        RecentFileDialog.titleByKey.put(extension, description);
                        RecentFileDialog.pathCache.put(extension, executable);
                        RecentFileDialog.cache.remove(extension);
                        RecentFileDialog.fallbackFiles.remove(extension);
                        RecentFileDialog.fileMap.put(extension, candidate);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Returns a value's string form. With a subKey it opens, reads and closes that child key, and
    * returns null when the value is missing.
    */
   private static String readRegistryValue(RegistryKey key, String subKey, String name) {
      RegistryKey openedKey = null;
      RegistryKeyValues keyValues = null;
      String value = null;
      if (subKey != null) {
         openedKey = key.openSubKey(subKey);
         keyValues = openedKey.values();
         if (keyValues.get(name) != null) {
            // Appending "" converts whatever object the registry map returns into its string form.
            value = keyValues.get(name) + "";
         } else {
            value = null;
         }

         openedKey.close();
      } else {
         // This branch appends "" without a null check, so a missing value comes back as the
         // four-letter text null rather than a null reference.
         keyValues = key.values();
         value = keyValues.get(name) + "";
      }

      return value;
   }

   /**
    * Writes through the values map, closing the child key when one was opened. The returned result
    * is always null.
    */
   private static String writeRegistryValue(RegistryKey key, String subKey, String name, String value) {
      RegistryKey openedKey = null;
      RegistryKeyValues keyValues = null;
      String result = null;
      if (subKey != null) {
         openedKey = key.openSubKey(subKey);
         keyValues = openedKey.values();
         keyValues.put(name, value);
         openedKey.close();
      } else {
         keyValues = key.values();
         keyValues.put(name, value);
      }

      return result;
   }

   /**
    * The install file under the base directory, or null when it is not on disk. It gates both file
    * associations and startup-shortcut creation.
    */
   private static File getInstallFile() {
      File file;
      return (file = new File(Launcher.getBaseDir() + StringDecryptor.decryptXorString(""))).exists() ? file : null;
   }

   /**
    * Returns null when the local server is absent. Otherwise it depends on session having been set
    * by initializeApp.
    */
   public static String[] resolveRemoteCommand(boolean selectedOnly, TransferAttributes attributes) {
      return isLocalServerInstalled() ? session.exportItems(selectedOnly, attributes) : null;
   }

   /**
    * Returns false when the local server is absent. Otherwise it forwards both strings to session.
    */
   public static boolean sendToLocalServer(String first, String second) {
      return isLocalServerInstalled() ? session.findAndSaveItem(first, second) : false;
   }

   /**
    * Tidies the Startup folder for three fixed names. The first existing one is renamed to the
    * app's own shortcut name, provided that shortcut is missing. After that rename
    * isStartupShortcutPresent is true, so any later names found are deleted, and at most one
    * survives.
    */
   public static void syncStartupFiles() {
      String[] names = new String[]{StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")};

      for(int i = 0; i < names.length; ++i) {
         String name = names[i];
         File startupFile;
         if ((startupFile = new File(ShellFolder.STARTUP.getAbsolutePath(), name)).exists() && !isStartupShortcutPresent()) {
            FileUtil.relocate(startupFile, new File(ShellFolder.STARTUP.getAbsolutePath(), Launcher.getBaseName() + StringDecryptor.decryptXorString("")));
         } else {
            // Also reached for files that do not exist, where File.delete simply returns false.
            startupFile.delete();
         }
      }

   }

   /**
    * Boot sequence; the requested look-and-feel class is returned unchanged. Library paths are set
    * first, so the native calls that follow can load their libraries.
    */
   public static String initializeApp(String lookAndFeel) {
      DefaultLibraryLoader.getInstance().prependPath(new File(Launcher.getCacheDir()));
      DefaultLibraryLoader.getInstance().addPath(FileDialogs.queryEnvironmentValue(StringDecryptor.decryptXorString("")));
      syncStartupFiles();
      registerFileAssociations();
      // The null check lets main pass null, which leaves systemLookAndFeel false.
      if (lookAndFeel != null && lookAndFeel.equals(UIManager.getSystemLookAndFeelClassName())) {
         systemLookAndFeel = true;
         log.info(StringDecryptor.decryptXorString(""));
      }

      // The timer starts before the main frame exists. StateMonitor returns early on each tick
      // until Launcher.getMainFrame is non-null.
      startStateTimer();
      // Uses the same cached flag as resolveRemoteCommand and sendToLocalServer, so session is
      // non-null exactly when those methods would use it.
      if (isLocalServerInstalled()) {
         session = new OutlookExporter(Launcher.getRootDir(), LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
      }

      return lookAndFeel;
   }

   /**
    * The first call checks for a fixed LOCAL_MACHINE key and, if found, reads its path. Later
    * calls return the stored flag without touching the registry. The static fields are not
    * synchronized.
    */
   public static boolean isLocalServerInstalled() {
      if (remoteCoreChecked) {
         return remoteCoreFound;
      } else {
         String keyPath = StringDecryptor.decryptXorString("");
         remoteCoreFound = RegistryKey.LOCAL_MACHINE.exists(keyPath);
         if (remoteCoreFound) {
            remoteCorePath = readDefaultValue(RegistryKey.LOCAL_MACHINE, keyPath);
         }

         remoteCoreChecked = true;
         return remoteCoreFound;
      }
   }

   /**
    * Builds directory + separator + name + fixed extension, prepares the file, then overwrites it
    * (append is false). It writes a fixed prefix followed by the text, in a named charset. Any
    * failure is logged rather than thrown.
    */
   public static void writeTextFile(String text, String name, String directory) {
      try {
         String filePath = directory + File.separatorChar + name + StringDecryptor.decryptXorString("");
         FileUtils.prepareFile(new File(filePath));
         OutputStreamWriter writer;
         (writer = new OutputStreamWriter(new FileOutputStream(filePath, false), StringDecryptor.decryptXorString(""))).write(StringDecryptor.decryptXorString("") + text);
         writer.flush();
         writer.close();
      } catch (Exception e) {
         log.error(StringDecryptor.decryptXorString(""), e);
      }

   }

   /**
    * The link path is directory + separator + name + fixed extension. Failures are swallowed
    * without logging, and the finally block pairs COM uninitialize with initialize.
    */
   public static void createLinkFile(String target, String name, String directory) {
      try {
         String linkPath = directory + File.separatorChar + name + StringDecryptor.decryptXorString("");
         FileUtils.prepareFile(new File(linkPath));
         ComFunctions.coInitialize();
         ShellLink.createLink(new File(target), new File(linkPath), name);
      } catch (Exception e) {
         return;
      } finally {
         ComFunctions.coUninitialize();
      }
   }

   /**
    * Reads a value from a fixed LOCAL_MACHINE key and expands a leading environment-variable
    * reference. The value must start with a marker M and have a second M after position 1. For
    * MvarMtail, the result is the value of var followed by tail. A missing key or value falls back
    * to Launcher.getRootPath.
    */
   public static String getExpandedLocalValue(String name) {
      String value = null;
      try {
         String keyPath = StringDecryptor.decryptXorString("");
         if (RegistryKey.LOCAL_MACHINE.exists(keyPath) && (value = readRegistryValue(RegistryKey.LOCAL_MACHINE, keyPath, name)) != null && value.startsWith(StringDecryptor.decryptXorString(""))) {
            // If there is no closing marker, indexOf gives -1 and substring throws. The catch logs
            // it, and value keeps the raw registry text assigned in the condition.
            String variable = value.substring(1, value.indexOf(StringDecryptor.decryptXorString(""), 1));
            value = FileDialogs.queryEnvironmentValue(variable) + value.substring(value.indexOf(StringDecryptor.decryptXorString(""), 1) + 1);
         }
      } catch (Exception e) {
         log.error(StringDecryptor.decryptXorString(""), e);
      }

      if (value == null) {
         value = Launcher.getRootPath();
      }

      return value;
   }

   /**
    * Same expansion rules as getExpandedLocalValue, but read from a fixed CURRENT_USER key.
    */
   public static String getExpandedUserValue(String name) {
      String value = null;
      try {
         String keyPath = StringDecryptor.decryptXorString("");
         if (RegistryKey.CURRENT_USER.exists(keyPath) && (value = readRegistryValue(RegistryKey.CURRENT_USER, keyPath, name)) != null && value.startsWith(StringDecryptor.decryptXorString(""))) {
            String variable = value.substring(1, value.indexOf(StringDecryptor.decryptXorString(""), 1));
            value = FileDialogs.queryEnvironmentValue(variable) + value.substring(value.indexOf(StringDecryptor.decryptXorString(""), 1) + 1);
         }
      } catch (Exception e) {
         log.error(StringDecryptor.decryptXorString(""), e);
      }

      if (value == null) {
         value = Launcher.getRootPath();
      }

      return value;
   }

   /**
    * Lazy probe of a fixed LOCAL_MACHINE key, reading its path on first success. The result is
    * cached for the life of the process.
    */
   public static boolean isRemoteClientInstalled() {
      if (remoteClientChecked) {
         return remoteClientFound;
      } else {
         String keyPath = StringDecryptor.decryptXorString("");
         remoteClientFound = RegistryKey.LOCAL_MACHINE.exists(keyPath);
         if (remoteClientFound) {
            remoteClientPath = readDefaultValue(RegistryKey.LOCAL_MACHINE, keyPath);
         }

         remoteClientChecked = true;
         return remoteClientFound;
      }
   }

   public static boolean isLegacyServerInstalled() {
      if (legacyChecked) {
         return legacyFound;
      } else {
         // The path is made of two values from the same key. The fixed separator is inserted only
         // when the first value does not already end with it, so it never appears twice.
         String keyPath = StringDecryptor.decryptXorString("");
         legacyFound = RegistryKey.LOCAL_MACHINE.exists(keyPath);
         if (legacyFound) {
            legacyPath = readRegistryValue(RegistryKey.LOCAL_MACHINE, keyPath, StringDecryptor.decryptXorString(""));
            if (!legacyPath.endsWith(StringDecryptor.decryptXorString(""))) {
               legacyPath = legacyPath + StringDecryptor.decryptXorString("");
            }

            legacyPath = legacyPath + readRegistryValue(RegistryKey.LOCAL_MACHINE, keyPath, StringDecryptor.decryptXorString(""));
         }

         legacyChecked = true;
         return legacyFound;
      }
   }

   public static boolean isFixedDrive(File file) {
      return FileSystem.getDriveType(file) == FileSystem.DriveType.FIXED;
   }

   /**
    * Runs only when Launcher has no root path and the install file exists. Both associations sit
    * in one try, so a failure on the first skips the second, and only the message is logged.
    */
   private static void registerFileAssociations() {
      if (!Launcher.hasRootPath()) {
         File installFile;
         if ((installFile = getInstallFile()) != null) {
            try {
               FileTypeAssociation association;
               (association = new FileTypeAssociation(StringDecryptor.decryptXorString(""))).createAssociation(installFile, Launcher.getAppTitle());
               (association = new FileTypeAssociation(StringDecryptor.decryptXorString(""))).createAssociation(installFile, Launcher.getAppTitle());
            } catch (Exception e) {
               log.error(StringDecryptor.decryptXorString("") + e.getMessage());
            }

         }
      }
   }

   public static void setWindowOpacity(Window window, byte alpha) {
      (new Wnd(window)).setTransparent(alpha);
   }

   /**
    * Creates the link, then, when an icon file is given, points it at icon index 0 of that file.
    * Any exception gives false.
    */
   public static boolean createShortcut(File target, File link, String description, File icon) {
      try {
         ComFunctions.coInitialize();
         ShellLink.createLink(target, link, description);
         ShellLink shellLink;
         if (icon != null) {
            (shellLink = new ShellLink(link)).setIconPath(icon, 0);
         }

         ComFunctions.coUninitialize();
         return true;
      } catch (Exception ex) {
         log.error(StringDecryptor.decryptXorString(""), ex);
         return false;
      }
   }

   /**
    * Writes a script built from fixed text, the home directory and 1 or 0 for enabled. It runs a
    * fixed command in the cache directory, waits for it to finish, then deletes the script. The
    * caller is blocked for the whole run.
    */
   public static void writeAndRunScript(boolean enabled) {
      String script = new StringBuilder(StringDecryptor.decryptXorString("")).append(FileDialogs.homeDirectory)
            .append(StringDecryptor.decryptXorString("")).append(FileDialogs.homeDirectory)
            .append(StringDecryptor.decryptXorString("")).append(enabled ? 1 : 0).append(StringDecryptor.decryptXorString("")).append(FileDialogs.homeDirectory)
            .append(StringDecryptor.decryptXorString(""))
            .append((Launcher.getCacheDir() + FileDialogs.separator).replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")))
            .append(StringDecryptor.decryptXorString("")).toString();

      try {
         File scriptFile = new File(Launcher.getCacheDir(), StringDecryptor.decryptXorString(""));
         FileWriter writer;
         (writer = new FileWriter(scriptFile)).write(script);
         writer.close();
         // Deleting only after waitFor keeps the script available for the whole run. If writing or
         // running throws, the catch logs it and the file remains.
         Runtime.getRuntime().exec(StringDecryptor.decryptXorString(""), null, new File(Launcher.getCacheDir())).waitFor();
         scriptFile.delete();
      } catch (Exception e) {
         log.error(StringDecryptor.decryptXorString(""), e);
      }

   }

   /**
    * Takes the text up to and including the first separator as the drive root. With a backslash
    * separator, D:\work\a.txt gives D:\. A path without a separator is reported as not remote.
    */
   public static boolean isRemoteDrive(String path) {
      int separatorIndex;
      if ((separatorIndex = path.indexOf(FileDialogs.separator)) != -1) {
         String root = path.substring(0, separatorIndex + 1);
         if (FileSystem.getDriveType(new File(root)) == FileSystem.DriveType.REMOTE) {
            return true;
         }
      }

      return false;
   }

   /**
    * Calls a User32 function found by name, which writes a 16-bit state. Int16 is signed, so a
    * state of -32768 sign-extends to a long whose 0x8000 bit is still set; the mask test therefore
    * works for negative values too.
    */
   public static boolean isKeyPressed(long keyCode) {
      int mask = 32768;
      Int16 state = new Int16();
      // Lookup happens once and the result is stored in the static field. The field is
      // unsynchronized, but the timer calls this on one thread.
      if (keyStateFunction == null) {
         keyStateFunction = User32.getInstance().getFunction(StringDecryptor.decryptXorString(""));
      }

      keyStateFunction.invoke(state, new Int(keyCode));
      // the high-order bit is set while the key is held down
      return (state.getValue() & 0x8000L) != 0L;
   }

   /**
    * Tests whether the path from getExecutableDirectory exists. When the registry value is unset,
    * that path is Launcher.getRootPath.
    */
   public static boolean isExecutableInstalled() {
      File file;
      return (file = new File(getExecutableDirectory())) != null && file.exists();
   }

   /**
    * The shortcut name is the launcher base name plus a fixed extension, inside the Startup shell
    * folder. setStartupShortcut and syncStartupFiles use the same name.
    */
   public static boolean isStartupShortcutPresent() {
      String name = Launcher.getBaseName() + StringDecryptor.decryptXorString("");
      return new File(ShellFolder.STARTUP.getAbsolutePath(), name).exists();
   }

   /**
    * Requires two CURRENT_USER values. The first must exist and differ from a fixed text; the
    * second must equal, ignoring case, the base directory plus a fixed suffix. Short-circuiting
    * means the second value is read only when the first passes.
    */
   public static boolean isRegisteredAsDefault() {
      String value;
      return (value = readRegistryValue(RegistryKey.CURRENT_USER, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""))) != null && !value.equals(StringDecryptor.decryptXorString("")) && ((value = readRegistryValue(RegistryKey.CURRENT_USER, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""))) != null && value.equalsIgnoreCase(Launcher.getBaseDir() + StringDecryptor.decryptXorString("")));
   }

   /**
    * Runs the full initializeApp with no look-and-feel, which also starts the state timer, then
    * logs the resolved app path.
    */
   public static void main(String[] args) {
      initializeApp(null);
      log.debug(getResolvedAppPath());
   }

   /**
    * Switches a dialog between palette and normal window style. The later block runs for both
    * values of normal, so the dialog is always hidden and shown again, which brings the new style
    * onscreen. Returns false only if one of these calls throws.
    */
   public static boolean setDialogPalette(JDialog dialog, boolean normal) {
      Wnd wnd = new Wnd(dialog);
      try {
         if (!normal) {
            dialog.setVisible(false);
         }

         wnd.setPalleteWindow(!normal);
         if (normal || !normal) {
            dialog.setVisible(false);
            dialog.setVisible(true);
         }

         return true;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Frame version of setDialogPalette, with the same hide, restyle and reshow order.
    */
   public static boolean setFramePalette(JFrame frame, boolean normal) {
      Wnd wnd = new Wnd(frame);
      try {
         if (!normal) {
            frame.setVisible(false);
         }

         wnd.setPalleteWindow(!normal);
         if (normal || !normal) {
            frame.setVisible(false);
            frame.setVisible(true);
         }

         return true;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Runs on a new thread and returns at once. It ensures a fixed CURRENT_USER key exists and
    * snapshots six values there. It overwrites them with fixed values, runs a command ending in
    * path, waits, and then puts the snapshot back.
    */
   public static void runCommandWithRegistryBackup(final String path) {
      (new Thread(new Runnable() {
         @Override
         public void run() {
            try {
               String command = StringDecryptor.decryptXorString("") + FileDialogs.queryEnvironmentValue(StringDecryptor.decryptXorString("")) + FileDialogs.separator + StringDecryptor.decryptXorString("");
               // Runtime.exec(String) splits the command on whitespace, so whether a path
               // containing spaces stays one argument depends on the fixed text around it.
               command = command + path;
               command = command + StringDecryptor.decryptXorString("");
               // Captured before the key is created. It alone decides whether the old values are
               // written back, so a key created here keeps the temporary values.
               boolean keyExisted = RegistryKey.CURRENT_USER.exists(StringDecryptor.decryptXorString(""));
               String oldValue1 = StringDecryptor.decryptXorString("");
               String oldValue2 = StringDecryptor.decryptXorString("");
               String oldValue3 = StringDecryptor.decryptXorString("");
               String oldValue4 = StringDecryptor.decryptXorString("");
               String oldValue5 = StringDecryptor.decryptXorString("");
               String oldValue6 = StringDecryptor.decryptXorString("");
               if (!keyExisted) {
                  RegistryKey createdKey;
                  (createdKey = RegistryKey.CURRENT_USER.createSubKey(StringDecryptor.decryptXorString(""))).close();
               }

               RegistryKey settingsKey = RegistryKey.CURRENT_USER.openSubKey(StringDecryptor.decryptXorString(""), true);
               RegistryKeyValues values = settingsKey.values();
               oldValue1 = (String)values.get(StringDecryptor.decryptXorString(""));
               oldValue2 = (String)values.get(StringDecryptor.decryptXorString(""));
               oldValue3 = (String)values.get(StringDecryptor.decryptXorString(""));
               oldValue4 = (String)values.get(StringDecryptor.decryptXorString(""));
               oldValue5 = (String)values.get(StringDecryptor.decryptXorString(""));
               oldValue6 = (String)values.get(StringDecryptor.decryptXorString(""));
               values.put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
               values.put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
               values.put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
               values.put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
               values.put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
               values.put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
               log.info(StringDecryptor.decryptXorString("") + command);
               Process process = Runtime.getRuntime().exec(command);

               try {
                  // An interrupted wait is only logged, so the restore below still runs.
                  process.waitFor();
               } catch (InterruptedException ex) {
                  log.error(StringDecryptor.decryptXorString(""), ex);
               }

               if (keyExisted) {
                  values.put(StringDecryptor.decryptXorString(""), oldValue1);
                  values.put(StringDecryptor.decryptXorString(""), oldValue2);
                  values.put(StringDecryptor.decryptXorString(""), oldValue3);
                  values.put(StringDecryptor.decryptXorString(""), oldValue4);
                  values.put(StringDecryptor.decryptXorString(""), oldValue5);
                  values.put(StringDecryptor.decryptXorString(""), oldValue6);
               }

               settingsKey.close();
            } catch (IOException e) {
               log.error(StringDecryptor.decryptXorString(""), e);
               Launcher.showAlert(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
            }

         }
      })).start();
   }

   /**
    * Makes the frame topmost, then clips it to a region built from the image, so the window takes
    * the image's shape.
    */
   public static void setWindowRegion(JFrame frame, Image image) {
      Wnd wnd;
      (wnd = new Wnd(frame)).setTopmost(true);
      Region region = Region.createFromImage(image);
      wnd.setRegion(region, true);
   }

   public static void hideCaption(JFrame frame) {
      new Wnd(frame).setCaptionVisible(false);
   }

   /**
    * Applies only when a system property starts with a fixed prefix. For every Font default, it
    * clears the developer-level override so UIManager.getFont returns the look-and-feel font. It
    * then installs a plain 11-point copy, so bold 13-point Tahoma becomes plain 11-point Tahoma.
    * The FontUIResource wrapper lets later look-and-feel changes replace it.
    */
   public static void applyFontSizeOverride() {
      if (System.getProperty(StringDecryptor.decryptXorString("")).startsWith(StringDecryptor.decryptXorString(""))) {
         UIDefaults defaults = UIManager.getDefaults();
         Enumeration keys = defaults.keys();

         while(keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Object value;
            if ((value = defaults.get(key)) != null && value instanceof Font) {
               UIManager.put(key, null);
               Font font;
               if ((font = UIManager.getFont(key)) != null) {
                  UIManager.put(key, new FontUIResource(font.deriveFont(Font.PLAIN, 11.0F)));
               }
            }
         }

      }
   }

   /**
    * Idempotent. Disabling deletes an existing shortcut; enabling creates one only when the
    * install file exists and no shortcut is present yet, with a localized description.
    */
   public static void setStartupShortcut(boolean enabled) {
      String name = Launcher.getBaseName() + StringDecryptor.decryptXorString("");
      File shortcut = new File(ShellFolder.STARTUP.getAbsolutePath(), name);
      if (!enabled) {
         if (!shortcut.exists()) {
            return;
         }

         shortcut.delete();
      } else {
         File installFile;
         if ((installFile = getInstallFile()) == null) {
            return;
         }

         if (shortcut.exists()) {
            return;
         }

         ComFunctions.coInitialize();
         ShellLink.createLink(installFile, shortcut, LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
         ComFunctions.coUninitialize();
      }
   }

   public static void setWindowHotKey(Window window, char key) {
      registerHotKey(window, key);
   }

   /**
    * Needs a non-null window, a main frame and an active instance. The char argument only chooses
    * between the branches: '\0' gives an empty HotKey(0); anything else reads the keystroke bound
    * to a fixed action name.
    */
   public static void registerHotKey(Window window, char key) {
      if (window != null && Launcher.getMainFrame() != null) {
         Launcher.getMainFrame();
         if (com.evnorex.personal.view.MainFrame.activeInstance != null) {
            Wnd wnd = new Wnd(window);
            if (key == '\0') {
               hotKey = new Wnd.HotKey(0);
            } else {
               KeyStroke keyStroke;
               if ((keyStroke = Launcher.getMainFrame().getKeyBindings().getKeyStroke(StringDecryptor.decryptXorString(""))) == null) {
                  // An unbound action leaves both the window and the static hotKey as they were.
                  return;
               }

               hotKey = new Wnd.HotKey(keyStroke.getKeyCode());
               int modifiers;
               // Peels off modifier flags by threshold subtraction. Trace for 650: it is at least
               // 520, so shift is set and 130 remains; 130 is at least 130, so control is set and
               // 0 remains; 0 is below 65, so alt stays unset.
               if ((modifiers = keyStroke.getModifiers()) >= 520) {
                  hotKey.setShift(true);
                  modifiers -= 520;
               }

               if (modifiers >= 130) {
                  hotKey.setControl(true);
                  modifiers -= 130;
               }

               if (modifiers >= 65) {
                  hotKey.setAlt(true);
               }
            }

            wnd.setHotKey(hotKey);
         }
      }
   }

   /**
    * Forces isWindowForeground to fetch fresh handles. This is needed after a cached window's
    * native peer is recreated, or old handles keep being compared.
    */
   public static void clearWindowHandleCache() {
      windowHandleCache.clear();
   }

   /**
    * Finds the drive root the same way as isRemoteDrive. A failure in the drive-type query is
    * logged and gives false.
    */
   public static boolean isRemovableDrive(String path) {
      int separatorIndex;
      if ((separatorIndex = path.indexOf(FileDialogs.separator)) != -1) {
         String root = path.substring(0, separatorIndex + 1);
         File rootFile = new File(root);

         try {
            return FileSystem.getDriveType(rootFile) == FileSystem.DriveType.REMOVABLE;
         } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
         }
      }

      return false;
   }

   /**
    * Walks every CLASSES_ROOT subkey whose name starts with one fixed prefix but not another. For
    * each child it calls registerIconOverride directly when the child has a fixed name; otherwise
    * it searches the child's grandchildren for that name. An error on one key is logged, and the
    * scan goes on with the next.
    */
   public static void scanFileHandlers() {
      try {
         Iterator classKeys = RegistryKey.CLASSES_ROOT.getSubkeys().iterator();
         while(classKeys.hasNext()) {
            RegistryKey classKey = null;
            RegistryKey childKey = null;
            try {
               String name;
               if ((name = (classKey = (RegistryKey)classKeys.next()).getName()).startsWith(StringDecryptor.decryptXorString("")) && !name.startsWith(StringDecryptor.decryptXorString(""))) {
                  log.debug(StringDecryptor.decryptXorString("") + name);
                  Iterator children = classKey.getSubkeys().iterator();
                  while(children.hasNext()) {
                     childKey = (RegistryKey)children.next();
                     String childName = childKey.getName();
                     // The else branch handles a child that is itself the wanted key. Other
                     // children are searched one level deeper.
                     if (!childName.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
                        Iterator grandChildren = childKey.getSubkeys().iterator();
                        while(grandChildren.hasNext()) {
                           RegistryKey grandChild = (RegistryKey)grandChildren.next();
                           if (grandChild.getName().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
                              registerIconOverride(grandChild, classKey, name);
                           }

                           grandChild.close();
                        }
                     } else {
                        registerIconOverride(childKey, classKey, name);
                     }

                     childKey.close();
                     // Nulled right after closing, so the cleanup below closes only keys left open
                     // when an exception interrupted the walk.
                     childKey = null;
                  }
               }

               classKey.close();
               // Same pattern as for childKey: a closed key is marked null so it is not closed
               // twice.
               classKey = null;
            } catch (Exception e) {
               log.error(StringDecryptor.decryptXorString(""), e);
            }

            if (classKey != null) {
               classKey.close();
            }

            if (childKey != null) {
               childKey.close();
            }
         }
      } catch (Exception e) {
         log.error(StringDecryptor.decryptXorString(""), e);
      }
   }

   public static boolean isRunAtStartup() {
      return isStartupShortcutPresent();
   }

   public static void setRunAtStartup(boolean enabled) {
      setStartupShortcut(enabled);
   }

   /** The target of a shortcut file. */
   public static String resolvePath(File file) {
      return resolveShortcut(file);
   }

   /** Registers again the icons of the file types the program shows its own icons for. */
   public static void refreshIconOverrides() {
      scanFileHandlers();
   }

   /**
    * Has an effect only after initializeApp has chosen the system look-and-feel. Each call pushes
    * another queue layer, so it should run once.
    */
   public static void installEventQueueHook() {
      if (systemLookAndFeel) {
         Toolkit.getDefaultToolkit().getSystemEventQueue().push(new PopupEventQueue());
      }
   }

   /**
    * An index of -1 selects the file's own icon constructor; any other value picks that icon
    * index. The intermediate BufferedImage is flushed after ImageUtil converts it.
    */
   public static Image getShellIcon(File file, int index) {
      ShellIcon shellIcon = null;
      if (index == -1) {
         shellIcon = new ShellIcon(file);
      } else {
         shellIcon = new ShellIcon(file, index);
      }

      BufferedImage iconImage;
      Image result = ImageUtil.toImage(iconImage = shellIcon.toImage());
      iconImage.flush();
      return result;
   }

   /**
    * Returns the chosen folder, or null when the dialog is cancelled.
    */
   public static String selectFolder(Window owner, String title, String folder) {
      SelectFolderDialog dialog;
      (dialog = new SelectFolderDialog(owner)).setTitle(title);
      dialog.setFolder(folder);
      if (dialog.execute()) {
         return dialog.getFolder();
      }

      return null;
   }

   public static void addExtraButtonListener(ExtraButtonListener listener) {
      extraButtonListeners.add(listener);
   }

   /**
    * Multi-selection is off, so the first file is the only one. Returns its absolute path, or null
    * when cancelled.
    */
   public static String showOpenFileDialog(Window owner, String title, String initialPath, String filter) {
      OpenSaveFileDialog dialog;
      (dialog = new OpenSaveFileDialog(owner, title, initialPath)).setFilter(filter);
      dialog.getOptions().setMultiselectionAllowed(false);
      if (dialog.getOpenFileName()) {
         return ((File)dialog.getFiles().get(0)).getAbsolutePath();
      }

      return null;
   }

   /**
    * True when either key code 1 or 2 reports its down bit.
    */
   public static boolean isMouseButtonDown() {
      return !isKeyPressed(1L) && !isKeyPressed(2L) ? false : true;
   }

   /**
    * Called from initializeApp. A single StateMonitor keeps its edge-detection state for the life
    * of the timer.
    */
   private static void startStateTimer() {
      monitorTimer = new Timer(timerDelayMs, new StateMonitor());
      monitorTimer.start();
   }

   /**
    * Runs the local server executable with a fixed flag and one combined argument listing the
    * files. The array form of exec keeps that argument whole even if it contains spaces. Each file
    * is wrapped in fixed text, and a fixed separator is added whenever the argument already has
    * text. Does nothing when the local server is absent.
    */
   public static void runCommandOnFiles(File[] files) {
      if (isLocalServerInstalled()) {
         try {
            String[] command;
            (command = new String[3])[0] = getLocalServerPath();
            command[1] = StringDecryptor.decryptXorString("");
            command[2] = StringDecryptor.decryptXorString("");

            for(int i = 0; i < files.length; ++i) {
               if (command[2].length() > 0) {
                  command[2] = command[2] + StringDecryptor.decryptXorString("");
               }

               command[2] = command[2] + StringDecryptor.decryptXorString("") + files[i].getAbsolutePath() + StringDecryptor.decryptXorString("");
            }

            Runtime.getRuntime().exec(command);
         } catch (IOException e) {
            log.error(StringDecryptor.decryptXorString(""), e);
            Launcher.showAlert(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
         }

      }
   }

   /**
    * Instance method because RegistryKeyInformation is an inner class and needs an enclosing
    * instance. Rejects null or text containing character code 44, strips a leading marker,
    * lowercases, and returns null for an empty result. It then lists the subkeys under the
    * extension's own fixed subkey, or under its class's subkey when that is missing.
    */
   public List listClassesRootEntries(String extension) {
      List entries = new ArrayList();
      if (extension != null && extension.indexOf(44) == -1) {
         if (extension.startsWith(StringDecryptor.decryptXorString(""))) {
            extension = extension.substring(1);
         }

         if (extension.length() == 0) {
            return null;
         }

         extension = extension.toLowerCase();

         try {
            if (!RegistryKey.CLASSES_ROOT.exists(StringDecryptor.decryptXorString("") + extension)) {
               log.warn(StringDecryptor.decryptXorString("") + extension);
               return null;
            }

            RegistryKey parentKey = null;
            if (RegistryKey.CLASSES_ROOT.exists(StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString(""))) {
               parentKey = RegistryKey.CLASSES_ROOT.openSubKey(StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString(""));
            } else {
               String className = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decryptXorString("") + extension);
               parentKey = RegistryKey.CLASSES_ROOT.openSubKey(className + StringDecryptor.decryptXorString(""));
            }

            // Subkeys are taken before the parent is closed; each one is closed after being
            // wrapped.
            List subkeys = parentKey.getSubkeys();
            parentKey.close();
            if (subkeys == null) {
               return null;
            }

            for(int i = 0; i < subkeys.size(); ++i) {
               RegistryKey subkey;
               if ((subkey = (RegistryKey)subkeys.get(i)) != null) {
                  entries.add(new RegistryKeyInformation(subkey));
                  subkey.close();
               }
            }

            // Returns null when the extension key or its subkeys are missing. After a logged
            // exception it returns the entries gathered so far, possibly an empty list.
            return entries;
         } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
         }

         return entries;
      } else {
         return null;
      }
   }

   /**
    * CURRENT_USER counterpart of listClassesRootEntries, with no empty-extension check. It returns
    * null rather than a partial list after an exception.
    */
   public List listCurrentUserEntries(String extension) {
      List entries = new ArrayList();
      if (extension != null && extension.indexOf(44) == -1) {
         if (extension.startsWith(StringDecryptor.decryptXorString(""))) {
            extension = extension.substring(1);
         }

         extension = extension.toLowerCase();

         try {
            if (!RegistryKey.CURRENT_USER.exists(StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString(""))) {
               log.warn(StringDecryptor.decryptXorString("") + extension);
               return null;
            }

            RegistryKey parentKey = RegistryKey.CURRENT_USER.openSubKey(StringDecryptor.decryptXorString("") + extension);
            List subkeys = parentKey.getSubkeys();
            parentKey.close();
            if (subkeys == null) {
               return null;
            }

            for(int i = 0; i < subkeys.size(); ++i) {
               RegistryKey subkey;
               if ((subkey = (RegistryKey)subkeys.get(i)) != null) {
                  entries.add(new RegistryKeyInformation(subkey));
                  subkey.close();
               }
            }

            return entries;
         } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
         }

         return null;
      } else {
         return null;
      }
   }

   /**
    * A visible window counts as foreground when its cached native handle equals the handle
    * returned by a User32 function. With includeOwned, the check recurses depth-first through
    * owned windows. A hidden or null window is never foreground.
    */
   public static boolean isWindowForeground(Window window, boolean includeOwned) {
      if (window != null && window.isVisible()) {
         Long cachedHandle;
         long handleValue;
         // The first query stores the handle; later calls reuse it until clearWindowHandleCache is
         // called.
         if ((cachedHandle = (Long)windowHandleCache.get(window)) == null) {
            handleValue = WindowTools.getWindowHandle(window);
            cachedHandle = new Long(handleValue);
            windowHandleCache.put(window, cachedHandle);
         } else {
            handleValue = cachedHandle;
         }

         Function foregroundFunction = User32.getInstance().getFunction(StringDecryptor.decryptXorString(""));
         Handle foreground = new Handle();
         foregroundFunction.invoke(foreground);
         long foregroundValue = foreground.getValue();
         boolean same = handleValue == foregroundValue;
         // A zero handle never matches, so a window with no handle is not counted as foreground
         // even when the foreground query also returns zero.
         if (same && handleValue > 0L) {
            return true;
         }

         if (includeOwned) {
            Window[] ownedWindows = window.getOwnedWindows();

            for(int i = 0; i < ownedWindows.length; ++i) {
               if (isWindowForeground(ownedWindows[i], true)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * Gets a point from one User32 function and passes it to another that returns a window handle.
    * The result is true when that handle is the window's own, or, with includeOwned, an owned
    * window's. Unlike isWindowForeground, it skips the visibility check and the handle cache.
    */
   public static boolean isForegroundInWindowTree(Window window, boolean includeOwned) {
      if (window == null) {
         return false;
      } else {
         Function pointFunction = User32.getInstance().getFunction(StringDecryptor.decryptXorString(""));
         Point point = new Point();
         Pointer pointPointer = new Pointer(point);
         pointFunction.invoke(null, pointPointer);
         Function windowFunction = User32.getInstance().getFunction(StringDecryptor.decryptXorString(""));
         Handle handle = new Handle();
         windowFunction.invoke(handle, point);
         long handleValue = handle.getValue();
         if (WindowTools.getWindowHandle(window) == handleValue) {
            return true;
         } else {
            if (includeOwned) {
               Window[] ownedWindows = window.getOwnedWindows();

               for(int i = 0; i < ownedWindows.length; ++i) {
                  if (isForegroundInWindowTree(ownedWindows[i], true)) {
                     return true;
                  }
               }
            }

            return false;
         }
      }
   }

   /**
    * frame must be the project's view MainFrame, or the cast throws ClassCastException. The
    * frame's window procedure is replaced so a message can be intercepted before default handling.
    * The handler hides the frame, destroys the native window, runs action and returns 0.
    */
   public static void addSessionEndHandler(JFrame frame, final Runnable action) {
      final Wnd wnd = new Wnd(frame);
      WindowProc windowProc = new WindowProc(wnd);
      final com.evnorex.personal.view.MainFrame mainFrame = (com.evnorex.personal.view.MainFrame)frame;
      WindowMessageListener listener = new WindowMessageListener() {
         public boolean canHandle(WindowMessage message, boolean beforeWindowProc) {
            // message 17 is sent when the Windows session is about to end
            if (message.getMsg() == 17 && beforeWindowProc) {
               return true;
            }

            return false;
         }

         public int handle(WindowMessage message) {
            try {
               log.info(StringDecryptor.decryptXorString(""));
               mainFrame.getFrame().setVisible(false);
               // The window is hidden and destroyed before action runs. An exception at any step
               // is logged, and 0 is still returned.
               wnd.destroy();
               action.run();
               log.info(StringDecryptor.decryptXorString(""));
            } catch (Exception e) {
               log.error(StringDecryptor.decryptXorString(""), e);
            }

            return 0;
         }
      };
      // The listener is added before substitute, so it is in place for the first message the new
      // procedure receives.
      windowProc.addMessageListener(listener);
      windowProc.substitute();
   }

   /**
    * Fills a Rect through SystemParametersInfo with action code 48 and copies its fields into
    * bounds. bounds is changed in place and returned.
    */
   public static Rectangle getWorkArea(Rectangle bounds) {
      Rect rect = new Rect();
      Pointer rectPointer = new Pointer(rect);
      SystemParametersInfo.systemParametersInfo(new UInt(48L), new UInt(0L), rectPointer, new UInt(0L));
      bounds.x = rect.getLeftAsInt();
      bounds.y = rect.getTopAsInt();
      bounds.width = rect.getWidth();
      bounds.height = rect.getHeight();
      return bounds;
   }

   /**
    * True when the root drive type is anything other than remote, unknown or no-root-dir. A path
    * without a separator gives false.
    */
   public static boolean isAccessibleDrive(String path) {
      int separatorIndex;
      if ((separatorIndex = path.indexOf(FileDialogs.separator)) != -1) {
         String root = path.substring(0, separatorIndex + 1);
         FileSystem.DriveType driveType = FileSystem.getDriveType(new File(root));
         if (driveType != FileSystem.DriveType.REMOTE && driveType != FileSystem.DriveType.UNKNOWN && driveType != FileSystem.DriveType.NO_ROOT_DIR) {
            return true;
         }
      }

      return false;
   }

   /**
    * For a hidden window, it adds a listener that repeats the call once the window is shown, and
    * returns true at once. Listeners are never removed, so topmost is applied again on every later
    * show. Another call while hidden adds another listener.
    */
   public static boolean setTopmostWhenShown(final Window window, final boolean topmost) {
      if (!window.isVisible()) {
         window.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent event) {
               setTopmostWhenShown(window, topmost);
            }
         });
         return true;
      } else {
         Wnd wnd = new Wnd(window);

         try {
            wnd.setTopmost(topmost);
            return true;
         } catch (Exception e) {
            return false;
         }
      }
   }

   /**
    * Resolves a file extension to a handler path. It tries a per-user choice under CURRENT_USER
    * first, then the CLASSES_ROOT entries for the extension or its class, following a linked id
    * when the first result is empty. It then expands a leading environment variable, falls back to
    * a root-based default, and prefixes paths lacking a fixed marker with getInstallRoot. The
    * result is cached by extension.
    */
   public static String resolveExecutablePath(String extension) {
      if (extension != null && extension.indexOf(44) == -1) {
         if (extension.startsWith(StringDecryptor.decryptXorString(""))) {
            extension = extension.substring(1);
         }

         extension = extension.toLowerCase();
         String path;
         // A cache hit skips the registry entirely. A cached empty string reports "no handler" as
         // null.
         if ((path = (String)pathCache.get(extension)) != null) {
            if (path.length() == 0) {
               return null;
            }

            return path;
         }

         try {
            String userChoiceKey = StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString("");
            String progId;
            if (RegistryKey.CURRENT_USER.exists(userChoiceKey) && (progId = readRegistryValue(RegistryKey.CURRENT_USER, userChoiceKey, StringDecryptor.decryptXorString(""))) != null) {
               if (RegistryKey.CLASSES_ROOT.exists(progId + StringDecryptor.decryptXorString(""))) {
                  path = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + StringDecryptor.decryptXorString(""));
               }

               // An absent path, or one equal to either of two fixed texts, means the progId gave
               // nothing usable, so its linked id is followed through one of two alternative
               // subkeys.
               if (path == null || path.equals(StringDecryptor.decryptXorString("")) || path.equals(StringDecryptor.decryptXorString(""))) {
                  if (RegistryKey.CLASSES_ROOT.exists(progId + StringDecryptor.decryptXorString(""))) {
                     String linkedId = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + StringDecryptor.decryptXorString(""));
                     path = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decryptXorString("") + linkedId + StringDecryptor.decryptXorString(""));
                  } else if (RegistryKey.CLASSES_ROOT.exists(progId + StringDecryptor.decryptXorString(""))) {
                     String linkedId = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + StringDecryptor.decryptXorString(""));
                     path = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decryptXorString("") + linkedId + StringDecryptor.decryptXorString("") + progId + StringDecryptor.decryptXorString(""));
                  }
               }
            }

            if (path != null) {
               log.info(StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString(""));
            } else {
               // Reached only when the per-user route found nothing. The extension's own subkey is
               // tried before its class.
               if (!RegistryKey.CLASSES_ROOT.exists(StringDecryptor.decryptXorString("") + extension)) {
                  log.info(StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString(""));
               } else if (RegistryKey.CLASSES_ROOT.exists(StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString(""))) {
                  path = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString(""));
               } else {
                  String className = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decryptXorString("") + extension);
                  log.info(StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString("") + className);
                  if (RegistryKey.CLASSES_ROOT.exists(className + StringDecryptor.decryptXorString(""))) {
                     path = readDefaultValue(RegistryKey.CLASSES_ROOT, className + StringDecryptor.decryptXorString(""));
                  }

                  if (path == null || path.equals(StringDecryptor.decryptXorString("")) || path.equals(StringDecryptor.decryptXorString(""))) {
                     String linkedId = null;
                     if (RegistryKey.CLASSES_ROOT.exists(className + StringDecryptor.decryptXorString(""))) {
                        linkedId = readDefaultValue(RegistryKey.CLASSES_ROOT, className + StringDecryptor.decryptXorString(""));
                     } else if (RegistryKey.CLASSES_ROOT.exists(className + StringDecryptor.decryptXorString(""))) {
                        linkedId = readDefaultValue(RegistryKey.CLASSES_ROOT, className + StringDecryptor.decryptXorString(""));
                     }

                     if (linkedId != null && RegistryKey.CLASSES_ROOT.exists(StringDecryptor.decryptXorString("") + linkedId + StringDecryptor.decryptXorString(""))) {
                        path = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decryptXorString("") + linkedId + StringDecryptor.decryptXorString(""));
                     }
                  }
               }

               if (path != null) {
                  log.info(StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString(""));
               }
            }

            log.info(StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString("") + path);
         } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString("") + extension, e);
            // Any registry error discards partial results, so the default path below is used.
            path = null;
         }

         // expand a leading environment variable reference
         if ((path = TextUtil.replaceAll(path, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""))) != null && path.startsWith(StringDecryptor.decryptXorString(""))) {
            int variableEnd;
            // A leading marker with no closing marker is dropped as unusable, which sends the
            // lookup to the default path.
            if ((variableEnd = path.indexOf(StringDecryptor.decryptXorString(""), 1)) == -1) {
               log.error(StringDecryptor.decryptXorString("") + extension + StringDecryptor.decryptXorString("") + path);
               path = null;
            } else {
               String rest = path.substring(variableEnd + 1);
               String expanded = FileDialogs.queryEnvironmentValue(path.substring(1, variableEnd));
               path = expanded + rest;
            }
         }

         if (path == null) {
            // The default is the root directory plus a fixed suffix. Because of this, path is
            // non-null from here on, as the Hashtable put requires.
            path = Launcher.getRootDir() + StringDecryptor.decryptXorString("");
         }

         if (path.length() > 0 && path.indexOf(StringDecryptor.decryptXorString("")) == -1) {
            path = getInstallRoot() + StringDecryptor.decryptXorString("") + path;
         }

         // Stored after every fallback has been applied, so a repeat lookup returns the same
         // answer. Nothing in this class clears pathCache.
         pathCache.put(extension, path);
         if (path.length() == 0) {
            return null;
         }

         return path;
      } else {
         return null;
      }
   }

   /**
    * Inner class holding three strings exposed read-only. The private constructor means only
    * WindowsShell code can create it, and it needs an enclosing WindowsShell instance.
    */
   public final class RegistryKeyInformation {
      final Logger log = LoggerFactory.getLogger(RegistryKeyInformation.class);
      private String displayName = null;
      private String keyName = null;
      private String defaultValue = null;

      private RegistryKeyInformation(RegistryKey key) {
         this.keyName = null;
         this.displayName = null;
         this.keyName = null;
      }

      public String getDefaultValue() {
         return this.defaultValue;
      }

      public String getDisplayName() {
         return this.displayName;
      }

      public String getKeyName() {
         return this.keyName;
      }
   }

   /**
    * Timer callback, run on the event dispatch thread. After the grace period it reports on every
    * tick whether the active frame or one of its owned windows is foreground. On every tick it
    * turns the press of key codes 5 and 6 into a single event each, fired on the up-to-down
    * transition only.
    */
   static final class StateMonitor implements ActionListener {
      final static Logger log = LoggerFactory.getLogger(StateMonitor.class);
      private boolean lastWindowActive = false;
      private boolean lastKeyOne = false;
      private boolean lastKeyTwo = false;
      private int tickCount = 0;

      @Override
      public void actionPerformed(ActionEvent event) {
         if (Launcher.getMainFrame() == null) {
            return;
         }

         ++this.tickCount;
         // Restarting here means the next tick comes a full delay after this handler starts.
         WindowsShell.monitorTimer.restart();
         // With a grace of 80 ticks, tick 81 is the first to run the check. tickCount only
         // increases, so the check then runs on every later tick.
         if (this.tickCount > WindowsShell.startupGraceTicks && this.tickCount % WindowsShell.checkInterval == 0) {
            boolean active;
            // lastWindowActive only mirrors the result; fireListeners receives the current value
            // on every qualifying tick, not just when it changes.
            if ((active = isWindowForeground(Launcher.getMainFrame().getActiveFrame(), true)) != this.lastWindowActive) {
               this.lastWindowActive = active;
            }

            FileDialogs.fireListeners(active);
         }

         // Key states are read on every tick, including during the grace period, so button edges
         // are detected from the start.
         boolean firstPressed = isKeyPressed(5L);
         boolean secondPressed = isKeyPressed(6L);
         // Fires only on the transition from up to down. A key held across many ticks produces one
         // event.
         if (firstPressed && !this.lastKeyOne) {
            notifyButtonListeners(WindowsShell.EVENT_FOUR);
         }

         if (secondPressed && !this.lastKeyTwo) {
            notifyButtonListeners(WindowsShell.EVENT_FIVE);
         }

         // Stored for the next tick's edge comparison.
         this.lastKeyOne = firstPressed;
         this.lastKeyTwo = secondPressed;
      }
   }

   /**
    * Called on the event dispatch thread by StateMonitor with EVENT_FOUR or EVENT_FIVE. Listeners
    * are added through addExtraButtonListener.
    */
   public interface ExtraButtonListener {
      void onExtraButton(int id);
   }
}
