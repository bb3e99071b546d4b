/*
 * Declares a read-only IDispatch-based COM interface. It exposes a name, label, title and Date, an
 * IWordDocumentExtDispatch extension and an Options value. Options is the two-valued enumeration
 * in this package; every getter can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public abstract interface IApplication extends IDispatch
{
  public static final String IID = StringDecryptor.decrypt("");

  public abstract IWordDocumentExtDispatch getExtension()
    throws ComException;

  public abstract BStr getName()
    throws ComException;

  public abstract Date getDate()
    throws ComException;

  public abstract BStr getLabel()
    throws ComException;

  public abstract BStr getTitle()
    throws ComException;

  /**
   * Returns the Options enumeration, whose only named values are 0 and 1.
   */
  public abstract Options getOptions()
    throws ComException;
}
