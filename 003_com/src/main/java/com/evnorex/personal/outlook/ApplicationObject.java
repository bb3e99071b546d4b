package com.evnorex.personal.outlook;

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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ApplicationInterface2;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Groups;

/**
 COM wrapper exposing the Application, Class, Session, Parent and Groups properties.
 */
public class ApplicationObject extends IDispatchImpl implements ApplicationInterface2, com.evnorex.personal.outlook.api.Application {

    /**
     * The interface identifier fixes which vtable layout the slot numbers below assume. If it
     * changes, every slot index here must be checked against the new layout, or calls reach the
     * wrong methods.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063071-0000-0000-C000-000000000046}";

    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * This constructor leaves the wrapper unbound. Getters in this package create wrappers this
     * way and pass their address as an out pointer for the callee to fill.
     */
    public ApplicationObject() {
    }

    protected ApplicationObject(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public ApplicationObject(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public ApplicationObject(CLSID coclass, ClsCtx clsContext) throws ComException {
        super(coclass, clsContext);
    }

    public ApplicationObject(CLSID coclass, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(coclass, outer, clsCtx);
    }

    /**
     Gets the instance of the Application object.
     <p/>
     HRESULT get_Application(Application FAR* FAR* Application);
     */
    public Application getApplication() throws ComException {
        // Each call builds a fresh wrapper, so repeated calls never return the same Java object,
        // even for one Outlook object.
        OutlookApplication Application = new OutlookApplication();
        // Slot 7 is the first slot after the three IUnknown and four IDispatch methods. Each later
        // property takes the next slot, in declaration order, through Groups at 11.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]
                {Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    /**
     Returns a ClassProperty that represents the class of the object.
     <p/>
     HRESULT get_Class(long FAR* Class);
     */
    public ClassProperty getContext() throws ComException {
        ClassProperty classProperty = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]
                {classProperty == null ? PTR_NULL : new Pointer(classProperty)});
        return classProperty;
    }

    /**
     Returns the Session object.
     <p/>
     HRESULT get_Session(Session FAR* FAR* Session);
     */
    public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]
                {Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    /**
     Returns the parent of the object.
     <p/>
     HRESULT get_Parent(IDispatch FAR* FAR parent);
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]
                {Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    /**
     Returns the Groups object.
     <p/>
     HRESULT get_Groups(Groups FAR* FAR groups);
     */
    public Groups getGroups() throws ComException {
        Styles Groups = new Styles();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]
                {Groups == null ? PTR_NULL : new Pointer(Groups)});
        return Groups;
    }

    public IID getIID() {
        return iid;
    }

    /**
     * Cloning returns the concrete type, so the copy keeps the typed getters.
     */
    public Object clone() {
        return new ApplicationObject(this);
    }
}
