package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Changes the stored values of a link: each value given (not null) replaces
 * the one stored, the relation type too, and the direction is turned round
 * on request; revert() puts the previous values back.
 */
public class Link2Task extends SyncTask4 {

    /** Column of each value, in the order of the constructor arguments. */
    private static final String[] FIELDS = {
        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
    };
    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String DIRECTION_FIELD = StringDecryptor.decrypt("");

    private Node2 link;
    private boolean unsetOnly;
    private Object[] values;
    private Object[] previous;
    private boolean reverse;

    protected Link2Task(String name, Node2 link, boolean unsetOnly, Object first, Object second,
                        String datum, Object third, Object fourth, Object fifth, Object sixth,
                        Integer relationType, boolean reverse, DatabaseManager context) {
        super(name, context);
        this.link = link;
        this.unsetOnly = unsetOnly;
        this.values = new Object[] {first, second, datum, third, fourth, fifth, sixth, relationType};
        this.previous = null;
        this.reverse = reverse;
    }

    public Link2Task(Node2 link, boolean unsetOnly, Object first, Object second,
                     String datum, Object third, Object fourth, Object fifth, Object sixth,
                     Integer relationType, boolean reverse, DatabaseManager context) {
        this(LABEL, link, unsetOnly, first, second, datum, third, fourth, fifth, sixth,
                relationType, reverse, context);
    }

    @Override
    public boolean execute2() throws Exception {
        if (link == null) {
            return false;
        }
        boolean first = previous == null;
        if (first) {
            previous = new Object[values.length];
        }
        boolean result = false;
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                continue;
            }
            if (first) {
                previous[i] = context.queryText(MessageBuilder.fieldValueSql(FIELDS[i]),
                        Integer.valueOf(retryCount), link);
                if (unsetOnly && previous[i] != null) {
                    values[i] = null;
                    continue;
                }
            }
            if (store(FIELDS[i], values[i])) {
                result = true;
            }
        }
        if (reverse && turn()) {
            result = true;
        }
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(link).toString());
            TaskManager.getPolicy().updateItem(link, false);
        }
        return result;
    }

    @Override
    public boolean revert() throws Exception {
        if (link == null || previous == null) {
            return false;
        }
        boolean result = false;
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null && store(FIELDS[i], previous[i])) {
                result = true;
            }
        }
        if (reverse && turn()) {
            result = true;
        }
        if (result) {
            TaskManager.getPolicy().updateItem(link, false);
        }
        return result;
    }

    private boolean store(String field, Object value) {
        return context.update(MessageBuilder.setFieldSql(field), value,
                Integer.valueOf(retryCount), link) > 0;
    }

    private boolean turn() {
        int direction = context.queryInt(MessageBuilder.fieldValueSql(DIRECTION_FIELD),
                Integer.valueOf(retryCount), link);
        return store(DIRECTION_FIELD, Integer.valueOf(direction == 0 ? 1 : 0));
    }
}
