/*
 * Implements ItemRepository by mapping Record objects to database rows through a Session that
 * DataAccessFactory creates anew on every call, so no connection is held between calls. Reads pass
 * each result row to readPage, which builds a PageRecord. Inserts go through insertPage, which
 * adds a row through an updatable ResultSet and then copies the stored values back into the
 * Record. save and saveAll share insertPage, but only saveAll opens its session with an extra
 * false argument and calls commit or rollback itself. Every method closes its session in a finally
 * block, and SQL text is built by concatenating decrypted fragments with values.
 */
package com.evnorex.c.h.sql;

import com.evnorex.access.rules.AccessFlags;
import com.evnorex.model2.ItemRepository;
import com.evnorex.model2.Record;
import com.evnorex.exception.ConfigException;
import com.evnorex.fileops.FileTransfer;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import unnamed.StringDecryptor;
import com.evnorex.c.h.tree.Session;

/**
 * <code>JdbcPageStore2</code> stores Records as pages in a database.
 */
public final class JdbcPageStore2 implements ItemRepository {
	/**
	 * Opaque handle passed unchanged to DataAccessFactory.create on every call.
	 */
	private Object source;        
    private static final String tableName = StringDecryptor.decrypt("");    
    
	/**
	 * Remove a Record using its id.  
	 * @param ndx the Record id (identifier)
	 * @throws Exception
	 */
	@Override
	public void deleteById(int ndx) throws Exception {
		Session session = null;
		try {
            session = DataAccessFactory.create(source);

            StringBuilder builder = new StringBuilder(StringDecryptor.decrypt(""));            
            // The id is appended straight into the statement text, so the statement is complete
            // only after this append.
            builder.append(ndx);
            // The execute result is passed to Session.checkNotNull together with a message before
            // the session is closed.
            Session.checkNotNull(session.execute(builder.toString()), StringDecryptor.decrypt(""));
        }
        finally {
            session.close();
        }
	}
	/**
	 * <code>saveAll</code> stores the given Records as Pages in the database.
	 * @param list contains the Records to be saved.
	 */
	@Override
	public void saveAll(List list) throws Exception {
		// The list size goes through checkPositive before any session is opened.
		Session.checkPositive(list.size(), StringDecryptor.decrypt(""));

        Session session = null;
        ResultSet rs = null;
        try {
            session = DataAccessFactory.create(source, false);
            // The ResultSet from this select is the one handed to insertPage for each Record, in
            // list order.
            rs = session.select(StringDecryptor.decrypt(""));            
            for (int i = 0; i < list.size(); i++) {
            	Record page = (Record)list.get(i);
                insertPage(rs, page);
            }
            // A single commit after the loop, so the inserts of the whole list are committed
            // together.
            session.commit();
        }
        catch (Exception e) {
            // Any failure rolls the batch back and is rethrown as a plain Exception carrying only
            // the message, so the original exception type and cause do not reach the caller.
            session.rollback();
            throw new Exception(e.getMessage());
        }
        finally {
            // rs is still null here when create or select threw.
            if (rs != null) {
                rs.close();
            }
            session.close();
        }	    
	}
	
	/**
	 * Inserts one row for page through the updatable rs, then reads back the weight assigned to it
	 * and writes weight, count and flags into page, so the caller's Record matches the stored row.
	 * The label must be non-null; a count of zero or less is stored as 1 (a count of -3 becomes
	 * 1), and missing AccessFlags are stored as bits 1.
	 */
	private void insertPage(ResultSet rs, Record page) throws Exception {
		String name = page.getLabel();
		Session.checkNotNull(name, StringDecryptor.decrypt(""));
		int count = 1;
		if (page.getCount() > 0) {
			count = page.getCount();
        }
        int value = 1;
		AccessFlags accessFlags = page.getValue();
		if (accessFlags != null) {
			value = accessFlags.getBits();
        }
        rs.updateString(StringDecryptor.decrypt(""), name);
        rs.updateInt(StringDecryptor.decrypt(""), count);
        rs.updateInt(StringDecryptor.decrypt(""), value);
        rs.insertRow();
        
        // get weight value that was automatically added
        DatabaseMetaData dbmd = rs.getStatement().getConnection().getMetaData();
        String dbProductName = dbmd.getDatabaseProductName();            
        String productMarker = StringDecryptor.decrypt("");
        int weight = 0;
        // How the assigned weight is read depends on the database product name: if it contains the
        // marker, a separate query on the same Statement fetches it; otherwise it is read from the
        // inserted row of rs.
        if (dbProductName != null && dbProductName.indexOf(productMarker) != -1) {
            // executeQuery on the same Statement replaces the local rs with the new result, which
            // is advanced once and read.
            rs = rs.getStatement().executeQuery(StringDecryptor.decrypt(""));
            rs.next();
            weight = rs.getInt(StringDecryptor.decrypt(""));
            rs.close();
        } else {
            weight = rs.getInt(StringDecryptor.decrypt(""));
            rs.close();
        }  
        // Count and flags are reset to the defaulted values, so a Record saved with count 0 leaves
        // here with count 1.
        page.setWeight(weight);
        page.setCount(count);
        page.setValue(new AccessFlags(value));
	}

