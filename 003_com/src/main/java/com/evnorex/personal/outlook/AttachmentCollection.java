/*
 * Wraps a COM dispatch interface so Java code can call a collection's members through fixed vtable
 * slots. Each accessor allocates an empty result object and passes a Pointer to it as the last
 * argument of invokeStandardVirtualMethod. It returns that object once the native call has filled
 * it. Slots start at 7 because IUnknown's three methods and IDispatch's four occupy slots 0
 * through 6, so getApplication is slot 7 and deleteItem is slot 14. The class declares no instance
 * fields; the wrapped interface pointer is held by the superclass.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Attachment2;
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Session;

public class AttachmentCollection
      extends com.jniwrapper.win32.automation.impl.IDispatchImpl
    implements Attachments
{
   /**
    * Public so other code can name this interface's identifier without an instance; it is parsed
    * once into interfaceId.
    */
   public final static String INTERFACE_IDENTIFIER = "{0006303C-0000-0000-C000-000000000046}";
   private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

   /**
    * Creates an unbound wrapper, the same form the accessors below use for their own result
    * objects before a native call writes an interface pointer into them.
    */
   public AttachmentCollection()
   {
   }


   /**
    * Wraps the same object as another implementation instance; clone depends on this constructor.
    */
   protected AttachmentCollection(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException
   {
      super(that);
   }


   public AttachmentCollection(IUnknown that) throws com.jniwrapper.win32.com.ComException
   {
      super(that);
   }


   /**
    * Has COM create a new object of the given class in the given context and binds this wrapper to
    * it.
    */
   public AttachmentCollection(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
   {
      super(clsid, dwClsContext);
   }


   /**
    * Same as above, with pUnkOuter passed as the controlling unknown for COM aggregation.
    */
   public AttachmentCollection(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   /**
    * Slot 7. The OutlookApplication starts empty and holds an interface only after the native call
    * writes through the Pointer; if the call throws, nothing is returned.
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

   /**
    * Slot 10. The parent is typed only as a generic IDispatch, so it comes back as a plain
    * IDispatchImpl rather than a more specific wrapper.
    */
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
    * Slot 11. The count comes back as a filled Int32 object, not as a Java int, so callers read
    * its value after the call.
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

   public Attachment2 getItem(com.jniwrapper.win32.automation.types.Variant Index /* in */) throws com.jniwrapper.win32.com.ComException
   {
      AttachmentDispatch item = new AttachmentDispatch();
      invokeStandardVirtualMethod(12, (byte) 2, new com.jniwrapper.Parameter[]{
            Index,
            item == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(item)))
      });
      return item;
   }

   /**
    * Slot 13. The four Variants are passed in their declared order ahead of the out pointer;
    * reordering them would hand the native method the wrong arguments.
    */
   public Attachment2 addAttachment(com.jniwrapper.win32.automation.types.Variant Source /* in */, com.jniwrapper.win32.automation.types.Variant Type /* in */, com.jniwrapper.win32.automation.types.Variant Position /* in */, com.jniwrapper.win32.automation.types.Variant DisplayName /* in */) throws com.jniwrapper.win32.com.ComException
   {
      AttachmentDispatch attachment = new AttachmentDispatch();
      invokeStandardVirtualMethod(13, (byte) 2, new com.jniwrapper.Parameter[]{
            Source, Type, Position, DisplayName,
            attachment == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(attachment)))
      });
      return attachment;
   }

   /**
    * Slot 14, the only call here without an out parameter: the Int32 index is the sole argument.
    */
   public void deleteItem(com.jniwrapper.Int32 Index /* in */) throws com.jniwrapper.win32.com.ComException
   {
      invokeStandardVirtualMethod(14, (byte) 2, new com.jniwrapper.Parameter[]{
            Index
      });
   }

   public IID getIID()
   {
      return interfaceId;
   }

   /**
    * Returns a second wrapper over the same COM object through the protected constructor, rather
    * than creating a new object of the class.
    */
   public Object clone()
   {
      return new AttachmentCollection(this);
   }
}
