/*
 * Wraps a COM interface with object-valued getters, string and date properties, a count, and the
 * two no-argument actions save and close, each mapped to one vtable slot from 7 to 25 on the base
 * IDispatchImpl. Getters allocate an empty wrapper, pass a Pointer to it as the out-parameter, and
 * return it after the call. BStr setters wrap the string in a Const, or send PTR_NULL when given
 * null. Getter and setter pairs do not sit in adjacent slots, so each method's index must be kept
 * exactly as written. The IID is built once in a static block.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.DocumentDispatch3;
import unnamed.StringDecryptor;

/* COM dispatch wrapper; getters read an out-parameter, setters pass the value as a const parameter. */
public final class DocumentDispatch9
extends IDispatchImpl
implements DocumentDispatch3
{
    private static final IID INTERFACE_IID;
    static 
    {
		String iid = "";
		// Built once at class load and shared by every instance and clone.
		INTERFACE_IID = IID.create(StringDecryptor.decrypt(iid));
    }

    public static final String PROG_ID = StringDecryptor.decrypt("");

    public DocumentDispatch9(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, impl, clsCtx);
    }

    public DocumentDispatch9(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public DocumentDispatch9(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public DocumentDispatch9()
    {
        super();
    }

    protected DocumentDispatch9(IUnknownImpl iUnknownImpl) throws ComException
    {
        super(iUnknownImpl);
    }

    @Override
    public Object clone()
    {
        // The copy goes through the protected IUnknownImpl constructor, passing this wrapper
        // rather than a CLSID.
        return new DocumentDispatch9(this);
    }

    public IID getIID()
    {
        return INTERFACE_IID;
    }

    @Override
    public OfficeConstants getRange()
            throws ComException
    {
        final OfficeConstants value = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getParent()
            throws ComException
    {
        final IDispatchImpl value = new IDispatchImpl();
        // The parent is filled into a plain IDispatchImpl, which matches the generic IDispatch
        // return type.
        invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getPane()
            throws ComException
    {
        final ContainerDispatchImpl value = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getSections()
            throws ComException
    {
        // Returns the package's ComDispatchObject under the Document5 interface type.
        final ComDispatchObject lpDisp = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[]
            {
                new Pointer(lpDisp),
            });
        return lpDisp;
    }

    @Override
    public com.evnorex.ole.automation2.RangeDispatch5 getStyles()
            throws ComException
    {
        // Session is the concrete class filled here; callers see it only as RangeDispatch5.
        final Session value = new Session();
        invokeStandardVirtualMethod(21, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public BStr getTitle()
            throws ComException
    {
        // Title is read at slot 24 but written at 23, so the pair is not adjacent. The same holds
        // for author (read at 22, written at 17) and path (read at 16, written at 25).
        final BStr value = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setTitle(BStr v)
            throws ComException
    {
        // Null is sent as PTR_NULL rather than being wrapped, so the call never builds a Const
        // around a null string.
        invokeStandardVirtualMethod(23, (byte) 2,
            new Parameter[]
            {
                v == null ? PTR_NULL : new Const(v),
            });
    }

    @Override
    public void setAuthor(BStr v)
            throws ComException
    {
        // Uses the same null handling as setTitle; the author setter sits at slot 17, well apart
        // from its getter at 22.
        invokeStandardVirtualMethod(17, (byte) 2,
            new Parameter[]
            {
                v == null ? PTR_NULL : new Const(v),
            });
    }

    @Override
    public BStr getPath()
            throws ComException
    {
        final BStr value = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void setPath(BStr v)
            throws ComException
    {
        // Follows the same null rule as the other BStr setters.
        invokeStandardVirtualMethod(25, (byte) 2,
            new Parameter[]
            {
                v == null ? PTR_NULL : new Const(v),
            });
    }

    @Override
    public com.evnorex.ole.automation2.SheetDispatch2 getSettings()
            throws ComException
    {
        // AppointmentImpl is the concrete wrapper filled for the SheetDispatch2 result.
        final AppointmentImpl value = new AppointmentImpl();
        invokeStandardVirtualMethod(18, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public Int32 getCount()
            throws ComException
    {
        // The count arrives as an Int32 wrapper, not a Java int, so callers read the number from
        // the returned object.
        final Int32 value = new Int32();
        invokeStandardVirtualMethod(19, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public com.evnorex.ole.automation2.ChartDispatch getWindow()
            throws ComException
    {
        // CollectionDispatchImpl is filled and returned as ChartDispatch.
        final CollectionDispatchImpl value = new CollectionDispatchImpl();
        invokeStandardVirtualMethod(20, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public BStr getAuthor()
            throws ComException
    {
        final BStr value = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public BStr getKeywords()
            throws ComException
    {
        // Keywords have only a getter here; no slot in this class writes them.
        final BStr value = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public void save()
            throws ComException
    {
        // save and close pass an empty argument array, because their slots take neither an input
        // nor an out-parameter.
        invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[]
            {
            });
    }

    @Override
    public void close()
            throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2,
            new Parameter[]
            {
            });
    }

    @Override
    public Date getCreated()
            throws ComException
    {
        // Created and modified both come back as COM Date wrappers, from slots 12 and 11
        // respectively.
        final Date value = new Date();
        invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

    @Override
    public Date getModified()
            throws ComException
    {
        final Date value = new Date();
        invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[]
            {
                new Pointer(value),
            });
        return value;
    }

}
