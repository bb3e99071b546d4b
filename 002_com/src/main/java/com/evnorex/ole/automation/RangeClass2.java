/*
 * Supplies ItemCollection wrappers, typed as ObjectDispatch, for the COM class whose identifier
 * CLASS_ID holds, either attached to an existing object or newly created and run.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ItemCollection;
import unnamed.StringDecryptor;

public final class RangeClass2 extends CoClass
{

	public RangeClass2()
	{
	}

	public RangeClass2(RangeClass2 other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		// clone yields a new RangeClass2 built by the copy constructor rather than by
		// Object.clone.
		return new RangeClass2(this);
	}

	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static ObjectDispatch bind(IUnknown iUnknown) throws ComException
	{
		ItemCollection instance = new ItemCollection();
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static ObjectDispatch create(ClsCtx clsctx) throws ComException
	{
		// This constructor creates the COM object; oleRun then puts it into its running state.
		ItemCollection instance = new ItemCollection(CLASS_ID, clsctx);
		OleFunctions.oleRun(instance);
		return instance;
	}

}
