package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.api.UserPropertyInterface;

/**
 * This class wraps an COM interface.
 */
public class UserPropertyWrapper extends IDispatchImpl implements UserPropertyInterface
{
	// {000630A7-0000-0000-C000-000000000046}
	/** GUID of interface */
	public static final String INTERFACE_IDENTIFIER = "{000630A7-0000-0000-C000-000000000046}";

	/** IID of interface */
	private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * This constructor is intended to create new instances from java.
 */
public UserPropertyWrapper() {
}

/**
 * Wraps the interface pointer already held by another wrapper. clone() depends on this constructor
 * to give a second wrapper over the same COM object.
 */
protected UserPropertyWrapper(IUnknownImpl that) throws ComException {
  super(that);
  }

/**
 * Binds this wrapper to an interface pointer obtained elsewhere, so the slot calls below reach
 * that object's method table.
 */
public UserPropertyWrapper(IUnknown that) throws ComException {
  super(that);
}

/**
 * @param classIdentifier - class id of the object.
 * @param dwClsContext - context flag.
 * @throws ComException and it's subclasses.
 */
public UserPropertyWrapper(CLSID classIdentifier, ClsCtx dwClsContext) throws ComException {
  // Creates a new COM object of the given class in the given context and binds it. Throws
  // ComException if the class cannot be created.
  super(classIdentifier, dwClsContext);
}

/**
 * @param classIdentifier - class id of the object.
 * @param pUnkOuter - outer unknown.
 * @param dwClsContext - context flag.
 * @throws ComException and it's subclasses.
 */
public UserPropertyWrapper(CLSID classIdentifier, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
  // As above, but the new object joins an aggregate whose controlling unknown is pUnkOuter.
  super(classIdentifier, pUnkOuter, dwClsContext);
}

/**
 * This wrapper method allows to get Application data from the currently
 * wrapped COM object.
 */
public Application getApplication() throws ComException {
    OutlookApplication ptr_Application = new OutlookApplication();

    // Slot numbers are positions in the interface's method table, not dispatch ids. IUnknown holds
    // slots 0 to 2 and IDispatch holds 3 to 6, so the first UserProperty member is at 7. Each
    // later member takes the next slot in declaration order, so reordering or renumbering these
    // calls sends them to the wrong native method. The empty OutlookApplication is an
    // out-parameter that the call fills. On failure ComException is thrown before anything is
    // returned.
    invokeStandardVirtualMethod(7, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_Application == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_Application)});

    return ptr_Application;
}

/**
 * This wrapper method allows to get Class data from the currently
 * wrapped COM object.
 */
public ClassProperty getClassObject() throws ComException {
    ClassProperty ptr_ClassProperty = new ClassProperty();

    // Slot 8. The ClassProperty value is written in place by the call.
    invokeStandardVirtualMethod(8, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_ClassProperty == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_ClassProperty)});

    return ptr_ClassProperty;
}

/**
 * This wrapper method allows to get Session data from the currently
 * wrapped COM object.
 */
public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
    SessionObject ptr_SessionObject = new SessionObject();

    // Slot 9. The session wrapper is filled by the call.
    invokeStandardVirtualMethod(9, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_SessionObject == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_SessionObject)});

    return ptr_SessionObject;
}

/**
 * This wrapper method allows to get Parent data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {
    com.jniwrapper.win32.automation.impl.IDispatchImpl ptr_IDispatch = new com.jniwrapper.win32.automation.impl.IDispatchImpl();

    // Slot 10. The parent is returned only as a generic IDispatch wrapper.
    invokeStandardVirtualMethod(10, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_IDispatch == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_IDispatch)});

    return ptr_IDispatch;
}

/**
 * This wrapper method allows to get Formula data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.BStr getFormula() throws ComException {
    com.jniwrapper.win32.automation.types.BStr ptr_BStr = new com.jniwrapper.win32.automation.types.BStr();

    // A property's getter and setter sit in adjacent slots, getter first. Formula reads at 11 and
    // writes at 12.
    invokeStandardVirtualMethod(11, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_BStr == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_BStr)});

    return ptr_BStr;
}

/**
 * This wrapper method allows to set Formula data to the currently
 * wrapped COM object.
 */
public void setFormula(com.jniwrapper.win32.automation.types.BStr formula) throws ComException {
    // The string is passed as a read-only input. A null formula is sent as a null pointer, not as
    // an empty string.
    invokeStandardVirtualMethod(12, (byte) 2, new com.jniwrapper.Parameter[]{(formula == null) ? PTR_NULL : new com.jniwrapper.Const(formula)});

  }

