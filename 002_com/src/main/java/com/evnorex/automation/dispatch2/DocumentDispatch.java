/*
 * Wraps a COM interface pointer and exposes each IComSheet method as a Java call to one fixed
 * virtual method slot. Getters create an empty holder object. They pass a Pointer to it as the
 * last argument so the native method writes its result there, then return that holder. Setters and
 * actions pass their inputs in declaration order. String and interface inputs are wrapped in
 * Const, and a null one is sent as PTR_NULL. The only state is the interface pointer kept by
 * IDispatchImpl, plus the static progId and IID shared by all instances.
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
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation.ComEnumC;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.KindEnumeration;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.ThemeColors;
import com.evnorex.automation.ComAutomationObject;
import unnamed.StringDecryptor;

/**
 * Dispatch wrapper for {@link IComSheet}.
 * Every call goes through the interface's virtual method slot given by {@code id}.
 */
public class DocumentDispatch extends IDispatchImpl implements IComSheet, com.evnorex.ole.automation2.NodeDispatch
{
    /**
     * Both constants are computed once, when the class is initialized. If decrypt or IID.create
     * throws here, the first use of the class fails with ExceptionInInitializerError and later
     * uses fail with NoClassDefFoundError.
     */
    public final static String progId = StringDecryptor.decrypt("");
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    /**
     * Builds a wrapper with no interface pointer attached yet. The getters below create their
     * holders the same way (new IDispatchImpl(), new BStr()) and let the native call fill them in.
     */
    public DocumentDispatch()
    {
        super();
    }

    /**
     * Creates the object for the given class id.
     *
     * @param classId Class id of the object to be created.
     * @param clsCtx CLS context.
     * @throws ComException if the object cannot be created.
     */
    public DocumentDispatch(CLSID classId, ClsCtx clsCtx) throws ComException
    {
        super(classId, clsCtx);
    }

    /**
     * Creates the object for the given class id, optionally as part of an aggregate.
     *
     * @param classId Class id of the object to be created.
     * @param aggregateObject Object to be used as aggregate or null if the object is not aggregate.
     * @param clsCtx CLS context.
     * @throws ComException if the object cannot be created.
     */
    public DocumentDispatch(CLSID classId, IUnknownImpl aggregateObject, ClsCtx clsCtx) throws ComException
    {
        super(classId, aggregateObject, clsCtx);
    }

    /**
     * Wraps the interface pointer held by the given object.
     */
    protected DocumentDispatch(IUnknownImpl object) throws ComException
    {
        // clone relies on this constructor to build a second wrapper from an existing one.
        super(object);
    }

    /**
     * Wraps the given interface.
     */
    public DocumentDispatch(IUnknown object) throws ComException
    {
        super(object);
    }

    /**
     * Slot 7 is the first entry after the three IUnknown and four IDispatch methods (3 + 4 = 7),
     * so it is the first IComSheet-specific slot. The caller receives the holder's runtime class,
     * ContainerDispatchImpl, behind the declared WorkbookDispatch2 type.
     */
    @Override
    public WorkbookDispatch2 getWindow() throws ComException
    {
        ContainerDispatchImpl item = new ContainerDispatchImpl();
        byte id = 7;
        // new Pointer(item) gives the native method the holder's address to write into. If the
        // call fails, ComException is thrown before item is returned, so a returned holder has
        // always been through a completed call.
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * Slot numbers do not follow declaration order: this getter uses 10 and the next one uses 8.
     * Only the id picks the native method, so reordering methods is harmless, but editing an id
     * calls a different slot.
     */
    @Override
    public IDispatch getOwner() throws ComException
    {
        IDispatchImpl item = new IDispatchImpl();
        byte id = 10;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public OfficeConstants getColumns() throws ComException
    {
        OfficeConstants item = new OfficeConstants();
        byte id = 8;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * Returns a ComDispatchObject holder typed as Document5. Callers see only the interface, not
     * the concrete class.
     */
    @Override
    public Document5 getHyperlinks() throws ComException
    {
        ComDispatchObject item = new ComDispatchObject();
        byte id = 9;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public IDispatch getDrawings() throws ComException
    {
        IDispatchImpl item = new IDispatchImpl();
        byte id = 14;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * The fully qualified name refers to the same ThemeColors class that is imported above.
     */
    @Override
    public ThemeColors getTheme() throws ComException
    {
        com.evnorex.ole.automation2.ThemeColors item = new com.evnorex.ole.automation2.ThemeColors();
        byte id = 11;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public IDispatch getChart() throws ComException
    {
        IDispatchImpl item = new IDispatchImpl();
        byte id = 12;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public KindEnumeration getPageSetup() throws ComException
    {
        KindEnumeration item = new KindEnumeration();
        byte id = 13;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * Unlike the BStr setters, there is no null-to-PTR_NULL mapping here. The Variant object
     * itself is placed in the argument array.
     */
    @Override
    public void setContent(Variant Arg1) throws ComException
    {
        byte id = 16;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            Arg1} );
    }

    /**
     * The enum argument goes into the call unwrapped, like the Int32 setters, rather than inside
     * Const or Pointer.
     */
    @Override
    public void setPrintOptions(AlignmentKind arg1) throws ComException
    {
        byte id = 15;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            arg1} );
    }

    /**
     * A BStr input is wrapped in Const, and a null name is sent as PTR_NULL. setName and setTitle
     * follow the same pattern on slots 19 and 20.
     */
    @Override
    public void setTag(BStr arg1) throws ComException
    {
        byte id = 17;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (arg1 == null) ? PTR_NULL : new Const(arg1)} );
    }

    /**
     * Returns the VariantBool holder itself rather than a Java boolean. Callers read the flag from
     * it after the call.
     */
    @Override
    public VariantBool isHidden() throws ComException
    {
        VariantBool item = new VariantBool();
        byte id = 18;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public void setName(BStr arg1) throws ComException
    {
        byte id = 19;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (arg1 == null) ? PTR_NULL : new Const(arg1)} );
    }

    @Override
    public IDispatch getNames() throws ComException
    {
        IDispatchImpl item = new IDispatchImpl();
        byte id = 22;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public void setTitle(BStr arg1) throws ComException
    {
        byte id = 20;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (arg1 == null) ? PTR_NULL : new Const(arg1)} );
    }

