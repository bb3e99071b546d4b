/*
 * Extends ObjectDispatch2 with two string getters bound to vtable slots 36 and 37. Each returns a
 * BStr that the native method fills through a Pointer. Slot numbers are absolute vtable positions,
 * so any change to the order of the underlying interface must be mirrored here, or a different
 * native method is called.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IWordHeaderDispatch;

public class ChartImpl extends ObjectDispatch2 implements IWordHeaderDispatch {

   public static final String PROG_ID    = unnamed.StringDecryptor.decrypt( "" );

   /**
    * Identifier returned by getIID, created once at class load.
    */
   private static final IID   IID_CHART = IID.create( unnamed.StringDecryptor.decrypt( "" ) );

   public ChartImpl() {
   }

   protected ChartImpl( IUnknownImpl iUnknownImpl ) throws ComException {
      super( iUnknownImpl );
   }

   public ChartImpl( IUnknown iUnknown ) throws ComException {
      super( iUnknown );
   }

   public ChartImpl( CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx ) throws ComException {
      super( clsid, iUnknownImpl, clsCtx );
   }

   public ChartImpl( CLSID clsid, ClsCtx clsCtx ) throws ComException {
      super( clsid, clsCtx );
   }

   @Override
   public Object clone() {
      // Resolves to the protected IUnknownImpl constructor, the more specific overload for this,
      // so the copy stays a ChartImpl.
      return new ChartImpl( this );
   }

   @Override
   public IID getIID() {
      return IID_CHART;
   }

   @Override
   public BStr getFirstPage() throws ComException {
      // A new empty BStr is passed by Pointer as the only argument and handed back after the call
      // writes the string into it.
      BStr ppbstr = new BStr();
      invokeStandardVirtualMethod( 36, (byte) 2, new Parameter[] { ppbstr
                                                                     == null
         ? PTR_NULL : new Pointer( ppbstr ) } );
      return ppbstr;
   }

   @Override
   public BStr getPrimary() throws ComException {
      BStr ppbstr = new BStr();
      // Same pattern as getFirstPage, told apart only by slot 37.
      invokeStandardVirtualMethod( 37, (byte) 2, new Parameter[] { ppbstr
                                                                     == null
         ? PTR_NULL : new Pointer( ppbstr ) } );
      return ppbstr;
   }

}
