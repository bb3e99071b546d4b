/*
 * Wraps one thought's name and type as a searchable document that carries no data text. The
 * constructors either fetch the name and type from the default store by id or take them from the
 * caller, then register id, name and type as indexable fields. FieldDocument also calls the static
 * helpers stripThoughtIdPrefix, queryThoughtName and queryThoughtType. Each query creates a
 * DbHelper from the BrainContext default store, reads only the first row, closes the helper and
 * returns null on failure.
 */
package com.evnorex.bfc.document;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.group.DbHelper;
import com.evnorex.bfc.group.DbHelperFactory;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.searchengine.index.IndexableField;

import java.sql.ResultSet;

import javax.servlet.ServletConfig;

/**
 * This class inherits from the thought document.  It provides a wrapper object
 * for thought records for a given thought to be searched.
 */

public final class ThoughtDocument extends BaseThoughtDocument {


   /**
    * Runs two lookups, each with its own helper. A missing row or a non-numeric id shows up as the
    * "Null thoughtName" exception.
    */
   public ThoughtDocument (String thoughtId) throws Exception {
      /* -- validate and initialize document private data -- */
      if (thoughtId == null) throw new Exception ("Null thoughtID");
      String thoughtName = queryThoughtName (thoughtId);
      if (thoughtName == null) throw new Exception ("Null thoughtName");
      String thoughtType = queryThoughtType (thoughtId);
      if (thoughtType == null) throw new Exception ("Null thoughtType");

      /* -- initialize object fields -- */
      this.thoughtId = thoughtId;
      // Unlike FieldDocument, the object keeps the real name, so getThoughtName and the
      // THOUGHT_NAME field agree; data is never assigned and stays null.
      this.thoughtName = thoughtName;
      this.documentType = "Thought";
      this.tableName = "Thoughts";
      indexableFields.put (THOUGHT_ID, new IndexableField (THOUGHT_ID, this.thoughtId));
      indexableFields.put (THOUGHT_NAME, new IndexableField (THOUGHT_NAME, this.thoughtName));
      indexableFields.put (THOUGHT_TYPE, new IndexableField (THOUGHT_TYPE, thoughtType));
   }


   /**
    * No database access; only the null checks guard the supplied values.
    */
   public ThoughtDocument (String thoughtId, String thoughtName, String thoughtType) throws Exception {
      /* -- validate and initialize document private data -- */
      if (thoughtId == null) throw new Exception ("Null thoughtID");
      if (thoughtName == null) throw new Exception ("Null thoughtName");
      if (thoughtType == null) throw new Exception ("Null thoughtType");

      /* -- initialize object fields -- */
      this.thoughtId = thoughtId;
      this.thoughtName = thoughtName;
      this.documentType = "Thought";
      this.tableName = "Thoughts";
      indexableFields.put (THOUGHT_ID, new IndexableField (THOUGHT_ID, this.thoughtId));
      indexableFields.put (THOUGHT_NAME, new IndexableField (THOUGHT_NAME, this.thoughtName));
      indexableFields.put (THOUGHT_TYPE, new IndexableField (THOUGHT_TYPE, thoughtType));
   }


   public ThoughtDocument (Thought thought) throws Exception {
      /* -- validate and initialize document private data -- */
      if (thought == null) throw new Exception ("Null thought");
      // thought.getId() must be non-null, otherwise toString throws a NullPointerException out of
      // the constructor.
      String thoughtId = stripThoughtIdPrefix (thought.getId().toString());
      if (thoughtId == null) throw new Exception ("Null thoughtID");
      String thoughtName = queryThoughtName(thoughtId);
      if (thoughtName == null) throw new Exception ("Null thoughtName");
      String thoughtType = queryThoughtType (thoughtId);
      if (thoughtType == null) throw new Exception ("Null thoughtType");

      /* -- initialize object fields -- */
      this.thoughtId = thoughtId;
      this.thoughtName = thoughtName;
      this.documentType = "Thought";
      this.tableName = "Thoughts";
      indexableFields.put (THOUGHT_ID, new IndexableField (THOUGHT_ID, this.thoughtId));
      indexableFields.put (THOUGHT_NAME, new IndexableField (THOUGHT_NAME, this.thoughtName));
      indexableFields.put (THOUGHT_TYPE, new IndexableField (THOUGHT_TYPE, thoughtType));
   }


   // Drops the leading "1,Thoughts," key prefix when the id is longer than it
   public static String stripThoughtIdPrefix (String thoughtId) {
      // Only the length is compared, not the characters. "1,Thoughts,42" (13 characters against
      // 11) becomes "42", and any other id longer than 11 characters also loses its first 11. An
      // id of 11 characters or fewer is returned unchanged.
      if (thoughtId != null) {
         if (thoughtId.length() > "1,Thoughts,".length()) {
            return thoughtId.substring ("1,Thoughts,".length());
         }
         return thoughtId;
      }
      return null;
   }


   /**
    * Returns the Name of the first matching Thoughts row. Returns null when there is no context,
    * no default store or no row, or when the query fails, which includes a null or non-numeric id
    * rejected by toIdLiteral.
    */
   public static String queryThoughtName (String thoughtID) {
      String thoughtName = null;
      BrainContext bc = BrainContext.getInstance ((ServletConfig)null);
      if (bc != null) {
         ConnectionFactory defaultStore = bc.getDefaultStoreInfo();
         if (defaultStore != null) {
            DbHelper db = null;
            ResultSet rs = null;
            try {
               db = DbHelperFactory.create (defaultStore);
               String statement = new StringBuffer("SELECT Name FROM Thoughts WHERE Id = ")
               .append(toIdLiteral(thoughtID)).toString();
               rs = db.executeQuery(statement);
               if (rs.next()) thoughtName = rs.getString ("Name");
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
               try {
                  if (rs != null) rs.close();
               } catch (Exception e) {
                  e.printStackTrace();
               }
               try {
                  if (db != null) db.close();
               } catch (Exception e){
                  e.printStackTrace();
               }
            }
         }
      }
      return (thoughtName);
   }


   /**
    * Resolves the type name by joining Thoughts to ThoughtTypes on ThoughtTypeId. A thought whose
    * type id has no ThoughtTypes row yields null, just as a missing thought does.
    */
   public static String queryThoughtType (String thoughtID) {
      String thoughtType = null;
      BrainContext bc = BrainContext.getInstance((ServletConfig)null);
      if (bc != null) {
         ConnectionFactory defaultStore = bc.getDefaultStoreInfo();
         if (defaultStore != null) {
            DbHelper db = null;
            ResultSet rs = null;
            try {
               db = DbHelperFactory.create (defaultStore);
               String statement = new StringBuffer("SELECT B.Name ThoughtType")
               .append(" FROM Thoughts A, ThoughtTypes B ")
               .append("WHERE A.ThoughtTypeId = B.Id ")
               .append("AND A.Id = ")
               .append(toIdLiteral(thoughtID)).toString();
               rs = db.executeQuery (statement);
               // Reads the ThoughtType alias given in the SELECT, taking only the first row.
               if (rs.next()) thoughtType = rs.getString ("ThoughtType");
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
               try {
                  if (rs != null) rs.close();
               } catch (Exception e) {
                  e.printStackTrace();
               }
               try {
                  if (db != null) db.close();
               } catch (Exception e){
                  e.printStackTrace();
               }
            }
         }
      }
      return (thoughtType);
   }


   /**
    * Same normalisation as in FieldDocument: "7" and " 007 " both give "7".
    */
   private static String toIdLiteral (String thoughtID) {
      return Long.toString(Long.parseLong(thoughtID.trim()));
   }


}
