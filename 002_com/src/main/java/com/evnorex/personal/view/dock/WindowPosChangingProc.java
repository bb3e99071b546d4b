/*
 * JNIWrapper window procedure that pushes its window to the bottom of the Win32 z-order on each
 * message handled outside a nested call. For WM_WINDOWPOSCHANGING it logs, repositions and reports
 * the message as handled; for other messages it repositions and then runs the inherited handling.
 */
package com.evnorex.personal.view.dock;

import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.ui.WindowProc;
import com.jniwrapper.win32.ui.Wnd;
import com.evnorex.personal.view.MainFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class WindowPosChangingProc extends WindowProc
{
    @Override
    public void callback()
    {
        // setPosition sends WM_WINDOWPOSCHANGING back into this callback before returning, so the
        // guard sends that nested call straight to the inherited handling instead of recursing.
        if (!inCallback)
        {
            inCallback = true;
            Wnd wnd;  
            
            switch((int) _msg.getValue())
            {
                case WM_WINDOWPOSCHANGING:
                {
                    log.debug(StringDecryptor.decrypt(""));

                    // Keep the window at the bottom of the z-order (HWND_BOTTOM, SWP_NOMOVE | SWP_NOSIZE)
                    wnd = getWnd();
                    wnd.setPosition(new Wnd(1L), 0L, 0L, 0L, 0L, 2 | 1);
                    // A result of 0 reports the message as processed; the inherited handling is
                    // not run for it.
                    super._lResult.setValue(0L);
                    break;
                }
                default:
                {
                    wnd = getWnd();
                    wnd.setPosition(new Wnd(1L), 0L, 0L, 0L, 0L, 2 | 1);
                    super.callback();
                    break;
                }
            }
            
            inCallback = false;
        }
        else
        {
            super.callback();
        }
    }
    
    public WindowPosChangingProc(Wnd wnd, MainFrame window)
    {
        super(wnd);
        owner = window;
    }
    
    /**
     * Fields are in the Win32 WINDOWPOS order: window handle, insert-after handle, x, y, width,
     * height and flags.
     */
    private final static class WINDOWPOS extends Structure
    {
        Pointer.Void hwnd = new Pointer.Void();
        Pointer.Void hwndInsertAfter = new Pointer.Void();
        Int x = new Int();
        Int y = new Int();
        Int cx = new Int();
        Int cy = new Int();
        UInt flags = new UInt();

        public WINDOWPOS()
        {
            init(new Parameter[] { hwnd, hwndInsertAfter, x, y, cx, cy, flags });
        }
    }
    
    static final Logger log = LoggerFactory.getLogger(WindowPosChangingProc.class);
    
    static final int WM_WINDOWPOSCHANGING = 0x0046;
    
    /**
     * Static, so one guard is shared by every instance rather than kept per window.
     */
    static boolean inCallback = false;
    
    MainFrame owner = null;
}
