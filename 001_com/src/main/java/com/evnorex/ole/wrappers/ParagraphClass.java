/*
 * COM coclass factory whose create and wrap return DispatchCollection objects from the dispatch2
 * package. The collection itself is used as the proxy. create starts a new object under the given
 * ClsCtx and runs it. wrap queries an existing IUnknown for the collection's IID.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;
import com.evnorex.automation.dispatch2.DispatchCollection;

public final class ParagraphClass extends CoClass
{
	public final static CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));

	public ParagraphClass(ParagraphClass src)
	{
		super(src);
	}

	public static DispatchCollection create(ClsCtx dwClsCtx) throws ComException
	{
		DispatchCollection sc = new DispatchCollection(classId, dwClsCtx);
		// oleRun moves the created object into the running state before it is returned.
		OleFunctions.oleRun(sc);
		return sc;
	}

	public static DispatchCollection wrap(IUnknown src) throws ComException
	{
		DispatchCollection sc = new DispatchCollection();
		// queryInterface writes the result into sc itself rather than returning a new proxy.
		src.queryInterface(sc.getIID(), sc);
		return sc;
	}

	@Override
	public Object clone()
	{
		return new ParagraphClass(this);
	}

	public ParagraphClass()
	{
	}

	public CLSID getCLSID()
	{
		return classId;
	}
}
