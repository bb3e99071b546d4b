/*
 * Wraps a COM dispatch interface for a text box control that also carries time properties, mapping
 * each property to vtable slots called through invokeStandardVirtualMethod. Getters create an
 * empty holder such as VariantBool, Color2, Date or Variant, pass a pointer so the native call can
 * fill it, and return it. Setters pass the value in. Slots run from 7, just after the inherited
 * IUnknown and IDispatch methods, up to 44 for refresh, with no gaps. Every getter except getFont
 * sits one slot below its setter, so inserting or reordering a method shifts every later slot.
 */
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
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.TextAlign;
import com.evnorex.personal.outlook.api.TextBoxApi;
import com.evnorex.personal.outlook.api.Style2;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.EnterFieldBehavior;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.FontInterface;
import com.evnorex.personal.outlook.api.PictureInterface;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;

public class TextBoxDispatch2 extends IDispatchImpl implements TextBoxApi
{
  /**
   * Parsed into interfaceId once, when the class loads, and returned by getIID.
   */
  public static final String INTERFACE_IDENTIFIER = "{000672EF-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  public TextBoxDispatch2()
  {
  }

  /**
   * clone uses this constructor to build a copy from an existing implementation object.
   */
  protected TextBoxDispatch2(IUnknownImpl that) throws ComException
  {
    super(that);
  }

  public TextBoxDispatch2(IUnknown that) throws ComException
  {
    super(that);
  }

