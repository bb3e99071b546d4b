/*
 * Declares a COM interface over Document2, identified by IID, that returns a ModeEnum mode and a
 * SheetDispatch chosen by a VariantBool.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ITableStyle
    extends Document2
{
    public static final String IID = StringDecoder.decrypt("");

    ModeEnum getMode()
        throws ComException;

    SheetDispatch getSheet(VariantBool variantbool)
        throws ComException;
}
