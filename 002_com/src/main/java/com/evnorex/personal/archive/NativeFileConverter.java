/*
 * Wraps a native library, loaded through JNIWrapper, that converts files and text. `initialize`
 * asks the library for a handle and stores it in `handleRef`. `convertFile`, `convertText` and
 * `release` all pass that handle back to the library as their first native argument, so
 * `initialize` has to succeed before any of them. `readFileText` reads a whole file into a string
 * and passes it to `convertText`. `main` runs the full order once: initialize, convert one file,
 * release.
 */
package com.evnorex.personal.archive;

import com.jniwrapper.AnsiString;
import com.jniwrapper.Function;
import com.jniwrapper.Int;
import com.jniwrapper.Library;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class NativeFileConverter {
	/**
	 * Native handle; zero means none. `initialize`'s native call writes it in place, and every
	 * later native call reads it.
	 */
	UInt32 handleRef;
	private Library nativeLibrary = new Library(StringDecryptor.decrypt(""));
	private static final int FLAG_TWO = 2;
	private static final int FLAG_SIXTEEN = 16;
	private static final int OPTION_SIX = 6;
	private static final int FLAG_EIGHT = 8;
	private static final int OPTION_FIVE = 5;
	private static final int OPTION_FOUR = 4;
	private static final int OPTION_SEVEN = 7;
	private static final int OPTION_EIGHT = 8;
	private static final int FLAG_ONE = 1;
	private static final int OPTION_NINE = 9;
	private static final int FLAG_THIRTY_TWO = 32;
	private static final int FLAG_FOUR = 4;
	private static final int LIMIT_MAX = 99;
	private static final int MODE_CREATE = 2;
	private static final int PARAM_ONE = 1;
	private static final int MODE_WRITE = 3;
	private static final int MODE_READ = 1;
	private static final int MODE_SHARE = 2;
	static final Logger logger = LoggerFactory.getLogger(NativeFileConverter.class);
	/**
	 * Passes both absolute paths with `MODE_SHARE` (2). A nonzero native int result is reported as
	 * true, zero as false.
	 */
	public boolean convertFile(File source, File target) {
		AnsiString sourceFilePath = new AnsiString(source.getAbsolutePath());
		AnsiString targetFilePath = new AnsiString(target.getAbsolutePath());
		Int result = new Int();
		Int mode = new Int(MODE_SHARE);
		nativeLibrary.getFunction(StringDecryptor.decrypt("")).invoke(result, handleRef, sourceFilePath, targetFilePath, mode);
		if (result.getValue() != 0) return true;
		return false;
	}
	/**
	 * Works in two native calls. The first returns a pointer in `result` and writes the output
	 * length through `resultStringSizePointer` into `resultStringSize`. Only if that pointer is
	 * nonzero does the second call copy the output into a Java buffer. A zero from either call
	 * gives null.
	 */
	public String convertText(String input) {
		Pointer.Void result = new Pointer.Void();
		AnsiString inputString = new AnsiString(input);
		Int inputStringSize = new Int(inputString.getLength());
		Int resultStringSize = new Int();
		Pointer resultStringSizePointer = new Pointer(resultStringSize);
		Int mode = new Int(MODE_SHARE);
		Function function = nativeLibrary.getFunction(StringDecryptor.decrypt(""));
		Parameter[] parameters = { handleRef, inputString, inputStringSize, resultStringSizePointer, mode };
		function.invoke(result, parameters);
		String output = null;
		if (result.getValue() != 0) {
			function = nativeLibrary.getFunction(StringDecryptor.decrypt(""));
			Int success = new Int();
			// Sizes the buffer from the reported length plus one, doubled: a reported length of 10
			// gives (10+1)*2 = 22.
			AnsiString resultString = new AnsiString((int)(resultStringSize.getValue()+1)*2);
			function.invoke(success, resultString, resultStringSize, result);
			if (success.getValue() != 0) {
				output = resultString.getValue();
			}
			return output;
		}
		return null;
	}
	public NativeFileConverter() {
		super();
		handleRef = new UInt32();
	}
	/**
	 * Calls the native release function only when a handle was obtained.
	 */
	public void release() {
		if (handleRef.getValue() != 0) {
			Function function = nativeLibrary.getFunction(StringDecryptor.decrypt(""));
			function.invoke(null, handleRef);
		}
	}
	public static void main(String[] args) {
		FileDialogs.initLookAndFeel();
		NativeFileConverter converter;
		converter = new NativeFileConverter();
		if (converter.initialize()) {
			converter.convertFile(new File(StringDecryptor.decrypt("")), new File(StringDecryptor.decrypt("")));
			converter.release();
		} else {
			logger.error(StringDecryptor.decrypt(""));
		}
	}
	/**
	 * Returns the converted text, or null on failure. If reading fails it shows a message through
	 * `Launcher` and logs the error. An exception from `convertText` is logged with the file name
	 * instead of being thrown.
	 */
	public String readFileText(File file) {
		String text = null;
		try {
			FileReader reader = new FileReader(file);
			// The char buffer is sized from `file.length()`, which counts bytes.
			char [] buffer = new char[(int)file.length()];
			reader.read(buffer, 0, (int)file.length());
			reader.close();
			text = new String(buffer);
		} catch (IOException e) {
			Launcher.getInstance().applyStyle(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			logger.error(StringDecryptor.decrypt(""), e);
			return null;
		}
		try {
			return convertText(text);
		} catch(Exception ex) {
			logger.error(StringDecryptor.decrypt("")+file, ex);
		}
		return null;
	}
	/**
	 * Returns true at once if a handle already exists. Otherwise the native call fills
	 * `handleRef`, and success means it is now nonzero.
	 */
	public boolean initialize() {
		if (handleRef.getValue() != 0) return true;
		Function function = nativeLibrary.getFunction(StringDecryptor.decrypt(""));
		function.invoke(handleRef);
		if (handleRef.getValue() != 0) return true;
		return false;
	}
}
