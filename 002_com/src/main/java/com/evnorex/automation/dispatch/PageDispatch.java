/*
 * Exposes a COM interface of size, name, source, title, range and boolean state properties as
 * typed Java calls. Each method maps to one vtable slot from 7 to 37, and every slot in that range
 * is used by exactly one method. Getters create an empty result object, pass a Pointer so the COM
 * method writes the value into it, and return that object. Setters pass their one argument by
 * value. A getter and a setter that share a word in their names do not always sit in neighbouring
 * slots, so the slot number, not the name, decides which COM method runs.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int64;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComValue;
import com.evnorex.ole.automation.ComSpecialFolder;
import com.evnorex.ole.automation.OptionDispatch;
import com.evnorex.ole.automation.SpecialFolder;
import unnamed.StringDecryptor;

public final class PageDispatch extends IDispatchImpl implements OptionDispatch {
    public static final String PROG_ID = StringDecryptor.decrypt("");

    @Override
    public Int64 getSize() throws ComException {
        Int64 result = new Int64();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public ComSpecialFolder getSource() throws ComException {
        ComSpecialFolder result = new ComSpecialFolder();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[0]);
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public ComValue getRange() throws ComException {
        ComValue result = new ComValue();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setSource(final ComSpecialFolder value) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {value});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setSelected(final VariantBool contained) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {contained});
    }

    @Override
    public VariantBool isSelected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setReadOnly(final VariantBool readOnly) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {readOnly});
    }

    @Override
    public VariantBool isChecked() throws ComException {
        // Slots 18 and 19 form the checked read and write pair, as do 20 and 21 for frozen, 22 and
        // 23 for sorted, and 24 and 25 for editable.
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setChecked(final VariantBool result) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {result});
    }

    @Override
    public VariantBool isFrozen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setFrozen(final VariantBool castFlag) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {castFlag});
    }

    @Override
    public VariantBool isSorted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setSorted(final VariantBool cast) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {cast});
    }

    @Override
    public VariantBool isEditable() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setEditable(final VariantBool castSelect) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {castSelect});
    }

    @Override
    public VariantBool isPrinted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setLocked(final VariantBool key) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {key});
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setHidden(final VariantBool flagDelete) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {flagDelete});
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(final VariantBool flagSelect) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {flagSelect});
    }

    @Override
    public VariantBool isDirty() throws ComException {
        // Slots 32 and 34 are read-only here, with no setters under matching names.
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setPrinted(final VariantBool bothArray) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {bothArray});
    }

    @Override
    public VariantBool isActive() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setEnabled(final VariantBool array) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {array});
    }

    @Override
    public VariantBool isSaved() throws ComException {
        // Slots 36 and 37 form the saved read and write pair, the last slots this interface uses.
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setSaved(final VariantBool flag) throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {flag});
    }

    /**
     * Created once at class load and returned by getIID for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    public IID getIID() {
        return INTERFACE_ID;
    }

    protected PageDispatch(final IUnknownImpl ptr) throws ComException {
        // Chosen by clone because this is an IUnknownImpl, the more specific overload.
        super(ptr);
    }

    public PageDispatch() {
        // Leaves the wrapper unattached, for use as an out-value target.
        super();
    }

    public PageDispatch(final IUnknown ptr) throws ComException {
        super(ptr);
    }

    public PageDispatch(final CLSID clsid, final ClsCtx mask) throws ComException {
        // Creates a new COM object of the given class in the given execution contexts and attaches
        // to it.
        super(clsid, mask);
    }

    public PageDispatch(final CLSID clsid, final IUnknownImpl controllingUnk, final ClsCtx mask) throws ComException {
        // The controlling unknown becomes the outer object when the new COM object is created
        // aggregated.
        super(clsid, controllingUnk, mask);
    }

    @Override
    public Object clone() {
        // Builds a second wrapper from this one through the protected constructor.
        final PageDispatch cloned = new PageDispatch(this);
        return cloned;
    }
}
