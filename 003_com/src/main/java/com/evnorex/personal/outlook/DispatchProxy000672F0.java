/*
 * Typed proxy for the COM dispatch interface named by the GUID below. Beyond IDispatchImpl it
 * supplies only constructors, the interface ID and clone.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Dispatch000672F0;

public class DispatchProxy000672F0 extends IDispatchImpl implements Dispatch000672F0{
	/**
	 * getIID answers with interfaceId, not this string, so both constants must stay on the same
	 * GUID.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000672F0-0000-0000-C000-000000000046}";
	  private static final IID interfaceId = IID.create("{000672F0-0000-0000-C000-000000000046}");
	  
	  public DispatchProxy000672F0() {}
	  
	  protected DispatchProxy000672F0(IUnknownImpl that)
	    throws ComException
	  {
	    super(that);
	  }
	  
	  public DispatchProxy000672F0(IUnknown that)
	    throws ComException
	  {
	    super(that);
	  }
	  
	  /**
	   * Each CLSID constructor asks IDispatchImpl to create an instance of clsid within
	   * dwClsContext; the second one also forwards pUnkOuter.
	   */
	  public DispatchProxy000672F0(CLSID clsid, ClsCtx dwClsContext)
	    throws ComException
	  {
	    super(clsid, dwClsContext);
	  }
	  
	  public DispatchProxy000672F0(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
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
	    // Wraps this proxy in a new one through the protected constructor, which only calls the
	    // superclass.
	    return new DispatchProxy000672F0(this);
	  }
}
