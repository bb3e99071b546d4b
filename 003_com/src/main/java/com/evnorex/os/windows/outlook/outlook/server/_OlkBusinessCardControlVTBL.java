/*
 * Builds the virtual method table for a control's dispatch interface that exposes MouseIcon as a
 * Picture and MousePointer as an OlMousePointer value. After the IDispatchVTBL base is set up from
 * the coclass meta info, four entries are appended in getter-then-setter pairs: each getter
 * returns its value through a pointer, and each setter receives the new value directly.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.PictureImpl;

public class _OlkBusinessCardControlVTBL
      extends IDispatchVTBL
{
    public _OlkBusinessCardControlVTBL(CoClassMetaInfo metaInfo)
    {
        // Clients reach these four entries by position, so the order getMouseIcon, setMouseIcon,
        // getMousePointer, setMousePointer must stay as it is.
        super(metaInfo);
    // getters pass 0 as the index of the out parameter holding the return value
    addMembers(new VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getMouseIcon", new HResult(), new Parameter[] {
                    new Pointer(new PictureImpl())},
                               0),
                new VirtualMethodCallback(this, "setMouseIcon", new HResult(), new Parameter[] {
                    new PictureImpl()}),
                new VirtualMethodCallback(this, "getMousePointer", new HResult(), new Parameter[] {
                    new Pointer(new MousePointer())},
                               0),
                new VirtualMethodCallback(this, "setMousePointer", new HResult(), new Parameter[] {
                    new MousePointer()})
                });
    }
}
