package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.BrowserView;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.FolderDispatch2;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/** 
 * Class implements IDispatch
 * 
 * Methods call the interface's vtable slots by index with the stdcall convention.
 */
public final class CommandDispatch extends IDispatchImpl implements
		FolderDispatch2 {

	/**
	 * ProgID
	 */
	public static final String progId = unnamed.StringDecoder.decode(""); //$NON-NLS-1$

	/**
	 * Interface identifier
	 */
	private static final IID interfaceId = IID.create(unnamed.StringDecoder.decode("")); //$NON-NLS-1$

	public IID getIID() {
		return interfaceId;
	}

	@Override
	public BrowserView find(BStr command) throws ComException {

		BrowserViewProxy result = new BrowserViewProxy();

		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
				command == null ? PTR_NULL : new Const(command),
				result == null ? PTR_NULL : new Pointer(result) });

		return result;

	}

	@Override
	public WorkbookDispatch2 getPages() throws ComException {

		ContainerDispatchImpl result = new ContainerDispatchImpl();

		invokeStandardVirtualMethod(7, (byte) 2,
				new Parameter[] { result == null ? PTR_NULL : new Pointer(
						result) });

		return result;

	}

	@Override
	public void execute(Variant name) throws ComException {

		invokeStandardVirtualMethod(15, (byte) 2,
				new Parameter[] { name });

	}

	/**
	 * Constructor using the existing implementation of COM-object.
	 *
	 * @param impl IUnknown implementation.
	 * @throws com.jniwrapper.win32.com.ComException if <code>impl</code> 
	 *                                               does not implement the specific interface.
	 */
	protected CommandDispatch(IUnknownImpl impl) throws ComException {
		super(impl);
	}

	/** 
	 * Constructor using CLSID.
	 *
	 * @param clsid a CLSID instance.
	 * @param clsctx CLSCTX value.
	 * @throws ComException when class is not registered.
	 */
	public CommandDispatch(CLSID clsid, ClsCtx clsctx) throws ComException {
		super(clsid, clsctx);
	}

	@Override
	public BrowserView findWith(BStr command, Variant replace) throws ComException {

		BrowserViewProxy result = new BrowserViewProxy();

		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
				command == null ? PTR_NULL : new Const(command), replace,
				result == null ? PTR_NULL : new Pointer(result) });

		return result;

	}

	@Override
	public OfficeConstants getFrames() throws ComException {

		OfficeConstants result = new OfficeConstants();

		invokeStandardVirtualMethod(8, (byte) 2,
				new Parameter[] { result == null ? PTR_NULL : new Pointer(
						result) });

		return result;

	}

	@Override
	public IDispatch getParent() throws ComException {

		IDispatchImpl result = new IDispatchImpl();

		invokeStandardVirtualMethod(10, (byte) 2,
				new Parameter[] { result == null ? PTR_NULL : new Pointer(
						result) });

		return result;

	}

	@Override
	public Int32 getCount() throws ComException {

		Int32 result = new Int32();

		invokeStandardVirtualMethod(11, (byte) 2,
				new Parameter[] { result == null ? PTR_NULL : new Pointer(
						result) });

		return result;

	}

	/**
	 * Default constructor.
	 */
	public CommandDispatch() {
	}

	/**
	 * Constructor using IUnknown interface
	 *
	 * @param iUnknown IUnknown pointer
	 * @throws com.jniwrapper.win32.com.ComException if <code>iUnknown</code> 
	 *                                               does not implement the specific interface.
	 */
	public CommandDispatch(IUnknown iUnknown) throws ComException {
		super(iUnknown);
	}

	/**
	 * Creates copy of this object. Data are copied by reference.
	 */
	@Override
	public Object clone() {
		return new CommandDispatch(this);
	}

	@Override
	public BrowserView run(Variant name) throws ComException {

		BrowserViewProxy result = new BrowserViewProxy();

		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
				name, result == null ? PTR_NULL : new Pointer(result) });

		return result;

	}

	@Override
	public Document5 getScope() throws ComException {

		ComDispatchObject result = new ComDispatchObject();

		invokeStandardVirtualMethod(9, (byte) 2,
				new Parameter[] { result == null ? PTR_NULL : new Pointer(
						result) });

		return result;

	}

	/**
	 * Creates a new instance.
	 *
	 * @param clsid a CLSID instance.
	 * @param impl  IUnknown implementation.
	 * @param clsctx CLSCTX value.
	 * @throws ComException when class is not registered.
	 * @throws com.jniwrapper.win32.com.ComException if <code>impl</code> 
	 *                                               does not implement the specific interface.
	 */
	public CommandDispatch(CLSID clsid, IUnknownImpl impl, ClsCtx clsctx)
			throws ComException {
		super(clsid, impl, clsctx);
	}
}
