/*
 * Integer COM enumeration holding the VARIANT type codes 0x0000 through 0x001f, thirty-two
 * contiguous values from VT_EMPTY to VT_LPWSTR.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class VariantType extends ComEnumeration
{
	public static final int VT_EMPTY = 0x0000;
	public static final int VT_NULL = 0x0001;
	public static final int VT_I2 = 0x0002;
	public static final int VT_I4 = 0x0003;
	public static final int VT_R4 = 0x0004;
	public static final int VT_R8 = 0x0005;
	public static final int VT_CY = 0x0006;
	public static final int VT_DATE = 0x0007;
	public static final int VT_BSTR = 0x0008;
	public static final int VT_DISPATCH = 0x0009;
	public static final int VT_ERROR = 0x000a;
	public static final int VT_BOOL = 0x000b;
	public static final int VT_VARIANT = 0x000c;
	public static final int VT_UNKNOWN = 0x000d;
	public static final int VT_DECIMAL = 0x000e;
	/**
	 * 0x000f is given a name too, so every code in the run has a constant.
	 */
	public static final int VT_RESERVED = 0x000f;
	public static final int VT_I1 = 0x0010;
	public static final int VT_UI1 = 0x0011;
	public static final int VT_UI2 = 0x0012;
	public static final int VT_UI4 = 0x0013;
	public static final int VT_I8 = 0x0014;
	public static final int VT_UI8 = 0x0015;
	public static final int VT_INT = 0x0016;
	public static final int VT_UINT = 0x0017;
	public static final int VT_VOID = 0x0018;
	public static final int VT_HRESULT = 0x0019;
	public static final int VT_PTR = 0x001a;
	public static final int VT_SAFEARRAY = 0x001b;
	public static final int VT_CARRAY = 0x001c;
	public static final int VT_USERDEFINED = 0x001d;
	public static final int VT_LPSTR = 0x001e;
	public static final int VT_LPWSTR = 0x001f;

	public VariantType()
	{
	}

	/**
	 * Accepts any long: only base codes have names here, and flag bits such as VT_ARRAY (0x2000)
	 * or VT_BYREF (0x4000) have no constant, so a combined value like 0x4008 for a reference to a
	 * BSTR matches none of these names.
	 */
	public VariantType(long value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		// Relies on ComEnumeration being an IntegerParameter.
		return new VariantType(this);
	}

	public VariantType(IntegerParameter value)
	{
		super(value);
	}
}
