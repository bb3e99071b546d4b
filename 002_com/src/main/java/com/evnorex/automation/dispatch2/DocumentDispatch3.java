/*
 * Implements the Window2 interface by forwarding calls to a COM object through IDispatchImpl's
 * invokeStandardVirtualMethod, using method indexes 7 to 15. Getters create an empty result
 * object, pass it behind a Pointer for the native call to fill, and return it, while the two
 * setters pass their single argument directly. Several getters fill concrete wrapper classes,
 * IDispatchImpl, ComDispatchObject and ContainerDispatchImpl, and return them as the declared
 * interface types.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ValueEnumA;
import com.evnorex.ole.automation2.Window2;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

public final class DocumentDispatch3 extends IDispatchImpl
    implements Window2
{
  /**
   * Created once, when the class is initialised, and returned by every getIID call.
   */
  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(
                                                        "")
  );

  public DocumentDispatch3(CLSID clsID, ClsCtx clsCtx) throws ComException {
    super(clsID, clsCtx);
  }

  public DocumentDispatch3(CLSID clsID, IUnknownImpl unkn,
                           ClsCtx clsCtx) throws ComException {
    super(clsID, unkn, clsCtx);
  }

  public DocumentDispatch3(IUnknown iunknown) throws ComException {
    super(iunknown);
  }

  /**
   * Attaches no COM object; an instance like this can be filled as an out-parameter through a
   * Pointer.
   */
  public DocumentDispatch3() {
  }

  /**
   * Calling new DocumentDispatch3(this) resolves to the protected IUnknownImpl constructor, the
   * more specific overload, so the copy is built over this instance.
   */
  @Override
  public Object clone() {
    return new DocumentDispatch3(this);
  }

  /**
   * Reads a VariantBool from index 11 into a new holder; setVisible writes a VariantBool at 12.
   */
  @Override
  public VariantBool isActive() throws
      ComException {
    final VariantBool comObject_result = new VariantBool();
    final int dispatchId = 11;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * The result is a plain IDispatchImpl filled through the Pointer, so callers see only the
   * generic IDispatch type.
   */
  @Override
  public IDispatch getParent() throws
      ComException {
    final IDispatchImpl comObject_result = new IDispatchImpl();
    final int dispatchId = 10;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Fills a ComDispatchObject and returns it as Document5, so the object must implement that
   * interface for this to compile.
   */
  @Override
  public Document5 getSections() throws
      ComException {
    final ComDispatchObject comObject_result = new ComDispatchObject();
    final int dispatchId = 9;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Fills a ContainerDispatchImpl at index 7, the lowest used here, and returns it typed as
   * WorkbookDispatch2.
   */
  @Override
  public WorkbookDispatch2 getPane() throws
      ComException {
    final ContainerDispatchImpl comObject_result = new
                                                   ContainerDispatchImpl();
    final int dispatchId = 7;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Used by clone to build a second wrapper over an existing IUnknownImpl.
   */
  protected DocumentDispatch3(IUnknownImpl iunknownimpl) throws
      ComException {
    super(iunknownimpl);
  }

  public IID getIID() {
    return interfaceId;
  }

  /**
   * Reads an OfficeConstants value from index 8.
   */
  @Override
  public OfficeConstants getFont() throws
      ComException {
    final OfficeConstants comObject_result = new OfficeConstants();
    final int dispatchId = 8;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  public static final String progId = StringDecryptor.decrypt("");

  /**
   * Passes the VariantBool as it is, so a null argument becomes a null array element rather than
   * PTR_NULL.
   */
  @Override
  public void setVisible(final VariantBool value) throws ComException {
    final VariantBool comObject_value = value;
    final int dispatchId = 12;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_value}
    );
  }

  /**
   * Reads a Variant from index 14; setValue writes one at 15.
   */
  @Override
  public Variant getValue() throws ComException {
    final Variant comObject_result = new Variant();
    final int dispatchId = 14;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Reads a ValueEnumA from index 13 into a fresh holder.
   */
  @Override
  public ValueEnumA getPreview() throws
      ComException {
    final ValueEnumA comObject_result = new ValueEnumA();
    final int dispatchId = 13;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Writes the Variant at index 15, the slot after getValue.
   */
  @Override
  public void setValue(final Variant variant) throws ComException {
    final Variant comObject_variant = variant;
    final int dispatchId = 15;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_variant}
    );
  }
}
