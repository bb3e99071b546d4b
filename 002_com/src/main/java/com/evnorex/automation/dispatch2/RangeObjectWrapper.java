/*
 * Binds the ISlideRange interface of a COM object to Java through direct vtable calls on slots 7
 * to 10. Slot 7 reads a handle, slot 8 writes either one handle or an array of them, and slots 9
 * and 10 read and write an ErrorCode. Reads fill a freshly allocated holder passed by Pointer.
 * Handle writes wrap their value in Const, or send a null pointer for a null handle, while the
 * ErrorCode is passed as is.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.automation.items.DispatchImplBase;

public final class RangeObjectWrapper extends IDispatchImpl
    implements com.evnorex.ole.automation2.ISlideRange
{
    public final static String classIdText = unnamed.StringDecryptor.decrypt("");
    private final static IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public IDispatchHandle getHandle()
        throws ComException
    {
        // The handle is filled into a DispatchImplBase and returned through the IDispatchHandle
        // interface type.
        DispatchImplBase _retVal = new DispatchImplBase();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public void setHandle(IDispatchHandle range)
        throws ComException
    {
        // The cast requires range to also be a Parameter at run time. Otherwise ClassCastException
        // is thrown before any native call.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            (range == null) ? IUnknownImpl.PTR_NULL : new Const((Parameter) range)});
    }

    public RangeObjectWrapper(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    protected RangeObjectWrapper(IUnknownImpl unknown)
        throws ComException
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        return new RangeObjectWrapper(this);
    }

    public RangeObjectWrapper(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, unknown, clsctx);
    }

    @Override
    public ErrorCode getErrorCode()
        throws ComException
    {
        ErrorCode _retVal = new ErrorCode();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public void setErrorCode(ErrorCode format)
        throws ComException
    {
        // Slot 10 is the write partner of getErrorCode at slot 9. The ErrorCode goes by value.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {format});
    }

    public RangeObjectWrapper()
    {
    }

    public IID getIID()
    {
        return iid;
    }

    @Override
    public void setHandles(IDispatchHandle[] ranges)
        throws ComException
    {
        // The array is cast to Parameter[], so its runtime component type must be a Parameter type
        // or ClassCastException is thrown. The elements travel as one ComplexArray on slot 8, the
        // slot setHandle also uses.
        ComplexArray rangeArray = new ComplexArray((Parameter[]) ranges);
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            (rangeArray == null) ? IUnknownImpl.PTR_NULL : new Const(rangeArray)});
    }

    public RangeObjectWrapper(IUnknown unknown)
        throws ComException
    {
        super(unknown);
    }
}
