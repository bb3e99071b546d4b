/*
 * Builds the method table for a Java implementation of the _Rule COM interface, the single rule
 * object. After the superclass's entries, the constructor appends callbacks in slot order. These
 * are the shared getters, and the Name, ExecutionOrder and Enabled properties with their setters.
 * Next come the read-only RuleType and IsLocalRule, an execute method, and getters that hand out
 * the actions, conditions and exceptions objects. Getters return through a Pointer at position 0;
 * setters and execute have no out-parameter and so no position number.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * Virtual method table of the Outlook _Rule COM interface.
 */
public class _RuleVTBL extends IDispatchVTBL
{
    /**
     * Passes the class metadata to the superclass unchanged; no fields are kept here.
     */
    public _RuleVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Runs before addMembers so the inherited entries take the leading slots and the _Rule
        // methods follow them.
        super(classMetaInfo);
        // Each setter sits right after its getter and receives its value directly: a BStr for
        // setName, an Int32 for setExecutionOrder and a VariantBool for setEnabled. execute is
        // declared with four Variant parameters and returns nothing beyond its HResult.
        // getConditions and getExceptions use the same prototype, so only their slots tell them
        // apart. Swapping the two entries would silently exchange the two objects a client
        // receives.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.OutlookApplication())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.api.ClassProperty())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.SessionObject())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.jniwrapper.win32.automation.impl.IDispatchImpl())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setName", new HResult(),
                        new Parameter[]{
                                new BStr()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getExecutionOrder", new HResult(),
                        new Parameter[]{
                                new Pointer(new Int32())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setExecutionOrder", new HResult(),
                        new Parameter[]{
                                new Int32()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getRuleType", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.api.RuleType())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getIsLocalRule", new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "execute", new HResult(),
                        new Parameter[]{
                                new Variant(),
                                new Variant(),
                                new Variant(),
                                new Variant()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getActions", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.MailItemDispatch5())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getConditions", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.NameSpace())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getExceptions", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.NameSpace())
                        }, 0)
        });
    }
}
