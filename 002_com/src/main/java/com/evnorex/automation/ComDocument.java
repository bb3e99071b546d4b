/*
 * Exposes a COM document object to Java by mapping each interface method onto a numbered slot of
 * the native interface and calling it with invokeStandardVirtualMethod. Property getters allocate
 * an empty jniwrapper holder, pass a Pointer to it as the only or last argument and return the
 * holder after the native side has written it. Setters and actions pass their inputs straight
 * through, with BStr strings wrapped as constants and a null string sent as a null pointer.
 * Methods that yield further objects, such as selectRange, filter and getWorkbook, return new
 * wrappers filled the same way. No method here depends on an earlier call; apart from its two
 * static constants the class holds no state of its own.
 */
package com.evnorex.automation;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.com.interop.Collection2;
import com.evnorex.com.interop.DataDirection;
import com.evnorex.com.interop.ItemType;
import com.evnorex.ole.automation2.WorkbookInterface;
import unnamed.StringDecryptor;

public final class ComDocument 
	extends CounterWrapper
	implements Collection2 {
	
	/**
	 * Public ProgID string, produced once at class initialisation by StringDecryptor.
	 */
	public static final String PROG_ID = StringDecryptor.decrypt("");
	
	/**
	 * IID of the document interface, created once at class load and returned by getIID for every
	 * instance.
	 */
	private static final IID DOCUMENT_IID = IID.create(
		StringDecryptor.decrypt("")
	);
	
	/**
	 * Forwards the class id, an existing IUnknownImpl and the activation context unchanged to
	 * CounterWrapper.
	 */
	public ComDocument(CLSID clsid, IUnknownImpl impl, ClsCtx ctx) throws ComException {
		super(clsid, impl, ctx);
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setVisible(com.jniwrapper.win32.automation.types.VariantBool)
	 */
	@Override
	public void setVisible(VariantBool arg0) throws ComException {
		// The flag is passed by value; automation booleans use -1 for true and 0 for false.
		invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {
			arg0
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#createView(com.jniwrapper.win32.automation.types.Variant, com.jniwrapper.win32.automation.types.Variant)
	 */
	@Override
	public Collection2 selectRange(Variant arg0, Variant arg1) throws ComException {
		// A blank ComDocument from the no-argument constructor serves as the out-parameter; after
		// the native call fills it, the caller gets a second document wrapper rather than this
		// one.
		ComDocument result = new ComDocument(/*out*/);
		// Both Variants are passed by value ahead of the out-pointer, in the order the native
		// method at this slot expects; reordering the array would no longer match that signature.
		invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {
			arg0,
			arg1,
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getParent()
	 */
	@Override
	public com.evnorex.com.interop.Workbook getWorkbook() throws ComException {
		// Workbook here is the class in this package, returned through its
		// com.evnorex.com.interop.Workbook interface type.
		Workbook result = new Workbook(/*out*/);
		invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	public ComDocument(IUnknown unk) throws ComException {
		super(unk);
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#isEnabled()
	 */
	@Override
	public VariantBool isHidden() throws ComException {
		// Each call allocates a fresh holder, so a VariantBool returned by an earlier call is
		// never updated in place.
		VariantBool result = new VariantBool(/*out*/);
		invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setEnabled(com.jniwrapper.win32.automation.types.VariantBool)
	 */
	@Override
	public void setEnabled(VariantBool arg0) throws ComException {
		invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {
			arg0
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setLevel(com.jniwrapper.Int)
	 */
	@Override
	public void setLevel(Int arg0) throws ComException {
		// The Int is passed by value; it follows the native C int, which is 32 bits wide on
		// Windows.
		invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {
			arg0
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getContext()
	 */
	@Override
	public ItemType getItem() throws ComException {
		// The native side writes into the ItemType holder, so its value is meaningful only after
		// invokeStandardVirtualMethod returns without throwing ComException.
		ItemType result = new ItemType(/*out*/);
		invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/**
	 * Creates an unbound instance; selectRange and filter use it as the empty out-parameter that
	 * the native call fills.
	 */
	public ComDocument() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setTitle(com.jniwrapper.win32.automation.types.BStr)
	 */
	@Override
	public void setTitle(BStr arg0) throws ComException {
		// The BStr is wrapped in Const so it goes in as an input the native method must not write
		// back; a null title is sent as a null pointer.
		invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {
			((arg0 == null) ? PTR_NULL : new Const(arg0))
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#flush()
	 */
	@Override
	public void flush() throws ComException {
		// With no inputs and no result, an empty parameter array is passed, and only a
		// ComException reports failure.
		invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] {
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#isDirty()
	 */
	@Override
	public VariantBool isDirty() throws ComException {
		VariantBool result = new VariantBool(/*out*/);
		invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getName()
	 */
	@Override
	public BStr getName() throws ComException {
		// The returned BStr holds the string the native method produced; every call returns a new
		// holder.
		BStr result = new BStr(/*out*/);
		invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getCount()
	 */
	@Override
	public Int getLength() throws ComException {
		Int result = new Int(/*out*/);
		invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setListener(com.evnorex.com.interop.DataDirection)
	 */
	@Override
	public void setDirection(DataDirection arg0) throws ComException {
		// The DataDirection is passed by value as it stands; unlike the string setters, no
		// PTR_NULL is substituted for a null argument.
		invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {
			arg0
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#refresh()
	 */
	@Override
	public void refresh() throws ComException {
		// Slot numbers are positions in the native method table, so renumbering or shifting any of
		// them would send the call to a different native method.
		invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#close()
	 */
	@Override
	public void close() throws ComException {
		invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] {
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#save()
	 */
	@Override
	public void save() throws ComException {
		invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] {
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#isLocked()
	 */
	@Override
	public VariantBool isEmpty() throws ComException {
		VariantBool result = new VariantBool(/*out*/);
		invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// Builds the copy through a constructor instead of Object.clone, so no field-by-field copy
		// and no CloneNotSupportedException are involved.
		return new ComDocument(this);
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getPath()
	 */
	@Override
	public BStr getKeyName() throws ComException {
		BStr result = new BStr(/*out*/);
		invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getOrder()
	 */
	@Override
	public Int getColumn() throws ComException {
		Int result = new Int(/*out*/);
		invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#commit()
	 */
	@Override
	public void update() throws ComException {
		invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] {
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getDispatch()
	 */
	@Override
	public IDispatch getDispatch() throws ComException {
		// The dispatch interface comes back in a new IDispatchImpl written by the native call, a
		// separate Java object from this wrapper.
		IDispatchImpl result = new IDispatchImpl(/*out*/);
		invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getSize()
	 */
	@Override
	public Int getLevel() throws ComException {
		Int result = new Int(/*out*/);
		invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setHidden(com.jniwrapper.win32.automation.types.VariantBool)
	 */
	@Override
	public void setLocked(VariantBool arg0) throws ComException {
		invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {
			arg0
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setPath(com.jniwrapper.win32.automation.types.BStr)
	 */
	@Override
	public void setPath(BStr arg0) throws ComException {
		// The path goes in as a Const BStr, and a null path becomes PTR_NULL, as in the other
		// string setters.
		invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {
			((arg0 == null) ? PTR_NULL : new Const(arg0))
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setOrder(com.jniwrapper.Int)
	 */
	@Override
	public void setPosition(Int arg0) throws ComException {
		invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {
			arg0
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getListener()
	 */
	@Override
	public DataDirection getDirection() throws ComException {
		// The same DataDirection type is used by setDirection on slot 55, so a value read here can
		// be passed back there unchanged.
		DataDirection result = new DataDirection(/*out*/);
		invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setFilePath(com.jniwrapper.win32.automation.types.BStr)
	 */
	@Override
	public void setFormat(BStr arg0) throws ComException {
		invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {
			((arg0 == null) ? PTR_NULL : new Const(arg0))
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setHeight(com.jniwrapper.Int)
	 */
	@Override
	public void setHeight(Int arg0) throws ComException {
		invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {
			arg0
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#isVisible()
	 */
	@Override
	public VariantBool isValid() throws ComException {
		VariantBool result = new VariantBool(/*out*/);
		invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getWidth()
	 */
	@Override
	public Int getRowCount() throws ComException {
		// The count arrives in a native C int, 32 bits on Windows, so values above 2147483647
		// cannot be represented.
		Int result = new Int(/*out*/);
		invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getCaption()
	 */
	@Override
	public BStr getCaption() throws ComException {
		BStr result = new BStr(/*out*/);
		invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#activate()
	 */
	@Override
	public void activate() throws ComException {
		invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] {
		});
	}

	/**
	 * Answers from the static IID without any call to the native object.
	 */
	@Override
	public IID getIID() {
		return DOCUMENT_IID;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getPosition()
	 */
	@Override
	public Int getPosition() throws ComException {
		Int result = new Int(/*out*/);
		invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getTag()
	 */
	@Override
	public BStr getFormat() throws ComException {
		BStr result = new BStr(/*out*/);
		invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#remove()
	 */
	@Override
	public void remove() throws ComException {
		invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getKey()
	 */
	@Override
	public BStr getText() throws ComException {
		BStr result = new BStr(/*out*/);
		invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setLabel(com.jniwrapper.win32.automation.types.BStr)
	 */
	@Override
	public void setLabel(BStr arg0) throws ComException {
		invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {
			((arg0 == null) ? PTR_NULL : new Const(arg0))
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getDescription()
	 */
	@Override
	public BStr getDescription() throws ComException {
		BStr result = new BStr(/*out*/);
		invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#reload()
	 */
	@Override
	public void sort() throws ComException {
		// With no arguments, any effect lands on the native object only; no field of this wrapper
		// changes.
		invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setSource(com.jniwrapper.win32.automation.types.BStr)
	 */
	@Override
	public void setCaption(BStr arg0) throws ComException {
		invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {
			((arg0 == null) ? PTR_NULL : new Const(arg0))
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getUrl()
	 */
	@Override
	public BStr getSubject() throws ComException {
		BStr result = new BStr(/*out*/);
		invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getMode()
	 */
	@Override
	public Int getIndex() throws ComException {
		Int result = new Int(/*out*/);
		invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#findChild(com.jniwrapper.win32.automation.types.Variant, com.jniwrapper.win32.automation.types.Variant)
	 */
	@Override
	public Collection2 filter(Variant arg0, Variant arg1) throws ComException {
		ComDocument result = new ComDocument(/*out*/);
		invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {
			arg0,
			arg1,
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setUrl(com.jniwrapper.win32.automation.types.BStr)
	 */
	@Override
	public void setKey(BStr arg0) throws ComException {
		invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {
			((arg0 == null) ? PTR_NULL : new Const(arg0))
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getFlags()
	 */
	@Override
	public Int32 getSize() throws ComException {
		// Unlike the other numeric getters, this one yields Int32, a fixed 32-bit integer, rather
		// than Int, which follows the native C int; both are 32 bits on Windows.
		Int32 result = new Int32(/*out*/);
		invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getOffset()
	 */
	@Override
	public Int getOffset() throws ComException {
		Int result = new Int(/*out*/);
		invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#select()
	 */
	@Override
	public void clearAll() throws ComException {
		invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#getSize2()
	 */
	@Override
	public Int getTotal() throws ComException {
		Int result = new Int(/*out*/);
		invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setValue(com.jniwrapper.win32.automation.types.Variant)
	 */
	@Override
	public void addItem(Variant arg0) throws ComException {
		// The Variant is passed by value directly, not through Pointer.Const as ComCollection
		// passes its Variants.
		invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {
			arg0
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setIndex(com.jniwrapper.Int)
	 */
	@Override
	public void setWidth(Int arg0) throws ComException {
		invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {
			arg0
		});
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#setAlias(com.jniwrapper.win32.automation.types.BStr)
	 */
	@Override
	public void setNote(BStr arg0) throws ComException {
		invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {
			((arg0 == null) ? PTR_NULL : new Const(arg0))
		});
	}

	/**
	 * Creates the native object from a class id in the given activation context, by way of
	 * CounterWrapper.
	 */
	public ComDocument(CLSID clsid, ClsCtx ctx) throws ComException {
		super(clsid, ctx);
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#undo()
	 */
	@Override
	public void clear() throws ComException {
		invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] {
		});
	}

	/**
	 * Protected, so only this package and subclasses can wrap a raw IUnknownImpl directly.
	 */
	protected ComDocument(IUnknownImpl impl) throws ComException {
		super(impl);
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.Collection2#isReadOnly()
	 */
	@Override
	public VariantBool isActive() throws ComException {
		VariantBool result = new VariantBool(/*out*/);
		invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}
}
