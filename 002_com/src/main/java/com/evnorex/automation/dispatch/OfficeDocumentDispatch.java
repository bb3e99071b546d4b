/*
 * Calls methods on a COM object through numbered calls: each Java method packs its arguments into
 * a jniwrapper Parameter array and passes it, with a fixed number per method and the byte 2, to
 * invokeStandardVirtualMethod inherited from AutomationObject. Getters allocate an empty holder
 * (BStr, Int32 or a dispatch wrapper), hand the call a Pointer to it so the result is written into
 * it, and return that same holder. Setters pass their values directly, or wrapped in Const with
 * null turned into PTR_NULL.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ExtendedDocument;
import com.evnorex.ole.automation.OptionEnumA;
import com.evnorex.ole.automation.Window2;
import unnamed.StringDecryptor;

public final class OfficeDocumentDispatch extends AutomationObject implements ExtendedDocument {
    /**
     * Returned by getIID; created once when the class loads and shared by all instances.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt("")); //$NON-NLS-1$
    public static final String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    public OfficeDocumentDispatch() {
    }

    public OfficeDocumentDispatch(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    public OfficeDocumentDispatch(CLSID clsid, IUnknownImpl impl, ClsCtx context) throws ComException {
        super(clsid, impl, context);
    }

    public OfficeDocumentDispatch(IUnknown unknown) throws ComException {
        super(unknown);
    }

    protected OfficeDocumentDispatch(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public Object clone() {
        return new OfficeDocumentDispatch(this);
    }

    /**
     * A null sink is sent as PTR_NULL rather than wrapped, and option always goes second as it is.
     */
    public void attachSink(final IDispatch sink, final OptionEnumA option) throws ComException {
        invokeStandardVirtualMethod(0xba, (byte)2,
                new Parameter[]{sink != null ? new Const((Parameter) sink) : PTR_NULL, option});
    }

    /**
     * Uses the same call number as attachSink; the only difference is that the sinks are cast to
     * Parameter[] and sent together as one ComplexArray wrapped in Const.
     */
    public void attachSinks(final IDispatch[] sinks, final OptionEnumA option) throws ComException {
        final ComplexArray array = new ComplexArray((Parameter[]) sinks);
        invokeStandardVirtualMethod(0xba, (byte)2,
                new Parameter[]{array != null ? new Const(array) : PTR_NULL, option});
    }

    /**
     * The empty BStr is passed by Pointer, and the call writes the name into it before it is
     * returned.
     */
    public BStr getFileName() throws ComException {
        BStr value1 = new BStr();
        invokeStandardVirtualMethod(0xb0, (byte)2,
                new Parameter[]{value1 != null ? new Pointer(value1) : PTR_NULL});
        return value1;
    }

    public IID getIID() {
        return interfaceId;
    }

    /**
     * Same out-parameter pattern as getFileName, using an Int32 holder and its own call number.
     */
    public Int32 getRevision() throws ComException {
        Int32 value1 = new Int32();
        invokeStandardVirtualMethod(0xb2, (byte)2,
                new Parameter[]{value1 != null ? new Pointer(value1) : PTR_NULL});
        return value1;
    }

    /**
     * Returns the Int32 holder that the call filled through the Pointer.
     */
    public Int32 getRowCount() throws ComException {
        Int32 value1 = new Int32();
        invokeStandardVirtualMethod(0xae, (byte)2,
                new Parameter[]{value1 != null ? new Pointer(value1) : PTR_NULL});
        return value1;
    }

    /**
     * The Int32 is passed by value as the only argument, with no null check or Const wrapper.
     */
    public void setIndex(final Int32 border) throws ComException {
        invokeStandardVirtualMethod(0xb8, (byte)2, new Parameter[]{border});
    }

    /**
     * Sends the Variant as the single argument; nothing is read back.
     */
    public void close(final Variant data) throws ComException {
        invokeStandardVirtualMethod(0xb5, (byte)2, new Parameter[]{data});
    }

    public void setScale(final Int32 scale) throws ComException {
        invokeStandardVirtualMethod(0xaf, (byte)2, new Parameter[]{scale});
    }

    public void setTarget(final Variant target) throws ComException {
        invokeStandardVirtualMethod(0xb6, (byte)2, new Parameter[]{target});
    }

    /**
     * A null topic is sent as PTR_NULL; otherwise the BStr is wrapped in Const.
     */
    public void setTopic(final BStr topic) throws ComException {
        invokeStandardVirtualMethod(0xb1, (byte)2,
                new Parameter[]{topic != null ? new Const(topic) : PTR_NULL});
    }

    /**
     * Each string is null-checked separately, so any mix of null and non-null arguments is
     * accepted; a null goes as PTR_NULL in its own position, keeping the order of the three
     * arguments.
     */
    public void writeRecord(final BStr value1, final BStr value2, final BStr value3) throws ComException {
        invokeStandardVirtualMethod(0xb9, (byte)2,
                new Parameter[]{value1 != null ? new Const(value1) : PTR_NULL,
                        value2 != null ? new Const(value2) : PTR_NULL,
                        value3 != null ? new Const(value3) : PTR_NULL});
    }

    /**
     * Fills a new CollectionDispatch3 through a Pointer; getFields uses the same wrapper type
     * under a different call number.
     */
    public com.evnorex.ole.automation.IRange2 getGroups() throws ComException {
        CollectionDispatch3 collection3 = new CollectionDispatch3();
        invokeStandardVirtualMethod(0xb3, (byte)2,
                new Parameter[]{collection3 != null ? new Pointer(collection3) : PTR_NULL});
        return collection3;
    }

    /**
     * Order matters here: the index goes first by value and the out-pointer second; the filled
     * DocumentDispatch2 is returned typed as Window2.
     */
    public Window2 getRangeAt(final Int32 ix) throws ComException {
        DocumentDispatch2 dispatch2 = new DocumentDispatch2();
        invokeStandardVirtualMethod(0xb7, (byte)2,
                new Parameter[]{ix, dispatch2 != null ? new Pointer(dispatch2) : PTR_NULL});
        return dispatch2;
    }

    public com.evnorex.ole.automation.IRange2 getFields() throws ComException {
        CollectionDispatch3 collection3 = new CollectionDispatch3();
        invokeStandardVirtualMethod(0xb4, (byte)2,
                new Parameter[]{collection3 != null ? new Pointer(collection3) : PTR_NULL});
        return collection3;
    }
}
