/*
 * Connects the Swing application to Windows through a native-call wrapper library. It covers
 * registry lookups, shell links, the Startup folder, drive types, window styling, hot keys,
 * file-type handlers and polling of key state. initialize must run first: it extends the native
 * library search path, tidies Startup shortcuts, registers file types, records whether the system
 * look and feel is in use, starts the StateMonitor timer, and creates nativeBridge only when
 * hasBaseKey is true. Three registry probes compute their answer on first call and cache it in
 * static checked/exists/value fields. resolveFileHandler memoizes per extension in pathCache, and
 * scanRegistryAssociations feeds FileChooserDialog's static maps through cacheAssociation.
 */
package com.evnorex.personal.shell.input;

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
import com.evnorex.c.a.c.transfer.ConfigMap;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.common.util.ImageUtils;
import com.evnorex.export.ComPageExporter;
import com.evnorex.personal.editing.PopupEventQueue;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.file.FileOps2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.dialogs.FileChooserDialog;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.EncodedStrings;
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

/**
 * All members that hold state are static, so every caller in the process shares one set of
 * registry caches, one window-handle cache, one listener list and one timer.
 */
public final class SystemIntegration {
    /**
     * Delay in milliseconds for stateTimer, set to 125 in the static block, so StateMonitor runs
     * about eight times a second.
     */
    private static int timerDelayMs;
    /**
     * Virtual-key code polled by StateMonitor through isKeyDown(6L) for the second extra mouse
     * button.
     */
    public static final int VK_XBUTTON2 = 6;
    /**
     * Number of timer ticks StateMonitor waits before it starts checking window activity; 80 ticks
     * at 125 ms is about ten seconds after the timer starts.
     */
    private static int warmupTicks;
    /**
     * Created by initialize only when hasBaseKey is true; queryBridge and queryBridgeBool test
     * hasBaseKey before they use it.
     */
    static ComPageExporter nativeBridge;
    /**
     * Cached answer of hasBaseKey; it is only meaningful once baseKeyChecked is true.
     */
    private static boolean baseKeyExists;
    public static final int VK_MENU = 18;
    /**
     * Native function handle looked up on the first isKeyDown call and reused afterwards, so the
     * lookup by name happens once per run.
     */
    static Function keyStateFunction;
    /**
     * Set once hasPathKey has probed the registry; pathKeyExists and pathValue are then returned
     * without another read.
     */
    private static boolean pathKeyChecked;
    /**
     * Two registry values joined by hasPathKey; it stays null when the key is absent.
     */
    private static String pathValue;
    /**
     * Virtual-key code polled by StateMonitor through isKeyDown(5L) for the first extra mouse
     * button.
     */
    public static final int VK_XBUTTON1 = 5;
    /**
     * Guard flag for hasBaseKey. It is set only after the probe finishes, so a probe that throws
     * is retried on the next call.
     */
    private static boolean baseKeyChecked;
    /**
     * Swing timer created by startStateMonitor; StateMonitor restarts it on every tick that finds
     * a main window.
     */
    private static Timer stateTimer;
    public static final int MSG_CREATE = 1;
    /**
     * Listeners notified by notifyExtraButton in the order they were added; addExtraButtonListener
     * does not check for duplicates.
     */
    private static Vector extraButtonListeners;
    /**
     * Code passed to listeners when the first extra mouse button goes down; the second button is
     * reported as 5.
     */
    public static final int EVENT_XBUTTON1 = 4;
    /**
     * Default value of the base registry key, read once by hasBaseKey; getBaseKeyPath returns null
     * when the key is absent.
     */
    private static String baseKeyPath;
    static final Logger logger;
    private static final String targetPath;
    public static final int MSG_MOVE = 3;
    /**
     * Default value of the local-machine key probed by hasLocalKeyValue; getLocalKeyValue exposes
     * it.
     */
    private static String localKeyValue;
    /**
     * True only when initialize received the system look-and-feel class name; installEventQueue
     * uses it to decide whether to push PopupEventQueue.
     */
    private static boolean systemLookAndFeel;
    /**
     * Hot key most recently built by setHotKey; a key code of 0 is stored when the hot key is
     * cleared.
     */
    public static Wnd.HotKey hotKey;
    private static boolean localKeyExists;
    /**
     * Maps a normalized extension (one prefix character stripped, lower case) to its resolved
     * handler text. An empty string records that no handler exists, so the registry is not
     * searched again.
     */
    private static Hashtable pathCache;
    private static boolean localKeyChecked;
    /**
     * Window message number matched by the listener in registerEndSessionHandler, which compares
     * against the literal 17.
     */
    public static final int MSG_QUERY_END_SESSION = 17;
    public static final int MSG_DESTROY = 2;
    /**
     * Divisor applied to tickCount after warm-up; with the value 1 from the static block, every
     * tick past warm-up runs the activity check.
     */
    private static int checkInterval;
    /**
     * Maps each AWT Window to its native handle as a Long. The map keeps the Window reachable
     * until clearWindowHandleCache empties it.
     */
    private static HashMap windowHandleCache;
    public static final int MSG_CLOSE = 16;
    private static boolean pathKeyExists;
    
    /**
     * Hands the level straight to the native window. Java bytes are signed, so a level above 127
     * reaches this method as a negative byte after a cast.
     */
    public static void setWindowTransparency(final Window window, final byte transparency) {
        final Wnd wnd = new Wnd(window);
        wnd.setTransparent(transparency);
    }
    
