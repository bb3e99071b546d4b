package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.personal.view.EncodedStrings;

import java.io.File;

import org.apache.commons.io.FileUtils;

import unnamed.StringDecryptor;

/**
 * Task that copies a file or directory to a target location and can undo
 * the copy. An existing target directory receives the source under its own
 * name.
 */
class FileCopyTask extends SyncTask4 {
    private static final String tempPrefix =
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final boolean replaceExisting = true;
    protected ChecksumTask checksum;
    private static final boolean verbose = false;
    private static final String tempSuffix =
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private boolean copied;
    private static final String counterPrefix =
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    protected File target;
    private static final String defaultLabel = StringDecryptor.decrypt("");
    protected boolean keepExisting;
    protected File source;

    /**
     * Method to revert copy.
     *
     * @return true if successful
     *
     * @throws Exception on error
     */
    @Override
    public boolean revert() throws Exception {
        FileUtils.forceDelete(target);

        boolean retVal = true;

        // Revert the task run on a previously existing target
        if (checksum != null) {
            retVal = false;

            if (checksum.revert()) {
                retVal = true;
            }
        }

        // Remember the revert so that the next execution copies again
        if (retVal) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt(""))
                         .append(source).append(StringDecryptor.decrypt("")).append(target)
                         .append(StringDecryptor.decrypt("")).toString());
            copied = true;
        }

        return retVal;
    }

    /**
     * Constructor.
     *
     * @param sourceFile is the source file
     * @param destinationFile is the destination, which may be a directory
     * @param ds is the database connectivity to manage this task
     */
    public FileCopyTask(final File sourceFile, final File destinationFile, final DatabaseManager ds) {
        this(defaultLabel, sourceFile, destinationFile, false, ds);
    }

    /**
     * Constructor.
     *
     * @param sourceFile is the source file
     * @param destinationFile is the destination, which may be a directory
     * @param overwrite indicates whether the destination is to be overwritten
     * @param ds is the database connectivity to manage this task
     */
    public FileCopyTask(final File sourceFile, final File destinationFile, final boolean overwrite,
                        final DatabaseManager ds) {
        this(defaultLabel, sourceFile, destinationFile, overwrite, ds);
    }

    /**
     * Method to repeat the copy after a revert.
     *
     * @return true if successful
     *
     * @throws Exception on error
     */
    private boolean initModels() throws Exception {
        boolean retVal = true;

        if (checksum != null) {
            retVal = false;

            if (checksum.execute2()) {
                retVal = true;
            }
        }

        if (retVal) {
            if (source.isFile()) {
                FileUtils.copyFile(source, target, replaceExisting);
            } else {
                FileUtils.copyDirectory(source, target, replaceExisting);
            }

            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt(""))
                         .append(source).append(StringDecryptor.decrypt("")).append(target)
                         .append(StringDecryptor.decrypt("")).toString());
        }

        return retVal;
    }

    /**
     * Constructor.
     *
     * @param name is the label of this task
     * @param sourceFile is the source file
     * @param destinationFile is the destination, which may be a directory
     * @param overwrite indicates whether the destination is to be overwritten
     * @param ds is the database connectivity to manage this task
     */
    protected FileCopyTask(final String name, final File sourceFile, final File destinationFile,
                           final boolean overwrite, final DatabaseManager ds) {
        super(name, ds);
        this.source = sourceFile;
        this.target = destinationFile;
        this.keepExisting = overwrite;
        checksum = null;
        copied = false;
    }

    /**
     * Constructor.
     *
     * @param sourceFileName is the source file name
     * @param destinationFileName is the destination name, which may be a
     *        directory
     * @param overwrite indicates whether the destination is to be overwritten
     * @param ds is the database connectivity to manage this task
     */
    public FileCopyTask(final String sourceFileName, final String destinationFileName, final boolean overwrite,
                        final DatabaseManager ds) {
        this((sourceFileName == null) ? null : new File(sourceFileName),
             (destinationFileName == null) ? null : new File(destinationFileName), overwrite, ds);
    }

    /**
     * Constructor.
     *
     * @param sourceFileName is the source file name
     * @param destinationFileName is the destination name, which may be a
     *        directory
     * @param ds is the database connectivity to manage this task
     */
    public FileCopyTask(final String sourceFileName, final String destinationFileName, final DatabaseManager ds) {
        this((sourceFileName == null) ? null : new File(sourceFileName),
             (destinationFileName == null) ? null : new File(destinationFileName), ds);
    }

    /**
     * Method to perform the copy.
     *
     * @return true if successful
     *
     * @throws Exception on error
     */
    @Override
    public boolean execute2() throws Exception {
        // Copy again if the task has been reverted
        if (copied) {
            return initModels();
        }

        boolean retVal = false;

        if ((source != null) && source.exists()) {
            source = source.getAbsoluteFile();

            if (target != null) {
                target = target.getAbsoluteFile();

                // Copy into the target if it is an existing directory
                if (target.exists() && target.isDirectory()) {
                    target = new File(target.getAbsolutePath() + File.separator + source.getName());
                }

                // Make sure the parent directory exists
                File toHere = target.getParentFile();
                File outFile;

                if ((toHere != null) && (!toHere.exists()) &&!toHere.mkdirs()) {
                    toHere = null;
                }

                if (toHere != null) {
                    // Determine unique target name to avoid copying onto the source
                    if (source.equals(target) &&!keepExisting) {
                        int counter = 1;

                        outFile = new File(toHere.getAbsolutePath() + File.separator + tempPrefix + target.getName());

                        while (true) {
                            if (!outFile.exists()) {
                                target = outFile;

                                break;
                            }

                            counter++;

                            outFile = new File(toHere.getAbsolutePath() + File.separator + counterPrefix + counter
                                               + tempSuffix + target.getName());
                        }
                    }

                    // Run the checksum task on an existing target that may be overwritten
                    if (target.exists() && keepExisting) {
                        checksum = new ChecksumTask(target, verbose, context);

                        if (!checksum.execute2()) {
                            checksum = null;
                        }
                    }

                    // Copy the source if the target does not exist
                    if (!target.exists()) {
                        if (source.isFile()) {
                            FileUtils.copyFile(source, target, replaceExisting);
                            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                                         .append(StringDecryptor.decrypt("")).append(source).append(StringDecryptor.decrypt(""))
                                         .append(target).append(StringDecryptor.decrypt("")).toString());
                            retVal = true;
                        } else if (source.isDirectory()) {
                            FileUtils.copyDirectory(source, target, replaceExisting);
                            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                                         .append(StringDecryptor.decrypt("")).append(source).append(StringDecryptor.decrypt(""))
                                         .append(target).append(StringDecryptor.decrypt("")).toString());
                            retVal = true;
                        }
                    }
                }
            }
        }

        return retVal;
    }
}
