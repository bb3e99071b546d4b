/*
 * Builds a larger native method table for another IDispatch-based COM object, registering sixty
 * HRESULT-returning callbacks after the base IDispatch entries. Most come in pairs of one type,
 * first an output pointer through which the value is read, then a by-value input that sets it. The
 * types include VariantBool, UInt32Param, Int32, BStr, Variant and several enumeration and
 * dispatch item types. A few entries break the pattern: a lone DispatchImplFinal output, a lone
 * BStr output followed by four callbacks that take no parameters, and a closing VariantBool pair.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.AlignmentEnum4;
import com.evnorex.ole.automation2.AlignmentEnumeration;
import com.evnorex.ole.automation2.ComEnumOrientation;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.LevelEnum;
import com.evnorex.ole.automation2.PositionEnum2;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import unnamed.StringDecryptor;

/**
 * Virtual table for dispatch methods. Method names are decoded
 * with {@link StringDecryptor}.
 */
public final class DispatchMethodTable extends IDispatchVTBL {
	/**
	 * Only the base constructor reads the meta information; the class keeps no fields of its own.
	 * Building one table calls StringDecryptor.decrypt once for each of the sixty entries and
	 * creates fresh Parameter objects for every one of them, so a table is cheap to keep but not
	 * free to rebuild.
	 */
	public DispatchMethodTable(CoClassMetaInfo meta) {
		// The base call has to come first, both because Java requires it and because the vtable of
		// an IDispatch-derived COM interface begins with the IUnknown and IDispatch methods. The
		// entries added below therefore only extend that layout and never take those leading
		// slots.
		super(meta);

		// Array position is the slot a COM client calls by, so this order must match the interface
		// the client was built against. Worked trace: the 19th entry, the lone DispatchImplFinal
		// output, sits just before the UInt32Param pair in entries 20 and 21; deleting it would
		// move the UInt32Param output into its slot, so a client expecting a DispatchImplFinal
		// pointer there would reach the UInt32Param callback, and each later slot would shift by
		// one. Output entries wrap their type in a Pointer and carry a trailing 0, while input
		// entries pass the type by value without it.
		addMembers(new VirtualMethodCallback[]{
				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new com.evnorex.comwrap.option.UInt32Param())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new com.evnorex.comwrap.option.UInt32Param()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new AlignmentEnum4())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new AlignmentEnum4()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new ComEnumOrientation())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new ComEnumOrientation()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new AlignmentEnumeration())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new AlignmentEnumeration()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new DispatchImplFinal())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new com.evnorex.comwrap.option.UInt32Param())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new com.evnorex.comwrap.option.UInt32Param()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new Int32())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Int32()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new DispatchImplBase())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new DispatchImplBase()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new ErrorCode())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new ErrorCode()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new BStr())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new BStr()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new LevelEnum())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new LevelEnum()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new BStr())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new BStr()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new PositionEnum2())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new PositionEnum2()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new Variant())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Variant()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new Int32())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Int32()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new Int32())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Int32()}), // input

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new BStr())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[0]),

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[0]),

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[0]),

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[0]),

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new Pointer(new VariantBool())}, 0), // output

				new VirtualMethodCallback(
						this
						, StringDecryptor.decrypt("")
						, new HResult()
						, new Parameter[]{new VariantBool()}) // input
		});


	}
}
