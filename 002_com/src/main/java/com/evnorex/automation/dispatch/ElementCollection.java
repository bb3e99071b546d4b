/*
 * Forwards sixteen calls on one COM interface to invokeStandardVirtualMethod, each with its own
 * slot, covering slots 7 through 22 with one method per slot. Getters create a new Java wrapper,
 * pass it by Pointer as the final argument for the native side to fill, and return it. setSize
 * alone passes its two Variants by value and returns nothing. Besides the interface calls, getIID
 * reports the identifier held in a static field, and every method declares ComException.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IDocumentFacade;
import com.evnorex.ole.automation.ISectionsDispatch;
import com.evnorex.ole.automation.IWordWindowDispatch;
import unnamed.StringDecryptor;

// COM wrapper; the first argument of invokeStandardVirtualMethod is the vtable slot.
public final class ElementCollection extends IDispatchImpl implements IWordWindowDispatch
{
  /**
   * progId is initialized before interfaceId, which is declared last in the class; both are fixed
   * at class load, and getIID only reads interfaceId on an instance, which cannot exist before
   * static initialization completes, so its later position causes no ordering problem.
   */
  public static final String progId = StringDecryptor.decrypt("");
  public ElementCollection()
  {
    super();
  }

  public ElementCollection(IUnknown unknown) throws ComException
  {
    super(unknown);
  }

  @Override
  public IUnknown getSelectionOwner()
    throws ComException
  {
    // Slot 21 fills a plain IUnknownImpl, so the result carries only the IUnknown contract.
    IUnknownImpl retVal = new IUnknownImpl();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(21, (byte) 2, params);
    return retVal;
  }

  @Override
  public IDocumentFacade getSelection(Variant dispatch)
    throws ComException
  {
    // getSelection (slot 19) and getPanes (slot 20) share one shape, a Variant argument followed
    // by the out-pointer, and both return a DocumentFacade; only the slot tells them apart.
    DocumentFacade retVal = new DocumentFacade();
    Parameter[] params = {
      dispatch,
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(19, (byte) 2, params);
    return retVal;
  }

  @Override
  public IDocumentFacade getPanes(Variant dispatch)
    throws ComException
  {
    DocumentFacade retVal = new DocumentFacade();
    Parameter[] params = {
      dispatch,
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(20, (byte) 2, params);
    return retVal;
  }

  @Override
  public IDocumentFacade getHorizontalScroll()
    throws ComException
  {
    DocumentFacade retVal = new DocumentFacade();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(17, (byte) 2, params);
    return retVal;
  }

  @Override
  public void setSize(Variant width, Variant height)
    throws ComException
  {
    // Width then height are passed as direct parameters, not pointers, and no out-parameter is
    // added because the call returns nothing.
    Parameter[] params = {
      width,
      height
    };
    invokeStandardVirtualMethod(18, (byte) 2, params);
  }

  @Override
  public Int32 getLeft()
    throws ComException
  {
    // getLeft (slot 11) and getTop (slot 8) both return an Int32 filled in place.
    Int32 retVal = new Int32();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(11, (byte) 2, params);
    return retVal;
  }

  public ElementCollection(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctxinproc) throws ComException
  {
    super(clsid, iunknownimpl, clsctxinproc);
  }

  @Override
  public IDispatch getDocument()
    throws ComException
  {
    // getDocument, getCaption and getApplication each return a generic IDispatchImpl, filled at
    // slots 10, 9 and 7.
    IDispatchImpl retVal = new IDispatchImpl();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(10, (byte) 2, params);
    return retVal;
  }

  @Override
  public IDocumentFacade getView()
    throws ComException
  {
    DocumentFacade retVal = new DocumentFacade();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(15, (byte) 2, params);
    return retVal;
  }

  @Override
  public IUnknown getPane()
    throws ComException
  {
    IUnknownImpl retVal = new IUnknownImpl();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(12, (byte) 2, params);
    return retVal;
  }

  @Override
  public IDispatch getCaption()
    throws ComException
  {
    IDispatchImpl retVal = new IDispatchImpl();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(9, (byte) 2, params);
    return retVal;
  }

  @Override
  public IDocumentFacade findText(BStr sText, Variant iStartPos, Variant iEndPos)
    throws ComException
  {
    DocumentFacade retVal = new DocumentFacade();
    // A null sText is sent as PTR_NULL instead of being wrapped in Const, so the native side
    // receives a null string pointer; the two Variants follow as given and the out-pointer comes
    // last, making four parameters for slot 13.
    Parameter[] params = {
      ((sText == null) ? PTR_NULL : new Const(sText)),
      iStartPos,
      iEndPos,
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(13, (byte) 2, params);
    return retVal;
  }

  public IID getIID()
  {
    return interfaceId;
  }

  @Override
  public Int32 getTop()
    throws ComException
  {
    Int32 retVal = new Int32();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(8, (byte) 2, params);
    return retVal;
  }

  @Override
  public IDispatch getApplication()
    throws ComException
  {
    IDispatchImpl retVal = new IDispatchImpl();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(7, (byte) 2, params);
    return retVal;
  }

  @Override
  public ISectionsDispatch getSections()
    throws ComException
  {
    // getSections is the only method here that returns a SectionsDispatch, and its slot 22 is the
    // highest in this class.
    SectionsDispatch retVal = new SectionsDispatch();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(22, (byte) 2, params);
    return retVal;
  }

  @Override
  public IDocumentFacade getPage()
    throws ComException
  {
    DocumentFacade retVal = new DocumentFacade();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(16, (byte) 2, params);
    return retVal;
  }

  @Override
  public Object clone()
  {
    // clone passes this to a single-argument constructor, wrapping the existing instance instead
    // of starting from a CLSID.
    return new ElementCollection(this);
  }

  @Override
  public IDocumentFacade getVerticalScroll()
    throws ComException
  {
    DocumentFacade retVal = new DocumentFacade();
    Parameter[] params = {
      ((retVal == null) ? PTR_NULL : new Pointer(retVal))
    };
    invokeStandardVirtualMethod(14, (byte) 2, params);
    return retVal;
  }

  public ElementCollection(CLSID clsid, ClsCtx clsctxinproc) throws ComException
  {
    super(clsid, clsctxinproc);
  }

  protected ElementCollection(IUnknownImpl impl) throws ComException
  {
    super(impl);
  }

  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));
}
