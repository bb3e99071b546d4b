/*
 * Factory for the COM class named by CLASS_ID that returns ComBStrDispatch wrappers typed as
 * Slide. create builds a new instance from CLASS_ID and the given ClsCtx and runs it with oleRun.
 * wrap binds a fresh wrapper to an existing IUnknown through queryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ComBStrDispatch;
import unnamed.StringDecryptor;

public final class ToolbarClass  extends  CoClass
{
  /**
   * Static final, so it is evaluated once at class initialisation and shared by getCLSID and
   * create.
   */
  public static final CLSID CLASS_ID = CLSID.create( StringDecryptor.decrypt( ""));
  
  public ToolbarClass()
  {
    ;
  }
  
  public CLSID getCLSID()
  {
    return CLASS_ID;
  }
  
public ToolbarClass( ToolbarClass other )
  {
    super( other );
  }
  
public static Slide wrap( IUnknown unknown )
    throws ComException
  {
    ComBStrDispatch wrapper = new ComBStrDispatch();
    // queryInterface fills the wrapper passed to it, using the IID that the wrapper itself
    // reports.
    unknown.queryInterface( wrapper.getIID(), wrapper );
    return wrapper;
  }
  
public static Slide create( ClsCtx context )
    throws ComException
  {
    ComBStrDispatch wrapper;
    // The wrapper is created inside the argument and run by OleRun before it is returned.
    OleFunctions.oleRun( wrapper = new ComBStrDispatch( CLASS_ID, context ));
    return wrapper;
  }
  
@Override
public Object clone()
  {
    return new ToolbarClass( this );
  }
}
