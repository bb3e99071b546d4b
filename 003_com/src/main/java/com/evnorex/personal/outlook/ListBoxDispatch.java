/*
 * Exposes a list box control's properties and methods to Java by calling numbered slots of its COM
 * interface through IDispatchImpl.invokeStandardVirtualMethod. Each getter allocates an empty
 * holder of the result type, passes a Pointer to it for the native call to fill, and returns that
 * holder. Each setter uses the slot just after its matching getter. String and picture arguments
 * are wrapped in Const, and a null one is sent as PTR_NULL. Wrappers share no state beyond the
 * static interface id.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.BorderStyle;
import com.evnorex.personal.outlook.api.IListBox;
import com.evnorex.personal.outlook.api.MatchEntry;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.MultiSelect;
import com.evnorex.personal.outlook.api.TextAlign;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.FontInterface;
import com.evnorex.personal.outlook.api.PictureInterface;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.PictureImpl;

// COM dispatch wrapper for the list box interface; the numbers passed to
// invokeStandardVirtualMethod are the interface's vtable slots.
public class ListBoxDispatch extends IDispatchImpl
  implements IListBox
{
  /**
   * The string and the IID below repeat the same identifier, and only the IID is returned by
   * getIID, so the two must be kept identical.
   */
  public static final String INTERFACE_IDENTIFIER = "{000672DF-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create("{000672DF-0000-0000-C000-000000000046}");

  public ListBoxDispatch()
  {
  }

  /**
   * clone relies on this constructor to build a new wrapper from an existing one.
   */
  protected ListBoxDispatch(IUnknownImpl that)
    throws ComException
  {
    super(that);
  }

  public ListBoxDispatch(IUnknown that)
    throws ComException
  {
    super(that);
  }

  /**
   * Asks the base class to create an instance of the given class id in the given context.
   */
  public ListBoxDispatch(CLSID clsid, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, dwClsContext);
  }

  /**
   * pUnkOuter is the controlling outer object for COM aggregation; it is passed through unchanged
   * along with the class id and context.
   */
  public ListBoxDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Slot 7 writes the current style into the freshly allocated holder through the Pointer, so
   * every call returns a new object that is not shared with earlier results.
   */
  public BorderStyle getBorderStyle()
    throws ComException
  {
    BorderStyle BorderStyle = new BorderStyle();
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { BorderStyle == null ? PTR_NULL : new Pointer(BorderStyle) });
    return BorderStyle;
  }

  /**
   * Setters pass the value holder itself rather than a Pointer, in the slot one above the getter:
   * 8 here against 7 for getBorderStyle.
   */
  public void setBorderStyle(BorderStyle BorderStyle)
    throws ComException
  {
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { BorderStyle });
  }

  public Color2 getBackColor()
    throws ComException
  {
    Color2 BackColor = new Color2();
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { BackColor == null ? PTR_NULL : new Pointer(BackColor) });
    return BackColor;
  }

  public void setBackColor(Color2 BackColor)
    throws ComException
  {
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { BackColor });
  }

  public VariantBool getEnabled()
    throws ComException
  {
    VariantBool Enabled = new VariantBool();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { Enabled == null ? PTR_NULL : new Pointer(Enabled) });
    return Enabled;
  }

  public void setEnabled(VariantBool Enabled)
    throws ComException
  {
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { Enabled });
  }

  /**
   * The font has only a getter, in slot 13, and the next slot belongs to ForeColor. The holder is
   * a Font2Impl, so callers receive that concrete type behind the FontInterface return type.
   */
  public FontInterface getFont()
    throws ComException
  {
    Font2 Font = new com.evnorex.personal.outlook.Font2Impl();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { Font == null ? PTR_NULL : new Pointer(Font) });
    return Font;
  }

  public Color2 getForeColor()
    throws ComException
  {
    Color2 ForeColor = new Color2();
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { ForeColor == null ? PTR_NULL : new Pointer(ForeColor) });
    return ForeColor;
  }

  public void setForeColor(Color2 ForeColor)
    throws ComException
  {
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { ForeColor });
  }

  public VariantBool getLocked()
    throws ComException
  {
    VariantBool Locked = new VariantBool();
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { Locked == null ? PTR_NULL : new Pointer(Locked) });
    return Locked;
  }

  public void setLocked(VariantBool Locked)
    throws ComException
  {
    invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { Locked });
  }

  public MatchEntry getMatchEntry()
    throws ComException
  {
    MatchEntry MatchEntry = new MatchEntry();
    invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { MatchEntry == null ? PTR_NULL : new Pointer(MatchEntry) });
    return MatchEntry;
  }

  public void setMatchEntry(MatchEntry MatchEntry)
    throws ComException
  {
    invokeStandardVirtualMethod(19, (byte)2, new Parameter[] { MatchEntry });
  }

  public PictureInterface getMouseIcon()
    throws ComException
  {
    // PictureImpl is allocated as the out holder, so the result is a PictureImpl returned as
    // PictureInterface.
    PictureImpl MouseIcon = new PictureImpl();
    invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { MouseIcon == null ? PTR_NULL : new Pointer(MouseIcon) });
    return MouseIcon;
  }

  /**
   * The picture is cast to Parameter and wrapped in Const. An argument whose class is not a
   * Parameter throws ClassCastException here, before any native call is made.
   */
  public void setMouseIcon(PictureInterface MouseIcon)
    throws ComException
  {
    invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { MouseIcon == null ? PTR_NULL : new Const((Parameter) MouseIcon) });
  }

  /**
   * Shares slot 21 with the single-picture overload but sends a ComplexArray of the elements
   * instead. The cast needs the array's runtime type to be a Parameter array, or it throws
   * ClassCastException.
   */
  public void setMouseIcon(PictureInterface[] MouseIcon)
    throws ComException
  {
    ComplexArray MouseIconArray = new ComplexArray((Parameter[]) MouseIcon);
    invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { MouseIconArray == null ? PTR_NULL : new Const(MouseIconArray) });
  }

  public MousePointer getMousePointer()
    throws ComException
  {
    MousePointer MousePointer = new MousePointer();
    invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { MousePointer == null ? PTR_NULL : new Pointer(MousePointer) });
    return MousePointer;
  }

  public void setMousePointer(MousePointer MousePointer)
    throws ComException
  {
    invokeStandardVirtualMethod(23, (byte)2, new Parameter[] { MousePointer });
  }

  public MultiSelect getMultiSelect()
    throws ComException
  {
    MultiSelect MultiSelect = new MultiSelect();
    invokeStandardVirtualMethod(24, (byte)2, new Parameter[] { MultiSelect == null ? PTR_NULL : new Pointer(MultiSelect) });
    return MultiSelect;
  }

  public void setMultiSelect(MultiSelect MultiSelect)
    throws ComException
  {
    invokeStandardVirtualMethod(25, (byte)2, new Parameter[] { MultiSelect });
  }

  /**
   * Text comes back as a BStr holder filled through the pointer. setText, in slot 27, sends its
   * BStr inside Const and sends a null text as PTR_NULL.
   */
  public BStr getText()
    throws ComException
  {
    BStr Text = new BStr();
    invokeStandardVirtualMethod(26, (byte)2, new Parameter[] { Text == null ? PTR_NULL : new Pointer(Text) });
    return Text;
  }

  public void setText(BStr Text)
    throws ComException
  {
    invokeStandardVirtualMethod(27, (byte)2, new Parameter[] { Text == null ? PTR_NULL : new Const(Text) });
  }

  public TextAlign getTextAlign()
    throws ComException
  {
    TextAlign TextAlign = new TextAlign();
    invokeStandardVirtualMethod(28, (byte)2, new Parameter[] { TextAlign == null ? PTR_NULL : new Pointer(TextAlign) });
    return TextAlign;
  }

  public void setTextAlign(TextAlign TextAlign)
    throws ComException
  {
    invokeStandardVirtualMethod(29, (byte)2, new Parameter[] { TextAlign });
  }

  public Int32 getTopIndex()
    throws ComException
  {
    Int32 TopIndex = new Int32();
    invokeStandardVirtualMethod(30, (byte)2, new Parameter[] { TopIndex == null ? PTR_NULL : new Pointer(TopIndex) });
    return TopIndex;
  }

  public void setTopIndex(Int32 TopIndex)
    throws ComException
  {
    invokeStandardVirtualMethod(31, (byte)2, new Parameter[] { TopIndex });
  }

  public Variant getValue()
    throws ComException
  {
    Variant Value = new Variant();
    invokeStandardVirtualMethod(32, (byte)2, new Parameter[] { Value == null ? PTR_NULL : new Pointer(Value) });
    return Value;
  }

  public void setValue(Variant Value)
    throws ComException
  {
    invokeStandardVirtualMethod(33, (byte)2, new Parameter[] { Value });
  }

  /**
   * ListIndex is read and written through slots 34 and 35. ListCount, in slot 36 below, has no
   * setter in this class.
   */
  public Int32 getListIndex()
    throws ComException
  {
    Int32 ListIndex = new Int32();
    invokeStandardVirtualMethod(34, (byte)2, new Parameter[] { ListIndex == null ? PTR_NULL : new Pointer(ListIndex) });
    return ListIndex;
  }

  public void setListIndex(Int32 ListIndex)
    throws ComException
  {
    invokeStandardVirtualMethod(35, (byte)2, new Parameter[] { ListIndex });
  }

  public Int32 getListCount()
    throws ComException
  {
    Int32 ListCount = new Int32();
    invokeStandardVirtualMethod(36, (byte)2, new Parameter[] { ListCount == null ? PTR_NULL : new Pointer(ListCount) });
    return ListCount;
  }

  /**
   * Item and Selected are indexed, with the Int32 index first and the holder second. For getItem
   * the call sends the index and a pointer to an empty BStr to slot 37, then returns the filled
   * BStr.
   */
  public BStr getItem(Int32 Index)
    throws ComException
  {
    BStr Item = new BStr();
    invokeStandardVirtualMethod(37, (byte)2, new Parameter[] { Index, Item == null ? PTR_NULL : new Pointer(Item) });
    return Item;
  }

  /**
   * setItem keeps the same order, the index and then the BStr in Const, with a null item sent as
   * PTR_NULL.
   */
  public void setItem(Int32 Index, BStr Item)
    throws ComException
  {
    invokeStandardVirtualMethod(38, (byte)2, new Parameter[] { Index, Item == null ? PTR_NULL : new Const(Item) });
  }

  public VariantBool getSelected(Int32 Index)
    throws ComException
  {
    VariantBool Selected = new VariantBool();
    invokeStandardVirtualMethod(39, (byte)2, new Parameter[] { Index, Selected == null ? PTR_NULL : new Pointer(Selected) });
    return Selected;
  }

  /**
   * Unlike setItem, the VariantBool is passed directly, with no Const wrapper and no null mapping.
   */
  public void setSelected(Int32 Index, VariantBool Selected)
    throws ComException
  {
    invokeStandardVirtualMethod(40, (byte)2, new Parameter[] { Index, Selected });
  }

  /**
   * clear and removeAll both take no arguments but call different slots, 41 and 42.
   */
  public void clear()
    throws ComException
  {
    invokeStandardVirtualMethod(41, (byte)2, new Parameter[0]);
  }

  public void removeAll()
    throws ComException
  {
    invokeStandardVirtualMethod(42, (byte)2, new Parameter[0]);
  }

  /**
   * The text comes first and the position second, the reverse of setItem. The position is a
   * Variant rather than an Int32 like removeItem's index.
   */
  public void addItem(BStr ItemText, Variant Index)
    throws ComException
  {
    invokeStandardVirtualMethod(43, (byte)2, new Parameter[] { ItemText == null ? PTR_NULL : new Const(ItemText), Index });
  }

  public void removeItem(Int32 Index)
    throws ComException
  {
    invokeStandardVirtualMethod(44, (byte)2, new Parameter[] { Index });
  }

  public IID getIID()
  {
    return interfaceId;
  }

  /**
   * Builds a new ListBoxDispatch from this one through the protected IUnknownImpl constructor
   * instead of calling Object.clone.
   */
  public Object clone()
  {
    return new ListBoxDispatch(this);
  }
}
