package com.evnorex.personal.sync.task;

import java.io.File;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.common.model.FileInfo;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.file.CacheFileUtils;

import unnamed.StringDecryptor;

/**
 * Synchronizes a Brain's model with a page node that references an external
 * file or folder.
 * 
 */
public final class FileSyncTask extends SyncTask4 {

    /** The path stored for the node before this task changed it */
    private String cachedPath;

    private static final String       TASK_NAME = StringDecryptor.decrypt("");

    /** The mode value for which the change is also applied to the cache */
    private static final Integer      MODE_DEFAULT;
    static {
        MODE_DEFAULT = new Integer(3);
    }

    /** The debug tracing log */
    static final Logger              LOG3 =
            LoggerFactory.getLogger(FileSyncTask.class);

    /** The page node that points to the external file/folder */
    private Node2              node;

    /** The file's identifier within the model */
    private Integer                   taskId;

    /** The file's local path */
    private String                    path;

    /** The mode read from the model */
    private Integer                   mode;

    /** The subordinate task run for the node */
    private ItemCheckTask             transfer;

    /** True once the task has been reverted and can be applied again */
    private boolean                   ready;

    /**
     * Constructs a task to synchronize the model with a page node
     * 
     * @param node
     *            the node in question
     * @param id
     *            the file's identifier
     * @param localPath
     *            the file's local path
     * @param context
     *            the database access
     */
    public FileSyncTask(final Node2 node, final Integer id,
            final String localPath, DatabaseManager context) {
        super(StringDecryptor.decrypt(""), context);
        this.node = node;
        this.taskId = id;
        this.path = TextLimits.truncate(localPath, 1024);
        this.cachedPath = null;
        mode = null;
        transfer = null;
        ready = false;
    }

    /**
     * Executes the task
     * 
     * @return true only if the model was successfully 
     * synchronized with the page node
     */
    @Override
	public boolean execute2() throws Exception {

        if (ready)
            return initModels();
        
        boolean result = false;
        
        if ((node == null) || (taskId == null) || (taskId.intValue() <= 0))    
            return result;
      
        if ((path == null) || (path.length() <= 0)) 
                return result;
                
        cachedPath = context.queryString
                (MessageBuilder.getEndText(), retryCount, taskId);
        
        mode = new Integer(context.queryInt
                (MessageBuilder.getSegmentThirtyTwo(), retryCount, taskId));
        
        // the last matching entry decides the type
        int childCount = -1;
        Iterator iterator = pModel.getPool2().getFiles(node).iterator();
        
        while (iterator.hasNext()) {
            FileInfo fi = (FileInfo) iterator.next();
            
            if (fi.getVersion() == taskId.intValue()) {
                childCount = fi.getChildCount();
            }
        }

        if (childCount == -1)
        {
            LOG3.error(new StringBuilder(StringDecryptor.decrypt("")).append(node)
                    .append(StringDecryptor.decrypt("")).append(taskId).toString());
            return false;
        }
        
        boolean isDirectory = childCount == 3;
        
        if (isDirectory) {         
            if (path.indexOf(StringDecryptor.decrypt("")) == -1)
                path = new StringBuilder(StringDecryptor.decrypt("")).append(path).toString();
        } else
            path = pModel.find(new File(path));
               
        if ((cachedPath != null) && (path.equals(cachedPath))) {                
            LOG3.info(StringDecryptor.decrypt(""));
            return true;
        }
        
        if (context.update
                (MessageBuilder.getUpdatePathText(), path, retryCount, taskId) > 0) { 
            transfer = new ItemCheckTask(node, context);
            if (!transfer.execute2())
                transfer = null;
            if (transfer != null) { 
                logDebug(new StringBuilder(StringDecryptor.decrypt(""))        // success!  record the results
                        .append(getName()).append(StringDecryptor.decrypt("")).append(path)
                        .append(StringDecryptor.decrypt("")).append(taskId)
                        .append(StringDecryptor.decrypt("")).toString());                
                if (mode.equals(MODE_DEFAULT))
                    CacheFileUtils.syncCacheEntry(pModel, node, cachedPath, path);         
                // mark 'progress' field in row for task in task table 
                context.getProgress().markProgress(node,
                        taskId.intValue(), 2, 3);
                result = true;
            }            
            if (!result) {                         // update failed, restore the previous path
                context.update
                (MessageBuilder.getUpdatePathText(), cachedPath, retryCount, taskId);
                return result;
            }
        }        
        return result;
    }

    /**
     * Restores the page node's path to the original value
     * 
     * @return true only if the path was successfully restored
     */
    @Override
		public boolean revert() 
            throws Exception {
        
        boolean result = false;
        
        if ((transfer != null) &&
             	transfer.revert() &&                    // revert the underlying task 
                     context.update                      // attempt to do inverted updates on row in model table
                	(MessageBuilder.getUpdatePathText(), cachedPath, retryCount, taskId) > 0) {
        	
            logDebug(new StringBuilder(StringDecryptor.decrypt(""))        // success!  record the results
                    .append(getName()).append(StringDecryptor.decrypt("")).append(cachedPath)
                    .append(StringDecryptor.decrypt("")).append(taskId)
                    .append(StringDecryptor.decrypt("")).toString());            
            if (mode.equals(MODE_DEFAULT)) {
                CacheFileUtils.syncCacheEntry(pModel, node, path, cachedPath);
            }
            // mark 'progress' field in row for task in task table 
            context.getProgress().markProgress
            (node, taskId.intValue(), 2, 3);
        result = true;
    }
    if (result)
        ready = true;            
        return result;
}

    /**
     * Applies the change again after a revert
     * 
     * @return true only if the path was successfully updated
     */
    private boolean initModels() 
            throws Exception {

        boolean result = false;

        if (context.update                      
        (MessageBuilder.getUpdatePathText(), path, retryCount, taskId) > 0
                && (transfer != null) && transfer.execute2()) {        	
            logDebug(new StringBuilder(StringDecryptor.decrypt(""))        // success!  record the results
                    .append(getName()).append(StringDecryptor.decrypt("")).append(path)
                    .append(StringDecryptor.decrypt("")).append(taskId)
                    .append(StringDecryptor.decrypt("")).toString());            
            if (mode.equals(MODE_DEFAULT))
                CacheFileUtils.syncCacheEntry(pModel, node, cachedPath, path);
            // mark 'progress' field in row for task in task table 
            context.getProgress().markProgress
            (node, taskId.intValue(), 2, 3);
            result = true;
        }
        
        return result;
}
}
