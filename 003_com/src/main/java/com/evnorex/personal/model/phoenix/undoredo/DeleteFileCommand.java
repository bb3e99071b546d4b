/*
 * Deletes a file by handing it to TrashManager, which returns where the file went, and keeps that
 * location so the deletion can be undone and repeated. The constructors differ only in the title,
 * String or File paths, whether recycle defaults to true, and whether the brain comes from a
 * BrainDatabase, a BrainSession or a MainFrame. execute, undo and redo each fetch the TrashManager
 * for the command's database when they run. After a successful undo, the next execute becomes a
 * redo.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.database.schema.BrainDatabase;
import com.evnorex.database.schema.BrainSession;

import java.io.File;

/**
 * Command that abstracts the concept of deleting a file.
 */
class DeleteFileCommand extends BrainCommand {
    private static final String   defaultTitle         = "Delete File";
    private static final boolean  RECYCLE_BY_DEFAULT  = true;

    /**
     * file is the original path. trashedFile is the location returned by moveToTrash; it is null
     * until a move succeeds, and undo passes it to restoreFromTrash.
     */
    protected File                file;
    protected File                trashedFile;
    /**
     * Passed to moveToTrash unchanged by both execute and redo.
     */
    protected boolean             recycle;
    /**
     * Set by a successful undo so that the next execute calls redo.
     */
    protected boolean             undone;

    protected DeleteFileCommand(String commandTitle, File file, boolean recycle, 
    							final BrainDatabase dbHelper) {
        super(commandTitle, dbHelper);
        this.file    = file;
        trashedFile  = null;
        this.recycle = recycle;
        undone       = false;
    }

    protected DeleteFileCommand(String commandTitle, File file, boolean recycle, 
			final BrainSession brainSession) {
	    super(commandTitle, brainSession);
	    this.file    = file;
	    trashedFile  = null;
	    this.recycle = recycle;
	    undone       = false;
	}

    /** A command working on the brain of the given window, as the copy and move commands do. */
    public DeleteFileCommand(File file, boolean recycle, final com.evnorex.personal.view.MainFrame frame) {
        super(DeleteFileCommand.defaultTitle, frame);
        this.file    = file;
        trashedFile  = null;
        this.recycle = recycle;
        undone       = false;
    }

    public DeleteFileCommand(File file, boolean recycle, final BrainDatabase dbHelper) {
        this(DeleteFileCommand.defaultTitle, file, recycle, dbHelper);
    }

    public DeleteFileCommand(File file, boolean recycle, final BrainSession brainSession) {
        this(DeleteFileCommand.defaultTitle, file, recycle, brainSession);
    }

    public DeleteFileCommand(String file, boolean recycle, final BrainDatabase dbHelper) {
        // A null or empty path string becomes a null File, which makes execute return false
        // without touching the trash.
        this(((file != null) && (file.length() > 0)) ? (new File(file)) : null, recycle, dbHelper);
    }

    public DeleteFileCommand(String file, boolean recycle, final BrainSession brainSession) {
        this(((file != null) && (file.length() > 0)) ? (new File(file)) : null, recycle, brainSession);
    }

    public DeleteFileCommand(File file, final BrainDatabase dbHelper) {
        this(file, DeleteFileCommand.RECYCLE_BY_DEFAULT, dbHelper);
    }

    public DeleteFileCommand(File file, final BrainSession brainSession) {
        this(file, DeleteFileCommand.RECYCLE_BY_DEFAULT, brainSession);
    }

    public DeleteFileCommand(String file, final BrainDatabase dbHelper ) {
        this(file, DeleteFileCommand.RECYCLE_BY_DEFAULT, dbHelper);
    }

    public DeleteFileCommand(String file, final BrainSession brainSession ) {
        this(file, DeleteFileCommand.RECYCLE_BY_DEFAULT, brainSession);
    }

    public boolean execute() throws Exception {
        if (undone) { return redo(); }

        boolean executed = false;

        // A missing file, or no TrashManager for this database, leaves executed false. Success
        // needs a non-null trash location back from moveToTrash.
        if ((file != null) && file.exists()) {
            TrashManager tm = TrashManager.getInstance(database);

            if (tm != null) {
                trashedFile = tm.moveToTrash(file, recycle);

                if (trashedFile != null) {
                    logActivity(new StringBuffer("~").append(getTitle()).append(": ").append(
                            file).toString());
                    executed = true;
                }
            }
        }

        return executed;
    }

    public boolean undo() throws Exception {
        boolean unexecuted = false;
        TrashManager tm = TrashManager.getInstance(database);

        // Undo succeeds only when restoreFromTrash returns non-null for the remembered location.
        // Otherwise undone stays false and the command counts as still executed.
        if ((tm != null) && (tm.restoreFromTrash(trashedFile) != null)) {
            logActivity(new StringBuffer("~[Undo]").append(getTitle()).append(": ").append(
                    file).toString());
            unexecuted = true;
        }

        if (unexecuted) { undone = true; }

        return unexecuted;
    }

    private boolean redo() throws Exception {
        boolean reexecuted = false;
        TrashManager tm = TrashManager.getInstance(database);

        if (tm != null) {
            // Redo passes the recycle flag the command was created with.
            trashedFile = tm.moveToTrash(file, recycle);

            if (trashedFile != null) {
                logActivity(new StringBuffer("~[Redo]").append(getTitle()).append(": ").append(
                        file).toString());
                reexecuted = true;
            }
        }

        return reexecuted;
    }
}
