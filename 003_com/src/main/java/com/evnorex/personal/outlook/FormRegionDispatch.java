/*
 * Gives Java callers typed access to a COM interface that creates form regions and returns their
 * manifest and icon data, using vtable slots 7 to 10. Slot 7 takes a region name, an item, a
 * locale id, a mode and a size type, and returns a Variant. Slot 9 and slot 10 look data up by
 * region name and locale id. Slot 8 hands an object over with no result. Each call passes name
 * strings and objects as Const inputs, turns a null input into PTR_NULL, and gets results back
 * through a Pointer to a fresh Variant that the method returns.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.FormRegionInterface;
import com.evnorex.personal.outlook.api.FormRegionMode;
import com.evnorex.personal.outlook.api.FormRegionIconSize;
import com.evnorex.personal.outlook.api.FormRegionSizeType;
import com.evnorex.personal.outlook.api.ExplorerInterface;

public class FormRegionDispatch extends IDispatchImpl implements FormRegionInterface {
  public FormRegionDispatch() {
    super();
  }

  protected FormRegionDispatch(final IUnknownImpl that) throws ComException {
    super(that);
  }

  public FormRegionDispatch(final IUnknown that) throws ComException {
    super(that);
  }

  public FormRegionDispatch(final CLSID clsid, final ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public FormRegionDispatch(final CLSID clsid, final IUnknownImpl pUnkOuter, final ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public static final String INTERFACE_IDENTIFIER = "{00063059-0000-0000-C000-000000000046}";
  /**
   * Parsed once from the string above and returned unchanged by getIID for every instance.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);


  /**
   * The argument order is fixed by slot 7 and ends with the out pointer. The name and the item go
   * in as Const so that they are read-only inputs, and a null name or item becomes PTR_NULL. LCID,
   * mode and size are passed through directly, so they must not be null.
   */
  public com.jniwrapper.win32.automation.types.Variant createFormRegion(BStr FormRegionName, IDispatch Item, com.jniwrapper.Int32 LCID, FormRegionMode FormRegionMode, FormRegionSizeType FormRegionSize) throws ComException {
    com.jniwrapper.win32.automation.types.Variant _return = new com.jniwrapper.win32.automation.types.Variant();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(FormRegionName == null) ? PTR_NULL : new Const(FormRegionName), (Item == null) ? PTR_NULL : new Const((Parameter) Item), LCID, FormRegionMode, FormRegionSize, (_return == null) ? PTR_NULL : new Pointer(_return) });
    return _return;
  }

  /**
   * Shares slot 7 with the single-item overload; the only difference is that the items are first
   * packed into a ComplexArray, which is passed as a Const input where the single item would go.
   */
  public com.jniwrapper.win32.automation.types.Variant createFormRegion(BStr FormRegionName, IDispatch[] Item, com.jniwrapper.Int32 LCID, FormRegionMode FormRegionMode, FormRegionSizeType FormRegionSize) throws ComException {
    com.jniwrapper.win32.automation.types.Variant _return = new com.jniwrapper.win32.automation.types.Variant();
    ComplexArray ItemArray = new ComplexArray((Parameter[]) Item);
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(FormRegionName == null) ? PTR_NULL : new Const(FormRegionName), (ItemArray == null) ? PTR_NULL : new Const(ItemArray), LCID, FormRegionMode, FormRegionSize, (_return == null) ? PTR_NULL : new Pointer(_return) });
    return _return;
  }

  /**
   * Slot 8 returns nothing, so a failure can only show up as a ComException. A null argument is
   * sent as PTR_NULL.
   */
  public void addFormRegion(ExplorerInterface FormRegion) throws ComException {
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(FormRegion == null) ? PTR_NULL : new Const((Parameter) FormRegion)});
  }

  /**
   * Sends the same slot 8 a ComplexArray built from the elements, wrapped in Const, in place of
   * the single object.
   */
  public void addFormRegion(ExplorerInterface[] FormRegion) throws ComException {
    ComplexArray FormRegionArray = new ComplexArray((Parameter[]) FormRegion);
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(FormRegionArray == null) ? PTR_NULL : new Const(FormRegionArray)});
  }

  /**
   * Slot 9 takes the name and locale id in that order and fills the returned Variant through the
   * trailing Pointer.
   */
  public com.jniwrapper.win32.automation.types.Variant getManifest(BStr FormRegionName, com.jniwrapper.Int32 LCID) throws ComException {
    com.jniwrapper.win32.automation.types.Variant _return = new com.jniwrapper.win32.automation.types.Variant();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(FormRegionName == null) ? PTR_NULL : new Const(FormRegionName), LCID, (_return == null) ? PTR_NULL : new Pointer(_return) });
    return _return;
  }

  /**
   * Like getManifest, but with the requested icon size inserted between the locale id and the out
   * pointer, as slot 10 expects.
   */
  public com.jniwrapper.win32.automation.types.Variant getFormRegionIcon(BStr FormRegionName, com.jniwrapper.Int32 LCID, FormRegionIconSize Icon) throws ComException {
    com.jniwrapper.win32.automation.types.Variant _return = new com.jniwrapper.win32.automation.types.Variant();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(FormRegionName == null) ? PTR_NULL : new Const(FormRegionName), LCID, Icon, (_return == null) ? PTR_NULL : new Pointer(_return) });
    return _return;
  }

  public IID getIID() {
    return interfaceId;
  }

  public Object clone() {
    return new FormRegionDispatch(this);
  }
}
