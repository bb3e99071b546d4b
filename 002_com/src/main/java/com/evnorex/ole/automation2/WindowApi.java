/*
 * COM dispatch interface with Int32 position and size values, a VariantBool visibility flag with
 * its setter, a caption setter and activate. Panes can be reached by BStr name, by Variant index,
 * as the active pane or as a whole. findWindow returns another WindowApi for a BStr title, so
 * lookups can chain, while most other related objects come back as plain IDispatch. Each method
 * can throw ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface WindowApi extends IDispatch {
    final static String progId = StringDecryptor.decrypt("");

    /**
     * Looks a pane up by BStr, while getPaneAt takes a Variant; both return a plain IDispatch.
     */
    IDispatch getPane(BStr pane) throws ComException;

    void setTop(Int32 value) throws ComException;

    Int32 getHeight() throws ComException;

    IDispatch getSelection() throws ComException;

    void setVisible(VariantBool value) throws ComException;

    VariantBool isVisible() throws ComException;

    IDispatch getPaneAt(Variant index) throws ComException;

    void setCaption(BStr value) throws ComException;

    IDispatch getActivePane() throws ComException;

    OfficeConstants getConstants() throws ComException;

    Document5 getDocument() throws ComException;

    IDispatch getParentDispatch() throws ComException;

    IDispatch getApplication() throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

    void activate() throws ComException;

    IDispatch getItemAt(Variant index) throws ComException;

    IDispatch getPanes() throws ComException;

    /**
     * Pairs a BStr with a Variant, so the value can be of any COM variant type.
     */
    void setOption(BStr option, Variant value) throws ComException;

    /**
     * Returns this same interface type, so every method listed here is available on the result.
     */
    WindowApi findWindow(BStr title) throws ComException;

    IDispatch getWindowObject() throws ComException;

    IUnknown getUnknown() throws ComException;
}
