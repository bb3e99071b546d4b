package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Possible values for WdSaveOption enumeration.
 *
 * <p/>
 * <b>This class is not intended to be used by direct subclassing!</b>
 */
public final class WdSaveOption extends ComEnumeration {
	public static final int SAVE_NO = 1;

	public static final int SAVE_YES = 0;

	public static final int SAVE_PROMPT = 2;


	public WdSaveOption() {
    }

    @Override
    public Object clone() {
        return new WdSaveOption(this);
    }

    public WdSaveOption(IntegerParameter valueParameter) {
        super(valueParameter);
    }

	/**
	 * Constructor.
	 *
	 * @param value
	 *            enumeration value, for instance:
	 *            <li>{@link #SAVE_NO}</li>
	 *            <li>{@link #SAVE_YES}</li>
	 *            <li>{@link #SAVE_PROMPT}</li>
	 *
	 */
	public WdSaveOption(long value) {
		super(value);
	}


}
