/*
 * Wraps a COM stream-like object as a StreamDispatch, turning each Java method into a call on a
 * numbered virtual-table slot through invokeStandardVirtualMethod. Writes send their text and
 * counts as Pointer arguments, with null turned into a null pointer, and array inputs are first
 * packed into a PrimitiveArray. The end-of-stream query fills a VariantBool holder through a
 * Pointer and returns it.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.StreamDispatch;
import unnamed.StringDecryptor;

/**
 * This class implements the methods of the StreamDispatch interface.
 *
 */
public final class AutomationEventSinkImpl extends IDispatchImpl implements StreamDispatch
{
    /**
     * Both identifiers are computed once at class load from StringDecryptor.decrypt; getIID
     * returns the IID built here.
     */
    public static final String progId = StringDecryptor.decrypt("");
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    public AutomationEventSinkImpl()
    {
    }

    protected AutomationEventSinkImpl(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    public IID getIID()
    {
        return iid;
    }

    public AutomationEventSinkImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public AutomationEventSinkImpl(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx) throws ComException
    {
        super(clsid, impl, clsCtx);
    }

    @Override
    public void flush() throws ComException
    {
        // Takes no arguments; the only sign of failure is a ComException.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{});
    }

    @Override
    public Object clone()
    {
        return new AutomationEventSinkImpl(this);
    }

    @Override
    public VariantBool isEndOfStream() throws ComException
    {
        VariantBool endOfStream = new VariantBool();
        // The native call stores the end-of-stream flag in this holder, which the caller reads
        // after the call.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{endOfStream == null ? PTR_NULL : new Pointer(endOfStream)});
        return endOfStream;
    }

    @Override
    public void writeValues(
            BStr tSeparator,
            Int32[] pValues) throws ComException
    {
        // The Int32 values are packed into one native array, so the call receives a single pointer
        // to contiguous values rather than individual arguments.
        PrimitiveArray avnVarArray = new PrimitiveArray(pValues);
        // Unlike setters in the other wrappers, the separator is passed through a Pointer rather
        // than Const, and a null separator becomes a null pointer.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{tSeparator == null ? PTR_NULL : new Pointer(tSeparator), avnVarArray == null ? PTR_NULL : new Pointer(avnVarArray)});
    }

    @Override
    public void writeBlock(
            BStr tText,
            Int32 lvnSize) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{tText == null ? PTR_NULL : new Pointer(tText), lvnSize == null ? PTR_NULL : new Pointer(lvnSize)});
    }

    public AutomationEventSinkImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    @Override
    public void writeLines(
            BStr[] pLines,
            Int32 lvnSize) throws ComException
    {
        // The BStr array is packed into a PrimitiveArray and passed by pointer, followed by a
        // pointer to the size value.
        PrimitiveArray avnVarArray = new PrimitiveArray(pLines);
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{avnVarArray == null ? PTR_NULL : new Pointer(avnVarArray), lvnSize == null ? PTR_NULL : new Pointer(lvnSize)});
    }
}
