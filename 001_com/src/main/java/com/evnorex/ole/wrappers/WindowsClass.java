/*
 * Factory for one COM class whose interface is WindowDispatch2: wrap binds a WindowObject2 to an
 * existing IUnknown, while create builds one for the static clsid in the given context and runs
 * it.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.WindowObject2;
import unnamed.StringDecryptor;

public final class WindowsClass extends CoClass {
    
    public static WindowDispatch2 wrap(IUnknown unknown) throws ComException {
        WindowObject2 windowdispatch2 = new WindowObject2();
        unknown.queryInterface(windowdispatch2.getIID(), windowdispatch2);
        return windowdispatch2;
    }
    
    public static WindowDispatch2 create(ClsCtx clsctx) throws ComException {
        WindowObject2 windowdispatch2 = new WindowObject2(clsid, clsctx);
        // OleRun puts the new object into the running state before it is returned.
        OleFunctions.oleRun(windowdispatch2);
        return windowdispatch2;
    }

    public WindowsClass() {
    }

    public WindowsClass(WindowsClass another) {
        super(another);
    }

    @Override
    public Object clone() {
        return new WindowsClass(this);
    }

    public CLSID getCLSID() {
        // Returns the shared static clsid, the same value create passes to WindowObject2.
        return clsid;
    }
    
    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));
}
