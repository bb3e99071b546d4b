/*
 * Standalone entry point that exercises the JNIWrapper WINDOWPOS structure: it sets up the look
 * and feel, sets a field, then reads and writes the structure through a big-endian byte buffer
 * after adding two flag bits.
 */
package com.evnorex.personal.view.dock;

import com.jniwrapper.ByteArrayBufferBE;
import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt;
import com.evnorex.personal.filedialog.FileDialogs;

public final class WindowPosTool
{
    public static void main(String[] args)
    {
        FileDialogs.initLookAndFeel();

        WINDOWPOS winpos = new WINDOWPOS();
        winpos.x.setValue(22);
        winpos.x.getValue();
        
        // The buffer is sized by getLength, so reading and writing at offset 0 cover the whole
        // structure.
        byte[] buffer = new byte[winpos.getLength()];
        ByteArrayBufferBE bb = new ByteArrayBufferBE(buffer);
        winpos.read(bb, 0, true);
        
        // SWP_NOZORDER | SWP_NOOWNERZORDER
        winpos.flags.setValue(winpos.flags.getValue() | 0x204);
        winpos.write(bb, 0, true);
    }
    
    /**
     * Same Win32 field order as in WindowPosChangingProc: two handles, position, size and flags.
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
}
