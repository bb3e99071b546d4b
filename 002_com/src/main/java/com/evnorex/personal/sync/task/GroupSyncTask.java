/*
 * Chains two steps. The first is a DownloadTask for the link between origin and source. The second
 * is a SyncPairTask2 for id, destination and source, with fixed arguments 1 and 3. The first
 * execute2 builds both steps, and done is set only when the sync step succeeds. Later calls rerun
 * the same two instances. The download step's result is always ignored, so only the sync step
 * decides the outcome of execute2 and of revert.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

public final class GroupSyncTask extends SyncTask4
{

    private Integer id;
    private Node2 destination;
    private Node2 origin;
    private Node2 source;
    private DownloadTask prepareTask;
    private SyncPairTask2 syncStep;
    private boolean done = false;
    private DatabaseManager databaseManager;
    private static final String taskName = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    @Override
    public boolean execute2()
            throws Exception
    {
        if (done == true)
        {
            prepareTask.execute2();
            return syncStep.execute2();
        } else
        {
            // The link id comes from pModel.getLinkId(origin, source), wrapped by ValueHelper.
            prepareTask = new DownloadTask(ValueHelper.createIntegerValue(pModel.getLinkId(origin, source)), true, databaseManager);

            prepareTask.execute2();

            // While done is false, each call builds a new download task and a new sync step.
            syncStep = new SyncPairTask2(id, destination, source, new Integer(1), new Integer(3), context, true);

            if (syncStep.execute2() == true)
                done = true;

            return done;
        }
    }

    /**
     * Constructor parameters map to fields as node2 to destination, handle1 to origin and handle2
     * to source.
     */
    public GroupSyncTask(final Integer n, final Node2 node2, final Node2 handle1, final Node2 handle2, final DatabaseManager context)
    {
        super(taskName, context);

        id = n;
        source = handle2;
        destination = node2;
        origin = handle1;
        databaseManager = context;
    }

    @Override
    public boolean revert()
            throws Exception
    {
        // revert expects execute2 to have built both steps first. Steps are undone in execution
        // order, and the result of the download revert is discarded.
        prepareTask.revert();

        return syncStep.revert();
    }
}
