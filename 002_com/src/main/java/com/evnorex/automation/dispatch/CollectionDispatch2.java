/*
 * Wraps a COM automation object behind the Addin interface, turning each Java call into a call on
 * one numbered virtual method of the underlying interface through invokeStandardVirtualMethod.
 * Getters create an empty Java holder or wrapper, pass a Pointer to it as the last argument so the
 * COM method writes its result there, and then return that same holder. Inputs go ahead of the
 * out-pointer in the argument array, and setState passes its value with no out-pointer at all. The
 * class keeps no instance fields of its own, so all state lives in the IDispatchImpl superclass
 * and the COM object it refers to.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Addin;
import com.evnorex.ole.automation.Dispatch;
import com.evnorex.ole.automation.ObjectDispatch;
import unnamed.StringDecryptor;

public final class CollectionDispatch2 extends IDispatchImpl implements Addin
{
    /**
     * Binds the wrapper to an interface that was already obtained, for example one handed back by
     * another COM call.
     */
    public CollectionDispatch2(IUnknown src) throws ComException
    {
        super(src);
    }

    /**
     * Creates a new COM object for the given class id, letting ptr take part in the instantiation
     * as the IUnknownImpl superclass constructor defines.
     */
    public CollectionDispatch2(CLSID clsid, IUnknownImpl ptr, ClsCtx opts) throws ComException
    {
        super(clsid, ptr, opts);
    }

    public CollectionDispatch2(CLSID clsid, ClsCtx opts) throws ComException
    {
        super(clsid, opts);
    }

    /**
     * Leaves the wrapper unbound, like the holders that the getters below create for a COM call to
     * fill.
     */
    public CollectionDispatch2()
    {
    }

    /**
     * Copying constructor
     * @param source Source object
     */
    protected CollectionDispatch2(IUnknownImpl source) throws ComException
    {
        // The copying constructor is protected, and in this file only clone calls it.
        super(source);
    }

    /**
     * Both static values are computed once when the class loads, and interfaceId is the value that
     * getIID reports for every instance.
     */
    public static final String progId = StringDecryptor.decrypt("");


    /** The following static final field represents the interfaceID
     * for the Addin interface.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    /**
     * Returns an IID of this interface.
     * @return IID of this interface.
     * @see IID
     */
    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * The four Variants are passed in order, and a Pointer to a fresh ComDispatchWrapper goes
     * fifth so that virtual method 12 can write the resulting dispatch object into it.
     */
    @Override
    public Dispatch invokeWithArgs(Variant arg1, Variant arg2, Variant arg3, Variant arg4)
            throws ComException
    {
        ComDispatchWrapper returnValue = new ComDispatchWrapper();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{arg1, arg2,
                arg3, arg4, returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * Method 10 takes only the out-pointer, and the IDispatchImpl that is returned is whatever
     * interface the COM side wrote into it.
     */
    @Override
    public IDispatch getParentObject() throws ComException {
        IDispatchImpl object = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {object == null ? PTR_NULL : new Pointer(object)});
        return object;
    }

    @Override
    public IDispatch getObject() throws ComException
    {
        IDispatchImpl object;
        object = new IDispatchImpl();
        // The result arrives only through the pointer argument, so the returned object is the same
        // instance created above.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
                object == null ? PTR_NULL : new Pointer(object)});
        return object;
    }

    /**
     * The status code is written into the Int32 holder by method 8, so callers read it from the
     * returned holder rather than from the call itself.
     */
    @Override
    public Int32 getStatus() throws ComException
    {
        Int32 code;
        code = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
                code == null ? PTR_NULL : new Pointer(code)});
        return code;
    }

    @Override
    public IDispatch getChildren() throws ComException
    {
        // This has the same shape as getObject and getParentObject, and only the method index of 9
        // tells the three apart.
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getFlags() throws ComException {
        Int32 flags = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {flags == null ? PTR_NULL : new Pointer(flags)});
        return flags;
    }

    /**
     * The Int32 is sent as is to method 13 with no out-pointer, so nothing is read back.
     */
    @Override
    public void setState(Int32 value) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {value});
    }

    /**
     * The host is returned typed only as IUnknown, holding whatever method 14 wrote.
     */
    @Override
    public IUnknown getHost() throws ComException {
        IUnknownImpl sink = new IUnknownImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {sink == null ? PTR_NULL : new Pointer(sink)});
        return sink;
    }

    /**
     * This differs from findByName only in using index 16 instead of 15, so swapping the two
     * numbers would quietly call the other member.
     */
    @Override
    public com.evnorex.ole.automation.Dispatch selectItem(Variant arg) throws ComException {
        ComDispatchWrapper returnValue = new ComDispatchWrapper();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg, returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * Like getHost, but it reads method 17.
     */
    @Override
    public IUnknown getContext() throws ComException {
        IUnknownImpl sink = new IUnknownImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {sink == null ? PTR_NULL : new Pointer(sink)});
        return sink;
    }

    /**
     * Makes a shallow copy of this object.
     */
    @Override
    public Object clone()
    {
        return new CollectionDispatch2(this);
    }

    /**
     * The result is an ItemCollection wrapper that method 18 fills, exposed to callers as
     * ObjectDispatch.
     */
    @Override
    public ObjectDispatch getEvents() throws ComException {
        ItemCollection returnValue = new ItemCollection();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The Variant key goes first and the out-pointer second, and method 15 fills the
     * ComDispatchWrapper that is returned.
     */
    @Override
    public com.evnorex.ole.automation.Dispatch findByName(Variant arg) throws ComException {
        ComDispatchWrapper returnValue = new ComDispatchWrapper();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {arg, returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }
}
