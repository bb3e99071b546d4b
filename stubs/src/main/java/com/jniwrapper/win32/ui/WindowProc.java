// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.ui;

import com.jniwrapper.Int32;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.LastErrorException;

import java.util.ArrayList;
import java.util.List;

/**
 * A window procedure put in place of a window's own. No native windows exist here, so
 * substituting fails with LastErrorException and no message ever arrives.
 */
public class WindowProc
{
    private final Wnd wnd;
    private final List listeners = new ArrayList();

    protected final UInt32 _msg = new UInt32();
    protected final UInt32 _wParam = new UInt32();
    protected final Int32 _lParam = new Int32();
    protected final Int32 _lResult = new Int32();

    public WindowProc(Wnd wnd)
    {
        this.wnd = wnd;
    }

    public Wnd getWnd()
    {
        return wnd;
    }

    public void addMessageListener(WindowMessageListener listener)
    {
        listeners.add(listener);
    }

    public void removeMessageListener(WindowMessageListener listener)
    {
        listeners.remove(listener);
    }

    public void substitute()
    {
        throw LastErrorException.notAvailable("window procedure");
    }

    public void restoreOriginal()
    {
    }

    /**
     * Handles the current message: offers it to the listeners.
     */
    public void callback()
    {
        WindowMessage message = new WindowMessage(wnd, (int) _msg.getValue(), _wParam.getValue(), _lParam.getValue());
        for (int i = 0; i < listeners.size(); i++)
        {
            WindowMessageListener listener = (WindowMessageListener) listeners.get(i);
            if (listener.canHandle(message, true))
            {
                _lResult.setValue(listener.handle(message));
                return;
            }
        }
    }
}
