/*
 * CacheRecord used when the RowSource code equals the stored version, so no query runs. The
 * version is fixed by level: 23 and 26 give 11, 25 gives 3 and 22 gives 1, while other levels such
 * as 21 leave it unset. The default entry uses TYPE rather than the level.
 */
package com.evnorex.storage.jdbc.page;

import com.evnorex.access.RowSource;
import com.evnorex.model.NodeMap;
import com.evnorex.access.rules.AccessFlags;
import unnamed.StringDecryptor;

public final class LeafCache extends CacheRecord{

	public final static int TYPE=24;
	
	@Override
	public NodeMap buildDefaultEntry(){
		return this.buildEntry(Integer.toString(TYPE));
	}
	
	@Override
	public String toString(){
		return StringDecryptor.decrypt("");
	}
	
	// status codes are the cache types chosen in CacheFactory
	public LeafCache(RowSource cacheType) {
		this.cacheType=cacheType;
		if(cacheType.getLevel()==23){
			this.version=new AccessFlags(11);
		} else if(cacheType.getLevel()==25){
			this.version=new AccessFlags(3);
		} else if(cacheType.getLevel()==26){
			this.version=new AccessFlags(11);
		} else if(cacheType.getLevel()==22){
			this.version=new AccessFlags(1);
		}
	}
	
}
