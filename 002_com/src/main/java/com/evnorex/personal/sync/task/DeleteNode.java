/*
 * Creates a SyncPairTask for the given id with zero as its second id, named by a tag read from
 * EncodedStrings without its mnemonic; it adds no behavior.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

public final class DeleteNode extends SyncPairTask
{
    public DeleteNode(Integer id, DatabaseManager context)
    {
        super(tag, id, new Integer(0), context);
    }

    private static final String tag = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
}
