package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.types.IID;

/**
* This class is used for communication with a COM object that
* implements the interface with ID <code>{000672F5-0000-0000-C000-000000000046}</code>.
*/
public class TertiaryDispatch extends IDispatchImpl
    implements com.evnorex.personal.outlook.api.TertiaryDispatchInterface
{
  /**
   * Must stay exactly the COM interface's IID. It is parsed once into interfaceId, and any other
   * value makes the wrapper address a different interface.
   */
  public static final String INTERFACE_IDENTIFIER = "{000672F5-0000-0000-C000-000000000046}";
  private static final com.jniwrapper.win32.com.types.IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
      * Default constructor
      */
  public TertiaryDispatch()
  {
  }

  /**
   * Only subclasses and this package can call it; clone relies on it. Outside code wraps an
   * existing object with the IUnknown constructor instead.
   */
  protected TertiaryDispatch(com.jniwrapper.win32.com.impl.IUnknownImpl pParent)
      throws com.jniwrapper.win32.com.ComException
  {
    super(pParent);
  }

    /**
      * Wraps <code>com.jniwrapper.win32.com.IUnknown</code> to <code>TertiaryDispatch</code>. This method can be used to
      * wrap return values of methods that are declared to return <code>IUnknown</code>.
      *
      * @param instance The object that implements <code>IUnknown</code> interface.
      * @throws ComException Occurs when COM error is encountered.
      */
  public TertiaryDispatch(com.jniwrapper.win32.com.IUnknown instance) throws com.jniwrapper.win32.com.ComException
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
  public TertiaryDispatch(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.types.ClsCtx dwClassContext) throws com.jniwrapper.win32.com.ComException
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
  public TertiaryDispatch(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClassContext) throws com.jniwrapper.win32.com.ComException
  {
    super(classId, pUnkOuter, dwClassContext);
  }

  /**
   * Hands out the single IID parsed at class load rather than building one per call.
   */
  public IID getIID() {
    return interfaceId;
  }
  /**
   * Goes through the protected constructor instead of Object.clone, so the copy is again a
   * TertiaryDispatch.
   */
  public Object clone()
  {
    return new TertiaryDispatch(this);
  }
}
