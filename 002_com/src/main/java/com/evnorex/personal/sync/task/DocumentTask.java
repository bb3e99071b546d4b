package com.evnorex.personal.sync.task;

import java.util.Date;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

/**
 * <p>Title: DocumentTask.java</p>
 * <p>Description: Sets the title of a node, keeping the old title and
 * dates so that the change can be reverted.
 * </p>
 */
final class DocumentTask extends SyncTask4 {
    private String title; // title before the update
    private String newTitle; // title to be written
    private Date startDate;
    private Date endDate;
    private Date previousStart; // read back after the update
    private Date previousEnd; // read back after the update
    private Node2 ownerKey; // node whose title is changed
    private boolean changed; // set once reverted; execute then reapplies the update
    private static final String defaultLabel = StringDecryptor.decrypt(
            "");

    /**
     * Writes back the title and dates read before the update.
     * @return boolean true if the node was restored
     * @throws Exception
     */
    @Override
    public boolean revert() throws Exception {
        boolean result = false;
        if (this.context.update(MessageBuilder.getRestoreText(),
                this.title,
                this.startDate, this.endDate,
                Integer.valueOf(this.retryCount), this.ownerKey) > 0) {
            this.logDebug(new StringBuilder(
                    StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(this.title)
                    .append(StringDecryptor.decrypt("")).append(this.startDate).append(StringDecryptor.decrypt("")).append(this.endDate)
                    .append(StringDecryptor.decrypt("")).append(this.ownerKey).append(StringDecryptor.decrypt("")).toString());
            result = true;
        }
        if (result) {
            this.changed = true;
        }
        return result;
    }

    /**
     * Writes the new title with the dates read after the first update.
     * @return boolean true if the node was updated
     * @throws Exception
     */
    private boolean initModels() throws Exception {
        boolean result = false;
        if (this.context.update(MessageBuilder.getRestoreText(),
                this.newTitle,
                this.previousStart, this.previousEnd,
                Integer.valueOf(this.retryCount), this.ownerKey) > 0) {
            this.logDebug(new StringBuilder(
                    StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(this.newTitle)
                    .append(StringDecryptor.decrypt("")).append(this.previousStart).append(StringDecryptor.decrypt("")).append(this.previousEnd)
                    .append(StringDecryptor.decrypt("")).append(this.ownerKey).append(StringDecryptor.decrypt("")).toString());
            result = true;
        }
        return result;
    }

    /**
     * @param parentId node whose title is changed
     * @param title new title
     */
    public DocumentTask(Node2 parentId, String title, DatabaseManager context) {
        super(StringDecryptor.decrypt(""), context);
        this.ownerKey = parentId;
        this.newTitle = title;
        this.previousStart = null;
        this.previousEnd = null;
        this.title = null;
        this.startDate = null;
        this.endDate = null;
        this.changed = false;
    }

    /**
     * Saves the current title and dates and writes the new title, unless
     * it is unchanged.  After a revert the update is reapplied.
     * @return boolean true if the node was updated
     * @throws Exception
     */
    @Override
    public boolean execute2() throws Exception {
        if (this.changed) {
            return this.initModels();
        }
        boolean result = false;
        if (this.ownerKey != null && this.newTitle != null) {
            this.title = this.context.queryString(MessageBuilder
                    .getDot(),
                    Integer.valueOf(this.retryCount), this.ownerKey);
            this.startDate = this.context
                    .queryTimestamp(MessageBuilder.closeParen(),
                            Integer.valueOf(this.retryCount), this.ownerKey);
            this.endDate = this.context
                    .queryTimestamp(MessageBuilder.getPipe(),
                            Integer.valueOf(this.retryCount), this.ownerKey);
            boolean proceed = true;
            if (this.title == null) {
                if (this.newTitle.length() == 0) {
                    proceed = false; // nothing to write over an empty title
                }
            } else if (this.newTitle.equals(this.title)) {
                proceed = false; // do not replace if the title is the same
            }
            if (proceed && this.context
                    .update(MessageBuilder.openTag(),
                            this.newTitle, Integer.valueOf(this.retryCount),
                            this.ownerKey) > 0) {
                this.logDebug(new StringBuilder(
                        StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(this.newTitle)
                        .append(StringDecryptor.decrypt("")).append(this.ownerKey).append(StringDecryptor.decrypt("")).toString());
                this.previousStart = this.context.queryTimestamp(MessageBuilder
                        .closeParen(),
                        Integer.valueOf(this.retryCount), this.ownerKey);
                this.previousEnd = this.context.queryTimestamp(MessageBuilder
                        .getPipe(),
                        Integer.valueOf(this.retryCount), this.ownerKey);
                result = true;
            }
        }
        return result;
    }
}
