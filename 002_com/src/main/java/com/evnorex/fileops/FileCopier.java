/*
 * Copies one file's bytes to another through buffered streams, then gives the copy the source's
 * modification time. The String overload wraps both paths in File objects. The File overload opens
 * both streams, hands them to StreamPipe, and closes them in a finally block. Failures while
 * closing are printed rather than thrown, so they never hide the copy's own exception.
 */
package com.evnorex.fileops;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.StringDecryptor;

public final class FileCopier {
	public static void copyFile(String src,String dest)throws IOException{
		copyFile(new File(src), new File(dest));
	}
	
	private static void closeInput(InputStream input){
		try {
			if (input != null){
				input.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args)throws Exception{
		copyFile(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
	}
	
	private static void closeOutput(OutputStream output){
		try {
			if (output != null){
				output.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void closeStreams(InputStream input, OutputStream output) {
		closeInput(input);
		closeOutput(output);
	}

	public static void copyFile(File src,File dest) throws IOException{
		InputStream input=new BufferedInputStream(new FileInputStream(src));
		OutputStream output=new BufferedOutputStream(new FileOutputStream(dest));
		try {
			StreamPipe.pipeStreams(input,output);
		} finally {
			// Closing the buffered output here flushes its last bytes to disk, and this runs
			// whether or not piping failed.
			closeStreams(input,output);
		}
		// Reached only after a successful copy, because an exception from the pipe skips this
		// line.
		dest.setLastModified(src.lastModified());
	}
}
