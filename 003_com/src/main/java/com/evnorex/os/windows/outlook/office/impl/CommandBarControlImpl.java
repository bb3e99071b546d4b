/*
 * Wraps one command bar control COM object and forwards each property read, property write and
 * action to a fixed vtable slot of the wrapped pointer, from slot 30 through slot 82. Getters
 * allocate a holder of the property's type, let the native call write into it through a Pointer
 * and return it. String setters wrap the value in Const and send a null pointer for null, while
 * the other setters pass their value directly. copy and move return a fresh wrapper for the
 * control that the native call produces, and getParent returns the owning bar as an OleDocument.
 */
package com.evnorex.os.windows.outlook.office.impl;

import com.evnorex.personal.commandbar.CommandBarCreatorInterface;
import com.evnorex.personal.commandbar.OleDocument;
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
import com.evnorex.personal.outlook.api.CommandBar;
import com.evnorex.personal.outlook.api.CommandBarControl;
import com.evnorex.personal.outlook.api.OleUsage;
import com.evnorex.personal.outlook.api.ControlType;

public class CommandBarControlImpl extends CommandBarCreatorInterface implements CommandBarControl
{
  public static final String INTERFACE_IDENTIFIER = "{000C0308-0000-0000-C000-000000000046}";
  /**
   * Built once when the class loads and returned by getIID for every instance.
   */
  private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

  /**
   * copy and move create instances this way as empty targets that the native call fills.
   */
  public CommandBarControlImpl() {
  }

  protected CommandBarControlImpl(IUnknownImpl that) throws ComException
  {
    super(that);
  }

  public CommandBarControlImpl(IUnknown that) throws ComException {
    super(that);
  }

  public CommandBarControlImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public CommandBarControlImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public VariantBool getBeginGroup()
    throws ComException
  {
    VariantBool pvarfBeginGroup = new VariantBool();
    // Slots come in get/set pairs, so 30 reads and 31 writes this flag, and every writable
    // property below follows the same pattern.
    invokeStandardVirtualMethod(30, (byte)2, new Parameter[] { (pvarfBeginGroup == null) ? PTR_NULL : new Pointer(pvarfBeginGroup) });


    return pvarfBeginGroup;
  }

  public void setBeginGroup(VariantBool pvarfBeginGroup) throws ComException {
    invokeStandardVirtualMethod(31, (byte)2, new Parameter[] { pvarfBeginGroup });
  }

  public VariantBool getBuiltIn() throws ComException
  {
    VariantBool pvarfBuiltIn = new VariantBool();
    // BuiltIn has no setter, so slot 32 is followed directly by the caption getter at 33.
    invokeStandardVirtualMethod(32, (byte)2, new Parameter[] { (pvarfBuiltIn == null) ? PTR_NULL : new Pointer(pvarfBuiltIn) });


    return pvarfBuiltIn;
  }

  public BStr getCaption() throws ComException
  {
    BStr pbstrCaption = new BStr();
    invokeStandardVirtualMethod(33, (byte)2, new Parameter[] { (pbstrCaption == null) ? PTR_NULL : new Pointer(pbstrCaption) });


    return pbstrCaption;
  }

  public void setCaption(BStr pbstrCaption) throws ComException {
    invokeStandardVirtualMethod(34, (byte)2, new Parameter[] { (pbstrCaption == null) ? PTR_NULL : (Parameter)(Object)new Const(pbstrCaption) });
  }

  public IDispatch getControl() throws ComException
  {
    IDispatchImpl ppidisp = new IDispatchImpl();
    // Slot 35 returns the underlying control as a plain dispatch interface, with no further
    // interface query.
    invokeStandardVirtualMethod(35, (byte)2, new Parameter[] { (ppidisp == null) ? PTR_NULL : new Pointer(ppidisp) });





    return ppidisp;
  }

