package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

/**
 * Wrapper interface for an Automation dispatch interface.
 */
public interface ViewProvider extends ComObjectBase
{
    /**
     * Lookup key of ViewProvider interface.
     */
        String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    /**
     * @return result of the method call (DocumentObject)
     */
    DocumentObject getWindow() throws ComException;

    /**
     * @return result of the method call (Int)
     */
    Int getHandle() throws ComException;

    /**
     * @param p0 value has the type Variant
     * @param p1 value has the type Variant
     * @param p2 value has the type Variant
     * @param p3 value has the type Variant
     * @param p4 value has the type Variant
     * @return result of the method call (WindowAutomation)
     */
    WindowAutomation execute(Variant p0, Variant p1, Variant p2, Variant p3, Variant p4)
        throws ComException;

    /**
     * @return result of the method call (IUnknown)
     */
    IUnknown getUnknown() throws ComException;

    /**
     * @param p0 value has the type Variant
     * @return result of the method call (WindowAutomation)
     */
    WindowAutomation executeSimple(Variant p0) throws ComException;
}
