package com.evnorex.personal.sync.tasks;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;

/** Creates a named item under the thought, and keeps the ref of the new item. */
public final class ItemFolderTask extends SyncTask3 {
    private final Integer user;
    private final String label;
    private final Node2 node;
    private final String name;
    private final Integer family;
    private final Integer flags;
    private final boolean force;

    public ItemFolderTask(Integer user, String label, Node2 node, String name, Integer family, Integer flags, boolean force, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.user = user;
        this.label = label;
        this.node = node;
        this.name = name;
        this.family = family;
        this.flags = flags;
        this.force = force;
    }

    @Override
    public boolean execute() throws Exception {
        if (name == null || (!force && db.queryInt(TextFormatter.itemNameSql(), user, node, name) > 0)) {
            return false;
        }
        if (db.executeUpdate(TextFormatter.itemFolderSql(), user, node, name, family, flags) <= 0) {
            return false;
        }
        createdId = ValueUtil.createTrue(db.queryInt(TextFormatter.lastItemSql(), user));
        return createdId != null;
    }

    private Node2 createdId;

    /** The ref of the item made by execute. */
    public Node2 getCreatedId() {
        return createdId;
    }
}
