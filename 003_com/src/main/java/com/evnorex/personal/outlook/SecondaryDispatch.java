package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.types.IID;

/**
* This class is used for communication with a COM object that
* implements the interface with ID <code>{00063085-0000-0000-C000-000000000046}</code>.
*/
public class SecondaryDispatch extends IDispatchImpl
    implements com.evnorex.personal.outlook.api.SecondaryDispatchInterface
{
  /**
   * The string must stay identical to the COM interface's IID. It is parsed a single time into
   * interfaceId below, and changing it points every call at another interface.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063085-0000-0000-C000-000000000046}";
  private static final com.jniwrapper.win32.com.types.IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
      * Default constructor
      */
  public SecondaryDispatch()
  {
  }

  /**
   * Only subclasses and this package can call it; clone uses it to derive a new wrapper from this
   * one. Other code wraps objects through the IUnknown constructor.
   */
  protected SecondaryDispatch(com.jniwrapper.win32.com.impl.IUnknownImpl pParent)
      throws com.jniwrapper.win32.com.ComException
  {
    super(pParent);
  }

    /**
      * Wraps <code>com.jniwrapper.win32.com.IUnknown</code> to <code>SecondaryDispatch</code>. This method can be used to
      * wrap return values of methods that are declared to return <code>IUnknown</code>.
      *
      * @param instance The object that implements <code>IUnknown</code> interface.
      * @throws ComException Occurs when COM error is encountered.
      */
  public SecondaryDispatch(com.jniwrapper.win32.com.IUnknown instance) throws com.jniwrapper.win32.com.ComException
  {
    super(instance);
  }

    /**
      * Creates a COM object and associates it with the current instance.
      *
      * @param classId         An CLSID of the coclass to be instantiated.
      * @param dwClassContext  A value from the ClsCtx enumeration describing the context in which the
      *                        newly created object's executable code will be run.
      * @throws ComException   Occurs when COM error is encountered.
      */
  public SecondaryDispatch(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.types.ClsCtx dwClassContext) throws com.jniwrapper.win32.com.ComException
  {
    super(classId, dwClassContext);
  }

    /**
      * Creates an object of an aggregatable COM class and associates it with the
      * current instance.
      *
      * @param classId         An CLSID of the coclass to be instantiated.
      * @param dwClassContext  A value from the ClsCtx enumeration describing the context in which the
      *                        newly created object's executable code will be run.
      * @param pUnkOuter       A pointer to the outer IUnknown environment for this aggregation
      *                        operation.
      * @throws ComException   Occurs when COM error is encountered.
      */
  public SecondaryDispatch(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClassContext) throws com.jniwrapper.win32.com.ComException
  {
    super(classId, pUnkOuter, dwClassContext);
  }

  /**
   * Returns the one instance parsed at class load; no new IID is created per call.
   */
  public IID getIID() {
    return interfaceId;
  }
  /**
   * Copies through the protected constructor instead of Object.clone, so the result is again a
   * SecondaryDispatch.
   */
  public Object clone()
  {
    return new SecondaryDispatch(this);
  }
}
