/*
 * Wraps a COM dispatch interface that implements Range, turning each Java method into a call on
 * one fixed virtual-table slot through invokeStandardVirtualMethod, inherited from IDispatchImpl.
 * Slots 0 to 6 belong to IUnknown and IDispatch, so this interface's own entries run from 7 to 14.
 * Each getter creates an empty result object and passes it in a Pointer so the native call writes
 * into it. It then returns that same object. Interface and array inputs go in wrapped in Const,
 * while Date and Variant inputs are passed as they are.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentInterface;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Range;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM wrapper; find, replaceAll and expand all call virtual table slot 13 with different argument shapes.
 */
public final class CollectionDispatch2 extends IDispatchImpl implements Range {
    /**
     * ProgID exposed to callers, produced by StringDecryptor when the class loads.
     */
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Assigned once in the static block and handed out by getIID.
     */
    private static final IID interfaceId;

    /**
     * Sends the Date by value, then the two interfaces as Const arguments, where a null interface
     * becomes PTR_NULL. Last comes a fresh Date as out-parameter, which the native call fills and
     * this method returns.
     */
    @Override
    public Date find(Date date, DocumentInterface documentInterface, DocumentInterface documentInterface2) throws ComException {
        Date date2 = new Date();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{date, documentInterface == null ? PTR_NULL : new Const((Parameter)documentInterface), documentInterface2 == null ? PTR_NULL : new Const((Parameter)documentInterface2), date2 == null ? PTR_NULL : new Pointer((Parameter)date2)});
        return date2;
    }

    /**
     * Slot 7 is the first entry after IDispatch's seven. The caller receives a
     * ContainerDispatchImpl, because that is the wrapper handed to native code to fill, even
     * though the declared type is WorkbookDispatch2.
     */
    @Override
    public WorkbookDispatch2 getPane() throws ComException {
        ContainerDispatchImpl containerDispatchImpl = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{containerDispatchImpl == null ? PTR_NULL : new Pointer((Parameter)containerDispatchImpl)});
        return containerDispatchImpl;
    }

    @Override
    public OfficeConstants getItemList() throws ComException {
        OfficeConstants officeConstants = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{officeConstants == null ? PTR_NULL : new Pointer((Parameter)officeConstants)});
        return officeConstants;
    }

    /**
     * Fills an ApplicationDispatch3 from slot 14, the same wrapper type getEntryAt uses at slot
     * 12.
     */
    @Override
    public DocumentInterface getEntry() throws ComException {
        ApplicationDispatch3 applicationDispatch3 = new ApplicationDispatch3();
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{applicationDispatch3 == null ? PTR_NULL : new Pointer((Parameter)applicationDispatch3)});
        return applicationDispatch3;
    }

    /**
     * Receives a plain IDispatchImpl, so callers get only generic dispatch access to the returned
     * object.
     */
    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl iDispatchImpl = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{iDispatchImpl == null ? PTR_NULL : new Pointer((Parameter)iDispatchImpl)});
        return iDispatchImpl;
    }

    public CollectionDispatch2() {
    }

    /**
     * Same slot and argument order as find, except that the third argument is a whole array.
     * ComplexArray turns the array into one native array argument that is passed as Const.
     */
    @Override
    public Date replaceAll(Date date, DocumentInterface documentInterface, DocumentInterface[] documentInterfaceArray) throws ComException {
        Date date2 = new Date();
        ComplexArray complexArray = new ComplexArray((Parameter[])documentInterfaceArray);
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{date, documentInterface == null ? PTR_NULL : new Const((Parameter)documentInterface), complexArray == null ? PTR_NULL : new Const((Parameter)complexArray), date2 == null ? PTR_NULL : new Pointer((Parameter)date2)});
        return date2;
    }

    /**
     * The Variant goes first, by value, and the ApplicationDispatch3 out-parameter comes after it.
     */
    @Override
    public DocumentInterface getEntryAt(Variant variant) throws ComException {
        ApplicationDispatch3 applicationDispatch3 = new ApplicationDispatch3();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{variant, applicationDispatch3 == null ? PTR_NULL : new Pointer((Parameter)applicationDispatch3)});
        return applicationDispatch3;
    }

    @Override
    public Document5 getFont() throws ComException {
        ComDispatchObject comDispatchObject = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{comDispatchObject == null ? PTR_NULL : new Pointer((Parameter)comDispatchObject)});
        return comDispatchObject;
    }

    protected CollectionDispatch2(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    /**
     * Builds a second wrapper of this class around this one through the protected IUnknownImpl
     * constructor.
     */
    @Override
    public Object clone() {
        return new CollectionDispatch2(this);
    }

    /**
     * The count comes back in a fresh Int32 that the native call writes through the Pointer.
     */
    @Override
    public Int32 getCount() throws ComException {
        Int32 int32 = new Int32();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{int32 == null ? PTR_NULL : new Pointer((Parameter)int32)});
        return int32;
    }

    public CollectionDispatch2(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    /**
     * Creates a COM object of the given class in the given context, also passing an IUnknownImpl
     * to the base constructor.
     */
    public CollectionDispatch2(CLSID cLSID, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(cLSID, iUnknownImpl, clsCtx);
    }

    public IID getIID() {
        return interfaceId;
    }

    public CollectionDispatch2(CLSID cLSID, ClsCtx clsCtx) throws ComException {
        super(cLSID, clsCtx);
    }

    /**
     * Mirror of replaceAll: here the array, as a ComplexArray, is the second argument and the
     * single interface is the third.
     */
    @Override
    public Date expand(Date date, DocumentInterface[] documentInterfaceArray, DocumentInterface documentInterface) throws ComException {
        Date date2 = new Date();
        ComplexArray complexArray = new ComplexArray((Parameter[])documentInterfaceArray);
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{date, complexArray == null ? PTR_NULL : new Const((Parameter)complexArray), documentInterface == null ? PTR_NULL : new Const((Parameter)documentInterface), date2 == null ? PTR_NULL : new Pointer((Parameter)date2)});
        return date2;
    }

    static {
        // Runs once at class load, so every instance reports the same IID.
        interfaceId = IID.create(StringDecryptor.decrypt(""));
    }
}
