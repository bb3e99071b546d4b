/*
 * Reuses the BStrMethodVTBL layout unchanged: the addMembers call passes an empty array, so no
 * slots are added.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public final class EmptyVTBL extends BStrMethodVTBL {
  public EmptyVTBL(CoClassMetaInfo oCoClassMetaInfo) {
    super(oCoClassMetaInfo);
    this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {});
  }
}
