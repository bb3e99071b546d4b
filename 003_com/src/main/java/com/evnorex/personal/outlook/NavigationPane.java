/*
 * Wraps a COM dispatch object that exposes a module type, a name, a position, visibility and a
 * groups collection, each reached through a fixed virtual-table slot from 7 to 17. Reads create a
 * holder, pass it behind a Pointer so the native side writes the value, and return it. Writes pass
 * the new value directly and expect no output. Position and Visible are read-write pairs at
 * adjacent slots, 13/14 and 15/16, while every other property is read-only in this class.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.NavigationPaneApi;

public class NavigationPane extends IDispatchImpl implements NavigationPaneApi {
    public static final String INTERFACE_IDENTIFIER = "{000630EB-0000-0000-C000-000000000046}";
    /**
     * Parsed once from the INTERFACE_IDENTIFIER text and returned by getIID; the two must stay
     * identical.
     */
    private static final IID interfaceId = IID.create("{000630EB-0000-0000-C000-000000000046}");

    public NavigationPane() {
    }


    protected NavigationPane(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public NavigationPane(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    /**
     * Creates a fresh COM object of the given class rather than wrapping an existing one.
     */
    public NavigationPane(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public NavigationPane(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    public com.evnorex.personal.outlook.api.ClassProperty getClassObject() throws ComException {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{paramClass == null ? PTR_NULL : new Pointer(paramClass)});
        return paramClass;
    }

    public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    public IDispatch getParentObject() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    public com.evnorex.personal.outlook.api.NavigationModuleType getNavigationModuleType() throws ComException {
        com.evnorex.personal.outlook.api.NavigationModuleType NavigationModuleType = new com.evnorex.personal.outlook.api.NavigationModuleType();
        // The enum-typed result uses the same holder-and-Pointer pattern as plain values, so the
        // returned NavigationModuleType carries whatever the native call wrote into it.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{NavigationModuleType == null ? PTR_NULL : new Pointer(NavigationModuleType)});
        return NavigationModuleType;
    }

    public BStr getName() throws ComException {
        BStr Name = new BStr();
        // The name comes back inside a BStr holder filled by the native side, not as a Java
        // String.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Pointer(Name)});
        return Name;
    }

    public Int32 getPosition() throws ComException {
        Int32 Position = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Position == null ? PTR_NULL : new Pointer(Position)});
        return Position;
    }

    public void setPosition(Int32 Position) throws ComException {
        // A setter sits in the slot right after its getter and hands over the value itself; no
        // Pointer is needed because nothing is written back.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Position});
    }

    public VariantBool getVisible() throws ComException {
        VariantBool Visible = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Visible == null ? PTR_NULL : new Pointer(Visible)});
        return Visible;
    }

    public void setVisible(VariantBool Visible) throws ComException {
        // Same pairing as Position: the getter is at slot 15 and this setter at 16.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Visible});
    }

    public com.evnorex.personal.outlook.api.NavigationGroups getNavigationGroups() throws ComException {
        NavigationGroups2 NavigationGroups = new NavigationGroups2();
        // The local variable shares its name with the NavigationGroups class but holds a
        // NavigationGroups2 wrapper, and that wrapper is what gets filled and returned.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{NavigationGroups == null ? PTR_NULL : new Pointer(NavigationGroups)});
        return NavigationGroups;
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone() {
        // Yields a new wrapper bound to the same native object.
        return new NavigationPane(this);
    }
}
