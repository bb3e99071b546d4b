package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.AutomationObject;
import unnamed.StringDecoder;

public final class ObjectPointerVtbl extends FlagDispatchVtbl {
  /**
   * Creates a new instance of the  <code>VTBL</code> with specified
   * <code>info</code>.
   *
   * @param info meta information about the COM class this VTBL associated with
   */
  public ObjectPointerVtbl(CoClassMetaInfo info) {
    super(info);
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] { new Pointer(new AutomationObject())}, 0),
      new VirtualMethodCallback(this, StringDecoder.decode(""), new HResult(), new Parameter[] {new AutomationObject()})
    });
  }
}
