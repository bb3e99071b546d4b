/*
 * Wraps an integer COM enumeration value and names nine levels. From LEVEL_1 on, each step is 0x64
 * (100): LEVEL_1 is 100, LEVEL_2 is 200 and LEVEL_8 is 800.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LevelEnum2 extends ComEnumeration{
	public static final int LEVEL_NONE = 0x000;
	public static final int LEVEL_1 = 0x064;
	public static final int LEVEL_2 = 0x0c8;
	public static final int LEVEL_3 = 0x12c;
	public static final int LEVEL_4 = 0x190;
	public static final int LEVEL_5 = 0x1f4;
	public static final int LEVEL_6 = 0x258;
	public static final int LEVEL_7 = 0x2bc;
	public static final int LEVEL_8 = 0x320;

	public LevelEnum2() {
	}

	public LevelEnum2(long value) {
		super(value);
	}

	public LevelEnum2(IntegerParameter values) {
		super(values);
	}

	@Override
	public Object clone() {
		return new LevelEnum2(this);
	}

}
