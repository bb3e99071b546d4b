/*
 * Copies one file to a target path as an undoable command, and keeps enough state to reverse the
 * copy and repeat it. execute turns both paths into absolute ones and maps a directory target to a
 * file of the same name inside it. It creates missing parent folders, and when a file is copied
 * onto itself without replacement it picks a numbered copy name. When an existing, different
 * target is replaced, a DeleteFileCommand first trashes it so that undo can bring it back. After a
 * successful undo, the next execute goes through redo, which reuses the resolved target.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.view.MainFrame;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * Command that abstracts the concept of copying a file.
 */
class CopyFileCommand extends BrainCommand {
    private static final String defaultTitle      = "Copy File";
    /**
     * Label text put before the file name for the first free copy name. The numbered prefix and
     * suffix wrap copy numbers that start at 2.
     */
    private static final String copyPrefix        = com.evnorex.personal.view.UiTextKeys.getInstance().getLabel(
            "UNDOREDO_COPY_FILE1_TEXT");
    private static final String copyNumberPrefix  = com.evnorex.personal.view.UiTextKeys.getInstance().getLabel(
            "UNDOREDO_COPY_FILE2_TEXT");
    private static final String copyNumberSuffix  = com.evnorex.personal.view.UiTextKeys.getInstance().getLabel(
            "UNDOREDO_COPY_FILE3_TEXT");
    private static final boolean FLAG_TRUE          = true;
    private static final boolean FLAG_FALSE         = false;

    /**
     * execute rewrites sourceFile and targetFile as absolute paths, and targetFile may also become
     * a name inside a target directory or a free copy name. undo and redo use these resolved
     * values.
     */
    protected File               sourceFile;
    protected File               targetFile;
    protected boolean            replaceExisting;
    /**
     * Set only when execute trashed an existing target before copying. undo restores it and redo
     * trashes it again.
     */
    protected DeleteFileCommand  backupCommand;
    /**
     * True after a successful undo, so the next execute runs redo instead of resolving the paths
     * again.
     */
    private boolean                undone;
    /** Main window from which this command was executed. */
    private MainFrame mainFrame;

    /**
     * A null source or target is accepted here and makes execute return false without touching any
     * file.
     */
    protected CopyFileCommand(String commandTitle, File source, File target,
            boolean replace, final MainFrame frame) {
        super(commandTitle, frame);
        this.mainFrame = frame;
        sourceFile      = source;
        targetFile      = target;
        replaceExisting = replace;
        backupCommand   = null;
        undone          = false;
    }

    public CopyFileCommand(File source, File target, boolean replace, final MainFrame frame) {
        this(CopyFileCommand.defaultTitle, source, target, replace, frame);
    }

    public CopyFileCommand(File source, File target, final MainFrame frame) {
        this(CopyFileCommand.defaultTitle, source, target, CopyFileCommand.FLAG_FALSE, frame);
    }

    /**
     * String paths become File objects, and a null string stays null so that execute rejects it.
     */
    public CopyFileCommand(String source, String target, boolean replace, final MainFrame frame) {
        this(((source != null) ? new File(source) : null), ((target != null) ? new File(
                target) : null), replace, frame);
    }

    public CopyFileCommand(String source, String target, final MainFrame frame) {
        this(((source != null) ? new File(source) : null), ((target != null) ? new File(
                target) : null), frame);
    }

