/*
 * Wraps a COM collection of navigation groups and maps its methods onto virtual-table slots 7
 * through 15. Lookups pass their input first and then a pointer to a fresh NavigationGroupDispatch
 * holder that the native method fills. The same holder is returned as a NavigationGroup. Both
 * addGroup and addGroups target slot 14; one sends a single group and the other sends the groups
 * packed into a ComplexArray.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.GroupType;
import com.evnorex.personal.outlook.api.NavigationGroup;
import com.evnorex.personal.outlook.api.NavigationGroups;
import com.evnorex.personal.outlook.api.Session;

/**
 * Parameter order inside each array follows the native signature, with inputs before the output
 * pointer; reversing them would hand the holder to the input position.
 */
public class NavigationGroups2 extends IDispatchImpl implements NavigationGroups {
    public static final String INTERFACE_IDENTIFIER = "{000630EF-0000-0000-C000-000000000046}";
    /**
     * Created once when the class loads; getIID returns this same object.
     */
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    public NavigationGroups2() {
    }

    /**
     * The constructor clone relies on to wrap this existing wrapper.
     */
    protected NavigationGroups2(IUnknownImpl comObjectToWrap) throws ComException {
        super(comObjectToWrap);
    }

    public NavigationGroups2(IUnknown comObject) throws ComException {
        super(comObject);
    }

    public NavigationGroups2(CLSID clsid, ClsCtx clsContext) throws ComException {
        super(clsid, clsContext);
    }

    public NavigationGroups2(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx clsContext) throws ComException {
        super(clsid, outerUnknown, clsContext);
    }

    public Application getApplication() throws ComException {
        OutlookApplication interfaceValue = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    public ClassProperty getParamClass() throws ComException {
        ClassProperty interfaceValue = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    public Session getSession() throws ComException {
        SessionObject interfaceValue = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    public IDispatch getParent() throws ComException {
        IDispatchImpl interfaceValue = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    /**
     * Slot 11 writes the number of groups into an Int32 holder.
     */
    public Int32 getCount() throws ComException {
        Int32 count = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] {
                count == null ? PTR_NULL : new Pointer(count)
            });
        return count;
    }

    /**
     * The Variant index is passed by value ahead of the out pointer. The holder's class is written
     * fully qualified, although it is the same package.
     */
    public NavigationGroup getItem(Variant groupIndex) throws ComException
    {
        NavigationGroupDispatch interfaceValue =
            new com.evnorex.personal.outlook.NavigationGroupDispatch();
        invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[] {
                groupIndex,
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    /**
     * Looks a group up by display name at slot 13. The name goes in as a Const BStr, or as
     * PTR_NULL when null.
     */
    public NavigationGroup getNavigationGroup(BStr groupDisplayName) throws ComException {
        NavigationGroupDispatch interfaceValue =
            new com.evnorex.personal.outlook.NavigationGroupDispatch();
        invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] {
                groupDisplayName == null ? PTR_NULL : new Const(groupDisplayName),
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    /**
     * The cast to Parameter throws ClassCastException if the NavigationGroup implementation is not
     * also a JNIWrapper Parameter. A null group is sent as PTR_NULL.
     */
    public void addGroup(NavigationGroup navigationGroup) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[] {
                navigationGroup == null ? PTR_NULL : new Const((Parameter)navigationGroup)
            });
    }

    /**
     * Casting the array to Parameter[] succeeds only when its runtime element type is a Parameter
     * subtype; otherwise it throws ClassCastException before any native call is made. The
     * ComplexArray is then sent to slot 14 as a Const input.
     */
    public void addGroups(NavigationGroup[] navigationGroups) throws ComException {
        ComplexArray navigationGroups1 = new ComplexArray((Parameter[])navigationGroups);
        invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[] {
                navigationGroups1 == null ? PTR_NULL : new Const(navigationGroups1)
            });
    }

    /**
     * The GroupType value is passed directly, with no null check, ahead of the holder that slot 15
     * fills.
     */
    public NavigationGroup getDefaultFolderGroup(GroupType defaultFolderGroupType) throws ComException
    {
        NavigationGroupDispatch interfaceValue =
            new com.evnorex.personal.outlook.NavigationGroupDispatch();
        invokeStandardVirtualMethod(15, (byte) 2,
            new Parameter[] {
                defaultFolderGroupType,
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    public IID getIID() {
        return iid;
    }

    /**
     * Builds a new wrapper around this one through the protected constructor.
     */
    public Object clone() {
        return new NavigationGroups2(this);
    }
}
