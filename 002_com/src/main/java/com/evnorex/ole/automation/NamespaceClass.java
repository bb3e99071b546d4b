/*
 * Produces PropertyAccessor views of one COM class through ComSettingsWrapper. newInstance creates
 * the object for the given activation context and runs it, and fromUnknown queries an object
 * obtained elsewhere.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComSettingsWrapper;
import unnamed.StringDecoder;

public final class NamespaceClass extends CoClass{
    /**
     * Class identifier decoded once when NamespaceClass is initialized; as a static constant it is
     * shared by every instance.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));
    public CLSID getCLSID(){return CLSID;}

    public static PropertyAccessor newInstance(ClsCtx classCtx) throws ComException {
            PropertyAccessor dispatch = new ComSettingsWrapper(CLSID, classCtx);
            // Without this OleRun step the object would be returned before entering the running
            // state.
            OleFunctions.oleRun(dispatch);
            return dispatch;
        }

    public static PropertyAccessor fromUnknown(IUnknown from) throws ComException {
        PropertyAccessor to = new ComSettingsWrapper();
        // Requests the wrapper's own IID, so the returned PropertyAccessor refers to the same COM
        // object as from.
        from.queryInterface(to.getIID(), to);
        return to;
    }

    public NamespaceClass(NamespaceClass argument) {
        super(argument);
    }

    @Override
    public Object clone() {
        return new NamespaceClass(this);
    }

    public NamespaceClass() {
    }

}
