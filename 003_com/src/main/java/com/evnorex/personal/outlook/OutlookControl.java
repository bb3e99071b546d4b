/*
 * Wraps a control's automation interface, mapping enabled state, mouse icon, mouse pointer and
 * preferred size onto consecutive vtable slots starting at 7. Getters give the native side a
 * pointer to a new wrapper and return it once filled. Setters pass the value directly, or as a
 * Const when it is an interface object. Property get and put pairs sit in adjacent slots, and
 * setMouseIcon and setMouseIconArray share slot 10.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.PictureInterface;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.ControlApi;
import com.evnorex.personal.outlook.api.MousePointer;

// Dispatch wrapper; each method calls the interface's vtable slot by index.
public class OutlookControl extends IDispatchImpl implements ControlApi
{

    /**
     * Interface id parsed once into interfaceId and returned from getIID, naming the vtable these
     * slot numbers refer to.
     */
    public static final String INTERFACE_IDENTIFIER = "{00067355-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public OutlookControl()
    {
        super();
    }


    protected OutlookControl(IUnknownImpl that)
            throws ComException
    {
        super(that);
    }

    public OutlookControl(IUnknown that)
            throws ComException
    {
        super(that);
    }

    public OutlookControl(CLSID clsid, ClsCtx dwClsContext)
            throws ComException
    {
        super(clsid, dwClsContext);
    }

    public OutlookControl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
            throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }


    /**
     * Reads slot 7, and the matching put is slot 8; the slot numbers must stay paired with these
     * methods for the calls to reach the right entries.
     */
    public VariantBool getEnabled()
         throws ComException
    {
        VariantBool Enabled = new VariantBool();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( Enabled == null)?(PTR_NULL):(new Pointer(Enabled)));
        invokeStandardVirtualMethod(7, (byte) 2, parameters);
        return Enabled;
    }


    public void setEnabled(VariantBool Enabled)
         throws ComException
    {
        Parameter[] parameters = new Parameter[1];
        parameters[0] = Enabled;
        invokeStandardVirtualMethod(8, (byte) 2, parameters);
    }


    public PictureInterface getMouseIcon()
         throws ComException
    {
        MouseIcon MouseIcon = new MouseIcon();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( MouseIcon == null)?(PTR_NULL):(new Pointer(MouseIcon)));
        invokeStandardVirtualMethod(9, (byte) 2, parameters);
        return MouseIcon;
    }


    public void setMouseIcon(PictureInterface MouseIcon)
         throws ComException
    {
        Parameter[] parameters = new Parameter[1];
        // The icon is cast to Parameter to be wrapped as Const, so a non-null icon that is not a
        // Parameter throws ClassCastException; null sends a null pointer.
        parameters[0] = (( MouseIcon == null)?(PTR_NULL):(new Const((Parameter)MouseIcon)));
        invokeStandardVirtualMethod(10, (byte) 2, parameters);
    }


    public void setMouseIconArray(PictureInterface[] MouseIcon)
         throws ComException
    {
        ComplexArray MouseIconArray = null;
        // The cast succeeds only when the array's run-time type is an array of a Parameter type;
        // an array created as PictureInterface[] throws ClassCastException here.
        MouseIconArray = new ComplexArray(((Parameter[]) MouseIcon));
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( MouseIconArray == null)?(PTR_NULL):(new Const(MouseIconArray)));
        invokeStandardVirtualMethod(10, (byte) 2, parameters);
    }


    public MousePointer getMousePointer()
         throws ComException
    {
        MousePointer MousePointer = new MousePointer();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( MousePointer == null)?(PTR_NULL):(new Pointer(MousePointer)));
        invokeStandardVirtualMethod(11, (byte) 2, parameters);
        return MousePointer;
    }


    /**
     * The pointer style is passed by value as the only argument, one slot after its getter.
     */
    public void setMousePointer(MousePointer MousePointer)
         throws ComException
    {
        Parameter[] parameters = new Parameter[1];
        parameters[0] = MousePointer;
        invokeStandardVirtualMethod(12, (byte) 2, parameters);
    }


    /**
     * Width and height come from slots 13 and 14 as Int32 values filled through pointers, and this
     * class offers no setters for them.
     */
    public Int32 getPreferredWidth()
         throws ComException
    {
        Int32 PreferredWidth = new Int32();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( PreferredWidth == null)?(PTR_NULL):(new Pointer(PreferredWidth)));
        invokeStandardVirtualMethod(13, (byte) 2, parameters);
        return PreferredWidth;
    }


    public Int32 getPreferredHeight()
         throws ComException
    {
        Int32 PreferredHeight = new Int32();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( PreferredHeight == null)?(PTR_NULL):(new Pointer(PreferredHeight)));
        invokeStandardVirtualMethod(14, (byte) 2, parameters);
        return PreferredHeight;
    }

    public IID getIID() {
        return interfaceId;
    }
    
    /**
     * Builds a second wrapper from this one through the protected IUnknownImpl constructor.
     */
    public Object clone()
    {
        return new OutlookControl(OutlookControl.this);
    }
}
