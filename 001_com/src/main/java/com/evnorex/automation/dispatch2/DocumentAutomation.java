/*
 * Declares the COM document object returned by ApplicationAutomation.getActiveDocument. Several
 * properties come in getter and setter pairs typed by this package's enumerations, such as
 * CommandId, ResultKind, ItemTypeEnum and ObjectStateFlags. Links to other objects, such as
 * getApplication, getOwnerDispatch and getDocumentObject, come back as raw IDispatch rather than a
 * typed interface.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface DocumentAutomation extends ComObjectBase {
    String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    BStr getName() throws ComException;

    void setName(BStr name) throws ComException;

    Checker getChecker() throws ComException;

    IDispatch getApplication() throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    ResultKind getResultKind() throws ComException;

    void setCommandId(CommandId commandId) throws ComException;

    CommandId getCommandId() throws ComException;

    void setIndex(Int32 Index) throws ComException;

    IDispatch getOwnerDispatch() throws ComException;

    void setChecker(Checker ic) throws ComException;

    ItemTypeEnum getItemType() throws ComException;

    BStr getDescription() throws ComException;

    /**
     * Takes four Int arguments in the order x, y, cx, cy. All four share one type, so the compiler
     * will not catch arguments passed in the wrong order.
     */
    void setBounds(Int x, Int y, Int cx, Int cy) throws ComException;

    void setCaption(BStr activate) throws ComException;

    BStr getSubject() throws ComException;

    void close() throws ComException;

    void setItemType(ItemTypeEnum itemType) throws ComException;

    void setStateFlags(ObjectStateFlags stateFlags) throws ComException;

    IDispatch getDocumentObject() throws ComException;

    void setResultKind(ResultKind resultKind) throws ComException;

    ObjectStateFlags getStateFlags() throws ComException;

    BStr getLabel() throws ComException;

    void setLabel(BStr label) throws ComException;

    Int32 getRevision() throws ComException;

}
