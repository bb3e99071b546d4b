/*
 * Declares the dispatch interface of a range-like object. It carries start and end values as
 * UInt32Param, text, name, a Variant value, state flags, flags of type FlagEnum, a format, an
 * error code and IDispatchHandle handles. Its position is written as a PositionEnum2, but
 * getPosition returns an IDispatchAlt, and getBorder is the member that returns a PositionEnum2.
 * Every call can fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.comwrap.option.IDispatchAlt;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.desktop.windows.ole.common.ValueHandle;
import unnamed.StringDecryptor;
import com.evnorex.ole.wrappers.Paragraph2;

public interface Range3 extends IDispatch {
    public static final String progId = StringDecryptor.decrypt("");


    public void setLocked(VariantBool locked) throws ComException;

    /**
     * Start and end are each written and read as UInt32Param through setStart/getStart and
     * setEnd/getEnd. The interface does not check that start stays at or below end.
     */
    public void setStart(UInt32Param start) throws ComException;

    public ErrorCode getErrorCode() throws ComException;

    public void setVisible(VariantBool visible) throws ComException;

    public void setValue(Variant value) throws ComException;

    /**
     * Takes a PositionEnum2; getPosition, further down, returns IDispatchAlt instead of this type.
     */
    public void setPosition(PositionEnum2 position) throws ComException;

    public UInt32Param getStart() throws ComException;

    public VariantBool isLocked() throws ComException;

    public VariantBool isVisible() throws ComException;


    public BStr getText() throws ComException;

    public void setEnabled(VariantBool enabled) throws ComException;

    public BStr getName() throws ComException;

    public FlagEnum getFlags() throws ComException;

    public VariantBool isEnabled() throws ComException;

    public void setErrorCode(ErrorCode errorCode) throws ComException;


    public VariantBool isSelected() throws ComException;

    public void setSelected(VariantBool selected) throws ComException;

    /**
     * Sets one handle. setHandles takes an array, and there is no getter for the array form.
     */
    public void setHandle(IDispatchHandle handle) throws ComException;

    public void setText(BStr text) throws ComException;

    public void setEnd(UInt32Param end) throws ComException;

    public void setName(BStr name) throws ComException;

    public IDispatchHandle getHandle() throws ComException;


    public UInt32Param getEnd() throws ComException;

    public void setHandles(IDispatchHandle[] handles) throws ComException;

    /**
     * Flags are exchanged as a FlagEnum object, not as a raw int.
     */
    public void setFlags(FlagEnum flags) throws ComException;

    public Variant getValue() throws ComException;

    /**
     * The format is read and written as AlignmentEnum4 through getFormat and setFormat.
     */
    AlignmentEnum4 getFormat() throws ComException;

    void setFormat(AlignmentEnum4 value) throws ComException;

    IDispatchAlt getPosition() throws ComException;

    PositionEnum2 getBorder() throws ComException;
}
