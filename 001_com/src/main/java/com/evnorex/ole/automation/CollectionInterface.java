/*
 * Extends ViewInterface with calls that read the source name and path, attach a dispatch item, and
 * save to a path with a Variant type; each call can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;

public interface CollectionInterface extends ViewInterface {

  BStr getSourceName() throws ComException;
  BStr getSourcePath() throws ComException;
  public static final String progId = StringDecryptor.decryptXorString("");
  void attach(IDispatch item) throws ComException;
  void saveAs(BStr path, Variant type) throws ComException;
}
