/*
 * Extends AutomationObject's virtual table with callback slots for a COM automation interface.
 * Each slot returns an HResult and is routed by name to this object. Get slots pass a single
 * Pointer whose index 0 marks it as the out value. The first Int32 getter and the BStr getter are
 * each followed by a by-value slot of the same type, the usual property get and put pairing. The
 * list order fixes slot positions and must match what clients expect.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.OptionEnumA;
import com.evnorex.automation.dispatch.CollectionDispatch3;
import com.evnorex.automation.dispatch.DocumentDispatch2;
import unnamed.StringDecryptor;

public final class BStrVTBL extends AutomationObject {
    // CHECKSTYLE:OFF
    public BStrVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // After the two pairs comes a lone Int32 getter, followed by two slots returning
        // CollectionDispatch3 references and two slots taking a Variant by value. One slot takes
        // an Int32 plus a Pointer to DocumentDispatch2, with index 1 selecting that second
        // parameter as the result, so a caller passes a 32-bit integer and receives a document
        // reference. The last three slots take an Int32, three BStr values, and an IDispatchImpl
        // with an OptionEnumA; none of them declares an out parameter.
        addMembers(new VirtualMethodCallback[] { 
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[] { new Int32() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[] { new BStr() }), 
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
                new VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[] { new Pointer(new CollectionDispatch3()) },
                             0),
                new VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[] { new Pointer(new CollectionDispatch3()) },
                             0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Variant() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[] { new Variant() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                                new HResult(), 
                                new Parameter[] { new Int32(),
                                                  new Pointer(new DocumentDispatch2())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr(), new BStr(), new BStr() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new IDispatchImpl(), new OptionEnumA() }) 
        });
    }
    // CHECKSTYLE:ON
}
