/*
 * Pairs a COM class identifier with the ItemCollection2 interface through a NodeDispatch proxy.
 * createInstance creates an instance for classId in the given ClsCtx and runs it with oleRun, and
 * fromUnknown adapts an existing object by querying it for NodeDispatch's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.NodeDispatch;
import unnamed.StringDecryptor;

public final class NodeCoClass extends CoClass
{

	/**
	 * Initialised once when the class loads; getCLSID returns it and createInstance passes it to
	 * the proxy constructor.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public Object clone()
	{
		return new NodeCoClass(this);
	}

	public NodeCoClass()
	{
		super();
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public static ItemCollection2 createInstance(ClsCtx clsCtx) throws ComException
	{
		NodeDispatch p = new NodeDispatch(classId, clsCtx);
		OleFunctions.oleRun(p);
		return p;
	}

	public static ItemCollection2 fromUnknown(IUnknown unk) throws ComException
	{
		NodeDispatch iface = new NodeDispatch();
		// If the object does not expose the requested interface, the ComException propagates and
		// nothing is returned.
		unk.queryInterface(iface.getIID(), iface);
		return iface;
	}

	public NodeCoClass(NodeCoClass javaLangObject)
	{
		super(javaLangObject);
	}

}
