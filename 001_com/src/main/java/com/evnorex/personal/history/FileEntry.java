/*
 * Pairs a file with an optional date and converts the pair to and from one line of text. format
 * writes the absolute path, then a string from unnamed.x.d, then the date rendered by DateKey,
 * using placeholder strings for a null file or date. parse cuts the line at the first occurrence
 * of its search string and rebuilds the entry. Equality depends on the file alone, so HistoryStore
 * treats two entries for the same file as one.
 */
package com.evnorex.personal.history;

import com.evnorex.personal.dates.CompactDateParser;
import com.evnorex.personal.dates.DateKey;

import java.io.File;
import java.util.Date;

public final class FileEntry {
   protected File file;
   protected Date date;

   @Override
   public String toString() {
      return format(this);
   }

   /**
    * Returns null for null input, when the search string is absent, or when the path part is empty
    * or equals the placeholder. A missing or placeholder date still yields an entry, with a null
    * date.
    */
   public static FileEntry parse(String value) {
      FileEntry model = null;
      if (value != null) {
         int index = value.indexOf(unnamed.x.d(""));
         if (index != -1) {
            File file = null;
            Date date = null;
            String str = value.substring(0, index).trim();
            value = value.substring(index + 1).trim();
            if (str.length() > 0 && !str.equals(unnamed.x.d(""))) {
               file = new File(str);
            }

            if (value.length() > 0 && !value.equals(unnamed.x.d(""))) {
               date = new CompactDateParser(value).getDate();
            }

            if (file != null) {
               model = new FileEntry(file, date);
            }
         }
      }

      return model;
   }

   public FileEntry(File file, Date date) {
      this(file);
      this.date = date;
   }

   public static String format(FileEntry model) {
      String value = null;
      if (model != null) {
         if (model.file == null) {
            value = unnamed.x.d("");
         } else {
            value = model.file.getAbsolutePath();
         }

         value = value + unnamed.x.d("");
         if (model.date == null) {
            value = value + unnamed.x.d("");
         } else {
            value = value + new DateKey(model.date);
         }
      }

      return value;
   }

   public FileEntry(File file) {
      this.file = file;
      date = null;
   }

   public Date getDate() {
      return date;
   }

   public File getFile() {
      return file;
   }

   /**
    * The date is ignored here; an entry whose file is null equals nothing, not even itself.
    */
   @Override
   public boolean equals(Object value) {
      boolean result = false;
      if (value instanceof FileEntry) {
         FileEntry record = (FileEntry)value;
         if (record.file != null && file != null) {
            result = record.file.equals(file);
         }
      }

      return result;
   }
}
