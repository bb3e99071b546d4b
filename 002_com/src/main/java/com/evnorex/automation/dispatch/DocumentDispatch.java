/*
 * Wraps a COM interface so Java callers can read a count and fetch an item by a Variant key, each
 * call building a Parameter array for invokeStandardVirtualMethod with a fixed slot. Results come
 * back through out-parameters: a new Java wrapper is created, passed by Pointer as the last
 * argument, filled by the native call and returned to the caller.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IFontStyle;
import com.evnorex.ole.automation.IWordFieldDispatch;
import unnamed.StringDecryptor;

// COM wrapper; the first argument of invokeStandardVirtualMethod is the vtable slot.
public final class DocumentDispatch extends IDispatchImpl implements IWordFieldDispatch
{
  public DocumentDispatch(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctxinproc) throws ComException
  {
    super(clsid, iunknownimpl, clsctxinproc);
  }

  @Override
  public Object clone()
  {
    // clone passes this to a single-argument constructor, wrapping the existing instance instead
    // of starting from a CLSID.
    return new DocumentDispatch(this);
  }

  public DocumentDispatch(CLSID clsid, ClsCtx clsctxinproc) throws ComException
  {
    super(clsid, clsctxinproc);
  }

  protected DocumentDispatch(IUnknownImpl impl) throws ComException
  {
    super(impl);
  }

  public DocumentDispatch(IUnknown unknown) throws ComException
  {
    super(unknown);
  }

  /**
   * Both static fields are built once at class initialization, in textual order; if IID.create
   * throws there, class initialization fails and the class cannot be used.
   */
  public static final String progId = StringDecryptor.decrypt("");
  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

  public IID getIID()
  {
    return interfaceId;
  }

  @Override
  public Int32 getCount()
    throws ComException
  {
    Int32 retVal = new Int32();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    // getCount uses slot 8 and getItem slot 7, so slot order does not follow source order; a new
    // method needs its real vtable position, not its place in the file.
    invokeStandardVirtualMethod(8, (byte) 2, params);
    return retVal;
  }

  @Override
  public IFontStyle getItem(Variant accContainer)
    throws ComException
  {
    ShellFolder2 retVal = new ShellFolder2();
    Parameter[] params = {
      accContainer,
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(7, (byte) 2, params);
    return retVal;
  }

  public DocumentDispatch()
  {
    super();
  }
}
