/*
 * Describes a 21-method dispatch interface layout for serving a Java object to COM clients through
 * JNIWrapper. After the base IDispatchVTBL receives the coclass meta info, one addMembers call
 * registers the callbacks in slot order, and every callback returns an HResult. Entries with a
 * trailing index return data through the parameter at that index. Most of them are single out
 * pointers at index 0, while four take one input first, a Variant or a BStr, and return through
 * index 1. The five entries without an index only receive values, and one of them takes no
 * parameters at all.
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
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DocumentImpl;
import unnamed.StringDecryptor;

/**
 * Declares no fields and no other methods, so the table's entire content is the callback list
 * built in its constructor. Several slots share a signature; five consecutive ones each return
 * only an IDispatchImpl pointer. Their meaning therefore rests on position alone, and a reordering
 * would not be caught by the parameter types.
 */
public final class ServerDispatchVtbl extends IDispatchVTBL {
  /**
   * Worked case for an entry with index 1: the parameters are a BStr passed by value and a Pointer
   * to a DocumentImpl. The caller supplies a string and the address where the object pointer
   * should go, and index 1 selects that Pointer because counting starts at 0. The VariantBool
   * entry with index 0 is followed directly by one taking a VariantBool by value with no index, so
   * the first hands a flag out and the second takes one in. The Parameter[0] entry and the
   * BStr-plus-Variant entry return nothing but their HResult.
   */
  public ServerDispatchVtbl(CoClassMetaInfo coClassMetaInfo) {
    // Java requires this call first; the base table must be initialised with the coclass meta info
    // before addMembers adds the custom callbacks to it.
    super(coClassMetaInfo);

    // the trailing index, where present, is the position of the parameter that receives the result
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new ContainerDispatchImpl())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new CollectionObject())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new ComDispatchObject())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new IDispatchImpl())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new Int32())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Variant(),
                new Pointer(new IDispatchImpl())
            },
            1
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new IUnknownImpl())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new VariantBool())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                // method parameters
                new VariantBool()
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Variant(),
                new Pointer(new IDispatchImpl())
            },
            1
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new BStr(),
                new Pointer(new IDispatchImpl())
            },
            1
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new IDispatchImpl())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new IDispatchImpl())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new IDispatchImpl())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new IDispatchImpl())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new IDispatchImpl())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                // method parameters
                new Int32(),
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[0]                // method parameters
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new BStr(),
                new Pointer(new DocumentImpl())
            },
            1
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                // method parameters
                new BStr()
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                // method parameters
                new BStr(),
                new Variant()
            }
        )
    });
  }
}
