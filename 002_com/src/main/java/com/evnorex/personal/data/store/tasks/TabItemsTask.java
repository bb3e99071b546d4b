package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.model.Item;
import com.evnorex.personal.sync.task.SyncTask4;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.TabEntry;
import unnamed.StringDecryptor;

/**
 * Takes items out of a tab view (the counterpart of TaskGroup, which puts
 * them in); revert() puts the items taken out back.
 */
public class TabItemsTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private TabEntry view;
    private Item[] items;
    private boolean[] removed;

    public TabItemsTask(TabEntry view, Item[] items, DatabaseManager context) {
        super(LABEL, context);
        this.view = view;
        this.items = items;
        removed = null;
    }

    @Override
    public boolean execute2() throws Exception {
        if (view == null || items == null) {
            return false;
        }
        boolean result = false;
        removed = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                removed[i] = context.update(MessageBuilder.tabItemRemoveSql(), Integer.valueOf(retryCount),
                        Integer.valueOf(view.getId()), items[i].getId()) > 0;
                result |= removed[i];
            }
        }
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(view.getId()).toString());
        }
        return result;
    }

    @Override
    public boolean revert() throws Exception {
        if (removed == null) {
            return false;
        }
        boolean result = true;
        for (int i = 0; i < items.length; i++) {
            if (removed[i]) {
                result &= context.update(MessageBuilder.tabItemRestoreSql(), Integer.valueOf(retryCount),
                        Integer.valueOf(view.getId()), items[i].getId()) > 0;
            }
        }
        removed = null;
        return result;
    }
}
