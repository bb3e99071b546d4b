/*
 * Packages an installation's data into a zip archive and installs such an archive back into a
 * folder. startUpdate stores its settings in fields and runs performUpdate, either on the calling
 * thread or on a new worker thread. performUpdate commits the node state, can rebuild a cache
 * folder, gathers the existing files and zips them into installDir. installFrom runs
 * extractAndInstall on the calling thread; it unpacks into a fresh folder, moves the main file up
 * a level and renames the folder over any earlier copy. A ProgressTracker is shared between these
 * workers and the overlay threads, and its finish event can offer to open the folder of the
 * archive.
 */
package com.evnorex.common.download;

import com.evnorex.cache3.PathUtils;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.text.DatabaseCache;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.util.ProgressTracker;
import com.evnorex.personal.archive2.ZipUtils;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileOps2;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.dialogs.ProgressOverlay;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecoder;

/**
 * Each run's settings live in fields that startUpdate or installFrom fill before the worker
 * methods read them, so one instance should not run two operations at once; as a tracker callback
 * it acts only on the finish event.
 */
public final class AppUpdater implements ProgressTracker.ProgressTrackerCallback {
    /**
     * When true, performUpdate marks the tracker finished itself and onFinished goes on to offer
     * the written archive.
     */
    boolean runInBackground;
    /**
     * Checked by the wait loop in performUpdate; a non-null value there aborts the archive with a
     * wrapped exception.
     */
    public Exception failure;
    /**
     * Supplies the ModelStore as well as the connection and result that DatabaseCache copies into
     * the cache folder.
     */
    DatabaseManager updateInfo;
    /**
     * Archive that extractAndInstall unpacks; set by installFrom.
     */
    File sourceFile;
    /**
     * Target folder in both directions: the zip is written here, and archives are unpacked into a
     * new folder inside it.
     */
    String installDir;
    /**
     * Set from startUpdate's sourceFilePath; getTargetName turns it into the zip file name.
     */
    String archiveName;
    /**
     * When true, performUpdate may wait for the public finished flag and also adds the map file to
     * the archive.
     */
    private boolean cancelled;
    private boolean waitForCompletion;
    private boolean includeExtra;
    /**
     * Defaults to true, so the cache folder is rebuilt unless startUpdate turns this off.
     */
    private boolean shouldExtract = true;
    /**
     * Result of extractAndInstall: the moved main file, or null after any failure, which
     * installFrom reports as a null path.
     */
    File mainFile;
    public static final String SHARED_TEXT = StringDecoder.decode("");
    public static final String STATIC_TEXT = StringDecoder.decode("");
    ProgressTracker progressTracker;
    /**
     * Set to true by startUpdate and false by installFrom; onFinished does nothing unless it is
     * true.
     */
    boolean inProgress;
    /**
     * Polled every 500 ms by the wait loop in performUpdate.
     */
    public boolean finished;
    static final Logger LOG = LoggerFactory.getLogger(AppUpdater.class);

