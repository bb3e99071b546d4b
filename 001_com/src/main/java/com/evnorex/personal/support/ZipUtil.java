/*
 * Writes a directory, its contents or a list of files into a zip archive, and extracts an archive
 * into a directory, optionally reporting progress through a ProgressTracker. When zipping,
 * countFiles first sets the tracker total. The tree is then walked by the mutual recursion of
 * addDirectory and addEntry, which build each entry name from a growing prefix. unzip reads the
 * archive twice: once to count entries and once to extract them.
 */
package com.evnorex.personal.support;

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

import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.common.events.LicenseState;

import unnamed.StringDecryptor;

public final class ZipUtil {

  static final Logger log = LoggerFactory.getLogger(ZipUtil.class);

  /**
   * isExcluded matches these as plain substrings anywhere in a file's full source path when
   * exclude filters are on.
   */
  public static String[] excludePatterns = new String[] {
      StringDecryptor.decryptXorString(""),
      StringDecryptor.decryptXorString(""), };

  private final static int bufferSize = 100 * 1024;

  public static void zipPath(File zipPath, File destPath,
      boolean contentsOnly, ProgressTracker pt,
      boolean applyExcludeFilters) throws FileNotFoundException, IOException {

    // The total is set before any entry is written, and it includes excluded files because
    // addEntry increments for them too.
    if (pt != null)
      pt.setTotal(countFiles(zipPath));

    ZipOutputStream zos = null;
    FileOutputStream fileOut = null;

    fileOut = new FileOutputStream(destPath);
    zos = new ZipOutputStream(fileOut);

    // With contentsOnly, each child of zipPath goes in at the top level; otherwise addDirectory
    // puts the directory's own name in front of every entry.
    if (contentsOnly) {
      File[] files = zipPath.listFiles();
      for (int i = 0; i < files.length; i++) {
        if (files[i].isDirectory()) {
          addDirectory(StringDecryptor.decryptXorString(""),
              files[i], zos, pt, applyExcludeFilters);
        } else {
          addEntry(StringDecryptor.decryptXorString(""),
              files[i].getAbsolutePath(), zos, files[i].lastModified(),
              pt, applyExcludeFilters);
        }
      }
    } else {
      addDirectory(StringDecryptor.decryptXorString(""), zipPath, zos,
          pt, applyExcludeFilters);
    }

    // Closing the ZipOutputStream writes the archive's central directory, so the file cannot be
    // read as a zip until this runs.
    zos.flush();
    zos.close();
    fileOut.close();
  }

  /**
   * A regular file counts as 1 and an empty directory as 0. For example, a folder holding a.txt
   * and sub/ with b.txt and c.txt gives 3.
   */
  private static int countFiles(File path) {
    if (!path.isDirectory())
      return 1;

    int result = 0;

    File[] files = path.listFiles();

    for (int c = 0; c < files.length; c++) {
      if (files[c].isDirectory()) {
        result += countFiles(files[c]);
      } else {
        result++;
      }
    }

    return result;
  }

  private static void addDirectory(String prefix, File dir,
      ZipOutputStream zos, ProgressTracker pt, boolean applyExcludes)

  throws FileNotFoundException, IOException {
    String[] files;

    files = dir.list();
    for (int i = 0; i < files.length; i++) {
      File file = new File(dir, files[i]);

      // When the trimmed prefix equals the decoded constant, the directory name becomes the whole
      // prefix; otherwise it is appended to the prefix after a decoded joiner. addEntry recurses
      // back here for subdirectories, so each nesting level adds one name.
      if (prefix.trim().equals(StringDecryptor.decryptXorString(""))) {
        addEntry(dir.getName(), dir + StringDecryptor.decryptXorString("") + files[i], zos,
            file.lastModified(), pt, applyExcludes);
      } else {
        addEntry(prefix + StringDecryptor.decryptXorString("") + dir.getName(), dir
            + StringDecryptor.decryptXorString("") + files[i], zos, file.lastModified(), pt,
            applyExcludes);
      }
    }
  }

  /**
   * Checks if the given pathname contains one of the exclude patterns.
   */
  private static boolean isExcluded(String s) {
    for (String excl : excludePatterns) {
      if (s.indexOf(excl) != -1)
        return true;
    }

    return false;
  }

  private static void addEntry(String prefix, String source,
      ZipOutputStream zos, long lastModified, ProgressTracker pt,
      boolean applyExcludes) throws FileNotFoundException, IOException {
    File file = null;
    file = new File(source);
    if (file.isDirectory()) {
      addDirectory(prefix, file, zos, pt, applyExcludes);
    } else {

      // Excluded files produce no entry but still reach the progress increment below.
      if (!applyExcludes || !isExcluded(source)) {
        FileInputStream fileIn;
        byte[] buffer = new byte[262144];
        int numOfBytes = 0;
        fileIn = new FileInputStream(source);

        ZipEntry zipEntry = null;
        String name = null;
        if (prefix.length() > 0) {
          name = prefix + StringDecryptor.decryptXorString("")
              + file.getName();
        } else {
          name = file.getName();
        }

        zipEntry = new ZipEntry(name);
        // File.lastModified returns 0 when the time cannot be read, and in that case the entry
        // keeps its default time.
        if (lastModified > 0)
          zipEntry.setTime(lastModified);

        zos.putNextEntry(zipEntry);
        while ((numOfBytes = fileIn.read(buffer)) > 0) {
          zos.write(buffer, 0, numOfBytes);
        }

        fileIn.close();
      }

      if (pt != null)
        pt.increment();
    }

  }

