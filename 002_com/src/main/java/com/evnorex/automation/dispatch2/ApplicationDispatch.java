package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.IComMarker;
import unnamed.StringDecryptor;

/**
 * Dispatch wrapper for {@link IComMarker}.
 */
final public class ApplicationDispatch extends IDispatchImpl implements IComMarker
{
    public final static String progId = StringDecryptor.decrypt("");
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    public ApplicationDispatch()
    {
        super();
    }

    /**
     * Creates the object for the given class id.
     *
     * @param classId Class id of the object to be created.
     * @param clsCtx CLS context.
     * @throws ComException if the object cannot be created.
     */
    public ApplicationDispatch(CLSID classId, ClsCtx clsCtx) throws ComException
    {
        super(classId, clsCtx);
    }

    /**
     * Creates the object for the given class id, optionally as part of an aggregate.
     *
     * @param classId Class id of the object to be created.
     * @param aggregateObject Object to be used as aggregate or null if the object is not aggregate.
     * @param clsCtx CLS context.
     * @throws ComException if the object cannot be created.
     */
    public ApplicationDispatch(CLSID classId, IUnknownImpl aggregateObject, ClsCtx clsCtx) throws ComException
    {
        super(classId, aggregateObject, clsCtx);
    }

    /**
     * Wraps the interface pointer held by the given object.
     */
    protected ApplicationDispatch(IUnknownImpl object) throws ComException
    {
        super(object);
    }

    /**
     * Wraps the given interface.
     */
    public ApplicationDispatch(IUnknown object) throws ComException
    {
        super(object);
    }

    public IID getIID()
    {
        return iid;
    }

    /**
     * Returns a new wrapper around the same interface pointer.
     */
    @Override
    public Object clone()
    {
        return new ApplicationDispatch(this);
    }
}