    /**
     * Adds one extension's handler file to FileChooserDialog's static maps. The handler file is
     * located in one of two folders under the Windows directory, or at the name as written.
     * Nothing is recorded unless the class named by classKey's default value exists under
     * CLASSES_ROOT and has its own default value as description.
     */
    private static void cacheAssociation(final RegistryKey handlerKey, final RegistryKey classKey, final String extension) {
        String description = null;
        RegistryKeyValues handlerValues = null;
        boolean classExists = false;
        // With a null subkey path, readRegistryValue goes through String.valueOf, so a missing
        // default value comes back as the text "null" rather than a null reference.
        final String className = readDefaultValue(classKey, null);
        if (className != null) {
            try {
                // A lookup failure is logged and treated as "class absent", which ends the method
                // at the description check below.
                classExists = RegistryKey.CLASSES_ROOT.exists(className);
            }
            catch (Exception ex) {
                SystemIntegration.logger.error(StringDecryptor.decrypt("") + className + StringDecryptor.decrypt(""), ex);
            }
        }
        if (classExists) {
            description = readDefaultValue(RegistryKey.CLASSES_ROOT, className);
        }
        // Resolved before the description test so the debug line shows every piece found, even
        // when the method then returns early.
        String handlerPath = resolveFileHandler(extension);
        SystemIntegration.logger.debug(StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt("") + className + StringDecryptor.decrypt("") + description + StringDecryptor.decrypt("") + handlerPath);
        if (handlerPath == null) {
            // Replaces a missing handler with a fixed string so the maps below never receive null.
            handlerPath = StringDecryptor.decrypt("");
        }
        if (description == null) {
            return;
        }
        // Each value name of handlerKey is compared, ignoring case, against two fixed names; a
        // value can trigger one branch or the other.
        for (final Object valueName : (handlerValues = handlerKey.values()).keySet()) {
            final String name = (String)valueName;
            if (name.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                SystemIntegration.logger.debug(description + StringDecryptor.decrypt("") + extension);
                // This branch only fills in a label, handler and placeholder when no file has been
                // recorded yet, so it never overrides an entry found by the file branches.
                if (!FileChooserDialog.primaryFiles.containsKey(extension) && !FileChooserDialog.fallbackFiles.containsKey(extension)) {
                    FileChooserDialog.labelsByName.put(extension, description);
                    FileChooserDialog.recentSelections.put(extension, handlerPath);
                    FileChooserDialog.recentFiles.put(extension, StringDecryptor.decrypt(""));
                }
            }
            if (name.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                final String fileName = (String)handlerValues.get(name);
                // Both candidate folders are the Windows directory plus a fixed suffix; they are
                // built on every match even if only the first is needed.
                File firstDir = new File(new StringBuffer(String.valueOf(Kernel32.getWindowsDirectory())).append(StringDecryptor.decrypt("")).toString());
                final File secondDir = new File(new StringBuffer(String.valueOf(Kernel32.getWindowsDirectory())).append(StringDecryptor.decrypt("")).toString());
                File handlerFile = new File(firstDir, fileName);
                // A file in the first folder wins outright. It becomes the primary entry and
                // removes any fallback or placeholder recorded for the same extension.
                if (handlerFile.exists()) {
                    SystemIntegration.logger.debug(description + StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt(""));
                    FileChooserDialog.labelsByName.put(extension, description);
                    FileChooserDialog.recentSelections.put(extension, handlerPath);
                    FileChooserDialog.recentFiles.remove(extension);
                    FileChooserDialog.fallbackFiles.remove(extension);
                    FileChooserDialog.primaryFiles.put(extension, handlerFile);
                }
                else {
                    handlerFile = new File(secondDir, fileName);
                    if (handlerFile.exists()) {
                        SystemIntegration.logger.debug(description + StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt(""));
                        // A file in the second folder is recorded only as a fallback, and only
                        // when no primary entry exists. For example, after a first-folder hit, a
                        // later second-folder hit for the same extension changes nothing.
                        if (!FileChooserDialog.primaryFiles.containsKey(extension)) {
                            FileChooserDialog.labelsByName.put(extension, description);
                            FileChooserDialog.recentSelections.put(extension, handlerPath);
                            FileChooserDialog.recentFiles.remove(extension);
                            FileChooserDialog.fallbackFiles.put(extension, handlerFile);
                        }
                    }
                    else {
                        // Last resort: the value is used as a path on its own, absolute or
                        // relative to the working directory. A hit is recorded as primary just
                        // like a first-folder hit.
                        handlerFile = new File(fileName);
                        if (handlerFile.exists()) {
                            SystemIntegration.logger.debug(description + StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt(""));
                            FileChooserDialog.labelsByName.put(extension, description);
                            FileChooserDialog.recentSelections.put(extension, handlerPath);
                            FileChooserDialog.recentFiles.remove(extension);
                            FileChooserDialog.fallbackFiles.remove(extension);
                            FileChooserDialog.primaryFiles.put(extension, handlerFile);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Takes the text up to and including the first separator as the drive root. For example, if
     * the separator is a backslash, "D:\data\x.txt" gives "D:\". It returns true for any drive
     * type other than remote, unknown or no-root.
     */
    public static boolean isAccessibleDrive(final String path) {
        final int index = path.indexOf(FileDialogs.separator);
        // A path without a separator cannot name a drive root, so it is reported as not
        // accessible.
        if (index != -1) {
            final String drive = path.substring(0, index + 1);
            final FileSystem.DriveType driveType = FileSystem.getDriveType(new File(drive));
            if (driveType != FileSystem.DriveType.REMOTE && driveType != FileSystem.DriveType.UNKNOWN && driveType != FileSystem.DriveType.NO_ROOT_DIR) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Probes the base key under LOCAL_MACHINE once and stores both existence and default value.
     * Later calls return the cached answer even if the registry changes while the program runs.
     */
    public static boolean hasBaseKey() {
        if (SystemIntegration.baseKeyChecked) {
            return SystemIntegration.baseKeyExists;
        }
        final String keyPath = StringDecryptor.decrypt("");
        SystemIntegration.baseKeyExists = RegistryKey.LOCAL_MACHINE.exists(keyPath);
        if (SystemIntegration.baseKeyExists) {
            SystemIntegration.baseKeyPath = readDefaultValue(RegistryKey.LOCAL_MACHINE, keyPath);
        }
        SystemIntegration.baseKeyChecked = true;
        return SystemIntegration.baseKeyExists;
    }
    
    /**
     * Passing null as the look and feel leaves systemLookAndFeel false while still running every
     * other step of initialize.
     */
    public static void main(final String[] args) {
        initialize(null);
        SystemIntegration.logger.debug(getInstallRootWithSeparator());
    }
    
    /**
     * Triggers the one-time probe in hasLocalKeyValue if it has not run yet; returns null when the
     * key is absent.
     */
    public static String getLocalKeyValue() {
        return hasLocalKeyValue() ? SystemIntegration.localKeyValue : null;
    }
    
    /**
     * The link file is named folder, separator character, name and a fixed suffix. Its parent
     * folders are created first because the link call does not create them.
     */
    public static void createShortcut(final String target, final String name, final String folder) {
        try {
            final String linkPath = folder + File.separatorChar + name + StringDecryptor.decrypt("");
            FileOps.mkParentDirs(new File(linkPath));
            ComFunctions.coInitialize();
            ShellLink.createLink(new File(target), new File(linkPath), name);
        }
        catch (Exception ex) {}
        finally {
            ComFunctions.coUninitialize();
        }
    }
    
    /**
     * Reads a named value from a fixed CURRENT_USER key. When it begins with a marker character,
     * it expands the variable name between that marker and the next delimiter through
     * FileDialogs.lookupSetting.
     */
    public static String getUserPathFor(final String valueName) {
        String path = null;
        try {
            final String keyPath = StringDecryptor.decrypt("");
            if (RegistryKey.CURRENT_USER.exists(keyPath) && (path = readRegistryValue(RegistryKey.CURRENT_USER, keyPath, valueName)) != null && path.startsWith(StringDecryptor.decrypt(""))) {
                // For a value shaped marker + NAME + delimiter + rest, the result is
                // lookupSetting(NAME) + rest. If the delimiter is missing, substring throws, the
                // exception is logged, and the raw value already held in path is returned
                // unexpanded.
                final String variable = path.substring(1, path.indexOf(StringDecryptor.decrypt(""), 1));
                path = FileDialogs.lookupSetting(variable) + path.substring(path.indexOf(StringDecryptor.decrypt(""), 1) + 1);
            }
        }
        catch (Exception ex) {
            SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
        }
        // The result is never null: a missing key or value falls back to Launcher.getDefaultDir().
        if (path == null) {
            path = Launcher.getDefaultDir();
        }
        return path;
    }
    
    /**
     * Returns null instead of calling the bridge when the base key is absent.
     */
    public static String[] queryBridge(final boolean flag, final ConfigMap configMap) {
        if (hasBaseKey()) {
            return SystemIntegration.nativeBridge.exportPages(flag, configMap);
        }
        return null;
    }
    
    /**
     * Launches the program named by the base key with one fixed argument and a third argument that
     * holds all files. Each absolute path is wrapped in fixed text, and a separator is inserted
     * before each entry once the third argument is non-empty.
     */
    public static void openFiles(final File[] files) {
        if (!hasBaseKey()) {
            return;
        }
        try {
            final String[] command = new String[3];
            command[0] = getBaseKeyPath();
            command[1] = StringDecryptor.decrypt("");
            command[2] = StringDecryptor.decrypt("");
            for (int i = 0; i < files.length; ++i) {
                if (command[2].length() > 0) {
                    command[2] += StringDecryptor.decrypt("");
                }
                command[2] += StringDecryptor.decrypt("") + files[i].getAbsolutePath() + StringDecryptor.decrypt("");
            }
            // The array form of exec passes the three elements as separate arguments without going
            // through a command shell.
            Runtime.getRuntime().exec(command);
        }
        catch (IOException ex) {
            // A launch failure is logged and also shown to the user through a localized message.
            SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
            Launcher.showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        }
    }
    
    /**
     * Removes the title bar of the native window behind the frame.
     */
    public static void hideCaption(final JFrame frame) {
        new Wnd(frame).setCaptionVisible(false);
    }
    
    /**
     * Follows getParentFile until it runs out and returns the absolute path of the last file
     * reached. For example, C:\a\b gives C:\a\b, then C:\a, then C:\, and returns C:\. A relative
     * file stops at its first name element, and a null file returns null.
     */
    public static String getRootPath(File file) {
        // walks up at most 40 parent levels
        int remaining = 40;
        String rootPath = null;
        File current = file;
        // When file becomes null, current is null too, so the short-circuit stops before
        // file.getAbsolutePath() is called on null.
        while (current != null && !file.getAbsolutePath().equals(rootPath) && remaining-- > 0) {
            rootPath = file.getAbsolutePath();
            current = (file = file.getParentFile());
        }
        return rootPath;
    }
    
    /**
     * Listeners are called on the thread that runs StateMonitor, which is the Swing event thread
     * because a javax.swing.Timer drives it.
     */
    public static void addExtraButtonListener(final ExtraButtonListener extraButtonListener) {
        SystemIntegration.extraButtonListeners.add(extraButtonListener);
    }
    
    /**
     * Only runs when a system property starts with a fixed prefix. It then replaces every font in
     * the UI defaults with a plain 11-point version of the font the look and feel supplies.
     */
    public static void scaleUiFonts() {
        if (!System.getProperty(StringDecryptor.decrypt("")).startsWith(StringDecryptor.decrypt(""))) {
            return;
        }
        final UIDefaults defaults = UIManager.getDefaults();
        final Enumeration keys = defaults.keys();
        while (keys.hasMoreElements()) {
            final Object key = keys.nextElement();
            final Object value;
            if ((value = defaults.get(key)) != null && value instanceof Font) {
                // Clearing the override first makes UIManager.getFont return the look-and-feel
                // font, not one set by an earlier call, so running this twice does not compound
                // changes.
                UIManager.put(key, null);
                final Font font = UIManager.getFont(key);
                if (font == null) {
                    continue;
                }
                // Wrapping in FontUIResource marks the font as coming from the look and feel, so a
                // later look-and-feel switch replaces it.
                UIManager.put(key, new FontUIResource(font.deriveFont(Font.PLAIN, 11.0f)));
            }
        }
    }
    
    /**
     * Opens subKeyPath under registryKey, reads one value as text and closes the subkey. It
     * returns null when the value is missing there. Without a subkey path it reads registryKey
     * itself and returns the text "null" for a missing value.
     */
    private static String readRegistryValue(final RegistryKey registryKey, final String subKeyPath, final String valueName) {
        RegistryKey key = null;
        RegistryKeyValues registryKeyValues = null;
        String result = null;
        if (subKeyPath != null) {
            key = registryKey.openSubKey(subKeyPath);
            registryKeyValues = key.values();
            if (registryKeyValues.get(valueName) != null) {
                result = registryKeyValues.get(valueName).toString();
            }
            else {
                result = null;
            }
            key.close();
        }
        else {
            registryKeyValues = registryKey.values();
            result = String.valueOf(registryKeyValues.get(valueName));
        }
        return result;
    }
    
    /**
     * The per-user data path from getAppDataPath plus a separator and a fixed folder name.
     */
    public static String getInstallDirPath() {
        return getAppDataPath() + FileDialogs.separator + StringDecryptor.decrypt("");
    }
    
    /**
     * Returns null when the base key is absent; otherwise the default value read once by
     * hasBaseKey.
     */
    public static String getBaseKeyPath() {
        if (hasBaseKey()) {
            return SystemIntegration.baseKeyPath;
        }
        return null;
    }
    
    /**
     * Clips the frame's native window to a region built from the image. The true flag asks the
     * native side to redraw after the change.
     */
    public static void setWindowShape(final JFrame frame, final Image image) {
        new Wnd(frame).setRegion(Region.createFromImage(image), true);
    }

    /**
     * Same clipping as setWindowShape, plus keeping the window above non-topmost windows.
     */
    public static void setHotKeyFrame(final JFrame frame, final Image image) {
        final Wnd wnd = new Wnd(frame);
        wnd.setTopmost(true);
        wnd.setRegion(Region.createFromImage(image), true);
    }
    
    /**
     * Reads a fixed value name through getUserPathFor, so it never returns null.
     */
    public static String getUserDataPath() {
        return getUserPathFor(StringDecryptor.decrypt(""));
    }
    
    /**
     * COM is initialized for the link lookup and released afterwards; the returned text is the
     * shortcut target reported by the shell link.
     */
    public static String resolveShortcut(final File file) {
        ComFunctions.coInitialize();
        final String link = ShellLink.resolveLink(file);
        ComFunctions.coUninitialize();
        return link;
    }
    
    /**
     * Writes value under valueName in the given subkey, or in registryKey itself when no subkey is
     * given. The return value is always null.
     */
    private static String writeRegistryValue(final RegistryKey registryKey, final String subKeyPath, final String valueName, final String value) {
        RegistryKey key = null;
        RegistryKeyValues registryKeyValues = null;
        String result = null;
        if (subKeyPath != null) {
            key = registryKey.openSubKey(subKeyPath);
            registryKeyValues = key.values();
            registryKeyValues.put(valueName, value);
            key.close();
        }
        else {
            registryKeyValues = registryKey.values();
            registryKeyValues.put(valueName, value);
        }
        return result;
    }
    
    /**
     * Runs on a new thread, so the caller never waits for the process. It creates a fixed
     * CURRENT_USER subkey if needed, saves six of its values, overwrites them with fixed ones and
     * runs the command to completion. It then puts the saved values back.
     */
    public static void runWithRegistryOverrides(final String arguments) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The command is a fixed prefix, a directory taken from a setting, a
                    // separator, a fixed name, the caller's arguments and a fixed suffix.
                    // Runtime.exec(String) splits this text on whitespace, so a directory
                    // containing spaces is broken into separate tokens.
                    String command = StringDecryptor.decrypt("") + FileDialogs.lookupSetting(StringDecryptor.decrypt("")) + FileDialogs.separator + StringDecryptor.decrypt("");
                    command = command + arguments;
                    command = command + StringDecryptor.decrypt("");
                    final boolean exists = RegistryKey.CURRENT_USER.exists(StringDecryptor.decrypt(""));
                    String firstSaved = StringDecryptor.decrypt("");
                    String secondSaved = StringDecryptor.decrypt("");
                    String thirdSaved = StringDecryptor.decrypt("");
                    String fourthSaved = StringDecryptor.decrypt("");
                    String fifthSaved = StringDecryptor.decrypt("");
                    String sixthSaved = StringDecryptor.decrypt("");
                    // The key must exist before it can be opened for writing, so it is created and
                    // its handle closed straight away.
                    if (!exists) {
                        RegistryKey.CURRENT_USER.createSubKey(StringDecryptor.decrypt("")).close();
                    }
                    final RegistryKey openSubKey = RegistryKey.CURRENT_USER.openSubKey(StringDecryptor.decrypt(""), true);
                    final RegistryKeyValues values = openSubKey.values();
                    // The six values are read before any overwrite so they can be restored after
                    // the process exits; a value absent from the key reads as null.
                    firstSaved = (String)values.get(StringDecryptor.decrypt(""));
                    secondSaved = (String)values.get(StringDecryptor.decrypt(""));
                    thirdSaved = (String)values.get(StringDecryptor.decrypt(""));
                    fourthSaved = (String)values.get(StringDecryptor.decrypt(""));
                    fifthSaved = (String)values.get(StringDecryptor.decrypt(""));
                    sixthSaved = (String)values.get(StringDecryptor.decrypt(""));
                    values.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    values.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    values.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    values.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    values.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    values.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    SystemIntegration.logger.info(StringDecryptor.decrypt("") + command);
                    final Process process = Runtime.getRuntime().exec(command);
                    try {
                        // Waits for the process so the restore below happens only after it is
                        // done; an interrupt is logged and the restore still runs.
                        process.waitFor();
                    }
                    catch (InterruptedException ex) {
                        SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
                    }
                    // Values are restored only when the key existed beforehand. A key created by
                    // this method keeps the overriding values after the process ends.
                    if (exists) {
                        values.put(StringDecryptor.decrypt(""), firstSaved);
                        values.put(StringDecryptor.decrypt(""), secondSaved);
                        values.put(StringDecryptor.decrypt(""), thirdSaved);
                        values.put(StringDecryptor.decrypt(""), fourthSaved);
                        values.put(StringDecryptor.decrypt(""), fifthSaved);
                        values.put(StringDecryptor.decrypt(""), sixthSaved);
                    }
                    openSubKey.close();
                }
                catch (IOException ex2) {
                    SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex2);
                    Launcher.showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                }
            }
        }).start();
    }
    
    /**
     * For a hidden window, it attaches a listener that applies the topmost setting each time the
     * window is shown and returns true at once. Each call made while the window is hidden adds
     * another listener, and none is ever removed.
     */
    public static boolean setTopmostWhenVisible(final Window window, final boolean topmostWhenVisible) {
        if (!window.isVisible()) {
            window.addComponentListener(new ComponentAdapter() {
                @Override
                public void componentShown(final ComponentEvent componentEvent) {
                    setTopmostWhenVisible(window, topmostWhenVisible);
                }
            });
            return true;
        }
        final Wnd wnd = new Wnd(window);
        try {
            wnd.setTopmost(topmostWhenVisible);
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    /**
     * Returns the value of a fixed name from getUserPathFor, with Launcher.getDefaultDir() as the
     * fallback.
     */
    public static String getDefaultUserPath() {
        String defaultDir;
        if ((defaultDir = getUserPathFor(StringDecryptor.decrypt("")))==null) {
            defaultDir = Launcher.getDefaultDir();
        }
        return defaultDir;
    }
    
    /**
     * With normal false, the frame becomes a palette (tool) window; with true, it goes back to a
     * normal window. The frame is hidden before switching to palette style, then hidden and shown
     * again in both cases so the native style change takes effect.
     */
    public static boolean setPaletteWindow(final JFrame frame, final boolean normal) {
        final Wnd wnd = new Wnd(frame);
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
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    /**
     * Same one-time probe and cache scheme as hasBaseKey, for a different LOCAL_MACHINE key; the
     * default value goes into localKeyValue.
     */
    public static boolean hasLocalKeyValue() {
        if (SystemIntegration.localKeyChecked) {
            return SystemIntegration.localKeyExists;
        }
        final String keyPath = StringDecryptor.decrypt("");
        SystemIntegration.localKeyExists = RegistryKey.LOCAL_MACHINE.exists(keyPath);
        if (SystemIntegration.localKeyExists) {
            SystemIntegration.localKeyValue = readDefaultValue(RegistryKey.LOCAL_MACHINE, keyPath);
        }
        SystemIntegration.localKeyChecked = true;
        return SystemIntegration.localKeyExists;
    }
    
    /**
     * Returns false instead of calling the bridge when the base key is absent.
     */
    public static boolean queryBridgeBool(final String first, final String second) {
        if (hasBaseKey()) {
            return SystemIntegration.nativeBridge.saveNamedPage(first, second);
        }
        return false;
    }
    
    /**
     * Order matters. Library paths are set before any native call. Startup files and file types
     * are handled before the timer starts. The bridge is created last, after hasBaseKey has probed
     * the registry. The argument is returned unchanged.
     */
    public static String initialize(final String lookAndFeel) {
        // Prepending puts the cache root ahead of existing search paths, so native libraries
        // placed there are found before copies elsewhere; the setting-derived directory is
        // searched last.
        DefaultLibraryLoader.getInstance().prependPath(new File(Launcher.getCacheRoot()));
        DefaultLibraryLoader.getInstance().addPath(FileDialogs.lookupSetting(StringDecryptor.decrypt("")));
        syncStartupFiles();
        registerFileTypes();
        // Only an exact match with the system look-and-feel class name counts; null or any other
        // class leaves systemLookAndFeel false.
        if (lookAndFeel != null && lookAndFeel.equals(UIManager.getSystemLookAndFeelClassName())) {
            SystemIntegration.systemLookAndFeel = true;
            SystemIntegration.logger.info(StringDecryptor.decrypt(""));
        }
        startStateMonitor();
        if (hasBaseKey()) {
            SystemIntegration.nativeBridge = new ComPageExporter(Launcher.getAppDataDir(), EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")), EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")), EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        }
        return lookAndFeel;
    }
    
    /**
     * Shows the native open dialog with multiple selection turned off. It returns the chosen
     * file's absolute path, or null when the user cancels.
     */
    public static String openFileDialog(final Window window, final String title, final String folder, final String filter) {
        final OpenSaveFileDialog openSaveFileDialog = new OpenSaveFileDialog(window, title, folder);
        openSaveFileDialog.setFilter(filter);
        openSaveFileDialog.getOptions().setMultiselectionAllowed(false);
        if (openSaveFileDialog.getOpenFileName()) {
            return ((File)openSaveFileDialog.getFiles().get(0)).getAbsolutePath();
        }
        return null;
    }
    
    /**
     * Reads a fixed value through getMachineDataPath and appends a separator and a fixed name; it
     * falls back to the default directory when the value is missing.
     */
    public static String getInstallRootWithSeparator() {
        final String machineDataPath = getMachineDataPath(StringDecryptor.decrypt(""));
        return machineDataPath + FileDialogs.separator + StringDecryptor.decrypt("");
    }
    
    /**
     * Returns the folder the user picked in the native folder dialog, or null on cancel.
     */
    public static String selectFolder(final Window window, final String title, final String folder) {
        final SelectFolderDialog selectFolderDialog = new SelectFolderDialog(window);
        selectFolderDialog.setTitle(title);
        selectFolderDialog.setFolder(folder);
        if (selectFolderDialog.execute()) {
            return selectFolderDialog.getFolder();
        }
        return null;
    }
    
    /**
     * Reports whether the window, or with includeOwned any window it owns at any depth, matches
     * the handle returned by a no-argument User32 call. Null or hidden windows always give false.
     */
    public static boolean isWindowActive(final Window window, final boolean includeOwned) {
        if (window == null || !window.isVisible()) {
            return false;
        }
        Long value;
        // The native handle is looked up once per Window and cached. A window whose native peer is
        // recreated keeps its old handle here until clearWindowHandleCache runs.
        if ((value = (Long)SystemIntegration.windowHandleCache.get(window)) == null) {
            value = WindowTools.getWindowHandle(window);
            SystemIntegration.windowHandleCache.put(window, value);
        }
        final Function function = User32.getInstance().getFunction(StringDecryptor.decrypt(""));
        final Handle handle = new Handle();
        function.invoke(handle);
        final boolean sameHandle = (long)value == handle.getValue();
        // A zero handle never counts as a match, so a window without a native handle is never
        // reported active.
        if (sameHandle && (long)value > 0L) {
            return true;
        }
        if (includeOwned) {
            final Window[] ownedWindows = window.getOwnedWindows();
            for (int i = 0; i < ownedWindows.length; ++i) {
                if (isWindowActive(ownedWindows[i], true)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    /**
     * Same lookup as getUserDataPath, but with a different fixed value name.
     */
    public static String getAppDataPath() {
        return getUserPathFor(StringDecryptor.decrypt(""));
    }
    
    /**
     * Same drive-root extraction as isAccessibleDrive, but true only for removable drives; a
     * failing type query is logged and gives false.
     */
    public static boolean isRemovableDrive(final String path) {
        final int index = path.indexOf(FileDialogs.separator);
        if (index != -1) {
            final String drive = path.substring(0, index + 1);
            final File file = new File(drive);
            try {
                if (FileSystem.getDriveType(file) == FileSystem.DriveType.REMOVABLE) {
                    return true;
                }
                return false;
            }
            catch (Exception ex) {
                SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
                return false;
            }
        }
        return false;
    }
    
    /**
     * Builds a script from the user home, the flag as 1 or 0 and the cache root, and writes it
     * into the cache root. It runs a fixed command there, waits for it to finish and then deletes
     * the script.
     */
    public static void writeRestartScript(final boolean flag) {
        // replaceAll treats its first argument as a regular expression and its second as a
        // replacement pattern, so backslashes or dollar signs in either fixed string have special
        // meaning.
        final String script = StringDecryptor.decrypt("") + FileDialogs.userHome + StringDecryptor.decrypt("") + FileDialogs.userHome + StringDecryptor.decrypt("") + (flag ? 1 : 0) + StringDecryptor.decrypt("") + FileDialogs.userHome + StringDecryptor.decrypt("") + (Launcher.getCacheRoot() + FileDialogs.separator).replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")) + StringDecryptor.decrypt("");
        try {
            final File scriptFile = new File(Launcher.getCacheRoot(), StringDecryptor.decrypt(""));
            // FileWriter uses the platform default character set, so characters in the user home
            // outside that set are not written faithfully.
            final FileWriter writer = new FileWriter(scriptFile);
            writer.write(script);
            writer.close();
            // The null environment makes the child inherit this process's environment, and the
            // cache root becomes its working directory.
            Runtime.getRuntime().exec(StringDecryptor.decrypt(""), null, new File(Launcher.getCacheRoot())).waitFor();
            scriptFile.delete();
        }
        catch (Exception ex) {
            // Any failure, including a non-starting command, is only logged; the script file may
            // then remain in the cache root.
            SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
        }
    }
    
    /**
     * Calls SystemParametersInfo with action 48 into a native Rect and copies its left, top, width
     * and height into the caller's rectangle. That same rectangle is returned, so no new object is
     * allocated.
     */
    public static Rectangle getWorkArea(final Rectangle rectangle) {
        final Rect rect = new Rect();
        final Pointer pointer = new Pointer(rect);
        SystemParametersInfo.systemParametersInfo(new UInt(48L), new UInt(0L), pointer, new UInt(0L));
        rectangle.x = rect.getLeftAsInt();
        rectangle.y = rect.getTopAsInt();
        rectangle.width = rect.getWidth();
        rectangle.height = rect.getHeight();
        return rectangle;
    }
    
    /**
     * True when the path from getUserDataPath exists on disk, as either a file or a folder.
     */
    public static boolean isInstalled() {
        final File file;
        if ((file = new File(getUserDataPath())) != null && file.exists()) {
            return true;
        }
        return false;
    }
    
    /**
     * Calls a User32 function with the virtual-key code and tests bit 15 of its 16-bit result. For
     * example, 0x8001 gives true and 0x0001 gives false. The function handle is looked up on first
     * use and kept in keyStateFunction.
     */
    public static boolean isKeyDown(final long virtualKey) {
        final int mask = 32768;
        final Int16 int16 = new Int16();
        if (SystemIntegration.keyStateFunction == null) {
            SystemIntegration.keyStateFunction = User32.getInstance().getFunction(StringDecryptor.decrypt(""));
        }
        SystemIntegration.keyStateFunction.invoke(int16, new Int(virtualKey));
        if ((int16.getValue() & 32768L) != 0x0L) {
            return true;
        }
        return false;
    }
    
    /**
     * Does nothing when associations are disabled or the executable is missing. Otherwise it
     * registers two fixed file types to the executable under the application title. Both share one
     * try block, so a failure on the first skips the second.
     */
    private static void registerFileTypes() {
        if (Launcher.isFileAssociationDisabled()) {
            return;
        }
        final File appExecutable;
        if ((appExecutable = findAppExecutable()) == null) {
            return;
        }
        try {
            FileTypeAssociation fileTypeAssociation = new FileTypeAssociation(StringDecryptor.decrypt(""));
            fileTypeAssociation.createAssociation(appExecutable, Launcher.getAppTitle());
            fileTypeAssociation = new FileTypeAssociation(StringDecryptor.decrypt(""));
            fileTypeAssociation.createAssociation(appExecutable, Launcher.getAppTitle());
        }
        catch (Exception ex) {
            SystemIntegration.logger.error(StringDecryptor.decrypt("") + ex.getMessage());
        }
    }
    
    /**
     * Index-based loop over the Vector; a listener that throws stops delivery to the listeners
     * after it and propagates into the timer callback.
     */
    private static void notifyExtraButton(final int button) {
        for (int i = 0; i < SystemIntegration.extraButtonListeners.size(); ++i) {
            ((ExtraButtonListener)SystemIntegration.extraButtonListeners.get(i)).onExtraButton(button);
        }
    }
    
    /**
     * Each call builds a new timer and a new StateMonitor with fresh counters and stores the timer
     * in stateTimer.
     */
    private static void startStateMonitor() {
        SystemIntegration.stateTimer = new Timer(SystemIntegration.timerDelayMs, new StateMonitor());
        SystemIntegration.stateTimer.start();
    }
    
    /**
     * True only for fixed (non-removable, local) drives; unlike isRemovableDrive, a failing query
     * is not caught here.
     */
    public static boolean isFixedDrive(final File file) {
        if (FileSystem.getDriveType(file) == FileSystem.DriveType.FIXED) {
            return true;
        }
        return false;
    }
    
    /**
     * Must run after initialize, which is the only place systemLookAndFeel is set. Pushing the
     * queue routes all later AWT events through PopupEventQueue.
     */
    public static void installEventQueue() {
        if (SystemIntegration.systemLookAndFeel) {
            Toolkit.getDefaultToolkit().getSystemEventQueue().push(new PopupEventQueue());
        }
    }
    
    /**
     * Setting value followed by a fixed suffix; resolveFileHandler prefixes relative handler names
     * with it.
     */
    public static String getSharedDataPath() {
        return FileDialogs.lookupSetting(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("");
    }
    
    /**
     * Finds the handler text registered for a file extension and caches it per extension. Null and
     * comma-containing input give null. One leading prefix character is stripped, and the name is
     * lower-cased before the cache is consulted, so two spellings differing only in case or that
     * prefix share one entry.
     */
    public static String resolveFileHandler(String extension) {
        if (extension == null) {
            return null;
        }
        // Character code 44 is a comma; a list of extensions is refused rather than looked up as
        // one name.
        if (extension.indexOf(44) != -1) {
            return null;
        }
        if (extension.startsWith(StringDecryptor.decrypt(""))) {
            extension = extension.substring(1);
        }
        extension = extension.toLowerCase();
        String handler;
        if ((handler = (String)SystemIntegration.pathCache.get(extension)) != null) {
            // An empty cached string means an earlier lookup found nothing usable, so null is
            // returned without touching the registry.
            if (handler.length() == 0) {
                return null;
            }
            return handler;
        }
        try {
            final String userKeyPath = StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt("");
            String progId;
            // The per-user choice under CURRENT_USER is tried first. Its value names a class whose
            // subkey default is read, and if that is missing or one of two placeholder values, the
            // class id found under either of two subkeys is followed to another CLASSES_ROOT
            // entry.
            if (RegistryKey.CURRENT_USER.exists(userKeyPath) && (progId = readRegistryValue(RegistryKey.CURRENT_USER, userKeyPath, StringDecryptor.decrypt(""))) != null) {
                if (RegistryKey.CLASSES_ROOT.exists(progId + StringDecryptor.decrypt(""))) {
                    handler = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + StringDecryptor.decrypt(""));
                }
                if (handler == null || handler.equals(StringDecryptor.decrypt("")) || handler.equals(StringDecryptor.decrypt(""))) {
                    if (RegistryKey.CLASSES_ROOT.exists(progId + StringDecryptor.decrypt(""))) {
                        final String classId = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + StringDecryptor.decrypt(""));
                        handler = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decrypt("") + classId + StringDecryptor.decrypt(""));
                    }
                    else if (RegistryKey.CLASSES_ROOT.exists(progId + StringDecryptor.decrypt(""))) {
                        final String classId = readDefaultValue(RegistryKey.CLASSES_ROOT, progId + StringDecryptor.decrypt(""));
                        handler = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decrypt("") + classId + StringDecryptor.decrypt("") + progId + StringDecryptor.decrypt(""));
                    }
                }
            }
            if (handler != null) {
                SystemIntegration.logger.info(StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt(""));
            }
            else {
                // Without a per-user answer, CLASSES_ROOT is tried. An extension with no key is
                // only logged. A direct subkey under the extension is used if present. Otherwise
                // the class named by the extension's default value is followed the same way as the
                // per-user class.
                if (!RegistryKey.CLASSES_ROOT.exists(StringDecryptor.decrypt("") + extension)) {
                    SystemIntegration.logger.info(StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt(""));
                }
                else if (RegistryKey.CLASSES_ROOT.exists(StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt(""))) {
                    handler = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt(""));
                }
                else {
                    final String classKey = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decrypt("") + extension);
                    SystemIntegration.logger.info(StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt("") + classKey);
                    if (RegistryKey.CLASSES_ROOT.exists(classKey + StringDecryptor.decrypt(""))) {
                        handler = readDefaultValue(RegistryKey.CLASSES_ROOT, classKey + StringDecryptor.decrypt(""));
                    }
                    if (handler == null || handler.equals(StringDecryptor.decrypt("")) || handler.equals(StringDecryptor.decrypt(""))) {
                        String classId = null;
                        if (RegistryKey.CLASSES_ROOT.exists(classKey + StringDecryptor.decrypt(""))) {
                            classId = readDefaultValue(RegistryKey.CLASSES_ROOT, classKey + StringDecryptor.decrypt(""));
                        }
                        else if (RegistryKey.CLASSES_ROOT.exists(classKey + StringDecryptor.decrypt(""))) {
                            classId = readDefaultValue(RegistryKey.CLASSES_ROOT, classKey + StringDecryptor.decrypt(""));
                        }
                        if (classId != null && RegistryKey.CLASSES_ROOT.exists(StringDecryptor.decrypt("") + classId + StringDecryptor.decrypt(""))) {
                            handler = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decrypt("") + classId + StringDecryptor.decrypt(""));
                        }
                    }
                }
                if (handler != null) {
                    SystemIntegration.logger.info(StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt(""));
                }
            }
            SystemIntegration.logger.info(StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt("") + handler);
        }
        catch (Exception ex) {
            SystemIntegration.logger.error(StringDecryptor.decrypt("") + extension, ex);
            handler = null;
        }
        // After a fixed substring replacement, a leading marker means a variable to expand, as in
        // getUserPathFor. For marker + NAME + delimiter + rest, the result is lookupSetting(NAME)
        // + rest; without a closing delimiter, the value is logged and discarded.
        if ((handler = StringUtils2.replace(handler, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))) != null && handler.startsWith(StringDecryptor.decrypt(""))) {
            final int end;
            if ((end = handler.indexOf(StringDecryptor.decrypt(""), 1)) == -1) {
                SystemIntegration.logger.error(StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt("") + handler);
                handler = null;
            }
            else {
                final String remainder = handler.substring(end + 1);
                final String variable = handler.substring(1, end);
                final String expanded = FileDialogs.lookupSetting(variable);
                handler = expanded + remainder;
            }
        }
        // A missing handler becomes a default built from the application data directory, so the
        // cache below never receives null.
        if (handler == null) {
            handler = Launcher.getAppDataDir() + StringDecryptor.decrypt("");
        }
        // Non-empty text lacking a fixed substring is taken as relative and prefixed with the
        // shared data path.
        if (handler.length() > 0 && handler.indexOf(StringDecryptor.decrypt("")) == -1) {
            handler = getSharedDataPath() + StringDecryptor.decrypt("") + handler;
        }
        // Whatever was computed is cached, so each normalized extension is searched in the
        // registry once per run.
        SystemIntegration.pathCache.put(extension, handler);
        return (handler.length() == 0) ? null : handler;
    }
    
    /**
     * Walks every subkey of CLASSES_ROOT whose name has one prefix but not another. For each
     * child, it passes the matching key to cacheAssociation, either the child itself when its name
     * equals a fixed name or any grandchild with a second fixed name. The full key name is used as
     * the extension.
     */
    public static void scanRegistryAssociations() {
        try {
            final List subkeys = RegistryKey.CLASSES_ROOT.getSubkeys();
            Iterator iterator = subkeys.iterator();
            while (iterator.hasNext()) {
                RegistryKey key = null;
                RegistryKey childKey = null;
                String keyName = null;
                // Each top-level key gets its own try, so one unreadable key is logged and the
                // scan moves on to the next.
                try {
                    key = (RegistryKey)iterator.next();
                    keyName = key.getName();
                    if (keyName.startsWith(StringDecryptor.decrypt("")) && !keyName.startsWith(StringDecryptor.decrypt(""))) {
                        SystemIntegration.logger.debug(StringDecryptor.decrypt("") + keyName);
                        final Iterator childIterator = key.getSubkeys().iterator();
                        while (childIterator.hasNext()) {
                            childKey = (RegistryKey)childIterator.next();
                            final String name = childKey.getName();
                            if (!name.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                                final List grandchildren = childKey.getSubkeys();
                                final Iterator grandchildIterator = grandchildren.iterator();
                                while (grandchildIterator.hasNext()) {
                                    final RegistryKey grandchildKey = (RegistryKey)grandchildIterator.next();
                                    if (grandchildKey.getName().equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                                        cacheAssociation(grandchildKey, key, keyName);
                                    }
                                    grandchildKey.close();
                                }
                            }
                            else {
                                cacheAssociation(childKey, key, keyName);
                            }
                            childKey.close();
                            // References are cleared after a normal close so the cleanup after the
                            // catch only closes keys left open by an exception.
                            childKey = null;
                        }
                    }
                    key.close();
                    key = null;
                }
                catch (Exception ex) {
                    SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
                }
                if (key != null) {
                    key.close();
                }
                if (childKey != null) {
                    childKey.close();
                }
            }
        }
        catch (Exception ex2) {
            SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex2);
        }
    }
    
