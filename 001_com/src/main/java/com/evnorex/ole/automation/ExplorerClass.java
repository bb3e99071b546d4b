/*
 * Creates or attaches COM objects of one class and hands them out as FieldDispatch through
 * FieldDispatchImpl. createInstance builds the wrapper from the static class id and a ClsCtx that
 * chooses where the server runs, then runs the object with OleFunctions.oleRun. fromUnknown reuses
 * an existing IUnknown by querying it for the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.FieldDispatchImpl;

public final class ExplorerClass extends CoClass {

    /**
     * Static, so every ExplorerClass instance reports this same id from getCLSID.
     */
    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public static FieldDispatch createInstance(final ClsCtx context) throws ComException {
        FieldDispatchImpl instance = new FieldDispatchImpl(clsid, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public ExplorerClass(final ExplorerClass explorerClass) {
        super(explorerClass);
    }

    public ExplorerClass() {
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public static FieldDispatch fromUnknown(final IUnknown unknown) throws ComException {
        FieldDispatchImpl instance = new FieldDispatchImpl();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new ExplorerClass(this);
    }
}
