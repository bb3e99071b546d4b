/*
 * Keeps one named dictionary in an on-disk Lucene index and offers lookup, search, count, field
 * inspection, delete and add operations on it. The constructor checks its arguments, creates an
 * empty index when DictionaryManager does not recognise the directory, and reads the writer tuning
 * values from the store's settings. Writes take one of two routes: a long-lived shared writer
 * opened by openWriter and released by closeWriter, or a short-lived writer per document in
 * addDocumentInternal, which may run on a background thread. Each read opens its own IndexReader
 * or IndexSearcher and closes it before returning. Read failures are logged and give null, false
 * or 0, while delete failures propagate.
 */
package com.evnorex.config.format;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import com.evnorex.config.analysis.ConfigurableAnalyzer;
import com.evnorex.config.Store;
import com.evnorex.config.ConfigReader;
import com.evnorex.config.dictionary.EntryIndex;
import com.evnorex.config.dictionary.EntryRef;
import com.evnorex.config.error.QueryErrors;
import com.evnorex.scheduling.factory.UnitWeights;
import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TermDocs;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.TermQuery;
import unnamed.StringDecryptor;

/**
 * Each instance is bound to one name, one index directory and one Store; after construction, only
 * writer, readOnly and lastFlushTime change.
 */
public final class SearchIndex {

   /**
    * These public field-name constants, and the three assigned in the static block, are fixed when
    * the class loads and are the same for every instance.
    */
   public static final String KEY_FIELD = StringDecryptor.decryptXorString("");
   public static final String VALUE_FIELD = StringDecryptor.decryptXorString("");
   public static final String TERM_FIELD = StringDecryptor.decryptXorString("");
   public static final String ID_FIELD;
   public static final String NAME_FIELD;
   public static final String PATH_FIELD;
   /**
    * Read from settings under this index's name; both the shared writer and the per-document
    * writers use it.
    */
   private int mergeFactor;

   public int getMergeFactor() {
      return mergeFactor;
   }

   public DocumentConverter getConverter() {
      return this.converter;
   }

   public File getIndexDir() {
      return this.indexDir;
   }

   public int getMaxFieldLength() {
      return this.maxFieldLength;
   }

   /**
    * Opens a fresh reader through hasFieldName on every call, so the answer reflects committed
    * index state; returns null for a null or empty name, an unknown name, or a read failure.
    */
   public EntryRef openIndexedFile(String fieldName) {
      return this.hasFieldName(fieldName)?new EntryRef(this, fieldName):null;
   }

