/*
 * Wraps a COM dispatch interface with three string properties (text, caption and content), a
 * parent handle and a no-argument refresh call, using slots 7 to 14 once each. Strings travel as
 * BStr. Getters pass a pointer to a new BStr for the callee to fill, while setters wrap their
 * argument in Const.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DispatchStringInterface;
import unnamed.StringDecryptor;

// Each method calls the COM vtable slot given as the first argument; results come back through out pointers.
public final class StringPropertyDispatch extends IDispatchImpl implements DispatchStringInterface
{

	public static final String IDENTIFIER = StringDecryptor.decrypt("");
	private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

	@Override
	public BStr getText() throws ComException
	{
		BStr result = new BStr();
		// Slot 7 is the first slot after IUnknown's three entries and IDispatch's four. It pairs
		// with setText at slot 8.
		this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void setText(BStr arg1) throws ComException
	{
		// A null BStr is sent as a null pointer rather than rejected here, so the native side
		// decides what a null text means.
		this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
			arg1 == null ? PTR_NULL : new Const(arg1)});
	}

	@Override
	public IDispatch getParentDispatch() throws ComException
	{
		// Returns a plain IDispatchImpl, so the parent is reached only through IDispatch's generic
		// methods.
		com.jniwrapper.win32.automation.impl.IDispatchImpl result = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
		this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void refresh() throws ComException
	{
		// An empty parameter array means the call sends no inputs and has no out pointer. Slots 9
		// and 10 sit between the text pair and the caption pair.
		this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[0]);
	}

	@Override
	public BStr getCaption() throws ComException
	{
		// getCaption at slot 11 pairs with setCaption at slot 12, just as getContent and
		// setContent pair at slots 13 and 14.
		BStr result = new BStr();
		this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void setCaption(BStr arg1) throws ComException
	{
		// As in setText, a null argument becomes a null pointer instead of a Const wrapper.
		this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
			arg1 == null ? PTR_NULL : new Const(arg1)});
	}

	@Override
	public BStr getContent() throws ComException
	{
		BStr result = new BStr();
		this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public void setContent(BStr arg1) throws ComException
	{
		this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
			arg1 == null ? PTR_NULL : new Const(arg1)});
	}

	public IID getIID()
	{
		return INTERFACE_ID;
	}

	@Override
	public Object clone()
	{
		// Passing this selects the protected IUnknownImpl constructor, because IUnknownImpl is
		// more specific than IUnknown.
		return new StringPropertyDispatch(this);
	}

	public StringPropertyDispatch()
	{
	}

	protected StringPropertyDispatch(IUnknownImpl pointer) throws ComException
	{
		super(pointer);
	}

	public StringPropertyDispatch(IUnknown pointer) throws ComException
	{
		super(pointer);
	}

	public StringPropertyDispatch(CLSID classObjectId, IUnknownImpl controllingUnknown, ClsCtx context) throws ComException
	{
		super(classObjectId, controllingUnknown, context);
	}

	public StringPropertyDispatch(CLSID classObjectId, ClsCtx context) throws ComException
	{
		super(classObjectId, context);
	}
}
