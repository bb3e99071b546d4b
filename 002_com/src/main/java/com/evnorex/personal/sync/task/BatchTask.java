/*
 * Runs a group of per-item SyncPipeline commands as one undoable batch, and the mode value picks
 * both the task title and the refresh that follows. The first execute2 builds one pipeline per
 * item and keeps each one that succeeds in subTasks. revert undoes those kept pipelines and sets
 * started, so the next execute2 replays them through rerunAll instead of building new ones. After
 * a pass with at least one item that reaches the refresh step, mode 2 asks the policy for a
 * structure update. Any other mode asks for a full update, and mode 1 clears the thought cache
 * first.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.model.phoenix.command.Command;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public final class BatchTask extends SyncTask4 {

    private static final String TITLE_DEFAULT = EncodedStrings.getInstance().
                                                getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String TITLE_ALT = EncodedStrings.getInstance().
                                                getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String TITLE_FOLDER = EncodedStrings.getInstance().
                                                getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /**
     * Items are stored as a list of IDs but each one is cast back to Node2 when its pipeline is
     * made, so the list must hold Node2 objects, as the constructor's parameter type requires.
     */
    private List<ID> items;
    private int mode;
    private List<Command> subTasks = new ArrayList<>();
    /**
     * Set by revert when there is at least one item, and from then on execute2 replays the kept
     * pipelines; no shown code clears it.
     */
    private boolean started;

    public BatchTask(List<Node2> items, int mode, DatabaseManager context) {

        super(StringDecryptor.decrypt(""), context);
        if (mode == 2) {
            super.setName(TITLE_FOLDER);
        }
        else 
            if (mode == 1) {
            super.setName(TITLE_ALT);
        }
        else {
            super.setName(TITLE_DEFAULT);
        }
        this.items = (List) items;
        this.started = false;
        this.mode = mode;
    }

    @Override
    public boolean execute2() throws Exception {

        if (started) {
            return rerunAll();
        }
        boolean result = false;
        // The loop stops at the first pipeline that fails and leaves result false, while pipelines
        // that already succeeded stay in subTasks; an empty item list also leaves result false.
        for (int i = 0; i < items.size(); i++) {
            SyncPipeline pipeline = new SyncPipeline((Node2)items.get(i), new Integer(mode), context);
            boolean status = pipeline.execute2();
            if (!status) {
                result = false;
                break;
            }
            ((List) subTasks).add(pipeline);
            result = true;
        }
        if (result) {
            if (items.size() > 0) {
				if (mode == 2) {
					TaskManager.getPolicy().updateStructure();
                }
                else {
					if (mode == 1) {
						context.getThoughtCache().clearThoughts();
                    }
					TaskManager.getPolicy().updateAll();
                }
            }
        }
        return result;
    }

    @Override
    public boolean revert() throws Exception {

        // Each sub-task's revert result is ignored and result never becomes false, so this returns
        // true whenever no exception is thrown.
        boolean result = true;
        for (int i = 0; i < subTasks.size(); i++) {
            SyncTask4 task = (SyncTask4)subTasks.get(i);
            task.revert();
        }
        if (result) {
            if (items.size() > 0) {
                started = true;
                if (mode == 2) {
                    TaskManager.getPolicy().updateStructure();
                }
                else {
                    if (mode == 1) {
                        context.getThoughtCache().clearThoughts();
                    }
                    TaskManager.getPolicy().updateAll();
                }
            }
        }
        return result;
    }

    private boolean rerunAll() throws Exception {

        boolean result = true;
        for (int i = 0; i < subTasks.size(); i++) {
            SyncTask4 task = (SyncTask4)subTasks.get(i);
            task.execute2();
        }
        if (result) {
            if (items.size() > 0) {
                if (mode == 2) {
                    TaskManager.getPolicy().updateStructure();
                }
                else {
                    if (mode == 1) {
                        context.getThoughtCache().clearThoughts();
                    }
                    TaskManager.getPolicy().updateAll();
                }
            }
        }
        return result;
    }
}
