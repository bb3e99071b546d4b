/*
 * Describes a nine-method dispatch interface layout that lets a Java object be served to COM
 * clients through JNIWrapper. The constructor passes the coclass meta info to IDispatchVTBL and
 * registers the callbacks with one addMembers call, in slot order. Every entry returns an HResult
 * and carries a result index. The first four entries and the sixth hand back one value through an
 * out pointer at index 0. The rest take a Variant argument and return, through index 1, a BStr, a
 * Variant or, in two cases, a Date.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import unnamed.StringDecryptor;

/**
 * Declares no fields. The two final entries share the exact signature of a Variant in and a Date
 * out, so only their slot positions tell them apart, and swapping them would change which method a
 * client reaches.
 */
public final class VariantDateDispatchVtbl extends IDispatchVTBL {

  /**
   * For an entry with a Variant, a Pointer to Date and index 1, the caller passes the Variant by
   * value in position 0 and the address of a Date in position 1, which receives the result. The
   * Pointer to Variant entry at index 0 returns a Variant without taking any input.
   */
  public VariantDateDispatchVtbl(CoClassMetaInfo coClassMetaInfo) {
    // Java requires this call first; the base table is initialised from the coclass meta info
    // before the custom callbacks are added.
    super(coClassMetaInfo);

    // the trailing index is the position of the parameter that receives the result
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
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Variant(),
                new Pointer(new BStr())
            },
            1
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new Variant())
            },
            0
        ),

        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Variant(),
                new Pointer(new Variant())
            },
            1
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Variant(),
                new Pointer(new Date())
            },
            1
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Variant(),
                new Pointer(new Date())
            },
            1
        ),

    });
  }
}
