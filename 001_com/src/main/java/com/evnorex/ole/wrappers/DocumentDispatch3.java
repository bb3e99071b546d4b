/*
 * Gives the typed automation surface of a document. This covers metadata properties (path,
 * subject, comments, state, fill, view type), actions such as save, close, refresh and refreshAll,
 * and navigation to related wrappers such as selections, ranges, the frame and the owning
 * application. Every method is an abstract call through IDispatch that declares ComException.
 * Values travel in COM-level types: BStr for strings, VariantBool for flags, Int32 for counts,
 * Variant for untyped values, and the COM Date type from jniwrapper rather than java.util.Date.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface DocumentDispatch3 extends IDispatch
{

    /**
     * This is not a compile-time constant, so reading it first runs StringDecryptor.decrypt during
     * interface initialization.
     */
    public static final String interfaceName = StringDecryptor.decrypt("");

    public abstract FlagsEnumNine getFlags()
        throws ComException;

    public abstract ErrorCodeEnum getErrorCode()
        throws ComException;

    public abstract Selection6 getSelection()
        throws ComException;

    public abstract ViewType2 getViewType()
        throws ComException;

    public abstract void setPath(BStr bstr)
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;

    /**
     * setValue and setNamedValue both take an untyped Variant, and setNamedValue also names its
     * target with a BStr. Neither has a getter in this interface.
     */
    public abstract void setValue(Variant variant)
        throws ComException;

    public abstract void setAuthor(BStr bstr)
        throws ComException;

    public abstract void refresh()
        throws ComException;

    public abstract BStr getComments()
        throws ComException;

    /**
     * VariantBool follows the COM convention in which true is -1 and false is 0, so a raw value of
     * 1 is not the COM form of true.
     */
    public abstract VariantBool isPrinted()
        throws ComException;

    public abstract BStr getPath()
        throws ComException;

    public abstract AutoDocument createAutoDocument(VariantBool variantbool)
        throws ComException;

    /**
     * The three selection getters return three distinct types (Selection6, Selection2,
     * Selection3). Java does not let them stand in for one another, so pick the getter by the type
     * the caller needs.
     */
    public abstract Selection2 getSelectionObject()
        throws ComException;

    public abstract void setKeywords(BStr bstr)
        throws ComException;

    /**
     * getItem takes one Document3 and getItems takes an array of them. Both return an untyped
     * IDispatch that must be attached to a typed wrapper before typed calls.
     */
    public abstract IDispatch getItem(Document3 document3)
        throws ComException;

    public abstract void save()
        throws ComException;

    /**
     * getState and setState exchange StateEnum, whose declared constants are 0, 1 and 2.
     */
    public abstract StateEnum getState()
        throws ComException;

    public abstract IDispatch getItems(Document3 adocument3[])
        throws ComException;

    public abstract BStr getTitle()
        throws ComException;

    public abstract BStr getSubject()
        throws ComException;

    public abstract BStr getCategory()
        throws ComException;

    /**
     * Date here is com.jniwrapper.win32.com.types.Date, so importing java.util.Date into this file
     * would clash with it.
     */
    public abstract Date getDate()
        throws ComException;

    public abstract void setNamedValue(BStr bstr, Variant variant)
        throws ComException;

    public abstract VariantBool isClosed()
        throws ComException;

    public abstract IDispatch getParentObject()
        throws ComException;

    public abstract BStr getName()
        throws ComException;

    public abstract ApplicationDispatchFull getApplication()
        throws ComException;

    public abstract Selection3 getSelectionRange()
        throws ComException;

    public abstract ComInterfaceFive getInterfaceObject()
        throws ComException;

    public abstract ItemDispatch getItemObject()
        throws ComException;

    public abstract VariantBool isReadOnly()
        throws ComException;

    public abstract BStr getTemplate()
        throws ComException;

    public abstract BStr getRevision()
        throws ComException;

    public abstract void setExportFormat(ExportFormat exportformat)
        throws ComException;

    public abstract Date getModifiedDate()
        throws ComException;

    public abstract void close()
        throws ComException;

    public abstract void setState(StateEnum stateenum)
        throws ComException;

    public abstract FrameDispatch getFrame()
        throws ComException;

    public abstract VariantBool isSaved()
        throws ComException;

    public abstract void setComments(BStr bstr)
        throws ComException;

    public abstract void setCompany(BStr bstr)
        throws ComException;

    /**
     * setReadOnly pairs with isReadOnly. setPassword, setAuthor, setKeywords and setCompany have
     * no getter here, so those values cannot be read back through this interface.
     */
    public abstract void setReadOnly(VariantBool variantbool)
        throws ComException;

    public abstract IDispatch getWorkbook()
        throws ComException;

    public abstract FillEnum getFill()
        throws ComException;

    public abstract Document6 getDocument()
        throws ComException;

    public abstract RangeDispatch getRange()
        throws ComException;

    public abstract void setVisible(VariantBool variantbool)
        throws ComException;

    public abstract BStr getSource()
        throws ComException;

    public abstract IUnknown getUnknown()
        throws ComException;

    public abstract BStr getLocation()
        throws ComException;

    public abstract void setFill(FillEnum fillenum)
        throws ComException;

    public abstract void setSubject(BStr bstr)
        throws ComException;

    public abstract IRangeDispatch getRangeObject()
        throws ComException;

    public abstract Int32 getRevisionNumber()
        throws ComException;

    public abstract void setPassword(BStr bstr)
        throws ComException;

    public abstract BStr getKey()
        throws ComException;

    public abstract VariantBool isDirty()
        throws ComException;

    public abstract void refreshAll()
        throws ComException;

    public abstract Document4 getDocumentObject()
        throws ComException;

    public abstract void setViewType(ViewType2 viewtype2)
        throws ComException;
}
