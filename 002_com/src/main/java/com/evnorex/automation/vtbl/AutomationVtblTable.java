/*
 * Builds the Java side of a COM automation interface table. The constructor hands the class meta
 * info to AutomationObject, then registers a fixed, ordered list of VirtualMethodCallback entries
 * through addMembers. Every entry is bound to this instance, carries a name obtained from
 * StringDecryptor.decrypt, declares an HResult return and describes its argument with JNIWrapper
 * types: BStr, Date, VariantBool, ModeFlags, ItemKind, OptionFlags or InterfaceReference. Most
 * entries come in pairs, a slot taking a Pointer to a value followed by a slot taking the value
 * itself, which is the usual COM property get/put layout. The class keeps no state of its own; the
 * table it builds is handed straight to the superclass.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation.ItemKind;
import com.evnorex.ole.automation.OptionFlags;
import com.evnorex.ole.automation.ModeFlags;
import com.evnorex.platform.windows.ole.automation.interfaces.InterfaceReference;
import unnamed.StringDecryptor;

/**
 * Being final, no subclass can append to or reorder the slot list the constructor builds. All
 * behaviour beyond that list, including how registered members are stored and dispatched, comes
 * from AutomationObject.
 */
public final class AutomationVtblTable extends AutomationObject
{
    /**
     * The only member. It takes the CoClassMetaInfo for the COM class and builds the whole
     * callback table in one call. Each construction allocates fresh Parameter objects (new BStr(),
     * new Date(), new Pointer(...) and so on), so two instances never share argument buffers
     * declared here.
     */
    public AutomationVtblTable(CoClassMetaInfo classMetaInfo)
    {
        // Java requires this call first. It also ensures the AutomationObject part of the object
        // is constructed before addMembers runs on it and before any callback captures this.
        super(classMetaInfo);
        // Entries are positional: COM callers reach a method by its slot in the vtable, so
        // inserting, removing or reordering one entry shifts every later slot and makes clients
        // land on the wrong callback. Each entry has at most one argument. Entries whose argument
        // is a Pointer also pass a trailing 0, while entries taking a value directly do not; for
        // example, the first two entries take Pointer(BStr) and then BStr, forming a get/put style
        // pair. Some Pointer entries have no value partner, and one entry takes no arguments
        // (Parameter[0]).
        addMembers(new Parameter[] { 
            new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new Date())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Date()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new Date())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Date()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new ModeFlags())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new ModeFlags()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new VariantBool())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new VariantBool())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new VariantBool()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new ItemKind())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new ItemKind()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new InterfaceReference())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[0]), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new BStr())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new BStr()
        }), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new Pointer(new OptionFlags())
        }, 0), new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new com.jniwrapper.win32.HResult(), new Parameter[] {
            new OptionFlags()
        })
    });
    }
}
