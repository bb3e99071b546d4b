/*
 * Wraps one COM interface behind ExtendedFacade and a second interface type, building on
 * DispatchCollection instead of IDispatchImpl. Every method here calls invokeStandardVirtualMethod
 * with a fixed slot from 16 to 32; slots below 16 are not called in this class. String inputs are
 * wrapped in Const, or become PTR_NULL when null. Variant and VariantBool inputs are passed as
 * they are. Each getter passes the address of a fresh holder, and that holder's class decides
 * which wrapper type the caller gets back.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DispatchApplicationInterface;
import com.evnorex.ole.automation.ComFlagsEnumeration;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.ExtendedFacade;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.ModeEnumA;
import com.evnorex.ole.automation.IntegerDispatch;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper; every call goes through the interface's virtual table slot given as the first argument.
 */
public class WorkbookDispatch2 extends DispatchCollection implements ExtendedFacade, com.evnorex.ole.automation.IWorkbookDispatch2 {
  /**
   * Public constant computed once when the class is initialized.
   */
  public static final String identifier = StringDecryptor.decrypt("");


  @Override
  public BStr getCaptionBox() throws ComException {
    BStr result = new BStr();
    // The BStr holder is written by slot 28, the getter side of setCaption, which uses slot 29.
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  public WorkbookDispatch2() {}


  public WorkbookDispatch2(CLSID clsid, ClsCtx ctx) throws ComException {
    super(clsid, ctx);
  }


  @Override
  public ModeEnumA getBadge() throws ComException {
    // A ModeEnumA holder is passed by address, so slot 16 writes the value straight into the
    // enumeration object that is returned.
    ModeEnumA result = new ModeEnumA();
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public Object clone() {
    // Overload resolution picks the protected IUnknownImpl constructor, because this object is an
    // IUnknownImpl.
    return new WorkbookDispatch2(this);
  }


  @Override
  public VariantBool compare(BStr bStr, BStr bStr1) throws ComException {
    VariantBool result = new VariantBool();
    // Two read-only strings followed by the output pointer, so slot 24 sees (first, second, out
    // bool). Either string may be null and then arrives as a null pointer.
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {
      ((bStr == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr)),
      ((bStr1 == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr1)),
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public void setSorted(VariantBool variantBool) throws ComException {
    // The VariantBool is passed by value to slot 18; isSorted reads the flag back through slot 17.
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
      variantBool
    });
  }


  @Override
  public void setCaption(BStr bStr) throws ComException {
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {
      ((bStr == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr))
    });
  }


  @Override
  public DispatchApplicationInterface getBorder() throws ComException {
    // An ObjectDispatch2 holder filled by slot 32, the highest slot this class calls.
    ObjectDispatch2 result = new ObjectDispatch2();
    invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  public WorkbookDispatch2(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx ctx) throws ComException {
    super(clsid, iUnknownImpl, ctx);
  }


  protected WorkbookDispatch2(IUnknownImpl iUnknownImpl) throws ComException {
    super(iUnknownImpl);
  }


  @Override
  public void setQuery(BStr bStr) throws ComException {
    // A single read-only string; null reaches slot 22 as a null pointer.
    invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
      ((bStr == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr))
    });
  }


  @Override
  public IWordDocumentExtDispatch getCellBorder() throws ComException {
    WebBrowser result = new WebBrowser();
    // WebBrowser is the holder used for every result typed IWordDocumentExtDispatch in this class,
    // here filled by slot 20.
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IntegerDispatch getOutline() throws ComException {
    // An ItemCollectionWrapper holder filled by slot 31 and returned as an IntegerDispatch.
    ItemCollectionWrapper result = new ItemCollectionWrapper();
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public com.evnorex.ole.automation.AutomationBase findAll(BStr bStr, Variant variant) throws ComException {
    AutomationObject result = new AutomationObject();
    // Arguments are ordered (string, variant, out pointer) for slot 25. The holder is an
    // AutomationObject, and it is cast to AutomationBase only when it is returned.
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {
      ((bStr == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr)),
      variant,
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return (com.evnorex.ole.automation.AutomationBase) result;
  }


  /**
   * Built once and shared by all instances. getIID overrides the base-class version so that this
   * interface's id is reported.
   */
  private static final IID iid = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));


  @Override
  public IID getIID() {
    return iid;
  }


  @Override
  public VariantBool isSorted() throws ComException {
    VariantBool result = new VariantBool();
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public BStr getPath() throws ComException {
    BStr result = new BStr();
    // String holder filled by slot 27 and returned to the caller.
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  public WorkbookDispatch2(IUnknown iUnknown) throws ComException {
    super(iUnknown);
  }


  @Override
  public IWordDocumentExtDispatch getTabs() throws ComException {
    WebBrowser result = new WebBrowser();
    // Slot 19 fills a WebBrowser holder; getCellBorder uses the same holder type with slot 20.
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IWordDocumentExtDispatch findRange(BStr bStr, Variant variant) throws ComException {
    WebBrowser result = new WebBrowser();
    // Same argument layout as findAll, (string, variant, out pointer), but it calls slot 26 and
    // uses a WebBrowser holder.
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {
      ((bStr == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr)),
      variant,
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IWordDocumentExtDispatch getSelectionCells() throws ComException {
    WebBrowser result = new WebBrowser();
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IWordDocumentExtDispatch applyStyle(com.evnorex.ole.wrappers.Paragraph comFlagsEnumeration) throws ComException {
    WebBrowser result = new WebBrowser();
    // The Paragraph argument is passed read-only through Const, or as a null pointer when it is
    // null, followed by the output pointer for slot 21.
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
      ((comFlagsEnumeration == null) ? PTR_NULL : (Parameter)new Const((Parameter)comFlagsEnumeration)), ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public void resetLayout() throws ComException {
    // Takes no arguments; the only visible result is the native effect of slot 30 or a
    // ComException.
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[0]);
  }
}
