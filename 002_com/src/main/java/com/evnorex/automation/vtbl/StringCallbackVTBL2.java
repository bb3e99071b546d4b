/*
 * Extends the ExtendedAutomationVTBL layout with three HRESULT-returning methods. The first fills
 * a BStr pointer, the second takes no arguments, and the third fills an ItemCollection2 pointer.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public final class StringCallbackVTBL2 extends ExtendedAutomationVTBL {
  public StringCallbackVTBL2(CoClassMetaInfo oCoClassMetaInfo) {
    super(oCoClassMetaInfo);
    // The middle entry has an empty parameter array and therefore no index. The other two each
    // take a single pointer at position 0, which is why their index is 0.
    this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {
                    new Pointer(new BStr())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {}),
            new CoInterfaceVTBL.VirtualMethodCallback(this, unnamed.StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] {
                            new Pointer(new com.evnorex.automation.dispatch.ItemCollection2())}, 0)});
  }
}
