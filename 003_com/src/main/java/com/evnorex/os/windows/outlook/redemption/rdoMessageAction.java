package com.evnorex.os.windows.outlook.redemption;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The action a message is created for (reply, reply to all, forward), passed as a 32-bit value.
 */
public class rdoMessageAction extends ComEnumeration
{
    public rdoMessageAction()
    {
    }

    public rdoMessageAction(long value)
    {
        super(value);
    }

    public rdoMessageAction(IntegerParameter that)
    {
        super(that);
    }

    public Object clone()
    {
        return new rdoMessageAction(this);
    }
}
