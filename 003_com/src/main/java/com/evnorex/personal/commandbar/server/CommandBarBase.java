package com.evnorex.personal.commandbar.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * Vtable of the base dispatch object of the command bar interfaces: after the IUnknown and
 * IDispatch slots come the application and the creator code, which every subclass's entries follow.
 */
public class CommandBarBase extends IDispatchVTBL
{
  public CommandBarBase (CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);

    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
        new Pointer(new IDispatchImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getCreator", new HResult(), new Parameter[] {
        new Pointer(new Int32())
      }, 0)
    });
  }
}
