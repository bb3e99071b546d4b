/*
 * Keeps an ordered in-memory list of FileEntry objects backed by a file, reached through the one
 * shared instance from getInstance. The constructor loads the file, logs what was read, and only
 * then clears deferSave, so the add calls made while loading do not rewrite the file. After that,
 * every add or remove rewrites the whole file through save, one entry per line. add moves an
 * existing entry for the same file to the end instead of keeping a duplicate, so the last position
 * holds the most recently added file.
 */
package com.evnorex.personal.history;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HistoryStore {
   static final Logger LOG = LoggerFactory.getLogger(HistoryStore.class);
   private static final String FILE_NAME = unnamed.x.d("");
   protected Vector entries = new Vector();
   /**
    * True while the constructor is loading; add and remove skip save as long as it is set.
    */
   protected boolean deferSave = true;
   private static HistoryStore instance = null;

   public int size() {
      return entries.size();
   }

   public int indexOf(FileEntry model) {
      if (model != null) {
         return entries.indexOf(model);
      } else {
         return -1;
      }
   }

   public FileEntry get(int i) {
      if (i >= 0 && i < entries.size()) {
         return (FileEntry)entries.get(i);
      } else {
         return null;
      }
   }

   /**
    * Deletes and recreates the file, then writes each entry's toString followed by a string from
    * unnamed.x.d. Failures are logged, not thrown, so a failed save leaves the in-memory list as
    * it is and the file possibly empty or partial.
    */
   protected void save() {
      File file = new File(unnamed.x.d(""));
      if (file.exists()) {
         file.delete();
      }

      try {
         file.createNewFile();
         if (file.exists()) {
            FileWriter stream = null;

            try {
               stream = new FileWriter(file, true);

               for(int i = 0; i < size(); ++i) {
                  FileEntry model = get(i);
                  stream.write(model.toString() + unnamed.x.d(""));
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
      } catch (Exception e) {
         LOG.error(unnamed.x.d(""), e);
      }

   }

   /**
    * Null is ignored. Because FileEntry.equals compares files only, adding an entry for a file
    * already listed removes the old one first; with entries for a, b, c, adding b again gives a,
    * c, b.
    */
   public synchronized void add(FileEntry model) {
      if (model != null) {
         int i = entries.indexOf(model);
         if (i != -1) {
            entries.remove(i);
         }

         entries.add(model);
         if (!deferSave) {
            save();
         }
      }

   }

   public static synchronized HistoryStore getInstance() {
      if (instance == null) {
         instance = new HistoryStore();
      }

      return instance;
   }

   /**
    * Indexes outside 0 to size()-1 are ignored and nothing is saved.
    */
   public synchronized void remove(int i) {
      if (i >= 0 && i < entries.size()) {
         entries.remove(i);
         if (!deferSave) {
            save();
         }
      }

   }

   public boolean contains(FileEntry model) {
      if (model != null) {
         return entries.contains(model);
      } else {
         return false;
      }
   }

   protected HistoryStore() {
      LOG.info(unnamed.x.d(""));
      load();
      if (size() > 0) {
         LOG.debug(unnamed.x.d("") + size() + unnamed.x.d(""));
         int i = 0;

         while(i < size()) {
            LOG.debug(unnamed.x.d("") + get(i));
            ++i;
         }
      } else {
         LOG.debug(unnamed.x.d(""));
      }

      LOG.debug(unnamed.x.d(""));
      deferSave = false;
   }

   // Reads one entry per line; carriage returns are skipped.
   protected void load() {
      File file = new File(unnamed.x.d(""));
      if (file.exists()) {
         FileReader stream = null;

         try {
            stream = new FileReader(file);
            String value = unnamed.x.d("");
            int c = 0;

            while(stream.ready()) {
               c = stream.read();
               // Code 10 is a line feed. A line that parses to null is still passed to add, which
               // drops it.
               if (c == 10) {
                  value = value.trim();
                  if (value.length() > 0) {
                     FileEntry model = FileEntry.parse(value);
                     add(model);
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

   }
}
