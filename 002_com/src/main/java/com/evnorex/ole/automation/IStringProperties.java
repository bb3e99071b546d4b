package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface IStringProperties extends IDispatch {
    BStr getCompany() throws ComException;
    BStr getTemplate() throws ComException;
    BStr getRevision() throws ComException;
    BStr getComments() throws ComException;
    BStr getCategory() throws ComException;
    BStr getAuthor() throws ComException;
    BStr getLastAuthor() throws ComException;
    BStr getHyperlinkBase() throws ComException;
    IDocument getRange() throws ComException;
    BStr getSubject() throws ComException;
    BStr getManager() throws ComException;
}
