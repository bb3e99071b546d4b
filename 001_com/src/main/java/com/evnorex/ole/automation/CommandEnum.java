/*
 * Typed COM enumeration over eight integer codes: 0, 101, 103 to 106, 108 and 534. 102 and 107
 * have no named constant. Values are set through the long or IntegerParameter constructor. clone
 * passes this instance to the IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class CommandEnum extends ComEnumeration {
    public static final int COMMAND_0 = 0;
    public static final int COMMAND_101 = 101;
    public static final int COMMAND_103 = 103;
    public static final int COMMAND_104 = 104;
    public static final int COMMAND_105 = 105;
    public static final int COMMAND_106 = 106;
    public static final int COMMAND_108 = 108;
    public static final int COMMAND_534 = 534;

    public CommandEnum(IntegerParameter value) {
        super(value);
    }

    public CommandEnum(long value) {
        super(value);
    }

    public CommandEnum() {}

    public Object clone() {
        return new CommandEnum(this);
    }


}
