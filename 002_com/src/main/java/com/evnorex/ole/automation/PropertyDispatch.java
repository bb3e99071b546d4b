/*
 * Declares an IDispatch-based COM interface that navigates to parent, application and owner
 * objects as plain IDispatch, reads text and caption and writes text and name as BStr, sets one or
 * several IDispatch targets, and exposes a Chart style and TextEventDispatch items.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface PropertyDispatch extends IDispatch {
  String interfaceId = StringDecoder.decrypt("");

  IDispatch getParent() throws ComException;

  IDispatch getApplication() throws ComException;

  void setName(BStr a0) throws ComException;

  IDispatch getOwner() throws ComException;

  BStr getText() throws ComException;

  Chart getStyle() throws ComException;

  void setText(BStr a0) throws ComException;

  void setTarget(IDispatch a0) throws ComException;

  TextEventDispatch getItems() throws ComException;

  void setTargets(IDispatch[] a0) throws ComException;

  BStr getCaption() throws ComException;
}
