/*
 * Extends WebBrowser with calls bound to vtable slots 45 through 57, covering four boolean flags,
 * a string, a mode value, two interface getters and two actions without arguments. Getters hand
 * the native method a Pointer to a fresh holder and return that holder. Setters pass the value
 * directly. reset and clearValue pass no arguments, so their only outcome is success or a
 * ComException. Each setter sits on the slot right after its getter (47/48, 49/50 and 56/57),
 * while the third and fourth flags have getters only.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.CommandTarget;
import com.evnorex.ole.automation.bridge.api.IShapeDispatch;
import com.evnorex.ole.automation.ItemSet;
import com.evnorex.ole.automation.ModeEnumB;

public final class ShapeImpl extends WebBrowser implements IShapeDispatch, com.evnorex.ole.automation.GcDispatchWrapper {

   public static final String PROG_ID    = unnamed.StringDecryptor.decrypt( "" );

   /**
    * Identifier returned by getIID, created once at class load.
    */
   private static final IID   IID_SHAPE = com.jniwrapper.win32.com.types.IID.create( unnamed.StringDecryptor.decrypt( "" ) );

   /**
    * Creates a wrapper without an interface pointer, the state used for holders that a native call
    * fills.
    */
   public ShapeImpl() {
   }

   protected ShapeImpl( IUnknownImpl iUnknownImpl ) throws ComException {
      super( iUnknownImpl );
   }

   public ShapeImpl( IUnknown iUnknown ) throws ComException {
      super( iUnknown );
   }

   public ShapeImpl( CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx ) throws ComException {
      super( clsid, iUnknownImpl, clsCtx );
   }

   public ShapeImpl( CLSID clsid, ClsCtx clsCtx ) throws ComException {
      super( clsid, clsCtx );
   }

   @Override
   public Object clone() {
      // Resolves to the protected IUnknownImpl constructor, so the copy stays a ShapeImpl.
      return new ShapeImpl( this );
   }

   @Override
   public IID getIID() {
      return IID_SHAPE;
   }

   @Override
   public BStr getBstrValue() throws ComException {
      BStr ppbstr = new BStr();
      // Slot 55 writes a string into the new BStr; it is the last getter before the mode pair.
      invokeStandardVirtualMethod( 55, (byte) 2, new Parameter[] { ppbstr == null
         ? PTR_NULL : new Pointer( ppbstr ) } );
      return ppbstr;
   }

   @Override
   public VariantBool getFlag() throws ComException {
      // A VariantBool holder filled by slot 47, the getter paired with setFlag at 48.
      VariantBool ppenum = new VariantBool();
      invokeStandardVirtualMethod( 47, (byte) 2, new Parameter[] { ppenum
                                                                     == null
         ? PTR_NULL : new Pointer( ppenum ) } );
      return ppenum;
   }

   @Override
   public VariantBool getFourthFlag() throws ComException {
      // Slot 54 reads the fourth flag, which has no setter here.
      VariantBool ppenum = new VariantBool();
      invokeStandardVirtualMethod( 54, (byte) 2, new Parameter[] { ppenum
                                                                     == null
         ? PTR_NULL : new Pointer( ppenum ) } );
      return ppenum;
   }

   @Override
   public VariantBool getThirdFlag() throws ComException {
      // Slot 53 reads the third flag, which also has no setter here.
      VariantBool ppenum = new VariantBool();
      invokeStandardVirtualMethod( 53, (byte) 2, new Parameter[] { ppenum
                                                                     == null
         ? PTR_NULL : new Pointer( ppenum ) } );
      return ppenum;
   }

   @Override
   public VariantBool getSecondFlag() throws ComException {
      // Slot 49 reads the value that setSecondFlag writes through slot 50.
      VariantBool ppenum = new VariantBool();
      invokeStandardVirtualMethod( 49, (byte) 2, new Parameter[] { ppenum
                                                                     == null
         ? PTR_NULL : new Pointer( ppenum ) } );
      return ppenum;
   }

   @Override
   public CommandTarget getCommandTarget() throws ComException {
      ObjectDispatchProxy arg = null;
      // ObjectDispatchProxy is the concrete holder for the interface pointer from slot 45,
      // returned as CommandTarget.
      arg = new ObjectDispatchProxy();
      invokeStandardVirtualMethod( 45, (byte) 2, new Parameter[] { arg == null
         ? PTR_NULL : new Pointer( arg ) } );
      return arg;
   }

   @Override
   public ItemSet getItemSet() throws ComException {
      SlotDispatch arg = null;
      // SlotDispatch receives the interface pointer from slot 46 and is returned as ItemSet.
      arg = new SlotDispatch();
      invokeStandardVirtualMethod( 46, (byte) 2, new Parameter[] { arg == null
         ? PTR_NULL : new Pointer( arg ) } );
      return arg;
   }

   @Override
   public ModeEnumB getMode() throws ComException {
      // A ModeEnumB holder filled by slot 56, the same type setMode sends to slot 57.
      ModeEnumB arg = new ModeEnumB();
      invokeStandardVirtualMethod( 56, (byte) 2, new Parameter[] { arg == null
         ? PTR_NULL : new Pointer( arg ) } );
      return arg;
   }

   @Override
   public void reset() throws ComException {
      // An empty argument array means the native method receives only the interface pointer.
      invokeStandardVirtualMethod( 51, (byte) 2, new Parameter[] {} );
   }

   @Override
   public void clearValue() throws ComException {
      // Same argument-free call as reset, on slot 52.
      invokeStandardVirtualMethod( 52, (byte) 2, new Parameter[] {} );
   }

   @Override
   public void setFlag( VariantBool bArg ) throws ComException {
      invokeStandardVirtualMethod( 48, (byte) 2, new Parameter[] { bArg } );
   }

   @Override
   public void setSecondFlag( VariantBool bArg ) throws ComException {
      invokeStandardVirtualMethod( 50, (byte) 2, new Parameter[] { bArg } );
   }

   @Override
   public void setMode( ModeEnumB baArg ) throws ComException {
      invokeStandardVirtualMethod( 57, (byte) 2, new Parameter[] { baArg } );
   }

}
