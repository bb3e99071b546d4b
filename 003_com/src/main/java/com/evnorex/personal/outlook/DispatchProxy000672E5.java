/*
 * Typed proxy for the COM dispatch interface identified by the GUID below. It adds nothing to
 * IDispatchImpl except constructors, its interface ID and a clone.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Dispatch000672E5;

public class DispatchProxy000672E5 extends IDispatchImpl implements Dispatch000672E5{
	/**
	 * getIID reports interfaceId rather than this string, so keep the two GUIDs equal when editing
	 * either.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000672E5-0000-0000-C000-000000000046}";
	  private static final IID interfaceId = IID.create("{000672E5-0000-0000-C000-000000000046}");
	  
	  public DispatchProxy000672E5() {}
	  
	  protected DispatchProxy000672E5(IUnknownImpl that)
	    throws ComException
	  {
	    super(that);
	  }
	  
	  public DispatchProxy000672E5(IUnknown that)
	    throws ComException
	  {
	    super(that);
	  }
	  
	  /**
	   * The CLSID constructors have IDispatchImpl create an instance of clsid in dwClsContext; the
	   * three-argument form adds pUnkOuter.
	   */
	  public DispatchProxy000672E5(CLSID clsid, ClsCtx dwClsContext)
	    throws ComException
	  {
	    super(clsid, dwClsContext);
	  }
	  
	  public DispatchProxy000672E5(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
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
	    // The clone is a new proxy built over this one via the protected IUnknownImpl constructor.
	    return new DispatchProxy000672E5(this);
	  }
}
