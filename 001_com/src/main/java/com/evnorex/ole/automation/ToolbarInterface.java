/*
 * Declares a dispatch interface for a toolbar: its enabled state is read and written as
 * VariantBool, and its position is read as ComEnumB; each call can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ToolbarInterface extends IDispatch {

  void setEnabled(VariantBool value) throws ComException;
  VariantBool isEnabled() throws ComException;
  ComEnumB getPosition() throws ComException;
  public static final String progId = StringDecryptor.decryptXorString("");
}
