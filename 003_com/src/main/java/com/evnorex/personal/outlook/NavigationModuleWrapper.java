package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.NavigationGroups;
import com.evnorex.personal.outlook.api.NavigationModule;
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.api.Session;

/**
 * Represents a Module in an Outlook Navigation Pane.
 */
public class NavigationModuleWrapper extends IDispatchImpl implements NavigationModule {
    /** The string representation of the COM interface identifier */
    public static final String INTERFACE_IDENTIFIER = "{000630EC-0000-0000-C000-000000000046}";

    /**
     * Parsed once when the class loads. getIID returns it, so it must name the interface whose
     * vtable the slot numbers below follow.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper, the form the getters use as a target for out-parameters.
     */
    public NavigationModuleWrapper() {
        super();
    }

    protected NavigationModuleWrapper(IUnknownImpl that) throws ComException {
        super(that);
    }

    public NavigationModuleWrapper(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given server context, instead of wrapping
     * an existing interface.
     */
    public NavigationModuleWrapper(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * pUnkOuter is the controlling outer unknown when the new object is created aggregated.
     */
    public NavigationModuleWrapper(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Returns the Outlook application object.
     *
     * @return the application
     */
    public Application getApplication() throws ComException {
        OutlookApplication application = new OutlookApplication();
        // Slot 7 follows the three IUnknown and four IDispatch slots (3 + 4 = 7). The empty
        // application object is filled by the callee through the pointer.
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
        // The parent comes back as a bare IDispatchImpl, with no typed wrapper chosen.
        IDispatchImpl parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 0x02, new Parameter[]{(parent == null) ? PTR_NULL : new Pointer(parent)});
        return parent;
    }

    /**
     * Returns the type of this navigation module.
     *
     * @return the navigation module type
     */
    public NavigationModuleType getNavigationModuleType() throws ComException {
        // Read-only property, so it takes only slot 11 and Name follows at 12.
        NavigationModuleType navigationModuleType = new NavigationModuleType();
        invokeStandardVirtualMethod(11, (byte) 0x02, new Parameter[]{(navigationModuleType == null) ? PTR_NULL : new Pointer(navigationModuleType)});
        return navigationModuleType;
    }

    /**
     * Returns the name of this module.
     *
     * @return the name
     */
    public BStr getName() throws ComException {
        BStr name = new BStr();
        // The callee writes the string into this BStr through the pointer. Name is read-only, so
        // Position's getter comes next at 13.
        invokeStandardVirtualMethod(12, (byte) 0x02, new Parameter[]{(name == null) ? PTR_NULL : new Pointer(name)});
        return name;
    }

    /**
     * Returns the position of this module.
     *
     * @return the position
     */
    public Int32 getPosition() throws ComException {
        Int32 position = new Int32();
        invokeStandardVirtualMethod(13, (byte) 0x02, new Parameter[]{(position == null) ? PTR_NULL : new Pointer(position)});
        return position;
    }

    /**
     * Sets the position of this module.
     *
     * @param position the position
     */
    public void setPosition(Int32 position) throws ComException {
        // The put slot directly follows the get slot (13 and 14). The value is passed directly
        // rather than through a Pointer.
        invokeStandardVirtualMethod(14, (byte) 0x02, new Parameter[]{position});
    }

    /**
     * Returns whether this module is visible.
     *
     * @return the visible flag
     */
    public VariantBool isVisible() throws ComException {
        VariantBool visible = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 0x02, new Parameter[]{(visible == null) ? PTR_NULL : new Pointer(visible)});
        return visible;
    }

    /**
     * Sets whether this module is visible.
     *
     * @param visible the visible flag
     */
    public void setVisible(VariantBool visible) throws ComException {
        // Visible occupies get 15 and put 16, so NavigationGroups lands at 17.
        invokeStandardVirtualMethod(16, (byte) 0x02, new Parameter[]{visible});
    }

    /**
     * Returns a NavigationGroups collection.
     *
     * @return Returns a NavigationGroups collection.
     */
    public NavigationGroups getNavigationGroups() throws ComException {
        // The collection is received into a NavigationGroups2 instance and returned through the
        // NavigationGroups interface type.
        NavigationGroups2 navigationGroups = new NavigationGroups2();
        invokeStandardVirtualMethod(17, (byte) 0x02, new Parameter[]{(navigationGroups == null) ? PTR_NULL : new Pointer(navigationGroups)});
        return navigationGroups;
    }

    public IID getIID() {
        return interfaceId;
    }

    /**
     * Copies through a constructor rather than Object.clone, so the copy keeps this class and its
     * IID.
     */
    public Object clone() {
        return new NavigationModuleWrapper(this);
    }
}
