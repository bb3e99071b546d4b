/*
 * Exposes a COM automation object to Java through the Application2 interface by calling the native
 * object's interface methods by slot number. Each getter creates an empty result object, passes a
 * Pointer to it as the out-parameter of invokeStandardVirtualMethod, and returns it once the
 * native call has filled it. Result objects can be primitive, string, date, enum-like or another
 * dispatch wrapper. Setters and actions pass their arguments in as given, except that BStr and
 * interface arguments are wrapped in Const, or replaced by PTR_NULL when null. Instances hold no
 * state of their own beyond what IDispatchImpl keeps, so every call goes straight to the native
 * object.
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
import com.evnorex.ole.automation2.Application2;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.DocumentApi;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ViewKind;
import unnamed.StringDecryptor;

/**
 * Declares no instance fields. Every method is a single native call, and the only values kept by
 * the class itself are the two static constants below.
 */
public final class AutomationDispatch extends IDispatchImpl implements Application2
{
    /**
     * Public constant computed once at class load by StringDecryptor.decrypt. Nothing in this
     * class reads it.
     */
    public final static String IDENTIFIER = StringDecryptor.decrypt("");
 	/**
 	 * Interface ID built during static initialisation and handed out by getIID. Any exception
 	 * thrown by decrypt or IID.create here surfaces as a failure to initialise the whole class,
 	 * not as a ComException.
 	 */
 	private static final IID IID_DISPATCH = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt("")); 
	
	// constructors
	
    public AutomationDispatch()
    {
        // Leaves the wrapper without a native object behind it. The getters below use the same
        // pattern on their result types: they create them empty and let the native call fill them.
        super();
    }
    
	/**
	 * Binds this wrapper to an interface pointer obtained elsewhere. Binding can raise
	 * ComException.
	 */
	public AutomationDispatch(IUnknown iUnknownPointer) throws ComException
    {
        super(iUnknownPointer);
    }

    /**
     * Creates a new instance of the COM class named by clsid, in the server context given by
     * context.
     */
    public AutomationDispatch(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }

    /**
     * Like the two-argument form, but supplies outer as the controlling unknown, which is the COM
     * aggregation case.
     */
    public AutomationDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException
    {
        super(clsid, outer, context);
    }

    /**
     * Getter pattern used throughout the class: the first argument is the slot of the native
     * method to call, and result is passed by Pointer as the out-parameter. Here slot 9 fills a
     * ComDispatchObject, which is returned typed as Document5.
     */
    @Override
	public com.evnorex.ole.automation2.Document5 getTables() throws ComException
    {
        ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }
	
    /**
     * Actions without arguments pass an empty Parameter array. The only feedback to Java is normal
     * return or ComException.
     */
    @Override
	public void close() throws ComException
    {
        invokeStandardVirtualMethod(59, (byte)2, new Parameter[] {});
    }

    /**
     * The concrete wrapper created here decides how the returned pointer is viewed in Java. It
     * must implement WorkbookDispatch2 for the method to compile, and replacing it changes only
     * the Java view, not the native slot 7 call.
     */
    @Override
	public com.evnorex.ole.automation2.WorkbookDispatch2 getDocuments() throws ComException
    {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * Slot 66 is the highest slot number this class calls. Declaration order in the file does not
     * follow slot order, so each number has to be checked against the native interface on its own.
     */
    @Override
	public com.evnorex.ole.automation2.RangeDispatch5 getSelection() throws ComException
    {
        Session result = new Session();
        invokeStandardVirtualMethod(66, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public com.evnorex.ole.automation2.Workbook getTheme() throws ComException
    {
        DispatchItem result = new DispatchItem();
        invokeStandardVirtualMethod(65, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public com.evnorex.ole.automation2.SheetDispatch2 getView() throws ComException
    {
        AppointmentImpl result = new AppointmentImpl();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * Boolean properties come back as VariantBool, not Java boolean, and callers convert them
     * themselves.
     */
    @Override
	public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(63, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * Setters for VariantBool, Variant and enum-like values put the value object straight into the
     * Parameter array as the in-parameter, with no PTR_NULL substitution for null.
     */
    @Override
	public void setSaved(VariantBool value) throws ComException
    {
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[] {value
        });
    }

    /**
     * Returns a plain IDispatchImpl, not a typed wrapper. Callers wanting a specific interface
     * have to wrap it further.
     */
    @Override
	public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public void setEnabled(VariantBool value) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {value
        });
    }

    /**
     * A null fileName becomes PTR_NULL, while a non-null one is wrapped in Const so it is passed
     * as a read-only input. fileFormat goes through unwrapped. The arguments are positional, so
     * their order must match the native signature.
     */
    @Override
	public void saveAs(BStr fileName, Variant fileFormat) throws ComException
    {
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[] {fileName != null? new Const(fileName) : PTR_NULL, fileFormat
        });
    }

    @Override
	public com.evnorex.ole.automation2.IItemCollection2 getAddIns() throws ComException
    {
        NodeListDispatch result = new NodeListDispatch();
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * ListMode is an enum-like value type, filled through the out-pointer the same way as the
     * interface wrappers.
     */
    @Override
	public ListMode getRibbon() throws ComException
    {
        ListMode result = new ListMode();
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * Slots 50, 53 and 54 (activate, save, quit) all take no arguments. Only the slot number tells
     * them apart, so a wrong number silently runs a different action.
     */
    @Override
	public void save() throws ComException
    {
        invokeStandardVirtualMethod(53, (byte)2, new Parameter[] {
        });
    }

    @Override
	public com.evnorex.ole.automation2.ChartDispatch getFolder() throws ComException
    {
        CollectionDispatchImpl result = new CollectionDispatchImpl();
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * OfficeConstants is filled as a value from slot 8, not as an interface.
     */
    @Override
	public OfficeConstants getWindows() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public void setStyle(ItemKind value) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[] {value
        });
    }

    /**
     * Shares the Int32 out-parameter form with getLength, but reads slot 37 instead of slot 42.
     */
    @Override
	public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public com.evnorex.ole.automation2.Font2 getFont() throws ComException
    {
        BrowserPageProxy result = new BrowserPageProxy();
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public void setValue(Variant value) throws ComException
    {
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[] {value
        });
    }

    @Override
	public void activate() throws ComException
    {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[] {
        });
    }

    /**
     * String setter pattern: a null value sends PTR_NULL, and any other value is wrapped in Const
     * as an input.
     */
    @Override
	public void setName(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {value != null? new Const(value) : PTR_NULL
        });
    }

    @Override
	public com.evnorex.ole.automation2.Chart getUserInfo() throws ComException
    {
        ApplicationState result = new ApplicationState();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public BStr getTemplate() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public void setComments(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {value != null? new Const(value) : PTR_NULL
        });
    }

    /**
     * Passes the file name as its only argument. A null name is sent as PTR_NULL, not rejected on
     * the Java side.
     */
    @Override
	public void openFile(BStr fileName) throws ComException
    {
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {fileName != null? new Const(fileName) : PTR_NULL
        });
    }

    @Override
	public void setOptions(AlignmentKind value) throws ComException
    {
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[] {value
        });
    }

    @Override
	public void quit() throws ComException
    {
        invokeStandardVirtualMethod(54, (byte)2, new Parameter[] {
        });
    }

	/**
	 * Accepts another wrapper as the source interface. clone relies on this form to build a new
	 * AutomationDispatch from this one.
	 */
	protected AutomationDispatch(IUnknownImpl iUnknownPointer) throws ComException
    {
        super(iUnknownPointer);
    }

    /**
     * Returns a new AutomationDispatch built through the protected constructor with this as the
     * source. It returns a wrapper, not a copy of native state.
     */
    @Override
	public Object clone()
    {
        return new AutomationDispatch(this);
    }

    /**
     * The cast to Parameter means the RangeDispatch3 object passed in must also be a Parameter at
     * runtime. Otherwise a ClassCastException is thrown before any native call. The object then
     * goes in as a Const input ahead of the out-pointer.
     */
    @Override
	public IDispatch findItem(com.evnorex.ole.automation2.RangeDispatch3 value) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[] {value != null? new Const((Parameter)value) : PTR_NULL, result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public void setKeywords(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {value != null? new Const(value) : PTR_NULL
        });
    }

    @Override
	public void setWindow(ViewKind value) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {value
        });
    }

    /**
     * Forms a pair with setWindow: the getter reads slot 27 and the setter writes slot 28, both
     * using ViewKind.
     */
    @Override
	public ViewKind getWindow() throws ComException
    {
        ViewKind result = new ViewKind();
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * The enumerator comes back as a bare IUnknownImpl. Callers must obtain a usable enumeration
     * interface from it themselves.
     */
    @Override
	public IUnknown getEnumerator() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public BStr getLocation() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public VariantBool isOpen() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(64, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public BStr getSubject() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public BStr getManager() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public BStr getNotes() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public VariantBool isProtected() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * Date values are filled through the out-pointer like the other value types. getModified uses
     * slot 23 and getCreated uses slot 29.
     */
    @Override
	public Date getModified() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public void setLabel(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {value != null? new Const(value) : PTR_NULL
        });
    }

    @Override
	public com.evnorex.ole.automation2.ShapeDispatch3 getSettings() throws ComException
    {
        Settings2 result = new Settings2();
        invokeStandardVirtualMethod(60, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public ItemKind getPageSetup() throws ComException
    {
        ItemKind result = new ItemKind();
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public void setFileName(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {value != null? new Const(value) : PTR_NULL
        });
    }

    @Override
	public BStr getLabel() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * The input VariantBool comes first and the out-pointer last. Swapping their positions would
     * hand the native method the wrong argument kinds.
     */
    @Override
	public DocumentApi getSheet(VariantBool fileName) throws ComException
    {
        AutomationWrapper result = new AutomationWrapper();
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[] {fileName, result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public BStr getComments() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public BStr getCategory() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public com.evnorex.ole.automation2.IComSheet getRange() throws ComException
    {
        DocumentDispatch result = new DocumentDispatch();
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public void setCompany(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {value != null? new Const(value) : PTR_NULL
        });
    }

    @Override
	public Int32 getLength() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * Uses the same slot 52 as findItem and differs only in marshalling: the argument goes in as
     * one ComplexArray instead of a single Const value.
     */
    @Override
	public IDispatch findItems(com.evnorex.ole.automation2.RangeDispatch3[] value) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        // Casting the array to Parameter[] checks the array's own runtime type, not its elements.
        // A RangeDispatch3[] created as such throws ClassCastException even if every element is a
        // Parameter, while an array created as a Parameter subtype array passes.
        ComplexArray array = new ComplexArray((Parameter[])value);
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[] {array != null? new Const(array) : PTR_NULL, result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * Pair with setWorkbook: slot 61 reads into a fresh ComEnumG, and slot 62 writes the given
     * one.
     */
    @Override
	public ComEnumG getWorkbook() throws ComException
    {
        ComEnumG result = new ComEnumG();
        invokeStandardVirtualMethod(61, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public void setWorkbook(ComEnumG value) throws ComException
    {
        invokeStandardVirtualMethod(62, (byte)2, new Parameter[] {value
        });
    }

    @Override
	public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    @Override
	public Date getCreated() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }

    /**
     * The parent comes back as an untyped IDispatchImpl from slot 10, one of the lowest slots this
     * class calls.
     */
    @Override
	public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {result != null? new Pointer(result) : PTR_NULL
        });
        return result;
    }
	
	/**
	 * Returns the interface ID fixed at class load. The same IID object is returned on every call.
	 */
	public IID getIID()
	{
		return IID_DISPATCH;
	}

}
