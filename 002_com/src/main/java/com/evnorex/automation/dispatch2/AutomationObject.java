/*
 * Wraps a larger COM dispatch interface so Java callers can reach its native methods by vtable
 * slot number through invokeStandardVirtualMethod. Getters allocate an empty holder of a concrete
 * wrapper or value type, pass its address as the last argument, and return it after the native
 * side has written into it. Setters and actions pass their inputs in declared order with no
 * out-argument. Slots 7 through 66 are all used, and slot 52 is shared by runMacro and runMacros,
 * which differ only in sending one item or an array. The constructors bind to a COM object through
 * IDispatchImpl, and clone wraps this instance again.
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
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.ChartDispatch;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentApi;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.automation.dispatch2.FrameDispatch3;
import com.evnorex.ole.automation2.IComApplication;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.NodeList;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.Workbook;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class AutomationObject
    extends IDispatchImpl
    implements IComApplication
{
    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");

    /**
     * Created when the class loads and shared by all instances through getIID.
     */
    private static final IID INTERFACE_IID = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public Chart getState()
        throws ComException
    {
        ExplorerDispatchImpl result = new ExplorerDispatchImpl();
        // Declared as the Chart interface but backed by an ExplorerDispatchImpl; the concrete
        // holder type decides how the returned interface pointer is wrapped for Java.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    protected AutomationObject(IUnknownImpl iunk)
        throws ComException
    {
        // Used by clone. With this as the argument, overload resolution prefers this IUnknownImpl
        // form over the public IUnknown one, because a class that implements an interface is the
        // more specific type.
        super(iunk);
    }

    @Override
    public IUnknown getNative()
        throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        // Slot 30 returns a bare IUnknownImpl, so the result offers only IUnknown access until a
        // caller queries it for another interface.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    public AutomationObject(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        // Has the base class create the COM object of the given class in the given context; a
        // failure surfaces as ComException.
        super(clsid, clsctx);
    }

    @Override
    public BStr getUser()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public VariantBool isVisible()
        throws ComException
    {
        VariantBool result = new VariantBool();
        // Slot 45 reads a VariantBool, while setVisible writes one through slot 36. The slot, not
        // the method name, decides which native member runs.
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public OfficeConstants getCollection()
        throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public IDispatch getDocument()
        throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    public IID getIID()
    {
        return INTERFACE_IID;
    }

    @Override
    public VariantBool getUrl()
        throws ComException
    {
        VariantBool result = new VariantBool();
        // Slots 63 and 64 both return VariantBool holders and are read the same way as isVisible.
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public Workbook getEvents()
        throws ComException
    {
        DispatchItem result = new DispatchItem();
        // The Workbook result is held in a DispatchItem filled through slot 65.
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public BStr getSource()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void setSettings(ItemKind settings)
        throws ComException
    {
        // ItemKind is passed by value as given; getSettings reads the same type through slot 40,
        // one below this one.
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{
            (Parameter) settings,
        });
    }

    @Override
    public void setTitle(BStr title)
        throws ComException
    {
        // The BStr is wrapped in Const as an unchanged input, and a null title becomes a null
        // pointer. getTitle reads slot 24, so this setter and that getter are not adjacent in the
        // vtable.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
            title == null ? (Parameter) PTR_NULL : (Parameter) new Const(title),
        });
    }

    @Override
    public WorkbookDispatch2 getPane()
        throws ComException
    {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        // Slot 7 comes right after the seven IUnknown and IDispatch entries (0–6), so this is the
        // interface's first own method.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public BStr getParentName()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public NodeList getStyles()
        throws ComException
    {
        // The NodeList result is held in a NodeListDispatch, whose address the native call fills.
        NodeListDispatch result = new NodeListDispatch();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public BStr getDescription()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public DocumentApi configure(VariantBool mode)
        throws ComException
    {
        AutomationWrapper result = new AutomationWrapper();
        // The input mode comes before the out-pointer, following COM's rule that a returned value
        // is the last argument. Swapping them would send the holder's address where the native
        // method expects the mode.
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{
            (Parameter) mode,
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public VariantBool getChart()
        throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public BStr getWindow()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public Font2 getDocuments()
        throws ComException
    {
        BrowserPageProxy result = new BrowserPageProxy();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void setProperty(BStr bstrName, Variant value)
        throws ComException
    {
        // There are two inputs: the name as a Const-wrapped BStr, with null sent as a null
        // pointer, followed by the Variant value passed as it is.
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{
            bstrName == null ? (Parameter) PTR_NULL : (Parameter) new Const(bstrName),
            (Parameter) value,
        });
    }

    @Override
    public Object clone()
    {
        // Builds a second wrapper over this one through the protected IUnknownImpl constructor;
        // how the interface pointer is shared is left to the base class.
        return new AutomationObject(this);
    }

    @Override
    public BStr getPath()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void setFilter(BStr filter)
        throws ComException
    {
        // Slot 32 sits between getSource (31) and getLocation (33); the filter is a Const-wrapped
        // BStr, and null is sent as a null pointer.
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
            filter == null ? (Parameter) PTR_NULL : (Parameter) new Const(filter),
        });
    }

    @Override
    public ViewKind getLayout()
        throws ComException
    {
        ViewKind result = new ViewKind();
        // The ViewKind holder is filled through slot 27, and setLayout writes the same type
        // through the next slot, 28.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    public AutomationObject(CLSID clsid, IUnknownImpl iunk, ClsCtx clsctx)
        throws ComException
    {
        // Passes the class identifier, an existing IUnknownImpl and the context straight to the
        // base constructor.
        super(clsid, iunk, clsctx);
    }

    @Override
    public void setName(BStr name)
        throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{
            name == null ? (Parameter) PTR_NULL : (Parameter) new Const(name),
        });
    }

    @Override
    public ItemKind getSettings()
        throws ComException
    {
        ItemKind result = new ItemKind();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void save()
        throws ComException
    {
        // An empty parameter array means the native method receives no arguments besides the
        // interface itself; any failure comes back as ComException.
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{
        });
    }

    @Override
    public IComSheet getSheets()
        throws ComException
    {
        DocumentDispatch result = new DocumentDispatch();
        // Declared as IComSheet but filled into a DocumentDispatch.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public IDispatch runMacro(RangeDispatch3 macro)
        throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        // A single macro is wrapped in Const as an input, and a null macro is sent as a null
        // pointer. The out-pointer follows it, and runMacros calls this same slot 52.
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{
            macro == null ? (Parameter) PTR_NULL : (Parameter) new Const((Parameter)macro),
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public Date getModified()
        throws ComException
    {
        Date result = new Date();
        // Slots 23 and 29 both return Date holders, filled in the same way.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void setValue(Variant val)
        throws ComException
    {
        // The Variant is passed by value as given, with no null substitution step.
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{
            (Parameter) val,
        });
    }

    public AutomationObject(IUnknown iunk)
        throws ComException
    {
        // Wraps an existing IUnknown reference. This form is chosen when the argument's static
        // type is the interface rather than IUnknownImpl.
        super(iunk);
    }

    @Override
    public Int32 getCount()
        throws ComException
    {
        Int32 result = new Int32();
        // Slot 42 fills an Int32 holder, while getIndex reads another Int32 through slot 37.
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void setCaption(BStr caption)
        throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            caption == null ? (Parameter) PTR_NULL : (Parameter) new Const(caption),
        });
    }

    @Override
    public void setComments(BStr comments)
        throws ComException
    {
        // setComments writes through slot 20 while getComments reads through slot 43, so the two
        // are far apart in the vtable.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
            comments == null ? (Parameter) PTR_NULL : (Parameter) new Const(comments),
        });
    }

    @Override
    public Document5 getDialogs()
        throws ComException
    {
        ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void close()
        throws ComException
    {
        // Like save and activate, this sends an empty parameter array to its slot, here 59.
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{
        });
    }

    @Override
    public SheetDispatch2 getProperties()
        throws ComException
    {
        // Declared as SheetDispatch2 but filled into an AppointmentImpl holder.
        AppointmentImpl result = new AppointmentImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    /**
     * Leaves the wrapper unbound, the state in which wrappers like this are handed to a native
     * call to be filled.
     */
    public AutomationObject()
    {
    }

    @Override
    public BStr getComments()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public Date getCreated()
        throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public BStr getLabel()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void setLayout(ViewKind layout)
        throws ComException
    {
        // The ViewKind is passed by value to slot 28, right after getLayout's slot 27.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
            (Parameter) layout,
        });
    }

    @Override
    public void setPath(BStr path)
        throws ComException
    {
        // setPath writes through slot 34 while getPath reads through slot 19.
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{
            path == null ? (Parameter) PTR_NULL : (Parameter) new Const(path),
        });
    }

    @Override
    public ListMode getRange()
        throws ComException
    {
        ListMode result = new ListMode();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void recalculate()
        throws ComException
    {
        // Slot 50 takes no arguments and returns nothing to Java.
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{
        });
    }

    @Override
    public FrameDispatch3 getViews()
        throws ComException
    {
        FrameDispatch3Impl result = new FrameDispatch3Impl();
        // The FrameDispatch3 result is held in a FrameDispatch3Impl filled through slot 60.
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public IDispatch getParent()
        throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void setAuthor(BStr author)
        throws ComException
    {
        // setAuthor writes through slot 18 while getAuthor reads through slot 15.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
            author == null ? (Parameter) PTR_NULL : (Parameter) new Const(author),
        });
    }

    @Override
    public BStr getLocation()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public Int32 getIndex()
        throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void setSelection(ComEnumG selection)
        throws ComException
    {
        // The ComEnumG is passed by value to slot 62; getSelection reads the same type through
        // slot 61.
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{
            (Parameter) selection,
        });
    }

    @Override
    public void setEnabled(VariantBool enabled)
        throws ComException
    {
        // The VariantBool is passed by value to slot 46.
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{
            (Parameter) enabled,
        });
    }

    @Override
    public VariantBool isSaved()
        throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public BStr getAuthor()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public ComEnumG getSelection()
        throws ComException
    {
        ComEnumG result = new ComEnumG();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void activate()
        throws ComException
    {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{
        });
    }

    @Override
    public VariantBool isDirty()
        throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void setVisible(VariantBool visible)
        throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{
            (Parameter) visible,
        });
    }

    @Override
    public void setOptions(AlignmentKind options)
        throws ComException
    {
        // The AlignmentKind is passed by value to slot 48.
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{
            (Parameter) options,
        });
    }

    @Override
    public IDispatch runMacros(RangeDispatch3[] macros)
        throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        // the items are passed to the same method as one array argument
        ComplexArray array = new ComplexArray((Parameter[])macros);
        // Like runMacro, this sends a Const-wrapped input first and the out-pointer second, so
        // slot 52 sees the same argument order in both overloads.
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{
            array == null ? (Parameter) PTR_NULL : (Parameter) new Const(array),
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public ChartDispatch getFormat()
        throws ComException
    {
        CollectionDispatchImpl result = new CollectionDispatchImpl();
        // Declared as ChartDispatch but filled into a CollectionDispatchImpl.
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public BStr getTitle()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public RangeDispatch5 getPrinter()
        throws ComException
    {
        Session result = new Session();
        // Slot 66 is the highest used here; its RangeDispatch5 result is held in a Session.
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{
            result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }
}
