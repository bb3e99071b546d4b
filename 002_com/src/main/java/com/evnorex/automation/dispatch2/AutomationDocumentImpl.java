/*
 * Exposes a COM range-like object as a RangeDispatch3 by mapping each Java method onto a numbered
 * virtual-table slot, from 7 up to 57, and calling that slot through invokeStandardVirtualMethod.
 * Queries pre-build a typed wrapper or holder (BStr, VariantBool, Int32 or one of the package's
 * dispatch wrappers), pass a Pointer to it as the last argument, and return it once the native
 * side has filled it. Commands pass their inputs in the same order as the COM signature, with any
 * out-pointer last. Methods that take other ranges first convert them to Parameter, which makes
 * that conversion a precondition on the objects callers supply. Every method throws ComException
 * when the underlying call fails.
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AnnotationDispatch;
import com.evnorex.ole.automation2.Application3;
import com.evnorex.ole.automation.ComEnumA;
import com.evnorex.ole.automation2.ComEnumMode;
import com.evnorex.ole.automation.ContentDispatch;
import com.evnorex.ole.automation2.DocumentDispatch3;
import com.evnorex.ole.automation2.DocumentDispatch9;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.automation.dispatch2.ElementDispatch5;
import com.evnorex.ole.automation2.Folder;
import com.evnorex.ole.automation2.ISheetHandle;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientEnum;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.HeaderDispatch;
import com.evnorex.ole.automation2.MovedRange;
import com.evnorex.ole.automation2.RevisionDispatch;
import com.evnorex.ole.automation2.SectionDispatch;
import com.evnorex.ole.automation2.WindowApi;
import com.evnorex.ole.automation2.WindowDispatch6;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * This class implements the methods of the RangeDispatch3 interface.
 *
 */
public final class AutomationDocumentImpl extends IDispatchImpl implements RangeDispatch3
{
    /**
     * Both identifiers are computed once, when the class loads, from StringDecryptor.decrypt;
     * getIID returns the IID built here.
     */
    public static final String progId = StringDecryptor.decrypt("");
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    @Override
    public WorkbookDispatch2 getParagraphRange() throws ComException
    {
        ContainerDispatchImpl difference = new ContainerDispatchImpl();
        // Slot 7 is the first one after the seven IUnknown and IDispatch slots (0 to 6). The
        // native call stores the result in difference through the Pointer, and that same object is
        // returned.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{difference == null ? PTR_NULL : new Pointer(difference)});
        return difference;
    }

