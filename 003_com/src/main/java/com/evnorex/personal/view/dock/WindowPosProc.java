/*
 * Subclasses a native window's procedure so that each message it handles first calls setPosition
 * with the Wnd(1) handle and no-move, no-size flags, then normally lets the base procedure run. A
 * single static re-entry flag is shared by all instances.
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

public class WindowPosProc extends WindowProc
 {
	MainFrame frame = null;
	final static int windowPosChangingMsg = 0x00000046;

	private static class WindowPosStruct extends Structure
	 {
		Pointer.Void hwnd = new Pointer.Void();
		Pointer.Void hwndInsertAfter = new Pointer.Void();
		Int posX = new Int();
		Int posY = new Int();
		Int width = new Int();
		Int height = new Int();
		UInt flags = new UInt();

		public WindowPosStruct()
		 {
			init( new Parameter[]{ hwnd, hwndInsertAfter, posX, posY, width, height, flags } );
		 }
	 }

	public WindowPosProc( Wnd wnd, MainFrame frame )
	 {
		super( wnd );
		this.frame = frame;
	 }

/**
 * Guards against re-entry while a message is handled. Every message reasserts
 * the window's position; WM_WINDOWPOSCHANGING is consumed with a zero result.
 */
static boolean inCallback = false;

    public void callback()
     {
    	 // setPosition can send messages back into this procedure before it returns; while the
    	 // flag is set, those nested calls go straight to the base procedure.
    	 if( !inCallback )
			{
    		 inCallback = true;
				Wnd wnd = null;
				int msg = ( int ) _msg.getValue();
				switch( msg )
				 {
				 case windowPosChangingMsg:
					 System.out.println( "WM_WINDOWPOSCHANGING" );
					 wnd = getWnd();
					 // SWP_NOMOVE | SWP_NOSIZE
					 wnd.setPosition( new Wnd( 1 ), 0, 0, 0, 0,
							2 | 1 );
					 // super.callback is not called on this path, so the base procedure never sees
					 // this message.
					 _lResult.setValue( 0 );
					 break;

				 default:
					 wnd = getWnd();
					 // SWP_NOMOVE | SWP_NOSIZE
					 wnd.setPosition( new Wnd( 1 ), 0, 0, 0, 0,
							2 | 1 );
					 super.callback();
				 }
				inCallback = false;
			 }
    	 else
			{
    		 super.callback();
			}
     }
 }
