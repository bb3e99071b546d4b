/*
 * Unpacks package archives into a base directory and exports a database session as a zip archive.
 * installFrom unzips into a fresh temporary folder, picks the first entry whose name ends in a
 * fixed suffix, and replaces any existing package folder of that name. It then unzips an optional
 * nested data archive, moves the picked file beside the package folder and renames the temporary
 * folder into place. exportPackage copies its options into fields and runs runInstall either
 * inline or on a new thread; runInstall writes export files, optionally dumps the database into a
 * folder, collects the files that exist and zips them. Dialogs run on the Swing event thread, and
 * the ProgressTracker callback onFinished offers to open the output folder after an asynchronous
 * export.
 */
package com.evnorex.common.download;

import com.evnorex.ids.PathUtil;
import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.common.events.LicenseState;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.text.DatabaseBackupManager;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.support.ZipUtil;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.dialogs.ProgressPanel;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.io.FileUtils;

import unnamed.StringDecryptor;

public final class PackageInstaller
  implements ProgressTracker.ProgressTrackerCallback
{
  static final Logger log = LoggerFactory.getLogger(PackageInstaller.class);
  /**
   * Read by runInstall: when true, the backup folder is recreated and the database is dumped into
   * it. Each exportPackage call replaces the value.
   */
  private boolean overwrite = true;
  /**
   * Shared by both flows: the install destination for installFrom and the output folder for
   * exportPackage.
   */
  String baseDir;
  public static final String CONSTANT_TEXT = StringDecryptor.decryptXorString("");
  File archiveFile;
  /**
   * Set by extractArchive to the suffix-matching file, first where it was extracted and then at
   * its relocated path. It is null on any failure, which makes installFrom return null.
   */
  File resultFile;

  /**
   * Returns null when the archive or base directory is missing or extraction fails. With async,
   * only the progress panel runs on another thread; extraction still runs on the calling thread,
   * so the method returns after it ends.
   */
  public String installFrom(String baseDir, File archive, boolean async)
  {
    File folder = new File(baseDir);
    if ((archive.exists()) && (folder.exists()))
    {
      // Clearing pending keeps onFinished from showing the export prompt when this tracker
      // finishes.
      this.pending = false;
      this.baseDir = baseDir;
      this.archiveFile = archive;

      if (async)
      {
        // The tracker reports back to this object, so its completion reaches onFinished.
        this.progress = new ProgressTracker(this);
        new Thread()
        {
          @Override
          public void run()
          {
            ProgressPanel.runTask(PackageInstaller.this.progress, LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
          }
        }
        .start();
      }
      extractArchive(async);
      if (this.resultFile == null)
        return null;
      return this.resultFile.getAbsolutePath();
    }
    return null;
  }

  /**
   * verbose is true only when installFrom has just created this.progress, so every progress call
   * is guarded by it.
   */
  private void extractArchive(boolean verbose)
  {
    LocalizedStrings strings = LocalizedStrings.getInstance();

    File temp = new File(this.baseDir, StringDecryptor.decryptXorString(""));
    // Probes for a free temporary name: first the base name, then the base name followed by 2, 3
    // and so on; if the base name and base name plus 2 both exist, base name plus 3 is used.
    int count = 2;
    this.resultFile = null;
    while (temp.exists())
    {
      temp = new File(this.baseDir, StringDecryptor.decryptXorString("") + count);
      count++;
    }
    String tempDir = temp.getAbsolutePath();
    temp.mkdirs();
    try
    {
      if (verbose)
        this.progress.setMessage(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
      // On unzip failure the error is shown and logged, the temporary folder is removed, and the
      // method returns with resultFile still null.
      ZipUtil.unzip(this.archiveFile, temp, this.progress);
    }
    catch (Exception e)
    {
      String msg = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
      msg = strings.replaceText(msg, StringDecryptor.decryptXorString(""), e.getMessage());
      showError(msg);
      log.error(msg + StringDecryptor.decryptXorString("") + this.archiveFile, e);

      try
      {
        FileUtils.deleteDirectory(temp);
      }
      catch (IOException e2)
      {
        msg = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        msg = strings.replaceText(msg, StringDecryptor.decryptXorString(""), e2.getMessage());
        showError(msg);
        e2.printStackTrace();
      }
      if (verbose)
        this.progress.setFinished(true);
      return;
    }
    if (verbose)
    {
      this.progress.setTotal(0);
      this.progress.setMessage(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
    }
    try
    {
      File tempData = null;
      File[] list = temp.listFiles();
      String pack = null;
      // Names are lowercased before the suffix test, and the first match wins. pack is the name
      // without the suffix, so a 12-character name with a 4-character suffix gives pos 8 and keeps
      // the first 8 characters.
      for (int i = 0; i < list.length; i++)
      {
        String fname = list[i].getName();

        if (fname.toLowerCase().endsWith(StringDecryptor.decryptXorString("")))
        {
          int pos = fname.length() - StringDecryptor.decryptXorString("").length();
          pack = fname.substring(0, pos);
          this.resultFile = list[i];
          break;
        }
      }

      // An archive without a matching entry is aborted through the shared catch below.
      if (pack == null)
        throw new Exception(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

      File packRoot = new File(this.baseDir, pack + StringDecryptor.decryptXorString(""));
      // Aborts when DocumentFacade.isValidName accepts the combined base path and pack name.
      if (DocumentFacade.isValidName(this.baseDir + StringDecryptor.decryptXorString("") + pack))
      {
        throw new Exception(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
      }
      if (packRoot.exists())
      {
        // An existing package folder is replaced without asking when LicenseState.isDisabled();
        // otherwise only if the user confirms through canReplace.
        if ((LicenseState.isDisabled()) || (canReplace(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))))
        {
          if (verbose)
            this.progress.setMessage(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
          FileUtils.deleteDirectory(packRoot);
          // Checked again so a folder that survives deletion aborts before the rename.
          if (packRoot.exists())
          {
            throw new Exception(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
          }
          if (verbose)
            this.progress.setMessage(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        }
        else
        {
          throw new Exception(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        }
      }
      // The nested data file is unpacked into a subfolder of the temporary folder, then deleted so
      // it is not carried into the package folder.
      tempData = new File(temp, StringDecryptor.decryptXorString(""));
      if (tempData.exists())
      {
        if (verbose)
          this.progress.setMessage(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        File targetDir = new File(temp, StringDecryptor.decryptXorString(""));
        ZipUtil.unzip(tempData, targetDir, this.progress);
        tempData.delete();
        if (verbose)
        {
          this.progress.setMessage(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        }
      }
      // The picked file goes to the package folder's parent, next to the package rather than
      // inside it, after any file of the same name there is deleted.
      File relocated = new File(packRoot.getParentFile(), this.resultFile.getName());
      if (relocated.exists())
        relocated.delete();
      FileUtil.relocate(this.resultFile, relocated);
      this.resultFile = relocated;

      // retry the rename for about two seconds before giving up
      boolean done = false;
      int waited = 0;
      // renameTo is tried up to 21 times, about 100 ms apart; the sleep runs after every attempt,
      // including the one that succeeds.
      while (!done)
      {
        done = temp.renameTo(packRoot);
        try
        {
          Thread.sleep(100L);
        }
        catch (Exception e)
        {
        }
        waited += 100;
        if (waited > 2000)
        {
          throw new Exception(StringDecryptor.decryptXorString(""));
        }
      }
      // Creates an empty marker file inside the renamed package folder.
      File stamp = new File(packRoot, StringDecryptor.decryptXorString(""));
      stamp.createNewFile();
    }
    catch (Exception e)
    {
      // Errors after extraction are shown unless the license state is disabled, and resultFile is
      // cleared so the caller receives null.
      if (!LicenseState.isDisabled())
      {
        String msg = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        msg = strings.replaceText(msg, StringDecryptor.decryptXorString(""), e.getMessage());
        showError(msg);
      }
      e.printStackTrace();
      this.resultFile = null;
    }

    try
    {
      // After a successful rename nothing remains at the temporary path, so this cleanup only
      // removes leftovers from failures.
      File tempCheck = new File(tempDir);
      if (tempCheck.exists())
      {
        if (verbose)
          this.progress.setMessage(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        FileUtils.deleteDirectory(tempCheck);
      }
    }
    catch (IOException e)
    {
      String msg = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
      msg = strings.replaceText(msg, StringDecryptor.decryptXorString(""), e.getMessage());
      showError(msg);
      e.printStackTrace();
    }
    // Marking the tracker finished closes the progress panel and triggers onFinished.
    if (verbose)
    {
      this.progress.setFinished(true);
    }
  }

  /**
   * The session is the source for every export; the flags start cleared so runInstall's wait loop
   * and onFinished begin idle.
   */
  public PackageInstaller(DbSession session)
  {
    this.pending = false;
    this.done = false;
    this.lastError = null;

    this.installSource = session;
  }

  /**
   * Appends the suffix unless targetName already ends with it, so a name that already has it is
   * kept unchanged.
   */
  private String targetFileName()
  {
    if (this.targetName.endsWith(StringDecryptor.decryptXorString("")))
      return this.targetName;
    return this.targetName + StringDecryptor.decryptXorString("");
  }

  /**
   * Suppressed entirely when the license state is disabled. Off the event thread, invokeAndWait
   * blocks the worker until the alert is dismissed; on the event thread the alert is shown
   * directly, because invokeAndWait cannot be called from there.
   */
  private void showError(final String message) {
    if (LicenseState.isDisabled()) return;
    try
    {
      if (!SwingUtilities.isEventDispatchThread())
        SwingUtilities.invokeAndWait(new Runnable()
        {
          @Override
          public void run() {
            Launcher.showAlert(message);
          }
        });
      else
        Launcher.showAlert(message);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Missing paths are logged at debug level and skipped, so optional files never stop the zip.
   */
  private void addIfExists(Vector<File> files, File file)
  {
    if (file.exists())
      files.add(file);
    else
      log.debug(StringDecryptor.decryptXorString("") + file.getPath() + StringDecryptor.decryptXorString(""));
  }

  /**
   * Returns true when askConfirm returns 0. Off the event thread, any other answer adds a marker
   * to results; an empty vector, which also results when invokeAndWait throws, means true.
   */
  private boolean canReplace(final String message)
  {
    if (!SwingUtilities.isEventDispatchThread())
    {
      final Vector results = new Vector();
      try
      {
        SwingUtilities.invokeAndWait(new Runnable()
        {
          @Override
          public void run() {
            int result = Launcher.askConfirm(message);
            if (result != 0)
              results.add(StringDecryptor.decryptXorString(""));
          }
        });
      }
      catch (Exception e) {
        log.error(StringDecryptor.decryptXorString(""), e);
      }
      if (results.size() == 0)
        return true;
      return false;
    }

    int result = Launcher.askConfirm(message);
    if (result == 0)
      return true;
    return false;
  }

  /**
   * A null packName returns false at once. All options go into fields read later by runInstall and
   * onFinished, so each call overwrites the previous export's settings.
   */
  public boolean exportPackage(final String fileName, String path, String packName, boolean content, boolean resources, boolean overwrite, boolean async, final boolean createNew, final ProgressTracker progress)
  {
    if (packName == null)
    {
      log.error(StringDecryptor.decryptXorString(""));
      return false;
    }

    this.targetName = packName;
    this.baseDir = path;
    this.copyMain = content;
    this.keepExisting = createNew;
    this.includeExtras = resources;
    this.async = async;
    this.overwrite = overwrite;

    // pending marks this as an export, so onFinished may prompt.
    this.pending = true;
    this.progress = progress;

    if (async)
    {
      new Thread()
      {
        @Override
        public void run() {
          // Progress messages and error dialogs in runInstall are enabled only when a tracker was
          // supplied.
          PackageInstaller.this.runInstall(fileName, progress != null, createNew);
        }
      }
      .start();
      if (progress != null)
      {
        new Thread()
        {
          @Override
          public void run() {
            ProgressPanel.runTask(progress, LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
          }
        }
        .start();
      }
      // In async mode true means only that the threads were started, not that the export
      // succeeded.
      return true;
    }
    return runInstall(fileName, progress != null, createNew);
  }

  @Override
  public void onProgress(ProgressTracker progress) {
  }

  /**
   * Acts only for exports started in async mode. On the event thread it offers to open the folder
   * holding the finished zip; askYesNo returning 0 opens it.
   */
  @Override
  public void onFinished() {
    if (this.pending)
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        @Override
        public void run() {
          if (!PackageInstaller.this.async)
            return; File f = new File(PackageInstaller.this.baseDir, PackageInstaller.this.targetFileName());
          if (f.exists())
          {
            LocalizedStrings strings = LocalizedStrings.getInstance();
            String caption = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            String msg = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            msg = strings.replaceText(msg, StringDecryptor.decryptXorString(""), f.getAbsolutePath());

            int cmd = Launcher.askYesNo((Object) msg, caption, 0);
            if (cmd == 0)
              try
              {
                FileDialogs.createHandler().openFolder(f.getParent());
              }
              catch (IOException e)
              {
                String err = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                err = strings.replaceText(err, StringDecryptor.decryptXorString(""), e.getMessage());
                Launcher.showAlert(err);
                e.printStackTrace();
              }
          }
        }
      });
    }
  }

  /**
   * Moves every sibling of pack into a new folder named from pack's base name plus a suffix, and
   * leaves pack itself in place. This requires that the folder does not yet exist, that exactly
   * one entry in the directory ends with the suffix, and that exactly one entry matches the four
   * fixed names. Folders are moved with moveFile and files with relocate.
   */
  public static boolean relocateSingleArchive(File pack)
  {
    File newPath = new File(pack.getParentFile(), PathUtil.baseName(pack.getName()) + StringDecryptor.decryptXorString(""));
    if (newPath.exists())
    {
      return false;
    }
    File[] list = pack.getParentFile().listFiles();
    int onlyArchive = 0;
    for (int i = 0; i < list.length; i++)
    {
      if (list[i].getName().toLowerCase().endsWith(StringDecryptor.decryptXorString("")))
        onlyArchive++;
    }
    if (onlyArchive != 1) {
      return false;
    }
    // The counter is reused: each entry is now compared case-insensitively against four fixed
    // names, and the total must be exactly 1.
    onlyArchive = 0;
    for (int i = 0; i < list.length; i++)
    {
      if (list[i].getName().toLowerCase().equalsIgnoreCase(StringDecryptor.decryptXorString("")))
        onlyArchive++;
      if (list[i].getName().toLowerCase().equalsIgnoreCase(StringDecryptor.decryptXorString("")))
        onlyArchive++;
      if (list[i].getName().toLowerCase().equalsIgnoreCase(StringDecryptor.decryptXorString("")))
        onlyArchive++;
      if (list[i].getName().toLowerCase().equalsIgnoreCase(StringDecryptor.decryptXorString("")))
        onlyArchive++;
    }
    if (onlyArchive != 1) {
      return false;
    }
    // Returns true after the moves, whatever each individual move does.
    newPath.mkdir();
    for (int i = 0; i < list.length; i++)
    {
      if (!list[i].equals(pack))
      {
        File target = new File(newPath, list[i].getName());
        if (list[i].isDirectory())
          FileUtil.moveFile(list[i], target);
        else
          FileUtil.relocate(list[i], target);
      }
    }
    return true;
  }

  /**
   * Returns false on any failure. The finally block marks the tracker finished only in async mode,
   * because in sync mode the caller owns the tracker.
   */
  private boolean runInstall(String fileName, boolean verbose, boolean createNew) {
    try
    {
      LocalizedStrings strings = LocalizedStrings.getInstance();
      File targetPathFile = new File(this.baseDir);
      if (!targetPathFile.exists())
      {
        targetPathFile.mkdirs();
      }

      ItemStore sourceStore = new ItemStore(this.installSource);
      ThoughtActions exportAction = new ThoughtActions(sourceStore);

      String original = sourceStore.getRootPath();
      String secure = sourceStore.getRootDirectory();
      // The store's root path must start with its root directory; otherwise the export is refused
      // before anything is written.
      if (!original.startsWith(secure))
      {
        showError(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        log.error(StringDecryptor.decryptXorString(""));
        return false;
      }
      try
      {
        // The export text, note and flush happen first, followed by a fixed two-second pause
        // before files are gathered.
        exportAction.exportText(fileName);
        exportAction.postNote();
        exportAction.flush();
        try
        {
          Thread.sleep(2000L);
        }
        catch (Exception e)
        {
        }
        if (this.progress != null)
        {
          this.progress.reset();
          this.progress.setMessage(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        }
        Vector files = new Vector();
        // The first entry is the store's parent directory, or a sibling file named fileName when
        // one is given.
        File f = new File(sourceStore.getParentDirectory());
        if (fileName != null)
        {
          f = f.getParentFile();
          f = new File(f, fileName);
        }

        files.add(f);
        String parent = sourceStore.getRootPrefix();
        String name = sourceStore.getFormattedId();
        File targetFile = new File(name);

        // With overwrite, an existing backup folder is deleted unless createNew is set, then
        // recreated and filled by DatabaseBackupManager; a failed open aborts with false.
        if (this.overwrite)
        {
          if ((targetFile.exists()) && (!createNew))
          {
            try
            {
              FileUtils.deleteDirectory(targetFile);
            }
            catch (Exception e)
            {
              log.error(StringDecryptor.decryptXorString("") + targetFile, e);
              return false;
            }
          }
          targetFile.mkdirs();

          DatabaseBackupManager dbm = new DatabaseBackupManager(verbose, this.progress);
          if (!dbm.open(this.installSource.getConnection(), targetFile, this.installSource.getStatus(), true))
          {
            log.error(StringDecryptor.decryptXorString("") + targetFile.getAbsolutePath());
            return false;
          }
        }
        // The backup folder is listed even when overwrite is false, without an existence check.
        files.add(new File(name));
        addIfExists(files, new File(parent + StringDecryptor.decryptXorString("")));
        addIfExists(files, new File(parent + StringDecryptor.decryptXorString("")));

        addIfExists(files, new File(sourceStore.getRootDirectory() + StringDecryptor.decryptXorString("")));
        addIfExists(files, new File(sourceStore.getRootDirectory() + StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString("")));
        addIfExists(files, new File(sourceStore.getRootDirectory() + StringDecryptor.decryptXorString("")));

        if (this.copyMain)
        {
          // When ItemStore is initialized, done is polled every 500 ms with no timeout; a non-null
          // lastError aborts the export with that error as the cause.
          if (ItemStore.isInitialized())
          {
            // wait until the main content is ready or has failed
            while (!this.done)
            {
              if (this.lastError != null)
              {
                throw new Exception(StringDecryptor.decryptXorString(""), this.lastError);
              }
              Thread.sleep(500L);
            }
          }
          addIfExists(files, new File(original));
        }
        if (this.includeExtras)
        {
          addIfExists(files, new File(sourceStore.getRootDirectory() + StringDecryptor.decryptXorString("")));
          addIfExists(files, new File(sourceStore.getRootDirectory() + StringDecryptor.decryptXorString("")));
        }

        if (this.progress != null)
        {
          this.progress.reset();
          this.progress.setMessage(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        }

        File[] array = (File[])files.toArray(new File[0]);
        String zipName = targetFileName();
        File path = new File(this.baseDir);
        if (!path.exists())
          path.mkdirs();
        File target = new File(this.baseDir, zipName);

        // The collected files go into baseDir joined with targetFileName(), so the output always
        // carries the suffix.
        ZipUtil.zipFileList(array, target, this.progress, true);
        if (this.progress != null)
        {
          this.progress.setMessage(strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        }
      }
      catch (Exception e)
      {
        String msg = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        msg = strings.replaceText(msg, StringDecryptor.decryptXorString(""), e.getMessage());
        // Errors are shown in a dialog only when a tracker was supplied, but they are always
        // logged.
        if (verbose)
          showError(msg);
        log.error(StringDecryptor.decryptXorString(""), e);
        return false;
      }
    }
    finally
    {
      if ((this.async) && (this.progress != null)) {
        this.progress.setFinished(true);
      }
    }
    return true;
  }

  /**
   * pending tells exports from installs for onFinished; async is read by onFinished and by
   * runInstall's finally block. The public done and lastError fields are polled by runInstall and
   * only reset here.
   */
  boolean pending = false; boolean async; public boolean done = false;
  String targetName;
  DbSession installSource;
  private boolean copyMain;
  private boolean keepExisting = false;
  private boolean includeExtras;
  public static final String CONSTANT_LABEL = StringDecryptor.decryptXorString("");
  /**
   * Created by installFrom in async mode or passed to exportPackage, where it may be null.
   */
  ProgressTracker progress;
  public Exception lastError = null;
}
