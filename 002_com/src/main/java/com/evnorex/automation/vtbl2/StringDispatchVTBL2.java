/*
 * Declares a small dispatch interface layout: three HResult-returning callbacks appended to the
 * inherited IDispatch members during construction.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import unnamed.StringDecryptor;

public final class StringDispatchVTBL2 extends IDispatchVTBL
{
  public StringDispatchVTBL2(CoClassMetaInfo classMetaInfo)
  {
    super(classMetaInfo);
    // Array order is slot order. The first entry takes two pointers and passes no trailing index,
    // the second passes index 0 for its VariantBool pointer, and the third takes an empty
    // parameter array.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] { new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] { new Pointer(new BStr()), new Pointer(new Int32()) }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[0]) });
  }
}
