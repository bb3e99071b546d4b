/*
 * Gives typed access to a COM control's mouse icon and mouse pointer properties through vtable
 * slots 7 to 10. Slot 7 and slot 9 are the getters: each passes a Pointer to a new holder and
 * returns it once the native side has filled it. Slot 8 and slot 10 are the setters for those
 * values, and they must follow their getters in this order. Setters pass their argument as an
 * input, and a null picture becomes PTR_NULL.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ControlInterface;
import com.evnorex.personal.outlook.api.MousePointer;

public class ControlDispatch3 extends IDispatchImpl implements ControlInterface {
  public ControlDispatch3() {
    super();
  }

  protected ControlDispatch3(final IUnknownImpl that) throws ComException {
    super(that);
  }

  public ControlDispatch3(final IUnknown that) throws ComException {
    super(that);
  }

  public ControlDispatch3(final CLSID clsid, final ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public ControlDispatch3(final CLSID clsid, final IUnknownImpl pUnkOuter, final ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public static final String INTERFACE_IDENTIFIER = "{000672F6-0000-0000-C000-000000000046}";
  /**
   * Parsed once from the string above and shared by every instance through getIID.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);


  public com.evnorex.personal.outlook.api.PictureInterface getMouseIcon() throws ComException {
    com.evnorex.personal.outlook.api.MouseIcon mouseIcon = new com.evnorex.personal.outlook.api.MouseIcon();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(mouseIcon == null) ? PTR_NULL : new Pointer(mouseIcon) });
    return mouseIcon;
  }

  /**
   * Slot 8 is the put counterpart of slot 7. The picture is wrapped in Const so that it is passed
   * in as an input and nothing is written back into it, and a null picture sends PTR_NULL.
   */
  public void setMouseIcon(com.evnorex.personal.outlook.api.PictureInterface mouseIcon) throws ComException {
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(mouseIcon == null) ? PTR_NULL : new Const((Parameter) mouseIcon)});
  }

  /**
   * Uses the same slot 8 as the single-picture setter, but first packs the elements into a
   * ComplexArray, which is then passed as a Const input.
   */
  public void setMouseIcon(com.evnorex.personal.outlook.api.PictureInterface[] mouseIcon) throws ComException {
    ComplexArray mouseIconArray = new ComplexArray((Parameter[]) mouseIcon);
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(mouseIconArray == null) ? PTR_NULL : new Const(mouseIconArray)});
  }

  public MousePointer getMousePointer() throws ComException {
    MousePointer mousePointer = new MousePointer();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(mousePointer == null) ? PTR_NULL : new Pointer(mousePointer) });
    return mousePointer;
  }

  /**
   * Unlike the icon setter, this passes the MousePointer value as it is, with no Const wrapper and
   * no null substitution, so the value's own representation decides how it crosses to the native
   * side.
   */
  public void setMousePointer(MousePointer mousePointer) throws ComException {
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{mousePointer});
  }

  public IID getIID() {
    return interfaceId;
  }

  /**
   * The copy is built from this wrapper through the IUnknownImpl constructor, not by creating a
   * new instance.
   */
  public Object clone() {
    return new ControlDispatch3(this);
  }
}
