/*
 * Factory for the COM class named by CLASS_ID that returns AutomationWrapper objects typed as
 * DocumentApi. There are two ways to get one. create constructs an instance from CLASS_ID and the
 * ClsCtx and runs it with oleRun. wrap queries an existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.AutomationWrapper;
import unnamed.StringDecryptor;

public final class SessionClass  extends  CoClass
{
  /**
   * Shared static value computed when the class is initialised; create and getCLSID both return or
   * use it.
   */
  public static final CLSID CLASS_ID = CLSID.create( StringDecryptor.decrypt( ""));
  
  public SessionClass()
  {
    ;
  }
  
@Override
public Object clone()
  {
    return new SessionClass( this );
  }
  
  public SessionClass( SessionClass other )
  {
    super( other );
  }
  
public static DocumentApi wrap( IUnknown unknown )
    throws ComException
  {
    AutomationWrapper wrapper = new AutomationWrapper();
    // The wrapper serves both as the source of the requested IID and as the target that receives
    // the interface pointer.
    unknown.queryInterface( wrapper.getIID(), wrapper );
    return wrapper;
  }
  
  public CLSID getCLSID()
  {
    return CLASS_ID;
  }
  
public static DocumentApi create( ClsCtx context )
    throws ComException
  {
    AutomationWrapper wrapper;
    // OleRun puts the new object into the running state before the reference is handed back.
    OleFunctions.oleRun( wrapper = new AutomationWrapper( CLASS_ID, context ));
    return wrapper;
  }
}
