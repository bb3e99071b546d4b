/*
 * Exposes a COM object as a Java Project by turning each interface member into one direct call to
 * invokeStandardVirtualMethod on a fixed slot index, with slots in this class ranging from 7 to
 * 106. Getters allocate an empty holder, pass a Pointer to it so the native method can write the
 * result, and return that same holder. Setters either pass the typed value straight through or,
 * for BStr and array inputs, wrap it in Const, sending PTR_NULL when the argument is null. The
 * only state is the COM reference held by the IDispatchImpl base plus one static IID shared by all
 * instances. Every native failure reaches the caller as a ComException; none is caught here.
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
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Project;
import com.evnorex.ole.automation2.PropertyBag;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.ViewType2;
import com.evnorex.ole.automation2.Visibility;
import com.evnorex.ole.automation2.Workbook;

/**
 * COM wrapper for the {@link Project} interface; each member calls the vtable slot
 * given as the first argument of invokeStandardVirtualMethod.
 */
public final class DispatchWrapper extends IDispatchImpl implements Project {
    /**
     * Computed once from StringDecryptor.decrypt when the class is initialized, so an exception
     * from that call appears as a class-initialization error on the first use of DispatchWrapper.
     */
    public static final String classIdText = unnamed.StringDecryptor.decrypt("");

    /**
     * Built once from decrypted text when the class loads; getIID returns this single instance for
     * every wrapper, so it must not be changed through any one of them.
     */
    private static final IID interfaceIid = IID.create(unnamed.StringDecryptor.decrypt(""));

    /**
     * Binds the wrapper to an existing COM reference; all binding work is done by the base
     * constructor, and its ComException propagates unchanged.
     */
    public DispatchWrapper(IUnknown windowIdentifier) throws ComException {
        super(windowIdentifier);
    }

    /**
     * Takes the concrete IUnknownImpl type, which makes it the most specific overload when clone
     * passes this, so clone uses this constructor rather than the public IUnknown one.
     */
    protected DispatchWrapper(IUnknownImpl guidGeneratorReference) throws ComException {
        super(guidGeneratorReference);
    }

    /**
     * Passes the CLSID, the extra IUnknownImpl and the ClsCtx straight to the base constructor,
     * which performs the creation; nothing is validated here.
     */
    public DispatchWrapper(CLSID clsid, IUnknownImpl guidGeneratorReference, ClsCtx objectSlotIndex) throws ComException {
        super(clsid, guidGeneratorReference, objectSlotIndex);
    }

    /**
     * Same as the three-argument form but without the extra IUnknownImpl.
     */
    public DispatchWrapper(CLSID clsid, ClsCtx objectSlotIndex) throws ComException {
        super(clsid, objectSlotIndex);
    }

    /**
     * Leaves the wrapper unbound, which is the same form this file uses for the holder objects
     * that native calls fill in through a Pointer.
     */
    public DispatchWrapper() {
    }

