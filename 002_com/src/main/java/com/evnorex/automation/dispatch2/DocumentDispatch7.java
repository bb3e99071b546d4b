/*
 * Wraps a COM interface pointer so Java code can read, write and invoke the interface's members by
 * calling numbered slots of its virtual table through invokeStandardVirtualMethod, which is
 * inherited from ApplicationDispatch2Impl. Getters allocate an empty holder, pass a Pointer to it
 * as the out-parameter, and return that holder once the native call has filled it. Setters pass
 * the value itself, or a Const wrapper for strings and interface references, and send PTR_NULL in
 * place of a null reference. Some setters come in pairs that share one slot: one takes a single
 * object and the other packs an array into a ComplexArray. The static block fixes the interface ID
 * that getIID reports, and a failing native call surfaces as ComException.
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
import com.evnorex.ole.automation2.Application;
import com.evnorex.ole.automation2.ApplicationDispatch2;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.ChartDispatch;
import com.evnorex.ole.automation2.ComEnumAlignment;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.Direction;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentDispatch10;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OptionEnumeration;
import com.evnorex.ole.automation2.Options;
import com.evnorex.ole.automation2.PaneDispatch;
import com.evnorex.ole.automation2.Properties2;
import com.evnorex.ole.automation2.Property;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.ShapeEnum;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.Workbook;
import unnamed.StringCipher;

/**
 * COM dispatch wrapper; every call goes through the numbered virtual method slot of the interface.
 */
