/*
 * Wraps a COM command-bar control interface so Java code can read and change its properties and
 * trigger its actions. Each accessor is bound to one fixed slot index of the interface, running
 * from 30 to 82 in declaration order, and calls it through the inherited
 * invokeStandardVirtualMethod. Getters allocate an empty holder, pass a Pointer to it so the
 * native call writes the result there, and return that holder. Setters send the given value in.
 * Calls that yield other COM objects, such as add, copy and getCommandBar, return fresh wrapper
 * instances that the native call fills in.
 */
package com.evnorex.personal.commandbar;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ButtonType;
import com.evnorex.personal.outlook.api.CommandBar;
import com.evnorex.personal.outlook.api.ControlCollectionItem;
import com.evnorex.personal.outlook.api.OleUsage;

public class CommandBarControl extends CommandBarCreatorInterface implements ControlCollectionItem {
    /**
     * Interface identifier of the wrapped interface. It is parsed once into iid and handed out by
     * getIID.
     */
    public static final String INTERFACE_IDENTIFIER = "{000C0308-0000-0000-C000-000000000046}";
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper. add and copy use this form as the holder that the native call
     * fills with the returned interface.
     */
    public CommandBarControl() {
    }

    protected CommandBarControl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Wraps a COM object obtained elsewhere; the binding itself is done by the superclass.
     */
    public CommandBarControl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of class clsid in the given context and wraps it. The next
     * constructor also passes an outer unknown, for COM aggregation.
     */
    public CommandBarControl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public CommandBarControl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 30 reads the flag. The holder is created here and passed by Pointer so the native side
     * writes into it, and that same holder is returned. A setter always takes the slot right after
     * its getter, so setBeginGroup uses 31.
     */
    public VariantBool getBeginGroup() throws ComException {
        VariantBool pvarfBeginGroup = new VariantBool();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]
            {pvarfBeginGroup == null ? PTR_NULL : new Pointer(pvarfBeginGroup)});
        return pvarfBeginGroup;
    }

    /**
     * The VariantBool goes in as a plain parameter rather than through a Pointer, so the callee
     * receives the value itself. The Int and OleUsage setters below follow the same pattern.
     */
    public void setBeginGroup(VariantBool pvarfBeginGroup) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]
            {
                pvarfBeginGroup
            });
    }

    /**
     * Read-only: there is no setter, so the next slot, 33, belongs to getCaption.
     */
    public VariantBool getBuiltIn() throws ComException {
        VariantBool pvarfBuiltIn = new VariantBool();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]
            {pvarfBuiltIn == null ? PTR_NULL : new Pointer(pvarfBuiltIn)});
        return pvarfBuiltIn;
    }

    public BStr getCaption() throws ComException {
        BStr pbstrCaption = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]
            {pbstrCaption == null ? PTR_NULL : new Pointer(pbstrCaption)});
        return pbstrCaption;
    }

    /**
     * A null caption is sent as a null pointer. Otherwise the BStr is wrapped in Const, which
     * marks it as input only. Every BStr setter in this class uses the same two-way choice.
     */
    public void setCaption(BStr pbstrCaption) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2,
            new Parameter[]{pbstrCaption == null ? PTR_NULL : new Const(pbstrCaption)});
    }

    /**
     * Returns the object's IDispatch interface by filling an IDispatchImpl holder through the
     * out-pointer at slot 35.
     */
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl ppidisp = new IDispatchImpl();
        invokeStandardVirtualMethod(35, (byte) 2,
            new Parameter[]{ppidisp == null ? PTR_NULL : new Pointer(ppidisp)});
        return ppidisp;
    }

    /**
     * Bar and Before are forwarded unchanged as variants. They are followed by a pointer to a
     * fresh, unbound CommandBarControl that receives the new control, and that instance is
     * returned typed as ControlCollectionItem.
     */
    public ControlCollectionItem add(Variant Bar, Variant Before) throws ComException {
        CommandBarControl ppcbc = new CommandBarControl();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]
            {
                Bar,
                Before,
                ppcbc == null ? PTR_NULL : new Pointer(ppcbc)
            });
        return ppcbc;
    }

    /**
     * Temporary is forwarded unchanged as the only argument of slot 37.
     */
    public void execute(Variant Temporary) throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]
            {
                Temporary
            });
    }

    /**
     * Same out-holder pattern as getCaption, on slots 38 and 39.
     */
    public BStr getText() throws ComException {
        BStr pbstrText = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]
            {pbstrText == null ? PTR_NULL : new Pointer(pbstrText)});
        return pbstrText;
    }

    public void setText(BStr pbstrText) throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2,
            new Parameter[]{pbstrText == null ? PTR_NULL : new Const(pbstrText)});
    }

    public VariantBool getEnabled() throws ComException {
        VariantBool pvarfEnabled = new VariantBool();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]
            {pvarfEnabled == null ? PTR_NULL : new Pointer(pvarfEnabled)});
        return pvarfEnabled;
    }

    public void setEnabled(VariantBool pvarfEnabled) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]
            {
                pvarfEnabled
            });
    }

    /**
     * Takes no arguments, but an empty Parameter array is still passed to the slot call.
     */
    public void reset() throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{});
    }

    /**
     * Positions and sizes come back in Int holders. getOutputId at slot 51 is the only accessor
     * here that uses Int32 instead.
     */
    public Int getTop() throws ComException {
        Int pdy = new Int();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{pdy == null ? PTR_NULL : new Pointer(pdy)});
        return pdy;
    }

    public void setTop(Int pdy) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]
            {
                pdy
            });
    }

    /**
     * Slots 45 and 46 read and write the id. Both pass a bare Int holder, the same way setTop
     * does.
     */
    public Int getId() throws ComException {
        Int pid = new Int();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{pid == null ? PTR_NULL : new Pointer(pid)});
        return pid;
    }

    public void setId(Int pid) throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]
            {
                pid
            });
    }

    public BStr getFilename() throws ComException {
        BStr pbstrFilename = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]
            {pbstrFilename == null ? PTR_NULL : new Pointer(pbstrFilename)});
        return pbstrFilename;
    }

    public void setFilename(BStr pbstrFilename) throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2,
            new Parameter[]{pbstrFilename == null ? PTR_NULL : new Const(pbstrFilename)});
    }

    /**
     * Read-only, as are getIndex and getOutputId, so slots 49, 50 and 51 follow each other with no
     * setter between them.
     */
    public Int getHelpContextId() throws ComException {
        Int pid = new Int();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{pid == null ? PTR_NULL : new Pointer(pid)});
        return pid;
    }

    public Int getIndex() throws ComException {
        Int pi = new Int();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{pi == null ? PTR_NULL : new Pointer(pi)});
        return pi;
    }

    public Int32 getOutputId() throws ComException {
        Int32 pid = new Int32();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{pid == null ? PTR_NULL : new Pointer(pid)});
        return pid;
    }

    /**
     * Same argument layout as add: two variants and then the out-pointer to a fresh holder. Only
     * the slot differs, 52 instead of 36.
     */
    public ControlCollectionItem copy(Variant Bar, Variant Before) throws ComException {
        CommandBarControl ppcbc = new CommandBarControl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]
            {
                Bar,
                Before,
                ppcbc == null ? PTR_NULL : new Pointer(ppcbc)
            });
        return ppcbc;
    }

    public Int getWidth() throws ComException {
        Int px = new Int();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{px == null ? PTR_NULL : new Pointer(px)});
        return px;
    }

    /**
     * The result is written into an OleUsage holder; setControls at slot 55 passes such a holder
     * back in by value.
     */
    public OleUsage getControls() throws ComException {
        OleUsage pcou = new OleUsage();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{pcou == null ? PTR_NULL : new Pointer(pcou)});
        return pcou;
    }

    public void setControls(OleUsage pcou) throws ComException {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]
            {
                pcou
            });
    }

    public BStr getOnAction() throws ComException {
        BStr pbstrOnAction = new BStr();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]
            {pbstrOnAction == null ? PTR_NULL : new Pointer(pbstrOnAction)});
        return pbstrOnAction;
    }

    public void setOnAction(BStr pbstrOnAction) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2,
            new Parameter[]{pbstrOnAction == null ? PTR_NULL : new Const(pbstrOnAction)});
    }

    /**
     * The holder created here is an OleDocument, and it is returned through its CommandBar type.
     */
    public CommandBar getCommandBar() throws ComException {
        OleDocument ppcb = new OleDocument();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]
            {ppcb == null ? PTR_NULL : new Pointer(ppcb)});
        return ppcb;
    }

    /**
     * Slots 59 and 60 read and write the parameter string, following the same BStr pattern as
     * setCaption.
     */
    public BStr getParameter() throws ComException {
        BStr pbstrParam = new BStr();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]
            {pbstrParam == null ? PTR_NULL : new Pointer(pbstrParam)});
        return pbstrParam;
    }

    public void setParameter(BStr pbstrParam) throws ComException {
        invokeStandardVirtualMethod(60, (byte) 2,
            new Parameter[]{pbstrParam == null ? PTR_NULL : new Const(pbstrParam)});
    }

    public Int getPriority() throws ComException {
        Int pnPri = new Int();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{pnPri == null ? PTR_NULL : new Pointer(pnPri)});
        return pnPri;
    }

    public void setPriority(Int pnPri) throws ComException {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]
            {
                pnPri
            });
    }

    /**
     * Slots 63 and 64 are argument-free actions, like reset.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{});
    }

    public void activate() throws ComException {
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{});
    }

    public BStr getTag() throws ComException {
        BStr pbstrTag = new BStr();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]
            {pbstrTag == null ? PTR_NULL : new Pointer(pbstrTag)});
        return pbstrTag;
    }

    public void setTag(BStr pbstrTag) throws ComException {
        invokeStandardVirtualMethod(66, (byte) 2,
            new Parameter[]{pbstrTag == null ? PTR_NULL : new Const(pbstrTag)});
    }

    public BStr getTooltipText() throws ComException {
        BStr pbstrTooltip = new BStr();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]
            {pbstrTooltip == null ? PTR_NULL : new Pointer(pbstrTooltip)});
        return pbstrTooltip;
    }

    public void setTooltipText(BStr pbstrTooltip) throws ComException {
        invokeStandardVirtualMethod(68, (byte) 2,
            new Parameter[]{pbstrTooltip == null ? PTR_NULL : new Const(pbstrTooltip)});
    }

    /**
     * getHeight at 69 and getType at 70 are both read-only. getType fills a ButtonType holder
     * instead of an Int.
     */
    public Int getHeight() throws ComException {
        Int py = new Int();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{py == null ? PTR_NULL : new Pointer(py)});
        return py;
    }

    public ButtonType getType() throws ComException {
        ButtonType ptype = new ButtonType();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{ptype == null ? PTR_NULL : new Pointer(ptype)});
        return ptype;
    }

    public VariantBool getVisible() throws ComException {
        VariantBool pvarfVisible = new VariantBool();
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]
            {pvarfVisible == null ? PTR_NULL : new Pointer(pvarfVisible)});
        return pvarfVisible;
    }

    public void setVisible(VariantBool pvarfVisible) throws ComException {
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]
            {
                pvarfVisible
            });
    }

    public Int getLeft() throws ComException {
        Int pdx = new Int();
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{pdx == null ? PTR_NULL : new Pointer(pdx)});
        return pdx;
    }

    public void setLeft(Int pdx) throws ComException {
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]
            {
                pdx
            });
    }

    /**
     * Read-only flag at slot 75, filled the same way as getVisible.
     */
    public VariantBool getDropped() throws ComException {
        VariantBool pvarfDropped = new VariantBool();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]
            {pvarfDropped == null ? PTR_NULL : new Pointer(pvarfDropped)});
        return pvarfDropped;
    }

    /**
     * Slots 76 to 82 are argument-free actions. Each one passes an empty Parameter array and
     * returns nothing, so a failure can only surface as a ComException.
     */
    public void press() throws ComException {
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{});
    }

    public void release() throws ComException {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{});
    }

    public void showDropDown() throws ComException {
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{});
    }

    public void setFocus() throws ComException {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{});
    }

    public void remove() throws ComException {
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{});
    }

    public void refresh() throws ComException {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{});
    }

    public void close() throws ComException {
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{});
    }

    /**
     * Returns the static identifier shared by all instances.
     */
    public IID getIID() {
        return iid;
    }

    /**
     * Builds a new wrapper from this instance through a constructor rather than through
     * Object.clone.
     */
    public Object clone() {
        return new CommandBarControl(this);
    }
}
