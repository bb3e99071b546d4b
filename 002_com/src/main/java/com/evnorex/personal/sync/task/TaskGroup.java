package com.evnorex.personal.sync.task;

import java.util.Vector;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.model.Item;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.TabEntry;

import unnamed.StringDecryptor;

/**
 * <p>Title: TaskGroup.java</p>
 * <p>Description: Runs one TabItemTask for each item of a tab entry
 * and reverts or re-executes them as a group.
 * </p>
 */
public final class TaskGroup extends SyncTask4 {
    private static final String tag = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(
                    StringDecryptor.decrypt(""));
    private Item[] items;
    private TabEntry view;
    private Vector steps; // TabItemTask steps that succeeded
    private boolean started;


    private boolean initModels() throws Exception {
        for (int i = 0; i < this.steps.size(); i++) {
            TabItemTask group = (TabItemTask) this.steps
                    .get(i);
            group.execute2();
        }
        this.logDebug(new StringBuilder(
                StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(steps.size())
                .append(StringDecryptor.decrypt("")).toString());

        TaskManager.getPolicy().invalidateMenu();

        TaskManager.getPolicy().refreshPath();
        return true;
    }

    /**
     * Reverts every step.
     * @return always true
     */
    @Override
    public boolean revert() throws Exception {
        for (int i = 0; i < this.steps.size(); i++) {
            TabItemTask step = (TabItemTask) this.steps
                    .get(i);
            step.revert();
        }
        this.logDebug(new StringBuilder(
                StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(steps.size())
                .append(StringDecryptor.decrypt("")).toString());

        TaskManager.getPolicy().invalidateMenu();

        TaskManager.getPolicy().refreshPath();
        this.started = true; // mark for re-execute
        return true;
    }

    /**
     * Creates and executes a step for each item; after a revert the
     * existing steps are executed again.
     * @return boolean true if at least one step succeeded
     * @throws Exception
     */
    @Override
    public boolean execute2() throws Exception {
        if (this.started) {
            return this.initModels();
        }
        boolean result = false;
        if (this.view != null && this.items != null) {
            for (int i = 0; i < this.items.length; i++) {
                TabItemTask group = new TabItemTask(
                        new Integer(this.view.getId()), this.items[i].getKey(), this.context);
                if (group.execute2()) {
                    this.steps.add(group);
                }
            }
            if (this.steps.size() > 0) {
                this.logDebug(new StringBuilder(
                        StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(steps.size())
                        .append(StringDecryptor.decrypt("")).toString());
                result = true;
            }
        }
        return result;
    }

    /**
     * @param view tab entry whose id is passed to each step
     * @param items items to be processed
     */
    public TaskGroup(TabEntry view, Item[] items,
            DatabaseManager context) {
        super(tag, context);

        this.view = view;
        this.items = items;
        this.steps = new Vector();
        this.started = false;
    }
}
