package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Office type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class WizardAction extends ComEnumeration {
    public WizardAction() {
    }

    public WizardAction(long value) {
        super(value);
    }

    public WizardAction(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new WizardAction(this);
    }
}
