/*
 * Exposes a COM document object to Java by forwarding each interface method to a fixed slot of the
 * native virtual method table through invokeStandardVirtualMethod. Getters create an empty wrapper
 * of the result type, pass a pointer to it so the native method fills it in, and return that
 * wrapper. Setters pass their argument directly, and strings are wrapped in Const. The
 * constructors choose between creating a new object from a class id and wrapping an interface that
 * already exists.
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.BorderStyle;
import com.evnorex.ole.automation.Outline;
import com.evnorex.ole.automation2.Axis;
import com.evnorex.ole.automation2.BoundsObject;
import com.evnorex.ole.automation2.impl.FilterObjectImpl;
import com.evnorex.ole.automation2.IDocument;
import com.evnorex.ole.automation2.LineStyle2;
import com.evnorex.ole.automation2.ModeEnum;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientKind;
import com.evnorex.ole.automation2.PatternEnum;
import com.evnorex.ole.automation2.PolicyEnumeration;

/**
 * Win32 dispatch implementation of the document interface.
 */
public final class ComApplication2 extends IDispatchImpl implements IDocument {
  /**
   * Public identifier string for this document class, published alongside the interface id.
   */
  public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");
  /**
   * Interface id built once when the class loads; getIID hands out this same instance on every
   * call.
   */
  private static final IID INTERFACE_IID = IID.create(unnamed.StringDecryptor.decrypt(""));

  /**
   * Creates a wrapper that has no interface attached yet.
   */
  public ComApplication2() {

  }

  /**
   * Builds the copy through the protected IUnknownImpl constructor, so it wraps the same
   * underlying COM object instead of creating a new one.
   */
  @Override
  public Object clone() {
    return new ComApplication2(this);
  }

  /**
   * Wraps the interface held by an existing wrapper; clone relies on this constructor.
   */
  protected ComApplication2(IUnknownImpl pdoc) throws ComException {
    super(pdoc);
  }

  /**
   * Creates a new COM object from the class id in the given execution context.
   */
  public ComApplication2(CLSID cid, ClsCtx flags) throws ComException {
    super(cid, flags);
  }

  /**
   * Same as the class-id constructor, but also hands pdoc to the base creation call.
   */
  public ComApplication2(CLSID cid, IUnknownImpl pdoc, ClsCtx flags) throws ComException {
    super(cid, pdoc, flags);
  }

  /**
   * Wraps an interface that was obtained elsewhere.
   */
  public ComApplication2(IUnknown pdoc) throws ComException {
    super(pdoc);
  }

