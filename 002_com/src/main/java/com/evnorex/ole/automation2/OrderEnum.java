/*
 * Typed COM enumeration whose named constants cover 0 through 4, built from a long, from another
 * IntegerParameter, or empty.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrderEnum extends ComEnumeration {
	public static final int VALUE_0 = 0;
	public static final int VALUE_2 = 2;
	public static final int VALUE_1 = 1;
	public static final int VALUE_4 = 4;
	public static final int VALUE_3 = 3;

	public OrderEnum(long value) {
		super(value);
	}

	public OrderEnum() {
	}

	public OrderEnum(IntegerParameter integerParameter) {
		super(integerParameter);
	}

	/**
	 * Passing this picks the IntegerParameter overload, so the clone carries the same value.
	 */
	public Object clone() {
		return new OrderEnum(this);
	}
}
