/*
 * Java proxy for a large COM interface of document properties. These include text fields such as
 * caption, author, subject and keywords, boolean flags, 32-bit sizes and options, a style value,
 * and links to column and range objects. Each method calls a virtual-table index between 36 and
 * 85, and every index in that range is used: even indexes read into a holder passed through a
 * Pointer, odd indexes write. Scalar setters pass values as-is, while BStr, object and array
 * arguments are wrapped in read-only Const, with null sent as PTR_NULL. Three object setters have
 * single and array forms that call the same index.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.evnorex.ole.automation.ExtendedFacade;
import com.evnorex.ole.automation.IDocumentProperties;
import com.evnorex.ole.automation.StateKind;
import com.evnorex.automation.dispatch.WorkbookDispatch2;
import unnamed.StringDecryptor;

public final class DocumentProxy extends ObjectDispatch2 implements IDocumentProperties {
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Built once when the class loads and returned by getIID on every call.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    public DocumentProxy() {
        super();
    }

    protected DocumentProxy(IUnknownImpl nativeObject) throws ComException {
        super(nativeObject);
    }

    public DocumentProxy(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public DocumentProxy(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public DocumentProxy(CLSID clsid, IUnknownImpl nestedComObject, ClsCtx clsctx) throws ComException {
        super(clsid, nestedComObject, clsctx);
    }

    @Override
    public Object clone() {
        // A second proxy built from this one. Only static fields exist, so nothing else is copied
        // on the Java side.
        return new DocumentProxy(this);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public WorkbookDispatch2 getColumn() throws ComException {
        // Reads index 82 into a fresh WorkbookDispatch2; the matching writes are addColumn and
        // setHeaders, which both use 83.
        WorkbookDispatch2 _retVal = new WorkbookDispatch2();

        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void addColumn( WorkbookDispatch2 pName) throws ComException {
        // The object is cast to Parameter and wrapped in Const so the native side receives it
        // read-only. A non-null argument that is not a Parameter fails the cast before any native
        // call.
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const((Parameter) pName)});
    }

    @Override
    public void setLastColumnItem( WorkbookDispatch2 pName) throws ComException {
        // Single-object form of index 85. setLastColumnItems writes the same index with an array,
        // and getLastColumnItem reads it back from 84.
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const((Parameter) pName)});
    }

    @Override
    public void setCompany( BStr pName) throws ComException {
        // Writes index 45, whose read counterpart at 44 is getName rather than a getCompany
        // method; pair reads and writes by index, not by name.
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const(pName)});
    }

    @Override
    public void setHeaders( WorkbookDispatch2[] pName) throws ComException {
        // Packing the array into a ComplexArray lets all elements travel as one Const parameter to
        // index 83, the same index addColumn uses for a single object.
        ComplexArray _pName =  new ComplexArray((Parameter[]) pName);

        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] {
                                    _pName == null ? (Parameter) PTR_NULL : new Const(_pName)});
    }

    @Override
    public BStr getTop() throws ComException {
        // The text comes back in a BStr holder filled by index 40, the read counterpart of
        // setAuthor at 41.
        BStr _retVal = new BStr();

        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setCaption( BStr pName) throws ComException {
        // Index 65 pairs with getManager at 64, not with getCaption, which reads index 42.
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const(pName)});
    }

    @Override
    public void setLastColumnItems( WorkbookDispatch2[] pName) throws ComException {
        // Array form of index 85, packed into a ComplexArray just as setHeaders does for 83.
        ComplexArray _pName =  new ComplexArray((Parameter[]) pName);

        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] {
                                    _pName == null ? (Parameter) PTR_NULL : new Const(_pName)});
    }

    @Override
    public BStr getName() throws ComException {
        BStr _retVal = new BStr();

        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setStyle( StateKind pName) throws ComException {
        // The style value is passed by value; getStyle reads it from index 78, one below this
        // setter.
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public ExtendedFacade getRange() throws ComException {
        // RangeProxy is the concrete holder, returned as ExtendedFacade; it is a Parameter, since
        // it is wrapped in a Pointer here, so it can be handed back to setRangeItem.
        RangeProxy _retVal = new RangeProxy();

        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setHidden( VariantBool pName) throws ComException {
        // Index 63 pairs with isChecked at 62, not with a getHidden method.
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public void setAuthor( BStr pName) throws ComException {
        // A null author is sent as PTR_NULL, leaving its handling to the native method.
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const(pName)});
    }

    @Override
    public VariantBool isLocked() throws ComException {
        // Index 74 pairs with setVisibleFlag at 75; setLocked writes a separate index, 67.
        VariantBool _retVal = new VariantBool();

        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public StateKind getStyle() throws ComException {
        StateKind _retVal = new StateKind();

        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setDepth( Int32 pName) throws ComException {
        // Index 69 pairs with getState at 68.
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public void setModified( VariantBool pName) throws ComException {
        // Paired with isModified at 70, so a value written here can be read back there.
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public VariantBool isModified() throws ComException {
        VariantBool _retVal = new VariantBool();

        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr _retVal = new BStr();

        // Index 42 pairs with setLocation at 43, while setCaption writes 65; the two caption
        // methods reach different native methods.
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public Int32 getLeft() throws ComException {
        Int32 _retVal = new Int32();

        // Index 76 pairs with setWidth at 77, whereas getWidth reads 58.
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public BStr getVersion() throws ComException {
        BStr _retVal = new BStr();

        // Index 38 pairs with setCategory at 39.
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setLocation( BStr pName) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const(pName)});
    }

    @Override
    public Int32 getWidth() throws ComException {
        Int32 _retVal = new Int32();

        // Index 58 pairs with setOptions at 59; setWidth writes 77, so a width set there is not
        // read back here by index.
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public Int32 getFlags() throws ComException {
        Int32 _retVal = new Int32();

        // Index 46 pairs with setIndex at 47.
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool _retVal = new VariantBool();

        // Index 50 pairs with setSaved at 51; setEnabled writes 55, next to isPrinted at 54.
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public BStr getManager() throws ComException {
        BStr _retVal = new BStr();

        // Index 64 pairs with setCaption at 65.
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setRangeItem( ExtendedFacade pName) throws ComException {
        // The ExtendedFacade is cast to Parameter. Objects such as the RangeProxy from getRange
        // pass, while any other implementation throws ClassCastException before the native call.
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const((Parameter) pName)});
    }

    @Override
    public VariantBool isSecure() throws ComException {
        VariantBool _retVal = new VariantBool();

        // Index 60 pairs with setVisible at 61.
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setVisibleFlag( VariantBool pName) throws ComException {
        // Index 75 is separate from setVisible at 61; the two setters reach different native
        // methods.
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public void setTemplate( BStr pName) throws ComException {
        // Index 57 pairs with getSubtitle at 56.
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const(pName)});
    }

    @Override
    public void setRanges( ExtendedFacade[] pName) throws ComException {
        // Array form of index 81, packed into a ComplexArray like the other array setters; the
        // single-object form is setRangeItem.
        ComplexArray _pName =  new ComplexArray((Parameter[]) pName);

        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] {
                                    _pName == null ? (Parameter) PTR_NULL : new Const(_pName)});
    }

    @Override
    public VariantBool isChecked() throws ComException {
        VariantBool _retVal = new VariantBool();

        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setSubject( BStr pName) throws ComException {
        // Index 37 pairs with getPath at 36, the lowest index this class calls.
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const(pName)});
    }

    @Override
    public Int32 getState() throws ComException {
        Int32 _retVal = new Int32();

        // Index 68 pairs with setDepth at 69.
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setVersioned( VariantBool pName) throws ComException {
        // Index 73 pairs with isDirty at 72.
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public void setSaved( VariantBool pName) throws ComException {
        // Index 51 pairs with isEnabled at 50, not with DispatchProxy.getSaved, which is a
        // different interface.
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public VariantBool isDirty() throws ComException {
        VariantBool _retVal = new VariantBool();

        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public WorkbookDispatch2 getLastColumnItem() throws ComException {
        WorkbookDispatch2 _retVal = new WorkbookDispatch2();

        // Reads index 84, where setLastColumnItem and setLastColumnItems write at 85.
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setCategory( BStr pName) throws ComException {
        // Index 39 pairs with getVersion at 38.
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const(pName)});
    }

    @Override
    public VariantBool isPrintable() throws ComException {
        VariantBool _retVal = new VariantBool();

        // Index 66 pairs with setLocked at 67.
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setWidth( Int32 pName) throws ComException {
        // Index 77 pairs with getLeft at 76, not with getWidth at 58.
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public BStr getPath() throws ComException {
        BStr _retVal = new BStr();

        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setVisible( VariantBool pName) throws ComException {
        // Index 61 pairs with isSecure at 60.
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public BStr getKeywords() throws ComException {
        BStr _retVal = new BStr();

        // Index 52 pairs with setTitle at 53.
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setIndex( Int32 pName) throws ComException {
        // Index 47 pairs with getFlags at 46.
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public void setLocked( VariantBool pName) throws ComException {
        // Index 67 pairs with isPrintable at 66; isLocked reads 74 instead.
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public void setOptions( Int32 pName) throws ComException {
        // Index 59 pairs with getWidth at 58.
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public void setTitle( BStr pName) throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const(pName)});
    }

    @Override
    public void setEnabled( VariantBool pName) throws ComException {
        // Index 55 pairs with isPrinted at 54, not with isEnabled at 50.
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public void setReadOnly( VariantBool pName) throws ComException {
        // Index 49 pairs with isVisible at 48.
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool _retVal = new VariantBool();

        // Index 48 pairs with setReadOnly at 49; setVisible writes 61.
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public VariantBool isPrinted() throws ComException {
        VariantBool _retVal = new VariantBool();

        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public BStr getSubtitle() throws ComException {
        BStr _retVal = new BStr();

        // Index 56 pairs with setTemplate at 57, the last of the read and write pairs in this
        // class.
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }
}
