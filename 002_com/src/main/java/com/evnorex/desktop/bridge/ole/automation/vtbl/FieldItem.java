/*
 * Builds a COM virtual method table of 18 slots arranged as nine adjacent pairs. Each pair first
 * passes a Pointer to a value of some type and then passes a value of that same type directly,
 * covering BStr, Int32, VariantBool, TypeEnum and ComEnumState. The constructor registers all
 * slots in one call, and their order decides which slot index each native call lands on.
 */
package com.evnorex.desktop.bridge.ole.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.ComEnumState;
import com.evnorex.ole.automation2.TypeEnum;
import unnamed.StringDecryptor;

/**
 * Unlike the other tables in this package, no slot here takes an interface or object pointer.
 * Every parameter is a BStr, Int32, VariantBool, TypeEnum or ComEnumState value, or a Pointer to
 * one.
 */
public final class FieldItem extends IDispatchVTBL {

    /**
     * metaInfo goes to the superclass unchanged; this class keeps no state of its own.
     */
    public FieldItem(CoClassMetaInfo metaInfo) {
        // Runs first so the base table is set up before members are added.
        super(metaInfo);
        // Pointer slots use the five-argument constructor with index 0, which marks their only
        // parameter. By-value slots use the four-argument form with no index, since they have no
        // Pointer parameter. For example, the seventh and eighth entries are a Pointer(Int32) slot
        // with index 0 followed by an Int32 slot without one. Each pair must stay adjacent and in
        // this order, because moving one entry shifts every later slot.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new BStr()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new Int32())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Int32()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new VariantBool())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new VariantBool()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new Int32())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Int32()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new Int32())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Int32()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new TypeEnum())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new TypeEnum()
            }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new Pointer(new ComEnumState())
            }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decode(""), new HResult(), new Parameter[]{
                new ComEnumState()
            })
        });
    }
}
