/*
 * Wraps a COM interface exposed to Java as ApplicationDispatch4. Each interface method becomes a
 * call on a fixed virtual table slot between 7 and 20, made through invokeStandardVirtualMethod.
 * Results come back through a Pointer out-parameter to a freshly allocated wrapper or value, which
 * the method returns after the call. Name inputs go first in the argument array, wrapped in Const,
 * or sent as a null pointer when null. Each cell result is wrapped as DocumentDispatch14, and
 * getApplication returns another ElementDispatch5, so moving from one object to the next reuses
 * these classes.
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
import com.evnorex.ole.automation2.ApplicationDispatch4;
import com.evnorex.ole.automation2.CellDispatch;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Selection;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/**
 * COM dispatch wrapper; each method calls the interface by its virtual table index.
 */
public class ElementDispatch5
        extends IDispatchImpl
        implements ApplicationDispatch4 {

    /**
     * Unbound wrapper; getApplication creates one of these as its out-parameter target.
     */
    public ElementDispatch5() {
    }

    public ElementDispatch5(IUnknown lpUnk) throws ComException {
        super(lpUnk);
    }

    protected ElementDispatch5(IUnknownImpl lpUnk) throws ComException {
        super(lpUnk);
    }

    public ElementDispatch5(CLSID classId, IUnknownImpl lpUnkOuter, ClsCtx flags) throws ComException {
        super(classId, lpUnkOuter, flags);
    }

    public ElementDispatch5(CLSID classId, ClsCtx flags) throws ComException {
        super(classId, flags);
    }

    public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Interface id returned by getIID, built once at class load and shared by every instance.
     */
    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    public IID getIID() {
        return iid;
    }

    @Override
    public Object clone() {

        // Builds the copy through the protected IUnknownImpl constructor, passing this instance.
        return new ElementDispatch5(this);
    }

    @Override
    public Selection getSelection() throws ComException {
        ElementDispatch2 children = new ElementDispatch2();
        // Selection results are filled into an ElementDispatch2 through slot 19.
        invokeStandardVirtualMethod(19, (byte)0x02,
                new Parameter[]{
                children != null ? new Pointer(children) : PTR_NULL});
        return children;
    }

    @Override
    public CellDispatch getActiveCell() throws ComException {
        // getActiveCell, getCellByName and getCellItem each return a DocumentDispatch14 wrapper,
        // filled from slots 14, 11 and 12 respectively.
        DocumentDispatch14 owner = new DocumentDispatch14();
        invokeStandardVirtualMethod(14, (byte)0x02,
                new Parameter[]{
                owner != null ? new Pointer(owner) : PTR_NULL});
        return owner;
    }

    @Override
    public CellDispatch getCellByName(BStr name) throws ComException {
        DocumentDispatch14 item = new DocumentDispatch14();
        // The name input comes before the out-pointer; a null name is passed as a null pointer
        // rather than failing in Java.
        invokeStandardVirtualMethod(11, (byte)0x02,
                new Parameter[]{
                name != null ? new Const(name) : PTR_NULL,
                item != null ? new Pointer(item) : PTR_NULL});
        return item;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        // The VariantBool named visible receives the flag from slot 20 and is returned as the
        // result of isEnabled.
        VariantBool visible = new VariantBool();
        invokeStandardVirtualMethod(20, (byte)0x02,
                new Parameter[]{
                visible != null ? new Pointer(visible) : PTR_NULL});
        return visible;
    }

    @Override
    public WorkbookDispatch2 getParent() throws ComException {
        // getParent and getWorkbook both return WorkbookDispatch2, but they use different slots
        // and wrappers: slot 7 with ContainerDispatchImpl here, and slot 10 with
        // WorkbookDispatch2Impl in getWorkbook.
        ContainerDispatchImpl parent = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)0x02,
                new Parameter[]{
                parent != null ? new Pointer(parent) : PTR_NULL});
        return parent;
    }

    @Override
    public CellDispatch getCellItem() throws ComException {
        DocumentDispatch14 next = new DocumentDispatch14();
        invokeStandardVirtualMethod(12, (byte)0x02,
                new Parameter[]{
                next != null ? new Pointer(next) : PTR_NULL});
        return next;
    }

    @Override
    public Variant getValue(Int32 index) throws ComException {
        Variant value = new Variant();
        // index is sent by value before the Variant out-parameter that slot 13 fills.
        invokeStandardVirtualMethod(13, (byte)0x02,
                new Parameter[]{index,
                value != null ? new Pointer(value) : PTR_NULL});
        return value;
    }

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getWorkbook() throws ComException {
        com.evnorex.automation.dispatch2.WorkbookDispatch2Impl script = new com.evnorex.automation.dispatch2.WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(10, (byte)0x02,
                new Parameter[]{
                script != null ? new Pointer(script) : PTR_NULL});
        return script;
    }

    @Override
    public void quit() throws ComException {
        // quit sends an empty argument array to slot 16.
        invokeStandardVirtualMethod(16, (byte) 0x02,
                new Parameter[]{
                });
    }

    @Override
    public OfficeConstants getConstants() throws ComException {
        OfficeConstants window = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte)0x02,
                new Parameter[]{
                window != null ? new Pointer(window) : PTR_NULL});
        return window;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 count = new Int32();
        // The count arrives as an Int32 written through the pointer by slot 15.
        invokeStandardVirtualMethod(15, (byte)0x02,
                new Parameter[]{
                count != null ? new Pointer(count) : PTR_NULL});
        return count;
    }

    @Override
    public void setProperty(BStr name, Variant property) throws ComException {
        // The property Variant is passed without a null check; only the name is mapped to a null
        // pointer when it is null.
        invokeStandardVirtualMethod(18, (byte) 0x02,
                new Parameter[]{
                name != null ? new Const(name) : PTR_NULL, property});
    }

    @Override
    public Document5 getDocument() throws ComException {
        ComDispatchObject session = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte)0x02,
                new Parameter[]{
                session != null ? new Pointer(session) : PTR_NULL});
        return session;
    }

    @Override
    public ApplicationDispatch4 getApplication(BStr name) throws ComException {
        // Looks up another application-level object by name through slot 17 and returns it in a
        // new ElementDispatch5, so the same methods apply to the result.
        ElementDispatch5 child = new ElementDispatch5();
        invokeStandardVirtualMethod(17, (byte)0x02,
                new Parameter[]{
                name != null ? new Const(name) : PTR_NULL,
                child != null ? new Pointer(child) : PTR_NULL});
        return child;
    }
}
