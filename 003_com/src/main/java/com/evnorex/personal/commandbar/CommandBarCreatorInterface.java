package com.evnorex.personal.commandbar;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.CommandBarCreator;

/**
 * Wrapper that calls only slots 28 and 29 of its native interface. Both are out-parameter getters,
 * and their numbers must match the interface layout.
 */
public class CommandBarCreatorInterface extends AccessibleObject
		implements CommandBarCreator {

	/**
	 * Parsed once into the shared IID returned by getIID.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000C0301-0000-0000-C000-000000000046}";
	private final static IID listenerInterfaceId = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * CommandBarCreatorInterface constructor
	 */
	public CommandBarCreatorInterface() {
	}

	/**
	 * Creates new CommandBarCreatorInterface wrapper around another one.
	 * 
	 * @param that
	 *            another COM Object.
	 * @throws com.jniwrapper.win32.com.ComException
	 *             if automation failed
	 */
	protected CommandBarCreatorInterface(IUnknownImpl that) throws ComException {
		super(that);
	}

	/**
	 * Creates new CommandBarCreatorInterface wrapper around IUnknown Object.
	 * 
	 * @param that
	 *            another IUnknown Object.
	 * @throws com.jniwrapper.win32.com.ComException
	 *             if automation failed
	 */
	public CommandBarCreatorInterface(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Creates a CommandBarCreatorInterface and calls the CoCreateInstance
	 * function to create an uninitialized object of a specified class.
	 * 
	 * @param clsid
	 *            a class identifier (CLSID) that is associated with the data
	 *            and code that will be used to create the object.
	 * @param dwClsContext
	 *            the context (CLSCTX_INPROC_SERVER, CLSCTX_LOCAL_SERVER) in
	 *            which to run the code that manages the newly created object.
	 * @throws com.jniwrapper.win32.com.ComException
	 *             if automation failed
	 */
	public CommandBarCreatorInterface(CLSID clsid, ClsCtx dwClsContext)
			throws ComException {
		super(clsid, dwClsContext);
	}

	/**
	 * Creates a CommandBarCreatorInterface and calls the CoCreateInstance
	 * function to create an uninitialized object of a specified class.
	 * 
	 * @param clsid
	 *            a class identifier (CLSID) that is associated with the data
	 *            and code that will be used to create the object.
	 * @param dwClsContext
	 *            the context (CLSCTX_INPROC_SERVER, CLSCTX_LOCAL_SERVER) in
	 *            which to run the code that manages the newly created object.
	 * @param pUnkOuter
	 *            A pointer to the controlling IUnknown interface of the
	 *            aggregate. Pass NULL if the object is not being created as part
	 *            of an aggregate.
	 * @throws com.jniwrapper.win32.com.ComException
	 *             if automation failed
	 */
	public CommandBarCreatorInterface(CLSID clsid, IUnknownImpl pUnkOuter,
			ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * Slot 28: a fresh IDispatchImpl is passed by Pointer and filled by the native call. The null
	 * test never picks PTR_NULL because the local was just created with new.
	 */
	public com.jniwrapper.win32.automation.IDispatch getOwnerObject()
			throws ComException {
		final com.jniwrapper.win32.automation.impl.IDispatchImpl __ppidisp = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
		invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] { ((__ppidisp) == null ? PTR_NULL
				: new Pointer(__ppidisp

		)), });

		return __ppidisp;
	}

	/**
	 * Slot 29 writes into a new Int32 that is returned to the caller. Each call allocates a new
	 * one.
	 */
	public com.jniwrapper.Int32 getCreator() throws ComException {
		final com.jniwrapper.Int32 __plcreator = new com.jniwrapper.Int32();
		invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] { ((__plcreator) == null ? PTR_NULL
				: new Pointer(__plcreator

		)), });

		return __plcreator;
	}

	/**
	 * Returns an Interface's Identifier.
	 * 
	 * @return an Interface's Identifier.
	 */
	public IID getIID() {
		return listenerInterfaceId;
	}

	/**
	 * New wrapper of this class built from this one, with the same IID.
	 */
	public Object clone() {
		return new CommandBarCreatorInterface(this);
	}

}
