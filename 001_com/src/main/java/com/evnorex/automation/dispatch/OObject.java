package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.RecipientDispatch;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface RecipientDispatch: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class OObject extends IDispatchImpl implements RecipientDispatch
{
    public OObject()
    {
    }

    public OObject(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public OObject(IUnknown that) throws ComException
    {
        super(that);
    }

    public OObject(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public OObject(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new OObject(this);
    }

    public void setAddress(BStr pp) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {pp == null ? PTR_NULL : new Const(pp)});
    }

    public BStr formatDate(Date date, Int32 format, Variant threadIndex) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {date, format, threadIndex == null ? PTR_NULL : new Const(threadIndex), new Pointer(result)});
        return result;
    }

    public BStr getAddressType() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getAddressEntry() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAddressEntry(IUnknown ppv) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {ppv == null ? PTR_NULL : new Const((Parameter) ppv)});
    }

    public IDispatch getParentRecipient() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void resolve() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
    }

    public void delete() throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {});
    }

    public IUnknown getNativeEntry() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getSession() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void addTo(Variant address, Variant threadItem) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {address == null ? PTR_NULL : new Const(address), threadItem == null ? PTR_NULL : new Const(threadItem)});
    }

    public RecipientDispatch getCopy() throws ComException
    {
        OObject result = new OObject();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRecipientType(Int32 recipientType, Variant priority) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {recipientType, priority == null ? PTR_NULL : new Const(priority)});
    }

    public void setDisplayValue(Variant displayValue) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {displayValue == null ? PTR_NULL : new Const(displayValue)});
    }

    public BStr getEntryIdText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getTrackingStatus() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getDisplayName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getFolder() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void addRange(IUnknown[] ps) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {ps == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) ps))});
    }

    public BStr getSmtpAddress() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void clearAll() throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {});
    }

    public Int32 getType() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLabel(BStr label) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {label == null ? PTR_NULL : new Const(label)});
    }

    public Variant getField(Int32 index) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {index, new Pointer(result)});
        return result;
    }

    public BStr getDisplayLabel() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setName(BStr name) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name)});
    }
}
