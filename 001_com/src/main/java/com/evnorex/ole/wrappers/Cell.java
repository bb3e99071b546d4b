/*
 * Cell declares the COM dispatch interface for a table cell. It has setters for width and shading,
 * queries for text, row index and shading state, and accessors that return other wrapper
 * interfaces. All members are abstract, and each may throw ComException when the underlying call
 * fails.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Cell extends IDispatch {
    /**
     * The interface identifier is computed once, when the interface initializes, and is shared by
     * every implementation.
     */
    public static final String INTERFACE_ID = StringDecryptor.decryptXorString("");

    public void set_Width(Int32 lpLongParam) throws ComException;

    public Int32 Get_RowIndex() throws ComException;

    public ErrorCodeEnum Get_Table() throws ComException;

    public IDispatch Get_Shading() throws ComException;

    public BStr get_Text() throws ComException;

    /**
     * Shading is written through set_Shaded and read back through IsShaded; both use VariantBool.
     */
    public void set_Shaded(VariantBool lpBoolParam) throws ComException;

    public VariantBool IsShaded() throws ComException;

    public CollectionDispatch Get_ColumnIndex() throws ComException;

    /**
     * Split returns a BindingFlags wrapper rather than void, so the caller receives a result
     * object from the operation.
     */
    public BindingFlags Split() throws ComException;

    public ApplicationDispatchFull Get_Range() throws ComException;

    public Document6 Get_CellRange() throws ComException;
}
