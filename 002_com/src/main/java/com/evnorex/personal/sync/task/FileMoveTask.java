package com.evnorex.personal.sync.task;

import java.io.File;
import org.apache.commons.io.FileUtils;
import java.io.IOException;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

/**
 * Copies a file to a target location on behalf of a page node
 * 
 */
public final class FileMoveTask extends SyncTask4 {

    /** The node whose view is refreshed */
    private final Node2       node;
    private final File                 target;
    private final File                 source;
	private EncodedStrings               strings = EncodedStrings.getInstance();


	private final DatabaseManager       database;

    /***********************************************************************
     * Constructs a task that copies a file
     *
     * @param n the name of the task
     * @param q the database access
     * @param node the node whose view is refreshed
     * @param s the file to copy
     * @param t the destination of the copy
     */
    public FileMoveTask
    		(String n, DatabaseManager q, Node2 node, File s, File t) {

        super(n, q);

        this.database = q;
        this.node = node;
        this.source = s;
        this.target = t;
    }

    /***********************************************************************
     * Deletes the copied file
     *
     * @return true only if the copy no longer exists
     */
    @Override
    public boolean revert() 
            throws Exception {
        target.delete();
        if (target.exists())
        	return false;
        
        if (!ConnectionState.isDisabled())
		  Launcher.getMainWindow().refreshNode(node, true);

	    return true;
    }

    /***********************************************************************
     * Copies the source file to the target
     *
     * @return true only if the target exists afterwards
     */
    @Override
		public boolean execute2()
            throws Exception {

        if (!source.exists())
        	return false;

        try
        {
        	FileUtils.copyFile(source, target);
        	FileUtils.touch(target);
        }
        catch (IOException ex)
        {
        	ex.printStackTrace();
			String s = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

			Launcher.showInfo(s = strings.replace(s, StringDecryptor.decrypt(""), source.getName()));
		}
        if (!ConnectionState.isDisabled())
    	   Launcher.getMainWindow().refreshNode(node, true);

		return target.exists();
    }
}
