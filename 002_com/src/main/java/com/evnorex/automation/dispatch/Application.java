package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Document2;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase;

public final class Application extends ApplicationDispatch implements  com.evnorex.ole.automation.Application, com.evnorex.ole.automation.Validation
{
    /**
     * Creates new instance of this object.
     */
    public Application()
    {
    }

    /**
     * Constructs a new Dispatch wrapper for a new com object with a given CLSID.
     * @param clsid the CLSID of the new object.
     * @param opts Additional instantiation options.
     * @throws ComException
     *
     * @see CLSID
     * @see ClsCtx
     */

    public Application(CLSID clsid, ClsCtx opts) throws ComException
    {
        super(clsid, opts);
    }
    /**
     * Creates a new Dispatch proxy for an existing COM interface
     * represented by a IUnknown pointerUnknown.
     * @param pointerUnknown The IUnknown interface pointer.
     * @throws ComException
     * @see IUnknown
     */

    public Application(IUnknown pointerUnknown) throws ComException
    {
        super(pointerUnknown);
    }
    /**
     * Constructs a new Dispatch wrapper for a new com object with a given CLSID,
     * where the instantiation will happen by given implementation.
     * @param clsid the CLSID of the new object.
     * @param impl implementation of the IUnknown.
     * @param opts Additional instantiation options.
     * @throws ComException
     *
     * @see IID
     * @see IUnknownImpl
     * @see ClsCtx
     */
    public Application(CLSID clsid, IUnknownImpl impl, ClsCtx opts) throws ComException
    {
        super(clsid, impl, opts);
    }
    /**
     * Copying constructor
     * @param source Source object
     * @throws ComException
     */
    protected Application(IUnknownImpl source) throws ComException
    {
        super(source);
    }

    public static final String progId = StringDecryptor.decrypt("");

    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    /**
     * Returns an IID of this interface.
     * @return IID of this interface.
     *
     * @see IID
     */
    @Override
    public IID getIID()
    {
        return interfaceId;
    }

    @Override
    public Document2 getRule(Variant ruleName)
            throws ComException
    {
        AutomationBase rule = new AutomationBase();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{ruleName, rule==null ? PTR_NULL : new Pointer(rule)});
        return rule;
    }

    /**
     * Makes a shallow copy of this object.
     */
    @Override
    public Object clone()
    {
        return new Application(this);
    }

}
