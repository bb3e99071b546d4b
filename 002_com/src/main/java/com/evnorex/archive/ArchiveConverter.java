/*
 * Turns a source file into a plain-text destination file, choosing the route by the file's
 * extension. One extension marks a zip archive: one fixed entry is extracted from it into a fresh
 * temporary file in the work directory, and that file is parsed. The other extension is parsed
 * directly as XML. Either way XmlTextExtractor writes the output, and success is judged only by
 * whether the destination exists afterwards. isSupported and convert test the same two extensions,
 * so any file the first accepts is routed by the second.
 */
package com.evnorex.archive;

import java.io.File;
import java.util.Calendar;

import unnamed.StringDecryptor;

public final class ArchiveConverter
{
     private static final String reservedText = StringDecryptor.decrypt("");
     private static final String spareText = StringDecryptor.decrypt("");
     private static final String extraText = StringDecryptor.decrypt("");
     /**
      * Read once, when the class loads, from a system property whose name comes from
      * StringDecryptor. If that property is unset, the value is null and new File(null) in the
      * no-argument constructor throws NullPointerException.
      */
     private static final String defaultDirPath = System.getProperty(StringDecryptor.decrypt(""));
     /**
      * Directory where the temporary extracted file is created; set only by a constructor.
      */
     private File workDir;

     public ArchiveConverter()
     {
          workDir = new File(defaultDirPath);
     }

     /**
      * The extension is everything from the last dot of the name onward, dot included, compared
      * ignoring case; for example "a.b.XML" yields ".XML". With no dot it keeps the default
      * string.
      */
     public boolean isSupported(File srcFile)
     {
          // getName drops the directory part, so a dot in a parent folder name never counts as an
          // extension.
          String path = srcFile.getName();
          String srcExt = StringDecryptor.decrypt("");
          int idx = path.lastIndexOf('.');

          if (idx != -1)
          {
               srcExt = path.substring(idx);
          }

          if (srcExt.equalsIgnoreCase(StringDecryptor.decrypt("")))
          {
               return (true);
          }
          else if (srcExt.equalsIgnoreCase(StringDecryptor.decrypt("")))
          {
               return (true);
          }

          return (false);
     }

     /**
      * Returns true only if the route chosen by extension ends with the destination file existing;
      * an unrecognised extension returns false without parsing.
      */
     public boolean convert(File srcFile, File destFile) throws Exception
     {
          boolean converted = false;

          // XmlTextExtractor opens the destination in append mode, so an old file must go first or
          // its content would stay ahead of the new records.
          if (destFile.exists() == true)
          {
               destFile.delete();
          }

          String path = srcFile.getName();
          String srcExt = StringDecryptor.decrypt("");
          int idx = path.lastIndexOf('.');

          if (idx != -1)
          {
               srcExt = path.substring(idx);
          }

          File xmlToParse = null;
          File unzippedDoc = null;

          if (srcExt.equalsIgnoreCase(StringDecryptor.decrypt("")))
          {
               ZipExtractor unzipper = new ZipExtractor(srcFile.getAbsolutePath());
               // The empty file created here only reserves a unique name; extractTo then writes
               // the archive entry over it under that same name.
               unzippedDoc = createTempFile(workDir);
               // extractTo answers true only when exactly one entry was written; otherwise
               // xmlToParse stays null and the method returns false.
               boolean gotXml = unzipper.extractTo(workDir, StringDecryptor.decrypt(""),
                         unzippedDoc.getName());
               if (gotXml == true)
               {
                    xmlToParse = unzippedDoc;
               }
          }
          else if (srcExt.equalsIgnoreCase(StringDecryptor.decrypt("")))
          {
               xmlToParse = srcFile;
          }

          if (xmlToParse != null)
          {
               XmlTextExtractor onepc = new XmlTextExtractor(xmlToParse);
               onepc.parse(destFile);
               // A source with no closing entry tags never has a record written, so no file is
               // created and converted stays false.
               converted = destFile.exists();
          }

          // The temporary copy is deleted once parsing returns; if parse throws, this step is not
          // reached.
          if ((unzippedDoc != null) && (unzippedDoc.exists() == true))
          {
               unzippedDoc.delete();
          }

          return (converted);
     }

     /**
      * Builds a name from a fixed prefix, the year, month, day, hour, minute, second and
      * millisecond, and a fixed suffix. Each field is preceded by one of two strings chosen by
      * whether it is below 10; milliseconds choose among three, by below 10, below 100 or
      * otherwise. Because the method is synchronized and busy-waits below, back-to-back calls do
      * not read the same millisecond and build the same name.
      */
     private static synchronized File createTempFile(File tempDir) throws Exception
     {
          Calendar cal = Calendar.getInstance();
          long initial = cal.getTimeInMillis();
          int year = cal.get(Calendar.YEAR);
          int month = cal.get(Calendar.MONTH) + 1; // Calendar is 0-based.
          int day = cal.get(Calendar.DAY_OF_MONTH);
          int hour = cal.get(Calendar.HOUR_OF_DAY);
          int minute = cal.get(Calendar.MINUTE);
          int second = cal.get(Calendar.SECOND);
          int millis = cal.get(Calendar.MILLISECOND);

          // Construct a new file name.
          StringBuilder builder = new StringBuilder(StringDecryptor.decrypt(""));
          builder.append(year);
          builder.append((month < 10 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")));
          builder.append(month);
          builder.append((day < 10 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")));
          builder.append(day);
          builder.append((hour < 10 ? StringDecryptor.decrypt("") :  StringDecryptor.decrypt("")));
          builder.append(hour);
          builder.append((minute < 10 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")));
          builder.append(minute);
          builder.append((second < 10 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")));
          builder.append(second);
          builder.append((millis < 10 ? StringDecryptor.decrypt("") : (millis < 100 ? StringDecryptor.decrypt(
                    "") : StringDecryptor.decrypt(""))));
          builder.append(millis);
          builder.append(StringDecryptor.decrypt(""));
          String fileName = builder.toString();

          // Loop until the millisecond time changes.
          cal = Calendar.getInstance();
          // Spins until the clock has moved past the millisecond used in the name; only then is
          // the class lock released.
          long newMillis = cal.getTimeInMillis();
          long oldMillis = initial;

          while (oldMillis == newMillis)
          {
               cal = Calendar.getInstance();
               newMillis = cal.getTimeInMillis();
               oldMillis = initial;
          }

          File tmp = new File(tempDir, fileName);
          // If a file of that name already exists, createNewFile leaves it in place and that
          // existing file is returned.
          tmp.createNewFile();

          return (tmp);
     }

     /**
      * Uses the given directory for temporary files in place of the one read from the system
      * property.
      */
     public ArchiveConverter(File tempDir)
     {
          this.workDir = tempDir;
     }
}