    /**
     * True when a link named after the application base name plus a fixed suffix exists in the
     * Startup folder.
     */
    public static boolean isStartupEnabled() {
        final String linkName = Launcher.getBaseName() + StringDecryptor.decrypt("");
        return new File(ShellFolder.STARTUP.getAbsolutePath(), linkName).exists();
    }
    
    /**
     * Instance method because RegistryKeyInformation is an inner, non-static class and needs an
     * enclosing SystemIntegration. It returns null for null, comma-containing or unknown
     * extensions, and on any error; otherwise it returns one entry per subkey.
     */
    public List listUserSubkeys(String extension) {
        // Built before the argument checks; it is returned only on the success path at the end of
        // the try.
        final ArrayList list = new ArrayList<RegistryKeyInformation>();
        if (extension == null) {
            return null;
        }
        if (extension.indexOf(44) != -1) {
            return null;
        }
        if (extension.startsWith(StringDecryptor.decrypt(""))) {
            extension = extension.substring(1);
        }
        extension = extension.toLowerCase();
        try {
            if (!RegistryKey.CURRENT_USER.exists(StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt(""))) {
                SystemIntegration.logger.warn(StringDecryptor.decrypt("") + extension);
                return null;
            }
            final RegistryKey openSubKey = RegistryKey.CURRENT_USER.openSubKey(StringDecryptor.decrypt("") + extension);
            final List subkeys = openSubKey.getSubkeys();
            // The subkey list is taken before closing the parent; each child is closed after its
            // entry is built.
            openSubKey.close();
            if (subkeys == null) {
                return null;
            }
            for (int i = 0; i < subkeys.size(); ++i) {
                final RegistryKey registryKey;
                if ((registryKey = (RegistryKey)subkeys.get(i)) != null) {
                    list.add(new RegistryKeyInformation(registryKey));
                    registryKey.close();
                }
            }
            return list;
        }
        catch (Exception ex) {
            SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
        }
        return null;
    }
    
