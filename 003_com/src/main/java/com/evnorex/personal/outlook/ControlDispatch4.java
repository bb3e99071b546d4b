/*
 * Exposes a control's properties through a COM automation interface, using vtable slots 7 to 31.
 * Most properties have a getter and a setter on consecutive slots, with the getter on the lower
 * one. Getters allocate an empty value or wrapper, pass a Pointer to it so the native method
 * writes the property into it, and return it. Setters pass the new value as their single input.
 * String and picture inputs are wrapped in Const and sent as a null pointer when null, while
 * enum-like, colour, boolean and Variant values go in directly. Font has only a getter, which
 * shifts every later pair by one, and both setMouseIcon overloads use slot 25.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Font2;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Alignment;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.ControlInterface;
import com.evnorex.personal.outlook.api.MousePointer;

public class ControlDispatch4 extends IDispatchImpl
        implements ControlInterface {
    /**
     * Parsed once into interfaceId, which getIID returns for every instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{000672DC-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Makes an unbound wrapper with no COM object behind it yet.
     */
    public ControlDispatch4() {
        super();
    }

    /**
     * Shares the COM object of another wrapper; clone depends on this.
     */
    protected ControlDispatch4(IUnknownImpl that)
            throws ComException {
        super(that);
    }

    public ControlDispatch4(IUnknown that)
            throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given context.
     */
    public ControlDispatch4(CLSID clsid, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, dwClsContext);
    }

    public ControlDispatch4(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public com.jniwrapper.win32.automation.types.BStr getAcceleratorChar()
            throws ComException {
        com.jniwrapper.win32.automation.types.BStr acceleratorChar = new com.jniwrapper.win32.automation.types.BStr();
        // Slot 7 follows the three IUnknown and four IDispatch slots. The string is written into a
        // fresh BStr through the pointer and returned.
        invokeStandardVirtualMethod(7,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    acceleratorChar == null ? PTR_NULL : new com.jniwrapper.Pointer(acceleratorChar)
                });
        return acceleratorChar;
    }

    public void setAcceleratorChar(com.jniwrapper.win32.automation.types.BStr acceleratorChar)
            throws ComException {
        // Const marks the string as input only. A null argument is sent as a null pointer instead
        // of a BStr.
        invokeStandardVirtualMethod(8,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    acceleratorChar == null ? PTR_NULL : (com.jniwrapper.Parameter)(Object)new com.jniwrapper.Const(acceleratorChar)
                });
    }

    public Alignment getAlignment()
            throws ComException {
        // A fresh Alignment is the out target; its value comes only from what the native call
        // writes.
        Alignment alignment = new Alignment();
        invokeStandardVirtualMethod(9,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    alignment == null ? PTR_NULL : new com.jniwrapper.Pointer(alignment)
                });
        return alignment;
    }

    public void setAlignment(Alignment alignment)
            throws ComException {
        // The enum-like value is the only argument and is passed by value, with no Const wrapper
        // and no null check here.
        invokeStandardVirtualMethod(10,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    alignment
                });
    }

    public com.evnorex.personal.outlook.api.Color2 getBackColor()
            throws ComException {
        // Colours travel as a Color2 wrapper in both directions; this getter fills a fresh one
        // through the pointer.
        com.evnorex.personal.outlook.api.Color2 backColor = new com.evnorex.personal.outlook.api.Color2();
        invokeStandardVirtualMethod(11,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    backColor == null ? PTR_NULL : new com.jniwrapper.Pointer(backColor)
                });
        return backColor;
    }

    public void setBackColor(com.evnorex.personal.outlook.api.Color2 backColor)
            throws ComException {
        // Slot 12 pairs with the getter on slot 11, following the getter-then-setter order used
        // throughout.
        invokeStandardVirtualMethod(12,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    backColor
                });
    }

    public BackStyle getBackStyle()
            throws ComException {
        // A fresh BackStyle receives the value through the pointer.
        BackStyle backStyle = new BackStyle();
        invokeStandardVirtualMethod(13,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    backStyle == null ? PTR_NULL : new com.jniwrapper.Pointer(backStyle)
                });
        return backStyle;
    }

    public void setBackStyle(BackStyle backStyle)
            throws ComException {
        invokeStandardVirtualMethod(14,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    backStyle
                });
    }

    public com.jniwrapper.win32.automation.types.BStr getCaption()
            throws ComException {
        com.jniwrapper.win32.automation.types.BStr caption = new com.jniwrapper.win32.automation.types.BStr();
        // Same out-parameter pattern as getAcceleratorChar, one pair further along, on slots 15
        // and 16.
        invokeStandardVirtualMethod(15,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    caption == null ? PTR_NULL : new com.jniwrapper.Pointer(caption)
                });
        return caption;
    }

    public void setCaption(com.jniwrapper.win32.automation.types.BStr caption)
            throws ComException {
        invokeStandardVirtualMethod(16,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    caption == null ? PTR_NULL : (com.jniwrapper.Parameter)(Object)new com.jniwrapper.Const(caption)
                });
    }

    public com.jniwrapper.win32.automation.types.VariantBool getEnabled()
            throws ComException {
        com.jniwrapper.win32.automation.types.VariantBool enabled = new com.jniwrapper.win32.automation.types.VariantBool();
        // A VariantBool is filled through the pointer, so callers read a COM boolean rather than a
        // Java boolean.
        invokeStandardVirtualMethod(17,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    enabled == null ? PTR_NULL : new com.jniwrapper.Pointer(enabled)
                });
        return enabled;
    }

    public void setEnabled(com.jniwrapper.win32.automation.types.VariantBool enabled)
            throws ComException {
        // The VariantBool goes in directly as the single input.
        invokeStandardVirtualMethod(18,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    enabled
                });
    }

    public com.evnorex.personal.outlook.api.FontInterface getFont()
            throws ComException {
        // The variable is typed Font2 but built as Font2Impl, so the native call fills a concrete
        // wrapper that is returned as FontInterface. Slot 19 has no matching setter, so ForeColor
        // begins at 20 and every later setter sits on an odd slot.
        com.evnorex.personal.outlook.api.Font2 font = new com.evnorex.personal.outlook.Font2Impl();
        invokeStandardVirtualMethod(19,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    font == null ? PTR_NULL : new com.jniwrapper.Pointer(font)
                });
        return font;
    }

    public com.evnorex.personal.outlook.api.Color2 getForeColor()
            throws ComException {
        com.evnorex.personal.outlook.api.Color2 foreColor = new com.evnorex.personal.outlook.api.Color2();
        // ForeColor takes slots 20 and 21, with the getter first, like BackColor.
        invokeStandardVirtualMethod(20,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    foreColor == null ? PTR_NULL : new com.jniwrapper.Pointer(foreColor)
                });
        return foreColor;
    }

    public void setForeColor(com.evnorex.personal.outlook.api.Color2 foreColor)
            throws ComException {
        invokeStandardVirtualMethod(21,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    foreColor
                });
    }

    public com.jniwrapper.win32.automation.types.BStr getGroupName()
            throws ComException {
        com.jniwrapper.win32.automation.types.BStr groupName = new com.jniwrapper.win32.automation.types.BStr();
        // Group name is read into a fresh BStr, in the same way as the caption.
        invokeStandardVirtualMethod(22,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    groupName == null ? PTR_NULL : new com.jniwrapper.Pointer(groupName)
                });
        return groupName;
    }

    public void setGroupName(com.jniwrapper.win32.automation.types.BStr groupName)
            throws ComException {
        // Null is sent as a null pointer; otherwise the string is wrapped in Const as an input.
        invokeStandardVirtualMethod(23,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    groupName == null ? PTR_NULL : (com.jniwrapper.Parameter)(Object)new com.jniwrapper.Const(groupName)
                });
    }

    public com.evnorex.personal.outlook.api.PictureInterface getMouseIcon()
            throws ComException {
        // A concrete MouseIcon object is filled through the pointer and returned through the
        // PictureInterface type.
        com.evnorex.personal.outlook.api.MouseIcon mouseIcon = new com.evnorex.personal.outlook.api.MouseIcon();
        invokeStandardVirtualMethod(24,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    mouseIcon == null ? PTR_NULL : new com.jniwrapper.Pointer(mouseIcon)
                });
        return mouseIcon;
    }

    public void setMouseIcon(com.evnorex.personal.outlook.api.PictureInterface mouseIcon)
            throws ComException {
        // mouseIcon is cast to Parameter before it is wrapped in Const. The object passed in must
        // therefore also be a Parameter, or the cast throws ClassCastException before any native
        // call is made.
        invokeStandardVirtualMethod(25,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    mouseIcon == null ? PTR_NULL : (com.jniwrapper.Parameter)(Object)new com.jniwrapper.Const((com.jniwrapper.Parameter) mouseIcon)
                });
    }

    public void setMouseIcon(
            com.evnorex.personal.outlook.api.PictureInterface[] mouseIcon)
            throws ComException {
        // The array form packs the elements into one ComplexArray and sends it as a single Const
        // input to the same slot 25. The runtime array must be castable to Parameter[], or the
        // cast throws ClassCastException.
        com.jniwrapper.ComplexArray mouseIconArray = new com.jniwrapper.ComplexArray((com.jniwrapper.Parameter[]) mouseIcon);
        invokeStandardVirtualMethod(25,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    mouseIconArray == null ? PTR_NULL : (com.jniwrapper.Parameter)(Object)new com.jniwrapper.Const(mouseIconArray)
                });
    }

    public MousePointer getMousePointer()
            throws ComException {
        // A fresh MousePointer receives the value through the pointer.
        MousePointer mousePointer = new MousePointer();
        invokeStandardVirtualMethod(26,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    mousePointer == null ? PTR_NULL : new com.jniwrapper.Pointer(mousePointer)
                });
        return mousePointer;
    }

    public void setMousePointer(MousePointer mousePointer)
            throws ComException {
        // The value goes in directly as the only argument.
        invokeStandardVirtualMethod(27,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    mousePointer
                });
    }

    public com.jniwrapper.win32.automation.types.Variant getValue()
            throws ComException {
        com.jniwrapper.win32.automation.types.Variant value = new com.jniwrapper.win32.automation.types.Variant();
        // Value comes back as a Variant, so its type depends on what the native side writes into
        // it.
        invokeStandardVirtualMethod(28,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    value == null ? PTR_NULL : new com.jniwrapper.Pointer(value)
                });
        return value;
    }

    public void setValue(com.jniwrapper.win32.automation.types.Variant value)
            throws ComException {
        // The Variant is passed directly, with no Const wrapper.
        invokeStandardVirtualMethod(29,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    value
                });
    }

    public com.jniwrapper.win32.automation.types.VariantBool getWordWrap()
            throws ComException {
        com.jniwrapper.win32.automation.types.VariantBool wordWrap = new com.jniwrapper.win32.automation.types.VariantBool();
        // WordWrap uses the last pair of slots, 30 and 31.
        invokeStandardVirtualMethod(30,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    wordWrap == null ? PTR_NULL : new com.jniwrapper.Pointer(wordWrap)
                });
        return wordWrap;
    }

    public void setWordWrap(com.jniwrapper.win32.automation.types.VariantBool wordWrap)
            throws ComException {
        invokeStandardVirtualMethod(31,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    wordWrap
                });
    }

    /**
     * Tells the library which interface identifier this wrapper speaks.
     */
    public IID getIID() {
        return interfaceId;
    }

    /**
     * Returns a new wrapper over the same COM interface via the protected constructor.
     */
    public Object clone() {
        return new ControlDispatch4(this);
    }
}
