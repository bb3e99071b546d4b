/*
 * Binds Java code to a COM dispatch interface without adding any vtable calls of its own;
 * everything callable comes from the IDispatch superclass. The class supplies only its interface
 * identifier, the constructors and clone. The constructors leave the wrapper unbound, adopt an
 * existing interface pointer, or create a new COM object of a given class.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.InspectorImpl;

public class InspectorDispatch
      extends com.jniwrapper.win32.automation.impl.IDispatchImpl
    implements InspectorImpl
{
   /**
    * Interface identifier parsed once into interfaceId and returned by getIID.
    */
   public final static String INTERFACE_IDENTIFIER = "{000672E4-0000-0000-C000-000000000046}";
   private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

   public InspectorDispatch()
   {
   }


   /**
    * Adopts another implementation's object; clone relies on this constructor.
    */
   protected InspectorDispatch(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException
   {
      super(that);
   }


   public InspectorDispatch(IUnknown that) throws com.jniwrapper.win32.com.ComException
   {
      super(that);
   }


   public InspectorDispatch(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
   {
      super(clsid, dwClsContext);
   }


   public InspectorDispatch(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   public IID getIID()
   {
      return interfaceId;
   }

   /**
    * Second wrapper over the same COM object rather than a new one.
    */
   public Object clone()
   {
      return new InspectorDispatch(this);
   }
}