  /**
   * Hands the class ID and context to the superclass to get a new object instead of wrapping an
   * existing one.
   */
  public TextBoxDispatch2(CLSID clsid, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, dwClsContext);
  }

  /**
   * Also passes pUnkOuter to the superclass as the outer unknown for aggregation.
   */
  public TextBoxDispatch2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public VariantBool getAutoSize() throws ComException
  {
    VariantBool AutoSize = new VariantBool();
    {
      // Here slot 7 is AutoSize, while in the button wrapper slot 7 is AcceleratorChar. Each
      // wrapper's slot numbers belong to its own interface layout and cannot be copied between
      // wrappers.
      invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { ((AutoSize == null)? PTR_NULL : new Pointer(AutoSize)) });
    }
    return AutoSize;
  }

  public void setAutoSize(VariantBool AutoSize) throws ComException
  {
    {
      // VariantBool and the other value types are passed as the parameter itself, with no null
      // check.
      invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { AutoSize });
    }
  }

  public VariantBool getAutoWordSelect() throws ComException
  {
    VariantBool AutoWordSelect = new VariantBool();
    {
      invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { ((AutoWordSelect == null)? PTR_NULL : new Pointer(AutoWordSelect)) });
    }
    return AutoWordSelect;
  }

  public void setAutoWordSelect(VariantBool AutoWordSelect) throws ComException
  {
    {
      invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { AutoWordSelect });
    }
  }

  public Color2 getBackColor() throws ComException
  {
    Color2 BackColor = new Color2();
    {
      // The native call writes the color into this Color2 through the pointer. The matching setter
      // at slot 12 passes the Color2 directly.
      invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { ((BackColor == null)? PTR_NULL : new Pointer(BackColor)) });
    }
    return BackColor;
  }

  public void setBackColor(Color2 BackColor) throws ComException
  {
    {
      invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { BackColor });
    }
  }

  public BackStyle getBackStyle() throws ComException
  {
    BackStyle BackStyle = new BackStyle();
    {
      invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { ((BackStyle == null)? PTR_NULL : new Pointer(BackStyle)) });
    }
    return BackStyle;
  }

  public void setBackStyle(BackStyle BackStyle) throws ComException
  {
    {
      invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { BackStyle });
    }
  }

  public VariantBool getEnabled() throws ComException
  {
    VariantBool Enabled = new VariantBool();
    {
      invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { ((Enabled == null)? PTR_NULL : new Pointer(Enabled)) });
    }
    return Enabled;
  }

  public void setEnabled(VariantBool Enabled) throws ComException
  {
    {
      invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { Enabled });
    }
  }

  public EnterFieldBehavior getEnterFieldBehavior() throws ComException
  {
    EnterFieldBehavior EnterFieldBehavior = new EnterFieldBehavior();
    {
      invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { ((EnterFieldBehavior == null)? PTR_NULL : new Pointer(EnterFieldBehavior)) });
    }
    return EnterFieldBehavior;
  }

  public void setEnterFieldBehavior(EnterFieldBehavior EnterFieldBehavior) throws ComException
  {
    {
      invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { EnterFieldBehavior });
    }
  }

  public FontInterface getFont() throws ComException
  {
    Font2 Font = new com.evnorex.personal.outlook.Font2Impl();
    {
      // The Font2Impl holder receives the font interface. There is no font setter, so ForeColor's
      // getter takes slot 20, right after this one.
      invokeStandardVirtualMethod(19, (byte)2, new Parameter[] { ((Font == null)? PTR_NULL : new Pointer(Font)) });
    }
    return Font;
  }

  public Color2 getForeColor() throws ComException
  {
    Color2 ForeColor = new Color2();
    {
      invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { ((ForeColor == null)? PTR_NULL : new Pointer(ForeColor)) });
    }
    return ForeColor;
  }

  public void setForeColor(Color2 ForeColor) throws ComException
  {
    {
      invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { ForeColor });
    }
  }

  public VariantBool getHideSelection() throws ComException
  {
    VariantBool HideSelection = new VariantBool();
    {
      invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { ((HideSelection == null)? PTR_NULL : new Pointer(HideSelection)) });
    }
    return HideSelection;
  }

  public void setHideSelection(VariantBool HideSelection) throws ComException
  {
    {
      invokeStandardVirtualMethod(23, (byte)2, new Parameter[] { HideSelection });
    }
  }

  public VariantBool getLocked() throws ComException
  {
    VariantBool Locked = new VariantBool();
    {
      invokeStandardVirtualMethod(24, (byte)2, new Parameter[] { ((Locked == null)? PTR_NULL : new Pointer(Locked)) });
    }
    return Locked;
  }

  public void setLocked(VariantBool Locked) throws ComException
  {
    {
      invokeStandardVirtualMethod(25, (byte)2, new Parameter[] { Locked });
    }
  }

  public PictureInterface getMouseIcon() throws ComException
  {
    MouseIcon MouseIcon = new MouseIcon();
    {
      invokeStandardVirtualMethod(26, (byte)2, new Parameter[] { ((MouseIcon == null)? PTR_NULL : new Pointer(MouseIcon)) });
    }
    return MouseIcon;
  }

  public void setMouseIcon(PictureInterface MouseIcon) throws ComException
  {
    {
      // A null icon is sent as PTR_NULL. Otherwise the cast to Parameter only succeeds when the
      // implementation is also a Parameter, as MouseIcon is, and throws ClassCastException for any
      // other type.
      invokeStandardVirtualMethod(27, (byte)2, new Parameter[] { ((MouseIcon == null)? PTR_NULL : new Const((Parameter)MouseIcon)) });
    }
  }

  public void setMouseIcon(PictureInterface [] MouseIcon) throws ComException
  {
    // This overload uses slot 27, the same as the single-value setter. The cast to Parameter[]
    // only succeeds for an array created with a Parameter element type, such as MouseIcon[].
    ComplexArray MouseIconArray = new ComplexArray((Parameter[])MouseIcon);
    {
      invokeStandardVirtualMethod(27, (byte)2, new Parameter[] { ((MouseIconArray == null)? PTR_NULL : new Const(MouseIconArray)) });
    }
  }

  public MousePointer getMousePointer() throws ComException
  {
    MousePointer MousePointer = new MousePointer();
    {
      invokeStandardVirtualMethod(28, (byte)2, new Parameter[] { ((MousePointer == null)? PTR_NULL : new Pointer(MousePointer)) });
    }
    return MousePointer;
  }

  public void setMousePointer(MousePointer MousePointer) throws ComException
  {
    {
      invokeStandardVirtualMethod(29, (byte)2, new Parameter[] { MousePointer });
    }
  }

  public Date getReferenceTime() throws ComException
  {
    // Date here is the library's COM date type, not java.util.Date. The native call writes the
    // reference time into this holder.
    Date ReferenceTime = new Date();
    {
      invokeStandardVirtualMethod(30, (byte)2, new Parameter[] { ((ReferenceTime == null)? PTR_NULL : new Pointer(ReferenceTime)) });
    }
    return ReferenceTime;
  }

  public void setReferenceTime(Date ReferenceTime) throws ComException
  {
    {
      // The reference time is written at slot 31. Time (slots 34 and 35) and IntervalTime (slots
      // 42 and 43) use the same Date holder and the same calling pattern.
      invokeStandardVirtualMethod(31, (byte)2, new Parameter[] { ReferenceTime });
    }
  }

  public Style2 getTimeStyle() throws ComException
  {
    Style2 TimeStyle = new Style2();
    {
      invokeStandardVirtualMethod(32, (byte)2, new Parameter[] { ((TimeStyle == null)? PTR_NULL : new Pointer(TimeStyle)) });
    }
    return TimeStyle;
  }

  public void setTimeStyle(Style2 TimeStyle) throws ComException
  {
    {
      invokeStandardVirtualMethod(33, (byte)2, new Parameter[] { TimeStyle });
    }
  }

  public Date getTime() throws ComException
  {
    Date Time = new Date();
    {
      invokeStandardVirtualMethod(34, (byte)2, new Parameter[] { ((Time == null)? PTR_NULL : new Pointer(Time)) });
    }
    return Time;
  }

  public void setTime(Date Time) throws ComException
  {
    {
      invokeStandardVirtualMethod(35, (byte)2, new Parameter[] { Time });
    }
  }

  public BStr getText() throws ComException
  {
    BStr Text = new BStr();
    {
      // Text is the only string property in this wrapper. The native call fills the empty BStr
      // through the pointer.
      invokeStandardVirtualMethod(36, (byte)2, new Parameter[] { ((Text == null)? PTR_NULL : new Pointer(Text)) });
    }
    return Text;
  }

  public void setText(BStr Text) throws ComException
  {
    {
      // A null string is sent as PTR_NULL; any other value is wrapped in Const as an input value.
      invokeStandardVirtualMethod(37, (byte)2, new Parameter[] { ((Text == null)? PTR_NULL : new Const(Text)) });
    }
  }

  public TextAlign getTextAlign() throws ComException
  {
    TextAlign TextAlign = new TextAlign();
    {
      invokeStandardVirtualMethod(38, (byte)2, new Parameter[] { ((TextAlign == null)? PTR_NULL : new Pointer(TextAlign)) });
    }
    return TextAlign;
  }

  public void setTextAlign(TextAlign TextAlign) throws ComException
  {
    {
      invokeStandardVirtualMethod(39, (byte)2, new Parameter[] { TextAlign });
    }
  }

  public Variant getValue() throws ComException
  {
    Variant Value = new Variant();
    {
      // A Variant can hold a value of any automation type, so the caller reads the actual type
      // from the returned holder.
      invokeStandardVirtualMethod(40, (byte)2, new Parameter[] { ((Value == null)? PTR_NULL : new Pointer(Value)) });
    }
    return Value;
  }

  public void setValue(Variant Value) throws ComException
  {
    {
      // The Variant is passed as it is, with no null check.
      invokeStandardVirtualMethod(41, (byte)2, new Parameter[] { Value });
    }
  }

  public Date getIntervalTime() throws ComException
  {
    Date IntervalTime = new Date();
    {
      invokeStandardVirtualMethod(42, (byte)2, new Parameter[] { ((IntervalTime == null)? PTR_NULL : new Pointer(IntervalTime)) });
    }
    return IntervalTime;
  }

  public void setIntervalTime(Date IntervalTime) throws ComException
  {
    {
      invokeStandardVirtualMethod(43, (byte)2, new Parameter[] { IntervalTime });
    }
  }

  public void refresh() throws ComException
  {
    {
      // Takes no arguments and returns no value, so the parameter array is empty. Slot 44 is the
      // highest one in this wrapper.
      invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {});
    }
  }

  public IID getIID()
  {
    // Every instance returns the same IID object, built from INTERFACE_IDENTIFIER.
    return interfaceId;
  }

  public Object clone()
  {
    // Passes this wrapper to the protected IUnknownImpl constructor, which hands it to the
    // superclass.
    return new TextBoxDispatch2(this);
  }
}
