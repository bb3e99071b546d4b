/*
 * Base class for cache records, each holding a RowSource, an AccessFlags version and an optional
 * table name, which it turns into NodeMap entries. Subclass constructors set cacheType and
 * version; several call computeVersion. computeVersion builds a query from the RowSource text, the
 * table name and the code, runs it on a pooled connection and keeps the largest int from the first
 * column. toEntry stores the version bits as text under one fixed key.
 */
package com.evnorex.storage.jdbc.page;

import com.evnorex.access.RowSource;
import com.evnorex.connection.PooledResource;
import com.evnorex.exception.StreamException;
import com.evnorex.model.DataRecord;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.model.TypedValueImpl;
import com.evnorex.access.rules.AccessFlags;
import unnamed.StringDecryptor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class CacheRecord {

	private static org.apache.log4j.Logger log=org.apache.log4j.Logger.getLogger(CacheRecord.class);

	public static void checkNotNull(Object target)
	throws StreamException{
		if(target==null){
			throw new StreamException();
		}
	}
	
	public abstract NodeMap buildDefaultEntry();

	public AccessFlags getVersion() {
		return version;
	}

	public NodeMap toEntry(){

		String status=Integer.toString(version.getBits());
		return this.buildEntryWith(status, StringDecryptor.decrypt(""));
		
	}

	protected AccessFlags computeVersion(PooledResource factory,String tableName)
	throws SQLException{

		int version=0,lastVersion=0;
		ResultSet rs=null;
		Connection c=null;
		Statement s=null;
		
		log.debug(
				(Object)new StringBuilder(StringDecryptor.decrypt("")).
				append(tableName).
				toString());

		String category=cacheType.toString();
		
		log.debug(
				(Object)new StringBuilder(StringDecryptor.decrypt("")).
				append(category).
				toString());
		StringBuilder sb=new StringBuilder();
		// An empty RowSource text skips the first part of the query, leaving only the part built
		// from the table name and code.
		if(category.length() != 0){
			sb.append(StringDecryptor.decrypt(""));
			sb.append(category);
			sb.append(StringDecryptor.decrypt(""));
			sb.append(tableName);
			sb.append(StringDecryptor.decrypt(""));
		}
		sb.append(StringDecryptor.decrypt(""));
		sb.append(tableName);
		sb.append(StringDecryptor.decrypt(""));
		sb.append(cacheType.getCode());
		if(log.isDebugEnabled()){
			log.debug(
					(Object)new StringBuilder(StringDecryptor.decrypt("")).
					append((Object)sb).
					toString());
		}
		try{
		
			c=(Connection)factory.acquire();
			s=c.createStatement();
			rs=s.executeQuery(sb.toString());
			
	        // keep the highest value returned by the query
	        while(rs.next()){

	        	version=rs.getInt(1);
	        	// lastVersion starts at 0, so no rows or only negative values give AccessFlags(0);
	        	// for values 3, 7 and 5 it ends at 7.
	        	if(version > lastVersion){
	        		lastVersion=version;
	        	}

	        }
        
		} finally{
			if(rs != null){
				rs.close();
			}
			if(s != null){
				s.close();
			}
			// The connection goes back to the pool in finally, including when the query throws.
			factory.release(c);
		}
		
		AccessFlags av=
			new AccessFlags(lastVersion);
		return av;
		
	}

	private NodeMap buildEntryWith(String value,String key){
		// The value is wrapped with type code 4 in a fresh DataRecord that holds only this one
		// key.
		TypedValue tp=new TypedValueImpl(4,value);
		NodeMap cache=new DataRecord();
		cache.put(key,tp);
		return cache;
	}
	
	protected NodeMap buildEntry(String value){
		
		NodeMap cache=new DataRecord();
		TypedValue keyTv=new TypedValueImpl(4,value);
		TypedValue versionTv=
			new TypedValueImpl(4,
					Integer.toString(this.cacheType.getCode()));
		cache.put(StringDecryptor.decrypt(""),keyTv);
		cache.put(StringDecryptor.decrypt(""),versionTv);
		// A null tableName leaves the entry with two keys instead of three.
		if(this.tableName != null){
			TypedValue tableTv=new TypedValueImpl(4,this.tableName);
			cache.put(StringDecryptor.decrypt(""),tableTv);
		}
		return cache;
		
	}
	
	protected String tableName;
	
	protected AccessFlags version;
	protected RowSource cacheType;
	
}
