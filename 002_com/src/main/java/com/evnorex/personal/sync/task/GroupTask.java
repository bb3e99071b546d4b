package com.evnorex.personal.sync.task;

import java.util.Vector;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

/**
 * Runs a subordinate task for each child of a page node
 * 
 */
public final class GroupTask extends SyncTask4 {

    /** The subordinate tasks, in the order they were executed */
    private Vector        subTasks;

    /** The identifier passed to each subordinate task */
    private Integer          taskId;

    /** The node whose children are processed */
    private Node2      node;

    private static final String       NAME = StringDecryptor.decrypt("");

    /** True once the task has been reverted and can be applied again */
    private boolean                   ready;
    
    /**
     * Constructs a task for the children of a page node
     * 
     * @param id
     *            the identifier passed to each subordinate task
     * @param node
     *            the node whose children are processed
     * @param context
     *            the database access
     */
    public GroupTask(final Integer id, final Node2 node, DatabaseManager context) {
        super(StringDecryptor.decrypt(""), context);
        this.taskId = id;
        this.node = node;
        this.subTasks = new Vector();
        ready = false;
    }

    /**
     * Reverts the subordinate tasks in reverse order
     * 
     * @return true only if the underlying models
     * were successfully restored.
     */
    @Override
	public boolean revert() 
            throws Exception {
        
        boolean result = true;
        for (int i = subTasks.size() - 1; i >= 0; i--) { // for each task, in reverse order
            MarkReadTask task =                 // obtain task instance
                    (MarkReadTask)subTasks.get(i);
            if (!task.revert()) {                    // clean up changes to the model
                result = false;
                break;
            }
        }
        if (result)                           // success!  record result
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(node).toString());   
        if (result)
            ready = true;            
        return result;
    }
    
    /**
     * Runs a subordinate task for each child of the node
     * 
     * @return true only if the brain's model was 
     * 		successfully updated
     */
    @Override
		public boolean execute2()
            throws Exception {

        if (ready)
            return initModels();
        
        boolean result = false;
        
        if ((taskId == null) || (taskId.intValue() <= 0) ||
             (node == null))
                return result; 
        int[] ids = pModel.getChildIds(node);
        for (int i = 0; ids != null && i < ids.length; i++) {
            Integer id = Integer.valueOf(ids[i]);
            MarkReadTask task =                      // create subordinate task
                    new MarkReadTask(taskId, node, id, context);
            if (!task.execute()) {                   // execute task
                result = false;
                break;
            }
            subTasks.add(task);                   // add task to list
            result = true;
        }
        if (result)                           // record the results
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(node).toString());   
        return result;
    }
    
    /**
     * Executes the subordinate tasks again after a revert
     * 
     * @return true only if every subordinate task succeeded
     */
    private boolean initModels()
            throws Exception {

        boolean result = true;
        for (int i = 0; i < subTasks.size(); i++) { // for each task, in original order
            MarkReadTask task =                 // obtain task instance
                    (MarkReadTask)subTasks.get(i);
            if (!task.execute()) {                    // apply the change again
                result = false;
                break;
            }
        }
        if (result)                           // success!  record result
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(node).toString());   
        return result;
    }
}
