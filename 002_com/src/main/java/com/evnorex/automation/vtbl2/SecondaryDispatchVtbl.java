/*
 * Builds the callback table for another COM dispatch interface served from Java, with thirty-two
 * VirtualMethodCallback entries. Each returns an HResult, is bound to this vtable and is
 * registered through addMembers after the IDispatchVTBL base is set up from the coclass metadata.
 * It opens with the same four pointer entries as the other vtables here. It then mixes interface
 * pointers, strings, Int32 values and enumerations. Near the end come entries that pass an
 * IDispatchImpl and a BStr together. ComEnumC comes from com.evnorex.ole.automation, while the
 * other enumeration types come from com.evnorex.ole.automation2.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation.ComEnumC;
import com.evnorex.ole.automation2.KindEnumeration;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.ComAutomationObject;
import unnamed.StringDecryptor;

/**
 * Final, so the slot layout fixed by the constructor cannot be extended by a subclass.
 */
public final class SecondaryDispatchVtbl extends IDispatchVTBL   {



    /**
     * Entries wrapping an argument in Pointer receive it by reference so the callee can fill it
     * in. Bare arguments are values passed in. Four Int32s and ComEnumC each appear as a
     * by-reference entry followed by a bare one. Several IDispatchImpl pointers, KindEnumeration,
     * a VariantBool and a BStr appear only by reference. Three bare BStr entries, AlignmentKind,
     * Variant and one entry with no arguments take input only.
     */
    public SecondaryDispatchVtbl(final CoClassMetaInfo meta) {
        // Java requires this call to come first, so meta reaches the IDispatchVTBL base before any
        // entry is built.
        super(meta);

        // Method slots, in the interface's vtable order
        final CoInterfaceVTBL.VirtualMethodCallback[] methods = {
        	new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new Pointer(new ContainerDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new Pointer(new OfficeConstants())
                }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new Pointer(new ComDispatchObject())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                new Pointer(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                new Pointer(new ComAutomationObject())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                new Pointer(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new Pointer(new KindEnumeration())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                new Pointer(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                    new Parameter[]{
                            new AlignmentKind()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                    new HResult(),
                new Parameter[]{
                        new Variant()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                new Pointer(new VariantBool())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                 new Parameter[]{
                       new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                       new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new Pointer(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new Pointer(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                    new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                    new Parameter[]{
                            new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new Int32()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                            new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                    new Parameter[]{
                            new Int32()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                    new Parameter[]{
                        new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                    new Parameter[]{
                            new Int32()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                    new Parameter[]{
                        new Pointer(new Int32())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                    new Parameter[]{
                            new Int32()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                    new Parameter[]{
                            new Pointer(new ComEnumC())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                    new Parameter[]{
                            new ComEnumC()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[0]),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new IDispatchImpl(), new BStr()}),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new Pointer(new IDispatchImpl())}, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new BStr(),new Pointer(new IDispatchImpl())},1),
            new CoInterfaceVTBL.VirtualMethodCallback(this,

                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{
                        new IDispatchImpl(),new BStr()})
		
		};
        
        // Registers the thirty-two entries. Each trailing integer equals the zero-based index of
        // that entry's Pointer argument. It is 0 for the single-pointer entries and 1 for the
        // entry taking a BStr and then a Pointer to IDispatchImpl. The two entries passing an
        // IDispatchImpl and a BStr by value have no pointer and no index. Changing an argument
        // list means keeping that index in step, and moving any entry shifts the slots after it.
        addMembers(methods);
    }

}
