/*
 * Wraps an integer COM enumeration value and names five modes: 1 to 4, then 8.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SaveModeEnum extends ComEnumeration {
	public static final int MODE_NORMAL = 1;
	public static final int MODE_FULL = 2;
	public static final int MODE_MINIMIZED = 3;
	public static final int MODE_SPLIT = 4;
	/**
	 * The jump from 4 to 8 leaves 5 to 7 without names, though the long constructor accepts them.
	 */
	public static final int MODE_HIDDEN = 8;

	public SaveModeEnum() {
		super();
	}

	public SaveModeEnum(IntegerParameter values) {
		super(values);
	}

	public SaveModeEnum(long value) {
		super(value);
	}

	@Override
	public Object clone() {
		return new SaveModeEnum(this);
	}
}
