/*
 * Installs one version of a node as an undoable step made of four child tasks that run in a fixed
 * order: a CountDeltaTask, a VersionFileTask, for low priority a ChecksumTask on the resolved
 * target path, and finally an ItemCheckTask. If a required step fails, the steps already done are
 * reverted in reverse order and the task returns false. revert undoes the children from last to
 * first and sets installed, after which execute2 replays the same child objects through reinstall.
 * execute2, revert and reinstall each place their work between beginUpdate and endUpdate on the
 * task policy for the item.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.cache3.PathUtils;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.ProjectSession;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.file.FileOps2;
import unnamed.StringDecryptor;

import java.io.File;

class InstallTask extends SyncTask4 {

    private static final boolean ENABLED = true;
    /**
     * Priorities are compared with equals, so any Integer of the same value matches; PRIORITY_LOW
     * adds the checksum step and PRIORITY_HIGH adds the cache sync.
     */
    public static final Integer PRIORITY_LOW = new Integer(1);
    public static final Integer PRIORITY_NORMAL = new Integer(2);
    public static final Integer PRIORITY_HIGH = new Integer(3);

    protected InstallTask(String name, Node2 item, Integer version, 
                          Integer priority, DatabaseManager context) {
        
        // Delegates with overwrite set to true.
        this(name, item, version, priority, true, context); 
    }

    protected InstallTask(String name, Node2 item, Integer version, 
                          Integer priority, boolean overwrite, DatabaseManager context) {
	
        super(name, context);
	    this.item = item;
	    this.version = version;
	    targetPath = null;
        this.priority = priority;
        this.overwrite = overwrite;
        checksumRecord = null;
        fileRecord = null; 
        lockRecord = null;
        sourceFile = null;
        installed = false;
    }

    @Override
    public boolean execute2() throws Exception {

        // prepare runs with the version before the installed check, so it is called on both the
        // first run and a replay.
        VersionFileTask.prepare(version);
        if (installed) {
            return reinstall();
        }
        boolean result = false;
        // beginUpdate is called even when item is null; the matching endUpdate runs after all the
        // nested checks.
        TaskManager.getPolicy().beginUpdate(item);
        if (item != null) {
            if (version != null) {
                // Needs a non-null item, a version above zero and a non-null priority; otherwise
                // no child task is created and false is returned.
                if (version.intValue() > 0) {
                    if (priority != null) {
                        // The target path is looked up by retryCount and version before any child
                        // task runs; for low priority it is later resolved against the model's
                        // base path.
                        targetPath = context.queryString(
                            MessageBuilder.getEndText(), Integer.valueOf(retryCount), version);
                        checksumRecord = new CountDeltaTask(version, context);
                        // A child whose execute2 returns false is set to null, so the rollback
                        // below skips it.
                        if (!checksumRecord.execute2()) { 
                            checksumRecord = null;
                        }
                        if (checksumRecord != null) {
                            fileRecord = new VersionFileTask(version, context);
                            if (!fileRecord.execute2()) { 
                                fileRecord = null; 
                            }
                            if (fileRecord != null) {
                                if (priority.equals(PRIORITY_LOW)) {
                                    String basePath = pModel.getBasePath();
                                    targetPath = PathUtils.resolvePath(basePath, targetPath);
                                    File targetFile = new File(targetPath);
                                    File cacheFolder = targetFile.getParentFile();
                                    // The checksum step is optional: its failure only sets it to
                                    // null and does not stop the install, and the target's parent
                                    // folder is passed to FileOps2.deleteEmptyDir whatever the
                                    // result.
                                    sourceFile = new ChecksumTask(targetPath, overwrite, context);
                                    if (!sourceFile.execute2()) { 
                                        sourceFile = null;
                                    }
                                    FileOps2.deleteEmptyDir(cacheFolder);
                                }
                                lockRecord = new ItemCheckTask(item, context);
                                if (!lockRecord.execute2()) { 
                                    lockRecord = null;
                                }
                                if (lockRecord != null) {
                                    logDebug(new StringBuilder(
                                                         StringDecryptor.decrypt("")).
                                            append(getName()).append(StringDecryptor.decrypt("")).
                                            append(version).append(StringDecryptor.decrypt("")).
                                            append(targetPath).append(StringDecryptor.decrypt("")).
                                            append(item).append(StringDecryptor.decrypt("")).toString());
                                    context.getProgress().record(
                                                    item, version.intValue(), 3, 3);
                                    // For high priority, the cache entry is synced with the new
                                    // target unless the path starts with either of two prefixes;
                                    // when MessageBuilder.verbose is false, the node's resolved
                                    // file is also passed to FileOps2.deleteFile.
                                    if ((priority.equals(PRIORITY_HIGH)) && 
                                            !(targetPath.startsWith(StringDecryptor.decrypt(""))) &&
                                            !(targetPath.startsWith(StringDecryptor.decrypt("")))) {
                                        CacheFileUtils.syncCacheEntry(pModel, item, targetPath, null);
                                        if (!MessageBuilder.verbose) {
                                            File file = new File(model.resolvePath(item));
                                            FileOps2.deleteFile(file);
                                        }
                                    }
                                    yModel.getFolderPath(item, false);
                                    result = true;
                                }
                            }
                        }
                        // Rollback runs in reverse order of creation, so each step is undone
                        // before the steps that ran before it; only children that succeeded are
                        // still non-null here.
                        if (!result) {
                            if (lockRecord != null) { 
                                lockRecord.revert();
                                lockRecord = null;
                            }
                            if (sourceFile != null) {
                                sourceFile.revert();
                                sourceFile = null;
                            }
                            if (fileRecord != null) {
                                fileRecord.revert();
                                fileRecord = null;
                            }
                            if (checksumRecord != null) {
                                checksumRecord.revert();
                                checksumRecord = null;
                            }
                        }
                    }
                }
            }
        }
        TaskManager.getPolicy().endUpdate(item, false);
        return result;
    }

    @Override
    public boolean revert() throws Exception {

        boolean result = false;
        TaskManager.getPolicy().beginUpdate(item);
        // Undo runs from the last step to the first and stops at the first required child whose
        // revert returns false; the optional checksum task's revert result is not checked.
        if (lockRecord != null) { 
            if (lockRecord.revert()) {
                if (fileRecord != null) {
                    if (fileRecord.revert()) {
                        if (sourceFile != null) {
                            sourceFile.revert();
                        }
                        if (checksumRecord != null) {
                            if (checksumRecord.revert()) {
                                logDebug(new StringBuilder(
                                                    StringDecryptor.decrypt("")).
                                        append(getName()).append(StringDecryptor.decrypt("")).
                                        append(version).append(StringDecryptor.decrypt("")).
                                        append(targetPath).append(StringDecryptor.decrypt("")).
                                        append(item).append(StringDecryptor.decrypt("")).toString());
                                context.getProgress().record(
                                                item, version.intValue(), 1, 3);
                                yModel.getFolderPath(item, false);
                                if (priority.equals(PRIORITY_HIGH)) { 
                                    // Passes null as the target and the old path as the last
                                    // argument, the reverse of the forward call; unlike execute2,
                                    // no prefix check is made here.
                                    CacheFileUtils.syncCacheEntry(pModel, item, null, targetPath);
                                }
                                TaskManager.getPolicy().updateItem(item, false);
                                result = true;
                            }
                        }
                    }
                }
            }
        }
        if (result) {
            // installed is set only after a successful revert, which sends the next execute2 to
            // reinstall.
            installed = true;
        }
        TaskManager.getPolicy().endUpdate(item, false);
        return result;
    }

    /**
     * Replays the stored children in forward order; if a required one is missing or fails, result
     * stays false and children already replayed stay applied.
     */
    private boolean reinstall() throws Exception {

        boolean result = false;
        TaskManager.getPolicy().beginUpdate(item);
        if (checksumRecord != null) {
            if (checksumRecord.execute2()) {
                if (fileRecord != null) {
                    if (fileRecord.execute2()) {
                        if (sourceFile != null) {
                            sourceFile.execute2(); 
                        }
                        if (lockRecord != null) {
                            if (lockRecord.execute2()) {
                                logDebug(new StringBuilder(
                                                    StringDecryptor.decrypt("")).
                                        append(getName()).append(StringDecryptor.decrypt("")).
                                        append(version).append(StringDecryptor.decrypt("")).
                                        append(targetPath).append(StringDecryptor.decrypt("")).
                                        append(item).append(StringDecryptor.decrypt("")).toString());
                                context.getProgress().record(item, version.intValue(), 3, 3);
                                yModel.getFolderPath(item, false);
                                if (priority.equals(PRIORITY_HIGH)) { 
                                    // On a replay, high priority syncs the cache without the
                                    // prefix checks or the file deletion done on the first run.
                                    CacheFileUtils.syncCacheEntry(pModel, item, targetPath, null);
                                }
                                TaskManager.getPolicy().updateItem(item, false);
                                result = true;
                            }
                        }
                    }
                }
            }
        }
        TaskManager.getPolicy().endUpdate(item, false);
        return result;
    }

    /**
     * These hold the child tasks from the first successful run, so revert and reinstall work on
     * the same objects; a null child means that step was skipped, failed or already rolled back.
     */
    private Node2 item;
    private Integer version;
    private String targetPath;
    private Integer priority; 
    private boolean overwrite;
    private boolean installed;
    private CountDeltaTask checksumRecord;
    private VersionFileTask fileRecord;
    private ChecksumTask sourceFile;
    private ItemCheckTask lockRecord;
}
