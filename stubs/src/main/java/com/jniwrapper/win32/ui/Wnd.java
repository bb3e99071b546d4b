// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.ui;

import com.jniwrapper.win32.Handle;
import com.jniwrapper.win32.LastErrorException;
import com.jniwrapper.win32.gdi.Region;

import java.awt.Component;

/**
 * A window handle. No native windows exist here: taking the handle of a Java window, and every
 * call on a window, fails with LastErrorException.
 */
public class Wnd extends Handle
{
    public Wnd()
    {
    }

    public Wnd(long value)
    {
        super(value);
    }

    public Wnd(Component component)
    {
        super(WindowTools.getWindowHandle(component));
    }

    private void fail(String what)
    {
        throw LastErrorException.notAvailable(what);
    }

    public void setTransparent(byte alpha)
    {
        fail("window transparency");
    }

    public void setPalleteWindow(boolean palette)
    {
        fail("window style");
    }

    public void setTopmost(boolean topmost)
    {
        fail("window position");
    }

    public void setCaptionVisible(boolean visible)
    {
        fail("window style");
    }

    public void setRegion(Region region, boolean redraw)
    {
        fail("window region");
    }

    public void setHotKey(HotKey hotKey)
    {
        fail("window hot key");
    }

    public void setPosition(Wnd insertAfter, long x, long y, long width, long height, int flags)
    {
        fail("window position");
    }

    public void destroy()
    {
        fail("destroying a window");
    }

    public Object clone()
    {
        return new Wnd(getValue());
    }

    /**
     * A key with its modifier keys, as set on a window.
     */
    public static class HotKey
    {
        private final int keyCode;
        private boolean shift;
        private boolean control;
        private boolean alt;

        public HotKey(int keyCode)
        {
            this.keyCode = keyCode;
        }

        public int getKeyCode()
        {
            return keyCode;
        }

        public boolean isShift()
        {
            return shift;
        }

        public void setShift(boolean shift)
        {
            this.shift = shift;
        }

        public boolean isControl()
        {
            return control;
        }

        public void setControl(boolean control)
        {
            this.control = control;
        }

        public boolean isAlt()
        {
            return alt;
        }

        public void setAlt(boolean alt)
        {
            this.alt = alt;
        }
    }
}
