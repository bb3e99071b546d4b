/*
 * Wraps resolving a source file through the session's Checker as an undoable task. The first
 * execute resolves with the caller's replace flag and keeps the returned file. Undo checks that
 * result file and, on success, sets the loaded flag, so the next execute resolves again with
 * replace forced off. When a source file is given but no longer exists and the item store is
 * initialized, execute instead deletes the matching remote copy and still returns false.
 */
package com.evnorex.personal.sync.tasks;

import java.io.File;

import unnamed.StringDecoder;

class FileTask extends SyncTask3
{
  private static final String label;
  private static final boolean checkExists = true;

  protected File sourceFile;
  protected File resultFile;

  protected boolean replace;

  protected boolean loaded;

  static
  {
    label = StringDecoder.decode("");
  }

  protected FileTask(String tag, File sourceFile, boolean replace, 
                     com.evnorex.common.text.DbSession session)
  {
    super(tag, session);

    this.sourceFile = sourceFile;

    this.resultFile = null;

    this.replace = replace;

    this.loaded = false;
  }

  public FileTask(File file, boolean replace, 
                  com.evnorex.common.text.DbSession session)
  {
    this(StringDecoder.decode(""), file, replace, session);
  }

  public FileTask(File file, com.evnorex.common.text.DbSession session)
  {
    // Replace defaults to true here and in the filename-only constructor below.
    this(file, true, session);
  }

  public FileTask(String filename, boolean replace, 
                  com.evnorex.common.text.DbSession session)
  {
    // An empty or null filename yields a null source file, so execute later returns false without
    // calling the Checker.
    this((filename != null && filename.length() > 0) ? new File(
                                                                      filename)
                                                     : null, replace,
         session);
  }

  public FileTask(String filename, com.evnorex.common.text.DbSession session)
  {
    this(filename, true, session);
  }

  @Override
  public boolean execute() throws Exception
  {
    if (this.loaded)
    {
      return resolveOutput();
    }

    boolean result = false;

    if (this.sourceFile != null && this.sourceFile.exists())
    {
      Checker checker = Checker.of(this.session);

      if (checker != null)
      {
        // A null return counts as failure; resultFile keeps that null, and undo later passes it to
        // check.
        this.resultFile = checker.resolve(this.sourceFile, this.replace);

        if (this.resultFile != null)
        {
          record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
                 + this.sourceFile);

          result = true;
        }
      }
    }
    else if(this.sourceFile != null && com.evnorex.common.model.ItemStore.isInitialized())
	    {
	    	// The absolute path is turned into a store-relative path before the remote delete; the
	    	// task result stays false either way.
	    	com.evnorex.common.cache.S3Store.deleteRemote(com.evnorex.common.cache.S3Store.toRelativePath(this.sourceFile.getAbsolutePath()));
	    }	

    return result;
  }

  private boolean resolveOutput() throws Exception
  {
    boolean result = false;

    Checker checker = Checker.of(this.session);

    if (checker != null)
    {
      this.resultFile = checker.resolve(this.sourceFile, false);

      if (this.resultFile != null)
      {
        record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
               + this.sourceFile);

        result = true;
      }
    }

    return result;
  }

  @Override
  public boolean undo() throws Exception
  {
    boolean result = false;

    Checker checker = Checker.of(this.session);

    if (checker != null)
    {
      // Success depends only on check returning non-null; the result file is not cleared
      // afterwards.
      if (checker.check(this.resultFile) != null)
      {
        record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
               + this.sourceFile);

        result = true;
      }
    }

    if (result)
    {
      this.loaded = true;
    }

    return result;
  }
}
