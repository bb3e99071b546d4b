/*
 * Exposes the Task interface over a native COM object through fixed vtable slots ranging from 7 to
 * 28. Getters create an empty holder (BStr, VariantBool, an enum type or a wrapper object), pass
 * it by Pointer, and return it once the native call has filled it. Setters pass enum and
 * VariantBool values directly, and wrap BStr inputs in Const, sending null strings as PTR_NULL.
 * reopen takes no arguments. Several properties use neighbouring slots for their read and write,
 * such as isComplete at 13 with setComplete at 14, and getPriorityValue at 25 with setPriority at
 * 26.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AlignMode;
import com.evnorex.ole.automation2.AlignmentEnum3;
import com.evnorex.ole.automation2.ComWindowState;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrderEnum;
import com.evnorex.ole.automation2.Task;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper that calls each interface member through its vtable slot.
 */
public final class DispatchElement extends IDispatchImpl implements Task
{
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Interface id created once at class load and returned by getIID for every instance.
     */
    private static final IID INTERFACE_ID = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    /**
     * Creates a wrapper with no interface attached, of the kind used as an out-parameter holder.
     */
    public DispatchElement() {
    }
    
    @Override
    public IDispatch getAssignee() throws ComException {
        final IDispatchImpl idispatchImpl = new IDispatchImpl();
        // The empty IDispatchImpl is filled through the pointer by slot 10 and returned as is.
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { (idispatchImpl == null) ? PTR_NULL : new Pointer((Parameter)idispatchImpl) });
        return (IDispatch)idispatchImpl;
    }
    
    @Override
    public void setCategoryText(final BStr bStr) throws ComException {
        // A null string is passed as PTR_NULL rather than as an empty BStr.
        this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { (bStr == null) ? PTR_NULL : new Const((Parameter)bStr) });
    }
    
    public DispatchElement(final CLSID clsid, final ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }
    
    @Override
    public void setComplete(final VariantBool variantBool) throws ComException {
        // The VariantBool goes to slot 14 by value; isComplete reads the flag back through slot
        // 13.
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { variantBool });
    }
    
    @Override
    public AlignmentEnum3 getPriorityValue() throws ComException {
        final AlignmentEnum3 alignmentEnum3 = new AlignmentEnum3();
        // Slot 25 writes the priority into the AlignmentEnum3 holder, which has the same type that
        // setPriority accepts.
        this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[] { (alignmentEnum3 == null) ? PTR_NULL : new Pointer((Parameter)alignmentEnum3) });
        return alignmentEnum3;
    }
    
    @Override
    public Document5 getParentTask() throws ComException {
        final ComDispatchObject c = new ComDispatchObject();
        // A ComDispatchObject is filled and then returned as Document5, so the cast depends on
        // ComDispatchObject implementing it.
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { (c == null) ? PTR_NULL : new Pointer((Parameter)c) });
        return (Document5)c;
    }
    
    @Override
    public VariantBool isComplete() throws ComException {
        final VariantBool variantBool = new VariantBool();
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { (variantBool == null) ? PTR_NULL : new Pointer((Parameter)variantBool) });
        return variantBool;
    }
    
    @Override
    public WorkbookDispatch2 getSubtasks() throws ComException {
        final ContainerDispatchImpl containerDispatchImpl = new ContainerDispatchImpl();
        // ContainerDispatchImpl holds the WorkbookDispatch2 result, just as it does in the
        // collection and workbook wrappers.
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { (containerDispatchImpl == null) ? PTR_NULL : new Pointer((Parameter)containerDispatchImpl) });
        return (WorkbookDispatch2)containerDispatchImpl;
    }
    
    @Override
    public BStr getNoteText() throws ComException {
        final BStr bStr = new BStr();
        // Slot 15 writes the string into a fresh BStr, which is returned to the caller.
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer((Parameter)bStr) });
        return bStr;
    }
    
    @Override
    public void setDescription(final BStr bStr) throws ComException {
        // Null descriptions are sent as PTR_NULL.
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { (bStr == null) ? PTR_NULL : new Const((Parameter)bStr) });
    }
    
    public DispatchElement(final CLSID clsid, final IUnknownImpl unknownImpl, final ClsCtx clsCtx) throws ComException {
        // Forwards the class id, an existing IUnknownImpl and the context to the superclass
        // constructor.
        super(clsid, unknownImpl, clsCtx);
    }
    
    @Override
    public OfficeConstants getSchedule() throws ComException {
        final OfficeConstants bStr = new OfficeConstants();
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer((Parameter)bStr) });
        return bStr;
    }
    
    /**
     * Wraps an interface that has already been obtained; the superclass constructor may throw
     * ComException.
     */
    public DispatchElement(final IUnknown unknown) throws ComException {
        super(unknown);
    }
    
    @Override
    public IDispatch getOwnerObject() throws ComException {
        final IDispatchImpl idispatchImpl = new IDispatchImpl();
        this.invokeStandardVirtualMethod(28, (byte)2, new Parameter[] { (idispatchImpl == null) ? PTR_NULL : new Pointer((Parameter)idispatchImpl) });
        return (IDispatch)idispatchImpl;
    }
    
    public IID getIID() {
        // Returns the static id without calling into the native object.
        return DispatchElement.INTERFACE_ID;
    }
    
    /**
     * Used by clone to build another wrapper from this one.
     */
    protected DispatchElement(final IUnknownImpl unknownImpl) throws ComException {
        super(unknownImpl);
    }
    
    @Override
    public BStr getDescription() throws ComException {
        final BStr bStr = new BStr();
        this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer((Parameter)bStr) });
        return bStr;
    }
    
    @Override
    public BStr getTitleText() throws ComException {
        final BStr bStr = new BStr();
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer((Parameter)bStr) });
        return bStr;
    }
    
    @Override
    public AlignMode getProjectItems() throws ComException {
        final AlignMode alignMode = new AlignMode();
        // The holder is an AlignMode, the same type that setStatus sends by value through slot 24.
        this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[] { (alignMode == null) ? PTR_NULL : new Pointer((Parameter)alignMode) });
        return alignMode;
    }
    
    @Override
    public OrderEnum getDueDateValue() throws ComException {
        final OrderEnum orderEnum = new OrderEnum();
        // Slot 11 fills the OrderEnum holder, which has the same type that setDueDate passes to
        // slot 12.
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { (orderEnum == null) ? PTR_NULL : new Pointer((Parameter)orderEnum) });
        return orderEnum;
    }
    
    @Override
    public void setStatus(final AlignMode alignMode) throws ComException {
        this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[] { alignMode });
    }
    
    @Override
    public void setDueDate(final OrderEnum orderEnum) throws ComException {
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { orderEnum });
    }
    
    @Override
    public Object clone() {
        // Creates the copy through the protected constructor, passing this instance.
        return new DispatchElement((IUnknownImpl)this);
    }
    
    @Override
    public void setPriority(final AlignmentEnum3 alignmentEnum3) throws ComException {
        this.invokeStandardVirtualMethod(26, (byte)2, new Parameter[] { alignmentEnum3 });
    }
    
    @Override
    public void setNote(final BStr bStr) throws ComException {
        // As with the other string setters, null is sent as PTR_NULL.
        this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { (bStr == null) ? PTR_NULL : new Const((Parameter)bStr) });
    }
    
    @Override
    public ComWindowState getCategoryName() throws ComException {
        final ComWindowState comWindowState = new ComWindowState();
        // ComWindowState is both the holder type here and the argument type of setCategory at slot
        // 22.
        this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { (comWindowState == null) ? PTR_NULL : new Pointer((Parameter)comWindowState) });
        return comWindowState;
    }
    
    @Override
    public void reopen() throws ComException {
        // Slot 27 takes no arguments, but an empty Parameter array is still passed.
        this.invokeStandardVirtualMethod(27, (byte)2, new Parameter[0]);
    }
    
    @Override
    public void setCategory(final ComWindowState comWindowState) throws ComException {
        this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { comWindowState });
    }
}
