package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.ItemDispatch2;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/**
 * Class implements IDispatch
 * 
 * Methods call the interface's vtable slots by index with the stdcall convention.
 */
public final class ApplicationDispatch7 extends IDispatchImpl implements
		ItemDispatch2 {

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

	/**
	 * Constructor using CLSID.
	 *
	 * @param clsid a CLSID instance.
	 * @param clsctx CLSCTX value.
	 * @throws ComException when class is not registered.
	 */
	public ApplicationDispatch7(CLSID clsid, ClsCtx clsctx) throws ComException {
		super(clsid, clsctx);
	}

	/**
	 * Constructor using the existing implementation of COM-object.
	 *
	 * @param impl IUnknown implementation.
	 * @throws com.jniwrapper.win32.com.ComException if <code>impl</code> 
	 *                                               does not implement the specific interface.
	 */
	protected ApplicationDispatch7(IUnknownImpl impl) throws ComException {
		super(impl);
	}

	/**
	 * Constructor using CLSID and existing IUnknown implementation.
	 *
	 * @param clsid a CLSID instance.
	 * @param impl  IUnknown implementation
	 * @param clsctx CLSCTX value.
	 * @throws ComException when class is not registered.
	 * @throws com.jniwrapper.win32.com.ComException if <code>impl</code> 
	 *                                               does not implement the specific interface.
	 */
	public ApplicationDispatch7(CLSID clsid, IUnknownImpl impl, ClsCtx clsctx)
			throws ComException {
		super(clsid, impl, clsctx);
	}

	/**
	 * Creates copy of this object. Data are copied by reference.
	 */
	@Override
	public Object clone() {
		return new ApplicationDispatch7(this);
	}

	@Override
	public void apply() throws ComException {

		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[0]);

	}

	@Override
	public BStr getName() throws ComException {

		BStr result = new BStr();

		invokeStandardVirtualMethod(11, (byte) 2,
				new Parameter[] { result == null ? PTR_NULL : new Pointer(
						result) });

		return result;

	}

	/**
	 * Default constructor.
	 */
	public ApplicationDispatch7() {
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
	public Document5 getScope() throws ComException {

		ComDispatchObject result = new ComDispatchObject();

		invokeStandardVirtualMethod(9, (byte) 2,
				new Parameter[] { result == null ? PTR_NULL : new Pointer(
						result) });

		return result;

	}

	@Override
	public void dispose() throws ComException {

		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[0]);

	}

	@Override
	public IDispatch getDispatch() throws ComException {

		IDispatchImpl result = new IDispatchImpl();

		invokeStandardVirtualMethod(10, (byte) 2,
				new Parameter[] { result == null ? PTR_NULL : new Pointer(
						result) });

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

	/**
	 * Constructor using IUnknown interface
	 *
	 * @param iUnknown IUnknown pointer
	 * @throws com.jniwrapper.win32.com.ComException if <code>iUnknown</code> 
	 *                                               does not implement the specific interface.
	 */
	public ApplicationDispatch7(IUnknown iUnknown) throws ComException {
		super(iUnknown);
	}
}
