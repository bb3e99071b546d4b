/*
 * Exposes a COM object to Java through IRange, mapping each interface method onto one fixed vtable
 * slot from 16 to 25; slots below 16 are not called from this class. Getters create an empty
 * result object, pass a Pointer so the native method can fill it, and return that object. For
 * getWorksheet, getRange2, getWindow and getDocumentExt the result is a new wrapper from this
 * package, and the callee stores the returned interface in it. Setters pass their argument in
 * place, and a null BStr becomes PTR_NULL. getIID reports an interface id built once at class
 * load.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComWorksheet;
import com.evnorex.ole.automation.IRange;
import com.evnorex.ole.automation.IRange2;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.Window2;
import unnamed.StringDecryptor;

public final class DocumentObject extends DispatchCollection implements IRange {
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * Created once at class load, so all instances share this IID.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(
            StringDecryptor.decrypt(""));

    // Constructors

    protected DocumentObject(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    @Override
    public Object clone() {
        // Copies through the IUnknownImpl constructor, which Java prefers over the IUnknown one
        // for an argument of this class.
        return new DocumentObject(this);
    }

    /**
     * Leaves the wrapper unbound; the getters in this package create their result wrappers this
     * way and then let a COM call fill them through a Pointer.
     */
    public DocumentObject() {
    }

    public DocumentObject(CLSID clsid, IUnknownImpl typeInfo, ClsCtx ctx) throws ComException {
        super(clsid, typeInfo, ctx);
    }

    public DocumentObject(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    public DocumentObject(IUnknown comObject) throws ComException {
        super(comObject);
    }

    @Override
    public BStr getText() throws ComException {
        BStr comResult = new BStr();
        // Slot 16. The slot numbers do not follow declaration order (getRange2 uses 17 and
        // getWorksheet 18), so each one must match the native interface layout, not its position
        // in this class.
        invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public ComWorksheet getWorksheet() throws ComException {
        // The callee writes the interface pointer into this new ComCollectionDispatch, and the
        // caller receives that wrapper typed as a ComWorksheet.
        ComCollectionDispatch comResult = new ComCollectionDispatch();
        invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public IRange2 getRange2() throws ComException {
        CollectionDispatch3 comResult = new CollectionDispatch3();
        // Slot 17 fills a CollectionDispatch3 wrapper, which is returned as an IRange2.
        invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public VariantBool isEmpty() throws ComException {
        VariantBool comResult = new VariantBool();
        // Slot 19 writes the flag into comResult through the Pointer.
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setEnabled(VariantBool value) throws ComException {
        // The VariantBool is itself the argument, with no Pointer around it, because slot 20 only
        // reads it.
        invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[]{(Parameter) value});
    }

    @Override
    public BStr getAddress() throws ComException {
        BStr comResult = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setText(BStr value) throws ComException {
        // A null value is sent as PTR_NULL; otherwise the BStr is wrapped in a Const, which marks
        // it as an input to slot 22.
        invokeStandardVirtualMethod(22, (byte) 2,
                new Parameter[]{(value == null ? PTR_NULL : (Parameter) new Const(value))});
    }

    @Override
    public VariantBool isCollapsed() throws ComException {
        VariantBool comResult = new VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public Window2 getWindow(BStr item) throws ComException {
        DocumentDispatch2 comResult = new DocumentDispatch2();
        // Arguments follow the native order: first the item (a null item becomes PTR_NULL), then
        // the Pointer that receives the DocumentDispatch2 wrapper, which is returned as a Window2.
        invokeStandardVirtualMethod(24, (byte) 2,
                new Parameter[]{(item == null ? PTR_NULL : (Parameter) new Const(item)), (Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public IWordDocumentExtDispatch getDocumentExt() throws ComException {
        WebBrowser comResult = new WebBrowser();
        // Slot 25 fills a new WebBrowser wrapper, and callers see it only as an
        // IWordDocumentExtDispatch.
        invokeStandardVirtualMethod(25, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public IID getIID() {
        return iid;
    }
}
