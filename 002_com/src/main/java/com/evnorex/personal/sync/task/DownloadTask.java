package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Takes a stored link away (marks it removed); revert() restores it. With notify the views
 * redraw their links; with verify the task fails when there was no link to
 * take away; with auto-save the whole model is brought up to date.
 */
public class DownloadTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private static final String FIELD = StringDecryptor.decrypt("");
    private static final Integer REMOVED = Integer.valueOf(1);
    private static final Integer KEPT = Integer.valueOf(0);

    private Node2 link;
    private boolean notify;
    private boolean verify;
    private boolean autoSave;

    protected DownloadTask(String name, Node2 link, boolean notify, DatabaseManager context) {
        super(name, context);
        this.link = link;
        this.notify = notify;
        verify = true;
        autoSave = true;
    }

    public DownloadTask(Node2 link, boolean notify, DatabaseManager context) {
        this(LABEL, link, notify, context);
    }

    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    @Override
    public boolean execute2() throws Exception {
        if (link == null) {
            return false;
        }
        return apply(REMOVED);
    }

    @Override
    public boolean revert() throws Exception {
        if (link == null) {
            return false;
        }
        return apply(KEPT);
    }

    private boolean apply(Integer state) {
        boolean result = context.update(MessageBuilder.setFieldSql(FIELD), state,
                Integer.valueOf(retryCount), link) > 0;
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(link).toString());
            if (notify) {
                TaskManager.getPolicy().refreshLinks();
            }
            if (autoSave) {
                TaskManager.getPolicy().updateAll();
            }
        }
        return result || !verify;
    }
}
