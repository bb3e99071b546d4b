/*
 * Typed COM enumeration whose named constants are 1, 4, 5 and 6. No constant names 0, 2 or 3,
 * though the long constructor accepts any value.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnum extends ComEnumeration {
	public static final int VALUE_1 = 1;
	public static final int VALUE_6 = 6;
	public static final int VALUE_5 = 5;
	public static final int VALUE_4 = 4;

	public StateEnum(IntegerParameter integerParameter) {
		super(integerParameter);
	}

	public StateEnum() {
	}

	public Object clone() {
		// Copies through the IntegerParameter constructor, keeping the current value.
		return new StateEnum(this);
	}

	public StateEnum(long value) {
		super(value);
	}
}
