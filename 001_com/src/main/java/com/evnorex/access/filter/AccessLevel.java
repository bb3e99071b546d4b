/*
 * Wraps one int level, and two instances compare equal by that int alone. The named constants run
 * from 10 to 13, with 14 as the maximum.
 */
package com.evnorex.access.filter;

/**
 * The level of an entry in a session, user, etc.
 */
public final class AccessLevel
{

    public static final int LEVEL_HIGH = 13;
    public static final int LEVEL_MEDIUM = 12;
    public static final int LEVEL_MEDIUM_LOW = 11;
    public static final int LEVEL_LOW = 10;

    public static final int LEVEL_MAX = 14;

    private int value;

    public int getValue()
    {
        return value;
    }

    public AccessLevel(int value)
    {
        this.value = value;

    }

    /**
     * Any argument that is not an AccessLevel, null included, gives false.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean val = false;

        if (o instanceof AccessLevel)
        {
            AccessLevel e1 = (AccessLevel) o;

            val = (value == e1.value);
        }

        return val;
    }

}
