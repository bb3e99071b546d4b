/*
 * Drives the lifecycle of one open model file: openDatabase checks the path, prepares the data
 * folder derived from it, builds a ProjectSession and a ClientSession kernel with an AccessPolicy,
 * then wires command, sync and view listeners to them. closeDatabase tears these down and nulls
 * both session and kernel, and isClosed reports whether a kernel exists. The save, save-as, export
 * and backup commands each show DirectoryOptionsDialog, remember the chosen folder in the main
 * frame's settings and pass the dialog's static option fields on to ViewItem or PackageInstaller.
 * These commands and runScript read session or kernel without a null check.
 */
package com.evnorex.personal.backup;

import com.evnorex.common.model.FileTransfer;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.license.Syncer;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.ids.PathUtil;
import com.evnorex.cache.TextUtil;
import com.evnorex.common.download.PackageInstaller;
import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.personal.cache.actions.EventDispatcher;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.license.TrialChecker;
import com.evnorex.personal.importer.LocationStore;
import com.evnorex.personal.model.XmlSettings;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.dialogs.DirectoryOptionsDialog;

import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Operations that can be done on database files.
 */
public final class DatabaseLoader
{
    /** log object. */
    static final Logger LOG = LoggerFactory.getLogger(DatabaseLoader.class);

    /** default file extension for models. */
    public static final String DEFAULT_EXT
              = unnamed.StringDecryptor.decryptXorString("");
    /** default directory name. */
    public static final String DEFAULT_DIR
              = unnamed.StringDecryptor.decryptXorString("");

