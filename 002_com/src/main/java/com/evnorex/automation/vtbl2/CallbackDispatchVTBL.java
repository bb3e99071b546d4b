/*
 * Builds a seven-entry COM dispatch method table by passing the class metadata to the
 * IDispatchVTBL base and then appending callbacks that return an HResult, in slot order. The last
 * two entries take two parameters each, and both end in a Pointer to ViewDispatchImpl3.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.TextFrameObject;

/**
 * Virtual method table for a COM dispatch interface.
 */
public final class CallbackDispatchVTBL extends IDispatchVTBL {

	/**
	 * The constructor keeps no state of its own, and the metadata only configures the base table.
	 */
	public CallbackDispatchVTBL(final CoClassMetaInfo coClassMetaInfo) {
		super(coClassMetaInfo);
		// In the two-parameter entries the trailing index is 1, which is the position of the
		// Pointer in each array; for example, {Variant, Pointer} gives 1. Single-Pointer entries,
		// such as the Int32 one, use 0.
		this.addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new CollectionObject())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new com.evnorex.automation.dispatch2.ViewDispatchImpl3())}, 1), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new TextFrameObject(), new Pointer(new com.evnorex.automation.dispatch2.ViewDispatchImpl3())}, 1)});
	}
}
