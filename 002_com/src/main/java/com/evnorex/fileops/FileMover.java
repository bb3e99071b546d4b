/*
 * Copies, moves, renames and deletes files, with each move done as a copy followed by deleting the
 * source. The UploadFile variants target a file named after the upload's file inside the directory
 * returned by getTempFile. Every copy goes through requireFile, which rejects a missing or
 * zero-length source with FileNotFoundException before FileCopier copies the bytes.
 */
package com.evnorex.fileops;

import com.evnorex.multipart.UploadFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import unnamed.StringDecryptor;

public final class FileMover {
	public static void moveFileToDir(UploadFile file) throws IOException{
		File dir=file.getTempFile();
		File source=file.getFile();
		moveFile(source, new File(dir, source.getName()));
	}
	
	public static void renameFile(File file,String newFilename) throws IOException{
		copyFileAs(file, newFilename);
		// The source is deleted only if the copy did not throw.
		file.delete();
	}
	
	public void copyFileToDir(UploadFile file) throws IOException{
		File dir=file.getTempFile();
		File source=file.getFile();
		copyFile(source, new File(dir,source.getName()));
	}
	
	public static void moveFile(File file,File destination)throws IOException{
		copyFile(file, destination);
		file.delete();
	}
	
	public static void copyFileAs(File file, String filename) throws IOException{
		requireFile(file);
		FileCopier.copyFile(file, new File(file.getParent(),filename));
	}
	
	public void deleteFile(UploadFile file) throws IOException{
		File dir=file.getTempFile();
		// Removes only the copy in the temp directory; the upload's own file stays.
		new File(dir,file.getFile().getName()).delete();
	}

	private static void requireFile(File source) throws FileNotFoundException {
		if (!source.exists()){
			throw new FileNotFoundException(StringDecryptor.decrypt("")+source+StringDecryptor.decrypt(""));
		}
		if (source == null || source.length()==0){
			throw new FileNotFoundException(StringDecryptor.decrypt("")+source+StringDecryptor.decrypt(""));
		}
	}
	
	public static void copyFile(File source,File target) throws IOException{
		requireFile(source);
		FileCopier.copyFile(source, target);
	}
}
