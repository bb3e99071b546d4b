/*
 * Registers the ten methods that a Java-side navigation pane exposes to COM after the inherited
 * IDispatch members, each returning an HResult. The common Application, Class, Session and Parent
 * getters come first. Read-only Contents and Name follow, along with CurrentGroup and Visible as
 * getter/setter pairs, all appended in one addMembers call whose order defines the slots.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ActionGroup;
import com.evnorex.personal.outlook.ApplicationObject;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.ClassProperty;

public class NavigationPaneVTBL2 extends IDispatchVTBL
{
    public NavigationPaneVTBL2(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
        // setCurrentGroup takes an ActionGroup by value, while getCurrentGroup returns one through
        // the Pointer at index 0. setVisible likewise takes a bare VariantBool. Only the getters
        // carry the trailing index that marks their out-pointer.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, "getContents", new HResult(), new Parameter[]{new Pointer(new ApplicationObject())}, 0), new VirtualMethodCallback(this, "getCurrentGroup", new HResult(), new Parameter[]{new Pointer(new ActionGroup())}, 0), new VirtualMethodCallback(this, "setCurrentGroup", new HResult(), new Parameter[]{new ActionGroup()}), new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, "getVisible", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, "setVisible", new HResult(), new Parameter[]{new VariantBool()})});
    }
}
