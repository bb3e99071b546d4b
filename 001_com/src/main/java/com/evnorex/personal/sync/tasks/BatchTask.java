/*
 * Runs one TaskChain per listed item under a shared session and mode, and keeps each chain that
 * succeeds so that commit can commit them and a later execute can run them again. The first
 * execute stops at the first chain that fails. When it succeeds on a non-empty list, execute, the
 * rerun path and commit each end with the same registry step chosen by mode: mode 2 calls execute
 * on the TaskQueue registry, mode 1 resets the session pool and then flushes, and any other mode
 * only flushes. The started flag, set by commit, sends the next execute to the rerun path.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.model.phoenix.command.Command;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public final class BatchTask
        extends SyncTask3
{
    private static final String labelDefault;
    private static final String labelMode1;
    private static final String labelMode2;

    private List<ID> items;
    private List<Command> subTasks;
    private int mode;
    private boolean started;

    static
    {
        labelDefault = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        labelMode1 = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        labelMode2 = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    }

    /**
     * Modes 2 and 1 each get their own label, and every other value falls back to the default
     * label. Items are stored through an unchecked cast, and execute reads each one back as a
     * Node2.
     */
    public BatchTask(List<com.evnorex.common.node.Node2> items2, int mode, DbSession session)
    {
        super(StringDecryptor.decryptXorString(""), session);
        subTasks = new ArrayList<>();
        if (mode == 2)
            super.setLabel(labelMode2);
        else
        if (mode == 1)
            super.setLabel(labelMode1);
        else
            super.setLabel(labelDefault);
        this.items = (List<ID>)(List)items2;
        this.started = false;
        this.mode = mode;
    }

    @Override
    public boolean execute()
            throws Exception
    {
        // Because success starts false, an empty item list returns false and skips the registry
        // step.
        boolean success = false;
        if (started)
            return rerunSubTasks();
        int i;
        // The index advances only when a chain succeeds. On the first failing chain the loop
        // breaks with success false, the chains already collected stay in subTasks, and no
        // registry step runs. For example, with three items where the second fails, subTasks holds
        // one chain and false is returned.
        for (int i1 = i = 0; i1 < items.size(); i1 = i)
        {
            com.evnorex.common.node.Node2 node = (com.evnorex.common.node.Node2)items.get(i);
            TaskChain subTask;
            if ((subTask = new TaskChain(node, new Integer(mode), session)).execute())
            {
                ((List)subTasks).add(subTask);
                success = true;
                i++;
                continue;
            }
            success = false;
            break;
        }
        if (success && items.size() > 0)
            if (mode == 2)
            {
                TaskQueue.getRegistry().execute();
            } else
            {
                if (mode == 1)
                    session.getPool().reset();
                TaskQueue.getRegistry().flush();
            }
        return success;
    }

    private boolean rerunSubTasks() throws Exception
    {
        // success is never set to false here, so the subtasks' execute results do not affect the
        // outcome, and the method returns true unless a subtask throws.
        boolean success = true;
        int i;
        for (int i1 = i = 0; i1 < subTasks.size(); i1 = i)
        {
            SyncTask3 task = (SyncTask3)subTasks.get(i);
            task.execute();
            i++;
        }
        if (success && items.size() > 0)
        {
            if (mode == 2)
                TaskQueue.getRegistry().execute();
            else
            {
                if (mode == 1)
                    session.getPool().reset();
                TaskQueue.getRegistry().flush();
            }
        }
        return success;
    }

    @Override
    public boolean commit()
            throws Exception
    {
        // As in the rerun path, the result is true unless a subtask's commit throws. started is
        // set only for a non-empty item list, so an empty batch never takes the rerun path.
        boolean success = true;
        int i;
        for (int i1 = i = 0; i1 < subTasks.size(); i1 = i)
        {
            SyncTask3 task = (SyncTask3)subTasks.get(i);
            task.commit();
            i++;
        }
        if (success && items.size() > 0)
        {
            started = true;
            if (mode == 2)
                TaskQueue.getRegistry().execute();
            else
            {
                if (mode == 1)
                    session.getPool().reset();
                TaskQueue.getRegistry().flush();
            }
        }
        return success;
    }
}
