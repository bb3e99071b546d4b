/*
 * Builds the native method table for a COM automation server class whose interface extends
 * IDispatch, so that calls arriving from COM clients reach Java code. The constructor describes
 * each interface method as a VirtualMethodCallback: an HRESULT status return plus the parameter
 * types to marshal. A Pointer-wrapped parameter is an out slot the server fills for the caller,
 * and a bare parameter is a value the caller passes in. Many entries come in adjacent pairs, one
 * reading a value into a Pointer of some type and the next taking that same type as input, which
 * is the shape of property get/put pairs. All entries are gathered into one array and handed to
 * the base class in a single registration call.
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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation2.AlignmentEnum;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.ChoiceEnumeration;
import com.evnorex.ole.automation2.ComEnumAlignment;
import com.evnorex.ole.automation2.Direction;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OptionEnumeration;
import com.evnorex.ole.automation2.SettingEnum;
import com.evnorex.ole.automation2.ShapeEnum;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.ViewModeEnum2;
import com.evnorex.ole.automation2.ViewType2;
import com.evnorex.ole.automation2.Visibility;
import com.evnorex.automation.dispatch2.AppointmentImpl;
import com.evnorex.automation.dispatch2.AutomationDocumentImpl;
import com.evnorex.automation.dispatch2.BrowserPageProxy;
import com.evnorex.automation.dispatch2.CollectionDispatchImpl;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ComDispatchProxy2;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DispatchItem;
import com.evnorex.automation.dispatch2.DispatchProxy3;
import com.evnorex.automation.dispatch2.DocumentDispatch;
import com.evnorex.automation.dispatch2.DocumentDispatch7;
import com.evnorex.automation.dispatch2.ExplorerDispatchImpl;
import com.evnorex.automation.dispatch2.FrameDispatch3;
import com.evnorex.automation.dispatch2.Session;
import com.evnorex.automation.dispatch2.ValueDispatchImpl;
import com.evnorex.ole.automation2.WorksheetDispatch;
import unnamed.StringDecoder;

/**
 * Declared final, so the slot layout built in the constructor cannot be extended or reordered by a
 * subclass. The IDispatch-specific handling comes from IDispatchVTBL. This class only supplies the
 * interface's own methods that follow.
 */
public final class DispatchServerVTBL2
    extends IDispatchVTBL
{
    /**
     * All the table's setup happens here, so the instance describes the complete interface as soon
     * as construction finishes. The coClassMetaInfo argument is passed straight to the base class
     * and is not kept or read anywhere else in this class.
     */
    public DispatchServerVTBL2( final CoClassMetaInfo coClassMetaInfo )
    {
        // The base class receives the co-class meta info before any callback is created. Every
        // callback below is handed this table through its this argument, so the base state is
        // already set up when they are built. Each entry's position in the array is its position
        // in the native interface. Inserting, removing or swapping even one entry moves every
        // later method to a different slot, so clients built against the interface layout would
        // call the wrong method with mismatched arguments. A few entries declare two parameters.
        // In the one with an index, the index 1 points to the second, Pointer-wrapped parameter as
        // the result, while the first is an input. Entries with an empty parameter array are calls
        // that take no arguments and return only a status. The fully qualified
        // com.jniwrapper.win32.com.types.Date and the short Date name the same imported class.
        // Either spelling gives the same parameter type.
        super( coClassMetaInfo );

        // One callback per interface method, in vtable order; the trailing index marks the return-value parameter
        VirtualMethodCallback[] callbacks = new VirtualMethodCallback[] {

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ContainerDispatchImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new OfficeConstants() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ComDispatchObject() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new IDispatchImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ExplorerDispatchImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new AppointmentImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new com.jniwrapper.win32.com.types.Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BrowserPageProxy() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new DocumentDispatch() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ViewKind() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new ViewKind() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new com.jniwrapper.win32.com.types.Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new IUnknownImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Int32() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ItemKind() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new ItemKind() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Int32() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new CollectionDispatchImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new AlignmentKind() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new IDispatchImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] {} ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Variant() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new AutomationDocumentImpl(),
                                                 new Pointer( new IDispatchImpl() ) }, 1 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] {} ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] {} ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr(), new Variant() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] {} ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new DispatchProxy3() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Session() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new AutomationDocumentImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new AlignmentEnum() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ViewModeEnum2() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new ViewModeEnum2() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new SettingEnum() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new com.evnorex.automation.dispatch2.WorksheetDispatchImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new com.evnorex.automation.dispatch2.WorksheetDispatchImpl() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Date() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Date() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Date() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new OptionEnumeration() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new OptionEnumeration() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ValueDispatchImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Date() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ChoiceEnumeration() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new ChoiceEnumeration() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ValueDispatchImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new AutomationDocumentImpl() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new AutomationDocumentImpl() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] {} ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new DispatchProxy3() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new DocumentDispatch7() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new DocumentDispatch7() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] {} ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new FrameDispatch3() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Visibility() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Visibility() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ListMode() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] {} ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Int32() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Int32() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ChoiceEnumeration() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new ChoiceEnumeration() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new ComDispatchProxy2() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new BStr() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Date() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Date() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Date() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Date() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Date() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ShapeEnum() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new ShapeEnum() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new DispatchItem() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new BStr() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new VariantBool() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new ComEnumAlignment() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new ComEnumAlignment() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new Direction() ) }, 0 ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Direction() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new ViewType2() } ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] {} ),

            new VirtualMethodCallback( this, StringDecoder.decode( "" ),
                new HResult(), new Parameter[] { new Pointer( new VariantBool() ) }, 0 )
        };

        // Registers the whole array in one call, in array order, and it is the constructor's last
        // step. So the complete set of callbacks exists before any client can see the table, and
        // none are added later. To change the interface, edit the array above and keep its order
        // in step with the native interface definition. Adding members through a separate call
        // would break that.
        addMembers(callbacks);
    }
}
