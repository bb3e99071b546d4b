package com.evnorex.automation.dispatch2;

import com.evnorex.automation.dispatch.OObject;
import com.evnorex.ole.automation.ContentDispatch;
import com.evnorex.ole.automation.ObjectAccessor;
import com.evnorex.ole.automation.RecipientDispatch;
import com.evnorex.ole.automation.impl.ObjectAccessorImpl;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ContentDispatch: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ContentDispatchImpl extends IDispatchImpl implements ContentDispatch
{
    public ContentDispatchImpl()
    {
    }

    public ContentDispatchImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ContentDispatchImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ContentDispatchImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ContentDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ContentDispatchImpl(this);
    }

    public void setAttribute(BStr key, Variant value) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {key == null ? PTR_NULL : new Const(key), value == null ? PTR_NULL : new Const(value)});
    }

    public ObjectAccessor getPane() throws ComException
    {
        ObjectAccessorImpl result = new ObjectAccessorImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {});
    }

    public com.evnorex.ole.automation.ApplicationDispatch2 getHyperlink() throws ComException
    {
        com.evnorex.ole.automation.impl.ApplicationDispatch2Impl result = new com.evnorex.ole.automation.impl.ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText(BStr message) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {message == null ? PTR_NULL : new Const(message)});
    }

    public void setCaption(BStr caption) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {caption == null ? PTR_NULL : new Const(caption)});
    }

    public RecipientDispatch getFrame() throws ComException
    {
        OObject result = new OObject();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setUrl(BStr url) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {url == null ? PTR_NULL : new Const(url)});
    }

    public void setUrlWithIndex(BStr url, Int32 index) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {url == null ? PTR_NULL : new Const(url), index});
    }

    public void setValue(Variant nameValuePair) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {nameValuePair == null ? PTR_NULL : new Const(nameValuePair)});
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFullName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.ApplicationDispatch2 getOwner() throws ComException
    {
        com.evnorex.ole.automation.impl.ApplicationDispatch2Impl result = new com.evnorex.ole.automation.impl.ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getNameText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitle4() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getComment() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLabel() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCategory() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSource() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTarget() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getVersion() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