  public CommandBarControl copy(Variant Bar, Variant Before)
    throws ComException
  {
    CommandBarControlImpl ppcbc = new CommandBarControlImpl();
    // Bar and Before are passed by value in that order, ahead of the out-pointer. The native call
    // writes the copy into ppcbc, so the result is a different wrapper from this one.
    invokeStandardVirtualMethod(36, (byte)2, new Parameter[] { Bar, Before, (ppcbc == null) ? PTR_NULL : new Pointer(ppcbc) });



    return ppcbc;
  }

  public void delete(Variant Temporary) throws ComException {
    // Slot 37 takes only the Temporary Variant, passed by value without a null check.
    invokeStandardVirtualMethod(37, (byte)2, new Parameter[] { Temporary });
  }

  public BStr getDescriptionText() throws ComException
  {
    BStr pbstrText = new BStr();
    invokeStandardVirtualMethod(38, (byte)2, new Parameter[] { (pbstrText == null) ? PTR_NULL : new Pointer(pbstrText) });


    return pbstrText;
  }

  public void setDescriptionText(BStr pbstrText) throws ComException {
    invokeStandardVirtualMethod(39, (byte)2, new Parameter[] { (pbstrText == null) ? PTR_NULL : (Parameter)(Object)new Const(pbstrText) });
  }

  public VariantBool getEnabled() throws ComException
  {
    VariantBool pvarfEnabled = new VariantBool();
    invokeStandardVirtualMethod(40, (byte)2, new Parameter[] { (pvarfEnabled == null) ? PTR_NULL : new Pointer(pvarfEnabled) });


    return pvarfEnabled;
  }

  public void setEnabled(VariantBool pvarfEnabled) throws ComException {
    invokeStandardVirtualMethod(41, (byte)2, new Parameter[] { pvarfEnabled });
  }

  public void execute()
    throws ComException
  {
    // Slot 42 takes no arguments and returns nothing; an empty Parameter array stands for the
    // empty argument list.
    invokeStandardVirtualMethod(42, (byte)2, new Parameter[0]);
  }

  public Int getHeight() throws ComException
  {
    Int pdy = new Int();
    // Height and width are read into Int holders at slots 43 and 73, and their setters at 44 and
    // 74 pass the Int directly.
    invokeStandardVirtualMethod(43, (byte)2, new Parameter[] { (pdy == null) ? PTR_NULL : new Pointer(pdy) });


    return pdy;
  }

  public void setHeight(Int pdy) throws ComException {
    invokeStandardVirtualMethod(44, (byte)2, new Parameter[] { pdy });
  }

  public Int getHelpContextId() throws ComException
  {
    Int pid = new Int();
    invokeStandardVirtualMethod(45, (byte)2, new Parameter[] { (pid == null) ? PTR_NULL : new Pointer(pid) });


    return pid;
  }

  public void setHelpContextId(Int pid) throws ComException {
    invokeStandardVirtualMethod(46, (byte)2, new Parameter[] { pid });
  }

  public BStr getHelpFile() throws ComException
  {
    BStr pbstrFilename = new BStr();
    invokeStandardVirtualMethod(47, (byte)2, new Parameter[] { (pbstrFilename == null) ? PTR_NULL : new Pointer(pbstrFilename) });


    return pbstrFilename;
  }

  public void setHelpFile(BStr pbstrFilename) throws ComException {
    invokeStandardVirtualMethod(48, (byte)2, new Parameter[] { (pbstrFilename == null) ? PTR_NULL : (Parameter)(Object)new Const(pbstrFilename) });
  }

  public Int getId() throws ComException
  {
    Int pid = new Int();
    // Id, Index and Left have only getters, so slots 49, 50 and 53 have no paired setter.
    invokeStandardVirtualMethod(49, (byte)2, new Parameter[] { (pid == null) ? PTR_NULL : new Pointer(pid) });


    return pid;
  }

  public Int getIndex() throws ComException
  {
    Int pi = new Int();
    invokeStandardVirtualMethod(50, (byte)2, new Parameter[] { (pi == null) ? PTR_NULL : new Pointer(pi) });


    return pi;
  }

