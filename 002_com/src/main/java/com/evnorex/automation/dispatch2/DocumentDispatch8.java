/*
 * Exposes a large COM automation interface to Java through numbered vtable calls, starting at slot
 * 7 after IUnknown's and IDispatch's seven methods. Getters allocate an empty holder, pass a
 * Pointer to it, and return the holder as its interface type once the native call has filled it.
 * Setters that take a BStr turn a null argument into a null pointer and wrap any other value in
 * Const, so it is passed read-only. Variant arguments and the argument-less commands go into the
 * parameter array as given. getSibling hands back another instance of this same class, so callers
 * can walk from one object to the next.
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
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentDispatch10;
import com.evnorex.ole.automation2.IFieldAccess;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ModeEnumeration;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch4;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.Sheet;
import com.evnorex.ole.automation2.WindowDispatch;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class DocumentDispatch8 extends IDispatchImpl implements WindowDispatch {

    public static final String classId = unnamed.StringDecryptor.decrypt("");
    private static final IID iid8 = IID.create(unnamed.StringDecryptor.decrypt(""));

    public DocumentDispatch8() {
    }

    public IID getIID() {
        return iid8;
    }

    public DocumentDispatch8(IUnknown lResult) throws ComException {
        super(lResult);
    }

    public DocumentDispatch8(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public DocumentDispatch8(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    protected DocumentDispatch8(IUnknownImpl pImpl) throws ComException {
        super(pImpl);
    }

    @Override
    public Object clone() {
        return new DocumentDispatch8(this);
    }

    @Override
    public WorkbookDispatch2 getProperties() throws ComException {
        WorkbookDispatch2 _retValue = new ContainerDispatchImpl();
        // The interface-typed holder is cast back to ContainerDispatchImpl because Pointer needs
        // the concrete holder object that the native call writes into.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((ContainerDispatchImpl) _retValue) });
        return _retValue;
    }

    @Override
    public OfficeConstants getFormat() throws ComException {
        OfficeConstants _retValue = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public Document5 getSelection() throws ComException {
        Document5 _retValue = new ComDispatchObject();
        // ComDispatchObject is the same holder class that the other wrappers in this package use
        // for their Document5 results. The result therefore comes back in the same wrapper type
        // whichever object it was read from.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((ComDispatchObject) _retValue) });
        return _retValue;
    }

    @Override
    public IDispatch getOwner() throws ComException {
        IDispatch _retValue = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((IDispatchImpl) _retValue) });
        return _retValue;
    }

    @Override
    public BStr getConstants() throws ComException {
        BStr _retValue = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public void setValue(BStr _p0) throws ComException {
        // A null string is sent as a null pointer instead of throwing. Any other string is wrapped
        // in Const, marking it as an input the callee does not write back.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {  _p0 == null ? PTR_NULL : new Const(_p0)});
    }

    @Override
    public ItemKind getFrames() throws ComException {
        ItemKind _retValue = new ItemKind();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public BStr getPanes() throws ComException {
        BStr _retValue = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public RangeDispatch4 getShapeType() throws ComException {
        // The caller receives a DocumentDispatch11 wrapper behind the RangeDispatch4 type, because
        // that is the holder class allocated here.
        RangeDispatch4 _retValue = new DocumentDispatch11();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((DocumentDispatch11) _retValue) });
        return _retValue;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknown _retValue = new IUnknownImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((IUnknownImpl) _retValue) });
        return _retValue;
    }

    @Override
    public void attachUnknown(IUnknown _p0) throws ComException {
        // The IUnknown must also be a Parameter for this cast to succeed; otherwise a
        // ClassCastException is thrown before any native call is made.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {  _p0 == null ? PTR_NULL : new Const((Parameter) _p0)});
    }

    @Override
    public void addUnknowns(IUnknown[] _p0) throws ComException {
        // The whole Java array is wrapped in a ComplexArray so it travels as one parameter, which
        // is then passed read-only through Const.
        Parameter _p0Value = new ComplexArray((Parameter[]) _p0);
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {  _p0Value == null ? PTR_NULL : new Const(_p0Value)});
    }

    @Override
    public IFieldAccess getCells() throws ComException {
        IFieldAccess _retValue = new TableDispatch();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((TableDispatch) _retValue) });
        return _retValue;
    }

    @Override
    public BStr getText() throws ComException {
        BStr _retValue = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public void setTitle(BStr _p0) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {  _p0 == null ? PTR_NULL : new Const(_p0)});
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr _retValue = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public void setCaption(BStr _p0) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {  _p0 == null ? PTR_NULL : new Const(_p0)});
    }

    @Override
    public void reset() throws ComException {
        // The empty parameter array means the native method receives no arguments and returns
        // nothing to Java.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {  });
    }

    @Override
    public void applyValue(Variant _p0) throws ComException {
        // The Variant goes in unwrapped and is not null-checked, unlike the BStr setters.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {  _p0});
    }

    @Override
    public BStr formatDate(Date _p0,  Int32 _p1, Variant optional) throws ComException {
        BStr _retValue = new BStr();
        // The arguments are passed in declaration order: date, Int32, then the optional Variant,
        // with the result pointer last. The string is read back from the holder after the call.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {  _p0,  _p1,  optional,  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public void setPosition(Variant optional, Variant optional1) throws ComException {
        // Both Variants are passed by value in order with no result slot. Whatever a caller uses
        // to mean "omitted" must be put into the Variant itself.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {  optional,  optional1});
    }

    @Override
    public void refresh() throws ComException {
        // Takes no arguments, like reset, but at slot 27.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {  });
    }

    @Override
    public DocumentDispatch10 getListing() throws ComException {
        // The result is wrapped as ComDispatchProxy2 behind the DocumentDispatch10 type.
        DocumentDispatch10 _retValue = new ComDispatchProxy2();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((ComDispatchProxy2) _retValue) });
        return _retValue;
    }

    @Override
    public Sheet getShapes() throws ComException {
        Sheet _retValue = new ComObjectDispatch();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((ComObjectDispatch) _retValue) });
        return _retValue;
    }

    @Override
    public ModeEnumeration getFrames1() throws ComException {
        ModeEnumeration _retValue = new ModeEnumeration();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public WindowDispatch getSibling() throws ComException {
        // A fresh DocumentDispatch8 is the holder here, so the related object comes back with this
        // same full method set and can be queried the same way.
        WindowDispatch _retValue = new DocumentDispatch8();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((DocumentDispatch8) _retValue) });
        return _retValue;
    }

    @Override
    public RangeDispatch5 getBorders() throws ComException {
        // The caller gets a Session wrapper behind the RangeDispatch5 type.
        RangeDispatch5 _retValue = new Session();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((Session) _retValue) });
        return _retValue;
    }

    @Override
    public IFieldAccess getFirstCell() throws ComException {
        IFieldAccess _retValue = new TableDispatch();
        // getCells, getFirstCell, getColumns and getRows all fill a TableDispatch holder, at slots
        // 18, 33, 34 and 39. They differ only in which native method runs.
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((TableDispatch) _retValue) });
        return _retValue;
    }

    @Override
    public IFieldAccess getColumns() throws ComException {
        IFieldAccess _retValue = new TableDispatch();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((TableDispatch) _retValue) });
        return _retValue;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr _retValue = new BStr();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public BStr getName() throws ComException {
        BStr _retValue = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public void setLabel(BStr _p0) throws ComException {
        // A null label is sent as a null pointer, and any other value is wrapped in Const, the
        // same as setValue, setTitle and setCaption.
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {  _p0 == null ? PTR_NULL : new Const(_p0)});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr _retValue = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public IFieldAccess getRows() throws ComException {
        IFieldAccess _retValue = new TableDispatch();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((TableDispatch) _retValue) });
        return _retValue;
    }

}
