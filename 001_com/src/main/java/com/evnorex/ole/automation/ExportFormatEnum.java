/*
 * Wraps an integer COM enumeration value and names four formats; the named values are 1, 4, 5 and
 * 6.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ExportFormatEnum extends ComEnumeration {
	public static final int FORMAT_TEXT = 1;
	/**
	 * No constant names 2 or 3, yet the long constructor accepts any value.
	 */
	public static final int FORMAT_RTF = 4;
	public static final int FORMAT_HTML = 5;
	public static final int FORMAT_XML = 6;

	public ExportFormatEnum() {
		super();
	}

	public ExportFormatEnum(IntegerParameter values) {
		super(values);
	}

	public ExportFormatEnum(long value) {
		super(value);
	}

	@Override
	public Object clone() {
		return new ExportFormatEnum(this);
	}
}
