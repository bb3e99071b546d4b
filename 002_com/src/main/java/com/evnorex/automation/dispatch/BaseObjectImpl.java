/*
 * Wraps a COM interface pointer whose one call, getCommandEnum, reads slot 7 (the first method
 * after the seven IUnknown and IDispatch slots) and returns an enumerator holder that the callee
 * fills. The class is not final, so WorksheetImpl inherits that slot and numbers its own methods
 * from 8 upward.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComEnumCommand;
import com.evnorex.ole.automation.bridge.api.IBaseObjectDispatch;

public class BaseObjectImpl extends IDispatchImpl implements IBaseObjectDispatch, com.evnorex.ole.automation.AkDispatch, com.evnorex.ole.automation2.NodeDispatch {
   public static final String PROG_ID                 = unnamed.StringDecryptor.decrypt( "" );
   /**
    * Identifier returned by getIID and built once at class load. WorksheetImpl overrides getIID
    * with its own identifier.
    */
   private static final IID   IID_BASE_OBJECT         = IID.create( unnamed.StringDecryptor.decrypt( "" ) );

   public BaseObjectImpl() {
   }

   protected BaseObjectImpl( IUnknownImpl iUnknownImpl ) throws ComException {
      super( iUnknownImpl );
   }

   public BaseObjectImpl( IUnknown iUnknown ) throws ComException {
      super( iUnknown );
   }

   public BaseObjectImpl( CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx )
         throws ComException {
      super( clsid, iUnknownImpl, clsCtx );
   }

   public BaseObjectImpl( CLSID clsid, ClsCtx clsCtx ) throws ComException {
      super( clsid, clsCtx );
   }

   public IID getIID() {
      return IID_BASE_OBJECT;
   }

   @Override
   public Object clone() {
      // Resolves to the protected IUnknownImpl constructor, the more specific overload for this.
      return new BaseObjectImpl( this );
   }

   @Override
   public ComEnumCommand getCommandEnum() throws ComException {
      // The enumerator is allocated empty and filled through the Pointer. If the call throws
      // ComException, it is never returned.
      ComEnumCommand ppenum = new ComEnumCommand();
      invokeStandardVirtualMethod( 7, (byte) 2, new Parameter[] { ppenum
                                                                    == null
         ? PTR_NULL : new Pointer( ppenum ) } );
      return ppenum;
   }

}
