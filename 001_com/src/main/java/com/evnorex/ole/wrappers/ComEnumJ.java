/*
 * Holds a COM enumeration value as a JNIWrapper integer parameter, with constants for 0 through 3.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumJ extends ComEnumeration {
	public ComEnumJ(long other) {
		super(other);
	}

	/**
	 * These are compile-time constants that Java inlines into callers, so changing a value
	 * requires recompiling those callers.
	 */
	public static final int VALUE_2	= 2;
	public static final int VALUE_0	= 0;
	public static final int VALUE_3	= 3;
	public static final int VALUE_1	= 1;

	public ComEnumJ() {
		super();
	}

	public ComEnumJ(IntegerParameter that) {
		super(that);
	}

	@Override
	public Object clone() {
		return new ComEnumJ(this);
	}

}
