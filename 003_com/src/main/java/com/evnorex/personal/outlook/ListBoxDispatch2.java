/*
 * Wraps a COM dispatch interface for a list-box control and maps each property accessor and list
 * operation onto a fixed vtable slot. Getters allocate an empty holder (VariantBool, Int32, BStr,
 * Variant or an api type), pass a Pointer to it so the native call fills it in, and return it.
 * Setters pass their value directly, except that string and picture arguments are wrapped in
 * Const, with null sent as PTR_NULL. Most properties take two consecutive slots, the getter first
 * and then the setter. A few read-only ones take a single slot and shift the numbering of
 * everything after them. The COM object reached by every call is the one supplied to a constructor
 * through IDispatchImpl.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.FontInterface;
import com.evnorex.personal.outlook.api.PictureInterface;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.BorderStyle;
import com.evnorex.personal.outlook.api.ControlStyle;
import com.evnorex.personal.outlook.api.DragBehavior;
import com.evnorex.personal.outlook.api.EnterFieldBehavior;
import com.evnorex.personal.outlook.api.ListBoxInterface;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.TextAlign;

// The first argument of each invokeStandardVirtualMethod call is the method's slot in the COM interface's vtable.
public class ListBoxDispatch2 extends IDispatchImpl implements ListBoxInterface
{
  /**
   * The identifier in registry string form. It is parsed once into the static interfaceId, and
   * getIID returns that shared IID.
   */
  public static final String INTERFACE_IDENTIFIER = "{000672DE-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Supplies nothing to the superclass. The constructors below are the ones that wrap an existing
   * pointer or create a new COM object.
   */
  public ListBoxDispatch2()
  {
  }

  protected ListBoxDispatch2(IUnknownImpl that) throws ComException
  {
    super(that);
  }

  public ListBoxDispatch2(IUnknown that) throws ComException
  {
    super(that);
  }

  /**
   * Creates a new COM object of class clsid in the given context through the superclass. The
   * four-argument form also hands on pUnkOuter as the outer unknown for aggregation.
   */
  public ListBoxDispatch2(CLSID clsid, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, dwClsContext);
  }

  public ListBoxDispatch2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public VariantBool getAutoSize() throws com.jniwrapper.win32.com.ComException
  {
    VariantBool AutoSize = new VariantBool();
    // Properties start at slot 7 with getter/setter pairs on odd/even slots. For example, AutoSize
    // is 7/8, AutoTab 9/10, and so on up to EnterFieldBehavior at 21/22.
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{
      AutoSize == null? PTR_NULL: new com.jniwrapper.Pointer(AutoSize)
    });
    return AutoSize;
  }

  public void setAutoSize(VariantBool AutoSize) throws com.jniwrapper.win32.com.ComException
  {
    // Takes the value by value. Only the string and picture setters wrap their argument in Const.
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{
      AutoSize
    });
  }

  public VariantBool getAutoTab() throws com.jniwrapper.win32.com.ComException
  {
    VariantBool AutoTab = new VariantBool();
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{
      AutoTab == null? PTR_NULL: new com.jniwrapper.Pointer(AutoTab)
    });
    return AutoTab;
  }

  public void setAutoTab(VariantBool AutoTab) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{
      AutoTab
    });
  }

  public VariantBool getAutoWordSelect() throws com.jniwrapper.win32.com.ComException
  {
    VariantBool AutoWordSelect = new VariantBool();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{
      AutoWordSelect == null? PTR_NULL: new com.jniwrapper.Pointer(AutoWordSelect)
    });
    return AutoWordSelect;
  }

  public void setAutoWordSelect(VariantBool AutoWordSelect) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{
      AutoWordSelect
    });
  }

  public Color2 getBackColor() throws com.jniwrapper.win32.com.ComException
  {
    Color2 BackColor = new Color2();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{
      BackColor == null? PTR_NULL: new com.jniwrapper.Pointer(BackColor)
    });
    return BackColor;
  }

  public void setBackColor(Color2 BackColor) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{
      BackColor
    });
  }

  public BorderStyle getBorderStyle() throws com.jniwrapper.win32.com.ComException
  {
    BorderStyle BorderStyle = new BorderStyle();
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{
      BorderStyle == null? PTR_NULL: new com.jniwrapper.Pointer(BorderStyle)
    });
    return BorderStyle;
  }

  public void setBorderStyle(BorderStyle BorderStyle) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{
      BorderStyle
    });
  }

  public DragBehavior getDragBehavior() throws com.jniwrapper.win32.com.ComException
  {
    DragBehavior DragBehavior = new DragBehavior();
    invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{
      DragBehavior == null? PTR_NULL: new com.jniwrapper.Pointer(DragBehavior)
    });
    return DragBehavior;
  }

  public void setDragBehavior(DragBehavior DragBehavior) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{
      DragBehavior
    });
  }

  public VariantBool getEnabled() throws com.jniwrapper.win32.com.ComException
  {
    VariantBool Enabled = new VariantBool();
    invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{
      Enabled == null? PTR_NULL: new com.jniwrapper.Pointer(Enabled)
    });
    return Enabled;
  }

  public void setEnabled(VariantBool Enabled) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{
      Enabled
    });
  }

  public EnterFieldBehavior getEnterFieldBehavior() throws com.jniwrapper.win32.com.ComException
  {
    EnterFieldBehavior EnterFieldBehavior = new EnterFieldBehavior();
    invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{
      EnterFieldBehavior == null? PTR_NULL: new com.jniwrapper.Pointer(EnterFieldBehavior)
    });
    return EnterFieldBehavior;
  }

  public void setEnterFieldBehavior(EnterFieldBehavior EnterFieldBehavior) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{
      EnterFieldBehavior
    });
  }

  public FontInterface getFont() throws com.jniwrapper.win32.com.ComException
  {
    // A Font2Impl object serves as the holder the native call fills, and it is returned through
    // the FontInterface type. Font has only this getter slot (23), so the pairs after it start on
    // even slots: ForeColor is 24/25, HideSelection 26/27.
    Font2 Font = new com.evnorex.personal.outlook.Font2Impl();
    invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{
      Font == null? PTR_NULL: new com.jniwrapper.Pointer(Font)
    });
    return Font;
  }

  public Color2 getForeColor() throws com.jniwrapper.win32.com.ComException
  {
    Color2 ForeColor = new Color2();
    invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{
      ForeColor == null? PTR_NULL: new com.jniwrapper.Pointer(ForeColor)
    });
    return ForeColor;
  }

  public void setForeColor(Color2 ForeColor) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{
      ForeColor
    });
  }

  public VariantBool getHideSelection() throws com.jniwrapper.win32.com.ComException
  {
    VariantBool HideSelection = new VariantBool();
    invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{
      HideSelection == null? PTR_NULL: new com.jniwrapper.Pointer(HideSelection)
    });
    return HideSelection;
  }

  public void setHideSelection(VariantBool HideSelection) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{
      HideSelection
    });
  }

  public VariantBool getLocked() throws com.jniwrapper.win32.com.ComException
  {
    VariantBool Locked = new VariantBool();
    invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{
      Locked == null? PTR_NULL: new com.jniwrapper.Pointer(Locked)
    });
    return Locked;
  }

  public void setLocked(VariantBool Locked) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{
      Locked
    });
  }

  public Int32 getMaxLength() throws com.jniwrapper.win32.com.ComException
  {
    // The Int32 is allocated empty and filled by the native call through its address. The caller
    // gets the filled Int32 back, not a Java int.
    Int32 MaxLength = new Int32();
    invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{
      MaxLength == null? PTR_NULL: new com.jniwrapper.Pointer(MaxLength)
    });
    return MaxLength;
  }

  public void setMaxLength(Int32 MaxLength) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{
      MaxLength
    });
  }

  public PictureInterface getMouseIcon() throws com.jniwrapper.win32.com.ComException
  {
    // The returned holder is a MouseIcon object, exposed as PictureInterface.
    MouseIcon MouseIcon = new MouseIcon();
    invokeStandardVirtualMethod(32, (byte)2, new Parameter[]{
      MouseIcon == null? PTR_NULL: new com.jniwrapper.Pointer(MouseIcon)
    });
    return MouseIcon;
  }

  public void setMouseIcon(PictureInterface MouseIcon) throws com.jniwrapper.win32.com.ComException
  {
    // A null picture is sent as PTR_NULL. Any other argument is cast to Parameter, so an
    // implementation of PictureInterface that is not also a Parameter fails here with a
    // ClassCastException before any native call happens.
    invokeStandardVirtualMethod(33, (byte)2, new Parameter[]{
      MouseIcon == null? PTR_NULL: new com.jniwrapper.Const((Parameter)MouseIcon)
    });
  }

  /**
   * This overload calls the same slot 33 as the single-value setMouseIcon. It sends the elements
   * one at a time, in order, each as a single const argument.
   */
  public void setMouseIcon(PictureInterface[] MouseIcon) throws com.jniwrapper.win32.com.ComException
  {
    // An empty array makes no native call, while a null array throws NullPointerException at the
    // length check.
    for (int i = 0; i < MouseIcon.length; i++)
    {
      setMouseIcon(MouseIcon[i]);
    }
  }

  public MousePointer getMousePointer() throws com.jniwrapper.win32.com.ComException
  {
    MousePointer MousePointer = new MousePointer();
    invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{
      MousePointer == null? PTR_NULL: new com.jniwrapper.Pointer(MousePointer)
    });
    return MousePointer;
  }

  public void setMousePointer(MousePointer MousePointer) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(35, (byte)2, new Parameter[]{
      MousePointer
    });
  }

  public VariantBool getSelectionMargin() throws com.jniwrapper.win32.com.ComException
  {
    VariantBool SelectionMargin = new VariantBool();
    invokeStandardVirtualMethod(36, (byte)2, new Parameter[]{
      SelectionMargin == null? PTR_NULL: new com.jniwrapper.Pointer(SelectionMargin)
    });
    return SelectionMargin;
  }

  public void setSelectionMargin(VariantBool SelectionMargin) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(37, (byte)2, new Parameter[]{
      SelectionMargin
    });
  }

  public ControlStyle getStyle() throws com.jniwrapper.win32.com.ComException
  {
    ControlStyle Style = new ControlStyle();
    invokeStandardVirtualMethod(38, (byte)2, new Parameter[]{
      Style == null? PTR_NULL: new com.jniwrapper.Pointer(Style)
    });
    return Style;
  }

  public void setStyle(ControlStyle Style) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(39, (byte)2, new Parameter[]{
      Style
    });
  }

  public BStr getText() throws com.jniwrapper.win32.com.ComException
  {
    // A new BStr holder receives the text written by the native call on slot 40.
    BStr Text = new com.jniwrapper.win32.automation.types.BStr();
    invokeStandardVirtualMethod(40, (byte)2, new Parameter[]{
      Text == null? PTR_NULL: new com.jniwrapper.Pointer(Text)
    });
    return Text;
  }

  public void setText(BStr Text) throws com.jniwrapper.win32.com.ComException
  {
    // A null string is sent as PTR_NULL. Otherwise the BStr goes wrapped in Const, which marks it
    // as an input the call only reads.
    invokeStandardVirtualMethod(41, (byte)2, new Parameter[]{
      Text == null? PTR_NULL: new com.jniwrapper.Const((Parameter)Text)
    });
  }

  public TextAlign getTextAlign() throws com.jniwrapper.win32.com.ComException
  {
    TextAlign TextAlign = new TextAlign();
    invokeStandardVirtualMethod(42, (byte)2, new Parameter[]{
      TextAlign == null? PTR_NULL: new com.jniwrapper.Pointer(TextAlign)
    });
    return TextAlign;
  }

  public void setTextAlign(TextAlign TextAlign) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(43, (byte)2, new Parameter[]{
      TextAlign
    });
  }

  public Int32 getTopIndex() throws com.jniwrapper.win32.com.ComException
  {
    Int32 TopIndex = new Int32();
    invokeStandardVirtualMethod(44, (byte)2, new Parameter[]{
      TopIndex == null? PTR_NULL: new com.jniwrapper.Pointer(TopIndex)
    });
    return TopIndex;
  }

  public void setTopIndex(Int32 TopIndex) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(45, (byte)2, new Parameter[]{
      TopIndex
    });
  }

  public com.jniwrapper.win32.automation.types.Variant getValue() throws com.jniwrapper.win32.com.ComException
  {
    // Value is a Variant, so the holder can carry whatever type the COM side stores in it.
    com.jniwrapper.win32.automation.types.Variant Value = new com.jniwrapper.win32.automation.types.Variant();
    invokeStandardVirtualMethod(46, (byte)2, new Parameter[]{
      Value == null? PTR_NULL: new com.jniwrapper.Pointer(Value)
    });
    return Value;
  }

  public void setValue(com.jniwrapper.win32.automation.types.Variant Value) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(47, (byte)2, new Parameter[]{
      Value
    });
  }

  public Int32 getListIndex() throws com.jniwrapper.win32.com.ComException
  {
    Int32 ListIndex = new Int32();
    invokeStandardVirtualMethod(48, (byte)2, new Parameter[]{
      ListIndex == null? PTR_NULL: new com.jniwrapper.Pointer(ListIndex)
    });
    return ListIndex;
  }

  public void setListIndex(Int32 ListIndex) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(49, (byte)2, new Parameter[]{
      ListIndex
    });
  }

  public Int32 getListCount() throws com.jniwrapper.win32.com.ComException
  {
    Int32 ListCount = new Int32();
    // ListCount has a single slot with no setter. Because of this the pairs after it move back to
    // odd slots: SelStart is 51/52 and SelLength 53/54.
    invokeStandardVirtualMethod(50, (byte)2, new Parameter[]{
      ListCount == null? PTR_NULL: new com.jniwrapper.Pointer(ListCount)
    });
    return ListCount;
  }

  public Int32 getSelStart() throws com.jniwrapper.win32.com.ComException
  {
    Int32 SelStart = new Int32();
    invokeStandardVirtualMethod(51, (byte)2, new Parameter[]{
      SelStart == null? PTR_NULL: new com.jniwrapper.Pointer(SelStart)
    });
    return SelStart;
  }

  public void setSelStart(Int32 SelStart) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(52, (byte)2, new Parameter[]{
      SelStart
    });
  }

  public Int32 getSelLength() throws com.jniwrapper.win32.com.ComException
  {
    Int32 SelLength = new Int32();
    invokeStandardVirtualMethod(53, (byte)2, new Parameter[]{
      SelLength == null? PTR_NULL: new com.jniwrapper.Pointer(SelLength)
    });
    return SelLength;
  }

  public void setSelLength(Int32 SelLength) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(54, (byte)2, new Parameter[]{
      SelLength
    });
  }

  public BStr getSelText() throws com.jniwrapper.win32.com.ComException
  {
    BStr SelText = new com.jniwrapper.win32.automation.types.BStr();
    // SelText is read-only on slot 55, so the indexed list accessors that follow take 56 and 57.
    invokeStandardVirtualMethod(55, (byte)2, new Parameter[]{
      SelText == null? PTR_NULL: new com.jniwrapper.Pointer(SelText)
    });
    return SelText;
  }

  public BStr getList(Int32 Index) throws com.jniwrapper.win32.com.ComException
  {
    BStr Item = new com.jniwrapper.win32.automation.types.BStr();
    // Arguments go in declaration order: first the input Index by value, then the pointer to the
    // BStr holder that receives the item text. For example, Index 0 asks slot 56 for the first
    // entry.
    invokeStandardVirtualMethod(56, (byte)2, new Parameter[]{
      Index
      , Item == null? PTR_NULL: new com.jniwrapper.Pointer(Item)
    });
    return Item;
  }

  public void setList(Int32 Index, BStr Item) throws com.jniwrapper.win32.com.ComException
  {
    // Index goes by value before the item text. A null Item is sent as PTR_NULL, and a non-null
    // one is wrapped in Const as a read-only input.
    invokeStandardVirtualMethod(57, (byte)2, new Parameter[]{
      Index
      , Item == null? PTR_NULL: new com.jniwrapper.Const((Parameter)Item)
    });
  }

  public void clear() throws com.jniwrapper.win32.com.ComException
  {
    // Slots 58 to 64 are operations without arguments or results, so each of them passes an empty
    // Parameter array.
    invokeStandardVirtualMethod(58, (byte)2, new Parameter[]{
    });
  }

  public void refresh() throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(59, (byte)2, new Parameter[]{
    });
  }

  public void selectAll() throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(60, (byte)2, new Parameter[]{
    });
  }

  public void deselectAll() throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(61, (byte)2, new Parameter[]{
    });
  }

  public void addItem(BStr ItemText, com.jniwrapper.win32.automation.types.Variant Index) throws com.jniwrapper.win32.com.ComException
  {
    // The text goes first as a Const BStr, or as PTR_NULL when it is null. The Variant Index is
    // passed by value as is, so the index can be given in any form a Variant holds.
    invokeStandardVirtualMethod(62, (byte)2, new Parameter[]{
      ItemText == null? PTR_NULL: new com.jniwrapper.Const((Parameter)ItemText)
      , Index
    });
  }

  public void removeItem(Int32 Index) throws com.jniwrapper.win32.com.ComException
  {
    // The Int32 index goes by value on slot 63. Unlike addItem, removeItem takes a plain Int32
    // rather than a Variant.
    invokeStandardVirtualMethod(63, (byte)2, new Parameter[]{
      Index
    });
  }

  public void removeAll() throws com.jniwrapper.win32.com.ComException
  {
    // Slot 64 is the highest slot used here. A method added after it would take 65.
    invokeStandardVirtualMethod(64, (byte)2, new Parameter[]{
    });
  }

  public IID getIID()
  {
    // Returns the shared static IID, the same object for every instance and call.
    return interfaceId;
  }

  public Object clone()
  {
    // Builds the copy from this wrapper through the protected IUnknownImpl constructor rather than
    // from a CLSID, so this class creates no new COM object for it.
    return new ListBoxDispatch2(this);
  }
}
