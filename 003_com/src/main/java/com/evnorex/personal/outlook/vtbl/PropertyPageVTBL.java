/*
 * Builds the COM virtual method table for a property page with three slots: page info, a dirty
 * flag read through a VariantBool pointer, and apply.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public class PropertyPageVTBL extends IDispatchVTBL
{
	public PropertyPageVTBL(CoClassMetaInfo coClassMetaInfo)
	{
		super(coClassMetaInfo);
		// getPageInfo fills two pointers, a BStr and an Int32, and unlike getDirty passes no
		// return index. apply has an empty parameter array, so its only output is the HResult.
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
			new VirtualMethodCallback(this, "getPageInfo", new HResult(), new Parameter[] { new Pointer(new BStr()), new Pointer(new Int32()) }),
			new VirtualMethodCallback(this, "getDirty", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
			new VirtualMethodCallback(this, "apply", new HResult(), new Parameter[] {})
		});
	}
}
