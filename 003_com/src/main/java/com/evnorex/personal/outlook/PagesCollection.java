/*
 * Wraps a COM collection behind PagesInterface, mapping each member to a fixed vtable slot from 7
 * to 14. Accessors allocate an empty wrapper of the expected type, pass the native call a Pointer
 * to it as the last parameter, and return the filled wrapper. getItem and getPage put their lookup
 * key before that pointer. The first four members return the owning application, session and
 * parent objects, while getCount, getItem, getPage and deleteAt reach the entries themselves.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PagesInterface;
import com.evnorex.personal.outlook.api.Session;

public class PagesCollection extends IDispatchImpl implements PagesInterface {
    /**
     * Must match the literal parsed in the static block, since getIID returns only the parsed
     * value.
     */
    public static final String INTERFACE_IDENTIFIER = "{0006303F-0000-0000-C000-000000000046}";
    private static final IID iid;

    /**
     * Unbound wrapper, usable as an out-parameter target the way the getters here use their own
     * result wrappers.
     */
    public PagesCollection() {
    }

    protected PagesCollection(IUnknownImpl unk) throws ComException {
        super(unk);
    }

    public PagesCollection(IUnknown unk) throws ComException {
        super(unk);
    }

    public PagesCollection(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public PagesCollection(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 fills a fresh OutlookApplication, which is returned through the Application interface
     * type.
     */
    public Application getApplication() throws ComException {
        OutlookApplication _retVal = new OutlookApplication();
        this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{_retVal == null ? PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    /**
     * The slot 8 result is a ClassProperty value, filled in place like the other getters.
     */
    public ClassProperty getParentObject() throws ComException {
        ClassProperty _retVal = new ClassProperty();
        this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{_retVal == null ? PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    public Session getSession() throws ComException {
        SessionObject _retVal = new SessionObject();
        this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{_retVal == null ? PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    /**
     * The parent comes back as a plain IDispatchImpl, so only the generic dispatch interface is
     * available without further wrapping.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl _retVal = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{_retVal == null ? PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    /**
     * The count arrives in an Int32 filled at slot 11; its value is read from that wrapper after
     * the call.
     */
    public Int32 getCount() throws ComException {
        Int32 _retVal = new Int32();
        this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{_retVal == null ? PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    /**
     * Index comes first and the result pointer last, matching the native parameter order at slot
     * 12.
     */
    public IDispatch getItem(Variant Index) throws ComException {
        IDispatchImpl _retVal = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Index, _retVal == null ? PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    /**
     * Same shape as getItem but at slot 13, keyed by a Name variant.
     */
    public IDispatch getPage(Variant Name) throws ComException {
        IDispatchImpl _retVal = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Name, _retVal == null ? PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    /**
     * Takes an Int32 position at slot 14 and returns nothing, so no out pointer is passed.
     */
    public void deleteAt(Int32 Index) throws ComException {
        this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Index});
    }

    public IID getIID() {
        return iid;
    }

    /**
     * Builds a new wrapper over the same native interface instead of copying the collection.
     */
    public Object clone() {
        return new PagesCollection(this);
    }

    static {
        iid = IID.create("{0006303F-0000-0000-C000-000000000046}");
    }
}
