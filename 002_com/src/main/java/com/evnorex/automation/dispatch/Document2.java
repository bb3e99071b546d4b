/*
 * Exposes a larger dispatch interface of item-like properties and actions to Java through
 * SheetDispatch. Getters allocate an empty holder, pass a pointer to it as the final argument to
 * their vtable slot, and return it filled. Setters pass their value directly, except BStr values,
 * which go wrapped in Const, or as PTR_NULL when null. findItem, copy, getAttachments and
 * findRange hand the native call a freshly built, unbound wrapper of a concrete class to fill. The
 * fifty calls cover slots 0xae (174) through 0xdf (223), one slot each, with none shared.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.SafeArray;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.AlignType;
import com.evnorex.ole.automation.ComAlignment;
import com.evnorex.ole.automation.ComEnumMode;
import com.evnorex.ole.automation.SheetDispatch;
import com.evnorex.ole.automation.SortOrder2;
import com.evnorex.ole.automation.ViewFacade;
import com.evnorex.ole.automation.WdSaveOption;
import com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase;

public final class Document2
    extends AutomationBase
    implements SheetDispatch
{
    /**
     * Decoded once at class load; INTERFACE_ID3 is the identity getIID reports for this wrapper.
     */
    public static final String PROG_ID = unnamed.StringDecoder.decode("");
    private static final IID INTERFACE_ID3 = IID.create(unnamed.StringDecoder.decode(""));

    public Int32 getIndex()
        throws ComException
    {
        Int32 result = new Int32();
        // The getter and setter for the index sit in adjacent slots, 0xd4 (212) and 0xd5 (213).
        invokeStandardVirtualMethod(0xd4, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public void setIndex(Int32 int32)
        throws ComException
    {
        // An Int32 input goes in by value; only outputs need a Pointer.
        invokeStandardVirtualMethod(0xd5, (byte)2, new Parameter[] {
            int32
        });
    }

    @Override
    public IID getIID()
    {
        return INTERFACE_ID3;
    }

    public BStr getName5()
        throws ComException
    {
        BStr result = new BStr();
        // Slot 0xc6 is 198, while setName uses 0xc1 (193), so a getter and setter with related
        // names need not occupy neighbouring slots.
        invokeStandardVirtualMethod(0xc6, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public VariantBool isVisible2()
        throws ComException
    {
        VariantBool result = new VariantBool();
        // Slot 0xbd (189); the VariantBool holder receives the flag, and setVisible2 writes
        // through a different slot, 0xb3 (179).
        invokeStandardVirtualMethod(0xbd, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public VariantBool isEnabled()
        throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(0xb2, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public VariantBool isSaved2()
        throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(0xd2, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public Document2(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    public void setName(BStr bstr)
        throws ComException
    {
        // The BStr is wrapped in Const so that it is passed as a constant input, and a null
        // argument becomes PTR_NULL instead of a wrapped value.
        invokeStandardVirtualMethod(0xc1, (byte)2, new Parameter[] {
            bstr == null ? PTR_NULL : ((Parameter) (new Const(bstr)))
        });
    }

    public void close()
        throws ComException
    {
        // Takes no arguments, so an empty Parameter array is passed; slot 0xda is 218.
        invokeStandardVirtualMethod(0xda, (byte)2, new Parameter[0]);
    }

    public SortOrder2 getWindow()
        throws ComException
    {
        SortOrder2 result = new SortOrder2();
        // Slot 0xde (222) fills a SortOrder2 holder through the pointer.
        invokeStandardVirtualMethod(0xde, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public void setWindowState(Int32 int32)
        throws ComException
    {
        invokeStandardVirtualMethod(0xc4, (byte)2, new Parameter[] {
            int32
        });
    }

    public WdSaveOption getExplorer()
        throws ComException
    {
        WdSaveOption result = new WdSaveOption();
        // Slot 0xc2 (194) fills a WdSaveOption holder.
        invokeStandardVirtualMethod(0xc2, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public void setStartDate(Date date)
        throws ComException
    {
        // A Date input is passed by value like Int32, without Const or a null check.
        invokeStandardVirtualMethod(0xb7, (byte)2, new Parameter[] {
            date
        });
    }

    public BStr getBody2()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(0xb4, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public IDispatch getParent2()
        throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        // The parent is returned as a generic IDispatchImpl, so callers must narrow it themselves.
        invokeStandardVirtualMethod(0xdd, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public Document2(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }

    public void show()
        throws ComException
    {
        // Slot 0xd8 (216) sits among the other argument-free actions: copy at 0xd6, move at 0xd7
        // and close at 0xda.
        invokeStandardVirtualMethod(0xd8, (byte)2, new Parameter[0]);
    }

    public Date getCreated2()
        throws ComException
    {
        Date result = new Date();
        // Slot 0xb6 is 182; the Date holder is filled through the pointer.
        invokeStandardVirtualMethod(0xb6, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public void setSubject(BStr bstr)
        throws ComException
    {
        // Slot 0xc7 (199), directly after the 0xc6 getter, with the same Const and PTR_NULL
        // handling for the BStr.
        invokeStandardVirtualMethod(0xc7, (byte)2, new Parameter[] {
            bstr == null ? PTR_NULL : ((Parameter) (new Const(bstr)))
        });
    }

    public void setBody(BStr bstr)
        throws ComException
    {
        invokeStandardVirtualMethod(0xb1, (byte)2, new Parameter[] {
            bstr == null ? PTR_NULL : ((Parameter) (new Const(bstr)))
        });
    }

    public Int32 getSize()
        throws ComException
    {
        Int32 result = new Int32();
        // Slot 0xbe (190) fills an Int32 holder.
        invokeStandardVirtualMethod(0xbe, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public BStr getSubjectText()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(0xc8, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public AlignType getFolder()
        throws ComException
    {
        AlignType result = new AlignType();
        // The AlignType holder filled at slot 0xb8 (184) is the same type that setAlignment writes
        // at the next slot, 0xb9 (185).
        invokeStandardVirtualMethod(0xb8, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public BStr getLocation2()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(0xba, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public void setSize2(Int32 int32)
        throws ComException
    {
        // Slot 0xaf (175); the Int32 is passed by value.
        invokeStandardVirtualMethod(0xaf, (byte)2, new Parameter[] {
            int32
        });
    }

    public void setVisible2(VariantBool variantbool)
        throws ComException
    {
        // A VariantBool input is passed by value, with no wrapping.
        invokeStandardVirtualMethod(0xb3, (byte)2, new Parameter[] {
            variantbool
        });
    }

    public void refresh3()
        throws ComException
    {
        // An argument-free action at slot 0xdc (220).
        invokeStandardVirtualMethod(0xdc, (byte)2, new Parameter[0]);
    }

    public Int32 getPriority()
        throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(0xc3, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public void addRecipients(ComEnumMode comenummode)
        throws ComException
    {
        // The ComEnumMode value is passed directly at slot 0xcd (205); getParentMode reads the
        // same type at 0xcc (204).
        invokeStandardVirtualMethod(0xcd, (byte)2, new Parameter[] {
            comenummode
        });
    }

    public Date getModified2()
        throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(0xbb, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public BStr getPath3()
        throws ComException
    {
        BStr result = new BStr();
        // Slot 0xc0 (192) fills a BStr holder.
        invokeStandardVirtualMethod(0xc0, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public void setAlignment(AlignType aligntype)
        throws ComException
    {
        invokeStandardVirtualMethod(0xb9, (byte)2, new Parameter[] {
            aligntype
        });
    }

    public ComAlignment getItems()
        throws ComException
    {
        ComAlignment result = new ComAlignment();
        // Slot 0xc5 (197) fills a ComAlignment holder, the same type findItem takes as its first
        // argument.
        invokeStandardVirtualMethod(0xc5, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public Date getReceived()
        throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(0xca, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public BStr getType()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(0xd0, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    @Override
    public Object clone()
    {
        // Rewraps this instance through the protected IUnknownImpl constructor.
        return new Document2(this);
    }

    public SheetDispatch findItem(ComAlignment comalignment, Variant variant, Variant variant1)
        throws ComException
    {
        // A new unbound Document2 is the holder, so the found item comes back wrapped in this same
        // class; the three inputs precede the out pointer.
        Document2 result = new Document2();
        invokeStandardVirtualMethod(0xdb, (byte)2, new Parameter[] {
            comalignment, variant, variant1, result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public void setCategory(BStr bstr)
        throws ComException
    {
        invokeStandardVirtualMethod(0xcf, (byte)2, new Parameter[] {
            bstr == null ? PTR_NULL : ((Parameter) (new Const(bstr)))
        });
    }

    public SheetDispatch copy()
        throws ComException
    {
        Document2 result = new Document2();
        // Slot 0xd6 (214) fills a fresh Document2, so the copy is returned as its own wrapper,
        // separate from this one.
        invokeStandardVirtualMethod(0xd6, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public BStr getCategory2()
        throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(0xce, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public ViewFacade getAttachments()
        throws ComException
    {
        // The holder is a DispatchProxy3, returned under the ViewFacade type.
        DispatchProxy3 result = new DispatchProxy3();
        invokeStandardVirtualMethod(0xd9, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public Document2(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    public ComEnumMode getParentMode()
        throws ComException
    {
        ComEnumMode result = new ComEnumMode();
        // Slot 0xcc (204) fills a ComEnumMode holder.
        invokeStandardVirtualMethod(0xcc, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public void setTitle2(BStr bstr)
        throws ComException
    {
        invokeStandardVirtualMethod(0xc9, (byte)2, new Parameter[] {
            bstr == null ? PTR_NULL : ((Parameter) (new Const(bstr)))
        });
    }

    @Override
    public void setNote(BStr bstr)
        throws ComException
    {
        // Implements the interface's setter at slot 0xd1 (209) with the same Const and PTR_NULL
        // rule as the other BStr setters.
        invokeStandardVirtualMethod(0xd1, (byte)2, new Parameter[] {
            bstr == null ? PTR_NULL : ((Parameter) (new Const(bstr)))
        });
    }

    public void setDueDate3(Date date)
        throws ComException
    {
        // Slot 0xbc (188); the Date is passed by value.
        invokeStandardVirtualMethod(0xbc, (byte)2, new Parameter[] {
            date
        });
    }

    public void setReadOnly2(VariantBool variantbool)
        throws ComException
    {
        // Slot 0xd3 (211); the flag is passed by value.
        invokeStandardVirtualMethod(0xd3, (byte)2, new Parameter[] {
            variantbool
        });
    }

    public Int32 getLineCount2()
        throws ComException
    {
        Int32 result = new Int32();
        // Slot 0xae (174) is the lowest slot in this class.
        invokeStandardVirtualMethod(0xae, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    protected Document2(IUnknownImpl iunknownimpl)
        throws ComException
    {
        // Used by clone to build a new wrapper from an existing one.
        super(iunknownimpl);
    }

    public void setExpires(Date date)
        throws ComException
    {
        invokeStandardVirtualMethod(0xcb, (byte)2, new Parameter[] {
            date
        });
    }

    public BStr getComments()
        throws ComException
    {
        BStr result = new BStr();
        // Slot 0xb0 (176) fills a BStr holder.
        invokeStandardVirtualMethod(0xb0, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public void setPriorityLevel(Int32 int32)
        throws ComException
    {
        invokeStandardVirtualMethod(0xbf, (byte)2, new Parameter[] {
            int32
        });
    }

    /**
     * Unbound wrapper; findItem and copy create holders this way for the native call to fill.
     */
    public Document2()
    {
    }

    public SafeArray getHeaders()
        throws ComException
    {
        SafeArray result = new SafeArray();
        // Unlike the other getters, the pointer to the SafeArray holder is built without a null
        // branch; the filled array is returned.
        invokeStandardVirtualMethod(0xb5, (byte)2, new Parameter[] {
            new Pointer(result)
        });
        return result;
    }

    public void move()
        throws ComException
    {
        // Argument-free action at slot 0xd7 (215).
        invokeStandardVirtualMethod(0xd7, (byte)2, new Parameter[0]);
    }

    public com.evnorex.ole.automation.RangeDispatch2 findRange(Variant variant, Variant variant1, Variant variant2)
        throws ComException
    {
        // Slot 0xdf (223) is the highest in this class; three Variant inputs precede the pointer
        // to a RangeDispatch2Impl holder.
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(0xdf, (byte)2, new Parameter[] {
            variant, variant1, variant2, result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }
}
