/*
 * Gives Java code typed access to a COM collection of user-defined properties through fixed vtable
 * slots 7 to 16, numbered after the seven IUnknown and IDispatch methods. The getters create an
 * empty result object and pass a Pointer to it as the final argument of
 * invokeStandardVirtualMethod. They return that object after the native side fills it. Items come
 * back as Field2 objects typed as PropertyAccessor. Name arguments are wrapped in Const, and a
 * null name is sent as a null pointer. The class declares no fields of its own.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.CustomPropertyCollectionInterface;
import com.evnorex.personal.outlook.api.PropertyAccessor;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.api.Session;

public class CustomPropertyCollection
      extends com.jniwrapper.win32.automation.impl.IDispatchImpl
      implements CustomPropertyCollectionInterface
{
   /**
    * Identifier of the wrapped interface, parsed once into interfaceId and returned by getIID.
    */
   public final static String INTERFACE_IDENTIFIER = "{00063047-0000-0000-C000-000000000046}";
   private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

   /**
    * Unbound wrapper; like the result objects built in the accessors below, it is meant to have an
    * interface pointer written into it later.
    */
   public CustomPropertyCollection()
   {
   }


   /**
    * Shares the object wrapped by another implementation instance; clone goes through here.
    */
   protected CustomPropertyCollection(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException
   {
      super(that);
   }


   public CustomPropertyCollection(IUnknown that) throws com.jniwrapper.win32.com.ComException
   {
      super(that);
   }


   /**
    * Creates a new COM object of the given class in the given context and binds to it; the second
    * form also takes pUnkOuter for aggregation.
    */
   public CustomPropertyCollection(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
   {
      super(clsid, dwClsContext);
   }


   public CustomPropertyCollection(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   /**
    * Slots 7 to 10 return the application, class, session and parent objects, each allocated empty
    * and filled through a Pointer.
    */
   public Application getApplication() throws com.jniwrapper.win32.com.ComException
   {
      OutlookApplication application = new OutlookApplication();
      invokeStandardVirtualMethod(7, (byte) 2, new com.jniwrapper.Parameter[]{
            application == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(application)))
      });
      return application;
   }

   public ClassProperty getClassObject() throws com.jniwrapper.win32.com.ComException
   {
      ClassProperty classObject = new ClassProperty();
      invokeStandardVirtualMethod(8, (byte) 2, new com.jniwrapper.Parameter[]{
            classObject == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(classObject)))
      });
      return classObject;
   }

   public Session getSession() throws com.jniwrapper.win32.com.ComException
   {
      SessionObject session = new SessionObject();
      invokeStandardVirtualMethod(9, (byte) 2, new com.jniwrapper.Parameter[]{
            session == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(session)))
      });
      return session;
   }

   public com.jniwrapper.win32.automation.IDispatch getParent() throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.automation.impl.IDispatchImpl parent = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
      invokeStandardVirtualMethod(10, (byte) 2, new com.jniwrapper.Parameter[]{
            parent == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(parent)))
      });
      return parent;
   }

   /**
    * Slot 11. Returns the count as an Int32 filled by the call, so the value must be read from the
    * object.
    */
   public com.jniwrapper.Int32 getCount() throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.Int32 count = new com.jniwrapper.Int32();
      invokeStandardVirtualMethod(11, (byte) 2, new com.jniwrapper.Parameter[]{
            count == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(count)))
      });
      return count;
   }

   /**
    * Slot 12. Index is a Variant so the native side decides which index forms it accepts; the
    * filled Field2 is returned as PropertyAccessor.
    */
   public PropertyAccessor getItem(com.jniwrapper.win32.automation.types.Variant Index /* in */) throws com.jniwrapper.win32.com.ComException
   {
      Field2 item = new Field2();
      invokeStandardVirtualMethod(12, (byte) 2, new com.jniwrapper.Parameter[]{
            Index,
            item == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(item)))
      });
      return item;
   }

   /**
    * Slot 13. The argument order is fixed by the native method: Name, Type, DisplayFormat,
    * Formula, then the out pointer. A null Name is sent as PTR_NULL rather than failing in Java.
    */
   public PropertyAccessor addUserProperty(com.jniwrapper.win32.automation.types.BStr Name /* in */, PropertyType Type /* in */, com.jniwrapper.win32.automation.types.Variant DisplayFormat /* in */, com.jniwrapper.win32.automation.types.Variant Formula /* in */) throws com.jniwrapper.win32.com.ComException
   {
      Field2 userProperty = new Field2();
      invokeStandardVirtualMethod(13, (byte) 2, new com.jniwrapper.Parameter[]{
            Name == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Const(Name))),
            Type, DisplayFormat, Formula,
            userProperty == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(userProperty)))
      });
      return userProperty;
   }

   /**
    * Slot 14. Looks a property up by name only; a null Name again becomes a null pointer, and the
    * result object is filled in place.
    */
   public PropertyAccessor getUserProperty(com.jniwrapper.win32.automation.types.BStr Name /* in */) throws com.jniwrapper.win32.com.ComException
   {
      Field2 userProperty = new Field2();
      invokeStandardVirtualMethod(14, (byte) 2, new com.jniwrapper.Parameter[]{
            Name == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Const(Name))),
            userProperty == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(userProperty)))
      });
      return userProperty;
   }

   /**
    * Slot 15. Takes an Int32 index, unlike getItem's Variant, and has no out parameter.
    */
   public void deleteItem(com.jniwrapper.Int32 Index /* in */) throws com.jniwrapper.win32.com.ComException
   {
      invokeStandardVirtualMethod(15, (byte) 2, new com.jniwrapper.Parameter[]{
            Index
      });
   }

   /**
    * Slot 16 with an empty argument array, so nothing is read back.
    */
   public void refresh() throws com.jniwrapper.win32.com.ComException
   {
      invokeStandardVirtualMethod(16, (byte) 2, new com.jniwrapper.Parameter[0]);
   }

   public IID getIID()
   {
      return interfaceId;
   }

   /**
    * New wrapper over the same COM object, built through the protected constructor.
    */
   public Object clone()
   {
      return new CustomPropertyCollection(this);
   }
}
