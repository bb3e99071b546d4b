/*
 * Font2 declares the dispatch interface for font settings: bold, italic and size accessors, an
 * item lookup by Variant index, and a grammar check. All members are abstract and may throw
 * ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Font2 extends IDispatch {
    /**
     * Fixed when the interface initializes and shared by all implementations.
     */
    public static final String INTERFACE_ID = StringDecryptor.decryptXorString("");

    /**
     * CheckGrammar takes the text as a BStr plus an Alignment3 reference, and returns a
     * RangeDispatch2.
     */
    public RangeDispatch2 CheckGrammar(BStr grammarText, Alignment3 subOriginReference) throws ComException;

    public Document6 Get_Effects() throws ComException;

    public ApplicationDispatchFull Get_Underline() throws ComException;

    public IDispatch Get__Default() throws ComException;

    /**
     * Bold is written with a Variant through Set_Bold but read as a VariantBool through IsBold.
     */
    public void Set_Bold(Variant lpVariantParam) throws ComException;

    /**
     * Get_Item looks up by a Variant index and returns the same RangeDispatch2 type as
     * CheckGrammar.
     */
    public RangeDispatch2 Get_Item(Variant index) throws ComException;

    public void Set_Italic(Variant lpVariantParam) throws ComException;

    public VariantBool IsBold() throws ComException;

    public ErrorCodeEnum Get_Name() throws ComException;

    /**
     * Get_Size returns an Int32, while Set_Size takes a VariantBool.
     */
    public Int32 Get_Size() throws ComException;

    public void Set_Size(VariantBool lpBoolParam) throws ComException;
}
