/*
 * An automation interface over IDispatch for a window-like object. It has paired getters and
 * setters for full-screen, window and zoom settings, plus setters for visibility and other display
 * flags, and reads of its name, panes, selection and parent. Boolean settings travel as
 * VariantBool and numbers as Int32, so callers convert to and from Java types.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IFileDispatch extends IDispatch {
    public VariantBool isFullScreen() throws ComException;

    /**
     * setFullScreen pairs with isFullScreen, but setRuler, setCaption and setVisible have no
     * matching getter in this interface.
     */
    public void setFullScreen(VariantBool fullScreen) throws ComException;

    public EnumSixteen getWindow() throws ComException;

    public BStr getName() throws ComException;

    public Document6 getPanes() throws ComException;

    public void setRuler(VariantBool ruler) throws ComException;

    public IDispatch getWindowParent() throws ComException;

    public ApplicationDispatchFull getSelection() throws ComException;

    public void setToolbar(VariantBool toolbar) throws ComException;

    public VariantBool isScrollable() throws ComException;

    public void setWindow(EnumSixteen newWindow) throws ComException;

    public VariantBool getEnabled() throws ComException;

    public Int32 getZoom() throws ComException;

    public VariantBool isToolbarVisible() throws ComException;

    public void setCaption(BStr caption) throws ComException;

    public ErrorCodeEnum getActivePane() throws ComException;

    public void setVisible(VariantBool visible) throws ComException;

    public void setZoom(Int32 zoom) throws ComException;

    public static final String progId = StringDecryptor.decryptXorString("");

}