  /**
   * Converts both path strings to File objects and delegates to zipPath.
   */
  public static void zipPathNamed(String zipPath, String filename,
      boolean contentsOnly, ProgressTracker pt,
      boolean applyExcludeFilters) throws FileNotFoundException, IOException {
    File zipPathF, fileOutF;

    zipPathF = new File(zipPath);
    fileOutF = new File(filename);

    zipPath(zipPathF, fileOutF, contentsOnly, pt, applyExcludeFilters);
  }

  public static void zipFileList(File[] files, File target, ProgressTracker pt,
      boolean applyExcludeFilters) throws FileNotFoundException, IOException {
    int filesCount = 0;

    for (int c = 0; c < files.length; c++) {
      filesCount += countFiles(files[c]);
    }

    if (pt != null)
      pt.setTotal(filesCount);

    ZipOutputStream zos = null;
    FileOutputStream fileOut = null;

    fileOut = new FileOutputStream(target);
    zos = new ZipOutputStream(fileOut);

    // Each listed item lands at the archive root: a directory under its own name, a file under its
    // bare name.
    for (int c = 0; c < files.length; c++) {

      if (files[c].isDirectory()) {
        addDirectory(StringDecryptor.decryptXorString(""), files[c], zos, pt, applyExcludeFilters);
      } else {
        addEntry(StringDecryptor.decryptXorString(""), files[c].getAbsolutePath(), zos,
            files[c].lastModified(), pt, applyExcludeFilters);
      }
    }

    zos.flush();
    zos.close();
    fileOut.close();

  }

  public static void unzip(File file, File destdir, ProgressTracker pt)
      throws FileNotFoundException, IOException {

    int dirSize = 0;
    ZipInputStream zin = null;
    byte data[] = null;

    BufferedOutputStream dest = null;

    FileInputStream fileIn = new FileInputStream(file);
    ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fileIn));

    ZipEntry entry = null;

    // first pass: count the entries for the progress tracker
    for (zin = zis; zin.getNextEntry() != null; dirSize++) {
    }

    // A ZipInputStream cannot rewind, so both streams are closed and reopened for the extraction
    // pass.
    zin.close();
    fileIn.close();

    fileIn = new FileInputStream(file);
    zis = new ZipInputStream(new BufferedInputStream(fileIn));

    // The total counts every entry, directories included, and each entry that finishes without
    // error increments it once.
    if (pt != null)
      pt.setTotal(dirSize);

    while (true) {
      if (pt != null) {
        if ((entry = zis.getNextEntry()) == null) {
          break;
        }
      } else {
        if ((entry = zis.getNextEntry()) == null) {
          break;
        }
      }

      try {
        if (!LicenseState.isDisabled()) {
          log.info(StringDecryptor.decryptXorString("") + entry);
        }
        int count;
        String str = null;

        str = entry.getName();

        File fileDest = new File(destdir, str);

        // refuse entries that would be written outside of the target directory
        String destRoot = destdir.getCanonicalPath();
        String destPathName = fileDest.getCanonicalPath();
        // Canonical paths resolve .. segments; with destdir /tmp/out the entry ../x resolves to
        // /tmp/x and is rejected. Appending File.separator stops /tmp/outside from passing as a
        // child of /tmp/out.
        if (!destPathName.equals(destRoot)
            && !destPathName.startsWith(destRoot + File.separator)) {
          throw new IOException("Zip entry outside of target directory: " + str);
        }

        if (!entry.isDirectory()) {
          // Missing parents are created so that a file entry can be written before, or without,
          // its directory entry.
          if (!fileDest.getParentFile().exists())
            fileDest.getParentFile().mkdirs();

          data = new byte[bufferSize];

          int BUFFER = bufferSize;

          FileOutputStream fos = new FileOutputStream(fileDest);
          dest = new BufferedOutputStream(fos, BUFFER);

          while ((count = zis.read(data, 0, BUFFER)) != -1) {
            dest.write(data, 0, count);
          }

          dest.flush();
          dest.close();
        } else {
          fileDest.mkdirs();
        }

        // getTime returns -1 when no time is stored, and then the file keeps its write time.
        if (entry.getTime() > 0)
          fileDest.setLastModified(entry.getTime());

        if (pt != null) {
          pt.increment();
        }
      } catch (Exception ex) {
        log.error(StringDecryptor.decryptXorString("") + entry
            + StringDecryptor.decryptXorString(""), ex);
      }
    }

    zis.close();
    fileIn.close();

  }

}
