/*
 * Wraps a COM dispatch interface so Java code can call its methods by slot in the interface's
 * method table. Every call goes through invokeStandardVirtualMethod. Each getter allocates an
 * empty holder (a BStr, a VariantBool or a dispatch implementation), passes it behind a Pointer as
 * an out-parameter, and returns it after the native call has filled it. String inputs are wrapped
 * in Const, and a Java null is sent as PTR_NULL. The CLSID constructors create the COM object,
 * while the IUnknown constructors wrap one already obtained.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ApplicationDispatch4;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.NgDispatch;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.Report;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class Application
    extends IDispatchImpl
    implements Report
{
    /**
     * Both static values come from StringDecryptor.decrypt when the class loads. progId is public,
     * while iid is private and is read only through getIID.
     */
    public static final String progId = unnamed.StringDecryptor.decrypt("");
    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));
    
    @Override
    public RangeDispatch3 findRange(BStr path)
        throws ComException
    {
        // The native method fills this AutomationDocumentImpl, which the method then returns under
        // the declared type RangeDispatch3.
        AutomationDocumentImpl node = new AutomationDocumentImpl();
        // Slot 18 takes the path first as a Const input, or PTR_NULL when path is null, and then
        // the out pointer that receives the result.
        this.invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { (path == null)?PTR_NULL:new Const(((Parameter) path)), (node == null)?PTR_NULL:new Pointer(((Parameter) node)) });
        return node;
    }

    @Override
    public Document5 getDocument()
        throws ComException
    {
        ComDispatchObject panel = new ComDispatchObject();
        this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { (panel == null)?PTR_NULL:new Pointer(((Parameter) panel)) });
        return panel;
    }

    @Override
    public WorkbookDispatch2 getWorkbook()
        throws ComException
    {
        ContainerDispatchImpl properties = new ContainerDispatchImpl();
        this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { (properties == null)?PTR_NULL:new Pointer(((Parameter) properties)) });
        return properties;
    }

    /**
     * Creates an unbound wrapper, the same kind of empty object that the getters here hand to
     * native calls to be filled.
     */
    public Application() {}

    @Override
    public NgDispatch getLinks()
        throws ComException
    {
        ApplicationImpl2 settings = new ApplicationImpl2();
        this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { (settings == null)?PTR_NULL:new Pointer(((Parameter) settings)) });
        return settings;
    }

    @Override
    public IDispatch getParent()
        throws ComException
    {
        IDispatchImpl parent = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { (parent == null)?PTR_NULL:new Pointer(((Parameter) parent)) });
        return parent;
    }

    /**
     * Creates a new COM object of the given class in the given context and binds this wrapper to
     * it.
     */
    public Application(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }

    @Override
    public Object clone()
    {
        // Builds the copy through the protected IUnknownImpl constructor, passing this instance to
        // it.
        return new Application(this);
    }

    @Override
    public BStr getTitle()
        throws ComException
    {
        BStr title = new BStr();
        this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { (title == null)?PTR_NULL:new Pointer(((Parameter) title)) });
        return title;
    }

    public IID getIID()
    {
        return iid;
    }

    /**
     * Used by clone; it is visible only to subclasses and to this package.
     */
    protected Application(IUnknownImpl unknown) throws ComException
    {
        super(unknown);
    }

    public Application(CLSID clsid, IUnknownImpl unknown, ClsCtx context) throws ComException
    {
        super(clsid, unknown, context);
    }

    @Override
    public void refresh()
        throws ComException
    {
        // Slot 15 is called with an empty Parameter array, and no holder is allocated because
        // nothing is read back.
        this.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[0]);
    }

    @Override
    public VariantBool isVisible()
        throws ComException
    {
        VariantBool visible = new VariantBool();
        this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { (visible == null)?PTR_NULL:new Pointer(((Parameter) visible)) });
        return visible;
    }

    @Override
    public ApplicationDispatch4 getApplication()
        throws ComException
    {
        ElementDispatch5 frame = new ElementDispatch5();
        // Slot 19 fills an ElementDispatch5, which is returned as ApplicationDispatch4. This is
        // the highest slot the class calls and closes the run 7 through 19, in which each slot is
        // used exactly once.
        this.invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { (frame == null)?PTR_NULL:new Pointer(((Parameter) frame)) });
        return frame;
    }

    @Override
    public BStr getPath()
        throws ComException
    {
        BStr path = new BStr();
        this.invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { (path == null)?PTR_NULL:new Pointer(((Parameter) path)) });
        return path;
    }

    @Override
    public OfficeConstants getConstants()
        throws ComException
    {
        OfficeConstants stream = new OfficeConstants();
        this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { (stream == null)?PTR_NULL:new Pointer(((Parameter) stream)) });
        return stream;
    }

    @Override
    public BStr getName()
        throws ComException
    {
        BStr name = new BStr();
        this.invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { (name == null)?PTR_NULL:new Pointer(((Parameter) name)) });
        return name;
    }

    public Application(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    @Override
    public VariantBool isEnabled()
        throws ComException
    {
        VariantBool enabled = new VariantBool();
        this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { (enabled == null)?PTR_NULL:new Pointer(((Parameter) enabled)) });
        return enabled;
    }
}
