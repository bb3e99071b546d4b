/*
 * Moves an item through up to three subtasks in order: a FileCleanupJob on the item's path, then,
 * for items that are not empty values, a DateUpdateJob and a TimestampTask. The path comes from
 * FileSystemProvider for empty-value items and from a session query otherwise. If a step fails,
 * execute commits in reverse order each subtask that already ran, then returns false. commit
 * succeeds only when all three subtasks are held. It commits them in reverse order and sets
 * staged, so the next execute goes to finishStaged.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import unnamed.StringDecryptor;

import java.util.Date;

/**
 * Transfers an item through a content task, an upload task and an index task.
 */
public final class ItemTransferTask
        extends SyncTask3
{
    private static final String logTag;

    private String remotePath;
    private com.evnorex.common.node.Node2 item;
    private FileCleanupJob contentTask;     // 文件内容任务
    private DateUpdateJob uploadTask;                // 上传/更新节点任务
    private TimestampTask indexTask;            // 索引任务
    /**
     * Set to the current time by a successful execute and cleared by a successful commit.
     * finishStaged leaves it unchanged.
     */
    private Date completedAt;
    private boolean staged;
    private MainFrame viewRefresher;

    public ItemTransferTask(com.evnorex.common.node.Node2 item, DbSession session)
    {
        super(logTag, session);
        this.item = item;
        this.remotePath = null;
        this.contentTask = null;
        this.uploadTask = null;
        this.indexTask = null;
        this.completedAt = null;
        this.staged = false;
    }

    public com.evnorex.common.node.Node2 getItem()
    {
        return item;
    }

    public Date getCompletedAt()
    {
        return completedAt;
    }

    /**
     * Returns true when successful; otherwise false.
     */
    @Override
    public boolean execute()
            throws Exception
    {
        boolean success = false;
        if (staged)
            return finishStaged();
        if (item != null)
        {
            // The same empty-value test decides both where the path comes from and, further down,
            // whether the upload and index steps run.
            if (ValueUtil.isEmptyValue(item))
            {
                // 通过文件系统获取本地路径
                remotePath = com.evnorex.personal.filebrowser.FileSystemProvider.localPathOf(item);
            } else
            {
                // 通过节点查询获取远程路径
                remotePath = session.queryStringPair(TextFormatter.getDelimiter(), Integer.valueOf(mode), item);
            }
            // A null or empty path runs no subtask and returns false.
            if (remotePath != null && remotePath.length() > 0)
            {
                // 步骤1：文件内容任务
                contentTask = new FileCleanupJob(remotePath, session);
                // A subtask whose execute returns false is dropped to null, so the rollback below
                // skips it.
                if (!contentTask.execute())
                    contentTask = null;
                if (contentTask != null)
                {
                    if (ValueUtil.isEmptyValue(item))
                    {
                        // 无需上传和索引任务，直接通知完成
                        report((new StringBuilder(StringDecryptor.decryptXorString(""))).append(describe()).append(StringDecryptor.decryptXorString("")).append(remotePath).append(StringDecryptor.decryptXorString("")).append(item).toString());
                        TaskQueue.getRegistry().notifyChange(item, false);
                        TaskQueue.getRegistry().notifyAdded(item);
                        if (viewRefresher != null)
                            viewRefresher.onResult(item, false);
                        completedAt = new Date();
                        success = true;
                    } else
                    {
                        // 创建上传任务
                        uploadTask = new DateUpdateJob(item, StringDecryptor.decryptXorString(""), session);
                        if (!uploadTask.execute())
                            uploadTask = null;
                        if (uploadTask != null)
                        {
                            // 创建索引任务
                            indexTask = new TimestampTask(item, session);
                            if (!indexTask.execute())
                                indexTask = null;
                            if (indexTask != null)
                            {
                                report((new StringBuilder(StringDecryptor.decryptXorString(""))).append(describe()).append(StringDecryptor.decryptXorString("")).append(remotePath).append(StringDecryptor.decryptXorString("")).append(item).toString());
                                TaskQueue.getRegistry().notifyChange(item, false);
                                TaskQueue.getRegistry().notifyAdded(item);
                                if (viewRefresher != null)
                                    viewRefresher.onResult(item, false);
                                completedAt = new Date();
                                success = true;
                            }
                        }
                    }
                }
                // 失败时回滚
                if (!success)
                {
                    // Rollback runs in reverse creation order, index, then upload, then content.
                    // Only subtasks whose execute succeeded are still held, so only those are
                    // committed.
                    if (indexTask != null)
                    {
                        indexTask.commit();
                        indexTask = null;
                    }
                    if (uploadTask != null)
                    {
                        uploadTask.commit();
                        uploadTask = null;
                    }
                    if (contentTask != null)
                    {
                        contentTask.commit();
                        contentTask = null;
                    }
                }
            }
        }
        return success;
    }

    private boolean finishStaged() throws Exception
    {
        boolean success = false;
        // The && chain stops at the first null or failing subtask, leaving the rest unexecuted,
        // and returns false.
        if (contentTask != null && contentTask.execute() && uploadTask != null && uploadTask.execute() && indexTask != null && indexTask.execute())
        {
            report((new StringBuilder(StringDecryptor.decryptXorString(""))).append(describe()).append(StringDecryptor.decryptXorString("")).append(remotePath).append(StringDecryptor.decryptXorString("")).append(item).toString());
            TaskQueue.getRegistry().notifyChange(item, false);
            TaskQueue.getRegistry().notifyAdded(item);
            if (viewRefresher != null)
                viewRefresher.onResult(item, false);
            success = true;
        }
        return success;
    }

    @Override
    public boolean commit()
            throws Exception
    {
        boolean success = false;
        // Commits run in reverse order and stop at the first null or failing subtask. Any commits
        // that already ran stay done, while staged stays false and no notification is sent.
        if (indexTask != null && indexTask.commit() && uploadTask != null && uploadTask.commit() && contentTask != null && contentTask.commit())
        {
            report((new StringBuilder(StringDecryptor.decryptXorString(""))).append(describe()).append(StringDecryptor.decryptXorString("")).append(remotePath).append(StringDecryptor.decryptXorString("")).append(item).toString());
            TaskQueue.getRegistry().notifyChange(item, false);
            TaskQueue.getRegistry().notifyAdded(item);
            if (viewRefresher != null)
                viewRefresher.onResult(item, false);
            completedAt = null;
            success = true;
        }
        if (success)
            staged = true;
        return success;
    }

    static
    {
        String td = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        logTag = td;
    }
}
