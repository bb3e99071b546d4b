/*
 * Builds the COM vtable for a small automation interface, appending nine HRESULT-returning
 * callbacks after the IDispatch slots in a single constructor. Each entry declares its argument
 * types through Parameter instances, with Pointer wrappers for the by-reference ones.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.ItemRoot;
import com.evnorex.ole.automation2.LayoutOptions;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import unnamed.StringDecryptor;

/**
 * The first four entries repeat the prefix shared with the other tables. The rest are a
 * VariantBool pair, a Pointer(ItemRoot) with no by-value partner, and a LayoutOptions pair,
 * filling slots 11 through 15.
 */
public final class DispatchVTBLWithLayoutOptions
	extends IDispatchVTBL
{
	public DispatchVTBLWithLayoutOptions(CoClassMetaInfo metaInfo)
	{
		// The base constructor lays down the IDispatch slots, and the entries below take the
		// following slots in array order. Putting a new entry anywhere but the end of the array
		// renumbers every entry after it.
		super(metaInfo);
		// Registers the interface's vtable callbacks in slot order.
		addMembers(new VirtualMethodCallback[]{ new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ContainerDispatchImpl()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new CollectionObject()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ComDispatchObject()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new VariantBool()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new VariantBool() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ItemRoot()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new LayoutOptions()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new LayoutOptions() }) });
	}
}
