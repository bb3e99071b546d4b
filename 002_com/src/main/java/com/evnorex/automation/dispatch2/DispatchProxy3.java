/*
 * Presents a COM document object to Java as a DocumentDispatch8 by mapping each interface method
 * onto one call of invokeStandardVirtualMethod, with a fixed virtual-table slot number and the
 * same calling-convention byte every time. Getters create an empty holder (BStr, Date,
 * VariantBool, Int32, an enum-like value or an interface implementation), pass it through a
 * Pointer so the native method writes the result into it, and return that same holder. Setters
 * pass value types as they are and wrap strings and interface arguments in Const, sending PTR_NULL
 * in place of a null string or interface. Instances share only the static progId and the IID that
 * getIID returns. The no-argument constructor creates the empty proxy that getParent and
 * getDocumentParent hand to the native call to be filled.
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
import com.evnorex.ole.automation2.AlignmentEnum;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.ApplicationDispatch2;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.ChartDispatch;
import com.evnorex.ole.automation2.ComEnumAlignment;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.Direction;
import com.evnorex.ole.automation2.DocumentDispatch10;
import com.evnorex.ole.automation2.DocumentDispatch8;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OptionEnumeration;
import com.evnorex.ole.automation2.PaneDispatch;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.SectionKind;
import com.evnorex.ole.automation2.SettingEnum;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.ShapeEnum;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.ViewModeEnum2;
import com.evnorex.ole.automation2.Visibility;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.Workbook;
import com.evnorex.ole.automation2.WorksheetDispatch;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.Folder;
import com.evnorex.ole.automation.ApplicationState;
import com.evnorex.ole.automation2.ParagraphData;
import com.evnorex.ole.automation2.ShortcutKind;
import com.evnorex.ole.automation2.ViewType2;

public final class DispatchProxy3 extends IDispatchImpl implements DocumentDispatch8 {
	/**
	 * Computed once during class initialization and shared by every instance, as is dispatchIid
	 * below.
	 */
	public static final String progId = StringDecryptor.decrypt("");
	/**
	 * Built once when the class is initialized, so any unchecked exception thrown while decrypting
	 * or creating the IID surfaces as ExceptionInInitializerError on first use of the class, not
	 * as a ComException from a method call.
	 */
	private static final IID dispatchIid = IID.create(StringDecryptor.decrypt(""));

    /**
     * Sends the whole array as one ComplexArray wrapped in Const to slot 71, the same slot setFont
     * uses for a single PaneDispatch. The array's runtime type must be an array of Parameter,
     * otherwise the cast throws ClassCastException before any native call is made.
     */
    @Override
    public void setFonts(PaneDispatch[] fonts) throws ComException
    {
        ComplexArray tmpfonts = new ComplexArray((Parameter[]) fonts);
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{ 
             (tmpfonts == null ? PTR_NULL : (Parameter) new Const(tmpfonts))
             });
    }

    /**
     * Passes the address of a fresh Date to slot 29 so the native method fills it; if the call
     * throws ComException the holder is never returned.
     */
    @Override
    public Date getCreationDate() throws ComException
    {
        Date ret__ = new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Takes no arguments, so an empty Parameter array goes to slot 53, which lies between slot 52
     * (findParagraphs and getParagraph) and slot 54 (activate).
     */
    @Override
    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{});
    }

    /**
     * A null name is sent as PTR_NULL; any other BStr goes to slot 89 wrapped in Const as an
     * input-only argument.
     */
    @Override
    public void setMacroName(BStr macroName) throws ComException
    {
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{ 
             (macroName == null ? PTR_NULL : (Parameter) new Const(macroName))
             });
    }

    /**
     * Same fill-a-holder pattern as getCreationDate, but through slot 80; the returned Date is the
     * object the native call wrote into.
     */
    @Override
    public Date getLastEditDate() throws ComException
    {
        Date ret__ = new Date();
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Visibility is passed unwrapped, so there is no null substitution: a null argument reaches
     * invokeStandardVirtualMethod as a null array element. Slot 137 sits right after
     * getTrackingMode at 136, which returns the same type.
     */
    @Override
    public void setLink(Visibility lnkVisible) throws ComException
    {
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[]{ 
             lnkVisible});
    }

    /**
     * Reads a VariantBool from slot 144 into a freshly allocated holder and returns it.
     */
    @Override
    public VariantBool isFormField() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Single-object form of setFonts: both methods call slot 71, this one with the PaneDispatch
     * cast to Parameter and wrapped in Const instead of a ComplexArray; getFont reads from the
     * neighbouring slot 70.
     */
    @Override
    public void setFont(PaneDispatch fonts) throws ComException
    {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{ 
             (fonts == null ? PTR_NULL : (Parameter) new Const((Parameter)fonts))
             });
    }

    /**
     * Reads slot 142; setShortcut writes the same ShortcutKind type through the next slot, 143.
     */
    @Override
    public ShortcutKind getShortcuts() throws ComException
    {
        ShortcutKind ret__ = new ShortcutKind();
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns the BStr written by slot 17; nothing is cached, so each call makes a fresh native
     * round trip.
     */
    @Override
    public BStr getDocumentReader() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The Date goes to slot 81 as it is; getCreatedDate reads a Date from slot 148, not from a
     * slot next to this one.
     */
    @Override
    public void setCreatedDate(Date newVal) throws ComException
    {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{ 
             newVal});
    }
    /**
     * Passes the class id and creation context straight to IDispatchImpl's matching constructor;
     * nothing else is set up here.
     */
    public DispatchProxy3(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Reads the BStr at slot 78; setFooterText writes through the slot just before it, 77.
     */
    @Override
    public BStr getTitleText() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Parameterless call to slot 50; save2 calls slot 56, so the two reach different native
     * methods.
     */
    @Override
    public void save() throws ComException
    {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{});
    }

    /**
     * Returns the BStr written by slot 101, next to slot 100 used by getRevisionAuthor.
     */
    @Override
    public BStr getSource() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Java overload resolution picks the protected IUnknownImpl constructor for this, because
     * IUnknownImpl is more specific than the IUnknown accepted by the public constructor.
     */
    @Override
    public Object clone()
    {
        return new DispatchProxy3(this);
    }

    /**
     * Sends the BStr to slot 16, or PTR_NULL when format is null; getFormat reads a
     * ComEnumAlignment through slot 163 instead.
     */
    @Override
    public void setFormat(BStr format) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{ 
             (format == null ? PTR_NULL : (Parameter) new Const(format))
             });
    }

    /**
     * The VariantBool goes to slot 46 unwrapped; isHidden reads a VariantBool from slot 169, the
     * highest slot this class uses.
     */
    @Override
    public void setHidden(VariantBool hidden) throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{ 
             hidden});
    }

    /**
     * Writes through slot 149, right before getPrintDate at slot 150, which reads the same Date
     * type.
     */
    @Override
    public void setPrintDate(Date printDate) throws ComException
    {
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[]{ 
             printDate});
    }

    /**
     * Returns the BStr from slot 38; getPath reads a BStr from a different slot, 33.
     */
    @Override
    public BStr getDocumentPath() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Despite the name, the holder is an AlignmentEnum value filled through slot 64, not an
     * interface proxy.
     */
    @Override
    public AlignmentEnum getRanges() throws ComException
    {
        AlignmentEnum ret__ = new AlignmentEnum();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads slot 116; setSpecialShortcut writes the same type through slot 117.
     */
    @Override
    public ShortcutKind getSpecialShortcut() throws ComException
    {
        ShortcutKind ret__ = new ShortcutKind();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The Variant is passed to slot 51 directly, without Const and without null substitution.
     */
    @Override
    public void setVariantValue(Variant rhs) throws ComException
    {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{ 
             rhs});
    }

    /**
     * Fills a VariantBool through slot 96 and returns it.
     */
    @Override
    public VariantBool isCompatible() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Null titles become PTR_NULL; others go to slot 129 wrapped in Const.
     */
    @Override
    public void setTitle(BStr title) throws ComException
    {
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[]{ 
             (title == null ? PTR_NULL : (Parameter) new Const(title))
             });
    }

    /**
     * Passes the Date unwrapped to slot 115; a null argument is forwarded as a null element.
     */
    @Override
    public void setExpiryDate(Date date) throws ComException
    {
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[]{ 
             date});
    }

    /**
     * Returns the BStr from slot 118, next to getRowsInfo at 119.
     */
    @Override
    public BStr getName() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Slot 155 takes the Date as it is, with no wrapping.
     */
    @Override
    public void setDate(Date date) throws ComException
    {
        invokeStandardVirtualMethod(155, (byte) 2, new Parameter[]{ 
             date});
    }

    /**
     * Writes a Date through slot 85, the slot right after getRevisionDate at 84.
     */
    @Override
    public void setDueDate(Date revisionDate) throws ComException
    {
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{ 
             revisionDate});
    }

    /**
     * Returns the BStr written by slot 92.
     */
    @Override
    public BStr getRevisionsText() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads slot 86; getLastPrintDate reads a Date through slot 154, so the two are separate
     * native methods.
     */
    @Override
    public Date getLastPrintedDate() throws ComException
    {
        Date ret__ = new Date();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns a ListMode holder filled through slot 138.
     */
    @Override
    public ListMode getPageSetupInfo() throws ComException
    {
        ListMode ret__ = new ListMode();
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns the BStr from slot 33, next to setSourceName at 32.
     */
    @Override
    public BStr getPath() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The VariantBool goes to slot 109 unwrapped.
     */
    @Override
    public void setAllowAccess(VariantBool lAllow) throws ComException
    {
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[]{ 
             lAllow});
    }

    /**
     * Reads slot 21; setFooterText writes through slot 77, so reading and writing do not use
     * neighbouring slots.
     */
    @Override
    public BStr getFooterText() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns the BStr from slot 98.
     */
    @Override
    public BStr getEmbeddedName() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }
    /**
     * Forwards the outer unknown for aggregation, along with class id and context, to
     * IDispatchImpl's three-argument constructor.
     */
    public DispatchProxy3(CLSID clsid, IUnknownImpl pOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pOuter, dwClsContext);
    }

    /**
     * Argument order matters: the Const-wrapped ComplexArray input comes first and the Pointer to
     * the result proxy second, matching the in-then-out order of slot 52. getParagraph calls the
     * same slot with a single RangeDispatch3. The cast has the same Parameter-array requirement as
     * setFonts.
     */
    @Override
    public IDispatch findParagraphs(RangeDispatch3[] restriction) throws ComException
    {
        IDispatchImpl ret__ = new IDispatchImpl();
        ComplexArray tmprestriction = new ComplexArray((Parameter[]) restriction);
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{ 
             (tmprestriction == null ? PTR_NULL : (Parameter) new Const(tmprestriction)), (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns the BStr from slot 122.
     */
    @Override
    public BStr getSummary() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Creates an empty WorkbookImpl and lets slot 158 write the interface into it; the returned
     * object is typed as the Workbook interface.
     */
    @Override
    public Workbook getPageSetup() throws ComException
    {
        WorkbookImpl ret__ = new WorkbookImpl();
        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Array form of setBookmark: both use slot 145, this one wrapping the array in a ComplexArray
     * first.
     */
    @Override
    public void setBookmarks(DocumentDispatch10[] pNamedBookmarks) throws ComException
    {
        ComplexArray tmppNamedBookmarks = new ComplexArray((Parameter[]) pNamedBookmarks);
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[]{ 
             (tmppNamedBookmarks == null ? PTR_NULL : (Parameter) new Const(tmppNamedBookmarks))
             });
    }

    /**
     * Passes the VariantBool to slot 162 unwrapped.
     */
    @Override
    public void setTrackRevisions(VariantBool lTrack) throws ComException
    {
        invokeStandardVirtualMethod(162, (byte) 2, new Parameter[]{ 
             lTrack});
    }

    /**
     * Writes a Direction through slot 166; getSelectionRange reads the same type through the
     * previous slot, 165.
     */
    @Override
    public void setField(Direction pListFields) throws ComException
    {
        invokeStandardVirtualMethod(166, (byte) 2, new Parameter[]{ 
             pListFields});
    }

    /**
     * Writes through slot 153, just before getLastPrintDate at 154.
     */
    @Override
    public void setLastPrintDate(Date lastPrintDate) throws ComException
    {
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[]{ 
             lastPrintDate});
    }

    /**
     * Protected, and the constructor clone reaches, since clone passes an instance of this class.
     */
    protected DispatchProxy3(IUnknownImpl pOuter) throws ComException
    {
        super(pOuter);
    }

    /**
     * Slot 7 is the lowest used here; slots 0 to 6 hold the three IUnknown and four IDispatch
     * methods every IDispatch-derived COM interface starts with.
     */
    @Override
    public WorkbookDispatch2 getColumns() throws ComException
    {
        WorkbookDispatch2Impl ret__ = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads a BStr from slot 125; setLanguageName writes through slot 79.
     */
    @Override
    public BStr getLanguage() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads the Date at slot 150, the partner slot of setPrintDate at 149.
     */
    @Override
    public Date getPrintDate() throws ComException
    {
        Date ret__ = new Date();
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The AlignmentKind value goes to slot 48 unwrapped.
     */
    @Override
    public void setColor(AlignmentKind pTabBars) throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{ 
             pTabBars});
    }

    /**
     * Uses slot 133; getStyles uses slot 132 with the same ApplicationDispatch2Impl holder type,
     * so only the slot tells them apart.
     */
    @Override
    public ApplicationDispatch2 getBorders() throws ComException
    {
        ApplicationDispatch2Impl ret__ = new ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }
    /**
     * Wraps an existing IUnknown by handing it to IDispatchImpl; no new object is created here.
     */
    public DispatchProxy3(IUnknown pUnknown) throws ComException {
        super(pUnknown);
    }

    /**
     * Passes the Date to slot 87 without wrapping.
     */
    @Override
    public void setModifiedDate(Date modifiedDate) throws ComException
    {
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{ 
             modifiedDate});
    }

    /**
     * Reads slot 15; setDocumentName writes through slot 44.
     */
    @Override
    public BStr getDocumentName() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The VariantBool goes to slot 36 unwrapped.
     */
    @Override
    public void setAutoSave(VariantBool pBar) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{ 
             pBar});
    }

    /**
     * Null becomes PTR_NULL; otherwise the BStr is wrapped in Const for slot 93.
     */
    @Override
    public void setManager(BStr manager) throws ComException
    {
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[]{ 
             (manager == null ? PTR_NULL : (Parameter) new Const(manager))
             });
    }

    /**
     * Returns the Date written by slot 102.
     */
    @Override
    public Date getDefaultDate() throws ComException
    {
        Date ret__ = new Date();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns the BStr from slot 146.
     */
    @Override
    public BStr getHeaderOwner() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Fills a VariantBool through slot 74.
     */
    @Override
    public VariantBool isPrinted() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns the BStr from slot 43.
     */
    @Override
    public BStr getKeywords() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads slot 163; setAlignment writes the same ComEnumAlignment type through slot 164.
     */
    @Override
    public ComEnumAlignment getFormat() throws ComException
    {
        ComEnumAlignment ret__ = new ComEnumAlignment();
        invokeStandardVirtualMethod(163, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Creates a RangeDispatch5Impl for slot 58 to fill and returns it as the RangeDispatch5
     * interface.
     */
    @Override
    public RangeDispatch5 getTables() throws ComException
    {
        RangeDispatch5Impl ret__ = new RangeDispatch5Impl();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads a Direction through slot 165, one below setField at 166.
     */
    @Override
    public Direction getSelectionRange() throws ComException
    {
        Direction ret__ = new Direction();
        invokeStandardVirtualMethod(165, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Two inputs in order, name then value: only the name gets null-to-PTR_NULL substitution and
     * Const wrapping, while the Variant is passed as it is to slot 55.
     */
    @Override
    public void setNamedProperty(BStr name, Variant value) throws ComException
    {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{ 
             (name == null ? PTR_NULL : (Parameter) new Const(name)), value});
    }

    /**
     * Fills a VariantBool through slot 123.
     */
    @Override
    public VariantBool isTrackingChanges() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Null names become PTR_NULL; otherwise the BStr goes to slot 32 in Const.
     */
    @Override
    public void setSourceName(BStr name) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{ 
             (name == null ? PTR_NULL : (Parameter) new Const(name))
             });
    }

    /**
     * The result holder is a plain IDispatchImpl, so callers receive a generic IDispatch, not a
     * typed proxy; slot 10.
     */
    @Override
    public IDispatch getActiveWindow() throws ComException
    {
        IDispatchImpl ret__ = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Writes through slot 44; the matching read, getDocumentName, uses slot 15.
     */
    @Override
    public void setDocumentName(BStr docName) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{ 
             (docName == null ? PTR_NULL : (Parameter) new Const(docName))
             });
    }

    /**
     * Null categories become PTR_NULL; others go to slot 14 wrapped in Const.
     */
    @Override
    public void setCategory(BStr category) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{ 
             (category == null ? PTR_NULL : (Parameter) new Const(category))
             });
    }

    /**
     * Fills an IUnknownImpl through slot 30 and returns it as the base IUnknown interface.
     */
    @Override
    public IUnknown getUnknownInterface() throws ComException
    {
        IUnknownImpl ret__ = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Passes the OptionEnumeration to slot 91 unwrapped; getBookmarks reads the same type through
     * slot 90.
     */
    @Override
    public void setFrame(OptionEnumeration frame) throws ComException
    {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[]{ 
             frame});
    }

    /**
     * Parameterless call to slot 130, next to getParent at 131.
     */
    @Override
    public void close() throws ComException
    {
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[]{});
    }

    /**
     * Slot 108; isReadyOnlyFlag uses 161 and isReadOnly uses 39, so the three similar names reach
     * three different native methods.
     */
    @Override
    public VariantBool isReadyOnly() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads the VariantBool at slot 161.
     */
    @Override
    public VariantBool isReadyOnlyFlag() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(161, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Parameterless call to slot 134.
     */
    @Override
    public void print() throws ComException
    {
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[]{});
    }

    /**
     * Creates a ShapeDispatch3Impl for slot 135 to fill and returns it typed as ShapeDispatch3.
     */
    @Override
    public ShapeDispatch3 getRange() throws ComException
    {
        ShapeDispatch3Impl range = new ShapeDispatch3Impl();
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[]{ 
             (range == null ? PTR_NULL : new Pointer(range))
             });
        return range;
    }

    /**
     * Null becomes PTR_NULL; otherwise the BStr goes to slot 79 in Const.
     */
    @Override
    public void setLanguageName(BStr plang) throws ComException
    {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{ 
             (plang == null ? PTR_NULL : (Parameter) new Const(plang))
             });
    }

    /**
     * Uses slot 132, one below getBorders, with the same holder type.
     */
    @Override
    public ApplicationDispatch2 getStyles() throws ComException
    {
        ApplicationDispatch2Impl ret__ = new ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Array form of setParagraph: both call slot 121, this one through a Const-wrapped
     * ComplexArray; the Parameter-array cast requirement of setFonts applies here too.
     */
    @Override
    public void setParagraphs(RangeDispatch3[] paragraphs) throws ComException
    {
        ComplexArray tmpparagraphs = new ComplexArray((Parameter[]) paragraphs);
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[]{ 
             (tmpparagraphs == null ? PTR_NULL : (Parameter) new Const(tmpparagraphs))
             });
    }

    /**
     * Fills a RangeDispatch3Impl through slot 63; getSelectedParagraph returns the same type from
     * slot 120.
     */
    @Override
    public RangeDispatch3 getSelection() throws ComException
    {
        RangeDispatch3Impl ret__ = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The ShortcutKind goes to slot 143 unwrapped, one above getShortcuts at 142.
     */
    @Override
    public void setShortcut(ShortcutKind shortcuts) throws ComException
    {
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[]{ 
             shortcuts});
    }

    /**
     * Returns the BStr from slot 112.
     */
    @Override
    public BStr getLastSavedBy() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Writes the ComEnumAlignment through slot 164, the slot right after getFormat at 163.
     */
    @Override
    public void setAlignment(ComEnumAlignment pItem) throws ComException
    {
        invokeStandardVirtualMethod(164, (byte) 2, new Parameter[]{ 
             pItem});
    }

    /**
     * Reads slot 82; isSaved reads slot 103 and setSaved writes through slot 97, so these are
     * three separate native methods.
     */
    @Override
    public VariantBool getSaved() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Passes the VariantBool to slot 95 unwrapped.
     */
    @Override
    public void setVisible(VariantBool visible) throws ComException
    {
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[]{ 
             visible});
    }

    /**
     * Returns the BStr from slot 22.
     */
    @Override
    public BStr getVersion() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Slot 169 is the highest used in this class.
     */
    @Override
    public VariantBool isHidden() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(169, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Fills a VariantBool through slot 127.
     */
    @Override
    public VariantBool hasVersions() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The VariantBool goes to slot 107 unwrapped.
     */
    @Override
    public void setAutoFormat(VariantBool autoFormat) throws ComException
    {
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[]{ 
             autoFormat});
    }

    /**
     * Returns the shared static IID without any native call, so it works even before the proxy is
     * bound to an object.
     */
    public IID getIID()
    {
        return dispatchIid;
    }

    /**
     * Fills a VariantBool through slot 35.
     */
    @Override
    public VariantBool isProtected() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Fills a VariantBool through slot 94.
     */
    @Override
    public VariantBool isEmbedded() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The VariantBool goes to slot 83 unwrapped.
     */
    @Override
    public void setReadOnly(VariantBool isReadOnly) throws ComException
    {
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{ 
             isReadOnly});
    }

    /**
     * Null becomes PTR_NULL; otherwise the BStr goes to slot 34 wrapped in Const.
     */
    @Override
    public void setViewName(BStr viewName) throws ComException
    {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{ 
             (viewName == null ? PTR_NULL : (Parameter) new Const(viewName))
             });
    }

    /**
     * Returns a Folder holder filled through slot 47.
     */
    @Override
    public Folder getPageWidth() throws ComException
    {
        Folder ret__ = new Folder();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads slot 148; getCreatedDateTime reads slot 152 and setCreatedDate writes through 81.
     */
    @Override
    public Date getCreatedDate() throws ComException
    {
        Date ret__ = new Date();
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Single-object form of setParagraphs, same slot 121; the RangeDispatch3 is cast to Parameter
     * before the Const wrap.
     */
    @Override
    public void setParagraph(RangeDispatch3 pDisp) throws ComException
    {
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[]{ 
             (pDisp == null ? PTR_NULL : (Parameter) new Const((Parameter)pDisp))
             });
    }

    /**
     * Null becomes PTR_NULL; otherwise the BStr goes to slot 126 in Const.
     */
    @Override
    public void setHyperlinkBase(BStr hyperlinkBase) throws ComException
    {
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[]{ 
             (hyperlinkBase == null ? PTR_NULL : (Parameter) new Const(hyperlinkBase))
             });
    }

    /**
     * Reads slot 159; getSubjectText reads a BStr through slot 24.
     */
    @Override
    public BStr getSubject() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(159, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads slot 154, right after setLastPrintDate at 153.
     */
    @Override
    public Date getLastPrintDate() throws ComException
    {
        Date ret__ = new Date();
        invokeStandardVirtualMethod(154, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The VariantBool goes to slot 66 unwrapped.
     */
    @Override
    public void setShowRevisions(VariantBool lShow) throws ComException
    {
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{ 
             lShow});
    }

    /**
     * Returns the BStr from slot 62.
     */
    @Override
    public BStr getProductName() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Fills a VariantBool through slot 103.
     */
    @Override
    public VariantBool isSaved() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Parameterless call to slot 168.
     */
    @Override
    public void undo() throws ComException
    {
        invokeStandardVirtualMethod(168, (byte) 2, new Parameter[]{});
    }

    /**
     * Same slot 52 as findParagraphs, with one RangeDispatch3 input instead of an array and the
     * result written to the Pointer that follows it.
     */
    @Override
    public IDispatch getParagraph(RangeDispatch3 pPara) throws ComException
    {
        IDispatchImpl ret__ = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{ 
             (pPara == null ? PTR_NULL : (Parameter) new Const((Parameter)pPara)), (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads a 32-bit integer from slot 42 into an Int32 holder.
     */
    @Override
    public Int32 getWordCount() throws ComException
    {
        Int32 ret__ = new Int32();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns the BStr from slot 88.
     */
    @Override
    public BStr getComments() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Uses the public no-argument constructor to make an empty DispatchProxy3 for slot 131 to
     * fill, so the parent is returned as this same proxy type.
     */
    @Override
    public DocumentDispatch8 getParent() throws ComException
    {
        DispatchProxy3 ret__ = new DispatchProxy3();
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Passes the ItemKind to slot 41 unwrapped; getDateField reads it through slot 40.
     */
    @Override
    public void setDateField(ItemKind pDateFields) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{ 
             pDateFields});
    }

    /**
     * Null becomes PTR_NULL; otherwise the BStr goes to slot 20 in Const; getAuthorName reads
     * through slot 60.
     */
    @Override
    public void setAuthor(BStr author) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{ 
             (author == null ? PTR_NULL : (Parameter) new Const(author))
             });
    }

    /**
     * Returns the BStr from slot 60.
     */
    @Override
    public BStr getAuthorName() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Fills an IComSheetImpl through slot 26 and returns it as IComSheet.
     */
    @Override
    public IComSheet getTextFrame() throws ComException
    {
        IComSheetImpl content = new IComSheetImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{ 
             (content == null ? PTR_NULL : new Pointer(content))
             });
        return content;
    }

    /**
     * Writes a ViewKind through slot 28, one above getContent at 27.
     */
    @Override
    public void setText(ViewKind commentBars) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{ 
             commentBars});
    }

    /**
     * Returns the BStr from slot 24.
     */
    @Override
    public BStr getSubjectText() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Passes the ShapeEnum to slot 157 unwrapped; getFields reads the same type through 156.
     */
    @Override
    public void setShading(ShapeEnum gridX) throws ComException
    {
        invokeStandardVirtualMethod(157, (byte) 2, new Parameter[]{ 
             gridX});
    }

    /**
     * The Int32 goes to slot 141 as it is.
     */
    @Override
    public void setRevisionCount(Int32 count) throws ComException
    {
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[]{ 
             count});
    }

    /**
     * Fills a VariantBool through slot 65.
     */
    @Override
    public VariantBool isClosed() throws ComException
    {
        VariantBool isClosed = new VariantBool();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{ 
             (isClosed == null ? PTR_NULL : new Pointer(isClosed))
             });
        return isClosed;
    }

    /**
     * Passes the ViewModeEnum2 to slot 68; getHeaders reads the same type through 67.
     */
    @Override
    public void setHeaderFooter(ViewModeEnum2 view) throws ComException
    {
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{ 
             view});
    }

    /**
     * Reads a ShapeEnum through slot 156, one below setShading.
     */
    @Override
    public ShapeEnum getFields() throws ComException
    {
        ShapeEnum pListFields = new ShapeEnum();
        invokeStandardVirtualMethod(156, (byte) 2, new Parameter[]{ 
             (pListFields == null ? PTR_NULL : new Pointer(pListFields))
             });
        return pListFields;
    }

    /**
     * The VariantBool goes to slot 75 unwrapped.
     */
    @Override
    public void setHasTitle(VariantBool lNewHasTitle) throws ComException
    {
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{ 
             lNewHasTitle});
    }

    /**
     * Returns the BStr from slot 59.
     */
    @Override
    public BStr getDefaultName() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads slot 152; getCreatedDate uses 148.
     */
    @Override
    public Date getCreatedDateTime() throws ComException
    {
        Date ret__ = new Date();
        invokeStandardVirtualMethod(152, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Uses slot 105; getRowsInfo uses slot 119 with the same WorksheetDispatchImpl holder.
     */
    @Override
    public WorksheetDispatch getRows() throws ComException
    {
        WorksheetDispatchImpl ret__ = new WorksheetDispatchImpl();
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Fills a VariantBool through slot 45.
     */
    @Override
    public VariantBool isLocked() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns the BStr from slot 99.
     */
    @Override
    public BStr getHeaderText() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Parameterless call to slot 139.
     */
    @Override
    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[]{});
    }
    /**
     * Empty constructor: getParent and getDocumentParent create a proxy this way and give it to a
     * native call to fill in.
     */
    public DispatchProxy3(){ }

    /**
     * Null becomes PTR_NULL; otherwise the BStr goes to slot 18 in Const.
     */
    @Override
    public void setSubtitle(BStr subtitle) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{ 
             (subtitle == null ? PTR_NULL : (Parameter) new Const(subtitle))
             });
    }

    /**
     * Fills a VariantBool through slot 106.
     */
    @Override
    public VariantBool isTemplate() throws ComException
    {
        VariantBool ret__ = new VariantBool();
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads through slot 70, one below the slot 71 shared by setFont and setFonts.
     */
    @Override
    public PaneDispatch getFont() throws ComException
    {
        PaneDispatchImpl fonts = new PaneDispatchImpl();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{ 
             (fonts == null ? PTR_NULL : new Pointer(fonts))
             });
        return fonts;
    }

    /**
     * Null becomes PTR_NULL; otherwise the BStr goes to slot 147 in Const.
     */
    @Override
    public void setCompany(BStr company) throws ComException
    {
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[]{ 
             (company == null ? PTR_NULL : (Parameter) new Const(company))
             });
    }

    /**
     * Reads a Visibility through slot 136; setLink writes the same type through 137.
     */
    @Override
    public Visibility getTrackingMode() throws ComException
    {
        Visibility vbTrackingMode = new Visibility();
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[]{ 
             (vbTrackingMode == null ? PTR_NULL : new Pointer(vbTrackingMode))
             });
        return vbTrackingMode;
    }

    /**
     * Reads an Int32 through slot 37.
     */
    @Override
    public Int32 getRevisionNumber() throws ComException
    {
        Int32 ret__ = new Int32();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Slot 119, with the same holder type as getRows at 105.
     */
    @Override
    public WorksheetDispatch getRowsInfo() throws ComException
    {
        WorksheetDispatchImpl ret__ = new WorksheetDispatchImpl();
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The VariantBool goes to slot 97 unwrapped.
     */
    @Override
    public void setSaved(VariantBool saved) throws ComException
    {
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[]{ 
             saved});
    }

    /**
     * Passes the ViewType2 to slot 167 as it is.
     */
    @Override
    public void setComment(ViewType2 pNamedComments) throws ComException
    {
        invokeStandardVirtualMethod(167, (byte) 2, new Parameter[]{ 
             pNamedComments});
    }

    /**
     * Null becomes PTR_NULL; otherwise the BStr goes to slot 77 in Const.
     */
    @Override
    public void setFooterText(BStr text) throws ComException
    {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{ 
             (text == null ? PTR_NULL : (Parameter) new Const(text))
             });
    }

    /**
     * Returns the Date from slot 23.
     */
    @Override
    public Date getVisibleDate() throws ComException
    {
        Date ret__ = new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns the BStr from slot 160.
     */
    @Override
    public BStr getDocumentWriter() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads a ViewKind through slot 27; setText writes the same type through 28.
     */
    @Override
    public ViewKind getContent() throws ComException
    {
        ViewKind getCaption = new ViewKind();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{ 
             (getCaption == null ? PTR_NULL : new Pointer(getCaption))
             });
        return getCaption;
    }

    /**
     * Single-object form of setBookmarks, same slot 145.
     */
    @Override
    public void setBookmark(DocumentDispatch10 pNamedBookmark) throws ComException
    {
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[]{ 
             (pNamedBookmark == null ? PTR_NULL : (Parameter) new Const((Parameter)pNamedBookmark))
             });
    }

    /**
     * Parameterless call to slot 56, distinct from save at slot 50.
     */
    @Override
    public void save2() throws ComException
    {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{});
    }

    /**
     * Parameterless call to slot 54.
     */
    @Override
    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{});
    }

    /**
     * The VariantBool goes to slot 111; isSpellChecked reads through slot 72.
     */
    @Override
    public void setSpellChecked(VariantBool spellChecked) throws ComException
    {
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[]{ 
             spellChecked});
    }

    /**
     * Reads an ItemKind through slot 40, one below setDateField.
     */
    @Override
    public ItemKind getDateField() throws ComException
    {
        ItemKind pDateFields = new ItemKind();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{ 
             (pDateFields == null ? PTR_NULL : new Pointer(pDateFields))
             });
        return pDateFields;
    }

    /**
     * Despite the name, reads an OptionEnumeration value through slot 90, the type setFrame writes
     * through 91.
     */
    @Override
    public OptionEnumeration getBookmarks() throws ComException
    {
        OptionEnumeration pNamedBookmarks = new OptionEnumeration();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{ 
             (pNamedBookmarks == null ? PTR_NULL : new Pointer(pNamedBookmarks))
             });
        return pNamedBookmarks;
    }

    /**
     * Returns an OfficeConstants holder filled through slot 8.
     */
    @Override
    public OfficeConstants getSections() throws ComException
    {
        OfficeConstants sections = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{ 
             (sections == null ? PTR_NULL : new Pointer(sections))
             });
        return sections;
    }

    /**
     * Reads slot 84, one below setDueDate at 85.
     */
    @Override
    public Date getRevisionDate() throws ComException
    {
        Date revisionDate = new Date();
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{ 
             (revisionDate == null ? PTR_NULL : new Pointer(revisionDate))
             });
        return revisionDate;
    }

    /**
     * Returns the BStr from slot 19.
     */
    @Override
    public BStr getPassword() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns a ParagraphData holder filled through slot 69.
     */
    @Override
    public ParagraphData getFrames() throws ComException
    {
        ParagraphData vbFrames = new ParagraphData();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{ 
             (vbFrames == null ? PTR_NULL : new Pointer(vbFrames))
             });
        return vbFrames;
    }

    /**
     * Returns the BStr from slot 100.
     */
    @Override
    public BStr getRevisionAuthor() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Passes the Date to slot 151 unwrapped.
     */
    @Override
    public void setCompletedDate(Date text) throws ComException
    {
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[]{ 
             text});
    }

    /**
     * Returns the BStr from slot 76.
     */
    @Override
    public BStr getDisplayName() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Fills a RangeDispatch3Impl through slot 120, one below slot 121 used by setParagraph and
     * setParagraphs.
     */
    @Override
    public RangeDispatch3 getSelectedParagraph() throws ComException
    {
        RangeDispatch3Impl restriction = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[]{ 
             (restriction == null ? PTR_NULL : new Pointer(restriction))
             });
        return restriction;
    }

    /**
     * Returns the BStr from slot 128.
     */
    @Override
    public BStr getTemplateName() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns the BStr from slot 31.
     */
    @Override
    public BStr getLocation() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The VariantBool goes to slot 73 unwrapped.
     */
    @Override
    public void setTemplateMode(VariantBool templateMode) throws ComException
    {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{ 
             templateMode});
    }

    /**
     * Returns the Date from slot 114.
     */
    @Override
    public Date getLastModifiedDate() throws ComException
    {
        Date lpDate = new Date();
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[]{ 
             (lpDate == null ? PTR_NULL : new Pointer(lpDate))
             });
        return lpDate;
    }

    /**
     * Fills an ApplicationState from the older automation package through slot 11.
     */
    @Override
    public ApplicationState getWindow() throws ComException
    {
        ApplicationState ret__ = new ApplicationState();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Reads slot 61; setDescription writes through slot 113.
     */
    @Override
    public BStr getDescription() throws ComException
    {
        BStr ret__ = new BStr();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Returns the Date from slot 124.
     */
    @Override
    public Date getSavedDateTime() throws ComException
    {
        Date ret__ = new Date();
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Same pattern as getParent but through slot 57, so the two return results from different
     * native methods.
     */
    @Override
    public DocumentDispatch8 getDocumentParent() throws ComException
    {
        DispatchProxy3 ret__ = new DispatchProxy3();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * Null becomes PTR_NULL; otherwise the BStr goes to slot 113 in Const.
     */
    @Override
    public void setDescription(BStr description) throws ComException
    {
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[]{ 
             (description == null ? PTR_NULL : (Parameter) new Const(description))
             });
    }

    /**
     * Reads a ViewModeEnum2 through slot 67, one below setHeaderFooter.
     */
    @Override
    public ViewModeEnum2 getHeaders() throws ComException
    {
        ViewModeEnum2 vbHeaders = new ViewModeEnum2();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{ 
             (vbHeaders == null ? PTR_NULL : new Pointer(vbHeaders))
             });
        return vbHeaders;
    }

    /**
     * Reads the VariantBool at slot 72; setSpellChecked writes through 111.
     */
    @Override
    public VariantBool isSpellChecked() throws ComException
    {
        VariantBool spellChecked = new VariantBool();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]{ 
             (spellChecked == null ? PTR_NULL : new Pointer(spellChecked))
             });
        return spellChecked;
    }

    /**
     * The ShortcutKind goes to slot 117, one above getSpecialShortcut.
     */
    @Override
    public void setSpecialShortcut(ShortcutKind shortcuts) throws ComException
    {
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[]{ 
             shortcuts});
    }

    /**
     * Returns a generic IDispatchImpl filled through slot 49.
     */
    @Override
    public IDispatch getParentApplication() throws ComException
    {
        IDispatchImpl application = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{ 
             (application == null ? PTR_NULL : new Pointer(application))
             });
        return application;
    }

    /**
     * Creates a Document5Impl for slot 9 to fill and returns it typed as Document5.
     */
    @Override
    public Document5 getOutline() throws ComException
    {
        Document5Impl ret__ = new Document5Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The holder comes from the older automation package, so it is named in full to avoid a clash
     * with this package's types; slot 25.
     */
    @Override
    public com.evnorex.ole.automation.DocumentCollection getTemplate() throws ComException
    {
        com.evnorex.ole.automation.impl.DocumentCollectionImpl ptemplName = new com.evnorex.ole.automation.impl.DocumentCollectionImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{ 
             (ptemplName == null ? PTR_NULL : new Pointer(ptemplName))
             });
        return ptemplName;
    }

    /**
     * Fills a VariantBool through slot 110.
     */
    @Override
    public VariantBool isSaveAs() throws ComException
    {
        VariantBool saveAs = new VariantBool();
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[]{ 
             (saveAs == null ? PTR_NULL : new Pointer(saveAs))
             });
        return saveAs;
    }

    /**
     * Returns the BStr from slot 13.
     */
    @Override
    public BStr getRevisionComments() throws ComException
    {
        BStr comments = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{ 
             (comments == null ? PTR_NULL : new Pointer(comments))
             });
        return comments;
    }

    /**
     * Slot 39, distinct from isReadyOnly at 108 and isReadyOnlyFlag at 161.
     */
    @Override
    public VariantBool isReadOnly() throws ComException
    {
        VariantBool isReadOnly = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{ 
             (isReadOnly == null ? PTR_NULL : new Pointer(isReadOnly))
             });
        return isReadOnly;
    }

    /**
     * Named in full because PropertyBag lives in the older dispatch package; filled through slot
     * 12.
     */
    @Override
    public com.evnorex.automation.dispatch.PropertyBag getPropertyBag() throws ComException
    {
        com.evnorex.automation.dispatch.PropertyBag ret__ = new com.evnorex.automation.dispatch.PropertyBag();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{ 
             (ret__ == null ? PTR_NULL : new Pointer(ret__))
             });
        return ret__;
    }

    /**
     * The VariantBool goes to slot 104 unwrapped.
     */
    @Override
    public void setPrintPreview(VariantBool lPreview) throws ComException
    {
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[]{ 
             lPreview});
    }

    /**
     * Reads an Int32 through slot 140.
     */
    @Override
    public Int32 getPageCount() throws ComException
    {
        Int32 pageCount = new Int32();
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[]{ 
             (pageCount == null ? PTR_NULL : new Pointer(pageCount))
             });
        return pageCount;
    }
}
