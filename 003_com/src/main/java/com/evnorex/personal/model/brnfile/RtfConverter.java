/*
 * Calls a native conversion library through JNIWrapper to convert either an input file into an
 * output file, or an RTF string into a returned string. Every native call passes the shared
 * sessionHandle, so startSession must succeed before any conversion and endSession releases the
 * handle afterwards. readAndConvertFile reads a whole file into memory and hands it to
 * convertRtfString. That method first gets a native memory handle and then copies it into a Java
 * string with a second native call. Failures surface as false or null.
 */
package com.evnorex.personal.model.brnfile;

import com.jniwrapper.AnsiString;
import com.jniwrapper.Function;
import com.jniwrapper.Int;
import com.jniwrapper.Library;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.UiTextKeys;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class RtfConverter {

    private Library library = new Library("hrs32");
    /**
     * Zero means no session is open; startSession and endSession both test for it.
     */
    UInt32 sessionHandle = new UInt32();
    private static final int FLAG_1 = 0x00000001;
    private static final int FLAG_2 = 0x00000002;
    private static final int FLAG_4 = 0x00000001;
    private static final int FLAG_8 = 0x00000002;
    private static final int FLAG_16 = 0x00000004;
    private static final int FLAG_32 = 0x00000008;
    private static final int FLAG_64 = 0x00000010;
    private static final int FLAG_128 = 0x00000020;
    private static final int MODE_1 = 0x00000001;
    private static final int MODE_2 = 0x00000002;
    private static final int MODE_3 = 0x00000003;
    private static final int MODE_4 = 0x00000004;
    private static final int MODE_5 = 0x00000005;
    private static final int MODE_6 = 0x00000006;
    private static final int MODE_7 = 0x00000007;
    private static final int MODE_8 = 0x00000008;
    private static final int MODE_9 = 0x00000009;
    private static final int MODE_99 = 0x00000063;

    

    /**
     * Passes both absolute paths and FLAG_2 to the native file conversion. Any nonzero return
     * counts as success, and zero counts as failure.
     */
    public boolean convertFile(File inFile, File outFile) {

            AnsiString rtf = new AnsiString(inFile.getAbsolutePath());
            AnsiString html = new AnsiString(outFile.getAbsolutePath());
            Int result = new Int();
			Int flags = new Int(FLAG_2);

            /* Invoke the native function */
            Function function = library.getFunction("HrsConvertFile");
            function.invoke(result, sessionHandle, rtf, html, flags);

            /* Test result value */
            if (result.getValue() != 0) {
                return true;
            } else {
                return false;
            }



    }

    public String readAndConvertFile(File file) {
        // First, read the file into a string
        String content = null;
        try (FileReader fr = new FileReader(file)) {
             // The buffer is sized from file.length(), which counts bytes. Decoding can produce
             // fewer chars, so only the first total chars become content.
             char[] fileBuf = new char[(int)file.length()];
             int total = 0;
             int n;
             // Loops because one read may return fewer chars than requested. It stops when the
             // buffer is full or read returns -1 or 0.
             while (total < fileBuf.length && (n = fr.read(fileBuf, total, fileBuf.length - total)) > 0) {
                 total += n;
             }
             fr.close();
             content = new String(fileBuf, 0, total);
        } catch (IOException ex) {
            // A read failure shows a corner message and returns null, the same result as a failed
            // conversion.
            App.getMainWindow().showCornerMessage(UiTextKeys.getInstance().getLabel("ERROR_DIALOG_LOADING_NOTES_FILE_ERROR_DESCRIPTION"));
            ex.printStackTrace();
            return null;
        }
        // Now, pass it on to the other method...
        try {
            return convertRtfString(content);
            
         }
        catch (Exception e) {
              System.out.println("Error while converting file " + file);
              e.printStackTrace();
              return null;
        }
    }
    
    public String convertRtfString(String rtfString) {
            String htmlString = null;
            
            AnsiString rtf = new AnsiString(rtfString);
            Pointer.Void hMem = new Pointer.Void();
            
            Int rtfStringLen = new Int(rtf.getLength());
            Int outSize = new Int();
            // outSizePtr lets the native call write the result size into outSize, which then sizes
            // the buffer for the second call.
            Pointer outSizePtr = new Pointer(outSize);

			Int flags = new Int(FLAG_2);

            /* Invoke the native function */
            Function function = library.getFunction("HrsConvertBuffer");
            Parameter parameters[] = {sessionHandle, rtf, rtfStringLen, outSizePtr, flags};
            // hMem receives the native handle; zero means the conversion failed, and the method
            // returns null.
            function.invoke(hMem, parameters);

            /* Test result value */
            if (hMem.getValue() != 0) {
                // Conversion succeeded... So try to convert the returned pointer into a string...
                function = library.getFunction("HrsHandleToStr");
                Int test = new Int();
                // For example, an outSize of 100 allocates a buffer of (100 + 1) * 2 = 202.
                AnsiString html = new AnsiString(( ((int) outSize.getValue()) + 1) * 2 );

                function.invoke(test, html, outSize, hMem);

                /* Test result value */
                if (test.getValue() != 0) {
                    htmlString = html.getValue();

                }
                
                return htmlString;

            } else {
                return null;
            }
    }

    public boolean startSession() {

		// Returns early when a handle already exists, so repeated calls share one session.
		if (sessionHandle.getValue() != 0) {
			return true;
		}

        /* Invoke the native function */
        Function function = library.getFunction("HrsNewSession");
        function.invoke(sessionHandle);

        /* Test result value */
        if (sessionHandle.getValue() != 0) {
            return true;
         } else {
            return false;
         }



    }

    public void endSession() {

		if (sessionHandle.getValue() != 0) {
			Function function = library.getFunction("HrsEndSession");
			// Runs only for a nonzero handle and passes null in place of a return value.
			function.invoke(null, sessionHandle);
		}
    }

    /**
     * Manual entry point: initializes OS support, opens a session, converts one fixed file pair
     * and ends the session.
     */
    public static void main(String[] args) {
        OperatingSystem.initialize();
            RtfConverter converter = new RtfConverter();

			if (converter.startSession()) {


				converter.convertFile(new File("c:/test area/notestest.rtf"), new File("c:/test area/hrc2.htm"));

				converter.endSession();

			} else {
				System.out.println("Failed to initialize");
			}
    }


}
