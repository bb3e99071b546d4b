/*
 * Creates or obtains COM objects seen through ColumnInterface, backed by ColumnWrapper. Both
 * factories return the wrapper typed as the interface. createInstance needs a class context and
 * creates, then runs, a new object, while fromUnknown reuses an object the caller already holds.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.ColumnWrapper;
import unnamed.StringDecryptor;

public final class ColumnCoClass extends CoClass {

    @Override
    public Object clone() {
        return new ColumnCoClass(this);
    }

    public ColumnCoClass(ColumnCoClass other) {
        super(other);
    }

    public static ColumnInterface fromUnknown(IUnknown sourceObject) throws ComException {
        ColumnWrapper wrapper = new ColumnWrapper();
        sourceObject.queryInterface(wrapper.getIID(), wrapper);
        return wrapper;
    }

    public CLSID getCLSID() {
        return classId;
    }

    public ColumnCoClass() {
        super();
    }

    public static ColumnInterface createInstance(ClsCtx clsContext) throws ComException {
        ColumnWrapper wrapper = new ColumnWrapper(classId, clsContext);
        OleFunctions.oleRun(wrapper);
        return wrapper;
    }

    public static final CLSID classId;

    static {
        // classId is set once here from the text that StringDecryptor.decryptXorString returns,
        // and every getCLSID and createInstance call reads this one value.
        classId = CLSID.create(StringDecryptor.decryptXorString(""));
    }
}
