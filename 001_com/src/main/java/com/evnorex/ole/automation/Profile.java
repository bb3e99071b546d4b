package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface Profile extends ApplicationDispatch {
    String lookupKey = unnamed.StringDecryptor.decryptXorString("");

    BStr formatName(Date date, Int32 mode, Variant argument) throws ComException;

    BStr getCity() throws ComException;

    ApplicationInterface3 getAddress() throws ComException;

    void setCity(BStr value) throws ComException;

    void setFax(BStr value) throws ComException;

    BStr getFax() throws ComException;

    BStr getSurname() throws ComException;

    ApplicationInterface3 getWorkAddress() throws ComException;

    void setMiddleName(BStr value) throws ComException;

    BStr getMiddleName() throws ComException;

    void setCompany(BStr value) throws ComException;

    void setJobTitle(BStr value) throws ComException;

    BStr getJobTitle() throws ComException;

    BStr getCompany() throws ComException;

    void setBirthday(Variant value) throws ComException;

    BStr getNickname() throws ComException;

    void setNickname(BStr value) throws ComException;

    BStr getEmail2() throws ComException;

    BStr getEmail() throws ComException;

    void setEmail(BStr value) throws ComException;

    BStr getWebPage() throws ComException;

    Int32 getAge() throws ComException;

    BStr getTelex() throws ComException;

    void reset() throws ComException;

    void setWebPage(BStr value) throws ComException;

    void setNotes(BStr value) throws ComException;

    void setSuffix(BStr value) throws ComException;

    BStr getSuffix() throws ComException;

    void setWorkPhone(BStr value) throws ComException;

    void setHomePhone(BStr value) throws ComException;

    BusinessCardDispatch getBusinessCard() throws ComException;

    void setTitle(BStr value) throws ComException;

    BStr getTitle() throws ComException;

    BStr getHomePhone() throws ComException;

    BStr getWorkPhone() throws ComException;

    BStr getPrefix() throws ComException;

    ApplicationInterface3 getBusinessAddress() throws ComException;

    void setPrefix(BStr value) throws ComException;

    BStr getGivenName() throws ComException;

    BStr getFullName() throws ComException;

    DocumentProperties getTemplate() throws ComException;

    void clearAll() throws ComException;

    ApplicationInterface3 getPrimaryAddress() throws ComException;

    void setFullName(BStr value) throws ComException;

    BStr getAlternateAddress() throws ComException;

    void setGivenName(BStr value) throws ComException;

    ApplicationInterface3 getOtherAddress() throws ComException;

    void setFileAs(BStr value) throws ComException;

    BStr getFileAs() throws ComException;

    BStr getSpouse() throws ComException;

    Profile copy() throws ComException;

    BStr getAnniversary() throws ComException;
}
