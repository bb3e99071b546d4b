/*
 * COM coclass factory that yields ColumnDispatch proxies implemented by ColumnDispatchImpl. create
 * starts a new object under the given ClsCtx, and wrap adapts an existing IUnknown. Both use the
 * static classId, which getCLSID returns for every instance.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.ColumnDispatchImpl;
import unnamed.StringDecoder;

public final class WorkbookClass extends CoClass
{
	public final static CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));

	public CLSID getCLSID()
	{
		return classId;
	}

	public static ColumnDispatch create(ClsCtx dwClsCtx) throws ComException
	{
		ColumnDispatchImpl dispatch = new ColumnDispatchImpl(classId, dwClsCtx);
		// oleRun puts the new object into the running state before the proxy is returned.
		OleFunctions.oleRun(dispatch);
		return dispatch;
	}

	@Override
	public Object clone()
	{
		return new WorkbookClass(this);
	}

	public static ColumnDispatch wrap(IUnknown src) throws ComException
	{
		ColumnDispatchImpl dispatch = new ColumnDispatchImpl();
		// queryInterface fills the empty dispatch in place for its IID, and that same object is
		// returned.
		src.queryInterface(dispatch.getIID(), dispatch);
		return dispatch;
	}

	public WorkbookClass(WorkbookClass src)
	{
		super(src);
	}

	public WorkbookClass()
	{
	}
}
