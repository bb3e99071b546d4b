/*
 * Wraps a COM namespace-like interface whose slots 7 to 11 give the application, a ClassProperty
 * value, the session, the parent and the count. Slot 12 reads an element by Variant index, and
 * slot 13 reads an AppFolders object. Each getter makes an empty holder, passes a Pointer to it as
 * the out-parameter, and returns it after the COM call. Both element-style reads build Action2
 * holders and return them typed as FolderInterface2, so callers see one folder type from both
 * paths.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.FolderInterface2;
import com.evnorex.personal.outlook.api.NamespaceInterface;
import com.evnorex.personal.outlook.api.Session;

// COM wrapper; each method calls the interface's vtable slot by its index.
public class NamespaceObject extends IDispatchImpl implements NamespaceInterface{
    /**
     * Parsed once into interfaceId, which getIID returns.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063086-0000-0000-C000-000000000046}";

    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public NamespaceObject() {
    }

    protected NamespaceObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public NamespaceObject(IUnknown that) throws ComException {
        super(that);
    }

    public NamespaceObject(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public NamespaceObject(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 fills an OutlookApplication wrapper, returned typed as Application.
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
     * Reads slot 8 into a ClassProperty holder.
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
     * The parent is returned as a plain IDispatchImpl with only IDispatch-level typing.
     */
    public IDispatch getParent() throws ComException{
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2,   new Parameter[] { (Parent==null)? PTR_NULL : new Pointer(Parent)});
         return Parent;
    }

    /**
     * The count is written by slot 11 into an Int32 holder; read its value for the number.
     */
    public com.jniwrapper.Int32 getCount() throws ComException{
        com.jniwrapper.Int32 Count = new Int32();
        invokeStandardVirtualMethod(11, (byte)2,                     new Parameter[] {(Count==null)? PTR_NULL : new com.jniwrapper.Pointer( Count )} );
          return Count;
    }


    /**
     * The Variant index goes first and the out-pointer second; the filled Action2 is returned as
     * FolderInterface2.
     */
    public FolderInterface2 getItem(com.jniwrapper.win32.automation.types.Variant Index) throws ComException{
         Action2 Item = new Action2();
           invokeStandardVirtualMethod(12, (byte)2,                   new Parameter[] {  Index,
                      (Item==null)? PTR_NULL : new com.jniwrapper.Pointer( Item) });
          return Item;
    }

    /**
     * Slot 13 takes only the out-pointer and fills another Action2 holder, the same Java type
     * getItem returns.
     */
    public FolderInterface2 getAppFolders() throws ComException {
        Action2 AppFolders = new Action2();
        invokeStandardVirtualMethod(13, (byte) 2,
                        new Parameter[]{
                            (AppFolders == null) ? PTR_NULL
                                : new Pointer(AppFolders)
                        });
          return AppFolders;
    }


    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        // Returns a second wrapper over the same COM object.
        return new NamespaceObject(this);
    }
}
