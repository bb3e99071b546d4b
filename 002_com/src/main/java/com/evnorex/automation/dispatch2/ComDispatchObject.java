/*
 * Wraps a COM automation object behind the Document5 interface and calls its interface methods
 * directly by slot index through invokeStandardVirtualMethod, not by name. Each getter makes an
 * empty result holder, either a JNIWrapper value type or another wrapper class from this package.
 * It passes a Pointer to that holder as the last argument, and the COM call fills it in place
 * before it is returned. String inputs go in as Const, so a null BStr becomes PTR_NULL, while
 * Variant and enum arguments are passed exactly as given. A new holder is made on every call, so a
 * later call never overwrites a result that was returned earlier.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.evnorex.ole.automation2.AlignmentEnum2;
import com.evnorex.ole.automation2.BorderStyle2;
import com.evnorex.ole.automation2.ColorApi;
import com.evnorex.ole.automation2.DelayLevel;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentDispatch8;
import com.evnorex.ole.automation2.IFileInfo;
import com.evnorex.ole.automation2.IProperty;
import com.evnorex.ole.automation2.ISessionHandle;
import com.evnorex.ole.automation2.MiDispatch;
import com.evnorex.ole.automation2.ObjectDispatch;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Pane4;
import com.evnorex.ole.automation2.PropertyDispatch;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch4;
import com.evnorex.ole.automation2.SelectionApi;
import com.evnorex.ole.automation2.SettingEnum;
import com.evnorex.automation.dispatch2.Versions;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Not final, so a subclass can reach the protected IUnknownImpl constructor below; each Document5
 * method delegates to a numbered slot of the wrapped COM interface.
 */
