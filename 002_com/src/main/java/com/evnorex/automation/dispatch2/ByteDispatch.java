/*
 * Wraps a COM interface whose red and green values are read and written through numbered vtable
 * slots on the base IDispatchImpl. Each getter allocates an empty Int8, passes a Pointer to it so
 * the native call can fill it, and returns that same object. Each setter passes its Int8 as the
 * only argument. The IID comes from a static block and is shared by every instance.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int8;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ColorDispatch;
import unnamed.StringDecryptor;

/* COM dispatch wrapper exposing two byte-valued properties. */
public final class ByteDispatch
extends IDispatchImpl
implements ColorDispatch
{
    public static final String PROG_ID = StringDecryptor.decrypt("");

    private static final IID INTERFACE_IID;
    static 
    {
		String iid = "";
		// Runs once at class load, so getIID returns this same IID object for every instance and
		// every clone.
		INTERFACE_IID = IID.create(StringDecryptor.decrypt(iid));
    }

    public ByteDispatch(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, impl, clsCtx);
    }

    public ByteDispatch(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public ByteDispatch(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public ByteDispatch()
    {
        super();
    }

    protected ByteDispatch(IUnknownImpl iUnknownImpl) throws ComException
    {
        super(iUnknownImpl);
    }

    @Override
    public Object clone()
    {
        // Builds the copy from this wrapper through the protected IUnknownImpl constructor, not
        // from a CLSID.
        return new ByteDispatch(this);
    }

    public IID getIID()
    {
        return INTERFACE_IID;
    }

    @Override
    public Int8 getRed()
            throws ComException
    {
        final Int8 value = new Int8();
        // The slots do not follow source order: red is read at 9 and written at 8, and green is
        // read at 7 and written at 10. Moving a method in the file does not change which slot it
        // calls, but editing an index does.
        invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setRed(Int8 v)
            throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[]
            {
                v,
            });
    }

    @Override
    public Int8 getGreen()
            throws ComException
    {
        final Int8 value = new Int8();
        invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setGreen(Int8 v)
            throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[]
            {
                v,
            });
    }

}
