/*
 * Extends ApplicationInterface2 with more Int32 properties, most of them one-way: four getters and
 * four setters with no matching partner, plus a getTarget/setTarget pair over ObjectLevel. Each
 * declares ComException, and TYPE_ID is computed once from StringDecryptor.decryptXorString.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ExtendedDispatch extends ApplicationInterface2 {

    public static final String TYPE_ID = StringDecryptor.decryptXorString("");

    public abstract void setIndexK(Int32 index) throws ComException;

    public abstract void setIndexI(Int32 index) throws ComException;

    public abstract Int32 getWidthB() throws ComException;

    public abstract Int32 getQuantityB() throws ComException;

    public abstract Int32 getQuantityC() throws ComException;

    public abstract void setFirst(Int32 value) throws ComException;

    public abstract ObjectLevel getTarget() throws ComException;

    public abstract void setTarget(ObjectLevel target) throws ComException;

    public abstract Int32 getCountC() throws ComException;

    public abstract void setSecond(Int32 value) throws ComException;
}
