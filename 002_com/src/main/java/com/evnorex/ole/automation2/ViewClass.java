/*
 * Factory for the COM class named by CLASS_ID that produces CollectionDispatch5 wrappers typed as
 * ItemDispatch. create makes a new instance from CLASS_ID and a ClsCtx and runs it with oleRun.
 * wrap queries an existing IUnknown for the wrapper's IID. clone copies through the copy
 * constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.CollectionDispatch5;
import unnamed.StringDecryptor;

public final class ViewClass  extends  CoClass
{
  /**
   * Evaluated once when the class is initialised; create and getCLSID use this one value.
   */
  public static final CLSID CLASS_ID = CLSID.create( StringDecryptor.decrypt( ""));
  
public CLSID getCLSID()
  {
    return CLASS_ID;
  }
  
public static ItemDispatch create( ClsCtx context )
    throws ComException
  {
    CollectionDispatch5 wrapper;
    // Assigning inside the oleRun argument means the running object and the returned reference are
    // the same wrapper.
    OleFunctions.oleRun( wrapper = new CollectionDispatch5( CLASS_ID, context ));
    return wrapper;
  }
  
public static ItemDispatch wrap( IUnknown unknown )
    throws ComException
  {
    CollectionDispatch5 wrapper = new CollectionDispatch5();
    // The wrapper starts empty and receives its interface pointer from this call.
    unknown.queryInterface( wrapper.getIID(), wrapper );
    return wrapper;
  }
  
@Override
public Object clone()
  {
    return new ViewClass( this );
  }
  
  public ViewClass( ViewClass other )
  {
    super( other );
  }
  
  public ViewClass()
  {
    ;
  }
}
