package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.MarkerDispatch;
import unnamed.StringDecryptor;

/**
 * Implementation of the interface 'IDispatch'.
 */
public final class ContactImpl extends IDispatchImpl implements MarkerDispatch
{

    /**
     * Text decoded when the class is loaded.
     */
    public static final String decodedText = StringDecryptor.decrypt("");

    /**
     * The IID of this interface.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    public ContactImpl(IUnknown unknown) throws ComException {
        super(unknown);
    }
    public ContactImpl() {
        super();
    }
    protected ContactImpl(IUnknownImpl impl) throws ComException {
        super(impl);
    }
    public ContactImpl(CLSID classID, IUnknownImpl incomingObject, ClsCtx clsCtx) throws ComException {
        super(classID, incomingObject, clsCtx);
    }
    /**
     * Returns the IID of this interface.
     *
     * @return IID object representing the IID of this interface.
     */
    public IID getIID() {
        return interfaceId;
    }

    public ContactImpl(CLSID classID, ClsCtx clsCtx) throws ComException {
        super(classID, clsCtx);
    }
    /**
     * Clones the <tt>ContactImpl</tt>.
     */
    @Override
    public Object clone() {
        return new ContactImpl(this);
    }
} // com.evnorex.automation.dispatch2.ContactImpl
