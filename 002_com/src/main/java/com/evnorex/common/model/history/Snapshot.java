/*
 * Holds thirteen public fields describing one entry, and sameAs compares two instances across all
 * thirteen.
 */
package com.evnorex.common.model.history;

import java.util.Objects;

public final class Snapshot {
	
	public boolean sameAs(Snapshot o)
	{
		// Integer and String fields go through null-tolerant helpers, while int fields use ==. The
		// argument o must not be null, or a NullPointerException is thrown.
		if (Objects.equals(o.parentId, parentId) && Objects.equals(o.ownerKey, ownerKey) && o.groupId==groupId && o.sortOrder==sortOrder && o.level==level && NullSafeCompare.equalsNullSafe(o.rank,rank,0) && NullSafeCompare.equalsNullSafe(o.path,path) && NullSafeCompare.equalsNullSafe(o.title,title) && NullSafeCompare.equalsNullSafe(o.description, description) && o.kind==kind && o.version==version && o.state==state && o.pageId==pageId)
			return true;
		
		return false;
	}

	public int pageId;
	
	public int groupId;
	
	public String path;
	
	public String title;
	
	public String description;

	public Integer parentId;
	
	public int level;
	
	public int sortOrder;
	
	public int kind;
	
	public int version;
	
	public int state;
	
	public Integer rank;
	
	public Integer ownerKey;
}
