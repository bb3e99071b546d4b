/*
 * Starts the desktop program and holds the process-wide state the rest of it reads through static
 * calls: folders, launch arguments, trial and licence flags and the main window. runMain drives
 * the start. It logs and trims the arguments, rejects some runtimes, clears the temporary folder,
 * moves old settings, may pass the target to FileSignal and exit, loads settings, and then shows
 * the startup window or calls startApplication. startApplication builds the main window on the
 * Swing event thread. The folder getters compute a path once and cache it in static fields, so the
 * first call's environment fixes later results. shutdownApp saves the window's settings, closes
 * the checker and can end the process.
 */
package com.evnorex.personal.clipboard;

import com.jidesoft.utils.Lm;
import com.evnorex.common.util.ImageCache;
import com.evnorex.loader.ApplicationLoader;
import com.evnorex.exec.CacheFactory;
import com.evnorex.exec.Checker;
import com.evnorex.exec.ProcessSession;
import com.evnorex.personal.file.FileOps2;
import com.evnorex.personal.export.FileRegistry;
import com.evnorex.personal.cache2.ExportTask;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.update.UpdateChecker;
import com.evnorex.personal.update.WatchdogThread;
import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.license.TrialPeriod;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.dialogs.FileChooserDialog;
import com.evnorex.personal.view.dialogs.SettingsDialog2;
import com.evnorex.personal.view.dialogs.SplashWindow;
import com.evnorex.personal.view.dialogs.UpdateDialog;
import com.evnorex.personal.view.login.MainFrame;
import com.evnorex.personal.view.login.WelcomePanel;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.cache3.StringUtils2;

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

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class Launcher {
    private static String baseName;
    private static String homeOverride;
    private static final String dirSuffix;
    /**
     * Second launch argument after runMain strips any leading marker. When fewer than two
     * arguments remain it is set to a decrypted default, and noOverrideFlag is set as well.
     */
    private static String launchArg;
    /**
     * Null until getCachedDataDir first runs. After that the stored path is returned unchanged,
     * even if the folders it was based on change.
     */
    private static String cachedDataDir;
    private static final int port = 8008;
    public static final String aaValue;
    public static final String nameSuffix;
    public static final String xValue;
    /**
     * Null until resolveHome runs; afterwards either the user folder or a decrypted constant.
     * hasCachedHome and getDefaultDir test whether the stored text is non-empty.
     */
    private static String cachedHome;
    /**
     * Set by runMain when no target argument remains or when the first argument was the leading
     * marker it removes. While set, neither runMain nor startApplication passes the start to
     * FileSignal and exits.
     */
    static boolean noArgsMode;
    private static final String zValue;
    private static final int maxMonth = 12;
    public static final String vValue;
    private static final String oValue;
    private static final String wValue;
    private static final int dayLimit = 15;
    /**
     * Three-state cache for isWindows: -1 means not yet computed (the value the static block
     * sets), 1 means true and 0 means false.
     */
    static int archCache;
    public static final int retentionDays = 30;
    private static String overrideFile;
    public static final String yValue;
    private static boolean started;
    private static boolean trialMode;
    private static final String wordValue;
    public static final String uValue;
    /**
     * Read only after the main window has finished loading in startApplication, together with
     * recheckFlag, to decide whether to show an extra localized notice.
     */
    private static boolean pendingPrompt;
    private static boolean recheckFlag;
    private static final String rValue;
    /**
     * Cache for getUserHome; null until its first call, which reads the system property once.
     */
    private static String baseDirCache;
    public static final int monthField = 11;
    /**
     * Set at the end of shutdownApp. The shutdown task built in startApplication checks it, so a
     * hook run by System.exit after a normal shutdown returns at once instead of saving a second
     * time.
     */
    private static boolean shutdownDone;
    private static boolean pendingUpgrade;
    private static final int baseYear = 2013;
    /**
     * Set by runMain's runtime version check; while true, isModernVersion returns false.
     */
    private static boolean legacyVersion;
    private static String pendingTarget;
    static final Logger LOG;
    private static boolean noOverrideFlag;
    private static final String emptyKey = StringDecryptor.decrypt("");
    public static final String jValue;
    /**
     * The startup (login) window built by showSplash. It is a different class from mainWindow, so
     * both can exist, and showFeedback hides the main window before making a new one.
     */
    private static MainFrame startupWindow;
    /**
     * Created only inside startApplication's event-thread task. It stays null before that task
     * runs, which is why several accessors below test for null.
     */
    private static com.evnorex.personal.view.MainFrame mainWindow;
    private static String cacheName;
    public static final int year = 2013;
    private static final int retryLimit = 50;
    /**
     * The newest SplashWindow made by showDialog; closeDialog hides it and clears the reference.
     */
    private static SplashWindow dialog;
    private static final String eValue;
    public static final String mValue;
    /**
     * Set by runMain from its first argument on the alternate or Swing platform. It changes the
     * exit path in shutdownApp and makes startApplication open the profile and stop early.
     */
    private static boolean helperMode;
    /**
     * First launch argument, or a decrypted default. startApplication may replace it with the
     * first recent file when it is blank.
     */
    private static String launchTarget;
    /**
     * Negation of the settings' wrapLines flag, computed in runMain. While true, the start goes
     * through the network settings and login before any main window.
     */
    public static boolean enabled;
    public static final String dValue;
    public static final int secondPort = 57372;
    private static final boolean debugFlag = false;
    private static String installDir;
    public static final int spacing = 8;
    private static String appTitle;
    /**
     * Created as the last step of runMain, so getSession returns null until the start sequence has
     * finished.
     */
    private static ClipboardHandler session;
    private static final String labelText;
    public static boolean checked;

    /**
     * getMainWindow, getMainFrame and getInstance all return the same field, and all give null
     * until startApplication's task has built the window.
     */
    public static com.evnorex.personal.view.MainFrame getMainWindow() {
        return mainWindow;
    }

    public static com.evnorex.personal.view.MainFrame getMainFrame() {
        return mainWindow;
    }

    /** The main window, under the name the screens' callers use. */
    public static com.evnorex.personal.view.MainFrame getInstance() {
        return mainWindow;
    }

    private static ClipboardManager mainHelper;

    /** The clipboard helper the main window's commands use; made on first use. */
    public static synchronized ClipboardManager getMainHelper() {
        // The method is synchronized, so two threads asking at the same time on first use still
        // share one ClipboardManager.
        if (mainHelper == null) {
            mainHelper = new ClipboardManager();
        }
        return mainHelper;
    }

    // Formats a four-digit build number digit by digit.
    public static String formatVersion(int n) {
        // Below 1000 there are not four digits to take, so null is returned; formatNumber handles
        // that case differently. Only the first four digits are used. Example: 8008 gives
        // '8','0','0','8' joined by decrypted separators and followed by the suffix s2. A
        // five-digit number drops its last digit.
        if (n < 1000) {
            return null;
        }
        String s = new StringBuilder().append(n).toString();
        String s2 = StringDecryptor.decrypt("");
        // Trial mode swaps the trailing suffix for a different decrypted one.
        if (isTrial()) {
            s2 = StringDecryptor.decrypt("");
        }
        return String.valueOf(s.charAt(0)) + StringDecryptor.decrypt("") + s.charAt(1) + StringDecryptor.decrypt("") + s.charAt(2) + StringDecryptor.decrypt("") + s.charAt(3) + s2;
    }

    /**
     * A fixed sub-folder of getDefaultDir wins when it exists, and that result does not include
     * dirName. The alternate platform's application-data path comes next, this time with dirName
     * added. Otherwise a path under the default folder is built whether or not it exists yet.
     * getInstallDir and getCachedDataDir both call this, so they give the same path when the first
     * folder exists.
     */
    private static String resolveDir(final String dirName) {
        final String baseDir = getDefaultDir();
        String path = baseDir + FileDialogs.separator + StringDecryptor.decrypt("");
        File file = new File(path);
        if (file.exists()) {
            return path;
        }
        if (FileDialogs.isAlternatePlatform()) {
            path = SystemIntegration.getAppDataPath();
            file = new File(path);
            if (file.exists()) {
                return path + FileDialogs.separator + dirName;
            }
        }
        return baseDir + FileDialogs.separator + StringDecryptor.decrypt("") + dirName;
    }

    /**
     * The version text from readVersionFromFile gets a decrypted separator only when it is
     * non-empty. A further decrypted prefix always goes in front, so the getters that end in
     * versionSuffix() give version-specific names when the file yields a version.
     */
    private static String versionSuffix() {
        String s = readVersionFromFile();
        if (s.length() > 0) {
            s = StringDecryptor.decrypt("") + s;
        }
        return StringDecryptor.decrypt("") + s;
    }

    public static boolean isHelperMode() {
        return helperMode;
    }

    /**
     * Target folder of migrateSettings; it lives in the install folder, so it follows
     * getInstallDir's cached result.
     */
    public static String getSettingsDir() {
        return getInstallDir() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    /** The folder of the help files, beside the settings in the install folder (its name is hidden, as theirs). */
    public static String getHelpDir() {
        return getInstallDir() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    /**
     * Joins the title from getAppTitle (which already carries any trial suffix), the licence name
     * for the current level and a localized label, with decrypted separators between them.
     */
    public static String getTitleWithLicense() {
        final String licenseName = LicenseManager.getLicenseName(LicenseManager.getLicenseLevel(), true);
        return getAppTitle() + StringDecryptor.decrypt("") + licenseName + StringDecryptor.decrypt("") + EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    }

    /**
     * With no main window the dialog has no owner frame, so this works before startApplication has
     * run, unlike askConfirm and askOption.
     */
    public static void showMessage(final String msg, final String title, final int messageType) {
        showMessageOn(msg, title, messageType, (getMainWindow() == null) ? null : getMainWindow().getFrame());
    }

    /** A plain message under the program's title. */
    public static void showMessage(final String s) {
        showMessage(s, getAppTitle(), JOptionPane.INFORMATION_MESSAGE);
    }

    /** A yes/no question under the program's title; returns JOptionPane's answer (0 = yes). */
    public static int showQuestion(final Object o) {
        // YES_NO_OPTION is passed and the title is left null, so askConfirm puts in the program
        // title.
        return askConfirm(o, null, JOptionPane.YES_NO_OPTION);
    }

    /**
     * Returns the same literal as the port field rather than reading it.
     */
    public static int getPort() {
        return 8008;
    }

    /**
     * Like every getter that ends in versionSuffix(), this is rebuilt on each call and re-reads
     * the version file each time.
     */
    public static String getUserDataDir() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    public static String getConfigDir() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    /**
     * noOverrideFlag mirrors whether a path is set: null sets it and any other value clears it.
     * isNoOverride and hasNoFileArg report it.
     */
    public static void setOverridePath(final String path) {
        overrideFile = path;
        noOverrideFlag = (path == null);
    }

    public static ClipboardHandler getSession() {
        return session;
    }

    public static String getHomeOverride() {
        // An empty override falls back to a system property. The static block starts homeOverride
        // as a decrypted constant, and setHomeOverride replaces it.
        if (Launcher.homeOverride.length() == 0) {
            return System.getProperty(StringDecryptor.decrypt(""));
        }
        return Launcher.homeOverride;
    }

    /**
     * The Linux host gets a different decrypted name. archiveLogs embeds the result, after a
     * replaceAll, in the command string it gives to ProcessSession.
     */
    private static String buildLibPath() {
        String s = StringDecryptor.decrypt("");
        if (FileDialogs.isLinuxHost()) {
            s = StringDecryptor.decrypt("");
        }
        return getUserHome() + FileDialogs.separator + s;
    }

    public static boolean isUpgradePending() {
        // Needs both trial mode and the pending flag; outside trial mode the flag is ignored.
        return isTrial() && Launcher.pendingUpgrade;
    }

    public static void minimizeMainWindow() {
        if (getMainWindow() != null) {
            getMainWindow().minimize();
        }
    }

    public static void setMainVisible(final boolean visibleFlag) {
        // Does nothing before the main window exists.
        if (getMainWindow() == null) {
            return;
        }
        getMainWindow().setVisibleFlag(visibleFlag);
    }

    public static String getSupportPath() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    public static String getTempDir() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    /**
     * hideFrame hides the window first, exit decides whether the process ends, and closeAll is
     * passed on to the window's shutdown. While ExportTask reports busy, the user is told and
     * nothing is saved or closed. The caller must therefore expect the method to return with the
     * program still running.
     */
    public static void shutdownApp(final boolean hideFrame, final boolean exit, final boolean closeAll) {
        if (ExportTask.isBusy()) {
            showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            return;
        }
        if (Launcher.mainWindow != null) {
            if (hideFrame) {
                Launcher.mainWindow.setVisible(false);
            }
            // The lock state and the skip-empty choice are copied into the settings before
            // syncAndSave, so that save includes them.
            if (!Launcher.mainWindow.isLocked()) {
                com.evnorex.personal.view.MainFrame.current.unlockedOnExit = true;
            }
            else {
                com.evnorex.personal.view.MainFrame.current.unlockedOnExit = false;
            }
            com.evnorex.personal.view.MainFrame.current.skipEmpty = Launcher.mainWindow.getSkipEmpty();
            Launcher.LOG.info(StringDecryptor.decrypt(""));
            com.evnorex.personal.view.MainFrame.current.syncAndSave();
            Launcher.LOG.info(StringDecryptor.decrypt(""));
            // The second argument of the window's shutdown is always false here; resetState runs
            // after it.
            Launcher.mainWindow.shutdown(closeAll, false);
            Launcher.LOG.info(StringDecryptor.decrypt(""));
            Launcher.mainWindow.resetState();
        }
        // Runs even when no main window was ever built; a null checker is skipped.
        final Checker checker = CacheFactory.getInstance(true).getChecker();
        if (checker != null) {
            checker.close();
        }
        // The temporary folder is cleared at both start and exit, so files left there do not
        // outlive one run except the recent matching ones cleanOldFiles keeps.
        cleanOldFiles();
        Launcher.LOG.info(StringDecryptor.decrypt(""));
        // Set before any exit, because System.exit runs the shutdown hooks, and the hook's task
        // returns early once this is true.
        Launcher.shutdownDone = true;
        if (exit) {
            // Helper mode asks Entry to restart on the Swing platform, waits 50 ms, then opens and
            // at once closes a socket to port 57373 with no data sent. Any failure is logged and
            // the exit below still happens. Other modes stop the watchdog thread.
            if (isHelperMode()) {
                try {
                    if (FileDialogs.isSwingPlatform()) {
                        Entry.restartApp();
                    }
                    Thread.sleep(50L);
                    final Socket socket = new Socket(StringDecryptor.decrypt(""), 57373);
                    socket.close();
                }
                catch (Exception ex) {
                    Launcher.LOG.error(StringDecryptor.decrypt(""), ex);
                }
            }
            else {
                WatchdogThread.stopWatchdog();
            }
            System.exit(0);
        }
    }

    public static boolean hasCachedHome() {
        // Resolves the home folder on first use; the answer is true exactly when the stored text
        // is non-empty.
        if (Launcher.cachedHome == null) {
            resolveHome();
        }
        if (Launcher.cachedHome.length() > 0) {
            return true;
        }
        return false;
    }

    public static void setHomeOverride(final String path) {
        homeOverride = path;
    }

    public static String getAppDataDir() {
        return getUserHome() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getResourceDir() {
        return getUserHome() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    /** The resource folder, under the name the feature files' callers use. */
    public static String getResourcePath() {
        return getResourceDir();
    }

    /** Loads the settings if the start has not loaded them yet, and lets the window's settings field share them. */
    public static void ensureSettingsLoaded() {
        // The same creation runmain performs, so whichever runs first makes the single Settings
        // object and the other keeps it. appSettings is pointed at that object only while it is
        // still null.
        if (com.evnorex.personal.view.MainFrame.current == null) {
            com.evnorex.personal.view.MainFrame.current = new Settings(null);
            com.evnorex.personal.view.MainFrame.current.loadConfig();
        }
        if (com.evnorex.personal.view.MainFrame.appSettings == null) {
            com.evnorex.personal.view.MainFrame.appSettings = com.evnorex.personal.view.MainFrame.current;
        }
    }

    public static String getAppDataNestedDir() {
        return getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt("") + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    /**
     * A null title is replaced by the program title. The dialog is always of INFORMATION_MESSAGE
     * type, as in showMessage.
     */
    public static void showError(final String msg, String appTitle) {
        if (appTitle == null) {
            appTitle = getAppTitle();
        }
        showMessage(msg, appTitle, JOptionPane.INFORMATION_MESSAGE);
    }

    public static String getCachedHome() {
        // Fills the cache through resolveHome on first call; later calls return the stored value
        // even if the folder changes.
        if (Launcher.cachedHome == null) {
            resolveHome();
        }
        return Launcher.cachedHome;
    }

    public static String buildLicenseId() {
        final EncodedStrings strings = EncodedStrings.getInstance();
        String result = null;
        // A registered copy shows the licence name, a label and the licensee, then the full key
        // when LicenseManager.licensed is set. Otherwise it shows a decrypted prefix plus the
        // serial's characters at indices 15 to 18. substring(15, 19) throws unless the serial is
        // at least 19 characters long.
        if (LicenseManager.isRegistered()) {
            final String licenseName = LicenseManager.getLicenseName(LicenseManager.getLicenseLevel(), true);
            String keyPart;
            if (LicenseManager.licensed) {
                keyPart = LicenseManager.getLicenseKey();
            }
            else {
                keyPart = StringDecryptor.decrypt("") + LicenseManager.getSerial().substring(15, 19);
            }
            result = licenseName + StringDecryptor.decrypt("") + strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + LicenseManager.getLicensee() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + keyPart;
        }
        else {
            // An unregistered copy ends with TrialPeriod's status text for the main window in
            // place of licensee and key.
            final String licenseName = LicenseManager.getLicenseName(LicenseManager.getLicenseLevel(), true);
            result = licenseName + StringDecryptor.decrypt("") + strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("");
            result = result + StringDecryptor.decrypt("") + TrialPeriod.getStatusText(Launcher.mainWindow);
        }
        return result;
    }

    public static void launchAsync(final boolean showErrors, final boolean checkOnly, final boolean forceShow) {
        // The update check runs on a new thread, so a caller on the event thread does not wait for
        // the network; the three flags are passed on unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UpdateChecker.checkForUpdate(showErrors, checkOnly, forceShow);
            }
        }).start();
    }

    public static String getAppTitle() {
        // Trial mode appends a decrypted suffix, so every dialog titled through this method shows
        // the trial state.
        if (isTrial()) {
            return Launcher.appTitle + StringDecryptor.decrypt("");
        }
        return Launcher.appTitle;
    }

    /**
     * Prepares CacheFactory before the main window is built. On the alternate platform, when a
     * certain file exists in the user folder, a command string is made from buildLibPath and that
     * file's absolute path. A ProcessSession is started with it and reset, then given to the
     * factory. Otherwise the default factory is used and a warning is logged.
     */
    private static void archiveLogs() {
        Checker session = null;
        final File file = new File(getAppDataDir() + File.separator + StringDecryptor.decrypt(""));
        final File file2 = new File(getUserHome() + File.separator + StringDecryptor.decrypt(""));
        if (file2.exists() && FileDialogs.isAlternatePlatform()) {
            // replaceAll treats its first argument as a regular expression, so the decrypted
            // pattern is matched as a regex, not as plain text.
            final String string = StringDecryptor.decrypt("") + buildLibPath().replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + file2.getAbsolutePath() + StringDecryptor.decrypt("");
            session = new ProcessSession(string);
            session.reset();
            Launcher.LOG.info(StringDecryptor.decrypt("") + string);
        }
        else {
            Launcher.LOG.warn(StringDecryptor.decrypt(""));
        }
        CacheFactory factory;
        if (session != null) {
            factory = CacheFactory.getInstance(session, true);
        }
        else {
            factory = CacheFactory.getInstance(true);
        }
        // A failure while loading is logged and does not stop the start; register runs either way.
        if (file != null) {
            try {
                factory.loadFrom(file);
            }
            catch (Exception ex) {
                Launcher.LOG.error(ex.getMessage(), ex);
            }
        }
        factory.register(StringDecryptor.decrypt(""), 59);
    }

    /**
     * Must run before the other start steps, because it sets the static launch fields that
     * startApplication, getLaunchTarget and getSecondArg read.
     */
    public void runMain(String[] subarray) throws Exception {
        for (int length = subarray.length, i = 0; i < length; ++i) {
            Launcher.LOG.info(StringDecryptor.decrypt("") + subarray[i]);
        }
        // Replaces System.out with an auto-flushing stream in a decrypted character set, so later
        // prints use that encoding.
        System.setOut(new PrintStream(System.out, true, StringDecryptor.decrypt("")));
        ClipboardHandler.registerFlavors();
        // A leading marker argument is dropped and sets noArgsMode. Example: marker, a, b becomes
        // a, b with noArgsMode set; a lone marker leaves an empty array.
        if (subarray.length > 0 && subarray[0].equals(StringDecryptor.decrypt(""))) {
            Launcher.noArgsMode = true;
            final String[] array = new String[subarray.length - 1];
            for (int j = 0; j < subarray.length - 1; ++j) {
                array[j] = subarray[j + 1];
            }
            subarray = array;
        }
        if (subarray.length == 0) {
            Launcher.noArgsMode = true;
        }
        // Helper mode is chosen only on the alternate or Swing platform, from a second decrypted
        // marker in the first position. On the Swing platform Entry installs an update at once.
        if (subarray.length > 0 && (FileDialogs.isAlternatePlatform() || FileDialogs.isSwingPlatform()) && subarray[0].equals(StringDecryptor.decrypt(""))) {
            Launcher.helperMode = true;
            if (FileDialogs.isSwingPlatform()) {
                Entry.installUpdate();
            }
        }
        // The look and feel is set before any window or dialog is made, so all of them share it.
        FileDialogs.initLookAndFeel();
        Launcher.LOG.info(StringDecryptor.decrypt("") + getPort());
        final String property = System.getProperty(StringDecryptor.decrypt(""));
        Launcher.LOG.info(StringDecryptor.decrypt("") + property);
        Launcher.LOG.info(StringDecryptor.decrypt("") + FileDialogs.isLinuxHost());
        Launcher.LOG.info(StringDecryptor.decrypt("") + System.getProperty(StringDecryptor.decrypt("")));
        Launcher.LOG.info(StringDecryptor.decrypt("") + System.getProperty(StringDecryptor.decrypt("")));
        Launcher.LOG.info(StringDecryptor.decrypt("") + DateFormats.formatDateAndTime(new Date(), false));
        // A runtime whose property begins with any of six decrypted prefixes ends the start here:
        // an error is logged and runMain returns with no window and no exit call.
        if (property.startsWith(StringDecryptor.decrypt("")) || property.startsWith(StringDecryptor.decrypt("")) || property.startsWith(StringDecryptor.decrypt("")) || property.startsWith(StringDecryptor.decrypt("")) || property.startsWith(StringDecryptor.decrypt("")) || property.startsWith(StringDecryptor.decrypt(""))) {
            Launcher.LOG.error(StringDecryptor.decrypt("") + getAppTitle() + StringDecryptor.decrypt(""));
            return;
        }
        // The number is the text after the first decrypted separator, parsed as an integer. A
        // separator at index 0 or text that does not parse leaves 0. Example: "11" after the
        // separator gives 11, and 11 < 14 with the matching prefix sets legacyVersion. "11.0"
        // fails to parse and stays 0, which also counts as below 14.
        int versionNumber = 0;
        final int index = property.indexOf(StringDecryptor.decrypt(""));
        if (index > 0) {
            final String substring = property.substring(index + 1);
            try {
                versionNumber = Integer.parseInt(substring);
            }
            catch (Exception ex2) {}
        }
        if (property.startsWith(StringDecryptor.decrypt("")) && versionNumber < 14) {
            Launcher.legacyVersion = true;
        }
        // log4j's root logger is turned down to ERROR. A VerifyError while loading log4j is logged
        // and the start goes on.
        try {
            org.apache.log4j.Logger.getRootLogger().setLevel(org.apache.log4j.Level.ERROR);
        }
        catch (VerifyError verifyError) {
            Launcher.LOG.error(StringDecryptor.decrypt(""), verifyError);
        }
        Launcher.LOG.info(StringDecryptor.decrypt("") + getUserHome());
        Launcher.LOG.info(StringDecryptor.decrypt("") + getInstallDir());
        if (FileDialogs.isAlternatePlatform()) {
            Launcher.LOG.info(StringDecryptor.decrypt("") + SystemIntegration.getInstallRootWithSeparator());
        }
        // Clears the temporary folder left by an earlier run before anything new is written to it.
        cleanOldFiles();
        Launcher.LOG.info(StringDecryptor.decrypt(""));
        // Registers the JIDE library licence before any window that could use the library is
        // created.
        Lm.verifyLicense(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        Launcher.LOG.info(StringDecryptor.decrypt(""));
        // Old settings are moved before the Settings object is created and loaded further down.
        migrateSettings();
        Launcher.LOG.info(StringDecryptor.decrypt(""));
        // Five decrypted system properties are set before EncodedStrings and any window, so code
        // that reads them at its own start sees the values.
        System.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        System.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        System.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        System.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        System.setProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        Launcher.LOG.info(StringDecryptor.decrypt(""));
        EncodedStrings.getInstance();
        // Outside helper mode an expired trial ends the process here, after checkTrialExpiry has
        // already shown its message.
        if (!isHelperMode() && checkTrialExpiry()) {
            System.exit(0);
            return;
        }
        if (subarray.length > 0) {
            Launcher.LOG.info(StringDecryptor.decrypt("") + subarray[0]);
            Launcher.launchTarget = subarray[0];
        }
        else {
            Launcher.launchTarget = StringDecryptor.decrypt("");
        }
        if (subarray.length > 1) {
            Launcher.LOG.info(StringDecryptor.decrypt("") + subarray[1]);
            Launcher.launchArg = subarray[1];
        }
        else {
            Launcher.noOverrideFlag = true;
            Launcher.launchArg = StringDecryptor.decrypt("");
        }
        Launcher.LOG.info(StringDecryptor.decrypt("") + Launcher.launchArg);
        // Outside noArgsMode on the alternate platform, a target with a decrypted prefix is looked
        // up in FileRegistry by the text from index 8 up to the last decrypted marker. Any other
        // target is used as it is. If PersonalFacade knows the resolved file, the original target
        // goes to FileSignal and the process exits before any window is made.
        if (!Launcher.noArgsMode && FileDialogs.isAlternatePlatform()) {
            String path;
            if (Launcher.launchTarget.startsWith(StringDecryptor.decrypt(""))) {
                final int lastIndex = Launcher.launchTarget.lastIndexOf(StringDecryptor.decrypt(""));
                path = FileRegistry.getInstance().getExistingFile(Launcher.launchTarget.substring(8, lastIndex));
            }
            else {
                path = Launcher.launchTarget;
                Launcher.LOG.info(StringDecryptor.decrypt("") + path);
            }
            if (PersonalFacade.isKnownFile(path)) {
                new FileSignal().writeMessage(Launcher.launchTarget);
                System.exit(0);
                return;
            }
        }
        Launcher.LOG.info(StringDecryptor.decrypt(""));
        // archiveLogs prepares CacheFactory and ImageCache is pointed at the install folder before
        // settings are loaded and windows are built.
        archiveLogs();
        ImageCache.configure(getInstallDir(), false);
        // Creates and loads the settings unless ensureSettingsLoaded has already done so.
        if (com.evnorex.personal.view.MainFrame.current == null) {
            com.evnorex.personal.view.MainFrame.current = new Settings(null);
            com.evnorex.personal.view.MainFrame.current.loadConfig();
        }
        Launcher.enabled = !com.evnorex.personal.view.MainFrame.current.wrapLines;
        if (Launcher.enabled) {
            com.evnorex.personal.view.MainFrame.current.applyNetwork();
            final String serverUrl = com.evnorex.personal.view.MainFrame.current.getServerUrl();
            final String serverHost = com.evnorex.personal.view.MainFrame.current.getServerHost();
            // A blank or missing server URL or host shows the startup window instead of the main
            // window.
            if (serverUrl == null || serverHost == null || serverUrl.trim().isEmpty() || serverHost.trim().isEmpty()) {
                showSplash();
            }
            else {
                // A login result of -1 or 1 starts the main window directly; any other result
                // shows the startup window. startApplication receives the time after the login, so
                // its logged durations leave the login out.
                final int v = WelcomePanel.login(serverUrl.trim(), serverHost, null);
                if (v != -1 && v != 1) {
                    showSplash();
                }
                else {
                    startApplication(System.currentTimeMillis());
                }
            }
        }
        else {
            final long currentTimeMillis = System.currentTimeMillis();
            startApplication(currentTimeMillis);
        }
        // The file chooser starts on a background thread, concurrently with startApplication's
        // event-thread task.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileChooserDialog.initialize();
            }
        }).start();
        // Made last, so getSession returns null during everything above.
        Launcher.session = new ClipboardHandler();
    }

    public static String getDataDir() {
        // Same search order as resolveDir, with a fixed decrypted name instead of a parameter. The
        // result is not cached, so existence is checked again on every call.
        final String baseDir = getDefaultDir();
        String path = baseDir + FileDialogs.separator + StringDecryptor.decrypt("");
        File file = new File(path);
        if (file.exists()) {
            return path;
        }
        if (FileDialogs.isAlternatePlatform()) {
            path = SystemIntegration.getAppDataPath();
            file = new File(path);
            if (file.exists()) {
                return path + FileDialogs.separator + StringDecryptor.decrypt("");
            }
        }
        return baseDir + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getOsDir() {
        // Wraps a system property in decrypted text; the Linux host adds one more decrypted part.
        final String property = System.getProperty(StringDecryptor.decrypt(""));
        String s = StringDecryptor.decrypt("") + property + StringDecryptor.decrypt("");
        if (FileDialogs.isLinuxHost()) {
            s += StringDecryptor.decrypt("");
        }
        return s;
    }

    public static String getSkinDir() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    public static String getThemeDir() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    public static void openAbout() {
        // Hands the main window to FileSignal.watchWindow; startApplication calls this near its
        // end.
        new FileSignal().watchWindow(Launcher.mainWindow);
    }

    public static void showMessageOn(final String msg, final String title, final int messageType, final Frame frame) {
        // The icon is loaded from the application-data folder on every call. A null title becomes
        // the program title, and a null frame gives an owner-less dialog.
        final Icon icon = new ImageIcon(getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt(""));
        JOptionPane.showMessageDialog(frame, msg, (title == null) ? getAppTitle() : title, messageType, icon);
    }

    public static String getFirstItem() {
        // Needs loaded settings. It returns null when there is no recent entry or when the entry
        // lacks the separator. Otherwise it keeps the part before the first separator and adds a
        // decrypted ending.
        final String firstRecent;
        if ((firstRecent = com.evnorex.personal.view.MainFrame.current.getFirstRecent()) == null) {
            return null;
        }
        final int index = firstRecent.indexOf(StringDecryptor.decrypt(""));
        if (index == -1) {
            return null;
        }
        return firstRecent.substring(0, index) + StringDecryptor.decrypt("");
    }

    public static boolean isStarted() {
        return Launcher.started;
    }

    public static void markStarted() {
        Launcher.started = true;
    }

    /** True when the screen can show translucent windows. */
    public static boolean isTranslucencySupported() {
        try {
            return java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                    .isWindowTranslucencySupported(java.awt.GraphicsDevice.WindowTranslucency.TRANSLUCENT);
        } catch (HeadlessException e) {
            return false;
        }
    }

    public static boolean isWindows() {
        // The property is read once: after the first call the stored 1 or 0 answers. The
        // lowercased text has one decrypted substring replaced and is then searched for another
        // decrypted substring.
        if (Launcher.archCache != -1) {
            if (Launcher.archCache == 1) {
                return true;
            }
            return false;
        }
        else {
            String lowerCase = System.getProperty(StringDecryptor.decrypt("")).toLowerCase();
            lowerCase = StringUtils.replace(lowerCase, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if (lowerCase.toLowerCase().indexOf(StringDecryptor.decrypt("")) != -1) {
                Launcher.archCache = 1;
            }
            else {
                Launcher.archCache = 0;
            }
            if (Launcher.archCache == 1) {
                return true;
            }
            return false;
        }
    }

    public static void showDialog(final boolean modal) {
        // Each call builds a new SplashWindow and keeps only the newest reference, which
        // closeDialog hides.
        Launcher.dialog = new SplashWindow(getMainWindow(), modal, true);
    }

    /**
     * Works on the folder from ensureDirectory. Sub-folders are deleted with their contents, files
     * with any of three decrypted endings are deleted once they are a week old, and every other
     * file is deleted at once. The folder itself is deleted last.
     */
    public static void cleanOldFiles() {
        final File file = new File(ensureDirectory());
        Launcher.LOG.info(StringDecryptor.decrypt("") + file);
        // listFiles gives null when the folder is missing or unreadable, and then only the final
        // delete runs.
        final File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (int length = listFiles.length, i = 0; i < length; ++i) {
                final File child = listFiles[i];
                if (child.isDirectory()) {
                    try {
                        FileUtils.deleteDirectory(child);
                    }
                    catch (IOException ex) {
                        // A sub-folder that cannot be removed is logged and the loop goes on with
                        // the next entry.
                        Launcher.LOG.error(StringDecryptor.decrypt("") + child.getAbsolutePath());
                    }
                }
                else if (child.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")) || child.getName().toLowerCase().endsWith(StringDecryptor.decrypt("")) || child.getName().toLowerCase().endsWith(StringDecryptor.decrypt(""))) {
                    // 604800000 ms is seven days (7 × 24 × 3600 × 1000). Example: a matching file
                    // changed three days ago is kept; one changed eight days ago is deleted.
                    final long maxAge = 604800000L;
                    final long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    final long lastModified = child.lastModified();
                    if (timeInMillis - lastModified >= maxAge) {
                        child.delete();
                    }
                }
                else {
                    child.delete();
                }
            }
        }
        // File.delete removes a directory only when it is empty, so the folder stays whenever a
        // kept file or an undeletable entry remains.
        file.delete();
    }

    public static String getBackupDir() {
        return getUserHome() + FileDialogs.separator + StringDecryptor.decrypt("") + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static int askConfirm(final Object prompt, final String title, final int optionType) {
        final Icon icon = new ImageIcon(getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt(""));
        // getMainWindow() must be non-null here, since getFrame is called on it directly. The
        // result is JOptionPane's answer, for example 0 for yes or OK and -1 when the dialog is
        // closed.
        return JOptionPane.showConfirmDialog(getMainWindow().getFrame(), prompt, (title == null) ? getAppTitle() : title, optionType, JOptionPane.QUESTION_MESSAGE, icon);
    }

    public static String getSecondArg() {
        return Launcher.launchArg;
    }

    /**
     * Returns the index of the chosen option in options, or JOptionPane.CLOSED_OPTION (-1) when
     * the dialog is closed; a main window must exist.
     */
    public static int askOption(final Object message, final String title, final int optionType, final int messageType, final Object[] options, final Object initialValue) {
        final Icon icon = new ImageIcon(getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt(""));
        return JOptionPane.showOptionDialog(getMainWindow().getFrame(), message, (title == null) ? getAppTitle() : title, optionType, messageType, icon, options, initialValue);
    }

    /**
     * Returns the text between a decrypted start marker and the next decrypted end marker. A
     * missing file, a missing marker or any exception gives a decrypted default. Example: a start
     * marker found at index 10 makes the end search start at index 12, two characters later.
     */
    public static String readVersionFromFile() {
        final File file = new File(getAppDataDir() + StringDecryptor.decrypt(""));
        if (!file.exists()) {
            return StringDecryptor.decrypt("");
        }
        try {
            FileReader in = null;
            in = new FileReader(file);
            // The buffer is sized from the file's length in bytes, and a single read call fills
            // it.
            final char[] buffer = new char[(int)file.length()];
            in.read(buffer, 0, (int)file.length());
            in.close();
            String substring = new String(buffer);
            int index = substring.indexOf(StringDecryptor.decrypt(""));
            if (index == -1) {
                return StringDecryptor.decrypt("");
            }
            substring = substring.substring(index + 2);
            index = substring.indexOf(StringDecryptor.decrypt(""));
            if (index != -1) {
                substring = substring.substring(0, index);
                Launcher.LOG.info(StringDecryptor.decrypt("") + substring);
                return substring;
            }
            return StringDecryptor.decrypt("");
        }
        catch (Exception ex) {
            Launcher.LOG.error(StringDecryptor.decrypt(""), ex);
            return StringDecryptor.decrypt("");
        }
    }

    public static void showInfo(final String msg) {
        // Passes the program title explicitly, so the dialog is an information message under that
        // title.
        showError(msg, getAppTitle());
    }

    public static void closeDialog() {
        // Safe to call when no splash is shown; the reference is cleared so a second call does
        // nothing.
        if (Launcher.dialog != null) {
            Launcher.dialog.setVisible(false);
            Launcher.dialog = null;
        }
    }

    public static String getPendingTarget() {
        return Launcher.pendingTarget;
    }

    public static String showInput(final Object prompt) {
        // Starts the input field with a decrypted default and returns null when the user cancels.
        return askStringInput(prompt, StringDecryptor.decrypt(""));
    }

    public static String getBuildSuffix() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    public static boolean isRegistered() {
        return LicenseManager.isRegistered();
    }

    public static String getLogFilePath() {
        // The path given to ApplicationLoader in checkUpdates; it follows the cached install
        // folder.
        return new File(getInstallDir(), StringDecryptor.decrypt("")).getPath();
    }

    private static void migrateSettings() {
        // Only when the old settings root exists: each entry is moved under the same name into
        // getSettingsDir, which is created if missing. The old root is removed only if a fresh
        // listing finds it empty. If any entry remains, the old root is kept.
        final File directory = new File(getSettingsRoot());
        if (directory.exists()) {
            final File file = new File(getSettingsDir());
            if (!file.exists()) {
                file.mkdirs();
            }
            final File[] listFiles = directory.listFiles();
            for (int i = 0; i < listFiles.length; ++i) {
                FileOps2.moveFile(listFiles[i], new File(file, listFiles[i].getName()));
            }
            final File[] listFiles2 = directory.listFiles();
            if (listFiles2.length == 0) {
                directory.delete();
            }
        }
    }

    public static String getBaseName() {
        return Launcher.baseName;
    }

    /**
     * Returns at once; the window is built later on the Swing event thread. startTime is used only
     * for the elapsed times written to the log.
     */
    public static void startApplication(final long startTime) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                Launcher.LOG.info(StringDecryptor.decrypt(""));
                Launcher.mainWindow = new com.evnorex.personal.view.MainFrame();
                // On the alternate platform outside noArgsMode, exactly one known recent file
                // makes the target go to FileSignal and the process exit. This happens after the
                // window object exists but before it is sized or shown. Zero or two known files
                // let the start go on.
                if (!Launcher.noArgsMode && FileDialogs.isAlternatePlatform() && Launcher.countTrackedTabs() == 1) {
                    new FileSignal().writeMessage(StringDecryptor.decrypt("") + Launcher.launchTarget);
                    System.exit(0);
                    return;
                }
                Launcher.LOG.info(StringDecryptor.decrypt(""));
                Launcher.showDialog(true);
                final EncodedStrings instance = EncodedStrings.getInstance();
                Launcher.LOG.info(StringDecryptor.decrypt("") + (System.currentTimeMillis() - startTime));
                // The window covers 80 percent of the screen and is centred. Example: 1920×1080
                // gives 1536×864 at x = 192, y = 108.
                final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                final int width = (int)(screenSize.getWidth() * 0.8);
                final int height = (int)(screenSize.getHeight() * 0.8);
                final int x = (int)(screenSize.getWidth() - width) / 2;
                final int y = (int)(screenSize.getHeight() - height) / 2;
                Launcher.LOG.info(StringDecryptor.decrypt(""));
                Launcher.mainWindow.setBounds(x, y, width, height);
                Launcher.mainWindow.setTitle(getAppTitle());
                Launcher.LOG.info(StringDecryptor.decrypt("") + (System.currentTimeMillis() - startTime));
                // One task serves as both the shutdown hook and the end-session handler. It saves
                // through shutdownApp without hiding or exiting, and it does nothing once
                // shutdownDone is set.
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        if (Launcher.shutdownDone) {
                            return;
                        }
                        Launcher.LOG.info(StringDecryptor.decrypt(""));
                        shutdownApp(false, false, true);
                    }
                };
                // The hook is added only when neither the Swing nor the alternate platform
                // applies; priority 10 is Thread.MAX_PRIORITY.
                if (!FileDialogs.isSwingPlatform() && !FileDialogs.isAlternatePlatform()) {
                    Runtime.getRuntime().addShutdownHook(new Thread(r) {
                        {
                            this.setPriority(10);
                        }
                    });
                }
                Launcher.LOG.info(StringDecryptor.decrypt(""));
                // finishStartup runs before the end-session handler is registered, so the handler
                // only ever sees a finished window.
                Launcher.mainWindow.finishStartup();
                if (FileDialogs.isAlternatePlatform()) {
                    SystemIntegration.registerEndSessionHandler(Launcher.mainWindow, r);
                }
                // Helper mode opens the profile named in the settings and returns. Launch targets,
                // licence prompts, update checks, openAbout and the event-queue setup are all
                // skipped.
                if (isHelperMode()) {
                    Launcher.mainWindow.openFile(com.evnorex.personal.view.MainFrame.current.profileName);
                    if (FileDialogs.isAlternatePlatform()) {
                        FileDialogs.setWindowOnTop(Launcher.mainWindow, true);
                    }
                    return;
                }
                final String launchTarget = Launcher.launchTarget;
                // A blank launch target falls back to the first recent file. The local copy above
                // keeps the original argument for the test further down.
                if (!StringUtils2.isBlank(com.evnorex.personal.view.MainFrame.current.getFirstRecent()) && StringUtils2.isBlank(Launcher.launchTarget)) {
                    Launcher.launchTarget = com.evnorex.personal.view.MainFrame.current.getFirstRecent();
                }
                // A target with the decrypted link prefix opens as a link, and one PersonalFacade
                // knows is only logged. Otherwise it opens after a 500 ms timer, but only when
                // auto-reload is on or the original argument was non-empty. So a target taken from
                // recent files while auto-reload is off is not opened.
                if (!StringUtils2.isBlank(Launcher.launchTarget)) {
                    Launcher.LOG.info(StringDecryptor.decrypt("") + Launcher.launchTarget);
                    if (Launcher.launchTarget.startsWith(StringDecryptor.decrypt(""))) {
                        Launcher.mainWindow.openLink(Launcher.launchTarget);
                    }
                    else if (PersonalFacade.isKnownFile(Launcher.launchTarget)) {
                        Launcher.LOG.info(StringDecryptor.decrypt("") + Launcher.launchTarget);
                    }
                    else if (com.evnorex.personal.view.MainFrame.current.autoReload || launchTarget.length() > 0) {
                        new Timer(500, new ActionListener() {
                            @Override
                            public void actionPerformed(final ActionEvent actionEvent) {
                                ((Timer)actionEvent.getSource()).stop();
                                Launcher.mainWindow.openFile(Launcher.launchTarget);
                            }
                        }).start();
                    }
                }
                Launcher.LOG.info(StringDecryptor.decrypt("") + (System.currentTimeMillis() - startTime));
                // These prompts wait until the window reports it is not loading; a window still
                // loading skips them for this start.
                if (!Launcher.mainWindow.isLoading()) {
                    if (Launcher.pendingPrompt) {
                        showInfo(instance.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                    }
                    if (Launcher.trialMode && Launcher.recheckFlag && LicenseManager.isRegistered()) {
                        showInfo(instance.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                    }
                    // Shown when the licence level is below 2, TrialPeriod reports no licence and
                    // the settings' enableLog flag is set. Answer 0 (yes) opens UpdateDialog, and
                    // command 707 runs while the settings are not dirty. Clearing enableLog keeps
                    // later checks in this run from asking again.
                    if (LicenseManager.getLicenseLevel() < 2 && !TrialPeriod.isLicensed(Launcher.mainWindow) && com.evnorex.personal.view.MainFrame.current.enableLog) {
                        final String title = instance.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                        final int askConfirm = askConfirm((Object)instance.getStringWithoutMnemonic(StringDecryptor.decrypt("")), title, 0);
                        if (askConfirm == 0) {
                            UpdateDialog.show(getMainWindow());
                        }
                        if (!com.evnorex.personal.view.MainFrame.current.dirty) {
                            CommandAction.performCommand(getMainWindow(), 707);
                        }
                        com.evnorex.personal.view.MainFrame.current.enableLog = false;
                    }
                }
                // The background update check runs with all three flags false, and only when the
                // settings' checkLog flag is set.
                if (!Launcher.mainWindow.isLoading() && com.evnorex.personal.view.MainFrame.current.checkLog) {
                    launchAsync(false, false, false);
                }
                checkUpdates();
                if (!FileDialogs.isAlternatePlatform()) {
                    FileDialogs.isSwingPlatform();
                }
                openAbout();
                if (FileDialogs.isAlternatePlatform()) {
                    SystemIntegration.installEventQueue();
                }
            }
        });
    }

    /**
     * Does anything only in trial mode. With less than a day left it shows the expiry message,
     * opens a decrypted target through FileDialogs' handler and returns true, and runMain then
     * exits. With one to six days left it shows a warning that carries the day count, for example
     * "3", opens the same kind of target and returns false.
     */
    private static boolean checkTrialExpiry() throws HeadlessException {
        if (isTrial()) {
            if (daysLeft() < 1) {
                final EncodedStrings instance = EncodedStrings.getInstance();
                String stringWithoutMnemonic = instance.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                stringWithoutMnemonic = instance.replace(stringWithoutMnemonic, StringDecryptor.decrypt(""), getAppTitle());
                showInfo(stringWithoutMnemonic);
                try {
                    // A failure to open the target is logged; the method still returns true.
                    FileDialogs.createHandler().open(StringDecryptor.decrypt(""));
                }
                catch (IOException ex) {
                    Launcher.LOG.error(StringDecryptor.decrypt(""), ex);
                }
                return true;
            }
            if (daysLeft() < 7) {
                final EncodedStrings instance2 = EncodedStrings.getInstance();
                String stringWithoutMnemonic2 = instance2.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                stringWithoutMnemonic2 = instance2.replace(stringWithoutMnemonic2, StringDecryptor.decrypt(""), getAppTitle());
                stringWithoutMnemonic2 = instance2.replace(stringWithoutMnemonic2, StringDecryptor.decrypt(""), Integer.toString(daysLeft()));
                showInfo(stringWithoutMnemonic2);
                try {
                    FileDialogs.createHandler().open(StringDecryptor.decrypt(""));
                }
                catch (IOException ex2) {
                    Launcher.LOG.error(StringDecryptor.decrypt(""), ex2);
                }
            }
        }
        return false;
    }

    public static boolean isShutdownDone() {
        return Launcher.shutdownDone;
    }

    public static String getOverrideFile() {
        return Launcher.overrideFile;
    }

    public static String getSharedRoot() {
        return getUserHome() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static boolean isModernVersion() {
        // False on a standalone copy or when runMain found a legacy runtime.
        return !FileDialogs.isStandalone() && !Launcher.legacyVersion;
    }

    public static String getLicenseTag() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    public static void refreshMainWindow() {
        // Does nothing before the main window exists; otherwise the window checks its automatic
        // lock.
        if (getMainWindow() != null) {
            getMainWindow().checkAutoLock();
        }
    }

    /**
     * Builds a new startup window each call and centres it. The alternate platform scales 620×460
     * by the window's scale, while other platforms use a fixed 620×490.
     */
    public static void showSplash() {
        Launcher.LOG.info(StringDecryptor.decrypt(""));
        Launcher.startupWindow = new MainFrame();
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dimension;
        if (FileDialogs.isAlternatePlatform()) {
            // Example: a scale of 1.5 gives 930×690, placed at x = 495, y = 195 on a 1920×1080
            // screen.
            final double dpiScale = Launcher.startupWindow.scale;
            dimension = new Dimension((int)(dpiScale * 620.0), (int)(460.0 * dpiScale));
        }
        else {
            dimension = new Dimension(620, 490);
        }
        final int x = (int)(screenSize.getWidth() * 0.5 - dimension.getWidth() * 0.5);
        final int y = (int)(screenSize.getHeight() * 0.5 - dimension.getHeight() * 0.5);
        Launcher.startupWindow.setBounds(x, y, dimension.width, dimension.height);
        Launcher.startupWindow.setTitle(getAppTitle());
        // The icon path is the application-data folder joined directly to a decrypted name, with
        // no separator added.
        Launcher.startupWindow.setIconImage(new ImageIcon(getAppDataDir() + StringDecryptor.decrypt("")).getImage());
        Launcher.startupWindow.setVisible(true);
    }

    public static boolean isTrial() {
        return Launcher.trialMode;
    }

    /** Whether the licence is of the extended edition (level three); only then do the menus offer the extended tools. */
    public static boolean isExtended() {
        // Checked again on every call through LicenseGuard, so a licence change is seen at once.
        return com.evnorex.personal.license.LicenseGuard.checkLevel3();
    }

    public static String getUserHome() {
        // The system property is read once and cached. If it ends with either of two decrypted
        // endings, its last four characters are cut; example: a 20-character value becomes its
        // first 16 characters.
        if (Launcher.baseDirCache != null) {
            return Launcher.baseDirCache;
        }
        Launcher.baseDirCache = System.getProperty(StringDecryptor.decrypt(""));
        if (Launcher.baseDirCache.endsWith(StringDecryptor.decrypt("")) || Launcher.baseDirCache.endsWith(StringDecryptor.decrypt(""))) {
            Launcher.baseDirCache = Launcher.baseDirCache.substring(0, Launcher.baseDirCache.length() - 4);
        }
        return Launcher.baseDirCache;
    }

    public static int askConfirm(final Object prompt) {
        // OK_CANCEL_OPTION, so 0 means OK and 2 means cancel.
        return askConfirm(prompt, null, JOptionPane.OK_CANCEL_OPTION);
    }

    public static String getSettingsRoot() {
        return getUserHome() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getCacheRoot() {
        return getUserHome() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getInstallDir() {
        // Cached after the first call. It comes from resolveDir with baseName, and a decrypted
        // suffix is added when isWindows is true.
        if (Launcher.installDir != null) {
            return Launcher.installDir;
        }
        Launcher.installDir = resolveDir(Launcher.baseName);
        if (isWindows()) {
            Launcher.installDir += StringDecryptor.decrypt("");
        }
        return Launcher.installDir;
    }

    private static void checkUpdates() {
        // ApplicationLoader is built only when a decrypted file exists in the application-data
        // folder; any exception is logged and the start goes on.
        try {
            final File file = new File(getAppDataDir() + File.separator + StringDecryptor.decrypt(""));
            if (file.exists() && file.isFile()) {
                new ApplicationLoader(file.getAbsolutePath(), false, false, getLogFilePath());
            }
        }
        catch (Exception ex) {
            Launcher.LOG.error(ex.getMessage(), ex);
        }
    }

    public static String getDefaultDir() {
        // Returns the cached home when it is non-empty and a system property otherwise; many path
        // getters start from this result.
        if (Launcher.cachedHome == null) {
            resolveHome();
        }
        if (hasCachedHome()) {
            return getCachedHome();
        }
        return System.getProperty(StringDecryptor.decrypt(""));
    }

    public static void showFeedback() {
        // Does nothing when the window refuses to shut down. Otherwise the connection settings are
        // cleared with five decrypted values and saved, the window is hidden and the startup
        // window is shown. mainWindow still refers to the hidden window afterwards.
        if (!getMainWindow().shutdown(false, false)) {
            return;
        }
        com.evnorex.personal.view.MainFrame.current.setConnection(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        com.evnorex.personal.view.MainFrame.current.saveConfig();
        getMainWindow().setVisible(false);
        showSplash();
    }

    public static void setPendingTarget(final String pendingTarget) {
        Launcher.pendingTarget = pendingTarget;
    }

    // Counts known recent files, stopping once two are found.
    static int countTrackedTabs() {
        int n = 0;
        final int recentFileCount = com.evnorex.personal.view.MainFrame.current.getRecentFileCount();
        if (recentFileCount > 1) {
            for (int i = 0; n < 2 && i < recentFileCount; ++i) {
                if (PersonalFacade.isKnownFile(com.evnorex.personal.view.MainFrame.current.getRecentFile(i))) {
                    ++n;
                }
            }
        }
        return n;
    }

    // Whole days left until the fixed trial end date.
    private static int daysLeft() {
        // Calendar.set changes only the date fields, so the end moment keeps the current time of
        // day. Integer division truncates toward zero: 1.5 days left gives 1, half a day gives 0,
        // and half a day past the end also gives 0.
        final Date date = new Date();
        final Calendar instance = Calendar.getInstance();
        instance.set(2013, 11, 15);
        final long n = instance.getTimeInMillis() - date.getTime();
        return (int)(n / 86400000L);
    }

    public static String getCachedDataDir() {
        // Cached like getInstallDir, but resolved with cacheName; the Windows suffix is added
        // once, on the first call.
        if (Launcher.cachedDataDir != null) {
            return Launcher.cachedDataDir;
        }
        Launcher.cachedDataDir = resolveDir(Launcher.cacheName);
        if (isWindows()) {
            Launcher.cachedDataDir += StringDecryptor.decrypt("");
        }
        return Launcher.cachedDataDir;
    }

    public static String getLogsRootDir() {
        return getUserHome() + FileDialogs.separator + StringDecryptor.decrypt("") + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    private static void resolveHome() {
        // Uses the user folder when FileDialogs allows that path, and a decrypted constant
        // otherwise. The result is stored, so later calls do not test the path again.
        if (FileDialogs.isPathAllowed(getUserHome())) {
            Launcher.cachedHome = getUserHome();
        }
        else {
            Launcher.cachedHome = StringDecryptor.decrypt("");
        }
    }

    public static String getLaunchTarget() {
        return Launcher.launchTarget;
    }

    public static void openTarget(final String target) {
        // Only the first piece of the split target is used. A link prefix brings the window to the
        // front and opens the link, an existing file opens, and anything else is logged. The main
        // window must exist.
        final String[] split = target.split(StringDecryptor.decrypt(""));
        if (split[0].startsWith(StringDecryptor.decrypt(""))) {
            Launcher.mainWindow.toFront();
            Launcher.mainWindow.openLink(split[0]);
        }
        else if (new File(split[0]).exists()) {
            Launcher.mainWindow.openFile(split[0]);
        }
        else {
            Launcher.LOG.error(StringDecryptor.decrypt("") + target);
        }
    }

    public static String getHomeRoot() {
        return getUserHome() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String buildReportId() {
        // The version part comes from formatVersion(8008), that is the digits 8, 0, 0, 8 with
        // separators. Trial mode adds the days left between decrypted text.
        String s = StringDecryptor.decrypt("") + formatVersion(8008) + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
        if (isTrial()) {
            s = s + StringDecryptor.decrypt("") + daysLeft() + StringDecryptor.decrypt("");
        }
        return s;
    }

    public static Object askInput(final Object message, String appTitle, final int messageType, final Object[] selectionValues, final Object initialSelectionValue) {
        // The icon is reloaded on each call and a null title becomes the program title.
        // JOptionPane returns null on cancel. With null selectionValues it shows a text field
        // whose answer is a String, which askStringInput relies on for its cast.
        final Icon icon = new ImageIcon(getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt(""));
        if (appTitle == null) {
            appTitle = getAppTitle();
        }
        return JOptionPane.showInputDialog(getMainWindow().getFrame(), message, appTitle, messageType, icon, selectionValues, initialSelectionValue);
    }

    public static String ensureDirectory() {
        // mkdir makes a single level and its result is not checked, so the path is returned even
        // when the folder could not be created.
        File tempDir;
        if (!(tempDir = new File(System.getProperty(StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""))).exists()) {
            tempDir.mkdir();
        }
        return tempDir.getAbsolutePath();
    }

    public static String askStringInput(final Object message, final Object initialSelectionValue) {
        return (String)askInput(message, getAppTitle(), JOptionPane.QUESTION_MESSAGE, null, initialSelectionValue);
    }

    public static String getDataRoot() {
        return getInstallDir() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static void showFeedbackDialog() {
        // Needs the main window; the dialog gets the shared settings, the data model and the
        // canvas's own settings, with a false final flag.
        SettingsDialog2.open(getMainWindow(), com.evnorex.personal.view.MainFrame.current, com.evnorex.personal.view.MainFrame.dataModel, getMainWindow().getCanvas().getSettings(), false);
    }

    public static boolean isNoOverride() {
        return Launcher.noOverrideFlag;
    }

    public static String getStorageDir() {
        return getUserHome() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getEffectiveDir() {
        // The alternate platform always uses SystemIntegration's default user path, even when a
        // home folder is cached.
        String dir = getDefaultDir();
        if (FileDialogs.isAlternatePlatform()) {
            dir = SystemIntegration.getDefaultUserPath();
        }
        return dir;
    }

    public static String getAppDataSubDir() {
        return getAppDataDir() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    static {
        // Runs once when the class loads. It decrypts the constants, creates LOG and then resets
        // the flags and caches. The null caches and archCache = -1 tell the lazy getters to
        // compute on first use.
        aaValue = StringDecryptor.decrypt("");
        mValue = StringDecryptor.decrypt("");
        oValue = StringDecryptor.decrypt("");
        wValue = StringDecryptor.decrypt("");
        labelText = StringDecryptor.decrypt("");
        wordValue = StringDecryptor.decrypt("");
        eValue = StringDecryptor.decrypt("");
        dirSuffix = StringDecryptor.decrypt("");
        rValue = StringDecryptor.decrypt("");
        yValue = StringDecryptor.decrypt("");
        nameSuffix = StringDecryptor.decrypt("");
        zValue = StringDecryptor.decrypt("");
        xValue = StringDecryptor.decrypt("");
        dValue = StringDecryptor.decrypt("");
        vValue = StringDecryptor.decrypt("");
        uValue = StringDecryptor.decrypt("");
        jValue = StringDecryptor.decrypt("");
        LOG = LoggerFactory.getLogger(Launcher.class);
        Launcher.appTitle = StringDecryptor.decrypt("");
        Launcher.baseName = StringDecryptor.decrypt("");
        Launcher.cacheName = StringDecryptor.decrypt("");
        // Trial mode starts off; isTrial, getAppTitle, formatVersion, buildReportId and
        // checkTrialExpiry all read this flag.
        Launcher.trialMode = false;
        Launcher.pendingPrompt = false;
        Launcher.recheckFlag = false;
        Launcher.pendingUpgrade = false;
        checked = false;
        Launcher.legacyVersion = false;
        Launcher.shutdownDone = false;
        Launcher.started = false;
        Launcher.enabled = true;
        Launcher.baseDirCache = null;
        Launcher.cachedHome = null;
        Launcher.overrideFile = null;
        Launcher.noOverrideFlag = false;
        Launcher.homeOverride = StringDecryptor.decrypt("");
        Launcher.pendingTarget = StringDecryptor.decrypt("");
        Launcher.helperMode = false;
        Launcher.mainWindow = null;
        Launcher.startupWindow = null;
        Launcher.session = null;
        Launcher.noArgsMode = false;
        Launcher.installDir = null;
        Launcher.cachedDataDir = null;
        Launcher.archCache = -1;
        Launcher.dialog = null;
    }

    // Names the callers of the other part use for the members above

    public static boolean updateAvailable = false;
    public static boolean newUiMode = true;

    /**
     * Most methods from here on only forward to the members above under other names. The few with
     * logic of their own are commented where they are.
     */
    public static String getBaseDir() {
        return getUserHome();
    }

    public static String getRootDir() {
        return getAppDataDir();
    }

    public static String getRootPath() {
        return getDefaultDir();
    }

    /**
     * Calls hasCachedHome, so it also resolves the home folder on first use.
     */
    public static boolean hasRootPath() {
        return hasCachedHome();
    }

    public static String getCachedRoot() {
        return getCachedHome();
    }

    public static String getWorkingDir() {
        return getEffectiveDir();
    }

    public static boolean isNormalStart() {
        return isModernVersion();
    }

    public static String ensureTempDir() {
        return ensureDirectory();
    }

    /**
     * Keeps formatVersion's null for numbers below 1000, unlike formatNumber.
     */
    public static String formatCode(int requestCode) {
        return formatVersion(requestCode);
    }

    // Formats a build number digit by digit; a smaller number stays as it is.
    public static String formatNumber(int n) {
        // Example: 42 gives "42", while 8008 gets the digit-by-digit form.
        if (n < 1000) {
            return String.valueOf(n);
        }
        return formatVersion(n);
    }

    // A copy run from its own home (portable) or as a helper leaves the system's file types alone.
    public static boolean isFileAssociationDisabled() {
        // Either condition is enough; the first one resolves the home folder as a side effect.
        return hasCachedHome() || isHelperMode();
    }

    public static boolean isOSX() {
        return FileDialogs.isSwingPlatform();
    }

    // Called by the watchdog each time another copy of the program answers.
    public static void onOtherInstanceFound() {
        // Only writes a warning; the running copy carries on unchanged.
        Launcher.LOG.warn("another copy of the program is running");
    }

    public static int askYesNo(Object prompt, String title, int option) {
        return askConfirm(prompt, title, option);
    }

    public static Object askInputDialog(Object msg, String title, int messageType, Object[] selectionValues, Object initialSelectionValue) {
        return askInput(msg, title, messageType, selectionValues, initialSelectionValue);
    }

    /**
     * Same as askStringInput: the program title, a question icon and null when cancelled.
     */
    public static String askInput(Object prompt, Object defaultValue) {
        return askStringInput(prompt, defaultValue);
    }

    public static void showInfo(String msg, String title) {
        showError(msg, title);
    }

    public static void showAlert(String msg) {
        showInfo(msg);
    }

    /**
     * Shows the SplashWindow through showDialog; the no-argument showSplash builds the startup
     * window instead.
     */
    public static void showSplash(boolean enable) {
        showDialog(enable);
    }

    public static void showWelcome() {
        showSplash();
    }

    public static boolean isServerMode() {
        return isHelperMode();
    }

    /** Run for a hosted (server) session: the same as server mode. */
    public static boolean isCloudHosted() {
        // Returns exactly what isServerMode returns, which is the helper-mode flag.
        return isServerMode();
    }

    /** How many shown windows carry the given title. */
    public static int getOpenCount(final String title) {
        // Frame.getFrames includes hidden frames; isDisplayable drops disposed ones, not hidden
        // ones. A null title always gives 0. Example: two open frames and one disposed frame with
        // the same title give 2.
        int n = 0;
        for (final Frame frame : Frame.getFrames()) {
            if (frame.isDisplayable() && title != null && title.equals(frame.getTitle())) {
                ++n;
            }
        }
        return n;
    }

    public static String getFileArg() {
        return getSecondArg();
    }

    /**
     * Reports noOverrideFlag, which runMain sets when no second argument is given and
     * setOverridePath sets for null.
     */
    public static boolean hasNoFileArg() {
        return isNoOverride();
    }

    /**
     * Returns overrideFile, not pendingTarget.
     */
    public static String getPendingUrl() {
        return getOverrideFile();
    }

    public static void setPendingUrl(String url) {
        setOverridePath(url);
    }

    public static void closeMain() {
        // Calls showFeedback, which returns to the startup window without ending the process.
        showFeedback();
    }

    public static void showPreferences() {
        showFeedbackDialog();
    }

    public static String getUserName() {
        // Returns the cut-down first recent entry from getFirstItem, or null.
        return getFirstItem();
    }

    public static void startApp(final long now) {
        startApplication(now);
    }

    public static void runAsync(final boolean showErrors, final boolean checkOnly, final boolean forceShow) {
        launchAsync(showErrors, checkOnly, forceShow);
    }

    /**
     * These path getters join the user folder with decrypted names on every call; only the folder
     * they start from is cached.
     */
    public static String getConfigPath() {
        return getBaseDir() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getLibDir() {
        return getBaseDir() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getHomeDir() {
        return getBaseDir() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getCacheDir() {
        return getBaseDir() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getSettingsPath() {
        return getBaseDir() + FileDialogs.separator + StringDecryptor.decrypt("") + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getBackupPath() {
        return getBaseDir() + FileDialogs.separator + StringDecryptor.decrypt("") + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getIconPath() {
        return getRootDir() + FileDialogs.separator + StringDecryptor.decrypt("") + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    /**
     * getDataDir checks the folders again on each call, so these paths can change once one of them
     * appears.
     */
    public static String getDataPath() {
        return getDataDir() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getDataDirPath() {
        return getDataDir() + FileDialogs.separator + StringDecryptor.decrypt("");
    }

    public static String getDataFilePath() {
        return new File(getDataDir(), StringDecryptor.decrypt("")).getPath();
    }

    /**
     * Each tag getter rebuilds its name through versionSuffix and so reads the version file again.
     */
    public static String getBuildTag() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    public static String getMachineTag() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    public static String getSessionTag() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    public static String getUserTag() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    public static String getVersionTag() {
        return StringDecryptor.decrypt("") + versionSuffix();
    }

    public static String getVersion() {
        return getVersionTag();
    }

    public static String getTempDirectory() {
        return getTempDir();
    }

    public static void ensureInitialized() {
        ensureSettingsLoaded();
    }

    /** Enables or disables the main window, where there is one. */
    public static void setMainEnabled(final boolean enabledFlag) {
        if (getMainWindow() == null) {
            return;
        }
        getMainWindow().setEnabled(enabledFlag);
    }

    /** The folder of the files that the new-brain dialog offers to take along: the program's resource folder. */
    public static String getCandidateDirectory() {
        // Resolves through getResourceDir, so it follows getUserHome's cached folder.
        return getResourceDir();
    }

    /** The folder the images and icons are loaded from. */
    public static String getImageDirectory() {
        // Forwards to getAppDataDir, the same folder the dialog icons are loaded from.
        return getRootDir();
    }
}
