package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.Session2;

/**
 * COM wrapper for a rule condition based on a form name.
 */
public class RuleWrapper extends IDispatchImpl implements Session2 {
    /** The string representation of the COM interface identifier */
    public static final String INTERFACE_IDENTIFIER = "{000630DD-0000-0000-C000-000000000046}";

    /**
     * Parsed once when the class loads. getIID returns it, so it must name the interface whose
     * vtable order the slot numbers below assume.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper, the form the getters use as out-parameter targets.
     */
    public RuleWrapper() {
        super();
    }

    protected RuleWrapper(IUnknownImpl that) throws ComException {
        super(that);
    }

    public RuleWrapper(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given server context, instead of wrapping
     * an existing interface.
     */
    public RuleWrapper(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * pUnkOuter is the controlling outer unknown when the object is created aggregated.
     */
    public RuleWrapper(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Returns the Outlook application object.
     *
     * @return the application
     */
    public Application getApplication() throws ComException {
        OutlookApplication application = new OutlookApplication();
        // Slot 7 follows the three IUnknown and four IDispatch slots (3 + 4 = 7). Later indices
        // depend on this exact ordering.
        invokeStandardVirtualMethod(7, (byte) 0x02, new Parameter[]{(application == null) ? PTR_NULL : new Pointer(application)});
        return application;
    }

    /**
     * Returns the object class of this object.
     *
     * @return object class
     */
    public ClassProperty getObjectClass() throws ComException {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 0x02, new Parameter[]{(paramClass == null) ? PTR_NULL : new Pointer(paramClass)});
        return paramClass;
    }

    /**
     * Returns the session this object belongs to.
     *
     * @return the session
     */
    public Session getSession() throws ComException {
        SessionObject session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 0x02, new Parameter[]{(session == null) ? PTR_NULL : new Pointer(session)});
        return session;
    }

    /**
     * Returns the parent object.
     *
     * @return the parent object
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl parent = new IDispatchImpl();
        // The parent comes back as a bare IDispatchImpl, with no typed wrapper chosen.
        invokeStandardVirtualMethod(10, (byte) 0x02, new Parameter[]{(parent == null) ? PTR_NULL : new Pointer(parent)});
        return parent;
    }

    /**
     * Returns whether this condition is enabled.
     *
     * @return the enabled flag
     */
    public VariantBool isEnabled() throws ComException {
        VariantBool enabled = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 0x02, new Parameter[]{(enabled == null) ? PTR_NULL : new Pointer(enabled)});
        return enabled;
    }

    /**
     * Sets whether this condition is enabled.
     *
     * @param enabled the enabled flag
     */
    public void setEnabled(VariantBool enabled) throws ComException {
        // Enabled uses get 11 and put 12. The value is passed directly, not through a Pointer.
        invokeStandardVirtualMethod(12, (byte) 0x02, new Parameter[]{enabled});
    }

    /**
     * Returns the type of this condition.
     *
     * @return the condition type
     */
    public ConditionType getConditionType() throws ComException {
        // Read-only, so it takes only slot 13 and the form name getter follows at 14.
        ConditionType conditionType = new ConditionType();
        invokeStandardVirtualMethod(13, (byte) 0x02, new Parameter[]{(conditionType == null) ? PTR_NULL : new Pointer(conditionType)});
        return conditionType;
    }

    /**
     * Returns the form name.
     *
     * @return the form name
     */
    public Variant getFormName() throws ComException {
        // Returned as a Variant, so callers must read its contents by variant type.
        Variant formName = new Variant();
        invokeStandardVirtualMethod(14, (byte) 0x02, new Parameter[]{(formName == null) ? PTR_NULL : new Pointer(formName)});
        return formName;
    }

    /**
     * Sets the form name.
     *
     * @param formName the form name
     */
    public void setFormName(Variant formName) throws ComException {
        // The put slot directly follows the get slot (14 and 15). The Variant is passed as it
        // stands.
        invokeStandardVirtualMethod(15, (byte) 0x02, new Parameter[]{formName});
    }

    public IID getIID() {
        return interfaceId;
    }

    /**
     * Copies through a constructor, so the copy remains a RuleWrapper with the same IID.
     */
    public Object clone() {
        return new RuleWrapper(this);
    }
}
