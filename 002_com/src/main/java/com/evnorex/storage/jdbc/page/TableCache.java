/*
 * CacheRecord for level 23 whose version is computeVersion's maximum, stored without any cap; the
 * default entry uses 23. Because construction runs a query, it can throw SQLException.
 */
package com.evnorex.storage.jdbc.page;

import com.evnorex.access.RowSource;
import com.evnorex.connection.PooledResource;
import com.evnorex.model.NodeMap;
import unnamed.StringDecryptor;

import java.sql.SQLException;

public final class TableCache extends CacheRecord{

	
	@Override
	public String toString() {
		return StringDecryptor.decrypt("");
	}
	
	@Override
	public NodeMap buildDefaultEntry(){
		return this.buildEntry(Integer.toString(23));
	}
	
	public TableCache(PooledResource source, RowSource cacheType, String tableName) 
	throws SQLException {
		this.cacheType=cacheType;
		this.version=this.computeVersion(source,tableName);
	}

}
