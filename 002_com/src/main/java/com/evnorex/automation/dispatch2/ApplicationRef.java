/*
 * Binds a COM object to the Marker interface through IDispatchImpl and adds nothing beyond getIID
 * and clone. getIID reports the identifier created at class load. The constructors follow the same
 * pattern as the sibling wrappers: a CLSID with a context creates the object, and an IUnknown
 * wraps one that already exists.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Marker;

public final class ApplicationRef
    extends IDispatchImpl
    implements Marker
{
    public static final String progId = unnamed.StringDecryptor.decrypt("");
    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));
    
    public ApplicationRef(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    @Override
    public Object clone()
    {
        // Copies by passing this instance to the protected IUnknownImpl constructor.
        return new ApplicationRef(this);
    }

    public ApplicationRef() {}

    protected ApplicationRef(IUnknownImpl unknown) throws ComException
    {
        super(unknown);
    }

    public IID getIID()
    {
        return iid;
    }

    public ApplicationRef(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }

    public ApplicationRef(CLSID clsid, IUnknownImpl unknown, ClsCtx context) throws ComException
    {
        super(clsid, unknown, context);
    }
}
