/*
 * Inserts a row from owner, tag, label, path, size and kind values. insertQuery returns the new
 * row id, and the row's modified and created timestamps are then read back. revert deletes the row
 * by id and sets applied. After that, execute2 writes the saved values back onto the same row id
 * with updateQuery instead of inserting again. There are two constructors: one maps a FileRecord,
 * and the other takes the values directly.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.view.EncodedStrings;

import java.util.Date;

import unnamed.StringDecryptor;

public final class InsertTask
        extends SyncTask4
{

    private Integer rowId = null;
    private Integer kindId;
    private Integer ownerId;
    private String tagValue;
    private Date modifiedDate;
    private Date createdDate;
    private String label;
    private Integer pathId;
    private Integer sizeId;
    private boolean applied;
    private static final String taskName = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    @Override
    public boolean execute2()
            throws Exception
    {
        if (applied == true)
            return initModels();

        boolean result;

        result = false;

        // All five inputs must be present; if any is null, the task fails without a query.
        if (ownerId == null ||
                label == null ||
                pathId == null ||
                sizeId == null ||
                kindId == null)
            return result;

        // A fresh default tag is built on each first-run execution and saved for logging.
        tagValue = MessageBuilder.buildDefault();

        // rowId is assigned even when the returned id is not positive, so getRowId may show that
        // value after a failed insert.
        rowId = new Integer(context.queryInt(MessageBuilder.insertQuery(), new Object[]{
                ownerId, tagValue, label, pathId, sizeId, kindId
        }));

        if (rowId.intValue() > 0)
        {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(rowId).append(StringDecryptor.decrypt("")).append(ownerId).append(StringDecryptor.decrypt("")).append(tagValue).append(StringDecryptor.decrypt("")).append(label).append(StringDecryptor.decrypt("")).append(pathId).append(StringDecryptor.decrypt("")).append(sizeId).append(StringDecryptor.decrypt("")).append(kindId).append(StringDecryptor.decrypt("")).toString());

            // The timestamps are captured so that the re-apply path can restore them exactly.
            modifiedDate = context.queryTimestamp(MessageBuilder.modifiedDateQuery(), Integer.valueOf(retryCount), rowId);
            createdDate = context.queryTimestamp(MessageBuilder.createdDateQuery(), Integer.valueOf(retryCount), rowId);

            result = true;
        }

        return result;
    }

    /**
     * Returns null until the first execute2 has run the insert.
     */
    public Integer getRowId()
    {
        return rowId;
    }

    public InsertTask(FileRecord fileRecord, DatabaseManager context)
    {
        super(taskName, context);

        // The owner is taken from context.getResult() when the task is built, not when it runs.
        ownerId = new Integer(context.getResult());
        tagValue = null;
        modifiedDate = null;
        createdDate = null;
        // Field mapping: folder becomes the label, rows the path id, code the size id, and length
        // the kind id.
        label = fileRecord.folder;
        pathId = new Integer(fileRecord.rows);
        sizeId = new Integer(fileRecord.code);
        kindId = new Integer(fileRecord.length);
        applied = false;

    }

    @Override
    public boolean revert()
            throws Exception
    {
        boolean result;

        result = false;

        // The row is deleted by the id the insert returned, under the current retryCount.
        int i = context.update(MessageBuilder.deleteQuery(), Integer.valueOf(retryCount), rowId);

        if (i > 0)
        {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(rowId).append(StringDecryptor.decrypt("")).append(ownerId).append(StringDecryptor.decrypt("")).append(tagValue).append(StringDecryptor.decrypt("")).append(modifiedDate).append(StringDecryptor.decrypt("")).append(createdDate).append(StringDecryptor.decrypt("")).append(label).append(StringDecryptor.decrypt("")).append(pathId).append(StringDecryptor.decrypt("")).append(sizeId).append(StringDecryptor.decrypt("")).append(kindId).append(StringDecryptor.decrypt("")).toString());

            result = true;
        }

        // Only a successful delete switches execute2 to the re-apply path.
        if (result == true)
            applied = true;

        return result;
    }

    public InsertTask(Integer ownerId, String filename, Integer filepath, Integer filesize, Integer filetype, DatabaseManager context)
    {
        super(taskName, context);

        this.ownerId = ownerId;
        tagValue = null;
        modifiedDate = null;
        createdDate = null;
        label = filename;
        pathId = filepath;
        sizeId = filesize;
        kindId = filetype;
        applied = false;
    }

    /**
     * Re-apply path: it updates the row identified by rowId with the stored timestamps and values,
     * so rowId and getCreatedId keep the same id.
     */
    private boolean initModels()
    {
        boolean result;

        result = false;

        int i = context.update(MessageBuilder.updateQuery(), modifiedDate, createdDate, label, pathId, sizeId, kindId, Integer.valueOf(retryCount), rowId);

        if (i > 0)
        {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(rowId).append(StringDecryptor.decrypt("")).append(ownerId).append(StringDecryptor.decrypt("")).append(tagValue).append(StringDecryptor.decrypt("")).append(modifiedDate).append(StringDecryptor.decrypt("")).append(createdDate).append(StringDecryptor.decrypt("")).append(label).append(StringDecryptor.decrypt("")).append(pathId).append(StringDecryptor.decrypt("")).append(sizeId).append(StringDecryptor.decrypt("")).append(kindId).append(StringDecryptor.decrypt("")).toString());

            result = true;
        }

        return result;
    }

    /**
     * @return the id of the row stored by the task, 0 before
     */
    public int getCreatedId() {
        // Unlike getRowId, which gives null here, this returns 0 before the first run.
        return rowId != null ? rowId.intValue() : 0;
    }
}
