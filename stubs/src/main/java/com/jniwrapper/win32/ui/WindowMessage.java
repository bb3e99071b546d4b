// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.ui;

/**
 * A message sent to a window.
 */
public class WindowMessage
{
    private final Wnd wnd;
    private final int msg;
    private final long wParam;
    private final long lParam;

    public WindowMessage(Wnd wnd, int msg, long wParam, long lParam)
    {
        this.wnd = wnd;
        this.msg = msg;
        this.wParam = wParam;
        this.lParam = lParam;
    }

    public Wnd getWnd()
    {
        return wnd;
    }

    public int getMsg()
    {
        return msg;
    }

    public long getWParam()
    {
        return wParam;
    }

    public long getLParam()
    {
        return lParam;
    }
}
