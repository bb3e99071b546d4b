/*
 * Typed COM enumeration whose named constants cover 0 through 3. The value is kept by
 * ComEnumeration and set from a long or another IntegerParameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LevelEnum extends ComEnumeration {
	public static final int VALUE_2 = 2;
	public static final int VALUE_0 = 0;
	public static final int VALUE_3 = 3;
	public static final int VALUE_1 = 1;

	public LevelEnum(long value) {
		super(value);
	}

	public LevelEnum() {
	}

	public LevelEnum(IntegerParameter integerParameter) {
		super(integerParameter);
	}

	/**
	 * Copies through the IntegerParameter constructor, since this is the only overload an instance
	 * can match.
	 */
	public Object clone() {
		return new LevelEnum(this);
	}
}
