/*
 * Wraps a COM object behind the Style interface, covering a level that can be read and written, a
 * base entry, entry lookups by Variant or by Int32, and an owner object. Each method calls one
 * fixed virtual-method index through invokeStandardVirtualMethod. Getters pass a Pointer to a
 * fresh holder as the last argument for the COM side to fill, and then return it. All three entry
 * accessors return a FieldItem wrapper typed as StringPropertiesDispatch, so callers can cast
 * those results to FieldItem.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.StringPropertiesDispatch;
import com.evnorex.ole.automation.Style;
import unnamed.StringDecryptor;

public final class Properties2 extends IDispatchImpl implements Style {
    /**
     * This is the unbound form, for a later COM call to fill.
     */
    public Properties2()
    {
    }

    public Properties2(IUnknown src) throws ComException
    {
        super(src);
    }

    public Properties2(CLSID clsid, IUnknownImpl ptr, ClsCtx opts) throws ComException
    {
        super(clsid, ptr, opts);
    }

    public Properties2(CLSID clsid, ClsCtx opts) throws ComException
    {
        super(clsid, opts);
    }

    /**
     * Copying constructor
     * @param source Source object
     */
    protected Properties2(IUnknownImpl source) throws ComException
    {
        super(source);
    }

    /**
     * Both static values are computed once at class load, and getIID returns interfaceId.
     */
    public static final String progId = StringDecryptor.decrypt("");


    /** The following static final field represents the interfaceID
     * for the Style interface.
     */

    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    /**
     * Method 7 writes the level, and setLevel writes it back through 10.
     */
    @Override
    public Int32 getLevel() throws ComException {
        Int32 returnValue = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * Method 8 takes only the out-pointer and fills the FieldItem that is returned.
     */
    @Override
    public StringPropertiesDispatch getBase() throws ComException {
        FieldItem returnValue = new FieldItem();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    @Override
    public void setLevel(Int32 value) throws ComException
    {
        // The Int32 goes by value, with no out-pointer, so nothing is read back.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{value});
    }

    /**
     * Makes a shallow copy of this object.
     */
    @Override
    public Object clone()
    {
        // Copies through the protected copying constructor.
        return new Properties2(this);
    }

    /**
     * The Variant key goes first and the out-pointer second, matching the argument order of method
     * 9.
     */
    @Override
    public StringPropertiesDispatch getByVariant(Variant value) throws ComException {
        FieldItem returnValue = new FieldItem();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {value, returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The Int32 key is sent by value ahead of the out-pointer, and method 11 fills the FieldItem.
     */
    @Override
    public StringPropertiesDispatch getNamed(Int32 name) throws ComException {
        FieldItem returnValue = new FieldItem();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {name, returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }


    /**
     * The owner is returned typed only as IUnknown, holding whatever method 12 wrote.
     */
    @Override
    public IUnknown getOwnerObject() throws ComException {
        IUnknownImpl returnValue = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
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
