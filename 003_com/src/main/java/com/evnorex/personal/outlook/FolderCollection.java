/*
 * Wraps a COM collection interface whose slots 7 to 12 yield, in order, the owning application, a
 * ClassProperty value, the session, the parent, the element count and an element by index. Each
 * getter creates a typed Java holder, passes a Pointer to it as the out-parameter of
 * invokeStandardVirtualMethod, and returns that holder once the COM call has filled it. getItem is
 * the only call that also takes an input. Elements come back as OfficeFolder holders typed as
 * AddressListInterface, which fits the AddressLists contract this class implements.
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
import com.evnorex.personal.outlook.api.AddressListInterface;
import com.evnorex.personal.outlook.api.AddressLists;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Session;

// COM wrapper; each method calls the interface's vtable slot by its index.
public class FolderCollection extends IDispatchImpl implements AddressLists{
    /**
     * Parsed once into interfaceId, which getIID returns.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063048-0000-0000-C000-000000000046}";

    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public FolderCollection() {
    }

    protected FolderCollection(IUnknownImpl that) throws ComException {
        super(that);
    }

    public FolderCollection(IUnknown that) throws ComException {
        super(that);
    }

    public FolderCollection(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public FolderCollection(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 fills a new OutlookApplication wrapper, returned typed as Application.
     */
    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2,
                        new Parameter[]{
                            (Application == null) ? PTR_NULL    :
                              new Pointer(Application)});

        return Application;
    }

    /**
     * Reads slot 8 into a ClassProperty holder; nothing in this method reads a folder beyond what
     * that slot returns.
     */
    public  ClassProperty getFolder() throws ComException{
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte)2,
                                    new Parameter[]{
                                        (paramClass == null) ? PTR_NULL :
                                        new com.jniwrapper.Pointer( paramClass )});
        return paramClass;

    }

    /**
     * Slot 9 fills a SessionObject wrapper, returned typed as Session.
     */
    public Session getSession() throws ComException {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2,
                        new Parameter[]{
                            (Session == null) ? PTR_NULL
                                : new Pointer(Session)
                        });

          return Session;
    }



    /**
     * The parent comes back as a plain IDispatchImpl, so only IDispatch-level access is typed
     * here.
     */
    public IDispatch getParent() throws ComException{
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2,   new Parameter[] { (Parent==null)? PTR_NULL : new Pointer(Parent)});
         return Parent;
    }

    /**
     * The count arrives in an Int32 holder filled by slot 11; callers read its value for the
     * number.
     */
    public com.jniwrapper.Int32 getCount() throws ComException{
        com.jniwrapper.Int32 Count = new Int32();
        invokeStandardVirtualMethod(11, (byte)2,                     new Parameter[] {(Count==null)? PTR_NULL : new com.jniwrapper.Pointer( Count )} );
          return Count;
    }


    /**
     * The Variant index goes before the out-pointer, inputs first and the result last. Any failure
     * of the call surfaces as ComException instead of a returned holder.
     */
    public AddressListInterface getItem(Variant Index) throws ComException{
        OfficeFolder Item = new OfficeFolder();
        invokeStandardVirtualMethod(12, (byte)2,                   new Parameter[] {  Index,
                  (Item==null)? PTR_NULL : new com.jniwrapper.Pointer( Item) });
        return Item;
    }



    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        // Returns a second wrapper over the same COM object, not a copy of it.
        return new FolderCollection(this);
    }
}
