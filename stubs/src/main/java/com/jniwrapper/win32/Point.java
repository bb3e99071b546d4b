// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;

/**
 * A point in screen coordinates.
 */
public class Point extends Structure
{
    private final Int32 x = new Int32();
    private final Int32 y = new Int32();

    public Point()
    {
        init(new Parameter[]{x, y});
    }

    public Point(int x, int y)
    {
        this();
        setX(x);
        setY(y);
    }

    public int getX()
    {
        return (int) x.getValue();
    }

    public void setX(int value)
    {
        x.setValue(value);
    }

    public int getY()
    {
        return (int) y.getValue();
    }

    public void setY(int value)
    {
        y.setValue(value);
    }

    public Object clone()
    {
        return new Point(getX(), getY());
    }
}
