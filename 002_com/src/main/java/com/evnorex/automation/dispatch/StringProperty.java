/*
 * Typed proxy for one string property on top of DispatchFlag. getStyleName reads it through slot
 * 10 into a new BStr holder, and setStyleName writes it through slot 11. The two calls share
 * nothing but the wrapped object, so they can be called in any order.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IStringProperty;
import unnamed.StringDecryptor;

// COM proxy; the first argument of each invokeStandardVirtualMethod call is the vtable slot.
public final class StringProperty extends DispatchFlag implements IStringProperty, com.evnorex.ole.automation.IStyleDispatch
{
    public static final String CLASS_NAME = StringDecryptor.decode("");
    public StringProperty(IUnknown initializer) throws ComException
    {
        super(initializer);
    }

    public IID getIID()
    {
        return IID_STRING_PROPERTY;
    }
    protected StringProperty(IUnknownImpl initializer) throws ComException
    {
        super(initializer);
    }
    /**
     * Builds the copy through the initializer constructor, so it keeps the style-name methods and
     * this class's IID.
     */
    public Object clone()
    {
        return new StringProperty(this);
    }
    private static final IID IID_STRING_PROPERTY = IID.create(StringDecryptor.decode(""));
    /**
     * Slot 10 is one below the setter, the same getter-then-setter layout that ChannelProxy uses
     * on the same base class.
     */
    public BStr getStyleName() throws ComException
    {
        BStr spRet = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public StringProperty(CLSID clsid, ClsCtx classContext) throws ComException
    {
        super(clsid, classContext);
    }
    public StringProperty()
    {
    }
    /**
     * A null argument is sent as a null pointer rather than as a string. A non-null BStr is
     * wrapped in Const as the single input, and nothing is returned.
     */
    public void setStyleName(BStr arg0) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, 
            new Parameter[] 
            {
                arg0 == null ? PTR_NULL : new Const(arg0)
            });
    }

    public StringProperty(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx classContext) throws ComException
    {
        super(clsid, outerUnknown, classContext);
    }

}
