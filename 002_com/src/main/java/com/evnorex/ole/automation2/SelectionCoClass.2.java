package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ComDispatchProxy3;
import unnamed.StringDecryptor;

public final class SelectionCoClass extends CoClass {

    public static final CLSID clsid = CLSID.create(StringDecryptor.decrypt(""));

    public SelectionCoClass(SelectionCoClass sample) {
        super(sample);
    }

    @Override
    public Object clone() {
        return new SelectionCoClass(this);
    }

    public static SelectionDispatch4 create(ClsCtx clsctx) throws ComException {
        ComDispatchProxy3 object = new ComDispatchProxy3(clsid, clsctx);
        OleFunctions.oleRun(object);
        return object;
    }

    public static SelectionDispatch4 fromUnknown(IUnknown unknown) throws ComException {
        ComDispatchProxy3 object = new ComDispatchProxy3();
        unknown.queryInterface(object.getIID(), object);
        return object;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public SelectionCoClass() {

    }
}
