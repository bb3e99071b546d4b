/*
 * Factory for the COM class named by CLASS_ID, yielding RangeObjectWrapper objects typed as
 * ISlideRange. wrap binds to an existing IUnknown through queryInterface. create constructs a new
 * instance from CLASS_ID and the caller's ClsCtx and runs it with oleRun first. Copies made by
 * clone go through the copy constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.RangeObjectWrapper;
import unnamed.StringDecryptor;

public final class DocumentClass4  extends  CoClass
{
  /**
   * A static final field, so it is evaluated once at class initialisation and then shared by
   * getCLSID and create.
   */
  public static final CLSID CLASS_ID = CLSID.create( StringDecryptor.decrypt( ""));
  
  public DocumentClass4( DocumentClass4 other )
  {
    super( other );
  }
  
public static ISlideRange wrap( IUnknown unknown )
    throws ComException
  {
    RangeObjectWrapper wrapper = new RangeObjectWrapper();
    unknown.queryInterface( wrapper.getIID(), wrapper );
    return wrapper;
  }
  
public static ISlideRange create( ClsCtx context )
    throws ComException
  {
    RangeObjectWrapper wrapper;
    // OleRun is the standard OLE call that moves an object into the running state; that happens
    // before the caller sees the wrapper.
    OleFunctions.oleRun( wrapper = new RangeObjectWrapper( CLASS_ID, context ));
    return wrapper;
  }
  
  @Override
  public Object clone()
  {
    return new DocumentClass4( this );
  }
  
  public DocumentClass4()
  {
    ;
  }
  
  public CLSID getCLSID()
  {
    return CLASS_ID;
  }
}
