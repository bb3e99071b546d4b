/*
 * Builds the native virtual method table for a COM dispatch interface by appending nine
 * VirtualMethodCallback entries after the slots of the IDispatchVTBL base. Each entry returns
 * HResult, and array order decides which native slot each callback fills.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation2.ComEnumErrorCode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.automation.dispatch2.AutomationDocumentImpl;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import unnamed.StringCipher;

/**
 * Final, so the nine appended slots are all that this class contributes to the table.
 */
public final class ComDispatchSubsetVtbl extends IDispatchVTBL {
    public ComDispatchSubsetVtbl(CoClassMetaInfo metaInfo) {
        // Base construction comes first so that addMembers has a table to extend. After the four
        // pointer entries shared with the other vtbl2 tables, VariantBool and
        // AutomationDocumentImpl each occur as a Pointer entry with index 0 followed by a by-value
        // entry. The Pointer to ComEnumErrorCode stands alone between them. Swapping any two
        // entries would swap the native slots they answer, so the order must track the interface
        // layout exactly.
        super(metaInfo);
        
        // Interface methods in vtable order
        this.addMembers(new VirtualMethodCallback[] { 
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new ContainerDispatchImpl()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new OfficeConstants()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new ComDispatchObject()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new VariantBool()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(),
                    new Parameter[] { new VariantBool() }),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
                    new Parameter[] { new Pointer(new ComEnumErrorCode()) }, 0),
                    new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(), 
            new Parameter[] { new Pointer(new AutomationDocumentImpl()) }, 0),
            new VirtualMethodCallback(this, StringCipher.decode(""), new HResult(),
                    new Parameter[] { new AutomationDocumentImpl() })
         });
    }
}
