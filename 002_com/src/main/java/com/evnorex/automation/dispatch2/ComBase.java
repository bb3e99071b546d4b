/*
 * Wraps one COM dispatch interface, identified by the static iid, and adds no native calls of its
 * own to those it inherits from IDispatchImpl. Its constructors can wrap an existing IUnknown or
 * leave the wrapper unattached. They can also create a new object from a CLSID in a given ClsCtx,
 * optionally under an outer IUnknownImpl.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.IComBase;
import unnamed.StringDecryptor;

public final class ComBase extends IDispatchImpl implements IComBase {

    public static final String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    /**
     * Built once when the class loads; getIID hands back this same IID for every instance.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt("")); //$NON-NLS-1$

    public ComBase(final IUnknown other) throws ComException {
        super(other);
    }

    @Override
    public Object clone() {
        return new ComBase(this);
    }

    protected ComBase(final IUnknownImpl outer) throws ComException {
        super(outer);
    }

    public ComBase() {
    }

    @Override
    public IID getIID() {
        return iid;
    }

    public ComBase(final CLSID classId, final IUnknownImpl outer, final ClsCtx clsCtx)
        throws ComException {
        super(classId, outer, clsCtx);
    }

    public ComBase(final CLSID classId, final ClsCtx clsCtx) throws ComException {
        super(classId, clsCtx);
    }
}
