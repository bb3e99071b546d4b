/*
 * Wraps the stored field values of one thought as a searchable document whose data is a single
 * space-joined string of those values. The constructors either look up the name, type and field
 * text through the default store or take them from the caller, then register id, name and type as
 * indexable fields. buildFieldQuery supplies the SQL and concatenateFieldValues flattens its
 * result set. queryFieldValue runs the query on a helper from the default store, while
 * getFieldData runs it on a connection the caller passes in. Each lookup returns null on failure,
 * and the constructors turn that null into an exception.
 */
package com.evnorex.bfc.document;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.group.DbHelper;
import com.evnorex.bfc.group.DbHelperFactory;
import com.evnorex.bfc.search.text.DateFormatter;
import com.evnorex.personal.search.format.HtmlNoteParser;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.searchengine.index.IndexableField;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import javax.servlet.ServletConfig;

/**
 * This class inherits from the thought document.  It provides a wrapper object
 * for fielddata records for a given thought to be searched.
 */

public final class FieldDocument extends BaseThoughtDocument {

   /**
    * Makes three separate store lookups, and each one opens and closes its own database helper. A
    * non-numeric id makes every lookup fail inside toIdLiteral, so the name check is the first to
    * throw. A thought with no field rows yields an empty string and is still accepted.
    */
   public FieldDocument (String thoughtId) throws Exception {
      /* -- validate and initialize document private data -- */
      if (thoughtId == null) throw new Exception ("Null thoughtID");
      String thoughtName = ThoughtDocument.queryThoughtName (thoughtId);
      if (thoughtName == null) throw new Exception ("Null thoughtName");
      String thoughtType = ThoughtDocument.queryThoughtType (thoughtId);
      if (thoughtType == null) throw new Exception ("Null thoughtType");
      String fieldData = queryFieldValue (thoughtId);
      if (fieldData == null) throw new Exception ("Null fieldData");

      /* -- initialize object fields -- */
      this.thoughtId = thoughtId;
      // The object keeps an empty name while the THOUGHT_NAME indexable field below carries the
      // real one, so getThoughtName returns an empty string for field documents.
      this.thoughtName = "";
      this.data = fieldData;
      this.documentType = "Field";
      this.tableName = "Content";
      indexableFields.put (THOUGHT_ID, new IndexableField (THOUGHT_ID, this.thoughtId));
      indexableFields.put (THOUGHT_NAME, new IndexableField (THOUGHT_NAME, thoughtName));
      indexableFields.put (THOUGHT_TYPE, new IndexableField (THOUGHT_TYPE, thoughtType));
   }

   /**
    * No database access; only the null checks guard the values, so matching them to the id is up
    * to the caller.
    */
   public FieldDocument (String thoughtId, String thoughtName, String thoughtType, String fieldData) throws Exception {
      /* -- validate and initialize document private data -- */
      if (thoughtId == null) throw new Exception ("Null thoughtID");
      if (thoughtName == null) throw new Exception ("Null thoughtName");
      if (thoughtType == null) throw new Exception ("Null thoughtType");
      if (fieldData == null) throw new Exception ("Null fieldData");

      /* -- initialize object fields -- */
      this.thoughtId = thoughtId;
      this.thoughtName = "";
      this.data = fieldData;
      this.documentType = "Field";
      this.tableName = "Content";
      indexableFields.put (THOUGHT_ID, new IndexableField (THOUGHT_ID, this.thoughtId));
      indexableFields.put (THOUGHT_NAME, new IndexableField (THOUGHT_NAME, thoughtName));
      indexableFields.put (THOUGHT_TYPE, new IndexableField (THOUGHT_TYPE, thoughtType));
   }

   public FieldDocument (Thought thought) throws Exception {
      /* -- validate and initialize document private data -- */
      if (thought == null) throw new Exception ("Null thought");
      // An id string such as "1,Thoughts,42" becomes "42" before the lookups.
      String thoughtId = ThoughtDocument.stripThoughtIdPrefix (thought.getId().toString());
      if (thoughtId == null) throw new Exception ("Null thoughtID");
      String thoughtName = ThoughtDocument.queryThoughtName(thoughtId);
      if (thoughtName == null) throw new Exception ("Null thoughtName");
      String thoughtType = ThoughtDocument.queryThoughtType(thoughtId);
      if (thoughtType == null) throw new Exception ("Null thoughtType");
      String fieldData = queryFieldValue (thoughtId);
      if (fieldData == null) throw new Exception ("Null fieldData");

      /* -- initialize object fields -- */
      this.thoughtId = thoughtId;
      this.thoughtName = "";
      this.data = fieldData;
      this.documentType = "Field";
      this.tableName = "Content";
      indexableFields.put (THOUGHT_ID, new IndexableField (THOUGHT_ID, this.thoughtId));
      indexableFields.put (THOUGHT_NAME, new IndexableField (THOUGHT_NAME, thoughtName));
      indexableFields.put (THOUGHT_TYPE, new IndexableField (THOUGHT_TYPE, thoughtType));
   }


