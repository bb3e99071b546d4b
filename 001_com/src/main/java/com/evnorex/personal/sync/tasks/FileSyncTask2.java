/*
 * Runs three tasks as one step: a FilePairTask on the source and target files, a FileTransferTask2
 * for the target file under the key and index, and a CopyTask on the source's absolute path, each
 * only if the one before it succeeded. When a later step fails, the steps already done are rolled
 * back. A successful rollback sets committed, after which execute replays the stored steps through
 * completeIfReady instead of building new ones.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import java.io.File;

import unnamed.StringDecoder;

public final class FileSyncTask2 extends SyncTask3 {

	  private File sourceFile;
	  private File targetFile;
	  private Node2 key;
	  private Integer index;
	  private boolean overwrite;
	  /**
	   * Set only by a successful rollback; it tells execute to take the replay path.
	   */
	  private boolean committed;
	  /**
	   * Each step field holds its task only while that task has succeeded; a failed execute sets
	   * it back to null.
	   */
	  private FileTransferTask2 prepStep;
	  private CopyTask finalStep;
	  private static final String title;
	  private static final boolean DEBUG = false;

	  static {
	    title = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecoder.decode(""));
	  }

	  public FileSyncTask2(final Integer index, final Node2 key, final File source, final File target, final DbSession session)
	  {
	    this(index, key, source, target, false, session);
	  }

	  public FileSyncTask2(final Integer index, final Node2 key, final File source, final File target, final boolean overwrite, final DbSession session)
	  {
	    super(FileSyncTask2.title, session);
	    this.index = index;
	    this.key = key;
	    this.sourceFile = source;
	    this.targetFile = target;
	    this.overwrite = overwrite;
	    this.prepStep = null;
	    this.finalStep = null;
	    this.committed = false;
	  }

	  @Override
	public boolean execute() throws Exception {
	    if (this.committed) {
	      return completeIfReady();
	    }
	    boolean result = false;
	    FilePairTask pair;
	    if (!(pair = new FilePairTask(this.sourceFile, this.targetFile, true, this.overwrite, session)).execute()) {
	      pair = null;
	    }
	    if (pair != null) {
	      this.prepStep = new FileTransferTask2(this.index, this.key, this.targetFile.getName(), this.targetFile, null, false, session);
	      if (!this.prepStep.execute()) {
	        this.prepStep = null;
	      }
	      if (this.prepStep != null) {
	        this.finalStep = new CopyTask(this.key, this.sourceFile.getAbsolutePath(), false, session);
	        if (!this.finalStep.execute()) {
	          this.finalStep = null;
	        }
	        if (this.finalStep != null) {
	          log(StringDecoder.decode("") + super.getTitle() + StringDecoder.decode("") + this.sourceFile + StringDecoder.decode("") + this.targetFile + StringDecoder.decode("") + this.key + StringDecoder.decode(""));
	          result = true;
	        }
	      }
	    }
	    // Only the steps still set here are rolled back, the later one first.
	    if (!result) {
	      if (pair != null) {
	        pair.execute();
	      }
	      if (this.finalStep != null) {
	        this.finalStep.rollback();
	        this.finalStep = null;
	      }
	      if (this.prepStep != null) {
	        this.prepStep.rollback();
	        this.prepStep = null;
	      }
	    }
	    return result;
	  }

	  @Override
	public boolean rollback() throws Exception {
	    boolean result = false;
	    // The chain stops at the first false. The pair task with source and target swapped runs
	    // first, then finalStep and prepStep roll back; a null or failed step returns false and
	    // leaves committed unchanged.
	    if (new FilePairTask(this.targetFile, this.sourceFile, true, this.overwrite, session).execute() && this.finalStep != null && this.finalStep.rollback() && this.prepStep != null && this.prepStep.rollback()) {
	      log(StringDecoder.decode("") + super.getTitle() + StringDecoder.decode("") + this.sourceFile + StringDecoder.decode("") + this.targetFile + StringDecoder.decode("") + this.key + StringDecoder.decode(""));
	      result = true;
	    }
	    if (result) {
	      this.committed = true;
	    }
	    return result;
	  }

	  private boolean completeIfReady() throws Exception {
	    boolean result = false;
	    // Replays in execute's order, but with a FileTransferTask in place of a new FilePairTask;
	    // prepStep and finalStep must still be set from the first run, else the result is false.
	    if (new FileTransferTask(this.sourceFile, this.targetFile, this.overwrite, session).execute() && this.prepStep != null && this.prepStep.execute() && this.finalStep != null && this.finalStep.execute()) {
	      log(StringDecoder.decode("") + super.getTitle() + StringDecoder.decode("") + this.sourceFile + StringDecoder.decode("") + this.targetFile + StringDecoder.decode("") + this.key + StringDecoder.decode(""));
	      result = true;
	    }
	    return result;
	  }

}
