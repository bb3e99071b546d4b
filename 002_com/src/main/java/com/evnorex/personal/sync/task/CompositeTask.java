/*
 * Runs three subtasks built for the same id as one unit: an ArchiveNodeTask, a NoopTask and a
 * StaticKeyTask. The first execute2 runs all three in that order and drops each one that reports
 * false, so later calls never touch it. revert undoes the kept subtasks in reverse order and stops
 * at the first failure. Only a full revert sets finished, and after that execute2 re-applies the
 * kept subtasks in forward order instead of starting over.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;

import unnamed.StringDecryptor;

/**
 * createTask, updateTask and lockTask are set to null once dropped; revert and initModels skip
 * null entries.
 */
final class CompositeTask extends SyncTask4
{

    private SyncTask4 createTask;
    private SyncTask4 lockTask;
    private SyncTask4 updateTask;
    private static final String taskName = StringDecryptor.decrypt("");
    private boolean finished;

    @Override
    public boolean revert() throws Exception
    {
        boolean result;

        result = true;

        // Reverse order: lock first, then update, then create. For example, if update was dropped
        // at execute time, this reverts lock and then create.
        if (lockTask != null)
        {
            if (lockTask.revert() == false)
                result = false;
        }

        if (result == true && updateTask != null && updateTask.revert() == false)
            result = false;

        if (result == true && createTask != null && createTask.revert() == false)
            result = false;

        // finished changes only after every kept subtask has reverted, so a partial revert leaves
        // execute2 on its first-run path.
        if (result == true)
            finished = true;

        return result;
    }

    @Override
    public boolean execute2() throws Exception
    {
        if (finished == true)
            return initModels();

        boolean result;

        result = false;

        // Each subtask runs even if an earlier one failed. For example, create true, update false
        // and lock true leaves updateTask null and returns true.
        if (createTask.execute2() == false)
            createTask = null;

        if (updateTask.execute2() == false)
            updateTask = null;

        if (lockTask.execute2() == false)
            lockTask = null;

        // The composite succeeds when at least one subtask succeeded.
        if (createTask != null || updateTask != null || lockTask != null)
            result = true;

        return result;
    }

    /**
     * Re-applies the kept subtasks in create, update, lock order and stops at the first one that
     * returns false.
     */
    private boolean initModels()
            throws Exception
    {
        boolean result;

        result = true;

        if (createTask != null && createTask.execute2() == false)
            result = false;

        if (result == true && updateTask != null && updateTask.execute2() == false)
            result = false;

        if (result == true && lockTask != null && lockTask.execute2() == false)
            result = false;

        return result;
    }

    public CompositeTask(Integer id, DatabaseManager context)
    {
        super(StringDecryptor.decrypt(""), context);

        createTask = new ArchiveNodeTask(ValueHelper.createIntegerValue(id.intValue()), context);

        updateTask = new NoopTask(ValueHelper.createIntegerValue(id.intValue()), context);

        lockTask = new StaticKeyTask(ValueHelper.createIntegerValue(id.intValue()), context);

        finished = false;
    }
}
