/*
 * Item sync task for a node that passes only a display position and an increment flag to
 * ItemSyncTask, with false and nulls for its other arguments.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

public final class TitledNodeTask extends ItemSyncTask {        
	
	private static final String title = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));	
	
    /**
     * Takes a caller-supplied label; because the class is final, this constructor is reachable
     * only from the same package.
     */
    protected TitledNodeTask(String label, Node2 node, Integer displayPos, boolean increment, DbSession sqldb) {
        super(label, node, false, null, null, null, null, null, null, null, displayPos, increment, sqldb);        
    }

        
    public TitledNodeTask(Node2 node, Integer displayPos, boolean increment, DbSession sqldb) {
        super(title, node, false, null, null, null, null, null, null, null, displayPos, increment, sqldb);        
    }

}
