/*
 * Wraps a COM interface pointer as a Java object implementing IRecordSet, mapping each interface
 * member onto a fixed virtual-table slot from 7 to 65 through invokeStandardVirtualMethod. Getters
 * allocate an empty receiver (a BStr, Int32, VariantBool, Date, enum holder or concrete dispatch
 * wrapper), pass a Pointer to it as the out-parameter, and return it after the native call fills
 * it. Setters pass their argument directly. String setters first turn a null BStr into PTR_NULL,
 * and otherwise wrap the BStr in a Const. The two invokeWith overloads share one slot and differ
 * only in how their first argument is packed. Because every call is addressed by slot number,
 * reordering or inserting a slot shifts every later call onto a different native method.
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
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.automation.dispatch2.ExplorerDispatchImpl;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.ViewKind;

/**
 * Each method is bound to the interface by slot number and not by name, so the slot numbers, not
 * the Java method names, decide which native member runs.
 */
public final class DocumentDispatch15 extends IDispatchImpl implements com.evnorex.ole.automation2.IRecordSet
{
    // Interface ID of the wrapped COM interface
    static private final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    public static final String clsid = unnamed.StringDecryptor.decrypt("");

    /**
     * Unbound instance, used when this class itself is the receiver of an out-parameter.
     */
    public DocumentDispatch15()
    {
    }

    public DocumentDispatch15(IUnknown unk) throws ComException
    {
        super(unk);
    }

