/*
 * Gives Java callers typed access to a COM automation object: fourteen methods read or convert
 * values, and each one calls a single custom vtable slot of the wrapped interface, from 7 through
 * 20, through invokeStandardVirtualMethod. All of them follow one pattern: create an empty
 * JNIWrapper value, pass a Pointer to it as the last argument, let the native call write into it,
 * and return that same object. Date and Variant inputs go in unchanged ahead of the out pointer.
 * The constructors either create the COM object from a CLSID or attach to an interface that
 * already exists.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DispatchDateInterface;
import unnamed.StringDecryptor;

public final class AppointmentImpl
extends IDispatchImpl
implements DispatchDateInterface {
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Built once, when the class loads, from the StringDecryptor result; every instance shares it
     * through getIID.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    public IID getIID() {
        return iid;
    }

    @Override
    public BStr getTag() throws ComException {
        BStr bstr;
        // Slot 15. A new expression never yields null, so the null test always fails and the
        // native call always gets a Pointer to the fresh BStr to fill. The same holds for every
        // out argument in this class.
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{(bstr = new BStr()) == null ? PTR_NULL : new Pointer(bstr)});
        return bstr;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 index;
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{(index = new Int32()) == null ? PTR_NULL : new Pointer(index)});
        return index;
    }

    @Override
    public VariantBool getFlag() throws ComException {
        VariantBool variantBool;
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{(variantBool = new VariantBool()) == null ? PTR_NULL : new Pointer(variantBool)});
        return variantBool;
    }

    @Override
    public Date getDate() throws ComException {
        Date date;
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{(date = new Date()) == null ? PTR_NULL : new Pointer(date)});
        return date;
    }

    @Override
    public Date getDateByIndex(Variant variant) throws ComException {
        Date date;
        // The Variant is passed through as given, with no null substitution. Slot 20 receives it
        // as the first argument and the pointer to the result Date as the second.
        this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{variant, (date = new Date()) == null ? PTR_NULL : new Pointer(date)});
        return date;
    }

    public AppointmentImpl(CLSID classID, ClsCtx inprocServer) throws ComException {
        super(classID, inprocServer);
    }

    @Override
    public Date shiftDate(Date date) throws ComException {
        Date date2;
        // The result lands in a second, newly created Date. The Date the caller passed in is
        // therefore never the object returned, even if the native side leaves it untouched.
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{date, (date2 = new Date()) == null ? PTR_NULL : new Pointer(date2)});
        return date2;
    }

    public AppointmentImpl(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    @Override
    public Date getDateByVariant(Variant variant) throws ComException {
        Date date;
        this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{variant, (date = new Date()) == null ? PTR_NULL : new Pointer(date)});
        return date;
    }

    @Override
    public Date convertDate(Date date) throws ComException {
        Date date2;
        this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{date, (date2 = new Date()) == null ? PTR_NULL : new Pointer(date2)});
        return date2;
    }

    /**
     * Leaves the wrapper unattached to any COM object. FolderImpl uses unattached instances of its
     * result classes in the same way, as targets that a native call fills through a Pointer.
     */
    public AppointmentImpl() {
    }

    @Override
    public Object clone() {
        return new AppointmentImpl(this);
    }

    public AppointmentImpl(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    protected AppointmentImpl(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    @Override
    public Date getLastDate() throws ComException {
        Date date;
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{(date = new Date()) == null ? PTR_NULL : new Pointer(date)});
        return date;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr bstr;
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{(bstr = new BStr()) == null ? PTR_NULL : new Pointer(bstr)});
        return bstr;
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr bstr;
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{(bstr = new BStr()) == null ? PTR_NULL : new Pointer(bstr)});
        return bstr;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr bstr;
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{(bstr = new BStr()) == null ? PTR_NULL : new Pointer(bstr)});
        return bstr;
    }

    @Override
    public Int32 getTotal() throws ComException {
        Int32 total;
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{(total = new Int32()) == null ? PTR_NULL : new Pointer(total)});
        return total;
    }

    @Override
    public Int32 getCount() throws ComException {
        // Slot 7 is the first index after the seven entries every IDispatch interface inherits:
        // QueryInterface, AddRef and Release at 0 to 2, and the four IDispatch methods at 3 to 6.
        // So getCount maps to the interface's first own method, and the slots used here run
        // without gaps from 7 to 20.
        Int32 count;
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{(count = new Int32()) == null ? PTR_NULL : new Pointer(count)});
        return count;
    }
}
