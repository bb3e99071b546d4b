// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com.types;

import com.jniwrapper.Parameter;

/**
 * An automation date: days since 30 December 1899 (local time), as a double.
 */
public class Date extends Parameter
{
    private static final double MILLIS_PER_DAY = 24d * 60 * 60 * 1000;
    private double value;

    public Date()
    {
    }

    public Date(double value)
    {
        this.value = value;
    }

    public Date(long millis)
    {
        setTime(millis);
    }

    public Date(java.util.Date date)
    {
        setValue(date);
    }

    public Date(Date that)
    {
        this.value = that.value;
    }

    public double getDoubleValue()
    {
        return value;
    }

    public void setDoubleValue(double value)
    {
        this.value = value;
    }

    public java.util.Date getValue()
    {
        return new java.util.Date(getTime());
    }

    public java.util.Date toDate()
    {
        return getValue();
    }

    public void setValue(java.util.Date date)
    {
        setTime(date.getTime());
    }

    public long getTime()
    {
        long local = Math.round(value * MILLIS_PER_DAY) + EPOCH;
        return local - java.util.TimeZone.getDefault().getOffset(local);
    }

    public void setTime(long millis)
    {
        long local = millis + java.util.TimeZone.getDefault().getOffset(millis);
        value = (local - EPOCH) / MILLIS_PER_DAY;
    }

    /**
     * 30 December 1899, 00:00 UTC, in Java milliseconds.
     */
    private static final long EPOCH = -2209161600000L;

    public int getByteLength()
    {
        return 8;
    }

    public boolean equals(Object o)
    {
        return o instanceof Date && ((Date) o).value == value;
    }

    public int hashCode()
    {
        long bits = Double.doubleToLongBits(value);
        return (int) (bits ^ (bits >>> 32));
    }

    public String toString()
    {
        return getValue().toString();
    }

    public Object clone()
    {
        return new Date(this);
    }
}
