/*
 * Extends NodeDispatch with two lookups that each return another NodeDispatch: one for the parent
 * and one chosen by a ComEnumCommand value.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.NodeDispatch;

public interface ComDocumentNav
    extends NodeDispatch
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract NodeDispatch getParent()
        throws ComException;

    public abstract NodeDispatch findItem(ComEnumCommand comenumcommand)
        throws ComException;
}
