/*
 * Extends IItem with two read-only BStr properties, a content name and a content path; both calls
 * can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface ContentSaver extends IItem
{
  public static final String IID = StringDecryptor.decrypt("");

  public abstract BStr getContentName()
    throws ComException;

  public abstract BStr getContentPath()
    throws ComException;
}
