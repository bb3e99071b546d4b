/*
 * Java proxy for a native COM interface that holds an alignment mode and two 32-bit integers,
 * width and margin. Each accessor calls invokeStandardVirtualMethod with a fixed virtual-table
 * index. A getter allocates an empty holder, passes a Pointer to it as the out-argument and
 * returns it once the native call has filled it. A setter passes its argument through unchanged.
 * In each pair the getter's index is one below the setter's (8 and 9, 10 and 11, 12 and 13), and
 * native failures reach the caller as ComException.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComAlignmentMode;
import com.evnorex.ole.automation.IPageSetup;
import unnamed.StringDecryptor;

public final class ConnectionProxy extends BaseObjectImpl implements IPageSetup {
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Built once when the class loads; getIID hands back this same instance on every call instead
     * of creating a new IID.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    public ConnectionProxy() {
        super();
    }

    protected ConnectionProxy(IUnknownImpl nativeObject) throws ComException {
        super(nativeObject);
    }

    public ConnectionProxy(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public ConnectionProxy(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public ConnectionProxy(CLSID clsid, IUnknownImpl nestedComObject, ClsCtx clsctx) throws ComException {
        super(clsid, nestedComObject, clsctx);
    }

    @Override
    public Object clone() {
        // Builds a second proxy from this one through a constructor. No per-instance fields need
        // copying because the class declares only static ones.
        return new ConnectionProxy(this);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public void setAlignment( ComAlignmentMode pName) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public ComAlignmentMode getAlignment() throws ComException {
        ComAlignmentMode _retVal = new ComAlignmentMode();

        // The Pointer lets the native method write the current mode into _retVal, which is why the
        // holder is created before the call and returned after it.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setWidth( Int32 pName) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public Int32 getWidth() throws ComException {
        Int32 _retVal = new Int32();

        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setMargin( Int32 pName) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public Int32 getMargin() throws ComException {
        Int32 _retVal = new Int32();

        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }
}
