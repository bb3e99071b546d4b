/*
 * Declares the largest custom method table among those here: thirty-three HRESULT-returning
 * entries for an IDispatch-based COM object, appended in array order after the slots the
 * IDispatchVTBL base sets up from the coclass meta info. Most entries are property-style reads
 * that fill an out pointer. Others take input values ahead of a trailing out pointer, and a few
 * take input only.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.com.interop.SaveMode;
import com.evnorex.automation.CollectionProxy;
import com.evnorex.automation.ComCollection;
import com.evnorex.automation.StringDispatchProxy;
import com.evnorex.ole.automation.ComEnumA;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientationEnumeration;
import com.evnorex.automation.dispatch2.CollectionDispatch2;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.DispatchCollection;
import com.evnorex.automation.dispatch2.DocumentDispatch;
import com.evnorex.automation.dispatch2.DocumentDispatch16;
import com.evnorex.automation.dispatch2.ItemDispatch3;
import com.evnorex.automation.dispatch2.VariantDispatch;
import unnamed.StringDecryptor;

/**
 * Has no fields of its own; all behaviour lives in the callback descriptors the constructor
 * registers, each bound to this instance through the this argument.
 */
public final class ExtendedDispatchVTBL2 extends IDispatchVTBL {

    /**
     * In every multi-parameter entry, the inputs come first and the result index points at the
     * last parameter, the out pointer. For example, the entry with a BStr, three Variant values
     * and a Pointer to Application has five parameters at positions 0 to 4, so its index is 4, and
     * the BStr, BStr, pointer entry uses 2. Entries without a plain Pointer register no result
     * index. These are the empty entry, the SaveMode write, and the one whose only pointer is a
     * Pointer.Const around a Variant, which is passed as input.
     */
    public ExtendedDispatchVTBL2(final CoClassMetaInfo metaInfo) {
        // The base constructor runs first, both because Java demands it and because the base slots
        // must be in place before addMembers appends the custom ones after them. The descriptors
        // receive this while construction is still under way, so each is tied to this table
        // instance from the start.
        super(metaInfo);

        // The trailing index names the parameter that receives the result.
        final VirtualMethodCallback[] methodsToAdd = {
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {new Pointer(new OfficeConstants()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.DocumentProxy()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new DispatchCollection()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new DocumentDispatch()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new ComEnumA(), new Pointer(new IDispatchImpl()) }, 1),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new BStr(), new Variant(), new Pointer(new IDispatchImpl()) }, 2),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new BStr(), new Pointer(new IDispatchImpl()) }, 1),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new BStr(), new Pointer(new ComDispatchObject()) }, 1),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] {}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new ComCollection()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new VariantDispatch()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new DocumentDispatch16()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.ComSession()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new CollectionProxy()) }, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new SaveMode()) }, 0),
            new VirtualMethodCallback(this,
                                      StringDecryptor.decrypt(""),
                                      new HResult(),
                                      new Parameter[] { new SaveMode() }),
            new VirtualMethodCallback(this,
                                      StringDecryptor.decrypt(""),
                                      new HResult(),
                                      new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
            new VirtualMethodCallback(this,
                                      StringDecryptor.decrypt(""),
                                      new HResult(),
                                      new Parameter[] { new BStr(), new BStr(), new Pointer(new IDispatchImpl()) }, 2),
            new VirtualMethodCallback(this,
                                      StringDecryptor.decrypt(""),
                                      new HResult(),
                                      new Parameter[] { new BStr(), new com.jniwrapper.win32.automation.types.Variant(),
                                                        new Variant(), new Variant(), new Pointer(new com.evnorex.automation.dispatch2.Application())
                                      }, 4
            ),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new BStr(), new Pointer(new VariantBool()) }, 1),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer.Const(new Variant()) }),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new ItemDispatch3()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] { new IDispatchImpl(),
                                      new OrientationEnumeration(),
                                      new Pointer(new IDispatchImpl()) }, 2),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] { new Pointer(new StringDispatchProxy()) }, 0
            ),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(),
                    new Parameter[] { new Pointer(new CollectionDispatch2()) }, 0
            )
        };
        
        // Slots follow the array: the four leading entries shared with most tables here; reads of
        // DocumentProxy, two BStr values, DispatchCollection and DocumentDispatch; four call-style
        // entries taking arguments before an out pointer; one entry with no parameters; reads of
        // ComCollection, VariantDispatch, DocumentDispatch16, ComSession, BStr and
        // CollectionProxy; a SaveMode read/write pair; an IDispatchImpl read; three more calls;
        // the Pointer.Const input; reads of ItemDispatch3, BStr and VariantBool; one more call;
        // and finally StringDispatchProxy and CollectionDispatch2 reads. Any reordering moves
        // every later slot that native code calls.
        this.addMembers(methodsToAdd);
    }

}
