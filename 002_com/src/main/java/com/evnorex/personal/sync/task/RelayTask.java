/*
 * Wraps one DownloadTask for the link between two nodes. Until one run succeeds, each execute2
 * builds a new worker. After that, later calls rerun the same worker, and revert passes straight
 * through to it.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

public final class RelayTask extends SyncTask4
{

    private static final String taskName = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private boolean prepared = false;

    private Node2 source;

    private Node2 target;

    private DatabaseManager databaseManager;
    private DownloadTask worker;

    @Override
    public boolean revert()
            throws Exception
    {
        return worker.revert();
    }

    @Override
    public boolean execute2()
            throws Exception
    {
        if (prepared == true)
        {
            return worker.execute2();
        } else
        {
            // Link id comes from pModel.getLinkId(source, target). Because source holds handle2
            // and target holds handle1, the constructor's argument order is swapped.
            worker = new DownloadTask(ValueHelper.createIntegerValue(pModel.getLinkId(source, target)), true, databaseManager);

            if (worker.execute2() == true)
                prepared = true;
        }

        // Reports false while no worker has succeeded; after one has, the first-run branch is not
        // used again.
        return prepared;
    }

    public RelayTask(final Node2 handle1, final Node2 handle2, final DatabaseManager context)
    {
        super(taskName, context);
        source = handle2;
        target = handle1;
        databaseManager = context;
    }
}
