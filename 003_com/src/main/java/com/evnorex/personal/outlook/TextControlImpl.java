package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.FontInterface;
import com.evnorex.personal.outlook.api.PictureInterface;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.EnterFieldBehavior;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.TextAlign;
import com.evnorex.personal.outlook.api.TextControlInterface;

/**
 * Exposes each control property as a getter followed by its setter on the next slot, from slot 7
 * up to refresh on slot 40. Slot numbers are positional: inserting a property shifts every later
 * call. For example, adding one before setText would move setText from 35 to 37.
 */
public class TextControlImpl extends IDispatchImpl implements TextControlInterface {

  public static final String INTERFACE_IDENTIFIER = "{000672FA-0000-0000-C000-000000000046}";
  /**
   * Parsed once when the class loads and shared by every instance.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  public TextControlImpl() {
    super();
  }

  protected TextControlImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  public TextControlImpl(IUnknown that) throws ComException {
    super(that);
  }

  public TextControlImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public TextControlImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> VariantBool <BR>
   */
  public VariantBool isAutoSize() throws ComException {
    // The same out-parameter pattern as the other getters applies: a fresh wrapper is passed by
    // pointer, filled in place, then returned. Being freshly created, it is never null, so a
    // Pointer is always passed.
    VariantBool pvarAutoSize = new VariantBool();
    invokeStandardVirtualMethod(7, (byte) 2,
        new Parameter[] {
        (pvarAutoSize == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarAutoSize) }
        );
    return pvarAutoSize;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> VariantBool <i>varAutoSize</i> <BR>
   */
  public void setAutoSize(VariantBool varAutoSize) throws ComException {
    // Plain setters hand the value straight to the call with no null check. Only setMouseIcon and
    // setText turn null into PTR_NULL.
    invokeStandardVirtualMethod(8, (byte) 2,
        new Parameter[] { varAutoSize }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> VariantBool <BR>
   */
  public VariantBool isAutoWordSelect() throws ComException {
    VariantBool pvarAutoWordSelect = new VariantBool();
    invokeStandardVirtualMethod(9, (byte) 2,
        new Parameter[] {
        (pvarAutoWordSelect == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarAutoWordSelect) }
        );
    return pvarAutoWordSelect;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> VariantBool <i>varAutoWordSelect</i> <BR>
   */
  public void setAutoWordSelect(VariantBool varAutoWordSelect) throws ComException {
    invokeStandardVirtualMethod(10, (byte) 2,
        new Parameter[] { varAutoWordSelect }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> Color <BR>
   */
  public Color2 getBackColor() throws ComException {
    // Back and fore colour both use Color2, and each setter takes the same type its getter
    // returns.
    Color2 pvarBackColor = new Color2();
    invokeStandardVirtualMethod(11, (byte) 2,
        new Parameter[] {
        (pvarBackColor == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarBackColor) }
        );
    return pvarBackColor;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> Color <i>varBackColor</i> <BR>
   */
  public void setBackColor(Color2 varBackColor) throws ComException {
    invokeStandardVirtualMethod(12, (byte) 2,
        new Parameter[] { varBackColor }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> BackStyle <BR>
   */
  public BackStyle getBackStyle() throws ComException {
    BackStyle pvarBackStyle = new BackStyle();
    invokeStandardVirtualMethod(13, (byte) 2,
        new Parameter[] {
        (pvarBackStyle == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarBackStyle) }
        );
    return pvarBackStyle;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> BackStyle <i>varBackStyle</i> <BR>
   */
  public void setBackStyle(BackStyle varBackStyle) throws ComException {
    invokeStandardVirtualMethod(14, (byte) 2,
        new Parameter[] { varBackStyle }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> Date <BR>
   */
  public Date getDate() throws ComException {
    // This is the JNIWrapper COM Date type, not java.util.Date, so callers must convert values
    // themselves.
    Date pvarDate = new Date();
    invokeStandardVirtualMethod(15, (byte) 2,
        new Parameter[] { (pvarDate == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarDate) }
        );
    return pvarDate;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> Date <i>varDate</i> <BR>
   */
  public void setDate(Date varDate) throws ComException {
    invokeStandardVirtualMethod(16, (byte) 2,
        new Parameter[] { varDate }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> VariantBool <BR>
   */
  public VariantBool isEnabled() throws ComException {
    VariantBool pvarEnabled = new VariantBool();
    invokeStandardVirtualMethod(17, (byte) 2,
        new Parameter[] {
        (pvarEnabled == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarEnabled) }
        );
    return pvarEnabled;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> VariantBool <i>varEnabled</i> <BR>
   */
  public void setEnabled(VariantBool varEnabled) throws ComException {
    invokeStandardVirtualMethod(18, (byte) 2,
        new Parameter[] { varEnabled }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> EnterFieldBehavior <BR>
   */
  public EnterFieldBehavior getEnterFieldBehavior() throws ComException {
    EnterFieldBehavior pvarEnterFieldBehavior = new EnterFieldBehavior();
    invokeStandardVirtualMethod(19, (byte) 2,
        new Parameter[] {
        (pvarEnterFieldBehavior == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarEnterFieldBehavior) }
        );
    return pvarEnterFieldBehavior;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> EnterFieldBehavior <i>varEnterFieldBehavior</i> <BR>
   */
  public void setEnterFieldBehavior(EnterFieldBehavior varEnterFieldBehavior) throws ComException {
    invokeStandardVirtualMethod(20, (byte) 2,
        new Parameter[] { varEnterFieldBehavior }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> Font <BR>
   */
  public FontInterface getFont() throws ComException {
    // Font has only a getter, which flips the parity of the slots. Before it, getters sit on odd
    // slots (7, 9 … 19) and setters on even ones. After it, getters are even (22, 24 … 38) and
    // setters odd (23 … 39).
    Font2 pvarFont = new com.evnorex.personal.outlook.Font2Impl();
    invokeStandardVirtualMethod(21, (byte) 2,
        new Parameter[] { (pvarFont == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarFont) }
        );
    return pvarFont;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> Color <BR>
   */
  public Color2 getForeColor() throws ComException {
    Color2 pvarForeColor = new Color2();
    invokeStandardVirtualMethod(22, (byte) 2,
        new Parameter[] {
        (pvarForeColor == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarForeColor) }
        );
    return pvarForeColor;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> Color <i>varForeColor</i> <BR>
   */
  public void setForeColor(Color2 varForeColor) throws ComException {
    invokeStandardVirtualMethod(23, (byte) 2,
        new Parameter[] { varForeColor }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> VariantBool <BR>
   */
  public VariantBool isHideSelection() throws ComException {
    VariantBool pvarHideSelection = new VariantBool();
    invokeStandardVirtualMethod(24, (byte) 2,
        new Parameter[] {
        (pvarHideSelection == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarHideSelection) }
        );
    return pvarHideSelection;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> VariantBool <i>varHideSelection</i> <BR>
   */
  public void setHideSelection(VariantBool varHideSelection) throws ComException {
    invokeStandardVirtualMethod(25, (byte) 2,
        new Parameter[] { varHideSelection }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> VariantBool <BR>
   */
  public VariantBool isLocked() throws ComException {
    VariantBool pvarLocked = new VariantBool();
    invokeStandardVirtualMethod(26, (byte) 2,
        new Parameter[] { (pvarLocked == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarLocked) }
        );
    return pvarLocked;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> VariantBool <i>varLocked</i> <BR>
   */
  public void setLocked(VariantBool varLocked) throws ComException {
    invokeStandardVirtualMethod(27, (byte) 2,
        new Parameter[] { varLocked }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> Picture <BR>
   */
  public PictureInterface getMouseIcon() throws ComException {
    // The mouse icon is filled as a MouseIcon and returned through the PictureInterface type.
    MouseIcon pvarMouseIcon = new MouseIcon();
    invokeStandardVirtualMethod(28, (byte) 2,
        new Parameter[] {
        (pvarMouseIcon == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarMouseIcon) }
        );
    return pvarMouseIcon;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> Picture <i>varMouseIcon</i> <BR>
   */
  public void setMouseIcon(PictureInterface varMouseIcon) throws ComException {
    // Unlike the plain setters, the picture is wrapped in Const. A null argument is sent as
    // PTR_NULL instead of failing in Java.
    invokeStandardVirtualMethod(29, (byte) 2,
        new Parameter[] {
        (varMouseIcon == null) ? ((Parameter) PTR_NULL) : new Const((Parameter) varMouseIcon) }
        );
  }

  /**
   * This overload shares slot 29 with the single-picture setter and sends the whole array as one
   * ComplexArray constant. The ComplexArray is created just above, so it is never null and the
   * PTR_NULL branch is never taken.
   */
  public void setMouseIcon(PictureInterface[] varMouseIcon) throws ComException {
    ComplexArray x_varMouseIcon = new ComplexArray((Parameter[]) varMouseIcon);
    invokeStandardVirtualMethod(29, (byte) 2,
        new Parameter[] {
        (x_varMouseIcon == null) ? ((Parameter) PTR_NULL) : new Const((Parameter) x_varMouseIcon) }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> MousePointer <BR>
   */
  public MousePointer getMousePointer() throws ComException {
    MousePointer pvarMousePointer = new MousePointer();
    invokeStandardVirtualMethod(30, (byte) 2,
        new Parameter[] {
        (pvarMousePointer == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarMousePointer) }
        );
    return pvarMousePointer;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> MousePointer <i>varMousePointer</i> <BR>
   */
  public void setMousePointer(MousePointer varMousePointer) throws ComException {
    invokeStandardVirtualMethod(31, (byte) 2,
        new Parameter[] { varMousePointer }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> VariantBool <BR>
   */
  public VariantBool isShowNoneButton() throws ComException {
    VariantBool pvarShowNoneButton = new VariantBool();
    invokeStandardVirtualMethod(32, (byte) 2,
        new Parameter[] {
        (pvarShowNoneButton == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarShowNoneButton) }
        );
    return pvarShowNoneButton;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> VariantBool <i>varShowNoneButton</i> <BR>
   */
  public void setShowNoneButton(VariantBool varShowNoneButton) throws ComException {
    invokeStandardVirtualMethod(33, (byte) 2,
        new Parameter[] { varShowNoneButton }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> BStr <BR>
   */
  public BStr getText() throws ComException {
    BStr pbstrText = new BStr();
    invokeStandardVirtualMethod(34, (byte) 2,
        new Parameter[] {
        (pbstrText == null) ? ((Parameter) PTR_NULL) : new Pointer(pbstrText) }
        );
    return pbstrText;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> BStr <i>bstrText</i> <BR>
   */
  public void setText(BStr bstrText) throws ComException {
    // Like setMouseIcon, the text is passed as a Const, and a null BStr becomes PTR_NULL.
    invokeStandardVirtualMethod(35, (byte) 2,
        new Parameter[] {
        (bstrText == null) ? ((Parameter) PTR_NULL) : new Const((Parameter) bstrText) }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> TextAlign <BR>
   */
  public TextAlign getTextAlign() throws ComException {
    TextAlign pvarTextAlign = new TextAlign();
    invokeStandardVirtualMethod(36, (byte) 2,
        new Parameter[] {
        (pvarTextAlign == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarTextAlign) }
        );
    return pvarTextAlign;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> TextAlign <i>varTextAlign</i> <BR>
   */
  public void setTextAlign(TextAlign varTextAlign) throws ComException {
    invokeStandardVirtualMethod(37, (byte) 2,
        new Parameter[] { varTextAlign }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> Variant <BR>
   */
  public Variant getValue() throws ComException {
    Variant pvarValue = new Variant();
    // The value comes back as a generic Variant, and its stored type depends on the callee.
    invokeStandardVirtualMethod(38, (byte) 2,
        new Parameter[] { (pvarValue == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarValue) }
        );
    return pvarValue;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> Variant <i>varValue</i> <BR>
   */
  public void setValue(Variant varValue) throws ComException {
    invokeStandardVirtualMethod(39, (byte) 2,
        new Parameter[] { varValue }
        );
  }

  /**
   * This method calls a virtual method of the interface without arguments.
   */
  public void refresh() throws ComException {
    // This method takes no arguments, so it passes an empty parameter array. It must stay on slot
    // 40, directly after setValue on 39.
    invokeStandardVirtualMethod(40, (byte) 2,
        new Parameter[] {
         }
        );
  }

  public IID getIID() {
    return interfaceId;
  }

  public Object clone() {
    // Builds a new wrapper from this one through the protected IUnknownImpl constructor. It keeps
    // the same fixed interface id.
    return new TextControlImpl(this);
  }

}
