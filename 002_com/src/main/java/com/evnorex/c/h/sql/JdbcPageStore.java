/*
 * Keeps the page membership of one list, identified by listId, in the database and mirrors its id
 * set and page list in the FileItem cache under cachedId. Reads go findAll, then loadIds, then
 * collectIds, which gathers the list's ids and every id reachable from them;
 * JdbcPageStore2.loadPages then turns those ids into sorted records. Cached attributes replace
 * both queries while the cache session has not expired. The writes save, replace, deleteById and
 * saveAll change the database and then call createSession(listId) on the cache. setBatchSize, or
 * the constructor taking an id, should run first, because listId otherwise stays 0 and a null
 * cachedId means nothing is read from or stored in the cache.
 */
package com.evnorex.c.h.sql;

import com.evnorex.cache3.FileItem;
import com.evnorex.exception.ConfigException;
import com.evnorex.exception.LoadException;
import com.evnorex.ids.MapValue;
import com.evnorex.ids.StringValue;
import com.evnorex.model2.ItemQuery;
import com.evnorex.model2.Record;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import unnamed.StringDecryptor;
import com.evnorex.c.h.tree.Session;

/**
 * Jdbc store for the pages of a list
 */

final public class JdbcPageStore implements ItemQuery {

    /**
     * Appended into every query and passed to createSession after writes; only setBatchSize
     * assigns it.
     */
    private int listId;

    private Object source;

    /**
     * By default the session cached is not available until we declare it explicitly,
     * either by calling setBatchSize or creating this class with the alternate constructor
     */
    private Integer cachedId = null;
    private static org.apache.log4j.Logger logger = org.apache.log4j.Logger
        .getLogger(JdbcPageStore.class);



    /**
     * Alternate constructor creates a dedicated session cache to store the session list
     * created by this class
     * @param n the list id, also used as the session cache id
     */
    public JdbcPageStore(int n, Object source) throws ConfigException, com.evnorex.c.h.tree.RecordNotFoundException {
        // The id is checked before setBatchSize, which sets both listId and cachedId to it, so
        // objects built this way use the cache.
        Session.checkPositive(n, StringDecryptor.decrypt("") + n);
        this.setBatchSize(n); // set this also as listId
        this.source = source;
    }

    /**
     * Leaves listId at 0 and cachedId null until setBatchSize is called; with cachedId null,
     * findAll and loadIds query the database each time and store nothing in the cache.
     */
    public JdbcPageStore(Object source) throws ConfigException {
        this.source = source;
    }

    // ------------------------------------------------------------------------------------------

