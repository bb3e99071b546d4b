/*
 * Reads and writes the Enabled, MouseIcon and MousePointer properties of a COM dispatch interface
 * by direct calls into fixed vtable slots, not by IDispatch name lookup. Each getter allocates an
 * empty holder, passes a Pointer to it so the callee can fill it in, and returns that holder.
 * Setters use the slot right after their getter: Enabled is getter 7 and setter 8, MouseIcon 9 and
 * 10, MousePointer 11 and 12. Plain values go in directly and object arguments go in wrapped in
 * Const.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.evnorex.personal.outlook.api.CommandBarControl;
import com.evnorex.personal.outlook.api.MousePointer;

public class CommandBarControlImpl extends IDispatchImpl implements CommandBarControl
{

    public static final String INTERFACE_IDENTIFIER = "{000672EB-0000-0000-C000-000000000046}";
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    // Constructors

    public CommandBarControlImpl()
    {
    }

    protected CommandBarControlImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public CommandBarControlImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public CommandBarControlImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public CommandBarControlImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // Methods wrappers

    public VariantBool getEnabled() throws ComException
    {
        VariantBool Enabled = new VariantBool();

        // Slot 7 is the first after the three IUnknown and four IDispatch methods, which fill
        // slots 0 to 6. The Pointer lets the callee write into Enabled, and if the call throws
        // ComException, nothing is returned.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            (null == Enabled) ? PTR_NULL : new Pointer(Enabled)
        });

        return Enabled;
    }

    public void setEnabled(VariantBool Enabled) throws ComException
    {
        // The VariantBool is passed as is, not through a Pointer, because here the callee reads
        // the value instead of writing it.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            Enabled
        });
    }

    public com.evnorex.personal.outlook.api.PictureInterface getMouseIcon() throws ComException
    {
        // A concrete MouseIcon holder receives the interface pointer and is returned through the
        // PictureInterface type.
        com.evnorex.personal.outlook.api.MouseIcon MouseIcon = new com.evnorex.personal.outlook.api.MouseIcon();

        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            (null == MouseIcon) ? PTR_NULL : new Pointer(MouseIcon)
        });

        return MouseIcon;
    }

    public void setMouseIcon(com.evnorex.personal.outlook.api.PictureInterface MouseIcon) throws ComException
    {
        // The argument must also be a Parameter at runtime, or the cast throws ClassCastException.
        // A null argument is sent as a null pointer instead of a Const.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            (null == MouseIcon) ? PTR_NULL : new Const((Parameter) MouseIcon)
        });
    }

    public void setMouseIcon(com.evnorex.personal.outlook.api.PictureInterface[] MouseIcon) throws ComException
    {
        // Uses the same slot 10 as the single-object overload but sends the whole array as one
        // ComplexArray. The cast to Parameter[] succeeds only if the array was created with a
        // component type that is a Parameter; otherwise it throws ClassCastException.
        ComplexArray MouseIconArray = new ComplexArray((Parameter[]) MouseIcon);
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            (null == MouseIconArray) ? PTR_NULL : new Const(MouseIconArray)
        });
    }

    public MousePointer getMousePointer() throws ComException
    {
        MousePointer MousePointer = new MousePointer();

        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            (null == MousePointer) ? PTR_NULL : new Pointer(MousePointer)
        });

        return MousePointer;
    }

    public void setMousePointer(MousePointer MousePointer) throws ComException
    {
        // The value goes straight into slot 12, paired with getMousePointer in slot 11.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            MousePointer
        });
    }

    // IID, clone

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new CommandBarControlImpl(this);
    }
}
