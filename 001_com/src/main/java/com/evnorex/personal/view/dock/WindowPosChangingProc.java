/*
 * A window procedure for a native window that pushes the window to the bottom of the Z order
 * whenever a message arrives and no other message is being handled. After that push, a
 * position-changing message is answered with 0 and not passed on, while any other message goes on
 * to default processing. Messages that arrive during this handling go straight to default
 * processing.
 */
package com.evnorex.personal.view.dock;

import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.ui.WindowProc;
import com.jniwrapper.win32.ui.Wnd;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class WindowPosChangingProc extends WindowProc
{
	/**
	 * Mirrors the Win32 WINDOWPOS layout. The order passed to init fixes each field's offset, so
	 * it has to match the native structure.
	 */
	private static final class WINDOWPOS extends Structure
	{
	    Pointer.Void hwnd;
	    Pointer.Void hwndInsertAfter;
	    Int posX;
	    Int posY;
	    Int sizeX;
	    Int sizeY;
	    UInt flags;

	    public WINDOWPOS()
	    {
	    	hwnd = new Pointer.Void();
	    	hwndInsertAfter = new Pointer.Void();
	    	posX = new Int();
	    	posY = new Int();
	    	sizeX = new Int();
	    	sizeY = new Int();
	    	flags = new UInt();
	    	init(new Parameter[] {hwnd, hwndInsertAfter, posX, posY, sizeX, sizeY, flags});
	    }
	}

	com.evnorex.personal.view.MainFrame owner = null;
	/**
	 * Static re-entrancy guard shared by all instances. setPosition can itself send messages to
	 * this procedure, and while the flag is set those messages go straight to super.callback
	 * instead of recursing.
	 */
	static boolean handling = false;
	final static Logger log = LoggerFactory.getLogger(WindowPosChangingProc.class);
	
	final static int WM_WINDOWPOSCHANGING = 0x46;

	@Override
	public void callback()
	{
		if (!handling)
		{
			handling = true;
			Wnd hwnd = null;
		    switch ((int) _msg.getValue())
		    {
		    case (WM_WINDOWPOSCHANGING):
		    	log.debug(StringDecryptor.decryptXorString(""));
				hwnd = getWnd();
				// HWND_BOTTOM, SWP_NOMOVE | SWP_NOSIZE
				hwnd.setPosition(new Wnd(1L), 0L, 0L, 0L, 0L, 2 | 1);
		    	// A result of 0 marks the message as handled here, so default processing does not
		    	// run for it.
		    	super._lResult.setValue(0L);
		    	break;
		    	default:
		    		hwnd = getWnd();
		    		hwnd.setPosition(new Wnd(1L), 0L, 0L, 0L, 0L, 2 | 1);
		    		super.callback();
		    }
			handling = false;
		}
		else
			super.callback();
	}
	
	public WindowPosChangingProc(Wnd wnd, com.evnorex.personal.view.MainFrame owner)
	{
		super(wnd);
		this.owner = owner;
	}

}
