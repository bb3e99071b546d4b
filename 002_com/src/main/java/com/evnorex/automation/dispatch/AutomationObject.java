package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase;

/**
 * The document wrapper (Document2) as this package names it: the wrappers here return it and
 * extend it; every call goes through the document interface's virtual table.
 */
public class AutomationObject extends AutomationBase {

    public AutomationObject() {
    }

    protected AutomationObject(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public AutomationObject(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public AutomationObject(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    public AutomationObject(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException {
        super(clsid, outer, ctx);
    }

    @Override
    public Object clone() {
        return new AutomationObject((IUnknownImpl) this);
    }
}
