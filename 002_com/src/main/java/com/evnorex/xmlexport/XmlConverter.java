/*
 * Converts a file to text only when its extension, taken from the last dot of the file name
 * onward, matches one fixed string ignoring case; accepts and convert test the same string.
 * convert first deletes any existing destination, since XmlDocumentWriter appends. It reports
 * success by whether the destination exists afterwards, which needs at least one node to have been
 * written.
 */
package com.evnorex.xmlexport;

import java.io.File;

import unnamed.StringDecryptor;

public final class XmlConverter
{
     private static final String reservedText = StringDecryptor.decrypt("");

     public boolean accepts(File srcFile)
     {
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

          return (false);
     }

     public boolean convert(File srcFile, File destFile) throws Exception
     {
          boolean converted = false;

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

          if (srcExt.equalsIgnoreCase(StringDecryptor.decrypt("")))
          {
               XmlDocumentWriter parser = new XmlDocumentWriter(srcFile);
               parser.parse(destFile);
               converted = destFile.exists();
          }

          return (converted);
     }
}
