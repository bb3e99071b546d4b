/*
 * Wraps a COM document object behind the Presentation interface, takes its dispatch plumbing from
 * ObjectDispatch2, and maps each property getter and setter to one fixed virtual-method index
 * through invokeStandardVirtualMethod. Getters allocate a fresh BStr, Int32, VariantBool,
 * StateKind or wrapper object, hand the COM side a Pointer to it, and return that holder once it
 * has been filled. String setters wrap the BStr in Const so it goes in as a read-only input, and
 * they send PTR_NULL when the argument is null, while the Int32, VariantBool and StateKind setters
 * pass the value itself. The index numbers are the only link between a Java method and its COM
 * member, so each one must match the interface layout exactly.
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
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.Presentation;
import com.evnorex.ole.automation.StateKind;
import unnamed.StringDecryptor;

public final class DocumentView2 extends ObjectDispatch2 implements Presentation
{
    /**
     * This creates an unbound wrapper, the same form that getters elsewhere allocate and hand to a
     * COM call to fill.
     */
    public DocumentView2()
    {
    }

    /**
     * Binds to an interface pointer that was already obtained.
     */
    public DocumentView2(IUnknown src) throws ComException
    {
        super(src);
    }

    /**
     * Creates a new COM object for clsid, with ptr taking part in the instantiation.
     */
    public DocumentView2(CLSID clsid, IUnknownImpl ptr, ClsCtx opts) throws ComException
    {
        super(clsid, ptr, opts);
    }

    public DocumentView2(CLSID clsid, ClsCtx opts) throws ComException
    {
        super(clsid, opts);
    }

    /**
     * Copying constructor
     * @param source Source object
     */
    protected DocumentView2(IUnknownImpl source) throws ComException
    {
        super(source);
    }

    /**
     * Both static values are computed once at class load, and getIID returns interfaceId for every
     * instance.
     */
    public static final String progId = StringDecryptor.decrypt("");


    /** The following static final field represents the interfaceID
     * for the Presentation interface.
     */

    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));


    /**
     * A null company is sent as PTR_NULL rather than as a string, and a non-null BStr goes in as a
     * Const input to method 41.
     */
    @Override
    public void setCompany(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    /**
     * Method 66 writes the VariantBool holder, and the matching setter, setSaved, uses index 49.
     */
    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * Method 36 fills the new BStr, and that same BStr is returned.
     */
    @Override
    public BStr getSource() throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * Method 38 fills the BStr, and its setter neighbour setSubject sits at 37.
     */
    @Override
    public BStr getLanguage() throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The VariantBool goes by value to method 51, and unlike the string setters there is no
     * PTR_NULL substitution.
     */
    @Override
    public void setPrintable(VariantBool value) throws ComException
    {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{value});
    }

    /**
     * The Int32 is sent by value to method 69 with no out-pointer.
     */
    @Override
    public void setFormat(Int32 value) throws ComException
    {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setEmbedded(VariantBool value) throws ComException
    {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{value});
    }

    /**
     * The count is written by method 68, which is separate from getSlideCount at 46 and
     * getWordCount at 58.
     */
    @Override
    public Int32 getPageCount() throws ComException {
        Int32 returnValue = new Int32();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The read side of keywords is at 40, while setKeywords writes through 65, so the two are not
     * adjacent.
     */
    @Override
    public BStr getKeywords() throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * Returns the BStr that method 64 writes.
     */
    @Override
    public BStr getPath5() throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The title is sent to method 73 as a Const BStr, or as PTR_NULL when it is null.
     */
    @Override
    public void setTitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    /**
     * Method 52 fills the returned BStr.
     */
    @Override
    public BStr getTemplate() throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The value must also be a jniwrapper Parameter, or the cast throws ClassCastException before
     * any COM call, while a null value is sent as PTR_NULL to method 76.
     */
    @Override
    public void addSlide(IWordDocumentExtDispatch value) throws ComException {
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const((Parameter) value)});
    }

    @Override
    public void setKeywords(BStr value) throws ComException {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setComments(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    /**
     * Method 46 writes the Int32 that is returned.
     */
    @Override
    public Int32 getSlideCount() throws ComException {
        Int32 returnValue = new Int32();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The matching reader, isReadOnly, is at index 62, right after this one at 61.
     */
    @Override
    public void setReadOnly(VariantBool value) throws ComException
    {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{value});
    }

    /**
     * Method 50 fills the VariantBool.
     */
    @Override
    public VariantBool isFinal() throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    @Override
    public void setCategory(BStr value) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    /**
     * The flag goes by value to method 63.
     */
    @Override
    public void setAutoSave(VariantBool value) throws ComException
    {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{value});
    }

    /**
     * The zoom value goes by value to method 47.
     */
    @Override
    public void setZoom(Int32 value) throws ComException
    {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{value});
    }

    /**
     * This uses method 76, the same index as addSlide, but sends the whole array as one Const
     * ComplexArray, and the array's runtime type must be an array of Parameter or the cast fails
     * with ClassCastException.
     */
    @Override
    public void addSlides(IWordDocumentExtDispatch[] values) throws ComException {
        ComplexArray arguments = new ComplexArray((Parameter[]) values);
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {arguments == null ? PTR_NULL : new Const(arguments)});
    }

    /**
     * Returns an IID of this interface.
     * @return IID of this interface.
     *
     * @see IID
     */
    @Override
    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * The ExtendedFacade result is a WorkbookDispatch2 wrapper that method 74 fills, so callers
     * may cast it to that class.
     */
    @Override
    public ExtendedFacade getMaster() throws ComException {
        WorkbookDispatch2 returnValue = new WorkbookDispatch2();
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * Method 60 writes the VariantBool.
     */
    @Override
    public VariantBool hasFrames() throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The flag goes by value to method 67, with nothing read back.
     */
    @Override
    public void setTrackChanges(VariantBool value) throws ComException
    {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{value});
    }

    /**
     * Method 54 writes the VariantBool.
     */
    @Override
    public VariantBool hasMacros() throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The active slide comes back as a WebBrowser wrapper filled by method 75, and it is the same
     * interface type that addSlide accepts at 76.
     */
    @Override
    public IWordDocumentExtDispatch getActiveSlide() throws ComException {
        WebBrowser returnValue = new WebBrowser();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * Method 56 fills the returned BStr.
     */
    @Override
    public BStr getNotes() throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * Makes a shallow copy of this object.
     */
    @Override
    public Object clone()
    {
        // Copies through the protected copying constructor, which is not public.
        return new DocumentView2(this);
    }

    /**
     * The subject is written through 37 and read back by getSubject through 44.
     */
    @Override
    public void setSubject(BStr value) throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    /**
     * Method 42 fills the BStr.
     */
    @Override
    public BStr getFullName() throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * This is the reader paired with setReadOnly, at 62 against 61.
     */
    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * Method 58 writes the Int32.
     */
    @Override
    public Int32 getWordCount() throws ComException {
        Int32 returnValue = new Int32();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The Int32 goes by value to method 59.
     */
    @Override
    public void setCopies(Int32 value) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {value});
    }


    /**
     * The author goes in as a Const BStr, or as PTR_NULL when it is null, to method 45.
     */
    @Override
    public void setAuthor(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    /**
     * Returns the BStr that method 72 writes.
     */
    @Override
    public BStr getVersion2() throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The StateKind is sent by value to method 71, and it is the same type that getSections reads
     * back from 70.
     */
    @Override
    public void applyTheme(StateKind value) throws ComException {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {value});
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * A fresh StateKind receives the value written by method 70.
     */
    @Override
    public StateKind getSections() throws ComException {
        StateKind returnValue = new StateKind();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The flag goes by value to method 49, and its reader, isSaved, uses 66.
     */
    @Override
    public void setSaved(VariantBool value) throws ComException
    {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{value});
    }

    /**
     * The revision goes as a Const BStr, or as PTR_NULL, to method 57.
     */
    @Override
    public void setRevision(BStr value) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    /**
     * Method 48 fills the VariantBool.
     */
    @Override
    public VariantBool isSpellChecked() throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {returnValue == null ? PTR_NULL : new Pointer(returnValue)});
        return returnValue;
    }

    /**
     * The location goes as a Const BStr, or as PTR_NULL, to method 53.
     */
    @Override
    public void setLocation(BStr value) throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }
}
