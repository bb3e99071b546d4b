/*
 * Extends ComDispatchImplVTBL with five callbacks that pass IUnknownImpl, FrameDispatch and
 * VariantHolder values. Four of them return a value through a pointer at index 0, and the last
 * takes an IUnknownImpl by value.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.VariantHolder;
import com.evnorex.automation.dispatch.FrameDispatch;

public final class UnknownVtbl extends ComDispatchImplVTBL
{
	/**
	 *   Constructs the table of method callbacks for a COM class.
	 * @param metaInfo The meta information for the COM class
	 */
	public UnknownVtbl(CoClassMetaInfo metaInfo)
	{
		super(metaInfo);

		// Both FrameDispatch entries have the same signature, so only their slot positions and
		// decoded names tell them apart; swapping them changes behaviour without any type error.
		addMembers(new VirtualMethodCallback[]{
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new IUnknownImpl()),}, 0),
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new FrameDispatch()),}, 0),
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new FrameDispatch()),}, 0),
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new Pointer(new VariantHolder()),}, 0),
			new VirtualMethodCallback(this, unnamed.StringDecoder.decode(""), new HResult(), new Parameter[]{new IUnknownImpl(),}),
		});
	}
}
