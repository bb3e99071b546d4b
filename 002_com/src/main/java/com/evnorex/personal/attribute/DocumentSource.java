/*
 * Exposes one numbered entry of a personal store as a page entry. The constructor resolves the
 * entry to either a local file path or a link, and getObject turns that location into a Reader
 * over the content. Local files pass through settings checks, a guard in FileEntryStore, size and
 * exclusion limits, and are then copied into the factory's FileCache under the entry index and
 * read back with a detected encoding. Links are downloaded first, and the downloaded file is
 * deleted afterwards. getChild and getNames expose the same attributes, each present only when its
 * field was filled in, and getObject never returns null.
 */
package com.evnorex.personal.attribute;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.exec.CacheFactory;
import com.evnorex.exec.FileCache;
import com.evnorex.exec.FileTypeDetector;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.cache3.DownloadCache;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.history.FileEntry;
import com.evnorex.personal.sync.history.FileEntryStore;
import com.evnorex.personal.sync.history.HistoryFile;
import com.evnorex.personal.sync.history.HistoryRecord;
import com.evnorex.personal.date.TimeStamp;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

final public class DocumentSource implements PageEntry
{
   /**
    * Fixed first segments of a remote location; a link whose first piece after splitting matches
    * one of these five is never downloaded.
    */
   static final String[] IGNORED_PREFIXES = { 
      StringDecryptor.decrypt(""),                         // 0
      StringDecryptor.decrypt(""),                             // 1
      StringDecryptor.decrypt(""),                               // 2
      StringDecryptor.decrypt(""),                                                          // 3
      StringDecryptor.decrypt("")                                         // 4
   };

   private Node2 entry = null;
   /**
    * Entry number, positive whenever the constructor accepted the entry; it is also the key the
    * file is cached under and the value of getName.
    */
   private int index = 0;
   private String title = null; // description
   /**
    * localPath is what templates see (absolute path, stored relative path or link), while location
    * is what getObject actually opens or downloads.
    */
   private String localPath = null;
   private String location = null;
   private String timestamp = null; // as text
   private String size = null;     // as text
   /**
    * True when the store had no file for the index and location holds a link; it selects the
    * download branch in getObject and the deletion of the downloaded file.
    */
   private boolean remote = false;

   public static final String TITLE_KEY = StringDecryptor.decrypt("");
   public static final String ORIGIN = StringDecryptor.decrypt("");
   public static final String EMPTY_VALUE = StringDecryptor.decrypt("");
   public static final String DEFAULT_CHARSET = StringDecryptor.decrypt("");
   public static final String ID_KEY = StringDecryptor.decrypt("");
   
   final static Logger LOG = LoggerFactory.getLogger(DocumentSource.class);
   /**
    * Fixed-size list view over IGNORED_PREFIXES, used only for the contains check on remote
    * locations.
    */
   static final List<String> IGNORED = Arrays.asList(IGNORED_PREFIXES);

   /**
    * Facade for the editor host given to the constructor; it stays null if the constructor skipped
    * initialization, and location is then also null, so getObject returns before using it.
    */
   PersonalFacade store;

   @Override
   public String getPrefix()
   {
      return StringDecryptor.decrypt("");
   }
   
