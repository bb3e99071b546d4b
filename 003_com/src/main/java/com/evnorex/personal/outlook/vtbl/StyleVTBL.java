/*
 * Declares the COM method table for a style object as six getter/setter pairs appended after the
 * IDispatch slots that super derives from the class metadata. Unlike the other tables in this
 * package it has no application, session or parent getters, and its flags use Int8 rather than
 * VariantBool.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Int8;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class StyleVTBL extends IDispatchVTBL
{
  public StyleVTBL(CoClassMetaInfo coClass)
  {
    super(coClass);
    // Each getter takes a Pointer to the same type that its setter takes by value, and passes 0 as
    // the position of that Pointer. Enabled and read-only use one-byte Int8 values, the colors and
    // special effect use Int32, and the font is passed as an IDispatchImpl.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] { new Pointer(new Int8()) }, 0),
      new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] { new Int8() }),
      new VirtualMethodCallback(this, "getBackColor", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
      new VirtualMethodCallback(this, "setBackColor", new HResult(), new Parameter[] { new Int32() }),
      new VirtualMethodCallback(this, "getForeColor", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
      new VirtualMethodCallback(this, "setForeColor", new HResult(), new Parameter[] { new Int32() }),
      new VirtualMethodCallback(this, "getReadOnly", new HResult(), new Parameter[] { new Pointer(new Int8()) }, 0),
      new VirtualMethodCallback(this, "setReadOnly", new HResult(), new Parameter[] { new Int8() }),
      new VirtualMethodCallback(this, "getFont", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "setFont", new HResult(), new Parameter[] { new IDispatchImpl() }),
      new VirtualMethodCallback(this, "getSpecialEffect", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
      new VirtualMethodCallback(this, "setSpecialEffect", new HResult(), new Parameter[] { new Int32() }) });
  }
}
