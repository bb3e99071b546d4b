package com.evnorex.personal.commandbar;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

/**
 * Extends IDispatchImpl directly and adds no methods of its own. It exposes only the inherited
 * dispatch calls and its own interface identifier.
 */
public class Pane extends IDispatchImpl implements com.evnorex.personal.outlook.api.IPane {
	/**
	 * String representation of the interface identifier.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000C0352-0000-0000-C000-000000000046}";

	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Default constructor
	 */
	public Pane() {
	}

	/**
	 * Creates an Pane object attaching it to the existing native resource.
	 *
	 * @param that native resource representative.
	 * @throws ComException
	 */
	protected Pane(IUnknownImpl that) throws ComException {
		super(that);
	}

	/**
	 * Creates object representing the native counterpart.
	 *
	 * @param that pointer to the native object.
	 * @throws ComException         in the case of failure
	 */
	public Pane(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Creates an object of this type.
	 *
	 * @param classId      CLSID of the object.
	 * @param dwClsContext combination of the operation modifiers
	 */
	public Pane(CLSID classId, ClsCtx dwClsContext) throws ComException {
		super(classId, dwClsContext);
	}

	/**
	 * Creates an object of this type.
	 *
	 * @param classId      CLSID of the object
	 * @param pUnkOuter    pointer to the parent COM object.
	 * @param dwClsContext combination of the operation modifiers.
	 */
	public Pane(CLSID classId, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
		super(classId, pUnkOuter, dwClsContext);
	}

	/**
	 * Returns the Pane identifier, which is parsed once at class load.
	 */
	public IID getIID() {
		return interfaceId;
	}

	/**
	 * Builds a new Pane through the attaching constructor, passing this wrapper as the native
	 * resource.
	 */
	public Object clone() {
		return new Pane(this);
	}
}
