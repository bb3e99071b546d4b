/*
 * Wraps a COM object behind the Comment interface, covering its author, its text, a resolved flag
 * and its replies, with each one mapped to a fixed virtual-method index from 7 to 11. Reads pass a
 * Pointer to a new holder that the COM call fills and then return that holder. Writes send the
 * resolved flag by value and send the text as a Const BStr, with PTR_NULL standing in for a null
 * argument.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Comment;
import com.evnorex.ole.automation.Document2;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase;

public final class Lists extends IDispatchImpl implements Comment
{
    /**
     * This is the unbound form, for a later COM call to fill.
     */
    public Lists()
    {
    }

    public Lists(IUnknown src) throws ComException
    {
        super(src);
    }

    public Lists(CLSID clsid, IUnknownImpl ptr, ClsCtx opts) throws ComException
    {
        super(clsid, ptr, opts);
    }

    public Lists(CLSID clsid, ClsCtx opts) throws ComException
    {
        super(clsid, opts);
    }

    /**
     * Copying constructor
     * @param source Source object
     */
    protected Lists(IUnknownImpl source) throws ComException
    {
        super(source);
    }

    /**
     * Both static values are computed once at class load, and getIID reports interfaceId.
     */
    public static final String progId = StringDecryptor.decrypt("");


    /** The following static final field represents the interfaceID
     * for the Comment interface.
     */

    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    /**
     * The flag goes by value to method 10, while its reader, isResolved, is at 9.
     */
    @Override
    public void setResolved(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {value});
    }

    /**
     * Makes a shallow copy of this object.
     */
    @Override
    public Object clone()
    {
        // Copies through the protected copying constructor.
        return new Lists(this);
    }

    /**
     * Method 7 writes the author BStr, and this class offers no setter for it.
     */
    @Override
    public BStr getAuthor() throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The replies come back as an AutomationBase wrapper that method 11 fills, exposed only as
     * Document2.
     */
    @Override
    public Document2 getReplies() throws ComException {
        AutomationBase returnValue = new AutomationBase();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The text goes to method 8 as a Const input, or as PTR_NULL when it is null, and this class
     * has no matching getter.
     */
    @Override
    public void setText(BStr value) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    /**
     * Method 9 writes the VariantBool that is returned.
     */
    @Override
    public VariantBool isResolved() throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * Returns an IID of this interface.
     * @return IID of this interface.
     *
     * @see IID
     */
    public IID getIID()
    {
        return interfaceId;
    }

}
