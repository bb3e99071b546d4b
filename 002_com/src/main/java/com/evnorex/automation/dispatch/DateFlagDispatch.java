/*
 * Wraps a COM dispatch interface that exposes an enabled flag, a date and a source document, each
 * read by vtable index through an out-parameter holder. Slot 7, the first slot after IDispatch,
 * belongs to getSource, so the Java method order does not follow slot order: getSource is 7,
 * getEnabled 8, getDate 9. Each getter allocates its holder, passes a Pointer to it, and returns
 * it once it is filled.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Document2;

/**
 * COM wrapper; each method calls the interface member at its vtable index.
 */
public final class DateFlagDispatch
    extends IDispatchImpl
    implements com.evnorex.ole.automation.ComDateInfo
{
    public static final String PROGID = unnamed.StringDecryptor.decrypt("");

    private final static IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decrypt(""));

    public DateFlagDispatch() {
    }

    public DateFlagDispatch(IUnknown a) throws ComException {
        super(a);
    }

    protected DateFlagDispatch(IUnknownImpl a) throws ComException {
        super(a);
    }

    public DateFlagDispatch(CLSID a, ClsCtx b) throws ComException {
        super(a, b);
    }

    public DateFlagDispatch(CLSID a, IUnknownImpl b, ClsCtx c) throws ComException {
        super(a, b, c);
    }

    @Override
    public VariantBool getEnabled()
        throws ComException
    {
        VariantBool b = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 0x2, new Parameter[]{ ((b == null) ? (PTR_NULL) : (new Pointer(b))) });
        return b;
    }

    @Override
    public Date getDate()
        throws ComException
    {
        // A jniwrapper Date holder receives the COM date value written through the Pointer.
        Date i = new Date();
        invokeStandardVirtualMethod(9, (byte) 0x2, new Parameter[]{ ((i == null) ? (PTR_NULL) : (new Pointer(i))) });
        return i;
    }

    @Override
    public Document2 getSource()
        throws ComException
    {
        // The holder is an AutomationObject returned under the Document2 type; changing the class
        // here changes what callers can cast the result to.
        AutomationObject a = new AutomationObject();
        invokeStandardVirtualMethod(7, (byte) 0x2, new Parameter[]{ ((a == null) ? (PTR_NULL) : (new Pointer(a))) });
        return a;
    }

    public IID getIID() {
        return INTERFACE_ID;
    }

    @Override
    public Object clone() {
        // Builds a new wrapper from this one through the protected IUnknownImpl constructor.
        return new DateFlagDispatch(this);
    }

}