   @Override
   public Object getObject()
   {
      // Covers entries the constructor did not initialize (null node or non-positive index) and a
      // null link.
      if(location == null) {
         return new StringReader(StringDecryptor.decrypt(""));
      }

      Reader rd = null;
      File file = null;

      Launcher.getMainWindow();
      Settings settings = MainFrame.current;            

      // Local reads require settings.isDefault and remote reads require settings.isHidden;
      // otherwise the fixed reader is returned without touching the file or the network.
      if(remote == false) {
         if(settings.isDefault == false) {
            LOG.info(StringDecryptor.decrypt(""));
            return new StringReader(StringDecryptor.decrypt(""));
         }
         
         file = new File(location);
         FileEntryStore historyStore = FileEntryStore.getInstance();
         FileEntry fentry = new FileEntry(file);
         // The file is registered in this store while it is being cached below, so a request for
         // the same file made during that time is turned away here instead of caching it twice.
         if(historyStore.contains(fentry) == true) {
            LOG.info(StringDecryptor.decrypt("") + fentry.getFile().getAbsolutePath());
            return new StringReader(StringDecryptor.decrypt(""));
         }
         
         if(file.exists() == false || file.isDirectory() == true) {
            LOG.error(StringDecryptor.decrypt("") + file.getAbsolutePath());
            return new StringReader(StringDecryptor.decrypt(""));
         }
      } else {
         if(settings.isHidden == false) {
            LOG.info(StringDecryptor.decrypt(""));
            return new StringReader(StringDecryptor.decrypt(""));            
         }

         // Only the first piece of the split location is compared against IGNORED.
         String[] temp = location.split(StringDecryptor.decrypt(""));

         if(IGNORED.contains(temp[0]) == true) {
            return new StringReader(StringDecryptor.decrypt(""));            
         }

         DownloadCache dwnldCache;

         // If no download cache can be created, file stays null and the method falls through to
         // the fixed reader.
         if((dwnldCache = DownloadCache.create(store.getEditorHost())) != null) {
            try {
               file = dwnldCache.download(new URL(location));
            } catch (Exception exc) {
               // A failed download is appended to the host's history with the entry value, the
               // location, the error message and the current time, and file stays null.
               HistoryFile history = HistoryFile.getInstance(store.getEditorHost());
               HistoryRecord rec =
                  new HistoryRecord(Integer.toString(ValueHelper.toIntChecked(entry)),
                                    location, exc.getMessage(), new Date());
               history.append(rec);
               LOG.error(StringDecryptor.decrypt(""), exc);
            }
         }
      }
            
      if(file != null) {
         if(file.exists() == false) {
            LOG.error(StringDecryptor.decrypt("") + file.getName());
            return new StringReader(StringDecryptor.decrypt(""));            
         }

         // skip files above the configured size limit in megabytes
         if(file.length() > (settings.maxLines * 1024 * 1024)) {
            LOG.error(StringDecryptor.decrypt("") + file.getAbsolutePath() +
                      StringDecryptor.decrypt("") + file.length() + StringDecryptor.decrypt(""));
            return new StringReader(StringDecryptor.decrypt(""));
         }
         
         CacheFactory factory = CacheFactory.getInstance(true);

         // local files the factory excludes are not read
         if(remote == false && factory.isExcluded(file) == true) {
            LOG.warn(StringDecryptor.decrypt("") + file.getAbsolutePath());
            return new StringReader(StringDecryptor.decrypt(""));
         }
         
         FileCache cache;

         if((cache = factory.getFileCache()) != null) {
            // Root path for the cache, built from the store's base directory and a fixed segment,
            // and set as a cache property before anything is stored.
            String reserved = store.getBaseDirectory() + File.separator + StringDecryptor.decrypt("");
            FileEntryStore provider = FileEntryStore.getInstance();
            FileEntry fileEntryRef = new FileEntry(file);
            
            if(remote == false) {
               // This registration is what the contains check above sees; it is removed again once
               // the reader is set up.
               provider.addEntry(fileEntryRef);
            }
            
            try {
               cache.setProperty(StringDecryptor.decrypt(""), reserved);    
               
               // An empty file is logged and no reader is opened, so the fixed reader is returned.
               if(file.length() == 0) {
                  LOG.error(StringDecryptor.decrypt("") + file.getName());                  
               } else {
                  File cached = null;
                  String token;
   
                  // store the file under the entry index, then read the cached copy back
                  if(cache.store(file, Integer.toString(index)) == null) {
                     // When store returns null, fileEntryRef is cleared and the removal below is
                     // skipped for this file.
                     fileEntryRef = null;
                  }
                  
                  if((cached = cache.findFile(Integer.toString(index))) == null) {
                     LOG.error(StringDecryptor.decrypt("") +
                                file.getName());                  
                  } else {
                     // When no encoding is detected, a fixed charset name is used; an unsupported
                     // name makes the InputStreamReader constructor throw, the catch below logs
                     // it, and the fixed reader is returned.
                     if((token = FileTypeDetector.detectEncoding(cached)) == null) {
                        token = StringDecryptor.decrypt("");
                     }
                     
                     // The returned reader holds an open FileInputStream on the cached copy; the
                     // caller owns it and must close it.
                     rd = new InputStreamReader(new FileInputStream(cached), token);
                  }
               }                     
            } catch (Exception exc) {
               LOG.error(StringDecryptor.decrypt(""), exc);
            }
   
            if(remote == false && fileEntryRef != null) {
               provider.removeAt(provider.indexOf(fileEntryRef));
            }
         }
         
         // Runs whether or not caching succeeded; any reader reads the cached copy, not this
         // downloaded file.
         if(remote == true) {
            // the downloaded copy is not kept
            file.delete();
         }
      }
      
      // Reached with rd still null after an empty file, a missing cached copy, an exception, a
      // null FileCache or a failed download.
      if(rd == null) {
         rd = new StringReader(StringDecryptor.decrypt(""));
      }
      
      return rd;
   }

