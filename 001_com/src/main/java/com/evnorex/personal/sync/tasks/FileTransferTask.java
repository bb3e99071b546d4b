/*
 * Copies a file or directory tree from source to target with Apache Commons IO, and lets commit
 * undo the copy by force-deleting the target. If an existing target was first handed to a
 * FileTask, commit also commits that task. execute resolves both paths to absolute form and
 * appends the source name when the target is an existing directory. It also creates missing parent
 * directories, and when source and target are the same file with overwrite off, it picks a free
 * name beside it. After a successful commit, done is set and the next execute takes replayCopy,
 * which reruns the FileTask and copies again to the same resolved target.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.personal.view.LocalizedStrings;
import org.apache.commons.io.FileUtils;
import unnamed.StringDecryptor;

import java.io.File;

/**
 * Copies a file or a tree of files from a source to a target.
 *
 * 基于 Apache Commons IO（FileUtils）的文件拷贝实现。
 */
class FileTransferTask
        extends SyncTask3
{
    private static final String logTag;
    private static final boolean verbose = false;

    private static final boolean useBackup = true;
    /**
     * tempPrefix forms the first alternative name tried when source and target coincide.
     * conflictPrefix and conflictSuffix wrap the serial number in each later attempt.
     */
    private static final String tempPrefix;
    private static final String conflictPrefix;
    private static final String conflictSuffix;

    /**
     * execute replaces source and target with their resolved absolute paths, so commit and
     * replayCopy act on the final target rather than the one passed in.
     */
    protected File source;
    protected File target;
    protected boolean overwrite;
    /**
     * Holds the FileTask run on an existing target when overwrite is on. It stays null when there
     * was no such target or when the task's execute returned false.
     */
    protected FileTask checksum;

    /**
     * Set only by a successful commit. It makes the next execute replay the copy instead of
     * resolving paths again.
     */
    private boolean done;

    /**
     * Null path strings become null Files, which execute treats as nothing to copy, returning
     * false.
     */
    public FileTransferTask(String sourcePath, String targetPath, DbSession session)
    {
        this(sourcePath != null ? new File(sourcePath) : null, targetPath != null ? new File(targetPath) : null, session);
    }

    public FileTransferTask(String sourcePath, String targetPath, boolean overwriteMode, DbSession session)
    {
        this(sourcePath != null ? new File(sourcePath) : null, targetPath != null ? new File(targetPath) : null, overwriteMode, session);
    }

    /**
     * Overwrite defaults to false, so an identical source and target lead to a renamed copy.
     */
    public FileTransferTask(File sourceFile, File targetFile, DbSession session)
    {
        this(StringDecryptor.decryptXorString(""), sourceFile, targetFile, false, session);
    }

    public FileTransferTask(File sourceFile, File targetFile, boolean overwriteMode, DbSession session)
    {
        this(StringDecryptor.decryptXorString(""), sourceFile, targetFile, overwriteMode, session);
    }

    protected FileTransferTask(String name, File sourceFile, File targetFile, boolean overwriteMode, DbSession session)
    {
        super(name, session);
        this.source = sourceFile;
        this.target = targetFile;
        this.overwrite = overwriteMode;
        this.checksum = null;
        this.done = false;
    }

    @Override
    public boolean execute()
            throws Exception
    {
        boolean success = false;
        if (done)
            return replayCopy();
        // A null or missing source leaves success false and nothing on disk changes.
        if (source != null && source.exists())
        {
            source = source.getAbsoluteFile();
            if (target != null)
            {
                target = target.getAbsoluteFile();
                // 如果目标是目录，拼接源文件名
                if (target.exists() && target.isDirectory())
                    target = new File((new StringBuilder(String.valueOf(target.getAbsolutePath()))).append(File.separator).append(source.getName()).toString());
                // 确保父目录存在
                File parentDir;
                // A target with no parent, or a parent that cannot be created, sets parentDir to
                // null. That skips the copy, and execute returns false.
                if ((parentDir = target.getParentFile()) != null && !parentDir.exists() && !parentDir.mkdirs())
                    parentDir = null;
                if (parentDir != null)
                {
                    // 如果源和目标相同且不允许覆盖，生成带前缀的新文件名
                    if (source.equals(target) && !overwrite)
                    {
                        // The first candidate uses tempPrefix with no number. Later candidates use
                        // conflictPrefix, the serial and conflictSuffix, so the second try carries
                        // 2 and the third carries 3. This continues until a name not on disk is
                        // found.
                        int serial = 1;
                        File candidate = new File((new StringBuilder(String.valueOf(parentDir.getAbsolutePath()))).append(File.separator).append(tempPrefix).append(target.getName()).toString());
                        while (true)
                        {
                            if (!candidate.exists())
                            {
                                target = candidate;
                                break;
                            }
                            serial++;
                            candidate = new File((new StringBuilder(String.valueOf(parentDir.getAbsolutePath()))).append(File.separator).append(conflictPrefix).append(serial).append(conflictSuffix).append(target.getName()).toString());
                        }
                    }
                    // 如果目标存在且允许覆盖，先为已有目标执行文件任务
                    if (target.exists() && overwrite)
                    {
                        // A false result only drops the FileTask. The copy below still runs only
                        // if the target no longer exists afterwards.
                        checksum = new FileTask(target, false, session);
                        if (!checksum.execute())
                            checksum = null;
                    }
                    // 执行拷贝
                    if (!target.exists())
                        if (source.isFile())
                        {
                            // Both copy calls pass the flag that keeps the source's last-modified
                            // date. A source that is neither a file nor a directory leaves success
                            // false.
                            FileUtils.copyFile(source, target, true);
                            report((new StringBuilder(StringDecryptor.decryptXorString(""))).append(describe()).append(StringDecryptor.decryptXorString("")).append(source).append(StringDecryptor.decryptXorString("")).append(target).append(StringDecryptor.decryptXorString("")).toString());
                            success = true;
                        } else
                        if (source.isDirectory())
                        {
                            FileUtils.copyDirectory(source, target, true);
                            report((new StringBuilder(StringDecryptor.decryptXorString(""))).append(describe()).append(StringDecryptor.decryptXorString("")).append(source).append(StringDecryptor.decryptXorString("")).append(target).append(StringDecryptor.decryptXorString("")).toString());
                            success = true;
                        }
                }
            }
        }
        return success;
    }

    @Override
    public boolean commit()
            throws Exception
    {
        // forceDelete removes the target file or whole tree first and throws if it cannot, in
        // which case neither the FileTask commit nor done takes effect.
        FileUtils.forceDelete(target);
        boolean success = true;
        if (checksum != null)
        {
            // When a FileTask was run, the result follows its commit, and done is set only on
            // success.
            success = false;
            if (checksum.commit())
                success = true;
        }
        if (success)
        {
            report((new StringBuilder(StringDecryptor.decryptXorString(""))).append(describe()).append(StringDecryptor.decryptXorString("")).append(source).append(StringDecryptor.decryptXorString("")).append(target).append(StringDecryptor.decryptXorString("")).toString());
            done = true;
        }
        return success;
    }

    private boolean replayCopy() throws Exception
    {
        // The replay returns true unless a held FileTask's execute returns false, in which case
        // nothing is copied. A failed copy shows up as an exception rather than a false result.
        boolean success = true;
        if (checksum != null)
        {
            success = false;
            if (checksum.execute())
                success = true;
        }
        if (success)
        {
            // Here any source that is not a plain file is copied as a directory, with no existence
            // check first.
            if (source.isFile())
                FileUtils.copyFile(source, target, true);
            else
                FileUtils.copyDirectory(source, target, true);
            report((new StringBuilder(StringDecryptor.decryptXorString(""))).append(describe()).append(StringDecryptor.decryptXorString("")).append(source).append(StringDecryptor.decryptXorString("")).append(target).append(StringDecryptor.decryptXorString("")).toString());
        }
        return success;
    }

    static
    {
        String aString = StringDecryptor.decryptXorString("");
        logTag = aString;
        tempPrefix = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        conflictPrefix = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        conflictSuffix = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    }
}
