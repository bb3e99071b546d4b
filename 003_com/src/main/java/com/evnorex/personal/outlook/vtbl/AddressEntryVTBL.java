/*
 * Describes to the COM runtime the 33 methods that a Java-side address entry object exposes after
 * the inherited IDispatch members, and each one returns an HResult. The constructor passes the
 * coclass metadata to the base table and then registers every entry in a single addMembers call.
 * The order of that array fixes the slot each native caller reaches. Most entries are property
 * getters with one out-pointer. The setters paired with them take the value directly, and a few
 * methods take several arguments or none at all.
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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
import com.evnorex.personal.outlook.ContactItem;
import com.evnorex.personal.outlook.OutlookContactItem;
import com.evnorex.personal.outlook.RecipientDispatch;
import com.evnorex.personal.outlook.RecipientDispatch2;
import com.evnorex.personal.outlook.ViewCollection2;
import com.evnorex.personal.outlook.api.AddressEntryUserType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DisplayType;

public class AddressEntryVTBL extends IDispatchVTBL
{
    /**
     * Takes the metadata of the coclass this table serves. That metadata goes only to the base
     * constructor.
     */
    public AddressEntryVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        // Java requires this call to come first. The base class supplies the inherited IDispatch
        // slots, so the entries appended below follow them.
        super(coClassMetaInfo);
        // Inserting, removing or reordering an entry shifts every later slot, so a native caller
        // would reach the wrong method. The trailing number is the position of the Pointer
        // parameter that carries the result. getFreeBusy lists Date, Int32, Variant and
        // Pointer(BStr), so its index is 3, while a plain getter's lone Pointer sits at 0. Entries
        // without that number, such as setName, details or update, receive only inputs, and delete
        // and updateFreeBusy take an empty parameter array. setMAPIOBJECT accepts an IUnknownImpl
        // by value, whereas getMAPIOBJECT returns one through a Pointer.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, "getAddress", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, "setAddress", new HResult(), new Parameter[]{new BStr()}), new VirtualMethodCallback(this, "getDisplayType", new HResult(), new Parameter[]{new Pointer(new DisplayType())}, 0), new VirtualMethodCallback(this, "getID", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, "getManager", new HResult(), new Parameter[]{new Pointer(new RecipientDispatch2())}, 0), new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[]{new Pointer(new IUnknownImpl())}, 0), new VirtualMethodCallback(this, "setMAPIOBJECT", new HResult(), new Parameter[]{new IUnknownImpl()}), new VirtualMethodCallback(this, "getMembers", new HResult(), new Parameter[]{new Pointer(new ViewCollection2())}, 0), new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[]{new BStr()}), new VirtualMethodCallback(this, "getType", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, "setType", new HResult(), new Parameter[]{new BStr()}), new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]), new VirtualMethodCallback(this, "details", new HResult(), new Parameter[]{new Variant()}), new VirtualMethodCallback(this, "getFreeBusy", new HResult(), new Parameter[]{new Date(), new Int32(), new Variant(), new Pointer(new BStr())}, 3), new VirtualMethodCallback(this, "update", new HResult(), new Parameter[]{new Variant(), new Variant()}), new VirtualMethodCallback(this, "updateFreeBusy", new HResult(), new Parameter[0]), new VirtualMethodCallback(this, "getContact", new HResult(), new Parameter[]{new Pointer(new OutlookContactItem())}, 0), new VirtualMethodCallback(this, "getExchangeUser", new HResult(), new Parameter[]{new Pointer(new ContactItem())}, 0), new VirtualMethodCallback(this, "getAddressEntryUserType", new HResult(), new Parameter[]{new Pointer(new AddressEntryUserType())}, 0), new VirtualMethodCallback(this, "getExchangeDistributionList", new HResult(), new Parameter[]{new Pointer(new RecipientDispatch())}, 0), new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), new Parameter[]{new Pointer(new PropertyAccessorImpl())}, 0), new VirtualMethodCallback(this, "getMemberOfList", new HResult(), new Parameter[]{new Pointer(new ViewCollection2())}, 0), new VirtualMethodCallback(this, "getExchangeDistributionListMembers", new HResult(), new Parameter[]{new Pointer(new ViewCollection2())}, 0), new VirtualMethodCallback(this, "getAlias", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, "getComments", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, "setComments", new HResult(), new Parameter[]{new BStr()}), new VirtualMethodCallback(this, "getPrimarySmtpAddress", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, "getOwners", new HResult(), new Parameter[]{new Pointer(new ViewCollection2())}, 0)});
    }
}
