/*
 * Chooses the CacheRecord subclass for a RowSource and one table name. Level 20 gives a
 * SchemaCache without reading anything. Otherwise a version number is read, from a NodeMap entry
 * in createFromEntry or from the first column of the first query row in createFromDatabase. A
 * RowSource code equal to that version gives a LeafCache. Otherwise the level picks TableCache
 * (23), IndexCache (22), ViewCache (25), TriggerCache (26) or ProcedureCache (21), each running
 * its own query through the PooledResource. Any other level throws LoadException.
 */
package com.evnorex.storage.jdbc.page;

import com.evnorex.access.RowSource;
import com.evnorex.connection.PooledResource;
import com.evnorex.c.h.sql.DataAccessFactory;
import com.evnorex.c.h.tree.Session;
import com.evnorex.exception.LoadException;
import com.evnorex.exception.StreamException;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import unnamed.StringDecryptor;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class CacheFactory {
	
	public CacheRecord createFromEntry(
			RowSource cacheType, NodeMap cacheData)
	throws StreamException, LoadException, SQLException{
		
		CacheRecord result=null;
		TypedValue typedRecord=null;
		String version=null;
		if(cacheType.getLevel()==20){
			result= new SchemaCache(cacheType);
		} else{
			CacheRecord.checkNotNull(
					typedRecord=cacheData.get(StringDecryptor.decrypt("")));
			// The entry value is cast to String and parsed with Integer.parseInt, so a non-numeric
			// value throws NumberFormatException.
			version=(String)typedRecord.getValue();
			if(cacheType.getCode()==
				Integer.parseInt(version)){
				result=new LeafCache(cacheType);
			} else if(cacheType.getLevel()==23){
				result=new TableCache(this.source,cacheType,this.tableName);
			} else if(cacheType.getLevel()==22){
				result=new IndexCache(this.source,cacheType,this.tableName);
			} else if(cacheType.getLevel()==25){
				result=new ViewCache(this.source,cacheType,this.tableName);
			} else if(cacheType.getLevel()==26){
				result=new TriggerCache(this.source,cacheType,this.tableName);
			} else if(cacheType.getLevel()==21){
				result=new ProcedureCache(this.source,cacheType,this.tableName);
			} else{
				throw new LoadException();
			}
		}
		return result;
		
	}
	
	public CacheRecord createFromDatabase(
			RowSource cacheType)
	throws StreamException, LoadException, SQLException,Exception{
		
		CacheRecord result=null;
		int version=0;
		
		if(cacheType.getLevel()==20){
			
			result= new SchemaCache(cacheType);
	
		} else{
			
			Session session=null;
			ResultSet rs=null;
			try{
				
				session=DataAccessFactory.create(source);		
				String query=new StringBuilder(
						StringDecryptor.decrypt("")).
						append(this.tableName).
						toString();
				rs=session.query(query);
				// With no rows, version stays 0, so a RowSource whose code is 0 still gets a
				// LeafCache.
				if(rs.next()) {
	                version=rs.getInt(1);
	            }
				
			} finally {
				
				if(rs != null){
					rs.close();
				}
				session.close();
				
			}
			if(cacheType.getCode()==version){
				result=new LeafCache(cacheType);
			} else if(cacheType.getLevel()==23){
				result=new TableCache(source,cacheType,this.tableName);
			} else if(cacheType.getLevel()==22){
				result=new IndexCache(source,cacheType,this.tableName);
			} else if(cacheType.getLevel()==25){
				result=new ViewCache(source,cacheType,this.tableName);
			} else if(cacheType.getLevel()==26){
				result=new TriggerCache(source,cacheType,this.tableName);
			} else if(cacheType.getLevel()==21){
				result=new ProcedureCache(source,cacheType,this.tableName);
			} else{
				throw new LoadException();
			}
		}
		return result;
		
	}
	
	/**
	 * Keeps the pool and table name that the query-based records use when computing their
	 * versions.
	 */
	public CacheFactory(PooledResource source, String tableName){
		this.tableName=tableName;
		this.source=source;
	}
	
	private String tableName;
	private PooledResource source;
	
}
