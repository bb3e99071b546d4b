/*
 * Appends HistoryRecord lines to a file in a folder chosen through the DbProvider, and reads back
 * the distinct keys. The file is resolved once in the constructor from
 * DocumentFacade.enumerateLinks(settings) and created if missing. If no path is given, creation
 * fails, or the name points at something that is not a regular file, file stays null and append,
 * readAll and clear do nothing. getInstance keeps one instance and replaces it whenever it is
 * called with a different settings object.
 */
package com.evnorex.personal.history;

import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RecordFile {
   static final Logger LOG = LoggerFactory.getLogger(RecordFile.class);
   private static final String FILE_NAME = unnamed.x.d("");
   private static RecordFile instance = null;
   private File file;
   private DbProvider settings;

   private RecordFile(DbProvider settings) {
      this.settings = settings;
      String path = DocumentFacade.enumerateLinks(settings).getPath();
      if (path != null) {
         file = new File(path + File.separator + unnamed.x.d(""));
         if (!file.exists()) {
            try {
               file.createNewFile();
            } catch (Exception e) {
               LOG.error(unnamed.x.d(""), e);
               file = null;
            }
         } else if (!file.isFile()) {
            file = null;
         }
      } else {
         file = null;
      }

   }

   /**
    * Opens the file in append mode on each call, so earlier lines are kept; each record is written
    * as its toString plus a string from unnamed.x.d. Errors are logged and that record is not
    * written.
    */
   public synchronized void append(HistoryRecord model) {
      if (file != null && model != null) {
         FileWriter stream = null;

         try {
            stream = new FileWriter(file, true);
            stream.write(model.toString() + unnamed.x.d(""));
         } catch (Exception e) {
            LOG.error(unnamed.x.d(""), e);
         } finally {
            if (stream != null) {
               try {
                  stream.close();
               } catch (Exception e) {
                  LOG.error(unnamed.x.d(""), e);
               }
            }

         }
      }

   }

   // Collects the distinct keys of all records, one record per line.
   public Vector readAll() {
      Vector result = new Vector();
      if (file != null) {
         FileReader stream = null;

         try {
            stream = new FileReader(file);
            String value = unnamed.x.d("");
            int c = 0;

            while(stream.ready()) {
               c = stream.read();
               // A line that HistoryRecord.parse rejects, or whose record has no key, is skipped.
               // A key already collected is not added again, so the result keeps the order in
               // which keys first appear.
               if (c == 10) {
                  value = value.trim();
                  if (value.length() > 0) {
                     HistoryRecord model = HistoryRecord.parse(value);
                     if (model != null && model.getKey() != null
                           && !result.contains(model.getKey())) {
                        result.add(model.getKey());
                     }

                     value = unnamed.x.d("");
                  }
               } else if (c != 13) {
                  value = value + (char)c;
               }
            }
         } catch (Exception e) {
            LOG.error(unnamed.x.d(""), e);
         } finally {
            if (stream != null) {
               try {
                  stream.close();
               } catch (Exception e) {
                  LOG.error(unnamed.x.d(""), e);
               }
            }

         }
      }

      return result;
   }

   /**
    * The check uses reference identity, so an equal but distinct settings object still creates a
    * new instance and replaces the old one.
    */
   public static synchronized RecordFile getInstance(DbProvider settings) {
      if (instance == null || instance.settings != settings) {
         instance = new RecordFile(settings);
      }

      return instance;
   }

   /**
    * If the delete fails nothing changes; if recreation fails, file becomes null and later calls
    * on this instance do nothing.
    */
   public synchronized void clear() {
      if (file != null && file.delete()) {
         try {
            file.createNewFile();
         } catch (Exception e) {
            LOG.error(unnamed.x.d(""), e);
            file = null;
         }
      }

   }
}
