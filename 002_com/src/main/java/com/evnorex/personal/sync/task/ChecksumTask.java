/*
 * Imports a local file through the FileRegistry obtained for the database context and keeps the
 * returned file for revert. If the source file is absent but ModelStore has a base path, the
 * file's path is made relative and passed to S3Cache.handleMissing, and the task still fails. A
 * successful revert sets loaded, so a later execute2 redoes the import through initModels.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.util.S3Cache;
import unnamed.StringDecryptor;

import java.io.File;

/**
 * Hands a local file to the FileRegistry and keeps the file it returns,
 * so that revert() can remove it again.
 */
class ChecksumTask extends SyncTask4
{
  @Override
  public boolean execute2() throws Exception
  {
    if(loaded)
    {
      return initModels();
    }

    boolean ok = false;

    // A null file fails the task at once. A file missing on disk is never imported, only reported
    // when a base path is set.
    if ((file != null) && (file.exists()))
    {
      FileRegistry viewTrans = FileRegistry.getInstance(context);
      if (viewTrans != null)
      {
        // The overwrite flag goes straight to importFile. A null result counts as a failed import,
        // and ok stays false.
        outFile = viewTrans.importFile(file, overwrite);
        if (outFile != null)
        {
          logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + file);
          ok = true;
        }
      }
    }
    else if ((file != null) && ModelStore.isBasePathSet())
    {
      final String relPath =
        S3Cache.toRelativePath(file.getAbsolutePath());
      S3Cache.handleMissing(relPath);
    }

    return ok;
  }

  protected ChecksumTask(String registryName, File sourceFile, boolean useOldIfExists, DatabaseManager context)
  {
    super(registryName, context);
    file = sourceFile;
    outFile = null;
    overwrite = useOldIfExists;
    loaded = false;
  }

  private boolean initModels() throws Exception
  {
    boolean ok = false;
    FileRegistry viewTrans = FileRegistry.getInstance(context);
    if (viewTrans != null)
    {
      // The redo always passes false as the overwrite flag to importFile, whatever the task was
      // built with.
      outFile = viewTrans.importFile(file, false);
      if (outFile != null)
      {
        logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + file);
        ok = true;
      }
    }
    return ok;
  }

  /**
   * An empty or null path gives a task without a file.
   */
  public ChecksumTask(String path, boolean overwrite, DatabaseManager context)
  {
    this(path != null && path.length() > 0 ? new File(path) : null, overwrite, context);
  }

  public ChecksumTask(File file, boolean overwrite, DatabaseManager context)
  {
    this(StringDecryptor.decrypt(""), file, overwrite, context);
  }

  public ChecksumTask(File file, DatabaseManager context)
  {
    // Defaults the overwrite flag to true.
    this(file, true, context);
  }

  @Override
  public boolean revert() throws Exception
  {
    boolean ok = false;
    FileRegistry viewTrans = FileRegistry.getInstance(context);

    // removeFile receives the file returned by the last import. Revert succeeds only when there is
    // a registry and removeFile returns non-null.
    if ((viewTrans != null) && (viewTrans.removeFile(outFile) != null))
    {
      logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + file);
      ok = true;
    }

    if (ok)
    {
      loaded = true;
    }
    return ok;
  }

  /**
   * String form with overwrite defaulting to true; an empty or null path still yields a task
   * without a file.
   */
  public ChecksumTask(String path, DatabaseManager context)
  {
    this(path, true, context);
  }

  /**
   * Set by a successful revert; it routes execute2 to initModels.
   */
  protected boolean loaded;
  protected File file;
  protected File outFile;
  protected boolean overwrite;

  private static final String tag = StringDecryptor.decrypt("");

  private static final boolean enabled = true;

}
