/*
 * Declares a COM interface over AkDispatch, identified by IID. It has Int32 margin and width
 * values and a ComAlignmentMode alignment value, each read by a getter and written by a setter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface IPageSetup
    extends AkDispatch
{
    public static final String IID = StringDecoder.decrypt("");

    void setMargin(Int32 margins)
        throws ComException;

    Int32 getMargin()
        throws ComException;

    ComAlignmentMode getAlignment()
        throws ComException;

    void setAlignment(ComAlignmentMode alignmentmode)
        throws ComException;

    void setWidth(Int32 width)
        throws ComException;

    Int32 getWidth()
        throws ComException;
}
