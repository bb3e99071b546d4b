/*
 * Typed COM enumeration whose named constants cover 0 through 2, built from a long, from another
 * IntegerParameter, or empty.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum extends ComEnumeration {
	public static final int VALUE_0 = 0;
	public static final int VALUE_2 = 2;
	public static final int VALUE_1 = 1;

	public ModeEnum(IntegerParameter integerParameter) {
		super(integerParameter);
	}

	public ModeEnum() {
	}

	/**
	 * Copies through the IntegerParameter constructor, keeping the current value.
	 */
	public Object clone() {
		return new ModeEnum(this);
	}

	public ModeEnum(long value) {
		super(value);
	}
}
