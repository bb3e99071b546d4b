/*
 * CacheRecord for level 20, built without any query: the version is always AccessFlags(11), and
 * the default entry uses 20.
 */
package com.evnorex.storage.jdbc.page;

import com.evnorex.access.RowSource;
import com.evnorex.model.NodeMap;
import com.evnorex.access.rules.AccessFlags;
import unnamed.StringDecryptor;

public final class SchemaCache extends CacheRecord{

	@Override
	public String toString() {
		return StringDecryptor.decrypt("");
	}
	
	@Override
	public NodeMap buildDefaultEntry(){
		return this.buildEntry(Integer.toString(20));
	}
	
	public SchemaCache(RowSource cacheType) {
		this.cacheType=cacheType;
		this.version=
			new AccessFlags(11);
	}
}