    /**
     * Shows nothing while ConnectionState reports disabled; the dialog runs on the event thread
     * and blocks the caller until it is closed, and any exception is only printed.
     */
    private void showMessage(final String message) {
        if (ConnectionState.isDisabled()) {
            return;
        }
        try {
            // invokeAndWait throws an Error when called from the event thread itself, so that case
            // calls the dialog directly.
            if (!SwingUtilities.isEventDispatchThread()) {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        Launcher.showInfo(message);
                    }
                });
            } else {
                Launcher.showInfo(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the zip was written; every failure path logs and returns false
     * instead of throwing.
     */
    private boolean performUpdate(String targetName, boolean useProgress,
            boolean waitForCompletion) {
        try {
            EncodedStrings strings = EncodedStrings.getInstance();
            // Created up front, and again just before zipping if it has gone missing in between.
            File targetDir = new File(installDir);
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            ModelStore store = new ModelStore(updateInfo);
            NodeModel node = new NodeModel(store);
            String mapFile = store.getMapFilePath();
            String rootPath = store.getRootPath();
            // The map file must lie under the root path, checked as a plain string prefix; for
            // example, root "/d/a" with map "/d/a/m" passes, while "/d/b/m" stops the run before
            // anything is written.
            if (!mapFile.startsWith(rootPath)) {
                String message = strings.getStringWithoutMnemonic(StringDecoder.decode(""));
                showMessage(message);
                LOG.error(StringDecoder.decode(""));
                return false;
            }
            try {
                // The node is written, logged and committed before any file is collected, so the
                // archive picks up the committed state.
                node.writeFile(targetName);
                node.logNewEntry();
                node.commit();
                try {
                    // A fixed two second pause follows the commit; an interrupt only shortens it.
                    Thread.sleep(2000L);
                }
                catch (Exception e) {
                }
                if (progressTracker != null) {
                    progressTracker.reset();
                    progressTracker.setStatus(strings.getStringWithoutMnemonic(StringDecoder.decode("")));
                }
                // Files and folders to archive, zipped in the order they are added.
                Vector entries = new Vector();
                File rootFile;
                String cacheDir = store.getPath();
                // With a target name, the root entry is a sibling of the store path; for example,
                // store path "/d/s/c" and target "n" give "/d/s/n".
                if (targetName != null) {
                    rootFile = new File(cacheDir).getParentFile();
                    rootFile = new File(rootFile, targetName);
                }
                else {
                    rootFile = new File(cacheDir);
                }
                entries.add(rootFile);
                String thumbDir = store.getBasePath();
                String cache2Dir = store.getCacheDirPath();
                File cache2 = new File(cache2Dir);
                // Rebuilds the cache folder by copying from the database through DatabaseCache; a
                // failed open returns false, yet the finally block still runs.
                if (shouldExtract) {
                    // With waitForCompletion set, an existing cache folder is kept and reused
                    // instead of being deleted first.
                    if (cache2.exists() && !waitForCompletion) {
                        try {
                            FileUtils.deleteDirectory(cache2);
                        }
                        catch (Exception e) {
                            LOG.error(StringDecoder.decode("")
                                    + cache2, e);
                            return false;
                        }
                    }
                    cache2.mkdirs();
                    DatabaseCache dbCache = new DatabaseCache(useProgress,
                            progressTracker);
                    boolean success = dbCache.open(
                            updateInfo.getConnection(), cache2,
                            updateInfo.getResult(), true);
                    if (!success) {
                        LOG.error(StringDecoder.decode("") + cache2.getAbsolutePath());
                        return false;
                    }
                }
                // The cache folder is added unconditionally, while the entries below pass through
                // addIfExists and are skipped if missing.
                entries.add(new File(cache2Dir));
                addIfExists(entries, new File(thumbDir+StringDecoder.decode("")));
                addIfExists(entries, new File(thumbDir+StringDecoder.decode("")));
                addIfExists(entries, new File(
                        store.getRootPath()+StringDecoder.decode("")));
                addIfExists(entries, new File(
                        store.getRootPath()+StringDecoder.decode("")+StringDecoder.decode("")));
                addIfExists(entries, new File(
                        store.getRootPath()+StringDecoder.decode("")));
                // This loop has no time limit: it polls until finished turns true, or until
                // failure is set, which throws and reaches the catch below.
                if (cancelled) {
                    if (ModelStore.needsCompletionWait()) {
                        // wait until the background work has finished or failed
                        while (!finished) {
                            if (failure != null) {
                                throw new Exception(StringDecoder.decode(""), failure);
                            }
                            Thread.sleep(500L);
                        }
                    }
                    addIfExists(entries, new File(mapFile));
                }
                if (includeExtra) {
                    addIfExists(entries, new File(
                            store.getRootPath()+StringDecoder.decode("")));
                    addIfExists(entries, new File(
                            store.getRootPath()+StringDecoder.decode("")));
                }
                if (progressTracker != null) {
                    progressTracker.reset();
                    progressTracker.setStatus(strings.getStringWithoutMnemonic(StringDecoder.decode("")));
                }
                File[] files = (File[]) entries.toArray(new File[0]);
                // The zip name comes from archiveName through getTargetName and is resolved inside
                // installDir.
                String zipName = getTargetName();
                targetDir = new File(installDir);
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }
                File zipFile = new File(installDir, zipName);
                // progressTracker may be null here when startUpdate received none.
                ZipUtils.zipFiles(files, zipFile, progressTracker, true);
                if (progressTracker != null) {
                    progressTracker.setStatus(strings.getStringWithoutMnemonic(StringDecoder.decode("")));
                }
            }
            catch (Exception e) {
                // The exception text is placed into the message; the dialog appears only when a
                // tracker is present, but the error is always logged.
                String message = strings.getStringWithoutMnemonic(StringDecoder.decode(""));
                message = strings.replace(message, StringDecoder.decode(""), e.getMessage());
                if (useProgress) {
                    showMessage(message);
                }
                LOG.error(StringDecoder.decode(""), e);
                return false;
            }
        }
        finally {
            // Runs on every exit, including the early false returns; the tracker is marked
            // finished here only in background mode, so a foreground caller must finish it.
            if (this.runInBackground && progressTracker != null) {
                progressTracker.setFinished(true);
            }
        }
        return true;
    }

    /**
     * Progress steps need no reaction; only onFinished acts.
     */
    @Override
    public void onProgressChanged(ProgressTracker t) {
    }

    /**
     * Unpacks sourceFile into a fresh folder, picks the main file by its suffix and installs both
     * under installDir; it reports failures by dialog and leaves mainFile null instead of
     * throwing.
     */
    private void extractAndInstall(boolean useProgress) {
        EncodedStrings strings = EncodedStrings.getInstance();
        // Finds a folder name that is not taken: the base name first, then the base with 2, 3 and
        // so on appended; if the base and base2 both exist, base3 is used.
        File newTargetDir = new File(installDir, StringDecoder.decode(""));
        mainFile = null;
        int ix = 2;
        while (newTargetDir.exists()) {
            newTargetDir = new File(installDir, StringDecoder.decode("") + ix);
            ++ix;
        }
        // Kept so the final step can delete this working folder if it still exists under this
        // path.
        String oldTargetName = newTargetDir.getAbsolutePath();
        newTargetDir.mkdirs();
        try {
            if (useProgress) {
                progressTracker.setStatus(strings
                        .getStringWithoutMnemonic(StringDecoder.decode("")));
            }
            // If the unzip fails, the partial folder is deleted, the tracker is finished and the
            // method returns with mainFile still null.
            ZipUtils.unzip(sourceFile, newTargetDir, progressTracker);
        }
        catch (Exception e) {
            String message = strings.getStringWithoutMnemonic(StringDecoder.decode(""));
            message = strings.replace(message, StringDecoder.decode(""), e.getMessage());
            showMessage(message);
            LOG.error(message + StringDecoder.decode("") + sourceFile, e);
            try {
                FileUtils.deleteDirectory(newTargetDir);
            }
            catch (IOException e2) {
                message = strings.getStringWithoutMnemonic(StringDecoder.decode(""));
                message = strings.replace(message, StringDecoder.decode(""), e2.getMessage());
                showMessage(message);
                e2.printStackTrace();
            }
            if (useProgress) {
                progressTracker.setFinished(true);
            }
            return;
        }
        if (useProgress) {
            progressTracker.setTotal(0);
            progressTracker.setStatus(strings.getStringWithoutMnemonic(StringDecoder.decode("")));
        }
        try {
            // The first entry whose lower-cased name ends with the suffix becomes mainFile;
            // baseName is the original name cut short by the suffix's length.
            File[] extractedFiles = newTargetDir.listFiles();
            String baseName = null;
            for (int i = 0; i < extractedFiles.length; ++i) {
                String name = extractedFiles[i].getName();
                if (name.toLowerCase().endsWith(StringDecoder.decode(""))) {
                    baseName = name.substring(0, name.length()
                            - StringDecoder.decode("").length());
                    mainFile = extractedFiles[i];
                    break;
                }
            }
            // Exceptions thrown from here on are caught at the end of this block and turn into a
            // dialog and a null mainFile.
            if (baseName == null) {
                throw new Exception(strings.getStringWithoutMnemonic(StringDecoder.decode("")));
            }
            // The final install folder, named from baseName; the working folder is renamed to it
            // below.
            File oldTargetDir = new File(installDir, baseName + StringDecoder.decode(""));

            // Stops the install while PersonalFacade reports the matching path as in use.
            if (PersonalFacade.isInUse(installDir + StringDecoder.decode("")
                    + baseName)) {
                throw new Exception(
                        strings.getStringWithoutMnemonic(StringDecoder.decode("")));
            }
            // An earlier copy is deleted without asking while ConnectionState is disabled, or
            // after the user confirms through isNotLocked; a copy that survives the delete, or a
            // refusal, aborts the install.
            if (oldTargetDir.exists()) {
                if (ConnectionState.isDisabled() || isNotLocked(strings.getStringWithoutMnemonic(StringDecoder.decode("")))) {
                    if (useProgress) {
                        progressTracker.setStatus(strings
                                .getStringWithoutMnemonic(StringDecoder.decode("")));
                    }
                    FileUtils.deleteDirectory(oldTargetDir);
                    if (oldTargetDir.exists()) {
                        throw new Exception(strings
                                .getStringWithoutMnemonic(StringDecoder.decode("")));
                    }
                    if (useProgress) {
                        progressTracker.setStatus(strings
                                .getStringWithoutMnemonic(StringDecoder.decode("")));
                    }
                }
                else {
                    throw new Exception(strings
                            .getStringWithoutMnemonic(StringDecoder.decode("")));
                }
            }
            File mapFile;
            // A nested archive found in the working folder is unpacked next to itself and then
            // deleted.
            if ((mapFile = new File(newTargetDir, StringDecoder.decode("")))
                    .exists()) {
                if (useProgress) {
                    progressTracker.setStatus(strings
                            .getStringWithoutMnemonic(StringDecoder.decode("")));
                }
                File cacheFile = new File(newTargetDir, StringDecoder.decode(""));
                ZipUtils.unzip(mapFile, cacheFile, progressTracker);
                mapFile.delete();
                if (useProgress) {
                    progressTracker.setStatus(strings
                            .getStringWithoutMnemonic(StringDecoder.decode("")));
                }
            }
            // The main file moves up into installDir, the parent of the install folder, replacing
            // any file of the same name; mainFile then points to the new place.
            File newMainFile = new File(oldTargetDir.getParentFile(),
                    mainFile.getName());
            if (newMainFile.exists()) {
                newMainFile.delete();
            }
            FileOps2.moveFile(mainFile, newMainFile);
            mainFile = newMainFile;

            // retry the rename for up to two seconds
            boolean renameWorked = false;
            int totalMsWaited = 0;
            // Each pass tries the rename, sleeps 100 ms and adds 100 to the counter; the exception
            // is thrown once the counter passes 2000, which happens on the 21st pass.
            while (!renameWorked) {
                renameWorked = newTargetDir.renameTo(oldTargetDir);
                try {
                    Thread.sleep(100L);
                }
                catch (Exception e) {
                }
                totalMsWaited += 100;
                if (totalMsWaited > 2000) {
                    throw new Exception(StringDecoder.decode(""));
                }
            }
            (new File(oldTargetDir, StringDecoder.decode(""))).createNewFile();
        }
        catch (Exception e) {
            // The dialog is skipped while ConnectionState is disabled; clearing mainFile makes
            // installFrom return null.
            if (!ConnectionState.isDisabled()) {
                String message = strings.getStringWithoutMnemonic(StringDecoder.decode(""));
                message = strings.replace(message, StringDecoder.decode(""), e.getMessage());
                showMessage(message);
            }
            e.printStackTrace();
            mainFile = null;
        }
        // After a successful rename nothing is left at the working path, so this only removes a
        // folder from an install that failed or stopped part way.
        try {
            File oldTargetFile = new File(oldTargetName);
            if (oldTargetFile.exists()) {
                if (useProgress) {
                    progressTracker.setStatus(strings
                            .getStringWithoutMnemonic(StringDecoder.decode("")));
                }
                FileUtils.deleteDirectory(oldTargetFile);
            }
        }
        catch (IOException e) {
            String message = strings.getStringWithoutMnemonic(StringDecoder.decode(""));
            message = strings.replace(message, StringDecoder.decode(""), e.getMessage());
            showMessage(message);
            e.printStackTrace();
        }
        if (useProgress) {
            progressTracker.setFinished(true);
        }
    }

    /**
     * Only stores the data source; the run settings are filled later by startUpdate or
     * installFrom.
     */
    public AppUpdater(DatabaseManager updateInfo) {
        this.cancelled = false;
        this.inProgress = false;
        this.finished = false;
        this.failure = null;
        this.updateInfo = updateInfo;
    }

    /**
     * A null source path returns false before any field changes; otherwise the settings are stored
     * and a non-null tracker also turns on progress display and error dialogs.
     */
    public boolean startUpdate(final String targetName, final String installDir,
            final String sourceFilePath, final boolean cancelled,
            final boolean includeExtra, final boolean shouldExtract,
            final boolean runInBackground, final boolean waitForCompletion,
            final ProgressTracker progressTracker) {
        if (sourceFilePath == null) {
            LOG.error(StringDecoder.decode(""));
            return false;
        }
        this.archiveName = sourceFilePath;
        this.installDir = installDir;
        this.cancelled = cancelled;
        this.waitForCompletion = waitForCompletion;
        this.includeExtra = includeExtra;
        this.runInBackground = runInBackground;
        this.shouldExtract = shouldExtract;
        this.inProgress = true;
        this.progressTracker = progressTracker;
        // In background mode the method returns true at once, before the worker has produced any
        // result.
        if (runInBackground) {
            Thread t = new Thread() {
                @Override
                public void run() {
                    // The boolean result is dropped; the outcome shows only through the tracker,
                    // the log and the dialogs.
                    performUpdate(targetName, progressTracker != null,
                            waitForCompletion);
                }
            };
            t.start();
            if (progressTracker != null) {
                // A second thread runs the progress overlay so the caller is not blocked by it.
                new Thread() {
                    @Override
                    public void run() {
                        ProgressOverlay.runWithProgress(progressTracker,
                                EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecoder.decode("")));
                    }
                }.start();
            }
            return true;
        }
        // In the foreground the caller gets performUpdate's result directly.
        return performUpdate(targetName, progressTracker != null,
                waitForCompletion);
    }

    /**
     * Acts only after startUpdate and only in background mode; if the archive exists, an answer of
     * 0 to the question opens its folder.
     */
    @Override
    public void onFinished() {
        if (this.inProgress) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (!runInBackground) {
                        return;
                    }
                    File targetFile = new File(installDir, getTargetName());
                    if (targetFile.exists()) {
                        EncodedStrings strings = EncodedStrings.getInstance();
                        String title = strings.getStringWithoutMnemonic(StringDecoder.decode(""));
                        String message = strings.getStringWithoutMnemonic(StringDecoder.decode(""));
                        message = strings.replace(message, StringDecoder.decode(""), targetFile.getAbsolutePath());
                        int answer = Launcher.askConfirm((Object) message, title, 0);
                        if (answer == 0) {
                            try {
                                FileDialogs.createHandler().openDirectory(
                                        targetFile.getParent());
                            }
                            catch (IOException e) {
                                String message2 = strings.getStringWithoutMnemonic(StringDecoder.decode(""));
                                message2 = strings.replace(message2, StringDecoder.decode(""), e.getMessage());
                                Launcher.showInfo(message2);
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Moves every other entry in the file's folder into a new subfolder named after the file, and
     * returns false without changes if that folder exists or the folder contents do not match.
     */
    public static boolean moveIntoSubfolder(File file1) {
        File newFolder = new File(file1.getParentFile(), PathUtils
                .stripExtension(file1.getName())
                + StringDecoder.decode(""));
        if (newFolder.exists()) {
            return false;
        }
        // The entries are listed before the new folder is made, so the loop below never tries to
        // move the new folder into itself.
        File[] files = file1.getParentFile().listFiles();
        int count = 0;
        for (int i = 0; i < files.length; ++i) {
            if (files[i].getName().toLowerCase().endsWith(StringDecoder.decode(""))) {
                ++count;
            }
        }
        // Exactly one entry may carry the suffix, or nothing is moved.
        if (count != 1) {
            return false;
        }
        count = 0;
        // The count adds up matches against all four names together; for example, one entry
        // matching the first name and one matching the second gives 2, so the method returns
        // false.
        for (int i = 0; i < files.length; ++i) {
            if (files[i].getName().toLowerCase().equalsIgnoreCase(
                    StringDecoder.decode(""))) {
                ++count;
            }
            if (files[i].getName().toLowerCase().equalsIgnoreCase(
                    StringDecoder.decode(""))) {
                ++count;
            }
            if (files[i].getName().toLowerCase().equalsIgnoreCase(
                    StringDecoder.decode(""))) {
                ++count;
            }
            if (files[i].getName().toLowerCase().equalsIgnoreCase(
                    StringDecoder.decode(""))) {
                ++count;
            }
        }
        if (count != 1) {
            return false;
        }
        newFolder.mkdir();
        for (int i = 0; i < files.length; ++i) {
            if (!files[i].equals(file1)) {
                File toPath = new File(newFolder, files[i].getName());
                // Folders go through renameOrCopy and plain files through moveFile.
                if (files[i].isDirectory()) {
                    FileOps2.renameOrCopy(files[i], toPath);
                }
                else {
                    FileOps2.moveFile(files[i], toPath);
                }
            }
        }
        return true;
    }

    /**
     * Missing paths are skipped and logged only at debug level, so an absent optional file does
     * not stop the archive.
     */
    private void addIfExists(Vector<File> v, File file) {
        if (file.exists()) {
            v.add(file);
        }
        else {
            LOG.debug(StringDecoder.decode("") + file.getPath()
                    + StringDecoder.decode(""));
        }
    }

    /**
     * Appends the suffix only when the name does not already end with it, so calling this twice
     * gives the same result.
     */
    private String getTargetName() {
        if (archiveName.endsWith(StringDecoder.decode(""))) {
            return archiveName;
        }
        return archiveName + StringDecoder.decode("");
    }

    /**
     * Returns true when the user answers 0. Off the event thread, a marker is recorded for any
     * other answer, so a failed invokeAndWait leaves the list empty and also returns true.
     */
    private boolean isNotLocked(final String path) {
        if (!SwingUtilities.isEventDispatchThread()) {
            final Vector result = new Vector();
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        if (Launcher.showQuestion((Object) path) != 0) {
                            result.add(StringDecoder.decode(""));
                        }
                    }
                });
            }
            catch (Exception e) {
                LOG.error(StringDecoder.decode(""), e);
            }
            if (result.size() == 0) {
                return true;
            }
            return false;
        }
        int answer = Launcher.showQuestion((Object) path);
        if (answer == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns null at once if the archive or the target folder is missing; otherwise it extracts
     * on the calling thread and returns the main file's absolute path, or null after a failure.
     */
    public String installFrom(String targetDir, File sourceFile, boolean useProgress) {
        File targetDirFile = new File(targetDir);
        if (!sourceFile.exists() || !targetDirFile.exists()) {
            return null;
        }
        // Cleared so that the tracker's finish event does not offer to open a folder after an
        // install.
        this.inProgress = false;
        this.installDir = targetDir;
        this.sourceFile = sourceFile;
        if (useProgress) {
            // This instance is the tracker's callback, and the overlay runs on its own thread
            // while extraction blocks the caller.
            this.progressTracker = new ProgressTracker(this);
            new Thread() {
                @Override
                public void run() {
                    ProgressOverlay.runWithProgress(progressTracker,
                            EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecoder.decode("")));
                }
            }.start();
        }
        extractAndInstall(useProgress);
        if (mainFile == null) {
            return null;
        }
        return mainFile.getAbsolutePath();
    }
}
