package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

/**
 * A file task that uses the link mode.
 * 
 */
public final class PublishTask extends FileTask2 {

	private static final String LABEL =
		    EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));


    /**
     * Constructs the task in link mode.
     * 
	 * @param id the identifier passed to the file task
	 * @param folder the page node passed to the file task
	 * @param remoteName the name passed to the file task
	 * @param title the title passed to the file task
	 * @param template the template passed to the file task
     * @param token
     *            the database access
     */
    public PublishTask(
    		final Integer id, final Node2 folder, String remoteName, 
    		String title, String template, 
    	    DatabaseManager token) {

        super(LABEL, id, folder, remoteName, null, title, template, 
        		MODE_LINK, token);
    }
}
