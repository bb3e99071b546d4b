/*
 * Wraps a COM dispatch interface so Java code can read its properties through RangeDispatch. Each
 * getter allocates an empty holder and passes a pointer to it as the last argument of
 * invokeStandardVirtualMethod. It returns that holder once the native method has filled it. The
 * first argument is the vtable slot, and these slots start at 7 because slots 0 to 2 belong to
 * IUnknown and 3 to 6 to IDispatch. Constructors either wrap an existing interface or create a new
 * object from a CLSID and context, and clone rewraps this instance.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DateProvider;
import com.evnorex.ole.automation.RangeDispatch;

public final class Appointment
    extends IDispatchImpl
    implements RangeDispatch
{
    /**
     * Both constants are computed once, at class load, by decoding a string; INTERFACE_ID is the
     * value getIID reports.
     */
    public static final String PROG_ID = unnamed.StringDecoder.decode("");
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecoder.decode(""));

    @Override
    public Date getEndTime()
        throws ComException
    {
        Date result = new Date();
        // Slot 0xc is 12, which is the sixth slot after the seven inherited ones (7 + 5); the Date
        // holder is written through the pointer rather than returned by the call.
        invokeStandardVirtualMethod(0xc, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    @Override
    public DateProvider getCell(Int32 int32)
        throws ComException
    {
        // The cell arrives in a DateDocumentWrapper holder typed as DateProvider; the Int32 index
        // goes before the out pointer, matching the native argument order.
        DateDocumentWrapper result = new DateDocumentWrapper();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            int32, result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    @Override
    public Int32 getIndex()
        throws ComException
    {
        Int32 result = new Int32();
        // Slot 7 is the first slot past the IUnknown and IDispatch entries, so it is the first
        // method this interface adds.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    @Override
    public Date getDate()
        throws ComException
    {
        Date result = new Date();
        // Slot 0xd is 13, the highest slot this class uses, directly after getEndTime's 12.
        invokeStandardVirtualMethod(0xd, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    /**
     * Leaves the wrapper unbound, the same form Document2 uses for holders that a native call
     * fills.
     */
    public Appointment()
    {
    }

    protected Appointment(IUnknownImpl iunknownimpl)
        throws ComException
    {
        super(iunknownimpl);
    }

    @Override
    public Date getStartTime2()
        throws ComException
    {
        Date result = new Date();
        // Slot 0xb is 11, between getParentUnknown (10) and getEndTime (12).
        invokeStandardVirtualMethod(0xb, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    @Override
    public DateProvider getCellAt(Int32 int32)
        throws ComException
    {
        DateDocumentWrapper result = new DateDocumentWrapper();
        // Uses slot 9, next to getCell's slot 8, with the same argument order: the index first,
        // then the out pointer.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            int32, result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    @Override
    public IUnknown getParentUnknown()
        throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        // The result is a bare IUnknownImpl, so callers get only IUnknown access to the parent.
        invokeStandardVirtualMethod(0xa, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public IID getIID()
    {
        return INTERFACE_ID;
    }

    public Appointment(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }

    public Appointment(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        // Builds a second wrapper from this one through the protected constructor, which takes
        // this instance as its IUnknownImpl source.
        return new Appointment(this);
    }

    public Appointment(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }
}
