/*
 * Creates or obtains DocumentDispatch5 objects backed by DocumentDispatchWrapper. The static class
 * ID, set once when the class is initialized, drives createInstance, which builds the wrapper in
 * the caller's class context and then runs it through OleFunctions. fromUnknown instead queries an
 * existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.DocumentDispatchWrapper;
import unnamed.StringDecryptor;

public final class DocumentDispatchCoClass extends CoClass {
    public CLSID getCLSID() {
        return classId;
    }

    public static final CLSID classId;

    public static DocumentDispatch5 fromUnknown(IUnknown sourceObject) throws ComException {
        DocumentDispatchWrapper wrapper = new DocumentDispatchWrapper();
        sourceObject.queryInterface(wrapper.getIID(), wrapper);
        return wrapper;
    }

    public DocumentDispatchCoClass() {
        super();
    }

    @Override
    public Object clone() {
        return new DocumentDispatchCoClass(this);
    }

    public static DocumentDispatch5 createInstance(ClsCtx clsContext) throws ComException {
        DocumentDispatchWrapper wrapper = new DocumentDispatchWrapper(classId, clsContext);
        // Without this step the new object is only created, not placed in the running state.
        OleFunctions.oleRun(wrapper);
        return wrapper;
    }

    public DocumentDispatchCoClass(DocumentDispatchCoClass other) {
        super(other);
    }

    static {
        classId = CLSID.create(StringDecryptor.decryptXorString(""));
    }
}
