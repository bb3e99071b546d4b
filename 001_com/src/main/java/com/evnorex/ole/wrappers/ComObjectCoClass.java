/*
 * A factory for ComObjectWrapper objects. createInstance creates a new COM object with the class
 * ID in the given context and sets it running, while fromUnknown requests the wrapper's interface
 * from an object already held. Because the ID is static, getCLSID returns the same value for every
 * instance, including copies made by the copy constructor or clone.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComObjectWrapper;
import unnamed.StringDecryptor;

public final class ComObjectCoClass extends CoClass {
    public ComObjectCoClass() {
        super();
    }

    public CLSID getCLSID() {
        return classId;
    }

    @Override
    public Object clone() {
        return new ComObjectCoClass(this);
    }

    public static final CLSID classId;

    public static ComObjectWrapper createInstance(ClsCtx clsContext) throws ComException {
        ComObjectWrapper wrapper = new ComObjectWrapper(classId, clsContext);
        OleFunctions.oleRun(wrapper);
        return wrapper;
    }

    public ComObjectCoClass(ComObjectCoClass other) {
        super(other);
    }

    public static ComObjectWrapper fromUnknown(IUnknown sourceObject) throws ComException {
        ComObjectWrapper wrapper = new ComObjectWrapper();
        // The wrapper starts empty; queryInterface with its IID fills it, or the call fails with
        // ComException.
        sourceObject.queryInterface(wrapper.getIID(), wrapper);
        return wrapper;
    }

    static {
    	classId = CLSID.create(StringDecryptor.decryptXorString(""));
    }
}
