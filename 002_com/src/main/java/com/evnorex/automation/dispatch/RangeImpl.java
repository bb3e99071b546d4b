/*
 * Extends BoolDispatch with one call, getItem, which reads slot 10 and returns the interface it
 * receives wrapped in an ObjectDispatch. The holder is created empty, filled by the native method
 * through a Pointer, and then returned as the IWorksheet type.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IWordStylesDispatch;
import com.evnorex.ole.automation.IWorksheet;

public final class RangeImpl extends BoolDispatch implements IWordStylesDispatch {
   public static final String PROG_ID            = unnamed.StringDecryptor.decrypt( "" );
   /**
    * Identifier returned by getIID, created once at class load and shared by all instances.
    */
   private static final IID   IID_RANGE          = IID.create( unnamed.StringDecryptor.decrypt( "" ) );

   protected RangeImpl( IUnknownImpl iUnknownImpl ) throws ComException {
      super( iUnknownImpl );
   }

   public RangeImpl( IUnknown iUnknown ) throws ComException {
      super( iUnknown );
   }

   public RangeImpl( CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx ) throws ComException {
      super( clsid, iUnknownImpl, clsCtx );
   }

   public RangeImpl( CLSID clsid, ClsCtx clsCtx ) throws ComException {
      super( clsid, clsCtx );
   }

   public RangeImpl() {
   }

   @Override
   public Object clone() {
      // Uses the protected IUnknownImpl constructor, the most specific overload for this, so the
      // copy stays a RangeImpl.
      return new RangeImpl( this );
   }

   @Override
   public IID getIID() {
      return IID_RANGE;
   }

   @Override
   public IWorksheet getItem() throws ComException {
      ObjectDispatch ppChunk = null;
      // The ObjectDispatch is the concrete holder the callee writes an interface pointer into. A
      // ComException from the call means it is never returned.
      ppChunk = new ObjectDispatch();
      invokeStandardVirtualMethod( 10,
                                   (byte) 2,
                                   new Parameter[] { ppChunk == null ? PTR_NULL
                                                    : new Pointer( ppChunk ) } );
      return ppChunk;
   }

}
