/*
 * Drives a text box control through its COM interface, reading and setting its display options,
 * text, selection and value, and running clipboard commands. Each getter allocates a holder,
 * passes a pointer to it to a fixed vtable slot that the native member fills, and returns that
 * holder. Each setter passes its value to the slot right after its getter's, and the clipboard
 * commands pass nothing. Slot numbers run from 7 to 68 without gaps, and each must match the
 * member's position in the native interface, because a wrong number silently calls a different
 * member.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Font2;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.personal.outlook.api.Color;
import com.evnorex.personal.outlook.api.Font;
import com.evnorex.personal.outlook.api.Picture;
import com.evnorex.personal.outlook.api.DragBehavior;
import com.evnorex.personal.outlook.api.EnterFieldBehavior;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.Scrollbars;
import com.evnorex.personal.outlook.api.TextAlign;
import com.evnorex.personal.outlook.api.BorderStyle;
import com.evnorex.personal.outlook.api.TextBoxInterface;

// COM wrapper; each accessor calls the interface's vtable slot directly.
public class TextBoxDispatch extends IDispatchImpl implements TextBoxInterface {
    /**
     * Identifier kept as text; it is parsed into interfaceId once, and none of the slot calls
     * below read it.
     */
    public static final String INTERFACE_IDENTIFIER = "{000672DA-0000-0000-C000-000000000046}";
    private static final com.jniwrapper.win32.com.types.IID interfaceId;
    
    static {
        // Runs once at class load, so every instance shares this IID object and getIID returns it
        // without parsing again.
        interfaceId = com.jniwrapper.win32.com.types.IID.create(INTERFACE_IDENTIFIER);
    }
    
    /**
     * Supplies no COM object, unlike the other constructors.
     */
    public TextBoxDispatch() {
    }
    
    protected TextBoxDispatch(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }
    
    /**
     * Wraps a COM object obtained elsewhere instead of creating a new one.
     */
    public TextBoxDispatch(IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }
    
    /**
     * Creates a new COM object of the given class in the given context; a failure surfaces as the
     * declared ComException.
     */
    public TextBoxDispatch(CLSID clsid, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, dwClsContext);
    }
    
    /**
     * Same as the previous constructor, with an outer object for COM aggregation.
     */
    public TextBoxDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }
    
    public VariantBool getAutoSize() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // Slot 7 is the first after the seven inherited IUnknown and IDispatch methods. A new
        // holder is made on every call, so two reads return separate objects.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setAutoSize(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        // In this class every setter's slot is its getter's plus one, here 8 after 7. Value types
        // such as VariantBool are passed as they are, not through a pointer.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{_retval});
    }
    
    
    public VariantBool getAutoTab() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // Same pattern one pair later: getAutoTab reads 9 and setAutoTab writes 10.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setAutoTab(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{_retval});
    }
    
    
    public VariantBool getAutoWordSelect() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // AutoWordSelect takes slots 11 and 12, keeping getters on odd slots up to 23.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setAutoWordSelect(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{_retval});
    }
    
    
    public Color getBackColor() throws com.jniwrapper.win32.com.ComException {
        Color _retval = new Color();
        
        // Read into an api Color holder from slot 13; changing that holder alters nothing on the
        // control until it is passed to setBackColor.
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setBackColor(Color _retval) throws com.jniwrapper.win32.com.ComException {
        // Writes slot 14, the pair partner of getBackColor's 13.
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{_retval});
    }
    
    
    public BorderStyle getBorderStyle() throws com.jniwrapper.win32.com.ComException {
        BorderStyle _retval = new BorderStyle();
        
        // BorderStyle is read from 15 and written to 16.
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setBorderStyle(BorderStyle _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{_retval});
    }
    
    
    public DragBehavior getDragBehavior() throws com.jniwrapper.win32.com.ComException {
        DragBehavior _retval = new DragBehavior();
        
        // DragBehavior takes slots 17 and 18.
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setDragBehavior(DragBehavior _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{_retval});
    }
    
    
    public VariantBool getEnabled() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // Enabled is slot 19 here but slot 11 in ApplicationDispatch; slots are positions within
        // each interface, not shared by name.
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setEnabled(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{_retval});
    }
    
    
    public EnterFieldBehavior getEnterFieldBehavior() throws com.jniwrapper.win32.com.ComException {
        EnterFieldBehavior _retval = new EnterFieldBehavior();
        
        // EnterFieldBehavior takes slots 21 and 22.
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setEnterFieldBehavior(EnterFieldBehavior _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{_retval});
    }
    
    
    public VariantBool getEnterKeyBehavior() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // EnterKeyBehavior takes 23 and 24, the last pair before Font breaks the odd-getter
        // pattern.
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setEnterKeyBehavior(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{_retval});
    }
    
    
    public Font getFont() throws com.jniwrapper.win32.com.ComException {
        // A Font2Impl holder is declared as Font2 and returned as Font. Slot 25 has no setter, so
        // the next slot, 26, belongs to getForeColor.
        com.evnorex.personal.outlook.api.Font2 _retval = new com.evnorex.personal.outlook.Font2Impl();
        
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public Color getForeColor() throws com.jniwrapper.win32.com.ComException {
        Color _retval = new Color();
        
        // From here getters sit on even slots, 26 with setter 27, because the read-only Font took
        // slot 25 alone.
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setForeColor(Color _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{_retval});
    }
    
    
    public VariantBool getHideSelection() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // HideSelection takes slots 28 and 29.
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setHideSelection(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{_retval});
    }
    
    
    public VariantBool getIntegralHeight() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // IntegralHeight takes slots 30 and 31.
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setIntegralHeight(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{_retval});
    }
    
    
    public VariantBool getLocked() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // Locked is read from 32; setLocked writes 33.
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setLocked(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[]{_retval});
    }
    
    
    public Int32 getMaxLength() throws com.jniwrapper.win32.com.ComException {
        Int32 _retval = new Int32();
        
        // MaxLength comes back in an Int32 holder from slot 34, and setMaxLength writes slot 35.
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setMaxLength(Int32 _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[]{_retval});
    }
    
    
    public Picture getMouseIcon() throws com.jniwrapper.win32.com.ComException {
        // A MouseIcon holder fills the Picture return type, so callers receive that subtype.
        com.evnorex.personal.outlook.api.MouseIcon _retval = new com.evnorex.personal.outlook.api.MouseIcon();
        
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setMouseIcon(Picture _retval) throws com.jniwrapper.win32.com.ComException {
        // Unlike the value-type setters, the picture is wrapped in Const. A null picture sends a
        // null pointer to slot 37 instead of an object.
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Const((Parameter) _retval)});
    }
    
    
    public void setMouseIcon(Picture [] _retval) throws com.jniwrapper.win32.com.ComException {
        // Both overloads reach slot 37. Here the pictures are packed into a ComplexArray, which is
        // passed as a Const reference.
        ComplexArray _retvalArray = new ComplexArray((Parameter[]) _retval);
        
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[]{_retvalArray == null?PTR_NULL:new Const(_retvalArray)});
    }
    
    
    public MousePointer getMousePointer() throws com.jniwrapper.win32.com.ComException {
        MousePointer _retval = new MousePointer();
        
        // MousePointer takes slots 38 and 39.
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setMousePointer(MousePointer _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[]{_retval});
    }
    
    
    public VariantBool getMultiLine() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // MultiLine takes slots 40 and 41.
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setMultiLine(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[]{_retval});
    }
    
    
    public BStr getPasswordChar() throws com.jniwrapper.win32.com.ComException {
        BStr _retval = new BStr();
        
        // PasswordChar comes back in a BStr string holder from slot 42.
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setPasswordChar(BStr _retval) throws com.jniwrapper.win32.com.ComException {
        // String setters wrap the BStr in Const, and a null argument sends a null pointer to slot
        // 43.
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Const(_retval)});
    }
    
    
    public Scrollbars getScrollbars() throws com.jniwrapper.win32.com.ComException {
        Scrollbars _retval = new Scrollbars();
        
        // Scrollbars takes slots 44 and 45.
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setScrollbars(Scrollbars _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[]{_retval});
    }
    
    
    public VariantBool getSelectionMargin() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // SelectionMargin takes slots 46 and 47.
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setSelectionMargin(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[]{_retval});
    }
    
    
    public VariantBool getTabKeyBehavior() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // TabKeyBehavior takes slots 48 and 49.
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setTabKeyBehavior(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[]{_retval});
    }
    
    
    public BStr getText() throws com.jniwrapper.win32.com.ComException {
        BStr _retval = new BStr();
        
        // Text is read from 50. setText writes 51 with the same Const wrapping and null handling
        // as setPasswordChar.
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setText(BStr _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Const(_retval)});
    }
    
    
    public TextAlign getTextAlign() throws com.jniwrapper.win32.com.ComException {
        TextAlign _retval = new TextAlign();
        
        // TextAlign takes slots 52 and 53.
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setTextAlign(TextAlign _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(53, (byte)2, new Parameter[]{_retval});
    }
    
    
    public Variant getValue() throws com.jniwrapper.win32.com.ComException {
        Variant _retval = new Variant();
        
        // Value comes back as a Variant from slot 54, separate from Text's BStr at 50.
        invokeStandardVirtualMethod(54, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setValue(Variant _retval) throws com.jniwrapper.win32.com.ComException {
        // The Variant goes to slot 55 as it is, without the Const wrapping used by the BStr
        // setters.
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[]{_retval});
    }
    
    
    public VariantBool getWordWrap() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // WordWrap takes slots 56 and 57.
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setWordWrap(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[]{_retval});
    }
    
    
    public Int32 getSelStart() throws com.jniwrapper.win32.com.ComException {
        Int32 _retval = new Int32();
        
        // SelStart is an Int32 at 58 with setter 59, and SelLength follows at 60 and 61.
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setSelStart(Int32 _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(59, (byte)2, new Parameter[]{_retval});
    }
    
    
    public Int32 getSelLength() throws com.jniwrapper.win32.com.ComException {
        Int32 _retval = new Int32();
        
        invokeStandardVirtualMethod(60, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setSelLength(Int32 _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(61, (byte)2, new Parameter[]{_retval});
    }
    
    
    public BStr getSelText() throws com.jniwrapper.win32.com.ComException {
        BStr _retval = new BStr();
        
        // SelText at 62 has no setter, so the clipboard commands start at the next slot, 63.
        invokeStandardVirtualMethod(62, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void copy() throws com.jniwrapper.win32.com.ComException {
        // Clipboard commands send an empty parameter array, one slot each: copy 63, cut 64, paste
        // 65, clear 66.
        invokeStandardVirtualMethod(63, (byte)2, new Parameter[]{});
    }
    
    
    public void cut() throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(64, (byte)2, new Parameter[]{});
    }
    
    
    public void paste() throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(65, (byte)2, new Parameter[]{});
    }
    
    
    public void clear() throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(66, (byte)2, new Parameter[]{});
    }
    
    
    public VariantBool getEnableRichText() throws com.jniwrapper.win32.com.ComException {
        VariantBool _retval = new VariantBool();
        
        // EnableRichText takes slots 67 and 68; 68 is the highest slot this class calls.
        invokeStandardVirtualMethod(67, (byte)2, new Parameter[]{_retval == null?PTR_NULL:new Pointer(_retval)});
        
        return _retval;
    }
    
    
    public void setEnableRichText(VariantBool _retval) throws com.jniwrapper.win32.com.ComException {
        invokeStandardVirtualMethod(68, (byte)2, new Parameter[]{_retval});
    }
    
    
    public com.jniwrapper.win32.com.types.IID getIID() {
        // Returns the shared IID built in the static block.
        return interfaceId;
    }
    
    public Object clone() {
        // Hands this wrapper to a constructor that passes it to the superclass, so the copy refers
        // to the same COM object instead of creating another.
        return new TextBoxDispatch(this);
    }

}
