/*
 * Wraps one COM interface behind ApplicationFacade and a second interface type, using contiguous
 * virtual-table slots 7 to 20 through invokeStandardVirtualMethod. Most getters return a
 * WebBrowser holder typed IWordDocumentExtDispatch. The others return IUnknownImpl,
 * ItemCollection, FolderImpl or ShapeImpl holders, and which class is used decides what the caller
 * can do with the result. Inputs follow the same convention as the other wrappers: strings go
 * through Const, with null mapped to PTR_NULL, and Variant and Int32 values are passed directly.
 * Every result is written through a Pointer into a freshly allocated holder.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ApplicationFacade;
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.GcDispatchWrapper;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.ObjectDispatch;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper; every call goes through the interface's virtual table slot given as the first argument.
 */
public class WorksheetDispatch extends IDispatchImpl implements ApplicationFacade, com.evnorex.ole.automation.IWorksheetDispatch {
  /**
   * Creates a new COM object of the given class in the given context through the base class.
   */
  public WorksheetDispatch(CLSID clsid, ClsCtx ctx) throws ComException {
    super(clsid, ctx);
  }


  protected WorksheetDispatch(IUnknownImpl iUnknownImpl) throws ComException {
    super(iUnknownImpl);
  }


  /**
   * Public constant computed once when the class is initialized.
   */
  public static final String identifier = StringDecryptor.decrypt("");


  @Override
  public IUnknown getParentUnknown() throws ComException {
    IUnknownImpl result = new IUnknownImpl();
    // An IUnknownImpl holder, so the result offers only IUnknown methods until it is queried;
    // getUnknown follows the same pattern with slot 8.
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IWordDocumentExtDispatch getCurrent() throws ComException {
    WebBrowser result = new WebBrowser();
    // The WebBrowser holder is filled by slot 14. getWorkbook (13), getRoot (12) and getDefault
    // (11) differ from it only by slot.
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IWordDocumentExtDispatch getWorkbook() throws ComException {
    WebBrowser result = new WebBrowser();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IUnknown getUnknown() throws ComException {
    IUnknownImpl result = new IUnknownImpl();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  /**
   * Shared by every instance and returned by getIID.
   */
  private static final IID iid = IID.create(StringDecryptor.decrypt(""));






  /**
   * Empty wrapper with no interface pointer yet; it is usable only after a native call fills it.
   */
  public WorksheetDispatch() {}


  public IID getIID() {
    return iid;
  }


  public WorksheetDispatch(IUnknown iUnknown) throws ComException {
    super(iUnknown);
  }


  @Override
  public IWordDocumentExtDispatch openSheet(BStr bStr, Variant variant) throws ComException {
    WebBrowser result = new WebBrowser();
    // Arguments are ordered (string, variant, out pointer) for slot 10. openFile uses the same
    // layout with slot 20 and a ShapeImpl holder.
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
      ((bStr == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr)),
      variant,
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public Object clone() {
    // Java selects the protected IUnknownImpl constructor for this, because that overload is the
    // most specific.
    return new WorksheetDispatch(this);
  }


  @Override
  public ObjectDispatch getWindow() throws ComException {
    // An ItemCollection holder filled by slot 19 and returned as an ObjectDispatch.
    ItemCollection result = new ItemCollection();
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IWordDocumentExtDispatch getRoot() throws ComException {
    WebBrowser result = new WebBrowser();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  public WorksheetDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx ctx) throws ComException {
    super(clsid, iUnknownImpl, ctx);
  }


  @Override
  public IWordDocumentExtDispatch getNamed(Variant variant) throws ComException {
    WebBrowser result = new WebBrowser();
    // The Variant selector comes before the output pointer, so slot 16 receives (variant, out
    // pointer). getSheet has the same shape with slot 15.
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
      variant, ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public Int32 getCount() throws ComException {
    Int32 result = new Int32();
    // Slot 7 is the first slot after IUnknown and IDispatch, and it returns the count into an
    // Int32 holder.
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public DispatchWorkbookInterface getActive() throws ComException {
    FolderImpl result = new FolderImpl();
    // A FolderImpl holder filled by slot 9 and returned as a DispatchWorkbookInterface.
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IWordDocumentExtDispatch getSheet(Variant variant) throws ComException {
    WebBrowser result = new WebBrowser();
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
      variant, ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public void setMode(Int32 int32) throws ComException {
    // The Int32 is passed by value as the only argument to slot 17.
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
      int32
    });
  }


  @Override
  public GcDispatchWrapper openFile(BStr bStr, Variant variant) throws ComException {
    ShapeImpl result = new ShapeImpl();
    // The result lands in a ShapeImpl holder typed GcDispatchWrapper, unlike openSheet, which
    // returns a WebBrowser.
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
      ((bStr == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr)),
      variant,
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IWordDocumentExtDispatch getDefault() throws ComException {
    WebBrowser result = new WebBrowser();
    // Slot 11 fills a WebBrowser holder that is returned to the caller.
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }
}
