/*
 * Lays out a property-style interface on top of PropertyDispatchVtbl: forty-one callbacks, each
 * returning an HResult. Twenty of them form pairs of a getter that fills a pointer followed by a
 * setter that takes the same type by value. Those pairs cover nine BStr, six VariantBool, three
 * Int32, one StateKind and one WebBrowser property. A single WorkbookDispatch2 getter stands
 * between the last two pairs with no setter after it. COM clients call each member by slot
 * position, so this sequence is the binary contract.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.StateKind;
import unnamed.StringDecryptor;

/**
 * The class adds no fields or methods of its own. Everything it contributes is the callback table
 * built in the constructor, on top of whatever PropertyDispatchVtbl supplies.
 */
public final class ComPropertyVTBL extends PropertyDispatchVtbl
{
    /**
     * clsMetaInfo is only passed on to the superclass. Every callback below receives this as its
     * owner, so all slots of the table belong to one instance.
     */
    public ComPropertyVTBL(CoClassMetaInfo clsMetaInfo)
    {
        // The base table is set up first, so the members below follow its slots. Reading the list:
        // {Pointer(BStr)} with 0 is the getter whose matching setter is the {BStr} entry straight
        // after it, and the same holds for each pair up to the StateKind and BStr pairs. Strict
        // get/set alternation breaks at the WorkbookDispatch2 entry, so counting slots two at a
        // time only gives the right position up to that point. The final {Pointer(WebBrowser)} and
        // {WebBrowser} entries form the last pair.
        super(clsMetaInfo);

        // the trailing index marks the [out, retval] parameter of a getter
        addMembers(new VirtualMethodCallback[]
        {
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Int32()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Int32()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new VariantBool()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Int32()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new StateKind())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new StateKind()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new BStr()}),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch.WorkbookDispatch2())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new Pointer(new com.evnorex.automation.dispatch.WebBrowser())}, 0),
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {new com.evnorex.automation.dispatch.WebBrowser()}),
        });
    }
}
