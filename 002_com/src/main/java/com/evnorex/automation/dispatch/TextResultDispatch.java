/*
 * Extends WorkbookDispatch2 with one more call, getResultText, and reports its own interface id
 * instead of the inherited one. Unlike the other wrappers in this package it is not final, so
 * subclasses may extend it.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DispatchTextRangeInterface;
import unnamed.StringDecryptor;

public class TextResultDispatch extends WorkbookDispatch2 implements DispatchTextRangeInterface
{

	public static final String IDENTIFIER = StringDecryptor.decrypt("");
	/**
	 * Because getIID returns this field, every instance reports this id, including instances of
	 * subclasses that do not override getIID again.
	 */
	private static final IID INTERFACE_ID = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

	@Override
	public IID getIID()
	{
		return INTERFACE_ID;
	}

	// Calls COM vtable slot 33; the string comes back through an out pointer.
	@Override
	public BStr getResultText() throws ComException
	{
		// A new BStr per call means a later result never overwrites one already returned.
		BStr result = new BStr();
		this.invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public Object clone()
	{
		// A subclass that does not override clone gets back a TextResultDispatch, not its own
		// type. The call binds to the protected IUnknownImpl constructor.
		return new TextResultDispatch(this);
	}

	public TextResultDispatch()
	{
	}

	protected TextResultDispatch(IUnknownImpl pointer) throws ComException
	{
		super(pointer);
	}

	public TextResultDispatch(IUnknown pointer) throws ComException
	{
		super(pointer);
	}

	public TextResultDispatch(CLSID classObjectId, IUnknownImpl controllingUnknown, ClsCtx context) throws ComException
	{
		super(classObjectId, controllingUnknown, context);
	}

	/**
	 * Forwards the class id and the context to the WorkbookDispatch2 constructor of the same
	 * shape.
	 */
	public TextResultDispatch(CLSID classObjectId, ClsCtx context) throws ComException
	{
		super(classObjectId, context);
	}
}
