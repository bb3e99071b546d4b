package com.evnorex.personal.data.brainfile.task;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.sync.task.SyncTask4;
import com.evnorex.personal.view.EncodedStrings;
import java.io.File;
import org.apache.commons.io.FileUtils;
import unnamed.StringDecryptor;

/**
 * Copies (or moves) the file into the thought's folder and gives the thought an entry for it; revert() takes the entry and the file away again.
 */
public class AddFolderFilesTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private final Integer run;
    private final Node2 key;
    private final boolean copyFile;
    private final File childFolder;
    private final File file;

    public AddFolderFilesTask(Integer run, Node2 key, boolean copyFile, File childFolder, File file, DatabaseManager context) {
        super(LABEL, context);
        this.run = run;
        this.key = key;
        this.copyFile = copyFile;
        this.childFolder = childFolder;
        this.file = file;
    }

    @Override
    public boolean execute2() throws Exception {
        if (key == null || file == null || childFolder == null || !file.exists()) {
            return false;
        }
        target = new File(childFolder, file.getName());
        if (copyFile) {
            FileUtils.copyFile(file, target);
        } else {
            FileUtils.moveFile(file, target);
        }
        return context.update(MessageBuilder.addFolderFileSql(), run, key, target.getName()) > 0;
    }

    @Override
    public boolean revert() throws Exception {
        if (target == null) {
            return false;
        }
        context.update(MessageBuilder.addFolderFileRevertSql(), run, key, target.getName());
        return target.delete();
    }

    private File target;
}
