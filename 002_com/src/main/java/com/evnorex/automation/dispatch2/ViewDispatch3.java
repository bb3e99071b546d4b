package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

public final class ViewDispatch3
        extends IDispatchImpl
        implements com.evnorex.ole.automation2.ContextDispatch {

    public static final String PROGRAM_ID = StringDecryptor.decrypt("");
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    /**
     * Creates an empty instance.
     */
    public ViewDispatch3() {}

    /**
     * Creates an instance based on CLSID of COM wrapper.
     */
    public ViewDispatch3(CLSID classID, ClsCtx clsContext)
            throws ComException {
        super(classID, clsContext);
    }

    /**
     * Constructs an instance using an existing COM object.
     */
    public ViewDispatch3(IUnknown pointer)
            throws ComException {
        super(pointer);
    }

    /**
     * Depicts a new COM object for an existing implementation (usually used to create custom COM objects
     */
    public ViewDispatch3(CLSID classID, IUnknownImpl unknownImpl, ClsCtx clsContext)
            throws ComException {
        super(classID, unknownImpl, clsContext);
    }

    /**
     * Depicts a new COM object for an existing implementation (usually used to create custom COM objects
     */
    protected ViewDispatch3(IUnknownImpl unknownImpl)
            throws ComException {
        super(unknownImpl);
    }

    /**
     * Returns an interface identifier (IID) of standard interface
     * supported by COM-object.
     *
     * @see com.jniwrapper.win32.automation.IDispatch
     */
    public IID getIID() {
        return INTERFACE_ID;
    }

    @Override
    public Object clone() {
        return new ViewDispatch3(this);
    }
}
