/*
 * Reads foreign-key descriptions from the database into CacheKey objects. Each public loader
 * acquires the inherited connection, runs its SQL through executeQuery on that connection, and
 * then releases it. Calls on one instance must not overlap, because they share that connection
 * field. fillKeys runs a query whose first column yields key ids, then stores each id's keys in a
 * Hashtable under the id text. main is a standalone run that logs the driver's exported-key and
 * imported-key metadata.
 */
package com.evnorex.cache.servlet2;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.BasicConfigurator;

import unnamed.StringDecryptor;

public final class ForeignKeyReader extends ConnectionHolder {
	private String suffix;
	private String prefix;
	/**
	 * Id that getForeignKeys loads. It is 0 until setKeyId parses a new value.
	 */
	int keyId;
	private static org.apache.log4j.Logger log=org.apache.log4j.Logger.getLogger(ForeignKeyReader.class);
	public ForeignKeyReader() {
		keyId=0;
		prefix=StringDecryptor.decrypt("");
		suffix=StringDecryptor.decrypt("");
	}
	public static void main(String[] args) {
		ConnectionPool connectionPool=null;
		BasicConfigurator.configure();
		try {
			connectionPool=new ConnectionPool();
			ResultReader rs=new ResultReader();
			Connection c=connectionPool.getConnection();
			rs.connect(c);
			DatabaseMetaData dmd=rs.getMetaData();
			// Logs every column of every exported-key row at debug level, one value per log line.
			// The imported-key block below does the same.
			ResultSet rs3=dmd.getExportedKeys(rs.getCatalog(),rs.getSchemaName(0),StringDecryptor.decrypt(""));
			while (rs3.next()) {
				ResultSetMetaData srm=rs3.getMetaData();
				for (int i=1;i<=srm.getColumnCount();i++) {
					log.debug((Object)rs3.getString(i));
				}
			}
			log.debug((Object)StringDecryptor.decrypt(""));
			ResultSet rs2=dmd.getImportedKeys(rs.getCatalog(),rs.getSchemaName(0),StringDecryptor.decrypt(""));
			while (rs2.next()) {
				ResultSetMetaData srm=rs2.getMetaData();
				for (int i=1;i<=srm.getColumnCount();i++) {
					log.debug((Object)rs2.getString(i));
				}
			}
			log.debug((Object)StringDecryptor.decrypt(""));
		} catch (Exception e) {
			log.error((Object)e.getMessage());
			e.printStackTrace();
		}
	}	
	public Vector getForeignKeys() throws SQLException {
		getConnection();
		// loadKeys needs the connection acquired on the line above, so it must stay between
		// getConnection and releaseConnection.
		Vector ret=loadKeys(keyId);
		releaseConnection();
		return ret;
	}
	private Vector loadKeys(int keyId2) throws SQLException{
		Vector keys=new Vector();
		// The SQL is the id placed between prefix and suffix. For example, keyId2 5 gives
		// prefix+"5"+suffix.
		ResultSet srs=executeQuery(prefix+keyId2+suffix);
		while (srs.next()) {
			// Columns 1 to 4 give the primary-key side and 5 to 7 the foreign-key side. A row with
			// fewer columns makes getString throw SQLException.
			String pkCatalog=srs.getString(1);
			String pkSchemaName=srs.getString(2);
			String pkTableName=srs.getString(3);		
			String pkColumnName=srs.getString(4);

			String fkCatalog=srs.getString(5);
			String fkSchemaName=srs.getString(6);
			String fkTableName=srs.getString(7);
			CacheKey cacheKey=new CacheKey(pkCatalog,pkSchemaName,pkTableName,pkColumnName,fkCatalog,fkSchemaName,fkTableName); 
			keys.addElement(cacheKey);
		}
		return keys;
	}
	public ResultSet executeQuery(String querySql) throws SQLException {
		// The returned ResultSet is read only while connection is still open, that is, before
		// releaseConnection.
		Statement s=connection.createStatement();
		ResultSet rs=s.executeQuery(querySql);
		return rs;
	}
	private void fillKeys(String keyQuery, Hashtable h) throws SQLException {
		ResultSet srs=executeQuery(keyQuery);
		while (srs.next()) {
			String value=srs.getString(1);
			// Each id must parse as an int, or NumberFormatException ends the fill. loadKeys opens
			// another statement on the same connection while srs is still being read.
			Vector v=loadKeys(Integer.parseInt(value));
			// A repeated id replaces the earlier entry, keyed by the id text exactly as read.
			h.put(value,v);
		}
	}
	public void setKeyId(String o) throws NumberFormatException {
		// Non-numeric text throws NumberFormatException and leaves keyId unchanged.
		keyId=Integer.parseInt(o);
	}
	public void loadKeysInto(String tableName, Hashtable h) throws SQLException {
		// The table name is appended directly after a fixed query text.
		String keyQuery=StringDecryptor.decrypt("")+tableName;
		getConnection();
		fillKeys(keyQuery,h);
		releaseConnection();
	}
	public Hashtable loadAllKeys() throws SQLException{
		Hashtable ret=new Hashtable();
		String keyQuery=StringDecryptor.decrypt("");
		getConnection();
		fillKeys(keyQuery,ret);
		releaseConnection();
		return ret;
	}
	public String getKeyIdText() {
		return Integer.toString(keyId);
	}	
}
