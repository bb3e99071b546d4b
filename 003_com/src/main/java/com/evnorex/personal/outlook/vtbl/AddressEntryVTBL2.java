/*
 * Builds the COM virtual table for an address entry object. After the superclass lays down the
 * dispatch slots from the coclass metadata, the constructor appends one callback per member, in
 * slot order. Properties come as get/set pairs, where the getter writes through a Pointer
 * parameter and the setter takes the value directly. Actions such as delete, details, update and
 * updateFreeBusy follow, then read-only accessors for related objects. Every entry reaches a Java
 * method by name and reports its outcome as an HResult.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.ContactItem;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookContactItem;
import com.evnorex.personal.outlook.RecipientDispatch;
import com.evnorex.personal.outlook.RecipientDispatch2;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.ViewCollection2;
import com.evnorex.personal.outlook.api.AddressEntryUserType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DisplayType;

/**
 * Virtual table for the Outlook AddressEntry interface.
 */
public class AddressEntryVTBL2 extends IDispatchVTBL
{

    /**
     * Takes the coclass metadata; the shown code passes it only to the superclass constructor.
     */
    public AddressEntryVTBL2(CoClassMetaInfo metaInfo)
    {
        // Called first, so the dispatch slots exist before the members below are appended after
        // them.
        super(metaInfo);

        // An entry's position fixes its slot, so a new member goes at the end; moving one shifts
        // all later slots and sends callers to the wrong method. The trailing number matches the
        // position of the written-back Pointer. For example, getFreeBusy takes a Date, an Int32
        // and a Variant as inputs and writes a BStr through its fourth parameter, so it passes 3.
        // delete and updateFreeBusy pass empty parameter arrays and no position because they
        // return only a status. setMAPIOBJECT takes an IUnknownImpl by value, whereas
        // getMAPIOBJECT writes one through a Pointer at position 0.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]
            {
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", 
                    new HResult(), new Parameter[] {new Pointer(new OutlookApplication())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getClassProperty", 
                    new HResult(), new Parameter[] {new Pointer(new ClassProperty())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", 
                    new HResult(), new Parameter[] {new Pointer(new SessionObject())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getParent", new HResult(), 
                    new Parameter[] {new Pointer(new IDispatchImpl())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getAddress", new HResult(), 
                    new Parameter[] {new Pointer(new BStr())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"setAddress", new HResult(), 
                    new Parameter[] {new BStr()})
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getDisplayType", new HResult(), 
                    new Parameter[] {new Pointer(new DisplayType())}, 0)
                ,
                new CoInterfaceVTBL.VirtualMethodCallback(this,"getID", new HResult(), 
                    new Parameter[] {new Pointer(new BStr())}, 0)
                ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getManager", new HResult(), 
                     new Parameter[] {new Pointer(new RecipientDispatch2())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getMAPIOBJECT", new HResult(), 
                     new Parameter[] {new Pointer(new IUnknownImpl())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"setMAPIOBJECT", new HResult(), 
                     new Parameter[] {new IUnknownImpl()})
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getMembers", new HResult(), 
                    new Parameter[] {new Pointer(new ViewCollection2())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getName", new HResult(), 
                     new Parameter[] {new Pointer(new BStr())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"setName", new HResult(), 
                     new Parameter[] {new BStr()})
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getType", new HResult(), 
                     new Parameter[] {new Pointer(new BStr())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"setType", new HResult(), 
                     new Parameter[] {new BStr()})
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"delete", new HResult(), 
                     new Parameter[] {})
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"details", new HResult(), 
                     new Parameter[] {new Variant()})
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getFreeBusy", new HResult(), 
                     new Parameter[] {new Date(), new Int32(), new Variant(), new Pointer(new BStr())}, 3)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"update", new HResult(), 
                     new Parameter[] {new Variant(), new Variant()})
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"updateFreeBusy", new HResult(), 
                     new Parameter[] {})   
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getContact", new HResult(), 
                     new Parameter[] {new Pointer(new OutlookContactItem())}, 0)   
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getExchangeUser", new HResult(), 
                    new Parameter[] {new Pointer(new ContactItem())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getAddressEntryUserType", new HResult(), 
                     new Parameter[] {new Pointer(new AddressEntryUserType())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getExchangeDistributionList", new HResult(), 
                     new Parameter[] {new Pointer(new RecipientDispatch())}, 0)
                 ,
                 new CoInterfaceVTBL.VirtualMethodCallback(this,"getPropertyAccessor", new HResult(), 
                     new Parameter[] {new Pointer(new PropertyAccessorDispatch())}, 0)
            });
    }
}
