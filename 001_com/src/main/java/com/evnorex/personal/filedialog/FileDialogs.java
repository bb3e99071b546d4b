package com.evnorex.personal.filedialog;

import com.evnorex.cache.PathUtil;
import com.evnorex.personal.backup.ImageLoader;
import com.evnorex.personal.exec.ShellCommands;
import com.evnorex.personal.exec.ShellOpener;
import com.evnorex.personal.filedialog.launch.DefaultLauncher;
import com.evnorex.personal.listener.system.ShellLauncher;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.ui.events.AppEventQueue;

import java.awt.Dimension;
import java.awt.EventQueue;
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

import unnamed.StringDecryptor;

/**
 * FileDialogs - platform-dependent file and folder dialogs and window helpers.
 *
 * <p>Platform detection:</p>
 * <ul>
 *   <li>Mode 0: Standalone - Swing file chooser dialogs</li>
 *   <li>Mode 1: Native - delegates to WindowsShell</li>
 *   <li>Mode 2: Embedded - AWT FileDialog and ShellCommands</li>
 * </ul>
 *
 * @see com.evnorex.personal.filedialog.PathListener
 * @see com.evnorex.personal.listener.system.WindowsShell
 * @see com.evnorex.personal.exec.ShellCommands
 */
public final class FileDialogs {

    // Platform mode constants
    /** Standalone mode - uses Swing dialogs */
    public static final int MODE_STANDALONE = 0;
    /** Native mode - delegates to WindowsShell */
    public static final int MODE_NATIVE = 1;
    /** Embedded mode - uses AWT FileDialog and ShellCommands */
    public static final int MODE_EMBEDDED = 2;
    public static final int DEFAULT_HEIGHT = 240;
    /** Value returned by getRetryLimit */
    public static final int MAX_RETRIES = 10;

    public static String separator = File.separator;
    public static char separatorChar = separator.charAt(0);
    
    // Internal logger reference
    static final Logger logger = LoggerFactory.getLogger(FileDialogs.class);

    /** System property value read at class initialization */
    public static String startupProperty = System.getProperty(StringDecryptor.decryptXorString(""));

    /** Listeners notified by fireListeners */
    private static Vector listeners = new Vector();
    
    // Cache of values returned by queryEnvironmentValue
    private static Hashtable cache = new Hashtable();
    
    /** Key prefixes that get the embedded-mode color in initLookAndFeel */
    private static final String[] lookAndFeelKeys = new String[] {
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString(""),
        StringDecryptor.decryptXorString("")
    };

    /**
     * Adds a state listener.
     * 
     * @param l the listener to add
     */
    public static void addListener(StateListener l) {
        listeners.add(l);
    }

    /**
     * Gets the preferred default file path.
     * 
     * @return the preferred default file path
     */
    public static String getPreferredPath() {
        if (isNativeMode()) {
            return resolveNative(StringDecryptor.decryptXorString(""));
        } else {
            return ImageLoader.resolvePath(StringDecryptor.decryptXorString(""));
        }
    }

    /**
     * Checks the given path through WindowsShell; false outside native mode.
     * 
     * @param theNoteFileStr the path to check
     * @return true if supported
     */
    public static boolean isFileSupported(String theNoteFileStr) {
        if (!isNativeMode()) {
            return false;
        }
        return WindowsShell.isRemovableDrive(theNoteFileStr);
    }

    /**
     * Returns a string for the given platform mode.
     * 
     * @param mode the platform mode
     * @return the string for the mode
     */
    public static String getModeString(int mode) {
        switch (mode) {
            case MODE_STANDALONE:
                return StringDecryptor.decryptXorString("");
            case MODE_NATIVE:
                return StringDecryptor.decryptXorString("");
            case MODE_EMBEDDED:
                return StringDecryptor.decryptXorString("");
            default:
                return StringDecryptor.decryptXorString("");
        }
    }

    /**
     * Shows a folder browse dialog.
     * 
     * @param parent the parent frame
     * @param dialogTitle the dialog title
     * @param baseDir the base directory
     * @return the selected folder path, or null if cancelled
     */
    public static String showOpenDialog(Frame parent, String dialogTitle,
            String baseDir) {
        // Mode 2: Embedded - always use AWT FileDialog
        if (isEmbeddedMode()) {
            return openFolderDialog(parent, dialogTitle, baseDir);
        }
        // Modes 0/1: Try the Swing chooser first, fall back on error
        try {
            String temp = openSwingDirectoryDialog(parent, dialogTitle, baseDir);
            return temp;
            
        } catch (Exception e) {
            logger.error(StringDecryptor.decryptXorString(""), e);
            return openFolderDialog(parent, dialogTitle, baseDir);
        }
    }

