/*
 * Builds the table of native method callbacks that a COM object exposes through its virtual
 * function table, on top of ComVariantInvokeVTBL. All the work happens once, in the constructor.
 * It hands the base class the coclass metadata and then registers one long, ordered array of
 * VirtualMethodCallback entries. Each entry binds a method name to this object, declares an
 * HResult result, and gives the native parameter layout that calls arriving through that slot must
 * follow. No state is kept beyond what the base class holds, so the order and shape of the array
 * are the whole contract with native callers.
 */
package com.evnorex.desktop.win32.ole.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation.WdViewType;
import unnamed.StringDecryptor;
import com.evnorex.automation.vtbl.ComVariantInvokeVTBL;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL.VirtualMethodCallback;

/**
 * Holds no fields and overrides nothing. Every method the native side can call is described only
 * by the callback list built in the constructor. The actual Java handling of those calls is left
 * to ComVariantInvokeVTBL and to whatever it routes them to. Changing what this class exposes
 * therefore means editing that list, keeping it consistent with the interface that native clients
 * compile against.
 */
public class AutomationBase
        extends ComVariantInvokeVTBL {
    /**
     * The coClassMetaInfo is passed straight to the superclass and is not used here. Each callback
     * is created with this as its owner, so all of them share this single instance and the state
     * its base class keeps. Building a second instance produces a separate, equivalent table
     * rather than sharing the first one.
     */
    public AutomationBase(CoClassMetaInfo coClassMetaInfo) {
        // Java requires the superclass constructor to run first. That ordering also means the base
        // table is fully set up before addMembers adds entries to it.
        super(coClassMetaInfo);

        this.addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Int32()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Date()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Date()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Date()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Int32()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Int32()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Int32()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Int32()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Date()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Date()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Variant())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Variant()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Int32()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Date()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[0]),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr(),
                                new Variant()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr(),
                                new Variant()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch2.ComApplication())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Variant()}),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new com.evnorex.automation.dispatch.WebBrowser(),
                                new Pointer(new com.evnorex.automation.dispatch2.AutomationObject())
                        }, 1),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch2.AutomationObject())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch2.AutomationObject())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch2.AutomationObject())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch.ObjectDispatch())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new com.evnorex.automation.dispatch.ObjectDispatch()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch.DocumentDispatch2())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new com.evnorex.automation.dispatch.DocumentDispatch2()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch.DocumentDispatch2())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new com.evnorex.automation.dispatch.DocumentDispatch2()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch.WorkbookDispatch2())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new IDispatchImpl())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch.ObjectDispatch())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new com.evnorex.automation.dispatch.ObjectDispatch()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Variant(),
                                new Variant()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Variant()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new WdViewType(),
                                new Variant()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Variant()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch.ObjectDispatch2())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new com.evnorex.automation.dispatch.ObjectDispatch2()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch.ComQueryDispatch())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new Int32())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Int32()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new Int32())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Int32()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new Int32())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Int32()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch.Properties2())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch.ComCountDispatch())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.automation.dispatch.StringDispatch())
                        }, 0),
                new VirtualMethodCallback(this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool())
                        }, 0)
        });
    }
}
