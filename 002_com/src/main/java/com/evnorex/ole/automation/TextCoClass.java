/*
 * Maps a COM class identifier to TextPropertiesDispatch through an AutomationRecord proxy.
 * createInstance creates and runs a new instance for classId, and fromUnknown queries an existing
 * object for AutomationRecord's IID; the copy constructor supports clone.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.AutomationRecord;
import unnamed.StringDecryptor;

public final class TextCoClass extends CoClass
{

	/**
	 * Static and final, so it is built once from the decrypted string and shared by getCLSID and
	 * createInstance.
	 */
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public TextCoClass()
	{
		super();
	}

	public CLSID getCLSID()
	{
		return classId;
	}

	public TextCoClass(TextCoClass javaLangObject)
	{
		super(javaLangObject);
	}

	public Object clone()
	{
		return new TextCoClass(this);
	}

	public static TextPropertiesDispatch createInstance(ClsCtx clsCtx) throws ComException
	{
		AutomationRecord p = new AutomationRecord(classId, clsCtx);
		// Runs the new object through oleRun before handing it out; any failure surfaces as
		// ComException.
		OleFunctions.oleRun(p);
		return p;
	}

	public static TextPropertiesDispatch fromUnknown(IUnknown unk) throws ComException
	{
		AutomationRecord iface = new AutomationRecord();
		unk.queryInterface(iface.getIID(), iface);
		return iface;
	}

}