   /**
    * Runs the field query on a connection the caller owns: the statement and result set are closed
    * here, but conn is left open. Returns null for a null id or connection and when the query
    * fails, and an empty string when the thought has no field rows.
    */
   public static String getFieldData(String thoughtID, Connection conn) {
      String fieldData = null;
      if ((thoughtID != null) && (conn != null)) {
         Statement stmt = null;
         ResultSet rs = null;
         try {
            stmt = conn.createStatement();
            String query = buildFieldQuery (thoughtID);
            rs = stmt.executeQuery(query);
            fieldData = concatenateFieldValues (rs);
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            try {
               if (rs != null) rs.close();
            } catch (Exception e) {
               e.printStackTrace();
            }
            try {
               if (stmt != null) stmt.close();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
      return fieldData;
   }


   /**
    * Runs the same query as getFieldData, but on a DbHelper created from the BrainContext default
    * store and closed before returning. Returns null when the id, context or store is missing or
    * when the query fails.
    */
   private static String queryFieldValue (String thoughtID) {
      String fieldData = null;
      if (thoughtID != null) {
         BrainContext bc = BrainContext.getInstance ((ServletConfig)null);
         if (bc != null) {
            ConnectionFactory defaultStore = bc.getDefaultStoreInfo();
            if (defaultStore != null) {
               DbHelper db = null;
               ResultSet rs = null;
               try {
                  db = DbHelperFactory.create (defaultStore);
                  rs = db.executeQuery (buildFieldQuery (thoughtID));
                  fieldData = concatenateFieldValues (rs);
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
      }
      return (fieldData);
   }


   /**
    * Joins each FieldData row to its FieldTypes row. The aliases type, stringValue, numericValue,
    * dateValue and displayType are the column names that concatenateFieldValues reads, so renaming
    * one means changing both methods.
    */
   private static String buildFieldQuery (String thoughtID) {
      StringBuffer statement = new StringBuffer();
      statement.append(" SELECT B.Description type, ")
      .append("               A.TextData stringValue, ")
      .append("           A.FloatData numericValue, ")
      .append("         A.DateData dateValue, ")
      .append("             B.DISPLAY_TYPE displayType ")
      .append(" FROM FieldData A, ")
      .append("                      FieldTypes B ")
      .append("                 WHERE A.FieldTypeId = B.Id ")
      .append("          AND A.ThoughtId =  ").append(toIdLiteral(thoughtID));
      return statement.toString();
   }


   /**
    * Parsing and reprinting turns " 042 " into "42", so only an optional minus sign and digits
    * reach the SQL text. A null or non-numeric id throws here, and the calling query methods catch
    * that and return null.
    */
   private static String toIdLiteral (String thoughtID) {
      return Long.toString(Long.parseLong(thoughtID.trim()));
   }


   /**
    * Puts a single space between appended values; rows whose type is not String, Numeric or Date
    * add nothing. A null type column throws, and the caller then returns null. For example, a
    * String row "Red", a Numeric row 2 and an empty String row give "Red 2.0".
    */
   private static String concatenateFieldValues (ResultSet rs) throws Exception {
      String concateString = "";
      while (rs.next()) {
         String type = rs.getString ("type");
         if (type.equalsIgnoreCase ("String")) {
            String fieldValue = rs.getString ("stringValue");
            int displayType = rs.getInt ("displayType");
            // display type 1 marks HTML-formatted text
            if (displayType == 1) {
               fieldValue = HtmlNoteParser.toText (fieldValue);
            }
            // Null or empty text is skipped, including an HTML conversion that produced nothing,
            // so no double spaces appear.
            if (fieldValue != null && fieldValue.length() > 0) {
               if (concateString.length() > 0) {
                  concateString += " ";
               }
               concateString += fieldValue;
            }
         } else if (type.equalsIgnoreCase ("Numeric")) {
            // getFloat yields 0 for SQL NULL, so a missing number still appends "0.0". String
            // concatenation prints the float, so 2 appears as "2.0".
            float f = rs.getFloat ("numericValue");
            if (concateString.length() > 0) {
               concateString += " ";
            }
            concateString += f;
         } else if (type.equalsIgnoreCase ("Date")) {
            Date d = rs.getDate("dateValue");
            DateFormatter df = new DateFormatter(d);

            // Both forms are appended as separate values, and each one is skipped when null.
            String shortDate = df.getShortDate();
            String longDate = df.getLongDate();

            if (shortDate != null) {
               if (concateString.length() > 0) concateString += " ";
               concateString += shortDate;
            }
            if (longDate != null) {
               if (concateString.length() > 0) concateString += " ";
               concateString += longDate;
            }
         }
      }
    return concateString;
   }
}
