package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.EventDispatch2;

/**
 * Class implements IDispatch
 */
public class DispatchBase extends IDispatchImpl implements EventDispatch2 {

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
	public DispatchBase(CLSID clsid, ClsCtx clsctx) throws ComException {
		super(clsid, clsctx);
	}

	/**
	 * Constructor using the existing implementation of COM-object.
	 *
	 * @param impl IUnknown implementation.
	 * @throws com.jniwrapper.win32.com.ComException if <code>impl</code> 
	 *                                               does not implement the specific interface.
	 */
	protected DispatchBase(IUnknownImpl impl) throws ComException {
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
	public DispatchBase(CLSID clsid, IUnknownImpl impl, ClsCtx clsctx)
			throws ComException {
		super(clsid, impl, clsctx);
	}

	/**
	 * Creates copy of this object. Data are copied by reference.
	 */
	@Override
	public Object clone() {
		return new DispatchBase(this);
	}

	/**
	 * Default constructor.
	 */
	public DispatchBase() {
	}

	/**
	 * Constructor using IUnknown interface
	 *
	 * @param iUnknown IUnknown pointer
	 * @throws com.jniwrapper.win32.com.ComException if <code>iUnknown</code> 
	 *                                               does not implement the specific interface.
	 */
	public DispatchBase(IUnknown iUnknown) throws ComException {
		super(iUnknown);
	}
}
