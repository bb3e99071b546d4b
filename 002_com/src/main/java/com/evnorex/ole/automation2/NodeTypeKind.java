package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class NodeTypeKind extends ComEnumeration {

    public NodeTypeKind() {
    }

    public NodeTypeKind(long value) {
        super(value);
    }

    public NodeTypeKind(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new NodeTypeKind(this);
    }
}
