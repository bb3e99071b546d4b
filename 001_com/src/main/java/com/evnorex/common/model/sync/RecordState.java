package com.evnorex.common.model.sync;

import java.util.Objects;

public final class RecordState
{
	public int parentKey;
	public int kind;
	public Integer type;
	public String title;
	public String path;
	public String label;
	public int width;
	public int height;
	public int depthLevel;
	public Integer version;
	public int flags;
	public Integer ownerId;
	public int sortOrder;
	
	public boolean matches(RecordState state)
	{
		if(Objects.equals(state.version, version) &&
				Objects.equals(state.ownerId, ownerId) &&
				state.parentKey == parentKey &&
				state.kind == kind &&
				state.depthLevel == depthLevel &&
				NullSafeEquals.equalsWithDefault(state.type, type, 0) &&
				NullSafeEquals.equalsNullAsEmpty(state.title, title) &&
				NullSafeEquals.equalsNullAsEmpty(state.path, path) &&
				NullSafeEquals.equalsNullAsEmpty(state.label, label) &&
				state.width == width &&
				state.height == height &&
				state.flags == flags &&
				state.sortOrder == sortOrder)
			return true;
		return false;
	}
};
