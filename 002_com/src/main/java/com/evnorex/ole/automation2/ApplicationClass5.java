/*
 * Factory for one COM class named by CLASS_ID that hands out DocumentImpl3 wrappers typed as
 * DocumentRangeDispatch. create builds and runs a new instance in the given context. wrap instead
 * attaches a fresh wrapper to an object the caller already holds, by querying it for the wrapper's
 * IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DocumentImpl3;
import unnamed.StringDecryptor;

public final class ApplicationClass5  extends  CoClass
{
  /**
   * Computed once when the class is initialised; getCLSID and create both read this same value.
   */
  public static final CLSID CLASS_ID = CLSID.create( StringDecryptor.decrypt( ""));
  
  public static DocumentRangeDispatch wrap( IUnknown unknown )
    throws ComException
  {
    DocumentImpl3 wrapper = new DocumentImpl3();
    // The empty wrapper is passed as the output target, so queryInterface fills it with the
    // pointer for the wrapper's own IID.
    unknown.queryInterface( wrapper.getIID(), wrapper );
    return wrapper;
  }
  
  public ApplicationClass5( ApplicationClass5 other )
  {
    super( other );
  }
  
@Override
public Object clone()
  {
    return new ApplicationClass5( this );
  }
  
  public CLSID getCLSID()
  {
    return CLASS_ID;
  }
  
public static DocumentRangeDispatch create( ClsCtx context )
    throws ComException
  {
    DocumentImpl3 wrapper;
    // The wrapper is constructed inside the call, so the object put into the running state by
    // oleRun is the same one returned.
    OleFunctions.oleRun( wrapper = new DocumentImpl3( CLASS_ID, context ));
    return wrapper;
  }
  
  public ApplicationClass5()
  {
    ;
  }
}
