package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Actions;
import com.evnorex.personal.outlook.api.Application;

/**
 * Collection wrapper that implements the Actions interface type. Its accessors call vtable slots 7
 * to 14 in the interface's declared order, and a shifted index calls the wrong native method.
 */
public class OfficeCollection extends IDispatchImpl implements Actions {

	/**
	 * Interface identifier constant.
	 */
	public final static String INTERFACE_IDENTIFIER = "{0006303E-0000-0000-C000-000000000046}";
	private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create("{0006303E-0000-0000-C000-000000000046}");

	/**
	 * Creates uninitialized OLE object.
	 */
	public OfficeCollection() {
	}

	/**
	 * Creates OLE object and initializes it as the copy of specified interface
	 * @param that IUnknownImpl interface
	 * @throws ComException
	 */
	protected OfficeCollection(IUnknownImpl that) throws ComException {
		super(that);
	}

	/**
	 * Creates OLE object interface.
	 * @param that IUnknown interface
	 * @throws ComException
	 */
	public OfficeCollection(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Creates OLE object interface for the OLE object with specified class ID.
	 * @param clsid Class ID for OLE object
	 * @param dwClsContext describes how the object will be run (in-process or local/out-of-process)
	 * @throws ComException
	 */
	public OfficeCollection(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);
	}

	/**
	 * Creates OLE object interface for the OLE object with specified class ID.
	 * @param clsid Class ID for OLE object
	 * @param pUnkOuter The parent (control) unknown interface to link with
	 * @param dwClsContext describes how the object will be run (in-process or local/out-of-process)
	 * @throws ComException
	 */
	public OfficeCollection(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}

	public Application getApplication() throws ComException {
		OutlookApplication application = new OutlookApplication();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			application != null ? new com.jniwrapper.Pointer(application) : PTR_NULL
					};
		invokeStandardVirtualMethod(7, (byte) 2, parameters);
		return application;
	}

	public com.evnorex.personal.outlook.api.ClassProperty getClassObject() throws ComException {
		com.evnorex.personal.outlook.api.ClassProperty classProperty = new com.evnorex.personal.outlook.api.ClassProperty();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			classProperty != null ? new com.jniwrapper.Pointer(classProperty) : PTR_NULL
					};
		invokeStandardVirtualMethod(8, (byte) 2, parameters);
		return classProperty;
	}

	public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
		SessionObject session = new SessionObject();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			session != null ? new com.jniwrapper.Pointer(session) : PTR_NULL
					};
		invokeStandardVirtualMethod(9, (byte) 2, parameters);
		return session;
	}

	public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {
		IDispatchImpl idispatch = new IDispatchImpl();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			idispatch != null ? new com.jniwrapper.Pointer(idispatch) : PTR_NULL
					};
		invokeStandardVirtualMethod(10, (byte) 2, parameters);
		return idispatch;
	}

	/**
	 * The count comes back as a filled Int32 wrapper, not a Java int.
	 */
	public com.jniwrapper.Int32 getCount() throws ComException {
		com.jniwrapper.Int32 intParam = new com.jniwrapper.Int32();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			intParam != null ? new com.jniwrapper.Pointer(intParam) : PTR_NULL
					};
		invokeStandardVirtualMethod(11, (byte) 2, parameters);
		return intParam;
	}

	/**
	 * Argument order matters: the Variant key goes first and the output pointer last, matching the
	 * native signature where the returned item follows the inputs. The declared return type is
	 * FolderInterface, but the object filled is a FolderSettings.
	 */
	public com.evnorex.personal.outlook.api.FolderInterface getItem(com.jniwrapper.win32.automation.types.Variant variant) throws ComException {
		FolderSettings folderInterface = new FolderSettings();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			variant,
			folderInterface != null ? new com.jniwrapper.Pointer(folderInterface) : PTR_NULL
					};
		invokeStandardVirtualMethod(12, (byte) 2, parameters);
		return folderInterface;
	}

	/**
	 * Takes no key and fills a FolderSettings through slot 13, in the same way getItem does.
	 */
	public com.evnorex.personal.outlook.api.FolderInterface getDefaultItem() throws ComException {
		FolderSettings folderInterface = new FolderSettings();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			folderInterface != null ? new com.jniwrapper.Pointer(folderInterface) : PTR_NULL
					};
		invokeStandardVirtualMethod(13, (byte) 2, parameters);
		return folderInterface;
	}

	/**
	 * The Int32 is passed as given, with no null check, unlike the Variant in getItem, which is
	 * also passed as given.
	 */
	public void remove(com.jniwrapper.Int32 intParam) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			intParam
		};
		invokeStandardVirtualMethod(14, (byte) 2, parameters);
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
		// Relies on the protected IUnknownImpl constructor, so that constructor must stay for
		// clone to compile.
		return new OfficeCollection(this);
	}
}
