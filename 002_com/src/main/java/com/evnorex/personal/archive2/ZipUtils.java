package com.evnorex.personal.archive2;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.util.ProgressTracker;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for compressing and uncompressing paths.
 * 
 */
public final class ZipUtils {
    /**
     * Access to the logging system
     */
    static final Logger LOG = LoggerFactory.getLogger(ZipUtils.class);

    /**
     * The patterns of paths to exclude from the zip file.
     */
    public static String[] skipPatterns = new String[] { unnamed.z.c(""), unnamed.z.c(""), };

    /**
     * The default buffer size (100 KB)
     */
    private static final int bufferSize = 100 * 1024;

    /**
     * Compresses the files to the destination zip file.
     * 
     * @param files
     *            The array of files to compress.
     * @param destination
     *            The destination zip file.
     * @param progress
     *            The progress tracker to use or null.
     * @param applyExcludes
     *            If true, then paths that contain strings in skipPatterns are
     *            excluded.
     * @throws FileNotFoundException
     *             Thrown if there is an I/O problem with source or destination
     * @throws IOException
     *             Thrown if there is an I/O problem with source or destination
     */
    public static void zipFiles(final File[] files,
            final File destination, final ProgressTracker progress,
            final boolean applyExcludes) throws FileNotFoundException,
            IOException {
        int total = 0;

        for (int i = 0; i < files.length; i++) {
            total += countFiles(files[i]);
        }

        if (progress != null) {
            progress.setTotal(total);
        }

        ZipOutputStream zout = null;
        FileOutputStream fout = null;

        fout = new FileOutputStream(destination);
        zout = new ZipOutputStream(fout);

        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {

                addDirectoryToZip(unnamed.z.c(""), files[i], zout, progress, applyExcludes);
            } else {
                addFileToZip(unnamed.z.c(""), files[i].getAbsolutePath(), zout,
                        files[i].lastModified(), progress, applyExcludes);
            }
        }

