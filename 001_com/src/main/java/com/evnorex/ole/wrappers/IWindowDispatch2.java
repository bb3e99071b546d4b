/*
 * An automation interface over IDispatch for a window-like object that holds a path, value, title,
 * caption, date and options. openWith takes a name and SaveFormat options and returns another
 * IWindowDispatch2. show, refresh, reset and closeWindow act on the object, and isClosed and
 * isVisible report its state.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.SaveFormat;

public interface IWindowDispatch2 extends IDispatch {
    public BStr getPath() throws ComException;

    public void setValue(BStr value) throws ComException;

    public void show() throws ComException;

    public Document6 getSheet() throws ComException;

    public ErrorCodeEnum getWindow() throws ComException;

    public IWindowDispatch2 openWith(BStr name, SaveFormat options) throws ComException;

    public BStr getValue() throws ComException;

    public void setPath(BStr path) throws ComException;

    public SaveFormat getOptions() throws ComException;

    public void setEnabled(VariantBool value) throws ComException;

    public BStr getTitle() throws ComException;

    public void setTitle(BStr title) throws ComException;

    public void closeWindow() throws ComException;

    public BStr getCaption() throws ComException;

    public SaveFormatEnum2 getItems() throws ComException;

    public void setDate(Date date) throws ComException;

    public IDispatch getOwner() throws ComException;

    public VariantBool isClosed() throws ComException;

    public VariantBool isVisible() throws ComException;

    public void refresh() throws ComException;

    public ApplicationDispatchFull getFormat() throws ComException;

    public void reset() throws ComException;

    /**
     * progId sits between the methods; like every interface field it is public, static and final,
     * and it is computed once when the interface is initialized.
     */
    public static final String progId = StringDecryptor.decryptXorString("");

    /**
     * setCaption pairs with getCaption above, while setDate has no getter here.
     */
    public void setCaption(BStr caption) throws ComException;
}
