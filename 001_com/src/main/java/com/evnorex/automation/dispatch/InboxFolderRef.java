package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IDispatchPageSetup;

/**
 * Wrapper of the COM interface IDispatchPageSetup (it adds no members to IDispatch).
 */
public final class InboxFolderRef extends IDispatchImpl implements IDispatchPageSetup {

    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public InboxFolderRef() {
    }

    public InboxFolderRef(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public InboxFolderRef(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public InboxFolderRef(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    protected InboxFolderRef(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new InboxFolderRef(this);
    }
}
