/*
 * Wraps a COM dispatch interface and adds no members of its own beyond the marker interface it
 * implements. It only supplies the interface identity through getIID, the constructors that attach
 * a COM object, and clone. progId and interfaceId come from StringDecryptor when the class loads.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

/**
 * This class is not final, unlike its siblings, so subclasses can extend it with their own slot
 * calls.
 */
public class BaseDispatch extends IDispatchImpl implements com.evnorex.ole.automation2.MarkerDispatch2 {


    // ------------------------------------------------
    // Constants
    // ------------------------------------------------

    /**
     * The PROGID of this DispatchImpl implementation
     */
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * The Interface ID (IID) of dispatch.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    // ------------------------------------------------
    // constructors
    // ------------------------------------------------

    public BaseDispatch() {
    }

    /**
     * Used by clone.
     */
    protected BaseDispatch(IUnknownImpl other) throws ComException {
        super(other);
    }

    public BaseDispatch(IUnknown other) throws ComException {
        super(other);
    }

    public BaseDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public BaseDispatch(CLSID clsid, IUnknownImpl controllingIUnknown,
                        ClsCtx dwClsContext) throws ComException {
        super(clsid, controllingIUnknown, dwClsContext);
    }

    /**
     * The copy constructor implementation.
     *
     * @return new DispatchImpl
     */
    @Override
    public Object clone() {
        // Calls the protected constructor, so a clone of a subclass instance comes back as a plain
        // BaseDispatch.
        return new BaseDispatch(this);
    }

    // ------------------------------------------------
    // definition of the interface id
    // ------------------------------------------------

    public IID getIID() {
        // Returns the static IID that is shared by all instances.
        return interfaceId;
    }
}
