package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IComQueryable;

/**
 * Wrapper of the COM interface IComQueryable: each method calls its slot of the virtual table, the slots of
 * this interface following those of WorksheetDispatch (in the order the interface declares them).
 */
public final class QueryableDispatch extends WorksheetDispatch implements IComQueryable
{
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public QueryableDispatch() {
    }

    protected QueryableDispatch(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public QueryableDispatch(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public QueryableDispatch(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public QueryableDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException {
        super(clsid, outer, clsctx);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new QueryableDispatch(this);
    }

    public IWordDocumentExtDispatch queryRange(Variant args, Variant args0, Variant args1) throws ComException {
        WebBrowser result = new WebBrowser();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {args, args0, args1, new Pointer(result)});
        return result;
    }
}
