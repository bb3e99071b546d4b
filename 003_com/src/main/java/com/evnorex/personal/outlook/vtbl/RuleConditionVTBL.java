/*
 * Declares the dispatch slot table for a rule-condition object. It holds the common application,
 * class, session and parent getters, then an enabled flag, a read-only condition type and a
 * categories value carried in a Variant.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Enabled and Categories are read-write, so each has a getter with output index 0 and a setter
 * that takes the bare value and returns only the HRESULT.
 */
public class RuleConditionVTBL extends IDispatchVTBL
{
	/**
	 * Builds the table once from the supplied class metadata. Array order sets each method's slot,
	 * so swapping getEnabled and setEnabled would route each call to the other's handler.
	 */
	public RuleConditionVTBL(CoClassMetaInfo metaInf)
	{
		// Runs first, so any slots set up by the superclass come before getApplication.
		super(metaInf);

		// the trailing index marks the parameter that receives the return value
		addMembers(new VirtualMethodCallback[]
			{
			new VirtualMethodCallback(this, "getApplication", new HResult(),
				new Parameter[]{new Pointer(new OutlookApplication())}, 0),
			new VirtualMethodCallback(this, "getClassProperty", new HResult(),
				new Parameter[]{new Pointer(new ClassProperty())}, 0),
			new VirtualMethodCallback(this, "getSession", new HResult(),
				new Parameter[]{new Pointer(new SessionObject())}, 0),
			new VirtualMethodCallback(this, "getParent", new HResult(),
				new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
			new VirtualMethodCallback(this, "getEnabled", new HResult(),
				new Parameter[]{new Pointer(new VariantBool())}, 0),
			new VirtualMethodCallback(this, "setEnabled", new HResult(),
				new Parameter[]{new VariantBool()}),
			new VirtualMethodCallback(this, "getConditionType", new HResult(),
				new Parameter[]{new Pointer(new ConditionType())}, 0),
			new VirtualMethodCallback(this, "getCategories", new HResult(),
				new Parameter[]{new Pointer(new Variant())}, 0),
			new VirtualMethodCallback(this, "setCategories", new HResult(),
				new Parameter[]{new Variant()}),
		});
	}
}
