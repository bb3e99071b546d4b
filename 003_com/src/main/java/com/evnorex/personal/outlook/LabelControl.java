/*
 * Wraps a COM label control behind LabelInterface, turning each property read or write into a call
 * on a fixed vtable slot of the underlying interface. Slots start at 7, after the seven entries
 * every IDispatch interface inherits from IUnknown and IDispatch. Getters allocate an empty
 * wrapper of the property's type, pass a Pointer to it so the native call fills it, and return
 * that same wrapper. Setters pass the value directly or, for string and picture values, inside a
 * Const. Each getter sits one slot below its setter, so the slot order must match the native
 * interface exactly.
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.FontInterface;
import com.evnorex.personal.outlook.api.PictureInterface;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.BorderStyle;
import com.evnorex.personal.outlook.api.LabelInterface;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.TextAlign;

public class LabelControl extends IDispatchImpl implements LabelInterface {
    /**
     * Same GUID text that the static initializer parses into iid; the two literals must stay
     * identical, because getIID reports only the parsed copy.
     */
    public static final String INTERFACE_IDENTIFIER = "{000672D9-0000-0000-C000-000000000046}";
    private static final IID iid;

    /**
     * Unbound wrapper: an instance of this form can be handed by Pointer to a native call as an
     * out-parameter to be filled, as the getters here do with their own result types.
     */
    public LabelControl() {
    }

    /**
     * Wraps the interface held by another wrapper object instead of creating a new COM instance.
     */
    protected LabelControl(IUnknownImpl unk) throws ComException {
        super(unk);
    }

    public LabelControl(IUnknown unk) throws ComException {
        super(unk);
    }

    /**
     * Creates a new COM object of the given class in the given execution context and binds this
     * wrapper to it.
     */
    public LabelControl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * As above, but the new object is created as part of an aggregate whose controlling outer
     * object is pUnkOuter.
     */
    public LabelControl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Passes a Pointer to a fresh BStr so the native getter at slot 7 writes the string into it;
     * the BStr returned is that same object.
     */
    public BStr getAcceleratorChar() throws ComException {
        BStr AcceleratorChar = new BStr();
        this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{AcceleratorChar == null ? PTR_NULL : new Pointer(AcceleratorChar)});
        return AcceleratorChar;
    }

    /**
     * A null argument is sent as PTR_NULL instead of being wrapped; a non-null string is wrapped
     * in a Const before going to slot 8.
     */
    public void setAcceleratorChar(BStr AcceleratorChar) throws ComException {
        this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{AcceleratorChar == null ? PTR_NULL : new Const(AcceleratorChar)});
    }

    public VariantBool getAutoSize() throws ComException {
        VariantBool AutoSize = new VariantBool();
        this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{AutoSize == null ? PTR_NULL : new Pointer(AutoSize)});
        return AutoSize;
    }

    public void setAutoSize(VariantBool AutoSize) throws ComException {
        // VariantBool values are passed as they are, with no null mapping, unlike the string
        // setters.
        this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{AutoSize});
    }

    public Color2 getBackColor() throws ComException {
        Color2 BackColor = new Color2();
        this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{BackColor == null ? PTR_NULL : new Pointer(BackColor)});
        return BackColor;
    }

    public void setBackColor(Color2 BackColor) throws ComException {
        this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{BackColor});
    }

    public BackStyle getBackStyle() throws ComException {
        BackStyle BackStyle = new BackStyle();
        this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{BackStyle == null ? PTR_NULL : new Pointer(BackStyle)});
        return BackStyle;
    }

    public void setBackStyle(BackStyle BackStyle) throws ComException {
        this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{BackStyle});
    }

    public BorderStyle getBorderStyle() throws ComException {
        BorderStyle BorderStyle = new BorderStyle();
        this.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{BorderStyle == null ? PTR_NULL : new Pointer(BorderStyle)});
        return BorderStyle;
    }

    public void setBorderStyle(BorderStyle BorderStyle) throws ComException {
        this.invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{BorderStyle});
    }

    public BStr getCaption() throws ComException {
        BStr Caption = new BStr();
        this.invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{Caption == null ? PTR_NULL : new Pointer(Caption)});
        return Caption;
    }

    public void setCaption(BStr Caption) throws ComException {
        this.invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{Caption == null ? PTR_NULL : new Const(Caption)});
    }

    public VariantBool getEnabled() throws ComException {
        VariantBool Enabled = new VariantBool();
        this.invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{Enabled == null ? PTR_NULL : new Pointer(Enabled)});
        return Enabled;
    }

    public void setEnabled(VariantBool Enabled) throws ComException {
        this.invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{Enabled});
    }

    /**
     * The result is created as a Font2Impl and filled through slot 21. There is no matching
     * setter, so slot 22 already begins the ForeColor pair.
     */
    public FontInterface getFont() throws ComException {
        Font2 Font = new com.evnorex.personal.outlook.Font2Impl();
        this.invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{Font == null ? PTR_NULL : new Pointer(Font)});
        return Font;
    }

    public Color2 getForeColor() throws ComException {
        Color2 ForeColor = new Color2();
        this.invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{ForeColor == null ? PTR_NULL : new Pointer(ForeColor)});
        return ForeColor;
    }

    public void setForeColor(Color2 ForeColor) throws ComException {
        this.invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{ForeColor});
    }

    /**
     * Fills a MouseIcon wrapper at slot 24 and returns it through the PictureInterface type.
     */
    public PictureInterface getMouseIcon() throws ComException {
        MouseIcon MouseIcon = new MouseIcon();
        this.invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{MouseIcon == null ? PTR_NULL : new Pointer(MouseIcon)});
        return MouseIcon;
    }

    public void setMouseIcon(PictureInterface MouseIcon) throws ComException {
        // The picture object must also be a Parameter for this cast to succeed; null goes as
        // PTR_NULL.
        this.invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{MouseIcon == null ? PTR_NULL : new Const((Parameter) MouseIcon)});
    }

    // Uses the same vtable slot as setMouseIcon, passing the pictures as one array
    public void setMouseIconArray(PictureInterface[] MouseIcon) throws ComException {
        // The array object itself must be castable to Parameter[] before its elements are packed
        // into one ComplexArray.
        ComplexArray MouseIconArray = new ComplexArray((Parameter[]) MouseIcon);
        this.invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{MouseIconArray == null ? PTR_NULL : new Const(MouseIconArray)});
    }

    public MousePointer getMousePointer() throws ComException {
        MousePointer MousePointer = new MousePointer();
        this.invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{MousePointer == null ? PTR_NULL : new Pointer(MousePointer)});
        return MousePointer;
    }

    public void setMousePointer(MousePointer MousePointer) throws ComException {
        this.invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{MousePointer});
    }

    public TextAlign getTextAlign() throws ComException {
        TextAlign TextAlign = new TextAlign();
        this.invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{TextAlign == null ? PTR_NULL : new Pointer(TextAlign)});
        return TextAlign;
    }

    public void setTextAlign(TextAlign TextAlign) throws ComException {
        this.invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{TextAlign});
    }

    public VariantBool getWordWrap() throws ComException {
        VariantBool WordWrap = new VariantBool();
        this.invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{WordWrap == null ? PTR_NULL : new Pointer(WordWrap)});
        return WordWrap;
    }

    public void setWordWrap(VariantBool WordWrap) throws ComException {
        this.invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{WordWrap});
    }

    /**
     * Value is a Variant, so this pair at slots 32 and 33 carries whatever automation type the
     * control holds.
     */
    public Variant getValue() throws ComException {
        Variant Value = new Variant();
        this.invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer(Value)});
        return Value;
    }

    public void setValue(Variant Value) throws ComException {
        this.invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{Value});
    }

    /**
     * Last property pair, at slots 34 and 35; a property inserted before it in the native
     * interface would shift both numbers.
     */
    public VariantBool getUseHeaderColor() throws ComException {
        VariantBool UseHeaderColor = new VariantBool();
        this.invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{UseHeaderColor == null ? PTR_NULL : new Pointer(UseHeaderColor)});
        return UseHeaderColor;
    }

    public void setUseHeaderColor(VariantBool UseHeaderColor) throws ComException {
        this.invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{UseHeaderColor});
    }

    /**
     * Returns the IID parsed once in the static block; every instance shares it.
     */
    public IID getIID() {
        return iid;
    }

    /**
     * Builds a new wrapper from this one, so both refer to the same native interface rather than
     * to a new label.
     */
    public Object clone() {
        return new LabelControl(this);
    }

    static {
        // Runs once at class loading, so getIID never re-parses the string.
        iid = IID.create("{000672D9-0000-0000-C000-000000000046}");
    }
}
