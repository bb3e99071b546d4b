/*
 * Wraps a COM interface of paired getters and setters on slots 7 through 20 of the base
 * IDispatchImpl, plus one array setter. Getters allocate an empty wrapper, pass a Pointer to it as
 * the out-parameter, and return it. Most setters pass the value itself as the only argument. The
 * IDispatchHandle setters instead wrap the value in a Const, sending PTR_NULL for a null single
 * value, and setColors packs its array into a ComplexArray first. Each pair sits in adjacent
 * slots, with the getter on the odd index and the setter on the even one above it.
 */
package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.FlagEnum;
import com.evnorex.ole.automation2.SettingsDispatch;
import unnamed.StringDecryptor;

/* COM dispatch wrapper; getters read an out-parameter, setters pass the value directly. */
public final class PropertyDispatch2
extends IDispatchImpl
implements SettingsDispatch
{
    private static final IID INTERFACE_IID;
    static 
    {
		String iid = "";
		// Built once at class load, so getIID returns this same object for every instance.
		INTERFACE_IID = IID.create(StringDecryptor.decrypt(iid));
    }

    public static final String PROG_ID = StringDecryptor.decrypt("");

    public PropertyDispatch2(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, impl, clsCtx);
    }

    public PropertyDispatch2(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public PropertyDispatch2(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public PropertyDispatch2()
    {
        super();
    }

    protected PropertyDispatch2(IUnknownImpl iUnknownImpl) throws ComException
    {
        super(iUnknownImpl);
    }

    @Override
    public Object clone()
    {
        // The copy is built from this wrapper through the protected constructor instead of from a
        // CLSID.
        return new PropertyDispatch2(this);
    }

    public IID getIID()
    {
        return INTERFACE_IID;
    }

    @Override
    public com.evnorex.comwrap.option.UInt32Param getFont()
            throws ComException
    {
        // getFont reads slot 9 and setFormat writes slot 10, while getFormat reads slot 15 and
        // setPattern writes slot 16. The index, not the method name, decides which native method
        // runs.
        final com.evnorex.comwrap.option.UInt32Param value = new com.evnorex.comwrap.option.UInt32Param();
        invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setFormat(com.evnorex.comwrap.option.UInt32Param v)
            throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[]
            {
                v,
            });
    }

    @Override
    public FlagEnum getStyle()
            throws ComException
    {
        final FlagEnum value = new FlagEnum();
        invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setAlignment(FlagEnum v)
            throws ComException
    {
        // FlagEnum is passed directly rather than wrapped in a Pointer, because here it is an
        // input, not an out-parameter.
        invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[]
            {
                v,
            });
    }

    @Override
    public VariantBool getEnabled()
            throws ComException
    {
        final VariantBool value = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setEnabled(VariantBool v)
            throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[]
            {
                v,
            });
    }

    @Override
    public VariantBool getVisible()
            throws ComException
    {
        final VariantBool value = new VariantBool();
        // Visible uses the first custom slot, 7, which comes after the seven inherited IUnknown
        // and IDispatch slots.
        invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setVisible(VariantBool v)
            throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[]
            {
                v,
            });
    }

    @Override
    public com.evnorex.comwrap.option.UInt32Param getFormat()
            throws ComException
    {
        final com.evnorex.comwrap.option.UInt32Param value = new com.evnorex.comwrap.option.UInt32Param();
        invokeStandardVirtualMethod(15, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setPattern(com.evnorex.comwrap.option.UInt32Param v)
            throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2,
            new Parameter[]
            {
                v,
            });
    }

    @Override
    public com.evnorex.comwrap.option.IDispatchHandle getFill()
            throws ComException
    {
        // A DispatchImplBase from the items package is filled and returned under the
        // IDispatchHandle interface.
        final com.evnorex.automation.items.DispatchImplBase value = new com.evnorex.automation.items.DispatchImplBase();
        invokeStandardVirtualMethod(17, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setColor(com.evnorex.comwrap.option.IDispatchHandle v)
            throws ComException
    {
        // The handle is cast to Parameter so that Const can wrap it, and a handle that is not a
        // Parameter makes that cast throw ClassCastException. A null handle skips the cast and is
        // sent as PTR_NULL.
        invokeStandardVirtualMethod(18, (byte) 2,
            new Parameter[]
            {
                v == null ? PTR_NULL : new Const((Parameter) v),
            });
    }

    /* Same slot as setColor, passing the values as one array. */
    @Override
    public void setColors(com.evnorex.comwrap.option.IDispatchHandle[] v)
            throws ComException
    {
        // The array cast succeeds only when the array's runtime component type is a Parameter
        // type; otherwise Java throws ClassCastException before any call is made. For example, an
        // array of two handles becomes a two-element ComplexArray.
        final ComplexArray s = new ComplexArray((Parameter[]) v);
        invokeStandardVirtualMethod(18, (byte) 2,
            new Parameter[]
            {
                s == null ? PTR_NULL : new Const(s),
            });
    }

    @Override
    public ErrorCode getBorder()
            throws ComException
    {
        // ErrorCode is read from slot 19 and written back at slot 20 as a direct parameter.
        final ErrorCode value = new ErrorCode();
        invokeStandardVirtualMethod(19, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setBorder(ErrorCode v)
            throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2,
            new Parameter[]
            {
                v,
            });
    }

}