    /**
     * The setter for this value uses slot 17 while this getter uses 23, so a property's getter and
     * setter are not adjacent slots.
     */
    @Override
    public BStr getTag() throws ComException
    {
        BStr item = new BStr();
        byte id = 23;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public Int32 getRowCount() throws ComException
    {
        Int32 item = new Int32();
        byte id = 24;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * setTop is slot 25 but getTop is slot 28. Likewise, setLeft is 27 and getLeft is 30. Keep
     * each pair's ids as they are when editing either method.
     */
    @Override
    public void setTop(Int32 arg1) throws ComException
    {
        byte id = 25;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            arg1} );
    }

    @Override
    public Int32 getTop() throws ComException
    {
        Int32 item = new Int32();
        byte id = 28;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public void setLeft(Int32 arg1) throws ComException
    {
        byte id = 27;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            arg1} );
    }

    @Override
    public Int32 getLeft() throws ComException
    {
        Int32 item = new Int32();
        byte id = 30;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public void setHeight(Int32 arg1) throws ComException
    {
        byte id = 29;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            arg1} );
    }

    /**
     * This class has a width setter on slot 31 but no matching width getter.
     */
    @Override
    public void setWidth(Int32 arg1) throws ComException
    {
        byte id = 31;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            arg1} );
    }

    /**
     * ComEnumC comes from the other automation package; the same type is both returned here and
     * accepted by setFormatting on slot 33.
     */
    @Override
    public ComEnumC getFormat() throws ComException
    {
        ComEnumC item = new ComEnumC();
        byte id = 32;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public void setFormatting(ComEnumC arg1) throws ComException
    {
        byte id = 33;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            arg1} );
    }

    /**
     * The empty array means the slot is called with no arguments.
     */
    @Override
    public void clear() throws ComException
    {
        byte id = 34;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            } );
    }

    @Override
    public IDispatch getPageBreaks() throws ComException
    {
        IDispatchImpl item = new IDispatchImpl();
        byte id = 36;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * The input name comes before the out-holder, matching the argument order the native method
     * takes. Swapping them would hand the string to the output position.
     */
    @Override
    public IDispatch findName(BStr Name) throws ComException
    {
        IDispatchImpl item = new IDispatchImpl();
        byte id = 37;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (Name == null) ? PTR_NULL : new Const(Name),
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public IDispatch getShapes() throws ComException
    {
        IDispatchImpl item = new IDispatchImpl();
        byte id = 21;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    @Override
    public Int32 getZoom() throws ComException
    {
        Int32 item = new Int32();
        byte id = 26;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (item == null) ? PTR_NULL : new Pointer(item)} );
        return item;
    }

    /**
     * addShape and addPictures both call slot 38, and copyTo and addPicture both call slot 35.
     * Within each pair, the methods differ only in whether the first argument is a single
     * interface or a ComplexArray.
     */
    @Override
    public void addShape(IDispatch Shape, BStr Array) throws ComException
    {
        byte id = 38;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (Shape == null) ? PTR_NULL : new Const((Parameter)Shape),
            (Array == null) ? PTR_NULL : new Const(Array)} );
    }

    @Override
    public void copyTo(IDispatch[] Shape, BStr Array) throws ComException
    {
        // The (Parameter[]) cast succeeds only if the array's runtime component type is a
        // Parameter type. Otherwise ClassCastException is thrown before any native call. The whole
        // array is then sent as one argument, so passing two shapes sends a single two-element
        // ComplexArray.
        ComplexArray shapeArray = new ComplexArray((Parameter[]) Shape);
        byte id = 35;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (shapeArray == null) ? PTR_NULL : new Const(shapeArray),
            (Array == null) ? PTR_NULL : new Const(Array)} );
    }

    /**
     * Casting the IDispatch to Parameter throws ClassCastException if the given implementation is
     * not a Parameter. That happens before the call is made.
     */
    @Override
    public void addPicture(IDispatch Filename, BStr Array) throws ComException
    {
        byte id = 35;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (Filename == null) ? PTR_NULL : new Const((Parameter)Filename),
            (Array == null) ? PTR_NULL : new Const(Array)} );
    }

    @Override
    public void addPictures(IDispatch[] Filename, BStr Array) throws ComException
    {
        ComplexArray filenameArray = new ComplexArray((Parameter[]) Filename);
        byte id = 38;
        invokeStandardVirtualMethod( id, (byte) 2, new Parameter[] {
            (filenameArray == null) ? PTR_NULL : new Const(filenameArray),
            (Array == null) ? PTR_NULL : new Const(Array)} );
    }

    /**
     * Every instance returns the same static IID object.
     */
    public IID getIID()
    {
        return iid;
    }

    /**
     * Returns a new wrapper around the same interface pointer.
     */
    @Override
    public Object clone()
    {
        // The class is not final, but this always builds a DocumentDispatch through the protected
        // constructor. A subclass that does not override clone gets a DocumentDispatch back, not
        // an instance of itself.
        return new DocumentDispatch(this);
    }
}
