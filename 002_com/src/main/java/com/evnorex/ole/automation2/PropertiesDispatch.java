/*
 * Declares an IDispatch-based COM interface for reading and writing one object's settings. These
 * cover an error code, dispatch handles, VariantBool flags, width and padding as UInt32Param,
 * name, value, date, flags, position and alignment. Most settings have a getter and setter sharing
 * a type, but some are write-only here, such as setLocked, setOpaque, setDate and setEnabled.
 * reset takes no arguments, and each method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.Section2;

public interface PropertiesDispatch extends IDispatch
{
	public final static String TYPE_NAME = StringDecryptor.decrypt("");

	public ErrorCode getErrorCode() throws ComException;

	public IDispatchHandle getHandle() throws ComException;

	/**
	 * Takes an array of IDispatchHandle, while getHandle and setHandle work on a single handle, so
	 * no getter here returns the whole array.
	 */
	public void setHandles(IDispatchHandle[] value) throws ComException;

	/**
	 * Boolean states come back as VariantBool, the COM boolean type, not as Java boolean.
	 */
	public VariantBool isFlag() throws ComException;

	public VariantBool isVisibleFlag() throws ComException;

	public UInt32Param getWidth() throws ComException;

	public VariantBool isBorderless() throws ComException;

	public void setLocked(final VariantBool value) throws ComException;

	public void setOpaque(final VariantBool value) throws ComException;

	public void setHandle(final IDispatchHandle value) throws ComException;

	public void setErrorCode(final ErrorCode errorCode) throws ComException;

	public void setFlag(final VariantBool value) throws ComException;

	public UInt32Param getPadding() throws ComException;

	public BStr getName() throws ComException;

	public void setDate(final Date value) throws ComException;

	public IDispatchAlt getAlt() throws ComException;

	public void setName(final BStr value) throws ComException;

	/**
	 * getValue and setValue use Variant, so any automation value type can be stored.
	 */
	public Variant getValue() throws ComException;

	public void setValue(final Variant value) throws ComException;

	public void setPadding(final UInt32Param value) throws ComException;

	public void setFlags(final FlagEnum flags) throws ComException;

	public VariantBool isOpen() throws ComException;

	public Date getDate() throws ComException;

	public void reset() throws ComException;

	public VariantBool isClosed() throws ComException;

	public void setWidth(final UInt32Param value) throws ComException;

	public void setClosed(final VariantBool value) throws ComException;

	public FlagEnum getFlags() throws ComException;

	public void setEnabled(final VariantBool value) throws ComException;

	public VariantBool isReady() throws ComException;

	public void setReady(final VariantBool value) throws ComException;

    /**
     * These four members omit public, which changes nothing because interface methods are
     * implicitly public and abstract.
     */
    PositionEnum2 getPosition() throws ComException;

    void setAlignment(AlignmentEnumeration value) throws ComException;

    AlignmentEnumeration getAlignment() throws ComException;

    void setPosition(PositionEnum2 value) throws ComException;
}
