/*
 * ComEnumeration subclass that lists eleven int constants covering 0 through 10. Instances are
 * built empty, from a long, or from another IntegerParameter. clone uses the IntegerParameter
 * constructor, so the copy is again a ComEnumCommand.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumCommand extends ComEnumeration {
    public static final int VALUE_1 = 0x00000001;

    public static final int VALUE_3 = 0x00000003;

    public static final int VALUE_6 = 0x00000006;

    public static final int VALUE_5 = 0x00000005;

    public static final int VALUE_0 = 0x00000000;

    public static final int VALUE_4 = 0x00000004;

    public static final int VALUE_2 = 0x00000002;

    public static final int VALUE_8 = 0x00000008;

    public static final int VALUE_10 = 0x0000000A;

    public static final int VALUE_9 = 0x00000009;

    public static final int VALUE_7 = 0x00000007;

    public ComEnumCommand(IntegerParameter param) {
        super(param);
    }

    public ComEnumCommand() {
    }

    public Object clone() {
        return new ComEnumCommand(this);
    }

    /**
     * The constructors add no range check, so a long outside 0 to 10 is passed to the superclass
     * as given.
     */
    public ComEnumCommand(long value) {
        super(value);
    }}
