package com.evnorex.policy;

public interface HasAccessFlags {
	public AccessFlags getFlags();
}
