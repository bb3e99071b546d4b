/*
 * Reads and writes the display and input properties of a COM control through virtual-table slots
 * numbered 7 to 19. Getters allocate an empty holder, pass a pointer to it and return it once the
 * native call has filled it. Setters pass their argument in the slot just after the matching
 * getter. Values travel in the library's holder types, such as BStr, VariantBool and OleColor,
 * rather than Java strings and primitives.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.OleColor;
import com.evnorex.personal.outlook.api.OleFont;
import com.evnorex.personal.outlook.api.OlePicture;
import com.evnorex.personal.outlook.api.OleFontImpl;
import com.evnorex.personal.outlook.api.OlePictureImpl;
import com.evnorex.personal.outlook.api.Alignment;
import com.evnorex.personal.outlook.api.ITextControl;
import com.evnorex.personal.outlook.api.MousePointer;

public class TextBoxControl extends IDispatchImpl implements ITextControl
{

    public static final String INTERFACE_IDENTIFIER = "{00067352-0000-0000-C000-000000000046}";
    /**
     * Parsed once when the class loads and returned by getIID.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public TextBoxControl()
    {
    }

    protected TextBoxControl(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public TextBoxControl(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public TextBoxControl(com.jniwrapper.win32.com.types.CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public TextBoxControl(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public Alignment getAlignment()
        throws ComException
    {
        Alignment Alignment;
        Alignment = new Alignment();
        // The holder has just been created, so it is never null here and slot 7 always gets a real
        // pointer to write the alignment into.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            Alignment != null ? new Pointer(Alignment) : PTR_NULL
        });
        return Alignment;
    }

    public void setAlignment(Alignment Alignment)
        throws ComException
    {
        // Passed by value with no null fallback, unlike the caption and icon setters.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            Alignment
        });
    }

    public BStr getCaption()
        throws ComException
    {
        BStr Caption;
        Caption = new BStr();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            Caption != null ? new Pointer(Caption) : PTR_NULL
        });
        return Caption;
    }

    public void setCaption(BStr Caption)
        throws ComException
    {
        // A null caption is sent as a null pointer; otherwise it is wrapped as a constant input
        // for slot 10.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            Caption != null ? new Const(Caption) : PTR_NULL
        });
    }

    public OleFont getFont()
        throws ComException
    {
        OleFontImpl Font;
        Font = new OleFontImpl();
        // Slot 11 has no setter after it in this class, so the colour pair starts at 12 and 13 and
        // the enabled pair at 14 and 15.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            Font != null ? new Pointer(Font) : PTR_NULL
        });
        return Font;
    }

    public OleColor getForeColor()
        throws ComException
    {
        OleColor ForeColor;
        ForeColor = new OleColor();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            ForeColor != null ? new Pointer(ForeColor) : PTR_NULL
        });
        return ForeColor;
    }

    public void setForeColor(OleColor ForeColor)
        throws ComException
    {
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            ForeColor
        });
    }

    public VariantBool getEnabled()
        throws ComException
    {
        VariantBool Enabled;
        Enabled = new VariantBool();
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            Enabled != null ? new Pointer(Enabled) : PTR_NULL
        });
        return Enabled;
    }

    public void setEnabled(VariantBool Enabled)
        throws ComException
    {
        // The flag must be supplied as a VariantBool holder, not a Java boolean.
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            Enabled
        });
    }

    public OlePicture getMouseIcon()
        throws ComException
    {
        OlePictureImpl MouseIcon;
        MouseIcon = new OlePictureImpl();
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            MouseIcon != null ? new Pointer(MouseIcon) : PTR_NULL
        });
        return MouseIcon;
    }

    public void setMouseIcon(OlePicture MouseIcon)
        throws ComException
    {
        // The icon must also be a Parameter for the cast to succeed; a null icon is sent as a null
        // pointer.
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            MouseIcon != null ? new Const((Parameter) MouseIcon) : PTR_NULL
        });
    }

    // Same setter slot as above, with the icons passed as an array
    public void setMouseIcon(OlePicture MouseIcon[])
        throws ComException
    {
        // Copying element by element avoids casting the array itself, so any OlePicture array
        // works as long as each element is a Parameter. A non-Parameter element throws
        // ArrayStoreException, and a null array throws NullPointerException when its length is
        // read.
        Parameter[] MouseIconParams = new Parameter[MouseIcon.length];
        System.arraycopy(MouseIcon, 0, MouseIconParams, 0, MouseIcon.length);
        ComplexArray MouseIconArray = new ComplexArray(MouseIconParams);
        // Uses the same slot 17 as the single-icon setter; the array has just been constructed and
        // is never null, so it is always sent as a constant.
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            MouseIconArray != null ? new Const(MouseIconArray) : PTR_NULL
        });
    }

    public MousePointer getMousePointer()
        throws ComException
    {
        MousePointer MousePointer;
        MousePointer = new MousePointer();
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            MousePointer != null ? new Pointer(MousePointer) : PTR_NULL
        });
        return MousePointer;
    }

    public void setMousePointer(MousePointer MousePointer)
        throws ComException
    {
        // Slot 19 receives the pointer value directly, as the alignment and colour setters do.
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            MousePointer
        });
    }

    public com.jniwrapper.win32.com.types.IID getIID()
    {
        return interfaceId;
    }

    public Object clone()
    {
        // Builds a new wrapper around this object through the protected constructor instead of
        // calling super.clone.
        return new TextBoxControl(this);
    }
}
