package com.evnorex.personal.brainfile;

/**
 * The access flags that OptionsDialog sets: whether an item is shared, readable, deletable,
 * locked and writable, and its access level (1 and up).
 */
public final class AccessFlags {
	public boolean shareable;
	public boolean readable;
	public boolean deletable;
	public boolean locked;
	public boolean writable;
	public int level;
}
