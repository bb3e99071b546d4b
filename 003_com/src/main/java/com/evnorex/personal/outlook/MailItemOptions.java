/*
 * Wraps a COM dispatch interface exposing two Int8 flags, a read-only flag and a
 * suppress-attachments flag, as getter and setter pairs on adjacent vtable slots 7 to 10. Getters
 * fill a fresh Int8 through a pointer out-parameter and return it, and setters pass the Int8 value
 * directly.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int8;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.MailItemOptionsApi;

public class MailItemOptions extends IDispatchImpl implements MailItemOptionsApi {
  /**
   * Parsed once into interfaceId for getIID; slots 7 to 10 assume the vtable of exactly this
   * interface.
   */
  public static final String INTERFACE_IDENTIFIER = "{43507DD0-811D-11CE-B565-00AA00608FAA}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  public MailItemOptions() {
  }

  protected MailItemOptions(IUnknownImpl that) throws ComException {
    super(that);
  }

  public MailItemOptions(IUnknown that) throws ComException {
    super(that);
  }

  public MailItemOptions(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public MailItemOptions(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public Int8 getReadOnly() throws ComException {
    Int8 pRetBreakReadOnly = new Int8();

    // Slot 7 writes the flag into pRetBreakReadOnly, and the caller gets the raw Int8 rather than
    // a Java boolean.
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{pRetBreakReadOnly == null ? PTR_NULL : new Pointer(pRetBreakReadOnly)});

    return pRetBreakReadOnly;
  }

  public void setReadOnly(Int8 ReadOnly) throws ComException {
    // The flag goes by value, not through a pointer, so slot 8 receives the byte itself.
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{ReadOnly});
  }

  public Int8 getSuppressAttachments() throws ComException {
    Int8 pRetBreakAttachments = new Int8();

    // Slot 9 fills a fresh Int8 the same way as getReadOnly, so each call returns a new object.
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{pRetBreakAttachments == null ? PTR_NULL : new Pointer(pRetBreakAttachments)});

    return pRetBreakAttachments;
  }

  public void setSuppressAttachments(Int8 SuppressAttachments) throws ComException {
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{SuppressAttachments});
  }

  public IID getIID() {
    return interfaceId;
  }

  public Object clone() {
    // Wraps the same native object in a new instance.
    return new MailItemOptions(this);
  }
}
