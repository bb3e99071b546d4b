package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.OfficeEventsInterface;

/**
 * Event interface wrapper. It calls no vtable slots of its own; it only carries the interface
 * identifier, the constructors and clone.
 */
public class OfficeItemEvents extends IDispatchImpl implements OfficeEventsInterface {

	/**
	 * Interface identifier constant.
	 */
	public final static String INTERFACE_IDENTIFIER = "{00063076-0000-0000-C000-000000000046}";
	/**
	 * Must hold the same GUID text as INTERFACE_IDENTIFIER, or getIID and the public constant name
	 * different interfaces.
	 */
	private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create("{00063076-0000-0000-C000-000000000046}");
	/**
	 * Creates uninitialized OLE object.
	 */
	public OfficeItemEvents() {
	}

	/**
	 * Creates OLE object and initializes it as the copy of specified interface
	 * @param that IUnknownImpl interface
	 * @throws ComException
	 */
	protected OfficeItemEvents(IUnknownImpl that) throws ComException {
		super(that);
	}

	/**
	 * Creates OLE object interface.
	 * @param that IUnknown interface
	 * @throws ComException
	 */
	public OfficeItemEvents(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Creates OLE object interface for the OLE object with specified class ID.
	 * @param clsid Class ID for OLE object
	 * @param dwClsContext describes how the object will be run (in-process or local/out-of-process)
	 * @throws ComException
	 */
	public OfficeItemEvents(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);
	}

	/**
	 * Creates OLE object interface for the OLE object with specified class ID.
	 * @param clsid Class ID for OLE object
	 * @param pUnkOuter The parent (control) unknown interface to link with
	 * @param dwClsContext describes how the object will be run (in-process or local/out-of-process)
	 * @throws ComException
	 */
	public OfficeItemEvents(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * Returns the identifier of the interface.
	 * @return the instance of com.jniwrapper.win32.com.types.IID structure
	 */
	public IID getIID() {
		// Returns one static instance shared by every wrapper of this class.
		return interfaceId;
	}

	/**
	 * Creates a shallow copy of this OLE object interface.
	 * @return a shallow copy of this OLE object interface
	 */
	public Object clone() {
		// Goes through the protected IUnknownImpl constructor, which must stay for clone to work.
		return new OfficeItemEvents(this);
	}
}
