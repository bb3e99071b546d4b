package com.evnorex.common.model.sync;

public final class RecordKey
{
	public String recordId;
	public String parentId;
	public int level;
	public int depth;
	public int position;
	
	public boolean matches(RecordKey key)
	{
		if(!NullSafeEquals.equalsNullAsEmpty(key.recordId, recordId) ||
				!NullSafeEquals.equalsNullAsEmpty(key.parentId, parentId) ||
				key.level != this.level ||
				key.position != this.position ||
				key.depth != this.depth)
			return false;
		else
			return true;
	}
};
