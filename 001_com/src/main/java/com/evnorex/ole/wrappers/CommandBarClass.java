/*
 * Ties one CLSID to WindowDispatch3 objects. fromUnknown queries an existing IUnknown for the
 * interface of an impl.ShapeDispatch and returns it. createRemote creates one from the CLSID and a
 * ClsCtx and starts it with OleFunctions.oleRun.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;
import com.evnorex.ole.wrappers.impl.ShapeDispatch;

/**
 * CommandBarClass CoClass wrapper class
 */
public final class CommandBarClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));


    public CommandBarClass() {
    }

    /**
     * Returns CLSID for this class
     * @return CLSID for this class
     */
    public CLSID getCLSID() {
        return classId;
    }

    /**
     * The ShapeDispatch here comes from com.evnorex.ole.wrappers.impl and must implement
     * WindowDispatch3 to be returned. It is not the automation2 ShapeDispatch used by
     * ApplicationDispatch4.
     */
    public static WindowDispatch3 fromUnknown(IUnknown unk) throws ComException {
        ShapeDispatch instance = new ShapeDispatch();
        unk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public static WindowDispatch3 createRemote(ClsCtx clsctx) throws ComException {
        ShapeDispatch instance = new ShapeDispatch(classId, clsctx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * clone goes through the copy constructor, which passes other on to CoClass.
     */
    @Override
    public Object clone() {
        return new CommandBarClass(this);
    }

    public CommandBarClass(CommandBarClass other) {
        super(other);
    }
}
