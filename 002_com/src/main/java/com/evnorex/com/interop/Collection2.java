/*
 * Declares a dispatch interface that adds to Document2 a long run of property accessors over BStr,
 * Int and VariantBool values, plus no-argument void calls; every method can throw ComException.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Collection2 extends Document2 {
    String INTERFACE_IDENTIFIER = unnamed.StringDecryptor.decrypt("");

    void save() throws ComException;

    VariantBool isDirty() throws ComException;

    void setTitle(BStr param) throws ComException;

    void activate() throws ComException;

    void setVisible(VariantBool param) throws ComException;

    void setKey(BStr param) throws ComException;

    void clearAll() throws ComException;

    /**
     * Paired with getDirection below; both use the DataDirection type rather than a raw integer.
     */
    void setDirection(DataDirection param) throws ComException;

    Int getRowCount() throws ComException;

    void setEnabled(VariantBool param) throws ComException;

    void setWidth(Int param) throws ComException;

    VariantBool isValid() throws ComException;

    void setLocked(VariantBool param) throws ComException;

    /**
     * The only Int32 result in this interface; getRowCount, getTotal, getLength and the other
     * integer getters return Int.
     */
    Int32 getSize() throws ComException;

    Int getOffset() throws ComException;

    /**
     * Takes two Variants and returns Collection2 itself, as filter does, so selections can be
     * chained on the result.
     */
    Collection2 selectRange(Variant param0, Variant param1) throws ComException;

    VariantBool isHidden() throws ComException;

    Int getPosition() throws ComException;

    /**
     * Takes a Variant, so this one method accepts any automation value type.
     */
    void addItem(Variant param) throws ComException;

    DataDirection getDirection() throws ComException;

    BStr getText() throws ComException;

    VariantBool isActive() throws ComException;

    Int getTotal() throws ComException;

    /**
     * Returns the same Workbook type that the workbook lookups in ChartObject return.
     */
    Workbook getWorkbook() throws ComException;

    BStr getKeyName() throws ComException;

    void setPosition(Int param) throws ComException;

    void sort() throws ComException;

    Int getIndex() throws ComException;

    void remove() throws ComException;

    void clear() throws ComException;

    BStr getCaption() throws ComException;

    BStr getDescription() throws ComException;

    VariantBool isEmpty() throws ComException;

    Int getColumn() throws ComException;

    /**
     * The item comes back as an ItemType value, not as a Variant.
     */
    ItemType getItem() throws ComException;

    BStr getFormat() throws ComException;

    void setFormat(BStr param) throws ComException;

    void setLabel(BStr param) throws ComException;

    void setLevel(Int param) throws ComException;

    void refresh() throws ComException;

    Int getLevel() throws ComException;

    void setHeight(Int param) throws ComException;

    void update() throws ComException;

    void flush() throws ComException;

    void setNote(BStr param) throws ComException;

    void close() throws ComException;

    Int getLength() throws ComException;

    BStr getName() throws ComException;

    void setPath(BStr param) throws ComException;

    /**
     * Same signature shape as selectRange: two Variants in, a Collection2 out.
     */
    Collection2 filter(Variant param0, Variant param1) throws ComException;

    IDispatch getDispatch() throws ComException;

    BStr getSubject() throws ComException;

    void setCaption(BStr param) throws ComException;
}