    /**
     * Shows a file open dialog.
     * Embedded: uses an AWT FileDialog.
     * Standalone/Native: uses a Swing JFileChooser, falling back to the
     *   platform dialog on error.
     *
     * @param parent the parent frame
     * @param dialogTitle the dialog title
     * @param path the initial directory
     * @param filter the filter string, parsed by parseFilterPatterns
     * @return the selected file path, or null if cancelled
     */
    public static String showFileChooser(Frame parent, String dialogTitle,
            String path, String filter) {
        // Mode 2: Embedded - always use AWT FileDialog
        if (isEmbeddedMode()) {
            return openFileDialog(parent, dialogTitle, path, filter, false);
        }
        // Modes 0/1: Try the Swing chooser first, fall back on error
        try {
            String temp = openSwingFileDialog(parent, dialogTitle, path, filter);
            return temp;
        } catch (Exception e) {
            logger.error(StringDecryptor.decryptXorString(""), e);
            return openFileDialog(parent, dialogTitle, path, filter, true);
        }
    }

    /**
     * Chooses a file to save.
     * 
     * @param parent the parent frame
     * @param filePath the default file path
     * @return the chosen save path, or null if cancelled
     */
    public static String chooseSaveFile(Frame parent, String filePath) {
        File noteFile;

        noteFile = new File(filePath);
        JFileChooser chooser = new JFileChooser();
        chooser.setSelectedFile(noteFile);
        int returnVal = chooser.showSaveDialog(parent);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            noteFile = chooser.getSelectedFile();			
            return noteFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Returns the value reported by WindowsShell for the given path.
     * 
     * @param fullImage the path to query
     * @return the value, or 0 outside native mode
     */
    public static long getFileSize(String fullImage) {
        if (isNativeMode()) {
            return WindowsShell.getDiskCapacity(fullImage);
        }
        return 0L;
    }

    /**
     * Checks native mode and a marker in the platform property.
     * 
     * @return true if both apply, false otherwise
     */
    public static boolean isNativeAlternate() {
        String osName = getPlatformProperty();
        if (isNativeMode() && osName.indexOf(StringDecryptor.decryptXorString("")) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Checks native mode and a marker in the platform property.
     * 
     * @return true if both apply, false otherwise
     */
    public static boolean isNativeSpecial() {
        String osName = getPlatformProperty();
        if (isNativeMode() && osName.indexOf(StringDecryptor.decryptXorString("")) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether a system property contains a marker.
     * 
     * @return true if the marker is found, false otherwise
     */
    public static boolean hasPropertyMarker() {
        String osName = System.getProperty(StringDecryptor.decryptXorString(""));
        boolean unix = osName.indexOf(StringDecryptor.decryptXorString("")) != -1;
        return unix;
    }

    /**
     * Checks a system property value and whether the two digits after a
     * prefix in another property are at least 32.
     * 
     * @return true if both checks pass, false otherwise
     */
    public static boolean isReleaseAtLeast32() {
        if (StringDecryptor.decryptXorString("").equals(
                System.getProperty(StringDecryptor.decryptXorString("")))) {
            String release = System.getProperty(StringDecryptor.decryptXorString(""));
            try {
                release = release.substring(StringDecryptor.decryptXorString("").length()).substring(0, 2);
                if (Integer.parseInt(release) < 32) {
                    return false;
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Retrieves the system property used for platform detection.
     * 
     * @return the property value
     */
    public static String getPlatformProperty() {
        String osName = System.getProperty(StringDecryptor.decryptXorString(""));
        return osName;
    }

    /**
     * Initializes the look and feel for the current platform.
     */
    public static void initLookAndFeel() {
        logger.info(StringDecryptor.decryptXorString("")
                + System.getProperty(StringDecryptor.decryptXorString("")));
        if (getPlatformType() == MODE_NATIVE) {
            WindowsShell.applyFontSizeOverride();
        }
        String defaultLaf = UIManager.getSystemLookAndFeelClassName();
        try {
            String aBundle = StringDecryptor.decryptXorString("");
            ResourceBundle inFile = ResourceBundle.getBundle(aBundle);
            String preferredLaf = inFile
                .getString(StringDecryptor.decryptXorString(""));
            if (preferredLaf != null) {
                defaultLaf = preferredLaf;                
            }
         } catch (Exception e) {
             // no bundle or key: keep the system look and feel
         }
        if (getPlatformType() == MODE_EMBEDDED) {
            defaultLaf = ShellCommands.configureSystem(defaultLaf);
            Toolkit tk = Toolkit.getDefaultToolkit();
            EventQueue queue = tk.getSystemEventQueue();
            queue.push(new AppEventQueue());
            for (String key : lookAndFeelKeys) {
                UIManager.put(key + StringDecryptor.decryptXorString(""),
                        ShellCommands.backgroundColor);
            }
        }
        if (getPlatformType() == MODE_NATIVE) {
            defaultLaf = WindowsShell.initializeApp(defaultLaf);
        }
        if (getPlatformType() == MODE_STANDALONE) {
            Toolkit tk = Toolkit.getDefaultToolkit();
            EventQueue queue = tk.getSystemEventQueue();
            queue.push(new AppEventQueue());        
        }
        try {
            UIManager.setLookAndFeel(defaultLaf);
            logger.info(StringDecryptor.decryptXorString("")
                    + defaultLaf);
        } catch (Exception e) {
            logger.error(StringDecryptor.decryptXorString("")
                    + defaultLaf, e);
        }
    }

    /**
     * Stops the ShellCommands process in embedded mode.
     */
    public static void cleanup() {
        if (getPlatformType() == MODE_EMBEDDED) {
            ShellCommands.stopProcess();
        }
    }

    /**
     * Sets a frame flag through WindowsShell.
     * 
     * @param parent the frame to configure
     * @param alwaysOnTop the flag value
     * @return the WindowsShell result, or false outside native mode
     */
    public static boolean setFrameFlag(JFrame parent, boolean alwaysOnTop) {
        if (isNativeMode()) {
            return WindowsShell.setPaletteWindow(parent, alwaysOnTop);
        }
        return false;
    }

    /**
     * Sets a dialog flag through WindowsShell.
     * 
     * @param parent the dialog to configure
     * @param alwaysOnTop the flag value
     * @return the WindowsShell result, or false outside native mode
     */
    public static boolean setDialogFlag(JDialog parent, boolean alwaysOnTop) {
        if (isNativeMode()) {
            return WindowsShell.setDialogPalette(parent, alwaysOnTop);
        }
        return false;
    }

    /**
     * Sets the always-on-top state for a window.
     * 
     * @param parent the window to configure
     * @param alwaysOnTop whether to enable always-on-top behavior
     * @return the WindowsShell result in native mode, otherwise false
     */
    public static boolean setAlwaysOnTop(Window parent, boolean alwaysOnTop) {
        if (isNativeMode()) {
            return WindowsShell.setTopmostWhenShown(parent, alwaysOnTop);
        } else {
            parent.setAlwaysOnTop(alwaysOnTop);
        }
        return false;
    }

    /**
     * Sets the frame style for a JFrame using shell integration.
     * 
     * @param frame the JFrame to set up
     */
    public static void applyFrameStyle(JFrame frame) {
        if (isNativeMode()) {
            WindowsShell.hideTitleBar(frame);
        }
    }

    /**
     * Applies an image to a JFrame using shell integration.
     * 
     * @param frame the JFrame to apply
     * @param frameIcon the Image to set
     */
    public static void applyFrameIcon(JFrame frame, Image frameIcon) {
        if (isNativeMode()) {
            WindowsShell.setWindowRegion(frame, frameIcon);
        }
    }

    /**
     * Sets the window opacity using shell integration.
     * 
     * @param win the Window to configure
     * @param alevel the alpha level
     */
    public static void setWindowFlag(Window win, byte alevel) {
        if (isNativeMode()) {
            WindowsShell.setWindowOpacity(win, alevel);
        }
    }

    /**
     * Sets a window flag through WindowsShell.
     * 
     * @param win the Window to configure
     * @param enabled the flag value
     * @return the WindowsShell result, or false outside native mode
     */
    public static boolean setWindowFlagState(Window win, boolean enabled) {
        if (isNativeMode()) {
            return WindowsShell.isWindowForeground(win, enabled);
        }
        return false;
    }

    /**
     * Returns the window's font at size 15.
     * 
     * @param win the window
     * @return the derived font
     */
    public static Font deriveDialogFont(Window win) {
        return win.getFont().deriveFont(15.0F);
    }

    /**
     * Gets the screen bounds, reduced to the work area in native mode.
     * 
     * @return the screen bounds
     */
    public static Rectangle getScreenBounds() {
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension dim = tk.getScreenSize();
        Rectangle wa = new Rectangle(dim);

        if (isNativeMode()) {
            wa = WindowsShell.getWorkArea(wa);
            return wa;
        }
        return wa;
    }

    /**
     * Gets a platform-specific directory path.
     * 
     * @return the directory path, or null in standalone mode
     */
    public static String getUserDirectory() {
        if (isNativeMode()) {
            return WindowsShell.getPathWithSeparator();
        } else if (isEmbeddedMode()) {
            return ShellCommands.getPathSuffix();
        }
        return null;
    }

    /**
     * Runs a command built from the file's canonical path (native mode only).
     *
     * @param file the file to open
     */
    public static void openFileAlternate(File file) {
        switch (getPlatformType()) {
            case MODE_NATIVE:
                try {
                    Runtime.getRuntime().exec(StringDecryptor.decryptXorString("")
                            + file.getCanonicalPath() + StringDecryptor.decryptXorString(""));
                } catch (Exception e) {
                    logger.error(StringDecryptor.decryptXorString(""), e);
                }
                break;
            default:
        }
    }

    /**
     * Runs a command built from the file's canonical path (native mode only).
     *
     * @param file the file to open
     */
    public static void openFile(File file) {
        switch (getPlatformType()) {
            case MODE_NATIVE:
                try {
                    Runtime.getRuntime().exec(StringDecryptor.decryptXorString("")
                            + file.getCanonicalPath() + StringDecryptor.decryptXorString(""));
                } catch (Exception e) {
                    logger.error(StringDecryptor.decryptXorString(""), e);
                }
                break;
            default:
        }
    }

    /**
     * Checks if a directory contains a given subdirectory.
     * 
     * @param bundleDir the directory to check
     * @return true if the subdirectory exists
     */
    public static boolean isValidDirectory(File bundleDir) {

        File setupFile = new File(bundleDir, StringDecryptor.decryptXorString(""));

        if (setupFile.isDirectory()) {
            return true;
        }
        return false;
    }

    /**
     * Finds one of two files in a directory, checking them in order.
     * 
     * @param bundleDir the directory
     * @return the first existing file, or null if not found
     */
    public static File findPreviewFile(File bundleDir) {
        if (!bundleDir.isDirectory()) {
            return null;
        }

        File prevFile = null;
        prevFile = new File(bundleDir.getAbsolutePath() + StringDecryptor.decryptXorString(""));

        if (prevFile.exists()) {
            return prevFile;
        }
        prevFile = new File(bundleDir.getAbsolutePath() + StringDecryptor.decryptXorString(""));
        if (prevFile.exists()) {
            return prevFile;
        }
        return null;

    }

    /**
     * Passes a document to the platform handler.
     * Native: WindowsShell; Standalone/Embedded: ShellCommands.
     *
     * @param name the first argument
     * @param path the path, normalized before passing on
     * @param content the third argument
     */
    public static void showDocument(String name, String path, String content) {
        String fullPath = PathUtil.normalize(path);
        if (isEmbeddedMode()) {
            ShellCommands.showDocument(name, fullPath, content);
        } else if (isNativeMode()) {
            WindowsShell.showDocument(name, fullPath, content);
        } else {
            ShellCommands.showDocument(name, fullPath, content);
        }
    }

    /**
     * Checks if the disk has sufficient space for the given size.
     * 
     * @param requiredSize the required size in bytes
     * @param dirPath the directory path to check
     * @return true if space is sufficient
     */
    public static boolean hasEnoughSpace(long requiredSize, File dirPath) {

        long compareSize = getDiskSpace(dirPath);
        if ((compareSize < requiredSize)) {
            return false;

        }
        return true;
    }

    /**
     * Gets the available disk space for the given path.
     * 
     * @param dirPath the directory path
     * @return the available space in bytes, or Long.MAX_VALUE if unknown
     */
    private static long getDiskSpace(File dirPath) {
        long diskSize = 0L;
        long diskSpace = 0;

        try {
            // Use Apache Commons to get disk space
            String path = dirPath.getAbsolutePath();
            diskSize = org.apache.commons.io.FileSystemUtils.freeSpaceKb(path);
            diskSpace = diskSize * 1024; // Convert from KB to bytes
        } catch (IOException e) {
            logger.error(StringDecryptor.decryptXorString(""), e);
        }

        if (diskSize == 0) {
            diskSpace = Long.MAX_VALUE;
        }

        return diskSpace;
    }

    /**
     * Checks the given path through WindowsShell; false outside native mode.
     */
    public static boolean isPathValid(String bkupBrainStr) {
        if (!isNativeMode()) {
            return false;
        }
        return WindowsShell.isRemoteDrive(bkupBrainStr);
    }

    /**
     * Checks whether the digit found in a system property is at least 8.
     */
    public static boolean isVersion8OrLater() {
        String jVersionStr = System.getProperty(StringDecryptor.decryptXorString(""));
        int dotPointIndex = jVersionStr.indexOf(StringDecryptor.decryptXorString(""));
        String versionStr = jVersionStr.substring((dotPointIndex + 3), (dotPointIndex + 4));
        if (Double.parseDouble(versionStr) >= 8) {
            return true;
        }
        return false;
    }

    /**
     * Checks if running in embedded mode.
     */
    public static boolean isEmbeddedMode() {
        if (getPlatformType() == MODE_EMBEDDED) {
            return true;
        }
        return false;
    }

    /**
     * Checks if running in native mode.
     */
    public static boolean isNativeMode() {
        if (getPlatformType() == MODE_NATIVE) {
            return true;
        }
        return false;
    }

    /**
     * Checks if running in standalone mode.
     */
    public static boolean isStandalone() {
        if (getPlatformType() == MODE_STANDALONE) {
            return true;
        }
        return false;
    }

    /**
     * Sends files to the platform handler.
     * Native: WindowsShell; Embedded: ShellCommands.
     * Logs an error when not in embedded mode.
     *
     * @param dirName the target folder, used in embedded mode
     * @param theFiles the files to send
     */
    public static void sendFiles(String dirName, File[] theFiles) {
        if (isNativeMode()) {
            WindowsShell.launchFiles(theFiles);
        }
        if (isEmbeddedMode()) {
            ShellCommands.writeFileList(dirName, theFiles);                
        } else {
            logger.error(StringDecryptor.decryptXorString(""));
        }
    }

    /**
     * Passes text to the platform handler.
     * Native: WindowsShell; Embedded: ShellCommands; Standalone: nothing.
     *
     * @param title the first argument
     * @param prefix the path, normalized before passing on
     * @param message the text content
     */
    public static void showMessageDialog(String title, String prefix, String message) {
        String fullPrefix = PathUtil.normalize(prefix);
        if (isEmbeddedMode()) {
            ShellCommands.writeFile(title, fullPrefix, message);
        } else if (isNativeMode()) {
            WindowsShell.writeTextFile(title, fullPrefix, message);
        }
    }

    /**
     * Asks the platform handler for its flag.
     *
     * @return the platform result, or false in standalone mode
     */
    public static boolean isDesktopSupported() {
        if (isNativeMode()) {
            return WindowsShell.isRegisteredAsDefault();
        } else if (isEmbeddedMode()) {
            return ShellCommands.hasMarkerLine();
        }
        return false;
    }

    /**
     * Opens the location in the main frame if it starts with the expected prefix.
     *
     * @param location the location to open
     * @return true if the location was passed on
     */
    public static boolean openLocation(String location) {
        if (!location.toLowerCase().startsWith(StringDecryptor.decryptXorString(""))) {
            return false;
        }
        com.evnorex.personal.clipboard.Launcher.getMainFrame().showLocation(location);
        return true;
    }

    /**
     * Notifies all registered listeners.
     * 
     * @param nativeEnabled the value passed to the listeners
     */
    public static void fireListeners(boolean nativeEnabled) {
        for (int i = 0; i < listeners.size(); i++) {
            ((StateListener) listeners.get(i)).onToggled(nativeEnabled);
        }
    }

    public static int getRetryLimit() {
        return MAX_RETRIES;
    }

    /**
     * Returns 4 in embedded mode, otherwise 2.
     */
    public static int getPlatformFactor() {
        if (!isEmbeddedMode()) {
            return 2;
        }
        return 4;
    }

    /**
     * Creates the PathListener for the current platform.
     * 
     * @return the platform's PathListener
     */
    public static PathListener createDialogFactory() {
        switch (getPlatformType()) {
            case MODE_NATIVE:
                return new ShellLauncher();
            case MODE_EMBEDDED:
                return new ShellOpener();
            case MODE_STANDALONE:
            default:
                return new DefaultLauncher();
        }
    }

    /**
     * Opens an AWT FileDialog (Frame) with specified parameters
     * 
     * @param parent Parent frame
     * @param title the dialog title
     * @param path Initial directory path
     * @param filter the filter string, parsed by parseFilterPatterns
     * @return Selected file path or null if cancelled
     */
    private static String openAwtFileDialog(Frame parent, String title, String path, String filter) {
        final String[] filters = parseFilterPatterns(filter);
        FileDialog fd = new FileDialog(parent);
        fd.setMode(FileDialog.LOAD);
        fd.setDirectory(path);
        fd.setTitle(title);
        fd.setFilenameFilter(new FilenameFilter() {

            public boolean accept(File dir, String name) {
                for (int i = 0; i < filters.length; i++) {
                    if (name.toLowerCase().endsWith(filters[i].toLowerCase())) {
                        return true;
                    }
                    if (filters[i].equals(
                            StringDecryptor.decryptXorString(""))) {
                        return true;
                    }
                }
                return false;
            }
        });
        fd.setVisible(true);
        if (fd.getFile() == null) {
            return null;
        } else {
            return fd.getDirectory() + fd.getFile();
        }
    }

    /**
     * Opens a Swing JFileChooser.
     * 
     * @param parent the parent frame
     * @param titleStr the dialog title
     * @param path the base path
     * @param filter the file filter
     * @return the selected file path, or null if cancelled
     */
    private static String openSwingFileDialog(Frame parent, String titleStr,
                                                           String path, String filter) {

        final String[] filters = parseFilterPatterns(filter);
        final String prefix = getPrefix(filter);

        JFileChooser fileChooser = createChooser();
        if (path != null) {
            fileChooser.setCurrentDirectory(new File(path));
        }
        fileChooser.setDialogTitle(titleStr);
        fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        fileChooser.setAcceptAllFileFilterUsed(false);

        if (filters.length > 0) {
            fileChooser.setFileFilter(new FileFilter() {

                public boolean accept(File f) {
                    if (f.isDirectory()) {
                        if (f.getName().endsWith(
                                StringDecryptor.decryptXorString(""))) {
                            return false;
                        } else if (f.getName().endsWith(StringDecryptor.decryptXorString(""))) {
                            return false;
                        }
                    }
                    if (f.isDirectory()) {
                        return true;
                    }
                    for (int i = 0; i < filters.length; i++) {
                        if (f.getName().toLowerCase()
                                .endsWith(filters[i].toLowerCase())) {
                            return true;
                        }

                        if (filters[i].equals(StringDecryptor
                                .decryptXorString(""))) {
                            return true;
                        }
                    }
                    return false;
                }

                public String getDescription() {
                    return prefix;
                }
            });
        }

        int val = fileChooser.showOpenDialog(parent);
        if (val == JFileChooser.APPROVE_OPTION) {
            return fileChooser.getSelectedFile().getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Opens a folder selection dialog for the current platform.
     * 
     * @param parent Parent frame
     * @param title the dialog title
     * @param path Initial directory path
     * @return Selected folder or null if cancelled
     */
    private static String openFolderDialog(Frame parent, String title, String path) {
        // Native: WindowsShell
        if (isNativeMode()) {
            return WindowsShell.selectFolder(parent, title, path);
        }
        // Embedded: AWT FileDialog, with a system property set while it is shown
        if (isEmbeddedMode()) {
            FileDialog fd = new FileDialog(parent);
            fd.setMode(FileDialog.LOAD);
            fd.setDirectory(path);
            fd.setTitle(title);
            System.setProperty(StringDecryptor.decryptXorString(""),
                StringDecryptor.decryptXorString(""));
            fd.setVisible(true);
            // Reset property
            System.setProperty(StringDecryptor.decryptXorString(""),
                StringDecryptor.decryptXorString(""));
            if (fd.getFile() == null) {
                return null;
            } else {
                return fd.getDirectory() + fd.getFile();
            }
        }
        // Standalone
        return openSwingDirectoryDialog(parent, title, path);
    }

    /**
     * Opens a Swing JFileChooser selecting a folder
     * 
     * @param parent Parent frame
     * @param titleStr the dialog title
     * @param path Initial directory path
     * @return Selected folder or null if cancelled
     */
    private static String openSwingDirectoryDialog(Frame parent,
                                                String titleStr, String path) {

        JFileChooser fileChooser = createChooser();
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);          
        fileChooser.setDialogTitle(titleStr);
        if (path == null) {
            path = StringDecryptor.decryptXorString("");
        }
        fileChooser.setCurrentDirectory(new File(path));
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setFileFilter(new FileFilter() {

            public String getDescription() { return null; }

            public boolean accept(File f) {
                if (f.isDirectory()) {
                    if (f.getName().endsWith(StringDecryptor
                            .decryptXorString(""))) {
                        return false;
                    } else if (f.getName().endsWith(StringDecryptor
                            .decryptXorString(""))) {
                        return false;
                    }
                }

                if (f.isDirectory()) {
                    return true;
                }
                return false;
            }
        });

        int val = fileChooser.showSaveDialog(
                                com.evnorex.personal.clipboard.Launcher.getMainFrame());
        if (val == JFileChooser.APPROVE_OPTION) {
            File theFile = fileChooser.getSelectedFile();
            return theFile.getPath();
        }
        return null;


    }

    /**
     * Creates a JFileChooser, retrying with the cross-platform look and feel on failure.
     * 
     * @return the created chooser, or null on failure
     */
    private static JFileChooser createChooser() {
        JFileChooser fileChooser = null;
        try {
            fileChooser = new JFileChooser();
        } catch (Exception e) {
            logger.error(StringDecryptor.decryptXorString(
                        "")
                    + e.getMessage());
            String lafClass = UIManager
                    .getCrossPlatformLookAndFeelClassName();
            logger.error(StringDecryptor.decryptXorString(
                "") + lafClass);
            LookAndFeel currLaf = UIManager.getLookAndFeel();
            try {
                UIManager.setLookAndFeel(lafClass);
                fileChooser = new JFileChooser();
                UIManager.setLookAndFeel(currLaf);
            } catch (Exception ee) {
                logger.error(StringDecryptor
                        .decryptXorString(""),
                        ee);
            }
        }
        return fileChooser;
    }

    /**
     * Parses filter patterns from the part of a filter string after its separator.
     * 
     * @param filter the filter string
     * @return the parsed patterns array, or null if there is no separator
     */
    private static String[] parseFilterPatterns(String filter) {

        int ind = -1;
        if ((ind = filter.indexOf(StringDecryptor.decryptXorString(""))) == -1) {
            return null;
        }
        filter = filter.substring(ind + 1);

        String[] filters = filter.split(StringDecryptor.decryptXorString(""));
        for (int i = 0; i < filters.length; i++) {
            filters[i] = filters[i].trim();
            if (filters[i].startsWith(StringDecryptor.decryptXorString(
                ""))) {
                filters[i] = filters[i].substring(2);
            }
            logger.debug(StringDecryptor.decryptXorString("")
                    + i + StringDecryptor.decryptXorString(
                "") + filters[i]);
        }
        return filters;
    }

    /**
     * Extracts the part of a filter string before its separator.
     * 
     * @param filter the filter string
     * @return the prefix string, or null if not found
     */
    private static String getPrefix(String filter) {
        int ind = -1;
        if ((ind = filter.indexOf(StringDecryptor.decryptXorString(""))) == -1) {
            return null;
        }
        return filter.substring(0, ind);
    }

    /**
     * Queries a value by running an external command (native mode only).
     * Results are cached per name.
     *
     * @param valName the name to query
     * @return the value, or null outside native mode or on failure
     */
    public static String queryEnvironmentValue(String valName) {
        if (!isNativeMode()) {
            return null;
        }
        String valStr = (String) cache.get(valName);
        if (valStr != null) {
            return valStr;
        }
        try {
            String shellCmd = StringDecryptor.decryptXorString("");
            String propVal = String.valueOf(System.getProperties().get(StringDecryptor.decryptXorString("")));
            if (propVal.equals(StringDecryptor.decryptXorString(""))
                    || propVal.equals(StringDecryptor.decryptXorString(""))) {
                logger.error(StringDecryptor.decryptXorString("")
                    + valName + StringDecryptor.decryptXorString(""));

                return null;
            }
            for (int i = 0; ((valStr == null) && (i < 3)); i++) {
                Process shProcess = Runtime.getRuntime()
                        .exec(shellCmd + StringDecryptor.decryptXorString(
                        "") + valName + StringDecryptor.decryptXorString(
                        ""));
                BufferedReader readBuff = new BufferedReader(
                        new InputStreamReader(shProcess.getInputStream()));
                valStr = readBuff.readLine();
                readBuff.close();
            }
            if (valStr == null) {
                logger.error(StringDecryptor.decryptXorString("")
                    + valName + StringDecryptor.decryptXorString("")
                    + shellCmd + StringDecryptor.decryptXorString(""));
                valStr = StringDecryptor.decryptXorString("");
            }
        } catch (Exception e) {
            logger.error(StringDecryptor.decryptXorString("")
                        + valName, e);
            return null;
        }
        cache.put(valName, valStr);
        int sizeCount = cache.size();
        if ((sizeCount % 100) == 0) {
            logger.debug(StringDecryptor.decryptXorString("")
                + sizeCount);
            Enumeration keys = cache.keys();
            while (keys.hasMoreElements()) {
                logger.debug(String.valueOf(keys.nextElement()));
            }
            
            logger.debug(
                    StringDecryptor.decryptXorString(""));
        }
        return valStr;
    }

    /**
     * Resolves a name through WindowsShell in native mode.
     *
     * @param shortName the name to resolve
     * @return the resolved value, or null
     */
    public static String resolveNative(String shortName) {
        if (shortName == null) {
            return null;
        }
        if (isNativeMode() && !com.evnorex.personal.clipboard.Launcher.updateAvailable) {
            return WindowsShell.resolveExecutablePath(shortName);
        }
        return null;
    }

    /**
     * Opens a file dialog for the current platform.
     * 
     * @param parent Parent frame
     * @param title the dialog title
     * @param path Initial directory path
     * @param filter the filter string, parsed by parseFilterPatterns
     * @param forceFileDialog on a native failure, use the AWT dialog instead of Swing
     * @return Selected file path or null if cancelled
     */
    private static String openFileDialog(Frame parent, String title, String path,
            String filter, boolean forceFileDialog) {
        // Native: WindowsShell, falling back to AWT or Swing on error
        // Embedded: AWT FileDialog
        // Standalone: Swing JFileChooser
        final String[] filters = parseFilterPatterns(filter);
        if (isNativeMode()) {
            try {
                return WindowsShell.openFileDialog(parent, title, path, filter);
            } catch (Exception e) {
                logger.error(StringDecryptor.decryptXorString("")
                        + title + StringDecryptor.decryptXorString("")
                        + path + StringDecryptor.decryptXorString(
                                "") + filter, e);
                if (forceFileDialog) {
                    return openAwtFileDialog(parent, title, path, filter);
                } else {
                    return openSwingFileDialog(parent, title, path, filter);
                }
            }
        }
        // Embedded: AWT FileDialog with filename filter
        if (isEmbeddedMode()) {
            FileDialog fd = new FileDialog(parent);
            fd.setMode(FileDialog.LOAD);
            fd.setDirectory(path);
            fd.setTitle(title);
            fd.setFilenameFilter(new FilenameFilter() {

                public boolean accept(File dir, String name) {
                    File file = new File(dir, name);
                    if (file.isDirectory() && name.endsWith(StringDecryptor.decryptXorString(""))) {
                        return false;
                    }
                    // Filter by extension
                    for (int i = 0; i < filters.length; i++) {
                        if (name.toLowerCase().endsWith(filters[i].toLowerCase())) {
                            return true;
                        }
                        if (filters[i].equals(
                                StringDecryptor.decryptXorString(""))) {
                            return true;
                        }
                    }
                    return false;
                }
            });
            fd.setVisible(true);
            if (fd.getFile() == null) {
                return null;
            } else {
                return fd.getDirectory() + fd.getFile();
            }
        }
        // Standalone
        return openSwingFileDialog(parent, title, path, filter);
    }

    /**
     * Checks the given path through WindowsShell; true outside native mode.
     */
    public static boolean isAllowedPath(String mainDatastore) {
        if (!isNativeMode()) {
            return true;
        }
        return WindowsShell.isAccessibleDrive(mainDatastore);
    }

    public static int getPlatformType() {
        String property = getPlatformProperty();
        if (property.indexOf(StringDecryptor.decryptXorString(
                "")) != -1) {
            return MODE_NATIVE;
        } else if (property.indexOf(StringDecryptor.decryptXorString(
                "")) != -1) {
            return MODE_EMBEDDED;
        } else {
            return MODE_STANDALONE;
        }
    }

}
