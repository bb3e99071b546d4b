/*
 * Builds the native method table for an accessibility object whose callbacks all return an
 * HRESULT, extending a table that already serves IDispatch. The constructor passes the class
 * metadata to the base table. It then appends twenty-one callbacks in one addMembers call, each
 * binding a method name on this instance to a fixed native parameter layout. The entries follow
 * the IAccessible layout: fourteen property getters from getAccParent through getAccDefaultAction,
 * then accSelect, accLocation, accNavigate, accHitTest and accDoDefaultAction, then the two
 * setters.
 */
package com.evnorex.personal.commandbar.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public class AccessibleObjectVTBL extends IDispatchVTBL
{
  /**
   * Takes the metadata of the coclass being served and forwards it unchanged, because this class
   * keeps no fields of its own.
   */
  public AccessibleObjectVTBL (CoClassMetaInfo coClassMetaInfo)
  {
    // Java runs the superclass constructor before anything else, so any slots the IDispatch base
    // registers come ahead of the entries appended below.
    super(coClassMetaInfo);

    // COM callers reach methods by slot position, so the order of this array is binding:
    // inserting, dropping or swapping an entry moves every later slot. Where a trailing number is
    // given, it equals the zero-based index of the last Pointer parameter. For example, it is 1
    // for getAccName's (Variant, Pointer BStr) and 2 for getAccHelpTopic, whose BStr pointer comes
    // before the child Variant. Entries without it, such as accLocation with four Int32 pointers
    // followed by the child Variant, or the two setters taking a plain BStr, give no such index.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccParent", new HResult(), new Parameter[] {
        new Pointer(new IDispatchImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccChildCount", new HResult(), new Parameter[] {
        new Pointer(new Int32())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccChild", new HResult(), new Parameter[] {
        new Variant(),
        new Pointer(new IDispatchImpl())
      }, 1),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccName", new HResult(), new Parameter[] {
        new Variant(),
        new Pointer(new BStr())
      }, 1),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccValue", new HResult(), new Parameter[] {
        new Variant(),
        new Pointer(new BStr())
      }, 1),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccDescription", new HResult(), new Parameter[] {
        new Variant(),
        new Pointer(new BStr())
      }, 1),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccRole", new HResult(), new Parameter[] {
        new Variant(),
        new Pointer(new Variant())
      }, 1),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccState", new HResult(), new Parameter[] {
        new Variant(),
        new Pointer(new Variant())
      }, 1),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccHelp", new HResult(), new Parameter[] {
        new Variant(),
        new Pointer(new BStr())
      }, 1),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccHelpTopic", new HResult(), new Parameter[] {
        new Pointer(new BStr()),
        new Variant(),
        new Pointer(new Int32())
      }, 2),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccKeyboardShortcut", new HResult(), new Parameter[] {
        new Variant(),
        new Pointer(new BStr())
      }, 1),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccFocus", new HResult(), new Parameter[] {
        new Pointer(new Variant())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccSelection", new HResult(), new Parameter[] {
        new Pointer(new Variant())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccDefaultAction", new HResult(), new Parameter[] {
        new Variant(),
        new Pointer(new BStr())
      }, 1),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "accSelect", new HResult(), new Parameter[] {
        new Int32(),
        new Variant()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "accLocation", new HResult(), new Parameter[] {
        new Pointer(new Int32()),
        new Pointer(new Int32()),
        new Pointer(new Int32()),
        new Pointer(new Int32()),
        new Variant()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "accNavigate", new HResult(), new Parameter[] {
        new Int32(),
        new Variant(),
        new Pointer(new Variant())
      }, 2),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "accHitTest", new HResult(), new Parameter[] {
        new Int32(),
        new Int32(),
        new Pointer(new Variant())
      }, 2),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "accDoDefaultAction", new HResult(), new Parameter[] {
        new Variant()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setAccName", new HResult(), new Parameter[] {
        new Variant(),
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setAccValue", new HResult(), new Parameter[] {
        new Variant(),
        new BStr()
      })
    });
  }
}
