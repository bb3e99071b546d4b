package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

public final class FolderDispatch
        extends IDispatchImpl
        implements com.evnorex.ole.automation2.HandlerDispatch {

    public static final String PROGRAM_ID = StringDecryptor.decrypt("");
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    /**
     * Creates an empty instance.
     */
    public FolderDispatch() {}

    /**
     * Creates an instance based on CLSID of COM wrapper.
     */
    public FolderDispatch(CLSID classID, ClsCtx clsContext)
            throws ComException {
        super(classID, clsContext);
    }

    /**
     * Constructs an instance using an existing COM object.
     */
    public FolderDispatch(IUnknown pointer)
            throws ComException {
        super(pointer);
    }

    /**
     * Depicts a new COM object for an existing implementation (usually used to create custom COM objects
     */
    public FolderDispatch(CLSID classID, IUnknownImpl unknownImpl, ClsCtx clsContext)
            throws ComException {
        super(classID, unknownImpl, clsContext);
    }

    /**
     * Depicts a new COM object for an existing implementation (usually used to create custom COM objects
     */
    protected FolderDispatch(IUnknownImpl unknownImpl)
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
        return new FolderDispatch(this);
    }
}
