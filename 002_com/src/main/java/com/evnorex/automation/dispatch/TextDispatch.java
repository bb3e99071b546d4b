/*
 * Reads string document properties through a native COM interface, with one getter per vtable slot
 * from 25 to 35 as named by the INDEX_ constants. Ten getters allocate an empty BStr, pass a
 * Pointer to it as the only argument, and return it once the native method has written the string.
 * getRange instead fills and returns a DispatchProxy typed as IDocument. The class keeps no state
 * beyond the shared interface id, and none of its calls depends on another having run first.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IDocument;

public final class TextDispatch extends ExtendedDispatch
        implements com.evnorex.ole.automation.IStringProperties {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));
    /**
     * Индекс метода <code>IStringProperties::Company</code>.
     */
    private static final int INDEX_COMPANY = 25;
    /**
     * Индекс метода <code>IStringProperties::Template</code>.
     */
    private static final int INDEX_TEMPLATE = 26;
    /**
     * Индекс метода <code>IStringProperties::Revision</code>.
     */
    private static final int INDEX_REVISION = 27;
    /**
     * Индекс метода <code>IStringProperties::Comments</code>.
     */
    private static final int INDEX_COMMENTS = 28;
    /**
     * Индекс метода <code>IStringProperties::Category</code>.
     */
    private static final int INDEX_CATEGORY = 29;
    /**
     * Индекс метода <code>IStringProperties::Author</code>.
     */
    private static final int INDEX_AUTHOR = 30;
    /**
     * Индекс метода <code>IStringProperties::LastAuthor</code>.
     */
    private static final int INDEX_LASTAUTHOR = 31;
    /**
     * Индекс метода <code>IStringProperties::HyperlinkBase</code>.
     */
    private static final int INDEX_HYPERLINKBASE = 32;
    /**
     * Индекс метода <code>IStringProperties::Range</code>.
     */
    private static final int INDEX_RANGE = 33;
    /**
     * Индекс метода <code>IStringProperties::Subject</code>.
     */
    private static final int INDEX_SUBJECT = 34;
    /**
     * Индекс метода <code>IStringProperties::Manager</code>.
     */
    private static final int INDEX_MANAGER = 35;

    /** Стандартный конструктор. */
    public TextDispatch() {
    }

    public TextDispatch(IUnknown dwUnk) throws ComException {
        super(dwUnk);
    }

    public TextDispatch(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    public TextDispatch(CLSID clsid, IUnknownImpl dwUnkOuter, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwUnkOuter, dwClsCtx);
    }

    protected TextDispatch(IUnknownImpl dwUnk) throws ComException {
        super(dwUnk);
    }

    @Override
    public Object clone() {
        return new TextDispatch(this);
    }

    @Override
    public BStr getCompany() throws ComException {
        BStr company = new BStr();

        // Slot 25 is the lowest slot this class calls. A wrong constant would not fail at compile
        // time; it would silently run a different native method.
        invokeStandardVirtualMethod(
                INDEX_COMPANY,
                (byte) 2,
                new Parameter[] { company == null ? PTR_NULL : new Pointer(company) }
        );

        return company;
    }

    @Override
    public BStr getTemplate() throws ComException {
        // A new BStr is made on each call, so each returned string is a distinct object from any
        // earlier result.
        BStr value1 = new BStr();

        invokeStandardVirtualMethod(
                INDEX_TEMPLATE,
                (byte) 2,
                new Parameter[] { value1 == null ? PTR_NULL : new Pointer(value1) }
        );

        return value1;
    }

    @Override
    public BStr getRevision() throws ComException {
        BStr value1 = new BStr();

        // Revision is read at slot 27 with no input arguments; the Pointer to the BStr is the only
        // parameter.
        invokeStandardVirtualMethod(
                INDEX_REVISION,
                (byte) 2,
                new Parameter[] { value1 == null ? PTR_NULL : new Pointer(value1) }
        );

        return value1;
    }

    @Override
    public BStr getComments() throws ComException {
        BStr value1 = new BStr();

        // Slot 28 works like its neighbours: one output pointer in, the filled BStr out.
        invokeStandardVirtualMethod(
                INDEX_COMMENTS,
                (byte) 2,
                new Parameter[] { value1 == null ? PTR_NULL : new Pointer(value1) }
        );

        return value1;
    }

    @Override
    public BStr getCategory() throws ComException {
        BStr value1 = new BStr();

        // Category uses slot 29, between Comments at 28 and Author at 30.
        invokeStandardVirtualMethod(
                INDEX_CATEGORY,
                (byte) 2,
                new Parameter[] { value1 == null ? PTR_NULL : new Pointer(value1) }
        );

        return value1;
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr value1 = new BStr();

        // Author (30) and LastAuthor (31) share the same signature. Mixing up INDEX_AUTHOR and
        // INDEX_LASTAUTHOR would compile and silently swap the two values.
        invokeStandardVirtualMethod(
                INDEX_AUTHOR,
                (byte) 2,
                new Parameter[] { value1 == null ? PTR_NULL : new Pointer(value1) }
        );

        return value1;
    }

    @Override
    public BStr getLastAuthor() throws ComException {
        BStr value1 = new BStr();

        invokeStandardVirtualMethod(
                INDEX_LASTAUTHOR,
                (byte) 2,
                new Parameter[] { value1 == null ? PTR_NULL : new Pointer(value1) }
        );

        return value1;
    }

    @Override
    public BStr getHyperlinkBase() throws ComException {
        BStr value1 = new BStr();

        // HyperlinkBase is read at slot 32, the last string slot before Range at 33.
        invokeStandardVirtualMethod(
                INDEX_HYPERLINKBASE,
                (byte) 2,
                new Parameter[] { value1 == null ? PTR_NULL : new Pointer(value1) }
        );

        return value1;
    }

    @Override
    public IDocument getRange() throws ComException {
        // Unlike its neighbours, this getter returns an interface wrapper. The DispatchProxy is
        // the holder the native call at slot 33 fills, and callers see it as IDocument.
        DispatchProxy value1 = new DispatchProxy();

        invokeStandardVirtualMethod(
                INDEX_RANGE,
                (byte) 2,
                new Parameter[] { value1 == null ? PTR_NULL : new Pointer(value1) }
        );

        return value1;
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr value1 = new BStr();

        // Subject resumes the string getters at slot 34, right after Range.
        invokeStandardVirtualMethod(
                INDEX_SUBJECT,
                (byte) 2,
                new Parameter[] { value1 == null ? PTR_NULL : new Pointer(value1) }
        );

        return value1;
    }

    @Override
    public BStr getManager() throws ComException {
        BStr value1 = new BStr();

        // Manager is the highest slot here, 35.
        invokeStandardVirtualMethod(
                INDEX_MANAGER,
                (byte) 2,
                new Parameter[] { value1 == null ? PTR_NULL : new Pointer(value1) }
        );

        return value1;
    }

    @Override
    public IID getIID() {
        // Overridden so callers get this class's iid instead of whatever ExtendedDispatch reports.
        return iid;
    }
}
