/*
 * Lets Java code drive a COM selection-style dispatch interface by calling its members through
 * fixed virtual-table slots. Each getter allocates an empty holder of the result type, passes a
 * Pointer to it so the native call writes the result into that holder, and then returns the same
 * holder. Setters pass object arguments wrapped in Const, with null replaced by PTR_NULL, and pass
 * value types such as VariantBool unchanged. All calls go through invokeStandardVirtualMethod on
 * this instance, so they act on whatever COM object the chosen constructor attached. progId and
 * interfaceId are produced once, at class load, by StringDecryptor.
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
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ContainerDispatch;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.StateEnumeration;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * The class is final, so no subclass can override a method here to send it to a different slot
 * number.
 */
public final class ApplicationDispatch8 extends IDispatchImpl implements com.evnorex.ole.automation2.SelectionDispatch3 {


    // ------------------------------------------------
    // Constants
    // ------------------------------------------------

    /**
     * The PROGID of this DispatchImpl implementation
     */
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * The Interface ID (IID) of dispatch.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    // ------------------------------------------------
    // constructors
    // ------------------------------------------------

    public ApplicationDispatch8() {
    }

    /**
     * Used by clone to build a second wrapper from an existing IUnknownImpl.
     */
    protected ApplicationDispatch8(IUnknownImpl other) throws ComException {
        super(other);
    }

    /**
     * Wraps a COM reference that the caller already holds, instead of creating a new object.
     */
    public ApplicationDispatch8(IUnknown other) throws ComException {
        super(other);
    }

