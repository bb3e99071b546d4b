/*
 * Wraps one COM automation interface whose members read and write BStr and VariantBool values and
 * a presentation object, through direct vtable slots 7 to 19. Getters pass a new, empty result
 * object by Pointer, and the native call writes into it before it is returned. Setters send their
 * single input and expect nothing back. BStr and interface inputs travel wrapped in Const, with
 * null sent as a null pointer. VariantBool is passed as it is. setPresentation and
 * setPresentations share slot 18 and differ only in whether one interface or a ComplexArray is
 * sent.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.CollectionObject;
import unnamed.StringDecryptor;

// COM automation wrapper; each call goes through the interface's numbered vtable slot.
public final class TextDispatch extends IDispatchImpl implements com.evnorex.ole.automation2.IAttachmentList
{
	@Override
	public com.evnorex.ole.automation2.IPresentation getPresentation() throws ComException {
		// Slot 17 fills a DocumentObjectWrapper, which is returned typed as IPresentation.
		final DocumentObjectWrapper local = new DocumentObjectWrapper();
		invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (com.evnorex.ole.automation2.IPresentation)local;
	}

	@Override
	public void setPresentation(final com.evnorex.ole.automation2.IPresentation argItem1) throws ComException {
		// A null presentation is sent as a null pointer; anything else goes as a read-only input
		// to slot 18.
		invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { (argItem1 == null) ? PTR_NULL : ((Parameter)new Const((Parameter)argItem1)) });
	}

	@Override
	public void setPresentations(final com.evnorex.ole.automation2.IPresentation[] array) throws ComException {
		// Packs the array into one ComplexArray so that it reaches the same slot 18 as a single
		// argument.
		final com.jniwrapper.ComplexArray argItem1 = new ComplexArray((com.jniwrapper.Parameter[])array);
		invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { (argItem1 == null) ? PTR_NULL : ((Parameter)new Const((Parameter)argItem1)) });
	}

	@Override
	public BStr getName() throws ComException {
		final BStr local = new BStr();
		// Slot 11 writes a string into a new BStr, so each call returns its own BStr.
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	@Override
	public void setPath(final BStr argItem1) throws ComException {
		// Slot 12 takes the string as a read-only input. A null BStr becomes a null pointer.
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { (argItem1 == null) ? PTR_NULL : ((Parameter)new Const((Parameter)argItem1)) });
	}

	@Override
	public IDispatch getOwner() throws ComException {
		final com.jniwrapper.win32.automation.impl.IDispatchImpl local = new IDispatchImpl();
		// Slot 10 fills a generic IDispatchImpl, so the owner has only IDispatch typing.
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (IDispatch)local;
	}

	@Override
	public BStr getTitle() throws ComException {
		final BStr local = new BStr();
		// Slot 13 follows the same BStr output pattern as slot 11.
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	@Override
	public void setName(final BStr argItem1) throws ComException {
		// Slot 14 writes through a Const BStr input and returns nothing.
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { (argItem1 == null) ? PTR_NULL : ((Parameter)new Const((Parameter)argItem1)) });
	}

	@Override
	public Object clone() {
		// new TextDispatch(this) binds to the protected IUnknownImpl constructor, which is more
		// specific than the IUnknown one.
		return new TextDispatch(this);
	}

	@Override
	public com.evnorex.ole.automation2.Document5 getDocument() throws ComException {
		final ComDispatchObject local = new ComDispatchObject();
		// Slot 9 fills a ComDispatchObject, which is returned typed as Document5.
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return (com.evnorex.ole.automation2.Document5)local;
	}

	@Override
	public com.evnorex.ole.automation2.OfficeConstants getConstants() throws ComException {
		final com.evnorex.ole.automation2.OfficeConstants local = new com.evnorex.ole.automation2.OfficeConstants();
		// Slot 8 writes into a new OfficeConstants object.
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	@Override
	public com.evnorex.ole.automation2.WorkbookDispatch2 getApplication() throws ComException {
		final ContainerDispatchImpl local = new ContainerDispatchImpl();
		// Slot 7 is the first slot past the seven inherited from IUnknown and IDispatch.
		invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	@Override
	public VariantBool isVisible() throws ComException {
		final com.jniwrapper.win32.automation.types.VariantBool local = new VariantBool();
		// Slot 15 writes a VariantBool, and a new one is created per call.
		invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	@Override
	public void setReady(final VariantBool argItem1) throws ComException {
		// Unlike the BStr setters, this VariantBool goes to slot 16 directly, without a Const
		// wrapper.
		invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { argItem1 });
	}

	@Override
	public VariantBool isReady() throws ComException {
		final com.jniwrapper.win32.automation.types.VariantBool local = new VariantBool();
		// Slot 19 is the last slot used here and returns a fresh VariantBool.
		invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { (local == null) ? PTR_NULL : new Pointer((Parameter)local) });
		return local;
	}

	/**
	 * Creates an unattached wrapper that has no COM object until one is bound.
	 */
	public TextDispatch() {}

	/**
	 * Passes the class id and context to the base constructor, which creates the COM object.
	 */
	public TextDispatch(final CLSID argItem1, final ClsCtx argItem2) throws ComException {
		super(argItem1, argItem2);
	}

	public TextDispatch(final CLSID argItem1, final IUnknownImpl argItem2, final ClsCtx argItem3) throws ComException {
		super(argItem1, argItem2, argItem3);
	}

	protected TextDispatch(final IUnknownImpl argItem1) throws ComException {
		super(argItem1);
	}
	/**
	 * Wraps a reference that is already held. clone does not use this overload.
	 */
	public TextDispatch(final IUnknown argItem1) throws ComException {
		super(argItem1);
	}

	/**
	 * Returns the static interfaceId, which is the same for every instance.
	 */
	public IID getIID() {
		return TextDispatch.interfaceId;
	}

	public static final String classIdText = StringDecryptor.decrypt("");
	/**
	 * Computed once when the class loads. A throw from StringDecryptor.decrypt or IID.create stops
	 * the class from initializing.
	 */
	private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));
}
