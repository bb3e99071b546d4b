/*
 * Wraps a native library loaded through JNIWrapper, whose functions are looked up by name on each
 * call. init obtains a native handle once. transformFile and transformText pass that handle, plus
 * the mode flag 2, to native functions. release hands the handle to a destroy function. Callers
 * must construct, call init, make transform calls, then call release, as main does; the transform
 * methods use the handle without checking that it was created.
 */
package com.evnorex.personal.crypto;

import com.jniwrapper.AnsiString;
import com.jniwrapper.Function;
import com.jniwrapper.Int;
import com.jniwrapper.Library;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.Messages;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringCodec;

public final class DataProtector {

    /**
     * Native handle shared by every call; zero means no handle yet, and init fills it in by
     * passing it as an out-parameter.
     */
    UInt32 handle;

    private Library library;
 

    public DataProtector() {
        library = new Library(StringCodec.decode(""));
        handle = new UInt32();
    }


    /**
     * Returns true at once if the handle is already nonzero, so repeated calls create only one
     * native handle; otherwise it invokes the create function and reports whether the handle
     * became nonzero.
     */
    public boolean init() {
        if (handle.getValue() != 0)
            return true;
        // Create the native handle once.
        Function outCreate = library.getFunction(StringCodec.decode(""));
        outCreate.invoke(handle);
        if (handle.getValue() != 0)
            return true;
        return false;
    }


    /**
     * Both paths go to the native call as absolute ANSI strings with the handle and MODE_2; a
     * nonzero native return maps to true and zero to false.
     */
    public boolean transformFile(File source, File dest) {
        AnsiString path1 = new AnsiString(source.getAbsolutePath());
        AnsiString path2 = new AnsiString(dest.getAbsolutePath());
        Int iRet = new Int();
        Int flags = new Int(MODE_2);
        Function outCrypt = library.getFunction(StringCodec.decode(""));
        outCrypt.invoke(iRet, handle, path1, path2, flags);
        if (iRet.getValue() != 0)
            return true;
        return false;
    }


    public String transformFileText(File file) {
        String inString;
        try {
            FileReader in = new FileReader(file);
            // The character buffer is sized from the file's length in bytes cast to int, and a
            // single read fills it.
            char[] data = new char[(int) file.length()];
            in.read(data, 0, (int) file.length());
            in.close();
            inString = new String(data);
        } catch (IOException ex) {
            // A read failure is shown to the user and logged, and null is returned; failures
            // inside transformText are only logged, and also return null.
            Launcher.getMainFrame().showLink(Messages.getInstance().
                getStringWithoutMnemonic(StringCodec.decode("")));
            logger.error(StringCodec.decode(""), ex);
            return null;
        }
        try {
            return transformText(inString);
        } catch (Exception ex) {
            logger.error(StringCodec.decode("") + file, ex);
            return null;
        }
    }


    /**
     * Runs two native steps: the first returns a result pointer and writes the result length into
     * outSizeNTL through the wrapping Pointer; the second copies the result into a Java buffer.
     */
    public String transformText(String text) {
        AnsiString inText = new AnsiString(text);
        Pointer.Void outPtr = new Pointer.Void();
        Int inSize = new Int(inText.getLength());
        Int outSizeNTL = new Int();
        Pointer pointer;
        Function outCrypt;
        pointer = new Pointer(outSizeNTL);
        Int flags = new Int(MODE_2);
        outCrypt = library.getFunction(StringCodec.decode(""));
        Parameter[] params = {handle, inText, inSize, pointer, flags};
        outCrypt.invoke(outPtr, params);
        String result = null;
        if (outPtr.getValue() != 0) {
            // Copy the native result into a buffer sized from the reported length.
            Function outLast;
            AnsiString data;
            Int success = new Int();
            outLast = library.getFunction(StringCodec.decode(""));
            // A reported length of 10 gives a buffer of (10 + 1) * 2 = 22.
            data = new AnsiString((int) (outSizeNTL.getValue() + 1) * 2);
            outLast.invoke(success, data, outSizeNTL, outPtr);
            // When the copy call reports zero, result stays null even though the first call
            // produced a pointer.
            if (success.getValue() != 0)
                result = data.getValue();
            return result;
        } else {
            return null;
        }
    }
    

    /**
     * Sample run of the required order: init, a file transform, then release; init failure is only
     * logged.
     */
    public static void main(String[] args) {
        FileDialogs.initLookAndFeel();
        DataProtector pb = new DataProtector();
        if (pb.init()) {
            pb.transformFile(new File(StringCodec.decode("")), new File(StringCodec.decode("")));
            pb.release();
        } else {
            logger.error(StringCodec.decode(""));
        }
    }


    /**
     * The destroy call happens only when a handle exists; the handle value is not reset here.
     */
    public void release() {
        if (handle.getValue() != 0) {
            Function outDestroy = library.getFunction(StringCodec.decode(""));
            outDestroy.invoke(null, handle);
        }
    }


    static final Logger logger =
        LoggerFactory.getLogger(DataProtector.class);


    private static final int BLOCK_8 = 8;


    private static final int FLAG_1 = 1;

    private static final int LEVEL_3 = 3;

    private static final int LEVEL_5 = 5;

    private static final int LIMIT_99 = 99;


    private static final int MASK_8 = 8;

    private static final int MODE_2 = 2;

    private static final int MODE_4 = 4;

    private static final int MODE_6 = 6;

    private static final int MODE_7 = 7;

    private static final int SLOT_9 = 9;

}
