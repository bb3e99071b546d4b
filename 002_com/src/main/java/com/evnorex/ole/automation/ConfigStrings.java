package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ConfigStrings extends IItem {
    String lookupKey = StringDecryptor.decrypt("");

    BStr getInfoText() throws ComException;

    BStr getWorkPath() throws ComException;

    BStr getPrinterName() throws ComException;

    BStr getStatusText() throws ComException;

    BStr getOwnerName() throws ComException;

    BStr getVersionText() throws ComException;

    BStr getYearText() throws ComException;

    BStr getZoneText() throws ComException;

    BStr getXmlText() throws ComException;

    BStr getTypeText() throws ComException;

    BStr getUserText() throws ComException;

    BStr getViewText() throws ComException;

    BStr getNameText() throws ComException;

    BStr getNoteText() throws ComException;

    BStr getExtText() throws ComException;

    BStr getOrderText() throws ComException;
}
