package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

/**
 * A notification task that never blocks other tasks.
 * 
 */
public final class LocalFileTask extends NotificationTask {

    /**
     * The name of the task
     * 
     */
    private static final String NAME = 
    		EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /**
     * Constructs the task
     * 
     * @param id
     *            an optional page identifier
     * @param context
     *            the database access
     */
    public LocalFileTask(final Integer id, DatabaseManager context) {

        super(NAME, id, null, context);
    }
    
    /**
     * The task does not block others
     */
    @Override
		public boolean blocks(SyncTask4 task){
        return false;
    }

}
