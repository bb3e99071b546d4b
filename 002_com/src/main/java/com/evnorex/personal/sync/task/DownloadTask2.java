package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Writes the note text of a node (as plain text or as formatted text);
 * revert() puts the previous text back. Without force an unchanged text is
 * not written again. getResult() gives the id of the note.
 */
public class DownloadTask2 extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String TEXT_FIELD = StringDecryptor.decrypt("");
    private static final String HTML_FIELD = StringDecryptor.decrypt("");
    private static final String NOTE_FIELD = StringDecryptor.decrypt("");

    private Node2 node;
    private String content;
    private boolean plainText;
    private boolean force;
    private String previous;
    private boolean done;
    private Integer result;

    public DownloadTask2(Node2 node, String content, boolean plainText, boolean force,
            DatabaseManager context) {
        super(LABEL, context);
        this.node = node;
        this.content = content;
        this.plainText = plainText;
        this.force = force;
        previous = null;
        done = false;
        result = null;
    }

    public Integer getResult() {
        return result;
    }

    @Override
    public boolean execute2() throws Exception {
        if (node == null) {
            return false;
        }
        String field = plainText ? TEXT_FIELD : HTML_FIELD;
        if (!done) {
            previous = context.queryString(MessageBuilder.fieldValueSql(field),
                    Integer.valueOf(retryCount), node);
            if (!force && previous != null && previous.equals(content)) {
                return false;
            }
        }
        done = store(field, content);
        return done;
    }

    @Override
    public boolean revert() throws Exception {
        if (!done) {
            return false;
        }
        if (store(plainText ? TEXT_FIELD : HTML_FIELD, previous)) {
            done = false;
            return true;
        }
        return false;
    }

    private boolean store(String field, String value) {
        boolean stored = context.update(MessageBuilder.setFieldSql(field), value,
                Integer.valueOf(retryCount), node) > 0;
        if (stored) {
            int id = context.queryInt(MessageBuilder.fieldValueSql(NOTE_FIELD),
                    Integer.valueOf(retryCount), node);
            result = id > 0 ? Integer.valueOf(id) : null;
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(node)
                    .append(StringDecryptor.decrypt("")).append(result).toString());
        }
        return stored;
    }
}
