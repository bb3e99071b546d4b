package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.RuleAction;
import com.evnorex.personal.outlook.api.Session;

/**
 * Represents an action taken with a rule in the Rules Wizard.
 */
public class RuleActionWrapper extends IDispatchImpl implements RuleAction {
    /** The string representation of the COM interface identifier */
    public static final String INTERFACE_IDENTIFIER = "{000630D7-0000-0000-C000-000000000046}";

    /**
     * Parsed once when the class loads. getIID returns it, so it must name the interface whose
     * vtable layout the slot numbers below follow.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper, the form the getters use as out-parameter targets.
     */
    public RuleActionWrapper() {
        super();
    }

    protected RuleActionWrapper(IUnknownImpl that) throws ComException {
        super(that);
    }

    public RuleActionWrapper(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given server context, instead of wrapping
     * an existing interface.
     */
    public RuleActionWrapper(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * pUnkOuter is the controlling outer unknown when the object is created aggregated.
     */
    public RuleActionWrapper(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Returns the Outlook application object.
     *
     * @return the application
     */
    public Application getApplication() throws ComException {
        OutlookApplication application = new OutlookApplication();
        // Slot 7 follows the three IUnknown and four IDispatch slots (3 + 4 = 7). All later
        // indices rely on this ordering.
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
     * Returns whether this action is enabled.
     *
     * @return the enabled flag
     */
    public VariantBool isEnabled() throws ComException {
        VariantBool enabled = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 0x02, new Parameter[]{(enabled == null) ? PTR_NULL : new Pointer(enabled)});
        return enabled;
    }

    /**
     * Sets whether this action is enabled.
     *
     * @param enabled the enabled flag
     */
    public void setEnabled(VariantBool enabled) throws ComException {
        // Enabled uses get 11 and put 12. The value is passed directly, not through a Pointer.
        invokeStandardVirtualMethod(12, (byte) 0x02, new Parameter[]{enabled});
    }

    /**
     * Returns the type of this action.
     *
     * @return the action type
     */
    public ActionType getActionType() throws ComException {
        ActionType actionType = new ActionType();
        // Read-only, so it takes only slot 13 and Text's getter follows at 14.
        invokeStandardVirtualMethod(13, (byte) 0x02, new Parameter[]{(actionType == null) ? PTR_NULL : new Pointer(actionType)});
        return actionType;
    }

    /**
     * Returns the text of this action.
     *
     * @return the text
     */
    public BStr getText() throws ComException {
        BStr text = new BStr();
        // The callee writes the string into this BStr through the pointer.
        invokeStandardVirtualMethod(14, (byte) 0x02, new Parameter[]{(text == null) ? PTR_NULL : new Pointer(text)});
        return text;
    }

    /**
     * Sets the text of this action.
     *
     * @param text the text
     */
    public void setText(BStr text) throws ComException {
        // This is the only setter here that checks for null. A null text is sent as PTR_NULL, and
        // a non-null one is wrapped in Const, unlike setEnabled, which passes its argument as it
        // stands.
        invokeStandardVirtualMethod(15, (byte) 0x02, new Parameter[]{(text == null) ? PTR_NULL : new Const(text)});
    }

    public IID getIID() {
        return interfaceId;
    }

    /**
     * Copies through a constructor, so the copy remains a RuleActionWrapper with the same IID.
     */
    public Object clone() {
        return new RuleActionWrapper(this);
    }
}
