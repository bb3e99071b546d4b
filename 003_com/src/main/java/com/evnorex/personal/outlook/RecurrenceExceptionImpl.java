/*
 * Exposes a COM object under the CollectionItem interface, whose read-only properties include a
 * linked appointment, a deleted flag, an original date and an item-properties collection. Every
 * accessor works the same way. It creates an empty holder of the result type and passes its
 * address as the sole argument to a fixed virtual-table slot, then returns the holder the native
 * side filled. Slots run from 7 to 14 in declaration order, and each must keep matching the native
 * interface layout. No setters are defined, so nothing is written back to the object.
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.AppointmentInterface;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.CollectionItem;
import com.evnorex.personal.outlook.api.ItemProperties2;
import com.evnorex.personal.outlook.api.Session;

public class RecurrenceExceptionImpl extends IDispatchImpl implements CollectionItem
{
   public static final String INTERFACE_IDENTIFIER = "{0006304D-0000-0000-C000-000000000046}";

   /**
    * Parsed once when the class loads, so getIID returns the same IID instance on every call
    * without reparsing the string.
    */
   private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

   public RecurrenceExceptionImpl()
   {
      super();
   }

   /**
    * Protected copy constructor; clone resolves to it because this class is an IUnknownImpl.
    */
   protected RecurrenceExceptionImpl(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   public RecurrenceExceptionImpl(IUnknown that) throws ComException
   {
      super(that);
   }

   public RecurrenceExceptionImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   /**
    * pUnkOuter is passed through for COM aggregation, where the new object delegates its IUnknown
    * calls to that outer object.
    */
   public RecurrenceExceptionImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   public Application getApplication() throws ComException
   {
      ApplicationImpl value = new ApplicationImpl();
      invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                               new Pointer(value)});
      return value;
   }

   public ClassProperty getObjectClass() throws ComException
   {
      ClassProperty value = new ClassProperty();
      invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                               new Pointer(value)});
      return value;
   }

   public Session getSession() throws ComException
   {
      SessionImpl value = new SessionImpl();
      invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                               new Pointer(value)});
      return value;
   }

   public IDispatch getParent() throws ComException
   {
      IDispatchImpl value = new IDispatchImpl();
      invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public AppointmentInterface getAppointmentItem() throws ComException
   {
      AppointmentItem value = new AppointmentItem();
      // The holder is an AppointmentItem, but callers see it only through AppointmentInterface.
      invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public VariantBool getDeleted() throws ComException
   {
      VariantBool value = new VariantBool();
      // The result comes back as a VariantBool holder rather than a Java boolean, so callers read
      // the flag from it.
      invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public Date getOriginalDate() throws ComException
   {
      Date value = new Date();
      // A fresh Date holder is created on each call, so repeated calls return separate objects.
      invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public ItemProperties2 getItemProperties() throws ComException
   {
      ItemPropertiesImpl value = new ItemPropertiesImpl();
      // The ItemPropertiesImpl holder is returned typed as ItemProperties2; slot 14 is the last
      // one this class calls.
      invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public IID getIID()
   {
      return interfaceId;
   }

   /**
    * Builds the copy through the protected IUnknownImpl constructor, the most specific overload
    * for this argument.
    */
   public Object clone()
   {
      return new RecurrenceExceptionImpl(this);
   }
}
