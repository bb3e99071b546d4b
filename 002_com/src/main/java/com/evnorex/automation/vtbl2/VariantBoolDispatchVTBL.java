/*
 * Builds a nine-entry COM dispatch method table on IDispatchVTBL, appending callbacks that return
 * an HResult in slot order after the class metadata reaches the base constructor. After the first
 * four single-Pointer entries come a VariantBool pair, a Pointer to ItemRoot and a Variant pair.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.ItemRoot;

/**
 * Virtual method table for a COM dispatch interface.
 */
public final class VariantBoolDispatchVTBL extends IDispatchVTBL {

	/**
	 * The class keeps no state, and the metadata only configures the inherited table.
	 */
	public VariantBoolDispatchVTBL(final CoClassMetaInfo coClassMetaInfo) {
		super(coClassMetaInfo);
		// Each pair puts the Pointer form, with index 0, directly before the by-value form, which
		// omits the index. The ItemRoot entry has no by-value partner. Swapping the two members of
		// a pair changes which slot gets which signature.
		this.addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new CollectionObject())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new VariantBool()}), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new ItemRoot())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new Variant())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Variant()})});
	}
}
