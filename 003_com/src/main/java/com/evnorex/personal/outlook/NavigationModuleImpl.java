/*
 * Wraps a COM navigation module through fixed vtable slots 7 to 17. Slots 7 to 10 return the
 * Application, ObjectClass, Session and Parent properties. Slot 11 returns the module type and
 * slot 12 the name. Position is read in 13 and written in 14, Visible is read in 15 and written in
 * 16, and slot 17 returns the navigation groups. Getters fill a new holder through a Pointer,
 * while setters pass the value directly in the slot right after their getter.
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
import com.evnorex.personal.outlook.api.NavigationModule;
import com.evnorex.personal.outlook.api.NavigationModuleType;

public class NavigationModuleImpl extends IDispatchImpl implements NavigationModule
{

    public static final String INTERFACE_IDENTIFIER = "{000630ED-0000-0000-C000-000000000046}";
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    // Constructors

    public NavigationModuleImpl()
    {
    }

    protected NavigationModuleImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public NavigationModuleImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public NavigationModuleImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public NavigationModuleImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // Methods wrappers

    public Application getApplication() throws ComException
    {
        OutlookApplication Application = new OutlookApplication();

        // Slot 7 is the first past the seven IUnknown and IDispatch slots. An OutlookApplication
        // holder receives the result and is returned as Application.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            (null == Application) ? PTR_NULL : new Pointer(Application)
        });

        return Application;
    }

    public ClassProperty getObjectClass() throws ComException
    {
        ClassProperty paramClass = new ClassProperty();

        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            (null == paramClass) ? PTR_NULL : new Pointer(paramClass)
        });

        return paramClass;
    }

    public com.evnorex.personal.outlook.api.Session getSession() throws ComException
    {
        SessionImpl Session = new SessionImpl();

        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            (null == Session) ? PTR_NULL : new Pointer(Session)
        });

        return Session;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();

        // A generic IDispatchImpl holds the parent. Wrap it in a typed class through its IUnknown
        // constructor when a specific interface is needed.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            (null == Parent) ? PTR_NULL : new Pointer(Parent)
        });

        return Parent;
    }

    public NavigationModuleType getModuleType() throws ComException
    {
        NavigationModuleType NavigationModuleType = new NavigationModuleType();

        // Slot 11 writes into a NavigationModuleType holder, which is returned as is.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            (null == NavigationModuleType) ? PTR_NULL : new Pointer(NavigationModuleType)
        });

        return NavigationModuleType;
    }

    public BStr getName() throws ComException
    {
        BStr Name = new BStr();

        // Slot 12 writes the name into the new BStr holder.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            (null == Name) ? PTR_NULL : new Pointer(Name)
        });

        return Name;
    }

    public Int32 getPosition() throws ComException
    {
        Int32 Position = new Int32();

        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            (null == Position) ? PTR_NULL : new Pointer(Position)
        });

        return Position;
    }

    public void setPosition(Int32 Position) throws ComException
    {
        // Pairs with getPosition in slot 13. The Int32 goes in as a value, not through a Pointer.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            Position
        });
    }

    public VariantBool getVisible() throws ComException
    {
        VariantBool Visible = new VariantBool();

        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
            (null == Visible) ? PTR_NULL : new Pointer(Visible)
        });

        return Visible;
    }

    public void setVisible(VariantBool Visible) throws ComException
    {
        // Pairs with getVisible in slot 15 and passes the VariantBool as a value.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
            Visible
        });
    }

    public com.evnorex.personal.outlook.api.NavigationGroups getNavigationGroups() throws ComException
    {
        // A NavigationGroups2 holder receives slot 17's result and is returned through the
        // NavigationGroups interface.
        NavigationGroups2 NavigationGroups = new NavigationGroups2();

        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            (null == NavigationGroups) ? PTR_NULL : new Pointer(NavigationGroups)
        });

        return NavigationGroups;
    }

    // IID, clone

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        // Built through the protected IUnknownImpl constructor, so the copy keeps this class and
        // its IID.
        return new NavigationModuleImpl(this);
    }
}
