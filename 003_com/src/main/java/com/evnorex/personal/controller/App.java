/*
 * Starts and coordinates the desktop application. main reads the arguments, checks the Java
 * version and the beta expiry, sets database and logging properties, and starts an optional
 * external text-conversion process. It then queues the building of the main window on the Swing
 * event thread. Static fields hold process-wide state that other classes read through static
 * getters: the main window, the start brain and thought, the screen-saver flag and the shutdown
 * flag. Path helpers derive program, resource and settings folders from the working directory.
 * saveAndClose is the single shutdown path, reached from the window-close handler, the Windows
 * shutdown registration, or a JVM shutdown hook on other systems.
 */
package com.evnorex.personal.controller;

import com.jidesoft.utils.Lm;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.document.conversion.TextConversionLibrary;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.accelerator.license.EditionInfo;
import com.evnorex.personal.accelerator.license.TrialInfo;
import com.evnorex.personal.update.UpdateChecker;
import com.evnorex.personal.services.ServiceManager;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.mac.FileUtils2;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.search.events.SearchChangeListener;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.attachment.AttachmentDialog;
import com.evnorex.personal.view.attachment.PreferencesDialog;
import com.evnorex.personal.view.dialogs.SplashWindow;
import com.evnorex.personal.view.attachment.UpgradeAction;
import com.evnorex.searchengine.SearchEngine;
import com.evnorex.searchengine.conversion.ConversionManager;
import com.evnorex.searchengine.conversion.ConversionProcess;
import com.evnorex.searchengine.conversion.ExternalConversionProcess;
import com.evnorex.searchengine.conversion.TextConverter;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.Socket;
import java.util.Calendar;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class App {

    public static final int MAJOR_VERSION = 5;
    private static final int VERSION_NUMBER = 5501;
    private static final String RELEASE_DATE = "Aug. 6, 2009";
    private static String appVersionName = "PersonalBrain 5.5";
    private static String appBaseName = "PersonalBrain";

    public static final int CONTROL_PORT_UNUSED	= 57372;

    /**
     * Pause in milliseconds before saveAndClose pings the local port when leaving screen-saver
     * mode.
     */
    private static final int SHUTDOWN_DELAY_MS = 50;

    /**
     * Read only by the startup dialogs in showMainWindowLater; earlyBeta shows a warning and
     * upgradeRequired shows one only for licensed beta users.
     */
    static boolean earlyBeta = false;
    static boolean upgradeRequired = false;

    /**
     * Drives isBeta, which adds the " Beta" suffix to the app name, the "-b" suffix to version
     * strings, the expiry check at startup and the expiry line in getVersionInfo.
     */
    static boolean beta = true;

	/**
	 * One-based month; getDaysUntilExpiry subtracts 1 because Calendar months are zero-based.
	 */
	private static final int EXPIRY_MONTH = 9;
	private static final int EXPIRY_DAY = 30;
	private static final int EXPIRY_YEAR = 2009;

	public static final String WEBSITE_URL = "http://www.mindsoft.example";
    public static final String DOWNLOAD_URL = WEBSITE_URL + "/personal/download";
    private static final String PURCHASE_URL = WEBSITE_URL + "/personal/purchase";
    private static final String HELP_URL = WEBSITE_URL + "/personal/help";
    public static final String FEATURES_URL = WEBSITE_URL + "/personal/features";
    public static final String UPDATE_CHECK_URL = WEBSITE_URL + "/personal/updateCheck";
    private static final String UPGRADE_URL = WEBSITE_URL + "/personal/upgrade";
    public static final String JAVA_URL = WEBSITE_URL + "/java";
    public static final String INDEXING_LIB_URL = WEBSITE_URL + "/personal/indexinglib";
    public static final String ACTIVATE_JSP_URL = WEBSITE_URL + "/personal/activate2.jsp";
    public static final String ACTIVATE_URL = WEBSITE_URL + "/personal/activate";

    public static boolean screenSaverMode = false;

	/**
	 * Set at the end of saveAndClose so the shutdown hook added on other systems does not save and
	 * close a second time.
	 */
	static boolean shutdownDone = false;

	/**
	 * checkBetaExpiry warns when at least 1 but fewer than this many whole days remain.
	 */
	public static final int EXPIRY_WARNING_DAYS = 7;
	public static final int UNUSED_LIMIT = 14;
	public static final int BUILD_YEAR = 2007;

	/**
     * Paths
     */
    private static String jarPath = System.getProperty("user.dir");
    /**
     * Three states: null means not yet detected, "" means not on a removable drive, any other
     * value is the program folder on a removable drive.
     */
    private static String removableRoot = null;

    /**
     * Every program-relative path goes through getJarPath, so each picks up its src trimming.
     */
    public static String getBinPath() {
        return (getJarPath() + OperatingSystem.FILE_SEPARATOR + "bin");
    }

    /**
     * Returns the location of the verity text converters.
     */
    public static String getVerityTextBinPath() {
        // The same folder is checked by isTextLibrariesFolderMissingOrOld and passed as
        // java.library.path to the external conversion process.
        return (getJarPath() + OperatingSystem.FILE_SEPARATOR + "bin" + OperatingSystem.FILE_SEPARATOR + "filter");
    }
    /**
     * Returns the base of the verity HTML converters.
     */
    public static String getVerityHTMLBinPath() {
        return (getJarPath() + OperatingSystem.FILE_SEPARATOR + "bin" + OperatingSystem.FILE_SEPARATOR + "export");
    }

    public static String getTempPath() {
        return System.getProperty("java.io.tmpdir");
    }
    public static String getResPath() {
        return (getJarPath() + OperatingSystem.FILE_SEPARATOR + "res");
    }
    private static String getBundledTemplatesPath() {
        return (getJarPath() + OperatingSystem.FILE_SEPARATOR + "templates");
    }
    /**
     * Lives under the user settings folder, unlike the bundled templates under the program folder;
     * moveLegacyTemplates moves files from the bundled folder to this one.
     */
    public static String getTemplatesPath() {
    	return getUserPath() + OperatingSystem.FILE_SEPARATOR + "templates";
    }

    /**
     * Starts from getUserHome, so a removable-drive run uses the program folder, but on Windows
     * the helper's documents folder replaces it.
     */
    public static String getDocumentsPath() {
		String docPath = getUserHome();

		if (OperatingSystem.isWindows())
			docPath = WindowsOSHelper.getDocumentsFolder();

		return docPath;
	}

    /**
     * Called once from main before any UI exists, so templates are already in the user folder when
     * the window loads them.
     */
    private static void moveLegacyTemplates() {
		File oldFolder = new File(App.getBundledTemplatesPath());
		if (!oldFolder.exists()) return;

		File newFolder = new File(App.getTemplatesPath());
		if (!newFolder.exists())
			newFolder.mkdirs();

		File[] files = oldFolder.listFiles();
		for (int i = 0; i < files.length; i++) {
			// Each file keeps its name; if renameTo fails, the file simply stays in the old
			// folder.
			files[i].renameTo(new File(newFolder, files[i].getName()));
		}

		// if old folder empty, remove it.
		files = oldFolder.listFiles();
		// The old folder is deleted only when every file has left it, so a failed move keeps both
		// the file and the folder.
		if (files.length == 0)
			oldFolder.delete();
	}

    /**
     * Message dialogs
     *
     */
    public static void showMessageDialog(String message) {
    	showMessageDialog(message, getShortAppName());
    }

    public static void showMessageDialog(String message, String title) {
    	showMessageDialog(message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Each dialog wrapper loads the same icon from the res folder and parents the dialog to the
     * main window. Before the window exists, for example during checkBetaExpiry in main, the
     * parent is null and JOptionPane uses its default frame.
     */
    public static void showMessageDialog(String message, String title, int messageType) {
		Icon icon = new ImageIcon(getResPath() + OperatingSystem.FILE_SEPARATOR + "messageIcon.png");
		JOptionPane.showMessageDialog(getMainWindow(), message, title, messageType, icon);
	}

    public static int showConfirmDialog(Object message) {
        // Defaults to OK/Cancel buttons and the short app name as the title.
        return showConfirmDialog(message, getShortAppName(), JOptionPane.OK_CANCEL_OPTION);
    }

    public static int showConfirmDialog(Object message, String title, int optionType) {
		Icon icon = new ImageIcon(getResPath() + OperatingSystem.FILE_SEPARATOR + "messageIcon.png");
		return JOptionPane.showConfirmDialog(getMainWindow(), message, title, optionType, JOptionPane.QUESTION_MESSAGE , icon);
	}

    public static int showOptionDialog(Object message, String title, int optionType, int messageType, Object[] options, Object initialValue) {
		Icon icon = new ImageIcon(getResPath() + OperatingSystem.FILE_SEPARATOR + "messageIcon.png");
		return JOptionPane.showOptionDialog(getMainWindow(), message, title, optionType, messageType, icon, options, initialValue );
	}

	public static String showInputDialog(Object message) {
		return showInputDialog(message, "");
	}

	public static String showInputDialog(Object message, Object initialSelectionValue) {
		// Passing null selection values makes JOptionPane show a text field, so the result is a
		// String or null, and the cast holds.
		return (String)showInputDialog(message, getShortAppName(), JOptionPane.QUESTION_MESSAGE, null, initialSelectionValue);
	}

    public static Object showInputDialog(Object message, String title, int messageType, Object[] selectionValues, Object initialSelectionValue) {
		Icon icon = new ImageIcon(getResPath() + OperatingSystem.FILE_SEPARATOR + "messageIcon.png");
        return JOptionPane.showInputDialog(getMainWindow(), message, title, messageType, icon, selectionValues, initialSelectionValue);
	}

	/**
	 * An empty userName means getUserName falls back to the operating-system account name.
	 */
	private static String userName = "";
	private static String emailAddress = "";
	private static boolean screenSaverRun = false;

	public static void setUserName(String name) {
		userName = name;
    }

    public static String getUserName() {
		if (userName.length() == 0)
			return System.getProperty("user.name");
    	return userName;
    }

    public static boolean isSpecialUser() {
    	// True when the user name, whether set or taken from the OS account, contains the marker
    	// text anywhere.
    	if (getUserName().indexOf("*EvnoRex*") != -1) {
    		return true;
    	}
    	return false;
    }

    public static void setEmailAddress(String address) {
		emailAddress = address;
    }

    public static String getEmailAddress() {
    	return emailAddress;
    }

    public static String getThemesPath() {
    	return (App.getJarPath() + OperatingSystem.FILE_SEPARATOR + "themes");
    }

    /**
     * Cuts at the first ".brain" in the last opened brain path and appends "_brain". For example
     * "/data/Notes.brain" becomes "/data/Notes_brain". It returns null when there is no last path
     * or the path has no ".brain".
     */
    public static String getBrainPath() {
		String lastBrainFile = MainFrame.userSettings.getLastBrainPath();
		if (lastBrainFile == null) return null;
		int cut = lastBrainFile.indexOf(".brain");
		if (cut == -1) return null;
		return lastBrainFile.substring(0, cut) + "_brain";
	}

    public static boolean isRunningFromRemovable() {
        // Detection runs lazily on the first call; after it, removableRoot is never null again.
        if (removableRoot == null) {
            detectRemovableRun();
        }

        if (removableRoot.length() > 0) {
            return true;
        }
        return false;
    }

    public static String getUserHome() {
    	if (removableRoot == null) {
            detectRemovableRun();
        }

        // On a removable drive the program folder becomes the home, so settings and documents
        // travel with the drive.
        if (isRunningFromRemovable()) {
            return getRemovableHome();
        }
        return System.getProperty("user.home");
    }

    private static void detectRemovableRun() {
        // The check is made on the program folder, not on the user's home.
        if (OperatingSystem.isRemovableDrive(getJarPath())) {
            removableRoot = getJarPath();
        }
        else {
            removableRoot = "";
        }
    }

    public static String getRemovableHome() {
    	if (removableRoot == null) {
            detectRemovableRun();
        }
        // Returns "" when the program is not on a removable drive.
        return removableRoot;
    }

    /**
     * Lookup order: an existing .EvnoRex folder in the home wins, then a PersonalBrain folder
     * under the Windows application data folder if that folder exists, else .PersonalBrain in the
     * home. The returned folder is not created here.
     */
    public static String getUserPath() {
    	// The home comes from getUserHome, so on a removable drive every candidate folder sits
    	// under the program folder.
    	String homeDir = getUserHome();
    	String testDir = homeDir + OperatingSystem.FILE_SEPARATOR + ".EvnoRex";
    	File f = new File(testDir);
    	if (f.exists())
    		return testDir;
    	if (OperatingSystem.isWindows()) {
    		String appDataDir = WindowsOSHelper.getAppDataFolder();
    		f = new File(appDataDir);
    		if (f.exists())
    			return (appDataDir + OperatingSystem.FILE_SEPARATOR + "PersonalBrain");
		}
    	return (homeDir + OperatingSystem.FILE_SEPARATOR + ".PersonalBrain");
    }

    public static String getJarPath() {
    	// Strips the four characters of "/src" or "\src". For example "/work/app/src" becomes
    	// "/work/app". The field itself is overwritten, so later calls return the trimmed value.
    	if (jarPath.endsWith("/src") || jarPath.endsWith("\\src"))
    		jarPath = jarPath.substring(0, jarPath.length() - 4);

    	return jarPath;
    }

	public static String getStartThought() {
    	// Null until main assigns it; main supplies "2,1" when no second argument is given.
    	return startThought;
    }

    public static String getStartBrain() {
    	return startBrain;
    }

	public static boolean isDefaultStart() {
		// True only when main received fewer than two arguments.
		return defaultStart;
	}

    public static String getAppName() {
    	String edition = EditionInfo.getEditionName(EditionInfo.getEditionLevel());
        // Joins the short name, the edition name from the current edition level and the localized
        // edition label.
        return (getShortAppName() + " " + edition + " " + UiTextKeys.getInstance().getLabel("DIALOG_EDITION"));
    }

    public static String getShortAppName() {
    	if (isBeta()) {
    		return (appVersionName + " Beta");
    	}
    	return appVersionName;
    }

    public static String getShortAppNameWithoutVersion() {
        return appBaseName;
    }

	public static boolean isRunningOldJava() {
		// Mac is never treated as old here. Elsewhere, 1.4 and 1.5 runtimes only trigger the
		// optional update prompt; the hard minimum is enforced in main.
		if (OperatingSystem.isMac()) return false;

		String javaVersion = System.getProperty("java.version");

		if (javaVersion.startsWith("1.4") ||
		    javaVersion.startsWith("1.5"))
			return true;

		return false;
	}

    public static void main(String[] args) throws Exception {
    	// check if run as screen saver
    	if ((args.length > 0) &&
    		(OperatingSystem.isWindows() || OperatingSystem.isMac()) &&
    		(args[0].equals("-RunAsScreenSaver")))
    	{
    		screenSaverRun = true;

    		if (OperatingSystem.isMac())
    			FileUtils2.prepareScreenSaver();
    	}

    	// OperatingSystem must be initialised before the version banner, path helpers or platform
    	// checks below run.
    	OperatingSystem.init();

        System.out.println("\r\n" + "PersonalBrain " + EditionInfo.getEditionName(EditionInfo.getEditionLevel()) + " Version " + App.getVersion());
        String javaVersion = System.getProperty("java.version");
        System.out.println("\r\n" + "Java " + javaVersion);
    	System.out.println("\r\n" +  DateFormatter.formatDate(new Date(), false));

        // Prefix tests reject anything below 1.4.2. For example "1.4.1_07" stops startup, while
        // "1.4.2_05" passes because no listed prefix matches it.
        if (javaVersion.startsWith("1.0") ||
        	javaVersion.startsWith("1.1") ||
        	javaVersion.startsWith("1.2") ||
        	javaVersion.startsWith("1.3") ||
        	javaVersion.startsWith("1.4.0") ||
        	javaVersion.startsWith("1.4.1")) {
            System.err.println("This version of Java is too old. " + App.getShortAppName() + " requires Java version 1.4.2 or greater.");
            return;
        }

        try {
	        Logger.getRootLogger().setLevel(Level.ERROR);
        }
        catch (VerifyError e) {
        	System.out.println("Error encountered while setting log4j Logger level.");
        	e.printStackTrace();
        }

        // Passed to showMainWindowLater, which prints the elapsed time once the window setup
        // finishes.
        long startTime = System.currentTimeMillis();

		System.out.println("\r\n" + "Program Location = " + App.getJarPath());

		System.out.println("Program Settings Location = " + App.getUserPath());

        Lm.verifyLicense("Mindsoft Labs", "PersonalBrain",
				"YOUR_JIDE_LICENSE_KEY");

		moveLegacyTemplates();

        // Configure Derby DB Engine settings
		System.setProperty("derby.storage.pageSize", "4096");
        System.setProperty("derby.storage.pageCacheSize", "1000");
	    System.setProperty("derby.language.logQueryPlan", "false");
        System.setProperty("h2.optimizeInJoin", "true");
        System.setProperty("file.encoding", "UTF-8");

        // Load settings
        UiTextKeys.getInstance();

        // Screen-saver runs skip the check so no dialog appears. An expired beta exits before any
        // window is built.
        if (!isInScreenSaverMode() && checkBetaExpiry()) {
	        // Beta expiry reached...
	        System.exit(0);
	        return;
        }

        // Conversion filters are turned off when the Windows libraries are missing or old, or when
        // the edition level is below 1.
        if (isTextLibrariesFolderMissingOrOld() || (EditionInfo.getEditionLevel() < 1)) {
            TextConversionLibrary.setIgnoreFilters(true);
        }

        // The first argument names the brain to open, and the second names the start thought.
        if (args.length > 0) {
            System.out.println("Opening " + args[0]);
            startBrain = args[0];
        } else {
        	startBrain = "";
        }

        if (args.length > 1) {
            System.out.println("Start thought requested " + args[1]);
            startThought = args[1];
        } else {
        	defaultStart = true;
        	startThought = "2,1";
        }
    	System.out.println("Start Thought = " + startThought);

    	// The conversion process is started before the UI is queued, so it is already running when
    	// the window asks ConversionManager for it.
    	startConversionProcess();

        // invokeLater returns at once, so main goes on while the window is built on the event
        // thread.
        showMainWindowLater(startTime);

        new Thread(new Runnable() {
			public void run() {
				AttachmentDialog.checkShellNew();
			}
		}).start();

    	// getClipboardManager returns null until this assignment, which can happen after the event
    	// thread has started building the window.
    	clipboardManager = new ClipboardHandler();
    }

    public static boolean isTextLibrariesFolderMissingOrOld() {
		// Only check Windows for text indexing libraries
		if (OperatingSystem.isWindows() && EditionInfo.getEditionLevel() >= 1) {
			File verityBinFolder = new File(App.getVerityTextBinPath());
			if (!verityBinFolder.exists())
				return true;

			File licFile = new File(verityBinFolder, "kv.lic");
			Calendar cal = Calendar.getInstance();
			cal.set(2009, Calendar.JUNE, 1);
			// File.lastModified returns 0 for a missing file, so a missing license file also
			// counts as older than the cutoff and makes the method return true.
			if (licFile.lastModified() < cal.getTimeInMillis())
			{
				System.out.println("kv lm = " + new Date(licFile.lastModified()) + " vs. " + cal);
				return true;
			}
		}
		return false;
	}

    private static void showMainWindowLater(final long startTime) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mainWindow = new MainFrame();
                showSplash(true);

                UiTextKeys languageManager = UiTextKeys.getInstance();

                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                // The window takes 80% of the screen and is centred. For example a 1920x1080
                // screen gives w=1536, h=864, x=192, y=108.
                int w = (int) (dim.getWidth() * .8);
                int h = (int) (dim.getHeight() * .8);

                int x = (int) (dim.getWidth() - w) / 2;
                int y = (int) (dim.getHeight() - h) / 2;

                mainWindow.setBounds(x, y, w, h);
                mainWindow.setTitle(getShortAppName());

    		    // Shared by the window-close handler and the Windows shutdown registration; it
    		    // hides the window, then saves and exits.
    		    final Runnable shutdownRunnable = new Runnable() {
    				public void run() {
    					mainWindow.setVisible(false);
    					saveAndClose(false, true, false);
    				}
    			};

    			mainWindow.addWindowListener(new WindowAdapter() {
    				public void windowClosing(WindowEvent e) {
    					shutdownRunnable.run();
    				}
    			});

    			if (!OperatingSystem.isMac() && !OperatingSystem.isWindows()) {
    				// add a shutdown hook to ensure some shutdown takes place.
	    			Runtime rt = Runtime.getRuntime();
	    			// Calls saveAndClose with exit false because the JVM is already shutting down.
	    			// shutdownDone skips the call when a normal close already ran.
	    			rt.addShutdownHook(new Thread() {
						public void run() {
							if (!shutdownDone)
								saveAndClose(false, false, false);
						}
					});
    			}

                // this will load UI elements
                mainWindow.finishStartup();

                if (OperatingSystem.isWindows()) {
					WindowsOSHelper.registerShutdown(mainWindow, shutdownRunnable);
				}

                // Screen-saver mode opens the configured brain and returns early. It skips the
                // start brain, the startup prompts, the update check, the search engine and
                // services.
                if (isInScreenSaverMode()) {
                	mainWindow.openBrain(MainFrame.userSettings.screenSaverBrain);
        			if (OperatingSystem.isWindows()) {
        				WindowsOSHelper.setScreenSaverMode(mainWindow, true);
        			}
                    return;
                }

                /*
                 *    Without a startBrain argument the last brain is used.
                 *    If that brain is already open, it is not opened again.
                 */
    			if (!StringUtils2.isBlank(MainFrame.userSettings.getLastBrainPath()) &&
    				StringUtils2.isBlank(startBrain))
                {
                        startBrain = MainFrame.userSettings.getLastBrainPath();
                }

                if (!StringUtils2.isBlank(startBrain))
                {

                	// PhoenixAPI reports whether this brain is already open; if it is, nothing is
                	// opened again.
                	if (PhoenixAPI.isBrainOpen(startBrain))
                	{
                	    System.out.println("The last opened brain is already open: " + startBrain);

                    }
                	else
                	{
                		if (MainFrame.userSettings.openLastBrainAtStartup)
                	    {
                			// Single-shot: the listener stops its own timer on the first tick, so
                			// openBrain runs once, about 500 ms later, on the event thread.
                			Timer timer = new Timer(500, new ActionListener() {
								public void actionPerformed(ActionEvent e) {
                                  ((Timer)e.getSource()).stop();
									mainWindow.openBrain(startBrain);
								}
                            });
                			timer.start();
                	    }
                	}
                }

                // measure time to load main window
                System.out.println("Time to initialized main window: " + (System.currentTimeMillis() - startTime));

                // The startup prompts below run only when addSessionListener returns false.
                if (!mainWindow.addSessionListener()) {
                	offerIndexingLibraryUpdate();

                	if (earlyBeta) {
		                String dialogMessage = languageManager.getLabel("DIALOG_EARLY_BETA_WARNING_DESCRIPTION");
		                showMessageDialog(dialogMessage);
	                }

	                if (beta && upgradeRequired && EditionInfo.hasLicense()) {
	                	String dialogMessage = languageManager.getLabel("DIALOG_UPGRADE_REQUIRED_WARNING");
		                showMessageDialog(dialogMessage);
	                }

	                // check for an early version of java
	                if (isRunningOldJava() && MainFrame.userSettings.showJavaUpdate) {
						String dialogTitle = languageManager.getLabel("CONFIRM_DIALOG_JAVA_UPDATE_RECOMMENDED_TEXT");
						String dialogMessage = languageManager.getLabel("CONFIRM_DIALOG_JAVA_UPDATE_RECOMMENDED_DESCRIPTION");
	                    int choice = App.showConfirmDialog(dialogMessage, dialogTitle, JOptionPane.YES_NO_OPTION);
	                    if (choice == JOptionPane.YES_OPTION) {
	                        try {
	                            OperatingSystem.getBrowser().openUrl(JAVA_URL);
	                        }
	                        catch (IOException ex1) { ex1.printStackTrace(); }
	                    }
	                }

	                // Applies when the edition level is below 2 and no trial is active.
	                // firstExpiry is cleared after the first time, so the expired-trial prompt
	                // appears once; the flag persists when saveAndClose saves the settings.
	                if ((EditionInfo.getEditionLevel() < 2) &&
	                    !TrialInfo.isTrialActive(mainWindow))
                    {
	                	if (MainFrame.userSettings.firstExpiry) {
	                		String dialogTitle = languageManager.getLabel("DIALOG_TRIAL_PRO_TRIAL_EXPIRED_TEXT");
		                	String dialogMessage = languageManager.getLabel("DIALOG_TRIAL_PRO_TRIAL_EXPIRED_DESCRIPTION");

		                    int choice = App.showConfirmDialog(dialogMessage, dialogTitle, JOptionPane.YES_NO_OPTION);
		                    if (choice == JOptionPane.YES_OPTION) {
		                        UpgradeAction.showUpgrade(getMainWindow());
		                    }
	                	}
	                	MainFrame.userSettings.firstExpiry = false;
	                }
                }

                if ((MainFrame.userSettings.checkForUpdates)) {
                	// A background check that neither reports when no update exists nor includes
                	// minor updates.
                	doUpdateCheckInBackground(false, false, false);
				}

                initSearchEngine();
				
				// Services start only on Windows and Mac; saveAndClose stops them on exit outside
				// screen-saver mode.
				if (OperatingSystem.isWindows() || OperatingSystem.isMac())
					ServiceManager.startServices();
			}
        });
    }

	/**
	 * Each call starts a new thread, so UpdateChecker runs off the event thread and any dialogs it
	 * shows come from that thread.
	 */
	public static void doUpdateCheckInBackground(final boolean informWhenNotAvailable, final boolean includeMinorUpdates, final boolean isManual) {
		new Thread(new Runnable() {
			public void run() {
				UpdateChecker.checkForUpdate(informWhenNotAvailable, includeMinorUpdates, isManual);
			}
		}).start();
	}

    static void offerIndexingLibraryUpdate() throws HeadlessException {
        // Windows only, matching isTextLibrariesFolderMissingOrOld, which never reports missing
        // libraries elsewhere.
        if (!OperatingSystem.isWindows()) return;

        if (isTextLibrariesFolderMissingOrOld() && MainFrame.userSettings.showLibrariesUpdate)
        {
            String edition = EditionInfo.getEditionName(EditionInfo.getEditionLevel());

            UiTextKeys languageManager = UiTextKeys.getInstance();
            String dialogTitle = languageManager.getLabel("CONFIRM_DIALOG_INDEXING_LIBRARIES_UPDATE_RECOMMENDED_TEXT");
            String dialogMessage = languageManager.getLabel("CONFIRM_DIALOG_INDEXING_LIBRARIES_UPDATE_RECOMMENDED_DESCRIPTION");

            // The edition name is put into the localized message before it is shown.
            dialogMessage = languageManager.replaceText(dialogMessage, "EDITION_NAME", edition);

            int choice = showConfirmDialog(dialogMessage, dialogTitle, JOptionPane.YES_NO_OPTION);
            if (choice == JOptionPane.YES_OPTION) {
                try {
                    // Client information from UpdateChecker is appended to the library page
                    // address.
                    OperatingSystem.getBrowser().openUrl(INDEXING_LIB_URL + UpdateChecker.buildClientInfo());
                }
                catch (IOException ex1) { ex1.printStackTrace(); }
            }
        }
    }

    private static void startConversionProcess() {
        File documentToolkit = new File(App.getJarPath() + File.separator + "DocumentToolkit.jar");
        File converterProperties = new File(App.getResPath() + File.separator + "converter.properties");
        ConversionProcess conversionProcess = null;

        // The external process runs only when the toolkit jar exists and the Windows libraries are
        // current; otherwise conversionProcess stays null and ConversionManager works without it.
        if (documentToolkit.exists() && !isTextLibrariesFolderMissingOrOld()) {
            // Must use absolute paths
        	String command = "java " + "-Djava.library.path=\"" + App.getVerityTextBinPath().replaceAll("\\\\", "/") + "\" -jar \"" + documentToolkit.getAbsolutePath() + "\" -cfg \"" + converterProperties.getAbsolutePath() + "\" -interactive";
            System.out.println("Conversion process: " + command);
            conversionProcess = new ExternalConversionProcess(command);
            conversionProcess.start();
        }

        // Later code, such as saveAndClose and getVersionInfo, gets this process back through
        // getInstance(true).getConversionProcess().
        ConversionManager conversionManager = ConversionManager.getInstance(conversionProcess, true);
        try {
            conversionManager.load(converterProperties);
        }
        catch (Exception e1) {
	        System.out.println(e1.getMessage());
	        e1.printStackTrace();
        }
        conversionManager.addFileTypes("exe; bat; com; dll; so; jpg; gif; bmp; png; ico; psd; pcd; eps; ai; vsd; avi; mpg; gvi; mp3; mp4; wmv; wav; bak; db; class; lnk; zip; jar; rar; pba; tar; lzh; sit", 59);
    }

    /**
	 *	Initialize the desktop search engine.
	 *
	 */
	static void initSearchEngine() {
		try {
			File configFile = new File(App.getResPath() + File.separator + "SearchEngine.xml");
			// The engine is built only when the XML config exists as a regular file. The instance
			// is not kept here, and a failure is logged without stopping the listener setup below.
			if (configFile.exists() && configFile.isFile()) {
				new SearchEngine(configFile.getAbsolutePath());
			}
		} catch (Exception e1) {
			System.out.println(e1.getMessage());
			e1.printStackTrace();
		}

		// Add a SearchChangeListener
		// to receive change events.
		PhoenixAPI api = PhoenixAPI.getInstance(mainWindow);
		// The change listener is attached only once PhoenixAPI reports it is initialised.
		api.addInitListener(new PhoenixAPI.InitListener() {
			public void onInitialized() {
				PhoenixAPI api = PhoenixAPI.getInstance(App.mainWindow);
				api.addChangeListener(new SearchChangeListener(App.mainWindow));
			}
		});
	}

	private static int getDaysUntilExpiry() {
	    Date now = new Date();
	    Calendar expires = Calendar.getInstance();
	    // Calendar months are zero-based
	    expires.set(EXPIRY_YEAR, EXPIRY_MONTH - 1, EXPIRY_DAY);
	    long expiresIn = expires.getTimeInMillis() - now.getTime();
	    // Integer division truncates toward zero. Three days before the expiry day gives 3, any
	    // time on the expiry day gives 0, and later days give negative values.
	    expiresIn /= (1000 * 60 * 60 * 24);
        return (int) expiresIn;
	}

	/**
	 * Returns true only when expired, meaning fewer than 1 whole day remains. Both the expired
	 * notice and the warning notice open the download page, but only the expired case makes main
	 * exit.
	 */
	private static boolean checkBetaExpiry() throws HeadlessException {
		if (isBeta()) {
			if (getDaysUntilExpiry() < 1) {
			    UiTextKeys languageManager = UiTextKeys.getInstance();
			    String message = languageManager.getLabel("MESSAGE_DIALOG_THIS_COPY_HAS_EXPIRED_DESCRIPTION");
			    message = languageManager.replaceText(message, "SHORT_APP_NAME", getShortAppName());
			    showMessageDialog(message);

			    try {
			    	OperatingSystem.getBrowser().openUrl(DOWNLOAD_URL);
			    }
			    catch (IOException ex1) { ex1.printStackTrace(); }

			    return true;
			}
			else if (getDaysUntilExpiry() < EXPIRY_WARNING_DAYS) {
                UiTextKeys languageManager = UiTextKeys.getInstance();
                String message = languageManager.getLabel("MESSAGE_DIALOG_THIS_COPY_IS_ABOUT_TO_EXPIRE_DESCRIPTION");
                message = languageManager.replaceText(message, "SHORT_APP_NAME", getShortAppName());
                message = languageManager.replaceText(message, "DAYS_LEFT", Integer.toString(getDaysUntilExpiry()));
                
                showMessageDialog(message);

                try {
			    	OperatingSystem.getBrowser().openUrl(DOWNLOAD_URL);
			    }
			    catch (IOException ex1) { ex1.printStackTrace(); }
            }
        }
		return false;
	}

	public static MainFrame getMainWindow() {
		return mainWindow;
	}
	public static ClipboardHandler getClipboardManager() {
		return clipboardManager;
	}

	/**
	 * Assigned on the event thread in showMainWindowLater; null before that, which the null checks
	 * in saveAndClose and the screen-saver hooks allow for.
	 */
	static MainFrame mainWindow = null;
	private static String startThought;
	/**
	 * Set from the first argument in main; it may be replaced by the last brain path when it is
	 * blank.
	 */
	static String startBrain;
	private static boolean defaultStart = false;
	private static ClipboardHandler clipboardManager = null;

	/*
	 * Shuts down the application.
	 */
	public static void saveAndClose(boolean hideFirst, boolean exit, boolean closeQuickly) {
		// Set the window invisible while doing stuff
		if (mainWindow != null) {
			// hideFirst hides the window before saving. The window-close path has already hidden
			// it and passes false.
			if (hideFirst)
				mainWindow.setVisible(false);
			// Order matters: settings are saved first, then the session is closed (closeQuickly is
			// passed through), then MainFrame's shutdown tasks run.
			System.out.println("Shutdown stage 1");
			MainFrame.userSettings.saveSettings();
			System.out.println("Shutdown stage 2");
			mainWindow.closeSession(closeQuickly, false);
			System.out.println("Shutdown stage 3");
			mainWindow.shutdownTasks();
		}

		// Runs even without a window, so an external conversion process started by main is stopped
		// in every case.
		ConversionManager conversionManager = ConversionManager.getInstance(true);
		ConversionProcess conversionProcess = conversionManager.getConversionProcess();
		if (conversionProcess != null) {
			conversionProcess.stop();	// destroy the separate conversion process if it's running in the background
		}

		System.out.println("Shutdown completed");

		shutdownDone = true;

		if (exit) {
			// In screen-saver mode it releases the Mac screen saver, waits the short delay, then
			// opens and at once closes a connection to a fixed local port; any failure there is
			// ignored.
			if (isInScreenSaverMode()) {
				try {
					if (OperatingSystem.isMac())
		    			 FileUtils2.releaseScreenSaver();

					Thread.sleep(SHUTDOWN_DELAY_MS);

					Socket s = new Socket("localhost", 57373);
					s.close();
				} catch (Exception e1) {}
			}
			else {
				ServiceManager.stopServices();
			}

			// exit is false only from the shutdown hook, which must not call System.exit itself.
			System.exit(0);
		}
	}

	public static void showPreferences() {
		// Needs a non-null main window, since its plex view context is read directly.
		PreferencesDialog.show(App.getMainWindow(),
				               App.getMainWindow(),
				               MainFrame.userSettings,
				               MainFrame.brainPropertiesModel,
				               App.getMainWindow().getPlexViewInterface().getContext(),
				               false);
	}

    public static int getVersion() {
    	return VERSION_NUMBER;
    }

    public static String getVersionString(int version) {
		if (version < 1000) return null;

		String ret = "" + version;
		String betaInfo = "";
		if (App.isBeta()) {
			betaInfo = "-b";
		}
		return ret.charAt(0) + "." + ret.charAt(1) + "." + ret.charAt(2) + "." + ret.charAt(3) + betaInfo;
    }

    /**
     * Frequently used registration strings.
     */

    public static String getRegistrationInfo()
    {
		UiTextKeys languageManager = UiTextKeys.getInstance();
    	String regInfo = null;
    	if (EditionInfo.hasLicense()) {
			String edition = EditionInfo.getEditionName(EditionInfo.getEditionLevel());
			// Shows characters 15 to 18 of the serial number after a fixed mask, so this branch
			// needs a serial of at least 19 characters.
			String lastFourSerialNumbers = "X-X-X-" + EditionInfo.getSerialNumber().substring(15, 19);
    		regInfo = edition + " " + languageManager.getLabel("DIALOG_REGISTERED_TO_A") + " " + EditionInfo.getRegisteredOwner() + ". " + " " + lastFourSerialNumbers;
    	}
    	else {
        	// Without a license the text is the edition label followed by the trial status for the
        	// main window.
        	String edition = EditionInfo.getEditionName(EditionInfo.getEditionLevel());
    		regInfo = edition + " " + languageManager.getLabel("DIALOG_EDITION") + ".";
			regInfo = regInfo + " " + TrialInfo.getTrialStatus(mainWindow);
    	}
    	return regInfo;
    }

    public static String getVersionInfo() {
    	String verityInfo = "";
    	ConversionManager conversionManager = ConversionManager.getInstance(true);
    	ConversionProcess conversionProcess = conversionManager.getConversionProcess();
    	TextConverter textConverter = conversionManager.getTextConverter();
    	// The indexing-libraries label is added when an external process exists or the in-process
    	// text converter is available.
    	if ((conversionProcess != null) || ((textConverter != null) && (textConverter.isAvailable()))) {
    		verityInfo = " " + UiTextKeys.getInstance().getLabel("ABOUT_DIALOG_INDEXING_LIBRARIES");
    	}

    	String info = "Version " + App.getVersionString(App.getVersion()) + verityInfo + ". " + RELEASE_DATE + ".";

    	if (isBeta()) {
    		// getDaysUntilExpiry can be zero or negative here once the expiry day is reached.
    		info += " Beta expires in " + getDaysUntilExpiry() + " days.";
    	}

    	return info;
    }

    public static String getJavaInfo() {
    	String javaVersion = System.getProperty("java.version");
    	String info="J-" + javaVersion + ".";
    	return info;
    }

    public static boolean isRegistered() {
    	return EditionInfo.hasLicense();
    }

	public static boolean isBeta() {
		return beta;
	}

	public static void upgradeCompleted() {
		App.getMainWindow().showCalendarTab();
		// The prompt is offered again because a higher edition level can make
		// isTextLibrariesFolderMissingOrOld start checking the Windows libraries.
		offerIndexingLibraryUpdate();
	}

	private static SplashWindow splashScreen = null;

    public static void showSplash(boolean screenCenter) {
        // A new splash replaces the stored reference; hideSplash hides it and clears the field, so
        // a second hideSplash call does nothing.
        splashScreen = new SplashWindow(getMainWindow(), screenCenter, true);
	}

	public static void hideSplash() {
		if (splashScreen != null) {
			splashScreen.setVisible(false);
			splashScreen = null;
		}
	}

	public static boolean isInScreenSaverMode() {
		// Set only in main from the command-line flag.
		return screenSaverRun;
	}

	public static void screenSaverIsComing() {
		if (getMainWindow() != null) {
       	 	// The null check lets these calls arrive before the window is built.
       	 	getMainWindow().closeForBrainSwitch();
		}
	}

	public static void screenSaverIsGoing() {
		if (getMainWindow() != null) {
			getMainWindow().reopenAfterSwitch();
		}
	}

	// Reads the affiliate/reseller ID following "-i" in res/InstallerMedia.txt
	public static String getResellerID() {
		// The reseller ID is the text after the first "-i" up to the next ".". For example "setup
		// -i1234.exe" gives "1234". The result is "" when the file is missing, either marker is
		// absent, or reading fails.
		File file = new File(getResPath() + "/InstallerMedia.txt");
		if (!file.exists())
		return "";

		try {
		    FileReader fr = null;
		    fr = new FileReader(file);
		    // The buffer is sized from the file length in bytes; the whole file is read again on
		    // every call, so each URL getter below re-reads it.
		    char[] fileBuf = new char[(int)file.length()];
		    fr.read(fileBuf, 0, (int)file.length());
		    fr.close();

		    String content = new String(fileBuf);

		    int start = content.indexOf("-i");
		    if (start == -1) return "";
		    content = content.substring(start + "-i".length());

		    int end = content.indexOf(".");
		    if (end == -1) return "";
		    content = content.substring(0, end);

		    System.out.println("Affiliate/Reseller ID found: " + content);

		    return content;
		}
		catch (Exception e) {
		    System.err.println("Exception while looking Affiliate/Reseller ID");
		    e.printStackTrace();
		    return "";
		}
	}

	public static String getPurchaseURL() {
		String rid = getResellerID();
		// The query is appended only for a non-empty ID, so a missing ID leaves the bare purchase
		// address.
		if (rid.length() > 0) {
			rid = "?aid=" + rid;
		}
		return PURCHASE_URL + rid;
	}

	public static String getUpgradeURL() {
		String rid = getResellerID();
		// Builds the same optional "?aid=" suffix as getPurchaseURL, here on the upgrade address.
		if (rid.length() > 0) {
			rid = "?aid=" + rid;
		}
		return UPGRADE_URL + rid;
	}


	public static String getHelpURL() {
		String rid = getResellerID();
		// Builds the same optional "?aid=" suffix, here on the help address.
		if (rid.length() > 0) {
			rid = "?aid=" + rid;
		}
		return HELP_URL + rid;
	}

}
