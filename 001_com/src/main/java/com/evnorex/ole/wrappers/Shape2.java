/*
 * Shape2 declares the dispatch interface for a shape: name, type, line, parent and anchor
 * accessors, a visibility flag, and alternative text. Each member may throw ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Shape2 extends IDispatch {
    /**
     * Computed once at interface initialization and shared by every implementation.
     */
    public static final String INTERFACE_ID = StringDecryptor.decryptXorString("");


    public BStr Get_Name() throws ComException;

    public IDispatch Get__Default() throws ComException;

    public ApplicationDispatchFull Get_Parent() throws ComException;

    public ErrorCodeEnum Get_Type() throws ComException;

    public EnumLarge Get_Line() throws ComException;

    /**
     * Visibility is read through Get_Visible and written through Set_Visible as a VariantBool, so
     * a value written can be read back in the same type.
     */
    public VariantBool Get_Visible() throws ComException;

    public void Set_Visible(VariantBool lpBoolParam) throws ComException;

    /**
     * Alternative text is write-only here: no getter is declared for it.
     */
    public void Set_AlternativeText(BStr lpStringParam) throws ComException;

    public Document6 Get_Anchor() throws ComException;
}
