/*
 * Wraps a COM dispatch interface for a column collection, turning each Java call into a call on
 * one fixed vtable slot of the bound interface pointer. Slots 7 to 15 come after the three
 * IUnknown slots and four IDispatch slots that every dispatch interface starts with. Each getter
 * builds an empty wrapper, passes a Pointer to it as the out argument, and returns that wrapper
 * once the native side has filled it. The getters therefore keep no state of their own between
 * calls, and repeated calls hand back distinct Java objects.
 */
package com.evnorex.personal.outlook;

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
import com.evnorex.personal.outlook.api.IColumns;

public class Columns
        extends IDispatchImpl
        implements IColumns
{
    public static final String INTERFACE_IDENTIFIER = "{000630E1-0000-0000-C000-000000000046}";
    /**
     * Parsed once per class from the string above and returned by getIID, so every instance
     * reports the same interface id.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper without an interface pointer. The getters in these files create their
     * return values this way, as empty targets for the native call to fill.
     */
    public Columns()
    {
    }

    protected Columns(IUnknownImpl ptr) throws ComException {
        super(ptr);
    }

    public Columns(IUnknown ptr)
            throws ComException
    {
        super(ptr);
    }

    public Columns(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public Columns(CLSID clsid, IUnknownImpl controllingUnknown, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, controllingUnknown, clsCtx);
    }

    public Application getApplication()
            throws ComException
    {
        OutlookApplication Application = new OutlookApplication();
        // Slot 7 is the first slot after the seven inherited ones. Wrapping the fresh object in a
        // Pointer lets the callee write the interface it returns straight into it.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
                Application == null ? PTR_NULL : new Pointer(Application) });
        return Application;
    }

    public ClassProperty getParentClass()
            throws ComException
    {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
                paramClass == null ? PTR_NULL : new Pointer(paramClass) });
        return paramClass;
    }

    public com.evnorex.personal.outlook.api.Session getSession()
            throws ComException
    {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
                Session == null ? PTR_NULL : new Pointer(Session) });
        return Session;
    }

    public IDispatch getParent()
            throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
                Parent == null ? PTR_NULL : new Pointer(Parent) });
        return Parent;
    }

    public Int32 getCount()
            throws ComException
    {
        Int32 Count = new Int32();
        // The count comes back in an Int32 holder rather than a Java int, so callers read the
        // value from the returned object.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
                Count == null ? PTR_NULL : new Pointer(Count) });
        return Count;
    }

    public com.evnorex.personal.outlook.api.ColumnInterface getItem(Variant Index)
            throws ComException
    {
        Explorer Item = new Explorer();
        // The index goes in first, as a Variant passed by value, and the out slot for the result
        // follows it, matching the argument order of the native method.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
                Index, Item == null ? PTR_NULL : new Pointer(Item) });
        return Item;
    }

    public com.evnorex.personal.outlook.api.ColumnInterface getColumn(BStr Name)
            throws ComException
    {
        Explorer Column = new Explorer();
        // A null name is sent as PTR_NULL; otherwise the string is passed read-only through Const,
        // ahead of the out slot.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
                Name == null ? PTR_NULL : new Const(Name),
                Column == null ? PTR_NULL : new Pointer(Column) });
        return Column;
    }

    public void remove(Variant Index)
            throws ComException
    {
        // Only the Variant index is passed and there is no out argument, so the sole feedback is a
        // failure surfacing as the declared ComException.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
                Index });
    }

    public void clear()
            throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[0]);
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone()
    {
        // Java picks the protected IUnknownImpl constructor here, since it is the more specific
        // overload, so the copy is built from this wrapper through the superclass.
        return new Columns(this);
    }
}
