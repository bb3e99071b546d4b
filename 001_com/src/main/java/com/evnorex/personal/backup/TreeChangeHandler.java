package com.evnorex.personal.backup;

import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.sync.tasks.NoOpSyncListener;
import com.evnorex.personal.view.menu.MenuActions;

/** class that listens for changes to the model and refreshes the views. */
public final class TreeChangeHandler
        implements CacheListener {
    /** item store for locks put on by the receiver. */
    ItemStore model;

    /**
     * initialize the listener.
     * 
     * @param kernel
     */
    public TreeChangeHandler(final DbSession kernel) {
        model = new ItemStore(kernel);
    }

    /**
     * @param nodeId
     *            Node
     * @param typeId
     *            int
     * @param hint2
     *            int
     * @param fact
     *            int
     * @param at
     *            long
     * @param oldValue
     *            int
     * @param byWho
     *            int
     */
    @Override
    public void onChanged(final Node2 nodeId,
                            final int typeId,
                            final int hint2,
                            final int fact,
                            final long at,
                            final int oldValue,
                            final int byWho) {
        if (model.hasOwner(nodeId)) {
            model.getRegistry().refresh();
            MenuActions.refreshMenus();
        }

        if ((hint2 == 2) && (fact == 4)) {
            model.getRegistry()
                                .removeConnection(typeId);

            getTaskRegistry().onResume();
        }
    }

    /**
     * @return the current task registry
     */
    private NoOpSyncListener getTaskRegistry() {
        return TaskQueue.getRegistry();
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isReadOnly() {
        return false;
    }
}
