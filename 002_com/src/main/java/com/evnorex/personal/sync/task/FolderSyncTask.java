package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;

import java.io.File;

import unnamed.StringDecryptor;

/**
 * Task that copies a file or directory to a target, creates a file task for
 * the copy under a parent item and an index task for the source path.
 */
public final class FolderSyncTask extends SyncTask4 {
    private Integer taskId;
    private File targetFile;
    private IndexTask indexTask;
    private boolean applied;
    private boolean overwrite;
    private Node2 item;
    private static final String label =
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final boolean deleteFirst = false;
    private File sourceFile;
    private FileTask folderTask;

    /**
     * This method copies the source and creates the file and index tasks.
     *
     * @return true if successful
     *
     * @throws Exception on error
     */
    @Override
    public boolean execute2() throws Exception {
        // Redo the work if the task has been reverted
        if (applied) {
            return initModels();
        }

        boolean   retVal = false;
        CacheWriteTask writeTask;

        if (!(writeTask = new CacheWriteTask(sourceFile, targetFile, true, overwrite, context)).execute2()) {
            writeTask = null;
        }

        if (writeTask != null) {
            // Create the file task if the copy succeeds
            folderTask = new FileTask(taskId, item, targetFile.getName(), targetFile, null, false, context);

            if (!(folderTask.execute2())) {
                folderTask = null;
            }

            if (folderTask != null) {
                indexTask = new IndexTask(item, sourceFile.getAbsolutePath(), false, context);

                if (!(indexTask.execute2())) {
                    indexTask = null;
                }

                // Set status if successful
                if (indexTask != null) {
                    logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(
                        StringDecryptor.decrypt("")).append(sourceFile).append(StringDecryptor.decrypt("")).append(
                                    targetFile).append(StringDecryptor.decrypt("")).append(item).append(
                                        StringDecryptor.decrypt("")).toString());
                    retVal = true;
                }
            }
        }

        // Clean up if the file or index task failed
        if (!retVal) {
            if (writeTask != null) {
                writeTask.execute2();
            }

            // Revert the tasks that were created
            if (indexTask != null) {
                indexTask.revert();
                indexTask = null;
            }

            if (folderTask != null) {
                folderTask.revert();
                folderTask = null;
            }
        }

        return retVal;
    }

    /**
     * Constructor.
     *
     * @param taskId is the provider's unique task identifier
     * @param parent is the parent item
     * @param sourceFile is the source to be copied
     * @param targetFile is the destination of the copy
     * @param overwrite determines whether the destination is to be replaced
     * @param context is the database connectivity to manage this task
     */
    public FolderSyncTask(final Integer taskId, final Node2 parent, final File sourceFile, final File targetFile,
                  final boolean overwrite, final DatabaseManager context) {
        super(label, context);
        this.taskId  = taskId;
        this.item    = parent;
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
        this.overwrite  = overwrite;
        folderTask   = null;
        indexTask   = null;
        applied = false;
    }

    /**
     * This method copies back and reverts the index and file tasks.
     *
     * @return true if successful
     *
     * @throws Exception on error
     */
    @Override
    public boolean revert() throws Exception {
        boolean retVal = false;

        if (new CacheWriteTask(targetFile, sourceFile, true, overwrite, context).execute2() && (indexTask != null)
                && indexTask.revert() && (folderTask != null) && folderTask.revert()) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(
                    sourceFile).append(StringDecryptor.decrypt("")).append(targetFile).append(StringDecryptor.decrypt(""))
                        .append(item).append(StringDecryptor.decrypt("")).toString());
            retVal = true;
        }

        // Remember the revert so that the next execution redoes the work
        if (retVal) {
            applied = true;
        }

        return retVal;
    }

    /**
     * Constructor that does not overwrite the destination.
     *
     * @param taskId is the provider's unique task identifier
     * @param parent is the parent item
     * @param sourceFile is the source to be copied
     * @param targetFile is the destination of the copy
     * @param context is the database connectivity to manage this task
     */
    public FolderSyncTask(final Integer taskId, final Node2 parent, final File sourceFile, final File targetFile,
                  final DatabaseManager context) {
        this(taskId, parent, sourceFile, targetFile, deleteFirst, context);
    }

    /**
     * This method copies again and re-executes the file and index tasks.
     *
     * @return true if successful
     */
    private boolean initModels() throws Exception {
        boolean retVal = false;

        if (new FileCopyTask(sourceFile, targetFile, overwrite, context).execute2() && (folderTask != null)
                && folderTask.execute2() && (indexTask != null) && indexTask.execute2()) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(
                    sourceFile).append(StringDecryptor.decrypt("")).append(targetFile).append(StringDecryptor.decrypt(""))
                        .append(item).append(StringDecryptor.decrypt("")).toString());
            retVal = true;
        }

        return retVal;
    }
}
