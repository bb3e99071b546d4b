/*
 * Wraps one COM interface pointer and exposes its methods as Java calls, each invoking a fixed
 * vtable slot through invokeStandardVirtualMethod, which is inherited from IDispatchImpl. Getters
 * allocate an empty result holder, pass a Pointer to it as the last argument so the native method
 * writes into it, and then return that same holder. Inputs come first, in declaration order. Slot
 * numbers here run from 7 to 14, because slots 0 to 6 hold the three IUnknown and four IDispatch
 * methods that every dispatch interface starts with. The wrapped pointer itself lives in the
 * inherited state that the constructors set.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DateDispatch2;
import com.evnorex.ole.automation.DispatchDateInterface;

public final class ApplicationImpl extends IDispatchImpl implements DateDispatch2 {
   public static final String              PROG_ID             = unnamed.StringDecryptor.decrypt( "" );

   /**
    * Interface identifier reported by getIID. It is created once when the class loads and shared
    * by all instances.
    */
   private static final IID    IID_APPLICATION     = IID.create( unnamed.StringDecryptor.decrypt( "" ) );

   protected ApplicationImpl( IUnknownImpl iUnknownImpl ) throws ComException {
      super( iUnknownImpl );
   }

   public ApplicationImpl( IUnknown iUnknown ) throws ComException {
      super(iUnknown);
   }

   public ApplicationImpl( CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx )
         throws ComException {
      super(clsid, iUnknownImpl, clsCtx);
   }

   public ApplicationImpl( CLSID clsid, ClsCtx clsCtx ) throws ComException {
      super(clsid, clsCtx);
   }

   /**
    * Creates a wrapper with no interface pointer attached. Getters pass such empty wrappers by
    * Pointer so a callee can fill them, as this class does with AppointmentImpl.
    */
   public ApplicationImpl() {
   }

   @Override
   public Object clone() {
      // Overload resolution picks the protected IUnknownImpl constructor here: this is an
      // IUnknownImpl, and that overload is more specific than the IUnknown one.
      return new ApplicationImpl( this );
   }

   public IID getIID() {
      return IID_APPLICATION;
   }

   @Override
   public Date computeDateFrom( Date pparg )
         throws ComException {
      // The holder is freshly allocated, so the null test below always takes the Pointer branch.
      // The input date goes first and the output pointer second.
      Date ppparg = new Date();
      invokeStandardVirtualMethod( 11, (byte) 2, new Parameter[] { pparg, ppparg
                                                                     == null
         ? PTR_NULL : new Pointer( ppparg ) } );
      return ppparg;
   }

   @Override
   public Date computeDateSingle( Date pparg )
         throws ComException {
      // Same two-argument shape as computeDateFrom, but bound to slot 12 instead of 11, so only
      // the slot number tells the two native methods apart.
      Date ppparg = new Date();
      invokeStandardVirtualMethod( 12, (byte) 2, new Parameter[] { pparg, ppparg
                                                                     == null
         ? PTR_NULL : new Pointer( ppparg ) } );
      return ppparg;
   }


   @Override
   public Int32 getInt32Value() throws ComException {
      // Slot 7 is the first method after the IDispatch block. The callee writes the Int32 through
      // the pointer, and it is returned as is.
      Int32 arg = new Int32();
      invokeStandardVirtualMethod( 7, (byte) 2, new Parameter[] { arg == null
         ? PTR_NULL : new Pointer( arg ) } );
      return arg;
   }


   @Override
   public IUnknown getUnknownValue() throws ComException {
      IUnknownImpl arg = null;
      // The callee stores an interface pointer into this IUnknownImpl through the Pointer. If the
      // call throws ComException, the holder is never returned.
      arg = new IUnknownImpl();
      invokeStandardVirtualMethod( 14, (byte) 2, new Parameter[] { arg == null
         ? PTR_NULL : new Pointer( arg ) } );
      return arg;
   }

   @Override
   public DispatchDateInterface getDateInterfaceFromVariant( Variant variant ) throws ComException {
      // The concrete AppointmentImpl is the holder that receives the interface pointer, and the
      // caller sees it only as DispatchDateInterface.
      AppointmentImpl arg = new AppointmentImpl();
      invokeStandardVirtualMethod( 8, (byte) 2, new com.jniwrapper.Parameter[] { variant,  arg == null
         ? PTR_NULL : new Pointer( arg ) } );
      return arg;
   }

   @Override
   public DispatchDateInterface findDateInterfaceByVariant( Variant variant ) throws ComException {
      AppointmentImpl arg = new AppointmentImpl();
      // Same argument layout as getDateInterfaceFromVariant; slot 9 rather than 8 selects a
      // different native method.
      invokeStandardVirtualMethod( 9, (byte) 2, new com.jniwrapper.Parameter[] { variant,  arg == null
         ? PTR_NULL : new Pointer( arg ) } );
      return arg;
   }

   @Override
   public DispatchDateInterface getDateInterface() throws ComException {
      AppointmentImpl arg = new AppointmentImpl();
      // This call takes no input, so the output pointer is its only argument.
      invokeStandardVirtualMethod( 13, (byte) 2, new com.jniwrapper.Parameter[] { arg == null
         ? PTR_NULL : new Pointer( arg ) } );
      return arg;
   }

   @Override
   public com.jniwrapper.win32.com.types.Date computeDateWithMixed(
         com.jniwrapper.win32.com.types.Date dParg, DispatchDateInterface pparg,
         DispatchDateInterface[] ppparg ) throws ComException {
      com.jniwrapper.win32.com.types.Date ppparg2 = new Date();
      // Slot 10 is shared with computeDateWithArrays and computeDateWithPair, and the three differ
      // only in how the middle two arguments are marshalled. Here the single interface goes second
      // as a Const input, or as a null pointer when it is null, and the array goes third wrapped
      // in a Const ComplexArray.
      invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { dParg, pparg == null
         ? PTR_NULL : new Const( (Parameter) pparg ),  new Const( new ComplexArray( (Parameter[]) ppparg ) ),ppparg2 == null
         ? PTR_NULL : new Pointer( ppparg2)});
      return ppparg2;
   }


   @Override
   public com.jniwrapper.win32.com.types.Date computeDateWithArrays(
         com.jniwrapper.win32.com.types.Date dParg, DispatchDateInterface[] appointmentInterfacesParg,
         DispatchDateInterface appointmentInterfaceParg ) throws ComException {
      com.jniwrapper.win32.com.types.Date ppparg2 = new Date();
      // The array comes second and the single interface third, the reverse of
      // computeDateWithMixed, while the slot stays 10.
      invokeStandardVirtualMethod( 10, (byte) 2, new Parameter[] { dParg, new Const( new ComplexArray( (Parameter[]) appointmentInterfacesParg ) ),  appointmentInterfaceParg == null
         ? PTR_NULL : new Const( (Parameter) appointmentInterfaceParg ), ppparg2  == null
         ? PTR_NULL : new Pointer( ppparg2) } );
      return ppparg2;
   }

   @Override
   public com.jniwrapper.win32.com.types.Date computeDateWithPair(
         com.jniwrapper.win32.com.types.Date dParg, DispatchDateInterface pparg,
         DispatchDateInterface appointmentInterfaceParg ) throws ComException {
      com.jniwrapper.win32.com.types.Date ppparg2 = new Date();
      // Both middle arguments are single interfaces. Each becomes a null pointer when null and a
      // Const input otherwise, followed by the output date pointer.
      invokeStandardVirtualMethod( 10, (byte) 2, new Parameter[] { dParg, pparg == null
         ? PTR_NULL : new Const( (Parameter) pparg ),  appointmentInterfaceParg == null
         ? PTR_NULL : new Const( (Parameter) appointmentInterfaceParg ), ppparg2  == null
         ? PTR_NULL : new Pointer( ppparg2) } );
      return ppparg2;
   }

}