    @Override
    public void moveBy(Variant unit, Variant count) throws ComException
    {
        // The order of unit then count is the order the native method reads its two Variant
        // arguments, so swapping them changes what the call receives.
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{unit, count});
    }

    @Override
    public void setItalicRange(VariantBool itRange) throws ComException
    {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{itRange});
    }

    @Override
    public BStr getHighlight() throws ComException
    {
        BStr color = new BStr();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{color == null ? PTR_NULL : new Pointer(color)});
        return color;
    }

    @Override
    public void setRanges(RangeDispatch3[] ranges) throws ComException
    {
        // The cast to Parameter[] succeeds only when the array's runtime component type is itself
        // a Parameter type, for example an array created as new AutomationDocumentImpl[n]. An
        // array created as new RangeDispatch3[n] throws ClassCastException here even if every
        // element is a Parameter, and in that case nothing reaches the COM object.
        ComplexArray pRange = new ComplexArray((Parameter[]) ranges);
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{pRange == null ? PTR_NULL : new Const(pRange)});
    }

    @Override
    public IDispatch getParentObject() throws ComException
    {
        IDispatchImpl disp = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{disp == null ? PTR_NULL : new Pointer(disp)});
        return disp;
    }

    @Override
    public void setAllCaps(VariantBool allCaps) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{allCaps});
    }

    @Override
    public VariantBool isAtEnd() throws ComException
    {
        VariantBool allCaps = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{allCaps == null ? PTR_NULL : new Pointer(allCaps)});
        return allCaps;
    }

    @Override
    public VariantBool isAtBegin() throws ComException
    {
        VariantBool collapsed = new VariantBool();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{collapsed == null ? PTR_NULL : new Pointer(collapsed)});
        return collapsed;
    }

    @Override
    public Application3 getCommentAt(Variant index) throws ComException
    {
        DispatchCollection comment = new DispatchCollection();
        // The index goes first and the out-pointer last, matching the COM signature; the native
        // side fills comment for the requested item.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{index, comment == null ? PTR_NULL : new Pointer(comment)});
        return comment;
    }

    @Override
    public VariantBool isUnderlinedRange() throws ComException
    {
        VariantBool whole = new VariantBool();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{whole == null ? PTR_NULL : new Pointer(whole)});
        return whole;
    }

    @Override
    public RangeDispatch3 unionAll(RangeDispatch3[] pRanges) throws ComException
    {
        // Created unbound so the native call can store the combined range in it through the
        // Pointer.
        AutomationDocumentImpl unionRange = new AutomationDocumentImpl();
        // The same runtime-type rule as setRanges applies: pRanges must be an array whose
        // component type is a Parameter type, or the cast throws before any call is made.
        ComplexArray pRange = new ComplexArray((Parameter[]) pRanges);
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{pRange == null ? PTR_NULL : new Const(pRange), unionRange == null ? PTR_NULL : new Pointer(unionRange)});
        return unionRange;
    }

    @Override
    public RangeDispatch3 union(RangeDispatch3 pRange) throws ComException
    {
        AutomationDocumentImpl unionRange = new AutomationDocumentImpl();
        // The single range is cast to Parameter, so it must be a Parameter implementation such as
        // AutomationDocumentImpl, or ClassCastException is thrown. A null pRange is sent as a null
        // pointer.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{pRange == null ? PTR_NULL : new Const((Parameter) pRange), unionRange == null ? PTR_NULL : new Pointer(unionRange)});
        return unionRange;
    }

    @Override
    public void setVisible(VariantBool fVisible) throws ComException
    {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{fVisible});
    }

    @Override
    public void setNote(
            BStr tNote) throws ComException
    {
        // A null note is passed as a null pointer; otherwise Const sends the BStr as an input
        // only.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{tNote == null ? PTR_NULL : new Const(tNote)});
    }

    @Override
    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl ppDispatch = new IDispatchImpl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{ppDispatch == null ? PTR_NULL : new Pointer(ppDispatch)});
        return ppDispatch;
    }

    @Override
    public com.evnorex.ole.automation2.ObjectDispatch getPage() throws ComException
    {
        WorkbookSheetWrapper ptPage = new WorkbookSheetWrapper();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{ptPage == null ? PTR_NULL : new Pointer(ptPage)});
        return ptPage;
    }

    @Override
    public SectionDispatch getSection() throws ComException
    {
        SectionDispatch content = new SectionDispatch();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{content == null ? PTR_NULL : new Pointer(content)});
        return content;
    }

    @Override
    public VariantBool isEmpty() throws ComException
    {
        VariantBool pIsCell = new VariantBool();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{pIsCell == null ? PTR_NULL : new Pointer(pIsCell)});
        return pIsCell;
    }

    @Override
    public void collapse() throws ComException
    {
        // An empty parameter array means the slot gets no arguments beyond the interface pointer
        // itself, and it returns nothing to Java.
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{});
    }

    @Override
    public void delete() throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setStyle(BStr fontName) throws ComException
    {
        // fontName goes to slot 31; a null value is sent as a null pointer rather than as a BStr.
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{fontName == null ? PTR_NULL : new Const(fontName)});
    }

    @Override
    public void setHighlight(
            BStr tColor) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{tColor == null ? PTR_NULL : new Const(tColor)});
    }

    @Override
    public void setCollapsed(VariantBool collapsed) throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{collapsed});
    }

    @Override
    public void collapseStart() throws ComException
    {
        // Like collapse and delete, this passes no arguments and reports failure only through
        // ComException.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isHidden() throws ComException
    {
        VariantBool hidden = new VariantBool();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{hidden == null ? PTR_NULL : new Pointer(hidden)});
        return hidden;
    }

    @Override
    public void setUnderlined(
            VariantBool hidden) throws ComException
    {
        // The flag is passed by value, with no Pointer or Const wrapper.
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{hidden});
    }

    @Override
    public HeaderDispatch getHeader() throws ComException
    {
        HeaderDispatch headerEnum = new HeaderDispatch();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{headerEnum == null ? PTR_NULL : new Pointer(headerEnum)});
        return headerEnum;
    }

    @Override
    public OrientEnum getTableLayout() throws ComException
    {
        OrientEnum tableLayout = new OrientEnum();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{tableLayout == null ? PTR_NULL : new Pointer(tableLayout)});
        return tableLayout;
    }

    @Override
    public BStr getTitleText() throws ComException
    {
        BStr tText = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{tText == null ? PTR_NULL : new Pointer(tText)});
        return tText;
    }

    @Override
    public Document5 getOwnerWorkbook() throws ComException
    {
        ComDispatchObject ppOwnerWorkBook = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{ppOwnerWorkBook == null ? PTR_NULL : new Pointer(ppOwnerWorkBook)});
        return ppOwnerWorkBook;
    }

    @Override
    public BStr getSubText() throws ComException
    {
        BStr wWidth = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{wWidth == null ? PTR_NULL : new Pointer(wWidth)});
        return wWidth;
    }

    @Override
    public Object clone()
    {
        // Produces a second wrapper over the same COM binding through the protected IUnknownImpl
        // constructor; the COM object is not duplicated.
        return new AutomationDocumentImpl(this);
    }

    @Override
    public BStr getText() throws ComException
    {
        BStr tValue = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{tValue == null ? PTR_NULL : new Pointer(tValue)});
        return tValue;
    }

    @Override
    public BStr getNote() throws ComException
    {
        BStr tText = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{tText == null ? PTR_NULL : new Pointer(tText)});
        return tText;
    }

    @Override
    public MovedRange offset(Variant target, Variant options) throws ComException
    {
        MovedRange foundRange = new MovedRange();
        // The two Variant inputs precede the out-pointer, and foundRange receives the resulting
        // range from the native side.
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{target, options, foundRange == null ? PTR_NULL : new Pointer(foundRange)});
        return foundRange;
    }

    @Override
    public RevisionDispatch getRevision() throws ComException
    {
        RevisionDispatch ppRevision = new RevisionDispatch();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{ppRevision == null ? PTR_NULL : new Pointer(ppRevision)});
        return ppRevision;
    }

    @Override
    public ISheetHandle getPane() throws ComException
    {
        ViewDispatch5 pNewPane = new ViewDispatch5();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{pNewPane == null ? PTR_NULL : new Pointer(pNewPane)});
        return pNewPane;
    }

    @Override
    public BStr getStyle() throws ComException
    {
        BStr ppStyleName = new BStr();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{ppStyleName == null ? PTR_NULL : new Pointer(ppStyleName)});
        return ppStyleName;
    }

    @Override
    public VariantBool isBoldRange() throws ComException
    {
        VariantBool grIsHidden = new VariantBool();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{grIsHidden == null ? PTR_NULL : new Pointer(grIsHidden)});
        return grIsHidden;
    }

    @Override
    public void setRange(
            RangeDispatch3 pRange) throws ComException
    {
        // pRange must be a Parameter implementation for the cast to succeed; null is sent as a
        // null pointer instead of being cast.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{pRange == null ? PTR_NULL : new Const((Parameter) pRange)});
    }

    @Override
    public BStr getLabel() throws ComException
    {
        BStr style = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{style == null ? PTR_NULL : new Pointer(style)});
        return style;
    }

    @Override
    public WindowDispatch6 getCharacters() throws ComException
    {
        ComWindow ptCaption = new ComWindow();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{ptCaption == null ? PTR_NULL : new Pointer(ptCaption)});
        return ptCaption;
    }

    @Override
    public BStr getTextFormat() throws ComException
    {
        BStr ptText = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{ptText == null ? PTR_NULL : new Pointer(ptText)});
        return ptText;
    }

    @Override
    public BStr getFontName() throws ComException
    {
        BStr ptText = new BStr();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{ptText == null ? PTR_NULL : new Pointer(ptText)});
        return ptText;
    }

    @Override
    public RangeDispatch5 getFont() throws ComException
    {
        Session pNewPane = new Session();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{pNewPane == null ? PTR_NULL : new Pointer(pNewPane)});
        // The native call fills this Session object through the Pointer, and it is returned under
        // the RangeDispatch5 type.
        return pNewPane;
    }

    @Override
    public void setTextValue(
            BStr tText) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{tText == null ? PTR_NULL : new Const(tText)});
    }

    @Override
    public Folder getFormat() throws ComException
    {
        FolderImpl format = new FolderImpl();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{format == null ? PTR_NULL : new Pointer(format)});
        return format;
    }

    @Override
    public AnnotationDispatch getAnnotation() throws ComException
    {
        // The annotation interface is written into a fresh DocumentImpl wrapper, which is returned
        // as an AnnotationDispatch.
        DocumentImpl annotation = new DocumentImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{annotation == null ? PTR_NULL : new Pointer(annotation)});
        return annotation;
    }

    @Override
    public void setTable(OrientEnum table) throws ComException
    {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{table});
    }

    @Override
    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl iUnknown = new IUnknownImpl();
        // A plain IUnknownImpl holder is used here, so callers get the raw interface without any
        // dispatch methods on it.
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{iUnknown == null ? PTR_NULL : new Pointer(iUnknown)});
        return iUnknown;
    }

    @Override
    public OfficeConstants getConstants() throws ComException
    {
        OfficeConstants pFrame = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{pFrame == null ? PTR_NULL : new Pointer(pFrame)});
        return pFrame;
    }

    @Override
    public Int32 getLength() throws ComException
    {
        Int32 count = new Int32();
        // The count is written into an Int32 holder, and callers read its value after the call
        // returns.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{count == null ? PTR_NULL : new Pointer(count)});
        return count;
    }

    @Override
    public DocumentDispatch3 insertText(
            BStr tText,
            ComEnumMode fScaleToFitShape) throws ComException
    {
        DocumentDispatch3Impl pPara = new DocumentDispatch3Impl();
        // The text goes in through Const, or as a null pointer when null, followed by the mode
        // value as it is. The new paragraph wrapper comes last as the out-pointer.
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{tText == null ? PTR_NULL : new Const(tText), fScaleToFitShape, pPara == null ? PTR_NULL : new Pointer(pPara)});
        return pPara;
    }

    /**
     * Creates an unbound wrapper; union and unionAll construct instances this way as targets for
     * the native call to fill.
     */
    public AutomationDocumentImpl()
    {
    }

    /**
     * Passes creation of a new object for clsid in the clsCtx context to IDispatchImpl.
     */
    public AutomationDocumentImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    /**
     * Returns the IID computed once in the static initializer.
     */
    public IID getIID()
    {
        return iid;
    }

    protected AutomationDocumentImpl(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    /**
     * Binds this wrapper to an existing interface pointer instead of creating an object.
     */
    public AutomationDocumentImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    public AutomationDocumentImpl(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx) throws ComException
    {
        super(clsid, impl, clsCtx);
    }
}
