/*
 * Registers the native slots of a dispatch interface: the shared application, class, session and
 * parent getters, a read/write name, a shortcuts collection getter and a read/write view type.
 * Each getter returns its value through a single pointer at index 0, and each setter accepts a
 * BStr or ViewTypeEnum value and reports only an HResult.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ViewTypeEnum;

public class NavigationShortcutsVTBL extends IDispatchVTBL {

    public NavigationShortcutsVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Forwards the coclass metadata to the IDispatch base first, as Java requires.
        super(coClassMetaInfo);
        // setName and setViewType carry no out index because their one argument is an input.
        // Reordering any entry moves it to another slot, so native calls would reach the wrong
        // Java method.
        addMembers(new VirtualMethodCallback[]
        {
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.OutlookApplication())))
            }, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {
                new Pointer(((new ClassProperty())))
            }, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.SessionObject())))
            }, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
                new Pointer(((new IDispatchImpl())))
            }, 0), new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {
                new Pointer(((new BStr())))
            }, 0), new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[] {
                new BStr()
            }), new VirtualMethodCallback(this, "getShortcuts", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.ItemCollection())))
            }, 0), new VirtualMethodCallback(this, "getViewType", new HResult(), new Parameter[] {
                new Pointer(((new ViewTypeEnum())))
            }, 0), new VirtualMethodCallback(this, "setViewType", new HResult(), new Parameter[] {
                new ViewTypeEnum()
            })
        });
    }
}
