/*
 * Lays out a wide COM interface on top of ComVariantInvokeVTBL by appending a long, ordered list
 * of HResult-returning callbacks. Most entries exchange strings: one kind passes a BStr out
 * through a Pointer at index 0, the other takes a BStr by value. The two kinds alternate through
 * much of the list. Other entries hand back interface pointers such as Window2Impl,
 * CollectionDispatch3, ComDocumentImpl and Appointment, and two take no arguments at all. A slot
 * is identified only by its position, so the array order must match the order native callers
 * expect.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

/**
 * COM interface VTBL registering the virtual method callbacks of the interface.
 */
public final class DocumentSinkVTBL extends ComVariantInvokeVTBL {

    /**
     * Binds every callback to this table instance, which is the first argument of each
     * VirtualMethodCallback. Each callback is named by a StringDecryptor.decrypt call. The
     * Parameter instances created here serve only as type descriptions for marshalling; the
     * constructor sets no values on them and keeps no other state.
     */
    public DocumentSinkVTBL(CoClassMetaInfo metaInfo) {
        // ComVariantInvokeVTBL's constructor runs first, so any slots it registers sit before
        // every entry below. Moving an entry into or out of the base class would shift every
        // following slot by one and break the layout native callers rely on.
        super(metaInfo);
        // The entry taking Date, Int32, Variant and Pointer(BStr) has index 3, the zero-based
        // position of that Pointer. Its result is the string written through the pointer, while
        // the Date, Int32 and Variant are inputs. Every other entry with an index uses 0, because
        // the Pointer is its only parameter. Entries without an index carry no Pointer and report
        // only their HResult. Examples are the lone Variant, the lone BStr and the two empty
        // parameter lists. The four consecutive entries returning CollectionDispatch3 share one
        // signature, so types cannot catch a swap; their order must be kept by hand.
        this.addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new Int32())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new com.evnorex.automation.dispatch.Window2Impl())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new com.evnorex.automation.dispatch.CollectionDispatch3())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Variant()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Date(),
                new Int32(),
                new Variant(),
                new Pointer(new BStr())
            }, 3),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new com.evnorex.automation.dispatch.CollectionDispatch3())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new com.evnorex.automation.dispatch.CollectionDispatch3())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new com.evnorex.automation.dispatch.CollectionDispatch3())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new com.evnorex.automation.dispatch.CollectionDispatch3())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new com.evnorex.automation.dispatch.ComDocumentImpl())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new com.evnorex.automation.dispatch.Appointment())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new BStr()
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{
                new Pointer(new BStr())
            }, 0)});
    }

}
