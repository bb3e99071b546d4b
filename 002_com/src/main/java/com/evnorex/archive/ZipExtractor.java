/*
 * Reads the zip archive at a stored path as a stream and writes entries into a target directory.
 * The three public methods all go through extractEntries. extractTo writes one named entry under a
 * new file name; extractNamed writes one named entry under its own base name; extractAll writes
 * every file entry, keeping its relative path and time stamp. Each output path is checked against
 * the target directory before writing. Errors are printed rather than thrown, so callers learn of
 * failure only from the returned count.
 */
package com.evnorex.archive;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class ZipExtractor
{

     private static final int BUFFER_SIZE = 2048;
     private String archivePath;

     /**
      * Returns true only when exactly one entry was written; any null argument gives false without
      * opening the archive.
      */
     public boolean extractTo(File targetDir, String pathInArchive, String unzippedName)
     {
          boolean result = false;

          if ((targetDir != null) && (pathInArchive != null) && (unzippedName != null))
          {
               int countExtracted = extractEntries(targetDir, pathInArchive, unzippedName);
               if (countExtracted == 1)
               {
                    result = true;
               }
          }

          return (result);
     }

     public ZipExtractor(String path)
     {
          this.archivePath = path;
     }

     /**
      * Walks entries in archive order and skips directory entries, since parent directories are
      * made on demand. When pathInArchive is set, the first entry whose path matches is the only
      * one handled, and the loop ends after it even if writing failed. Returns the number of
      * entries fully written.
      */
     private int extractEntries(File targetDir, String pathInArchive, String unzippedName)
     {

          int count = 0;
          FileInputStream zipFile = null;
          ZipInputStream zis = null;

          try
          {
               zipFile = new FileInputStream(new File(this.archivePath));
               zis = new ZipInputStream(new BufferedInputStream(zipFile));

               byte[] buf = new byte[BUFFER_SIZE];
               int bytesRead = -1;
               ZipEntry entry = null;
               String entryName = null;
               FileOutputStream unzippedFile = null;

               boolean found = false;
               while (((entry = zis.getNextEntry()) != null) && (found == false))
               {
                    if (entry.isDirectory())
                    {
                         continue;
                    }

                    entryName = entry.getName();

                    if (pathInArchive != null)
                    {
                         // Both paths are passed through File so that they compare in the same
                         // normalised form.
                         File pathToFind = new File(pathInArchive);
                         File pathFound = new File(entryName);

                         if (pathToFind.getPath().equals(pathFound.getPath()))
                         {
                              found = true;
                         }
                         else
                         {
                              continue;
                         }

                         // Without a new name the entry is written flat under its base name; for
                         // example, a/b/c.xml becomes c.xml in targetDir.
                         entryName = pathFound.getName();

                         if (unzippedName != null)
                         {
                              entryName = unzippedName;
                         }
                    }

                    try
                    {
                         File unzipped = new File(targetDir, entryName);

                         // Rejects an entry whose resolved path falls outside targetDir, such as
                         // ../x. The IOException is caught below, so that entry is skipped and not
                         // counted.
                         if (isInside(targetDir, unzipped) == false)
                         {
                              throw new IOException("Entry lies outside the target directory: " + entry.getName());
                         }

                         if (unzipped.getParentFile().exists() == false)
                         {
                              unzipped.getParentFile().mkdirs();
                         }

                         unzippedFile = new FileOutputStream(unzipped);
                         BufferedOutputStream threadBuffer = new BufferedOutputStream(unzippedFile, BUFFER_SIZE);

                         // ZipInputStream returns -1 at the end of the current entry, not of the
                         // whole archive.
                         while ((bytesRead = zis.read(buf, 0, BUFFER_SIZE)) != -1)
                         {
                              threadBuffer.write(buf, 0, bytesRead);
                         }

                         threadBuffer.flush();
                         // Closing the buffered stream also closes the FileOutputStream under it.
                         threadBuffer.close();

                         // Only extractAll keeps time stamps. An entry with no recorded time keeps
                         // the time it was written.
                         if ((pathInArchive == null) && (entry.getTime() > 0))
                         {
                              unzipped.setLastModified(entry.getTime());
                         }

                         // Counted only after the copy and close both succeed.
                         count++;
                    }
                    catch (Exception pe)
                    {
                         System.out.println(pe.getMessage());
                         pe.printStackTrace();
                    }

                    if (pathInArchive != null)
                    {
                         break;
                    }
               }
          }
          catch (Exception e)
          {
               System.out.println(e.getMessage());
               e.printStackTrace();
          }

          // Closed outside the main try so the streams are released on error paths too.
          if (zis != null)
          {
               try
               {
                    zis.close();
               }
               catch (Exception se)
               {
                    System.out.println(se.getMessage());
                    se.printStackTrace();
               }
          }

          if (zipFile != null)
          {
               try
               {
                    zipFile.close();
               }
               catch (Exception se)
               {
                    System.out.println(se.getMessage());
                    se.printStackTrace();
               }
          }

          return (count);
     }

     /**
      * A separator is appended to the base so that a sibling such as /tmp/work2 is not taken as
      * inside /tmp/work. The directory itself also fails the test, since its canonical path lacks
      * the trailing separator.
      */
     private static boolean isInside(File dir, File file) throws IOException
     {
          String base = dir.getCanonicalPath();
          String path = file.getCanonicalPath();
          String prefix = base.endsWith(File.separator) ? base : base + File.separator;
          return path.startsWith(prefix);
     }

     /**
      * Writes the one entry at pathInArchive under its base name; returns true only if exactly one
      * entry was written.
      */
     public boolean extractNamed(File targetDir, String pathInArchive)
     {
          boolean result = false;

          if ((targetDir != null) && (pathInArchive != null))
          {
               int countExtracted = extractEntries(targetDir, pathInArchive, null);

               if (countExtracted == 1)
               {
                    result = true;
               }
          }

          return (result);
     }

     /**
      * Returns the number of file entries written, or 0 when targetDir is null.
      */
     public int extractAll(File targetDir)
     {
          int result = 0;

          if (targetDir != null)
          {
               int countExtracted = extractEntries(targetDir, null, null);
               result = countExtracted;
          }

          return (result);
     }
}
