/*
 * Typed proxy for the COM dispatch interface whose GUID is given below. It adds no members to
 * IDispatchImpl beyond constructors, the interface ID and a clone.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Dispatch000672E1;

public class DispatchProxy000672E1 extends IDispatchImpl implements Dispatch000672E1{
	/**
	 * getIID returns interfaceId, not this string, so the two constants must hold the same GUID.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000672E1-0000-0000-C000-000000000046}";
	  private static final IID interfaceId = IID.create("{000672E1-0000-0000-C000-000000000046}");
	  
	  public DispatchProxy000672E1() {}
	  
	  protected DispatchProxy000672E1(IUnknownImpl that)
	    throws ComException
	  {
	    super(that);
	  }
	  
	  public DispatchProxy000672E1(IUnknown that)
	    throws ComException
	  {
	    super(that);
	  }
	  
	  /**
	   * Both CLSID constructors ask IDispatchImpl to create an instance of clsid within
	   * dwClsContext; the second one also passes pUnkOuter.
	   */
	  public DispatchProxy000672E1(CLSID clsid, ClsCtx dwClsContext)
	    throws ComException
	  {
	    super(clsid, dwClsContext);
	  }
	  
	  public DispatchProxy000672E1(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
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
	    // The copy wraps this proxy through the protected IUnknownImpl constructor, which hands it
	    // straight to the superclass.
	    return new DispatchProxy000672E1(this);
	  }
}
