/*
 * Adds one HRESULT-returning callback to the GenericDispatchVtbl layout; it takes a Variant and a
 * pointer to an AutomationObject.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch.AutomationObject;
import unnamed.StringDecryptor;

public final class ComVariantVTBL extends GenericDispatchVtbl
{
  public ComVariantVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);
    // Index 1 matches the Pointer's position in the two-element parameter list. The slot is placed
    // after whatever the superclass constructor registered.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] { new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Variant(), new Pointer(new AutomationObject()) }, 1) });
  }
}
