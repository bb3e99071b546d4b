/*
 * Keeps a user's typed values and the profiles (FileRecord) that describe them, working through a
 * DbSession. Each profile's type code picks the storage table and how values are read: 1 is
 * numeric (Double), 2 is a date, and any other code is text. Reads resolve a label to a profile,
 * then take a statement from the session runner's cache, acquire it, bind it, execute it, map the
 * rows with readRecords and return the statement to the pool. Writes go through saveValue, which
 * inserts when a value's flags are 0 and updates otherwise. Most statements are scoped by
 * m_userId, which is captured once from the session when the store is built.
 */
package com.evnorex.personal.model2;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.QueryResultSet;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.model.XmlWriter2;
import com.evnorex.personal.sync.tasks.DocumentCreateTask;

import unnamed.StringDecryptor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class RecordStore
{
    /**
     * Session behind every query and update in this class; the constructor requires it to be
     * non-null.
     */
    private DbSession m_database;

    /**
     * Copied from m_database.getStatus() in the constructor and bound as the user parameter of
     * most statements. findRecord, purgeRecordsByDate, clearRecordsByDate and latestRecordDate
     * instead read the session status at call time.
     */
    private int m_userId;

    public static final String DEFAULT_LABEL;

    public static final String SECONDARY_LABEL = StringDecryptor.decryptXorString("");
    
    public static final String PRIMARY_LABEL;
    
    /**
     * Two of the three labels are set here rather than where they are declared, so all three are
     * fixed once the class has loaded.
     */
    static
    {
        DEFAULT_LABEL = StringDecryptor.decryptXorString("");
        PRIMARY_LABEL = StringDecryptor.decryptXorString("");
    }
    
    /** The values of the profile from value on (and below upper when given); the type names the kind of the values. */
    public TypedValue[] findRecordByType(String label, String type, Object value, Object upper) {
        // The whole profile is loaded and then filtered in memory, so the cost grows with every
        // stored value, however narrow the range.
        TypedValue[] all = listRecordsByName(label);
        java.util.ArrayList<TypedValue> found = new java.util.ArrayList<TypedValue>();
        for (int i = 0; i < all.length; i++) {
            Object v = all[i].getValue();
            // Inclusive lower bound: a value that is not Comparable, or that compares below value,
            // is skipped. With Doubles, value 5.0 keeps a stored 5.0 and drops 4.9.
            if (value != null && (!(v instanceof Comparable) || ((Comparable) v).compareTo(value) < 0)) {
                continue;
            }
            // Exclusive upper bound: with upper 10.0, a stored 9.9 stays and 10.0 is dropped. A
            // null bound leaves that side open.
            if (upper != null && (!(v instanceof Comparable) || ((Comparable) v).compareTo(upper) >= 0)) {
                continue;
            }
            found.add(all[i]);
        }
        return found.toArray(new TypedValue[found.size()]);
    }

    /** The values of the profile stored for the node. */
    public TypedValue[] findRecordByType(String label, Node2 node) {
        return listValuesForProfile(label, node);
    }

    /** Removes the stored value (found by its row number). */
    public void deleteRecord(TypedValue v) {
        // The row is picked by user id and the value's flags, which saveValue fills with the
        // number returned by the insert. A value that was never saved still has flags 0.
        m_database.update(TextFormatter.deleteValueText(), Integer.valueOf(m_userId), new Integer(v.getFlags()));
    }

    /**
     * Resolves the label to its profile with getProfile, then looks the name up in that profile
     * type's table. The result is null unless exactly one row matches.
     */
    public TypedValue findRecordByType(String name, String label) {
    	FileRecord f = this.getProfile(label);
    	return this.findRecord(name, f.getTypeCode());
    }

    /**
     * Runs the same kind of update on all three type tables (codes 1, 3, then 2), each bound with
     * the date, the session's current status and the node's int id.
     */
    public static void purgeRecordsByDate(DbSession session, Node2 node, Date date)
    {
        int nodeId = ValueUtil.intOrDefault(node);
        session.update
        	(TextFormatter.wrapValue(FileRecord.describeType(1)), 
        			 date, Integer.valueOf(session.getStatus()), Integer.valueOf(nodeId));
        session.update
    		(TextFormatter.wrapValue(FileRecord.describeType(3)),
    				date, Integer.valueOf(session.getStatus()), Integer.valueOf(nodeId));
        session.update
    		(TextFormatter.wrapValue(FileRecord.describeType(2)),
    				date, Integer.valueOf(session.getStatus()), Integer.valueOf(nodeId));
        return;
    }
    
    /**
     * Turns the value into the profile's storage type and saves it at once. Example: for type 1,
     * Integer 7 becomes 7.0 and "2.5" becomes 2.5, while a non-numeric String throws
     * NumberFormatException. Type 1 accepts only Integer, String or Double, since anything else
     * fails the cast. Type 2 parses Strings with XmlWriter2.parseDate. Other types store
     * toString(), so the value must be non-null.
     */
    public TypedValue insertValue(FileRecord f, Node2 node, Object value) {
    	TypedValue v = null;
    	String source = TextFormatter.identityText();
    	Date dt = new Date();
    	int concValue0;
    	if ((concValue0 = f.getTypeCode()) == 1) {
    		if (value instanceof Integer) {
    			int value1 = (Integer) value;
    			double number1 = (double) value1;
    			value = new Double(number1);
    		} else if (value instanceof String) {
    			double number1 = Double.parseDouble((String) value);
    			value = new Double(number1);
    		}
    		// Flags start at 0, which makes saveValue insert. The third argument, the profile
    		// revision, is what getRank later returns.
    		v = new TypedValue(m_userId, 0, f.getRevision(), source, node, dt, dt, null, null, (Double) value);
    	} else if (concValue0 == 2) {
    		if (value instanceof String) {
    			value = XmlWriter2.parseDate((String) value);
    		}
    		v = new TypedValue(m_userId, 0, f.getRevision(), source, 
    				node, dt, dt, null, null, (Date) value);
    	} else {
    		v = new TypedValue(m_userId, 0, f.getRevision(), source, 
    				node, dt, dt, null, null, value.toString());
    	}
    	// The end is set to the same moment as the start and creation time.
    	v.setEnd(dt);
    	// The profile's type code is passed on so saveValue writes to the matching table.
    	return saveValue(v, concValue0);
    	
    }

    public void deleteRecord(FileRecord f) {
    	// Bound with the user id and the profile revision, the same pair that identifies a profile
    	// elsewhere.
    	m_database.update(TextFormatter.errorText3(), m_userId, f.getRevision());
    }

    /**
     * The statement text comes from formatTagged(tableName, userId), so each table name and user
     * pair gets its own cached statement. Only the node id is bound.
     */
    public ArrayList<Integer> listIdsForNode(Node2 node, String tableName) {
    	ArrayList<Integer> ids = new ArrayList<Integer>();
        CachedStatement cachedStatement = m_database.getRunner().getStatement(TextFormatter.formatTagged
        		(tableName, m_userId), false);
        PreparedStatement ps = cachedStatement.acquire();
        try
        {
        ps.setObject(1, new Integer(ValueUtil.intOrDefault(node)));
        ResultSet rs = ps.executeQuery();
        while (rs.next())
        {
            // Only the first column is read, as an int id.
            int id = rs.getInt(1);
            ids.add(new Integer(id));
        }

        rs.close();
        cachedStatement.returnToPool();
        }
        catch (Exception e)
        {
            // On failure the ids collected before the error are still returned, which may be an
            // empty list.
            e.printStackTrace();
        }
    	return ids;
    }

    public void refreshValuesForNode(Node2 node) {
    	// Values of all three types for the node are gathered first, then refreshValue runs one
    	// update per value.
    	TypedValue[] values = this.listValuesForNode(node);
    	for (int x = 0; x < values.length; x++) {
    		this.refreshValue(values[x]);
    	}
    }

	public FileRecord[] listProfiles() {
		// The twelve column names line up by position with the twelve FileRecord constructor
		// arguments read below, from index 0 to 11.
		QueryResultSet rows =
		        new QueryResultSet(
		    			   StringDecryptor.decryptXorString(""),
		    			   StringDecryptor.decryptXorString(""),
		    			   StringDecryptor.decryptXorString(""),
		    			   StringDecryptor.decryptXorString(""),
		    			   StringDecryptor.decryptXorString(""),
		    			   StringDecryptor.decryptXorString(""),
		    			   StringDecryptor.decryptXorString(""),
		    			   StringDecryptor.decryptXorString(""),
		    			   StringDecryptor.decryptXorString(""),
		    			   StringDecryptor.decryptXorString(""),
		    			   StringDecryptor.decryptXorString(""),
		    			   StringDecryptor.decryptXorString(""));
		m_database.forEachRow(TextFormatter.profilesQuery(),
	    		new int[] { m_userId }, rows);
	    if (rows.hasRows())
        {
            FileRecord[] f = new FileRecord[rows.getRowCount()];
            for (int x = 0; x < rows.getRowCount(); x++)
            {
                QueryResultSet.QueryResult row = rows.getRows().get(x);
                // Columns 8 and 9 become booleans through isNonZero; the other columns map
                // straight to ints, strings and timestamps.
                f[x] = new FileRecord(row.getInt(0), 
	        			row.getInt(1), row.getString(2),
	        			row.getString(3), row.getString(4),
	        			row.getTimestamp(5), row.getTimestamp(6), 
	        			row.getTimestamp(7), 
	        			row.isNonZero(8), row.isNonZero(9), row.getInt(10), 
	        			row.getInt(11));
            }

            return f;
        } else
        {
            // No rows gives null, not an empty array, so callers such as save and getFile check
            // for null.
            return null;
        }
	}

    public FileRecord findRecordType(int kind) {
        // Same twelve-column layout as listProfiles, capped at one row.
        QueryResultSet rows = QueryResultSet.of(
    			   StringDecryptor.decryptXorString(""),
    			   StringDecryptor.decryptXorString(""),
    			   StringDecryptor.decryptXorString(""),
    			   StringDecryptor.decryptXorString(""),
    			   StringDecryptor.decryptXorString(""),
    			   StringDecryptor.decryptXorString(""),
    			   StringDecryptor.decryptXorString(""),
    			   StringDecryptor.decryptXorString(""),
    			   StringDecryptor.decryptXorString(""),
    			   StringDecryptor.decryptXorString(""),
    			   StringDecryptor.decryptXorString(""),
    			   StringDecryptor.decryptXorString("")).setMaxRows(1);
        
        // Bound with the user id and the type code, so the first matching profile of that kind is
        // returned.
        m_database.forEachRow(TextFormatter.buildLabelP(),
        		new int[] { m_userId, kind }, rows);
    	
        if (rows.hasRows()) {
        	QueryResultSet.QueryResult row = rows.getRows().get(0);
        	return new FileRecord(row.getInt(0), 
        			row.getInt(1), row.getString(2),
        			row.getString(3), row.getString(4),
        			row.getTimestamp(5), row.getTimestamp(6), 
        			row.getTimestamp(7), 
        			row.isNonZero(8), row.isNonZero(9), row.getInt(10), 
        			row.getInt(11));        	
        } else {
        	return null;
        }
    }

    /**
     * The label has to name an existing profile, because findProfile's result goes straight into
     * insertValue.
     */
    public TypedValue insertValueForProfile(String label, Node2 node, Object object) {
		FileRecord f = this.findProfile(label);
		return this.insertValue(f, node, object);
    }

    /**
     * Builds one TypedValue per row. The nine leading fields are read the same way in all three
     * branches, and only the last argument changes with profileKind: a Date for 2, a Double for 1,
     * a String otherwise.
     */
    private TypedValue[] readRecords(ResultSet resultSet, int profileKind) {
        List<TypedValue> values = (List<TypedValue>) new ArrayList();
        try
        {
            
        	while (resultSet.next())
        	{
            	TypedValue v;
            	if (profileKind == 2) {
                    Timestamp dt1 = resultSet.getTimestamp(StringDecryptor.decryptXorString(""));
                    Date dt = null;
                    if (dt1 != null) {
                    	// A Timestamp is turned into a plain Date so that equals against an
                    	// ordinary Date, as in findRecordByValue, works both ways. A SQL NULL
                    	// stays null.
                    	dt = new Date(dt1.getTime());
                    }
	                v = new TypedValue
	                (resultSet.getInt(StringDecryptor.decryptXorString("")),
	                 resultSet.getInt(StringDecryptor.decryptXorString("")),
	                 resultSet.getInt(StringDecryptor.decryptXorString("")),
	                 resultSet.getString(StringDecryptor.decryptXorString("")),
	                 ValueUtil.createNull(resultSet.getInt(StringDecryptor.decryptXorString(""))), 
	                 resultSet.getTimestamp
	                 (StringDecryptor.decryptXorString("")),  
	                 resultSet.getTimestamp
	                 (StringDecryptor.decryptXorString("")),
	                 resultSet.getTimestamp
	                 (StringDecryptor.decryptXorString("")), 
	                 resultSet.getTimestamp
	                 (StringDecryptor.decryptXorString("")),
	                 dt);
            	} else if (profileKind == 1) {
	            	// getDouble returns 0 for SQL NULL, so a missing number is read as 0.0, not
	            	// null.
	            	Double doubleValue = new Double(resultSet.getDouble
	            			(StringDecryptor.decryptXorString("")));
		            v = new TypedValue
		                    (resultSet.getInt(StringDecryptor.decryptXorString("")),
		                     resultSet.getInt(StringDecryptor.decryptXorString("")),
		                     resultSet.getInt(StringDecryptor.decryptXorString("")),
		                     resultSet.getString(StringDecryptor.decryptXorString("")),
		                     ValueUtil.createNull(resultSet.getInt(StringDecryptor.decryptXorString(""))), 
		                     resultSet.getTimestamp
		                     (StringDecryptor.decryptXorString("")),  
		                     resultSet.getTimestamp
		                     (StringDecryptor.decryptXorString("")),
		                     resultSet.getTimestamp
		                     (StringDecryptor.decryptXorString("")), 
		                     resultSet.getTimestamp
		                     (StringDecryptor.decryptXorString("")),
		                     doubleValue);
            	} else {
                    String s = resultSet.getString(StringDecryptor.decryptXorString(""));
	            	v = new TypedValue
		                    (resultSet.getInt(StringDecryptor.decryptXorString("")),
		                     resultSet.getInt(StringDecryptor.decryptXorString("")),
		                     resultSet.getInt(StringDecryptor.decryptXorString("")),
		                     resultSet.getString(StringDecryptor.decryptXorString("")),
		                     ValueUtil.createNull(resultSet.getInt(StringDecryptor.decryptXorString(""))), 
		                     resultSet.getTimestamp
		                     (StringDecryptor.decryptXorString("")),  
		                     resultSet.getTimestamp
		                     (StringDecryptor.decryptXorString("")),
		                     resultSet.getTimestamp
		                     (StringDecryptor.decryptXorString("")), 
		                     resultSet.getTimestamp
		                     (StringDecryptor.decryptXorString("")),
		                     s);
            	}
                values.add(v);
        	}
        	
        }
        
        catch (Exception e)
        {
            // The rows read before an error are kept and returned, so a failure part-way gives a
            // shorter array rather than an exception.
            e.printStackTrace();
        }
        
        TypedValue[] recs = new TypedValue[values.size()];
        for (int x = 0; x < values.size(); x++) {
        	recs[x] = values.get(x);
        }        	
        return recs;
    }

    /**
     * Runs a comparison query on the profile's table. Six operators, matched case-sensitively,
     * share statements built by buildPair(tableName, op). One more operator, matched without
     * regard to case, uses wrapRange and a second value. Parameters 1 to 3 are the user id, the
     * profile revision and val1. The result is null for an unknown operator or when the query
     * fails.
     */
    public TypedValue[] queryRecords
    	(FileRecord f, String op, Object val1, Object val2) {
    	
    	TypedValue[] values = null;
    	try {
    	String tableName = f.getTypeName();
    	CachedStatement cs = null;
    	PreparedStatement ps = null;
    	if (op.equals(StringDecryptor.decryptXorString("")) || 
    			op.equals(StringDecryptor.decryptXorString("")) || op.equals(StringDecryptor.decryptXorString("")) ||
    			op.equals(StringDecryptor.decryptXorString("")) || op.equals(StringDecryptor.decryptXorString("")) ||
    			op.equals(StringDecryptor.decryptXorString(""))) {
        cs = m_database.getRunner().getStatement(TextFormatter.buildPair(tableName, op), false);
        ps = cs.acquire();

    	} else if (op.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
         // this operator takes a second value as the fourth parameter
         cs = m_database.getRunner().getStatement(TextFormatter.wrapRange(tableName), false);
         ps = cs.acquire();
         // JDBC accepts parameters in any order, so binding parameter 4 before 1 to 3 is fine.
         ps.setObject(4, val2);

    	} else {
    		System.err.println(StringDecryptor.decryptXorString("") + op);
    		// An unknown operator is reported on stderr and gives null, not an empty array.
    		return null;
    	}
    	ps.setInt(1, m_userId);
    	ps.setInt(2, f.getRevision());
    	ps.setObject(3, val1);
        ResultSet resultSet = ps.executeQuery();
        // The profile's type code, not its table name, picks how readRecords builds each value.
        values = readRecords(resultSet, f.getTypeCode());

        resultSet.close();
        cs.returnToPool();
    	} catch (SQLException e) {
    		e.printStackTrace();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return values;
    }

    /**
     * Looks the profile up by user id and label with the getMessage statement. Only the first row
     * is read, and the result is null when nothing matches.
     */
    public FileRecord findProfile(String label) {
    	CachedStatement cs = m_database.getRunner().getStatement(TextFormatter.getMessage(), false);
    	PreparedStatement ps = cs.acquire();
    	try {
			ps.setInt(1, m_userId);
			ps.setString(2, label);
    	}
    	catch (SQLException e) {
			e.printStackTrace();
		}
        FileRecord rec = null;
        try
        {
    	ResultSet rs = ps.executeQuery();
        if (rs.next()) {
        	rec = readProfile(rs);
        } 
        rs.close();
        cs.returnToPool();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return rec;
    }
    
    /**
     * Maps named columns of the current row into FileRecord, with the ninth and tenth arguments
     * read as ints and turned into booleans by comparing them to 0. Returns null if any column
     * read fails.
     */
    private FileRecord readProfile(ResultSet rs) {
    	FileRecord rec = null;
    	try {
        	rec = new FileRecord(
 			        rs.getInt(StringDecryptor.decryptXorString("")),
 			        rs.getInt(StringDecryptor.decryptXorString("")),
 			        rs.getString(StringDecryptor.decryptXorString("")),
 			        rs.getString(StringDecryptor.decryptXorString("")),
 			        rs.getString(StringDecryptor.decryptXorString("")),
 			        rs.getTimestamp(StringDecryptor.decryptXorString("")),
 			        rs.getTimestamp(StringDecryptor.decryptXorString("")),
 			        rs.getTimestamp(StringDecryptor.decryptXorString("")),
 			        rs.getInt(StringDecryptor.decryptXorString("")) != 0,
 			        rs.getInt(StringDecryptor.decryptXorString("")) != 0,
 			        rs.getInt(StringDecryptor.decryptXorString("")),
 			        rs.getInt(StringDecryptor.decryptXorString("")));
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return rec;
    }
    
    /**
     * Looks a value up by name in the table for the kind. It binds the session's current status
     * rather than m_userId, and returns null unless exactly one row comes back.
     */
    public TypedValue findRecord(String name, int kind) {
    	String tableName = FileRecord.describeType(kind);
        try
        {
        CachedStatement cachedStatement = m_database.getRunner().getStatement(TextFormatter.wrapQuoted(tableName), false);
        PreparedStatement ps = cachedStatement.acquire();		
        ps.setInt(1, m_database.getStatus());
        ps.setObject(2, name);
        ResultSet rs = ps.executeQuery();
        TypedValue[] values = readRecords(rs, kind);
        rs.close();
        cachedStatement.returnToPool();
        if (values.length != 1) {
        	return null;
        } else {
        	return values[0];
        }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;

    }
    
    /**
     * Same lookup as findProfile but with the yearText statement. The label-based reads
     * (listValuesForProfile, listRecordsByName, queryRecordsByName and findRecordByType) go
     * through here.
     */
    public FileRecord getProfile(String label) {
    	CachedStatement cs = m_database.getRunner().getStatement(TextFormatter.yearText(), false);
    	PreparedStatement ps = cs.acquire();
    	try {
			ps.setInt(1, m_userId);
			ps.setString(2, label);
    	}
    	catch (SQLException e) {
			e.printStackTrace();
		}
        FileRecord rec = null;
        try
        {
    	ResultSet rs = ps.executeQuery();
        if (rs.next()) {
        	rec = readProfile(rs);
        } 

        rs.close();
        cs.returnToPool();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return rec;
    }
    
	public int countRecords(String table) {
        // Single int result, bound with the user id and the table name.
        return m_database.queryIntPair(TextFormatter.countQuery(), 
        		Integer.valueOf(m_userId), table);
    }
	
	/**
	 * Runs three queries bound with the node id and reads them as kinds 2, 1 and 3, then joins the
	 * results in that order: dates, numbers, text.
	 */
	public TypedValue[] listValuesForNode(Node2 node) {
    	TypedValue data[] = null;
        TypedValue data2[] = null;
        TypedValue data3[] = null;
        CachedStatement cachedStatement = m_database.getRunner().getStatement(TextFormatter.formatTagged
        (StringDecryptor.decryptXorString(""), m_userId), false);
        PreparedStatement ps = cachedStatement.acquire();
        try
        {
        ps.setObject(1, new Integer(ValueUtil.intOrDefault(node)));
        ResultSet rs = ps.executeQuery();
        data = readRecords(rs, 2);
        rs.close();
        cachedStatement.returnToPool();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        cachedStatement = m_database.getRunner().getStatement(TextFormatter.formatTagged
        (StringDecryptor.decryptXorString(""), m_userId), false);
        ps = cachedStatement.acquire();
        try
        {
        ps.setObject(1, new Integer(ValueUtil.intOrDefault(node)));
        ResultSet rs2 = ps.executeQuery();
        data2 = readRecords(rs2, 1);
        rs2.close();
        cachedStatement.returnToPool();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        cachedStatement = m_database.getRunner().getStatement(TextFormatter.formatTagged
        (StringDecryptor.decryptXorString(""), m_userId), false);
        ps = cachedStatement.acquire();
        try
        {
        ps.setObject(1, new Integer(ValueUtil.intOrDefault(node)));
        ResultSet rs3 = ps.executeQuery();
        data3 = readRecords(rs3, 3);
        rs3.close();
        cachedStatement.returnToPool();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Example: 2 dates, 1 number and 3 texts give a length of 6, with dates at indexes 0 and
        // 1, the number at 2 and texts at 3 to 5.
        TypedValue values[]= new TypedValue[data.length + 
        	data2.length + data3.length];
        for (int x = 0; x < data.length; x++) {
        	values[x] = data[x];
        }
        // Each loop starts where the previous part ended and subtracts that offset to index its
        // own source array.
        for (int x = data.length; x < data2.length + data.length; x++) {
        	values[x] = data2[x - data.length];
        }
        for (int x = data2.length + data.length; x < data3.length + data2.length + data.length; x++) {
        	values[x] = data3[x - (data2.length + data.length)];
        }
        return values;
	}
	
	public TypedValue[] queryRecordsByName
		(String type, String op, Object val1, Object val2) {
		// The profile is found with getProfile, so its revision and table scope the query.
		FileRecord f = this.getProfile(type);
		return this.queryRecords(f, op, val1, val2);
	}

 private void scheduleReminders() {
     // Eight columns, read by index below: the node, three timestamps and then four further
     // fields.
     QueryResultSet rows =
             new QueryResultSet(
            		 StringDecryptor.decryptXorString(""),
            		 StringDecryptor.decryptXorString(""),
            		 StringDecryptor.decryptXorString(""),
            		 StringDecryptor.decryptXorString(""),
            		 StringDecryptor.decryptXorString(""),
            		 StringDecryptor.decryptXorString(""),
            		 StringDecryptor.decryptXorString(""),
            		 StringDecryptor.decryptXorString(""));
		m_database.forEachRow(TextFormatter.remindersQuery(),
	    		new int[] { m_userId }, rows);
     Node2 node; Date due; Date duration; Date date;
     for (Iterator iterator = rows.getRows().iterator(); iterator.hasNext();) {
    	QueryResultSet.QueryResult row = (QueryResultSet.QueryResult) iterator.next();
    	node = ValueUtil.createNull(row.getInt(0));
    	due = row.getTimestamp(1);
    	duration = row.getTimestamp(2);
     	date = row.getTimestamp(3);
     	// A row without a due time falls back to the time in column 2.
     	if (due == null) {
     		due = duration;
     	}
     	// The time read from column 3 is replaced, so the task is given the due time in both of
     	// those slots.
     	date = due;
     	DocumentCreateTask task = new DocumentCreateTask(new Integer(row.getInt(4)), 
     			null, node, row.getString(5), StringDecryptor.decryptXorString("")
     			, StringDecryptor.decryptXorString(""), due, due, duration, date, new Integer(0),
     			new Integer(row.getInt(6)), StringDecryptor.decryptXorString(""),
     			0, new Integer(row.getInt(7)), 
     			StringDecryptor.decryptXorString(""), new Integer(0), 
     			duration, m_database);
     	try {
        // A failing task is printed and the loop goes on to the next row.
        task.execute();
     	} catch (Exception e) {
     		e.printStackTrace();
     	}
     }
	}
 
    /**
     * Looks up one value by id in the table for profileKind, bound with the user id. Returns null
     * unless exactly one row matches.
     */
    public TypedValue findRecordByTypeId(int id, int profileKind) {
    	String tableName = FileRecord.describeType(profileKind);
        try
        {
        CachedStatement cachedStatement = m_database.getRunner().getStatement(TextFormatter.wrapBrackets(tableName), false);
        PreparedStatement ps = cachedStatement.acquire();		
        ps.setInt(1, m_userId);
        ps.setInt(2, id);
        ResultSet rs = ps.executeQuery();
        TypedValue[] values = readRecords(rs, profileKind);
        rs.close();
        cachedStatement.returnToPool();
        if (values.length != 1) {
        	return null;
        } else {
        	return values[0];
        }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public TypedValue insertNumberForType(int kind, Node2 node, double value) {
    	// The profile is found by type code with findRecordType, so the first profile of that kind
    	// receives the number.
    	return this.insertValueForType(kind, node, new Double(value));
    }

	/**
	 * Sets the modified time to now, then inserts when the revision is 0 and updates otherwise. On
	 * insert, the number returned by the update call becomes the revision, so later saves of the
	 * same record take the update branch.
	 */
	private FileRecord saveRecord(FileRecord rec) {
		int res = 0;
		Date dt = new Date();
		rec.setModifiedAt(dt);
		if (rec.getRevision() == 0) {
			// The ten insert parameters follow the same order as addDefaultRecord's array:
			// getKind, title, path, the three timestamps, the two flags, status and type code.
			res = m_database.update(TextFormatter.insertProfileQuery(), new Integer(rec.getKind()),
	                rec.getTitle(), rec.getPath(), rec.getCreatedAt(), 
	                rec.getModifiedAt(), 
	                rec.getExpiresAt(),
	                new Boolean(rec.isActive()), 
	                new Boolean(rec.isHidden()), 
	                new Integer(rec.getStatus()), new Integer(rec.getTypeCode())
	                
	                );
			rec.setRevision(res);
		} else {
			 // Kind and revision come last, after the nine changed fields, and pick the row to
			 // update.
			 res = m_database.update(TextFormatter.emptyText3(), 
					 rec.getTitle(), rec.getPath(), rec.getCreatedAt(), 
		                rec.getModifiedAt(), rec.getExpiresAt(),
		                new Boolean(rec.isActive()), 
		                new Boolean(rec.isHidden()), 
		                new Integer(rec.getStatus()), new Integer(rec.getTypeCode()), 
		                Integer.valueOf(rec.getKind()), Integer.valueOf(rec.getRevision())
		                
		                );	
		}
        return rec;
	}
	
	public FileRecord createProfile(String title, String path, int kind, boolean active, boolean hidden) {
		Date dt = new Date();
		// Revision 0 makes saveRecord insert. The first argument, the user id, is what getKind
		// returns, and kind is passed last as the type code. Path comes before title in this
		// argument order.
		FileRecord f = new FileRecord
		(m_userId, 0, path, title, null, dt, dt, 
				null, false, false, 0, kind);
		return this.saveRecord(f);
	}
	
	public String getRecordValue(int nodeId) {
		// Single string result, bound with the user id and the node id.
		return m_database.queryStringPair(TextFormatter.trueText2(), 
		        Integer.valueOf(m_userId), Integer.valueOf(nodeId));
	}

/**
 * Asks each of the three type tables for a timestamp for the node and returns the latest one that
 * is not null, or null when all three are null.
 */
public static Date latestRecordDate(DbSession session, Node2 node) {
	Date latest;
	
    int nodeId = ValueUtil.intOrDefault(node);
    Date date2 = session.queryTimestampPair(TextFormatter.wrapWithMarkers(FileRecord.describeType(2))
    		, Integer.valueOf(session.getStatus()), Integer.valueOf(nodeId));
    Date date1 = session.queryTimestampPair(TextFormatter.wrapWithMarkers(FileRecord.describeType(1))
    		, Integer.valueOf(session.getStatus()), Integer.valueOf(nodeId));
    Date date3 =  session.queryTimestampPair(TextFormatter.wrapWithMarkers(FileRecord.describeType(3))
    		,  Integer.valueOf(session.getStatus()), Integer.valueOf(nodeId));
    // When two of the three are null the third is returned as it is, even if it is null too.
    if (date2 == null && date1 == null) {
    	latest = date3;
    } else if (date2 == null && date3 == null) {
    	latest = date1;
    } else if (date1 == null && date3 == null) {
    	latest = date2;
    } else {
        latest = null;
    	// Uses strict after() comparisons. Example: date2 at t=10, date1 at t=20 and date3 null;
    	// date2 fails, date1 is after date2 and date3 is null, so date1 is chosen.
    	if (date2 != null && (date1 == null || date2.after(date1)) && (date3 == null || date2.after(date3))) {
    		latest = date2;
    	} else if (date1 != null && (date2 == null || date1.after(date2)) && (date3 == null || date1.after(date3))) {
    		latest = date1; 
    	} else {
    		latest = date3;
    	}
    }
    return latest;
}
	
	public RecordStore(DbSession m_database) {
		super();
		this.m_database = m_database;
		// The user id is taken once here. Later changes to the session status reach only the
		// methods that call getStatus() themselves.
		this.m_userId = m_database.getStatus();
	}

	/**
	 * Uses the same statement as findProfile, but only checks whether any row exists for the user
	 * and label.
	 */
	private boolean hasProfile(String label) {
		CachedStatement cs = m_database.getRunner().getStatement(TextFormatter.getMessage(), false);
    	try {
			cs.acquire().setInt(1, m_userId);
			cs.acquire().setString(2, label);
    	}
    	catch (SQLException e) {
			e.printStackTrace();
		}
        try
        {
        ResultSet rs = cs.acquire().executeQuery();
        if (rs.next()) {
            rs.close();
            cs.returnToPool();
        	return true;
        } 

        rs.close();
        cs.returnToPool();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return false;
	}
	
	public TypedValue insertValueForType(int kind, Node2 node, Object value) {
		// Picks the first profile with that type code and then converts and saves the value as
		// insertValue does.
		FileRecord f = this.findRecordType(kind);
		return this.insertValue(f, node, value);
	}

	/**
	 * The table name is chosen by kind: 1 and 2 have their own names, and any other kind keeps the
	 * default assigned first.
	 */
	public TypedValue saveValue(TypedValue v, int kind) {
		String tableName = StringDecryptor.decryptXorString("");
		if (kind == 1) {
			tableName = StringDecryptor.decryptXorString("");
		} else if (kind == 2) {
			tableName = StringDecryptor.decryptXorString("");
		}
		int res = 0;
		if (v.getFlags() == 0) {
		// Insert path: eight values are bound, with null in the seventh slot, and the int returned
		// becomes the value's flags. A later save of the same object therefore takes the update
		// branch.
		res = m_database.queryIntArgs
		(TextFormatter.wrapSegment(tableName), new Object[] { 
				
			
				
		new Integer(v.getOrder()),
 v.getLabel(),
 new Integer(v.getRank()),
 v.getSource(),
v.getStart(),
v.getEnd(),	
null,
v.getValue()});
		v.setFlags(res);
		} else {
			// Update path: the changed fields come first, then the user id and the flags pick the
			// row. Unlike the insert, this binds getCreated().
			res = m_database.update(TextFormatter.wrapMessage(tableName), 
					Integer.valueOf(v.getRank()),
		    		 new Integer(v.getOrder()),		
		    		v.getLabel(),
		     v.getSource(),
		    v.getStart(),
		    v.getEnd(),
		    v.getCreated(),
		    v.getValue(), 
		     Integer.valueOf(m_userId),
		     new Integer(v.getFlags()));
		}
		
		// Runs after both the insert and the update, bound with the user id and the value's
		// source.
		m_database.update(TextFormatter.buildLabelJ(), Integer.valueOf(m_userId), 
				v.getSource());
		return v;
	}

	public TypedValue insertNumber(FileRecord f, Node2 node, double value) {
    	// Boxes the double and passes it through insertValue's type-1 branch unchanged.
    	return this.insertValue(f, node, new Double(value));
    }

	private void addDefaultRecord(String userId2, String path, int kind, boolean active, boolean hidden) {
		// Ten parameters in the same order as saveRecord's insert. The user id string must parse
		// as an int, and the path fills both the title and path slots.
		Object[] p = new Object[10];
                p[0] = Integer.parseInt(userId2);
                p[1] = path;
                p[2] = path;
                // Creation and modification times are taken from separate Calendar calls, so they
                // can differ slightly.
                p[3] = Calendar.getInstance().getTime();
                p[4] = Calendar.getInstance().getTime();
                p[5] = null;
                p[6] = active;
                p[7] = hidden;
                p[8] = null;
                p[9] = new Integer(kind);
    	m_database.update
    		(TextFormatter.insertProfileQuery(), p);
	}

	/**
	 * Same shape as purgeRecordsByDate, but with wrapText4 statements, still run on tables 1, 3
	 * and 2 in that order.
	 */
	public static void clearRecordsByDate(DbSession session, Node2 node, Date date)
    {
        int nodeId = ValueUtil.intOrDefault(node);
        session.update
        	(TextFormatter.wrapText4(FileRecord.describeType(1)), 
        			 date, Integer.valueOf(session.getStatus()), Integer.valueOf(nodeId));
        session.update
    		(TextFormatter.wrapText4(FileRecord.describeType(3)),
    				date, Integer.valueOf(session.getStatus()), Integer.valueOf(nodeId));
        session.update
    		(TextFormatter.wrapText4(FileRecord.describeType(2)),
    				date, Integer.valueOf(session.getStatus()), Integer.valueOf(nodeId));
        return;
    }

	/**
	 * Resolves the path to a profile and runs only the query for its type code. The other two
	 * arrays stay empty, so the joined result holds values of one kind, bound by user, profile
	 * revision and node. The path must name an existing profile.
	 */
	public TypedValue[] listValuesForProfile(String path, Node2 node) {
    	FileRecord f = this.getProfile(path);
    	TypedValue[] data = new TypedValue[0];
        TypedValue[] data2 = new TypedValue[0];
        TypedValue[] data3 = new TypedValue[0];
		if (f.getTypeCode() ==2) {
	        CachedStatement cachedStatement = m_database.getRunner().getStatement(TextFormatter.wrapLabel
	        (StringDecryptor.decryptXorString("")), false);
	        PreparedStatement ps = cachedStatement.acquire();
	        try
	        {
	        ps.setInt(1, m_userId);
	        ps.setInt(2, f.getRevision());
	        ps.setObject(3, new Integer(ValueUtil.intOrDefault(node)));
	        ResultSet rs = ps.executeQuery();
	        data = readRecords(rs, 2);
	        rs.close();
	        cachedStatement.returnToPool();
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
		} else if (f.getTypeCode() == 1) {
	        CachedStatement cachedStatement = m_database.getRunner().getStatement(TextFormatter.wrapLabel
	        (StringDecryptor.decryptXorString("")), false);
	        PreparedStatement ps = cachedStatement.acquire();
	        try
	        {
	        ps.setInt(1, m_userId);
	        ps.setInt(2, f.getRevision());
	        ps.setObject(3, new Integer(ValueUtil.intOrDefault(node)));
	        ResultSet rs = ps.executeQuery();
	        data2 = readRecords(rs, 1);
	        rs.close();
	        cachedStatement.returnToPool();
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
		} else {
	        CachedStatement cachedStatement = m_database.getRunner().getStatement(TextFormatter.wrapLabel
	        (StringDecryptor.decryptXorString("")), false);
	        PreparedStatement ps = cachedStatement.acquire();
	        try
	        {
	        ps.setInt(1, m_userId);
	        ps.setInt(2, f.getRevision());
	        ps.setObject(3, new Integer(ValueUtil.intOrDefault(node)));
	        ResultSet rs = ps.executeQuery();
	        data3 = readRecords(rs, 3);
	        rs.close();
	        cachedStatement.returnToPool();
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
		}
        TypedValue values[]= new TypedValue[data.length + 
        	data2.length + data3.length];
        for (int x = 0; x < data.length; x++) {
        	values[x] = data[x];
        }
        for (int x = data.length; x < data2.length + data.length; x++) {
        	values[x] = data2[x - data.length];
        }
        for (int x = data2.length + data.length; x < data3.length + data2.length + data.length; x++) {
        	values[x] = data3[x - (data2.length + data.length)];
        }
        return values;
	}

	/**
	 * Same selection by type code as listValuesForProfile, but without the node filter, so every
	 * value of the profile is returned.
	 */
	public TypedValue[] listRecordsByName(String label) {
    	FileRecord f = this.getProfile(label);
    
    	TypedValue[] data = new TypedValue[0];
        TypedValue[] data2 = new TypedValue[0];
        TypedValue[] data3 = new TypedValue[0];
		if (f.getTypeCode() ==2) {
	        CachedStatement cachedStatement = m_database.getRunner().getStatement(TextFormatter.wrapTag
	        (StringDecryptor.decryptXorString("")), false);
	        PreparedStatement ps = cachedStatement.acquire();
	        try
	        {
	        ps.setInt(1, m_userId);
	        ps.setInt(2, f.getRevision());
	        ResultSet rs = ps.executeQuery();
	        data = readRecords(rs, 2);
	        rs.close();
	        cachedStatement.returnToPool();
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
		} else if (f.getTypeCode() == 1) {
	        CachedStatement cachedStatement = m_database.getRunner().getStatement(TextFormatter.wrapTag
	        (StringDecryptor.decryptXorString("")), false);
	        PreparedStatement ps = cachedStatement.acquire();
	        try
	        {
	        ps.setInt(1, m_userId);
	        ps.setInt(2, f.getRevision());
	        ResultSet rs = ps.executeQuery();
	        data2 = readRecords(rs, 1);
	        rs.close();
	        cachedStatement.returnToPool();
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
		} else {
	        CachedStatement cachedStatement = m_database.getRunner().getStatement(TextFormatter.wrapTag
	        (StringDecryptor.decryptXorString("")), false);
	        PreparedStatement ps = cachedStatement.acquire();
	        try
	        {
	        ps.setInt(1, m_userId);
	        ps.setInt(2, f.getRevision());
	        ResultSet rs = ps.executeQuery();
	        data3 = readRecords(rs, 3);
	        rs.close();
	        cachedStatement.returnToPool();
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
		}
        TypedValue values[]= new TypedValue[data.length + 
        	data2.length + data3.length];
        for (int x = 0; x < data.length; x++) {
        	values[x] = data[x];
        }
        for (int x = data.length; x < data2.length + data.length; x++) {
        	values[x] = data2[x - data.length];
        }
        for (int x = data2.length + data.length; x < data3.length + data2.length + data.length; x++) {
        	values[x] = data3[x - (data2.length + data.length)];
        }
        return values;
	}

	public void initializeDefaults() {
		// The first check decides on full seeding: if that profile is missing, a statement built
		// by appending the user id runs, and then the eleven defaults are added.
		boolean absent = !hasProfile(StringDecryptor.decryptXorString(""));
		if (absent) {
			m_database.executeUpdate(new StringBuilder(StringDecryptor.decryptXorString("")).append(m_userId).toString());
			seedDefaultRecords("" + m_userId);
		}
		// Each later check adds one missing profile with the type code given, with both flags
		// false.
		absent = !hasProfile(StringDecryptor.decryptXorString(""));
		if (absent) {
			addDefaultRecord("" + m_userId, StringDecryptor.decryptXorString(""), 2, false, false);
		}
		absent = !hasProfile(StringDecryptor.decryptXorString(""));
		if (absent) {
			addDefaultRecord("" + m_userId, StringDecryptor.decryptXorString(""), 3, false, false);
		}
		absent = !hasProfile(StringDecryptor.decryptXorString(""));
		if (absent) {
			addDefaultRecord("" + m_userId, StringDecryptor.decryptXorString(""), 1, false, false);
		}
		absent = !hasProfile(StringDecryptor.decryptXorString(""));
		if (absent) {
			addDefaultRecord("" + m_userId, StringDecryptor.decryptXorString(""), 3, false, false);
		}
	    // Still holds the result of the check just above, so reminders are scheduled only on a
	    // call that found that profile missing.
	    if (absent) {
	        scheduleReminders();
	    }
		absent = !hasProfile(StringDecryptor.decryptXorString(""));
		if (absent) {
			addDefaultRecord("" + m_userId, StringDecryptor.decryptXorString(""), 2, false, false);
		}
		absent = !hasProfile(StringDecryptor.decryptXorString(""));
		if (absent) {
			addDefaultRecord("" + m_userId, StringDecryptor.decryptXorString(""), 3, false, false);
		}
		absent = !hasProfile(StringDecryptor.decryptXorString(""));
		if (absent) {
			addDefaultRecord("" + m_userId, StringDecryptor.decryptXorString(""), 3, false, false);
		}
	}

	private void seedDefaultRecords(String userId2) {
		// Adds eleven profiles with type codes 2, 2, 1, 1, 1, 2, 2, 1, 3, 3, 2, in that order.
		addDefaultRecord(userId2, StringDecryptor.decryptXorString(""), 2, false, false);
		addDefaultRecord(userId2, StringDecryptor.decryptXorString(""), 2, false, false);
		addDefaultRecord(userId2, StringDecryptor.decryptXorString(""), 1, false, false);
		addDefaultRecord(userId2, StringDecryptor.decryptXorString(""), 1, false, false);
		addDefaultRecord(userId2, StringDecryptor.decryptXorString(""), 1, false, false);
		addDefaultRecord(userId2, StringDecryptor.decryptXorString(""), 2, false, false);
		addDefaultRecord(userId2, StringDecryptor.decryptXorString(""), 2, false, false);
		addDefaultRecord(userId2, StringDecryptor.decryptXorString(""), 1, false, false);
		addDefaultRecord(userId2, StringDecryptor.decryptXorString(""), 3, false, false);
		addDefaultRecord(userId2, StringDecryptor.decryptXorString(""), 3, false, false);
		addDefaultRecord(userId2, StringDecryptor.decryptXorString(""), 2, false, false);
	}

	public void refreshValue(TypedValue value) {
		// The table is chosen from the value's runtime class: Double for the numeric table, Date
		// or Timestamp for the date table, and anything else keeps the default name.
		String tableName = StringDecryptor.decryptXorString("");
		if (value.getValue() instanceof Double) {
			tableName = StringDecryptor.decryptXorString("");
		} else if (value.getValue() instanceof Timestamp || value.getValue() instanceof Date) {
			tableName = StringDecryptor.decryptXorString("");
		}
		// Bound with the user id and the flags, which act as the row id after saveValue.
		m_database.update(TextFormatter.wrapQuoted2(tableName),
    			Integer.valueOf(m_userId), value.getFlags());
	}

	// value of the named profile, made now and written by save()
	public TypedValue createValue(String label, Node2 node, Object value) {
		// The profile is found with findProfile, so its revision and type code shape the new
		// value.
		return createValue(this.findProfile(label), node, value);
	}

	public TypedValue createValue(FileRecord f, Node2 node, Object value) {
		Date dt = new Date();
		// For type 1, any non-Double value that is not null goes through toString and
		// Double.valueOf. For example, Long 3 becomes 3.0.
		if (f.getTypeCode() == 1 && value != null && !(value instanceof Double)) {
			value = Double.valueOf(value.toString());
		} else if (f.getTypeCode() == 2 && value instanceof String) {
			value = XmlWriter2.parseDate((String) value);
		} else if (f.getTypeCode() != 1 && f.getTypeCode() != 2 && value != null) {
			value = value.toString();
		}
		// Flags are 0, so a later save or saveValue inserts the value rather than updating it.
		TypedValue v = new TypedValue(m_userId, 0, f.getRevision(), TextFormatter.identityText(), node, dt, dt, null, null, value);
		v.setEnd(dt);
		return v;
	}

	public TypedValue save(TypedValue v) {
		// The kind comes from the value's class: Double is 1, Date (which includes Timestamp) is
		// 2, and anything else is 3.
		int kind = 3;
		if (v.getValue() instanceof Double) {
			kind = 1;
		} else if (v.getValue() instanceof Date) {
			kind = 2;
		} else if (v.getValue() == null) {
			// no value to tell the table by: take the kind of the value's profile
			FileRecord[] profiles = listProfiles();
			for (int i = 0; profiles != null && i < profiles.length; i++) {
				// A profile matches when its revision equals the value's rank. The last match
				// wins, and if none matches the kind stays 3.
				if (profiles[i].getRevision() == v.getRank()) {
					kind = profiles[i].getTypeCode();
				}
			}
		}
		return saveValue(v, kind);
	}

	public TypedValue save(TypedValue v, int kind) {
		// Skips the guess from the value's class and uses the given kind to pick the table.
		return saveValue(v, kind);
	}

	public TypedValue createRecord(FileRecord f, Node2 node, String value) {
		// The String goes through insertValue's conversion, so a numeric profile needs numeric
		// text.
		return insertValue(f, node, value);
	}

	public TypedValue addRecord(String label, Node2 node, String value) {
		// Looks the profile up by label and inserts at once, with no check for an existing value.
		return insertValueForProfile(label, node, value);
	}

	public TypedValue setRecord(String label, Node2 node, String value) {
		// Only the first value found for the profile and node is changed, and it is saved through
		// save, which picks the table from the new value's class.
		TypedValue[] values = listValuesForProfile(label, node);
		if (values == null || values.length == 0) {
			return insertValueForProfile(label, node, value);
		}
		values[0].setValue(value);
		return save(values[0]);
	}

	public TypedValue findRecordByValue(String label, Node2 node, Object value) {
		TypedValue[] values = listValuesForProfile(label, node);
		for (int i = 0; values != null && i < values.length; i++) {
			// Uses equals, so the class must match what readRecords produces: an Integer 5 never
			// equals a stored Double 5.0. A null value matches nothing.
			if (value != null && value.equals(values[i].getValue())) {
				return values[i];
			}
		}
		return null;
	}

	public List<Integer> findIds(Node2 node, String tableName) {
		// Same as listIdsForNode, returned as a List.
		return listIdsForNode(node, tableName);
	}

	public TypedValue[] getValues(Node2 node) {
		// Values of all three types for the node, ordered dates, numbers, text.
		return listValuesForNode(node);
	}

	public TypedValue[] getValues(int id, int profileKind) {
		TypedValue v = findRecordByTypeId(id, profileKind);
		// Wraps the single lookup so callers always get an array: empty when the id has no single
		// match.
		return v == null ? new TypedValue[0] : new TypedValue[] { v };
	}

	public FileRecord getFile(int id) {
		// Loads every profile for the user and scans them in order for the first one whose getId
		// equals id. Returns null when none does or when there are no profiles.
		FileRecord[] profiles = listProfiles();
		for (int i = 0; profiles != null && i < profiles.length; i++) {
			if (profiles[i].getId() == id) {
				return profiles[i];
			}
		}
		return null;
	}

}
