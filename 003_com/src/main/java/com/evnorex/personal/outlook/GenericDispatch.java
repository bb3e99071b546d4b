/*
 * Binds Java code to a COM dispatch interface that declares no members beyond IDispatch, so all
 * calls go through the inherited superclass methods. The class supplies only the interface
 * identifier through getIID, the constructors and clone. The constructors either leave the wrapper
 * unbound, adopt an existing interface pointer, or have COM create a new object of a given class.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.GenericDispatchInterface;

public class GenericDispatch
      extends com.jniwrapper.win32.automation.impl.IDispatchImpl
    implements GenericDispatchInterface
{
   /**
    * Identifier reported by getIID, parsed once into interfaceId.
    */
   public final static String INTERFACE_IDENTIFIER = "{0006307C-0000-0000-C000-000000000046}";
   private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

   public GenericDispatch()
   {
   }


   /**
    * Shares the object of another implementation instance; clone uses this path.
    */
   protected GenericDispatch(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException
   {
      super(that);
   }


   public GenericDispatch(IUnknown that) throws com.jniwrapper.win32.com.ComException
   {
      super(that);
   }


   public GenericDispatch(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
   {
      super(clsid, dwClsContext);
   }


   public GenericDispatch(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   public IID getIID()
   {
      return interfaceId;
   }

   /**
    * Returns a second wrapper over the same COM object.
    */
   public Object clone()
   {
      return new GenericDispatch(this);
   }
}
