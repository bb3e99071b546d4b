/*
 * Extends NodeDispatch with a start node getter, a StateEnumeration style that can be read and
 * written, and a lookup that returns a NodeDispatch chosen by a ComEnumCommand.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.NodeDispatch;

public interface ComTextRange
    extends NodeDispatch
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract NodeDispatch getStart()
        throws ComException;

    public abstract void setStyle(StateEnumeration stateenumeration)
        throws ComException;

    public abstract StateEnumeration getStyle()
        throws ComException;

    public abstract NodeDispatch findText(ComEnumCommand comenumcommand)
        throws ComException;
}
