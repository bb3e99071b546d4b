/*
 * Maps a fixed CLSID onto NumericProperty, exposed as CountableCollection. create builds a new COM
 * instance in the given context and puts it into the running state; fromUnknown instead wraps an
 * existing object by querying it for NumericProperty's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.NumericProperty;
import unnamed.StringDecoder;

public final class ObjectLoader extends CoClass {

    public static final CLSID classId;

    static {
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static CountableCollection create(final ClsCtx clsCtx) throws ComException {
        final NumericProperty element = new NumericProperty(classId, clsCtx);
        // The constructor has already created the object from classId and clsCtx; OleRun then
        // makes it running.
        OleFunctions.oleRun(element);
        return element;
    }

    public ObjectLoader(final ObjectLoader other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ObjectLoader(this);
    }

    public ObjectLoader() {
        super();
    }

    public static CountableCollection fromUnknown(final IUnknown unknown) throws ComException {
        final NumericProperty delegate = new NumericProperty();
        // The query writes the interface pointer into the freshly made delegate.
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

}
