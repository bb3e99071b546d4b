package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface DocumentInterface
    extends Animator
{
    /**
     * interface name for DocumentInterface
     */
    String INTERFACE_NAME = StringDecryptor.decryptXorString("");

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setAttribute(BStr key, 
            Variant value)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    ObjectAccessor getPane()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void close()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    ApplicationDispatch2 getHyperlink()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setText(BStr message)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setCaption(BStr caption)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    RecipientDispatch getFrame()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setUrl(BStr url)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setUrlWithIndex(BStr url, 
            Int32 index)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    void setValue(Variant nameValuePair)
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    BStr getTitle()
        throws ComException;

    /**
     * @throws com.jniwrapper.win32.com.ComException In case of COM-related error
     */
    BStr getText()
        throws ComException;
}
