/*
 * Wraps a COM item collection: slots 7 to 11 give the application, a ClassProperty value, the
 * session, the parent and the count, slot 12 reads an element, slot 13 adds one and slot 14
 * removes one. Reads follow one pattern: make an empty holder, pass a Pointer so the COM method
 * fills it, and return the holder. Elements, both read and newly added, come back as NameDispatch
 * holders typed as ItemInterface. Indexes travel as Variant values, so a caller can pass whatever
 * index kind the COM side accepts without a change here.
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
import com.evnorex.personal.outlook.api.ItemCollectionInterface;
import com.evnorex.personal.outlook.api.ItemInterface;
import com.evnorex.personal.outlook.api.Session;

// COM wrapper; each method calls the interface's vtable slot by its index.
public class ItemCollection extends IDispatchImpl implements ItemCollectionInterface{
    /**
     * Parsed once into interfaceId, which getIID returns.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063074-0000-0000-C000-000000000046}";

    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public ItemCollection() {
    }

    protected ItemCollection(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ItemCollection(IUnknown that) throws ComException {
        super(that);
    }

    public ItemCollection(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public ItemCollection(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 fills an OutlookApplication wrapper, returned as Application.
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
     * Reads slot 8 into a ClassProperty holder and returns it.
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
     * Slot 9 fills a SessionObject wrapper, returned as Session.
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
     * The parent is returned as a bare IDispatchImpl, so only IDispatch-level access is typed.
     */
    public IDispatch getParent() throws ComException{
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2,   new Parameter[] { (Parent==null)? PTR_NULL : new Pointer(Parent)});
         return Parent;
    }

    /**
     * Slot 11 writes the count into an Int32 holder.
     */
    public com.jniwrapper.Int32 getCount() throws ComException{
        com.jniwrapper.Int32 Count = new Int32();
        invokeStandardVirtualMethod(11, (byte)2,                     new Parameter[] {(Count==null)? PTR_NULL : new com.jniwrapper.Pointer( Count )} );
          return Count;
    }

    /**
     * The Variant index comes first and the out-pointer last; the filled NameDispatch is returned
     * typed as ItemInterface.
     */
    public ItemInterface getItem(Variant Index) throws ComException{
         NameDispatch Item = new NameDispatch();
           invokeStandardVirtualMethod(12, (byte)2,                   new Parameter[] {  Index,
                      (Item==null)? PTR_NULL : new com.jniwrapper.Pointer( Item) });
          return Item;
    }

    /**
     * Arguments go in this order: Target, Name wrapped in Const (or PTR_NULL when Name is null),
     * Index, then the out-pointer. The returned NameDispatch is the new element slot 13 reports.
     */
    public ItemInterface add(Variant Target, com.jniwrapper.win32.automation.types.BStr Name, Variant Index) throws ComException  {
        NameDispatch Shortcut = new NameDispatch();
        invokeStandardVirtualMethod(13, (byte)2,                  new Parameter[] { Target, (Name==null)? PTR_NULL : new com.jniwrapper.Const( Name ),
                        Index,(Shortcut==null)? PTR_NULL : new com.jniwrapper.Pointer( Shortcut) });
          return Shortcut;
    }

    /**
     * Removes through slot 14 by the given Variant index; there is no out-parameter, so success is
     * known only by the absence of a ComException.
     */
    public void remove(Variant Index) throws ComException{
           invokeStandardVirtualMethod(14, (byte)2,                  new Parameter[] {  Index });
    }



    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        // Returns a second wrapper over the same COM object.
        return new ItemCollection(this);
    }
}