    /** localized name of the default save folder. */
    public static final String PREF_DIR_KEY
              = Messages.getInstance()
                        .getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));

    /** localized name of the default backup folder. */
    public static final String PREF_FILE_KEY
              = Messages.getInstance().getStringWithoutMnemonic(
                          unnamed.StringDecryptor.decryptXorString(""));

    /** controller for the thoughts model. */
    private ProjectSession            session;

    /** currently loaded file. */
    private String                    currentPath;

    /** command handler of the kernel. */
    private com.evnorex.license.CommandHandler      pageSource;
    /** sync worker responsible for syncing the model. */
    private com.evnorex.license.SyncWorker          pageStore;
    /** listener registered with the command handler. */
    private com.evnorex.license.LicenseListener        dataSource;
    /** milliseconds to wait before files sync. */
    private int                       timeoutMillis = 60000;

    /** flag for when model is opening. */
    private boolean                   closing       = false;

    /** application kernel. */
    private ClientSession                 kernel        = null;

    /**
     * do a regular save when the user hits the save icon. simply get the
     * options and run the serializer.
     */
    public void saveDocument() {
        // pick a directory
        final String dir = defaultSavePath();
        // The prompt is a localized string in which a fixed token is replaced by the last key
        // reported by a DocumentFacade over the current session.
        final Messages messages = Messages.getInstance();
        String prompt =
            messages
                   .getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
        prompt = messages.replaceText(prompt, unnamed.StringDecryptor.decryptXorString(""),
                new DocumentFacade(session).getLastKey());
        final String title =
            messages
               .getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));

        // A non-null result means the user confirmed; the folder, prefix and option flags are then
        // read back from DirectoryOptionsDialog's static members rather than from the returned
        // object.
        if ((DirectoryOptionsDialog.showDialog(Launcher.getMainFrame(),
                title,
                dir,
                prompt,
                false,
                true,
                false,
                true,
                false))!= null) {
            final ViewItem s = new ViewItem(session);

            // Stored in the frame's settings so that defaultSavePath offers this folder next time.
            Launcher.getMainFrame().appSettings.savedPath =
                DirectoryOptionsDialog.getSelectedDir();
            String prefix = DirectoryOptionsDialog.getPrefix();
            // The target is the selected folder, a fixed separator string and the prefix after
            // PathUtil.sanitize, joined in that order.
            prefix =
                DirectoryOptionsDialog.getSelectedDir()
                        + unnamed.StringDecryptor.decryptXorString("")
                        + PathUtil.sanitize(prefix);
            // Passes the target prefix, a path under the launcher's root directory and seven
            // dialog options; saveDocumentAs repeats the same argument list.
            s.setCaption(prefix,
                Launcher.getRootDir()
                             + unnamed.StringDecryptor.decryptXorString(""),
                DirectoryOptionsDialog.copyMetadata,
                DirectoryOptionsDialog.skipLocked,
                DirectoryOptionsDialog.preserveDates,
                DirectoryOptionsDialog.includeSubfolders,
                DirectoryOptionsDialog.formatIndex,
                DirectoryOptionsDialog.shouldApplyGroups(),
                DirectoryOptionsDialog.isNew());
        }
    }

    /** save-as command. */
    public void saveDocumentAs() {
        final String dir = defaultSavePath();
        final Messages messages = Messages.getInstance();
        final String title =
            messages
                   .getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
        // Unlike saveDocument, the prompt is the last key itself with one fixed substring
        // replaced, and the dialog's fifth flag is true.
        final String prompt = new DocumentFacade(session).getLastKey()
                                                         .replace(
                                                                  unnamed.StringDecryptor.decryptXorString(""),
                                                                  unnamed.StringDecryptor.decryptXorString(""));

        if ((DirectoryOptionsDialog.showDialog(Launcher.getMainFrame(),
                title,
                dir,
                prompt,
                true,
                true,
                false,
                true,
                false))!= null) {
            final ViewItem s = new ViewItem(session);

            Launcher.getMainFrame().appSettings.savedPath =
                DirectoryOptionsDialog.getSelectedDir();
            String prefix = DirectoryOptionsDialog.getPrefix();
            // The same replacement is applied to the user's prefix and the result trimmed before
            // it is sanitized and joined to the folder.
            prefix =
                prefix
                   .replace(unnamed.StringDecryptor.decryptXorString(""),
                    unnamed.StringDecryptor.decryptXorString(""))
                   .trim();
            prefix =
                DirectoryOptionsDialog.getSelectedDir()
                        + unnamed.StringDecryptor.decryptXorString("")
                        + PathUtil.sanitize(prefix);

            s.setCaption(prefix,
                Launcher.getRootDir()
                             + unnamed.StringDecryptor.decryptXorString(""),
                DirectoryOptionsDialog.copyMetadata,
                DirectoryOptionsDialog.skipLocked,
                DirectoryOptionsDialog.preserveDates,
                DirectoryOptionsDialog.includeSubfolders,
                DirectoryOptionsDialog.formatIndex,
                DirectoryOptionsDialog.shouldApplyGroups(),
                DirectoryOptionsDialog.isNew());
        }
    }

    /** command to export the whole model to a folder of flat files. */
    public void exportDocument() {
        final String dir = defaultSavePath();
        final Messages messages = Messages.getInstance();
        final String title =
            messages
                   .getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
        // The export prompt is the last key unchanged.
        final String prompt = new DocumentFacade(session).getLastKey();

        if ((DirectoryOptionsDialog.showDialog(Launcher.getMainFrame(),
                title,
                dir,
                prompt,
                false,
                true,
                false,
                true,
                false))!= null) {
            final ViewItem s = new ViewItem(session);

            Launcher.getMainFrame().appSettings.savedPath =
                DirectoryOptionsDialog.getSelectedDir();
            String prefix = DirectoryOptionsDialog.getPrefix();

            // Unlike the save commands, the prefix is lower-cased before sanitizing, so the export
            // name ignores the case the user typed.
            prefix =
                DirectoryOptionsDialog.getSelectedDir()
                        + unnamed.StringDecryptor.decryptXorString("")
                        + PathUtil.sanitize(prefix.toLowerCase());

            // The wait cursor covers the span of the exportFlat call.
            Launcher.getMainFrame().setCursor(Cursor.getPredefinedCursor(
                        Cursor.WAIT_CURSOR));
            s.exportFlat(prefix,
                DirectoryOptionsDialog.copyMetadata,
                DirectoryOptionsDialog.skipLocked,
                DirectoryOptionsDialog.preserveDates,
                DirectoryOptionsDialog.includeSubfolders,
                DirectoryOptionsDialog.formatIndex,
                DirectoryOptionsDialog.shouldApplyGroups(),
                DirectoryOptionsDialog.isNew());
            Launcher.getMainFrame().setCursor(Cursor.getDefaultCursor());
        }
    }

    /** default constructor. */
    public DatabaseLoader() {
        // Only the kernel is reset; session and currentPath also start as null, so isClosed is
        // true until openDatabase succeeds.
        this.kernel = null;
    }

    /**
     * Figure out the most sensible default path for saving files.
     * 
     * @return Full path to the most sensible default path for saving.
     */
    public static String defaultSavePath() {
        // savedPath is dereferenced directly, so the main frame and its settings must exist and
        // the value must be non-null.
        String path = Launcher.getMainFrame().appSettings.savedPath;

        // An empty saved path falls back to the working directory joined with a fixed separator
        // and the localized PREF_DIR_KEY folder name.
        if (path.length() == 0) {
            path = Launcher.getWorkingDir()
                    + unnamed.StringDecryptor.decryptXorString("")
                    + PREF_DIR_KEY;
        }

        return path;
    }

    /**
     * Figure out the most sensible default path for backups.
     * 
     * @return Full path to the most sensible default path for backups.
     */
    private String defaultBackupPath() {
        String path = Launcher.getMainFrame().appSettings.backupPath;

        // Same fallback as defaultSavePath, but using backupPath and PREF_FILE_KEY.
        if (path.length() == 0) {
            path = Launcher.getWorkingDir()
                    + unnamed.StringDecryptor.decryptXorString("")
                    + PREF_FILE_KEY;
        }

        return path;
    }

    /**
     * Gets detail on the model.
     * 
     * @return The current model data.
     */
    public ProjectSession getSession() {
        // Null before the first successful open and again after closeDatabase.
        return this.session;
    }

    /**
     * Open the given file as an application model.
     * 
     * @param f
     *            The file to open.
     * @param readOnly
     *            If true, open the file in read only mode.
     * @param isNew
     *            If true this file has been created anew. If the file already
     *            exists, the user is asked before it is used.
     * @return False if the model could not be opened, true otherwise.
     */
    public boolean openDatabase(final String f, final boolean readOnly,
        final boolean isNew) {
        // Every later log line reports elapsed milliseconds since this moment, one per stage of
        // the open.
        final long start = System.currentTimeMillis();
        final Messages messages = Messages.getInstance();
        // Cleared first so getLastPath returns null after any failed open; it is set again only at
        // the very end on success.
        currentPath = null;

        // Paths without the required suffix are rejected before the disk is touched.
        if (!f.endsWith(unnamed.StringDecryptor.decryptXorString(""))) {
            return false;
        }

        // dir is f up to the last occurrence of a fixed marker plus a fixed string; its existence
        // decides whether the model file's header is read.
        final File dir = new File(
                f.substring(0, f.lastIndexOf(unnamed.StringDecryptor.decryptXorString("")))
                        + unnamed.StringDecryptor.decryptXorString(""));
        final File file = new File(f);
        XmlSettings header = null;

        // For an existing model whose dir is absent, the file must exist and its header level must
        // not exceed Launcher.getPort(); otherwise header stays null and is passed as null to
        // session.open.
        if (!isNew && !dir.exists()) {
            if (!file.exists()) {
                return false;
            }

            // get the version number
            header = new XmlSettings();
            header.load(file);

            if (header.level > Launcher.getPort()) {
                ProjectSession.warnNewerVersion(header.level);

                return false;
            }
        }

        // create the file if it is missing
        if (!file.exists()) {
            // A missing model file is created empty; an IOException is logged and the open fails.
            try {
                file.createNewFile();
            } catch (final IOException ie) {
                LOG.error(
                          unnamed.StringDecryptor.decryptXorString(""),
                          ie);

                return false;
            }
        } else if (isNew) {
            // warn otherwise about overwriting the file
            final String title = messages.getStringWithoutMnemonic(
                        unnamed.StringDecryptor.decryptXorString(""));
            final String message = messages.getStringWithoutMnemonic(
                        unnamed.StringDecryptor.decryptXorString(""));
            // On a new model whose file already exists, any answer other than 0 aborts without
            // changes.
            final int answer = Launcher.askYesNo((Object) title, message, 0);

            if (answer != 0) {
                return false;
            }
        }

        // folder that holds the model data
        String fileDir = f.substring(0, f.length() - 6)
                + unnamed.StringDecryptor.decryptXorString("");
        final File flatDir = new File(fileDir);

        // mkdirs' result is ignored; the isDirectory test that follows rejects the path both when
        // creation failed and when a regular file already sits there.
        if (!flatDir.exists()) {
            flatDir.mkdirs();
        }

        // test to see if the files aren't a directory
        if (!flatDir.isDirectory()) {
            LOG.error(unnamed.StringDecryptor.decryptXorString(""));

            return false;
        }

        // fileDir is rewritten only after the directory checks, and this rewritten form is what
        // the data path and session.open receive.
        fileDir = TextUtil.replaceAll(fileDir,
                unnamed.StringDecryptor.decryptXorString(""),
                unnamed.StringDecryptor.decryptXorString(""));

        // The previous model is closed only after every validation above has passed, so a rejected
        // path leaves it open.
        if (kernel != null) {
            // closing any old db files
            closeDatabase(false);
        }

        String dataPath = fileDir
                + unnamed.StringDecryptor.decryptXorString("");

        // the data file already exists: ask the user how to proceed
        if (new File(dataPath).exists()) {
            final String title = messages.getStringWithoutMnemonic(
                        unnamed.StringDecryptor.decryptXorString(""));
            final String message = messages.getStringWithoutMnemonic(
                        unnamed.StringDecryptor.decryptXorString(""));
            // Answer 0 replaces a folder with the existing data file; any other answer keeps the
            // files as they are and continues.
            int answer = Launcher.askYesNo((Object) message, title, 0);

            if (answer == 0) {
                final File fdir = new File(fileDir
                            + unnamed.StringDecryptor.decryptXorString(""));

                try {
                    // A failed delete is only logged here; the exists test below turns it into an
                    // alert and a failed open.
                    FileUtils.deleteDirectory(fdir);
                } catch (final IOException ie) {
                    LOG.error(unnamed.StringDecryptor.decryptXorString(""),
                        ie);
                }

                if (fdir.exists()) {
                    final String error = messages.getStringWithoutMnemonic(
                                unnamed.StringDecryptor.decryptXorString(""));
                    Launcher.showAlert(error);

                    return false;
                }

                final File dataFile = new File(dataPath);

                // The existing data file is moved into the emptied folder.
                FileTransfer.transfer(dataFile, fdir);
            }
        }

        try {
            // isOpening reports true from here; every failure return in this block resets it
            // first.
            setOpening(true);

            final String xmlPath = PathUtil.canonicalPath(PathUtil.toFile(f));

            LOG.info(unnamed.StringDecryptor.decryptXorString("") + (System.currentTimeMillis() - start));
            session = new ProjectSession(Launcher.getMainFrame());

            // Receives the rewritten folder, the canonical model path, the read-only flag and the
            // header, which is null unless read above.
            if (!session.open(fileDir,
                    xmlPath,
                    readOnly,
                    header)) {
                LOG.error(unnamed.StringDecryptor.decryptXorString("")
                        + fileDir + unnamed.StringDecryptor.decryptXorString("")
                        + xmlPath + unnamed.StringDecryptor.decryptXorString("")
                        + readOnly);
                setOpening(false);

                return false;
            }

            unnamed.StringDecryptor.decryptXorString("");
            String key = session.getModelRef().lookupValue(unnamed.StringDecryptor.decryptXorString(""));

            // When the model has no value under the looked-up key, the project file is set if it
            // exists and updateOrCreate records an entry with zero ids and the current time.
            if (TextUtil.isEmpty(key)) {
                // get or set the model id
                LOG.info(unnamed.StringDecryptor.decryptXorString(""));

                File xml = new File(fileDir
                            + unnamed.StringDecryptor.decryptXorString(""));

                if (xml.exists()) {
                    session.setProjectFile(xml);
                }

                session.getActions()
                           .updateOrCreate(unnamed.StringDecryptor.decryptXorString(""),
                        0,
                        0,
                        unnamed.StringDecryptor.decryptXorString(""),
                        new Date());
            }

            LOG.info(unnamed.StringDecryptor.decryptXorString("") + (System.currentTimeMillis() - start));

            session.setAutoCommit(false);

            LOG.info(unnamed.StringDecryptor.decryptXorString("") + (System.currentTimeMillis() - start));

            // The kernel wraps the session, gets an AccessPolicy built on the session's handler,
            // and becomes the session's listener.
            kernel = new ClientSession(session);
            kernel.setPolicy(new AccessPolicy(session.getHandler()));
            session.setListener(kernel);

            // kernel was just assigned from a constructor, so this block always runs.
            if (kernel != null) {
                LOG.info(unnamed.StringDecryptor.decryptXorString("") + (System.currentTimeMillis() - start));
                pageSource = new com.evnorex.license.CommandHandler(kernel);

                final Syncer ds = new Syncer(kernel);

                dataSource = ds;
                // The Syncer starts in state 1 and disabled, and is registered with the command
                // handler before that handler is added as a kernel listener.
                ds.setState((short) 1);
                ds.setEnabled(false);
                pageSource.register(dataSource);
                kernel.addListener(pageSource);

                final String basePath = Launcher.getFileArg();

                kernel.setBaseUrl(basePath);
                // The SyncWorker gets timeoutMillis, 60000 unless changed, and listens to the
                // kernel alongside the command handler.
                pageStore = new com.evnorex.license.SyncWorker(kernel,
                        session,
                        timeoutMillis);
                kernel.addListener(pageStore);
                LOG.info(unnamed.StringDecryptor.decryptXorString("") + (System.currentTimeMillis() - start));
            }
        } catch (final Exception ie) {
            // Any exception during setup logs the elapsed time, clears the opening flag and fails
            // the open.
            LOG.error(
                      unnamed.StringDecryptor.decryptXorString("") + (System.currentTimeMillis() - start),
                      ie);
            setOpening(false);
            return false;
        }

        LOG.info(unnamed.StringDecryptor.decryptXorString("") + (System.currentTimeMillis() - start));

        // View wiring runs only when a main frame exists.
        if (Launcher.getMainFrame() != null) {
            final DocumentFacade dset = new DocumentFacade(session);

            dset.setSessionManager(Launcher.getMainFrame().sessionManager);

            final DisplaySettings prefs = Launcher.getMainFrame()
                                                            .getViewSettings();
            // A non-empty script path in view setting 0 is replaced by the absolute path of a
            // fixed name under the DocumentFacade's current value; the setting is written back
            // only when the two differ.
            String script = prefs.getString(0);

            if ((script != null) && (script.length() > 0)) {
                File cpath = new File(dset.getCurrentValue(),
                        unnamed.StringDecryptor.decryptXorString(""));
                String path = cpath.getAbsolutePath();

                if (!script.equals(path)) {
                    script = path;
                    prefs.setString(0, script);
                }
            }

            Launcher.getMainFrame().getEditorPane().flushMaps();
            Launcher.getMainFrame().getEditorPane().requestFocus();

            // start a dispatcher to listen for application events
            final EventDispatcher dispatch = EventDispatcher.getInstance();

            // The singleton dispatcher is attached to the frame and its data store.
            dispatch.attach(Launcher.getMainFrame());
            dispatch.attachStore(Launcher.getMainFrame()
                                         .getDataStore());
            // Three session listeners follow: a cache event handler for the frame, a
            // TreeChangeHandler that refreshes registry and menus for owned nodes, and a
            // ModificationLog built with false.
            session.addListener(new com.evnorex.personal.cache.actions.CacheEventHandler(Launcher
                        .getMainFrame()));
            session.addListener(new TreeChangeHandler(session.getHandler()));
            session.addListener(new com.evnorex.common.model.ModificationLog(session.getHandler(),
                    false));
        }

        LOG.info(unnamed.StringDecryptor.decryptXorString("") + (System.currentTimeMillis() - start));
        // The opening flag is cleared before the path is registered under the handler's current
        // name.
        setOpening(false);
        LocationStore.getInstance()
                              .register(session.getHandler().getCurrentName(),
                f);
        // Reached only after every failure return, so a non-null currentPath means this path
        // opened.
        currentPath = f;

        Launcher.getMainFrame().getEditorPane().refresh();

        // remind the user when running a trial
        if (LicenseManager.getLicenseType() == 0
                && TrialChecker.isTrialActive(null)
                && !TrialChecker.isTrialValid(session)) {
            final String msg = messages.getStringWithoutMnemonic(
                        unnamed.StringDecryptor.decryptXorString(""));
            Launcher.showAlert(msg);
        }

        return true;
    }

    /**
     * Get the client session which is maintaining the application state.
     * 
     * @return kernel. The kernel.
     */
    public ClientSession getKernel() {
        // Null whenever no model is open.
        return kernel;
    }

    /** free the lock so that something can reacquire it. */
    public void releaseLock() {
        // The flag is set on the ViewItem class, not on this loader.
        ViewItem.setReleased(true);
    }

    /**
     * @param wasLicenseError
     *            Flag indicating whether to close the database due to license
     *            error.
     */
    public void closeDatabase(final boolean wasLicenseError) {
        // Closing with nothing open does nothing.
        if (kernel == null) {
            return;
        }

        try {
            if (kernel != null) {
                // Loaders are stopped before any documents are cleared or the kernel is disposed.
                kernel.stopLoaders();
            }

            // A normal close sends command code 120 to the kernel to clear all documents; after a
            // license error this step is skipped.
            if (!wasLicenseError) {
                final com.evnorex.common.net.ViewItem clr = new com.evnorex.common.net.ViewItem(this);

                clr.setCode((short) 120);

                // clear all documents
                kernel.handle2(clr);
            }

            if (Launcher.getMainFrame() != null) {
                final DocumentFacade dset = new DocumentFacade(session);

                dset.flush();
            }

            // A normal close disposes the kernel; a license-error close calls session.shutdown
            // instead.
            if (!wasLicenseError) {
                kernel.dispose();
            } else {
                session.shutdown();
            }
        } catch (final Exception ie) {
            LOG.error(unnamed.StringDecryptor.decryptXorString(""), ie);
        }

        // Both fields are nulled even when the steps above threw, so isClosed reports true
        // afterwards.
        session = null;
        kernel = null;
    }

    /**
     * get the last loaded file.
     * 
     * @return String. Full path of last file.
     */
    public String getLastPath() {
        // Null until an open succeeds, and reset at the start of each openDatabase call.
        return currentPath;
    }

    /**
     * @param status
     *            boolean
     */
    private void setOpening(final boolean status) {
        // Backs isOpening; openDatabase sets it true while setting up and false on each exit from
        // that stage.
        closing = status;
    }

    /**
     * @return boolean
     */
    public boolean isOpening() {
        return closing;
    }

    /**
     * back up the database to a folder chosen by the user.
     */
    public void backupDatabase() {
        // The session is flushed first, even if the dialog is then cancelled.
        session.flush();

        final String dir = defaultBackupPath();
        final Messages messages = Messages.getInstance();
        final String title =
            messages
                   .getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
        final String prompt = new DocumentFacade(session).getLastKey();

        // The backup dialog passes true as its seventh flag and false as its eighth, unlike the
        // save and export commands.
        if ((DirectoryOptionsDialog.showDialog(Launcher.getMainFrame(),
                title,
                dir,
                prompt,
                false,
                true,
                true,
                false,
                false))!= null) {
            // Remembered so defaultBackupPath offers this folder next time.
            Launcher.getMainFrame().appSettings.backupPath =
                DirectoryOptionsDialog.getSelectedDir();

            // The sanitized prefix and the folder are kept apart because exportPackage takes them
            // as separate arguments.
            String prefix =
                PathUtil.sanitize(DirectoryOptionsDialog.getPrefix());
            final String dest = DirectoryOptionsDialog.getSelectedDir();
            File check =
                new File(dest,
                    prefix
                             + unnamed.StringDecryptor.decryptXorString(""));

            // An existing backup file triggers a question with default option 2; any answer other
            // than 0 cancels the backup.
            if (check.exists()) {
                // file exists. ask if to overwrite
                final String message = messages.getStringWithoutMnemonic(
                            unnamed.StringDecryptor.decryptXorString(""));
                final String caption = messages.getStringWithoutMnemonic(
                            unnamed.StringDecryptor.decryptXorString(""));
                final int answer = Launcher.askYesNo((Object) caption,
                        message,
                        2);

                if (answer != 0) {
                    return;
                }
            }

            // start the backup process
            final PackageInstaller backupThread = new PackageInstaller(session.getHandler());

            // Exports with no first argument, the chosen folder and prefix, the skipLocked and
            // flatten options, three fixed flags, and a ProgressTracker bound to the same
            // installer.
            backupThread.exportPackage(null,
                dest,
                prefix,
                DirectoryOptionsDialog.skipLocked,
                DirectoryOptionsDialog.flatten,
                false,
                true,
                false,
                new ProgressTracker(backupThread));
        }
    }

    /**
     * @return boolean
     */
    public boolean isClosed() {
        // True exactly when no kernel exists, which holds before the first open and after every
        // close.
        if (kernel == null) {
            return true;
        }

        return false;
    }

    /**
     * Asks the kernel to open the given link.
     * 
     * @param link
     *            The link.
     */
    public void runScript(final String link) {
        try {
            // When no model is open, kernel is null and the resulting NullPointerException is
            // caught and logged like any other failure.
            kernel.openPath(link);
        } catch (final Exception ie) {
            LOG.error(unnamed.StringDecryptor.decryptXorString(""), ie);
        }
    }
}
