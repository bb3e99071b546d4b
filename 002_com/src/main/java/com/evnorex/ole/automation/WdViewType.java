package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Possible values for WdViewType enumeration.
 *
 * <p/>
 * <b>This class is not intended to be used by direct subclassing!</b>
 */
public final class WdViewType extends ComEnumeration {
	public static final int WD_VIEW_DEFAULT = 0;

	public static final int WD_VIEW_MASTER = 106;

	public static final int WD_VIEW_NORMAL = 103;

	public static final int WD_VIEW_OUTLINE = 104;

	public static final int WD_VIEW_PAGE = 105;

	public static final int WD_VIEW_PRINT = 101;

	public static final int WD_VIEW_READING = 108;

	public static final int WD_VIEW_WEB = 534;


	/**
	 * Constructor.
	 *
	 * @param value
	 *            enumeration value, for instance:
	 *            <li>{@link #WD_VIEW_DEFAULT}</li>
	 *            <li>{@link #WD_VIEW_MASTER}</li>
	 *            <li>{@link #WD_VIEW_NORMAL}</li>
	 *            <li>{@link #WD_VIEW_OUTLINE}</li>
	 *            <li>{@link #WD_VIEW_PAGE}</li>
	 *            <li>{@link #WD_VIEW_PRINT}</li>
	 *            <li>{@link #WD_VIEW_READING}</li>
	 *            <li>{@link #WD_VIEW_WEB}</li>
	 *
	 */
	public WdViewType(long value) {
		super(value);
	}



    public WdViewType() {
    }

    public WdViewType(IntegerParameter valueParameter) {
		super(valueParameter);
	}

	//
	// Cloneable
	//

	@Override
    public Object clone() {
		return new WdViewType(this);
	}
}