   @Override
   public TemplateValue getChild(String token)
   {
      try {
         if(token != null) {
            // Each key is answered only when its field is set, with the same order and conditions
            // as getNames; the last key is always answered, with one of two fixed values chosen by
            // remote.
            if(token.equals(StringDecryptor.decrypt("")) == true && entry != null) {
               return new TemplateValue(StringDecryptor.decrypt(""), entry.toString());
            } else if(token.equals(StringDecryptor.decrypt("")) == true && localPath != null) {
               return new TemplateValue(StringDecryptor.decrypt(""), localPath);
            } else if(token.equals(StringDecryptor.decrypt("")) == true && timestamp != null) {
               return new TemplateValue(StringDecryptor.decrypt(""), timestamp);
            } else if(token.equals(StringDecryptor.decrypt("")) == true && size != null) {
               return new TemplateValue(StringDecryptor.decrypt(""), size);
            } else if(token.equals(StringDecryptor.decrypt("")) == true) {
               return new TemplateValue(StringDecryptor.decrypt(""),
                                        remote == true ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            }
         }
      } catch (Exception exc) {
         LOG.error(StringDecryptor.decrypt(""), exc);
      }
      
      return null;
   }

   @Override
   public String getDescription()
   {
      return title;
   }

   @Override
   public String getName()
   {
      // Index 3 gives "3"; an entry the constructor rejected keeps index 0 and yields null.
      return index > 0 ? Integer.toString(index) : null;
   }

   @Override
   public String getPageName()
   {
      return StringDecryptor.decrypt("");
   }

   @Override
   public String[] getNames()
   {
      String[] result;
      int i, s;
      Vector<String> v = new Vector<String> ();
      
      // Lists the keys getChild answers for this instance, in the same order; keep both methods in
      // step when adding an attribute.
      if(entry != null) {
         v.add(StringDecryptor.decrypt(""));
      }
      
      if(localPath != null) {
         v.add(StringDecryptor.decrypt(""));
      }

      if(timestamp != null) {
         v.add(StringDecryptor.decrypt(""));
      }

      if(size != null) {
         v.add(StringDecryptor.decrypt(""));
      }
      
      v.add(StringDecryptor.decrypt(""));
      result = new String[v.size()];
      
      // s advances together with i, so the array holds the keys in insertion order.
      for(i = 0, s = 0; i < v.size(); i++) {
         result[s++] = v.get(i);
      }
      
      return result;
   }

   public DocumentSource(SyncTarget editorHost, Node2 entry, int index)
   {
      // A null node or an index of 0 or below leaves every field at its default, so getObject
      // returns the fixed reader and getNames lists only the last key.
      if(entry != null && index > 0) {
         store = PersonalFacade.of(editorHost);
         this.entry = entry;
         this.index = index;
         this.title = store.getLabel(index);
         File file = null;

         if((file = store.getFile(index)) != null) {
            // For a relative entry with base directory /data and stored path docs/a.txt, localPath
            // is docs/a.txt and location is /data, a separator, a fixed segment, a separator, then
            // docs/a.txt.
            if(file.isAbsolute() == true) {
               localPath = file.getAbsolutePath();
               location = localPath;
            } else {
               String parent = store.getBaseDirectory();
               String reserved = parent+ File.separator + StringDecryptor.decrypt("");               
               localPath = file.getPath();  
               location = reserved + File.separator
                          + localPath;
            }

            // get file properties
            File resref = new File(location);          
            // Both values come from location; for a missing file, File reports lastModified 0 and
            // length 0.
            TimeStamp time = new TimeStamp(resref.lastModified());
            long len = resref.length();
            timestamp = time.toText();
            size = Long.toString(len);
         } else {
            // no local file: the entry refers to a link
            localPath = store.getLink(index);
            location = localPath;
            MainFrame app = Launcher.getMainWindow();            
            app.refresh();
            remote = true;
         }
      }
   }
}
