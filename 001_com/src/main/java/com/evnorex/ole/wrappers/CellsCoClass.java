/*
 * Creates or obtains COM objects exposed through the Cells interface, with CellsWrapper as the
 * implementation. createInstance makes a new object from the shared class ID and then runs it.
 * fromUnknown asks an existing object for the wrapper's interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.CellsWrapper;
import unnamed.StringDecryptor;

public final class CellsCoClass extends CoClass {
    @Override
    public Object clone() {
        return new CellsCoClass(this);
    }

    public static final CLSID classId;

    public CellsCoClass(CellsCoClass other) {
        super(other);
    }

    public static Cells createInstance(ClsCtx clsContext) throws ComException {
        CellsWrapper wrapper = new CellsWrapper(classId, clsContext);
        OleFunctions.oleRun(wrapper);
        return wrapper;
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static Cells fromUnknown(IUnknown sourceObject) throws ComException {
        CellsWrapper wrapper = new CellsWrapper();
        // queryInterface fills the empty wrapper with the interface named by its IID. A failure
        // surfaces as the ComException this method declares, and no wrapper is returned.
        sourceObject.queryInterface(wrapper.getIID(), wrapper);
        return wrapper;
    }

    static {
        classId = CLSID.create(StringDecryptor.decryptXorString(""));
    }

    public CellsCoClass() {
        super();
    }
}
