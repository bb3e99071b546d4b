/*
 * Builds a LabelTask for the given node with null as its third argument and a name read from
 * EncodedStrings without its mnemonic; the class adds no behavior of its own.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

public final class ClearTask extends LabelTask
{
    public ClearTask(Node2 item, DatabaseManager context)
    {
        super(tag, item, null, context);
    }

    private static final String tag = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
}
