package com.evnorex.platform.win32.ole.automation.dispatch;

import com.evnorex.ole.automation.impl.ImportWorkerImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * The shell object that ShellCoClass creates: the ImportWorker wrapper under the name its co-class uses.
 */
public class ShellObject extends ImportWorkerImpl {

    public ShellObject() {
    }

    public ShellObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ShellObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    @Override
    public Object clone() {
        return new ShellObject(this);
    }
}
