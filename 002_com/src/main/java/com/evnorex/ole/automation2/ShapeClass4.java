/*
 * Factory for the COM class named by CLASS_ID that produces AutomationObject2 wrappers typed as
 * Collection2. wrap attaches to an IUnknown the caller already has by calling queryInterface with
 * the wrapper's IID. create makes a new instance from CLASS_ID and a ClsCtx and runs it with
 * oleRun. clone copies through the copy constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.AutomationObject2;
import unnamed.StringDecryptor;

public final class ShapeClass4  extends  CoClass
{
  /**
   * Computed once at class initialisation and read by both getCLSID and create.
   */
  public static final CLSID CLASS_ID = CLSID.create( StringDecryptor.decrypt( ""));
  
public static Collection2 wrap( IUnknown unknown )
    throws ComException
  {
    AutomationObject2 wrapper = new AutomationObject2();
    unknown.queryInterface( wrapper.getIID(), wrapper );
    return wrapper;
  }
  
  public ShapeClass4()
  {
    ;
  }
  
  public ShapeClass4( ShapeClass4 other )
  {
    super( other );
  }
  
@Override
public Object clone()
  {
    return new ShapeClass4( this );
  }
  
public static Collection2 create( ClsCtx context )
    throws ComException
  {
    AutomationObject2 wrapper;
    // Construction and oleRun happen in a single statement, so the returned wrapper is the one
    // that was run.
    OleFunctions.oleRun( wrapper = new AutomationObject2( CLASS_ID, context ));
    return wrapper;
  }
  
  public CLSID getCLSID()
  {
    return CLASS_ID;
  }
}
