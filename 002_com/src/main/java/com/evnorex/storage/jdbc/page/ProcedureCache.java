/*
 * CacheRecord that CacheFactory builds for level 21 when the code differs from the version; its
 * default entry uses 21. The constructor keeps computeVersion's result only when its bits are
 * below 1, otherwise stores AccessFlags(1): 0 stays 0, and 4 becomes 1.
 */
package com.evnorex.storage.jdbc.page;

import com.evnorex.access.RowSource;
import com.evnorex.connection.PooledResource;
import com.evnorex.model.NodeMap;
import com.evnorex.access.rules.AccessFlags;
import unnamed.StringDecryptor;

import java.sql.SQLException;

public final class ProcedureCache extends CacheRecord{
	
	
	@Override
	public NodeMap buildDefaultEntry(){
		return this.buildEntry(Integer.toString(21));
	}
	
	@Override
	public String toString(){
		return StringDecryptor.decrypt("");
	}
	
	public ProcedureCache(PooledResource source, RowSource cacheType, String tableName) 
	throws SQLException {
		this.cacheType=cacheType;
		AccessFlags av=this.computeVersion(source,tableName);
		if(av.getBits() < 1 ){
			this.version=av;
		} else{
			this.version=new AccessFlags(1);
		}
	}
	
}
