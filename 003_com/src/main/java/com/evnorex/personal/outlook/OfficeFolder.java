/*
 * Gives read-only access to the properties of the automation interface with the GUID below. Each
 * method makes one native call at a fixed virtual-table slot, numbered 7 through 20 in declaration
 * order, and returns a holder that the call fills through a Pointer. No method here writes a
 * property. Returned objects that are themselves wrappers, such as the entries, folders and
 * property accessor, are new instances on every call and can be used for further calls of the same
 * kind.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.AddressListInterface;
import com.evnorex.personal.outlook.api.Application;

public class OfficeFolder extends IDispatchImpl implements AddressListInterface {

	/**
	 * Interface identifier constant.
	 */
	public final static String INTERFACE_IDENTIFIER = "{00063049-0000-0000-C000-000000000046}";
	/**
	 * Built from the same text as INTERFACE_IDENTIFIER, so the two must be changed together.
	 */
	private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create("{00063049-0000-0000-C000-000000000046}");
	/**
	 * Creates uninitialized OLE object.
	 */
	public OfficeFolder() {
	}

	/**
	 * Creates OLE object and initializes it as the copy of specified interface
	 * @param that IUnknownImpl interface
	 * @throws ComException
	 */
	protected OfficeFolder(IUnknownImpl that) throws ComException {
		super(that);
	}

	/**
	 * Creates OLE object interface.
	 * @param that IUnknown interface
	 * @throws ComException
	 */
	public OfficeFolder(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Creates OLE object interface for the OLE object with specified class ID.
	 * @param clsid Class ID for OLE object
	 * @param dwClsContext describes how the object will be run (in-process or local/out-of-process)
	 * @throws ComException
	 */
	public OfficeFolder(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);
	}

	/**
	 * Creates OLE object interface for the OLE object with specified class ID.
	 * @param clsid Class ID for OLE object
	 * @param pUnkOuter The parent (control) unknown interface to link with
	 * @param dwClsContext describes how the object will be run (in-process or local/out-of-process)
	 * @throws ComException
	 */
	public OfficeFolder(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * A new OutlookApplication wrapper is made on every call and returned through the Application
	 * type, so two calls give two distinct Java objects.
	 */
	public Application getApplication() throws ComException {
		OutlookApplication application = new OutlookApplication();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			application != null ? new com.jniwrapper.Pointer(application) : PTR_NULL
					};
		// Slots 7 to 10 (application, class, session, parent) match the slots OfficeCollection
		// uses for the same four getters.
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

	/**
	 * The parent comes back as a plain IDispatchImpl, not a typed wrapper. To use a specific
	 * interface, pass it to a constructor that takes an IUnknown, such as the one in this class.
	 */
	public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {
		IDispatchImpl idispatch = new IDispatchImpl();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			idispatch != null ? new com.jniwrapper.Pointer(idispatch) : PTR_NULL
					};
		invokeStandardVirtualMethod(10, (byte) 2, parameters);
		return idispatch;
	}

	/**
	 * The holder is a ViewCollection2, handed back through the Members type.
	 */
	public com.evnorex.personal.outlook.api.Members getAddressEntries() throws ComException {
		ViewCollection2 members = new ViewCollection2();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			members != null ? new com.jniwrapper.Pointer(members) : PTR_NULL
					};
		invokeStandardVirtualMethod(11, (byte) 2, parameters);
		return members;
	}

	/**
	 * Never returns null. The BStr holder exists before the call, so even an empty native string
	 * comes back as this object.
	 */
	public com.jniwrapper.win32.automation.types.BStr getID() throws ComException {
		com.jniwrapper.win32.automation.types.BStr bstr = new com.jniwrapper.win32.automation.types.BStr();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			bstr != null ? new com.jniwrapper.Pointer(bstr) : PTR_NULL
					};
		invokeStandardVirtualMethod(12, (byte) 2, parameters);
		return bstr;
	}

	/**
	 * Index and resolution order come back as Int32 holders rather than int values. Read the
	 * number from the holder after the call.
	 */
	public com.jniwrapper.Int32 getIndex() throws ComException {
		com.jniwrapper.Int32 intParam = new com.jniwrapper.Int32();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			intParam != null ? new com.jniwrapper.Pointer(intParam) : PTR_NULL
					};
		invokeStandardVirtualMethod(13, (byte) 2, parameters);
		return intParam;
	}

	public com.jniwrapper.win32.automation.types.VariantBool isReadOnly() throws ComException {
		com.jniwrapper.win32.automation.types.VariantBool variantBool = new com.jniwrapper.win32.automation.types.VariantBool();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			variantBool != null ? new com.jniwrapper.Pointer(variantBool) : PTR_NULL
					};
		invokeStandardVirtualMethod(14, (byte) 2, parameters);
		return variantBool;
	}

	public com.jniwrapper.win32.automation.types.BStr getName() throws ComException {
		com.jniwrapper.win32.automation.types.BStr bstr = new com.jniwrapper.win32.automation.types.BStr();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			bstr != null ? new com.jniwrapper.Pointer(bstr) : PTR_NULL
					};
		invokeStandardVirtualMethod(15, (byte) 2, parameters);
		return bstr;
	}

	/**
	 * Returns a fresh OutlookFolder through the Folder type, filled by the call at slot 16.
	 */
	public com.evnorex.personal.outlook.api.Folder getFolders() throws ComException {
		OutlookFolder folder = new OutlookFolder();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			folder != null ? new com.jniwrapper.Pointer(folder) : PTR_NULL
					};
		invokeStandardVirtualMethod(16, (byte) 2, parameters);
		return folder;
	}

	/**
	 * The AddressListType holder is filled in place like the others and returned as it is.
	 */
	public com.evnorex.personal.outlook.api.AddressListType getAddressListType() throws ComException {
		com.evnorex.personal.outlook.api.AddressListType addressListType = new com.evnorex.personal.outlook.api.AddressListType();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			addressListType != null ? new com.jniwrapper.Pointer(addressListType) : PTR_NULL
					};
		invokeStandardVirtualMethod(17, (byte) 2, parameters);
		return addressListType;
	}

	public com.jniwrapper.Int32 getResolutionOrder() throws ComException {
		com.jniwrapper.Int32 intParam = new com.jniwrapper.Int32();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			intParam != null ? new com.jniwrapper.Pointer(intParam) : PTR_NULL
					};
		invokeStandardVirtualMethod(18, (byte) 2, parameters);
		return intParam;
	}

	public com.jniwrapper.win32.automation.types.VariantBool isInitialAddressList() throws ComException {
		com.jniwrapper.win32.automation.types.VariantBool variantBool = new com.jniwrapper.win32.automation.types.VariantBool();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			variantBool != null ? new com.jniwrapper.Pointer(variantBool) : PTR_NULL
					};
		invokeStandardVirtualMethod(19, (byte) 2, parameters);
		return variantBool;
	}

	/**
	 * The PropertyAccessorDispatch holder is returned as PropertyAccessor2. Slot 20 is the highest
	 * one this class calls.
	 */
	public com.evnorex.personal.outlook.api.PropertyAccessor2 getPropertyAccessor() throws ComException {
		PropertyAccessorDispatch propertyAccessor2 = new PropertyAccessorDispatch();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			propertyAccessor2 != null ? new com.jniwrapper.Pointer(propertyAccessor2) : PTR_NULL
					};
		invokeStandardVirtualMethod(20, (byte) 2, parameters);
		return propertyAccessor2;
	}

	/**
	 * Returns the identifier of the interface.
	 * @return the instance of com.jniwrapper.win32.com.types.IID structure
	 */
	public IID getIID() {
		// Returns the shared static IID, the same object for every instance.
		return interfaceId;
	}

	/**
	 * Creates a shallow copy of this OLE object interface.
	 * @return a shallow copy of this OLE object interface
	 */
	public Object clone() {
		// Because this calls new OfficeFolder, a subclass instance clones into a plain
		// OfficeFolder unless the subclass overrides this method.
		return new OfficeFolder(this);
	}
}
