/*
 * Wraps one COM dispatch interface so Java code can call its native methods by vtable slot number
 * through invokeStandardVirtualMethod. Each getter creates an empty holder of its result type,
 * passes that holder's address as the only argument, and returns it once the native side has
 * written into it. Each setter or action passes its inputs in declared order and gets nothing
 * back. The constructors bind the wrapper to a COM object through the IDispatchImpl base, and
 * clone builds a second wrapper over this one. Slots 7 through 22 are each used by exactly one
 * method.
 */
package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.ComEnumToggle;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComDocument;
import com.evnorex.ole.automation2.IRibbon;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WindowDispatch2;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class AutomationCollection
    extends IDispatchImpl implements IComDocument
{

    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");

    /**
     * Built once when the class loads and returned by getIID, so every instance reports the same
     * interface identifier.
     */
    private static final IID INTERFACE_IID = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public VariantBool isLocked()
            throws ComException
    {
        VariantBool result = new VariantBool();
        // Slot numbers follow the native vtable order. Slots 0–2 belong to IUnknown and 3–6 to
        // IDispatch, so 7 is the first interface-specific slot and 16 is the tenth. Changing a
        // number calls a different native method without any error in Java.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void setFileName(BStr filename)
            throws ComException
    {
        // The BStr input is wrapped in Const, which marks it as an input the call does not change;
        // a null filename is sent as a null pointer.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
                filename == null ? (Parameter) PTR_NULL : (Parameter) new Const(filename),
        });
    }

    @Override
    public Object clone()
    {
        // For this argument Java picks the protected IUnknownImpl constructor over the public
        // IUnknown one, because a class that implements an interface is the more specific match.
        return new AutomationCollection(this);
    }

    public AutomationCollection(CLSID clsid, ClsCtx clsctx)
            throws ComException
    {
        // Hands creation of the COM object for this class identifier and execution context to the
        // base class; a failure is reported as ComException.
        super(clsid, clsctx);
    }

    @Override
    public Document5 getContainer()
            throws ComException
    {
        ComDispatchObject result = new ComDispatchObject();
        // The result is declared as Document5 but held in a ComDispatchObject, and it is that
        // concrete holder the native pointer is written into.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    protected AutomationCollection(IUnknownImpl iunk)
            throws ComException
    {
        super(iunk);
    }

    @Override
    public void open(Variant language, Variant flags, Variant options, Variant extra)
            throws ComException
    {
        // The four Variant arguments are passed as they are, in this order, which must match the
        // native signature.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
                (Parameter) language,
                (Parameter) flags,
                (Parameter) options,
                (Parameter) extra,
        });
    }

    /**
     * Leaves the wrapper unbound, the same state the getters here give their result holders before
     * the native call fills them.
     */
    public AutomationCollection()
    {
    }

    @Override
    public void setIndex(Int32 index)
            throws ComException
    {
        // The Int32 is passed directly by value, with no Const or Pointer wrapper.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
                (Parameter) index,
        });
    }

    @Override
    public IRibbon getDataSource()
            throws ComException
    {
        // Slots 21 and 22 both return an IRibbon held in a ComDocument, so only the slot number
        // tells getDataSource and getTables apart.
        ComDocument result = new ComDocument();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public OfficeConstants getFolders()
            throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    public AutomationCollection(CLSID clsid, IUnknownImpl iunk, ClsCtx clsctx)
            throws ComException
    {
        super(clsid, iunk, clsctx);
    }

    @Override
    public Int32 getCount()
            throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public IRibbon getTables()
            throws ComException
    {
        ComDocument result = new ComDocument();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    public IID getIID()
    {
        // Returns the shared static identifier instead of building a new IID on each call.
        return INTERFACE_IID;
    }

    @Override
    public WorkbookDispatch2 getWindow()
            throws ComException
    {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        // Slot 7 is the first after the IDispatch entries and yields a WorkbookDispatch2 held in a
        // ContainerDispatchImpl.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public VariantBool isProtected()
            throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public ComEnumToggle getStore()
            throws ComException
    {
        ComEnumToggle result = new ComEnumToggle();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    public AutomationCollection(IUnknown iunk)
            throws ComException
    {
        super(iunk);
    }

    @Override
    public WindowDispatch2 getLinks()
            throws ComException
    {
        ComDispatchProxy result = new ComDispatchProxy();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public IDispatch getOwner()
            throws ComException
    {
        // A plain IDispatchImpl is used because the declared result is only IDispatch.
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }

    @Override
    public void setReadOnly(VariantBool readonly)
            throws ComException
    {
        // The VariantBool is passed by value; isLocked reads slot 16 and isProtected reads slot
        // 18, on either side of this one.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
                (Parameter) readonly,
        });
    }

    @Override
    public BStr getFileName()
            throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
                result == null ? (Parameter) PTR_NULL : (Parameter) new Pointer(result),
        });
        return result;
    }
}