public final class DocumentDispatch7
        extends ApplicationDispatch2Impl
        implements ApplicationDispatch2 {

    /**
     * Public identifier that the static block assigns once at class load from
     * StringCipher.decrypt. It is exposed for callers, and its text is not spelled out here.
     */
    public static final String PROG_ID;

    /**
     * Interface ID that getIID returns. It is built once at class load by passing the decrypted
     * text to IID.create, then shared by every instance for the life of the class.
     */
    private static final IID INTERFACE_ID;

    static {
        // Both fields are static final, so this block is the only place they receive values. It
        // runs once during class initialisation, before any instance can exist to call getIID.
        PROG_ID = StringCipher.decrypt("");
        INTERFACE_ID = IID.create(StringCipher.decrypt(""));
    }

    /**
     * Reads a string through slot 22. A new BStr is passed by Pointer so the native method writes
     * into it, and that same object is returned. Every BStr getter below works this way with its
     * own slot, for example getBStr88 on slot 76 and getBStr25 on slot 15.
     */
    @Override
    public BStr getBStr36() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Writes a Date through slot 163. Value types such as Date, Variant, VariantBool, Int32 and
     * the enum wrappers go into the parameter array directly, with no Const wrapper and no null
     * substitution.
     */
    @Override
    public void setDate141(Date rhs) throws ComException {
        invokeStandardVirtualMethod(163, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Passes the Variant unchanged as the single argument of slot 51. If rhs is null, the array
     * holds null rather than PTR_NULL.
     */
    @Override
    public void setVariant139(Variant rhs) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * The string argument is wrapped in Const so it is passed as an input value. A null BStr is
     * replaced by PTR_NULL, so setBStr83(null) sends a null pointer to slot 110 instead of failing
     * in Java.
     */
    @Override
    public void setBStr83(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * Same string-setter pattern as setBStr83, on slot 113.
     */
    @Override
    public void setBStr109(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * String getter on slot 76. It returns a new BStr on each call, so two calls give two separate
     * holder objects.
     */
    @Override
    public BStr getBStr88() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Date setter on slot 161. The Date goes straight into the parameter array.
     */
    @Override
    public void setDate125(Date rhs) throws ComException {
        invokeStandardVirtualMethod(161, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Passes an interface reference to slot 151, the same slot that setDocumentArray144 uses with
     * an array. The cast to Parameter means the object must also be a Parameter, or
     * ClassCastException is thrown before any native call. A null rhs becomes PTR_NULL.
     */
    @Override
    public void setDocumentDispatch114(DocumentDispatch10 rhs) throws ComException {
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const((Parameter) rhs) });
    }

    /**
     * Date getters use the same out-parameter pattern as the string getters: slot 158 fills a new
     * Date, which is then returned.
     */
    @Override
    public Date getDate135() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool setter on slot 95. The wrapper object itself is the argument.
     */
    @Override
    public void setVariantBool130(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * String getter on slot 43.
     */
    @Override
    public BStr getBStr51() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Passes the Int32 wrapper itself to slot 130. getInt32_123 reads through the neighbouring
     * slot 129.
     */
    @Override
    public void setInt32_70(Int32 rhs) throws ComException {
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * String getter on slot 15.
     */
    @Override
    public BStr getBStr25() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Writes the alignment enum through slot 147. getComEnumAlignment119 reads the same type from
     * the adjacent slot 146.
     */
    @Override
    public void setComEnumAlignment5(ComEnumAlignment rhs) throws ComException {
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Two-argument setter on slot 55. The name is wrapped in Const, or replaced by PTR_NULL when
     * null, and placed first; the Variant value goes second. The native method receives the
     * arguments in the order of the array.
     */
    @Override
    public void setBStrVariant143(BStr name, Variant rhs) throws ComException {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] { name == null ? PTR_NULL : new Const(name), rhs });
    }

    /**
     * Date setter on slot 69.
     */
    @Override
    public void setDate43(Date rhs) throws ComException {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * String setter on slot 73. Null becomes PTR_NULL.
     */
    @Override
    public void setBStr39(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * VariantBool setter on slot 91.
     */
    @Override
    public void setVariantBool72(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Date setter on slot 65.
     */
    @Override
    public void setDate1(Date rhs) throws ComException {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * The fully qualified class name is needed because the imported interface
     * com.evnorex.ole.automation2.ApplicationDispatch2 shadows the class of the same name in this
     * package. An instance of that class is created empty, filled through slot 7, and returned
     * typed as Application.
     */
    @Override
    public Application getApplication93() throws ComException {
        com.evnorex.automation.dispatch2.ApplicationDispatch2 result = new com.evnorex.automation.dispatch2.ApplicationDispatch2();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 133. A new VariantBool is filled and returned.
     */
    @Override
    public VariantBool getVariantBool110() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool setter on slot 79.
     */
    @Override
    public void setVariantBool64(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Writes a ShapeEnum through slot 137. getShapeEnum97 reads the same type from slot 136.
     */
    @Override
    public void setShapeEnum124(ShapeEnum rhs) throws ComException {
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * String setter on slot 117.
     */
    @Override
    public void setBStr132(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * Creates the wrapper from a class ID and context by passing both to the
     * ApplicationDispatch2Impl constructor. As the signature declares, it may throw ComException.
     */
    public DocumentDispatch7(CLSID clsid, ClsCtx clsContext) throws ComException {
        super(clsid, clsContext);
    }

    /**
     * VariantBool getter on slot 58.
     */
    @Override
    public VariantBool getVariantBool66() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Int32 getter on slot 42. The returned Int32 is the holder the native method wrote into.
     */
    @Override
    public Int32 getInt32_63() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Invokes slot 50 with an empty parameter array. No argument goes in and no result comes back,
     * so the only outcome visible here is a normal return or a ComException.
     */
    @Override
    public void call2() throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {  });
    }

    /**
     * Reads a ViewKind through slot 27. setWindowFrame writes the same type through slot 28.
     */
    public ViewKind getWindow() throws ComException {
        ViewKind result = new ViewKind();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 107.
     */
    @Override
    public VariantBool getVariantBool101() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Int32 getter on slot 37.
     */
    @Override
    public Int32 getInt32_40() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 66.
     */
    @Override
    public VariantBool getVariantBool76() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 80.
     */
    @Override
    public VariantBool getVariantBool80() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * The declared return type is RangeDispatch5, but the holder filled by slot 150 is a Session.
     * Callers that need members specific to Session must cast the result.
     */
    public RangeDispatch5 getRange() throws ComException {
        Session result = new Session();
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 26 fills a new DocumentDispatch, which is returned typed as IComSheet.
     */
    public IComSheet getSheet() throws ComException {
        DocumentDispatch result = new DocumentDispatch();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Date getter on slot 64.
     */
    @Override
    public Date getDate50() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 140.
     */
    @Override
    public VariantBool getVariantBool134() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 72.
     */
    @Override
    public BStr getBStr74() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Date setter on slot 71. getDate81 reads through the neighbouring slot 70.
     */
    @Override
    public void setDate61(Date rhs) throws ComException {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Date getter on slot 70.
     */
    @Override
    public Date getDate81() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 19.
     */
    @Override
    public BStr getBStr32() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool setter on slot 81.
     */
    @Override
    public void setVariantBool65(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * VariantBool getter on slot 87.
     */
    @Override
    public VariantBool getVariantBool82() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 25 fills a new BrowserPageProxy, which is returned typed as Font2.
     */
    public Font2 getTables() throws ComException {
        BrowserPageProxy result = new BrowserPageProxy();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 21.
     */
    @Override
    public BStr getBStr35() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Argument-free call on slot 128, with no value returned.
     */
    @Override
    public void call158() throws ComException {
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[] {  });
    }

    /**
     * String getter on slot 109.
     */
    @Override
    public BStr getBStr131() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Int32 getter on slot 129. setInt32_70 writes through slot 130.
     */
    @Override
    public Int32 getInt32_123() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Array form of setDocumentDispatch114 on the same slot 151. The elements are packed into one
     * ComplexArray, which is passed as a single Const argument. The cast to Parameter[] holds only
     * when the array's runtime type is an array of a Parameter type; otherwise ClassCastException
     * is thrown before the native call.
     */
    @Override
    public void setDocumentArray144(DocumentDispatch10[] items) throws ComException {
        ComplexArray array = new ComplexArray((Parameter[]) items);
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[] { array == null ? PTR_NULL : new Const(array) });
    }

    /**
     * Date getter on slot 68.
     */
    @Override
    public Date getDate56() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 62.
     */
    @Override
    public BStr getBStr59() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 141 fills a new DispatchItem, which is returned typed as Workbook.
     */
    public Workbook getTextSelection() throws ComException {
        DispatchItem result = new DispatchItem();
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 35.
     */
    @Override
    public VariantBool getVariantBool12() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool setter on slot 57.
     */
    @Override
    public void setVariantBool18(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Slot 9 fills a new ComDispatchObject, which is returned typed as Document5.
     */
    public Document5 getSections() throws ComException {
        ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 38.
     */
    @Override
    public BStr getBStr47() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool setter on slot 46.
     */
    @Override
    public void setVariantBool16(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Reads a ComEnumG through slot 131. setParagraph writes the same type through slot 132.
     */
    public ComEnumG getParagraphs() throws ComException {
        ComEnumG result = new ComEnumG();
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Argument-free call on slot 122.
     */
    @Override
    public void call100() throws ComException {
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[] {  });
    }

    /**
     * String getter on slot 17.
     */
    @Override
    public BStr getBStr28() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Reads a ListMode value through slot 127 into a new holder.
     */
    public ListMode getRevisions() throws ComException {
        ListMode result = new ListMode();
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 39.
     */
    @Override
    public VariantBool getVariantBool22() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 102.
     */
    @Override
    public BStr getBStr113() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Writes a range reference to slot 105, which it shares with setTargets. getTarget reads
     * through slot 104. A null rhs becomes PTR_NULL, and an object that is not a Parameter fails
     * the cast with ClassCastException.
     */
    public void setTarget(RangeDispatch3 rhs) throws ComException {
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const((Parameter) rhs) });
    }

    /**
     * Slot 10 fills a plain IDispatchImpl, which is returned as IDispatch. getIDispatch54 does the
     * same on slot 49.
     */
    @Override
    public IDispatch getIDispatch48() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 152 fills a new WorksheetDispatch, which is returned typed as PaneDispatch. The
     * matching setters, setPaneDispatch94 and setPaneArray87, write through slot 153.
     */
    @Override
    public PaneDispatch getPaneDispatch62() throws ComException {
        WorksheetDispatch result = new WorksheetDispatch();
        invokeStandardVirtualMethod(152, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Wraps an interface pointer the caller already holds by passing it to the base constructor.
     */
    public DocumentDispatch7(IUnknown compatibleIUnk) throws ComException {
        super(compatibleIUnk);
    }

    /**
     * Date getter on slot 98.
     */
    @Override
    public Date getDate103() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Writes an ItemKind value through slot 41. getRangeEnd reads the same type from slot 40.
     */
    public void setRangeBound(ItemKind rhs) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Slot 89 fills a new ValueDispatchImpl, which is returned as Properties2. getProperties154
     * returns the same holder type from a different slot, 103.
     */
    @Override
    public Properties2 getProperties98() throws ComException {
        ValueDispatchImpl result = new ValueDispatchImpl();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Reads the alignment enum from slot 146.
     */
    @Override
    public ComEnumAlignment getComEnumAlignment119() throws ComException {
        ComEnumAlignment result = new ComEnumAlignment();
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Creates an empty wrapper. The getApplicationDispatch2 getters below create one of these and
     * let the native call fill it through a Pointer.
     */
    public DocumentDispatch7() {}

    /**
     * VariantBool getter on slot 90.
     */
    @Override
    public VariantBool getVariantBool84() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 106.
     */
    @Override
    public BStr getBStr129() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool setter on slot 135.
     */
    @Override
    public void setVariantBool145(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Date getter on slot 29.
     */
    @Override
    public Date getDate34() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Date getter on slot 160.
     */
    @Override
    public Date getDate147() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 143.
     */
    @Override
    public BStr getBStr160() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Writes an OptionEnumeration through slot 75. getOptionEnumeration42 reads it from slot 74.
     */
    @Override
    public void setOptionEnumeration15(OptionEnumeration rhs) throws ComException {
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * VariantBool getter on slot 111.
     */
    @Override
    public VariantBool getVariantBool108() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Argument-free call on slot 118.
     */
    @Override
    public void call85() throws ComException {
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[] {  });
    }

    /**
     * Slot 104 fills a new AutomationDocumentImpl, which is returned typed as RangeDispatch3. This
     * is the read side of setTarget and setTargets.
     */
    public RangeDispatch3 getTarget() throws ComException {
        AutomationDocumentImpl result = new AutomationDocumentImpl();
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Reads a ShapeEnum from slot 136.
     */
    @Override
    public ShapeEnum getShapeEnum97() throws ComException {
        ShapeEnum result = new ShapeEnum();
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String setter on slot 14. Null becomes PTR_NULL.
     */
    @Override
    public void setBStr6(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * String setter on slot 44.
     */
    @Override
    public void setBStr29(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * Reads an OptionEnumeration from slot 74.
     */
    @Override
    public OptionEnumeration getOptionEnumeration42() throws ComException {
        OptionEnumeration result = new OptionEnumeration();
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Reads an ItemKind from slot 40. setRangeBound writes through slot 41.
     */
    public ItemKind getRangeEnd() throws ComException {
        ItemKind result = new ItemKind();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Array form of setTarget on slot 105. The ranges travel as one Const-wrapped ComplexArray,
     * and the same runtime-type rule for the Parameter[] cast applies as in setDocumentArray144.
     */
    public void setTargets(RangeDispatch3[] targets) throws ComException {
        ComplexArray array = new ComplexArray((Parameter[]) targets);
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[] { array == null ? PTR_NULL : new Const(array) });
    }

    /**
     * String setter on slot 18.
     */
    @Override
    public void setBStr13(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * Returns a new DocumentDispatch7 filled by slot 119, so the result is another wrapper of this
     * same class. The other two getters of this kind use slots 120 and 121.
     */
    @Override
    public ApplicationDispatch2 getApplicationDispatch2_105() throws ComException {
        DocumentDispatch7 result = new DocumentDispatch7();
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 144.
     */
    @Override
    public VariantBool getVariantBool148() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 134.
     */
    @Override
    public VariantBool getVariantBool111() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Protected constructor that takes an existing IUnknownImpl and hands it to the base class.
     */
    protected DocumentDispatch7(IUnknownImpl compatibleIUnkImpl) throws ComException {
        super(compatibleIUnkImpl);
    }

    /**
     * VariantBool getter on slot 56.
     */
    @Override
    public VariantBool getVariantBool37() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 60.
     */
    @Override
    public BStr getBStr52() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 96.
     */
    @Override
    public BStr getBStr106() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String setter on slot 115.
     */
    @Override
    public void setBStr116(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * Slot 123 fills a new NodeListDispatch, which is returned typed as IItemCollection2.
     */
    public IItemCollection2 getStyles() throws ComException {
        NodeListDispatch result = new NodeListDispatch();
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Passes the AlignmentKind value directly to slot 48, like the other enum setters.
     */
    public void setWindowState(AlignmentKind rhs) throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Same holder type as getProperties98, but read from slot 103.
     */
    @Override
    public Properties2 getProperties154() throws ComException {
        ValueDispatchImpl result = new ValueDispatchImpl();
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 138.
     */
    @Override
    public VariantBool getVariantBool126() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 24.
     */
    @Override
    public BStr getBStr41() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 12 fills a new AppointmentImpl, which is returned typed as SheetDispatch2.
     */
    public SheetDispatch2 getFilters() throws ComException {
        AppointmentImpl result = new AppointmentImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 84.
     */
    @Override
    public BStr getBStr102() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 125 fills a new RangeProxy, which is returned typed as Options. setOptions53 writes
     * through slot 126.
     */
    @Override
    public Options getOptions78() throws ComException {
        RangeProxy result = new RangeProxy();
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 11 fills a new ExplorerDispatchImpl, which is returned typed as Chart.
     */
    public Chart getXmlNodes() throws ComException {
        ExplorerDispatchImpl result = new ExplorerDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 13.
     */
    @Override
    public BStr getBStr19() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * The ComEnumG goes into the array directly for slot 132, without the Const wrapper that
     * interface setters use.
     */
    public void setParagraph(ComEnumG rhs) throws ComException {
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Slot 47 fills a new CollectionDispatchImpl, which is returned typed as ChartDispatch.
     */
    public ChartDispatch getPageLayout() throws ComException {
        CollectionDispatchImpl result = new CollectionDispatchImpl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Argument-free call on slot 54.
     */
    @Override
    public void call17() throws ComException {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {  });
    }

    /**
     * Unlike the other interface setters, the Property is cast and placed in the array as it is,
     * with no Const wrapper and no PTR_NULL substitution. A null rhs therefore reaches slot 164 as
     * a null array element.
     */
    @Override
    public void setProperty14(Property rhs) throws ComException {
        invokeStandardVirtualMethod(164, (byte) 2, new Parameter[] { (Parameter) rhs });
    }

    /**
     * String getter on slot 154.
     */
    @Override
    public BStr getBStr162() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(154, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Passes a ComEnumG directly to slot 101. getDocumentRange reads the same type from slot 100.
     */
    public void setRangeOf(ComEnumG rhs) throws ComException {
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * VariantBool setter on slot 88.
     */
    @Override
    public void setVariantBool69(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Date getter on slot 162.
     */
    @Override
    public Date getDate159() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(162, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool setter on slot 93.
     */
    @Override
    public void setVariantBool77(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Date setter on slot 157.
     */
    @Override
    public void setDate115(Date rhs) throws ComException {
        invokeStandardVirtualMethod(157, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * VariantBool setter on slot 145.
     */
    @Override
    public void setVariantBool155(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Slot 30 fills a plain IUnknownImpl, which is returned as IUnknown.
     */
    @Override
    public IUnknown getIUnknown73() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String setter on slot 16.
     */
    @Override
    public void setBStr7(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * VariantBool getter on slot 92.
     */
    @Override
    public VariantBool getVariantBool86() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Single-pane setter on slot 153, which it shares with setPaneArray87. The reference must also
     * be a Parameter, and null becomes PTR_NULL.
     */
    @Override
    public void setPaneDispatch94(PaneDispatch rhs) throws ComException {
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const((Parameter) rhs) });
    }

    /**
     * Date setter on slot 159.
     */
    @Override
    public void setDate122(Date rhs) throws ComException {
        invokeStandardVirtualMethod(159, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * IDispatch getter on slot 49.
     */
    @Override
    public IDispatch getIDispatch54() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 45.
     */
    @Override
    public VariantBool getVariantBool27() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String setter on slot 20.
     */
    @Override
    public void setBStr23(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * String getter on slot 31.
     */
    @Override
    public BStr getBStr45() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 166, the highest slot this class calls.
     */
    @Override
    public VariantBool getVariantBool164() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(166, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String setter on slot 34.
     */
    @Override
    public void setBStr26(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * String setter on slot 63.
     */
    @Override
    public void setBStr33(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * Argument-free call on slot 53.
     */
    @Override
    public void call10() throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {  });
    }

    /**
     * String getter on slot 112.
     */
    @Override
    public BStr getBStr136() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Array form of setPaneDispatch94 on slot 153. The panes are packed into one ComplexArray, and
     * the Parameter[] cast needs an array whose runtime component type is a Parameter.
     */
    @Override
    public void setPaneArray87(PaneDispatch[] rhsArray) throws ComException {
        ComplexArray array = new ComplexArray((Parameter[]) rhsArray);
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[] { array == null ? PTR_NULL : new Const(array) });
    }

    /**
     * Returns a new DocumentDispatch7 filled by slot 121.
     */
    @Override
    public ApplicationDispatch2 getApplicationDispatch2_137() throws ComException {
        DocumentDispatch7 result = new DocumentDispatch7();
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Date getter on slot 108.
     */
    @Override
    public Date getDate118() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Date getter on slot 23.
     */
    @Override
    public Date getDate9() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String setter on slot 97.
     */
    @Override
    public void setBStr75(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * String getter on slot 114.
     */
    @Override
    public BStr getBStr140() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Returns the shared static INTERFACE_ID rather than a value held per instance, so every
     * DocumentDispatch7 reports the same interface ID.
     */
    @Override
    public IID getIID() {
        return INTERFACE_ID;
}

    /**
     * VariantBool getter on slot 78.
     */
    @Override
    public VariantBool getVariantBool79() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Reads a ComEnumG from slot 100, the read side of setRangeOf.
     */
    public ComEnumG getDocumentRange() throws ComException {
        ComEnumG result = new ComEnumG();
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Writes a ViewKind through slot 28. getWindow reads from slot 27.
     */
    public void setWindowFrame(ViewKind rhs) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Date getter on slot 86.
     */
    @Override
    public Date getDate92() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 124 fills a new FrameDispatch3, which is returned typed as ShapeDispatch3.
     */
    public ShapeDispatch3 getRows() throws ComException {
        FrameDispatch3 result = new FrameDispatch3();
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Argument-free call on slot 165.
     */
    @Override
    public void call161() throws ComException {
        invokeStandardVirtualMethod(165, (byte) 2, new Parameter[] {  });
    }

    /**
     * Reads an OfficeConstants value from slot 8.
     */
    @Override
    public OfficeConstants getOfficeConstants117() throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 116.
     */
    @Override
    public BStr getBStr146() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Reads a Direction from slot 148. setDirection20 writes through slot 149.
     */
    @Override
    public Direction getDirection107() throws ComException {
        Direction result = new Direction();
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool setter on slot 139.
     */
    @Override
    public void setVariantBool153(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * String getter on slot 83.
     */
    @Override
    public BStr getBStr99() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String setter on slot 32.
     */
    @Override
    public void setBStr24(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * String setter on slot 77.
     */
    @Override
    public void setBStr57(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * Like setProperty14, the Options object is cast to Parameter and sent to slot 126 without
     * Const or a null check, so null arrives as a null array element.
     */
    @Override
    public void setOptions53(Options rhs) throws ComException {
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[] { (Parameter) rhs });
    }

    /**
     * Date getter on slot 156.
     */
    @Override
    public Date getDate121() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(156, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String setter on slot 155.
     */
    @Override
    public void setBStr151(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(155, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * String getter on slot 82.
     */
    @Override
    public BStr getBStr89() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool getter on slot 94.
     */
    @Override
    public VariantBool getVariantBool91() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * String getter on slot 142.
     */
    @Override
    public BStr getBStr150() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool setter on slot 59.
     */
    @Override
    public void setVariantBool44(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Creates the wrapper from a class ID, an existing IUnknownImpl and a context, all passed
     * unchanged to the base constructor.
     */
    public DocumentDispatch7(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx clsContext) throws ComException {
        super(clsid, unknownImpl, clsContext);
    }

    /**
     * String getter on slot 33.
     */
    @Override
    public BStr getBStr46() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Returns a new DocumentDispatch7 filled by slot 120.
     */
    @Override
    public ApplicationDispatch2 getApplicationDispatch2_133() throws ComException {
        DocumentDispatch7 result = new DocumentDispatch7();
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool setter on slot 67.
     */
    @Override
    public void setVariantBool49(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Sends a range in and receives an IDispatch out through slot 52 in one call. The
     * Const-wrapped input comes first and the Pointer to the new IDispatchImpl second, and that
     * holder is returned. A null target becomes PTR_NULL.
     */
    public IDispatch bindTarget(RangeDispatch3 targetRhs) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] { targetRhs == null ? PTR_NULL : new Const((Parameter) targetRhs), result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Array form of bindTarget on the same slot 52. The ranges are packed into one ComplexArray
     * placed ahead of the output Pointer, and the Parameter[] cast needs an array whose runtime
     * component type is a Parameter.
     */
    public IDispatch bindTargets(RangeDispatch3[] targetsRhsArray) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        ComplexArray array = new ComplexArray((Parameter[]) targetsRhsArray);
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] { array == null ? PTR_NULL : new Const(array), result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Date setter on slot 99.
     */
    @Override
    public void setDate71(Date rhs) throws ComException {
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Writes a Direction through slot 149.
     */
    @Override
    public void setDirection20(Direction rhs) throws ComException {
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * String setter on slot 61.
     */
    @Override
    public void setBStr30(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    /**
     * String getter on slot 85.
     */
    @Override
    public BStr getBStr104() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * VariantBool setter on slot 36.
     */
    @Override
    public void setVariantBool4(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] { rhs });
    }

    /**
     * Builds a new wrapper by passing this object to a single-argument constructor instead of
     * calling Object.clone. No field-by-field copy happens here, and the result is a separate
     * DocumentDispatch7 object.
     */
    @Override
    public Object clone() {
        return new DocumentDispatch7(this);
    }
}