  public Int32 getInstanceId() throws ComException
  {
    Int32 pid = new Int32();
    // InstanceId is read into a 32-bit Int32, unlike the other numeric properties here, which use
    // Int.
    invokeStandardVirtualMethod(51, (byte)2, new Parameter[] { (pid == null) ? PTR_NULL : new Pointer(pid) });


    return pid;
  }

  public CommandBarControl move(Variant Bar, Variant Before) throws ComException
  {
    CommandBarControlImpl ppcbc = new CommandBarControlImpl();
    // Same argument layout as copy but on slot 52. The returned wrapper is filled by the native
    // call and is not this instance.
    invokeStandardVirtualMethod(52, (byte)2, new Parameter[] { Bar, Before, (ppcbc == null) ? PTR_NULL : new Pointer(ppcbc) });



    return ppcbc;
  }

  public Int getLeft() throws ComException
  {
    Int px = new Int();
    invokeStandardVirtualMethod(53, (byte)2, new Parameter[] { (px == null) ? PTR_NULL : new Pointer(px) });


    return px;
  }

  public OleUsage getOLEUsage() throws ComException
  {
    OleUsage pcou = new OleUsage();
    // The native call writes the usage value straight into the OleUsage holder, and slot 55 sends
    // a holder of the same type back.
    invokeStandardVirtualMethod(54, (byte)2, new Parameter[] { (pcou == null) ? PTR_NULL : new Pointer(pcou) });


    return pcou;
  }

  public void setOLEUsage(OleUsage pcou) throws ComException {
    invokeStandardVirtualMethod(55, (byte)2, new Parameter[] { pcou });
  }

  public BStr getOnAction() throws ComException
  {
    BStr pbstrOnAction = new BStr();
    invokeStandardVirtualMethod(56, (byte)2, new Parameter[] { (pbstrOnAction == null) ? PTR_NULL : new Pointer(pbstrOnAction) });


    return pbstrOnAction;
  }

  public void setOnAction(BStr pbstrOnAction) throws ComException {
    invokeStandardVirtualMethod(57, (byte)2, new Parameter[] { (pbstrOnAction == null) ? PTR_NULL : (Parameter)(Object)new Const(pbstrOnAction) });
  }

  public CommandBar getParent() throws ComException
  {
    OleDocument ppcb = new OleDocument();
    // The parent is written into an OleDocument and returned as a CommandBar, so OleDocument must
    // implement CommandBar for this to compile.
    invokeStandardVirtualMethod(58, (byte)2, new Parameter[] { (ppcb == null) ? PTR_NULL : new Pointer(ppcb) });





    return ppcb;
  }

  public BStr getParameter() throws ComException
  {
    BStr pbstrParam = new BStr();
    invokeStandardVirtualMethod(59, (byte)2, new Parameter[] { (pbstrParam == null) ? PTR_NULL : new Pointer(pbstrParam) });


    return pbstrParam;
  }

  public void setParameter(BStr pbstrParam) throws ComException {
    invokeStandardVirtualMethod(60, (byte)2, new Parameter[] { (pbstrParam == null) ? PTR_NULL : (Parameter)(Object)new Const(pbstrParam) });
  }

  public Int getPriority() throws ComException
  {
    Int pnPri = new Int();
    // Priority is read at slot 61 and written at 62 as a plain Int.
    invokeStandardVirtualMethod(61, (byte)2, new Parameter[] { (pnPri == null) ? PTR_NULL : new Pointer(pnPri) });


    return pnPri;
  }

  public void setPriority(Int pnPri) throws ComException {
    invokeStandardVirtualMethod(62, (byte)2, new Parameter[] { pnPri });
  }

  public void reset()
    throws ComException
  {
    // Slots 63 and 64 take no arguments and return nothing.
    invokeStandardVirtualMethod(63, (byte)2, new Parameter[0]);
  }

  public void setFocus()
    throws ComException
  {
    invokeStandardVirtualMethod(64, (byte)2, new Parameter[0]);
  }

  public BStr getTag() throws ComException
  {
    BStr pbstrTag = new BStr();
    invokeStandardVirtualMethod(65, (byte)2, new Parameter[] { (pbstrTag == null) ? PTR_NULL : new Pointer(pbstrTag) });


    return pbstrTag;
  }

