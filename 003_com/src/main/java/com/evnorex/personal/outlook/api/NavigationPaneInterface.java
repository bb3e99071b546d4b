package com.evnorex.personal.outlook.api;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * Outlook type-library interface; the classes of com.evnorex.personal.outlook implement it.
 */
public interface NavigationPaneInterface extends IDispatch {
    Application getApplication() throws ComException;
    ClassProperty getObjectClass() throws ComException;
    Session getSession() throws ComException;
    IDispatch getParent() throws ComException;
    NavigationModuleType getNavigationModuleType() throws ComException;
    BStr getName() throws ComException;
    Int32 getPosition() throws ComException;
    void setPosition(Int32 Position) throws ComException;
    VariantBool isVisible() throws ComException;
    void setVisible(VariantBool Visible) throws ComException;
    NavigationGroups getNavigationGroups() throws ComException;
}
