/*
 * Adds seven callbacks to the IDispatch method table, whose methods pass Int32 values, a Variant,
 * PropertyProxy objects and an IUnknownImpl. Each returns an HResult, and array order is slot
 * order.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Final, so these seven slots end the table.
 */
public final class ListDispatchVtbl extends IDispatchVTBL
{
	/**
	 *   Constructs the table of method callbacks for a COM class.
	 * @param metaInfo The meta information for the COM class
	 */
	public ListDispatchVtbl(CoClassMetaInfo metaInfo)
	{
		super(metaInfo);

		// Where Int32 or Variant inputs come before the PropertyProxy pointer, the trailing index
		// skips past them to the pointer: {Int32, Pointer} gives 1 and {Int32, Variant, Pointer}
		// gives 2. Entries two and four have the same signature, so only their positions separate
		// them. The entry with no arguments and the Int32-only entry have no pointer and therefore
		// no index.
		addMembers(new VirtualMethodCallback[]{
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new Int32()),}, 0),
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Int32(), new Pointer(new com.evnorex.automation.dispatch.PropertyProxy()),}, 1),
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{}),
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Int32(), new Pointer(new com.evnorex.automation.dispatch.PropertyProxy()),}, 1),
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Int32(), new Variant(), new Pointer(new com.evnorex.automation.dispatch.PropertyProxy()),}, 2),
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Int32(),}),
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new IUnknownImpl()),}, 0),
		});
	}
}
