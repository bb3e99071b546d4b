/*
 * Extends ComTextView with a way to reach the ComItemView sheet object and a get and set pair for
 * an enabled flag carried as VariantBool.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface SheetDispatch2
    extends ComTextView
{
    public static final String idText =
        StringDecryptor.decryptXorString("");

    public abstract ComItemView getSheet()
        throws ComException;

    public abstract VariantBool isEnabled()
        throws ComException;

    public abstract void setEnabled(VariantBool variantbool)
        throws ComException;
}
