/*
 * Specializes ItemSyncTask. The constructor forwards both ids, turns the optional old-type node
 * into an Integer through ValueHelper.toIntChecked (a null node gives null), and passes its type
 * ordinal.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

final class RecordTask extends ItemSyncTask {

    private static final String tag =
        StringDecryptor.decrypt("");

    public RecordTask(Integer savedId, Integer targetId, Node2 oldType, DatabaseManager connStr) {
        super(StringDecryptor.decrypt(""), savedId, targetId,
              oldType != null ? new Integer(ValueHelper.toIntChecked(oldType)) : null,
               ValueHelper.typeOrdinal(oldType), connStr);
    }
}
