/*
 * Builds the largest COM method table in this group: 44 VirtualMethodCallback entries for an
 * automation interface whose methods hand out node, document, layout, view, selection, link,
 * history, range and paragraph objects. It starts with the same four out-pointer entries as its
 * siblings. After those come single-out getters, multi-input factories that end in an out pointer,
 * and methods that take only inputs. Each callback declares an HResult return. A client resolves a
 * method by its position in this array, so the array layout must match the interface binary
 * exactly.
 */
package com.evnorex.automation.vtbl2;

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
import com.evnorex.automation.dispatch2.ApplicationObject;
import com.evnorex.automation.dispatch2.AutomationDocumentImpl;
import com.evnorex.automation.dispatch2.ComInt32Dispatch;
import com.evnorex.automation.dispatch2.ContentObject;
import com.evnorex.automation.dispatch2.DetailObject;
import com.evnorex.automation.dispatch2.Document2;
import com.evnorex.automation.dispatch2.DocumentDispatch11;
import com.evnorex.automation.dispatch2.HistoryObject;
import com.evnorex.automation.dispatch2.LayoutObject;
import com.evnorex.automation.dispatch2.LinkObject;
import com.evnorex.automation.dispatch2.NodeObject;
import com.evnorex.automation.dispatch2.OwnerObject;
import com.evnorex.ole.wrappers.impl.RangeObject;
import com.evnorex.ole.automation2.SelectionObject;
import com.evnorex.automation.dispatch.ViewObject;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.automation.dispatch2.BrowserPageProxy;
import com.evnorex.ole.automation2.ParagraphData;
import com.evnorex.ole.automation2.Settings;
import com.evnorex.automation.dispatch.DispatchQuery;
import unnamed.StringDecryptor;

/**
 * Final, and has no state beyond IDispatchVTBL, so every behaviour it adds is fixed by the
 * constructor's single addMembers call. Because slots are positional, any edit here must be
 * matched against the interface definition slot by slot: inserting one entry shifts all later
 * methods, which then receive argument frames of the wrong shape.
 */
public final class ExtendedDispatchVtbl5 extends IDispatchVTBL {
    /**
     * Takes the coclass metadata and passes it to the superclass unchanged. The callbacks created
     * afterwards get this table as their owner, so they must be built after the super call, which
     * Java enforces.
     */
    public ExtendedDispatchVtbl5(CoClassMetaInfo metaInfo) {
        // Every entry whose parameters end in a Pointer passes that pointer's index as its
        // trailing integer. For {BStr, Variant, Variant, Variant, Pointer} it is 4, for {Variant,
        // Variant, Pointer(RangeObject)} it is 2, and for single-pointer getters it is 0. Entries
        // without a Pointer pass no index: the two empty Parameter[0] methods, the four-Variant
        // method, the single Variant and AutomationDocumentImpl inputs, the plain VariantBool, and
        // {Variant, Settings}. Several slots share a shape, such as the four Pointer(BStr)
        // getters, so telling them apart relies only on their position.
        super(metaInfo);
        // Callbacks for the interface's methods, in vtable order.
        this.addMembers((Parameter[]) (Object) new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new com.evnorex.automation.dispatch3.ApplicationObjectProxy())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new CollectionObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new OwnerObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new IDispatchImpl())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new NodeObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new DetailObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new DocumentDispatch11())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BStr(), new Pointer(new NodeObject())}, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BrowserPageProxy(), new Pointer(new AutomationDocumentImpl())}, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BStr(), new Variant(), new Pointer(new AutomationDocumentImpl())}, 2),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BStr(), new Variant(), new Pointer(new IDispatchImpl())}, 2),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BStr(), new Pointer(new NodeObject())}, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new NodeObject(), new BrowserPageProxy(), new Pointer(new AutomationDocumentImpl())}, 2),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[0]),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Variant(), new Variant(), new Variant(), new Variant()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new AutomationDocumentImpl())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[0]),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new ContentObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Variant()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new AutomationDocumentImpl()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new VariantBool())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Variant()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new IUnknownImpl())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new DispatchQuery())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Variant(), new Settings()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new LayoutObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new ViewObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new SelectionObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new VariantBool()}),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new LinkObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BStr(), new Pointer(new ComInt32Dispatch())}, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new Document2())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BStr(), new Pointer(new LinkObject())}, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new HistoryObject())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BStr(), new Variant(), new Variant(), new Variant(), new Pointer(new AutomationDocumentImpl())}, 4),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BStr(), new Pointer(new IDispatchImpl())}, 1),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Variant(), new Variant(), new Pointer(new RangeObject())}, 2),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new BStr(), new BStr(), new Pointer(new VariantBool())}, 2),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new BStr())}, 0),
                new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
                        new Parameter[]{new Pointer(new ParagraphData())}, 0)});
    }
}
