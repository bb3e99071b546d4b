/*
 * Builds the method table for a larger dispatch interface by appending twenty-five callbacks after
 * the inherited dispatch slots. Every callback reports an HResult; most return one value through a
 * pointer parameter, while entries built without an index take their arguments by value and return
 * only the status. Several neighbours form a read-then-write pair over one type, for example a
 * pointer to ApplicationDispatch3 followed by a plain ApplicationDispatch3, and likewise for
 * Int32, Date and VariantBool further down. Clients call by slot position, so the array order is
 * fixed by the interface layout.
 */
package com.evnorex.automation.vtbl;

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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch.ApplicationDispatch3;
import unnamed.StringDecryptor;

/**
 * Virtual method table of a dispatch interface; the trailing number of a
 * callback is the index of its return value parameter.
 */
public final class DocumentDispatchVTBL extends IDispatchVTBL {
    /**
     * Constructing the object is the whole job: the metadata goes to the superclass, the callback
     * array is built, and addMembers registers it. Each callback is tied to this table through its
     * first constructor argument and gets its method name from StringDecryptor.decode.
     */
    public DocumentDispatchVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Runs first, as Java requires, and sets up the inherited IUnknown and IDispatch slots.
        // The callbacks below are appended after those, so their positions start where the
        // superclass table ends.
        super(coClassMetaInfo);

        // The trailing index picks which parameter carries the result. With Date, Int32, Variant
        // and a pointer to BStr, index 3 selects the fourth parameter, so the first three are
        // inputs and the BStr is the output. With an Int32 and a pointer to Variant, index 1 makes
        // the Int32 an input and the Variant the output. Entries without an index, such as the
        // Int32-plus-Variant one or the one with an empty parameter array, return nothing beyond
        // the HResult, and the empty one takes no arguments at all.
        CoInterfaceVTBL.VirtualMethodCallback[] callbacks = {
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new IDispatchImpl())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new Int32())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new IDispatchImpl())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new IDispatchImpl())
                },
                0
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
                    new Pointer(new ApplicationDispatch3())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[] {
                    new ApplicationDispatch3()
                }
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new Int32())
                },
                0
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
                    new Pointer(new Int32())
                },
                0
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
                    new Pointer(new VariantBool())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new Int32())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Int32()
                }
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                }
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new VariantBool(),
                    new Pointer(new VariantBool())
                },
                1
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Int32(),
                    new Pointer(new Variant())
                },
                1
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Int32(),
                    new Variant()
                }
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Date(),
                    new Int32(),
                    new Variant(),
                    new Pointer(new BStr())
                },
                3
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new Int32())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Int32()
                }
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Pointer(new Date())
                },
                0
            ),
            new CoInterfaceVTBL.VirtualMethodCallback(
                this, 
                StringDecryptor.decode( ""), 
                new HResult(),
                new Parameter[]{
                    new Date()
                }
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
            )
        };
        // Registers all twenty-five entries in array order after the inherited slots; inserting a
        // callback in the middle shifts every later slot and breaks clients built against the
        // current layout.
        addMembers(callbacks);
    }
}
