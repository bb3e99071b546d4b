/*
 * Lays out the native method table for a Java implementation of the _RuleConditions COM
 * collection. The superclass receives the class metadata first, and the constructor then appends
 * callbacks in slot order. These are the four getters shared with the other rule tables, getCount
 * and item for indexed access, and a long run of getters with no matching setters. Every entry
 * returns an HResult. All entries except item have a single Pointer out-parameter at position 0,
 * so a client reaches each condition object by reading the matching property. Native callers find
 * methods by slot, not by name, so only the array order ties a slot to a method.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * Virtual method table of the Outlook _RuleConditions COM interface.
 */
public class _RuleConditionsVTBL extends IDispatchVTBL
{
    /**
     * Receives the metadata object the server layer supplies and passes it straight to
     * IDispatchVTBL. The class stores nothing itself, so all of its behaviour comes from the
     * superclass plus the entries appended below. A subclass that adds methods would have to
     * append them after these, so that every existing slot keeps its position and clients compiled
     * against this layout keep reaching the same methods.
     */
    public _RuleConditionsVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Calling super first is required by Java and also fixes the layout. Whatever entries the
        // superclass registers occupy the leading slots, and the first callback below,
        // getApplication, comes right after them.
        super(classMetaInfo);
        // item is the only entry with an input: an Int32 index passed by value, then a Pointer to
        // the result, so its trailing number is 1, the position of the pointer. The remaining
        // getters differ only in the prototype their out-pointer wraps, which describes to the
        // native layer what sits behind the returned pointer. Many of them share the same
        // prototype, so the type cannot tell them apart; only their order does. To add a condition
        // property, insert its callback at the exact slot the interface declares rather than at
        // the end, or every later entry shifts.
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
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(),
                        new Parameter[]{
                                new Pointer(new Int32())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(),
                        new Parameter[]{
                                new Int32(),
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCC", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getHasAttachment", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getImportance", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleImpl())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMeetingInviteOrUpdate", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getNotTo", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getOnlyToMe", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getToMe", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getToOrCc", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAccount", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.OutlookRoot())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBody", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleDispatch2())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getBodyOrSubject", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleDispatch2())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getCategory", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.SessionInterfaceImpl())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFormName", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleWrapper())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFrom", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleCondition())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getMessageHeader", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleDispatch2())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getRecipientAddress", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.FolderDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSenderAddress", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.FolderDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSenderInAddressList", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.SearchConditionDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSubject", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleDispatch2())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSentTo", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.RuleCondition())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getOnLocalMachine", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getOnOtherMachine", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getAnyCategory", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFromAnyRSSFeed", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.EnabledDispatch())
                        }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getFromRssFeed", new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.ControlDispatch2())
                        }, 0)
        });
    }
}
