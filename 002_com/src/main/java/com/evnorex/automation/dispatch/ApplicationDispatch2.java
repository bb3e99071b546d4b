package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.Comment;
import com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface Comment: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ApplicationDispatch2 extends IDispatchImpl implements Comment
{
    public ApplicationDispatch2()
    {
    }

    public ApplicationDispatch2(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ApplicationDispatch2(IUnknown that) throws ComException
    {
        super(that);
    }

    public ApplicationDispatch2(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ApplicationDispatch2(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ApplicationDispatch2(this);
    }

    public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText(BStr text) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {text == null ? PTR_NULL : new Const(text)});
    }

    public com.evnorex.ole.automation.Document2 getReplies() throws ComException
    {
        AutomationBase result = new AutomationBase();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isResolved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setResolved(VariantBool res) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {res});
    }
}
