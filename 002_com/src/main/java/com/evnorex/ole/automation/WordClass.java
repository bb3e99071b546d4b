package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DocumentView;
import unnamed.StringDecryptor;

public final class WordClass extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    public WordClass(WordClass other) {
        super(other);
    }

    public static IChartBase createInstance(ClsCtx dwClsContext) throws ComException {
        final DocumentView t = new DocumentView(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(t);
        return t;
    }

    @Override
    public Object clone() {
        return new WordClass(this);
    }

    public WordClass() {
    }

    public static IChartBase fromUnknown(IUnknown obj) throws ComException {
        DocumentView dt = new DocumentView();
        obj.queryInterface(dt.getIID(), dt);
        return dt;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }
}
