package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.evnorex.ole.automation.Document2;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IComLinkedItem;

/**
 * Wrapper of the COM interface IComLinkedItem: each method calls its slot of the virtual table, the slots of
 * this interface following those of AutomationObject (in the order the interface declares them).
 */
public final class DispatchText extends AutomationObject implements IComLinkedItem
{
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public DispatchText() {
    }

    protected DispatchText(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public DispatchText(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public DispatchText(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public DispatchText(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException {
        super(clsid, outer, clsctx);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new DispatchText(this);
    }

    public BStr getLinkedName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(174, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document2 getLinkedItem() throws ComException {
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(175, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
