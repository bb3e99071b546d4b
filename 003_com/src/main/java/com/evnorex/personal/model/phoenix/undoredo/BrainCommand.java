package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.database.schema.BrainSession;
import com.evnorex.database.schema.DatabaseAccess;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

import java.awt.Frame;

/**
 * A command that changes a brain: it finds the brain and its database from the window, session
 * or database it is given.
 */
public abstract class BrainCommand extends UndoableCommand {

    /**
     * The database of the brain the command changes (the commands name it differently); without a
     * window, session or database, that of the brain open now (null when none is).
     */
    protected DatabaseAccess session;
    protected DatabaseAccess brainSession;
    protected DatabaseAccess brainDatabase;
    protected DatabaseAccess database;

    /** The brain the command changes, told of the changes so that its views follow. */
    protected BrainDatabase thoughtStore;
    protected BrainDatabase thoughtService;

    protected BrainCommand(String title) {
        super(title);
    }

    protected BrainCommand(String title, Object context) {
        super(title, context);
        BrainSession brain = null;
        if (context instanceof BrainSession) {
            brain = (BrainSession) context;
        } else if (context == null || context instanceof Frame) {
            PhoenixAPI api = PhoenixAPI.getInstance((Frame) context);
            brain = api == null ? null : api.getBrainSession();
        }
        BrainDatabase store = brain == null ? null : brain.getDatabase();
        DatabaseAccess access = context instanceof DatabaseAccess ? (DatabaseAccess) context
                : store == null ? null : store.getDbManager();
        session = brainSession = brainDatabase = database = access;
        thoughtStore = thoughtService = store;
    }
}
