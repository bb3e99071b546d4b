/*
 * Wraps one COM dispatch interface, identified by the IID below, as typed Java getters and
 * setters. Each getter allocates an empty result wrapper, passes a Pointer to it into one vtable
 * slot through invokeStandardVirtualMethod, and returns that wrapper once the native call has
 * filled it. Each setter passes its value straight into the slot that follows its getter.
 * Instances share no Java state beyond the static IID, so calls can be made in any order, and any
 * ComException from the native side propagates unchanged.
 */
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
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.api.NavigationGroups;
import com.evnorex.personal.outlook.api.NavigationPaneInterface;
import com.evnorex.personal.outlook.api.Session;

public class NavigationPane2 extends IDispatchImpl implements NavigationPaneInterface {

    public static final String INTERFACE_IDENTIFIER = "{000630EE-0000-0000-C000-000000000046}";
    /**
     * Parsed once when the class loads and returned by getIID, so every instance reports the same
     * interface identifier.
     */
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * This is the form the getters allocate and then hand, through a Pointer, to a native call
     * that fills it in.
     */
    public NavigationPane2() {
    }

    /**
     * clone uses this constructor to build a second wrapper from an existing one.
     */
    protected NavigationPane2(IUnknownImpl that) throws ComException {
        super(that);
    }

    public NavigationPane2(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given context instead of wrapping an
     * existing interface pointer, and throws ComException if that fails.
     */
    public NavigationPane2(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * pUnkOuter is passed through as the controlling outer object when the new COM object is
     * created as part of an aggregate.
     */
    public NavigationPane2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    @Override
    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
        // Slot 7 is the first one after the three IUnknown and four IDispatch methods, and the
        // later accessors take consecutive slots in interface order. The result wrapper goes in as
        // a Pointer so that the native side can write the returned interface into it.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    @Override
    public ClassProperty getObjectClass() throws ComException {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{paramClass == null ? PTR_NULL : new Pointer(paramClass)});
        return paramClass;
    }

    @Override
    public Session getSession() throws ComException {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    @Override
    public NavigationModuleType getNavigationModuleType() throws ComException {
        NavigationModuleType NavigationModuleType = new NavigationModuleType();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{NavigationModuleType == null ? PTR_NULL : new Pointer(NavigationModuleType)});
        return NavigationModuleType;
    }

    @Override
    public BStr getName() throws ComException {
        BStr Name = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Pointer(Name)});
        return Name;
    }

    @Override
    public Int32 getPosition() throws ComException {
        Int32 Position = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Position == null ? PTR_NULL : new Pointer(Position)});
        return Position;
    }

    @Override
    public void setPosition(Int32 Position) throws ComException {
        // A setter uses the slot right after its getter (13 for reading Position, 14 for writing
        // it). It passes the Int32 itself rather than a Pointer, because the value is only an
        // input.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Position});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool Visible = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Visible == null ? PTR_NULL : new Pointer(Visible)});
        return Visible;
    }

    @Override
    public void setVisible(VariantBool Visible) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Visible});
    }

    @Override
    public NavigationGroups getNavigationGroups() throws ComException {
        // The declared return type is the NavigationGroups interface, but the concrete
        // NavigationGroups2 wrapper receives the native result, so callers can cast the result to
        // it.
        NavigationGroups2 NavigationGroups = new NavigationGroups2();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{NavigationGroups == null ? PTR_NULL : new Pointer(NavigationGroups)});
        return NavigationGroups;
    }

    @Override
    public IID getIID() {
        return iid;
    }

    @Override
    public Object clone() {
        // The copy is built through the protected constructor from this wrapper, so it wraps the
        // existing object instead of creating a new COM instance.
        return new NavigationPane2(this);
    }
}
