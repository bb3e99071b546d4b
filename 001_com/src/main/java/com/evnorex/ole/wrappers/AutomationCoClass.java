/*
 * A factory for one COM class. createInstance creates a new object with the class ID in the given
 * context and puts it in the running state. fromUnknown gets the same wrapper type from a COM
 * object the caller already holds. The class ID is built once when the class is initialized and is
 * shared by every instance.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.AutomationWrapper;
import unnamed.StringDecryptor;

public final class AutomationCoClass extends CoClass {
    public AutomationCoClass(AutomationCoClass other) {
        super(other);
    }

    public static AutomationWrapper createInstance(ClsCtx clsContext) throws ComException {
        AutomationWrapper wrapper = new AutomationWrapper(classId, clsContext);
        // oleRun runs only after the wrapper constructor has created the object, because an object
        // must exist before it can be put in the running state.
        OleFunctions.oleRun(wrapper);
        return wrapper;
    }

    public static AutomationWrapper fromUnknown(IUnknown sourceObject) throws ComException {
        AutomationWrapper wrapper = new AutomationWrapper();
        sourceObject.queryInterface(wrapper.getIID(), wrapper);
        return wrapper;
    }

    public static final CLSID classId;

    public AutomationCoClass() {
        super();
    }

    @Override
    public Object clone() {
        return new AutomationCoClass(this);
    }

    public CLSID getCLSID() {
        return classId;
    }

    static {
        classId = CLSID.create(StringDecryptor.decryptXorString(""));
    }

}
