/*
 * Holds one typed key/value entry and can tell whether another entry matches it field by field.
 */
package com.evnorex.common.model.history;

/**
 * Typed key/value entry with revision and index.
 */
public final class ChangeKey {
	public int type;
	public String key;
	public int revision;
	public int index;
	public String value;

	/**
	 * Compares all five fields, with the strings going through NullSafeCompare; target must not be
	 * null, since its fields are read directly.
	 */
	public boolean sameAs(ChangeKey target) {
	    boolean result = NullSafeCompare.equalsNullSafe(target.key, key) && 
	      NullSafeCompare.equalsNullSafe(target.value, value) && 
	      target.type == type && target.revision == revision && 
	      target.index == index;
		return result;
	}
}
