/*
 * Loads a cache record for one table from a DataStore and writes its entries back. load reads a
 * request entry, passes it with the RowSource to a CacheFactory bound to the PooledResource and
 * table name, and stores whether the record's AccessFlags have the read flag. save then puts
 * header and body into the store under two fixed keys.
 */
package com.evnorex.c.h.sql;

import com.evnorex.access.RowSource;
import com.evnorex.connection.PooledResource;
import com.evnorex.exception.LoadException;
import com.evnorex.exception.StreamException;
import com.evnorex.storage.jdbc.page.CacheFactory;
import com.evnorex.storage.jdbc.page.CacheRecord;
import com.evnorex.model.DataStore;
import com.evnorex.model.NodeMap;
import com.evnorex.access.rules.AccessFlags;
import unnamed.StringDecryptor;

import java.sql.SQLException;

public final class CacheLoader {

	private static org.apache.log4j.Logger log=org.apache.log4j.Logger.getLogger(CacheLoader.class);
	
	/**
	 * Throws StreamException for a null argument; load uses it to stop when the store has no
	 * request entry.
	 */
	public static void checkNotNull(Object target)
	throws StreamException{
		if(target==null){
			throw new StreamException();
		}
	}
	
	public void save()
	throws StreamException{
		
		this.store.put(StringDecryptor.decrypt(""),this.header);
		this.store.put(StringDecryptor.decrypt(""),this.body);
		
	}
	
	public void load(String tableName)
	throws StreamException, LoadException, SQLException{
		
		this.request=this.store.
					get(StringDecryptor.decrypt(""));
		CacheLoader.checkNotNull(this.request);
		
		CacheRecord data=new 
		CacheFactory(this.factory,tableName).
				createFromEntry(cacheType, request);

		AccessFlags version=data.getVersion();
		
		// Header and body are replaced only when this flag is true; otherwise they keep earlier
		// values, which are null before any successful load.
		this.loaded=version.hasReadFlag();
		
		if(log.isDebugEnabled()){
			log.debug(
					(Object)new StringBuilder(StringDecryptor.decrypt("")).
					append(this.loaded).
					toString());
		}
		
		if(this.loaded){
			this.header=data.toEntry();
			this.body=data.buildDefaultEntry();
		}
		
	}
	
	private RowSource cacheType;
	public CacheLoader(RowSource cacheType,DataStore store, PooledResource factory)
	throws LoadException{
		if(cacheType==null){
			throw new LoadException();
		}
		this.cacheType=cacheType;
		this.store=store;
		this.factory=factory;
	}
	
	public boolean isLoaded() {
		return loaded;
	}

	private DataStore store;
	private PooledResource factory;
	
	private boolean loaded;
	private NodeMap request,header,body;
	
}