    /**
     * Disabling deletes the Startup link when present. Enabling creates it only when the
     * executable exists and no link is there yet, with a localized description. Either way,
     * calling twice has the same effect as calling once.
     */
    public static void setStartupEnabled(final boolean enabled) {
        final String linkName = Launcher.getBaseName() + StringDecryptor.decrypt("");
        final File file = new File(ShellFolder.STARTUP.getAbsolutePath(), linkName);
        if (!enabled) {
            if (!file.exists()) {
                return;
            }
            file.delete();
        }
        else {
            final File appExecutable;
            if ((appExecutable = findAppExecutable()) == null) {
                return;
            }
            if (file.exists()) {
                return;
            }
            ComFunctions.coInitialize();
            ShellLink.createLink(appExecutable, file, EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            ComFunctions.coUninitialize();
        }
    }
    
    /**
     * The install directory plus a fixed file name, returned only if that file exists.
     */
    private static File findAppExecutable() {
        final File file;
        if ((file = new File(Launcher.getInstallDir() + StringDecryptor.decrypt(""))).exists()) {
            return file;
        }
        return null;
    }
    
    /**
     * Reads the value under a fixed name, used throughout as a key's default value.
     */
    private static String readDefaultValue(final RegistryKey registryKey, final String subKeyPath) {
        return readRegistryValue(registryKey, subKeyPath, StringDecryptor.decrypt(""));
    }
    
    /**
     * Replaces the frame's native window procedure with one that watches message 17. On that
     * message, it hides the dock controller, destroys the native window and runs runnable. The
     * frame must be the dock MainFrame type, otherwise the cast throws ClassCastException before
     * anything is installed.
     */
    public static void registerEndSessionHandler(final JFrame frame, final Runnable runnable) {
        final Wnd wnd = new Wnd(frame);
        final WindowProc windowProc = new WindowProc(wnd);
        final com.evnorex.personal.view.dock.MainFrame mainWindow = (com.evnorex.personal.view.dock.MainFrame)frame;
        windowProc.addMessageListener(new WindowMessageListener() {
            @Override
            public boolean canHandle(final WindowMessage windowMessage, final boolean handled) {
                // The listener takes the message only when the handled flag passed in is true.
                if (windowMessage.getMsg() == 17 && handled) {
                    return true;
                }
                return false;
            }
            
            @Override
            public int handle(final WindowMessage windowMessage) {
                try {
                    SystemIntegration.logger.info(StringDecryptor.decrypt(""));
                    mainWindow.getDockController().setVisible(false);
                    wnd.destroy();
                    runnable.run();
                    SystemIntegration.logger.info(StringDecryptor.decrypt(""));
                }
                catch (Exception ex) {
                    SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
                }
                // Exceptions from hiding, destroying or the callback are logged, and 0 is still
                // returned to the native side.
                return 0;
            }
        });
        // substitute installs the procedure; it comes after the listener is added so the first
        // message delivered already sees the listener.
        windowProc.substitute();
    }
    
    /**
     * One-time probe of a LOCAL_MACHINE key that reads two values and joins them with a fixed
     * separator. The separator is added only if the first value does not already end with it. For
     * example, A and B give A + separator + B, while A+separator and B give the same result
     * without doubling the separator.
     */
    public static boolean hasPathKey() {
        if (SystemIntegration.pathKeyChecked) {
            return SystemIntegration.pathKeyExists;
        }
        final String keyPath = StringDecryptor.decrypt("");
        SystemIntegration.pathKeyExists = RegistryKey.LOCAL_MACHINE.exists(keyPath);
        if (SystemIntegration.pathKeyExists) {
            SystemIntegration.pathValue = readRegistryValue(RegistryKey.LOCAL_MACHINE, keyPath, StringDecryptor.decrypt(""));
            if (!SystemIntegration.pathValue.endsWith(StringDecryptor.decrypt(""))) {
                SystemIntegration.pathValue += StringDecryptor.decrypt("");
            }
            SystemIntegration.pathValue += readRegistryValue(RegistryKey.LOCAL_MACHINE, keyPath, StringDecryptor.decrypt(""));
        }
        SystemIntegration.pathKeyChecked = true;
        return SystemIntegration.pathKeyExists;
    }
    
    /**
     * Same expansion and fallback as getUserPathFor, but it reads a fixed key under LOCAL_MACHINE.
     */
    public static String getMachineDataPath(final String valueName) {
        String path = null;
        try {
            final String keyPath = StringDecryptor.decrypt("");
            if (RegistryKey.LOCAL_MACHINE.exists(keyPath) && (path = readRegistryValue(RegistryKey.LOCAL_MACHINE, keyPath, valueName)) != null && path.startsWith(StringDecryptor.decrypt(""))) {
                final String variable = path.substring(1, path.indexOf(StringDecryptor.decrypt(""), 1));
                path = FileDialogs.lookupSetting(variable) + path.substring(path.indexOf(StringDecryptor.decrypt(""), 1) + 1);
            }
        }
        catch (Exception ex) {
            SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
        }
        if (path == null) {
            path = Launcher.getDefaultDir();
        }
        return path;
    }
    
    /**
     * Delegates to the native file-system call for the volume containing pathname.
     */
    public static long getDiskTotalSize(final String pathname) {
        return FileSystem.getDiskTotalSize(pathname);
    }
    
    /**
     * Writes a fixed leading text and then the caller's text to folder/name plus a fixed suffix.
     * It uses the named character set and replaces any existing file, since the append flag is
     * false. Parent folders are created first; failures are only logged.
     */
    public static void writeTextFile(final String text, final String name, final String folder) {
        try {
            final String filePath = folder + File.separatorChar + name + StringDecryptor.decrypt("");
            FileOps.mkParentDirs(new File(filePath));
            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(filePath, false), StringDecryptor.decrypt(""));
            outputStreamWriter.write(StringDecryptor.decrypt("") + text);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        }
        catch (Exception ex) {
            SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
        }
    }
    
