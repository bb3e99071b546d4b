/*
 * Factory for the COM class named by CLASS_ID that yields ViewDispatchImpl3 wrappers typed as
 * IRangeInfo. wrap connects a new wrapper to an IUnknown the caller already holds through
 * queryInterface. create builds one from CLASS_ID and the ClsCtx and runs it with oleRun. clone
 * goes through the copy constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ViewDispatchImpl3;
import unnamed.StringDecryptor;

public final class WorkbookClass3  extends  CoClass
{
  /**
   * Computed once at class initialisation and used by both getCLSID and create.
   */
  public static final CLSID CLASS_ID = CLSID.create( StringDecryptor.decrypt( ""));
  
public static IRangeInfo wrap( IUnknown unknown )
    throws ComException
  {
    ViewDispatchImpl3 wrapper = new ViewDispatchImpl3();
    // The wrapper supplies the IID to ask for and is also the object that receives the resulting
    // pointer.
    unknown.queryInterface( wrapper.getIID(), wrapper );
    return wrapper;
  }
  
public static IRangeInfo create( ClsCtx context )
    throws ComException
  {
    ViewDispatchImpl3 wrapper;
    // The assignment sits inside the oleRun argument, so the wrapper that is run is the one
    // returned.
    OleFunctions.oleRun( wrapper = new ViewDispatchImpl3( CLASS_ID, context ));
    return wrapper;
  }
  
  public WorkbookClass3()
  {
    ;
  }
  
@Override
public Object clone()
  {
    return new WorkbookClass3( this );
  }
  
  public CLSID getCLSID()
  {
    return CLASS_ID;
  }
  
  public WorkbookClass3( WorkbookClass3 other )
  {
    super( other );
  }
}
