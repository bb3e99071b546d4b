/*
 * Holds an export format code as a ComEnumeration with three named values, 0, 1 and 2; EXPORT_NONE
 * is 0.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ExportFormat
    extends ComEnumeration
{

    public final static int EXPORT_NONE = 0;
    public final static int EXPORT_PDF = 1;
    public final static int EXPORT_XPS = 2;

    public ExportFormat(IntegerParameter value)
    {
        super(value);
    }

    public ExportFormat(long value)
    {
        super(value);
    }

    public ExportFormat()
    {
    }

    /**
     * Copies through the IntegerParameter constructor, which accepts this because it is a
     * ComEnumeration.
     */
    public Object clone()
    {
        return new ExportFormat(this);
    }

}
