package com.evnorex.personal.windows.automation.office.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration (the type of a sharing item): a 32-bit value the COM calls read
 * and write. The interface of the same simple name is com.evnorex.personal.outlook.api.ItemProperties.
 */
public class ItemProperties extends ComEnumeration {
    public ItemProperties() {
    }

    public ItemProperties(long value) {
        super(value);
    }

    public ItemProperties(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new ItemProperties(this);
    }
}
