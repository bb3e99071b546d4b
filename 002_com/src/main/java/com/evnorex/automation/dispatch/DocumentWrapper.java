/*
 * Wraps a COM dispatch collection-like object whose methods look up, create or return related
 * objects by variant, name or index, each by calling a numbered virtual-table slot. Every lookup
 * pre-creates the matching wrapper class (WorkbookDispatch2, ShellDispatch, WebBrowser,
 * ItemCollection or IUnknownImpl) and passes its address as the last argument. The native side
 * fills that wrapper, and the method returns it typed as the interface it implements. Input
 * strings go in wrapped in Const, with null turned into a null pointer. Variants and Int32 values
 * are passed exactly as the caller gave them.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

public final class DocumentWrapper extends IDispatchImpl implements com.evnorex.ole.automation.VbDispatch
{
    public static final String identifier = StringDecryptor.decrypt("");
    /**
     * Created once at class load, so getIID gives every instance the same interface id.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    public DocumentWrapper(final CLSID clsid, final ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public com.evnorex.ole.automation.ExtendedFacade getFacadeValue2() throws ComException
    {
        // The returned facade is this fresh WorkbookDispatch2, filled by slot 9. A new wrapper is
        // made on every call, even when the native side returns the same object.
        final WorkbookDispatch2 param = new WorkbookDispatch2();
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public com.evnorex.ole.automation.ExtendedFacade invokePair(final Variant param, final Variant param2) throws ComException
    {
        final WorkbookDispatch2 param3 = new WorkbookDispatch2();
        // Arguments go in the order the native method expects: the two input variants first, then
        // the out pointer for the result.
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{
                    param,
                    param2,
                    param3 == null ? PTR_NULL : new Pointer(param3)
                });

        return param3;
    }

    @Override
    public com.evnorex.ole.automation.ComOutlookItem invokeTriple(final BStr param, final Variant param2, final Variant param3) throws ComException
    {
        final ShellDispatch param4 = new ShellDispatch();
        // A null name is sent as a null pointer instead of throwing. The non-null BStr is wrapped
        // in Const, marking it as input that the native side should not change.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{
                    (param == null ? PTR_NULL : new Const(param)),
                    param2,
                    param3,
                    param4 == null ? PTR_NULL : new Pointer(param4)
                });

        return param4;
    }

    @Override
    public com.evnorex.ole.automation.ExtendedFacade invokeNamedPair(final BStr param, final Variant param2) throws ComException
    {
        final WorkbookDispatch2 param3 = new WorkbookDispatch2();
        // Slot 18 takes a name plus one variant. It has the same argument shape as invokeTriple at
        // slot 11 minus one variant, but it returns a workbook facade instead of a shell item.
        invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[]{
                    (param == null ? PTR_NULL : new Const(param)),
                    param2,
                    param3 == null ? PTR_NULL : new Pointer(param3)
                });

        return param3;
    }

    public DocumentWrapper(final CLSID clsid, final IUnknownImpl param, final ClsCtx clsctx) throws ComException
    {
        super(clsid, param, clsctx);
    }

    @Override
    public void setFacade(final com.evnorex.ole.automation.ExtendedFacade param) throws ComException
    {
        // Slot 10 is also the slot setFacades calls. Here it receives a single facade, or a null
        // pointer when the argument is null.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{
                    (param == null ? PTR_NULL : new Const((Parameter) param))
                });
    }

    protected DocumentWrapper(final IUnknownImpl param) throws ComException
    {
        super(param);
    }

    @Override
    public com.evnorex.ole.automation.ExtendedFacade invokeByName(final BStr param) throws ComException
    {
        final WorkbookDispatch2 param2 = new WorkbookDispatch2();
        // Looks an object up by name alone. The filled WorkbookDispatch2 comes back as the facade.
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{
                    (param == null ? PTR_NULL : new Const(param)),
                    param2 == null ? PTR_NULL : new Pointer(param2)
                });

        return param2;
    }

    @Override
    public Int32 getCountValue() throws ComException
    {
        final Int32 param = new Int32();
        // The count arrives in a new Int32 written through the pointer. The caller reads it from
        // the returned object.
        invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public com.evnorex.ole.automation.ExtendedFacade invokeSingle(final Variant param) throws ComException
    {
        final WorkbookDispatch2 param2 = new WorkbookDispatch2();
        // Slot 7 is the first slot after the seven IUnknown and IDispatch entries (0 to 6), so
        // this is the interface's first method.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{
                    param,
                    param2 == null ? PTR_NULL : new Pointer(param2)
                });

        return param2;
    }

    public DocumentWrapper(final IUnknown param) throws ComException
    {
        super(param);
    }

    @Override
    public IUnknown getOwner() throws ComException
    {
        final IUnknownImpl param = new IUnknownImpl();
        // Returns a bare IUnknownImpl, not one of this package's typed wrappers. To call typed
        // methods on it, a caller must wrap it with one of the IUnknown constructors.
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    public DocumentWrapper()
    {

    }

    @Override
    public void setFacades(final com.evnorex.ole.automation.ExtendedFacade[] param) throws ComException
    {
        // The cast succeeds only if the array's runtime component type is a Parameter subtype;
        // otherwise it throws ClassCastException before any native call. A null array is handed
        // straight to the ComplexArray constructor.
        final ComplexArray param3 = new ComplexArray((Parameter[]) param);
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{
                    param3 == null ? PTR_NULL : new Const(param3)
                });
    }

    @Override
    public IUnknown getUnknown() throws ComException
    {
        final IUnknownImpl param = new IUnknownImpl();
        // Slot 15 fills an untyped IUnknownImpl, like getOwner at slot 19.
        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public com.evnorex.ole.automation.ExtendedFacade getItemByVariant(final Variant param) throws ComException
    {
        final WorkbookDispatch2 param3 = new WorkbookDispatch2();
        // Slot 17 takes one variant key and returns a workbook facade, the same shape as
        // invokeSingle at slot 7.
        invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[]{
                    param,
                    param3 == null ? PTR_NULL : new Pointer(param3)
                });

        return param3;
    }

    @Override
    public com.evnorex.ole.automation.ComOutlookItem invokeSixArgs(final BStr param, final Variant param2, final Variant param3, final Variant param4, final Variant param5, final Variant param6) throws ComException
    {
        final ShellDispatch param7 = new ShellDispatch();
        // This is the widest call, with seven parameters: the name in Const, five variants in
        // order, and the out pointer for the ShellDispatch result last.
        invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[]{
                    (param == null ? PTR_NULL : new Const(param)),
                    param2,
                    param3,
                    param4,
                    param5,
                    param6,
                    param7 == null ? PTR_NULL : new Pointer(param7)
                });

        return param7;
    }

    public IID getIID()
    {
        return interfaceId;
    }

    @Override
    public com.evnorex.ole.automation.ExtendedFacade getFacadeValue() throws ComException
    {
        final WorkbookDispatch2 param = new WorkbookDispatch2();
        // Slot 13 and getFacadeValue2's slot 9 both fill a new WorkbookDispatch2. They differ only
        // in which native method they reach.
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public com.evnorex.ole.automation.IWordDocumentExtDispatch getDocumentAt(final Int32 param) throws ComException
    {
        final WebBrowser param2 = new WebBrowser();
        // The Int32 index is passed as is, with no range check on the Java side. Bounds are left
        // to the native method.
        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[]{
                    param,
                    param2 == null ? PTR_NULL : new Pointer(param2)
                });

        return param2;
    }

    @Override
    public com.evnorex.ole.automation.ObjectDispatch getObjectDispatch() throws ComException
    {
        final ItemCollection param = new ItemCollection();
        // The result is an ItemCollection returned as ObjectDispatch, filled through slot 20.
        invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public Object clone()
    {
        // Wraps this same object in a new DocumentWrapper; no fields are copied.
        return new DocumentWrapper(this);
    }
}
