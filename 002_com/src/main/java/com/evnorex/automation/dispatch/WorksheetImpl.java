/*
 * Adds font-style accessors to BaseObjectImpl, whose getCommandEnum already occupies slot 7, so
 * the calls here use slots 8 to 13. Getters pass a Pointer to a fresh holder that the native
 * method fills, and setters pass the value itself. Bold is both read and written (getBold at 12,
 * setBold at 11), as is color (8 and 9). Size is only read, at 10, and italic is only written, at
 * 13.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.FlagEnumA;
import com.evnorex.ole.automation.IWordFontDispatch;

public final class WorksheetImpl extends BaseObjectImpl implements IWordFontDispatch {
   public static final String PROG_ID = unnamed.StringDecryptor.decrypt( "" );

   /**
    * Assigned once in the static block below, at class load. The getIID override returns it
    * instead of the inherited identifier.
    */
   private static final IID   IID_WORKSHEET;

   static {
      IID_WORKSHEET = IID.create( unnamed.StringDecryptor.decrypt( "" ) );
   }

   public WorksheetImpl() {
   }

   public WorksheetImpl( CLSID clsid, ClsCtx ctx ) throws ComException {
      super( clsid, ctx );
   }

   public WorksheetImpl( CLSID clsid, IUnknownImpl iunknown, ClsCtx ctx ) throws ComException {
      super( clsid, iunknown, ctx );
   }

   public WorksheetImpl( IUnknown ccomPointer ) throws ComException {
      super( ccomPointer );
   }

   protected WorksheetImpl( IUnknownImpl iunknown ) throws ComException {
      super( iunknown );
   }

   @Override
   public IID getIID() {
      return IID_WORKSHEET;
   }

   @Override
   public Object clone() {
      // Resolves to the protected IUnknownImpl constructor. Overriding clone here makes the copy a
      // WorksheetImpl rather than the BaseObjectImpl the inherited clone would build.
      return new WorksheetImpl( this );
   }

   @Override
   public Int32 getBold() throws ComException {
      // Slot 12 fills the Int32 holder; setBold writes through slot 11.
      Int32 piArgRet = new Int32();
      invokeStandardVirtualMethod( 12, (byte) 2, new Parameter[] { piArgRet
                                                                     == null
         ? PTR_NULL : new Pointer( piArgRet ) } );
      return piArgRet;
   }

   @Override
   public FlagEnumA getColor() throws ComException {
      // FlagEnumA is the holder filled by slot 8 and the same type setColor sends to slot 9.
      FlagEnumA poArgRet = new FlagEnumA();
      invokeStandardVirtualMethod( 8, (byte) 2, new Parameter[] { poArgRet
                                                                    == null
         ? PTR_NULL : new Pointer( poArgRet ) } );
      return poArgRet;
   }

   @Override
   public Int32 getSize() throws ComException {
      // Slot 10 reads the size into a fresh Int32; this class has no setter for it.
      Int32 piArgRet = new Int32();
      invokeStandardVirtualMethod( 10, (byte) 2, new Parameter[] { piArgRet
                                                                     == null
         ? PTR_NULL : new Pointer( piArgRet ) } );
      return piArgRet;
   }

   @Override
   public void setBold( Int32 iArg ) throws ComException {
      // The setter's slot 11 comes before its getter at 12, whereas for color the getter comes
      // first.
      invokeStandardVirtualMethod( 11, (byte) 2, new Parameter[] { iArg } );
   }

   @Override
   public void setColor( FlagEnumA oArg ) throws ComException {
      invokeStandardVirtualMethod( 9, (byte) 2, new Parameter[] { oArg } );
   }

   @Override
   public void setItalic( Int32 iArg ) throws ComException {
      // Slot 13 writes the italic value; this class has no getter reading it back.
      invokeStandardVirtualMethod( 13, (byte) 2, new Parameter[] { iArg } );
   }

}
