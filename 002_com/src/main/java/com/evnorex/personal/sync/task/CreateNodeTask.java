package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Creates a node of a kind with a text under a parent node; revert() takes
 * the new node away again (see ItemTask) and execute2() after a revert puts
 * it back. getNode() gives the new node.
 */
public class CreateNodeTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private Integer ownerId;
    private Node2 parent;
    private String text;
    private Integer kind;
    private Node2 node;
    private ItemTask removal;

    public CreateNodeTask(Integer ownerId, Node2 parent, String text, Integer kind,
            DatabaseManager context) {
        super(LABEL, context);
        this.ownerId = ownerId;
        this.parent = parent;
        this.text = TextLimits.truncate(text, 256);
        this.kind = kind;
        node = null;
        removal = null;
    }

    public Node2 getNode() {
        return node;
    }

    @Override
    public boolean execute2() throws Exception {
        if (removal != null) {
            if (removal.revert()) {
                removal = null;
                return true;
            }
            return false;
        }
        if (node != null || ownerId == null || text == null || kind == null) {
            return false;
        }
        int id = context.queryInt(MessageBuilder.insertEntrySql(), ownerId, text, kind);
        if (id <= 0) {
            return false;
        }
        node = ValueHelper.createIntegerValue(id);
        if (parent != null) {
            context.update(MessageBuilder.insertClientLinkSql(), ownerId, parent, node);
        }
        logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                .append(StringDecryptor.decrypt("")).append(node)
                .append(StringDecryptor.decrypt("")).append(parent)
                .append(StringDecryptor.decrypt("")).append(text).toString());
        return true;
    }

    @Override
    public boolean revert() throws Exception {
        if (node == null || removal != null) {
            return false;
        }
        ItemTask task = new ItemTask(node, context);
        if (task.execute2()) {
            removal = task;
            return true;
        }
        return false;
    }
}
