package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

/**
 * Puts a node into a container (the numbered entry given, e.g. the tag a new
 * page is made from); revert() takes it out again.
 */
public class ContainerLoadTask extends SyncTask4 {

    private static final String LABEL = StringDecryptor.decrypt("");

    private Integer containerId;
    private Node2 node;
    private boolean done;

    public ContainerLoadTask(Integer containerId, Node2 node, DatabaseManager context) {
        super(LABEL, context);
        this.containerId = containerId;
        this.node = node;
        done = false;
    }

    @Override
    public boolean execute2() throws Exception {
        if (containerId == null || containerId.intValue() <= 0 || node == null) {
            return false;
        }
        boolean result = context.update(MessageBuilder.containerLinkSql(),
                Integer.valueOf(retryCount), containerId, node) > 0;
        if (result) {
            done = true;
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(containerId)
                    .append(StringDecryptor.decrypt("")).append(node).toString());
            TaskManager.getPolicy().updateItem(node, false);
        }
        return result;
    }

    @Override
    public boolean revert() throws Exception {
        if (!done) {
            return false;
        }
        boolean result = context.update(MessageBuilder.containerUnlinkSql(),
                Integer.valueOf(retryCount), containerId, node) > 0;
        if (result) {
            done = false;
            TaskManager.getPolicy().updateItem(node, false);
        }
        return result;
    }
}