    public boolean execute() throws Exception {
        if (undone) {
            return redo();
        }

        boolean executed = CopyFileCommand.FLAG_FALSE;

        // A null or missing source, a source that is a directory, or a null target all leave
        // executed false with nothing changed.
        if ((sourceFile != null) && sourceFile.exists()) {
            sourceFile = sourceFile.getAbsoluteFile();

            if (sourceFile.isFile() && (targetFile != null)) {
                targetFile = targetFile.getAbsoluteFile();

                // When copying into an existing directory, the target becomes that directory plus
                // the source's file name, so /docs and a.txt give /docs/a.txt.
                if (targetFile.exists() && targetFile.isDirectory()) {
                    targetFile = new File(new StringBuffer(targetFile.getAbsolutePath()).append(
                            File.separator).append(sourceFile.getName()).toString());
                }

                File targetFolder = targetFile.getParentFile();

                // If the parent folder is missing and cannot be created, targetFolder is cleared
                // so the copy is skipped and execute returns false.
                if ((targetFolder != null) && !targetFolder.exists() && !targetFolder.mkdirs()) {
                    targetFolder = null;
                }

                if (targetFolder != null) {
                    // Copying a file onto itself without replacing it: pick a free copy name
                    if (sourceFile.equals(targetFile) && !replaceExisting) {
                        // The first candidate is the prefix plus the name. If that file exists,
                        // the loop tries number prefix, 2, suffix and name, then 3, and so on
                        // until it finds a free name.
                        int copyNumber = 1;
                        File candidateFile = new File(new StringBuffer(
                                targetFolder.getAbsolutePath()).append(File.separator).append(
                                CopyFileCommand.copyPrefix).append(targetFile.getName())
                                .toString());

                        while (candidateFile.exists()) {
                            ++copyNumber;
                            candidateFile = new File(new StringBuffer(targetFolder.getAbsolutePath())
                                    .append(File.separator).append(CopyFileCommand.copyNumberPrefix)
                                    .append(copyNumber).append(CopyFileCommand.copyNumberSuffix)
                                    .append(targetFile.getName()).toString());
                        }

                        targetFile = candidateFile;
                    }

                    // In case the file exists and we want to replace it, move it to the trash first so it can be restored
                    if (targetFile.exists() && replaceExisting && !sourceFile.equals(targetFile)) {
                        // The equality test above keeps a self-copy with replace set from trashing
                        // the source. If trashing fails, backupCommand stays null and the
                        // still-existing target blocks the copy below.
                        backupCommand = new DeleteFileCommand(targetFile, CopyFileCommand.FLAG_FALSE,
                                database);

                        if (!backupCommand.execute()) {
                            backupCommand = null;
                        }
                    }

                    // Copy the file if the target doesn't already exist
                    // Note that this assumes that we've renamed it correctly already if we're attempting to copy a
                    // file onto itself ...
                    if (!targetFile.exists()) {
                        FileUtils.copyFile(sourceFile, targetFile, CopyFileCommand.FLAG_TRUE);    // Copy in date too
                        logActivity( new StringBuffer("~").append(getTitle()).append(": [").append(
                                sourceFile).append("] [").append(targetFile).append("]").toString());
                        // True only when the copy actually ran. A target that still exists leaves
                        // execute returning false.
                        executed = CopyFileCommand.FLAG_TRUE;
                    }
                }
            }
        }

        return executed;
    }

    public boolean undo() throws Exception {
        // The copy is deleted before the backup is restored, which frees the target path first.
        FileUtils.forceDelete(targetFile);

        boolean unexecuted = CopyFileCommand.FLAG_TRUE;

        // With a backup, undo succeeds only if restoring it succeeds. Without one, deleting the
        // copy is enough.
        if (backupCommand != null) {
            unexecuted = CopyFileCommand.FLAG_FALSE;

            if (backupCommand.undo()) {
                unexecuted = CopyFileCommand.FLAG_TRUE;
            }
        }

        if (unexecuted) {
            logActivity(new StringBuffer("~[Undo]").append(getTitle()).append(": [").append(
                    sourceFile).append("] [").append(targetFile).append("]").toString());
            undone = CopyFileCommand.FLAG_TRUE;
        }

        return unexecuted;
    }

    private boolean redo() throws Exception {
        // Redo repeats execute in short form. It trashes the replaced file again if there was one,
        // then copies to the already resolved target without working out names again.
        boolean reexecuted = CopyFileCommand.FLAG_TRUE;

        if (backupCommand != null) {
            reexecuted = CopyFileCommand.FLAG_FALSE;

            if (backupCommand.execute()) {
                reexecuted = CopyFileCommand.FLAG_TRUE;
            }
        }

        if (reexecuted) {
            FileUtils.copyFile(sourceFile, targetFile, CopyFileCommand.FLAG_TRUE);    // Copy in date too
            logActivity(new StringBuffer("~[Redo]").append(getTitle()).append(": [").append(
                    sourceFile).append("] [").append(targetFile).append("]").toString());
        }

        return reexecuted;
    }
}
