/*
 * Wraps a COM dispatch interface for item events as a Java object. Each constructor hands its
 * arguments unchanged to IDispatchImpl, getIID reports a single IID built once from
 * INTERFACE_IDENTIFIER, and clone wraps the current instance again through the IUnknownImpl
 * constructor.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ItemEventsInterface;

public class ItemEvents extends IDispatchImpl implements ItemEventsInterface
{
   public static final String INTERFACE_IDENTIFIER = "{000672FB-0000-0000-C000-000000000046}";
   /**
    * Parsed once when the class loads and shared by every instance, so getIID returns this same
    * object on each call.
    */
   private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

   public ItemEvents()
   {
      super();
   }

   protected ItemEvents(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   public ItemEvents(IUnknown that) throws ComException
   {
      super(that);
   }

   public ItemEvents(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   public ItemEvents(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   public IID getIID()
   {
      return interfaceId;
   }

   public Object clone()
   {
      return new ItemEvents(this);
   }

}
