/*
 * Wraps a COM dispatch interface so Java code can read its properties through direct virtual-table
 * calls, without looking methods up by name. Each getter creates an empty JNIWrapper holder of the
 * result type and passes a pointer to it as the last argument. The native method fills that
 * holder, and the getter returns it. The class is exposed under the CurrentView interface, and its
 * item accessor returns elements wrapped as AttachmentDispatch objects. Default-constructed
 * wrappers, including those of other classes here, are the targets the native calls fill.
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
import com.evnorex.personal.outlook.api.Attachment2;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.CurrentView;
import com.evnorex.personal.outlook.api.Session;

public class ItemsCollectionImpl extends IDispatchImpl implements CurrentView
{
   /**
    * GUID string of the native interface; it is parsed once into interfaceId, and getIID reports
    * that parsed form.
    */
   public static final String INTERFACE_IDENTIFIER = "{000630F9-0000-0000-C000-000000000046}";

   private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

   /**
    * Creates a wrapper not yet tied to any COM object; the getters in these files use such
    * instances as targets that a native call fills with an interface pointer.
    */
   public ItemsCollectionImpl()
   {
      super();
   }

   protected ItemsCollectionImpl(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   public ItemsCollectionImpl(IUnknown that) throws ComException
   {
      super(that);
   }

   /**
    * Creates a new COM object of the given class in the given context and wraps it.
    */
   public ItemsCollectionImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   public ItemsCollectionImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   public Application getApplication() throws ComException
   {
      ApplicationImpl value = new ApplicationImpl();
      // Slot 7 is the first one after the seven IUnknown and IDispatch entries. Each index must
      // match the method's position in the native interface, or a different method runs with these
      // arguments.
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

   public Int32 getCount() throws ComException
   {
      Int32 value = new Int32();
      invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public Attachment2 getItem(Variant Index) throws ComException
   {
      AttachmentDispatch value = new AttachmentDispatch();
      // The Index variant goes in as the input argument and the holder pointer comes last,
      // matching the native signature; the filled AttachmentDispatch is returned as an
      // Attachment2.
      invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {Index, value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public IID getIID()
   {
      return interfaceId;
   }

   /**
    * Builds the copy from this wrapper through the protected IUnknownImpl constructor, which is
    * the more specific overload for an argument of this class.
    */
   public Object clone()
   {
      return new ItemsCollectionImpl(this);
   }
}
