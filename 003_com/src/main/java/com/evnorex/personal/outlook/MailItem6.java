/*
 * Wraps a COM dispatch interface typed as Actions2, with slots 7 to 10 giving the application, a
 * ClassProperty value, the session and the parent, as the collection wrappers in this package do.
 * Slots 11 and 12 read and write an enabled flag, slot 13 reads an action type, and slots 14 and
 * 15 read and write categories held in a Variant. Getters create an empty holder, pass a Pointer
 * so the COM method fills it, and return it. Setters pass the given value as the only argument.
 * The action type has a getter only, so no slot here writes it.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.api.Actions2;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Session;

// COM wrapper; each method calls the interface's vtable slot by its index.
public class MailItem6 extends IDispatchImpl implements Actions2{

    /**
     * Parsed once into interfaceId, which getIID returns.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630D4-0000-0000-C000-000000000046}";

    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public MailItem6() {
    }

    protected MailItem6(IUnknownImpl that) throws ComException {
        super(that);
    }

    public MailItem6(IUnknown that) throws ComException {
        super(that);
    }

    public MailItem6(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public MailItem6(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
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
     * The parent comes back as a plain IDispatchImpl; nothing narrows it to a more specific
     * interface.
     */
    public IDispatch getParent() throws ComException{
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2,   new Parameter[] { (Parent==null)? PTR_NULL : new Pointer(Parent)});
         return Parent;
    }



    /**
     * Slot 11 writes the flag into a fresh VariantBool holder, which is returned.
     */
    public VariantBool getEnabled() throws ComException {
           VariantBool  Enabled  = new VariantBool();
           invokeStandardVirtualMethod(11, (byte)2,
                                       new Parameter[]{ (Enabled == null) ? PTR_NULL :
                                         new com.jniwrapper.Pointer(Enabled)});
            return Enabled;
    }

    /**
     * Writes through slot 12, the partner of getEnabled; the value goes in as given, with no null
     * mapping.
     */
    public void setEnabled(VariantBool Enabled) throws ComException{
        invokeStandardVirtualMethod(12, (byte)2,
                                new Parameter[]{ Enabled});
    }


    /**
     * Slot 13 fills an ActionType holder; there is no matching setter, so slot 14 belongs to
     * categories, not to the action type.
     */
    public ActionType getActionType() throws ComException{
        ActionType ActionType = new ActionType();
        invokeStandardVirtualMethod(13, (byte)2,
                                    new Parameter[]{
                                        (ActionType == null) ? PTR_NULL :
                                        new com.jniwrapper.Pointer(ActionType)});
         return ActionType;
   }

    /**
     * Categories come back in a Variant holder from slot 14, so callers check its variant type
     * before reading.
     */
    public com.jniwrapper.win32.automation.types.Variant getCategories() throws ComException{
          com.jniwrapper.win32.automation.types.Variant Categories = new com.jniwrapper.win32.automation.types.Variant();
        invokeStandardVirtualMethod(14, (byte)2,
                                    new Parameter[]{
                                       (Categories == null) ? PTR_NULL :
                                         new com.jniwrapper.Pointer(Categories)});
          return Categories;
    }

    /**
     * Slot 15 takes the Variant as its only input and returns nothing.
     */
    public void setCategories(com.jniwrapper.win32.automation.types.Variant Categories) throws ComException{
        invokeStandardVirtualMethod(15, (byte)2,
                                new Parameter[]{  Categories});
   }



    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        // Returns a second wrapper over the same COM object, not a new COM object.
        return new MailItem6(this);
    }


}
