/*
 * Exposes a dispatch interface's property accessors as Java getters and setters, each bound to one
 * vtable slot between 7 and 24. Getters pass a Pointer to a fresh holder so the native method
 * writes the value into it; setters pass the value itself as their single argument. A getter and
 * setter for the same property do not sit on neighbouring slots (getStart uses 11 while setStart
 * uses 8), so each number has to be checked against the native interface separately.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.BoolDispatch2;
import com.evnorex.ole.automation.IFlags;
import com.evnorex.ole.automation.IWordBookmarkDispatch;
import com.evnorex.ole.automation.LevelEnum;
import com.evnorex.comwrap.option.UInt32Param;

public final class DocumentImpl2 extends IDispatchImpl implements IWordBookmarkDispatch {
   public static final String   PROG_ID      = unnamed.StringDecryptor.decrypt( "" );
   /**
    * Identifier returned by getIID, built once at class load and shared by all instances.
    */
   private static final IID     IID_DOCUMENT = IID.create( unnamed.StringDecryptor.decrypt( "" ) );

   protected DocumentImpl2( IUnknownImpl unknown ) throws ComException {
      super( unknown );
   }

   public DocumentImpl2( IUnknown unknown ) throws ComException {
      super( unknown );
   }

   public DocumentImpl2( CLSID clsid, IUnknownImpl unknown, ClsCtx clsCtx )
         throws ComException {
      super( clsid, unknown, clsCtx );
   }

   public DocumentImpl2( CLSID clsid, ClsCtx clsCtx ) throws ComException {
      super( clsid, clsCtx );
   }

   /**
    * Leaves the wrapper without an interface pointer, the state in which such objects serve as
    * out-parameter holders.
    */
   public DocumentImpl2() {
   }

   public IID getIID() {
      return IID_DOCUMENT;
   }

   @Override
   public Object clone() {
      // Resolves to the protected IUnknownImpl constructor, since this is an IUnknownImpl.
      return new DocumentImpl2( this );
   }

   @Override
   public VariantBool isVisible() throws ComException {
      // VariantBool holder read from slot 17, paired with setVisible at slot 18.
      VariantBool bArgRet = new VariantBool();
      invokeStandardVirtualMethod( 17, (byte) 2, new Parameter[] { bArgRet
                                                                     == null
         ? PTR_NULL : new Pointer( bArgRet ) } );
      return bArgRet;
   }

   @Override
   public Int32 getEnd() throws ComException {
      // Slot 19 reads the end value. Its setter, setEnd, uses slot 12, not a neighbouring slot.
      Int32 piArgRet = new Int32();
      invokeStandardVirtualMethod( 19, (byte) 2, new Parameter[] { piArgRet
                                                                     == null
         ? PTR_NULL : new Pointer( piArgRet ) } );
      return piArgRet;
   }

   @Override
   public Int32 getStart() throws ComException {
      // Slot 11 reads the start value that setStart writes through slot 8.
      Int32 iArgRet = new Int32();
      invokeStandardVirtualMethod( 11, (byte) 2, new Parameter[] { iArgRet
                                                                     == null
         ? PTR_NULL : new Pointer( iArgRet ) } );
      return iArgRet;
   }

   @Override
   public LevelEnum getRange() throws ComException {
      // The LevelEnum holder receives the value from slot 15 and is the same type setRange sends
      // to slot 16.
      LevelEnum baArgRet = new LevelEnum();
      invokeStandardVirtualMethod( 15, (byte) 2, new Parameter[] { baArgRet
                                                                     == null
         ? PTR_NULL : new Pointer( baArgRet ) } );
      return baArgRet;
   }

   @Override
   public Int32 getIndex() throws ComException {
      Int32 piArgRet = new Int32();
      // Slot 7 is the first method after the three IUnknown and four IDispatch slots. setIndex
      // writes the same value through slot 20.
      invokeStandardVirtualMethod( 7, (byte) 2, new Parameter[] { piArgRet
                                                                    == null
         ? PTR_NULL : new Pointer( piArgRet ) } );
      return piArgRet;
   }

   @Override
   public UInt32Param getTarget() throws ComException {
      // Slot 23 fills the UInt32Param, and setTarget writes the same type through slot 24.
      UInt32Param puiArgRet = new UInt32Param();
      invokeStandardVirtualMethod( 23, (byte) 2, new Parameter[] { puiArgRet
                                                                     == null
         ? PTR_NULL : new Pointer( puiArgRet ) } );
      return puiArgRet;
   }

   @Override
   public UInt32Param getFont() throws ComException {
      UInt32Param puiArgRet = new UInt32Param();
      // Slot 9 fills a UInt32Param. This class has no setter on a neighbouring slot for it.
      invokeStandardVirtualMethod( 9, (byte) 2, new Parameter[] { puiArgRet
                                                                    == null
         ? PTR_NULL : new Pointer( puiArgRet ) } );
      return puiArgRet;
   }

   @Override
   public BStr getText() throws ComException {
      BStr pArgRet = new BStr();
      // The BStr holder receives the string from slot 13. setName, on slot 14, takes its input as
      // a Const pointer rather than by value.
      invokeStandardVirtualMethod( 13, (byte) 2, new Parameter[] { pArgRet
                                                                     == null
         ? PTR_NULL : new Pointer( pArgRet ) } );
      return pArgRet;
   }

   @Override
   public BoolDispatch2 getText2() throws ComException {
      // A ComFlagsDispatch wrapper is the holder that receives an interface pointer from slot 21,
      // and it is returned under the BoolDispatch2 type.
      ComFlagsDispatch ppparg = new ComFlagsDispatch();
      invokeStandardVirtualMethod( 21, (byte) 2, new Parameter[] { ppparg
                                                                     == null
         ? PTR_NULL : new Pointer( ppparg ) } );
      return ppparg;
   }

   @Override
   public IFlags getParent() throws ComException {
      // BoolFlags serves as the holder for slot 22 and is returned as IFlags.
      BoolFlags ppparg = new BoolFlags();
      invokeStandardVirtualMethod( 22, (byte) 2, new Parameter[] { ppparg
                                                                     == null
         ? PTR_NULL : new Pointer( ppparg ) } );
      return ppparg;
   }

   @Override
   public void setIndex( Int32 iArg ) throws ComException {
      // Unlike setName, setters that take numbers, enums or booleans pass the argument directly
      // with no null substitution.
      invokeStandardVirtualMethod( 20, (byte) 2, new Parameter[] { iArg } );
   }

   @Override
   public void setStart( Int32 iArg ) throws ComException {
      invokeStandardVirtualMethod( 8, (byte) 2, new Parameter[] { iArg } );
   }

   @Override
   public void setEnd( Int32 iArg ) throws ComException {
      invokeStandardVirtualMethod( 12, (byte) 2, new Parameter[] { iArg } );
   }

   @Override
   public void setRange( LevelEnum baArg ) throws ComException {
      invokeStandardVirtualMethod( 16, (byte) 2, new Parameter[] { baArg } );
   }

   @Override
   public void setVisible( VariantBool bArg ) throws ComException {
      invokeStandardVirtualMethod( 18, (byte) 2, new Parameter[] { bArg } );
   }

   @Override
   public void setTarget( UInt32Param puiArg ) throws ComException {
      invokeStandardVirtualMethod( 24, (byte) 2, new Parameter[] { puiArg } );
   }

   @Override
   public void setName( BStr pArg ) throws ComException {
      // The string is wrapped in Const as an input pointer. A null BStr becomes a null pointer
      // instead.
      invokeStandardVirtualMethod( 14, (byte) 2, new Parameter[] { pArg == null
         ? PTR_NULL : new Const( pArg ) } );
   }

   @Override
   public void setOwner( UInt32Param puiArg ) throws ComException {
      // Writes a UInt32Param through slot 10; this class has no getter reading it back.
      invokeStandardVirtualMethod( 10, (byte) 2, new Parameter[] { puiArg } );
   }

}
