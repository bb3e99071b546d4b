/*
 * Declares a named install task for a node and an integer that always runs at
 * InstallTask.PRIORITY_HIGH, with all behaviour inherited from InstallTask.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

final class DefaultBaseTask extends InstallTask
{

    /**
     * The display name is resolved once, when the class loads.
     */
    private static final String taskName = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public DefaultBaseTask(final Node2 handle, final Integer integer, final DatabaseManager context)
    {
        super(taskName, handle, integer, InstallTask.PRIORITY_HIGH, context);
    }
}
