/*
 * Wraps an integer COM enumeration value and names five priorities in steps of one, from 0 for
 * PRIORITY_LOW to 4 for PRIORITY_CRITICAL. The constants are ints that can be passed to the long
 * constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PriorityEnum extends ComEnumeration {
	public static final int PRIORITY_LOW = 0x0000;
	public static final int PRIORITY_NORMAL = 0x0001;
	public static final int PRIORITY_HIGH = 0x0002;
	public static final int PRIORITY_URGENT = 0x0003;
	public static final int PRIORITY_CRITICAL = 0x0004;

	public PriorityEnum() {
		super();
	}

	public PriorityEnum(IntegerParameter values) {
		super(values);
	}

	public PriorityEnum(long value) {
		super(value);
	}

	@Override
	public Object clone() {
		return new PriorityEnum(this);
	}
}
