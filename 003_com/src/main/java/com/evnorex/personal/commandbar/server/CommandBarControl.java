/*
 * Builds the native method table for an object that holds and places a set of controls, with every
 * callback returning an HRESULT. Judged by its entries it is a container rather than one control.
 * getControls hands back a ToolbarControlsInterface and findControl searches for a control, while
 * the position, row index, protection and popup entries place and show the object itself. The
 * constructor forwards the class metadata to CommandBarControlBase and then appends thirty-seven
 * callbacks in one addMembers call. Getters write through a single Pointer slot and setters take
 * the bare value: VariantBool for flags, BStr for text and Int for coordinates and sizes.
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
import com.evnorex.personal.outlook.api.CommandBarControlInterface;
import com.evnorex.personal.commandbar.ToolbarControlsInterface;
import com.evnorex.personal.outlook.api.ControlPosition;
import com.evnorex.personal.outlook.api.ControlProtection;
import com.evnorex.personal.outlook.api.ControlType;

/**
 * Shares CommandBarControlBase with CommandBarButton, but the two register different layouts under
 * the same names. Here delete takes no parameters and getParent writes a plain IDispatch, whereas
 * the button's delete takes one Variant and its getParent writes an OleDocument.
 */
public class CommandBarControl extends CommandBarControlBase
{
  /**
   * Position, protection and type travel as ControlPosition, ControlProtection and ControlType
   * values. The type has no setter, and neither do getBuiltIn, getControls, getIndex,
   * getInstanceId, getParent and getId.
   */
  public CommandBarControl (CoClassMetaInfo coClassMetaInfo)
  {
    // Runs first by Java's rules, so any slots the base registers come before the entries added
    // below.
    super(coClassMetaInfo);

    // Because COM resolves calls by slot, the array order fixes each method's position; moving an
    // entry or inserting before one changes what callers reach in every later slot. findControl
    // takes five Variant criteria and writes the found CommandBarControlInterface through the
    // sixth slot, which is why its trailing number is 5. The other getters use 0 because their
    // only parameter is the Pointer. showPopup takes two Variants and, like the setters, delete
    // and reset, gives no trailing number. The trailing comma after findControl's last parameter
    // is legal Java and adds no element.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getBuiltIn", new HResult(), new Parameter[] {
        new Pointer(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getContext", new HResult(), new Parameter[] {
        new Pointer(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setContext", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getControls", new HResult(), new Parameter[] {
        new Pointer(new ToolbarControlsInterface())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] {
        new Pointer(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] {
        new VariantBool()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "findControl", new HResult(), new Parameter[] {
        new Variant(),
        new Variant(),
        new Variant(),
        new Variant(),
        new Variant(),
        new Pointer(new CommandBarControlInterface()),
      }, 5),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getHeight", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setHeight", new HResult(), new Parameter[] {
        new Int()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getIndex", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getInstanceId", new HResult(), new Parameter[] {
        new Pointer(new Int32())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getLeft", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setLeft", new HResult(), new Parameter[] {
        new Int()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {
        new Pointer(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setName", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getNameLocal", new HResult(), new Parameter[] {
        new Pointer(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setNameLocal", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
        new Pointer(new IDispatchImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getPosition", new HResult(), new Parameter[] {
        new Pointer(new ControlPosition())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setPosition", new HResult(), new Parameter[] {
        new ControlPosition()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getRowIndex", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setRowIndex", new HResult(), new Parameter[] {
        new Int()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getProtection", new HResult(), new Parameter[] {
        new Pointer(new ControlProtection())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setProtection", new HResult(), new Parameter[] {
        new ControlProtection()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "reset", new HResult(), new Parameter[0]),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "showPopup", new HResult(), new Parameter[] {
        new Variant(),
        new Variant()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getTop", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setTop", new HResult(), new Parameter[] {
        new Int()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getType", new HResult(), new Parameter[] {
        new Pointer(new ControlType())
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
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAdaptiveMenu", new HResult(), new Parameter[] {
        new Pointer(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setAdaptiveMenu", new HResult(), new Parameter[] {
        new VariantBool()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getId", new HResult(), new Parameter[] {
        new Pointer(new Int())
      }, 0)
    });
  }
}