	/**
	 * Loads the Records whose ids are in ndxes, which must hold Strings of positive integers; a
	 * non-numeric element throws NumberFormatException before any session is opened. An empty set
	 * returns an empty list without touching the database. One query is built by appending a
	 * fragment and the id for each element, with a separator fragment before every id except the
	 * first: for {"3","7"} the text is base, fragment, 3, separator, fragment, 7. Results follow
	 * ResultSet order, not set order.
	 */
	public List loadPages(Set ndxes) throws Exception {
		List pages = new ArrayList();
        if (ndxes.size() == 0) {
            return pages;
        }
        String sql = StringDecryptor.decrypt("");
        int pos = 0;
        Iterator it = ndxes.iterator();
        while (it.hasNext()) {
            String ndx = (String)it.next();
            Session.checkPositive(Integer.parseInt(ndx), StringDecryptor.decrypt(""));
            if (pos != 0) {
            	sql += StringDecryptor.decrypt(""); 
            }
            sql += StringDecryptor.decrypt(""); 
            sql += ndx;
            pos++;
        }
        Session session = null;
        ResultSet rs = null;
        try {
        	session = DataAccessFactory.create(source);
            rs = session.query(sql);
            while (rs.next()) {
	            Record page = readPage(rs);
	            pages.add(page);
	        }
        }
        finally {
        	if (rs != null) {
            	rs.close();
            }
        	session.close();
        }
        return pages;
	}

	/**
	 * Save a Record to the database.  
	 * @param page contains fields to be saved in the database row.
	 * @throws Exception
	 */
	@Override
	public void save(Record page) throws Exception {
		// Inserts one Record through insertPage; unlike saveAll, this method calls neither commit
		// nor rollback.
		Session session = null;
        ResultSet rs = null;
        try {
        	session = DataAccessFactory.create(source);
        	rs = session.select(StringDecryptor.decrypt(""));
        	insertPage(rs, page);
        }
        finally {
        	if (rs != null) {
            	rs.close();
            }
            session.close();
        }
	}

	/**
	 * Retrieve all Pages.
	 * @return a List of Pages.
	 * @throws Exception
	 */
	@Override
	public List findAll() throws Exception {
		// Every returned row is mapped by readPage in ResultSet order; no rows gives an empty
		// list.
		List results = new ArrayList();
		Session session = null;
        ResultSet rs = null;
        try {		
			session = DataAccessFactory.create(source);
			System.out.println(StringDecryptor.decrypt("") + (session !=null));
			rs = session.query(StringDecryptor.decrypt(""));
			System.out.println(StringDecryptor.decrypt("") + (rs !=null));
			
			while (rs.next()) {
                Record page = readPage(rs);
                results.add(page);
            }            
        }            
        finally {
        	if (rs != null) {
                rs.close();
            }
            session.close();
        }		    
        return results;		
	}
		

	
    /**
     * The handle is stored without checks; it is first used when a method opens a session.
     */
    public JdbcPageStore2(Object source) {
        this.source = source;
    }
    
