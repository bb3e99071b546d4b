package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.PhoenixAPI;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * Keeps an undo record for each file that a drop copies or moves into a thought's attachment
 * folder. The caller does the copy; undo removes the copy again (and, after a move, puts the file
 * back first); redo copies it once more. A file that was already at the target keeps no record.
 */
public final class AttachmentFileHelper {

    private static final AttachmentFileHelper instance = new AttachmentFileHelper();

    private AttachmentFileHelper() {
    }

    public static AttachmentFileHelper getInstance() {
        return instance;
    }

    /** Records that source is about to be copied (or moved) to target. */
    public void registerCopy(File target, File source) {
        if (target == null || source == null)
            return;
        // kept in the history of the brain open now, which the Edit menu's Undo reads
        CommandManager.getInstance(PhoenixAPI.getInstance().getBrainSession()).execute(new FileCopyRecord(target, source));
    }

    private static final class FileCopyRecord extends UndoableCommand {

        private final File target;
        private final File source;
        private boolean recorded = false;

        FileCopyRecord(File target, File source) {
            super("Add attachment " + target.getName());
            this.target = target;
            this.source = source;
        }

        public boolean execute() throws Exception {
            if (!recorded) {
                recorded = true;
                // a file already at the target is the user's own: no undo may delete it
                return !target.exists();
            }
            if (!source.exists())
                return false;
            FileUtils.copyFile(source, target);
            return true;
        }

        public boolean undo() throws Exception {
            if (!target.exists())
                return true;
            if (!source.exists())
                FileUtils.copyFile(target, source);
            return target.delete();
        }
    }
}
