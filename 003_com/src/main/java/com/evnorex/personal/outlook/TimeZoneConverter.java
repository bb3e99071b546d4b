/*
 * Lets Java code list time zones and convert date-times between them by calling a COM interface's
 * vtable slots 7 to 14, numbered after the seven IUnknown and IDispatch methods. Each call builds
 * a Parameter array in the native method's argument order, with an empty result object last,
 * passed as a Pointer. The call fills that object and the method returns it. The three convert
 * methods share slot 13; they differ only in whether one zone argument is sent as a single object
 * or as a ComplexArray. Zone arguments are wrapped in Const, and a null zone is sent as a null
 * pointer. The class declares no instance fields.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.TimeZone;
import com.evnorex.personal.outlook.api.TimeZoneConverterInterface;

public class TimeZoneConverter
      extends com.jniwrapper.win32.automation.impl.IDispatchImpl
    implements TimeZoneConverterInterface
{
   /**
    * Identifier of the wrapped interface; parsed once into interfaceId for getIID.
    */
   public final static String INTERFACE_IDENTIFIER = "{000630FC-0000-0000-C000-000000000046}";
   private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

   /**
    * Unbound wrapper; result objects built in the accessors below start the same way before a
    * native call fills them.
    */
   public TimeZoneConverter()
   {
   }


   /**
    * Wraps the object held by another implementation instance; clone depends on this.
    */
   protected TimeZoneConverter(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException
   {
      super(that);
   }


   public TimeZoneConverter(IUnknown that) throws com.jniwrapper.win32.com.ComException
   {
      super(that);
   }


   /**
    * Creates a new COM object of the given class in the given context; the next constructor adds
    * pUnkOuter for aggregation.
    */
   public TimeZoneConverter(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
   {
      super(clsid, dwClsContext);
   }


   public TimeZoneConverter(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   /**
    * Slots 7 to 10 follow the same pattern: an empty application, class, session or parent object
    * is filled through a Pointer and returned.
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
    * Slot 11. The count is read back into an Int32 object, so callers take its value after the
    * call.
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
    * Slot 12. The Variant index is forwarded unchanged, and a TimeZoneDispatch is filled with the
    * zone found.
    */
   public TimeZone getItem(com.jniwrapper.win32.automation.types.Variant Index /* in */) throws com.jniwrapper.win32.com.ComException
   {
      TimeZoneDispatch item = new TimeZoneDispatch();
      invokeStandardVirtualMethod(12, (byte) 2, new com.jniwrapper.Parameter[]{
            Index,
            item == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(item)))
      });
      return item;
   }

   /**
    * Slot 13 with four arguments in a fixed order: SourceDateTime by value, source zone,
    * destination zone, then a Pointer to the new Date that receives the result. For example,
    * passing a null DestinationTimeZone sends PTR_NULL in the third position; what the native side
    * does with it is decided there. The converted value is in the returned Date, never in
    * SourceDateTime.
    */
   public com.jniwrapper.win32.com.types.Date convertTime(com.jniwrapper.win32.com.types.Date SourceDateTime /* in */, TimeZone SourceTimeZone /* in */, TimeZone DestinationTimeZone /* in */) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.com.types.Date DestinationDateTime = new com.jniwrapper.win32.com.types.Date();
      invokeStandardVirtualMethod(13, (byte) 2, new com.jniwrapper.Parameter[]{
            SourceDateTime,
            SourceTimeZone == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Const((com.jniwrapper.Parameter) SourceTimeZone))),
            DestinationTimeZone == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Const((com.jniwrapper.Parameter) DestinationTimeZone))),
            DestinationDateTime == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(DestinationDateTime)))
      });
      return DestinationDateTime;
   }

   // Same vtable slot as convertTime, with the source zones passed as an array.
   public com.jniwrapper.win32.com.types.Date convertTimeFromArray(com.jniwrapper.win32.com.types.Date SourceDateTime /* in */, TimeZone[] SourceTimeZone /* in */, TimeZone DestinationTimeZone /* in */) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.com.types.Date DestinationDateTime = new com.jniwrapper.win32.com.types.Date();
      // The cast requires the caller's array to have been created with a component type that
      // extends Parameter; otherwise it throws ClassCastException before any native call.
      com.jniwrapper.ComplexArray SourceTimeZoneArray = new com.jniwrapper.ComplexArray((com.jniwrapper.Parameter[]) SourceTimeZone);
      invokeStandardVirtualMethod(13, (byte) 2, new com.jniwrapper.Parameter[]{
            SourceDateTime,
            SourceTimeZoneArray == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Const(SourceTimeZoneArray))),
            DestinationTimeZone == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Const((com.jniwrapper.Parameter) DestinationTimeZone))),
            DestinationDateTime == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(DestinationDateTime)))
      });
      return DestinationDateTime;
   }

   // Same vtable slot as convertTime, with the destination zones passed as an array.
   public com.jniwrapper.win32.com.types.Date convertTimeToArray(com.jniwrapper.win32.com.types.Date SourceDateTime /* in */, TimeZone SourceTimeZone /* in */, TimeZone[] DestinationTimeZone /* in */) throws com.jniwrapper.win32.com.ComException
   {
      com.jniwrapper.win32.com.types.Date DestinationDateTime = new com.jniwrapper.win32.com.types.Date();
      // Same precondition as convertTimeFromArray: the destination array's runtime component type
      // must be a Parameter subtype, or the cast fails.
      com.jniwrapper.ComplexArray DestinationTimeZoneArray = new com.jniwrapper.ComplexArray((com.jniwrapper.Parameter[]) DestinationTimeZone);
      invokeStandardVirtualMethod(13, (byte) 2, new com.jniwrapper.Parameter[]{
            SourceDateTime,
            SourceTimeZone == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Const((com.jniwrapper.Parameter) SourceTimeZone))),
            DestinationTimeZoneArray == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Const(DestinationTimeZoneArray))),
            DestinationDateTime == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(DestinationDateTime)))
      });
      return DestinationDateTime;
   }

   /**
    * Slot 14. Takes no inputs; only the out pointer to a fresh TimeZoneDispatch, which the call
    * fills.
    */
   public TimeZone getCurrentTimeZone() throws com.jniwrapper.win32.com.ComException
   {
      TimeZoneDispatch currentTimeZone = new TimeZoneDispatch();
      invokeStandardVirtualMethod(14, (byte) 2, new com.jniwrapper.Parameter[]{
            currentTimeZone == null ? ((com.jniwrapper.Parameter) (PTR_NULL))
                  : ((com.jniwrapper.Parameter) (new com.jniwrapper.Pointer(currentTimeZone)))
      });
      return currentTimeZone;
   }

   public IID getIID()
   {
      return interfaceId;
   }

   /**
    * Returns a second wrapper over the same COM object through the protected constructor.
    */
   public Object clone()
   {
      return new TimeZoneConverter(this);
   }
}
