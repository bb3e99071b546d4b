package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.CommonDispatchInterface;

/**
 * Java wrapper over a COM object reached through IDispatch; every call goes to the interface named
 * by INTERFACE_IDENTIFIER.
 */
public class CommonDispatch extends IDispatchImpl implements CommonDispatchInterface
{
  /**
   * Must match the COM interface exactly. It is parsed once into interfaceId and getIID hands that
   * out, so another value binds the wrapper to a different interface.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063077-0000-0000-C000-000000000046}";
  private static final com.jniwrapper.win32.com.types.IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Leaves the wrapper without a COM object, so it must be bound before use, for example by being
   * filled in as an out-parameter target.
   */
  public CommonDispatch()
  {
  }

  protected CommonDispatch(com.jniwrapper.win32.com.impl.IUnknownImpl pParent)
      throws com.jniwrapper.win32.com.ComException
  {
    super(pParent);
  }

    /**
      * Wraps <code>com.jniwrapper.win32.com.IUnknown</code> to <code>CommonDispatch</code>. This method can be used to
      * wrap return values of methods that are declared to return <code>IUnknown</code>.
      *
      * @param instance The object that implements <code>IUnknown</code> interface.
      * @throws ComException Occurs when COM error is encountered.
      */
  public CommonDispatch(com.jniwrapper.win32.com.IUnknown instance) throws com.jniwrapper.win32.com.ComException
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
  public CommonDispatch(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.types.ClsCtx dwClassContext) throws com.jniwrapper.win32.com.ComException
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
  public CommonDispatch(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClassContext) throws com.jniwrapper.win32.com.ComException
  {
    super(classId, pUnkOuter, dwClassContext);
  }

  public IID getIID() {
    return interfaceId;
  }
  /**
   * Builds the copy through the protected constructor rather than Object.clone, so the result is
   * again a CommonDispatch.
   */
  public Object clone()
  {
    return new CommonDispatch(this);
  }
}
