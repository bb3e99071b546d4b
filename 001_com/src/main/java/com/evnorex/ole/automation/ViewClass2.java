package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ViewDispatchImpl;

public final class ViewClass2 extends CoClass
{
	/**
	 * CLSID of this CoClass.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

	@Override
	public Object clone()
	{
		return new ViewClass2(this);
	}

	public ViewClass2()
	{
	}

	public ViewClass2(ViewClass2 source)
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
	public static ViewDispatch fromUnknown(IUnknown source) throws ComException
	{
		ViewDispatchImpl comObject = new ViewDispatchImpl();
		source.queryInterface(comObject.getIID(), comObject);
		return comObject;
	}

	/**
	 * Creates instance of the specified class.
	 * @param clsCtx the context to create.
	 * @return the instance of the ComObject.
	 * @throws ComException if can't create new instance.
	 */
	public static ViewDispatch createInstance(ClsCtx clsCtx) throws ComException
	{
		ViewDispatchImpl object = new ViewDispatchImpl(classId, clsCtx);
		OleFunctions.oleRun(object);
		return object;
	}
}
