package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

/**
 * A page creation task with a fixed page type
 * 
 */
final class SyncTask extends PageCreateTask {

    private static final String TAG = StringDecryptor.decrypt("");
    
    /**
     * Constructs a task to add a page node to the model
     * 
     * @param majorId
     *            the identifier passed to the page creation task
     * @param text
     *            the text passed to the page creation task
     * @param token
     *            the database access
     */
    public SyncTask(final Integer majorId, String text, 
    		DatabaseManager token) {
        super(StringDecryptor.decrypt(""), majorId, null, text, new Integer(1), token);
    }

    /**
     * Returns the page of this task
     * 
     * @return the page node
     */
    public Node2 initModels() {

        return getPage();
    }
}