   /**
    * Returns the converted entry for the first document whose id term matches, or null when the
    * key is null or empty, nothing matches, or reading or converting fails. For example, prefix
    * "en" and key "k1" search for the term "en", then the separator, then "k1"; with a null or
    * empty prefix the default prefix string is used before the key.
    */
   public DictionaryProvider getDocument(String key, String prefix) {
      if(key != null && key.length() > 0) {
         // The id term is the optional prefix plus a separator, followed by the key
         String idPrefix = StringDecryptor.decryptXorString("");
         if(prefix != null && prefix.length() > 0) {
            idPrefix = prefix + StringDecryptor.decryptXorString("");
         }

         Term idTerm = new Term(StringDecryptor.decryptXorString(""), idPrefix + key);
         IndexReader reader = null;
         TermDocs termDocs = null;
         Document document = null;

         try {
            reader = IndexReader.open(this.indexDir);
            termDocs = reader.termDocs(idTerm);
            // Only the first posting is read, so if several documents share one id, the one with
            // the lowest document number is returned.
            if(termDocs != null && termDocs.next()) {
               int docId = termDocs.doc();
               document = reader.document(docId);
            }
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         } finally {
            // Each close has its own try block so that a failing TermDocs close still lets the
            // reader be closed.
            try {
               if(termDocs != null) {
                  termDocs.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

            try {
               if(reader != null) {
                  reader.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

         }

         // Conversion runs after the reader is closed, on the Document already loaded into memory;
         // a conversion failure is logged and the method falls through to return null.
         if(document != null) {
            try {
               return this.converter.readEntry(document);
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }
         }
      }

      return null;
   }

   /**
    * Rejects a null entry, an empty code, an empty directory, or a directory that differs from
    * this index's name, each with QueryErrors. It then chooses a route: with a shared writer open,
    * the document is replaced in place by its id term; with async set, it is added on a new
    * thread; otherwise it is converted here and added synchronously. The asynchronous route gives
    * the caller no success or failure signal, and the synchronous route only throws when the index
    * is read-only.
    */
   public void indexDocument(DictionaryProvider entry, boolean async) throws Exception {
      if(entry == null) {
         throw new QueryErrors(StringDecryptor.decryptXorString(""));
      } else {
         String code = entry.getCode();
         String language = entry.getLanguage();
         String directory = entry.getDirectory();
         if(code != null && code.length() != 0) {
            if(directory != null && directory.length() != 0) {
               if(!directory.equals(this.name)) {
                  throw new QueryErrors(StringDecryptor.decryptXorString(""));
               } else {
                  Document document;
                  if(this.writer != null) {
                     document = this.converter.writeEntry(entry);

                     synchronized(StringDecryptor.decryptXorString("")) {
                        // updateDocument deletes every document holding this term and then adds
                        // the new one. The term has the same shape as the lookup id: the language
                        // plus a separator when a language is given, otherwise the default prefix,
                        // followed by the code.
                        this.writer.updateDocument(new Term(StringDecryptor.decryptXorString(""), (language != null && language.length() > 0 ? language + StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + code), document);
                     }
                  } else if(async) {
                     this.addDocumentAsync(code, language, entry);
                  } else {
                     document = this.converter.writeEntry(entry);
                     this.addDocumentInternal(code, language, document);
                  }

               }
            } else {
               throw new QueryErrors(StringDecryptor.decryptXorString(""));
            }
         } else {
            throw new QueryErrors(StringDecryptor.decryptXorString(""));
         }
      }
   }

   /**
    * Synchronized like the writer methods, so a cursor is never created while openWriter,
    * closeWriter, recoverIndex or setReadOnly runs on this instance.
    */
   public synchronized IndexSession openCursor(int position) {
      return new IndexSession(this, position);
   }

   public EntryIndex getHelper() {
      return this.helper;
   }

   /**
    * Turning read-only on fails if it is already on or if a shared writer is open; turning it off
    * always succeeds. Together with the readOnly check in openWriter, this keeps a shared writer
    * and read-only mode from existing at the same time.
    */
   public synchronized void setReadOnly(boolean readOnly) throws Exception {
      if(readOnly) {
         if(this.readOnly) {
            throw new Exception(StringDecryptor.decryptXorString(""));
         }

         if(this.writer != null) {
            throw new Exception(StringDecryptor.decryptXorString(""));
         }
      }

      this.readOnly = readOnly;
   }

   /**
    * Does nothing if a writer is already open. It passes create=false, so it depends on the index
    * the constructor created; the similarity and the three settings values are applied only when
    * the writer is first opened.
    */
   public synchronized void openWriter() throws Exception {
      if(this.readOnly) {
         throw new Exception(StringDecryptor.decryptXorString(""));
      } else {
         if(this.writer == null) {
            this.writer = new IndexWriter(this.indexDir, this.lockFactory, false);
            this.writer.setSimilarity(new UnitWeights());
            this.writer.setMaxFieldLength(this.maxFieldLength);
            this.writer.setMaxBufferedDocs(this.bufferedDocs);
            this.writer.setMergeFactor(this.mergeFactor);
         }

      }
   }

   /**
    * Optimizes before closing so the shared writer leaves merged segments behind. Setting the
    * field back to null sends later indexDocument calls down the per-document route; calling this
    * with no writer open does nothing.
    */
   public synchronized void closeWriter() throws Exception {
      if(this.writer != null) {
         this.writer.optimize();
         this.writer.close();
         this.writer = null;
      }

   }

   /**
    * Returns false at once if the shared writer is open, because that writer holds the index.
    * Otherwise it opens and optimizes a writer, then opens a reader. Each step that fails with the
    * lock message has its lock file deleted and counts as a recovery; any other failure is
    * rethrown. The result is true only if at least one lock file was removed, and false when both
    * steps succeed without one.
    */
   public synchronized boolean recoverIndex() throws Exception {
      if(this.readOnly) {
         throw new Exception(StringDecryptor.decryptXorString(""));
      } else {
         boolean recovered = false;
         if(this.writer != null) {
            return recovered;
         } else {
            IndexWriter indexWriter = null;

            try {
               indexWriter = new IndexWriter(this.indexDir, this.lockFactory, false);
               indexWriter.optimize();
            } catch (Exception e) {
               // A stale lock is reported with its file path after '@'; deleting that file recovers the index
               boolean lockDeleted = false;
               if(e instanceof IOException) {
                  String message = e.getMessage();
                  if(message.startsWith(StringDecryptor.decryptXorString(""))) {
                     int atIndex = message.indexOf(64);
                     // The path must have at least one character after the '@'. With '@' at index
                     // 10 of a 25-character message the path is characters 11 to 24; a message
                     // ending in '@' is rethrown.
                     if(atIndex != -1 && message.length() > atIndex + 1) {
                        String lockPath = message.substring(atIndex + 1);
                        File lockFile;
                        if((lockFile = new File(lockPath)).exists() && lockFile.isFile() && lockFile.delete()) {
                           lockDeleted = true;
                        }
                     }
                  }
               }

               if(lockDeleted) {
                  recovered = true;
               } else {
                  throw e;
               }
            } finally {
               // Close failures here are printed rather than thrown, so they never hide the
               // outcome of the recovery attempt.
               if(indexWriter != null) {
                  try {
                     indexWriter.close();
                  } catch (Exception e) {
                     System.out.println(e.getMessage());
                     e.printStackTrace();
                  }
               }

            }

            // Runs only after the writer above is closed, so this reader is opened without a
            // writer from this method holding the index.
            IndexReader reader = null;

            try {
               reader = IndexReader.open(this.indexDir);
            } catch (Exception e) {
               // Same lock-file check as for the writer: the part after the '@' is taken as a path
               // and the file is deleted if it exists and is a regular file.
               boolean lockDeleted = false;
               if(e instanceof IOException) {
                  String message = e.getMessage();
                  if(message.startsWith(StringDecryptor.decryptXorString(""))) {
                     int atIndex = message.indexOf(64);
                     if(atIndex != -1 && message.length() > atIndex + 1) {
                        String lockPath = message.substring(atIndex + 1);
                        File lockFile;
                        if((lockFile = new File(lockPath)).exists() && lockFile.isFile() && lockFile.delete()) {
                           lockDeleted = true;
                        }
                     }
                  }
               }

               if(lockDeleted) {
                  recovered = true;
               } else {
                  throw e;
               }
            } finally {
               if(reader != null) {
                  try {
                     reader.close();
                  } catch (Exception e) {
                     System.out.println(e.getMessage());
                     e.printStackTrace();
                  }
               }

            }

            return recovered;
         }
      }
   }

   public SearchIndex(String name, File indexDir, Store storage, boolean createWriter) throws Exception {
      // Setting lastFlushTime to 0 makes the first per-document add always optimize, because the
      // current time minus 0 is far more than the 10000 ms interval (ten seconds).
      this.lastFlushTime = 0L;
      this.flushIntervalMs = 10000L;
      if(name != null && name.length() != 0) {
         if(indexDir == null) {
            throw new QueryErrors(StringDecryptor.decryptXorString(""));
         } else if(storage == null) {
            throw new QueryErrors(StringDecryptor.decryptXorString(""));
         } else {
            this.name = name;
            this.indexDir = indexDir;
            this.storage = storage;
            this.helper = new EntryIndex(this);
            // The analyzer must be set before the IndexWriter below, which takes it as its
            // analyzer argument.
            this.lockFactory = new ConfigurableAnalyzer(storage, name);
            this.converter = new DocumentConverter(storage);
            // Only when DictionaryManager does not recognise the directory is it created if
            // missing, rejected if it is a plain file, and given a new empty index.
            if(!DictionaryManager.isDictionaryFile(indexDir)) {
               if(indexDir.exists()) {
                  if(!indexDir.isDirectory()) {
                     throw new QueryErrors(StringDecryptor.decryptXorString(""));
                  }
               } else if(!indexDir.mkdirs()) {
                  throw new QueryErrors(StringDecryptor.decryptXorString("") + indexDir.getAbsolutePath());
               }

               IndexWriter indexWriter = null;

               try {
                  // create=true starts a new index and discards any existing index contents in the
                  // directory; optimize and close then leave it on disk for later readers and
                  // writers.
                  indexWriter = new IndexWriter(indexDir, this.lockFactory, true);
                  indexWriter.optimize();
               } finally {
                  if(indexWriter != null) {
                     indexWriter.close();
                  }

               }
            }

            // All three values are read by this index's name, so each named dictionary can have
            // its own tuning.
            ConfigReader settings = storage.getResolver();
            this.maxFieldLength = settings.getInt(StringDecryptor.decryptXorString(""), name);
            this.bufferedDocs = settings.getInt(StringDecryptor.decryptXorString(""), name);
            this.mergeFactor = settings.getInt(StringDecryptor.decryptXorString(""), name);
            this.writer = null;
            this.readOnly = false;
            // openWriter uses the settings just read, so the optional shared writer can only be
            // opened as the final step.
            if(createWriter) {
               this.openWriter();
            }

         }
      } else {
         throw new QueryErrors(StringDecryptor.decryptXorString(""));
      }
   }

   /**
    * Starts a new unpooled thread for each call, and conversion also happens on that thread.
    * Because addDocumentInternal is synchronized, concurrent adds run one at a time, but in no
    * guaranteed order, and errors are only printed.
    */
   private void addDocumentAsync(final String key, final String prefix, final DictionaryProvider entry) {
      (new Thread(new Runnable() {
         public void run() {
            try {
               SearchIndex.this.addDocumentInternal(key, prefix, SearchIndex.this.converter.writeEntry(entry));
            } catch (Exception e) {
               System.out.println(e.getMessage());
               e.printStackTrace();
            }

         }
      })).start();
   }

   /**
    * Throws only when the index is read-only; any other failure is logged and swallowed. The old
    * copy is removed through a reader, which deleteByTermPrefix closes before a new writer is
    * opened, then the document is added. This writer sets the similarity and merge factor but not
    * the field length or buffer size.
    */
   private synchronized void addDocumentInternal(String key, String prefix, Document document) throws Exception {
      if(this.readOnly) {
         throw new Exception(StringDecryptor.decryptXorString(""));
      } else {
         try {
            // Replace any existing document with the same id
            this.deleteByTermPrefix(key, prefix);
            IndexWriter indexWriter = null;

            try {
               indexWriter = new IndexWriter(this.indexDir, this.lockFactory, false);
               indexWriter.setSimilarity(new UnitWeights());
               indexWriter.setMergeFactor(this.mergeFactor);
               indexWriter.addDocument(document);
               // Run the writer's maintenance call at most once per flush interval
               if(System.currentTimeMillis() - this.lastFlushTime > this.flushIntervalMs) {
                  indexWriter.optimize();
                  this.lastFlushTime = System.currentTimeMillis();
               }
            } finally {
               if(indexWriter != null) {
                  indexWriter.close();
               }

            }
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         }
      }
   }

   public String getName() {
      return this.name;
   }

   /**
    * Checks the names of every field present anywhere in the index; returns false for a null or
    * empty name or when the reader cannot be opened.
    */
   public boolean hasFieldName(String fieldName) {
      boolean found = false;
      if(fieldName != null && fieldName.length() > 0) {
         IndexReader reader = null;

         try {
            reader = IndexReader.open(this.indexDir);
            Collection fieldNames;
            if((fieldNames = reader.getFieldNames(IndexReader.FieldOption.ALL)) != null) {
               found = fieldNames.contains(fieldName);
            }
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         } finally {
            try {
               if(reader != null) {
                  reader.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

         }
      }

      return found;
   }

   /**
    * Builds the same id term as getDocument but only counts search hits, so it detects a match
    * without converting a document; returns false on any failure.
    */
   public boolean hasDocument(String key, String prefix) {
      boolean found = false;
      if(key != null && key.length() > 0) {
         String idPrefix = StringDecryptor.decryptXorString("");
         if(prefix != null && prefix.length() > 0) {
            idPrefix = prefix + StringDecryptor.decryptXorString("");
         }

         Term idTerm = new Term(StringDecryptor.decryptXorString(""), idPrefix + key);
         TermQuery query = new TermQuery(idTerm);
         int matchCount = 0;
         IndexSearcher searcher = null;

         try {
            searcher = new IndexSearcher(this.indexDir.getAbsolutePath());
            Hits hits = searcher.search(query);
            matchCount = hits.length();
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         } finally {
            try {
               if(searcher != null) {
                  searcher.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

         }

         if(matchCount > 0) {
            found = true;
         }
      }

      return found;
   }

   /**
    * Loads the first document holding a term whose value equals this index's name and reports
    * whether the named field on it is stored. Returns false when there is no such document, the
    * field is absent from it, or reading fails.
    */
   public boolean hasStoredField(String fieldName) {
      boolean result = false;
      if(fieldName != null && fieldName.length() > 0) {
         Term idTerm = new Term(StringDecryptor.decryptXorString(""), this.name);
         IndexReader reader = null;
         TermDocs termDocs = null;
         Document document = null;

         try {
            reader = IndexReader.open(this.indexDir);
            termDocs = reader.termDocs(idTerm);
            if(termDocs != null && termDocs.next()) {
               int docId = termDocs.doc();
               document = reader.document(docId);
            }
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         } finally {
            try {
               if(termDocs != null) {
                  termDocs.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

            try {
               if(reader != null) {
                  reader.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

         }

         if(document != null) {
            Field field;
            if((field = document.getField(fieldName)) != null) {
               result = field.isStored();
            }
         }
      }

      return result;
   }

   /**
    * Same document lookup as hasStoredField, reporting the field's tokenized flag instead.
    */
   public boolean isTokenized(String fieldName) {
      boolean result = false;
      if(fieldName != null && fieldName.length() > 0) {
         Term idTerm = new Term(StringDecryptor.decryptXorString(""), this.name);
         IndexReader reader = null;
         TermDocs termDocs = null;
         Document document = null;

         try {
            reader = IndexReader.open(this.indexDir);
            termDocs = reader.termDocs(idTerm);
            if(termDocs != null && termDocs.next()) {
               int docId = termDocs.doc();
               document = reader.document(docId);
            }
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         } finally {
            try {
               if(termDocs != null) {
                  termDocs.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

            try {
               if(reader != null) {
                  reader.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

         }

         if(document != null) {
            Field field;
            if((field = document.getField(fieldName)) != null) {
               result = field.isTokenized();
            }
         }
      }

      return result;
   }

   /**
    * Same document lookup as hasStoredField, reporting the field's indexed flag instead.
    */
   public boolean isIndexedField(String fieldName) {
      boolean result = false;
      if(fieldName != null && fieldName.length() > 0) {
         Term idTerm = new Term(StringDecryptor.decryptXorString(""), this.name);
         IndexReader reader = null;
         TermDocs termDocs = null;
         Document document = null;

         try {
            reader = IndexReader.open(this.indexDir);
            termDocs = reader.termDocs(idTerm);
            if(termDocs != null && termDocs.next()) {
               int docId = termDocs.doc();
               document = reader.document(docId);
            }
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         } finally {
            try {
               if(termDocs != null) {
                  termDocs.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

            try {
               if(reader != null) {
                  reader.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

         }

         if(document != null) {
            Field field;
            if((field = document.getField(fieldName)) != null) {
               result = field.isIndexed();
            }
         }
      }

      return result;
   }

   /**
    * Returns null rather than an empty iterator when the reader cannot be opened or gives no
    * collection, so callers must check for null.
    */
   public Iterator getFieldNames() {
      Iterator iterator = null;
      IndexReader reader = null;

      try {
         reader = IndexReader.open(this.indexDir);
         Collection fieldNames;
         if((fieldNames = reader.getFieldNames(IndexReader.FieldOption.ALL)) != null) {
            iterator = fieldNames.iterator();
         }
      } catch (Exception e) {
         log.error(e.getMessage());
         e.printStackTrace();
      } finally {
         try {
            if(reader != null) {
               reader.close();
            }
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         }

      }

      return iterator;
   }

   /**
    * Counts distinct field names across the whole index, giving 0 on failure.
    */
   public int getFieldCount() {
      int count = 0;
      IndexReader reader = null;

      try {
         reader = IndexReader.open(this.indexDir);
         Collection fieldNames;
         if((fieldNames = reader.getFieldNames(IndexReader.FieldOption.ALL)) != null) {
            count = fieldNames.size();
         }
      } catch (Exception e) {
         log.error(e.getMessage());
         e.printStackTrace();
      } finally {
         try {
            if(reader != null) {
               reader.close();
            }
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         }

      }

      return count;
   }

   public int getBufferedDocs() {
      return this.bufferedDocs;
   }

   /**
    * Lucene's numDocs leaves out deleted documents; this returns 0 when the index cannot be read.
    */
   public int numDocs() {
      int count = 0;
      IndexReader reader = null;

      try {
         reader = IndexReader.open(this.indexDir);
         count = reader.numDocs();
      } catch (Exception e) {
         log.error(e.getMessage());
         e.printStackTrace();
      } finally {
         try {
            if(reader != null) {
               reader.close();
            }
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         }

      }

      return count;
   }

   /**
    * A null field or value gives an empty PendingQueue instead of running a search.
    */
   public Enumeration searchByField(String field, String value) {
      if(field != null && value != null) {
         String[] fields = new String[1];
         String[] values = new String[1];
         fields[0] = field;
         values[0] = value;
         return this.searchDocuments(fields, values);
      } else {
         return new PendingQueue();
      }
   }

   /**
    * Builds an AND query of exact, unanalyzed term matches, pairing fields with values up to the
    * shorter array's length. For example, fields {a,b,c} and values {x,y} give count 2 and the
    * query a:x AND b:y, so c is ignored. Entries are queued in hit order; an error part way
    * through leaves the entries already queued in place.
    */
   public Enumeration searchDocuments(String[] fields, String[] values) {
      PendingQueue results = new PendingQueue();
      if(fields != null && values != null && fields.length > 0 && values.length > 0) {
         int count;
         if((count = fields.length) > values.length) {
            count = values.length;
         }

         BooleanQuery query = new BooleanQuery();
         int index = 0;

         int i;
         for(i = 0; i < count; ++i) {
            Term term = new Term(fields[index], values[index]);
            TermQuery termQuery = new TermQuery(term);
            query.add(termQuery, BooleanClause.Occur.MUST);
            ++index;
         }

         IndexSearcher searcher = null;

         try {
            searcher = new IndexSearcher(this.indexDir.getAbsolutePath());
            Hits hits = searcher.search(query);

            for(i = 0; i < hits.length(); ++i) {
               Document document = hits.doc(i);
               DictionaryProvider entry = this.getConverter().readEntry(document);
               results.enqueue(entry);
            }
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         } finally {
            try {
               if(searcher != null) {
                  searcher.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

         }
      }

      return results;
   }

   /**
    * Uses the same query construction as searchDocuments but returns only the hit count, or 0 for
    * empty input or on failure.
    */
   public int countMatches(String[] fields, String[] values) {
      int matchCount = 0;
      if(fields != null && values != null && fields.length > 0 && values.length > 0) {
         int count;
         if((count = fields.length) > values.length) {
            count = values.length;
         }

         BooleanQuery query = new BooleanQuery();
         int index = 0;

         int i;
         for(i = 0; i < count; ++i) {
            Term term = new Term(fields[index], values[index]);
            TermQuery termQuery = new TermQuery(term);
            query.add(termQuery, BooleanClause.Occur.MUST);
            ++index;
         }

         IndexSearcher searcher = null;

         try {
            searcher = new IndexSearcher(this.indexDir.getAbsolutePath());
            Hits hits = searcher.search(query);
            matchCount = hits.length();
         } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
         } finally {
            try {
               if(searcher != null) {
                  searcher.close();
               }
            } catch (Exception e) {
               log.error(e.getMessage());
               e.printStackTrace();
            }

         }
      }

      return matchCount;
   }

   /**
    * A null value is replaced by the default string before matching. Deletions through an
    * IndexReader are committed when it closes, and any open or delete failure is thrown to the
    * caller.
    */
   public int deleteByField(String field, String value) throws Exception {
      if(field != null) {
         if(value == null) {
            value = StringDecryptor.decryptXorString("");
         }

         Term term = new Term(field, value);
         IndexReader reader = null;
         int deleted = 0;

         try {
            reader = IndexReader.open(this.indexDir);
            deleted = reader.deleteDocuments(term);
         } finally {
            if(reader != null) {
               reader.close();
            }

         }

         return deleted;
      } else {
         return 0;
      }
   }

   /**
    * Deletes by the same id term that getDocument and hasDocument look up; addDocumentInternal
    * calls it so that the document it adds replaces any earlier copy.
    */
   public int deleteByTermPrefix(String key, String prefix) throws Exception {
      if(key != null && key.length() > 0) {
         String idPrefix = StringDecryptor.decryptXorString("");
         if(prefix != null && prefix.length() > 0) {
            idPrefix = prefix + StringDecryptor.decryptXorString("");
         }

         Term idTerm = new Term(StringDecryptor.decryptXorString(""), idPrefix + key);
         IndexReader reader = null;
         int deleted = 0;

         try {
            reader = IndexReader.open(this.indexDir);
            deleted = reader.deleteDocuments(idTerm);
         } finally {
            if(reader != null) {
               reader.close();
            }

         }

         return deleted;
      } else {
         return 0;
      }
   }

   /**
    * Removes every document whose term value equals this index's name, which are the documents
    * hasStoredField, isTokenized and isIndexedField inspect.
    */
   public int deleteByKey() throws Exception {
      Term term = new Term(StringDecryptor.decryptXorString(""), this.name);
      IndexReader reader = null;
      int deleted = 0;

      try {
         reader = IndexReader.open(this.indexDir);
         deleted = reader.deleteDocuments(term);
      } finally {
         if(reader != null) {
            reader.close();
         }

      }

      return deleted;
   }

   /**
    * Matches a fixed field against the given value, using the default string when the value is
    * null; the count of removed documents is returned.
    */
   public int deleteByValue(String value) throws Exception {
      if(value == null) {
         value = StringDecryptor.decryptXorString("");
      }

      Term term = new Term(StringDecryptor.decryptXorString(""), value);
      IndexReader reader = null;
      int deleted = 0;

      try {
         reader = IndexReader.open(this.indexDir);
         deleted = reader.deleteDocuments(term);
      } finally {
         if(reader != null) {
            reader.close();
         }

      }

      return deleted;
   }

   /**
    * Returns the analyzer passed to every IndexWriter this class opens.
    */
   public ConfigurableAnalyzer getLockFactory() {
      return this.lockFactory;
   }

   static {
      // Static initialization finishes before any instance exists, so the logger is set before any
      // method can log.
      ID_FIELD = StringDecryptor.decryptXorString("");
      NAME_FIELD = StringDecryptor.decryptXorString("");
      PATH_FIELD = StringDecryptor.decryptXorString("");
      log = Logger.getLogger(SearchIndex.class);
   }

   /**
    * Cleared in the constructor; while true it blocks openWriter, recoverIndex and
    * addDocumentInternal.
    */
   private boolean readOnly;
   private DocumentConverter converter;
   private ConfigurableAnalyzer lockFactory;
   private EntryIndex helper;
   private String name;
   private File indexDir;
   private Store storage;
   private int maxFieldLength;
   private int bufferedDocs;
   /**
    * Null unless openWriter has run since the last closeWriter; indexDocument checks it to choose
    * between updating in place and the per-document route.
    */
   private IndexWriter writer;
   private static Logger log;
   /**
    * Written only inside the synchronized addDocumentInternal, so reading and updating it never
    * interleave between threads.
    */
   private long lastFlushTime;
   private long flushIntervalMs;
}
