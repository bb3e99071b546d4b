/*
 * Typed COM enumeration whose named constants cover 0 through 3, built from a long, from another
 * IntegerParameter, or empty.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class TypeEnum extends ComEnumeration {
	public static final int VALUE_2 = 2;
	public static final int VALUE_0 = 0;
	public static final int VALUE_3 = 3;
	public static final int VALUE_1 = 1;

	public TypeEnum() {
	}

	/**
	 * Passing this resolves to the IntegerParameter constructor, so the clone holds the same
	 * value.
	 */
	public Object clone() {
		return new TypeEnum(this);
	}

	public TypeEnum(IntegerParameter integerParameter) {
		super(integerParameter);
	}

	public TypeEnum(long value) {
		super(value);
	}
}