    @Override
    public List findRecent() throws Exception {
        Session client = null;
        List list = new ArrayList();
        ResultSet rs = null;
        try {
            client = DataAccessFactory.create(source);
            StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
            sb.append(listId);
            rs = client.query(sb.toString());
            // Rows are read by JdbcPageStore2.readPage; the sort afterwards uses the records'
            // natural order, which for PageRecord is by name.
            while (rs.next()) {
                Record c = JdbcPageStore2.readPage(rs);
                list.add(c);
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
            client.close();
        }
        java.util.Collections.sort(list);
        return list;
    }

    /**
     * Adds the page of c to this list using the given session.
     */
    private void insertLink(Record c, Session client)
        throws Exception {
        // Unlike save, this runs on the caller's session and leaves it open, so saveAll can commit
        // or roll back all inserts together; createSession is still called once for each record.
        Session.checkNotNull(c, StringDecryptor.decrypt(""));
        int pageId = c.getWeight();
        Session.checkPositive(pageId, StringDecryptor.decrypt(""));
        StringBuilder insertQuery = new StringBuilder(StringDecryptor.decrypt(""));
        insertQuery.append(listId)
            .append(StringDecryptor.decrypt(""));
        insertQuery.append(pageId).append(StringDecryptor.decrypt(""));
        int n = client.execute(insertQuery.toString());
        Session.checkPositive(n, StringDecryptor.decrypt("") + pageId + 
            StringDecryptor.decrypt(""));
        FileItem cache = FileItem.getInstance();
        cache.createSession(listId);
    }

    // ---------------------------------------------------------------------------

    /**
     * Collects into ids every id linked to those in ids, following newly found ids recursively.
     * @param ids an input and output set into which to store any ids we find
     * @param prior ids already queried, or null
     */
    void collectIds(Set ids, Set prior) throws Exception {
        Session client = null;
        ResultSet rs = null;
        
        // ids queried so far, handed to the next round
        Set priorCopy = new HashSet();
        // priorCopy holds every id known at entry, so the next round skips them and queries only
        // the ids found in this round.
        priorCopy.addAll(ids);
        
        Set workingCopy = new HashSet();
        workingCopy.addAll(ids);
        if (prior != null) {
            workingCopy.removeAll(prior);
        }
        
        boolean deleteState = false; 
        // Example: ids {"3"} with prior null builds a query for "3"; if it returns "3" and "7",
        // ids becomes {"3","7"} and the recursive call with prior {"3"} queries only "7". A round
        // that adds nothing, or has nothing left to query, ends the recursion.
        int n = workingCopy.size();
        if (n == 0) {
            return;
        }
        try {
            client = DataAccessFactory.create(source);
            String arg = StringDecryptor.decrypt("");
            Iterator i = workingCopy.iterator();
            // Each id gets a fragment before it, and every id after the first is also preceded by
            // a separator fragment; ids follow the HashSet's iteration order.
            for (int j = 0; j < n; j++) {
                if (j > 0) {
                    arg = arg + StringDecryptor.decrypt("");
                }
                String s = (String) i.next();
                arg = arg + StringDecryptor.decrypt("") +
                      s;
            }
            String sql = arg ;
            rs = client.query(sql); 
            while (rs.next()) {
                // Only column 1 is read, as a string; ids stay strings throughout, which is why
                // exists and deleteById compare against Integer.toString.
                String id = rs.getString(1);
                if (!ids.contains(id)) {
                    ids.add(id);
                    deleteState = true;
                }
            }
            if (deleteState == true) {
                // The recursion happens inside the try, so this round's session and result set
                // stay open until all deeper rounds return.
                collectIds(ids, priorCopy);
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
            client.close();
        }    
    }
    
    /**
     * Same query as collectIds; further rounds of new ids are collected through collectIds.
     * @param ids an input and output parameter 
     * @param priorCopy is what has already been loaded; may be null
     */
    void collectIdsTransitive(Set ids, Set priorCopy) throws Exception {
        Session client = null;
        ResultSet rs = null;
        
        // ids queried so far, handed to the next round
        Set myCopy = new HashSet();
        myCopy.addAll(ids);
        
        Set workingCopy = new HashSet();
        workingCopy.addAll(ids);
        if (priorCopy != null) {
            workingCopy.removeAll(priorCopy);
        }
        boolean deleteState = false;
        int n = workingCopy.size();
        if (n == 0) {
            return;
        }
        try {
            client = DataAccessFactory.create(source);
            String arg = StringDecryptor.decrypt("");
            Iterator i = workingCopy.iterator();
            for (int j = 0; j < n; j++) {
                if (j > 0) {
                    arg = arg + StringDecryptor.decrypt("");
                }
                String s = (String) i.next();
                arg = arg + StringDecryptor.decrypt("") + s;
            }
            String sql = arg ;
            rs = client.query(sql); 
            while (rs.next()) {
                String id = rs.getString(1);
                if (!ids.contains(id)) {
                    ids.add(id);
                    deleteState = true;
                }
            }
            if (deleteState == true) {
                // Only the first round runs in this method; any further rounds go through
                // collectIds, with myCopy as the set already queried.
                collectIds(ids, myCopy);
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
            client.close();
        }
    }
    
    // ---------------------------------------------------------------------------------
    
    /**
     * Adds the page of record to this list.
     */
    @Override
    public void save(Record record) throws Exception {
        Session.checkNotNull(record, StringDecryptor.decrypt(""));
        int pageId = record.getWeight();
        Session.checkPositive(pageId, StringDecryptor.decrypt(""));
        StringBuilder updateQuery = new StringBuilder(StringDecryptor.decrypt(""));
        updateQuery.append(listId).append(StringDecryptor.decrypt(""));
        updateQuery.append(pageId).append(StringDecryptor.decrypt(""));
        // Runs through executeUpdate, which opens and closes its own session, so each save is a
        // separate statement; the affected-row count is passed to checkPositive along with the
        // page id for its message.
        int n = executeUpdate(updateQuery.toString());
        Session.checkPositive(n, StringDecryptor.decrypt("") + pageId + StringDecryptor.decrypt(""));
        FileItem cache = FileItem.getInstance();
        cache.createSession(listId);
    }
    
    private int executeUpdate(String sql) throws Exception {
        Session client = null;
        try {
            client = DataAccessFactory.create(source);
            return client.execute(sql);
        } finally {
            client.close();
        }
    }
    
    /**
     * Replace the page id of oldRecord in this list with that of newRecord
     */
    @Override
    public void replace(Record oldRecord, Record newRecord) 
        throws Exception {
        Session.checkNotNull(oldRecord, StringDecryptor.decrypt(""));
        Session.checkNotNull(newRecord, StringDecryptor.decrypt(""));

        int oldPageId = oldRecord.getWeight();
        Session.checkPositive(oldPageId, StringDecryptor.decrypt(""));
        
        int newPageId = newRecord.getWeight();
        Session.checkPositive(newPageId, StringDecryptor.decrypt(""));
        
        StringBuilder updateQuery = new StringBuilder(StringDecryptor.decrypt(""));
        // Values are appended in the order new page id, listId, old page id.
        updateQuery.append(newPageId)
            .append(StringDecryptor.decrypt(""));
        updateQuery.append(listId).append(StringDecryptor.decrypt(""));
        updateQuery.append(oldPageId);
        
        int n = executeUpdate(updateQuery.toString());
        Session.checkPositive(n, StringDecryptor.decrypt("") + oldPageId + 
            StringDecryptor.decrypt("") + newPageId + StringDecryptor.decrypt(""));
        FileItem cache = FileItem.getInstance();
        cache.createSession(listId);
    }
    
    /**
     * @return all pages from the db, or extract them from SessionCache if avail
     */
    @Override
    public List findAll() throws Exception {
        Session client = null;
        FileItem cache = FileItem.getInstance();
        // With no FileItem instance, the method logs an error and returns null instead of a list.
        if (cache == null) {
            logger.error((Object) StringDecryptor.decrypt(""));
            return null;
        }    
        boolean loadFromDb = false;
        // The database is used when cachedId is null, when its session is missing, or when
        // isExpired reports true; a missing session is added first so the result can be stored
        // under it.
        if (cachedId != null && cache.hasSession(cachedId)) {
            loadFromDb = cache.isExpired(cachedId, StringDecryptor.decrypt(""));
        } else {
            if (cachedId != null) {
                cache.addSession(cachedId);
            }
            loadFromDb = true;
        }
        try {
            client = DataAccessFactory.create(source);
            // loadIds makes its own choice between cache and database for the id set, separate
            // from loadFromDb here.
            Set ids = this.loadIds();
            JdbcPageStore2 dao = new JdbcPageStore2(source);
            List list = null;
            if (loadFromDb) {
                List content = dao.loadPages(ids);
                // The list is sorted before it is cached, so a later cache hit returns it already
                // in order.
                java.util.Collections.sort(content);
                list = content;
                if (cachedId != null) {
                    cache.putAttribute(cachedId.intValue(), StringDecryptor.decrypt(""), list);
                }
            } else {
                // loadFromDb is false only when cachedId was non-null and found in the cache, so
                // intValue cannot be reached on a null here.
                Hashtable attributes = cache.getAttributes(cachedId.intValue(), StringDecryptor.decrypt(""));
                list = (List) attributes.get(StringDecryptor.decrypt(""));
            }
            return list;
        } finally {
            client.close();
        }
    }

    /**
     * @return the items found by findPage for the id fetched from the db
     */
    @Override
    public List findAllPending() throws Exception {
        // fetchId throws LoadException when its query returns no row, so findPage is reached only
        // with an id read from a first row.
        int id = this.fetchId();
        return findPage(id);
    }
    
    /**
     * @return a page whose home id is id
     */
    @Override
    public Record findById(int id) throws Exception {
        Session.checkPositive(id, StringDecryptor.decrypt(""));
        Session client = null;
        try {
            client = DataAccessFactory.create(source);
            // The lookup is delegated to a new JdbcPageStore2 built over the same source.
            return new JdbcPageStore2(source).findById(id);
        } finally {
            client.close();
        }
    }

    /**
     * @return if the cache is empty, loads from db, else from cache.
     */
    private Set loadIds() throws Exception {
        Session client = null;
        Set ids = new HashSet();
        ResultSet rs = null;
        FileItem cache = FileItem.getInstance();
        boolean loadFromDb = false;
        if (cachedId != null && cache.hasSession(cachedId)) {
            loadFromDb = cache.isExpired(cachedId, StringDecryptor.decrypt(""));
        } else {
            if (cachedId != null) {
                cache.addSession(cachedId);
            }    
            loadFromDb = true;
        }
        try {
            client = DataAccessFactory.create(source);
            if (loadFromDb) {
                StringBuilder psb = new StringBuilder(StringDecryptor.decrypt(""));
                psb.append(listId);
                // The direct members of listId are read first, then collectIds adds every id
                // linked to them before the set is cached.
                rs = client.query(psb.toString());
                while (rs.next()) {
                    String id = rs.getString(1);
                    if (!ids.contains(id)) {
                        ids.add(id);
                    }    
                }
                this.collectIds(ids, null);
                if (cachedId != null) {
                    cache.putAttribute(cachedId.intValue(), StringDecryptor.decrypt(""), 
                            ids);
                }   
            } else {
                Hashtable attributes = cache.getAttributes(cachedId.intValue(), StringDecryptor.decrypt(""));
                // The cached set is returned as stored, so membership checks in exists and
                // deleteById see the ids as of the last database load.
                ids = (Set) attributes.get(StringDecryptor.decrypt(""));
            }
        } finally {
            if (rs != null) {
                rs.close();
            }   
            client.close();
        }
        return ids;
    }

    @Override
    public void setBatchSize(int n) {
        this.listId = n;
        // Gives listId and cachedId the same value; a non-null cachedId is what lets findAll and
        // loadIds read and store cache attributes.
        this.cachedId = new Integer(n);
    }

    /**
     * @return an item built from the name and text columns of the current row
     */
    private com.evnorex.model.Item readView(ResultSet rs) throws Exception {
        
        // The returned Item takes the name column as its name, and its view map holds a fixed
        // string value plus a nested map whose single entry holds the text column.
        MapValue view = new MapValue();
        MapValue contentMap = new MapValue();
        
        String key = StringDecryptor.decrypt("");
        String text = rs.getString(StringDecryptor.decrypt(""));
        String name = rs.getString(StringDecryptor.decrypt(""));
        
        contentMap.put(key, new StringValue(text));
        StringValue weight = new StringValue(StringDecryptor.decrypt(""));
        view.put(StringDecryptor.decrypt(""), weight);
        view.put(StringDecryptor.decrypt(""), contentMap);
            
        return new com.evnorex.model.Item(view, name);
    }

    /**
     * @return the items read by a query that, unless pageId is 20, is limited to this list
     * and to the ids of the pages from findAll
     */
    @Override
    public List findPage(int pageId) throws Exception {
        
        StringBuilder query = new StringBuilder(StringDecryptor.decrypt(""));
        
        // findAll is called for every pageId, including 20.
        List priorPages = this.findAll();
    
        List pages = new ArrayList();
        // When pageId is 20, neither the listId condition nor the id list is appended, so only the
        // opening and closing fragments form the query; otherwise listId goes in, and the ids of
        // findAll's records are added when that list is non-empty.
        if (pageId != 20) { 
            query.append(StringDecryptor.decrypt(""))
                .append(listId).append(StringDecryptor.decrypt(""));
            if (priorPages.size() != 0) {
                query.append(StringDecryptor.decrypt(""))
                    .append(this.joinIds(priorPages)).append(StringDecryptor.decrypt(""));
            }    
        } 
        query.append(StringDecryptor.decrypt(""));
        Session client = null;
        ResultSet rs = null;
        try {
            client = DataAccessFactory.create(source);
            rs = client.query(query.toString());
            while (rs.next()) {
                com.evnorex.model.Item item = this.readView(rs);
                pages.add(item);
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
            client.close();
        }
        return pages;
    }
    
    /**
     * 
     * @return the first id available from the sessions list
     */
    private int fetchId() throws Exception {
        Session client = null;
        ResultSet rs = null;
        try {
            client = DataAccessFactory.create(source);
            StringBuilder query = new StringBuilder(StringDecryptor.decrypt(""));
            query.append(StringDecryptor.decrypt(""));
            query.append(listId);
            rs = client.query(query.toString());
            // With no row, LoadException is thrown; otherwise the integer column of the first row
            // is returned.
            if (!rs.next()) {
                throw new LoadException(StringDecryptor.decrypt(""));
            }    
            return rs.getInt(StringDecryptor.decrypt(""));
        } finally {
            if (rs != null) {
                rs.close();
            }
            client.close();
        }    
    }
    
    /**
     * Removes the page id from this list.
     */
    @Override
    public void deleteById(int id) throws Exception {
        Session.checkPositive(id, StringDecryptor.decrypt(""));
        Session client = null;

        try {
            client = DataAccessFactory.create(source);
            StringBuilder deleteQuery = new StringBuilder(StringDecryptor.decrypt(""));
            deleteQuery.append(listId).append(StringDecryptor.decrypt(""))
                .append(id);
            int n = client.execute(deleteQuery.toString());
            // When nothing was deleted, the id set is reloaded. If the id is still listed,
            // ConfigException is raised, for example deleting 5 with n equal to 0 while loadIds
            // holds "5"; if not, the zero count still reaches checkPositive below.
            if (n <= 0) {
                Set ids = loadIds();
                if (ids.contains(Integer.toString(id))) {
                    throw new ConfigException(StringDecryptor.decrypt("") + id + 
                        StringDecryptor.decrypt(""));
                }    
            }
            Session.checkPositive(n, StringDecryptor.decrypt("") + id + 
                StringDecryptor.decrypt(""));
            FileItem cache = FileItem.getInstance();
            cache.createSession(listId);
        } finally {
            client.close();
        }
    }

    /**
     * @return true if page with same id as cur is in data store
     */
    @Override
    public boolean exists(Record cur) throws Exception {
        Session.checkNotNull(cur, StringDecryptor.decrypt(""));
        int curId = cur.getWeight();
        Session.checkPositive(curId, 
            StringDecryptor.decrypt("") + curId + StringDecryptor.decrypt(""));
        Session client = null;
        try {
            client = DataAccessFactory.create(source);
            Set ids = this.loadIds();
            boolean state = false;
            // Membership is tested on the string form of the id because loadIds collects ids as
            // strings.
            if (ids.contains(Integer.toString(curId))) {
                state = true;
            } 
            return state;
        } finally {
            client.close();
        }
    }

    // -----------------------------------------------------------------------------------

    private StringBuilder joinIds(List list) {
        // Example: records with weights 4 and 9 give "4", a separator fragment, then "9"; no
        // separator follows the last, and an empty list gives an empty builder, which findPage
        // avoids by checking size first.
        StringBuilder csv = new StringBuilder();
        for (int j = 0; j < list.size(); j++) {
            Record c = (Record) list.get(j);
            int index = c.getWeight();
            csv.append(index);
            if (j+1 != list.size()) {
                csv.append(StringDecryptor.decrypt(""));
            }    
        }   
        return csv;
    }

    /** Adds every record of list in one transaction, rolled back on failure */
    @Override
    public void saveAll(List list) throws Exception {
       Session.checkNotNull(list, StringDecryptor.decrypt("")); 
       Session client = null;
       try {
          // All inserts use this one session, created with false as the second argument, and
          // commit runs only after the last insertLink returns.
          client = DataAccessFactory.create(source, false);
          for (int j = 0; j < list.size(); j++) {
              Record cur = (Record) list.get(j);
              this.insertLink(cur, client);
          }
          client.commit();
       } catch (Exception e) {
            // On any failure the session is rolled back, and a new Exception carrying the list in
            // its message is thrown in place of the caught one.
            client.rollback();
            e = new Exception(StringDecryptor.decrypt("") + list + StringDecryptor.decrypt(""));
            throw e;
       } finally {
           client.close();
       }
    }
}
