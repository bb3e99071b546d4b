package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

import java.io.File;

/**
 * Attaches a file to an item: in copy mode the file is copied into the
 * folder of the item, in file mode the file stays where it is, in link mode
 * the given path is kept as it is; then the file record is stored. revert() takes the record (and the copy) away.
 */
public class FileTask2 extends SyncTask4 {

    public static final int MODE_COPY = 1;
    public static final int MODE_LINK = 2;
    public static final int MODE_FILE = 3;

    private Integer accountId;
    private Node2 item;
    private String itemName;
    private File source;
    private String path;
    private String comment;
    private int mode;
    private boolean overwrite;
    private FileCopyTask copyTask;
    private Integer fileId;

    protected FileTask2(String name, Integer accountId, Node2 item, String itemName, File source,
                        String path, String comment, int mode, DatabaseManager context) {
        this(name, accountId, item, itemName, source, path, comment, mode, false, context);
    }

    protected FileTask2(String name, Integer accountId, Node2 item, String itemName, File source,
                        String path, String comment, int mode, boolean overwrite, DatabaseManager context) {
        super(name, context);
        this.accountId = accountId;
        this.item = item;
        this.itemName = itemName;
        this.source = source;
        this.path = path;
        this.comment = comment;
        this.mode = mode;
        this.overwrite = overwrite;
        copyTask = null;
        fileId = null;
    }

    /**
     * @return the id of the stored file record, or null before execution
     */
    public Integer getFileId() {
        return fileId;
    }

    @Override
    public boolean execute2() throws Exception {
        if (item == null || accountId == null) {
            return false;
        }
        if (mode == MODE_COPY) {
            if (copyTask == null) {
                if (source == null || !source.exists()) {
                    return false;
                }
                String folder = yModel.getFolderPath(item, false);
                if (folder == null) {
                    return false;
                }
                copyTask = new FileCopyTask(source, new File(folder), overwrite, context);
            }
            if (!copyTask.execute2()) {
                return false;
            }
            path = copyTask.target.getPath();
        } else if (mode == MODE_FILE && source != null) {
            path = source.getAbsolutePath();
        }
        if (path == null) {
            return false;
        }
        if (context.update(MessageBuilder.insertClientPathSql(), accountId, item,
                itemName, path, comment, Integer.valueOf(mode)) <= 0) {
            if (copyTask != null) {
                copyTask.revert();
            }
            return false;
        }
        fileId = Integer.valueOf(context.queryId(MessageBuilder.findFileIdByPathSql(), accountId, path));
        logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                .append(StringDecryptor.decrypt("")).append(path)
                .append(StringDecryptor.decrypt("")).append(item).toString());
        TaskManager.getPolicy().updateItem(item, false);
        return true;
    }

    @Override
    public boolean revert() throws Exception {
        if (fileId == null) {
            return false;
        }
        boolean result = context.update(MessageBuilder.deleteFileRecordSql(), accountId, fileId) > 0;
        if (result && copyTask != null) {
            result = copyTask.revert();
        }
        if (result) {
            TaskManager.getPolicy().updateItem(item, false);
        }
        return result;
    }
}
