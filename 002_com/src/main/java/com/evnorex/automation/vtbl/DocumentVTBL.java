/*
 * Builds a large COM interface table on AutomationBase by registering forty-nine callbacks, and
 * their array order fixes the native slot order. Most entries come in adjacent pairs: a value is
 * first returned through a Pointer and then accepted by value, for Int32, BStr, VariantBool, Date,
 * AlignType and ComEnumMode. The rest are output-only values, calls that take no arguments, and
 * one four-argument call. Each entry returns an HResult, and a trailing index appears exactly when
 * the entry has a Pointer parameter, marking that Pointer's position. The class keeps no fields,
 * so the constructor is the whole of its behaviour.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.SafeArray;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation.ComEnumMode;
import com.evnorex.ole.automation.AlignType;
import com.evnorex.ole.automation.WdSaveOption;
import com.evnorex.ole.automation.ComAlignment;
import com.evnorex.ole.automation.SortOrder2;
import unnamed.StringDecryptor;
import com.evnorex.desktop.win32.ole.automation.vtbl.AutomationBase;

/**
 * Final and field-free, so every entry this interface adds beyond AutomationBase comes from the
 * single addMembers call in the constructor.
 */
public final class DocumentVTBL extends AutomationBase {


    /**
     * Builds the table from the co-class meta info; each construction allocates new parameter
     * prototype objects for all forty-nine entries, so two tables never share them.
     */
    public DocumentVTBL(CoClassMetaInfo metaInfo) {
        // Passes the meta info to AutomationBase unchanged; Java runs this before addMembers, so
        // the base is set up before any entry is registered.
        super(metaInfo);
        // Position equals slot. Entry 0 reads an Int32 through a Pointer with index 0 and entry 1
        // takes an Int32 by value, and the same read-then-write shape repeats for 2 and 3, 8 and
        // 9, 13 and 14, and on up to 38 and 39. Entries 6, 7, 12, 15, 20, 23, 40, 43, 47 and 48
        // only return a value, while entries 41, 42, 44 and 46 take nothing. Entry 45 takes a
        // ComAlignment, two Variants and a Pointer to Document2, with index 3 picking the Pointer.
        // The BStr pairs 24/25, 26/27, 32/33 and 34/35 share identical signatures, so inserting or
        // moving an entry silently shifts all later slots.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{

                //0

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())},
                        0
                ),

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32()}
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr()}
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())},
                        0
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new VariantBool()}
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new SafeArray())},
                        0
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())},
                        0
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Date()}
                ),
                //10
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new AlignType())},
                        0
                ),
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new AlignType()}
                ),

                //12
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0
                ),

                //13
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())},
                        0
                ),

                //14
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Date()}
                ),

                //15
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())},
                        0
                ),

                //16
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())},
                        0
                ),

                //17
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32()}
                ),
                //18
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0
                ),

                //19
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr()}
                ),

                //20
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new WdSaveOption())},
                        0
                ),
                //21
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())},
                        0
                ),

                //22
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32()}
                ),
                //23
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new ComAlignment())},
                        0
                ),

                //24
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0
                ),

                //25
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr()}
                ),

                //26
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0
                ),
                //27
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr()}
                ),

//28
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Date())},
                        0
                ),
                //29
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Date()}
                ),


                //30
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new ComEnumMode())},
                        0
                ),

                //31
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new ComEnumMode()}
                ),

                //32
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0
                ),
//33
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr()}
                ),
                //34


                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BStr())},
                        0
                ),
                //35

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new BStr()}
                ),
                //36

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())},
                        0
                ),
//37
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new VariantBool()}
                ),
                //38


                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new Int32())},
                        0
                ),

                //39

                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Int32()}
                ),
                //40


                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch.Document2())},
                        0
                ),
                //41
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[0]
                ),
 //42
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[0]
                ),
//43
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]
                                {
                                        new Pointer(new com.evnorex.automation.dispatch.DispatchProxy3())
                                },
                        0
                ),
//44
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[0]
                ),

                //45
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new ComAlignment(), new Variant(), new Variant(), new Pointer(new com.evnorex.automation.dispatch.Document2())},
                        3
                ),

                //46
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[0]
                ),

                //47
                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new IDispatchImpl())
                        },
                        0
                ),

                //48


                new CoInterfaceVTBL.VirtualMethodCallback(
                        this,
                        StringDecryptor.decrypt(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new SortOrder2())},
                        0
                ),


        });

    }


}
