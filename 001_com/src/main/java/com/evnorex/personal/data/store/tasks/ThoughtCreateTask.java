package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Creates a thought with the name, linked to the given one in the direction, and keeps the ref of the new thought. */
public final class ThoughtCreateTask extends SyncTask3 {
    private final Integer user;
    private final Node2 node;
    private final String name;
    private final Integer direction;

    public ThoughtCreateTask(Integer user, Node2 node, String name, Integer direction, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.user = user;
        this.node = node;
        this.name = name;
        this.direction = direction;
    }

    @Override
    public boolean execute() throws Exception {
        if (name == null || db.executeUpdate(TextFormatter.thoughtCreateSql(), user, node, name, direction) <= 0) {
            return false;
        }
        createdId = ValueUtil.createNull(db.queryInt(TextFormatter.lastThoughtSql(), user));
        return createdId != null;
    }

    private Node2 createdId;

    /** The ref of the thought made by execute. */
    public Node2 getCreatedId() {
        return createdId;
    }
}
