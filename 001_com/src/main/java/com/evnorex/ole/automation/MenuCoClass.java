package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.dispatch.MenuObject;
import unnamed.StringDecryptor;

public final class MenuCoClass extends CoClass {

    public static final CLSID CLSID_MENU = CLSID.create(StringDecryptor.decryptXorString(""));

    public MenuCoClass() {
    }

    public MenuCoClass(MenuCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new MenuCoClass(this);
    }

    public CLSID getCLSID() {
        return CLSID_MENU;
    }

    public static ChartInterface fromUnknown(IUnknown iunknown) throws ComException {
        MenuObject menuobject = new MenuObject();
        iunknown.queryInterface(menuobject.getIID(), menuobject);
        return menuobject;
    }

    public static ChartInterface createInstance(ClsCtx clsctx) throws ComException {
        MenuObject menuobject = new MenuObject(CLSID_MENU, clsctx);
        OleFunctions.oleRun(menuobject);
        return menuobject;
    }
}
