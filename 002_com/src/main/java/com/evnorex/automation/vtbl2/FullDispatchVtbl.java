/*
 * Declares the native signatures of a large custom IDispatch-derived interface whose methods come
 * mostly in read/write pairs. The constructor hands the metadata to IDispatchVTBL and appends
 * thirty-eight VirtualMethodCallback entries, each returning HResult. In most pairs the first
 * entry takes a pointer to a type such as AlignmentEnum4, UInt32Param or BStr at index 0, so the
 * method writes a value there. The second entry of the pair takes the same type by value and has
 * no index. Slot order follows array order, so the pairs must keep their place and sequence.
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
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import com.evnorex.ole.automation2.AlignmentEnum4;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.PageFormat2;
import com.evnorex.ole.automation2.PositionEnum2;
import com.evnorex.ole.automation2.SortOrderEnum;
import unnamed.StringDecryptor;

/**
 * Virtual function table of a custom interface derived from
 * {@link com.jniwrapper.win32.automation.IDispatch}.
 */
public final class FullDispatchVtbl extends IDispatchVTBL {

	/**
	 * Registers the callbacks of the interface's methods.
	 * @param metaInfo - metadata definition of the implemented interface
	 */
	public FullDispatchVtbl(CoClassMetaInfo metaInfo) {
		// Some entries break the pair pattern. {Pointer(DispatchImplFinal)} at index 0 has no
		// matching by-value entry, and the lone {Pointer(Int32)} after the two Int32 pairs is
		// likewise read-only. In {Int32, Pointer(BStr)}, index 1 makes the Int32 an input and the
		// BStr the result; the next entry, {Int32, BStr}, passes both values in and has no result
		// index. The same shape repeats for VariantBool. Two entries with empty arrays take no
		// arguments, while {BStr, Variant} and the final {Int32} take inputs only.
		super(metaInfo);

		// a trailing index marks the parameter that receives the result
		addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new AlignmentEnum4())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new AlignmentEnum4()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new UInt32Param())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new UInt32Param()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new VariantBool())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(), new Parameter[] {new VariantBool()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new DispatchImplFinal())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new UInt32Param())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(), new Parameter[] {new UInt32Param()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new VariantBool())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(), new Parameter[] {new VariantBool()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new PageFormat2())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new PageFormat2()}),
				
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new DispatchImplBase())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new DispatchImplBase()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new ErrorCode())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(), new Parameter[] {new ErrorCode()}),
						
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new SortOrderEnum())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(), new Parameter[] {new SortOrderEnum()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new BStr())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(), new Parameter[] {new BStr()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new PositionEnum2())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(), new Parameter[] {new PositionEnum2()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new Int32())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(), new Parameter[] {new Int32()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new Variant())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Variant()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new Int32())}, 0),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(), new Parameter[] {new Int32()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new Int32())}, 0),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Int32(),
								new Pointer(new BStr())}, 1),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Int32(), new BStr()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Int32(),
								new Pointer(new VariantBool())}, 1),
				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Int32(), new VariantBool()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(), new Parameter[] {}), //$NON-NLS-1$

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(), new Parameter[] {}), //$NON-NLS-1$

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new BStr(), new Variant()}),

				new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor
						.decrypt(""), new HResult(),
						new Parameter[] {new Int32()}),
		});

	}
}