    /**
     * Same drive-root extraction as isAccessibleDrive; true only for network drives, and a failing
     * native query propagates to the caller.
     */
    public static boolean isRemoteDrive(final String path) {
        final int index = path.indexOf(FileDialogs.separator);
        if (index != -1) {
            final String drive = path.substring(0, index + 1);
            if (FileSystem.getDriveType(new File(drive)) == FileSystem.DriveType.REMOTE) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Triggers the one-time probe if needed; null when the key is absent.
     */
    public static String getPathValue() {
        return hasPathKey() ? SystemIntegration.pathValue : null;
    }
    
    /**
     * Looks for three fixed shortcut names in the Startup folder. The first one found is renamed
     * to the current link name when no such link exists; every other name is deleted. Once a
     * rename happens, isStartupEnabled turns true, so any later legacy name is removed rather than
     * moved.
     */
    public static void syncStartupFiles() {
        final String[] names = { StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("") };
        for (int i = 0; i < names.length; ++i) {
            final File file;
            if ((file = new File(ShellFolder.STARTUP.getAbsolutePath(), names[i])).exists() && !isStartupEnabled()) {
                FileOps2.moveFile(file, new File(ShellFolder.STARTUP.getAbsolutePath(), Launcher.getBaseName() + StringDecryptor.decrypt("")));
            }
            else {
                // Also reached when the file does not exist; File.delete then just returns false.
                file.delete();
            }
        }
    }
    
    /**
     * One User32 call fills a Point, which is passed to a second call that returns a window
     * handle. The result is true when that handle equals the window's own, or with includeOwned
     * that of any owned window at any depth. The handle is looked up fresh, without
     * windowHandleCache.
     */
    public static boolean isForegroundWindow(final Window window, final boolean includeOwned) {
        if (window == null) {
            return false;
        }
        final Function function = User32.getInstance().getFunction(StringDecryptor.decrypt(""));
        final Point point = new Point();
        final Pointer pointer = new Pointer(point);
        function.invoke(null, pointer);
        final Function function2 = User32.getInstance().getFunction(StringDecryptor.decrypt(""));
        final Handle handle = new Handle();
        function2.invoke(handle, point);
        if (WindowTools.getWindowHandle(window) == handle.getValue()) {
            return true;
        }
        if (includeOwned) {
            final Window[] ownedWindows = window.getOwnedWindows();
            for (int i = 0; i < ownedWindows.length; ++i) {
                if (isForegroundWindow(ownedWindows[i], true)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    /**
     * True only when a first CURRENT_USER value is present and differs from a fixed text, and a
     * second value equals the install directory plus a fixed suffix, ignoring case.
     */
    public static boolean isUserKeyMatching() {
        final String firstValue;
        if ((firstValue = readRegistryValue(RegistryKey.CURRENT_USER, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))) == null || firstValue.equals(StringDecryptor.decrypt(""))) {
            return false;
        }
        final String secondValue;
        if ((secondValue = readRegistryValue(RegistryKey.CURRENT_USER, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))) == null || !secondValue.equalsIgnoreCase(Launcher.getInstallDir() + StringDecryptor.decrypt(""))) {
            return false;
        }
        return true;
    }
    
    /**
     * Windows virtual-key codes 1 and 2 are the left and right mouse buttons; either one down
     * gives true.
     */
    public static boolean isMouseButtonDown() {
        return isKeyDown(1L) || isKeyDown(2L);
    }
    
    /**
     * Creates the link and, when an icon file is given, sets icon index 0 from that file. Failures
     * are logged and reported as false.
     */
    public static boolean createShortcutWithIcon(final File target, final File link, final String description, final File icon) {
        try {
            ComFunctions.coInitialize();
            ShellLink.createLink(target, link, description);
            if (icon != null) {
                final ShellLink shellLink = new ShellLink(link);
                shellLink.setIconPath(icon, 0);
            }
            ComFunctions.coUninitialize();
            return true;
        }
        catch (Exception ex) {
            SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
            return false;
        }
    }
    
    /**
     * An index of -1 selects the file's default shell icon; any other value picks that icon by
     * index. The intermediate BufferedImage is flushed after conversion to release its resources.
     */
    public static Image getFileIcon(final File file, final int index) {
        ShellIcon shellIcon = null;
        if (index == -1) {
            shellIcon = new ShellIcon(file);
        }
        else {
            shellIcon = new ShellIcon(file, index);
        }
        final BufferedImage image = shellIcon.toImage();
        final Image converted = ImageUtils.toImage(image);
        image.flush();
        return converted;
    }
    
    /**
     * Does nothing without a window, a main window or a current MainFrame. A key of zero clears
     * the hot key. Any other value loads a keystroke for a fixed action name from the history
     * manager and registers it on the window, and a missing keystroke leaves the old hot key in
     * place.
     */
    public static void setHotKey(final Window window, final char key) {
        if (window == null) {
            return;
        }
        if (Launcher.getMainWindow() == null) {
            return;
        }
        if (MainFrame.current == null) {
            return;
        }
        final Wnd wnd = new Wnd(window);
        if (key == '\0') {
            SystemIntegration.hotKey = new Wnd.HotKey(0);
        }
        else {
            final KeyStroke keyStroke = Launcher.getMainWindow().getHistoryManager().getKeyStroke(StringDecryptor.decrypt(""));
            if (keyStroke == null) {
                return;
            }
            SystemIntegration.hotKey = new Wnd.HotKey(keyStroke.getKeyCode());
            int modifiers = keyStroke.getModifiers();
            // Modifier flags are taken off from the largest threshold down. For example, 650 is at
            // least 520, so the first flag is set and 130 remains; that meets the second threshold
            // and leaves 0, below the third.
            if (modifiers >= 520) {
                SystemIntegration.hotKey.setShift(true);
                modifiers -= 520;
            }
            if (modifiers >= 130) {
                SystemIntegration.hotKey.setControl(true);
                modifiers -= 130;
            }
            if (modifiers >= 65) {
                SystemIntegration.hotKey.setAlt(true);
            }
        }
        wnd.setHotKey(SystemIntegration.hotKey);
    }
    
    /**
     * Like listUserSubkeys, but for CLASSES_ROOT. It uses a direct subkey under the extension when
     * one exists, else the subkey of the class named by the extension's default value. An empty
     * name after stripping gives null, while an error gives the list built so far, not null.
     */
    public List listClassSubkeys(String extension) {
        final ArrayList<RegistryKeyInformation> list = new ArrayList<RegistryKeyInformation>();
        if (extension == null) {
            return null;
        }
        if (extension.indexOf(44) != -1) {
            return null;
        }
        if (extension.startsWith(StringDecryptor.decrypt(""))) {
            extension = extension.substring(1);
        }
        if (extension.length() == 0) {
            return null;
        }
        extension = extension.toLowerCase();
        try {
            if (!RegistryKey.CLASSES_ROOT.exists(StringDecryptor.decrypt("") + extension)) {
                SystemIntegration.logger.warn(StringDecryptor.decrypt("") + extension);
                return null;
            }
            RegistryKey key = null;
            if (RegistryKey.CLASSES_ROOT.exists(StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt(""))) {
                key = RegistryKey.CLASSES_ROOT.openSubKey(StringDecryptor.decrypt("") + extension + StringDecryptor.decrypt(""));
            }
            else {
                final String className = readDefaultValue(RegistryKey.CLASSES_ROOT, StringDecryptor.decrypt("") + extension);
                key = RegistryKey.CLASSES_ROOT.openSubKey(className + StringDecryptor.decrypt(""));
            }
            final List subkeys = key.getSubkeys();
            key.close();
            if (subkeys == null) {
                return null;
            }
            for (int i = 0; i < subkeys.size(); ++i) {
                final RegistryKey registryKey;
                if ((registryKey = (RegistryKey)subkeys.get(i)) != null) {
                    list.add(new RegistryKeyInformation(registryKey));
                    registryKey.close();
                }
            }
        }
        catch (Exception ex) {
            SystemIntegration.logger.error(StringDecryptor.decrypt(""), ex);
        }
        return list;
    }
    
    /**
     * Dialog version of setPaletteWindow: the same hide, style change and reshow, with the same
     * false on native failure.
     */
    public static boolean setPaletteDialog(final JDialog dialog, final boolean normal) {
        final Wnd wnd = new Wnd(dialog);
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
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    /**
     * Drops all cached native handles and the Window references they hold, so isWindowActive looks
     * each handle up again.
     */
    public static void clearWindowHandleCache() {
        SystemIntegration.windowHandleCache.clear();
    }
    
    static {
        logger = LoggerFactory.getLogger(SystemIntegration.class);
        targetPath = StringDecryptor.decrypt("");
        SystemIntegration.keyStateFunction = null;
        SystemIntegration.nativeBridge = null;
        // Together with warmupTicks and checkInterval, this sets a 125 ms poll with activity
        // checks from about ten seconds on.
        SystemIntegration.timerDelayMs = 125;
        SystemIntegration.checkInterval = 1;
        SystemIntegration.warmupTicks = 80;
        SystemIntegration.systemLookAndFeel = false;
        SystemIntegration.extraButtonListeners = new Vector();
        SystemIntegration.windowHandleCache = new HashMap();
        // Hashtable because it is shared static state read and written from any caller of
        // resolveFileHandler; it cannot hold null, which is why resolveFileHandler substitutes a
        // default first.
        SystemIntegration.pathCache = new Hashtable();
        SystemIntegration.baseKeyChecked = false;
        SystemIntegration.baseKeyExists = false;
        SystemIntegration.baseKeyPath = null;
        SystemIntegration.localKeyChecked = false;
        SystemIntegration.localKeyExists = false;
        SystemIntegration.localKeyValue = null;
        SystemIntegration.pathKeyChecked = false;
        SystemIntegration.pathKeyExists = false;
        SystemIntegration.pathValue = null;
    }
    
    /**
     * Callback for extra mouse-button presses; the argument is 4 for the first extra button and 5
     * for the second.
     */
    public interface ExtraButtonListener
    {
        void onExtraButton(final int p0);
    }
    
    /**
     * Inner, non-static class: instances can only be created through an enclosing
     * SystemIntegration object, which is why the two list methods are instance methods.
     */
    public final class RegistryKeyInformation
    {
        private String name;
        private String path;
        final Logger logger = LoggerFactory.getLogger(RegistryKeyInformation.class);
        private String value = null;
        
        public String getValue() {
            return this.value;
        }
        
        public String getPath() {
            return this.path;
        }
        
        private RegistryKeyInformation(final RegistryKey registryKey) {
            this.name = null;
            this.path = null;
        }
        
        public String getName() {
            return this.name;
        }
    }
    
    /**
     * Timer callback that runs on the Swing event thread. After the warm-up, it reports whether
     * the main frame or any owned window is active. On every tick, it raises one notification per
     * extra-button press by comparing the current key state with the previous tick's.
     */
    static final class StateMonitor implements ActionListener
    {
        /**
         * Button state seen on the previous tick; a press is reported only on the change from up
         * to down, so holding the button produces one notification.
         */
        private boolean extraButton1Down;
        static final Logger logger;
        private boolean extraButton2Down;
        /**
         * Counts only ticks that found a main window; warm-up and the interval test are measured
         * against it.
         */
        private int tickCount;
        private boolean lastVisibleState;
        
        @Override
        public void actionPerformed(final ActionEvent actionEvent) {
            // Until the main window exists, nothing is counted or polled. The timer keeps firing
            // because Swing timers repeat by default.
            if (Launcher.getMainWindow() == null) {
                return;
            }
            ++this.tickCount;
            SystemIntegration.stateTimer.restart();
            // Strictly greater than warmupTicks, so with 80 the first check happens on tick 81,
            // about ten seconds after the main window appears.
            if (this.tickCount > SystemIntegration.warmupTicks && this.tickCount % SystemIntegration.checkInterval == 0) {
                final boolean windowActive;
                if ((windowActive = isWindowActive(Launcher.getMainWindow().getFrame(), true)) != this.lastVisibleState) {
                    this.lastVisibleState = windowActive;
                }
                // Listeners are notified on every checking tick with the current state, not only
                // when it changes.
                FileDialogs.notifyListeners(windowActive);
            }
            final boolean keyDown = isKeyDown(5L);
            final boolean keyDown2 = isKeyDown(6L);
            // A press is reported only when the button is down now but was not down on the
            // previous tick.
            if (keyDown && !this.extraButton1Down) {
                notifyExtraButton(4);
            }
            if (keyDown2 && !this.extraButton2Down) {
                notifyExtraButton(5);
            }
            // Stored after notifying, so the next tick compares against this tick's reading.
            this.extraButton1Down = keyDown;
            this.extraButton2Down = keyDown2;
        }
        
        StateMonitor() {
            this.lastVisibleState = false;
            this.extraButton1Down = false;
            this.extraButton2Down = false;
            this.tickCount = 0;
        }
        
        static {
            logger = LoggerFactory.getLogger(StateMonitor.class);
        }
    }
}
