/*
 * Gives Java access to a COM object's mouse icon and mouse pointer properties by calling fixed
 * virtual-table slots on the wrapped interface. Each getter builds an empty holder, passes a
 * pointer to it so the native call fills it, and returns the holder. Each setter uses the slot
 * just after its getter, so the icon pair is 7 and 8 and the pointer pair is 9 and 10.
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
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.OlePicture;
import com.evnorex.personal.outlook.api.OlePictureImpl;
import com.evnorex.personal.outlook.api.IMousePointerHost;
import com.evnorex.personal.outlook.api.MousePointer;

public class MousePointerDispatch extends IDispatchImpl implements IMousePointerHost
{

    public static final String INTERFACE_IDENTIFIER = "{000672ED-0000-0000-C000-000000000046}";
    /**
     * Parsed once when the class loads and returned by getIID.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public MousePointerDispatch()
    {
    }

    protected MousePointerDispatch(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public MousePointerDispatch(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public MousePointerDispatch(com.jniwrapper.win32.com.types.CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public MousePointerDispatch(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public OlePicture getMouseIcon()
        throws ComException
    {
        OlePictureImpl MouseIcon;
        MouseIcon = new OlePictureImpl();
        // The holder has just been created, so the pointer branch is always taken and slot 7
        // writes the icon into it.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            MouseIcon != null ? new Pointer(MouseIcon) : PTR_NULL
        });
        return MouseIcon;
    }

    public void setMouseIcon(OlePicture MouseIcon)
        throws ComException
    {
        // A null icon is sent as a null pointer; otherwise the icon must also be a Parameter for
        // the cast to succeed, and it is wrapped as a constant input.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            MouseIcon != null ? new Const((Parameter) MouseIcon) : PTR_NULL
        });
    }

    // Same setter slot as above, with the icons passed as an array
    public void setMouseIcon(OlePicture MouseIcon[])
        throws ComException
    {
        // The cast applies to the array object itself, so it succeeds only when the array's
        // runtime component type is a Parameter type, not merely when each element is one.
        ComplexArray MouseIconArray = new ComplexArray((Parameter[]) MouseIcon);
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            MouseIconArray != null ? new Const(MouseIconArray) : PTR_NULL
        });
    }

    public MousePointer getMousePointer()
        throws ComException
    {
        MousePointer MousePointer;
        MousePointer = new MousePointer();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            MousePointer != null ? new Pointer(MousePointer) : PTR_NULL
        });
        return MousePointer;
    }

    public void setMousePointer(MousePointer MousePointer)
        throws ComException
    {
        // The pointer value is passed as is, without the Const wrapping or null fallback that the
        // icon setters use.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            MousePointer
        });
    }

    public com.jniwrapper.win32.com.types.IID getIID()
    {
        return interfaceId;
    }

    public Object clone()
    {
        return new MousePointerDispatch(this);
    }
}
