/*
 * Builds the COM dispatch method table for one server class by adding 25 custom virtual methods
 * after the standard IDispatch slots. The constructor hands the class metadata to the base table
 * and then appends callbacks in one fixed order, and that order becomes the binary slot order that
 * clients depend on. Most entries come in pairs. First is a getter that takes a Pointer to a
 * value, with index 0 marking it as the value returned to the caller. Next is a setter that takes
 * the bare value. Each callback reports its outcome as an HResult.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.FlagEnum;
import com.evnorex.ole.wrappers.StyleEnum;
import unnamed.StringDecryptor;

/**
 * Slot order here is part of the COM contract: a client calls a method by its position in the
 * table. Inserting, removing or swapping an entry therefore shifts every later slot, and existing
 * clients then call the wrong method with mismatched parameter types. The getter with a
 * DispatchImplFinal pointer (entry 13) has no setter beside it. Positions cannot be counted by
 * assuming every getter is paired.
 */
public class AutomationDispatchVTBL extends IDispatchVTBL {

    /**
     * classInfo describes the coclass this table serves and goes straight to the base constructor.
     * The class keeps no fields of its own, so all of its behaviour lies in what the base table
     * holds plus the members added below.
     */
    public AutomationDispatchVTBL(CoClassMetaInfo classInfo) {
        // Must run first, as Java requires, and it also means the IUnknown and IDispatch entries
        // are already in the table before any custom method is appended.
        super(classInfo);
        // addMembers appends the array in order after the base slots. With IUnknown's three
        // methods and IDispatch's four ahead of them, the first entry lands at zero-based slot 7
        // and the 25th at slot 31. Passing this ties each callback to this table. The string from
        // StringDecryptor.decrypt is the method name for that slot, new HResult() is the return
        // type, and the Parameter array gives the native argument layout. A trailing 0 marks the
        // first parameter as the out value filled in for the caller, while entries without it take
        // only an input value.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new StyleEnum())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new StyleEnum()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new UInt32Param())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new UInt32Param()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new FlagEnum())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new FlagEnum()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new BStr()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new DispatchImplFinal())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new UInt32Param())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new UInt32Param()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new DispatchImplBase())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new DispatchImplBase()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new ErrorCode())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new ErrorCode()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new Variant())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Variant()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this,
                StringDecryptor.decrypt(""),
                new HResult(),
                new Parameter[]{new VariantBool()})});
    }
}
