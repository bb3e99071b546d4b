/*
 * Declares a COM Automation interface, reached through IDispatch. Most of its members return
 * Document2 objects: by a Variant key, by a BStr path or with no argument. The rest expose a
 * count, a workbook, raw IUnknown handles and a few setters. Every member declares ComException,
 * so any single call can fail on the COM side and must be handled by the caller.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public abstract interface ApplicationApi extends IDispatch
{
  /**
   * Interface identifier, computed once by StringDecryptor.decrypt when the interface is
   * initialized and shared by every user of this type.
   */
  public final String IID = StringDecryptor.decrypt("");

  public abstract ObjectDispatch getObject()
    throws ComException;

  public abstract void setItem(Int32 paramInt32, Variant paramVariant)
    throws ComException;

  /**
   * Overload of the no-argument getDocument that selects the document through a Variant argument.
   */
  public abstract Document2 getDocument(Variant paramVariant)
    throws ComException;

  public abstract DispatchWorkbookInterface getWorkbook()
    throws ComException;

  public abstract Document2 findDocument(Variant paramVariant)
    throws ComException;

  public abstract Document2 getDocumentAt(Variant paramVariant)
    throws ComException;

  public abstract Document2 getCurrentDocument()
    throws ComException;

  public abstract Int32 getCount()
    throws ComException;

  public abstract Document2 getLastDocument()
    throws ComException;

  public abstract IUnknown getUnknown()
    throws ComException;

  public abstract Document2 getDocument()
    throws ComException;

  public abstract IUnknown getNative()
    throws ComException;

  /**
   * Unlike the other setters here, declared to return an ApplicationApi instead of void.
   */
  public abstract ApplicationApi setTitle(BStr paramBStr)
    throws ComException;

  public abstract void setRange(Variant paramVariant1, Variant paramVariant2)
    throws ComException;

  public abstract Document2 getActiveDocument()
    throws ComException;

  public abstract Document2 openDocument(BStr paramBStr)
    throws ComException;

  public abstract Document2 getNewDocument()
    throws ComException;

  public abstract Document2 createDocument(Variant paramVariant)
    throws ComException;
}
