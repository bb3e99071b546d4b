/*
 * Builds fourteen HRESULT-returning entries for an IDispatch-based COM object and appends them
 * after the base IDispatchVTBL slots. Every entry takes exactly one parameter, a pointer marked as
 * the result at index 0. The table therefore exposes only reads, and no entry accepts an input
 * value.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.ComEnumE;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.automation.dispatch2.AutomationDocumentImpl;
import com.evnorex.automation.dispatch2.TableDispatch;
import unnamed.StringDecryptor;

/**
 * Holds no fields; the registered descriptors carry all the behaviour, and each is bound to this
 * instance through the this argument.
 */
public final class MainDispatchVTBL extends IDispatchVTBL {

    /**
     * After the four leading entries shared with most tables here, the reads return TableDispatch,
     * BStr, Int32, VariantBool, BStr, AutomationDocumentImpl, ComEnumE, Int32, VariantBool and
     * Session, in that order. Each descriptor's Pointer wraps a fresh instance of that type as the
     * one parameter it registers.
     */
    public MainDispatchVTBL(final CoClassMetaInfo metaInfo) {
        // The base constructor must run before the custom entries are added, since addMembers
        // appends them after whatever slots the base has already registered.
        super(metaInfo);

        // The trailing index names the parameter that receives the result.
        final VirtualMethodCallback[] methodsToAdd = {
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new OfficeConstants()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new TableDispatch()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new AutomationDocumentImpl()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new ComEnumE()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this,
                    StringDecryptor.decrypt(""),
                    new HResult(), new Parameter[] { new Pointer(new com.evnorex.automation.dispatch2.Session()) }, 0)
        };
        
        // Several types repeat: two BStr, two Int32 and two VariantBool reads. Slots with equal
        // signatures therefore differ only by position, and keeping the array order is what keeps
        // each registered name on the slot native callers expect.
        this.addMembers(methodsToAdd);
    }

}
