/*
 * Builds the COM vtable for a larger automation interface, appending thirty-four HRESULT-returning
 * callbacks after the IDispatch slots. The first four entries match those of the BStr and
 * LayoutOptions tables: out pointers to ContainerDispatchImpl, CollectionObject, ComDispatchObject
 * and IDispatchImpl. Most of the rest come in pointer-then-value pairs over Int32, FontStyle,
 * Date, VariantBool and ViewMode. All work happens in the constructor, which calls the base
 * constructor before adding members.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.FontStyle;
import com.evnorex.ole.wrappers.ViewMode;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.Container2;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DispatchProxy2;
import unnamed.StringDecryptor;

/**
 * Each entry's position fixes its slot number after IDispatch's seven (three from IUnknown plus
 * four of its own). So the fifth entry, the first Pointer(Int32), sits at slot 11, and the closing
 * two-argument entry sits at slot 40.
 */
public final class DispatchVTBLWithDate
	extends IDispatchVTBL
{
	/**
	 * metaInfo goes straight to the base table, and nothing else is kept from it here.
	 */
	public DispatchVTBLWithDate(CoClassMetaInfo metaInfo)
	{
		// Entry thirteen, Pointer(Container2), is the one pointer past the shared prefix with no
		// by-value partner after it, so the pairs before and after it are offset by one. Dates
		// appear in four pairs: entries 11-12, 24-25, 26-27 and 32-33. The final entry is the only
		// callback with two parameters, a Date by value and then a Pointer(DispatchProxy2). Its
		// trailing index is 1, matching the pointer's position, where the single-pointer entries
		// use 0. If that parameter list changes, keep the index in step with the pointer.
		super(metaInfo);
		// Registers the interface's vtable callbacks in slot order.
		addMembers(new VirtualMethodCallback[]{ new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ContainerDispatchImpl()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new CollectionObject()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ComDispatchObject()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new IDispatchImpl()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Int32()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Int32() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new FontStyle()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new FontStyle() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Int32()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Int32() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Date()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Date() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Container2()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Int32()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Int32() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Int32()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Int32() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Int32()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Int32() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new VariantBool()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new VariantBool() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Int32()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Int32() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Date()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Date() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Date()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Date() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ViewMode()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new ViewMode() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new VariantBool()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new VariantBool() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Date()) }, 0), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Date() }), new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Date(), new Pointer(new DispatchProxy2()) }, 1) });
	}
}
