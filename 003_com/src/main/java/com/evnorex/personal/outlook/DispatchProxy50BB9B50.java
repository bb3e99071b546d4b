/*
 * Typed proxy for the COM dispatch interface given by the GUID below. It adds no members to
 * IDispatchImpl apart from constructors, the interface ID and a clone.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Dispatch50BB9B50;

public class DispatchProxy50BB9B50 extends IDispatchImpl implements Dispatch50BB9B50{
	/**
	 * getIID returns interfaceId, not this string, so a changed GUID must be changed in both
	 * constants.
	 */
	public static final String INTERFACE_IDENTIFIER = "{50BB9B50-811D-11CE-B565-00AA00608FAA}";
	  private static final IID interfaceId = IID.create("{50BB9B50-811D-11CE-B565-00AA00608FAA}");
	  
	  public DispatchProxy50BB9B50() {}
	  
	  protected DispatchProxy50BB9B50(IUnknownImpl that)
	    throws ComException
	  {
	    super(that);
	  }
	  
	  public DispatchProxy50BB9B50(IUnknown that)
	    throws ComException
	  {
	    super(that);
	  }
	  
	  /**
	   * The CLSID constructors have IDispatchImpl create an instance of clsid in dwClsContext; the
	   * three-argument form also passes pUnkOuter.
	   */
	  public DispatchProxy50BB9B50(CLSID clsid, ClsCtx dwClsContext)
	    throws ComException
	  {
	    super(clsid, dwClsContext);
	  }
	  
	  public DispatchProxy50BB9B50(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
	    throws ComException
	  {
	    super(clsid, pUnkOuter, dwClsContext);
	  }
	  
	  public IID getIID()
	  {
	    return interfaceId;
	  }
	  
	  public Object clone()
	  {
	    // The clone wraps this proxy through the protected IUnknownImpl constructor, which passes
	    // it to the superclass unchanged.
	    return new DispatchProxy50BB9B50(this);
	  }
}
