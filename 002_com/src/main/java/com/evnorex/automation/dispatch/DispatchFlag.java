package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.EnumParameter;
import com.evnorex.ole.automation.IComToggle;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface IComToggle: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public class DispatchFlag extends IDispatchImpl implements IComToggle
{
    public DispatchFlag()
    {
    }

    public DispatchFlag(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public DispatchFlag(IUnknown that) throws ComException
    {
        super(that);
    }

    public DispatchFlag(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public DispatchFlag(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new DispatchFlag(this);
    }

    public void setToggleOn(VariantBool args) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {args});
    }

    public VariantBool isToggleOn() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public EnumParameter getToggleState() throws ComException
    {
        EnumParameter result = new EnumParameter();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
