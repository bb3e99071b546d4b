/*
 * Exposes a document-like COM object to Java, with one method for each interface slot from 7
 * through 66, all dispatched through invokeStandardVirtualMethod. Getters allocate an empty holder
 * (BStr, VariantBool, Int32, Date or a dispatch implementation), pass it behind a Pointer as the
 * last argument, and return it once the native call has filled it. BStr inputs travel as Const,
 * with a Java null sent as PTR_NULL. VariantBool, Variant and dispatch inputs are passed directly,
 * cast to Parameter. Slots 7 through 10 return the same wrapper types as the getters at those
 * slots in Application. The class declares no fields of its own except the two statics.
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
import com.evnorex.ole.automation2.DocumentDispatch4;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.ExtensionDispatch;
import com.evnorex.ole.automation2.FilterDispatch;
import com.evnorex.ole.automation2.InfoDispatch;
import com.evnorex.ole.automation2.LayoutDispatch;
import com.evnorex.ole.automation2.ModeDispatch;
import com.evnorex.ole.automation2.OptionsDispatch;
import com.evnorex.ole.automation2.PluginDispatch;
import com.evnorex.ole.automation2.RootDispatch;
import com.evnorex.ole.automation2.SortDispatch;
import com.evnorex.ole.automation2.StyleDispatch;
import com.evnorex.ole.automation2.ThemeDispatch;
import com.evnorex.ole.automation2.TypeDispatch;
import com.evnorex.ole.automation2.ViewDispatch;
import com.evnorex.ole.automation2.impl.ExtensionDispatchImpl;
import com.evnorex.ole.automation2.impl.InfoDispatchImpl;
import com.evnorex.ole.automation2.impl.LayoutDispatchImpl;
import com.evnorex.ole.automation2.impl.ModeDispatchImpl;
import com.evnorex.ole.automation2.impl.OptionsDispatchImpl;
import com.evnorex.ole.automation2.impl.PluginDispatchImpl;
import com.evnorex.ole.automation2.impl.RootDispatchImpl;
import com.evnorex.ole.automation2.impl.SortDispatchImpl;
import com.evnorex.ole.automation2.impl.TypeDispatchImpl;
import com.evnorex.automation.dispatch.Folder;
import com.evnorex.ole.automation.FieldDispatch;
import com.evnorex.ole.automation.impl.FieldDispatchImpl;

public final class Workbook
    extends IDispatchImpl
    implements DocumentDispatch4
{
    /**
     * Both values are produced by StringDecryptor.decrypt when the class loads, and iid is read
     * only through getIID.
     */
    public static final String progId = unnamed.StringDecryptor.decrypt("");
    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));
    
    @Override
    public InfoDispatch getInfo()
        throws ComException
    {
        // Slot 58 writes into this InfoDispatchImpl. Every getter below follows the same steps:
        // allocate a holder, pass it behind a Pointer, then return it.
        InfoDispatchImpl margin = new InfoDispatchImpl();
        this.invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] { (margin == null)?PTR_NULL:new Pointer(((Parameter) margin)) });
        return margin;
    }

    @Override
    public void setSort(SortDispatch range)
        throws ComException
    {
        // The SortDispatch goes straight into the argument list, cast to Parameter. It gets no
        // Const wrapper and no PTR_NULL substitution, unlike BStr setters such as setText.
        this.invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] { (Parameter) range });
    }

    @Override
    public IDispatch select(RangeDispatch3 match)
        throws ComException
    {
        IDispatchImpl range = new IDispatchImpl();
        // Slot 52 receives the range as a Const input and returns its result in a plain
        // IDispatchImpl. selectAll calls the same slot with an array in place of a single range.
        this.invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] { (match == null)?PTR_NULL:new Const(((Parameter) match)), (range == null)?PTR_NULL:new Pointer(((Parameter) range)) });
        return range;
    }

    @Override
    public ModeDispatch getMode(VariantBool closest)
        throws ComException
    {
        ModeDispatchImpl wrapper = new ModeDispatchImpl();
        // The argument order is fixed by the slot: the VariantBool input comes first and is passed
        // as is, then the pointer to the ModeDispatchImpl that receives the result.
        this.invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] { (Parameter) closest, (wrapper == null)?PTR_NULL:new Pointer(((Parameter) wrapper)) });
        return wrapper;
    }

    @Override
    public BStr getVersion()
        throws ComException
    {
        BStr version = new BStr();
        this.invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] { (version == null)?PTR_NULL:new Pointer(((Parameter) version)) });
        return version;
    }

    @Override
    public BStr getName()
        throws ComException
    {
        BStr subject = new BStr();
        // getName reads slot 13 while setName writes slot 34, so paired accessors are not
        // neighbours in the table and each index must be kept exactly as written.
        this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { (subject == null)?PTR_NULL:new Pointer(((Parameter) subject)) });
        return subject;
    }

    @Override
    public BStr getPath()
        throws ComException
    {
        BStr path = new BStr();
        // Slot 38 reads the path; setPath writes through slot 14.
        this.invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] { (path == null)?PTR_NULL:new Pointer(((Parameter) path)) });
        return path;
    }

    @Override
    public StyleDispatch getStyle()
        throws ComException
    {
        // The holder for slot 60 is a DocumentDispatch13, which callers see only as StyleDispatch.
        DocumentDispatch13 style = new DocumentDispatch13();
        this.invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] { (style == null)?PTR_NULL:new Pointer(((Parameter) style)) });
        return style;
    }

    @Override
    public IUnknown getUnknown()
        throws ComException
    {
        IUnknownImpl app = new IUnknownImpl();
        // Slot 30 yields a bare IUnknownImpl rather than a dispatch wrapper, so callers get only
        // the IUnknown view of the returned object.
        this.invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] { (app == null)?PTR_NULL:new Pointer(((Parameter) app)) });
        return app;
    }

    @Override
    public void setText(BStr category)
        throws ComException
    {
        // A null category is sent as PTR_NULL; otherwise the BStr is wrapped in Const as an input
        // to slot 44, which getText does not share, since it reads slot 22.
        this.invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] { (category == null)?PTR_NULL:new Const(((Parameter) category)) });
    }

    @Override
    public BStr getComment()
        throws ComException
    {
        BStr category = new BStr();
        // getComment reads slot 24, and the class has no matching setter.
        this.invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] { (category == null)?PTR_NULL:new Pointer(((Parameter) category)) });
        return category;
    }

    @Override
    public BStr getText()
        throws ComException
    {
        BStr language = new BStr();
        this.invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] { (language == null)?PTR_NULL:new Pointer(((Parameter) language)) });
        return language;
    }

    @Override
    public SortDispatch getSort()
        throws ComException
    {
        SortDispatchImpl link = new SortDispatchImpl();
        // getSort and setSort sit in the neighbouring slots 40 and 41, with the getter first.
        this.invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] { (link == null)?PTR_NULL:new Pointer(((Parameter) link)) });
        return link;
    }

    @Override
    public VariantBool isReadOnly()
        throws ComException
    {
        VariantBool readOnly = new VariantBool();
        // Slot 63 reads this flag, but setReadOnly writes it through slot 36.
        this.invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] { (readOnly == null)?PTR_NULL:new Pointer(((Parameter) readOnly)) });
        return readOnly;
    }

    /**
     * Creates a COM object of the given class in the given context and binds this wrapper to it.
     */
    public Workbook(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }

    @Override
    public void setLayout(LayoutDispatch cell)
        throws ComException
    {
        // setLayout at slot 62 follows getLayout at slot 61, and the LayoutDispatch is passed
        // without any null mapping.
        this.invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] { (Parameter) cell });
    }

    @Override
    public ViewDispatch getView()
        throws ComException
    {
        // ViewDispatchImpl is named by its full package because the imports do not include it.
        com.evnorex.ole.automation2.impl.ViewDispatchImpl bookmark = new com.evnorex.ole.automation2.impl.ViewDispatchImpl();
        this.invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] { (bookmark == null)?PTR_NULL:new Pointer(((Parameter) bookmark)) });
        return bookmark;
    }

    @Override
    public OfficeConstants getConstants()
        throws ComException
    {
        OfficeConstants frame = new OfficeConstants();
        // getWorkbook, getConstants, getDocument and getParent use slots 7 to 10, just as in
        // Application. They fill the same holder types there: ContainerDispatchImpl,
        // OfficeConstants, ComDispatchObject and IDispatchImpl.
        this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { (frame == null)?PTR_NULL:new Pointer(((Parameter) frame)) });
        return frame;
    }

    @Override
    public BStr getDescription()
        throws ComException
    {
        BStr company = new BStr();
        // getDescription reads slot 17, one above setDescription at slot 16.
        this.invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { (company == null)?PTR_NULL:new Pointer(((Parameter) company)) });
        return company;
    }

    /**
     * Used by clone; it is visible only to subclasses and to this package.
     */
    protected Workbook(IUnknownImpl unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * Passes the class, an existing IUnknownImpl and the context through to IDispatchImpl.
     */
    public Workbook(CLSID clsid, IUnknownImpl unknown, ClsCtx context) throws ComException
    {
        super(clsid, unknown, context);
    }

    @Override
    public void setValue(Variant custom)
        throws ComException
    {
        // The Variant is forwarded without wrapping, so its own Parameter form goes to slot 51.
        this.invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] { (Parameter) custom });
    }

    @Override
    public void setDescription(BStr keywords)
        throws ComException
    {
        this.invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { (keywords == null)?PTR_NULL:new Const(((Parameter) keywords)) });
    }

    @Override
    public void setProperty(BStr name, Variant uniqueName)
        throws ComException
    {
        // The two inputs must keep this order: first the name, as Const or PTR_NULL, then the
        // Variant passed as is. Slot 55 yields no holder to return.
        this.invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] { (name == null)?PTR_NULL:new Const(((Parameter) name)), (Parameter) uniqueName });
    }

    @Override
    public WorkbookDispatch2 getWorkbook()
        throws ComException
    {
        ContainerDispatchImpl range = new ContainerDispatchImpl();
        this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { (range == null)?PTR_NULL:new Pointer(((Parameter) range)) });
        return range;
    }

    @Override
    public ThemeDispatch getTheme()
        throws ComException
    {
        ThemeDispatchImpl template = new ThemeDispatchImpl();
        // ThemeDispatchImpl, like ContainerDispatchImpl, DocumentDispatch13 and ComDispatchObject,
        // is not imported and so resolves to this class's own package.
        this.invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] { (template == null)?PTR_NULL:new Pointer(((Parameter) template)) });
        return template;
    }

    @Override
    public FieldDispatch getFields()
        throws ComException
    {
        FieldDispatchImpl paragraph = new FieldDispatchImpl();
        // FieldDispatchImpl comes from com.evnorex.ole.automation.impl rather than from the
        // automation2 packages that supply most holders here.
        this.invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] { (paragraph == null)?PTR_NULL:new Pointer(((Parameter) paragraph)) });
        return paragraph;
    }

    @Override
    public BStr getLabel()
        throws ComException
    {
        BStr comments = new BStr();
        // getLabel reads slot 21, and setLabel writes slot 20.
        this.invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] { (comments == null)?PTR_NULL:new Pointer(((Parameter) comments)) });
        return comments;
    }

    /**
     * Leaves the wrapper unbound, the same state in which the getters here create their holders
     * before a native call fills them.
     */
    public Workbook() {}

    @Override
    public void setLabel(BStr author)
        throws ComException
    {
        this.invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] { (author == null)?PTR_NULL:new Const(((Parameter) author)) });
    }

    @Override
    public PluginDispatch getPlugins()
        throws ComException
    {
        PluginDispatchImpl shape = new PluginDispatchImpl();
        this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { (shape == null)?PTR_NULL:new Pointer(((Parameter) shape)) });
        return shape;
    }

    @Override
    public void setView(ViewDispatch bookmark)
        throws ComException
    {
        // setView writes slot 28, directly after getView at slot 27.
        this.invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] { (Parameter) bookmark });
    }

    @Override
    public LayoutDispatch getLayout()
        throws ComException
    {
        LayoutDispatchImpl cell = new LayoutDispatchImpl();
        this.invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] { (cell == null)?PTR_NULL:new Pointer(((Parameter) cell)) });
        return cell;
    }

    @Override
    public Object clone()
    {
        // Builds the copy through the protected IUnknownImpl constructor, passing this instance to
        // it.
        return new Workbook(this);
    }

    @Override
    public IDispatch getParent()
        throws ComException
    {
        IDispatchImpl window = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { (window == null)?PTR_NULL:new Pointer(((Parameter) window)) });
        return window;
    }

    @Override
    public BStr getCaption()
        throws ComException
    {
        BStr keywords = new BStr();
        this.invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { (keywords == null)?PTR_NULL:new Pointer(((Parameter) keywords)) });
        return keywords;
    }

    @Override
    public VariantBool isModified()
        throws ComException
    {
        VariantBool dirty = new VariantBool();
        this.invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] { (dirty == null)?PTR_NULL:new Pointer(((Parameter) dirty)) });
        return dirty;
    }

    @Override
    public OptionsDispatch getOptions()
        throws ComException
    {
        OptionsDispatchImpl format = new OptionsDispatchImpl();
        this.invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] { (format == null)?PTR_NULL:new Pointer(((Parameter) format)) });
        return format;
    }

    @Override
    public void activate()
        throws ComException
    {
        // Slot 54 is called with an empty Parameter array, and no holder is allocated because
        // nothing is read back.
        this.invokeStandardVirtualMethod(54, (byte) 2, new Parameter[0]);
    }

    @Override
    public Document5 getDocument()
        throws ComException
    {
        ComDispatchObject workbook = new ComDispatchObject();
        this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { (workbook == null)?PTR_NULL:new Pointer(((Parameter) workbook)) });
        return workbook;
    }

    @Override
    public BStr getKey()
        throws ComException
    {
        BStr fullName = new BStr();
        this.invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] { (fullName == null)?PTR_NULL:new Pointer(((Parameter) fullName)) });
        return fullName;
    }

    @Override
    public void refresh()
        throws ComException
    {
        // This is slot 53 here, whereas Application.refresh calls slot 15, because each wrapper
        // indexes its own interface's table.
        this.invokeStandardVirtualMethod(53, (byte) 2, new Parameter[0]);
    }

    @Override
    public void setReadOnly(VariantBool protectInHierarchy)
        throws ComException
    {
        // The flag goes to slot 36 unwrapped, which is not the slot isReadOnly reads (63).
        this.invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] { (Parameter) protectInHierarchy });
    }

    @Override
    public Int32 getIndex()
        throws ComException
    {
        Int32 pageCount = new Int32();
        // An Int32 holder receives the 32-bit value written by slot 42.
        this.invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] { (pageCount == null)?PTR_NULL:new Pointer(((Parameter) pageCount)) });
        return pageCount;
    }

    @Override
    public void setCaption(BStr fullName)
        throws ComException
    {
        this.invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { (fullName == null)?PTR_NULL:new Const(((Parameter) fullName)) });
    }

    @Override
    public void setVisible(VariantBool visible)
        throws ComException
    {
        // setVisible writes slot 46, while isVisible reads slot 64.
        this.invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] { (Parameter) visible });
    }

    @Override
    public BStr getTitle()
        throws ComException
    {
        BStr title = new BStr();
        // getTitle reads slot 33, and setTitle writes slot 32.
        this.invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] { (title == null)?PTR_NULL:new Pointer(((Parameter) title)) });
        return title;
    }

    @Override
    public VariantBool isEnabled()
        throws ComException
    {
        VariantBool saved = new VariantBool();
        // Slot 45 fills a fresh VariantBool on each call, so earlier results are not overwritten.
        this.invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] { (saved == null)?PTR_NULL:new Pointer(((Parameter) saved)) });
        return saved;
    }

    public Workbook(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    @Override
    public TypeDispatch getType()
        throws ComException
    {
        TypeDispatchImpl font = new TypeDispatchImpl();
        // Slot 66 is the highest index this class calls.
        this.invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] { (font == null)?PTR_NULL:new Pointer(((Parameter) font)) });
        return font;
    }

    public IID getIID()
    {
        // Returns the identifier built at class load, so every instance shares the same IID
        // object.
        return iid;
    }

    @Override
    public void close()
        throws ComException
    {
        // Slot 50 is called with no arguments, and nothing is read back.
        this.invokeStandardVirtualMethod(50, (byte) 2, new Parameter[0]);
    }

    @Override
    public VariantBool isActive()
        throws ComException
    {
        VariantBool protectedFlag = new VariantBool();
        // isActive reads slot 39, and the class has no setter for it.
        this.invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] { (protectedFlag == null)?PTR_NULL:new Pointer(((Parameter) protectedFlag)) });
        return protectedFlag;
    }

    @Override
    public void setName(BStr name)
        throws ComException
    {
        this.invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] { (name == null)?PTR_NULL:new Const(((Parameter) name)) });
    }

    @Override
    public BStr getId()
        throws ComException
    {
        BStr fileName = new BStr();
        this.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { (fileName == null)?PTR_NULL:new Pointer(((Parameter) fileName)) });
        // getId reads slot 15, one above setPath at slot 14.
        return fileName;
    }

    @Override
    public ExtensionDispatch getExtensions()
        throws ComException
    {
        ExtensionDispatchImpl format = new ExtensionDispatchImpl();
        this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { (format == null)?PTR_NULL:new Pointer(((Parameter) format)) });
        return format;
    }

    @Override
    public VariantBool isVisible()
        throws ComException
    {
        VariantBool visible = new VariantBool();
        this.invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] { (visible == null)?PTR_NULL:new Pointer(((Parameter) visible)) });
        return visible;
    }

    @Override
    public Date getCreatedDate()
        throws ComException
    {
        Date date = new Date();
        // A Date holder receives the value from slot 23; getModifiedDate uses the same holder type
        // at slot 29.
        this.invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] { (date == null)?PTR_NULL:new Pointer(((Parameter) date)) });
        return date;
    }

    @Override
    public Int32 getCount()
        throws ComException
    {
        Int32 wordCount = new Int32();
        // getCount fills its Int32 holder through slot 37.
        this.invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] { (wordCount == null)?PTR_NULL:new Pointer(((Parameter) wordCount)) });
        return wordCount;
    }

    @Override
    public void setTitle(BStr title)
        throws ComException
    {
        this.invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] { (title == null)?PTR_NULL:new Const(((Parameter) title)) });
    }

    @Override
    public void setPath(BStr company)
        throws ComException
    {
        // setPath writes slot 14, and a null BStr is sent as PTR_NULL.
        this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { (company == null)?PTR_NULL:new Const(((Parameter) company)) });
    }

    @Override
    public void setFilter(FilterDispatch column)
        throws ComException
    {
        // The FilterDispatch goes to slot 48 as is, and the class has no matching getter.
        this.invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] { (Parameter) column });
    }

    @Override
    public Folder getFolder()
        throws ComException
    {
        Folder sheet = new Folder();
        // Folder comes from the dispatch package and is allocated with its no-argument
        // constructor, like the other holders, before slot 57 fills it.
        this.invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] { (sheet == null)?PTR_NULL:new Pointer(((Parameter) sheet)) });
        return sheet;
    }

    @Override
    public void save()
        throws ComException
    {
        // Slot 59 is called with no arguments, and nothing is read back.
        this.invokeStandardVirtualMethod(59, (byte) 2, new Parameter[0]);
    }

    @Override
    public IDispatch getApplication()
        throws ComException
    {
        IDispatchImpl app = new IDispatchImpl();
        // Application.getApplication fills an ElementDispatch5 at slot 19, whereas this method
        // keeps the slot 49 result in a plain IDispatchImpl.
        this.invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] { (app == null)?PTR_NULL:new Pointer(((Parameter) app)) });
        return app;
    }

    @Override
    public RootDispatch getRoot()
        throws ComException
    {
        RootDispatchImpl tab = new RootDispatchImpl();
        // Slot 65 fills a RootDispatchImpl.
        this.invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] { (tab == null)?PTR_NULL:new Pointer(((Parameter) tab)) });
        return tab;
    }

    @Override
    public Date getModifiedDate()
        throws ComException
    {
        Date date = new Date();
        this.invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] { (date == null)?PTR_NULL:new Pointer(((Parameter) date)) });
        return date;
    }

    @Override
    public IDispatch selectAll(RangeDispatch3 ranges[])
        throws ComException
    {
        IDispatchImpl range = new IDispatchImpl();
        // The ranges are wrapped as one ComplexArray and passed as a single Const argument to slot
        // 52, the same slot select uses. For example, with two ranges, slot 52 gets one array
        // argument holding both, followed by the out pointer.
        ComplexArray array = new ComplexArray((Parameter[]) ranges);
        this.invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] { (array == null)?PTR_NULL:new Const(((Parameter) array)), (range == null)?PTR_NULL:new Pointer(((Parameter) range)) });
        return range;
    }
}
