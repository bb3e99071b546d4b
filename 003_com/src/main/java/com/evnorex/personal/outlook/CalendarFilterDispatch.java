/*
 * Wraps the dispatch interface behind CalendarFilterInterface, which exposes calendar export
 * settings as mostly paired getters and setters on consecutive vtable slots 11 to 27. Getters pass
 * a Pointer to a new holder as the out-parameter and return it once the native call has filled it.
 * Setters hand their argument in as is, except the path setter, which wraps its BStr in Const.
 * getMailItem is the only call that sends an input and receives an output in the same invocation.
 * Values written here are not cached in Java, so a later getter always goes back to the native
 * object.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.CalendarDetail;
import com.evnorex.personal.outlook.api.CalendarFilterInterface;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.Item2;
import com.evnorex.personal.outlook.api.MailFormat;
import com.evnorex.personal.outlook.api.Session;

public class CalendarFilterDispatch extends IDispatchImpl implements CalendarFilterInterface
{

	public CalendarFilterDispatch()
	{
	}

	/**
	 * Protected so that clone can build a second wrapper over the interface held by an existing
	 * instance.
	 */
	protected CalendarFilterDispatch(IUnknownImpl other) throws ComException
	{
		super(other);
	}

	public CalendarFilterDispatch(IUnknown other) throws ComException
	{
		super(other);
	}

	public CalendarFilterDispatch(CLSID classID, ClsCtx clsCtx) throws ComException
	{
		super(classID, clsCtx);
	}

	public CalendarFilterDispatch(CLSID classID, IUnknownImpl defaultDelegate, ClsCtx clsCtx) throws ComException
	{
		super(classID, defaultDelegate, clsCtx);
	}

    /**
     * Slots 7 to 10 (application, object class, session, parent) come first and in the same order
     * as in the other dispatch wrappers of this package.
     */
    public Application getApplication() throws ComException {
        final OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    public ClassProperty getObjectClass() throws ComException {
        final ClassProperty ClassType = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{ClassType == null ? PTR_NULL : new Pointer(ClassType)});
        return ClassType;
    }

    public Session getSession() throws ComException {
        final SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    public IDispatch getParent() throws ComException {
        final IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    /**
     * Slot 11 writes the path, and no slot here reads it back. A null value is sent as a null
     * pointer rather than as an empty BStr.
     */
    public void setPath(BStr NewValue) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{NewValue == null ? PTR_NULL : new Const(NewValue)});
    }

    /**
     * Format goes first as an input and the MailItem holder second as the out-parameter, so this
     * matches the native argument order. Swapping them would hand the wrong kind of value to each
     * position.
     */
    public Item2 getMailItem(MailFormat Format) throws ComException {
        final MailItem ToBeReturned = new MailItem();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Format, ToBeReturned == null ? PTR_NULL : new Pointer(ToBeReturned)});
        return ToBeReturned;
    }

    public CalendarDetail getCalendarDetail() throws ComException {
        final CalendarDetail NewValue = new com.evnorex.personal.outlook.api.CalendarDetail();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{NewValue == null ? PTR_NULL : new Pointer(NewValue)});
        return NewValue;
    }

    /**
     * A property's getter and setter use adjacent slots, 13 to read and 14 to write here. The same
     * pairing holds for end date 15/16, include attachments 18/19, private details 20/21, working
     * hours 22/23, start date 24/25 and whole calendar 26/27. The value is passed directly, not
     * wrapped in Const.
     */
    public void setCalendarDetail(CalendarDetail NewValue) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{NewValue});
    }

    public Date getEndDate() throws ComException {
        final Date NewValue = new Date();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{NewValue == null ? PTR_NULL : new Pointer(NewValue)});
        return NewValue;
    }

    public void setEndDate(Date NewValue) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{NewValue});
    }

    /**
     * Slot 17 has no matching setter, so the folder is read-only through this wrapper. The
     * OutlookFolder holder gives callers a concrete wrapper around the returned interface.
     */
    public Folder getFolder() throws ComException {
        final OutlookFolder NewValue = new OutlookFolder();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{NewValue == null ? PTR_NULL : new Pointer(NewValue)});
        return NewValue;
    }

    /**
     * Each VariantBool getter returns a new holder per call, so two reads never share one object.
     */
    public VariantBool getIncludeAttachments() throws ComException {
        final VariantBool NewValue = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{NewValue == null ? PTR_NULL : new Pointer(NewValue)});
        return NewValue;
    }

    public void setIncludeAttachments(VariantBool NewValue) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{NewValue});
    }

    public VariantBool getIncludePrivateDetails() throws ComException {
        final VariantBool NewValue = new VariantBool();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{NewValue == null ? PTR_NULL : new Pointer(NewValue)});
        return NewValue;
    }

    public void setIncludePrivateDetails(VariantBool NewValue) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{NewValue});
    }

    public VariantBool getRestrictToWorkingHours() throws ComException {
        final VariantBool NewValue = new VariantBool();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{NewValue == null ? PTR_NULL : new Pointer(NewValue)});
        return NewValue;
    }

    public void setRestrictToWorkingHours(VariantBool NewValue) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{NewValue});
    }

    public Date getStartDate() throws ComException {
        final Date NewValue = new Date();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{NewValue == null ? PTR_NULL : new Pointer(NewValue)});
        return NewValue;
    }

    /**
     * Start and end dates are written by separate calls, and nothing in this class checks that the
     * start comes before the end.
     */
    public void setStartDate(Date NewValue) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{NewValue});
    }

    public VariantBool getIncludeWholeCalendar() throws ComException {
        final VariantBool NewValue = new VariantBool();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{NewValue == null ? PTR_NULL : new Pointer(NewValue)});
        return NewValue;
    }

    public void setIncludeWholeCalendar(VariantBool NewValue) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{NewValue});
    }

    /**
     * Parsed into an IID once, when the class loads; getIID returns that shared instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630E2-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);
	public IID getIID() {
		return interfaceId;
	}

	/**
	 * Goes through the protected IUnknownImpl constructor, so the copy wraps the same underlying
	 * interface.
	 */
	public Object clone() {
		return new CalendarFilterDispatch(this);
	}
}
