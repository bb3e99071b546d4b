/*
 * Binds a COM interface, identified by INTERFACE_ID, on top of the calls inherited from
 * ApplicationDispatch3, and adds no methods of its own. Instances can start empty, wrap an
 * existing interface pointer, or be created as a new COM object from a class id and context. clone
 * builds a second wrapper from this one.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.VersionedInterface;
import unnamed.StringDecryptor;

public final class ComObjectWrapper extends ApplicationDispatch3 implements VersionedInterface
{

	public static final String IDENTIFIER = StringDecryptor.decrypt("");
	/**
	 * Built once when the class loads; getIID returns it, so every instance reports the same
	 * interface id.
	 */
	private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

	@Override
	public Object clone()
	{
		// Passing this selects the protected IUnknownImpl constructor, because IUnknownImpl is
		// more specific than the IUnknown interface.
		return new ComObjectWrapper(this);
	}

	@Override
	public IID getIID()
	{
		return INTERFACE_ID;
	}

	public ComObjectWrapper()
	{
	}

	protected ComObjectWrapper(IUnknownImpl pointer) throws ComException
	{
		super(pointer);
	}

	public ComObjectWrapper(IUnknown pointer) throws ComException
	{
		super(pointer);
	}

	public ComObjectWrapper(CLSID classObjectId, IUnknownImpl controllingUnknown, ClsCtx context) throws ComException
	{
		super(classObjectId, controllingUnknown, context);
	}

	public ComObjectWrapper(CLSID classObjectId, ClsCtx context) throws ComException
	{
		super(classObjectId, context);
	}
}