    /**
     * Allocates an empty BStr, passes a Pointer to it as the only argument, and returns that same
     * object once the native call has written into it; the null test cannot be true for an object
     * just created with new, so a Pointer is always sent.
     */
    @Override
    public BStr getVendor() throws ComException {
        BStr availableKeyState = new BStr();
        this.invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{(Parameter) (availableKeyState == null ? PTR_NULL : new Pointer(availableKeyState))});
        return availableKeyState;
    }

    /**
     * The holder is an ExplorerDispatchImpl returned under the Chart type, so a caller that casts
     * the result should expect that concrete class.
     */
    @Override
    public Chart getSource() throws ComException {
        ExplorerDispatchImpl firstWindowSignatureHash = new ExplorerDispatchImpl();
        this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{(Parameter) (firstWindowSignatureHash == null ? PTR_NULL : new Pointer(firstWindowSignatureHash))});
        return firstWindowSignatureHash;
    }

    /**
     * The fully qualified name is needed because the imported ApplicationDispatch2 from
     * ole.automation2 has the same simple name; the local package class is the holder, returned as
     * Application.
     */
    @Override
    public Application getRange() throws ComException {
        com.evnorex.automation.dispatch2.ApplicationDispatch2 seenWindowCounter = new com.evnorex.automation.dispatch2.ApplicationDispatch2();
        this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(Parameter) (seenWindowCounter == null ? PTR_NULL : new Pointer(seenWindowCounter))});
        return seenWindowCounter;
    }

    /**
     * Here the return type is the imported ApplicationDispatch2 interface while the holder is
     * DocumentDispatch7; getAnnotations uses the same holder type on slot 66.
     */
    @Override
    public ApplicationDispatch2 getPlugins() throws ComException {
        DocumentDispatch7 markSeenKey = new DocumentDispatch7();
        this.invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{(Parameter) (markSeenKey == null ? PTR_NULL : new Pointer(markSeenKey))});
        return markSeenKey;
    }

    /**
     * Reads a ViewKind; setWindow writes a ViewKind on the next slot, 28.
     */
    @Override
    public ViewKind getSettingsPanel() throws ComException {
        ViewKind seenWindowSignatureHash = new ViewKind();
        this.invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{(Parameter) (seenWindowSignatureHash == null ? PTR_NULL : new Pointer(seenWindowSignatureHash))});
        return seenWindowSignatureHash;
    }

    /**
     * Input-string pattern: a null BStr is sent as PTR_NULL, while a non-null one is wrapped in
     * Const so it is marshalled as an input value only; nothing is read back.
     */
    @Override
    public void setPath(BStr seenWindowSignatureType) throws ComException {
        this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{(Parameter) (seenWindowSignatureType == null ? PTR_NULL : new Const(seenWindowSignatureType))});
    }

    /**
     * Uses a bare IUnknownImpl holder, so the caller receives only IUnknown and must query any
     * richer interface from it.
     */
    @Override
    public IUnknown getFrame() throws ComException {
        IUnknownImpl knownWindowSignatureHash = new IUnknownImpl();
        this.invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{(Parameter) (knownWindowSignatureHash == null ? PTR_NULL : new Pointer(knownWindowSignatureHash))});
        return knownWindowSignatureHash;
    }

    /**
     * Returns a CollectionDispatchImpl typed as ChartDispatch; setWorkspace uses slot 44 with a
     * BStr, so the two members do not exchange the same value type.
     */
    @Override
    public ChartDispatch getWorkspace() throws ComException {
        CollectionDispatchImpl seenWindowSignatureSet = new CollectionDispatchImpl();
        this.invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{(Parameter) (seenWindowSignatureSet == null ? PTR_NULL : new Pointer(seenWindowSignatureSet))});
        return seenWindowSignatureSet;
    }

    /**
     * Reads an ItemKind; setStyle writes an ItemKind on the adjacent slot 41.
     */
    @Override
    public ItemKind getStyles() throws ComException {
        ItemKind seenWindowSignatureList = new ItemKind();
        this.invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{(Parameter) (seenWindowSignatureList == null ? PTR_NULL : new Pointer(seenWindowSignatureList))});
        return seenWindowSignatureList;
    }

    /**
     * Reads a BStr; the matching setFile call goes to slot 32, not to a neighbouring slot.
     */
    @Override
    public BStr getFile() throws ComException {
        BStr windowIdentifierHash = new BStr();
        this.invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{(Parameter) (windowIdentifierHash == null ? PTR_NULL : new Pointer(windowIdentifierHash))});
        return windowIdentifierHash;
    }

    /**
     * The holder is an AppointmentImpl returned as PropertyBag.
     */
    @Override
    public PropertyBag getSchedule() throws ComException {
        AppointmentImpl booleanIdentifier = new AppointmentImpl();
        this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{(Parameter) (booleanIdentifier == null ? PTR_NULL : new Pointer(booleanIdentifier))});
        return booleanIdentifier;
    }

    @Override
    public BStr getLocale() throws ComException {
        BStr seenWindowMap = new BStr();
        this.invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{(Parameter) (seenWindowMap == null ? PTR_NULL : new Pointer(seenWindowMap))});
        return seenWindowMap;
    }

    /**
     * Reads a Date into a fresh holder; setDueTime writes a Date through slot 93.
     */
    @Override
    public Date getDueTime() throws ComException {
        Date booleanResult = new Date();
        this.invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{(Parameter) (booleanResult == null ? PTR_NULL : new Pointer(booleanResult))});
        return booleanResult;
    }

    /**
     * Value-type setter pattern: the VariantBool is placed in the parameter array as it is, with
     * no Pointer, Const or PTR_NULL substitution, so a null argument reaches
     * invokeStandardVirtualMethod as a null array element.
     */
    @Override
    public void setSaved(VariantBool seenWindowSignatureKey) throws ComException {
        this.invokeStandardVirtualMethod(99, (byte) 2, new Parameter[]{seenWindowSignatureKey});
    }

    @Override
    public void setTracked(VariantBool windowIdentifierList) throws ComException {
        this.invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{windowIdentifierList});
    }

    /**
     * Reads a BStr; setKey writes one through slot 101.
     */
    @Override
    public BStr getKey() throws ComException {
        BStr numericResult = new BStr();
        this.invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{(Parameter) (numericResult == null ? PTR_NULL : new Pointer(numericResult))});
        return numericResult;
    }

    @Override
    public Date getLastModified() throws ComException {
        Date seenWindowList = new Date();
        this.invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{(Parameter) (seenWindowList == null ? PTR_NULL : new Pointer(seenWindowList))});
        return seenWindowList;
    }

    /**
     * The Variant goes into the array directly, like the VariantBool setters.
     */
    @Override
    public void setPayload(Variant payload) throws ComException {
        this.invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{payload});
    }

    /**
     * Uses a generic IDispatchImpl holder, so only late-bound dispatch is available on the result
     * without further wrapping.
     */
    @Override
    public IDispatch getActiveSheet() throws ComException {
        IDispatchImpl TEST = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(Parameter) (TEST == null ? PTR_NULL : new Pointer(TEST))});
        return TEST;
    }

    /**
     * Accepts the ComEnumG value type that getMacros reads from slot 75, writing it through the
     * next slot, 76.
     */
    @Override
    public void setWorkbook(ComEnumG windowIdentifierKey) throws ComException {
        this.invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{windowIdentifierKey});
    }

    /**
     * The holder is a BrowserPageProxy returned as Font2.
     */
    @Override
    public Font2 getFontSet() throws ComException {
        BrowserPageProxy seenWindowMap1 = new BrowserPageProxy();
        this.invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{(Parameter) (seenWindowMap1 == null ? PTR_NULL : new Pointer(seenWindowMap1))});
        return seenWindowMap1;
    }

    /**
     * Uses slot 62, separate from getLastModified on slot 23, so the two Date reads are distinct
     * native members.
     */
    @Override
    public Date getModifiedTime() throws ComException {
        Date numericSignatureSize = new Date();
        this.invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{(Parameter) (numericSignatureSize == null ? PTR_NULL : new Pointer(numericSignatureSize))});
        return numericSignatureSize;
    }

    /**
     * Writes an Int32 through slot 74, next to getCode, which reads an Int32 from slot 73.
     */
    @Override
    public void setLevel(Int32 windowIdentifierHash) throws ComException {
        this.invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{windowIdentifierHash});
    }

    /**
     * The holder is a NodeListDispatch returned as IItemCollection2.
     */
    @Override
    public IItemCollection2 getCommands() throws ComException {
        NodeListDispatch numericItem = new NodeListDispatch();
        this.invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{(Parameter) (numericItem == null ? PTR_NULL : new Pointer(numericItem))});
        return numericItem;
    }

    @Override
    public ListMode getPlan() throws ComException {
        ListMode numericSize = new ListMode();
        this.invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{(Parameter) (numericSize == null ? PTR_NULL : new Pointer(numericSize))});
        return numericSize;
    }

    /**
     * Action pattern: an empty parameter array and no holder, so success is only the absence of a
     * ComException.
     */
    @Override
    public void startup() throws ComException {
        this.invokeStandardVirtualMethod(54, (byte) 2, new Parameter[0]);
    }

    /**
     * Action with no arguments; like startup, any failure is reported only as a ComException.
     */
    @Override
    public void load() throws ComException {
        this.invokeStandardVirtualMethod(63, (byte) 2, new Parameter[0]);
    }

    @Override
    public void compact() throws ComException {
        this.invokeStandardVirtualMethod(72, (byte) 2, new Parameter[0]);
    }

    @Override
    public void reload() throws ComException {
        this.invokeStandardVirtualMethod(53, (byte) 2, new Parameter[0]);
    }

    @Override
    public void shutdown() throws ComException {
        this.invokeStandardVirtualMethod(65, (byte) 2, new Parameter[0]);
    }

    /**
     * Writes a Visibility through slot 70; getLinks reads a Visibility from slot 69.
     */
    @Override
    public void setOptions(Visibility windowIdentifierReference) throws ComException {
        this.invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{windowIdentifierReference});
    }

    @Override
    public Visibility getLinks() throws ComException {
        Visibility seenWindowSignatureKey1 = new Visibility();
        this.invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{(Parameter) (seenWindowSignatureKey1 == null ? PTR_NULL : new Pointer(seenWindowSignatureKey1))});
        return seenWindowSignatureKey1;
    }

    /**
     * The holder is a FrameDispatch3 returned as ShapeDispatch3.
     */
    @Override
    public ShapeDispatch3 getSettings() throws ComException {
        FrameDispatch3 seenWindowSignatureSize = new FrameDispatch3();
        this.invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{(Parameter) (seenWindowSignatureSize == null ? PTR_NULL : new Pointer(seenWindowSignatureSize))});
        return seenWindowSignatureSize;
    }

    @Override
    public OfficeConstants getWindows() throws ComException {
        OfficeConstants seenWindowSignatureSummary = new OfficeConstants();
        this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(Parameter) (seenWindowSignatureSummary == null ? PTR_NULL : new Pointer(seenWindowSignatureSummary))});
        return seenWindowSignatureSummary;
    }

    /**
     * Reads a VariantBool from slot 94; setReadOnlyFlag writes one through slot 95.
     */
    @Override
    public VariantBool isFrozen() throws ComException {
        VariantBool windowIdentifierManager = new VariantBool();
        this.invokeStandardVirtualMethod(94, (byte) 2, new Parameter[]{(Parameter) (windowIdentifierManager == null ? PTR_NULL : new Pointer(windowIdentifierManager))});
        return windowIdentifierManager;
    }

    @Override
    public void setReadOnlyFlag(VariantBool frameIdentifier) throws ComException {
        this.invokeStandardVirtualMethod(95, (byte) 2, new Parameter[]{frameIdentifier});
    }

    /**
     * Uses slot 20, while getOwnerName reads a BStr from slot 100.
     */
    @Override
    public void setOwner(BStr windowIdentifier) throws ComException {
        this.invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{(Parameter) (windowIdentifier == null ? PTR_NULL : new Const(windowIdentifier))});
    }

    @Override
    public VariantBool isShared() throws ComException {
        VariantBool shapeIdentifier = new VariantBool();
        this.invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{(Parameter) (shapeIdentifier == null ? PTR_NULL : new Pointer(shapeIdentifier))});
        return shapeIdentifier;
    }

    /**
     * Uses slot 18; getTitle and getTitle2 read from slots 58 and 81.
     */
    @Override
    public void setTitle(BStr descriptionIdentifier) throws ComException {
        this.invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{(Parameter) (descriptionIdentifier == null ? PTR_NULL : new Const(descriptionIdentifier))});
    }

    @Override
    public BStr getPath2() throws ComException {
        BStr descriptionSignature = new BStr();
        this.invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{(Parameter) (descriptionSignature == null ? PTR_NULL : new Pointer(descriptionSignature))});
        return descriptionSignature;
    }

    /**
     * Two inputs in native argument order: the BStr follows the Const and PTR_NULL rule, and the
     * Variant is passed as it is; swapping the array entries would change what the native side
     * receives.
     */
    @Override
    public void setProperties(BStr descriptionHash, Variant descriptionSet) throws ComException {
        this.invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{(Parameter) (descriptionHash == null ? PTR_NULL : new Const(descriptionHash)), descriptionSet});
    }

    /**
     * Writes a BStr on slot 34, while getCode on slot 73 returns an Int32, so these two members do
     * not exchange the same type.
     */
    @Override
    public void setCode(BStr seenWindowMap1) throws ComException {
        this.invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{(Parameter) (seenWindowMap1 == null ? PTR_NULL : new Const(seenWindowMap1))});
    }

    @Override
    public BStr getIdentifier() throws ComException {
        BStr windowSummary = new BStr();
        this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{(Parameter) (windowSummary == null ? PTR_NULL : new Pointer(windowSummary))});
        return windowSummary;
    }

    @Override
    public BStr getPassword() throws ComException {
        BStr windowIdentifierKey = new BStr();
        this.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{(Parameter) (windowIdentifierKey == null ? PTR_NULL : new Pointer(windowIdentifierKey))});
        return windowIdentifierKey;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool seenWindowKey = new VariantBool();
        this.invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{(Parameter) (seenWindowKey == null ? PTR_NULL : new Pointer(seenWindowKey))});
        return seenWindowKey;
    }

    @Override
    public BStr getCurrency() throws ComException {
        BStr windowIdentifier1 = new BStr();
        this.invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{(Parameter) (windowIdentifier1 == null ? PTR_NULL : new Pointer(windowIdentifier1))});
        return windowIdentifier1;
    }

    @Override
    public BStr getOwnerName() throws ComException {
        BStr knownWindowMap = new BStr();
        this.invokeStandardVirtualMethod(100, (byte) 2, new Parameter[]{(Parameter) (knownWindowMap == null ? PTR_NULL : new Pointer(knownWindowMap))});
        return knownWindowMap;
    }

    @Override
    public VariantBool isOpen() throws ComException {
        VariantBool seenWindowKey1 = new VariantBool();
        this.invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{(Parameter) (seenWindowKey1 == null ? PTR_NULL : new Pointer(seenWindowKey1))});
        return seenWindowKey1;
    }

    /**
     * Passes the AlignmentKind value object directly as the single argument.
     */
    @Override
    public void setPrinter(AlignmentKind windowSignature) throws ComException {
        this.invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{windowSignature});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr booleanSummary = new BStr();
        this.invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{(Parameter) (booleanSummary == null ? PTR_NULL : new Pointer(booleanSummary))});
        return booleanSummary;
    }

    @Override
    public void setFile(BStr shapeIdentifierRecord) throws ComException {
        this.invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{(Parameter) (shapeIdentifierRecord == null ? PTR_NULL : new Const(shapeIdentifierRecord))});
    }

    @Override
    public void setWorkspace(BStr matcher1) throws ComException {
        this.invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{(Parameter) (matcher1 == null ? PTR_NULL : new Const(matcher1))});
    }

    @Override
    public BStr getVersion() throws ComException {
        BStr framePayloadSignature = new BStr();
        this.invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{(Parameter) (framePayloadSignature == null ? PTR_NULL : new Pointer(framePayloadSignature))});
        return framePayloadSignature;
    }

    /**
     * Writes a Date through slot 89; getDeadline on slot 88 and getEndTime on slot 90 sit on
     * either side of it.
     */
    @Override
    public void setDueDate(Date seenWindowList1) throws ComException {
        this.invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{seenWindowList1});
    }

    @Override
    public void setLabel(BStr seenWindowCounter1) throws ComException {
        this.invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{(Parameter) (seenWindowCounter1 == null ? PTR_NULL : new Const(seenWindowCounter1))});
    }

    @Override
    public Date getFinishTime() throws ComException {
        Date seenKey = new Date();
        this.invokeStandardVirtualMethod(102, (byte) 2, new Parameter[]{(Parameter) (seenKey == null ? PTR_NULL : new Pointer(seenKey))});
        return seenKey;
    }

    @Override
    public Date getPublishDate() throws ComException {
        Date size = new Date();
        this.invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{(Parameter) (size == null ? PTR_NULL : new Pointer(size))});
        return size;
    }

    @Override
    public VariantBool isComplete() throws ComException {
        VariantBool mapSummary = new VariantBool();
        this.invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{(Parameter) (mapSummary == null ? PTR_NULL : new Pointer(mapSummary))});
        return mapSummary;
    }

    @Override
    public VariantBool isArchived() throws ComException {
        VariantBool descriptionIdentifier1 = new VariantBool();
        this.invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{(Parameter) (descriptionIdentifier1 == null ? PTR_NULL : new Pointer(descriptionIdentifier1))});
        return descriptionIdentifier1;
    }

    @Override
    public BStr getWorkbookName() throws ComException {
        BStr methodInvocationCount1 = new BStr();
        this.invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{(Parameter) (methodInvocationCount1 == null ? PTR_NULL : new Pointer(methodInvocationCount1))});
        return methodInvocationCount1;
    }

    /**
     * The holder is a ComDispatchObject returned as Document5.
     */
    @Override
    public Document5 getAppearance() throws ComException {
        ComDispatchObject result1 = new ComDispatchObject();
        this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(Parameter) (result1 == null ? PTR_NULL : new Pointer(result1))});
        return result1;
    }

    @Override
    public void setStamp(Date seenWindowCount) throws ComException {
        this.invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{seenWindowCount});
    }

    @Override
    public Date getStartDate() throws ComException {
        Date knownSet = new Date();
        this.invokeStandardVirtualMethod(92, (byte) 2, new Parameter[]{(Parameter) (knownSet == null ? PTR_NULL : new Pointer(knownSet))});
        return knownSet;
    }

    @Override
    public void setKey(BStr notificationType) throws ComException {
        this.invokeStandardVirtualMethod(101, (byte) 2, new Parameter[]{(Parameter) (notificationType == null ? PTR_NULL : new Const(notificationType))});
    }

    /**
     * The array is first wrapped in a ComplexArray and then in Const, making it an input; the
     * result holder follows as the second argument, so input comes before output.
     */
    @Override
    public IDispatch findItems(RangeDispatch3[] locatorRegistry) throws ComException {
        IDispatchImpl value1 = new IDispatchImpl();
        // The array reference is cast to Parameter[] before being wrapped; the null test on the
        // next line is on the new ComplexArray, which is never null, so a Const is always sent.
        ComplexArray jsonContent = new ComplexArray((Parameter[]) locatorRegistry);
        this.invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{(Parameter) (jsonContent == null ? PTR_NULL : new Const(jsonContent)), (Parameter) (value1 == null ? PTR_NULL : new Pointer(value1))});
        return value1;
    }

    // Same vtable slot as findItems, passing a single range instead of an array
    @Override
    public IDispatch findItem(RangeDispatch3 range) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        // A null range is sent as PTR_NULL; otherwise the range is cast to Parameter and wrapped
        // in Const, mirroring the array form.
        this.invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{(Parameter) (range == null ? PTR_NULL : new Const((Parameter) range)), (Parameter) (result == null ? PTR_NULL : new Pointer(result))});
        return result;
    }

    /**
     * Writes the ItemKind that getStyles reads from slot 40.
     */
    @Override
    public void setStyle(ItemKind hashMap) throws ComException {
        this.invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{hashMap});
    }

    /**
     * Makes no native call; it builds a new wrapper from this through the protected IUnknownImpl
     * constructor. The declared return type is Object, so callers must cast the result.
     */
    @Override
    public Object clone()
    {
        return new DispatchWrapper(this);
    }

    @Override
    public void setHidden(VariantBool seenWindowList1) throws ComException {
        this.invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{seenWindowList1});
    }

    /**
     * Takes no arguments and returns nothing, so it is called like the startup and load actions.
     */
    @Override
    public void getDueDate() throws ComException {
        this.invokeStandardVirtualMethod(50, (byte) 2, new Parameter[0]);
    }

    /**
     * Reads an Int32 through an out-pointer, the same pattern used by getSize and getRevision.
     */
    @Override
    public Int32 getCode() throws ComException {
        Int32 descriptionIdentifier2 = new Int32();
        this.invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{(Parameter) (descriptionIdentifier2 == null ? PTR_NULL : new Pointer(descriptionIdentifier2))});
        return descriptionIdentifier2;
    }

    /**
     * The holder is a DispatchItem returned as Workbook.
     */
    @Override
    public Workbook getTimeline() throws ComException {
        DispatchItem descriptionIdentifier3 = new DispatchItem();
        this.invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{(Parameter) (descriptionIdentifier3 == null ? PTR_NULL : new Pointer(descriptionIdentifier3))});
        return descriptionIdentifier3;
    }

    @Override
    public Int32 getSize() throws ComException {
        Int32 knownItem = new Int32();
        this.invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{(Parameter) (knownItem == null ? PTR_NULL : new Pointer(knownItem))});
        return knownItem;
    }

    @Override
    public BStr getNotes() throws ComException {
        BStr seenWindowMap2 = new BStr();
        this.invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{(Parameter) (seenWindowMap2 == null ? PTR_NULL : new Pointer(seenWindowMap2))});
        return seenWindowMap2;
    }

    /**
     * Reads from slot 106, the highest slot used in this class.
     */
    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool numericSignature = new VariantBool();
        this.invokeStandardVirtualMethod(106, (byte) 2, new Parameter[]{(Parameter) (numericSignature == null ? PTR_NULL : new Pointer(numericSignature))});
        return numericSignature;
    }

    /**
     * Writes a Date through slot 103, while getStartTime reads from slot 56.
     */
    @Override
    public void setStartTime(Date descriptionIdentifier4) throws ComException {
        this.invokeStandardVirtualMethod(103, (byte) 2, new Parameter[]{descriptionIdentifier4});
    }

    @Override
    public BStr getName() throws ComException {
        BStr knownSummary = new BStr();
        this.invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{(Parameter) (knownSummary == null ? PTR_NULL : new Pointer(knownSummary))});
        return knownSummary;
    }

    /**
     * Passes the ViewType2 value directly as the single argument.
     */
    @Override
    public void setProperty(ViewType2 framePayloadMap) throws ComException {
        this.invokeStandardVirtualMethod(104, (byte) 2, new Parameter[]{framePayloadMap});
    }

    /**
     * Reads from slot 86; setCreatedDate writes through the next slot, 87.
     */
    @Override
    public Date getCreatedDate() throws ComException {
        Date knownWindowKey = new Date();
        this.invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{(Parameter) (knownWindowKey == null ? PTR_NULL : new Pointer(knownWindowKey))});
        return knownWindowKey;
    }

    @Override
    public void setCreatedDate(Date notificationKey1) throws ComException {
        this.invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{notificationKey1});
    }

    @Override
    public Date getDeadline() throws ComException {
        Date deadline = new Date();
        this.invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{(Parameter) (deadline == null ? PTR_NULL : new Pointer(deadline))});
        return deadline;
    }

    /**
     * Like getActiveSheet, it returns a plain IDispatchImpl holder.
     */
    @Override
    public IDispatch getRoot() throws ComException {
        IDispatchImpl formatted = new IDispatchImpl();
        this.invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{(Parameter) (formatted == null ? PTR_NULL : new Pointer(formatted))});
        return formatted;
    }

    @Override
    public BStr getBuild() throws ComException {
        BStr smallWindowSignatureKey1 = new BStr();
        this.invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{(Parameter) (smallWindowSignatureKey1 == null ? PTR_NULL : new Pointer(smallWindowSignatureKey1))});
        return smallWindowSignatureKey1;
    }

    @Override
    public void setDate(Date seenCount1) throws ComException {
        this.invokeStandardVirtualMethod(91, (byte) 2, new Parameter[]{seenCount1});
    }

    @Override
    public void setAlias(BStr shapeSignatureKey) throws ComException {
        this.invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{(Parameter) (shapeSignatureKey == null ? PTR_NULL : new Const(shapeSignatureKey))});
    }

    @Override
    public BStr getTitle2() throws ComException {
        BStr guidValue = new BStr();
        this.invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{(Parameter) (guidValue == null ? PTR_NULL : new Pointer(guidValue))});
        return guidValue;
    }

    /**
     * Uses the same DocumentDispatch7 holder and return type as getPlugins, but slot 66 instead of
     * 64.
     */
    @Override
    public ApplicationDispatch2 getAnnotations() throws ComException {
        DocumentDispatch7 sizeValue1 = new DocumentDispatch7();
        this.invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{(Parameter) (sizeValue1 == null ? PTR_NULL : new Pointer(sizeValue1))});
        return sizeValue1;
    }

    @Override
    public BStr getHash() throws ComException {
        BStr booleanWorkspaceSummary = new BStr();
        this.invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{(Parameter) (booleanWorkspaceSummary == null ? PTR_NULL : new Pointer(booleanWorkspaceSummary))});
        return booleanWorkspaceSummary;
    }

    /**
     * Reads a VariantBool from slot 45, separate from getEnabledState on slot 96.
     */
    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool objectReference = new VariantBool();
        this.invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{(Parameter) (objectReference == null ? PTR_NULL : new Pointer(objectReference))});
        return objectReference;
    }

    @Override
    public Int32 getRevision() throws ComException {
        Int32 seenWindowSignatureContent1 = new Int32();
        this.invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{(Parameter) (seenWindowSignatureContent1 == null ? PTR_NULL : new Pointer(seenWindowSignatureContent1))});
        return seenWindowSignatureContent1;
    }

    @Override
    public Date getStartTime() throws ComException {
        Date seenWindowSignatureContent2 = new Date();
        this.invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{(Parameter) (seenWindowSignatureContent2 == null ? PTR_NULL : new Pointer(seenWindowSignatureContent2))});
        return seenWindowSignatureContent2;
    }

    /**
     * Reads from slot 96; setEnabledState writes through slot 97.
     */
    @Override
    public VariantBool getEnabledState() throws ComException {
        VariantBool enabledState = new VariantBool();
        this.invokeStandardVirtualMethod(96, (byte) 2, new Parameter[]{(Parameter) (enabledState == null ? PTR_NULL : new Pointer(enabledState))});
        return enabledState;
    }

    @Override
    public void setEnabledState(VariantBool descriptionSignature2) throws ComException {
        this.invokeStandardVirtualMethod(97, (byte) 2, new Parameter[]{descriptionSignature2});
    }

    @Override
    public Date getEndTime() throws ComException {
        Date formattedManager = new Date();
        this.invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{(Parameter) (formattedManager == null ? PTR_NULL : new Pointer(formattedManager))});
        return formattedManager;
    }

    @Override
    public void setDescription(BStr windowIdentifier2) throws ComException {
        this.invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{(Parameter) (windowIdentifier2 == null ? PTR_NULL : new Const(windowIdentifier2))});
    }

    /**
     * Returns the shared static IID rather than a new object, so repeated calls give the same
     * instance.
     */
    public IID getIID() {
        return interfaceIid;
    }

    /**
     * The holder is a RangeDispatch5Impl returned as RangeDispatch5.
     */
    @Override
    public RangeDispatch5 getRules() throws ComException {
        RangeDispatch5Impl buttonSummary = new RangeDispatch5Impl();
        this.invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{(Parameter) (buttonSummary == null ? PTR_NULL : new Pointer(buttonSummary))});
        return buttonSummary;
    }

    @Override
    public VariantBool isBusy() throws ComException {
        VariantBool auditFilterDetails = new VariantBool();
        this.invokeStandardVirtualMethod(98, (byte) 2, new Parameter[]{(Parameter) (auditFilterDetails == null ? PTR_NULL : new Pointer(auditFilterDetails))});
        return auditFilterDetails;
    }

    /**
     * Reads the ComEnumG value that setWorkbook writes through slot 76.
     */
    @Override
    public ComEnumG getMacros() throws ComException {
        ComEnumG auditPayload = new ComEnumG();
        this.invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{(Parameter) (auditPayload == null ? PTR_NULL : new Pointer(auditPayload))});
        return auditPayload;
    }

    /**
     * The holder is a DocumentDispatch returned as IComSheet.
     */
    @Override
    public IComSheet getTasks() throws ComException {
        DocumentDispatch documentPayload = new DocumentDispatch();
        this.invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{(Parameter) (documentPayload == null ? PTR_NULL : new Pointer(documentPayload))});
        return documentPayload;
    }

    /**
     * Writes the ViewKind value that getSettingsPanel reads from slot 27.
     */
    @Override
    public void setWindow(ViewKind recordSize) throws ComException {
        this.invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{recordSize});
    }

    /**
     * Action with no arguments, on slot 105, next to the highest slot used by isLocked.
     */
    @Override
    public void refreshAll() throws ComException {
        this.invokeStandardVirtualMethod(105, (byte) 2, new Parameter[0]);
    }

    /**
     * Writes a Date through slot 93; getDueTime reads a Date from slot 60.
     */
    @Override
    public void setDueTime(Date scriptSummary) throws ComException {
        this.invokeStandardVirtualMethod(93, (byte) 2, new Parameter[]{scriptSummary});
    }
}
