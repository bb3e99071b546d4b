/*
 * Extends the table built by StringCallbackVtbl with ten callbacks appended after its slots. Most
 * return one value through a pointer at index 0. The third and fourth form a read-then-write pair
 * on VariantBool, with the fourth taking the value directly and returning only the HResult. Two
 * entries take Variant inputs before their output pointer, which is why their indexes are 1 and 2.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.dispatch.ApplicationDispatch2;
import com.evnorex.ole.automation.AutomationObject;
import com.evnorex.automation.dispatch.FlagsImpl;
import com.evnorex.automation.dispatch.ItemCollection2;
import com.evnorex.automation.dispatch.ObjectDispatch3;
import com.evnorex.automation.dispatch.PropertyProxy;
import com.evnorex.automation.dispatch.WebBrowser;
import unnamed.StringDecryptor;

/**
 * Virtual method table extending {@link StringCallbackVtbl}; the trailing
 * number of a callback is the index of its return value parameter.
 */
public final class PropertyVTBL extends StringCallbackVtbl {

    /**
     * Forwards the metadata to StringCallbackVtbl, whose slots come first, and then appends this
     * class's entries.
     */
    public PropertyVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Worked case: Variant, Variant and a pointer to AutomationObject with index 2 make the
        // two Variants caller-supplied inputs and the AutomationObject the output; with a Variant
        // and a pointer to WebBrowser, index 1 plays the same role. The index has to match the
        // pointer's position, so adding an input before the pointer means raising the index as
        // well.
        CoInterfaceVTBL.VirtualMethodCallback[] callbacks = {
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new PropertyProxy())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ApplicationDispatch2())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new VariantBool())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new VariantBool()
                }
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ObjectDispatch3())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Variant(),
                    new Pointer(new WebBrowser())
                },
                1
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Variant(),
                    new Variant(),
                    new Pointer(new AutomationObject())
                },
                2
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new FlagsImpl())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new ItemCollection2())
                },
                0
            )
        };
        // Registers the ten entries in array order after the inherited slots.
        addMembers(callbacks);
    }
}
