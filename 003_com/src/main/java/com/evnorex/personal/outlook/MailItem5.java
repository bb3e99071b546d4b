/*
 * Exposes one COM mail-item dispatch interface to Java by calling its virtual-table slots 7
 * through 25 in order. Each read allocates an empty holder, lets the native method fill it through
 * a pointer, and returns the holder. Writes pass strings wrapped in Const, with null sent as
 * PTR_NULL. The wrapper keeps no state of its own beyond the wrapped COM object, so every accessor
 * performs a live native call.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.MailItemInterface;
import com.evnorex.personal.outlook.api.PropertyAccessor2;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.UserProperties2;

/**
 * The slot numbers must match the native interface layout exactly. For example, getSubject is slot
 * 22 and setSubject is slot 23, and swapping them would send a string into a read method.
 */
public class MailItem5 extends IDispatchImpl implements MailItemInterface {
    public static final String INTERFACE_IDENTIFIER = "{000630CB-0000-0000-C000-000000000046}";
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    public MailItem5() {
    }

    /**
     * Used by clone to wrap this existing wrapper.
     */
    protected MailItem5(IUnknownImpl comObjectToWrap) throws ComException {
        super(comObjectToWrap);
    }

    public MailItem5(IUnknown comObject) throws ComException {
        super(comObject);
    }

    public MailItem5(CLSID clsid, ClsCtx clsContext) throws ComException {
        super(clsid, clsContext);
    }

    /**
     * Creates a new COM instance under an outer unknown for aggregation, in the given class
     * context.
     */
    public MailItem5(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx clsContext) throws ComException {
        super(clsid, outerUnknown, clsContext);
    }

    public Application getApplication() throws ComException {
        OutlookApplication interfaceValue = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    public ClassProperty getParamClass() throws ComException
    {
        ClassProperty interfaceValue = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    public Session getSession() throws ComException {
        SessionObject interfaceValue = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl interfaceValue = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    /**
     * Slot 11 writes the creation time into a new Date holder. The class offers no setter for it.
     */
    public Date getCreationTime() throws ComException {
        Date date = new Date();
        invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] {
                date == null ? PTR_NULL : new Pointer(date)
            });
        return date;
    }

    /**
     * Slot 12 fills a Date holder the same way, and it is likewise read-only here.
     */
    public Date getLastModificationTime() throws ComException {
        Date date = new Date();
        invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[] {
                date == null ? PTR_NULL : new Pointer(date)
            });
        return date;
    }

    /**
     * Slot 13 returns the identifier as a BStr holder. Note the lower-case Id in the method name
     * versus entryID in the local variable.
     */
    public BStr getEntryId() throws ComException {
        BStr entryID = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] {
                entryID == null ? PTR_NULL : new Pointer(entryID)
            });
        return entryID;
    }

    /**
     * Slot 14 takes no arguments; save and discard in slot 15 each map to a single native call
     * with an empty parameter array.
     */
    public void save() throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {});
    }

    public void discard() throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {});
    }

    public BStr getBody() throws ComException {
        BStr body = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2,
            new Parameter[] {
                body == null ? PTR_NULL : new Pointer(body)
            });
        return body;
    }

    /**
     * Slot 17 pairs with getBody in slot 16. A null body is sent as PTR_NULL rather than as an
     * empty string.
     */
    public void setBody(BStr body) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2,
            new Parameter[] {
                body == null ? PTR_NULL : new Const(body)
            });
    }

    /**
     * The AttachmentCollection holder is filled at slot 18 and returned under the Attachments
     * interface type.
     */
    public Attachments getAttachments() throws ComException {
        AttachmentCollection interfaceValue = new AttachmentCollection();
        invokeStandardVirtualMethod(18, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    /**
     * Slot 19 writes the size into an Int32 holder, so callers read a JNIWrapper integer rather
     * than a Java int.
     */
    public Int32 getSize() throws ComException {
        Int32 size = new Int32();
        invokeStandardVirtualMethod(19, (byte) 2,
            new Parameter[] {
                size == null ? PTR_NULL : new Pointer(size)
            });
        return size;
    }

    /**
     * Slot 20 fills a UserPropertyCollection holder, which is returned as UserProperties2.
     */
    public UserProperties2 getUserProperties() throws ComException {
        UserPropertyCollection interfaceValue = new UserPropertyCollection();
        invokeStandardVirtualMethod(20, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    /**
     * Slot 21 fills a PropertyAccessorDispatch holder, which is returned as PropertyAccessor2.
     */
    public PropertyAccessor2 getPropertyAccessor() throws ComException {
        PropertyAccessorDispatch interfaceValue = new PropertyAccessorDispatch();
        invokeStandardVirtualMethod(21, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    public BStr getSubject() throws ComException {
        BStr subject = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2,
            new Parameter[] {
                subject == null ? PTR_NULL : new Pointer(subject)
            });
        return subject;
    }

    public void setSubject(BStr subject) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2,
            new Parameter[] {
                subject == null ? PTR_NULL : new Const(subject)
            });
    }

    public BStr getCreator() throws ComException {
        BStr creatorName = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2,
            new Parameter[] {
                creatorName == null ? PTR_NULL : new Pointer(creatorName)
            });
        return creatorName;
    }

    /**
     * Slot 25 is the highest slot used here, and it pairs with getCreator in slot 24.
     */
    public void setCreator(BStr creatorName) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2,
            new Parameter[] {
                creatorName == null ? PTR_NULL : new Const(creatorName)
            });
    }

    public IID getIID() {
        return iid;
    }

    /**
     * Builds the copy through the protected constructor from this wrapper rather than creating a
     * new COM instance.
     */
    public Object clone() {
        return new MailItem5(this);
    }
}
