/*
 * Declares a dispatch interface of paired getters and setters over COM value types: BStr for text,
 * VariantBool for flags, Int32 for numbers and geometry, and the jniwrapper Date for timestamps.
 * It also has typed accessors returning FileMenuItem, ApplicationInterface2 and ShapeTypeEnum
 * wrappers. Each method declares ComException, so a failed COM call reaches the caller as that
 * exception.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface DocumentDispatch2 extends IDispatch {

    public static final String TYPE_ID = StringDecryptor.decryptXorString("");

    public abstract FileMenuItem getContainer() throws ComException;

    public abstract BStr getTitle() throws ComException;

    public abstract void setTitle(BStr title) throws ComException;

    public abstract VariantBool isVisible() throws ComException;

    /**
     * The lookup key is a Variant, not an Int32, so the caller chooses what kind of value to pass.
     */
    public abstract ApplicationInterface2 getItemByVariant(Variant index) throws ComException;

    public abstract Int32 getCount() throws ComException;

    public abstract void setCount(Int32 count) throws ComException;

    /**
     * Two setters take a Date here, setAccessedDate and setAccessed, but only getAccessed reads
     * one back. Likewise, setModified pairs with both getModifiedDate and getModified.
     */
    public abstract void setAccessedDate(Date date) throws ComException;

    public abstract Date getAccessed() throws ComException;

    public abstract void setAccessed(Date accessed) throws ComException;

    public abstract Date getCreated() throws ComException;

    public abstract void setCreated(Date created) throws ComException;

    /**
     * Height, left, size, top and width are all Int32 values with one getter and one setter each.
     */
    public abstract Int32 getHeight() throws ComException;

    public abstract void setHeight(Int32 height) throws ComException;

    public abstract Int32 getLeft() throws ComException;

    public abstract void setLeft(Int32 left) throws ComException;

    public abstract Int32 getSize() throws ComException;

    public abstract void setSize(Int32 size) throws ComException;

    public abstract ShapeTypeEnum getStyleItem() throws ComException;

    public abstract void setStyle(ShapeTypeEnum style) throws ComException;

    public abstract Int32 getTop() throws ComException;

    public abstract void setTop(Int32 top) throws ComException;

    public abstract Int32 getWidth() throws ComException;

    public abstract void setWidth(Int32 width) throws ComException;

    /**
     * Some flags go one way only in this interface: setReadOnly has no matching getter, and
     * isVisible has no setter.
     */
    public abstract VariantBool isSaved() throws ComException;

    public abstract void setSaved(VariantBool saved) throws ComException;

    public abstract void setModified(Date modified) throws ComException;

    public abstract Date getModifiedDate() throws ComException;

    public abstract Date getModified() throws ComException;

    public abstract void setReadOnly(VariantBool readOnly) throws ComException;

    public abstract Int32 getIndex() throws ComException;

    public abstract void setIndex(Int32 index) throws ComException;
}
