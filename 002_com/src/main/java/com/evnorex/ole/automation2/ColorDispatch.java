package com.evnorex.ole.automation2;

import com.jniwrapper.Int8;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ColorDispatch
    extends IDispatch
{
    /**
     * Provided IID can be used to construct instance of type wrapper by class id
     */
    public static final String iidString = StringDecryptor.decrypt("");

    /**
     * Byte
     */
    public Int8 getRed() throws ComException;

    /**
     * Byte
     */
    public Int8 getGreen() throws ComException;

    /**
     * Byte
     */
    public void setRed(Int8 red) throws ComException;

    /**
     * Byte
     */
    public void setGreen(Int8 green) throws ComException;
}