    /**
     * Creates a new COM object of the given class ID in the execution context that dwClsContext
     * selects.
     */
    public ApplicationDispatch8(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Creates the object aggregated under controllingIUnknown, the standard COM way for an outer
     * object to expose an inner one.
     */
    public ApplicationDispatch8(CLSID clsid, IUnknownImpl controllingIUnknown,
                                ClsCtx dwClsContext) throws ComException {
        super(clsid, controllingIUnknown, dwClsContext);
    }

    /**
     * The copy constructor implementation.
     *
     * @return new DispatchImpl
     */
    @Override
    public Object clone() {
        // Goes through the protected IUnknownImpl constructor, so the result has this class's type
        // and its slot mapping.
        return new ApplicationDispatch8(this);
    }

    // ------------------------------------------------
    // definition of the interface id
    // ------------------------------------------------

    public IID getIID() {
        // Returns the IID built once when the class loaded, so every instance reports the same
        // interface identity.
        return interfaceId;
    }

    // ------------------------------------------------
    // Methods
    // ------------------------------------------------

    @Override
    public Document5 getSelectionRange2()
            throws ComException {

        // The holder is a ComDispatchObject, which the method returns as Document5, so
        // ComDispatchObject has to implement that interface for this to compile.
        final ComDispatchObject __pvtResultArrayAlignMode2
                = new ComDispatchObject();

        // Slot 9 in the interface's virtual table. Slots 0–6 belong to IUnknown and IDispatch, so
        // the members of this interface start at 7, which is the lowest index used in this class.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                (__pvtResultArrayAlignMode2 == null ? PTR_NULL
                        : new Pointer(__pvtResultArrayAlignMode2)),
        });

        return __pvtResultArrayAlignMode2;
    }

    @Override
    public IDispatch getSelectionApplication()
            throws ComException {

        // A plain IDispatchImpl holds the result, so the caller gets an untyped dispatch and must
        // wrap it in a more specific class to use typed members.
        final IDispatchImpl __apiResultApplication = new IDispatchImpl();


        // Slot 12. getSelectionDocument and getSelectionParent follow the same untyped-dispatch
        // pattern on slots 15 and 10.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
                (__apiResultApplication == null ? PTR_NULL
                        : new Pointer(__apiResultApplication)),
        });

        return __apiResultApplication;
    }

    @Override
    public ContainerDispatch getSelectionColumns()
            throws ComException {

        // ContainerDispatchImpl is the concrete holder that the native call fills, and it is
        // returned as the ContainerDispatch interface.
        final ContainerDispatchImpl __pvtResultIsSelectionBold
                = new ContainerDispatchImpl();


        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
                (__pvtResultIsSelectionBold == null ? PTR_NULL
                        : new Pointer(__pvtResultIsSelectionBold)),
        });

        return __pvtResultIsSelectionBold;
    }

    @Override
    public OfficeConstants getSelectionOwner()
            throws ComException {

        // OfficeConstants itself is the holder here, so the native call writes the value straight
        // into the object that is returned.
        final OfficeConstants __pvtResultMsoRadius1
                = new OfficeConstants();


        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
                (__pvtResultMsoRadius1 == null ? PTR_NULL
                        : new Pointer(__pvtResultMsoRadius1)),
        });

        return __pvtResultMsoRadius1;
    }

    @Override
    public IDispatch getSelectionDocument()
            throws ComException {

        final IDispatchImpl __apiResultApplication = new IDispatchImpl();


        // Same holder pattern as getSelectionApplication, but on slot 15.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
                (__apiResultApplication == null ? PTR_NULL
                        : new Pointer(__apiResultApplication)),
        });

        return __apiResultApplication;
    }

    @Override
    public IDispatch getSelectionParent()
            throws ComException {

        final IDispatchImpl __pvtResultValue = new IDispatchImpl();


        // Slot 10, again with an untyped IDispatchImpl holder.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
                (__pvtResultValue == null ? PTR_NULL
                        : new Pointer(__pvtResultValue)),
        });

        return __pvtResultValue;
    }


    @Override
    public void collapse()
            throws ComException {


        // Passes an empty parameter array because the member takes no arguments and returns
        // nothing. Its only effect is on the COM side.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{});
    }

    @Override
    public WorkbookDispatch2 getSelectionTable()
            throws ComException {

        // The concrete holder comes from this same package, and the method returns it as the
        // WorkbookDispatch2 interface.
        final com.evnorex.automation.dispatch2.WorkbookDispatch2Impl __pvtResultColorIndex = new com.evnorex.automation.dispatch2.WorkbookDispatch2Impl();


        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                (__pvtResultColorIndex == null ? PTR_NULL
                        : new Pointer(__pvtResultColorIndex)),
        });

        return __pvtResultColorIndex;
    }

    @Override
    public VariantBool isSelectionEmpty()
            throws ComException {

        // VariantBool holds the COM boolean as the native call writes it. The caller reads the
        // value from the returned holder.
        final VariantBool __pvtResultIsSelectionEmpty
                = new VariantBool();


        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
                (__pvtResultIsSelectionEmpty == null ? PTR_NULL
                        : new Pointer(__pvtResultIsSelectionEmpty)),
        });

        return __pvtResultIsSelectionEmpty;
    }

    @Override
    public VariantBool isSelectionActive()
            throws ComException {

        final VariantBool __pvtResultIsSelectionActive
                = new VariantBool();


        // Slot 26, the getter next to setSelectionFlag on slot 27.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
                (__pvtResultIsSelectionActive == null ? PTR_NULL
                        : new Pointer(__pvtResultIsSelectionActive)),
        });

        return __pvtResultIsSelectionActive;
    }

    @Override
    public void setSelectionFlag(VariantBool pxlboffListFilePath)
            throws ComException {


        // The VariantBool goes into the array unchanged, with no Const wrapper and no PTR_NULL
        // substitution, unlike the object setters below.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{

                pxlboffListFilePath

        });
    }

    @Override
    public Int32 getSelectionCount()
            throws ComException {

        // Int32 receives a 32-bit integer from the native call through the pointer.
        final Int32 __pvtResultInteriorColor
                = new Int32();


        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
                (__pvtResultInteriorColor == null ? PTR_NULL
                        : new Pointer(__pvtResultInteriorColor)),
        });

        return __pvtResultInteriorColor;
    }

    @Override
    public StateEnumeration getSelectionHyperlink()
            throws ComException {

        final StateEnumeration __pvtResultRoundedCorners
                = new StateEnumeration();


        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
                (__pvtResultRoundedCorners == null ? PTR_NULL
                        : new Pointer(__pvtResultRoundedCorners)),
        });

        return __pvtResultRoundedCorners;
    }

    @Override
    public BStr getSelectionPath()
            throws ComException {

        // The native call writes a COM string into this BStr holder through the pointer.
        // getSelectionLabel and getSelectionText use the same pattern on slots 21 and 13.
        final BStr __pvtResultPath = new BStr();


        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
                (__pvtResultPath == null ? PTR_NULL
                        : new Pointer(__pvtResultPath)),
        });

        return __pvtResultPath;
    }

    @Override
    public BStr getSelectionLabel()
            throws ComException {

        final BStr __pvtResultName = new BStr();


        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
                (__pvtResultName == null ? PTR_NULL
                        : new Pointer(__pvtResultName)),
        });

        return __pvtResultName;
    }

    @Override
    public void setSelectionLabel(IDispatch pxlTarget, BStr pxlsbsLabel)
            throws ComException {


        // The cast to Parameter means any IDispatch implementation that is not also a Parameter
        // fails here with ClassCastException before the native call is made. A null target or
        // label is sent as PTR_NULL.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{

                pxlTarget == null ? PTR_NULL
                        : new Const((Parameter) pxlTarget),
                pxlsbsLabel == null ? PTR_NULL
                        : new Const(pxlsbsLabel)
        });
    }

    @Override
    public void setSelectionLabels(IDispatch[] pxlTargets, BStr pxlsbsLabel)
            throws ComException {

        // Casting IDispatch[] to Parameter[] checks the array's runtime component type. An array
        // created as new IDispatch[n] throws ClassCastException even when every element is a
        // Parameter, so callers must pass an array whose component type is assignable to
        // Parameter.
        final ComplexArray __pvtInTargets
                = new ComplexArray((Parameter[]) pxlTargets);

        // Uses the same slot 22 as the single-target overload. The only difference is that the
        // targets travel as one ComplexArray wrapped in Const.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{

                __pvtInTargets == null ? PTR_NULL
                        : new Const(__pvtInTargets),
                pxlsbsLabel == null ? PTR_NULL
                        : new Const(pxlsbsLabel)
        });
    }

    @Override
    public void selectAll()
            throws ComException {


        // Slot 19, with no arguments and no result.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getSelectionText()
            throws ComException {

        final BStr __pvtResultName = new BStr();


        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
                (__pvtResultName == null ? PTR_NULL
                        : new Pointer(__pvtResultName)),
        });

        return __pvtResultName;
    }

    @Override
    public void setSelectionName(BStr pxlsbsSetInfo)
            throws ComException {


        // Slot 14, next to slot 13, which getSelectionText reads. A null value is sent as
        // PTR_NULL.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{

                pxlsbsSetInfo == null ? PTR_NULL
                        : new Const(pxlsbsSetInfo)
        });
    }

    @Override
    public VariantBool isSelectionBold()
            throws ComException {

        final VariantBool __pvtResultIsSelectionBold
                = new VariantBool();


        // Slot 23, with the usual VariantBool out-holder.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
                (__pvtResultIsSelectionBold == null ? PTR_NULL
                        : new Pointer(__pvtResultIsSelectionBold)),
        });

        return __pvtResultIsSelectionBold;
    }

    @Override
    public void setSelectionVisible(VariantBool pxlboffListFilePath)
            throws ComException {


        // Slot 24. Like setSelectionFlag, the VariantBool is passed as is.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{

                pxlboffListFilePath

        });
    }
}
