/*
 * Declares the native call table for a COM interface made mostly of value properties, built on
 * AutomationBase. The constructor passes the class metadata up, then lists one
 * VirtualMethodCallback per slot, each with a name from StringDecryptor.decrypt, an HResult result
 * and parameter templates, and registers the list with addMembers. Most slots come in pairs. A
 * read fills a pointer, for example to a VariantBool, Date, BStr or enumeration value, and uses
 * index 0. The write that follows takes the same type by value and has no index. The array order
 * is the slot order callers depend on.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation.ComAlignmentEnumeration;
import com.evnorex.ole.automation.ComPaneState;
import com.evnorex.ole.automation.DisplayFlags;
import com.evnorex.ole.automation.PosEnumeration;
import com.evnorex.ole.automation.SortOrder2;
import com.evnorex.ole.automation.ViewModes;
import com.evnorex.automation.dispatch.AppointmentImpl;
import com.evnorex.automation.dispatch.DispatchProxy3;
import com.evnorex.automation.dispatch.DocumentDispatch4;
import unnamed.StringDecryptor;
import com.evnorex.desktop.win32.ole.automation.vtbl.AutomationBase;

/**
 * Marked final, so no subclass can add slots after these; the class declares no fields or methods
 * and contributes only the slots registered in its constructor.
 */
public final class InterfaceCallbackVTBL extends AutomationBase {

    /**
     * Expects the metadata of the served class and passes it unchanged to AutomationBase. Every
     * slot is bound to this table through the this argument. Each entry makes its own decrypt call
     * whenever an instance is built. Each Parameter is a new object, so templates are never shared
     * between slots.
     */
    public InterfaceCallbackVTBL(CoClassMetaInfo metaInfo) {
        // The base constructor runs before the array is built, as Java requires, so the slots
        // listed here are added after whatever AutomationBase itself registers.
        super(metaInfo);
        // Vtable slots in declaration order; the trailing index marks the out parameter.
        CoInterfaceVTBL.VirtualMethodCallback vmCallbacks[] = {
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new DisplayFlags())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new DisplayFlags()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new Int32())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Int32()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new AppointmentImpl())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new PosEnumeration())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new PosEnumeration()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new ViewModes())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new ViewModes()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new AppointmentImpl()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new SortOrder2())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new Int32())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Int32()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new ComPaneState())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new AppointmentImpl())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new AppointmentImpl()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new Date())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Date()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new DispatchProxy3())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new ComAlignmentEnumeration(), new Variant(), new Variant(), new Pointer(new DocumentDispatch4())
                        }, 3),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]
                        {
                                new VariantBool()
                        }),
        };
        // Registers all slots at once, in array order. Several reads have no write after them,
        // such as those filling a SortOrder2, a ComPaneState or a DispatchProxy3 pointer, and one
        // slot takes no parameters at all. The slot with ComAlignmentEnumeration, two Variants and
        // a Pointer to DocumentDispatch4 uses index 3: its first three parameters are inputs, and
        // the document object comes back through the fourth. Because every position is fixed by
        // the interface layout, moving, adding or removing an entry shifts all later slots, and
        // callers would reach the wrong method with mismatched arguments.
        addMembers(vmCallbacks);
    }
}
