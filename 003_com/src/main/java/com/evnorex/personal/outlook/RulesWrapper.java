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
import com.evnorex.personal.outlook.api.Rules;
import com.evnorex.personal.outlook.api.RuleType;

/**
 * This class wraps an COM interface.
 */
public class RulesWrapper extends IDispatchImpl implements Rules
{
	// {000630CC-0000-0000-C000-000000000046}
	/** GUID of interface */
	public static final String INTERFACE_IDENTIFIER = "{000630CC-0000-0000-C000-000000000046}";

	/** IID of interface */
	private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * This constructor is intended to create new instances from java.
 */
public RulesWrapper() {
}

/**
 * Wraps the interface pointer of another wrapper. clone() uses this to share the same COM object.
 */
protected RulesWrapper(IUnknownImpl that) throws ComException {
  super(that);
  }

/**
 * Binds to an interface pointer obtained elsewhere.
 */
public RulesWrapper(IUnknown that) throws ComException {
  super(that);
}

/**
 * @param classIdentifier - class id of the object.
 * @param dwClsContext - context flag.
 * @throws ComException and it's subclasses.
 */
public RulesWrapper(CLSID classIdentifier, ClsCtx dwClsContext) throws ComException {
  // Creates a new COM object of the class in the given context. Throws ComException on failure.
  super(classIdentifier, dwClsContext);
}

/**
 * @param classIdentifier - class id of the object.
 * @param pUnkOuter - outer unknown.
 * @param dwClsContext - context flag.
 * @throws ComException and it's subclasses.
 */
public RulesWrapper(CLSID classIdentifier, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
  // As above, but aggregated under pUnkOuter.
  super(classIdentifier, pUnkOuter, dwClsContext);
}

/**
 * This wrapper method allows to get Application data from the currently
 * wrapped COM object.
 */
public Application getApplication() throws ComException {
    OutlookApplication ptr_Application = new OutlookApplication();

    // Slot 7 is the first after the seven IUnknown and IDispatch members. Every call below indexes
    // the method table in declaration order, so the numbers must not be shifted.
    invokeStandardVirtualMethod(7, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_Application == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_Application)});

    return ptr_Application;
}

/**
 * This wrapper method allows to get Class data from the currently
 * wrapped COM object.
 */
public ClassProperty getClassObject() throws ComException {
    ClassProperty ptr_ClassProperty = new ClassProperty();

    // Slot 8. The value is written in place.
    invokeStandardVirtualMethod(8, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_ClassProperty == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_ClassProperty)});

    return ptr_ClassProperty;
}

/**
 * This wrapper method allows to get Session data from the currently
 * wrapped COM object.
 */
public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
    SessionObject ptr_SessionObject = new SessionObject();

    // Slot 9.
    invokeStandardVirtualMethod(9, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_SessionObject == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_SessionObject)});

    return ptr_SessionObject;
}

/**
 * This wrapper method allows to get Parent data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {
    com.jniwrapper.win32.automation.impl.IDispatchImpl ptr_IDispatch = new com.jniwrapper.win32.automation.impl.IDispatchImpl();

    // Slot 10. The parent is returned only as a generic IDispatch.
    invokeStandardVirtualMethod(10, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_IDispatch == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_IDispatch)});

    return ptr_IDispatch;
}

/**
 * This wrapper method allows to get Count data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.Int32 getCount() throws ComException {
    com.jniwrapper.Int32 ptr_long = new com.jniwrapper.Int32();

    // Slot 11. The count is written into the Int32 by the call.
    invokeStandardVirtualMethod(11, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_long == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_long)});

    return ptr_long;
}

/**
 * This wrapper method makes call to <em>Item</em> method of currently
 * wrapped COM object.
 *
 * @param index - index of object.
 *
 * @return the item.
 *
 * @see com.evnorex.personal.outlook.api.RuleInterface
 */
public com.evnorex.personal.outlook.api.RuleInterface getItem(com.jniwrapper.win32.automation.types.Variant index) throws ComException {
    com.evnorex.personal.outlook.api.RuleInterface result = null;

    Rule ptr_Rule = new Rule();

    // The index Variant goes first and the out-pointer last, matching the native parameter order.
    // Swapping them breaks the call.
    invokeStandardVirtualMethod(12, (byte) 2, new com.jniwrapper.Parameter[]{index, (ptr_Rule == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_Rule)});

    result = ptr_Rule;

    return result;
}

/**
 * This wrapper method allows to makes call to <em>Add</em> method
 * of the currently wrapped COM object.
 */
public com.evnorex.personal.outlook.api.RuleInterface add(com.jniwrapper.win32.automation.types.BStr name, RuleType ruleType) throws ComException {
    Rule ptr_Rule = new Rule();

    // Arguments follow native order: name (null is sent as a null pointer), rule type, then the
    // out-parameter that receives the new rule.
    invokeStandardVirtualMethod(13, (byte) 2, new com.jniwrapper.Parameter[]{(name == null) ? PTR_NULL : new com.jniwrapper.Const(name), ruleType, (ptr_Rule == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_Rule)});

    return ptr_Rule;
}

/**
 * This wrapper method allows to makes call to <em>Run</em> method
 * of the currently wrapped COM object.
 */
public void run(com.jniwrapper.win32.automation.types.Variant showProgress) throws ComException {
    // showProgress is passed through as a Variant with no null substitution.
    invokeStandardVirtualMethod(14, (byte) 2, new com.jniwrapper.Parameter[]{showProgress});

  }

/**
 * This wrapper method allows to makes call to <em>Remove</em> method
 * of the currently wrapped COM object.
 */
public void remove(com.jniwrapper.win32.automation.types.Variant index) throws ComException {
    // Remove takes the same Variant index form as getItem.
    invokeStandardVirtualMethod(15, (byte) 2, new com.jniwrapper.Parameter[]{index});

  }

/**
 * This wrapper method allows to get IsRssRulesProcessingEnabled data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.VariantBool isRssRulesProcessingEnabled() throws ComException {
    com.jniwrapper.win32.automation.types.VariantBool ptr_VariantBool = new com.jniwrapper.win32.automation.types.VariantBool();

    // The RSS flag reads at slot 16.
    invokeStandardVirtualMethod(16, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_VariantBool == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_VariantBool)});

    return ptr_VariantBool;
}

/**
 * This wrapper method allows to set IsRssRulesProcessingEnabled data to the currently
 * wrapped COM object.
 */
public void setRssRulesProcessingEnabled(com.jniwrapper.win32.automation.types.VariantBool rssRulesProcessingEnabled) throws ComException {
    // The setter drops the "is" prefix but uses the adjacent slot, 17.
    invokeStandardVirtualMethod(17, (byte) 2, new com.jniwrapper.Parameter[]{rssRulesProcessingEnabled});

  }

  public IID getIID() {
    // Must match INTERFACE_IDENTIFIER, because the slots above belong to this interface.
    return iid;
  }

  public Object clone() {
    // The copy wraps the same COM object.
    return new com.evnorex.personal.outlook.RulesWrapper(this);
  }


}
