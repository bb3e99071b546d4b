package com.evnorex.personal.data.brainfile.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.sync.task.SyncTask4;
import com.evnorex.personal.view.EncodedStrings;
import java.util.Vector;
import unnamed.StringDecryptor;

/**
 * Stores the items with the ids, each with its icon name, and counts those stored; revert() takes them away again.
 */
public class AddItemsTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private final Vector<Integer> ids;
    private final Vector<String> iconNames;

    public AddItemsTask(Vector<Integer> ids, Vector<String> iconNames, DatabaseManager context) {
        super(LABEL, context);
        this.ids = ids;
        this.iconNames = iconNames;
    }

    @Override
    public boolean execute2() throws Exception {
        added = 0;
        for (int i = 0; ids != null && i < ids.size(); i++) {
            String icon = iconNames != null && i < iconNames.size() ? iconNames.get(i) : null;
            if (context.update(MessageBuilder.addItemSql(), Integer.valueOf(retryCount), ids.get(i), icon) > 0) {
                added++;
            }
        }
        return added > 0;
    }

    @Override
    public boolean revert() throws Exception {
        for (int i = 0; ids != null && i < ids.size(); i++) {
            context.update(MessageBuilder.addItemRevertSql(), Integer.valueOf(retryCount), ids.get(i));
        }
        added = 0;
        return true;
    }

    private int added;

    /** How many items execute stored. */
    public int getAddedCount() {
        return added;
    }
}
