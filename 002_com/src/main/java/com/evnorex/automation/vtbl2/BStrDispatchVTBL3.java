/*
 * Describes the native virtual method table for an IDispatch-based interface that is served from
 * Java. The constructor passes the coclass metadata to IDispatchVTBL. It then appends one
 * VirtualMethodCallback per interface method, and each callback names its Java target, declares an
 * HResult result and gives a parameter layout. Native callers reach these methods by slot
 * position, so the order of the array is the binary contract: each entry's slot follows from its
 * place after the inherited slots. Many entries come as string read/write pairs, while others
 * return interface objects or take several inputs.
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
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComDispatchProxy2;
import com.evnorex.automation.dispatch2.ComObjectDispatch;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DocumentDispatch11;
import com.evnorex.automation.dispatch2.DocumentDispatch8;
import com.evnorex.automation.dispatch2.Session;
import com.evnorex.automation.dispatch2.TableDispatch;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.PrintMode;
import com.evnorex.ole.automation2.ModeEnumeration;
import unnamed.StringDecryptor;

/**
 * Declares no fields of its own. The table it represents is complete once the constructor returns,
 * and nothing in this class adds or removes entries afterwards.
 */
public final class BStrDispatchVTBL3 extends IDispatchVTBL
{
    /**
     * Builds the whole table at construction. An entry whose only parameter is a Pointer with
     * return index 0 hands a value back to the caller through that out-pointer; for example, the
     * Pointer to BStr entries return a string. An entry with a bare BStr, Variant or IUnknownImpl
     * parameter receives a value from the caller instead. The entry taking Date, Int32, Variant
     * and a Pointer to BStr reads three inputs, and index 3 marks the fourth parameter as its
     * output. Entries with an empty parameter array take no arguments and report only an HResult.
     */
    public BStrDispatchVTBL3( CoClassMetaInfo metaInfo )
    {
        // Runs first, so the base table holds the standard IUnknown and IDispatch slots before
        // anything is appended. Every entry below is placed after those slots. Adding, removing or
        // reordering an entry shifts the slot of every entry after it, and a client compiled
        // against the earlier layout would then call the wrong method.
        super(metaInfo);
        // last argument is the index of the parameter that receives the return value
        addMembers(new VirtualMethodCallback[]{
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ContainerDispatchImpl()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new CollectionObject()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ComDispatchObject()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new IDispatchImpl()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new PrintMode()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new DocumentDispatch11()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new IUnknownImpl()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new IUnknownImpl() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new TableDispatch()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{  }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Variant() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Date(), new Int32(), new Variant(), new Pointer(new BStr()) }, 3),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Variant(), new Variant() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{  }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ComDispatchProxy2()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ComObjectDispatch()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ModeEnumeration()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new DocumentDispatch8()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new Session()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new TableDispatch()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new TableDispatch()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new ComObjectDispatch()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() }),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new Pointer(new BStr()) }, 0),
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{ new BStr() })
        });
    }
}
