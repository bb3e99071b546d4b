/*
 * Creates or converts COM objects of one class and hands them out as DispatchCellInterface backed
 * by VariantDispatch2. newInstance activates an object from the class id and context and then runs
 * it, while fromUnknown queries an existing object for the wrapper's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.VariantDispatch2;
import unnamed.StringDecoder;

public final class ExplorerClass2 extends CoClass{
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));
    public CLSID getCLSID(){return CLSID;}

    public static DispatchCellInterface newInstance(ClsCtx classCtx) throws ComException {
            // classCtx selects where COM may host the object, for example in-process or in a local
            // server.
            DispatchCellInterface dispatch = new VariantDispatch2(CLSID, classCtx);
            OleFunctions.oleRun(dispatch);
            return dispatch;
        }

    public static DispatchCellInterface fromUnknown(IUnknown from) throws ComException {
        VariantDispatch2 to = new VariantDispatch2();
        // queryInterface writes the interface pointer into to; the declared ComException covers a
        // failed query.
        from.queryInterface(to.getIID(), to);
        return to;
    }

    public ExplorerClass2(ExplorerClass2 argument) {
        super(argument);
    }

    @Override
    public Object clone() {
        // Copying through the copy constructor keeps the type ExplorerClass2.
        return new ExplorerClass2(this);
    }

    public ExplorerClass2() {
    }

}
