/*
 * COM dispatch interface that looks up DocumentDispatch9 entries in two ways: getCell by a Variant
 * key and findCell by BStr text plus BorderStyle and OrientKind arguments. SessionClass2 in this
 * package returns this interface from both its create and fromUnknown methods. Every member
 * declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public abstract interface ISheetHandle extends IDispatch
{
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  /**
   * Write-only: the value is passed as a Variant and no matching getter is declared.
   */
  public abstract void setVariant(Variant paramVariant) throws ComException;

  public abstract WorkbookDispatch2 getApplication() throws ComException;

  public abstract IUnknown getUnknown() throws ComException;

  public abstract OfficeConstants getConstants() throws ComException;

  /**
   * Returns the same DocumentDispatch9 type as getCell, so both lookups can be handled alike.
   */
  public abstract DocumentDispatch9 findCell(BStr paramBStr, BorderStyle paramBorderStyle, OrientKind paramOrientKind) throws ComException;

  public abstract Document5 getDocument() throws ComException;

  public abstract DocumentDispatch9 getCell(Variant paramVariant) throws ComException;

  public abstract Int32 getCount() throws ComException;

  public abstract IDispatch getParent() throws ComException;
}
