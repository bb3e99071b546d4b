/*
 * CacheRecord that CacheFactory builds for level 26 when the code differs from the version; its
 * default entry uses 26. The constructor keeps computeVersion's result only when its bits are
 * below 3, otherwise stores AccessFlags(3): 2 stays 2, and 9 becomes 3.
 */
package com.evnorex.storage.jdbc.page;

import com.evnorex.access.RowSource;
import com.evnorex.connection.PooledResource;
import com.evnorex.model.NodeMap;
import com.evnorex.access.rules.AccessFlags;
import unnamed.StringDecryptor;

import java.sql.SQLException;

public final class TriggerCache extends CacheRecord{

	
	@Override
	public String toString() {
		return StringDecryptor.decrypt("");
	}
	
	@Override
	public NodeMap buildDefaultEntry(){
		return this.buildEntry(Integer.toString(26));
	}
	
	public TriggerCache(PooledResource source, RowSource cacheType, String tableName) 
	throws SQLException {
		this.cacheType=cacheType;
		AccessFlags av=this.computeVersion(source,tableName);
		if(av.getBits() < 3 ){
			this.version=av;
		} else{
			this.version=new AccessFlags(3);
		}
	}
	
}
