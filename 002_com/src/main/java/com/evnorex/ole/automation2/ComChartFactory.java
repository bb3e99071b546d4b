/*
 * Creates or obtains ShapeInterface objects backed by AutomationObject3 wrappers for the COM class
 * named by classId. create makes a new instance in the requested ClsCtx and passes it to
 * OleFunctions.oleRun before returning it, while fromUnknown builds an empty wrapper and lets
 * queryInterface fill it from an object the caller already has.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ComChartFactory extends CoClass
{
	public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

	public CLSID getCLSID()
	{
		return classId;
	}

	public static ShapeInterface create(ClsCtx clsCtx)
			throws ComException
	{
		com.evnorex.automation.dispatch2.AutomationObject3 result = new com.evnorex.automation.dispatch2.AutomationObject3(
				classId, clsCtx);
		OleFunctions.oleRun(result);
		return result;
	}

	public ComChartFactory(ComChartFactory copyFrom)
	{
		super(copyFrom);
	}

	public ComChartFactory()
	{
	}

	public static ShapeInterface fromUnknown(IUnknown unknown)
			throws ComException
	{
		com.evnorex.automation.dispatch2.AutomationObject3 result = new com.evnorex.automation.dispatch2.AutomationObject3();
		unknown.queryInterface(result.getIID(), result);
		return result;
	}

	@Override
	public Object clone()
	{
		// Copies through the copy constructor, so the clone reports the same static class id.
		return new ComChartFactory(this);
	}
}
