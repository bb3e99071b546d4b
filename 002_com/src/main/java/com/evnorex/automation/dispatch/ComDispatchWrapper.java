/*
 * Wraps a document-style COM interface, exposing properties such as title, author, flags, dates
 * and counts, along with sub-collections and parent objects. Each property maps to a fixed
 * virtual-table slot between 7 and 33. Getters create an empty holder of the result type, pass a
 * Pointer to it so the callee can write the value, and return that holder. Setters pass Int32 and
 * Variant arguments directly and BStr arguments through Const. Several properties sit on adjacent
 * slots, for example setTitle at 12 with getTitle at 13, and setFlags at 18 with getFlags at 19.
 */
package com.evnorex.automation.dispatch;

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
import com.evnorex.ole.automation.DocumentDispatch;
import com.evnorex.ole.automation.IComApplication;

public final class ComDispatchWrapper extends IDispatchImpl implements
        DocumentDispatch, com.evnorex.ole.automation.Dispatch {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public Int32 getRevision() throws ComException {
        // Slot 8 writes an Int32 into this holder.
        Int32 revision = new Int32();

        invokeStandardVirtualMethod(8, (byte) 2, 
                new Parameter[] {
                        revision == null ? PTR_NULL : new Pointer(revision) });

        return revision;
    }

    @Override
    public Int32 getVersion() throws ComException {
        // Slot 17 writes an Int32 into this holder, which is returned as is.
        Int32 version = new Int32();

        invokeStandardVirtualMethod(17, (byte) 2, 
                new Parameter[] {
                        version == null ? PTR_NULL : new Pointer(
                                version) });

        return version;
    }

    /**
     * Wraps an existing interface pointer instead of creating a new COM object.
     */
    public ComDispatchWrapper(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public Variant getItemValue(Int32 nFile) throws ComException {
        // Indexed read: the Int32 index goes first by value, then slot 27 writes the Variant
        // result through the pointer that follows; setItem on slot 28 is the matching write.
        Variant fileText = new Variant();

        invokeStandardVirtualMethod(27, (byte) 2, 
                new Parameter[] {
                        nFile,
                        fileText == null ? PTR_NULL : new Pointer(
                                fileText) });

        return fileText;
    }

    @Override
    public Int32 getLanguage() throws ComException {
        // Slot 26 writes an Int32 into this holder.
        Int32 key = new Int32();

        invokeStandardVirtualMethod(26, (byte) 2, 
                new Parameter[] {
                        key == null ? PTR_NULL : new Pointer(key) });

        return key;
    }

    @Override
    public BStr getAuthor() throws ComException {
        // Slot 22 writes a BStr into this holder.
        BStr owner = new BStr();

        invokeStandardVirtualMethod(22, (byte) 2, 
                new Parameter[] {
                        owner == null ? PTR_NULL : new Pointer(owner) });

        return owner;
    }

    @Override
    public Object clone() {
        // Resolves to the protected IUnknownImpl constructor, the more specific overload for this
        // argument.
        return new ComDispatchWrapper(this);
    }

    @Override
    public Int32 getLineCount() throws ComException {
        // Slot 31 writes an Int32 count into this holder.
        Int32 tableCount = new Int32();

        invokeStandardVirtualMethod(31, (byte) 2, 
                new Parameter[] {
                        tableCount == null ? PTR_NULL : new Pointer(
                                tableCount) });

        return tableCount;
    }

    protected ComDispatchWrapper(IUnknownImpl interfaceImpl) throws ComException {
        super(interfaceImpl);
    }

    @Override
    public BStr getTitle() throws ComException {
        // Slot 13, paired with setTitle on slot 12.
        BStr resource = new BStr();

        invokeStandardVirtualMethod(13, (byte) 2, 
                new Parameter[] {
                        resource == null ? PTR_NULL : new Pointer(
                                resource) });

        return resource;
    }

    @Override
    public BStr getFullName() throws ComException {
        // Slot 16 writes a BStr into this holder.
        BStr productName = new BStr();

        invokeStandardVirtualMethod(16, (byte) 2, 
                new Parameter[] {
                        productName == null ? PTR_NULL : new Pointer(
                                productName) });

        return productName;
    }

    @Override
    public Variant getValue() throws ComException {
        // Slot 24, paired with setValue on slot 25.
        Variant fileProps = new Variant();

        invokeStandardVirtualMethod(24, (byte) 2, 
                new Parameter[] {
                        fileProps == null ? PTR_NULL : new Pointer(
                                fileProps) });

        return fileProps;
    }

    @Override
    public void setItem(Int32 nFile, Variant fileText) throws ComException {
        // The index and value go in that order, both passed as is without pointer wrapping.
        invokeStandardVirtualMethod(28, (byte) 2, 
                new Parameter[] { nFile, fileText});

    }

    @Override
    public IDispatch getStyles() throws ComException {
        // Slot 9 fills an IDispatchImpl holder, which implements IDispatch, so the returning cast
        // holds.
        IDispatchImpl styles = new IDispatchImpl();

        invokeStandardVirtualMethod(9, (byte) 2, 
                new Parameter[] {
                        styles == null ? PTR_NULL : new Pointer(
                                styles) });

        return (IDispatch) styles;
    }

    @Override
    public BStr getSubject() throws ComException {
        // Slot 11 writes a BStr into this holder.
        BStr docTitle = new BStr();

        invokeStandardVirtualMethod(11, (byte) 2, 
                new Parameter[] {
                        docTitle == null ? PTR_NULL : new Pointer(
                                docTitle) });

        return docTitle;
    }

    /**
     * Creates an empty wrapper with no interface attached.
     */
    public ComDispatchWrapper() {
    }

    @Override
    public void save() throws ComException {
        // Slot 20 takes no arguments; a failure surfaces as ComException.
        invokeStandardVirtualMethod(20, (byte) 2, 
                new Parameter[] {});

    }

    public ComDispatchWrapper(CLSID classId, ClsCtx context) throws ComException {
        super(classId, context);
    }

    public ComDispatchWrapper(CLSID classId, IUnknownImpl outerUnknown,
            ClsCtx context) throws ComException {
        super(classId, outerUnknown, context);
    }

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public IUnknown getContainer() throws ComException {
        // Slot 15 fills an IUnknownImpl holder, which is returned as IUnknown.
        IUnknownImpl inContainer = new IUnknownImpl();

        invokeStandardVirtualMethod(15, (byte) 2, 
                new Parameter[] {
                        inContainer == null ? PTR_NULL : new Pointer(
                                inContainer) });

        return (IUnknown) inContainer;
    }

    @Override
    public IUnknown getParentObject() throws ComException {
        // Slot 30 uses the same IUnknownImpl out-holder pattern as getContainer.
        IUnknownImpl parent = new IUnknownImpl();

        invokeStandardVirtualMethod(30, (byte) 2, 
                new Parameter[] {
                        parent == null ? PTR_NULL : new Pointer(parent) });

        return (IUnknown) parent;
    }

    @Override
    public IDispatch getTables() throws ComException {
        // Slot 10, next to getStyles on slot 9; both return IDispatch holders.
        IDispatchImpl tables = new IDispatchImpl();

        invokeStandardVirtualMethod(10, (byte) 2, 
                new Parameter[] {
                        tables == null ? PTR_NULL : new Pointer(tables) });

        return (IDispatch) tables;
    }

    @Override
    public void setKeywords(BStr docFileName) throws ComException {
        // A null argument is sent as PTR_NULL; otherwise the BStr goes through Const to slot 21.
        invokeStandardVirtualMethod(21, (byte) 2, 
                new Parameter[] { docFileName == null ? PTR_NULL
                        : new Const(docFileName) });

    }

    @Override
    public Int32 getFlags() throws ComException {
        // Slot 19, paired with setFlags on slot 18.
        Int32 comboFlags = new Int32();

        invokeStandardVirtualMethod(19, (byte) 2, 
                new Parameter[] {
                        comboFlags == null ? PTR_NULL : new Pointer(
                                comboFlags) });

        return comboFlags;
    }

    @Override
    public void setName(BStr name) throws ComException {
        // Slot 23 uses the same null-to-PTR_NULL, otherwise-Const rule as setKeywords.
        invokeStandardVirtualMethod(23, (byte) 2, 
                new Parameter[] {
                        name == null ? PTR_NULL : new Const(name) });

    }

    @Override
    public void setFlags(Int32 comboFlags) throws ComException {
        // Unlike BStr setters, the Int32 is passed directly, so a null argument is not turned into
        // PTR_NULL here.
        invokeStandardVirtualMethod(18, (byte) 2, 
                new Parameter[] { comboFlags });

    }

    @Override
    public Date getModified() throws ComException {
        // Slot 33 writes a Date into this holder; getCreated uses slot 32.
        Date lastSaved = new Date();

        invokeStandardVirtualMethod(33, (byte) 2, 
                new Parameter[] {
                        lastSaved == null ? PTR_NULL : new Pointer(
                                lastSaved) });

        return lastSaved;
    }

    @Override
    public Int32 getPageCount() throws ComException {
        // Slot 14 writes an Int32 into this holder.
        Int32 partCount = new Int32();

        invokeStandardVirtualMethod(14, (byte) 2, 
                new Parameter[] {
                        partCount == null ? PTR_NULL : new Pointer(
                                partCount) });

        return partCount;
    }

    @Override
    public IDispatch getActiveSheet() throws ComException {
        // Slot 7 is the first slot after the IUnknown and IDispatch entries.
        IDispatchImpl propertyDispatch = new IDispatchImpl();

        invokeStandardVirtualMethod(7, (byte) 2, 
                new Parameter[] {
                        propertyDispatch == null ? PTR_NULL
                                : new Pointer(propertyDispatch) });

        return (IDispatch) propertyDispatch;
    }

    @Override
    public void setTitle(BStr title) throws ComException {
        // Slot 12 takes the title through Const, or PTR_NULL when the argument is null.
        invokeStandardVirtualMethod(12, (byte) 2, 
                new Parameter[] {
                        title == null ? PTR_NULL : new Const(title) });

    }

    @Override
    public IComApplication getSection() throws ComException {
        // Slot 29 fills a ComDispatchObject holder, which is returned cast to IComApplication.
        ComDispatchObject docInfoDispatch = new ComDispatchObject();

        invokeStandardVirtualMethod(29, (byte) 2, 
                new Parameter[] {
                        docInfoDispatch == null ? PTR_NULL
                                : new Pointer(docInfoDispatch) });

        return (IComApplication) docInfoDispatch;
    }

    @Override
    public void setValue(Variant fileProps) throws ComException {
        // The Variant is passed directly to slot 25.
        invokeStandardVirtualMethod(25, (byte) 2, 
                new Parameter[] { fileProps });

    }

    @Override
    public Date getCreated() throws ComException {
        // Slot 32 writes a Date into this holder.
        Date author = new Date();

        invokeStandardVirtualMethod(32, (byte) 2, 
                new Parameter[] {
                        author == null ? PTR_NULL : new Pointer(author) });

        return author;
    }

}