        // Flush the data to disk.
        zout.flush();
        zout.close();
        fout.close();

    }

    /**
     * Private: add the specified file to the zip output stream.
     * 
     * @param prefixPath
     *            A prefix path to add to the entry
     * @param source
     *            A source path or file
     * @param zout
     *            The zip output stream to write to
     * @param lastModified
     *            The last modified date/time of the original file
     * @param progress
     *            The progress indicator
     * @param applyExcludes
     *            If true, then paths that contain strings in skipPatterns are
     *            excluded.
     * @throws FileNotFoundException
     *             If there is an I/O problem
     * @throws IOException
     *             If there is an I/O problem
     */
    private static void addFileToZip(final String prefixPath,
            final String source, final ZipOutputStream zout,
            final long lastModified, final ProgressTracker progress,
            final boolean applyExcludes) throws FileNotFoundException,
            IOException {
        File file = null;

        if ((file = new File(source)).isDirectory()) {
            addDirectoryToZip(prefixPath, file, zout, progress, applyExcludes);
        } else {
            if (!applyExcludes || !isExcluded(source)) {
                byte[] byteBuffer = new byte[262144];
                FileInputStream fin = null;
                int bytesRead;

                fin = new FileInputStream(source);

                String name = null;

                if (prefixPath.length() > 0) {
                    name = prefixPath + unnamed.z.c("") + file.getName();
                } else {
                    name = file.getName();
                }

                ZipEntry entry = new ZipEntry(name);

                if (lastModified > 0) {
                    entry.setTime(lastModified);
                }

                zout.putNextEntry(entry);

                while ((bytesRead = fin.read(byteBuffer)) > 0) {
                    zout.write(byteBuffer, 0, bytesRead);
                }
                fin.close();
            }

            if (progress != null) {
                progress.increment();
            }
        }
    }

    /**
     * Unzip the specified zip file to the given destination.
     * 
     * @param zipFile
     *            The zip file to unzip.
     * @param destination
     *            The destination path to unzip into.
     * @param progress
     *            The progress tracker to use.
     * @throws FileNotFoundException
     *             If the zip file could not be found.
     * @throws IOException
     *             If there is an I/O or format exception
     */
    public static void unzip(final File zipFile, final File destination,
            final ProgressTracker progress) throws FileNotFoundException,
            IOException {
        int totalEntries = 0;
        FileInputStream zipInput = new FileInputStream(zipFile);
        ZipInputStream zipStream = null;

        // Count the number of entries
        zipStream = new ZipInputStream(new BufferedInputStream(zipInput));
        while (zipStream.getNextEntry() != null) {
            totalEntries++;
        }
        zipStream.close();
        zipInput.close();

        BufferedOutputStream dest = null;

        // Now extract the files
        zipInput = new FileInputStream(zipFile);
        zipStream = new ZipInputStream(new BufferedInputStream(zipInput));

        // Iterate through zip entries
        ZipEntry zentry;

        if (progress != null) {
            progress.setTotal(totalEntries);
        }

        while ((zentry = zipStream.getNextEntry()) != null) {
            try {
                if (!ConnectionState.isDisabled()) {
                    LOG.info(unnamed.z.c("") + zentry);
                }

                String targetName = zentry.getName();
                File entryFile = resolveEntry(destination, targetName);

                if (!zentry.isDirectory()) {
                    File parent;

                    parent = entryFile.getParentFile();
                    if (!parent.exists())
                        parent.mkdirs();

                    int size;
                    byte data[] = new byte[bufferSize];
                    FileOutputStream fos = new FileOutputStream(entryFile);

                    dest = new BufferedOutputStream(fos, bufferSize);
                    while ((size = zipStream.read(data, 0, bufferSize)) != -1) {
                        dest.write(data, 0, size);
                    }
                    dest.flush();
                    dest.close();
                } else {
                    entryFile.mkdirs();
                }

                if (zentry.getTime() > 0) {
                    entryFile.setLastModified(zentry.getTime());
                }

                if (progress != null) {
                    progress.increment();
                }
            } catch (Exception ex) {
                LOG.error(unnamed.z.c("") + zentry + unnamed.z.c(""), ex);
            }
        }
        zipStream.close();
        zipInput.close();
    }

    /**
     * Private: resolve a zip entry name against the destination directory,
     * requiring the result to lie within that directory.
     * 
     * @param destination
     *            The destination directory
     * @param name
     *            The zip entry name
     * @return The file for the entry
     * @throws IOException
     *             If the entry resolves outside the destination directory
     */
    private static File resolveEntry(final File destination, final String name)
            throws IOException {
        File entryFile = new File(destination, name);
        String basePath = destination.getCanonicalPath();
        String entryPath = entryFile.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath
                : basePath + File.separator;

        if (!entryPath.equals(basePath) && !entryPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the destination directory: " + name);
        }
        return entryFile;
    }

    /**
     * Private: add the specified directory to the zip output stream.
     * 
     * @param prefixPath
     *            A prefix path to add to the entry
     * @param dir
     *            The source directory
     * @param zout
     *            The zip output stream to write into
     * @param progress
     *            The progress indicator
     * @param applyExcludes
     *            If true, then paths that contain strings in skipPatterns are
     *            excluded.
     * @throws FileNotFoundException
     *             If there is an I/O problem
     * @throws IOException
     *             If there is an I/O problem
     */
    private static void addDirectoryToZip(final String prefixPath,
            final File dir, final ZipOutputStream zout,
            final ProgressTracker progress, final boolean applyExcludes)
            throws FileNotFoundException, IOException {
        String[] dirList;
        File file;
        long lastModified;

        dirList = dir.list();
        for (int i = 0; i < dirList.length; i++) {
            file = new File(dir, dirList[i]);
            lastModified = file.lastModified();

            // Call us recursively.
            if (prefixPath.trim().equals(unnamed.z.c(""))) {
                addFileToZip(dir.getName(),
                        dir + unnamed.z.c("") + dirList[i],
                        zout, lastModified, progress, applyExcludes);
            } else {
                addFileToZip(prefixPath + unnamed.z.c("") + dir.getName(),
                        dir + unnamed.z.c("") + dirList[i], zout, lastModified, progress,
                        applyExcludes);
            }
        }
    }

    /**
     * Create a zip file of a directory or path given the complete source and
     * destination paths.
     * 
     * @param source
     *            The path to zip.
     * @param destination
     *            The zip file to create.
     * @param recursive
     *            If true, the entries of the source directory are added one
     *            by one; otherwise the directory is added as a whole.
     * @param progress
     *            The progress indicator.
     * @param applyExcludes
     *            If true, then paths that contain strings in skipPatterns are
     *            excluded.
     * @throws FileNotFoundException
     *             If there is an I/O problem
     * @throws IOException
     *             If there is an I/O problem
     */
    public static void compressPath(final File source,
            final File destination, final boolean recursive,
            final ProgressTracker progress, final boolean applyExcludes)
            throws FileNotFoundException, IOException {
        if (progress != null) {
            progress.setTotal(countFiles(source));
        }

        ZipOutputStream zout = null;
        FileOutputStream fout = null;

        fout = new FileOutputStream(destination);
        zout = new ZipOutputStream(fout);

        if (recursive) {
            File[] files = source.listFiles();

            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    addDirectoryToZip(unnamed.z.c(""), files[i], zout, progress,
                            applyExcludes);
                } else {
                    addFileToZip(unnamed.z.c(""),
                            files[i].getAbsolutePath(), zout,
                            files[i].lastModified(), progress, applyExcludes);
                }
            }
        } else {
            addDirectoryToZip(unnamed.z.c(""), source, zout, progress,
                    applyExcludes);
        }

        // Flush the data to disk.
        zout.flush();
        zout.close();
        fout.close();
    }

    /**
     * Checks if the path should be excluded.
     * 
     * @param path
     *            The path to check.
     * @return True if the path should be excluded.
     */
    private static boolean isExcluded(final String path) {
        for (String str : skipPatterns) {
            if (path.indexOf(str) != -1) {
                return true;
            }
        }

        return false;
    }

    /** Compresses a path: compressPath under the name its callers use. */
    public static void zip(final File source, final File destination,
            final boolean recursive, final ProgressTracker progress,
            final boolean applyExcludes) throws FileNotFoundException, IOException {
        compressPath(source, destination, recursive, progress, applyExcludes);
    }

    /**
     * Compresses a path as compressPath does, for callers that follow the
     * task with a progress tracker of steps: the tracker is finished when the
     * archive is written.
     */
    public static void zip(final File source, final File destination,
            final boolean recursive,
            final com.evnorex.personal.accelerator.ProgressTracker progress,
            final boolean applyExcludes) throws FileNotFoundException, IOException {
        compressPath(source, destination, recursive, null, applyExcludes);
        if (progress != null) {
            progress.setFinished(true);
        }
    }

    public static void zip(final File source, final File destination,
            final boolean recursive,
            final com.evnorex.personal.accelerator.ProgressTracker progress)
            throws FileNotFoundException, IOException {
        zip(source, destination, recursive, progress, true);
    }

    /**
     * Create a zip file of a directory or path given the complete source and
     * destination paths.
     * 
     * @param source
     *            The path to zip.
     * @param destination
     *            The zip file to create.
     * @param recursive
     *            If true, the entries of the source directory are added one
     *            by one; otherwise the directory is added as a whole.
     * @param progress
     *            The progress indicator.
     * @param applyExcludes
     *            If true, then paths that contain strings in skipPatterns are
     *            excluded.
     * @throws FileNotFoundException
     *             If there is an I/O problem
     * @throws IOException
     *             If there is an I/O problem
     */
    public static void compressPath(final String source,
            final String destination, final boolean recursive,
            final ProgressTracker progress, final boolean applyExcludes)
            throws FileNotFoundException, IOException {
        File sourcePath = new File(source);
        File destinationPath = new File(destination);

        compressPath(sourcePath, destinationPath, recursive, progress,
                applyExcludes);
    }

    /**
     * Count the number of files in the calculation.
     * 
     * @param file
     *            The file or directory to count.
     * @return The number of files in this directory or file.
     */
    private static int countFiles(final File file) {
        if (!file.isDirectory()) {
            return 1;
        } else {
            int ret = 0;

            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    ret += countFiles(files[i]);
                } else {
                    ret++;
                }
            }

            return ret;
        }
    }

}
