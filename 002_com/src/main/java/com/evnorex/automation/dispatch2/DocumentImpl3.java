/*
 * Lets Java code call a wide COM automation interface by vtable slot, using slots 7 through 50.
 * Each getter creates a fresh result wrapper (BStr, Int32, VariantBool, Date, an enumeration or a
 * dispatch wrapper), passes a Pointer to it so the native call can fill it, and returns it.
 * Setters send their value directly, and BStr values go inside a Const. Many properties come as a
 * read/write pair on separate slots, so changing the slot number on one side does not update the
 * other.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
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
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.automation.dispatch2.ElementDispatch;
import com.evnorex.ole.automation2.FlagEnumeration;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.Workbook;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class DocumentImpl3 extends IDispatchImpl implements com.evnorex.ole.automation2.DocumentRangeDispatch {

    /**
     * Computed once when the class loads, by passing a literal through the project's decrypt
     * helper.
     */
    public static final String PROG_ID =
            unnamed.StringDecryptor.decrypt("");

    /**
     * Created once from a decrypted string and returned unchanged by getIID for every instance.
     */
    private static final IID IID_CONSTANT = IID.create(unnamed.StringDecryptor.decrypt(""));

    /**
     * Gives the class ID and activation context to the superclass; a ComException from that step
     * propagates to the caller.
     */
    public DocumentImpl3(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    protected DocumentImpl3(IUnknownImpl unknownimpl) throws ComException {
        super(unknownimpl);
    }

    /**
     * Creates the wrapper without an interface pointer, the same empty state this class uses for
     * the result objects it passes as out-parameters.
     */
    public DocumentImpl3() {
    }

    public DocumentImpl3(CLSID clsid, IUnknownImpl unknownimpl, ClsCtx clsctx) throws ComException {
        super(clsid, unknownimpl, clsctx);
    }

    public DocumentImpl3(IUnknown iunknown) throws ComException {
        super(iunknown);
    }

    /**
     * Since this object is an IUnknownImpl, overload resolution picks the protected IUnknownImpl
     * constructor, so the clone is built from this wrapper.
     */
    @Override
    public Object clone()  {
        return new DocumentImpl3(this);
    }

    /**
     * Slot 8 is the second method after the seven IUnknown and IDispatch slots. The
     * OfficeConstants value is written in place through the Pointer.
     */
    @Override
    public OfficeConstants getOwner()
            throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /**
     * The result is a ContainerDispatchImpl created here and returned as the WorkbookDispatch2
     * named in the signature. Each call builds a new wrapper, so two calls return two distinct
     * Java objects.
     */
    @Override
    public WorkbookDispatch2 getParentContainer()
            throws ComException {
        ContainerDispatchImpl container = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
                (container == null) ? PTR_NULL : new Pointer(container)
        });
        return container;
    }

    @Override
    public IDispatch getParentItem()
            throws ComException {
        IDispatchImpl idispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
                (idispatchimpl == null) ? PTR_NULL : new Pointer(idispatchimpl)
        });
        return idispatchimpl;
    }

    /**
     * Slot 49 fills a DispatchItem, which callers see as a Workbook.
     */
    @Override
    public Workbook getLayout2()
            throws ComException {
        DispatchItem dispatchitem = new DispatchItem();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{
                (dispatchitem == null) ? PTR_NULL : new Pointer(dispatchitem)
        });
        return dispatchitem;
    }

    @Override
    public Document5 getSettings2()
            throws ComException {
        ComDispatchObject comdispatchobject = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                (comdispatchobject == null) ? PTR_NULL : new Pointer(comdispatchobject)
        });
        return comdispatchobject;
    }

    /**
     * The native call writes the string into the new BStr through the Pointer, and that same BStr
     * is returned.
     */
    @Override
    public BStr getText()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    /**
     * Returns the VariantBool exactly as the native call filled it. Callers must read its value,
     * since the wrapper object itself is never null.
     */
    @Override
    public VariantBool isHidden()
            throws ComException {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
                (variantbool == null) ? PTR_NULL : new Pointer(variantbool)
        });
        return variantbool;
    }

    /**
     * Reads the ComEnumG through slot 45; setFont writes the same type through slot 46.
     */
    @Override
    public ComEnumG getStyles()
            throws ComException {
        ComEnumG comenumg = new ComEnumG();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{
                (comenumg == null) ? PTR_NULL : new Pointer(comenumg)
        });
        return comenumg;
    }

    @Override
    public BStr getTag()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    /**
     * Reads the height through slot 20; setHeight writes it through slot 21. getWidth uses slot
     * 32, and setWidth uses slot 24.
     */
    @Override
    public Int32 getHeight()
            throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public IID getIID() {
        return IID_CONSTANT;
    }

    /**
     * Slot 22 fills a COM Date. getTimestamp uses the same type on slot 17.
     */
    @Override
    public Date getDate()
            throws ComException {
        Date date = new Date();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                (date == null) ? PTR_NULL : new Pointer(date)
        });
        return date;
    }

    @Override
    public Date getTimestamp()
            throws ComException {
        Date date = new Date();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
                (date == null) ? PTR_NULL : new Pointer(date)
        });
        return date;
    }

    @Override
    public BStr getCaption()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    /**
     * Reads the key through slot 11; setKey writes it through slot 12.
     */
    @Override
    public BStr getKey()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    @Override
    public BStr getLabel()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    /**
     * A FrameDispatch3 is created and filled, then returned as a ShapeDispatch3.
     */
    @Override
    public ShapeDispatch3 getRange()
            throws ComException {
        FrameDispatch3 frame = new FrameDispatch3();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{
                (frame == null) ? PTR_NULL : new Pointer(frame)
        });
        return frame;
    }

    @Override
    public Int32 getOffset()
            throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public VariantBool isEnabled()
            throws ComException {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{
                (variantbool == null) ? PTR_NULL : new Pointer(variantbool)
        });
        return variantbool;
    }

    @Override
    public VariantBool isLocked()
            throws ComException {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{
                (variantbool == null) ? PTR_NULL : new Pointer(variantbool)
        });
        return variantbool;
    }

    /**
     * Reads a FlagEnumeration through slot 15; setFlags writes the same type through slot 16.
     */
    @Override
    public FlagEnumeration getChildren()
            throws ComException {
        FlagEnumeration flagenumeration = new FlagEnumeration();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
                (flagenumeration == null) ? PTR_NULL : new Pointer(flagenumeration)
        });
        return flagenumeration;
    }

    /**
     * The FlagEnumeration is passed directly as a Parameter, with no Const or Pointer wrapper.
     */
    @Override
    public void setFlags(FlagEnumeration FlagEnumeration)
            throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                FlagEnumeration
        });
    }

    /**
     * A null key is sent as PTR_NULL. Otherwise the BStr is wrapped in Const as input to slot 12.
     */
    @Override
    public void setKey(BStr bstr)
            throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Const(bstr)
        });
    }

    /**
     * Writes through slot 14, while getTag reads from slot 29, so the pair does not sit on
     * adjacent slots.
     */
    @Override
    public void setTag(BStr bstr)
            throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Const(bstr)
        });
    }

    @Override
    public void setWidth(Int32 value)
            throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
                value
        });
    }

    @Override
    public void setHeight(Int32 value)
            throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
                value
        });
    }

    /**
     * The AlignmentKind value is passed as its own Parameter to slot 34.
     */
    @Override
    public void setShading(AlignmentKind AlignmentKind)
            throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{
                AlignmentKind
        });
    }

    @Override
    public void setDepth(Int32 value)
            throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
                value
        });
    }

    /**
     * Writes the index through slot 31; getIndex reads it back through slot 30.
     */
    @Override
    public void setIndex(Int32 value)
            throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
                value
        });
    }

    /**
     * Follows the null-to-PTR_NULL rule for BStr, writing through slot 26, while getCaption reads
     * from slot 13.
     */
    @Override
    public void setCaption(BStr bstr)
            throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Const(bstr)
        });
    }

    @Override
    public Int32 getTotal()
            throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Int32 getIndex()
            throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Int32 getWidth()
            throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void setFont(ComEnumG comenumg)
            throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{
                comenumg
        });
    }

    @Override
    public IDispatch getCollection()
            throws ComException {
        IDispatchImpl idispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{
                (idispatchimpl == null) ? PTR_NULL : new Pointer(idispatchimpl)
        });
        return idispatchimpl;
    }

    /**
     * An ElementDispatchImpl is filled through slot 19 and returned as the ElementDispatch
     * interface.
     */
    @Override
    public ElementDispatch getElement()
            throws ComException {
        ElementDispatchImpl element = new ElementDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
                (element == null) ? PTR_NULL : new Pointer(element)
        });
        return element;
    }

    /**
     * Calls slot 36 with an empty Parameter array; reset and clear do the same on slots 40 and 39.
     */
    @Override
    public void refresh()
            throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[0]);
    }

    /**
     * The Variant goes to slot 37 exactly as given.
     */
    @Override
    public void setValue(Variant variant)
            throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{
                variant
        });
    }

    /**
     * The range is cast to Parameter before it is wrapped in Const. If the object passed is not a
     * Parameter, the cast throws ClassCastException before any native call is made.
     */
    @Override
    public IDispatch findItem(RangeDispatch3 range)
            throws ComException {
        IDispatchImpl idispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{
                (range == null) ? PTR_NULL : new Const((Parameter) range), (idispatchimpl == null) ? PTR_NULL : new Pointer(idispatchimpl)
        });
        return idispatchimpl;
    }

    /**
     * Wraps the ranges in a ComplexArray and sends that, inside a Const, through the same slot 38
     * that findItem uses for a single range.
     */
    @Override
    public IDispatch findItems(RangeDispatch3 ranges[])
            throws ComException {
        IDispatchImpl idispatchimpl = new IDispatchImpl();
        ComplexArray array = new ComplexArray((Parameter[]) ranges);
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{
                (array == null) ? PTR_NULL : new Const(array), (idispatchimpl == null) ? PTR_NULL : new Pointer(idispatchimpl)
        });
        return idispatchimpl;
    }

    @Override
    public void reset()
            throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[0]);
    }

    @Override
    public void clear()
            throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[0]);
    }

    /**
     * The name and Variant go to slot 41 in that order, and a null name becomes PTR_NULL.
     */
    @Override
    public void setProperty(BStr bstr, Variant variant)
            throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{
                (bstr == null) ? PTR_NULL : new Const(bstr), variant
        });
    }

    /**
     * Slot 42 fills a NodeListDispatch, which is returned as an IItemCollection2.
     */
    @Override
    public IItemCollection2 getSettings()
            throws ComException {
        NodeListDispatch collection = new NodeListDispatch();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{
                (collection == null) ? PTR_NULL : new Pointer(collection)
        });
        return collection;
    }

    @Override
    public ListMode getLayout()
            throws ComException {
        ListMode listmode = new ListMode();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{
                (listmode == null) ? PTR_NULL : new Pointer(listmode)
        });
        return listmode;
    }

    /**
     * Slot 50 is the highest slot this class uses. It fills a Session, which callers receive as a
     * RangeDispatch5.
     */
    @Override
    public RangeDispatch5 getBorder()
            throws ComException {
        Session session = new Session();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{
                (session == null) ? PTR_NULL : new Pointer(session)
        });
        return session;
    }
}
