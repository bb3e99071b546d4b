/*
 * Declares a twenty-five-slot COM dispatch interface appended after the slots of
 * IDispatchServerVTBL. The first three slots each return an IDispatchImpl through a Pointer. From
 * the fourth to the twenty-first entry the slots come in pairs. An entry taking one value of a
 * type (ConnectionMode, SortOrder, BStr, ArrayValue, EventCode, CursorType or Int32) is followed
 * by an entry taking a Pointer to that same type, marked by index 0. The table ends with a slot
 * taking four Int values, two result-only slots for a BStr and a ViewMode, and a slot with no
 * parameters.
 */
package com.evnorex.automation.vtbl3;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.com.interop.ArrayValue;
import com.evnorex.com.interop.ConnectionMode;
import com.evnorex.com.interop.CursorType;
import com.evnorex.com.interop.EventCode;
import com.evnorex.com.interop.SortOrder;
import com.evnorex.com.interop.ViewMode;
import unnamed.XORStringCrypter;

/**
 * Declared final, so no subclass can append slots after the twenty-five declared here.
 */
public final class MultiTypeVtbl extends IDispatchServerVTBL {

    public MultiTypeVtbl(CoClassMetaInfo coClassMetaInfo) {
        // Must run before addMembers so that the inherited slots take the lowest positions.
        super(coClassMetaInfo);
        // Every slot's position counts, so inserting or dropping one entry shifts all later slots.
        // For example, dropping the first SortOrder entry would move the Pointer-to-SortOrder slot
        // from seventh to sixth place. A client calling the seventh slot would then reach the
        // entry that takes a BStr. The three BStr-value entries and the four Pointer-to-BStr
        // entries have identical signatures within each group, so reordering them raises no type
        // error but changes which slot each call reaches. The final entry has an empty Parameter
        // array yet still occupies a slot and declares an HRESULT return.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IDispatchImpl()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IDispatchImpl()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new IDispatchImpl()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new ConnectionMode(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new ConnectionMode()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new SortOrder(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new SortOrder()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new BStr(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new BStr(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new ArrayValue(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new ArrayValue()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new EventCode(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new EventCode()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new CursorType(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new CursorType()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new BStr(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Int32(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new Int32()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Int(),
                        new Int(),
                        new Int(),
                        new Int(),
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new BStr()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                        new Pointer(new ViewMode()),
                }, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, XORStringCrypter.decrypt(""), new HResult(), new Parameter[]{
                }),
        });
    }
}
