/*
 * Builds a connection pool from a set of connection properties and lists the database's tables of
 * one fixed type through JDBC metadata. Every constructor ends in the eight-argument one. That
 * constructor stores each argument under a fixed property key and times the pool's initialization.
 * getTableNames borrows one connection per call and closes it before returning.
 */
package com.evnorex.tools;

import com.evnorex.cache.servlet2.ConnectionPool;
import com.evnorex.data.stream.PropertyTable;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class TableLister {
	/**
	 * All eight keys are assigned in the static initializer below, so they are set before any
	 * instance exists.
	 */
	private static final String SETTING_KEY;
	private static final String OPTION_KEY;
	private static final String PARAMETER_KEY;
	private static final String PROPERTY_KEY;
	private static final String ENTRY_KEY;
	private static final String FIELD_KEY;
	private static final String ATTRIBUTE_KEY;
	private static final String VALUE_KEY;
	
	/**
	 * Each instance owns its own pool, which the constructor initializes from properties.
	 */
	private ConnectionPool connector = new ConnectionPool();
	private PropertyTable properties = new PropertyTable();
	
	/**
	 * Holds how long the pool's initialization took, in milliseconds. For example, the value is
	 * 1500 when it started at 10000 and ended at 11500.
	 */
	private long elapsedMillis;
	
	static {
		SETTING_KEY = StringDecryptor.decrypt("");
		PARAMETER_KEY = StringDecryptor.decrypt("");
		PROPERTY_KEY = StringDecryptor.decrypt("");
		FIELD_KEY = StringDecryptor.decrypt("");
		OPTION_KEY = StringDecryptor.decrypt("");
		ENTRY_KEY = StringDecryptor.decrypt("");
		VALUE_KEY = StringDecryptor.decrypt("");
		ATTRIBUTE_KEY = StringDecryptor.decrypt("");
	}
	
    /**
     * Supplies fixed values for all eight settings.
     */
    public TableLister() throws Exception {
        this(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
    }
    
    public long getElapsedMillis() {
    	return elapsedMillis;
    }
    
    /**
     * Keeps the caller's URL, user, password and driver, and fills tempFile, certFile and the two
     * provider slots with fixed values. In the target constructor, password and driver move to the
     * last two positions.
     */
    public TableLister(final String dbUrl, final String user, final String password, final String driver) 
    	throws Exception {
    	this(dbUrl, user, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), password, driver);
    }
    
    public TableLister(String dbUrl, String user, String tempFile, String certFile, String bouncycastleProvider,
                String javaSecurityProvider, String password, String driver) throws Exception {
        // Each argument goes under its own fixed key before the pool reads the table.
        properties.setProperty(StringDecryptor.decrypt(""), dbUrl);
        properties.setProperty(StringDecryptor.decrypt(""), user);
        
        properties.setProperty(StringDecryptor.decrypt(""), tempFile);
        properties.setProperty(StringDecryptor.decrypt(""), certFile);
        properties.setProperty(StringDecryptor.decrypt(""), bouncycastleProvider);
        properties.setProperty(StringDecryptor.decrypt(""), javaSecurityProvider);
        
        properties.setProperty(StringDecryptor.decrypt(""), password);
        properties.setProperty(StringDecryptor.decrypt(""), driver);
        try { 
            final long start = System.currentTimeMillis();
       
        	// Only this call is timed, so the property setup above is not counted.
        	connector.initFromConfig(properties);
        	
        	final long stopTime = System.currentTimeMillis();
        	elapsedMillis = stopTime - start;
        }
        catch (Exception ex) {
            // The trace is printed and the same exception is rethrown, so the constructor fails
            // and no object is returned.
            ex.printStackTrace();
            throw ex;
        }
    }
    
    /**
     * Returns table names in the order the driver delivers them, or an empty Vector when no table
     * has the type.
     */
    public Vector getTableNames() throws Exception {
        Vector tables = new Vector();
        Connection conn = connector.getConnection();
        try {
            DatabaseMetaData meta = conn.getMetaData();            
            String[] types = {StringDecryptor.decrypt("")};
            // A null catalog and schema leave those parts unrestricted. The one-element types
            // array filters the rows to a single table type.
            ResultSet results = meta.getTables(null, null, null, types);
            while (results.next()) {
                // Each row's name is read through a fixed column label.
                String table = results.getString(StringDecryptor.decrypt(""));
                tables.addElement(table);          
            }
        } 
        catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
        finally {
            // The connection is closed whether or not the query failed. If close itself throws,
            // that exception is printed and replaces any earlier one.
            try { 
                conn.close(); 
            }
            catch (Exception ex) {
                ex.printStackTrace();
                throw ex;                
            } 
        }
        return tables;
    }
}
