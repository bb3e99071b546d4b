/*
 * Gives typed automation access to a workbook: file metadata (full name, title, caption, password,
 * date, file format), saved and read-only flags, window wrappers, and navigation to the document,
 * range, application and parent objects. Every call goes through IDispatch and declares
 * ComException. Strings and flags use BStr and VariantBool, and dates use the COM Date type from
 * jniwrapper rather than java.util.Date.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.Window2;

public interface WorkbookDispatch extends IDispatch
{

    public static final String interfaceName = StringDecryptor.decrypt("");

    public abstract IDispatch getParentObject()
        throws ComException;

    public abstract Document6 getDocument()
        throws ComException;

    public abstract BStr getFullName()
        throws ComException;

    public abstract VariantBool isSaved()
        throws ComException;

    /**
     * getFileFormat and setFileFormat exchange the ComEnumI wrapper, so a format value must be
     * wrapped before it is written.
     */
    public abstract ComEnumI getFileFormat()
        throws ComException;

    public abstract BStr getTitle()
        throws ComException;

    public abstract Window2 getWindow()
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;

    public abstract AlignmentType getAlignment()
        throws ComException;

    public abstract void activate()
        throws ComException;

    public abstract ViewMode3 getViewMode()
        throws ComException;

    public abstract BStr getCaption()
        throws ComException;

    public abstract ApplicationDispatchFull getApplication()
        throws ComException;

    /**
     * setIndex is write-only here, while getCount and getLength are separate Int32 reads.
     */
    public abstract void setIndex(Int32 int32)
        throws ComException;

    public abstract void setFileFormat(ComEnumI comenumi)
        throws ComException;

    public abstract ErrorCodeEnum getErrorCode()
        throws ComException;

    public abstract void setDate(Date date)
        throws ComException;

    public abstract void setName(BStr bstr)
        throws ComException;

    public abstract BStr getPassword()
        throws ComException;

    /**
     * formatDate takes a COM Date, an Int32 and a Variant together and returns its result as a
     * BStr.
     */
    public abstract BStr formatDate(Date date, Int32 int32, Variant variant)
        throws ComException;

    public abstract Date getDate()
        throws ComException;

    /**
     * setWindow takes one Window2 and setWindows takes an array of them, while getWindow returns a
     * single Window2.
     */
    public abstract void setWindow(Window2 window2)
        throws ComException;

    public abstract Int32 getLength()
        throws ComException;

    public abstract void setWindows(Window2 awindow2[])
        throws ComException;

    public abstract VariantBool isReadOnly()
        throws ComException;

    public abstract RangeDispatch getRange()
        throws ComException;
}
