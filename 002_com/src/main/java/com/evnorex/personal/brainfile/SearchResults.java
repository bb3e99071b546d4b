/*
 * Runs one search query on the database connection of the main window's session and turns each
 * returned row into an Item held in an in-memory Vector. The constructor stores the query
 * parameters and calls load at once, so a new instance already holds its hits. load can be called
 * again to rerun the same query and rebuild the list from scratch. It first skips offset rows and
 * then collects rows until maxResults is reached, setting truncated if more rows were left.
 * addItem, removeItem and clearItems change the list in place and reset both loaded and truncated.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.cache3.StringUtils2;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.clipboard.Launcher;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * A small helper class that runs a search query and keeps the resulting
 * hits around.
 */
public final class SearchResults {
     /**
      * Set to true by load only while it skips rows before the offset; load, addItem, removeItem
      * and clearItems reset it to false.
      */
     private boolean loaded; 
     private String searchScope; 
     private String searchField; 
     static final Logger log = LoggerFactory.getLogger(SearchResults.class);
     private int maxResults; 
     /**
      * Raw Vector whose elements getItem casts back to Item. addItem keeps duplicates out with a
      * contains check, but load adds rows without one.
      */
     private Vector items = new Vector(); 
     private int offset; 
     private String searchText; 
     /**
      * True only when load stopped at maxResults while at least one more row was still available.
      */
     private boolean truncated; 
     private Date since; 
     private int mode; 
     
     public void removeItem(Item item)
     {
         // contains and remove both compare with Item.equals; if no equal item is held, the flags
         // are left as they were.
         if (items.contains(item))
         {
             items.remove(item);
             loaded = false;
             truncated = false;
         }
     }

     public Item getItem(int index)
     {
         // Returns null for an empty list or an index at or past the end instead of letting
         // elementAt throw.
         if (items == null || items.size() == 0 || index >= items.size()) return null;
         
         return (Item)items.elementAt(index);
     }
     
     /**
      * The query runs synchronously inside the constructor, so creating an instance waits on the
      * database.
      */
     public SearchResults(String searchText, String searchField, String searchScope, int maxResults, int offset, Date since, int mode)
     {
         loaded = false;
         truncated = false;
         this.searchText = searchText;
         this.searchField = searchField;
         this.searchScope = searchScope;
         this.maxResults = maxResults;
         this.offset = offset;
         this.since = since;
         this.mode = mode;
         load();
     }

     public void addItem(Item item)
     {
         if (!items.contains(item))
         {
             items.add(item);
             loaded = false;
             truncated = false;
         }
     }

     public int getCount()
     {
         return items.size();
     }

     /**
      * Every element equal to item is swapped for the given instance at the same position, so
      * order is kept. Removing and then inserting at i leaves the size unchanged, which keeps the
      * loop index valid.
      */
     public void replaceItem(Item item)
     {
         for (int i = 0; i < items.size(); i++)
         {
             if (item.equals(items.elementAt(i)))
             {
                 items.remove(i);
                 items.insertElementAt(item, i);
             }
         }
     }
     
     public boolean isLoaded() 
     {
         return loaded;
     }

     public void clearItems()
     {
         items.removeAllElements();
         loaded = false;
         truncated = false;
     }
     
     /**
      * Rebuilds the items list from scratch, re-running the current search
      * using the connection held by the main window's session.
      */
     public void load()
     { 
         // Clearing first means a failed query leaves an empty list rather than the previous hits.
         items.clear();
         loaded = false;
         truncated = false;
         // The statement text is built from the stored parameters and logged before it is
         // executed.
         String stmt = MessageBuilder.formatRecord(searchText, searchField, searchScope, since, mode);
         log.info(new StringBuilder(StringDecryptor.decrypt("")).append(stmt).toString());
         Statement s = null;
         ResultSet r = null;

         try
         {
             int i = 0;

             // The session is looked up through Launcher on each load, so the connection is
             // whichever one is current at that moment.
             s = Launcher.getMainWindow().getSession().getConnection().createStatement();
             r = s.executeQuery(stmt);

             // Skip the rows before the requested offset.
             while (i < offset && r.next())
             {
                 // loaded becomes true only if at least one row is skipped. With offset 0 it stays
                 // false. With offset 20 and only 5 rows, r.next() fails and the second loop adds
                 // nothing.
                 loaded = true;
                 i++;
             }
             
             while (r.next())
             {
                 // The limit is checked after r.next() has moved to a new row. With maxResults 10,
                 // the 11th row sets truncated and returns, and finally still closes both objects.
                 // A maxResults of 0 or less means no limit.
                 if (maxResults > 0 && items.size() >= maxResults) 
                 {
                     truncated = true;
                     return;
                 }

                 int nodeId          = r.getInt(StringDecryptor.decrypt(""));
                 String guid         = r.getString(StringDecryptor.decrypt(""));
                 String name         = r.getString(StringDecryptor.decrypt(""));
                 String type         = r.getString(StringDecryptor.decrypt("")); 
                 int flags           = r.getInt(StringDecryptor.decrypt(""));
                 int parentId        = r.getInt(StringDecryptor.decrypt(""));
                 String ann          = r.getString(StringDecryptor.decrypt(""));
                 String body         = r.getString(StringDecryptor.decrypt(""));
                 int kind            = r.getInt(StringDecryptor.decrypt(""));
                 Date created        = r.getTimestamp(StringDecryptor.decrypt(""));
                 int sortOrder       = r.getInt(StringDecryptor.decrypt(""));
                 int flag            = r.getInt(StringDecryptor.decrypt(""));

                 // A blank name falls back to the annotation column.
                 if (StringUtils2.isBlank(name) && !StringUtils2.isBlank(ann)) name = ann;
                 
                 // The row's integer id is wrapped as the Node2 key that the model store receives.
                 Node2 node = ValueHelper.createNumber(nodeId);
                 
                 Item item = Launcher.getMainWindow().getSession().getModelStore().
                     createNode(node, guid, name, type, flags, ann, body, kind, parentId, created, sortOrder, flag);
                 items.add(item);
             }
         }
         catch (Exception ex)
         {
             // Any failure, including a missing session or an SQL error, is logged with the
             // statement text. Rows added before the failure stay in items.
             log.error(new StringBuilder(StringDecryptor.decrypt("")).append(stmt).toString(), ex);
         }
         finally
         {                 
             // The result set and the statement are closed in separate try blocks, so a failure
             // closing the first does not stop the second from being closed.
             try 
             {
                 if (r != null) r.close();
             }
             catch (Exception ex) 
             {
                 log.error(StringDecryptor.decrypt(""), ex);
             }  
             
             try 
             {
                 if (s != null) s.close();
             }
             catch (Exception ex) 
             {
                 log.error(StringDecryptor.decrypt(""), ex);
             }  
         }
     }     
         
     public boolean isTruncated()
     {
         return truncated;
     }     

     /** The number of hits skipped before the first one held (the page's start). */
     public int getOffset()
     {
         return offset;
     }
}