	/**
	 * Update the row of the target Record with the fields set in the source Record.
	 * @param targetRecord the current record to be updated
	 * @param sourceRecord contains the data to put in the record
	 */
	@Override
	public void replace(Record targetRecord, Record sourceRecord) throws Exception {
		// Builds an update for the row identified by targetRecord's weight, which must be
		// positive, setting only the fields present in sourceRecord: the label if non-null, the
		// count if above 0, the flags if non-null. The comma flag puts a separator only between
		// included fields, so a source with a label and flags but count 0 yields label part,
		// separator, flags part.
		StringBuilder builder = new StringBuilder(StringDecryptor.decrypt("")); 
        boolean comma = false;
        Session.checkNotNull(targetRecord, StringDecryptor.decrypt(""));
        Session.checkPositive(targetRecord.getWeight(), StringDecryptor.decrypt("") + targetRecord);
        if (sourceRecord.getLabel() != null) {
            builder.append(StringDecryptor.decrypt(""));
            String name = sourceRecord.getLabel();
            // Quotes are stripped from the label before it is placed inside the statement text.
            name = FileTransfer.stripQuotes(name);
            builder.append(name);
            builder.append(StringDecryptor.decrypt(""));
            comma = true;
        }
        if (sourceRecord.getCount() > 0) {
            if (comma) {
                builder.append(StringDecryptor.decrypt(""));
            }
            builder.append(StringDecryptor.decrypt(""));
            builder.append(sourceRecord.getCount());
            comma = true;
        }
        if (sourceRecord.getValue() != null) {
            if (comma) {
                builder.append(StringDecryptor.decrypt(""));
            }
            builder.append(StringDecryptor.decrypt(""));
            builder.append(sourceRecord.getValue().getBits());
        }
        // The target's weight is appended last and selects the row to change.
        builder.append(StringDecryptor.decrypt(""));
        builder.append(targetRecord.getWeight());

        Session session = null;
        try {
            session = DataAccessFactory.create(source);
            Session.checkNotNull(session.execute(builder.toString()), StringDecryptor.decrypt("") + targetRecord);
        }
        finally {
            session.close();
        }
		
	}

	/**
	 * Retrieve a Record by page name (key).
	 * @param label is the name of the Record (page)
	 * @return a Record or null if not found
	 * @throws Exception
	 */
	public Record findByKey(String label) throws Exception {
		// Looks a Record up by label: quotes are stripped, the label is placed between two
		// fragments, and only the first matching row is returned; no match returns null, unlike
		// findById, which throws.
		Session session = null;
        ResultSet rs = null;
        try {		
			session = DataAccessFactory.create(source);
			label = FileTransfer.stripQuotes(label);
            StringBuilder builder = new StringBuilder(StringDecryptor.decrypt(""));
            builder.append(label);
            builder.append(StringDecryptor.decrypt(""));
            rs = session.query(builder.toString());
            if (rs.next()) {
                return readPage(rs);
            } else {
                return null;
            }
        }
        finally {
        	if (rs != null) {
                rs.close();
            }
            session.close();
        }		
		
	}

	/**
	 * Retrieve Record by id.
	 * @param browseKey is the unique identifer of the Record (i.e. key in database)
	 * @return the Record
	 * @throws Exception if the Record is not found
	 */
	@Override
	public Record findById(int browseKey) throws Exception {
		String query = "";         
		// The id must be positive; a missing row ends in a ConfigException naming the id.
		Session.checkPositive(browseKey, StringDecryptor.decrypt(""));
        Session session = null;
        ResultSet rs = null;
        try {
            session = DataAccessFactory.create(source);
            StringBuilder builder = new StringBuilder(StringDecryptor.decrypt("")); 
            builder.append(browseKey);
            query = builder.toString();
            rs = session.query(query); 
            if (rs.next()) {
                return readPage(rs);
            } else {
                throw new ConfigException(StringDecryptor.decrypt("") + browseKey + StringDecryptor.decrypt(""));
            }
        }
        finally {
            if (rs != null) {
                rs.close();
            }
            session.close();
        }				
	}
	
    /**
     * Maps the current row of rs to a new PageRecord without advancing the cursor, so callers must
     * have called next() and got true. The stored integer is wrapped in a new AccessFlags.
     */
    static Record readPage(ResultSet rs) throws Exception {
    	// creates PageRecord
    	Record rec = new PageRecord();
    	
        int weight = rs.getInt(StringDecryptor.decrypt(""));        
        String name = rs.getString(StringDecryptor.decrypt(""));
        int count = rs.getInt(StringDecryptor.decrypt(""));
        int value = rs.getInt(StringDecryptor.decrypt(""));
        rec.setWeight(weight);
        rec.setLabel(name);
        rec.setCount(count);
        rec.setValue(new AccessFlags(value));        
        return rec;
    }




}
