/*
 * Builds the method table for a Java implementation of the _RuleCondition COM interface. After the
 * superclass's entries, it appends callbacks in this slot order: the four shared getters, the
 * Enabled getter and setter, then getConditionType.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * Virtual method table of the Outlook _RuleCondition COM interface.
 */
public class _RuleConditionVTBL extends IDispatchVTBL
{
    /**
     * Forwards the class metadata to the superclass; this table keeps no fields of its own.
     */
    public _RuleConditionVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Runs first so the inherited entries occupy the slots ahead of the appended ones.
        super(classMetaInfo);
        // setEnabled receives its VariantBool by value and has no out-parameter, so it takes no
        // trailing position number. getEnabled returns the same type through a Pointer at position
        // 0. The getter has to stay directly before its setter, because a client finds each one by
        // slot.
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
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getEnabled", new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "setEnabled", new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getConditionType", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.api.ConditionType())
                        }, 0)
        });
    }
}
