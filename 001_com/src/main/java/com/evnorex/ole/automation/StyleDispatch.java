/*
 * Extends ObjectDispatch with style reads: bold and italic flags as VariantBool, the font and
 * color names as BStr, and the font object as AddinDispatch. Of these, only bold has a setter
 * here.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface StyleDispatch
    extends ObjectDispatch
{
    public static final String idText =
        StringDecryptor.decryptXorString("");

    public abstract VariantBool isBold()
        throws ComException;

    public abstract AddinDispatch getFont()
        throws ComException;

    public abstract void setBold(VariantBool variantbool)
        throws ComException;

    public abstract VariantBool isItalic()
        throws ComException;

    public abstract BStr getFontName()
        throws ComException;

    public abstract BStr getColorName()
        throws ComException;
}
