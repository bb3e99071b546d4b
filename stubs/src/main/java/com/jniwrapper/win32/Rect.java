// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;

/**
 * A rectangle by its edges.
 */
public class Rect extends Structure
{
    private final Int32 left = new Int32();
    private final Int32 top = new Int32();
    private final Int32 right = new Int32();
    private final Int32 bottom = new Int32();

    public Rect()
    {
        init(new Parameter[]{left, top, right, bottom});
    }

    public Rect(int left, int top, int right, int bottom)
    {
        this();
        this.left.setValue(left);
        this.top.setValue(top);
        this.right.setValue(right);
        this.bottom.setValue(bottom);
    }

    public int getLeftAsInt()
    {
        return (int) left.getValue();
    }

    public int getTopAsInt()
    {
        return (int) top.getValue();
    }

    public int getRightAsInt()
    {
        return (int) right.getValue();
    }

    public int getBottomAsInt()
    {
        return (int) bottom.getValue();
    }

    public int getWidth()
    {
        return getRightAsInt() - getLeftAsInt();
    }

    public int getHeight()
    {
        return getBottomAsInt() - getTopAsInt();
    }

    public Object clone()
    {
        return new Rect(getLeftAsInt(), getTopAsInt(), getRightAsInt(), getBottomAsInt());
    }
}
