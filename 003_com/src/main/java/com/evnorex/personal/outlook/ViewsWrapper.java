package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ViewsInterface;

/**
 * This class wraps an COM interface.
 */
public class ViewsWrapper extends IDispatchImpl implements ViewsInterface
{
	// {0006302B-0000-0000-C000-000000000046}
	/** GUID of interface */
	public static final String INTERFACE_IDENTIFIER = "{0006302B-0000-0000-C000-000000000046}";

	/** IID of interface */
	private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * This constructor is intended to create new instances from java.
 */
public ViewsWrapper() {
}

/**
 * Shares another wrapper's interface pointer. clone() relies on this.
 */
protected ViewsWrapper(IUnknownImpl that) throws ComException {
  super(that);
  }

public ViewsWrapper(IUnknown that) throws ComException {
  super(that);
}

/**
 * @param classIdentifier - class id of the object.
 * @param dwClsContext - context flag.
 * @throws ComException and it's subclasses.
 */
public ViewsWrapper(CLSID classIdentifier, ClsCtx dwClsContext) throws ComException {
  // Creates a new COM object of the class in the given context.
  super(classIdentifier, dwClsContext);
}

/**
 * @param classIdentifier - class id of the object.
 * @param pUnkOuter - outer unknown.
 * @param dwClsContext - context flag.
 * @throws ComException and it's subclasses.
 */
public ViewsWrapper(CLSID classIdentifier, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
  super(classIdentifier, pUnkOuter, dwClsContext);
}

  public IID getIID() {
    // This class calls no members of its own. The IID is what binds it to its interface.
    return iid;
  }

  public Object clone() {
    // The copy wraps the same COM object.
    return new ViewsWrapper(this);
  }


}
