package com.evnorex.ole.automation2;

import com.evnorex.automation.dispatch2.DocumentDispatch9;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface IComView extends IDispatch {
    com.evnorex.ole.automation2.WorkbookDispatch2 getPane() throws ComException;
    com.evnorex.ole.automation2.OfficeConstants getGroups() throws ComException;
    com.evnorex.ole.automation2.Document5 getItems() throws ComException;
    com.jniwrapper.win32.automation.IDispatch getSource() throws ComException;
    void reset() throws ComException;
    com.evnorex.ole.automation2.DocumentDispatch9 createItem(com.jniwrapper.win32.automation.types.BStr name, com.evnorex.ole.automation2.OrientKind orientation) throws ComException;
    void show() throws ComException;
    void sort() throws ComException;
    void flush() throws ComException;
    com.jniwrapper.win32.automation.types.BStr getCaption() throws ComException;
    void setCaption(com.jniwrapper.win32.automation.types.BStr caption) throws ComException;
    com.jniwrapper.win32.automation.types.VariantBool isSorted() throws ComException;
    void setVisible(com.jniwrapper.win32.automation.types.VariantBool visible) throws ComException;
    com.jniwrapper.win32.automation.types.BStr getDisplayName() throws ComException;
    void removeItem(com.jniwrapper.win32.automation.types.BStr name) throws ComException;
    com.evnorex.ole.automation2.OrientKind getSeries() throws ComException;
    com.jniwrapper.win32.automation.types.VariantBool isSelected() throws ComException;
    com.evnorex.ole.automation2.BorderStyle getBounds() throws ComException;
    com.jniwrapper.win32.automation.types.BStr getTitle() throws ComException;
    void setTitle(com.jniwrapper.win32.automation.types.BStr title) throws ComException;
    void setDate(com.jniwrapper.win32.com.types.Date date) throws ComException;
    com.jniwrapper.win32.automation.types.BStr getName() throws ComException;
    void setLabel(com.jniwrapper.win32.automation.types.BStr label) throws ComException;
    com.evnorex.ole.automation2.IPresentation getFilter() throws ComException;
    com.evnorex.ole.automation2.ScriptDispatch getOptions() throws ComException;
    com.jniwrapper.Int32 getCount() throws ComException;
    void setIndex(com.jniwrapper.Int32 index) throws ComException;
}
