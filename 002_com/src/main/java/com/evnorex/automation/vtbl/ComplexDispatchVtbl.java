/*
 * Builds the native method table for a COM object by describing each added interface method to the
 * JNIWrapper callback machinery: an HResult return, parameter templates that set how arguments are
 * marshalled, and, where given, the position of the output parameter. The superclass constructor
 * runs first, so these entries come after whatever it registered, and the order of the array below
 * decides which slot each method occupies.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.automation.dispatch.ComCollectionDispatch;
import com.evnorex.automation.dispatch.DocumentObject;
import com.evnorex.automation.dispatch.DocumentDispatch2;
import com.evnorex.automation.dispatch.ObjectDispatch;
import com.evnorex.automation.dispatch.VariantDispatch2;
import unnamed.StringDecryptor;

public final class ComplexDispatchVtbl extends ComVariantInvokeVTBL {

    public ComplexDispatchVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Eleven entries, each returning an HResult. The trailing number, when present, is the
        // index of the last parameter, a Pointer that receives the output. For example, the ninth
        // entry takes nine Variant inputs at indices 0 to 8, so its output pointer is index 9. The
        // eleventh takes three BStr and two VariantBool inputs, so its output is index 5. The
        // fourth entry passes a DocumentObject by value and has no output index.
        VirtualMethodCallback[] callbacks = {
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new VariantDispatch2())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Pointer(new ComCollectionDispatch())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentObject())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new DocumentObject()}),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentObject())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Pointer(new DocumentObject())}, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Pointer(new DocumentObject())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Pointer(new DocumentDispatch2())}, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new Variant(), new Variant(), new Variant(), new Variant(), new Variant(), new Variant(), new Variant(), new Variant(), new Variant(), new Pointer(new ObjectDispatch())}, 9),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new Variant(), new Variant(), new Pointer(new DocumentDispatch2())}, 3),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[]{new BStr(), new BStr(), new BStr(), new VariantBool(), new VariantBool(), new Pointer(new BStr())}, 5)};
        // Registers the table in array order; reordering, removing or inserting an entry shifts
        // every later slot, and native callers reach methods by slot position.
        addMembers(callbacks);
    }
}
