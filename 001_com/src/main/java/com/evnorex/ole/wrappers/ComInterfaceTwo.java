/*
 * Dispatch interface acting as a hub that hands out related wrappers: ranges, cells, windows,
 * shell folder views and items, styles, pages, a document and many fonts. Every getter except
 * getFontAt takes no argument, and each may fail with ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComInterfaceTwo extends IDispatch {
    public static final String IID = StringDecryptor.decryptXorString("");

    public RangeDispatch3 getRange() throws ComException;

    public Cell2 getCell() throws ComException;

    /**
     * getApplication returns ApplicationDispatch, while getAppFull returns
     * ApplicationDispatchFull, the type the other interfaces in this package use.
     */
    public ApplicationDispatch getApplication() throws ComException;

    public ApplicationDispatchFull getAppFull() throws ComException;

    /**
     * Four getters return WindowDispatch2: getWindow, getActiveWindow, getPrimaryWindow and
     * getSelectedWindow.
     */
    public WindowDispatch2 getWindow() throws ComException;

    public WindowDispatch2 getActiveWindow() throws ComException;

    public ShellFolderViewDispatch getShellFolderView() throws ComException;

    public Styles getStyles() throws ComException;

    public ShellFolderItemDispatch getShellFolderItem() throws ComException;

    public Font3 getFont() throws ComException;

    public Font3 getCurrentFont() throws ComException;

    public Document6 getDocument() throws ComException;

    public WindowDispatch2 getPrimaryWindow() throws ComException;

    public ShellFolderItemsViewDispatch getItemsView() throws ComException;

    public Font3 getSelectionFont() throws ComException;

    public Font3 getDefaultFont() throws ComException;

    public Int32 getCount() throws ComException;

    public WindowDispatch2 getSelectedWindow() throws ComException;

    public Font3 getBoldFont() throws ComException;

    public Page getPage() throws ComException;

    public Font3 getListFont() throws ComException;

    public Cell2 getActiveCell() throws ComException;

    public ErrorCodeEnum getErrorCode() throws ComException;

    public Font3 getTitleFont() throws ComException;

    public Font3 getHeaderFont() throws ComException;

    /**
     * Returns a plain IDispatch that callers must query for a specific interface.
     */
    public IDispatch getDispatch() throws ComException;

    public Font3 getNormalFont() throws ComException;

    /**
     * The only indexed getter; its index is an Int32 rather than the Variant used by the
     * collection interfaces.
     */
    public Font3 getFontAt(Int32 index) throws ComException;

    public Font3 getSubFont() throws ComException;

    public Font3 getLinkFont() throws ComException;

    public ShellFolderItemDispatch getFolderItem() throws ComException;
}
