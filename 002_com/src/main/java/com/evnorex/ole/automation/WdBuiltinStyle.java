package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Possible values for WdBuiltinStyle enumeration.
 * 
 * <p/>
 * <b>This class is not intended to be used by direct subclassing!</b>
 */
public final class WdBuiltinStyle extends ComEnumeration {
	public static final int WD_STYLE_BODY = 5;

	public static final int WD_STYLE_FOOTER = 4;

	public static final int WD_STYLE_NORMAL = 1;

	public static final int WD_STYLE_TITLE = 6;


	/**
	 * Constructor.
	 * 
	 * @param value
	 *            enumeration value, for instance:
	 *            <li>{@link #WD_STYLE_FOOTER}</li>
	 *            <li>{@link #WD_STYLE_TITLE}</li>
	 *            <li>{@link #WD_STYLE_NORMAL}</li>
	 *            <li>{@link #WD_STYLE_BODY}</li>
	 * 
	 */
	public WdBuiltinStyle(long value) {
		super(value);
	}


    public WdBuiltinStyle() {
    }
    
    
    public WdBuiltinStyle(IntegerParameter valueParameter) {
		super(valueParameter);
	}

	//
	// Cloneable
	//

	@Override
    public Object clone() {
		return new WdBuiltinStyle(this);
	}
}
