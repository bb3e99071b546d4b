/*
 * Builds the virtual method table for a control's dispatch interface with seven read-write
 * properties: AutoSize, BackColor, BackStyle, Enabled, ForeColor, MouseIcon and MousePointer. The
 * IDispatchVTBL base is initialised from the coclass meta info, then fourteen callbacks are
 * appended in getter/setter pairs, each reporting an HResult. Getters hand their value back
 * through an out pointer, while setters take the new value as a plain argument.
 */
package com.evnorex.os.windows.outlook.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.PictureImpl;

public class _OlkCategoryVTBL
      extends IDispatchVTBL
{
    /**
     * The Parameter objects created here are type templates that describe how each argument is
     * marshalled; they are not stored property values. The string in each entry names the method
     * the slot invokes, so it must match that method exactly.
     */
    public _OlkCategoryVTBL(CoClassMetaInfo metaInfo)
    {
        // getAutoSize is the first entry after the base members, setAutoSize the second, and the
        // BackColor pair the third and fourth, ending with setMousePointer at fourteen. Adding a
        // property in the middle would move every later pair, including MousePointer's, off the
        // slots clients expect.
        super(metaInfo);
    // getters pass 0 as the index of the out parameter holding the return value
    addMembers(new VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getAutoSize", new HResult(), new Parameter[] {
                    new Pointer(new VariantBool())},
                               0),
                new VirtualMethodCallback(this, "setAutoSize", new HResult(), new Parameter[] {
                    new VariantBool()}),
                new VirtualMethodCallback(this, "getBackColor", new HResult(), new Parameter[] {
                    new Pointer(new Color2())},
                               0),
                new VirtualMethodCallback(this, "setBackColor", new HResult(), new Parameter[] {
                    new Color2()}),
                new VirtualMethodCallback(this, "getBackStyle", new HResult(), new Parameter[] {
                    new Pointer(new BackStyle())},
                               0),
                new VirtualMethodCallback(this, "setBackStyle", new HResult(), new Parameter[] {
                    new BackStyle()}),
                new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] {
                    new Pointer(new VariantBool())},
                               0),
                new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] {
                    new VariantBool()}),
                new VirtualMethodCallback(this, "getForeColor", new HResult(), new Parameter[] {
                    new Pointer(new Color2())},
                               0),
                new VirtualMethodCallback(this, "setForeColor", new HResult(), new Parameter[] {
                    new Color2()}),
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
