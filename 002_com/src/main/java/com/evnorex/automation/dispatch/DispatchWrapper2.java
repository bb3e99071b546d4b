/*
 * Declares a COM dispatch interface that adds no calls of its own, since every member comes from
 * IDispatchImpl. The class supplies only its interface id, a clone and constructors for empty,
 * existing-pointer and class-id creation.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DispatchTextInterface;
import unnamed.StringDecryptor;

public final class DispatchWrapper2 extends IDispatchImpl implements DispatchTextInterface
{

	public static final String IDENTIFIER = StringDecryptor.decrypt("");
	private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

	@Override
	public Object clone()
	{
		// Passing this selects the protected IUnknownImpl constructor, because IUnknownImpl is
		// more specific than IUnknown.
		return new DispatchWrapper2(this);
	}

	public IID getIID()
	{
		return INTERFACE_ID;
	}

	public DispatchWrapper2()
	{
	}

	protected DispatchWrapper2(IUnknownImpl pointer) throws ComException
	{
		super(pointer);
	}

	public DispatchWrapper2(IUnknown pointer) throws ComException
	{
		super(pointer);
	}

	public DispatchWrapper2(CLSID classObjectId, IUnknownImpl controllingUnknown, ClsCtx context) throws ComException
	{
		super(classObjectId, controllingUnknown, context);
	}

	public DispatchWrapper2(CLSID classObjectId, ClsCtx context) throws ComException
	{
		super(classObjectId, context);
	}
}