    public DocumentDispatch15(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public DocumentDispatch15(CLSID clsid, IUnknownImpl unkOuter, ClsCtx clsCtx) throws ComException
    {
        super(clsid, unkOuter, clsCtx);
    }

    /**
     * Protected so that only clone and subclasses' code paths wrap an existing delegate.
     */
    protected DocumentDispatch15(IUnknownImpl delegate) throws ComException
    {
        super(delegate);
    }
    
    public IID getIID()
    {
        return iid;
    }
    
    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getApplication() throws ComException
    {
        // The callee fills this ContainerDispatchImpl through the Pointer; it is returned under
        // its WorkbookDispatch2 interface.
        ContainerDispatchImpl parameter = new ContainerDispatchImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        // Slots 7 to 10 have the same layout and receiver types as the matching getters in
        // ApplicationDispatch10.
        invokeStandardVirtualMethod(7, (byte) 2, parameters);
        
        return parameter;
    }
    
    @Override
    public CollectionObject getDocumentStream() throws ComException
    {
        CollectionObject parameter = new CollectionObject();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(8, (byte) 2, parameters);
        
        return parameter;
    }
    
    @Override
    public com.evnorex.automation.dispatch2.ItemList getSelection() throws ComException
    {
        com.evnorex.automation.dispatch2.ItemList parameter = new com.evnorex.automation.dispatch2.ItemList();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(9, (byte) 2, parameters);
        
        return parameter;
    }
    
    @Override
    public IDispatch getOwner() throws ComException
    {
        // A generic IDispatchImpl is enough here because the declared result is plain IDispatch.
        IDispatchImpl parameter = new IDispatchImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(10, (byte) 2, parameters);
        
        return parameter;
    }

    @Override
    public com.evnorex.ole.automation2.ShapeDispatch3 getSettings() throws ComException
    {
        // FrameDispatch3 is the concrete class that receives the ShapeDispatch3 result.
        com.evnorex.automation.dispatch2.FrameDispatch3 parameter = new com.evnorex.automation.dispatch2.FrameDispatch3();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(11, (byte) 2, parameters);
        
        return parameter;
    }

    @Override
    public Object clone()
    {
        // Builds a new wrapper with this object as delegate, keeping the class and IID.
        return new DocumentDispatch15(this);
    }

@Override
public com.evnorex.ole.automation2.Font2 getFont() throws ComException
    {
        // BrowserPageProxy receives the Font2 result; from here on the methods continue the slot
        // sequence at 12.
        com.evnorex.automation.dispatch2.BrowserPageProxy parameter = new com.evnorex.automation.dispatch2.BrowserPageProxy();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(12, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public BStr getSubject() throws ComException
    {
        // An empty BStr receiver; the native side writes the string into it through the Pointer.
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(13, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setSubject(BStr param1) throws ComException
    {
        // A null argument is sent as a null pointer, while a non-null BStr is wrapped in Const so
        // it goes in as an input value; for example setSubject(null) passes PTR_NULL at slot 14.
        Parameter parameterConst = param1 == null ? PTR_NULL : new Const(param1);

        Parameter[] parameters = {
            parameterConst,        
        };

        // Slot 14 directly follows its getter at 13, a getter/setter pair.
        invokeStandardVirtualMethod(14, (byte) 2,  parameters);
    
    }

@Override
public BStr getLabel() throws ComException
    {
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(15, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setCaption(BStr param1) throws ComException
    {
        // Same null mapping as setSubject, sent to slot 16, the slot right after getLabel's 15.
        Parameter parameterConst = param1 == null ? PTR_NULL : new Const(param1);

        Parameter[] parameters = {
            parameterConst,        
        };

        invokeStandardVirtualMethod(16, (byte) 2,  parameters);
    
    }

@Override
public BStr getFormula() throws ComException
    {
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(17, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setTag(BStr param1) throws ComException
    {
        // Null becomes PTR_NULL, anything else goes in as a Const, at slot 18.
        Parameter parameterConst = param1 == null ? PTR_NULL : new Const(param1);

        Parameter[] parameters = {
            parameterConst,        
        };

        invokeStandardVirtualMethod(18, (byte) 2,  parameters);
    
    }

@Override
public BStr getHeading() throws ComException
    {
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(19, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setNote(BStr param1) throws ComException
    {
        // Slot 20 comes before getNote at 21 in this layout, so the setter precedes its getter
        // here.
        Parameter parameterConst = param1 == null ? PTR_NULL : new Const(param1);

        Parameter[] parameters = {
            parameterConst,        
        };

        invokeStandardVirtualMethod(20, (byte) 2,  parameters);
    
    }

@Override
public BStr getNote() throws ComException
    {
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(21, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public BStr getPrefix() throws ComException
    {
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(22, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public Date getDate() throws ComException
    {
        // Date receiver, filled by the callee through the Pointer.
        Date parameter = new Date();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(23, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public BStr getComment() throws ComException
    {
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(24, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public com.evnorex.ole.automation2.IComSheet getSheet() throws ComException
    {
        // DocumentDispatch is the concrete receiver returned as IComSheet.
        com.evnorex.automation.dispatch2.DocumentDispatch parameter = new com.evnorex.automation.dispatch2.DocumentDispatch();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(25, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public com.evnorex.ole.automation2.ChartDispatch getChartDispatch() throws ComException
    {
        // CollectionDispatchImpl receives the ChartDispatch result.
        com.evnorex.automation.dispatch2.CollectionDispatchImpl parameter = new com.evnorex.automation.dispatch2.CollectionDispatchImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(26, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public ViewKind getViewKind() throws ComException
    {
        // The enum holder is filled by the callee, just as the numeric and string receivers are.
        ViewKind parameter = new ViewKind();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(27, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setViewKind(ViewKind param1) throws ComException
    {
        // Enum values are passed as they are, with no null mapping, unlike the BStr setters.
        Parameter[] parameters = {
            param1,        
        };

        invokeStandardVirtualMethod(28, (byte) 2,  parameters);
    
    }

@Override
public Date getDeadline() throws ComException
    {
        Date parameter = new Date();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(29, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public IUnknown getContainer() throws ComException
    {
        // A bare IUnknownImpl receives the result because only IUnknown is declared.
        IUnknownImpl parameter = new IUnknownImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(30, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public BStr getTitle() throws ComException
    {
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(31, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setFormula(BStr param1) throws ComException
    {
        // Slot 32 has the same null-to-PTR_NULL handling as the other string setters.
        Parameter parameterConst = param1 == null ? PTR_NULL : new Const(param1);

        Parameter[] parameters = {
            parameterConst,        
        };

        invokeStandardVirtualMethod(32, (byte) 2,  parameters);
    
    }

@Override
public BStr getKeyword() throws ComException
    {
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(33, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setComment(BStr param1) throws ComException
    {
        Parameter parameterConst = param1 == null ? PTR_NULL : new Const(param1);

        Parameter[] parameters = {
            parameterConst,        
        };

        invokeStandardVirtualMethod(34, (byte) 2,  parameters);
    
    }

@Override
public VariantBool isShown() throws ComException
    {
        // A VariantBool receiver; the same pattern serves isHidden, isReadOnly, isLocked and
        // isEnabled at their own slots.
        VariantBool parameter = new VariantBool();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(35, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setShown(VariantBool param1) throws ComException
    {
        // The VariantBool is passed as is, at slot 36 right after isShown's 35.
        Parameter[] parameters = {
            param1,        
        };

        invokeStandardVirtualMethod(36, (byte) 2,  parameters);
    
    }

@Override
public Int32 getCount() throws ComException
    {
        Int32 parameter = new Int32();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        // Slot 37 belongs to this interface; ApplicationDispatch10's getCount sits at slot 11 of
        // its own table.
        invokeStandardVirtualMethod(37, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public BStr getDescription() throws ComException
    {
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(38, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public VariantBool isHidden() throws ComException
    {
        VariantBool parameter = new VariantBool();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(39, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public ListMode getListMode() throws ComException
    {
        ListMode parameter = new ListMode();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(40, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setListMode(ListMode param1) throws ComException
    {
        // The ListMode value is passed directly, at slot 41, following getListMode at 40.
        Parameter[] parameters = {
            param1,        
        };

        invokeStandardVirtualMethod(41, (byte) 2,  parameters);
    
    }

@Override
public Int32 getStatus() throws ComException
    {
        Int32 parameter = new Int32();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(42, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public BStr getLabelText() throws ComException
    {
        BStr parameter = new BStr();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(43, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setName(BStr param1) throws ComException
    {
        // Slot 44, with the same null handling as the other BStr setters.
        Parameter parameterConst = param1 == null ? PTR_NULL : new Const(param1);

        Parameter[] parameters = {
            parameterConst,        
        };

        invokeStandardVirtualMethod(44, (byte) 2,  parameters);
    
    }

@Override
public VariantBool isReadOnly() throws ComException
    {
        VariantBool parameter = new VariantBool();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(45, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setVisible(VariantBool param1) throws ComException
    {
        // Slot 46 takes the VariantBool without conversion.
        Parameter[] parameters = {
            param1,        
        };

        invokeStandardVirtualMethod(46, (byte) 2,  parameters);
    
    }

@Override
public com.evnorex.ole.automation2.IItemCollection2 getAddIns() throws ComException
    {
        // NodeListDispatch receives the IItemCollection2 result.
        com.evnorex.automation.dispatch2.NodeListDispatch parameter = new com.evnorex.automation.dispatch2.NodeListDispatch();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(47, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setAlignment(AlignmentKind param1) throws ComException
    {
        // Slot 48 has no matching getter in this table.
        Parameter[] parameters = {
            param1,        
        };

        invokeStandardVirtualMethod(48, (byte) 2,  parameters);
    
    }

@Override
public IDispatch getActiveWindow() throws ComException
    {
        IDispatchImpl parameter = new IDispatchImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(49, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void save() throws ComException
    {
        
        // An empty array, because slot 50 takes no arguments and returns no out-value; refresh,
        // release and clear follow the same pattern at 53, 54 and 58.
        Parameter[] parameters = {
        };

        invokeStandardVirtualMethod(50, (byte) 2,  parameters);
    
    }

@Override
public void setValue(Variant param1) throws ComException
    {
        // The Variant goes in as it is at slot 51.
        Parameter[] parameters = {
            param1,        
        };

        invokeStandardVirtualMethod(51, (byte) 2,  parameters);
    
    }
	
@Override
public IDispatch invokeWithItem(com.evnorex.ole.automation2.RangeDispatch3 param1) throws ComException
    {
        // The argument is cast to Parameter before being wrapped in Const, so the RangeDispatch3
        // object passed in has to also be a Parameter; null becomes PTR_NULL.
        Parameter parameterConst = param1 == null ? PTR_NULL : new Const((Parameter) param1);

        IDispatchImpl parameter = new IDispatchImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
            parameterConst,
                pointer,
        };
        // Slot 52 is shared with invokeWithArray; both reach the same native member.
        invokeStandardVirtualMethod(52, (byte) 2, parameters);
        
        return parameter;
    }
	
@Override
public IDispatch invokeWithArray(com.evnorex.ole.automation2.RangeDispatch3[] param1) throws ComException
    {
        // Packs the RangeDispatch3 elements into one contiguous ComplexArray; the cast needs the
        // runtime array to be a Parameter array.
        ComplexArray parameterArray = new ComplexArray((Parameter[]) param1);

        // The array goes in as a Const input value, ahead of the out-pointer, which keeps the
        // argument order of invokeWithItem.
        Const parameterArrayConst = new Const(parameterArray);
        IDispatchImpl parameter = new IDispatchImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
            parameterArrayConst,
                pointer,
        };
        // Same slot 52 as invokeWithItem; only the first argument's packing differs.
        invokeStandardVirtualMethod(52, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void refresh() throws ComException
    {
        
        Parameter[] parameters = {
        };

        invokeStandardVirtualMethod(53, (byte) 2,  parameters);
    
    }

@Override
public void release() throws ComException
    {
        
        Parameter[] parameters = {
        };

        invokeStandardVirtualMethod(54, (byte) 2,  parameters);
    
    }

@Override
public void setProperty(BStr param1, Variant param2) throws ComException
    {
        // Only the BStr name gets null mapping; the Variant value is passed as is after it, so the
        // name comes first at slot 55.
        Parameter parameterConst = param1 == null ? PTR_NULL : new Const(param1);

        Parameter[] parameters = {
            parameterConst,            param2,        
        };

        invokeStandardVirtualMethod(55, (byte) 2,  parameters);
    
    }

@Override
public com.evnorex.ole.automation2.SheetDispatch2 getSheets() throws ComException
    {
        // AppointmentImpl is the concrete receiver returned as SheetDispatch2.
        com.evnorex.automation.dispatch2.AppointmentImpl parameter = new com.evnorex.automation.dispatch2.AppointmentImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(56, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public ExplorerDispatchImpl getRange() throws ComException
    {
        // Declared with the concrete ExplorerDispatchImpl type, so callers get the wrapper class
        // and not an interface.
        ExplorerDispatchImpl parameter = new ExplorerDispatchImpl();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(57, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void clear() throws ComException
    {
        
        Parameter[] parameters = {
        };

        invokeStandardVirtualMethod(58, (byte) 2,  parameters);
    
    }

@Override
public com.evnorex.ole.automation2.IRecordItem getRecordItem() throws ComException
    {
        // RecordItemDispatch receives the IRecordItem result.
        com.evnorex.automation.dispatch2.RecordItemDispatch parameter = new com.evnorex.automation.dispatch2.RecordItemDispatch();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(59, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public ItemKind getKind() throws ComException
    {
        ItemKind parameter = new ItemKind();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(60, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public void setKind(ItemKind param1) throws ComException
    {
        // Slot 61 follows getKind at 60, with the ItemKind passed directly.
        Parameter[] parameters = {
            param1,        
        };

        invokeStandardVirtualMethod(61, (byte) 2,  parameters);
    
    }

@Override
public VariantBool isLocked() throws ComException
    {
        VariantBool parameter = new VariantBool();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(62, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public VariantBool isEnabled() throws ComException
    {
        VariantBool parameter = new VariantBool();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(63, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public com.evnorex.ole.automation2.IRecordView getRecordView() throws ComException
    {
        // RecordViewDispatch receives the IRecordView result.
        com.evnorex.automation.dispatch2.RecordViewDispatch parameter = new com.evnorex.automation.dispatch2.RecordViewDispatch();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(64, (byte) 2, parameters);
        
        return parameter;
    }

@Override
public com.evnorex.ole.automation2.IRecordOwner getRecordOwner() throws ComException
    {
        // RecordOwnerDispatch receives the IRecordOwner result at slot 65, the last slot this
        // wrapper uses.
        com.evnorex.automation.dispatch2.RecordOwnerDispatch parameter = new com.evnorex.automation.dispatch2.RecordOwnerDispatch();

        Pointer pointer = new Pointer(parameter);

        Parameter[] parameters = {
                pointer,
        };
        invokeStandardVirtualMethod(65, (byte) 2, parameters);
        
        return parameter;
    }

	
}
