/*
 * Wraps an int bit mask whose composite constants combine single bits: THREE is 1 and 2, ELEVEN is
 * 1, 2 and 8, TWENTY_SEVEN adds 16 to ELEVEN.
 */
package com.evnorex.policy;

import java.io.Serializable;

public final class AccessFlags implements Serializable 
{
	private int flags = 0;
	public static final int FLAG_NONE = 0;
	public static final int FLAG_ONE = 0x01 << 0;
	private static final int FLAG_TWO = 0x01 << 1;
	public static final int FLAG_THREE = 0x03 << 0;
	private static final int FLAG_EIGHT = 0x01 << 3;
	public static final int FLAG_ELEVEN = 0x0b << 0;
	private static final int FLAG_SIXTEEN = 0x01 << 4;
	public static final int FLAG_TWENTY_SEVEN = 0x1b << 0;
	
	public AccessFlags(int flags) {
		this.flags = flags;
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException for text that is not a decimal int.
	 */
	public AccessFlags(String flags) {
		this(Integer.parseInt(flags));
	}
	
	/**
	 * True only when every bit of the argument is set: flags 3 give true for 1 but false for 11,
	 * since 3 & 11 is 3.
	 */
	public boolean hasFlag(int flag) {
		return (flags & flag) == flag;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof AccessFlags) {
			AccessFlags other = (AccessFlags)o;
			if (this.flags == other.flags) {
				return true;
			}
		}
		
		return false;
	}
	
	public boolean hasFlagOne() {
		return hasFlag(AccessFlags.FLAG_ONE);
	}
	
	public boolean hasFlagTwo() {
		return hasFlag(AccessFlags.FLAG_TWO);
	}
	
	public boolean hasFlagEight() {
		return hasFlag(AccessFlags.FLAG_EIGHT);
	}
	
	public int getFlags() {
		return flags;
	}
	
	public static final int[] ALLOWED_VALUES = new int[] {
		FLAG_NONE,
		FLAG_ONE,
		FLAG_THREE,
		FLAG_ELEVEN
	};
}
