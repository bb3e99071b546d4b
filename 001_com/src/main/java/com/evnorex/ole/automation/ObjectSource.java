/*
 * Associates a fixed CLSID with ShellVariantAccessor, presented as WindowDispatch4. fromUnknown
 * wraps an existing object via an interface query, and create builds a new instance in the
 * requested context, then runs it with OleRun.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ShellVariantAccessor;
import unnamed.StringDecoder;

public final class ObjectSource extends CoClass {

    public static final CLSID classId;

    static {
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public CLSID getCLSID() {
        return classId;
    }

    /**
     * Copy constructor used by clone, so copies keep the ObjectSource type.
     */
    public ObjectSource(final ObjectSource other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ObjectSource(this);
    }

    public ObjectSource() {
        super();
    }

    public static WindowDispatch4 create(final ClsCtx clsCtx) throws ComException {
        final ShellVariantAccessor handle = new ShellVariantAccessor(classId, clsCtx);
        // The constructor creates the object; OleRun then puts it into the running state.
        OleFunctions.oleRun(handle);
        return handle;
    }

    public static WindowDispatch4 fromUnknown(final IUnknown unknown) throws ComException {
        final ShellVariantAccessor delegate = new ShellVariantAccessor();
        // Fills the fresh accessor with the interface queried from unknown.
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

}
