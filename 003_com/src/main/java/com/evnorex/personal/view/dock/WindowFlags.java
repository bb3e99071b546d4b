/*
 * Builds a WINDOWPOS-shaped structure and reads it through a big-endian byte buffer sized to the
 * structure. It then adds the no-z-order flags to whatever flags it holds and writes it back to
 * the buffer.
 */
package com.evnorex.personal.view.dock;

import com.jniwrapper.ByteArrayBufferBE;
import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt;
import com.evnorex.personal.os.OperatingSystem;

/**
 * Reads a WINDOWPOS structure into a buffer and sets its z-order flags.
 */
public class WindowFlags
 {
	
	/**
	 * The fields are passed to init in WINDOWPOS order, two handles, four ints and the flags, and
	 * that order sets the layout that read and write use.
	 */
	private static class WindowPosData extends Structure {
	    Pointer.Void hwnd = new Pointer.Void() ;
	    Pointer.Void hwndInsertAfter = new Pointer.Void();
	    Int posX = new Int();
	    Int posY = new Int();
	    Int width = new Int();
	    Int height = new Int();
	    UInt flags =  new UInt();

	    public WindowPosData() {
	        init(new Parameter[]{ hwnd, hwndInsertAfter, posX, posY, width, height, flags });
	    }
	}

	public static void patchFlags (String[] args)
	 {
        OperatingSystem.initialize ();

        WindowPosData posData = new WindowPosData();
        posData.posX.setValue( 22L );
        posData.posX.getValue();
        int len = posData.getLength();
        byte[] buf = new byte[ len ];
        ByteArrayBufferBE buffer = new ByteArrayBufferBE (buf);
        posData.read( buffer, 0, true);

		final long SWP_NOZORDER = 0x0004L; // Retains the current Z order.
		final long SWP_NOOWNERZORDER = 0x0200L; // Does not change the owner window's position in the Z order.
		long flags      = posData.flags.getValue();
		// OR keeps any flag bits already set and only adds the two no-z-order bits.
		flags |= SWP_NOZORDER | SWP_NOOWNERZORDER;
		posData.flags.setValue(flags);
		
		posData.write(buffer, 0, true);
	 }
	
 }
