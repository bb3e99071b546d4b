/*
 * Boots the desktop application and acts as its static hub for paths, dialogs, mode flags and
 * shutdown. The instance method initialize turns the command-line arguments into mode flags and
 * prepares logging, temp files and settings. It runs the trial check, may hand the startup
 * argument to a ClipReceiver and exit, and otherwise shows the welcome window or calls startApp,
 * which builds the MainFrame on the Swing event thread. Path getters build on getBaseDir, which is
 * cached along with the root, data and app paths, so later changes to their inputs are not seen.
 * shutdownApp saves and closes the session and sets shutdownDone, which the exit hook from
 * startApp checks so the shutdown work is not repeated.
 */
package com.evnorex.personal.clipboard;

import com.jidesoft.utils.Lm;
import com.evnorex.common.cache.ImageCache;
import com.evnorex.personal.file.FileUtil;
import com.evnorex.personal.importer.LocationStore;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.model.AppSettings;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.exec.ShellCommands;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.service.ExitService;
import com.evnorex.personal.service.SyncService;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.license.TrialChecker;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.ActionDialog;
import com.evnorex.personal.view.dialogs.PreferencesDialog;
import com.evnorex.personal.view.dialogs.RecentFileDialog;
import com.evnorex.personal.view.dialogs.SplashWindow;
import com.evnorex.personal.view.login.LoginPanel;
import com.evnorex.personal.view.login.WelcomeWindow;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.store.Database;
import com.evnorex.files.FileTypeRegistry;
import com.evnorex.files.ShellProcess;
import com.evnorex.files.ShellSession;
import com.evnorex.cache.TextUtil;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Calendar;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.apache.log4j.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Launcher {

    public static final String copyrightText;
    public static final String productName;
    public static final String contactEmail;
    public static final String helpUrl;
    public static final String appName;
    public static final String versionLabel;
    public static final String buildLabel;
    public static final String homepageUrl;
    public static final String registerUrl;
    public static final int retryCount = 8;
    public static final int graceDays = 30;
    private static final int maxUrlLength = 50;
    public static final int startMonth = 11;
    private static final int retainLimit = 12;
    private static final int startYear = 2013;
    public static final int releaseYear = 2013;
    private static final int versionOffset = 15;
    private static final String vendorName;
    private static final String aboutText;
    private static final String rootDirName;
    private static final String supportUrl;
    private static final String updateUrl;
    private static final String configName = unnamed.x.d("");
    private static final String titleSuffix;
    private static final String installFolder;
    private static final String iconDir;
    /**
     * Name handed to resolveDataPath by getAppPath; only the first resolution counts because
     * appPathCache keeps that result.
     */
    private static String workDirName;
    private static String appTitle;
    private static String dataName;
    public static final int lockPort = 57372;
    private static final int defaultPort = 8007;
    private static final boolean debugEnabled = false;
    /**
     * Second argument left after the optional leading marker is stripped in initialize, or a
     * constant when there is none, in which case noFileArg is also set.
     */
    private static String fileArg;
    /**
     * First remaining argument; startApp may swap it for the last opened path, and the delayed
     * open timer reads this field when it fires, not when it is scheduled.
     */
    private static String startupArg;

    public static boolean updateAvailable;
    private static String hostOverride;
    static final Logger log;

    private static String appId;
    /**
     * Only read in the shown code; it gates the trial check, the title suffix, the suffix chosen
     * by formatCode, the day count in getVersionString and isReady.
     */
    private static boolean debugMode;
    private static boolean serverMode;
    private static MainFrame mainFrame;
    /**
     * Overwritten in initialize from the settings' oldUi flag; true sends startup through
     * stored-credential login or the welcome window, false calls startApp directly.
     */
    public static boolean newUiMode;
    /**
     * Set by initialize when the parsed OS build number is below 14 for one name prefix; it makes
     * isNormalStart return false.
     */
    private static boolean legacyMode;
    private static boolean showNotice;
    private static boolean promptPending;

    /**
     * Created only at the end of a successful initialize, so getHelper returns null before that or
     * when startup stops early.
     */
    private static ClipboardManager helper;
    private static boolean ready;
    private static SplashWindow splashWindow;
    private static boolean started;
    /**
     * Set by shutdownApp before any exit; the exit hook checks it so a second shutdown pass is
     * skipped.
     */
    private static boolean shutdownDone;
    /**
     * Package-private so the startApp runnable can read it; true when the first argument is the
     * standalone marker or when no arguments are given.
     */
    static boolean standaloneMode;

    /**
     * Null means not yet computed; initRootPath fills it with the base dir or a constant, and
     * hasRootPath treats a zero-length value as no root.
     */
    private static String cachedRoot;
    private static String basePathCache;
    private static String appPathCache;
    private static String dataDirCache;
    /**
     * Tri-state cache for isWindows: -1 not yet checked, 1 matched, 0 not matched.
     */
    static int osState;
    private static String pendingUrl;
    /**
     * True when startup had no second argument or when setPendingUrl receives null.
     */
    private static boolean noFileArg;
    private static WelcomeWindow welcomeWindow;

    static {
        // Every string here is the result of an unnamed.x.d call made at class load. The logger is
        // assigned before any static method can run, so all methods can log.
        appName = unnamed.x.d("");
        productName = unnamed.x.d("");
        installFolder = unnamed.x.d("");
        iconDir = unnamed.x.d("");
        titleSuffix = unnamed.x.d("");
        rootDirName = unnamed.x.d("");
        supportUrl = unnamed.x.d("");
        updateUrl = unnamed.x.d("");
        aboutText = unnamed.x.d("");
        copyrightText = unnamed.x.d("");
        helpUrl = unnamed.x.d("");
        vendorName = unnamed.x.d("");
        contactEmail = unnamed.x.d("");
        versionLabel = unnamed.x.d("");
        buildLabel = unnamed.x.d("");
        homepageUrl = unnamed.x.d("");
        registerUrl = unnamed.x.d("");
        log = LoggerFactory.getLogger(Launcher.class);
        appTitle = unnamed.x.d("");
        dataName = unnamed.x.d("");
        workDirName = unnamed.x.d("");
        debugMode = false;
        showNotice = false;
        promptPending = false;
        ready = false;
        updateAvailable = false;
        legacyMode = false;
        shutdownDone = false;
        started = false;
        newUiMode = true;
        basePathCache = null;
        cachedRoot = null;
        pendingUrl = null;
        noFileArg = false;
        hostOverride = unnamed.x.d("");
        appId = unnamed.x.d("");
        serverMode = false;
        mainFrame = null;
        welcomeWindow = null;
        helper = null;
        standaloneMode = false;
        dataDirCache = null;
        appPathCache = null;
        // Starting at -1 makes the first isWindows call read the system property and store the
        // answer.
        osState = -1;
        splashWindow = null;
    }


    /**
     * Called at the end of startApp once the main frame exists, because the receiver listens on
     * that frame.
     */
    public static void startHelper() {
        ClipReceiver clipReceiver = new ClipReceiver();
        clipReceiver.listen(getMainFrame());
    }

    /**
     * Reads a system property once and caches it in basePathCache; every path getter built on the
     * base dir depends on this value.
     */
    public static String getBaseDir() {
        if (basePathCache != null) {
            return basePathCache;
        }

        basePathCache = System.getProperty(unnamed.x.d(""));

        // When the property ends in either constant suffix, its last four characters are dropped,
        // so a 20-character value becomes its first 16 characters.
        if (basePathCache.endsWith(unnamed.x.d("")) || basePathCache.endsWith(unnamed.x.d(""))) {
            basePathCache = basePathCache.substring(0, basePathCache.length() - 4);
        }

        return basePathCache;
    }


    /**
     * Tries three locations in order: a constant entry under the root path, returned without the
     * filename if it exists; then, in native mode, the platform app data directory plus the
     * filename if that directory exists; else the root path plus a constant and the filename.
     */
    private static String resolveDataPath(String filename) {
        String filePath = getRootPath();
        String dataPath = filePath + FileDialogs.separator + unnamed.x.d("");
        File dataFile = new File(dataPath);

        if (dataFile.exists()) {
            return dataPath;
        }

        if (FileDialogs.isNativeMode()) {
            String appDataPath = WindowsShell.getAppDataPath();
            dataFile = new File(appDataPath);

            if (dataFile.exists()) {
                return appDataPath + FileDialogs.separator + filename;
            }
        }

        // Reached when neither earlier location exists; the returned path is not created here.
        return filePath + FileDialogs.separator + unnamed.x.d("") + filename;
    }

    public static String getDataName() {
        return dataName;
    }

    public static String getDataDirPath () {
        return getDataDir() + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getDataFilePath () {
        return new File(getDataDir(), unnamed.x.d("")).getPath();
    }

    private static String getLogsPath() {
        return getBaseDir() + FileDialogs.separator + unnamed.x.d("");
    }

    private static String getPlatformSuffix() {
        String configPath = unnamed.x.d("");

        if (FileDialogs.isUnixLike()) {
            configPath = unnamed.x.d("");
        }

        return getBaseDir() + FileDialogs.separator + configPath;
    }

    /**
     * Each tag getter prefixes its own constant to getHostTag, so all of them change together when
     * the version file content changes.
     */
    public static String getDeviceTag() {
        return unnamed.x.d("") + getHostTag();
    }

    public static String getCompanyTag() {
        return unnamed.x.d("") + getHostTag();
    }

    public static String getClientTag() {
        return unnamed.x.d("") + getHostTag();
    }

    public static String getSessionTag() {
        return unnamed.x.d("") + getHostTag();
    }

    public static String getUserTag() {
        return unnamed.x.d("") + getHostTag();
    }

    /**
     * Builds the shared tag tail from readVersion: a non-empty version gets an extra constant in
     * front, while an empty version adds only the outer constant.
     */
    private static String getHostTag() {
        String s = readVersion();

        if (s.length() > 0) {
            s = unnamed.x.d("") + s;
        }

        return unnamed.x.d("") + s;
    }

    public static String getMachineTag() {
        return unnamed.x.d("") + getHostTag();
    }

    /**
     * Combines a system property between two constants and adds one more constant on Unix-like
     * systems.
     */
    public static String getOsTag() {
        String name = System.getProperty(unnamed.x.d(""));
        String s = unnamed.x.d("") + name + unnamed.x.d("");

        if (FileDialogs.isUnixLike()) {
            s = s + unnamed.x.d("");
        }

        return s;
    }

    public static String getVersionTag() {
        return unnamed.x.d("") + getHostTag();
    }

    public static String getBuildTag() {
        return unnamed.x.d("") + getHostTag();
    }

    /**
     * Pulls a version string out of a file under the root dir: the text after a start marker
     * (skipping two characters from where it is found) up to the next end marker. A missing file,
     * a missing marker or any read error gives a constant result instead.
     */
    public static String readVersion() {
        File versionFile = new File(getRootDir() + unnamed.x.d(""));

        if (!versionFile.exists()) {
            return unnamed.x.d("");
        }

        try {
            FileReader reader = new FileReader(versionFile);
            // The buffer is sized from the file's byte length and filled with a single read call.
            char[] buffer = new char[(int) versionFile.length()];
            reader.read(buffer, 0, (int) versionFile.length());
            reader.close();
            String text = new String(buffer);
            int start = text.indexOf(unnamed.x.d(""));

            if (start == -1) {
                return unnamed.x.d("");
            }

            // Two characters from the start of the marker are skipped before the search for the
            // end marker.
            text = text.substring(start + 2);
            int end = text.indexOf(unnamed.x.d(""));

            if (end != -1) {
                text = text.substring(0, end);
                log.info(unnamed.x.d("") + text);
                return text;
            }
        } catch (Exception e) {
            log.error(unnamed.x.d(""), e);
            return unnamed.x.d("");
        }

        // Reached when the start marker is found but no end marker follows it.
        return unnamed.x.d("");
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    /**
     * An empty override falls back to a system property; setHostOverride with any non-empty string
     * replaces it for all later calls.
     */
    public static String getHost() {
        if (hostOverride.length() == 0) {
            return System.getProperty(unnamed.x.d(""));
        }

        return hostOverride;
    }

    public static void setHostOverride(String host) {
        hostOverride = host;
    }

    public static String getWorkingDir() {
        String path = getRootPath();

        if (FileDialogs.isNativeMode()) {
            path = WindowsShell.getDataDirectory();
        }

        return path;
    }

    /**
     * Answers from osState after the first call; the first call lowercases a system property,
     * replaces one substring in it and looks for another, storing 1 or 0.
     */
    public static boolean isWindows() {
        if (osState != -1) {
            if (osState == 1) {
                return true;
            }

            return false;
        }

        String os = System.getProperty(unnamed.x.d("")).toLowerCase();
        os = StringUtils.replace(os, unnamed.x.d(""), unnamed.x.d(""));

        if (os.toLowerCase().indexOf(unnamed.x.d("")) != -1) {
            osState = 1;
        } else {
            osState = 0;
        }

        if (osState == 1) {
            return true;
        }

        return false;
    }

    public static boolean hasLicense() {
        return LicenseManager.isLicensed();
    }

    /**
     * Thin wrapper over JOptionPane.showOptionDialog that adds the application icon and a default
     * title. It dereferences getMainFrame() without a null check, so it needs startApp to have
     * created the frame first.
     */
    public static int showOption(Object msg, String title, int a, int b, Object[] c, Object d) {
        Icon icon = new ImageIcon(getRootDir() + FileDialogs.separator + unnamed.x.d(""));

        if (title == null) {
            title = getAppTitle();
        }

        int ret = JOptionPane.showOptionDialog(getMainFrame().getActiveFrame(), msg, title, a, b, icon, c, d);
        return ret;
    }

    /**
     * Uses OK_CANCEL_OPTION with the default title; the result is the JOptionPane option constant
     * chosen.
     */
    public static int askConfirm(Object prompt) {
        return askYesNo(prompt, null, JOptionPane.OK_CANCEL_OPTION);
    }

    public static String promptInput(Object prompt) {
        return askInput(prompt, unnamed.x.d(""));
    }

    /**
     * Returns null when the user cancels, since JOptionPane.showInputDialog does; the cast assumes
     * no selection array is passed, which holds here because the values argument is null.
     */
    public static String askInput(Object prompt, Object defaultValue) {
        Object result = askInputDialog(prompt, getAppTitle(), JOptionPane.QUESTION_MESSAGE, null, defaultValue);
        return (String) result;
    }

    /**
     * Like showOption, it needs the main frame to exist, because the parent comes from
     * getMainFrame().getActiveFrame().
     */
    public static int askYesNo(Object prompt, String title, int option) {
        Icon icon = new ImageIcon(getRootDir() + FileDialogs.separator + unnamed.x.d(""));

        if (title == null) {
            title = getAppTitle();
        }

        int ret = JOptionPane.showConfirmDialog(getMainFrame().getActiveFrame(), prompt, title, option, JOptionPane.QUESTION_MESSAGE, icon);
        return ret;
    }

    public static Object askInputDialog(Object msg, String title, int a, Object[] b, Object c) {
        Icon icon = new ImageIcon(getRootDir() + FileDialogs.separator + unnamed.x.d(""));

        if (title == null) {
            title = getAppTitle();
        }

        Object value = JOptionPane.showInputDialog(getMainFrame().getActiveFrame(), msg, title, a, icon, b, c);
        return value;
    }

    public static void showInfo(String msg, String title) {
        if (title == null) {
            title = getAppTitle();
        }

        showMessage(msg, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showAlert(String msg) {
        showInfo(msg, getAppTitle());
    }

    /**
     * Only does anything in debug mode. With less than one day left (including any time past the
     * end) it warns, stores a constant through the dialog factory and returns true, which makes
     * initialize exit. With 1 to 6 days left it warns with the day count and stores, but returns
     * false.
     */
    private static boolean checkTrialExpired() throws HeadlessException {
        if (isDebugMode()) {
            if (getDaysSince() < 1) {
                LocalizedStrings strings = LocalizedStrings.getInstance();
                String msg = strings.getStringWithoutMnemonic(unnamed.x.d(""));
                msg = strings.replaceText(msg, unnamed.x.d(""), getAppTitle());
                showAlert(msg);

                try {
                    FileDialogs.createDialogFactory().store(unnamed.x.d(""));
                } catch (IOException e) {
                    log.error(unnamed.x.d(""), e);
                }

                return true;
            }

            // For example, 3 days left shows the warning with 3 filled in and lets startup
            // continue; 10 days left shows nothing.
            if (getDaysSince() < 7) {
                LocalizedStrings str = LocalizedStrings.getInstance();

                String msg = str.getStringWithoutMnemonic(unnamed.x.d(""));
                msg = str.replaceText(msg, unnamed.x.d(""), getAppTitle());
                msg = str.replaceText(msg, unnamed.x.d(""), Integer.toString(getDaysSince()));
                showAlert(msg);

                try {
                    FileDialogs.createDialogFactory().store(unnamed.x.d(""));
                } catch (IOException e) {
                    log.error(unnamed.x.d(""), e);
                }
            }
        }

        return false;
    }

    // Whole days left until the fixed trial end date.
    private static int getDaysSince() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        // Only year, month and day are set, so the calendar keeps the current time of day and the
        // difference below is very close to a whole number of days.
        cal.set(2013, 11, 15);
        long trialEnd = cal.getTimeInMillis();
        long remainingDuration = trialEnd - date.getTime();
        // Integer division truncates toward zero: 36 hours left gives 1, and 12 hours past the end
        // gives 0 rather than -1.
        remainingDuration /= 86400000L;
        return (int) remainingDuration;
    }

    /**
     * Unlike the other dialog helpers, this one copes with a missing main frame by passing a null
     * parent.
     */
    public static void showMessage(String msg, String title, int a) {
        showDialog(msg, title, a, getMainFrame() == null ? null : getMainFrame().getActiveFrame());
    }

    public static void showDialog(String msg, String title, int tp, Frame frame) {
        Icon icon = new ImageIcon(getRootDir() + FileDialogs.separator + unnamed.x.d(""));

        if (title == null) {
            title = getAppTitle();
        }

        JOptionPane.showMessageDialog(frame, msg, title, tp, icon);
    }

    /**
     * Keeps the window in splashWindow so hideSplash can hide it and drop the reference later.
     */
    public static void showSplash(boolean enable) {
        splashWindow = new SplashWindow(getMainFrame(), enable, true);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Adds a constant suffix in debug mode; every dialog helper uses this as its default title.
     */
    public static String getAppTitle() {
        if (isDebugMode()) {
            return appTitle + unnamed.x.d("");
        }

        return appTitle;
    }

    /**
     * Codes under 1000 give null. Otherwise the first four digits are joined by constant
     * separators and a mode-dependent suffix is added: 8007 gives the digits 8, 0, 0 and 7 in that
     * order, and 12345 keeps only 1, 2, 3 and 4.
     */
    public static String formatCode(int requestCode) {
        if (requestCode < 1000) {
            return null;
        } else {
            String pc = new StringBuilder().append(requestCode).toString();
            String rs = unnamed.x.d("");

            if (isDebugMode()) {
                rs = unnamed.x.d("");
            }

            return String.valueOf(pc.charAt(0)) + unnamed.x.d("") + pc.charAt(1) + unnamed.x.d("") + pc.charAt(2)
                    + unnamed.x.d("") + pc.charAt(3) + rs;
        }
    }

    /**
     * Splits the argument on a constant and uses only the first piece: a piece with the link
     * prefix brings the frame to front and is handled as a link, an existing file is opened, and
     * anything else is only logged. It needs mainFrame to be set.
     */
    public static void openFileArg(String arg) {
        String[] fs = arg.split(unnamed.x.d(""));

        if (fs[0].startsWith(unnamed.x.d(""))) {
            mainFrame.toFront();
            mainFrame.handleLink(fs[0]);
        } else if (new File(fs[0]).exists()) {
            mainFrame.openFile(fs[0]);
        } else {
            log.error(unnamed.x.d("") + arg);
        }
    }

    public static void showPreferences() {
        MainFrame frame = getMainFrame();
        AppSettings settings = MainFrame.instance;
        PreferencesDialog.showDialog(frame, settings, MainFrame.sessionManager, getMainFrame().getEditorPane().getSettings(), false);
    }

    /**
     * Triggers the lazy root initialisation if needed; a zero-length cached root counts as no
     * root.
     */
    public static boolean hasRootPath() {
        if (cachedRoot == null) {
            initRootPath();
        }

        if (cachedRoot.length() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Falls back to a system property when the cached root has zero length.
     */
    public static String getRootPath() {
        if (cachedRoot == null) {
            initRootPath();
        }

        if (hasRootPath()) {
            return getCachedRoot();
        }

        return System.getProperty(unnamed.x.d(""));
    }

    public static String getCachedRoot() {
        if (cachedRoot == null) {
            initRootPath();
        }

        return cachedRoot;
    }

    /**
     * The base dir is used only when FileDialogs accepts it as a path; otherwise a constant is
     * cached and never recomputed.
     */
    private static void initRootPath() {
        if (FileDialogs.isPathValid(getBaseDir())) {
            cachedRoot = getBaseDir();
        } else {
            cachedRoot = unnamed.x.d("");
        }

    }

    /**
     * Follows the same three-step lookup as resolveDataPath but with fixed constants in place of
     * the filename argument.
     */
    public static String findAppDataPath() {
        String dir = getRootPath();
        String dataPath = dir + FileDialogs.separator + unnamed.x.d("");
        File dataFile = new File(dataPath);

        if (dataFile.exists()) {
            return dataPath;
        }

        if (FileDialogs.isNativeMode()) {
            String appDataPath = WindowsShell.getAppDataPath();
            dataFile = new File(appDataPath);

            if (dataFile.exists()) {
                return appDataPath + FileDialogs.separator + unnamed.x.d("");
            }
        }

        return dir + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getCacheDir() {
        return getBaseDir() + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getIconPath() {
        return getRootDir() + FileDialogs.separator + unnamed.x.d("") + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getAssetsPath() {
        return getRootDir() + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getRootDir() {
        return getBaseDir() + FileDialogs.separator + unnamed.x.d("");
    }

    /**
     * Resolved once from dataName and cached; on a positive isWindows check a constant is appended
     * before caching, so the suffix is part of every later result.
     */
    public static String getDataDir() {
        if (dataDirCache != null) {
            return dataDirCache;
        }

        dataDirCache = resolveDataPath(dataName);

        if (isWindows()) {
            dataDirCache = dataDirCache + unnamed.x.d("");
        }

        return dataDirCache;
    }

    /**
     * Same caching pattern as getDataDir, but resolved from workDirName into appPathCache.
     */
    public static String getAppPath() {
        if (appPathCache != null) {
            return appPathCache;
        }

        appPathCache = resolveDataPath(workDirName);

        if (isWindows()) {
            appPathCache += unnamed.x.d("");
        }

        return appPathCache;
    }

    /**
     * Builds a status line for the license. When licensed, the expiry part comes from the trial
     * description or, for a stored key, from its characters at indexes 15 to 18, so the key must
     * be at least 19 characters long. When unlicensed, the trial checker's description is appended
     * instead.
     */
    public static String getSystemInfo() {
        LocalizedStrings strings = LocalizedStrings.getInstance();
        String infoText = null;

        if (LicenseManager.isLicensed()) {
            int licenseLevel = LicenseManager.getLicenseLevel();
            String status = LicenseManager.getStatusMessage(licenseLevel, true);
            String expirationDate;

            if (LicenseManager.usingTrial) {
                expirationDate = LicenseManager.describeExpiry();
            } else {
                expirationDate = unnamed.x.d("") + LicenseManager.readStoredKey().substring(15, 19);
            }

            infoText = status + unnamed.x.d("") + strings.getStringWithoutMnemonic(unnamed.x.d("")) + unnamed.x.d("")
                    + LicenseManager.getLicenseHolder() + unnamed.x.d("") + unnamed.x.d("") + expirationDate;
        } else {
            int licenseLevel = LicenseManager.getLicenseLevel();
            String status = LicenseManager.getStatusMessage(licenseLevel, true);
            infoText = status + unnamed.x.d("") + strings.getStringWithoutMnemonic(unnamed.x.d("")) + unnamed.x.d("");
            infoText += unnamed.x.d("") + TrialChecker.describeTrial(mainFrame);
        }

        return infoText;
    }

    public static String getTitleWithStatus() {
        String status = LicenseManager.getStatusMessage(LicenseManager.getLicenseLevel(), true);
        return getAppTitle() + unnamed.x.d("") + status + unnamed.x.d("")
                + LocalizedStrings.getInstance().getStringWithoutMnemonic(unnamed.x.d(""));
    }

    public static String getDataPath() {
        return getDataDir() + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getConfigPath() {
        return getBaseDir() + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getLibDir() {
        return getBaseDir() + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getResourceDir() {
        return getBaseDir() + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getSettingsPath() {
        return getBaseDir() + FileDialogs.separator + unnamed.x.d("") + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getBackupPath() {
        return getBaseDir() + FileDialogs.separator + unnamed.x.d("") + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getHomeDir() {
        return getBaseDir() + FileDialogs.separator + unnamed.x.d("");
    }

    public static String getPendingUrl() {
        return pendingUrl;
    }

    /**
     * A null URL also marks that no file argument is present.
     */
    public static void setPendingUrl(String url) {
        pendingUrl = url;
        noFileArg = url == null;
    }

    public static ClipboardManager getHelper() {
        return helper;
    }

    /**
     * mkdir creates only the last directory level, so the directory named by the system property
     * must already exist for creation to succeed.
     */
    public static String ensureTempDir() {
        File dir = new File(System.getProperty(unnamed.x.d("")) + unnamed.x.d(""));

        if (!dir.exists()) {
            dir.mkdir();
        }

        return dir.getAbsolutePath();
    }

    /**
     * Empties the temp directory: subdirectories are removed recursively, files without any of
     * three constant suffixes (compared in lower case) are deleted at once, and files with those
     * suffixes are deleted only once they are a week old.
     */
    public static void cleanTempFiles() {
        File tmp = new File(ensureTempDir());

        log.info(unnamed.x.d("") + tmp);

        File[] fs = tmp.listFiles();

        if (fs != null) {
            File[] files = fs;
            int length = fs.length;

            for (int index = 0; index < length; ++index) {
                final File f = files[index];

                if (f.isDirectory()) {
                    try {
                        // A failure on one directory is logged and the loop goes on with the next
                        // entry.
                        FileUtils.deleteDirectory(f);
                    } catch (IOException e) {
                        log.error(unnamed.x.d("") + f.getAbsolutePath());
                    }
                } else if (!f.getName().toLowerCase().endsWith(unnamed.x.d("")) && !f.getName().toLowerCase().endsWith(unnamed.x.d("")) && !f.getName().toLowerCase().endsWith(unnamed.x.d(""))) {
                    f.delete();
                } else {
                    // 604800000 ms is 7 × 24 × 3600 × 1000; a matching file last modified 8 days
                    // ago is deleted, one modified 3 days ago is kept.
                    long oneWeek = 604800000L;
                    long now = Calendar.getInstance().getTimeInMillis();
                    long lastStorage = f.lastModified();

                    if (now - lastStorage >= oneWeek) {
                        f.delete();
                    }
                }
            }
        }

        // File.delete only removes an empty directory, so this succeeds only when every entry
        // above was deleted.
        tmp.delete();
    }

    /**
     * Saves state, closes the session, stops the file registry's runner and cleans temp files,
     * then exits only when exit is true. While a backup runs it only shows an alert and returns,
     * so nothing is saved and the JVM keeps running.
     */
    public static void shutdownApp(boolean hideFrame, boolean exit, boolean closeAll) {
        if (BackupState.isRunning()) {
            Launcher.showAlert(LocalizedStrings.getInstance().getStringWithoutMnemonic(unnamed.x.d("")));
        } else {
            if (mainFrame != null) {
                if (hideFrame == true) {
                    mainFrame.setVisible(false);
                }

                // The settings record whether the frame was ready and docked at shutdown, so these
                // flags are written before save.
                if (!mainFrame.isReady2()) {
                    MainFrame.instance.notReady = true;
                } else {
                    MainFrame.instance.notReady = false;
                }

                MainFrame.instance.docked = mainFrame.isDockedMode();
                log.info(unnamed.x.d(""));
                MainFrame.instance.save();
                log.info(unnamed.x.d(""));
                // Runs after save, so the stored settings reflect the state before the session was
                // closed.
                mainFrame.closeSession(closeAll, false);
                log.info(unnamed.x.d(""));
                mainFrame.shutdownTasks();
            }

            ShellSession sh = FileTypeRegistry.getDefaultInstance(true).getRunner();

            if (sh != null) {
                sh.stop();
            }

            cleanTempFiles();
            log.info(unnamed.x.d(""));
            // Set before System.exit so the shutdown hook registered in startApp sees it and does
            // not run this method again.
            shutdownDone = true;

            if (exit == true) {
                if (isServerMode()) {
                    try {
                        if (FileDialogs.isEmbeddedMode()) {
                            ShellCommands.restoreBackup();
                        }

                        // In server mode, embedded mode first restores the settings saved by
                        // initialize, then after a 50 ms pause a socket to port 57373 is opened
                        // and closed at once; any failure is logged and the exit still happens.
                        Thread.sleep(50L);
                        Socket so = new Socket(unnamed.x.d(""), 57373);
                        so.close();
                    } catch (Exception e) {
                        log.error(unnamed.x.d(""), e);
                    }
                } else {
                    // Outside server mode the exit service shuts down first; either branch ends in
                    // System.exit(0).
                    ExitService.shutdown();
                }

                System.exit(0);
            }
        }
    }

    public static boolean isShutdownDone() {
        return shutdownDone;
    }

    public static MainFrame getMainFrame() {
        return mainFrame;
    }

    public static void hideSplash() {
        if (splashWindow != null) {
            splashWindow.setVisible(false);
            splashWindow = null;
        }
    }

    /**
     * True only when both debugMode and ready are set.
     */
    public static boolean isReady() {
        if (isDebugMode() && ready) {
            return true;
        }

        return false;
    }

    /**
     * Does nothing when closeSession returns false. Otherwise it clears five settings values to
     * constants, closes the settings, hides the frame and shows the welcome window again.
     */
    public static void closeMain() {
        if (!getMainFrame().closeSession(false, false)) {
            return;
        }

        MainFrame.instance.setValues(unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""));
        MainFrame.instance.close();
        getMainFrame().setVisible(false);
        showWelcome();
    }

    public static void setMainBusy(boolean busy) {
        if (getMainFrame() == null) {
            return;
        }

        getMainFrame().setBusy(busy);
    }

    public static void updateMainLayout() {
        if (getMainFrame() != null) {
            getMainFrame().updateLayout();
        }
    }

    /**
     * Takes the last opened path up to the first constant marker and appends a constant; it gives
     * null when there is no last path or no marker.
     */
    public static String getUserName() {
        String c = MainFrame.instance.getLastPath();

        if (c == null) {
            return null;
        }

        int index = c.indexOf(unnamed.x.d(""));

        if (index == -1) {
            return null;
        }

        String name = c.substring(0, index) + unnamed.x.d("");
        return name;
    }


    public static String getStartupArg() {
        return startupArg;
    }

    public static String getFileArg() {
        return fileArg;
    }

    public static boolean hasNoFileArg() {
        return noFileArg;
    }

    public static void refreshMain() {
        if (getMainFrame() != null) {
            getMainFrame().tryRefresh();
        }
    }

    /**
     * formatCode(8007) always yields the four digits 8, 0, 0 and 7 here; debug mode adds the day
     * count from getDaysSince.
     */
    public static String getVersionString() {
        String msg = unnamed.x.d("") + formatCode(8007) + unnamed.x.d("") + unnamed.x.d("") + unnamed.x.d("");

        if (isDebugMode()) {
            msg += unnamed.x.d("") + getDaysSince() + unnamed.x.d("");
        }

        return msg;
    }

    /**
     * Replaces welcomeWindow with a new window each call and centres it on the screen.
     */
    public static void showWelcome() {
        log.info(unnamed.x.d(""));
        welcomeWindow = new WelcomeWindow();
        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size;

        if (FileDialogs.isNativeMode()) {
            double scale = welcomeWindow.scale;
            // Native mode scales a 620 × 460 base by the window's scale, so a scale of 1.5 gives
            // 930 × 690; other modes use a fixed 620 × 490.
            size = new Dimension((int) (scale * 620.0D), (int) (460.0D * scale));
        } else {
            size = new Dimension(620, 490);
        }

        // Centring on a 1920 × 1080 screen with 620 × 490 gives x = 960 − 310 = 650 and y = 540 −
        // 245 = 295.
        int x = (int) (scrSize.getWidth() * 0.5D - size.getWidth() * 0.5D);
        int y = (int) (scrSize.getHeight() * 0.5D - size.getHeight() * 0.5D);
        welcomeWindow.setBounds(x, y, size.width, size.height);
        welcomeWindow.setTitle(getAppTitle());
        welcomeWindow.setIconImage((new ImageIcon(getRootDir() + unnamed.x.d(""))).getImage());
        welcomeWindow.setVisible(true);
    }

    /**
     * Starts a new thread for each call, so two calls can synchronize at the same time.
     */
    public static void runAsync(final boolean allowRetry, final boolean o, final boolean isOut) {
        Thread t = new Thread(new Runnable() {
            public void run() {
                SyncService.synchronize(allowRetry, o, isOut);
            }
        });
        t.start();
    }

    /**
     * True only when FileDialogs does not report standalone and legacyMode is not set.
     */
    public static boolean isNormalStart() {
        if (!FileDialogs.isStandalone() && !legacyMode) {
            return true;
        }

        return false;
    }

    public static boolean isServerMode() {
        return serverMode;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void markStarted() {
        started = true;
    }

    /**
     * Builds the file type registry. In native mode, with the base-dir file present, a shell
     * process is started from a command line built from getPlatformSuffix and that file's absolute
     * path, and the registry is created on that session; otherwise the default registry is used. A
     * file under the root dir is then loaded, with failures logged, and one more extension entry
     * is added.
     */
    private static void initLicenseInfo() {
        File file = new File(getRootDir() + File.separator + unnamed.x.d(""));
        File versionFile = new File(getBaseDir() + File.separator + unnamed.x.d(""));
        ShellSession sh = null;

        if (versionFile.exists() && FileDialogs.isNativeMode()) {
            String cmdl = unnamed.x.d("") + getPlatformSuffix().replaceAll(unnamed.x.d(""), unnamed.x.d("")) + unnamed.x.d("") + versionFile.getAbsolutePath() + unnamed.x.d("");
            sh = new ShellProcess(cmdl);
            sh.start2();
            log.info(unnamed.x.d("") + cmdl);
        } else {
            log.warn(unnamed.x.d(""));
        }

        FileTypeRegistry reg;

        if (sh != null) {
            reg = FileTypeRegistry.getInstance(sh, true);
        } else {
            reg = FileTypeRegistry.getDefaultInstance(true);
        }

        if (file != null) {
            try {
                reg.loadFile(file);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }

        reg.addExtensions(unnamed.x.d(""), 59);
    }

    /**
     * Moves every entry of the logs directory into the data path, creating it first, and deletes
     * the old directory only when nothing is left in it.
     */
    private static void migrateLogs() {
        File logPath = new File(getLogsPath());

        if (logPath.exists()) {
            File newPath = new File(getDataPath());

            if (!newPath.exists()) {
                newPath.mkdirs();
            }

            File[] children = logPath.listFiles();

            for (int i = 0; i < children.length; ++i) {
                FileUtil.relocate(children[i], new File(newPath, children[i].getName()));
            }

            // The listing is taken again because relocate may leave entries behind; only an empty
            // directory is removed.
            children = logPath.listFiles();

            if (children.length == 0) {
                logPath.delete();
            }
        }
    }

    /**
     * When a file under the root dir exists and is a regular file, a Database is constructed from
     * it and the data file path; any exception is logged and startup continues.
     */
    private static void runCleanup() {
        boolean cleanup = false;

        try {
            File versionFile = new File(getRootDir() + File.separator + unnamed.x.d(""));

            if (versionFile.exists() && versionFile.isFile()) {
                cleanup = true;
            }

            if (cleanup) {
                new Database(versionFile.getAbsolutePath(), false, false, getDataFilePath());
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * Startup entry point; the only non-static method, so a caller needs an instance. The OS name
     * check decides whether anything beyond argument handling runs: for names starting with one of
     * six constants, only an error is logged. On success, control ends either in System.exit, the
     * welcome window or startApp queued on the event thread.
     */
    public void initialize(String[] args) throws Exception {
        for (int i = 0; i < args.length; ++i) {
            log.info(unnamed.x.d("") + args[i]);
        }

        // Wraps System.out in an autoflushing stream with a constant encoding before anything else
        // prints.
        System.setOut(new PrintStream(System.out, true, unnamed.x.d("")));
        ClipboardManager.probeFlavors();

        // A leading marker argument sets standalone mode and is dropped by shifting the rest down
        // one place, so args[0] below is the next argument.
        if (args.length > 0 && args[0].equals(unnamed.x.d(""))) {
            standaloneMode = true;
            String[] a = new String[args.length - 1];

            for (int i = 0; i < args.length - 1; ++i) {
                a[i] = args[i + 1];
            }

            args = a;
        }

        if (args.length == 0) {
            standaloneMode = true;
        }

        // Server mode needs native or embedded mode plus a marker as the first argument; embedded
        // mode backs up settings here, and shutdownApp restores them on exit.
        if (args.length > 0 && (FileDialogs.isNativeMode() || FileDialogs.isEmbeddedMode()) && args[0].equals(unnamed.x.d(""))) {
            serverMode = true;

            if (FileDialogs.isEmbeddedMode()) {
                ShellCommands.backupSettings();
            }
        }

        FileDialogs.initLookAndFeel();
        log.info(unnamed.x.d("") + getPort());
        String osName = System.getProperty(unnamed.x.d(""));
        log.info(unnamed.x.d("") + osName);
        log.info(unnamed.x.d("") + FileDialogs.isUnixLike());
        log.info(unnamed.x.d("") + System.getProperty(unnamed.x.d("")));
        log.info(unnamed.x.d("") + System.getProperty(unnamed.x.d("")));
        log.info(unnamed.x.d("") + DateUtils.formatDateTime(new Date(), false));

        if (!osName.startsWith(unnamed.x.d("")) && !osName.startsWith(unnamed.x.d(""))
                && !osName.startsWith(unnamed.x.d("")) && !osName.startsWith(unnamed.x.d(""))
                && !osName.startsWith(unnamed.x.d("")) && !osName.startsWith(unnamed.x.d(""))) {
            int build = 0;
            // The build number is the text after the first constant separator; for example a
            // remainder of "12" gives 12, while "10.15" fails to parse and leaves 0, so both count
            // as below 14 for the matching prefix.
            int pos = osName.indexOf(unnamed.x.d(""));

            if (pos > 0) {
                String osVersion = osName.substring(pos + 1);

                try {
                    build = Integer.parseInt(osVersion);
                } catch (Exception ignored) {
                }
            }

            if (osName.startsWith(unnamed.x.d("")) && build < 14) {
                legacyMode = true;
            }

            // The VerifyError catch keeps a log4j class-loading failure from stopping startup.
            try {
                org.apache.log4j.Logger.getRootLogger().setLevel(Level.ERROR);
            } catch (VerifyError e) {
                log.error(unnamed.x.d(""), e);
            }

            log.info(unnamed.x.d("") + getBaseDir());
            log.info(unnamed.x.d("") + getDataDir());

            if (FileDialogs.isNativeMode()) {
                log.info(unnamed.x.d("") + WindowsShell.getResolvedAppPath());
            }

            cleanTempFiles();
            log.info(unnamed.x.d(""));
            Lm.verifyLicense(unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""));
            log.info(unnamed.x.d(""));
            migrateLogs();
            log.info(unnamed.x.d(""));
            System.setProperty(unnamed.x.d(""), unnamed.x.d(""));
            System.setProperty(unnamed.x.d(""), unnamed.x.d(""));
            System.setProperty(unnamed.x.d(""), unnamed.x.d(""));
            System.setProperty(unnamed.x.d(""), unnamed.x.d(""));
            System.setProperty(unnamed.x.d(""), unnamed.x.d(""));
            log.info(unnamed.x.d(""));
            LocalizedStrings.getInstance();

            // Server mode skips the trial check; otherwise an expired trial ends the process here.
            if (!isServerMode() && checkTrialExpired()) {
                System.exit(0);
                return;
            }

            if (args.length > 0) {
                log.info(unnamed.x.d("") + args[0]);
                startupArg = args[0];
            } else {
                startupArg = unnamed.x.d("");
            }

            if (args.length > 1) {
                log.info(unnamed.x.d("") + args[1]);
                fileArg = args[1];
            } else {
                noFileArg = true;
                fileArg = unnamed.x.d("");
            }

            log.info(unnamed.x.d("") + fileArg);

            // Outside standalone mode on native platforms, an argument with a constant prefix is
            // cut from index 8 to the last occurrence of a marker and looked up in LocationStore,
            // other arguments are used as they are. If the result is a valid document name, the
            // original argument goes to a ClipReceiver and the process exits.
            if (!standaloneMode && FileDialogs.isNativeMode()) {
                String c;

                if (startupArg.startsWith(unnamed.x.d(""))) {
                    int end = startupArg.lastIndexOf(unnamed.x.d(""));
                    String location = startupArg.substring(8, end);
                    c = LocationStore.getInstance().find(location);
                } else {
                    c = startupArg;
                    log.info(unnamed.x.d("") + c);
                }

                if (DocumentFacade.isValidName(c)) {
                    ClipReceiver clip = new ClipReceiver();
                    clip.forward(startupArg);
                    System.exit(0);
                    return;
                }
            }

            log.info(unnamed.x.d(""));
            // Runs before the settings are built so the registry and image cache exist when the
            // frame starts.
            initLicenseInfo();
            ImageCache.configure(Launcher.getDataDir(), false);
            if (MainFrame.instance == null) {
                MainFrame.instance = new AppSettings(null);
                MainFrame.instance.init();
            }

            Launcher.newUiMode = !MainFrame.instance.oldUi;
            // In the new UI, stored credentials that are both non-blank are tried; a login result
            // of -1 or 1 starts the app, any other result and missing credentials show the welcome
            // window.
            if (Launcher.newUiMode) {
                MainFrame.instance.load();
                String user = MainFrame.instance.getUser();
                String password = MainFrame.instance.getPassword();
                if (user != null && password != null && !user.trim().isEmpty() && !password.trim().isEmpty()) {
                    int loginResult = LoginPanel.authenticate(user.trim(), password, null);
                    if (loginResult != -1 && loginResult != 1) {
                        showWelcome();
                    } else {
                        startApp(System.currentTimeMillis());
                    }
                } else {
                    showWelcome();
                }
            } else {
                long now = System.currentTimeMillis();
                startApp(now);
            }

            // Prepares the recent file dialog off the current thread while the event thread builds
            // the frame.
            Thread t = new Thread(new Runnable() {
                public void run() {
                    RecentFileDialog.ensureReady();
                }
            });
            t.start();
            // startApp only queued its work, so this assignment can happen before the main frame
            // exists.
            helper = new ClipboardManager();
            return;
        }

        Launcher.log.error(unnamed.x.d("") + Launcher.getAppTitle() + unnamed.x.d(""));
    }

    /**
     * Everything runs later on the Swing event thread. The frame is created first; if, outside
     * standalone mode on native platforms, exactly one recent entry is a valid document name, the
     * startup argument is forwarded with a constant prefix and the process exits before the frame
     * is shown.
     */
    public static void startApp(final long now) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                log.info(unnamed.x.d(""));
                mainFrame = new MainFrame();
                if (!Launcher.standaloneMode && FileDialogs.isNativeMode() && Launcher.countValidEntries() == 1) {
                    ClipReceiver c = new ClipReceiver();
                    c.forward(unnamed.x.d("") + startupArg);
                    System.exit(0);
                } else {
                    log.info(unnamed.x.d(""));
                    showSplash(true);
                    LocalizedStrings strings = LocalizedStrings.getInstance();
                    log.info(unnamed.x.d("") + (System.currentTimeMillis() - now));
                    Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
                    // The frame takes 80% of the screen and is centred: on 1920 × 1080 that is
                    // 1536 × 864 at x = 192, y = 108.
                    int w = (int) (scrSize.getWidth() * 0.8D);
                    int h = (int) (scrSize.getHeight() * 0.8D);
                    int x = (int) (scrSize.getWidth() - (double) w) / 2;
                    int y = (int) (scrSize.getHeight() - (double) h) / 2;
                    log.info(unnamed.x.d(""));
                    mainFrame.setBounds(x, y, w, h);
                    mainFrame.setTitle(getAppTitle());
                    log.info(unnamed.x.d("") + (System.currentTimeMillis() - now));

                    // Runs shutdownApp without hiding the frame or exiting, and only when no
                    // shutdown has happened yet.
                    final Runnable exitHook = new Runnable() {
                        public void run() {
                            if (!Launcher.isShutdownDone()) {
                                log.info(unnamed.x.d(""));
                                Launcher.shutdownApp(false, false, true);
                            }
                        }
                    };
                    // Outside embedded and native modes it runs as a JVM shutdown hook at priority
                    // 10; native mode attaches it to the frame's close handling instead.
                    if (!FileDialogs.isEmbeddedMode() && !FileDialogs.isNativeMode()) {
                        class MyShutDownHook extends Thread {

                            public MyShutDownHook(Runnable target) {
                                super(target);
                                this.setPriority(10);
                            }
                        }

                        Runtime.getRuntime().addShutdownHook(new MyShutDownHook(exitHook));
                    }

                    log.info(unnamed.x.d(""));
                    Launcher.mainFrame.startup();
                    if (FileDialogs.isNativeMode()) {
                        WindowsShell.installCloseHandler(mainFrame, exitHook);
                    }

                    // Server mode opens the last file stored in the settings and, on native
                    // platforms, keeps the frame on top; the argument, notice and helper steps
                    // below are skipped.
                    if (Launcher.isServerMode()) {
                        mainFrame.openFile(MainFrame.instance.lastFile);
                        if (FileDialogs.isNativeMode()) {
                            FileDialogs.setAlwaysOnTop(mainFrame, true);
                        }

                    } else {
                        String originalArg = startupArg;
                        // An empty startup argument is replaced by the last opened path, but
                        // originalArg keeps the value from the command line.
                        if (!TextUtil.isEmpty(MainFrame.instance.getLastPath()) && TextUtil.isEmpty(startupArg)) {
                            startupArg = MainFrame.instance.getLastPath();
                        }

                        if (!TextUtil.isEmpty(startupArg)) {
                            log.info(unnamed.x.d("") + startupArg);
                            // Links are handled at once and valid document names are only logged.
                            // Other paths are opened after 500 ms, but only when restoreLast is
                            // set or a path was given on the command line; a last path filled in
                            // above with restoreLast off is not opened.
                            if (startupArg.startsWith(unnamed.x.d(""))) {
                                mainFrame.handleLink(startupArg);
                            } else if (DocumentFacade.isValidName(startupArg)) {
                                log.info(unnamed.x.d("") + startupArg);
                            } else if (MainFrame.instance.restoreLast || originalArg.length() > 0) {
                                Timer timer = new Timer(500, new ActionListener() {
                                    public void actionPerformed(ActionEvent evt) {
                                        ((Timer) evt.getSource()).stop();
                                        mainFrame.openFile(Launcher.startupArg);
                                    }
                                });
                                timer.start();
                            }
                        }

                        log.info(unnamed.x.d("") + (System.currentTimeMillis() - now));
                        // Notices and the first-launch trial prompt appear only when the frame is
                        // not idle.
                        if (!mainFrame.isIdle()) {
                            String txt;
                            if (Launcher.showNotice) {
                                txt = strings.getStringWithoutMnemonic(unnamed.x.d(""));
                                Launcher.showAlert(txt);
                            }

                            if (Launcher.debugMode && Launcher.promptPending && LicenseManager.isLicensed()) {
                                txt = strings.getStringWithoutMnemonic(unnamed.x.d(""));
                                Launcher.showAlert(txt);
                            }

                            // Below license level 2, on the first launch when the trial checker
                            // refuses to run, the user is asked a yes/no question; 0 is YES_OPTION
                            // and opens the action dialog. firstLaunch is then cleared so the
                            // prompt appears once.
                            if (LicenseManager.getLicenseLevel() < 2) {
                                if (!TrialChecker.canRun(Launcher.mainFrame) && MainFrame.instance.firstLaunch) {
                                    String title = strings.getStringWithoutMnemonic(unnamed.x.d(""));
                                    txt = strings.getStringWithoutMnemonic(unnamed.x.d(""));
                                    int sel = Launcher.askYesNo(txt, title, 0);
                                    if (sel == 0) {
                                        ActionDialog.show(getMainFrame());
                                    }

                                    if (!MainFrame.instance.showTip) {
                                        CommandAction.runCommand(Launcher.getMainFrame(), 707);
                                    }

                                    MainFrame.instance.firstLaunch = false;
                                }
                            }
                        }

                        // With autoExit set and a busy frame, a background synchronization starts
                        // with all three flags false.
                        if (!mainFrame.isIdle() && MainFrame.instance.autoExit) {
                            Launcher.runAsync(false, false, false);
                        }

                        Launcher.runCleanup();
                        if (!FileDialogs.isNativeMode()) {
                            FileDialogs.isEmbeddedMode();
                        }

                        Launcher.startHelper();
                        if (FileDialogs.isNativeMode()) {
                            WindowsShell.enableEventDispatch();
                        }
                    }
                }
            }
        });
    }

    public static int getPort() {
        return 8007;
    }

    /**
     * Counts recent entries that are valid document names, stopping at 2, so the result is 0, 1 or
     * 2. Fewer than two recent entries always gives 0: one valid entry alone gives 0, while three
     * entries with only the second valid give 1.
     */
    static int countValidEntries() {
        int c = 0;
        int n = MainFrame.instance.getRecentCount();
        if (n > 1) {
            int i = 0;

            while (c < 2 && i < n) {
                String entry = MainFrame.instance.getRecentAt(i);
                if (DocumentFacade.isValidName(entry)) {
                    ++c;
                }

                ++i;
            }
        }

        return c;
    }
}