  public void setTag(BStr pbstrTag) throws ComException {
    invokeStandardVirtualMethod(66, (byte)2, new Parameter[] { (pbstrTag == null) ? PTR_NULL : (Parameter)(Object)new Const(pbstrTag) });
  }

  public BStr getTooltipText() throws ComException
  {
    BStr pbstrTooltip = new BStr();
    invokeStandardVirtualMethod(67, (byte)2, new Parameter[] { (pbstrTooltip == null) ? PTR_NULL : new Pointer(pbstrTooltip) });


    return pbstrTooltip;
  }

  public void setTooltipText(BStr pbstrTooltip) throws ComException {
    invokeStandardVirtualMethod(68, (byte)2, new Parameter[] { (pbstrTooltip == null) ? PTR_NULL : (Parameter)(Object)new Const(pbstrTooltip) });
  }

  public Int getTop() throws ComException
  {
    Int py = new Int();
    invokeStandardVirtualMethod(69, (byte)2, new Parameter[] { (py == null) ? PTR_NULL : new Pointer(py) });


    return py;
  }

  public ControlType getType() throws ComException
  {
    ControlType ptype = new ControlType();
    // ControlType is read into its own holder type, and no setter slot exists for it.
    invokeStandardVirtualMethod(70, (byte)2, new Parameter[] { (ptype == null) ? PTR_NULL : new Pointer(ptype) });


    return ptype;
  }

  public VariantBool getVisible() throws ComException
  {
    VariantBool pvarfVisible = new VariantBool();
    invokeStandardVirtualMethod(71, (byte)2, new Parameter[] { (pvarfVisible == null) ? PTR_NULL : new Pointer(pvarfVisible) });


    return pvarfVisible;
  }

  public void setVisible(VariantBool pvarfVisible) throws ComException {
    invokeStandardVirtualMethod(72, (byte)2, new Parameter[] { pvarfVisible });
  }

  public Int getWidth() throws ComException
  {
    Int pdx = new Int();
    invokeStandardVirtualMethod(73, (byte)2, new Parameter[] { (pdx == null) ? PTR_NULL : new Pointer(pdx) });


    return pdx;
  }

  public void setWidth(Int pdx) throws ComException {
    invokeStandardVirtualMethod(74, (byte)2, new Parameter[] { pdx });
  }

  public VariantBool getIsPriorityDropped() throws ComException
  {
    VariantBool pvarfDropped = new VariantBool();
    // Slot 75 is read-only, and the seven slots after it belong to the reserved methods.
    invokeStandardVirtualMethod(75, (byte)2, new Parameter[] { (pvarfDropped == null) ? PTR_NULL : new Pointer(pvarfDropped) });


    return pvarfDropped;
  }

  /**
   * reserved1 to reserved7 call slots 76 to 82, one slot each with no arguments, so 82 is the
   * highest slot used in this class.
   */
  public void reserved1()
    throws ComException
  {
    invokeStandardVirtualMethod(76, (byte)2, new Parameter[0]);
  }

  public void reserved2() throws ComException
  {
    invokeStandardVirtualMethod(77, (byte)2, new Parameter[0]);
  }

  public void reserved3() throws ComException
  {
    invokeStandardVirtualMethod(78, (byte)2, new Parameter[0]);
  }

  public void reserved4() throws ComException
  {
    invokeStandardVirtualMethod(79, (byte)2, new Parameter[0]);
  }

  public void reserved5() throws ComException
  {
    invokeStandardVirtualMethod(80, (byte)2, new Parameter[0]);
  }

  public void reserved6() throws ComException
  {
    invokeStandardVirtualMethod(81, (byte)2, new Parameter[0]);
  }

  public void reserved7() throws ComException
  {
    invokeStandardVirtualMethod(82, (byte)2, new Parameter[0]);
  }

  public IID getIID()
  {
    return iid;
  }

  public Object clone()
  {
    // Builds a second wrapper from this instance through the constructor that takes an existing
    // interface.
    return new CommandBarControlImpl(this);
  }
}
