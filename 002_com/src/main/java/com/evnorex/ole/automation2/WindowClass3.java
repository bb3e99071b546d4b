/*
 * Factory for the COM class named by CLASS_ID that returns ComDispatchProxy wrappers typed as
 * WindowDispatch2. create constructs a new instance from CLASS_ID and the caller's ClsCtx and puts
 * it into the running state with oleRun. wrap attaches a new wrapper to an existing IUnknown by
 * querying for the wrapper's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ComDispatchProxy;
import unnamed.StringDecryptor;

public final class WindowClass3  extends  CoClass
{
  /**
   * A static value computed at class initialisation and read by getCLSID and create.
   */
  public static final CLSID CLASS_ID = CLSID.create( StringDecryptor.decrypt( ""));
  
  public WindowClass3( WindowClass3 other )
  {
    super( other );
  }
  
  public WindowClass3()
  {
    ;
  }
  
  public CLSID getCLSID()
  {
    return CLASS_ID;
  }
  
public static WindowDispatch2 create( ClsCtx context )
    throws ComException
  {
    ComDispatchProxy wrapper;
    // OleRun is applied to the freshly built wrapper, and that same reference is then returned.
    OleFunctions.oleRun( wrapper = new ComDispatchProxy( CLASS_ID, context ));
    return wrapper;
  }
  
public static WindowDispatch2 wrap( IUnknown unknown )
    throws ComException
  {
    ComDispatchProxy wrapper = new ComDispatchProxy();
    // queryInterface both takes the requested IID from the wrapper and stores the resulting
    // pointer into it.
    unknown.queryInterface( wrapper.getIID(), wrapper );
    return wrapper;
  }
  
  @Override
  public Object clone()
  {
    return new WindowClass3( this );
  }
}
