package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ViewDispatch2Impl;

public final class TableClass extends CoClass
{
	/**
	 * CLSID of this CoClass.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

	@Override
	public Object clone()
	{
		return new TableClass(this);
	}

    public TableClass()
    {
    }

	public TableClass(TableClass source)
	{
		super(source);
	}

	/**
	 * Returns the CLSID of this CoClass.
	 * @return the CLSID of this CoClass.
	 */
	public CLSID getCLSID()
	{
		return classId;
	}

	/**
	 * Creates new instance of this coclass from the specified IUnknown.
	 * @param source the source of the new instance.
	 * @return the instance of the ComObject.
	 * @throws ComException if can't query interface.
	 */
	public static ViewDispatch2 fromUnknown(IUnknown source) throws ComException
	{
		ViewDispatch2Impl comObject = new ViewDispatch2Impl();
		source.queryInterface(comObject.getIID(), comObject);
		return comObject;
	}

	/**
	 * Creates instance of the specified class.
	 * @param clsCtx the context to create.
	 * @return the instance of the ComObject.
	 * @throws ComException if can't create new instance.
	 */
	public static ViewDispatch2 createInstance(ClsCtx clsCtx) throws ComException
	{
		ViewDispatch2Impl object = new ViewDispatch2Impl(classId, clsCtx);
		OleFunctions.oleRun(object);
		return object;
	}
}
