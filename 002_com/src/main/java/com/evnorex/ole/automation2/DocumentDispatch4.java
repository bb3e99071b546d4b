/*
 * Declares the automation interface for a document-like COM object as Java methods over JNIWrapper
 * types. Most properties come as get/set pairs with matching argument types, and flags are read
 * through is-prefixed methods that return VariantBool. Several getters return further dispatch
 * interfaces, so callers navigate from one object to another by chaining calls. Every member
 * declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch.Folder;
import com.evnorex.ole.automation.FieldDispatch;

public interface DocumentDispatch4
    extends IDispatch
{
    /**
     * Computed by the decrypt call when the interface is initialized; it is not a compile-time
     * constant and is therefore not inlined.
     */
    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");

    /**
     * Unlike the other getters, this one takes an argument, a VariantBool flag that is passed
     * along with the read.
     */
    public abstract ModeDispatch getMode(VariantBool flag)
        throws ComException;

    public abstract BStr getName()
        throws ComException;

    public abstract void activate()
        throws ComException;

    public abstract void setName(BStr value)
        throws ComException;

    public abstract void setView(ViewDispatch value)
        throws ComException;

    public abstract void close()
        throws ComException;

    public abstract BStr getPath()
        throws ComException;

    /**
     * Returns the raw IUnknown, which can be handed to a class's fromUnknown to obtain a different
     * typed wrapper.
     */
    public abstract IUnknown getUnknown()
        throws ComException;

    public abstract void setPath(BStr value)
        throws ComException;

    /**
     * Typed only as IDispatch, so a caller needs a further query or cast to reach specific
     * members; getParent works the same way.
     */
    public abstract IDispatch getApplication()
        throws ComException;

    public abstract BStr getTitle()
        throws ComException;

    /**
     * Dates use the JNIWrapper COM Date type, not java.util.Date; getModifiedDate returns the same
     * type.
     */
    public abstract Date getCreatedDate()
        throws ComException;

    public abstract InfoDispatch getInfo()
        throws ComException;

    public abstract BStr getId()
        throws ComException;

    /**
     * Folder here is the type imported from the dispatch package, not a type from this package.
     */
    public abstract Folder getFolder()
        throws ComException;

    public abstract BStr getVersion()
        throws ComException;

    public abstract OptionsDispatch getOptions()
        throws ComException;

    public abstract void setTitle(BStr value)
        throws ComException;

    public abstract void setLayout(LayoutDispatch value)
        throws ComException;

    public abstract BStr getDescription()
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;

    public abstract Int32 getIndex()
        throws ComException;

    public abstract BStr getCaption()
        throws ComException;

    public abstract VariantBool isVisible()
        throws ComException;

    public abstract BStr getLabel()
        throws ComException;

    public abstract StyleDispatch getStyle()
        throws ComException;

    public abstract void setDescription(BStr value)
        throws ComException;

    public abstract VariantBool isReadOnly()
        throws ComException;

    public abstract ThemeDispatch getTheme()
        throws ComException;

    public abstract OfficeConstants getConstants()
        throws ComException;

    public abstract void setValue(Variant value)
        throws ComException;

    public abstract void setCaption(BStr value)
        throws ComException;

    public abstract IDispatch getParent()
        throws ComException;

    /**
     * Generic setter: the BStr names the property and the Variant carries its value, for
     * properties without a dedicated setter.
     */
    public abstract void setProperty(BStr name,
        Variant value)
        throws ComException;

    public abstract Date getModifiedDate()
        throws ComException;

    public abstract void setFilter(FilterDispatch value)
        throws ComException;

    public abstract BStr getText()
        throws ComException;

    /**
     * Takes a single range, while selectAll takes an array; both return a plain IDispatch.
     */
    public abstract IDispatch select(RangeDispatch3 range)
        throws ComException;

    public abstract void setSort(SortDispatch value)
        throws ComException;

    public abstract LayoutDispatch getLayout()
        throws ComException;

    public abstract void save()
        throws ComException;

    public abstract VariantBool isModified()
        throws ComException;

    public abstract void setLabel(BStr value)
        throws ComException;

    /**
     * FieldDispatch comes from the com.evnorex.ole.automation package, a different package from
     * this interface.
     */
    public abstract FieldDispatch getFields()
        throws ComException;

    public abstract void setText(BStr value)
        throws ComException;

    public abstract VariantBool isActive()
        throws ComException;

    public abstract void refresh()
        throws ComException;

    public abstract RootDispatch getRoot()
        throws ComException;

    public abstract TypeDispatch getType()
        throws ComException;

    public abstract BStr getComment()
        throws ComException;

    public abstract WorkbookDispatch2 getWorkbook()
        throws ComException;

    public abstract PluginDispatch getPlugins()
        throws ComException;

    public abstract VariantBool isEnabled()
        throws ComException;

    public abstract ViewDispatch getView()
        throws ComException;

    public abstract Document5 getDocument()
        throws ComException;

    public abstract void setVisible(VariantBool value)
        throws ComException;

    public abstract BStr getKey()
        throws ComException;

    public abstract ExtensionDispatch getExtensions()
        throws ComException;

    /**
     * The array form of select, passing several ranges in one call.
     */
    public abstract IDispatch selectAll(RangeDispatch3[] ranges)
        throws ComException;

    public abstract void setReadOnly(VariantBool value)
        throws ComException;

    public abstract SortDispatch getSort()
        throws ComException;
}
