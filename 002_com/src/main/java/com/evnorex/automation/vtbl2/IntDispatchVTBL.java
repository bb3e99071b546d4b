/*
 * Builds the slot-ordered native method table for a smaller dispatch interface: the IDispatchVTBL
 * base receives the coclass metadata, then eleven VirtualMethodCallback entries are appended. Each
 * entry returns HResult and takes its method name from StringDecryptor.decode. Native callers
 * reach an entry by its slot position, so the array order must be kept.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.automation.dispatch2.ApplicationDispatch6;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.ViewDispatchImpl3;
import unnamed.StringDecryptor;

/**
 * Holds no fields; it shares its first four entries with the other tables in this package.
 */
public final class IntDispatchVTBL extends IDispatchVTBL
{
    /**
     * Registers the interface's virtual method callbacks in slot order.
     */
    public IntDispatchVTBL(CoClassMetaInfo coclass)
    {
        super(coclass);
        // After the shared prefix come pairs shaped as Pointer(T) then plain T for VariantBool,
        // ViewDispatchImpl3 and Int32, and a final Pointer(ApplicationDispatch6); each trailing 0
        // is the index of that entry's Pointer argument. The comma after the last entry is legal
        // Java and adds no element.
        addMembers(new VirtualMethodCallback[]{
        new VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{new Pointer(new ContainerDispatchImpl())}, 0),
        new VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{new Pointer(new OfficeConstants())}, 0),
        new VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{new Pointer(new ComDispatchObject())}, 0),
        new VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
        new VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0),
        new VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{new VariantBool()}),
        new VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{new Pointer(new ViewDispatchImpl3())}, 0),
        new VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{new ViewDispatchImpl3()}),
        new VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{new Pointer(new Int32())}, 0),
        new VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{new Int32()}),
        new VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{new Pointer(new ApplicationDispatch6())}, 0),
        });
    }
}
