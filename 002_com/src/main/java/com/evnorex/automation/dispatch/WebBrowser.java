/*
 * Forwards thirty calls on one COM interface to invokeStandardVirtualMethod, using slots 16
 * through 44. Getters allocate a new BStr, VariantBool, Int32 or wrapper object, pass it by
 * Pointer as the last argument and return it once the native call has filled it. Setters send
 * VariantBool values directly and BStr values wrapped in Const, turning a null BStr into PTR_NULL.
 * The class is not final and extends DispatchCollection, whose constructors receive every argument
 * unchanged.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.FlagEnumB;
import com.evnorex.ole.wrappers.IApplicationDispatch;
import com.evnorex.ole.automation.IItemDispatch2;
import com.evnorex.ole.automation.IPropertyBag;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.IWorkbookDispatch2;
import com.evnorex.ole.automation.IWorksheetDispatch;
import unnamed.StringDecryptor;

// COM wrapper; the first argument of invokeStandardVirtualMethod is the vtable slot.
public class WebBrowser extends DispatchCollection implements IWordDocumentExtDispatch
{
  protected WebBrowser(IUnknownImpl impl) throws ComException
  {
    super(impl);
  }

  public WebBrowser(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx) throws ComException
  {
    super(clsid, impl, clsCtx);
  }

  public WebBrowser(CLSID clsid, ClsCtx clsCtx) throws ComException
  {
    super(clsid, clsCtx);
  }

  public WebBrowser(IUnknown iUnknown) throws ComException
  {
    super(iUnknown);
  }

  @Override
  public VariantBool isSaved()
    throws ComException
  {
    // isSaved (36), isReadOnly (33) and isDirty (38) each return a VariantBool filled through the
    // out-pointer.
    VariantBool retVal = new VariantBool();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(36, (byte) 2, params);
    return retVal;
  }

  @Override
  public void setSaved(VariantBool retVal)
    throws ComException
  {
    // The VariantBool is passed by value with no out-parameter; setSaved uses slot 34 while
    // isSaved uses 36, and setAuthor uses 32 while getAuthor uses 17, so a setter's slot cannot be
    // derived from its getter's.
    Parameter[] params = {
      retVal
    };
    invokeStandardVirtualMethod(34, (byte) 2, params);
  }

  @Override
  public Int32 getCount()
    throws ComException
  {
    Int32 retVal = new Int32();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(24, (byte) 2, params);
    return retVal;
  }

  @Override
  public com.evnorex.ole.automation.ExtendedFacade getSections()
    throws ComException
  {
    // getSections fills a WorkbookDispatch2 at slot 30.
    WorkbookDispatch2 retVal = new WorkbookDispatch2();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(30, (byte) 2, params);
    return retVal;
  }

  @Override
  public BStr getAuthor()
    throws ComException
  {
    BStr retVal = new BStr();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(17, (byte) 2, params);
    return retVal;
  }

  @Override
  public com.evnorex.ole.automation.ApplicationFacade getFooter()
    throws ComException
  {
    // getFooter fills a WorksheetDispatch at slot 26.
    WorksheetDispatch retVal = new WorksheetDispatch();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(26, (byte) 2, params);
    return retVal;
  }

  @Override
  public void setKeywords(BStr keywords)
    throws ComException
  {
    // A null keywords value becomes PTR_NULL, so the native side receives a null string pointer.
    Parameter[] params = {
      ((keywords == null) ? PTR_NULL : new Const(keywords))
    };
    invokeStandardVirtualMethod(21, (byte) 2, params);
  }

  @Override
  public com.evnorex.ole.automation.ItemHandle getWindow()
    throws ComException
  {
    ItemDispatch2 retVal = new ItemDispatch2();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    // getWindow uses slot 44, the highest slot in this class.
    invokeStandardVirtualMethod(44, (byte) 2, params);
    return retVal;
  }

  @Override
  public void setPath(BStr retVal)
    throws ComException
  {
    // setPath (slot 18), setAuthor (slot 32) and setSubject (slot 41) apply the same
    // null-to-PTR_NULL rule to their BStr argument.
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Const(retVal))
    };
    invokeStandardVirtualMethod(18, (byte) 2, params);
  }

  @Override
  public com.evnorex.ole.automation.Validation getTables()
    throws ComException
  {
    // getTables fills an Application object at slot 42 and returns it as Validation.
    Application retVal = new Application();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(42, (byte) 2, params);
    return retVal;
  }

  @Override
  public void setTrackChanges(VariantBool trackChanges)
    throws ComException
  {
    // setTrackChanges passes its VariantBool directly at slot 39, as setSaved and setReadOnly do.
    Parameter[] params = {
      trackChanges
    };
    invokeStandardVirtualMethod(39, (byte) 2, params);
  }

  @Override
  public FlagEnumB getStyles()
    throws ComException
  {
    // getStyles fills a FlagEnumB value at slot 43.
    FlagEnumB retVal = new FlagEnumB();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(43, (byte) 2, params);
    return retVal;
  }

  @Override
  public BStr getCategory()
    throws ComException
  {
    BStr retVal = new BStr();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(19, (byte) 2, params);
    return retVal;
  }

  @Override
  public Object clone()
  {
    // clone passes this to a single-argument constructor, wrapping the existing instance rather
    // than starting from a CLSID.
    return new WebBrowser(this);
  }

  @Override
  public com.evnorex.ole.automation.ApplicationApi getHeaderText()
    throws ComException
  {
    ApplicationDispatch retVal = new ApplicationDispatch();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(25, (byte) 2, params);
    return retVal;
  }

  @Override
  public void activate()
    throws ComException
  {
    // activate passes an empty Parameter array, so slot 27 receives no arguments and nothing is
    // returned to the caller.
    Parameter[] params = {
      
    };
    invokeStandardVirtualMethod(27, (byte) 2, params);
  }

  @Override
  public IWordDocumentExtDispatch compareAll(IWordDocumentExtDispatch items[])
    throws ComException
  {
    // A new WebBrowser serves as the out-value and is filled by the native call.
    WebBrowser retVal = new WebBrowser();
    // The cast to Parameter[] succeeds only if the array's runtime component type is a Parameter
    // subtype; otherwise ClassCastException is thrown before any native call.
    ComplexArray array = new ComplexArray((Parameter[]) items);
    Parameter[] params = {
      ((array == null) ? PTR_NULL : new Const(array)),
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(28, (byte) 2, params);
    return retVal;
  }

  @Override
  public IWordDocumentExtDispatch compareWith(IWordDocumentExtDispatch document)
    throws ComException
  {
    WebBrowser retVal = new WebBrowser();
    // document is cast to Parameter, so an implementation that is not also a Parameter throws
    // ClassCastException; a null document is sent as PTR_NULL without the cast being evaluated.
    Parameter[] params = {
      ((document == null) ? PTR_NULL : new Const((Parameter) document)),
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(28, (byte) 2, params);
    return retVal;
  }

  @Override
  public BStr getCompany()
    throws ComException
  {
    BStr retVal = new BStr();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(31, (byte) 2, params);
    return retVal;
  }

  @Override
  public void setAuthor(BStr retVal)
    throws ComException
  {
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Const(retVal))
    };
    invokeStandardVirtualMethod(32, (byte) 2, params);
  }

  /**
   * compareAll, compareWith and getParentDocument use this public no-argument constructor to build
   * the instances that their native calls fill through a Pointer.
   */
  public WebBrowser()
  {
    super();
  }

  @Override
  public com.evnorex.ole.automation.ApplicationApi getBody()
    throws ComException
  {
    // getBody (slot 29) and getHeaderText (slot 25) both fill an ApplicationDispatch.
    ApplicationDispatch retVal = new ApplicationDispatch();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(29, (byte) 2, params);
    return retVal;
  }

  @Override
  public void setReadOnly(VariantBool retVal)
    throws ComException
  {
    Parameter[] params = {
      retVal
    };
    invokeStandardVirtualMethod(37, (byte) 2, params);
  }

  @Override
  public BStr getTitle()
    throws ComException
  {
    // getTitle, getAuthor, getCategory, getSubject, getKeywords, getComments and getCompany all
    // return a new BStr filled through the out-pointer.
    BStr retVal = new BStr();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(40, (byte) 2, params);
    return retVal;
  }

  @Override
  public IID getIID()
  {
    // IID_IWEBBROWSER is declared at the end of the class, but static initialization completes
    // before any instance exists, so its position does not matter here.
    return IID_IWEBBROWSER;
  }

  @Override
  public BStr getSubject()
    throws ComException
  {
    BStr retVal = new BStr();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(20, (byte) 2, params);
    return retVal;
  }

  @Override
  public void setSubject(BStr subject)
    throws ComException
  {
    Parameter[] params = {
      ((subject == null) ? PTR_NULL : new Const(subject))
    };
    invokeStandardVirtualMethod(41, (byte) 2, params);
  }

  @Override
  public BStr getKeywords()
    throws ComException
  {
    BStr retVal = new BStr();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(23, (byte) 2, params);
    return retVal;
  }

  @Override
  public VariantBool isDirty()
    throws ComException
  {
    VariantBool retVal = new VariantBool();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(38, (byte) 2, params);
    return retVal;
  }

  @Override
  public BStr getComments()
    throws ComException
  {
    BStr retVal = new BStr();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(16, (byte) 2, params);
    return retVal;
  }

  @Override
  public Int32 getRevisionCount()
    throws ComException
  {
    // getRevisionCount (slot 35) and getCount (slot 24) are the only Int32 results in this class.
    Int32 retVal = new Int32();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(35, (byte) 2, params);
    return retVal;
  }

  @Override
  public IWordDocumentExtDispatch getParentDocument()
    throws ComException
  {
    // getParentDocument returns another WebBrowser, so the result supports the same calls as this
    // one.
    WebBrowser retVal = new WebBrowser();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(22, (byte) 2, params);
    return retVal;
  }

  @Override
  public VariantBool isReadOnly()
    throws ComException
  {
    VariantBool retVal = new VariantBool();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(33, (byte) 2, params);
    return retVal;
  }

  /**
   * progId and IID_IWEBBROWSER are computed once at class load through StringDecryptor.decrypt, so
   * an exception there fails class initialization.
   */
  public static final String progId = StringDecryptor.decrypt("");
  private static final IID IID_IWEBBROWSER = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));
}
