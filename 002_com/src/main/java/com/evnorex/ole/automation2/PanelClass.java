/*
 * Factory for the COM class named by CLASS_ID that returns MailItemImpl wrappers typed as
 * WorkbookDispatch. create makes an instance from CLASS_ID and the ClsCtx, runs it through oleRun
 * and returns it. wrap builds an empty wrapper and lets queryInterface on the given IUnknown fill
 * it.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.MailItemImpl;
import unnamed.StringDecryptor;

public final class PanelClass  extends  CoClass
{
  /**
   * Evaluated once at class initialisation; getCLSID and create both use it.
   */
  public static final CLSID CLASS_ID = CLSID.create( StringDecryptor.decrypt( ""));
  
public PanelClass()
  {
    ;
  }
  
public CLSID getCLSID()
  {
    return CLASS_ID;
  }
  
@Override
public Object clone()
  {
    return new PanelClass( this );
  }
  
/**
 * The wrapper is assigned inside the oleRun argument, so the object that is run and the one
 * returned are the same.
 */
public static WorkbookDispatch create( ClsCtx context )
    throws ComException
  {
    MailItemImpl wrapper;
    OleFunctions.oleRun( wrapper = new MailItemImpl( CLASS_ID, context ));
    return wrapper;
  }
  
public PanelClass( PanelClass other )
  {
    super( other );
  }
  
public static WorkbookDispatch wrap( IUnknown unknown )
    throws ComException
  {
    // The no-argument wrapper starts unbound and depends on the following queryInterface to
    // receive a pointer.
    MailItemImpl wrapper = new MailItemImpl();
    unknown.queryInterface( wrapper.getIID(), wrapper );
    return wrapper;
  }
}
