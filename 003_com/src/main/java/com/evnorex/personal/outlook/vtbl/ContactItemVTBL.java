/*
 * Builds the native method table through which a COM client calls into a Java-implemented
 * address-entry and contact object. Each VirtualMethodCallback pairs a method name with an HResult
 * return type and a template of native parameter types. The constructor creates the callbacks and
 * then registers them in one addMembers call. Readable properties are get callbacks with a single
 * output pointer at index 0. Writable ones add a set callback that takes the value directly, and
 * actions such as delete or update take only inputs.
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
import com.evnorex.personal.outlook.api.AddressEntryUserType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DisplayType;
import com.evnorex.personal.outlook.api.AddressEntryCollection;
import com.evnorex.personal.outlook.api.AddressEntryDispatch;
import com.evnorex.personal.outlook.ContactItem;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookContactItem;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.RecipientDispatch;
import com.evnorex.personal.outlook.SessionObject;

/**
 * COM server vtable; a trailing index marks the parameter that returns the result.
 */
public class ContactItemVTBL extends IDispatchVTBL {

    /**
     * The coclass meta information goes straight to IDispatchVTBL; beyond the callbacks built and
     * registered here, this class adds nothing of its own.
     */
    public ContactItemVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);

        // Read-only property with one parameter, a Pointer wrapping an OutlookApplication. The
        // index is 0 because that pointer is the only parameter and so the first. The HResult
        // return type carries the COM status code, not the property value.
        VirtualMethodCallback getApplication = new VirtualMethodCallback(this,
                "getApplication",
                new HResult(),
                new Parameter[]{
                        new Pointer(new OutlookApplication())
                },
                0);
        // Same getter shape as getApplication; the value the client reads is written through the
        // ClassProperty pointer.
        VirtualMethodCallback getClassProperty = new VirtualMethodCallback(this,
                "getClassProperty",
                new HResult(),
                new Parameter[]{
                        new Pointer(new ClassProperty())
                },
                0);

        // Getter for the session, returned through the SessionObject pointer at position 0.
        VirtualMethodCallback getSession = new VirtualMethodCallback(this,
                "getSession",
                new HResult(),
                new Parameter[]{
                        new Pointer(new SessionObject())
                },
                0);

        // The parent is typed only as a generic IDispatchImpl, so only the plain dispatch shape is
        // declared for it.
        VirtualMethodCallback getParent = new VirtualMethodCallback(this,
                "getParent",
                new HResult(),
                new Parameter[]{
                        new Pointer(new IDispatchImpl())
                },
                0);

        // String getter. The BStr sits inside a Pointer because the callee fills it and the caller
        // reads it after the call; index 0 names that pointer as the result.
        VirtualMethodCallback getAddress = new VirtualMethodCallback(this,
                "getAddress",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        // Setter counterpart of getAddress. The BStr is passed by value as input and no result
        // index is given, so the call yields only its HResult.
        VirtualMethodCallback setAddress = new VirtualMethodCallback(this,
                "setAddress",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Read-only: no setDisplayType is declared, so a client has no entry for writing this
        // value.
        VirtualMethodCallback getDisplayType = new VirtualMethodCallback(this,
                "getDisplayType",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new DisplayType())
                },
                0);

        // Also read-only; the identifier comes back as a BStr through the out pointer.
        VirtualMethodCallback getID = new VirtualMethodCallback(this,
                "getID",
                new HResult(),
                new Parameter[]{
                        new Pointer(new BStr())
                },
                0);

        // Returns an AddressEntryDispatch through the out pointer, whereas getExchangeUserManager
        // further down declares a ContactItem result.
        VirtualMethodCallback getManager = new VirtualMethodCallback(this,
                "getManager",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new AddressEntryDispatch())
                },
                0);

        // The MAPI object is exchanged as a bare IUnknownImpl, the one property here typed as
        // IUnknownImpl rather than a dispatch or value type.
        VirtualMethodCallback getMAPIOBJECT = new VirtualMethodCallback(this,
                "getMAPIOBJECT",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new IUnknownImpl())
                },
                0);

        // Write side of the MAPI object: the interface is passed directly as the single input,
        // with no result index.
        VirtualMethodCallback setMAPIOBJECT = new VirtualMethodCallback(this,
                "setMAPIOBJECT",
                new HResult(),
                new Parameter[]{
                        new IUnknownImpl()
                });

        // Collection getter; getDirectReports and getMemberOfList reuse the same
        // AddressEntryCollection result type.
        VirtualMethodCallback getMembers = new VirtualMethodCallback(this,
                "getMembers",
                new HResult(),
                new Parameter[]{
                        new Pointer(new AddressEntryCollection())
                },
                0);
        // Name getter, a BStr written through the pointer at index 0.
        VirtualMethodCallback getName = new VirtualMethodCallback(this,
                "getName",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);
        // Name setter. It is input-only, so the client learns success or failure only from the
        // HResult.
        VirtualMethodCallback setName = new VirtualMethodCallback(this,
                "setName",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Type is exposed as a plain BStr rather than an enumeration type, unlike getDisplayType.
        VirtualMethodCallback getType = new VirtualMethodCallback(this,
                "getType",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        // Setter for the string type, with the same input-only shape as setName.
        VirtualMethodCallback setType = new VirtualMethodCallback(this,
                "setType",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // An empty parameter array declares a method with no arguments; the call reports only
        // through its HResult.
        VirtualMethodCallback delete = new VirtualMethodCallback(this,
                "delete",
                new HResult(),
                new Parameter[]{
                });


        // Takes one Variant input and declares no result index, so any automation value can be
        // passed and nothing is returned beyond the status.
        VirtualMethodCallback details = new VirtualMethodCallback(this,
                "details",
                new HResult(),
                new Parameter[]{
                        new Variant()
                });

        // Four parameters: three inputs (a Date, an Int32 and a Variant), then the out pointer.
        // The trailing 3 counts from zero, so position 3 is the fourth entry, the Pointer to BStr
        // that receives the result. Adding a parameter in front of it would require raising that
        // index to match.
        VirtualMethodCallback getFreeBusy = new VirtualMethodCallback(this,
                "getFreeBusy",
                new HResult(),
                new Parameter[]{
                        new Date(),
                        new Int32(),
                        new Variant(),
                        new Pointer(new BStr())
                }, 3);

        // Two Variant inputs and no result; both arguments are passed by value.
        VirtualMethodCallback update = new VirtualMethodCallback(this,
                "update",
                new HResult(),
                new Parameter[]{
                        new Variant(),
                        new Variant()
                });


        // No arguments and no result, the same shape as delete.
        VirtualMethodCallback updateFreeBusy = new VirtualMethodCallback(this,
                "updateFreeBusy",
                new HResult(),
                new Parameter[]{
                });

        // Returns an OutlookContactItem, while getExchangeUser and getExchangeUserManager declare
        // ContactItem. These are distinct imported types, so the declared result differs between
        // these entries.
        VirtualMethodCallback getContact = new VirtualMethodCallback(this,
                "getContact",
                new HResult(),
                new Parameter[]{
                        new Pointer(new OutlookContactItem())
                },
                0);

        // Result written through a Pointer to ContactItem at index 0.
        VirtualMethodCallback getExchangeUser = new VirtualMethodCallback(this,
                "getExchangeUser",
                new HResult(),
                new Parameter[]{
                        new Pointer(new ContactItem())
                },
                0);

        // Enumeration-typed getter; the AddressEntryUserType value is written through the pointer.
        VirtualMethodCallback getAddressEntryUserType = new VirtualMethodCallback(this,
                "getAddressEntryUserType",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new AddressEntryUserType())
                },
                0);

        // Result declared as RecipientDispatch, returned at index 0.
        VirtualMethodCallback getExchangeDistributionList = new VirtualMethodCallback(this,
                "getExchangeDistributionList",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new RecipientDispatch())
                },
                0);


        // Hands back a PropertyAccessorDispatch through the out pointer; read-only, with no setter
        // declared.
        VirtualMethodCallback getPropertyAccessor = new VirtualMethodCallback(this,
                "getPropertyAccessor",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new PropertyAccessorDispatch())
                },
                0);

        // Same AddressEntryCollection result type as getMembers and getMemberOfList.
        VirtualMethodCallback getDirectReports = new VirtualMethodCallback(this,
                "getDirectReports",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new AddressEntryCollection())
                },
                0);

        // Third AddressEntryCollection getter; none of the three has a setter.
        VirtualMethodCallback getMemberOfList = new VirtualMethodCallback(this,
                "getMemberOfList",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new AddressEntryCollection())
                },
                0);


        // Read-only string: no setAlias is declared, so the next entry is getAssistantName.
        VirtualMethodCallback getAlias = new VirtualMethodCallback(this,
                "getAlias",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        // Read/write pair with setAssistantName below. Every later get/set pair in this table uses
        // the same two shapes: a Pointer to BStr at index 0 for reading, and a bare BStr for
        // writing.
        VirtualMethodCallback getAssistantName = new VirtualMethodCallback(this,
                "getAssistantName",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        // Input-only BStr setter; its result is only the HResult.
        VirtualMethodCallback setAssistantName = new VirtualMethodCallback(this,
                "setAssistantName",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // The phone number is carried as a string, so this layer applies no numeric parsing or
        // formatting.
        VirtualMethodCallback getBusinessTelephoneNumber = new VirtualMethodCallback(this,
                "getBusinessTelephoneNumber",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setBusinessTelephoneNumber = new VirtualMethodCallback(this,
                "setBusinessTelephoneNumber",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // City getter, paired with setCity.
        VirtualMethodCallback getCity = new VirtualMethodCallback(this,
                "getCity",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setCity = new VirtualMethodCallback(this,
                "setCity",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Comments getter. A BStr stores its length with the text rather than relying on a
        // terminator, so long or multi-line text fits the same shape.
        VirtualMethodCallback getComments = new VirtualMethodCallback(this,
                "getComments",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setComments = new VirtualMethodCallback(this,
                "setComments",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Company name getter; getYomiCompanyName near the end follows the same shape.
        VirtualMethodCallback getCompanyName = new VirtualMethodCallback(this,
                "getCompanyName",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setCompanyName = new VirtualMethodCallback(this,
                "setCompanyName",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Department getter, paired with setDepartment.
        VirtualMethodCallback getDepartment = new VirtualMethodCallback(this,
                "getDepartment",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setDepartment = new VirtualMethodCallback(this,
                "setDepartment",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });


        // First name getter, paired with setFirstName.
        VirtualMethodCallback getFirstName = new VirtualMethodCallback(this,
                "getFirstName",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setFirstName = new VirtualMethodCallback(this,
                "setFirstName",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Job title getter, paired with setJobTitle.
        VirtualMethodCallback getJobTitle = new VirtualMethodCallback(this,
                "getJobTitle",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);


        VirtualMethodCallback setJobTitle = new VirtualMethodCallback(this,
                "setJobTitle",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Last name getter, paired with setLastName.
        VirtualMethodCallback getLastName = new VirtualMethodCallback(this,
                "getLastName",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setLastName = new VirtualMethodCallback(this,
                "setLastName",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Mobile number getter; like the business number, it is a string.
        VirtualMethodCallback getMobileTelephoneNumber = new VirtualMethodCallback(this,
                "getMobileTelephoneNumber",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);


        VirtualMethodCallback setMobileTelephoneNumber = new VirtualMethodCallback(this,
                "setMobileTelephoneNumber",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Office location getter, paired with setOfficeLocation.
        VirtualMethodCallback getOfficeLocation = new VirtualMethodCallback(this,
                "getOfficeLocation",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setOfficeLocation = new VirtualMethodCallback(this,
                "setOfficeLocation",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // The postal code is a string, so leading zeros and letters pass through unchanged.
        VirtualMethodCallback getPostalCode = new VirtualMethodCallback(this,
                "getPostalCode",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setPostalCode = new VirtualMethodCallback(this,
                "setPostalCode",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Read-only: unlike the address fields around it, no setter follows, so the next entry is
        // getStateOrProvince.
        VirtualMethodCallback getPrimarySmtpAddress = new VirtualMethodCallback(this,
                "getPrimarySmtpAddress",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        // State or province getter, paired with setStateOrProvince.
        VirtualMethodCallback getStateOrProvince = new VirtualMethodCallback(this,
                "getStateOrProvince",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);


        VirtualMethodCallback setStateOrProvince = new VirtualMethodCallback(this,
                "setStateOrProvince",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Street address getter, paired with setStreetAddress.
        VirtualMethodCallback getStreetAddress = new VirtualMethodCallback(this,
                "getStreetAddress",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setStreetAddress = new VirtualMethodCallback(this,
                "setStreetAddress",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Returns a ContactItem through the pointer, the same result type as getExchangeUser.
        VirtualMethodCallback getExchangeUserManager = new VirtualMethodCallback(this,
                "getExchangeUserManager",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new ContactItem())
                },
                0);

        // Start of the five Yomi get/set pairs that close the table. Because they are the last
        // entries, appending after them moves no earlier position.
        VirtualMethodCallback getYomiCompanyName = new VirtualMethodCallback(this,
                "getYomiCompanyName",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setYomiCompanyName = new VirtualMethodCallback(this,
                "setYomiCompanyName",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Same read shape as the other Yomi getters: a Pointer to BStr at index 0.
        VirtualMethodCallback getYomiFirstName = new VirtualMethodCallback(this,
                "getYomiFirstName",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setYomiFirstName = new VirtualMethodCallback(this,
                "setYomiFirstName",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Yomi last name getter, paired with setYomiLastName.
        VirtualMethodCallback getYomiLastName = new VirtualMethodCallback(this,
                "getYomiLastName",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setYomiLastName = new VirtualMethodCallback(this,
                "setYomiLastName",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        // Yomi display name getter, paired with setYomiDisplayName.
        VirtualMethodCallback getYomiDisplayName = new VirtualMethodCallback(this,
                "getYomiDisplayName",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        VirtualMethodCallback setYomiDisplayName = new VirtualMethodCallback(this,
                "setYomiDisplayName",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });

        VirtualMethodCallback getYomiDepartment = new VirtualMethodCallback(this,
                "getYomiDepartment",
                new HResult(),
                new Parameter[]{
                        new Pointer(
                                new BStr())
                },
                0);

        // This is the last callback created, and it is also the last entry passed to addMembers.
        VirtualMethodCallback setYomiDepartment = new VirtualMethodCallback(this,
                "setYomiDepartment",
                new HResult(),
                new Parameter[]{
                        new BStr()
                });


        // Registers the callbacks with the table. COM clients reach methods by position, so this
        // array's order must match the interface's method order. Inserting, dropping or reordering
        // an entry shifts every later one; for example, moving update ahead of getFreeBusy would
        // send calls meant for one to the other. The locals are declared in the same order as this
        // list.
        addMembers(
                new VirtualMethodCallback[]{
                        getApplication,
                        getClassProperty,
                        getSession,
                        getParent,
                        getAddress,
                        setAddress,
                        getDisplayType,
                        getID,
                        getManager,
                        getMAPIOBJECT,
                        setMAPIOBJECT,
                        getMembers,
                        getName,
                        setName,
                        getType,
                        setType,
                        delete,
                        details,
                        getFreeBusy,
                        update,
                        updateFreeBusy,

                        getContact,
                        getExchangeUser,
                        getAddressEntryUserType,
                        getExchangeDistributionList,
                        getPropertyAccessor,
                        getDirectReports,
                        getMemberOfList,
                        getAlias,
                        getAssistantName,
                        setAssistantName,
                        getBusinessTelephoneNumber,
                        setBusinessTelephoneNumber,
                        getCity,
                        setCity,
                        getComments,
                        setComments,
                        getCompanyName,
                        setCompanyName,
                        getDepartment,
                        setDepartment,
                        getFirstName,
                        setFirstName,
                        getJobTitle,
                        setJobTitle,
                        getLastName,
                        setLastName,
                        getMobileTelephoneNumber,
                        setMobileTelephoneNumber,
                        getOfficeLocation,
                        setOfficeLocation,
                        getPostalCode,
                        setPostalCode,
                        getPrimarySmtpAddress,
                        getStateOrProvince,
                        setStateOrProvince,
                        getStreetAddress,
                        setStreetAddress,
                        getExchangeUserManager,
                        getYomiCompanyName,
                        setYomiCompanyName,
                        getYomiFirstName,
                        setYomiFirstName,
                        getYomiLastName,
                        setYomiLastName,
                        getYomiDisplayName,
                        setYomiDisplayName,
                        getYomiDepartment,
                        setYomiDepartment
                }
        );
    }
}
