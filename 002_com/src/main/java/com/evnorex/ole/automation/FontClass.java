/*
 * Produces ComItem wrappers typed as ApplicationObject for the COM class named by CLASS_ID,
 * attaching to existing objects through bind or starting new ones through create.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComItem;
import unnamed.StringDecryptor;

public final class FontClass extends CoClass
{

	public FontClass()
	{
	}

	public FontClass(FontClass other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		// Delegates to the copy constructor, which passes this object to the CoClass copy
		// constructor.
		return new FontClass(this);
	}

	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	public static ApplicationObject bind(IUnknown iUnknown) throws ComException
	{
		ComItem instance = new ComItem();
		iUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public static ApplicationObject create(ClsCtx clsctx) throws ComException
	{
		ComItem instance = new ComItem(CLASS_ID, clsctx);
		// oleRun is called before returning so the new object is in its running state.
		OleFunctions.oleRun(instance);
		return instance;
	}

}
