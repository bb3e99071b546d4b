/*
 * Wraps an integer COM enumeration value and names the codes it may hold: one run from 0 to 9 and
 * a separate group that starts at 0x0400. The constants are plain ints, so a typed instance is
 * built by passing one to the long constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ErrorCodeEnum extends ComEnumeration {
	public static final int CODE_NONE = 0;
	public static final int CODE_ONE = 1;
	public static final int CODE_TWO = 2;
	public static final int CODE_THREE = 3;
	public static final int CODE_FOUR = 4;
	public static final int CODE_FIVE = 5;
	public static final int CODE_SIX = 6;
	public static final int CODE_SEVEN = 7;
	public static final int CODE_EIGHT = 8;
	public static final int CODE_NINE = 9;
	/**
	 * 0x0400 is 1024 in decimal, so CODE_ERROR_A to CODE_ERROR_C are 1025 to 1027, far above the 0
	 * to 9 run.
	 */
	public static final int CODE_ERROR_BASE = 0x0400;
	public static final int CODE_ERROR_A = 0x0401;
	public static final int CODE_ERROR_B = 0x0402;
	public static final int CODE_ERROR_C = 0x0403;

	public ErrorCodeEnum() {
		super();
	}

	public ErrorCodeEnum(IntegerParameter values) {
		super(values);
	}

	public ErrorCodeEnum(long value) {
		super(value);
	}

	@Override
	public Object clone() {
		// Passing this selects the IntegerParameter constructor, so the copy takes its value from
		// this instance.
		return new ErrorCodeEnum(this);
	}

}
