package com.evnorex.personal.commandbar;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

/**
 * Base wrapper for the collection-style interfaces in this package. Folder, FileList and
 * Properties2 extend it and number their own methods after its two slots.
 */
public class Collection2 extends IDispatchImpl implements com.evnorex.personal.outlook.api.IOfficeObject {
	/**
	 * String representation of the interface identifier.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000C0300-0000-0000-C000-000000000046}";

	/**
	 * Parsed once when the class loads; getIID returns this same instance every time.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Default constructor
	 */
	public Collection2() {
	}

	/**
	 * Creates a Collection object attaching it to the existing native resource.
	 *
	 * @param that native resource representative.
	 * @throws ComException
	 */
	protected Collection2(IUnknownImpl that) throws ComException {
		super(that);
	}

	/**
	 * Creates object representing the native counterpart.
	 *
	 * @param that pointer to the native object.
	 * @throws ComException         in the case of failure
	 */
	public Collection2(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Creates an object of this type.
	 *
	 * @param classId        CLSID of the object.
	 * @param dwClsContext   combination of the operation modifiers
	 */
	public Collection2(CLSID classId, ClsCtx dwClsContext) throws ComException {
		super(classId, dwClsContext);
	}

	/**
	 * Creates an object of this type.
	 *
	 * @param classId        CLSID of the object
	 * @param pUnkOuter      pointer to the parent COM object.
	 * @param dwClsContext   combination of the operation modifiers.
	 * @throws ComException
	 */
	public Collection2(CLSID classId, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
		super(classId, pUnkOuter, dwClsContext);
	}

	/**
	 * Slot 7 is the first one after the seven IUnknown and IDispatch methods every dispatch
	 * interface begins with. The empty wrapper is passed by pointer so the native call fills it
	 * in.
	 */
	public IDispatch getParent() throws ComException {
		IDispatchImpl retval = new IDispatchImpl();
		this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{retval == null ? PTR_NULL : new Pointer(retval)});
		return retval;
	}

	/**
	 * Slot 8. The creator value is written into the fresh Int32, which is returned only if the
	 * call does not throw.
	 */
	public Int32 getCreator() throws ComException {
		Int32 retval = new Int32();
		this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{retval == null ? PTR_NULL : new Pointer(retval)});
		return retval;
	}

	public IID getIID() {
		return interfaceId;
	}

	/**
	 * Builds a new wrapper through the attaching constructor, passing this object as the native
	 * resource.
	 */
	public Object clone() {
		return new Collection2(this);
	}
}
