/*
 * Typed COM enumeration with two named values, 0 and 1; the value itself is held by
 * ComEnumeration.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagEnum extends ComEnumeration {
	public static final int VALUE_0 = 0;
	public static final int VALUE_1 = 1;

	public FlagEnum(long value) {
		super(value);
	}

	/**
	 * Passing this selects the IntegerParameter constructor, copying the current value into a new
	 * instance.
	 */
	public Object clone() {
		return new FlagEnum(this);
	}

	public FlagEnum() {
	}

	public FlagEnum(IntegerParameter integerParameter) {
		super(integerParameter);
	}
}
