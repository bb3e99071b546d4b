/*
 * Typed COM enumeration whose named constants cover 0 through 3. It can be built from a long, from
 * another IntegerParameter, or empty.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class KindEnum extends ComEnumeration {
	public static final int VALUE_0 = 0;
	public static final int VALUE_1 = 1;
	public static final int VALUE_3 = 3;
	public static final int VALUE_2 = 2;

	public KindEnum() {
	}

	/**
	 * Passing this resolves to the IntegerParameter constructor, so the copy keeps the current
	 * value.
	 */
	public Object clone() {
		return new KindEnum(this);
	}

	public KindEnum(IntegerParameter integerParameter) {
		super(integerParameter);
	}

	public KindEnum(long value) {
		super(value);
	}
}