/**
 * This wrapper method allows to get Name data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.BStr getName() throws ComException {
    com.jniwrapper.win32.automation.types.BStr ptr_BStr = new com.jniwrapper.win32.automation.types.BStr();

    // Name has only a getter, at slot 13, so the next property starts at 14.
    invokeStandardVirtualMethod(13, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_BStr == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_BStr)});

    return ptr_BStr;
}

/**
 * This wrapper method allows to get Type data from the currently
 * wrapped COM object.
 */
public PropertyType getType() throws ComException {
    PropertyType ptr_PropertyType = new PropertyType();

    // Slot 14. The type arrives as an enumeration value written by the call.
    invokeStandardVirtualMethod(14, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_PropertyType == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_PropertyType)});

    return ptr_PropertyType;
}

/**
 * This wrapper method allows to get ValidationFormula data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.BStr getValidationFormula() throws ComException {
    com.jniwrapper.win32.automation.types.BStr ptr_BStr = new com.jniwrapper.win32.automation.types.BStr();

    // ValidationFormula reads at 15 and writes at 16.
    invokeStandardVirtualMethod(15, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_BStr == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_BStr)});

    return ptr_BStr;
}

/**
 * This wrapper method allows to set ValidationFormula data to the currently
 * wrapped COM object.
 */
public void setValidationFormula(com.jniwrapper.win32.automation.types.BStr validationFormula) throws ComException {
    // A null argument is sent as a null pointer.
    invokeStandardVirtualMethod(16, (byte) 2, new com.jniwrapper.Parameter[]{(validationFormula == null) ? PTR_NULL : new com.jniwrapper.Const(validationFormula)});

  }

/**
 * This wrapper method allows to get ValidationText data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.BStr getValidationText() throws ComException {
    com.jniwrapper.win32.automation.types.BStr ptr_BStr = new com.jniwrapper.win32.automation.types.BStr();

    // ValidationText reads at 17 and writes at 18.
    invokeStandardVirtualMethod(17, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_BStr == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_BStr)});

    return ptr_BStr;
}

/**
 * This wrapper method allows to set ValidationText data to the currently
 * wrapped COM object.
 */
public void setValidationText(com.jniwrapper.win32.automation.types.BStr validationText) throws ComException {
    // A null argument is sent as a null pointer.
    invokeStandardVirtualMethod(18, (byte) 2, new com.jniwrapper.Parameter[]{(validationText == null) ? PTR_NULL : new com.jniwrapper.Const(validationText)});

  }

/**
 * This wrapper method allows to get Value data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.Variant getValue() throws ComException {
    com.jniwrapper.win32.automation.types.Variant ptr_Variant = new com.jniwrapper.win32.automation.types.Variant();

    // Slot 19. The returned Variant is the one the call wrote into.
    invokeStandardVirtualMethod(19, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_Variant == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_Variant)});

    return ptr_Variant;
}

/**
 * This wrapper method allows to set Value data to the currently
 * wrapped COM object.
 */
public void setValue(com.jniwrapper.win32.automation.types.Variant value) throws ComException {
    // Unlike the string setters, the Variant is passed as given with no null-pointer substitution.
    invokeStandardVirtualMethod(20, (byte) 2, new com.jniwrapper.Parameter[]{value});

  }

/**
 * This wrapper method allows to makes call to <em>Delete</em> method
 * of the currently wrapped COM object.
 */
public void delete() throws ComException {
    // Slot 21. Delete takes no arguments.
    invokeStandardVirtualMethod(21, (byte) 2, new com.jniwrapper.Parameter[]{});

  }

/**
 * This wrapper method allows to get IsUserProperty data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.VariantBool isUserProperty() throws ComException {
    com.jniwrapper.win32.automation.types.VariantBool ptr_VariantBool = new com.jniwrapper.win32.automation.types.VariantBool();

    // Slot 22 is the last member used here, so any new member continues at 23.
    invokeStandardVirtualMethod(22, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_VariantBool == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_VariantBool)});

    return ptr_VariantBool;
}

  public IID getIID() {
    // Must stay in step with INTERFACE_IDENTIFIER. The slot numbers above are valid only for this
    // interface.
    return iid;
  }

  public Object clone() {
    // The copy wraps the same COM object as this wrapper and creates no new object.
    return new com.evnorex.personal.outlook.UserPropertyWrapper(this);
  }


}
