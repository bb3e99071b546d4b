/*
 * Wraps a COM dispatch interface as a Java object, with each accessor calling one vtable slot of
 * the wrapped interface by index through invokeStandardVirtualMethod. Getters allocate an empty
 * holder, pass a Pointer to it as the out parameter, and return that same holder once the native
 * call has filled it. Setters pass their argument in directly. The slots used run from 7 to 15,
 * just past the seven slots every IDispatch interface begins with, so each index must match the
 * native interface layout. A failing call surfaces as ComException.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ShapeInterface;
import com.evnorex.ole.automation2.ValueEnumA;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

public final class AutomationObject3 extends IDispatchImpl implements ShapeInterface {

    /**
     * Evaluated once when the class loads; none of the constructors here read it.
     */
    public static final String progId = StringDecryptor.decrypt("");


    /**
     * Built once for the class and returned by getIID, so every instance reports the same
     * interface identifier.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    @Override
    public Variant getValue() throws ComException {
        Variant retVal = new Variant();
        // Slot 14 writes through the pointer into retVal, so the Variant returned is the very
        // object the native side filled.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    /**
     * Hands creation of the native object for this class id and context to the superclass
     * constructor.
     */
    public AutomationObject3(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    @Override
    public ValueEnumA getRoot() throws ComException {
        ValueEnumA retVal = new ValueEnumA();
        // Slot 13 fills the ValueEnumA allocated just above.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl retVal = new IDispatchImpl();
        // Slot 10 returns a result typed only as a plain dispatch wrapper, not as any more
        // specific interface.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    /**
     * Takes an outer object for aggregation, along with the class id and context.
     */
    public AutomationObject3(CLSID clsid, IUnknownImpl pOuter,
                             ClsCtx context) throws ComException {
        super(clsid, pOuter, context);
    }

    @Override
    public Document5 getItemList() throws ComException {
        // ComDispatchObject is the concrete holder behind the declared Document5 result, so it
        // must implement that interface.
        ComDispatchObject retVal = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setValue(Variant retVal) throws ComException {
        // Slot 15 pairs with getValue in slot 14. The Variant goes in as it is rather than behind
        // a Pointer, since nothing is read back.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{retVal});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool retVal = new VariantBool();
        // Slot 11 reads the flag, and setVisible writes it through slot 12.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public WorkbookDispatch2 getApplication() throws ComException {
        ContainerDispatchImpl retVal = new ContainerDispatchImpl();
        // Slot 7 is the first slot after the IDispatch methods, and ContainerDispatchImpl serves
        // as the concrete WorkbookDispatch2 holder.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    /**
     * Passes nothing to the superclass, so no native object is created or wrapped here.
     */
    public AutomationObject3() {
    }

    public IID getIID() {
        return interfaceId;
    }

    protected AutomationObject3(IUnknownImpl pOuter) throws ComException {
        super(pOuter);
    }

    /**
     * Wraps an interface pointer the caller already holds instead of creating a new object.
     */
    public AutomationObject3(IUnknown _pUnknown) throws ComException {
        super(_pUnknown);
    }

    @Override
    public OfficeConstants getCollection() throws ComException {
        OfficeConstants retVal = new OfficeConstants();
        // Slot 8 fills an OfficeConstants holder.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setVisible(VariantBool retVal) throws ComException {
        // Slot 12 is the write counterpart of isVisible in slot 11.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{retVal});
    }

    @Override
    public Object clone() {
        // Builds a new wrapper from this instance through a constructor instead of copying fields.
        return new AutomationObject3(this);
    }
}