  @Override
  public PatternEnum getSelection() throws ComException {
    PatternEnum newEntered = new PatternEnum();
    // The result is passed by pointer so the native method at slot 49 can write into it;
    // setSelection writes the same PatternEnum type through slot 50.
    invokeStandardVirtualMethod(49,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  @Override
  public void setLevel(com.jniwrapper.Int32 iNewValue) throws ComException {
    // Passes the integer by value as the only argument to slot 44.
    invokeStandardVirtualMethod(44,  (byte) 2, new Parameter[]{iNewValue});
  }

  @Override
  public com.jniwrapper.Int32 getCount2() throws ComException {
    com.jniwrapper.Int32 newEntered = new com.jniwrapper.Int32();
    // Reads from slot 33, while getCount reads an Int32 from slot 43; they are two separate native
    // methods even though they share a type.
    invokeStandardVirtualMethod(33,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  @Override
  public void setEnabled(VariantBool value) throws ComException {
    // Slot 19 takes the flag by value, but the matching read, isEnabled, uses slot 39, so a getter
    // and setter pair do not always sit in adjacent slots.
    invokeStandardVirtualMethod(19,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public void setVisible(VariantBool value) throws ComException {
    // Writes visibility through slot 58, while isVisible reads it through slot 35.
    invokeStandardVirtualMethod(58,  (byte) 2, new Parameter[]{value});
  }

  /**
   * Returns the shared static id, so every instance reports the same interface.
   */
  public IID getIID() {
    return ComApplication2.INTERFACE_IID;
  }

  @Override
  public BStr getTitle() throws ComException {
    BStr strTitle = new BStr();
    // The empty BStr is filled by the native call; getFileName follows the same pattern on slot
    // 28.
    invokeStandardVirtualMethod(16,  (byte) 2, new Parameter[]{strTitle == null ? PTR_NULL : new Pointer(strTitle)});
    return strTitle;
  }

  @Override
  public BStr getFileName() throws ComException {
    BStr strTitle = new BStr();
    invokeStandardVirtualMethod(28,  (byte) 2, new Parameter[]{strTitle == null ? PTR_NULL : new Pointer(strTitle)});
    return strTitle;
  }

  @Override
  public com.evnorex.ole.automation2.FilterObject getHeader() throws ComException {
    FilterObjectImpl pRet = new FilterObjectImpl();
    // Header, window and table are read from slots 59, 60 and 61, each into a new
    // FilterObjectImpl, so three calls give three separate wrappers.
    invokeStandardVirtualMethod(59,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public VariantBool isLocked() throws ComException {
    VariantBool pRet = new VariantBool();
    invokeStandardVirtualMethod(55,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setTitle(BStr newEntered) throws ComException {
    // A null title is sent as a null pointer; otherwise the string is wrapped in Const, which
    // marks it as input the native side reads and does not write back.
    invokeStandardVirtualMethod(29,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Const(newEntered)});
  }

  @Override
  public BoundsObject getShapes() throws ComException {
    BoundsObject pRet = new BoundsObject();
    invokeStandardVirtualMethod(24,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setPrinted(VariantBool value) throws ComException {
    invokeStandardVirtualMethod(48,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public VariantBool isHidden() throws ComException {
    VariantBool pRet = new VariantBool();
    invokeStandardVirtualMethod(51,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public VariantBool isVisible() throws ComException {
    VariantBool pRet = new VariantBool();
    invokeStandardVirtualMethod(35,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public com.evnorex.ole.automation2.Application getApplication() throws ComException {
    com.evnorex.ole.automation2.impl.ApplicationImpl pRet = new com.evnorex.ole.automation2.impl.ApplicationImpl();
    // Returns the owning application object as an ApplicationImpl filled by slot 7.
    invokeStandardVirtualMethod(7,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public VariantBool isEnabled() throws ComException {
    VariantBool pRet = new VariantBool();
    invokeStandardVirtualMethod(39,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void activate() throws ComException {
    // Calls slot 14 with no arguments; activate, close, clear and save all use this argument-free
    // form, on slots 14, 11, 13 and 15.
    invokeStandardVirtualMethod(14,  (byte) 2, new Parameter[]{});
  }

  @Override
  public com.evnorex.ole.automation2.FolderDispatch2 getSettings() throws ComException {
    CommandDispatch newEntered = new CommandDispatch();
    // The declared return type is FolderDispatch2, but the object filled and returned is a
    // CommandDispatch, which must implement that interface for this to compile.
    invokeStandardVirtualMethod(30,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  @Override
  public Outline getRange() throws ComException {
    Outline newEntered = new Outline();
    // getRange and getRange2 both return an Outline, read from the neighbouring slots 31 and 32.
    invokeStandardVirtualMethod(31,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  @Override
  public VariantBool isOpen() throws ComException {
    VariantBool pRet = new VariantBool();
    invokeStandardVirtualMethod(53,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setSaved(VariantBool value) throws ComException {
    // Setting the saved flag uses slot 40, while isSaved reads it from slot 18.
    invokeStandardVirtualMethod(40,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public VariantBool isSaved() throws ComException {
    VariantBool newEntered = new VariantBool();
    invokeStandardVirtualMethod(18,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  @Override
  public OfficeConstants getFields() throws ComException {
    OfficeConstants pRet = new OfficeConstants();
    invokeStandardVirtualMethod(8,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public VariantBool isReadOnly() throws ComException {
    VariantBool pRet = new VariantBool();
    invokeStandardVirtualMethod(47,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public VariantBool isDirty() throws ComException {
    VariantBool pRet = new VariantBool();
    invokeStandardVirtualMethod(57,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public BStr getName() throws ComException {
    BStr pRet = new BStr();
    invokeStandardVirtualMethod(25,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setTracked(VariantBool value) throws ComException {
    invokeStandardVirtualMethod(46,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public BStr getPath() throws ComException {
    BStr pRet = new BStr();
    invokeStandardVirtualMethod(20,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setDirty(VariantBool value) throws ComException {
    invokeStandardVirtualMethod(54,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public IDispatch getDispatch() throws ComException {
    IDispatchImpl pRet = new IDispatchImpl();
    // Returns the interface from slot 10 as a plain IDispatchImpl, without the typed methods this
    // class adds.
    invokeStandardVirtualMethod(10,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setPolicy(PolicyEnumeration value) throws ComException {
    // Enumeration values are passed directly as parameters; getPolicy reads the same type back
    // from slot 41.
    invokeStandardVirtualMethod(42,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public void close() throws ComException {
    invokeStandardVirtualMethod(11,  (byte) 2, new Parameter[]{});
  }

  @Override
  public void setCaption(BStr newEntered) throws ComException {
    // A null caption becomes a null pointer, as it does in setTitle, setName and setFileName.
    invokeStandardVirtualMethod(17,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Const(newEntered)});
  }

  @Override
  public com.evnorex.ole.automation2.WorkbookDispatch getView() throws ComException {
    MailItemImpl newEntered = new MailItemImpl();
    // The filled object is a MailItemImpl, returned under the WorkbookDispatch interface type.
    invokeStandardVirtualMethod(64,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  @Override
  public com.evnorex.ole.automation2.Chart openChart(BStr strDocument, Axis flags) throws ComException {
    ChartImpl pRet = new ChartImpl();
    // Three arguments go in this order: the document string as Const input (or a null pointer),
    // the flags by value, and a pointer to the ChartImpl that receives the opened chart.
    invokeStandardVirtualMethod(12,  (byte) 2, new Parameter[]{strDocument == null ? PTR_NULL : new Const(strDocument), flags, pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setMode(ModeEnum value) throws ComException {
    invokeStandardVirtualMethod(38,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public void setLocked(VariantBool value) throws ComException {
    invokeStandardVirtualMethod(52,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public LineStyle2 getDocuments() throws ComException {
    LineStyle2 pRet = new LineStyle2();
    invokeStandardVirtualMethod(62,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public PolicyEnumeration getPolicy() throws ComException {
    PolicyEnumeration pRet = new PolicyEnumeration();
    invokeStandardVirtualMethod(41,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public com.evnorex.ole.automation2.Document5 getTables() throws ComException {
    ComDispatchObject newEntered = new ComDispatchObject();
    // The result is a ComDispatchObject, returned as Document5.
    invokeStandardVirtualMethod(9,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  @Override
  public void clear() throws ComException {
    invokeStandardVirtualMethod(13,  (byte) 2, new Parameter[]{});
  }

  @Override
  public void setName(BStr newEntered) throws ComException {
    invokeStandardVirtualMethod(21,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Const(newEntered)});
  }

  @Override
  public com.jniwrapper.Int32 getCount() throws ComException {
    com.jniwrapper.Int32 newEntered = new com.jniwrapper.Int32();
    invokeStandardVirtualMethod(43,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  @Override
  public void setOpen(VariantBool value) throws ComException {
    invokeStandardVirtualMethod(36,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public ModeEnum getStyle() throws ComException {
    ModeEnum pRet = new ModeEnum();
    // getStyle reads a ModeEnum from slot 37, and setMode writes the same type to slot 38.
    invokeStandardVirtualMethod(37,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setReadOnly(VariantBool value) throws ComException {
    invokeStandardVirtualMethod(56,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public Outline getRange2() throws ComException {
    Outline newEntered = new Outline();
    invokeStandardVirtualMethod(32,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  @Override
  public void setLineStyle(LineStyle2 value) throws ComException {
    // setLineStyle writes slot 63, and getDocuments reads the same LineStyle2 type from slot 62.
    invokeStandardVirtualMethod(63,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public void setDate(Date newEntered) throws ComException {
    // The date is passed by value without a null check, unlike the string setters.
    invokeStandardVirtualMethod(27,  (byte) 2, new Parameter[]{newEntered});
  }

  @Override
  public void setSelection(PatternEnum value) throws ComException {
    invokeStandardVirtualMethod(50,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public VariantBool isPrinted() throws ComException {
    VariantBool pRet = new VariantBool();
    invokeStandardVirtualMethod(45,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public Axis getFont() throws ComException {
    Axis pRet = new Axis();
    // Returns an Axis read from slot 22; openChart takes the same type as its flags argument.
    invokeStandardVirtualMethod(22,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public com.evnorex.ole.automation2.FilterObject getWindow() throws ComException {
    FilterObjectImpl pRet = new FilterObjectImpl();
    invokeStandardVirtualMethod(60,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public VariantBool isTracked() throws ComException {
    VariantBool pRet = new VariantBool();
    invokeStandardVirtualMethod(23,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setFileName(BStr newEntered) throws ComException {
    invokeStandardVirtualMethod(26,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Const(newEntered)});
  }

  @Override
  public com.evnorex.ole.automation2.FilterObject getTable() throws ComException {
    FilterObjectImpl pRet = new FilterObjectImpl();
    invokeStandardVirtualMethod(61,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void save() throws ComException {
    invokeStandardVirtualMethod(15,  (byte) 2, new Parameter[]{});
  }

  @Override
  public void setIndex(com.jniwrapper.Int32 iNewValue) throws ComException {
    // Passes the index by value to slot 34.
    invokeStandardVirtualMethod(34,  (byte) 2, new Parameter[]{iNewValue});
  }
}
