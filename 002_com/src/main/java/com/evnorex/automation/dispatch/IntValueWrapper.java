/*
 * Wraps a COM interface with three read-write properties, one FlagEnum and two Int32 values, on
 * top of the calls inherited from BaseObjectImpl. Each property's getter sits at an even slot and
 * its setter at the next one up: flag 8/9, index 10/11, level 12/13. Getters return a fresh object
 * filled through an out pointer, while setters send the value itself.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComSheetItemInterface;
import com.evnorex.ole.automation2.FlagEnum;
import unnamed.StringDecryptor;

// Each method calls the COM vtable slot given as the first argument; results come back through out pointers.
public final class IntValueWrapper extends BaseObjectImpl implements ComSheetItemInterface
{

	public static final String IDENTIFIER = StringDecryptor.decrypt("");
	private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

	@Override
	public Object clone()
	{
		// Passing this selects the protected IUnknownImpl constructor, because IUnknownImpl is
		// more specific than IUnknown.
		return new IntValueWrapper(this);
	}

	@Override
	public void setFlag(FlagEnum arg1) throws ComException
	{
		// The value is the only parameter and there is no out pointer, so setFlag returns nothing
		// from the native side.
		this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
			arg1});
	}

	@Override
	public FlagEnum getFlag() throws ComException
	{
		// A new FlagEnum per call is the write target, so an earlier result is not changed by a
		// later read.
		FlagEnum result = new FlagEnum();
		this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void setLevel(Int32 arg1) throws ComException
	{
		// Setter for the property read at slot 12. If either number changes, the other must stay
		// one apart to keep the pairing.
		this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
			arg1});
	}

	@Override
	public Int32 getLevel() throws ComException
	{
		Int32 result = new Int32();
		this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void setIndex(Int32 arg1) throws ComException
	{
		this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
			arg1});
	}

	@Override
	public Int32 getIndex() throws ComException
	{
		// The callee writes the index into this Int32 through the pointer, and the same object is
		// returned.
		Int32 result = new Int32();
		this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IID getIID()
	{
		return INTERFACE_ID;
	}

	public IntValueWrapper()
	{
	}

	protected IntValueWrapper(IUnknownImpl pointer) throws ComException
	{
		super(pointer);
	}

	public IntValueWrapper(IUnknown pointer) throws ComException
	{
		super(pointer);
	}

	public IntValueWrapper(CLSID classObjectId, IUnknownImpl controllingUnknown, ClsCtx context) throws ComException
	{
		super(classObjectId, controllingUnknown, context);
	}

	public IntValueWrapper(CLSID classObjectId, ClsCtx context) throws ComException
	{
		super(classObjectId, context);
	}
}
