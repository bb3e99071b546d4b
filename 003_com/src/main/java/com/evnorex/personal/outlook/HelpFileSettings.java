/*
 * Wraps a COM dispatch interface that sets a help file and help context, reports a dirty flag and
 * clears the help. The three setter overloads all invoke vtable slot 7. They differ only in
 * whether the file or the context is sent as a single value or wrapped in a PrimitiveArray, and
 * every argument goes by pointer. isDirty reads slot 8 into a VariantBool, and clearHelp calls
 * slot 9.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.HelpFileSettingsApi;

public class HelpFileSettings extends IDispatchImpl implements HelpFileSettingsApi{
  public static final String INTERFACE_IDENTIFIER = "{0006307E-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  public HelpFileSettings() {
  }

  protected HelpFileSettings(IUnknownImpl that) throws ComException {
    super(that);
  }

  public HelpFileSettings(IUnknown that) throws ComException {
    super(that);
  }

  public HelpFileSettings(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public HelpFileSettings(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public void setHelpFileAndContext(BStr HelpFile, Int32 HelpContext) throws ComException {
    // Both arguments go as pointers, so the native method receives the addresses of the BStr and
    // the Int32; a null argument becomes a null pointer.
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{HelpFile == null ? PTR_NULL : new Pointer(HelpFile), HelpContext == null ? PTR_NULL : new Pointer(HelpContext)});
  }

  public void setHelpFileArrayAndContext(BStr[] HelpFile, Int32 HelpContext) throws ComException {
    // The BStr array is wrapped in a PrimitiveArray so it travels as one native block behind a
    // single pointer.
    PrimitiveArray HelpFileArr = new PrimitiveArray(HelpFile);

    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{HelpFileArr == null ? PTR_NULL : new Pointer(HelpFileArr), HelpContext == null ? PTR_NULL : new Pointer(HelpContext)});
  }

  public void setHelpFileAndContextArray(BStr HelpFile, Int32[] HelpContext) throws ComException {
    // Same wrapping for the context array: two Int32 values, for example, become one two-element
    // block whose address is the second argument.
    PrimitiveArray HelpContextArr = new PrimitiveArray(HelpContext);

    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{HelpFile == null ? PTR_NULL : new Pointer(HelpFile), HelpContextArr == null ? PTR_NULL : new Pointer(HelpContextArr)});
  }

  public VariantBool isDirty() throws ComException {
    VariantBool pRetIsDirty = new VariantBool();

    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{pRetIsDirty == null ? PTR_NULL : new Pointer(pRetIsDirty)});

    return pRetIsDirty;
  }

  public void clearHelp() throws ComException {
    // The parameter array is empty because slot 9 is called with no arguments here.
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{});
  }

  public IID getIID() {
    return interfaceId;
  }

  public Object clone() {
    return new HelpFileSettings(this);
  }
}
