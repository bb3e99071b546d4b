/*
 * Declares a dispatch interface for a menu item: paired getters and setters for caption and
 * tooltip, a key setter, a text getter, a show call, and a submenu returned as plain IDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface MenuInterface extends IDispatch {

  void setCaption(BStr value) throws ComException;
  BStr getText() throws ComException;
  void show() throws ComException;
  BStr getCaption() throws ComException;
  IDispatch getSubmenu() throws ComException;
  void setKey(BStr value) throws ComException;
  BStr getTooltip() throws ComException;
  void setTooltip(BStr value) throws ComException;
  public static final String progId = StringDecryptor.decryptXorString("");
}
