/*
 * Exposes a document-style automation interface to Java by tying each method to a fixed vtable
 * slot and calling invokeStandardVirtualMethod with it. Getters create an empty result object,
 * pass it by Pointer so the native side writes the value, then return it. Setters pass numbers,
 * flags, dates and Variants directly, and strings as Const, with a null string sent as PTR_NULL.
 * Slots 7 through 58 are each used by exactly one method, following the seven slots IUnknown and
 * IDispatch occupy. Getters that return interfaces build different wrapper classes, so the result
 * type each picks decides how the returned pointer is seen from Java.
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
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Addin;
import com.evnorex.ole.automation.DocumentFacade;
import com.evnorex.ole.automation.IComApplication;
import com.evnorex.ole.automation.IDocument;
import unnamed.StringDecryptor;

public final class ComDispatchObject extends IDispatchImpl implements IComApplication
{
    public static final String decodedText = StringDecryptor.decrypt("");
    
    /**
     * Interface identifier of <code>IComApplication</code> interface.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));


    /**
     * Every instance returns the same identifier, built once when the class loads.
     */
    public IID getIID()
    {
        return interfaceId;
    }               

    @Override
    public VariantBool isPrinted() throws ComException
    {
        // This shows the form all getters here follow. The freshly built VariantBool is never
        // null, so it is always passed as a Pointer, and the native method stores the flag in it
        // before it is returned.
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public BStr getManager() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void setAuthor(BStr managerName) throws ComException
    {
        // getAuthor reads slot 39 but setAuthor writes slot 53, so getter and setter slots are not
        // paired by position. Every number must match the native table order, because a wrong one
        // calls a different method with these arguments and no check catches it.
        invokeStandardVirtualMethod(53, (byte)2, new Parameter[] {
            managerName == null ? PTR_NULL : new Const(managerName)
        });
    }

    @Override
    public void setPageCount(Int32 pageCount) throws ComException
    {
        // The Int32 is passed as the parameter itself, not behind a Pointer, so the count goes by
        // value. Reading it back uses slot 55 in getPageCount.
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            pageCount
        });
    }

    @Override
    public BStr getComment() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public IDocument getStatus() throws ComException
    {
        // getStatus and getFlags both fill a DispatchProxy and return it as an IDocument. Only
        // their slots, 45 and 30, tell them apart.
        DispatchProxy result = new DispatchProxy();
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Date getAccessedDate() throws ComException
    {
        Date result = new Date();
        // The Date is an out-parameter like the other getters' results. getCreatedDate,
        // getModifiedDate, getLastPrinted and getDueDate follow the same form on slots 16, 24, 17
        // and 33.
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

   
    @Override
    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Int32 getPageCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Date getCreatedDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public BStr getTemplateName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public VariantBool isTemplate() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void setNamedValue(BStr name, Int32 value) throws ComException
    {
        // Two parameters go in declared order: the name as Const, or PTR_NULL when null, then the
        // Int32 by value with no null check.
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[] {
            name == null ? PTR_NULL : new Const(name), value
        });
    }

    @Override
    public Date getModifiedDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Int32 addEntry(BStr templateEntryName, Variant maybeMessage) throws ComException
    {
        Int32 result = new Int32();
        // The inputs come first and the Int32 out-pointer last, the order COM uses for a
        // return-value parameter. For example, addEntry(name, v) sends three Parameters to slot
        // 44, and the native side fills the third.
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {
            templateEntryName == null ? PTR_NULL : new Const(templateEntryName), maybeMessage, result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void setLastSaved(Date lastSaved) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            lastSaved
        });
    }

    @Override
    public void refresh() throws ComException
    {
        // With no arguments, an empty Parameter array is sent. saveDocument on slot 42 and
        // closeDocument on slot 47 use the same form.
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[] {});
    }

    @Override
    public void setCategory(BStr category) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            category == null ? PTR_NULL : new Const(category)
        });
    }

    @Override
    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void saveDocument() throws ComException
    {
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[] {});
    }

    @Override
    public IDocument getFlags() throws ComException
    {
        DispatchProxy result = new DispatchProxy();
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void closeDocument() throws ComException
    {
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[] {});
    }

    @Override
    public Variant getItem(Int32 i) throws ComException
    {
        Variant result = new Variant();
        // The index goes first and the out-pointer second. setItem on slot 10 sends the index and
        // then the new Variant, so reading and writing an item use neighbouring slots 9 and 10.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            i, result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Object clone()
    {
        // Resolves to the protected constructor taking IUnknownImpl, which is the most specific
        // overload because IDispatchImpl descends from IUnknownImpl.
        return new ComDispatchObject(this);
    }

    @Override
    public void setValue(Variant value) throws ComException
    {
        // The Variant is passed as it stands, with no PTR_NULL substitution, unlike the BStr
        // setters in this class.
        invokeStandardVirtualMethod(54, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public Date getLastPrinted() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public BStr getCompany() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void setVisible(VariantBool visible) throws ComException
    {
        // The VariantBool goes straight through as the only parameter. The matching flags are read
        // back by isSaved on slot 38 and isReadOnly on slot 19.
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[] {
            visible
        });
    }

    @Override
    public IDispatch getDocument() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        // getDocument, getParent and getApplication all fill a plain IDispatchImpl, so the caller
        // receives only a generic dispatch wrapper from slots 7, 28 and 34.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public BStr getHyperlinkBase() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void setSaved(VariantBool saved) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            saved
        });
    }

    @Override
    public Date getDueDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void addItem(BStr source, Variant messageIdPattern) throws ComException
    {
        // A string and a Variant are sent with no out-pointer, so nothing comes back unless
        // ComException is thrown. addEntry, by contrast, returns an Int32.
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[] {
            source == null ? PTR_NULL : new Const(source), messageIdPattern
        });
    }

    @Override
    public void setTitle(BStr title) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            title == null ? PTR_NULL : new Const(title)
        });
    }

    @Override
    public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Int32 getWordCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Addin getCollection() throws ComException
    {
        // CollectionDispatch2 is the wrapper filled for the Addin result, so the returned
        // interface pointer is reached through that class.
        CollectionDispatch2 result = new CollectionDispatch2();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void setItem(Int32 i, Variant pvItem) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            i, pvItem
        });
    }

    @Override
    public DocumentFacade getBookmarks() throws ComException
    {
        // ApplicationDispatch3 is the concrete wrapper built for the DocumentFacade result from
        // slot 49.
        ApplicationDispatch3 result = new ApplicationDispatch3();
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public IUnknown getEnumerator() throws ComException
    {
        // Only a bare IUnknownImpl is filled, so the returned object is typed at the lowest COM
        // level.
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void setCaption(BStr caption) throws ComException
    {
        // Slot 58 is the highest used here, and getCaption reads the neighbouring slot 57.
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[] {
            caption == null ? PTR_NULL : new Const(caption)
        });
    }

    @Override
    public BStr getCategory() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void setKeywords(BStr keywords) throws ComException
    {
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[] {
            keywords == null ? PTR_NULL : new Const(keywords)
        });
    }

    @Override
    public Int32 getLineCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void setRevision(Int32 revision) throws ComException
    {
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[] {
            revision
        });
    }

    @Override
    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

	protected ComDispatchObject(IUnknownImpl unknown) throws ComException {
		super(unknown);
	} public ComDispatchObject() {
		super();
	} public ComDispatchObject(CLSID clsid, ClsCtx clsctx) throws ComException {
		super(clsid, clsctx);
	} public ComDispatchObject(CLSID clsid, IUnknownImpl controllingUnknown, ClsCtx context) throws ComException {
		super(clsid, controllingUnknown, context);
	} public ComDispatchObject(IUnknown obj) throws ComException {
		super(obj);
	}
}
