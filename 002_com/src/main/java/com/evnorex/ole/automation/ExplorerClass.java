package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.PropertyBag;
import unnamed.StringDecryptor;

public final class ExplorerClass extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    public static Application createInstance(ClsCtx dwClsContext) throws ComException {
        final PropertyBag t = new PropertyBag(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(t);
        return t;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public static Application fromUnknown(IUnknown obj) throws ComException {
        PropertyBag dt = new PropertyBag();
        obj.queryInterface(dt.getIID(), dt);
        return dt;
    }

    @Override
    public Object clone() {
        return new ExplorerClass(this);
    }

    public ExplorerClass(ExplorerClass other) {
        super(other);
    }

    public ExplorerClass() {
    }
}
