/*
 * Describes, as a native method table, a command-bar button interface whose callbacks all return
 * an HRESULT. The constructor passes the class metadata to CommandBarControlBase, then registers
 * fifty-three callbacks in one call, each naming a method on this instance and its parameter
 * layout. Properties mostly come as getter and setter pairs: a getter takes one Pointer out-slot
 * (VariantBool for flags, BStr for text, Int for sizes and positions), and the matching setter
 * takes the bare value. Read-only values such as getBuiltIn, getId, getIndex, getLeft, getTop,
 * getType and getIsPriorityDropped have no setter, and seven parameterless reserved entries close
 * the table.
 */
package com.evnorex.personal.commandbar.server;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.OleUsage;
import com.evnorex.personal.outlook.api.ButtonType;
import com.evnorex.personal.outlook.api.CommandBarControlInterface;
import com.evnorex.personal.commandbar.OleDocument;

/**
 * Beyond the common patterns, a few entries use typed slots. getOLEUsage and setOLEUsage exchange
 * an OleUsage value, getType writes a ButtonType, and getParent hands back an OleDocument.
 * getControl writes a plain IDispatch, and getInstanceId writes an Int32 where the other integer
 * getters write an Int.
 */
public class CommandBarButton extends CommandBarControlBase
{
  /**
   * Takes the metadata of the coclass being served and forwards it unchanged; nothing is stored in
   * this class.
   */
  public CommandBarButton (CoClassMetaInfo coClassMetaInfo)
  {
    // The base constructor runs first, so any members CommandBarControlBase registers sit ahead of
    // this button's entries in the table.
    super(coClassMetaInfo);

    // Slot order is part of the binary contract with COM callers: inserting or removing an entry
    // shifts everything after it, reserved1 to reserved7 included. A trailing number, where
    // present, equals the zero-based index of the last Pointer parameter. It is 0 for the
    // single-pointer getters and 2 for copy and move, which take two Variants and hand back a
    // CommandBarControlInterface through the third slot. Setters, delete with its one Variant, and
    // the parameterless execute, reset, setFocus and reserved entries carry no such number.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getBeginGroup", new HResult(), new Parameter[] {
        new Pointer(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setBeginGroup", new HResult(), new Parameter[] {
        new VariantBool()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getBuiltIn", new HResult(), new Parameter[] {
        new Pointer(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getCaption", new HResult(), new Parameter[] {
        new Pointer(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setCaption", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getControl", new HResult(), new Parameter[] {
        new Pointer(new IDispatchImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] {
        new Variant(),
        new Variant(),
        new Pointer(new CommandBarControlInterface())
      }, 2),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[] { new Variant() }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getDescriptionText", new HResult(), new Parameter[] {
        new Pointer(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setDescriptionText", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] {
        new Pointer(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] {
        new VariantBool()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "execute", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getHeight", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setHeight", new HResult(), new Parameter[] {
        new Int()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getHelpContextId", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setHelpContextId", new HResult(), new Parameter[] {
        new Int()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getHelpFile", new HResult(), new Parameter[] {
        new Pointer(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setHelpFile", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getId", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getIndex", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getInstanceId", new HResult(), new Parameter[] {
        new Pointer(new Int32())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "move", new HResult(), new Parameter[] {
        new Variant(),
        new Variant(),
        new Pointer(new CommandBarControlInterface())
      }, 2),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getLeft", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getOLEUsage", new HResult(), new Parameter[] {
        new Pointer(new OleUsage())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setOLEUsage", new HResult(), new Parameter[] {
        new OleUsage()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getOnAction", new HResult(), new Parameter[] {
        new Pointer(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setOnAction", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
        new Pointer(new OleDocument())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getParameter", new HResult(), new Parameter[] {
        new Pointer(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setParameter", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getPriority", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setPriority", new HResult(), new Parameter[] {
        new Int()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "reset", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setFocus", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getTag", new HResult(), new Parameter[] {
        new Pointer(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setTag", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getTooltipText", new HResult(), new Parameter[] {
        new Pointer(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setTooltipText", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getTop", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getType", new HResult(), new Parameter[] {
        new Pointer(new ButtonType())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getVisible", new HResult(), new Parameter[] {
        new Pointer(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setVisible", new HResult(), new Parameter[] {
        new VariantBool()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getWidth", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setWidth", new HResult(), new Parameter[] {
        new Int()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsPriorityDropped", new HResult(), new Parameter[] {
        new Pointer(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "reserved1", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "reserved2", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "reserved3", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "reserved4", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "reserved5", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "reserved6", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "reserved7", new HResult(), new Parameter[0])
    });
  }
}
