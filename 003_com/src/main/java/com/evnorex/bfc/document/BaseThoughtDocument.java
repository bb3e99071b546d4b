/*
 * Holds the state shared by the thought-search documents and exposes it through final getters.
 * Subclass constructors fill the protected fields and put IndexableField entries into
 * indexableFields under the name constants declared here. The search side then reads field values
 * by calling getIndexableFieldNames and then getIndexableField for each returned name.
 */
package com.evnorex.bfc.document;

import com.evnorex.searchengine.index.IndexableDocument;
import com.evnorex.searchengine.index.IndexableField;
import com.evnorex.searchengine.util.SynonymCache;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This is the base class for all thought document subtypes 
 * -- e.g., ThoughtDocument (for thought names) and FieldDocument
 * for fielddata.  Notice that the fieldData is cached within
 * the object.
 */

public abstract class BaseThoughtDocument implements IndexableDocument {
   /**
    * These keys name both the map entries in indexableFields and the IndexableField objects
    * themselves; the subclasses shown register only THOUGHT_ID, THOUGHT_NAME and THOUGHT_TYPE.
    */
   public static final String THOUGHT_ID = "ThoughtID";
   public static final String THOUGHT_NAME = "ThoughtName";
   public static final String THOUGHT_TYPE = "ThoughtType";
   public static final String ITEM_ID = "ItemID";
   public static final String VERSION_ID = "VersionID";
   public static final String SUBJECT = "Subject";
   public static final String CONTENT = "Content";
   public static final String ATTACHMENT_ID = "AttachmentID";
   public static final String URL_FLAG = "URLFlag";
   public static final String LAST_MODIFIED = "LastModified";
   public static final String FILE_TYPE = "FileType";
   public static final String STORE_ID = "StoreID";
   public static final String TABLE = "TableName";

   protected String thoughtId = null;
   protected String thoughtName = null;
   /**
    * ThoughtDocument leaves this null; FieldDocument stores its space-joined field text here.
    */
   protected Object data = null;
   protected String documentType = null;
   protected String tableName = null;
   /**
    * Keyed by field name with IndexableField values, and created in the constructor so subclass
    * constructors can put into it directly.
    */
   protected SynonymCache indexableFields = null;

   protected BaseThoughtDocument() {
      this.indexableFields = new SynonymCache();
   }

   public final String getThoughtId() {
      return thoughtId;
   }

   public final String getThoughtName() {
      return thoughtName;
   }

   public final Object getData() {
      return data;
   }

   public final String getDocumentType() {
      return documentType;
   }

   public final String getTableName() {
      return tableName;
   }

   /**
    * Copies the keys into an array in enumeration order. Returns null both when keys() yields null
    * and when nothing was registered, never an empty array, so callers must check for null.
    */
   public final String[] getIndexableFieldNames() {
      Enumeration elements = this.indexableFields.keys();
      if (elements != null) {
         Vector tmpVec = new Vector();
         while (elements.hasMoreElements()) {
            tmpVec.add(elements.nextElement());
         }
         if (tmpVec.size() > 0) {
            String[] names = new String[tmpVec.size()];
            for (int i = 0; i < tmpVec.size(); i++) {
               names[i] = (String) tmpVec.get(i);
            }
            return names;
         }
         return null;
      }
      return null;
   }

   public final IndexableField getIndexableField(String name) {
      // Returns null for a name that was never registered; the cast relies on every stored value
      // being an IndexableField.
      return (IndexableField) this.indexableFields.get(name);
   }
}
