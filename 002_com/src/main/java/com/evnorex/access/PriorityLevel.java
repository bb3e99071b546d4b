/*
 * Wraps one int priority with equality by value; the constants name levels 10 through 14, but the
 * constructor accepts any int.
 */
package com.evnorex.access;

public final class PriorityLevel
{
    public static final int LEVEL_HIGH = 13;
    public static final int LEVEL_LOW = 11;
    public static final int LEVEL_MEDIUM = 12;
    public static final int LEVEL_MINIMUM = 10;
    public static final int LEVEL_CRITICAL = 14;
    private int value;

    public PriorityLevel(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Only another PriorityLevel with the same value is equal; null or any other type gives false.
     */
    public boolean equals(Object o)
    {
        boolean equal = false;
        if (o instanceof PriorityLevel)
        {
            equal = value == ((PriorityLevel) o).value;
        }
        return equal;
    }
}
