/*
 * Presents a COM object to Java through IDocumentItem, and each method is a direct call to one
 * vtable slot between 7 and 31. Reads all follow the same path: create an empty result (a BStr,
 * Int32, VariantBool, Variant or Date, or an IDispatchImpl or ApplicationDispatch3 wrapper), pass
 * a Pointer to it as the last argument so the native method fills it, and return it. Writes pass
 * their inputs in order. A null DocumentFacade is sent as PTR_NULL, and an array of facades is
 * packed into a ComplexArray. The slot order differs from the declaration order, so each number
 * must stay in step with the native interface rather than with where the method sits here.
 */
package com.evnorex.automation.dispatch;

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
import com.evnorex.ole.automation.DocumentFacade;
import com.evnorex.ole.automation.IDocumentItem;
import unnamed.StringDecryptor;

public final class EventObject extends IDispatchImpl implements IDocumentItem {
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * Built once at class load and shared by all instances through getIID.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(
            StringDecryptor.decrypt(""));

    // Constructors

    protected EventObject(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public EventObject(CLSID clsid, IUnknownImpl typeInfo, ClsCtx ctx) throws ComException {
        super(clsid, typeInfo, ctx);
    }

    public EventObject(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    @Override
    public Object clone() {
        // The copy is made through the protected IUnknownImpl constructor, which Java selects as
        // the more specific overload for this argument.
        return new EventObject(this);
    }

    /**
     * Creates an unbound wrapper, the same way this class creates its own result wrappers before a
     * COM call fills them.
     */
    public EventObject() {
    }

    public EventObject(IUnknown comObject) throws ComException {
        super(comObject);
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl comResult = new IDispatchImpl();
        // Slot 7 is the first slot past the IUnknown and IDispatch entries. The callee stores an
        // interface pointer in the new IDispatchImpl, which is returned as a plain IDispatch.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl comResult = new IDispatchImpl();
        // Slot 9. Slot 8 belongs to getOrder, which is declared further down.
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public IDispatch getOwner() throws ComException {
        IDispatchImpl comResult = new IDispatchImpl();
        // Slot 10 fills a separate IDispatchImpl, so getParent and getOwner never share a result
        // object.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public BStr getText() throws ComException {
        BStr comResult = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public DocumentFacade getFacade() throws ComException {
        ApplicationDispatch3 comResult = new ApplicationDispatch3();
        // The result is an ApplicationDispatch3 wrapper filled by slot 12 and handed back typed as
        // DocumentFacade.
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setFacade(DocumentFacade value) throws ComException {
        // The facade is cast to Parameter before it is wrapped in a Const, so any DocumentFacade
        // passed here must also be a Parameter or the cast throws ClassCastException; null is sent
        // as PTR_NULL.
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{(value == null ? PTR_NULL : (Parameter) new Const((Parameter) value))});
    }

    @Override
    public void setFacades(DocumentFacade[] values) throws ComException {
        // The cast to Parameter[] depends on the array's runtime type, not on its elements. An
        // array created as DocumentFacade[] fails with ClassCastException even if every element is
        // a Parameter.
        ComplexArray array = new ComplexArray((Parameter[]) values);
        // Calls slot 13, the same slot setFacade uses, with the ComplexArray as its single
        // argument. array has just been constructed, so the Const branch is the one taken.
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{(array == null ? PTR_NULL : (Parameter) new Const(array))});
    }

    @Override
    public Int32 getSize() throws ComException {
        Int32 comResult = new Int32();
        // Slot 14 writes a 32-bit integer into comResult through the Pointer.
        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr comResult = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public BStr getName() throws ComException {
        BStr comResult = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool comResult = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public Int32 getOffset() throws ComException {
        Int32 comResult = new Int32();
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setLevel(Int32 value) throws ComException {
        // The Int32 is passed as is, so slot 20 reads the caller's object directly.
        invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[]{(Parameter) value});
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 comResult = new Int32();
        // Slot 16 falls between getLabel (15) and getName (17) in the native layout, even though
        // it is declared here after setLevel.
        invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public Int32 getOrder() throws ComException {
        Int32 comResult = new Int32();
        // Slot 8 is declared late but falls between getDispatch (7) and getParent (9).
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void activate() throws ComException {
        // Slot 21 takes no arguments, so an empty Parameter array is passed.
        invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[0]);
    }

    @Override
    public VariantBool validate(VariantBool value) throws ComException {
        VariantBool comResult = new VariantBool();
        // The input flag comes first and the Pointer for the result comes last, matching the
        // native argument order.
        invokeStandardVirtualMethod(22, (byte) 2,
                new Parameter[]{(Parameter) value, (Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public Variant getValue(Int32 index) throws ComException {
        Variant comResult = new Variant();
        // index tells slot 23 which value to read; it is sent unchanged, and the Variant comes
        // back through the trailing Pointer.
        invokeStandardVirtualMethod(23, (byte) 2,
                new Parameter[]{(Parameter) index, (Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setValue(Int32 index, Variant value) throws ComException {
        // index and then value, both passed directly; this order must match slot 24's signature.
        invokeStandardVirtualMethod(24, (byte) 2,
                new Parameter[]{(Parameter) index, (Parameter) value});
    }

    @Override
    public BStr formatDate(Date date, Int32 flags, Variant argument) throws ComException {
        BStr comResult = new BStr();
        // Three inputs in the order date, flags, argument, followed by the Pointer for the BStr
        // result; swapping any two would give slot 25 arguments of the wrong types.
        invokeStandardVirtualMethod(25, (byte) 2,
                new Parameter[]{(Parameter) date, (Parameter) flags, (Parameter) argument, (Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 comResult = new Int32();
        invokeStandardVirtualMethod(26, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setPosition(Int32 value) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2,
                new Parameter[]{(Parameter) value});
    }

    @Override
    public Date getDate() throws ComException {
        Date comResult = new Date();
        // Slot 28 writes a COM Date into comResult, and setDate sends a Date to slot 29.
        invokeStandardVirtualMethod(28, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setDate(Date value) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2,
                new Parameter[]{(Parameter) value});
    }

    @Override
    public void setEnabled(VariantBool value) throws ComException {
        // Slot 31 comes after isVisible's slot 30, even though setEnabled is declared first.
        invokeStandardVirtualMethod(31, (byte) 2,
                new Parameter[]{(Parameter) value});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool comResult = new VariantBool();
        invokeStandardVirtualMethod(30, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    public IID getIID() {
        return iid;
    }
}