public class ComDispatchObject
    extends IDispatchImpl
    implements Document5
{
    /**
     * Resolved once, when the class loads, through StringDecryptor; no code in this class reads
     * it.
     */
    public static final String PROG_ID = StringDecryptor.decrypt( "" );

    /**
     * Built once, when the class loads; getIID returns this same IID instance on every call.
     */
    private static final IID INTERFACE_ID = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt( "" ));

    /**
     *  Creates an uninitialized wrapper.
     */
    public ComDispatchObject()
    {
    }

    /**
     *  Creates the COM object for the given class id in the given class context.
     *  @param clsid the class id of the COM object 
     *  @param clsctx the class context of the COM initialization 
     *  @throws com.jniwrapper.win32.com.ComException  during initialization of the COM object
     */
    public ComDispatchObject(CLSID clsid, ClsCtx clsctx)
        throws com.jniwrapper.win32.com.ComException
    {
        // Creation of the COM object is left to IDispatchImpl; a failure surfaces as ComException,
        // so no half-built wrapper is returned.
        super(clsid, clsctx);
    }
 
 
    /**
     *  Wraps an already created COM object.
     *  @param clsid the class id of the COM object
     *  @param _punk  Unknown interface of the loaded object
     *  @param clsctx the class context of the COM object
     *  @throws com.jniwrapper.win32.com.ComException           during initialization of the COM object
     */
    public ComDispatchObject(CLSID clsid, IUnknownImpl _punk, ClsCtx clsctx) 
        throws com.jniwrapper.win32.com.ComException
    {
        super(clsid, _punk, clsctx);
    }
 
 
    /**
     *  Wraps an existing interface of a COM object.
     *
     *  @param providedInterface Interface of the COM object.
     *
     *  @throws ComException Error during requesting the interface.
     */
    public ComDispatchObject(IUnknown providedInterface)
        throws com.jniwrapper.win32.com.ComException
    {
        // Accepts any IUnknown, while clone goes through the protected IUnknownImpl overload
        // instead.
        super(providedInterface);
    }

    /**
     * Slot 50 is the highest index this class calls; the AlignmentEnum2 holder starts empty and is
     * filled in place before it is returned.
     */
    @Override
    public AlignmentEnum2 getSettings() 
        throws ComException
    {
        AlignmentEnum2 invokeResult = new AlignmentEnum2();

        this.invokeStandardVirtualMethod(50, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public void undo() 
        throws ComException
    {
        // Slot 21 takes no arguments and gives no result, so an empty Parameter array is passed;
        // only a ComException reports a failure.
        this.invokeStandardVirtualMethod(21, (byte) 2,
            new Parameter[] {});
        return;
    }

    @Override
    public void close() 
        throws ComException
    {
        // Same pattern with no arguments and no result as undo, here on slot 24.
        this.invokeStandardVirtualMethod(24, (byte) 2,
            new Parameter[] {});
        return;
    }

    @Override
    public void insertTables(RangeDispatch3[] tables) 
        throws ComException
    {

        // The array cast succeeds only if the runtime component type of the array can be assigned
        // to Parameter; otherwise a ClassCastException is thrown before any COM call.
        ComplexArray invokeParameter1 = new ComplexArray((Parameter[])tables);
        this.invokeStandardVirtualMethod(27, (byte) 2,
            new Parameter[] {invokeParameter1 == null ? PTR_NULL : new Const(invokeParameter1) });
        return;
    }

    @Override
    public void insertTable(RangeDispatch3 table) 
        throws ComException
    {

        // Shares slot 27 with insertTables but sends a single element; a null table becomes
        // PTR_NULL, and a non-null one must be a Parameter or the cast throws ClassCastException.
        this.invokeStandardVirtualMethod(27, (byte) 2,
            new Parameter[] {table == null ? PTR_NULL : new Const((Parameter) table) });
        return;
    }

    @Override
    public RangeDispatch4 findStyle(BStr pbstrParam) 
        throws ComException
    {

        // A DocumentDispatch11 holder stands behind the declared RangeDispatch4 result, so a
        // caller can downcast to that concrete type.
        DocumentDispatch11 invokeResult = new DocumentDispatch11();

        // The style name comes first and the out pointer last; every method here puts its result
        // pointer at the end of the argument list.
        this.invokeStandardVirtualMethod(39, (byte) 2,
            new Parameter[] {pbstrParam == null ? PTR_NULL : new Const(pbstrParam), invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public MiDispatch getLists() 
        throws ComException
    {
        MiDispatch invokeResult = new MiDispatch();

        // MiDispatch is both the declared type and the concrete holder for slot 12.
        this.invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public BStr getPath() 
        throws ComException
    {

        BStr invokeResult = new BStr();
        // Slot 13 fills a new BStr; getFilePath, getFullName, getTitle and getName read slots 34,
        // 46, 47 and 49, so these five strings come from separate calls.
        this.invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

         return invokeResult;
    }

    @Override
    public PropertyDispatch getShapes() 
        throws ComException
    {
        DocumentDispatch10 invokeResult = new DocumentDispatch10();

        // A DocumentDispatch10 holder stands behind the PropertyDispatch return type.
        this.invokeStandardVirtualMethod(36, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public void saveAs(Variant pbParam) 
        throws ComException
    {

        // The Variant is passed as given, with no Const wrapper and no null check, unlike the BStr
        // arguments of other methods.
        this.invokeStandardVirtualMethod(26, (byte) 2,
            new Parameter[] {pbParam });
        return;
    }

    @Override
    public Document5 getParent() 
        throws ComException
    {
        // The parent is wrapped as another ComDispatchObject, so it offers the same Document5
        // methods; ComDispatchCounter.getDocumentOwner reads the same slot 9 into the same type.
        ComDispatchObject invokeResult = new ComDispatchObject();

        this.invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public ISessionHandle findField(BStr pstrParam) 
        throws ComException
    {
        ItemDispatchImpl invokeResult = new ItemDispatchImpl();

        // Slot 19 takes the name and then the out pointer; a null name is sent as PTR_NULL instead
        // of failing in Java.
        this.invokeStandardVirtualMethod(19, (byte) 2,
            new Parameter[] {pstrParam == null ? PTR_NULL : new Const(pstrParam), invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public ISessionHandle getContent() 
        throws ComException
    {
        ItemDispatchImpl invokeResult = new ItemDispatchImpl();

        // Uses the same ItemDispatchImpl holder type as findField and findBookmark, but reads slot
        // 11 and takes no input.
        this.invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public void activate(Variant pbParam) 
        throws ComException
    {

        // A single Variant is passed to slot 29 unchanged.
        this.invokeStandardVirtualMethod(29, (byte) 2,
            new Parameter[] {pbParam });
        return;
    }

    @Override
    public void printRange(Variant pbParam1, Variant pbParam2, Variant pbParam3, Variant pbParam4) 
        throws ComException
    {

        // The four Variants go to slot 22 in their declared order; reordering them here would put
        // each value into a different COM parameter.
        this.invokeStandardVirtualMethod(22, (byte) 2,
            new Parameter[] {pbParam1, pbParam2, pbParam3, pbParam4 });
        return;
    }

    @Override
    public RangeDispatch3 insertFile(BStr pstrParam, Variant pbParam1, Variant pbParam2, Variant pbParam3) 
        throws ComException
    {

        AutomationDocumentImpl invokeResult = new AutomationDocumentImpl();

        // Slot 43 takes five arguments: the BStr as a Const, the three Variants as given, and the
        // AutomationDocumentImpl out pointer last.
        this.invokeStandardVirtualMethod(43, (byte) 2,
            new Parameter[] {pstrParam == null ? PTR_NULL : new Const(pstrParam), pbParam1, pbParam2, pbParam3, invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public void applyStyle(Variant params, BorderStyle2 style) 
        throws ComException
    {

        // The BorderStyle2 value is passed directly as a Parameter after the Variant, and no
        // result is read back.
        this.invokeStandardVirtualMethod(32, (byte) 2,
            new Parameter[] {params, style  });
        return;
    }

    @Override
    public Versions getVersions() 
        throws ComException
    {

        // The fully qualified name refers to the Versions type in this same package, which is also
        // imported.
        com.evnorex.automation.dispatch2.Versions invokeResult = new com.evnorex.automation.dispatch2.Versions();

        this.invokeStandardVirtualMethod(40, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public void setReadOnly(VariantBool newVal) 
        throws ComException
    {

        // Setter on slot 37: the VariantBool goes in by value and nothing is read back.
        this.invokeStandardVirtualMethod(37, (byte) 2,
            new Parameter[] {newVal }) ;
        return;
    }

    @Override
    public IProperty getVariables() 
        throws ComException
    {
        // A ComInt32Dispatch holder backs the IProperty return.
        ComInt32Dispatch invokeResult = new ComInt32Dispatch();

        this.invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public VariantBool isSaved() 
        throws ComException
    {

        com.jniwrapper.win32.automation.types.VariantBool invokeResult = new com.jniwrapper.win32.automation.types.VariantBool();

        // A new VariantBool is filled by slot 28 on each call, so every check of the saved state
        // makes a fresh COM call.
        this.invokeStandardVirtualMethod(28, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public IDispatch getNamedItem(BStr pstrParam) 
        throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl invokeResult = new com.jniwrapper.win32.automation.impl.IDispatchImpl();

        // The result is a plain IDispatchImpl, so a caller gets only generic IDispatch access to
        // what slot 44 returns for the given name.
        this.invokeStandardVirtualMethod(44, (byte) 2,
            new Parameter[] {pstrParam == null ? PTR_NULL : new Const(pstrParam), invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public RangeDispatch3 addComment(BStr pbstrParam, Variant pbParam) 
        throws ComException
    {

        AutomationDocumentImpl invokeResult = new AutomationDocumentImpl();

        // Slot 17 takes three arguments: the text as a Const, the Variant as given, then the out
        // pointer.
        this.invokeStandardVirtualMethod(17, (byte) 2,
            new Parameter[] {pbstrParam == null ? PTR_NULL : new Const(pbstrParam), pbParam, invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public DocumentDispatch8 replaceText(Variant pbPar1, Variant pbPar2) 
        throws ComException
    {

        DispatchProxy3 invokeResult = new DispatchProxy3();

        // Both Variants come before the DispatchProxy3 out pointer on slot 45.
        this.invokeStandardVirtualMethod(45, (byte) 2,
            new Parameter[] {pbPar1, pbPar2, invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public BStr getFilePath() 
        throws ComException
    {

        com.jniwrapper.win32.automation.types.BStr invokeResult = new com.jniwrapper.win32.automation.types.BStr();

        // String result from slot 34; getPath lists the other string slots.
        this.invokeStandardVirtualMethod(34, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public IFileInfo getComments() 
        throws ComException
    {
        ApplicationDispatch10 invokeResult = new ApplicationDispatch10();

        // An ApplicationDispatch10 holder backs the IFileInfo return.
        this.invokeStandardVirtualMethod(35, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public RangeDispatch3 insertField(ISessionHandle field, SettingEnum setting) 
        throws ComException
    {
        AutomationDocumentImpl invokeResult = new AutomationDocumentImpl();

        // Shares slot 20 with insertFields; a non-null field must be a Parameter at runtime or the
        // cast throws, and a null field is sent as PTR_NULL.
        this.invokeStandardVirtualMethod(20, (byte) 2,
            new Parameter[] {field == null ? PTR_NULL : new Const((Parameter) field), setting, invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public IUnknown getStorageUnknown() 
        throws ComException
    {
        com.jniwrapper.win32.com.impl.IUnknownImpl invokeResult = new com.jniwrapper.win32.com.impl.IUnknownImpl();

        // Returns a bare IUnknownImpl, which carries no methods specific to any interface.
        this.invokeStandardVirtualMethod(30, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public RangeDispatch3 insertParagraph(SettingEnum setting) 
        throws ComException
    {
        AutomationDocumentImpl invokeResult = new AutomationDocumentImpl();

        // The SettingEnum goes in by value ahead of the out pointer on slot 16.
        this.invokeStandardVirtualMethod(16, (byte) 2,
            new Parameter[] {setting, invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public SelectionApi getWindow() 
        throws ComException
    {
        SessionImpl invokeResult = 
            new SessionImpl();

        // A SessionImpl holder backs the SelectionApi return from slot 25.
        this.invokeStandardVirtualMethod(25, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public RangeDispatch3 getHyperlinks() 
        throws ComException
    {
        AutomationDocumentImpl invokeResult = new AutomationDocumentImpl();

        // Slot 23 takes no input; its result uses the same AutomationDocumentImpl holder as the
        // insert methods.
        this.invokeStandardVirtualMethod(23, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public ISessionHandle findBookmark(BStr name) 
        throws ComException
    {
        ItemDispatchImpl invokeResult = new ItemDispatchImpl();

        // Same shape as findField on another slot: the name as a Const or PTR_NULL, then the out
        // pointer.
        this.invokeStandardVirtualMethod(15, (byte) 2,
            new Parameter[] {name == null ? PTR_NULL : new Const(name), invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public DelayLevel getFootnotes() 
        throws ComException
    {
        DelayLevel invokeResult = new DelayLevel();

        // DelayLevel itself serves as the result holder for slot 31.
        this.invokeStandardVirtualMethod(31, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public RangeDispatch3 insertFields(ISessionHandle[] field, SettingEnum setting) 
        throws ComException
    {
        AutomationDocumentImpl invokeResult = new AutomationDocumentImpl();
        // The whole ISessionHandle array goes in as one ComplexArray; as in insertTables, the cast
        // throws ClassCastException unless the runtime component type can be assigned to
        // Parameter.
        ComplexArray field1 = new ComplexArray((Parameter[])field);

        this.invokeStandardVirtualMethod(20, (byte) 2,
            new Parameter[] {
                field1 == null ? PTR_NULL : new Const(field1), 
                setting, 
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public WorkbookDispatch2 getRange() 
        throws ComException
    {
        ContainerDispatchImpl invokeResult = 
            new ContainerDispatchImpl();

        // Slot 7 is the first slot after the three IUnknown and four IDispatch entries of a dual
        // interface, so this is the first method of the interface itself.
        this.invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public OfficeConstants getTables() 
        throws ComException
    {
        OfficeConstants invokeResult = new OfficeConstants();

        // Slot 8 fills an OfficeConstants holder.
        this.invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public ColorApi getSections() 
        throws ComException
    {
        ApplicationImpl invokeResult = new ApplicationImpl();

        // An ApplicationImpl holder backs the ColorApi return from slot 33.
        this.invokeStandardVirtualMethod(33, (byte) 2,
            new Parameter[] {
                invokeResult == null ? PTR_NULL : new Pointer(invokeResult) 
            });

        return invokeResult;
    }

    @Override
    public IDispatch getSaveRequired() 
        throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl invokeResult = new com.jniwrapper.win32.automation.impl.IDispatchImpl();

        // The result of slot 10 comes back as a plain IDispatchImpl.
        this.invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public ObjectDispatch getBookmark(BStr pstrParam) 
        throws ComException
    {
        WorkbookSheetWrapper invokeResult = new WorkbookSheetWrapper();

        // The name goes as a Const, then a WorkbookSheetWrapper out pointer on slot 41;
        // getParagraphs uses the same holder type from slot 38.
        this.invokeStandardVirtualMethod(41, (byte) 2,
            new Parameter[] {pstrParam == null ? PTR_NULL : new Const(pstrParam), invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public Pane4 getStyles() 
        throws ComException
    {
        ApplicationDispatchImpl invokeResult = new ApplicationDispatchImpl();

        // An ApplicationDispatchImpl holder backs the Pane4 return.
        this.invokeStandardVirtualMethod(42, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public IDispatch getFieldValue(BStr field, Variant formId) 
        throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl invokeResult = new com.jniwrapper.win32.automation.impl.IDispatchImpl();

        // The field name goes as a Const and formId as the raw Variant, in that order, before the
        // out pointer on slot 18.
        this.invokeStandardVirtualMethod(18, (byte) 2,
            new Parameter[] {field == null ? PTR_NULL : new Const(field), formId, invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public ObjectDispatch getParagraphs() 
        throws ComException
    {
        WorkbookSheetWrapper invokeResult = new WorkbookSheetWrapper();

        this.invokeStandardVirtualMethod(38, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    /**
     *  Creates another wrapper for the same COM object.
     *
     *  @return Clone of the object.
     */
    @Override
    public Object clone()
    {
        // Overload resolution picks the protected IUnknownImpl constructor, because this object is
        // an IUnknownImpl and that type is more specific than IUnknown.
        return new ComDispatchObject(this);
    }

    /**
     *  @return id of the interface this wrapper accesses the COM object by.
     */
    public IID getIID()
    {
        return INTERFACE_ID;
    }

    /**
     *  Wraps an existing interface; used by {@link #clone()}.
     *
     *  @param punk Already existing interface.
     *
     *  @throws ComException Error during requesting the interface.
     */
    protected ComDispatchObject(IUnknownImpl punk)
        throws com.jniwrapper.win32.com.ComException
    {
        super( punk );
    }

    @Override
    public BStr getFullName() 
        throws ComException
    {
        com.jniwrapper.win32.automation.types.BStr invokeResult = new com.jniwrapper.win32.automation.types.BStr();

        // Slots 46, 47 and 49 are three separate string reads, with compareWith at slot 48 between
        // them.
        this.invokeStandardVirtualMethod(46, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public BStr getTitle() 
        throws ComException
    {
        com.jniwrapper.win32.automation.types.BStr invokeResult = new com.jniwrapper.win32.automation.types.BStr();

        this.invokeStandardVirtualMethod(47, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public BStr getName() 
        throws ComException
    {
        com.jniwrapper.win32.automation.types.BStr invokeResult = new com.jniwrapper.win32.automation.types.BStr();

        this.invokeStandardVirtualMethod(49, (byte) 2,
            new Parameter[] {invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

    @Override
    public VariantBool compareWith(BStr pbParam1, BStr pbParam2) 
        throws ComException
    {

        com.jniwrapper.win32.automation.types.VariantBool invokeResult = new com.jniwrapper.win32.automation.types.VariantBool();

        // Both strings go as Const, a null one as PTR_NULL, and the VariantBool out pointer comes
        // last on slot 48.
        this.invokeStandardVirtualMethod(48, (byte) 2,
            new Parameter[] {pbParam1 == null ? PTR_NULL : new Const(pbParam1), pbParam2 == null ? PTR_NULL : new Const(pbParam2), invokeResult == null ? PTR_NULL : new Pointer(invokeResult) });

        return invokeResult;
    }

}
