/*
 * Moves a file from source to target while recording the target as a local download and tracking
 * the source through a CopyTask. start runs a FilePairTask, then a FolderDownloadTask for the
 * target, then a CopyTask for the source path. execute optionally transfers the file from target
 * back to source, then executes the copy and the download in reverse order. After execute
 * succeeds, the next start calls resume, which makes a new FilePairTask and restarts the kept
 * subtasks.
 */
package com.evnorex.personal.sync.tasks;

import java.io.File;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

public final class FileMoveTask extends SyncTask3 {
    private Node2 item;
    private File source, target;
    private Integer ownerId;
    private boolean checkFirst, overwrite;
    private CopyTask copyTask;
    private FolderDownloadTask folderTask;
    private boolean executed;

    /**
     * checkFirst is passed to the FilePairTask and decides whether execute must first start the
     * reverse FileTransferTask; the description is only set when it is false.
     */
    public FileMoveTask(Integer ownerId, Node2 item, boolean checkFirst, File source, File target,
                        boolean overwrite, DbSession session) {
        super(tag, session);
        if (!checkFirst)
            setDescription(LocalizedStrings.getInstance().getStringWithoutMnemonic
                    (StringDecryptor.decryptXorString("")));
        this.ownerId = ownerId;
        this.item = item;
        this.source = source;
        this.target = target;
        this.overwrite = overwrite;
        this.checkFirst = checkFirst;
        folderTask = null;
        copyTask = null;
        executed = false;
    }

    /**
     * Same as the full constructor, with overwrite set to false.
     */
    public FileMoveTask(Integer ownerId, Node2 item, boolean checkFirst, File source, File target,
                        DbSession session) {
        this(ownerId, item, checkFirst, source, target, false, session);
    }

    @Override
    public boolean start() throws Exception {
        if (executed)
            return resume();
        boolean succeeded = false;
        // The pair task runs first; if it fails, start returns false with nothing to unwind. It is
        // not kept, so resume builds a fresh one.
        FilePairTask task = new FilePairTask(source, target, checkFirst, overwrite, session);
        if (!task.start()) {
            task = null;
            return false;
        }
        // Uses the target's name as the title, the target as the file, no extension and no
        // overwrite; in local mode the download derives its path from the target.
        folderTask = new FolderDownloadTask(ownerId, item, target.getName(), target, null, false, session);
        if (!folderTask.start())
            folderTask = null;
        if (folderTask != null) {
            copyTask = new CopyTask(item, source.getAbsolutePath(), false, session);
            if (!copyTask.start())
                copyTask = null;
            if (copyTask != null) {
                log(StringDecryptor.decryptXorString("") + getName() + StringDecryptor.decryptXorString("")
                        + source + StringDecryptor.decryptXorString("") + target + StringDecryptor.decryptXorString("")
                        + item + StringDecryptor.decryptXorString(""));
            }
            // Success depends only on the folder task. A CopyTask that fails to start just skips
            // the log, and a later execute then returns false because it needs copyTask.
            succeeded = true;
        }
        // Failure here means the folder task did not start, so no CopyTask exists, and the file is
        // transferred from target back to source.
        if (!succeeded) {
            if (task != null) {
                new FileTransferTask(target, source, overwrite, session).start();
            }
            if (copyTask != null) {
                copyTask.execute();
                copyTask = null;
            }
            if (folderTask != null) {
                folderTask.execute();
                folderTask = null;
            }
        }
        return succeeded;
    }

    /**
     * The pair task runs again with the same arguments, then folderTask and copyTask restart in
     * creation order.
     */
    private boolean resume() throws Exception {
        boolean succeeded = false;
        FilePairTask task = new FilePairTask(source, target, checkFirst, overwrite, session);
        if (task.start() &&
                folderTask != null && folderTask.start() &&
                copyTask != null && copyTask.start()) {
            log(StringDecryptor.decryptXorString("") + getName() + StringDecryptor.decryptXorString("")
                     + source + StringDecryptor.decryptXorString("") + target + StringDecryptor.decryptXorString("")
                     + item + StringDecryptor.decryptXorString(""));
            succeeded = true;
        }
        return succeeded;
    }

    /**
     * When checkFirst is set, a FileTransferTask from target back to source must start first. The
     * copy task then runs before the folder task, which is the reverse of creation order.
     */
    @Override
    public boolean execute() throws Exception {
        boolean succeeded = false;
        boolean flag = false;
        if (!checkFirst)
            flag = true;
        else {
            FileTransferTask transferTask = new FileTransferTask
                    (target, source, overwrite, session);
            flag = transferTask.start();
        }
        if (flag && copyTask != null && copyTask.execute()
                && folderTask != null && folderTask.execute()) {
            log(StringDecryptor.decryptXorString("")
                     + getName() + StringDecryptor.decryptXorString("") + source
                     + StringDecryptor.decryptXorString("") + target + StringDecryptor.decryptXorString("")
                     + item + StringDecryptor.decryptXorString(""));
            succeeded = true;
        }
        if (succeeded)
            executed = true;
        return succeeded;
    }

    /**
     * This single localized string is the task name for every move.
     */
    private static final String tag = LocalizedStrings.getInstance().
            getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    private static final boolean DRY_RUN = false;
}
