/*
 * Wraps one COM interface pointer as a Java proxy whose getters each call one fixed virtual-table
 * slot through invokeStandardVirtualMethod, which it inherits from IDispatchImpl. Each getter
 * allocates an empty wrapper of its result type and passes a Pointer to that wrapper as the last
 * argument. The COM method fills the wrapper, and the getter returns it typed as the interface
 * that WindowDispatch2 declares. The getters use slots 7 to 29, one slot each. The constructors
 * only forward to IDispatchImpl, and all instances report one interface id that is computed once
 * per class.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WindowDispatch2;
import unnamed.StringDecryptor;

// COM proxy; each call goes through the interface's virtual table slot given as the first argument.
public final class ComDispatchProxy extends IDispatchImpl implements WindowDispatch2 {
    /**
     * Computed by StringDecryptor.decrypt once, when the class initializes; being public and
     * static, it can be read without creating a proxy.
     */
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Evaluated during class initialization, so an exception from decrypt or IID.create makes
     * initialization fail, and no ComDispatchProxy can be created afterwards.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    /**
     * Leaves all setup to the IDispatchImpl no-argument constructor; unlike the other constructors
     * it declares no ComException.
     */
    public ComDispatchProxy() {
    }

    @Override
    public com.evnorex.ole.automation2.Range2 getHeader() throws ComException {
        ApplicationDispatch4 retOut = new ApplicationDispatch4();
        // retOut goes in by Pointer as the out-argument, so the result comes back inside retOut
        // itself rather than as the call's return value; the same object is then returned.
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    public ComDispatchProxy(CLSID classId, ClsCtx clsCtx) throws ComException {
        // Passes the class id and context unchanged to IDispatchImpl; any ComException from it
        // propagates to the caller.
        super(classId, clsCtx);
    }

    @Override
    public com.evnorex.ole.automation2.Window3 getFirstSlide() throws ComException {
        // Slots 21 to 24 (getActiveSlide, getWindow, getFirstSlide, getLastSlide) all fill an
        // ApplicationDispatch9, so these four getters differ only in the slot number.
        ApplicationDispatch9 retOut = new ApplicationDispatch9();
        this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.IMenu getMenu() throws ComException {
        // Slot 28 fills a ComNamed, which is returned as the IMenu type.
        ComNamed retOut = new ComNamed();
        this.invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    public ComDispatchProxy(IUnknown proxyId) throws ComException {
        // Builds the proxy over an existing interface object instead of creating a new COM
        // instance by class id.
        super(proxyId);
    }

    @Override
    public com.evnorex.ole.automation2.Window3 getLastSlide() throws ComException {
        ApplicationDispatch9 retOut = new ApplicationDispatch9();
        this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    public ComDispatchProxy(CLSID classId, IUnknownImpl instantiator, ClsCtx clsCtx) throws ComException {
        // Forwards class id, instantiator and context to the matching IDispatchImpl constructor.
        super(classId, instantiator, clsCtx);
    }

    @Override
    public com.evnorex.ole.automation2.Table getLayerAt(Int32 cx) throws ComException {
        // Eight Table getters share PropertyDispatch as their result wrapper: slot 12 here, slots
        // 14 to 19, and slot 29; this is the only one of them that takes an argument.
        PropertyDispatch retOut = new PropertyDispatch();
        // Arguments are passed in order: the index cx is the first parameter, cast to Parameter
        // and passed by value, and the result pointer is the second.
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{(Parameter)cx, (retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.Table getActiveLayer() throws ComException {
        PropertyDispatch retOut = new PropertyDispatch();
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.Range2 getFooter() throws ComException {
        // Same wrapper type as getHeader at slot 13, so both return the same kind of Range2 object
        // from different slots.
        ApplicationDispatch4 retOut = new ApplicationDispatch4();
        this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public Int32 getZoom() throws ComException {
        Int32 retOut = new Int32();
        // The number is read from the returned Int32 wrapper after the call has written into it.
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.Table getTopLayer() throws ComException {
        PropertyDispatch retOut = new PropertyDispatch();
        this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.SelectionDispatch2 getSelection() throws ComException {
        AutomationDispatchImpl retOut = new AutomationDispatchImpl();
        // Slot 27 fills an AutomationDispatchImpl, which is returned as SelectionDispatch2.
        this.invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.Window3 getActiveSlide() throws ComException {
        ApplicationDispatch9 retOut = new ApplicationDispatch9();
        this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public IDispatch getHost() throws ComException {
        // Returns a bare IDispatchImpl rather than a typed proxy, so callers get only the generic
        // IDispatch view of the object from slot 10.
        IDispatchImpl retOut = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getRange() throws ComException {
        ContainerDispatchImpl retOut = new ContainerDispatchImpl();
        // Slot 7 is the first slot after the three IUnknown and four IDispatch entries (slots 0 to
        // 6), which is why every slot number in this class is at least 7.
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    protected ComDispatchProxy(IUnknownImpl instantiator) throws ComException {
        // Protected, so only subclasses and same-package code can build a proxy from an
        // instantiator alone.
        super(instantiator);
    }

    @Override
    public com.evnorex.ole.automation2.ISearchResult getGroup() throws ComException {
        SettingsDispatchImpl retOut = new SettingsDispatchImpl();
        this.invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.Table getDefaultLayer() throws ComException {
        PropertyDispatch retOut = new PropertyDispatch();
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public OfficeConstants getFrameView() throws ComException {
        // Slot 8 fills an OfficeConstants wrapper, which is returned directly and not as an
        // interface type.
        OfficeConstants retOut = new OfficeConstants();
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.Table getFrontLayer() throws ComException {
        PropertyDispatch retOut = new PropertyDispatch();
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    public IID getIID() {
        // Returns the one static IID, so every instance reports the same interface id.
        return INTERFACE_ID;
    }

    @Override
    public com.evnorex.ole.automation2.Table getBottomLayer() throws ComException {
        PropertyDispatch retOut = new PropertyDispatch();
        // Slot 29 is the highest slot this class calls.
        this.invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.Window3 getWindow() throws ComException {
        ApplicationDispatch9 retOut = new ApplicationDispatch9();
        this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.Table getBackLayer() throws ComException {
        PropertyDispatch retOut = new PropertyDispatch();
        this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.WindowDispatch7 getIndex() throws ComException {
        RangeDispatchImpl retOut = new RangeDispatchImpl();
        // Slot 25 fills a RangeDispatchImpl, which is returned as WindowDispatch7.
        this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getDocument() throws ComException {
        ComDispatchObject retOut = new ComDispatchObject();
        // Slot 9 fills a ComDispatchObject, which is returned as Document5.
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.ole.automation2.Table getLayer() throws ComException {
        PropertyDispatch retOut = new PropertyDispatch();
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public Object clone() {
        // Builds a new proxy from this instance instead of calling Object.clone. clone declares no
        // checked exception, yet the constructors declare ComException, so this compiles only
        // because ComException is unchecked, and a constructor failure escapes clone as a runtime
        // exception.
        return new ComDispatchProxy(this);
    }
}
