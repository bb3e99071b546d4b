/*
 * An entry point that initialises the look and feel, then builds a WINDOWPOS structure and reads
 * it from a byte buffer of the structure's own length. It ORs two flag bits into flags and writes
 * the structure back to the same buffer.
 */
package com.evnorex.personal.view.dock;

import com.jniwrapper.ByteArrayBufferBE;
import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt;
import com.evnorex.personal.filedialog.FileDialogs;

public final class WindowPosPatcher
{
	public static void main(String args[])
	{
		FileDialogs.initLookAndFeel();
		WINDOWPOS wp;
		(wp = new WINDOWPOS()).posX.setValue(22L);
		wp.posX.getValue();
	    // The buffer is sized by getLength, so reading and writing at offset 0 cover exactly one
	    // structure.
	    byte bytes[] = new byte[wp.getLength()];
	    ByteArrayBufferBE buf = new ByteArrayBufferBE(bytes);
	    wp.read(buf, 0, true);
	    // The OR keeps any flag bits that are already set; starting from 0, the result is 0x204,
	    // which is 516.
	    long ul = wp.flags.getValue();
	    // SWP_NOOWNERZORDER | SWP_NOZORDER
	    ul |= 0x204L;
	    wp.flags.setValue(ul);
	    wp.write(buf, 0, true);
	}
	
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
}
