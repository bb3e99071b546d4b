/*
 * Wraps a COM interface pointer as a Java object that implements SelectionDispatch2. Each
 * interface method becomes a call on a fixed virtual-table slot of the wrapped object through
 * invokeStandardVirtualMethod. Getters create an empty wrapper or value holder, pass a Pointer to
 * it as the out-parameter so the native call can fill it in, and then return that same holder.
 * Setters pass their argument directly, or wrapped in Const for strings. Slot numbers start at 7
 * because slots 0 to 6 of any IDispatch-derived interface hold the three IUnknown and four
 * IDispatch methods.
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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Ribbon;
import com.evnorex.ole.automation2.SelectionDispatch2;
import com.evnorex.ole.automation2.ViewType2;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * This class implements the methods of the SelectionDispatch2 interface.
 *
 */
public final class AutomationDispatchImpl extends IDispatchImpl implements SelectionDispatch2
{
    /**
     * Both the programmatic identifier and the interface ID come from StringDecryptor.decrypt and
     * are computed once, when the class loads; the IID built here is the value getIID returns.
     */
    public static final String progId = StringDecryptor.decrypt("");
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    @Override
    public WorkbookDispatch2 getRange() throws ComException
    {
        ContainerDispatchImpl ppRange = new ContainerDispatchImpl();
        // Slot 7 is the first slot after the IUnknown and IDispatch methods, which occupy slots 0
        // to 6. The native call writes the resulting interface into ppRange through the Pointer,
        // so the wrapper has to exist before the call and is returned after it.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{ppRange == null ? PTR_NULL : new Pointer(ppRange)});
        return ppRange;
    }

    @Override
    public Ribbon getOutline() throws ComException
    {
        Ribbon ppOutline = new Ribbon();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{ppOutline == null ? PTR_NULL : new Pointer(ppOutline)});
        return ppOutline;
    }

    @Override
    public IDispatch getParent() throws ComException
    {
        IDispatchImpl pVal = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{pVal == null ? PTR_NULL : new Pointer(pVal)});
        return pVal;
    }

    @Override
    public void setText(
            BStr tText) throws ComException
    {
        // A null tText is sent as a null pointer rather than as a BStr. A non-null tText is
        // wrapped in Const so it travels as an input the call does not write back.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{tText == null ? PTR_NULL : new Const(tText)});
    }

    @Override
    public VariantBool isReadOnly() throws ComException
    {
        VariantBool pIsCell = new VariantBool();
        // The native call writes the flag into this holder, and the caller reads the value from
        // the returned object.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{pIsCell == null ? PTR_NULL : new Pointer(pIsCell)});
        return pIsCell;
    }

    @Override
    public Object clone()
    {
        // Produces another wrapper over the same COM binding through the protected IUnknownImpl
        // constructor; the COM object itself is not duplicated.
        return new AutomationDispatchImpl(this);
    }

    @Override
    public ViewType2 getRibbon() throws ComException
    {
        ViewType2 pIsRowHidden = new ViewType2();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{pIsRowHidden == null ? PTR_NULL : new Pointer(pIsRowHidden)});
        return pIsRowHidden;
    }

    @Override
    public void setReadOnly(VariantBool grIsHidden) throws ComException
    {
        // The flag goes into the parameter array as it is, without a Pointer or Const wrapper,
        // which matches setRibbon.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{grIsHidden});
    }

    @Override
    public void setRibbon(ViewType2 ribbon) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{ribbon});
    }

    @Override
    public Document5 getWorkbook() throws ComException
    {
        ComDispatchObject pWorkbook = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{pWorkbook == null ? PTR_NULL : new Pointer(pWorkbook)});
        return pWorkbook;
    }

    @Override
    public OfficeConstants getFrame() throws ComException
    {
        OfficeConstants pFrame = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{pFrame == null ? PTR_NULL : new Pointer(pFrame)});
        return pFrame;
    }

    @Override
    public BStr getText() throws ComException
    {
        BStr ptText = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{ptText == null ? PTR_NULL : new Pointer(ptText)});
        return ptText;
    }

    /**
     * Leaves the wrapper unbound, in the form the getters elsewhere in this package use as
     * out-parameter targets for a native call to fill.
     */
    public AutomationDispatchImpl()
    {
    }

    /**
     * Passes object creation for the given class ID and context to IDispatchImpl.
     */
    public AutomationDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }    

    public IID getIID()
    {
        return iid;
    }

    protected AutomationDispatchImpl(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    public AutomationDispatchImpl(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx) throws ComException
    {
        super(clsid, impl, clsCtx);
    }

    /**
     * Binds this wrapper to an already existing interface instead of creating a new object.
     */
    public AutomationDispatchImpl(IUnknown unknown) throws ComException
    {
        super(unknown);
    }
}
