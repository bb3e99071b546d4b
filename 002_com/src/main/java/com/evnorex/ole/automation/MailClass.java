package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.Document2;

public final class MailClass extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    public static SheetDispatch createInstance(ClsCtx dwClsContext) throws ComException {
        final Document2 t = new Document2(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(t);
        return t;
    }

    public MailClass(MailClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new MailClass(this);
    }

    public MailClass() {
    }

    public static SheetDispatch fromUnknown(IUnknown obj) throws ComException {
        Document2 dt = new Document2();
        obj.queryInterface(dt.getIID(), dt);
        return dt;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }
}
