/*
 * Manages a working directory and a temp subdirectory beneath it, creating both on construction
 * when they are missing, and hands out files inside them. Temp files come from File.createTempFile
 * in the subdirectory and are scheduled for deletion at JVM exit. Plain files are created directly
 * in the working directory. Static helpers first check that a path is an existing regular file,
 * then delete it or move it by copy-then-delete within its parent directory.
 */
package com.evnorex.fileops;

import java.io.File;
import java.io.IOException;

import unnamed.StringDecryptor;

public final class FileFactory {
	public static final String TAG=StringDecryptor.decrypt("");

	private File workDir;

	private File tempDir;
	
	/**
	 * Returns true only when mkdirs created something, so a directory that already exists also
	 * throws; the constructor therefore calls isUsableDir first.
	 */
	public static boolean ensureDir(File dir) throws DirectoryCreateException{
		if (dir.mkdirs()){
			return true;
		}
		throw new DirectoryCreateException(StringDecryptor.decrypt(""));
	}

	private static void requireFile(File file) throws IOException {
		if (!file.exists()){
			throw new IOException(StringDecryptor.decrypt("")+file+StringDecryptor.decrypt(""));
		}
		if (!file.isFile()){
			throw new IOException(StringDecryptor.decrypt("")+file+StringDecryptor.decrypt(""));
		}
	}

	public File createTemp(String extension) throws IOException {
		return createTempFile(extension, null);
	}
	
	/**
	 * Gives false for a missing path or a non-directory, but throws DirectoryAccessException for
	 * an existing directory that cannot be written.
	 */
	private boolean isUsableDir(File dir) throws DirectoryAccessException {
		if (dir.exists()){
			if (dir.isDirectory()){
				if (checkWritable(dir)){
					return true;
				}
			}
		}
		return false;
	}

	public FileFactory(String workDir) throws IOException {
		this(new File(workDir));
	}
	
	public static void moveFile(File file,String name)throws IOException{
		requireFile(file);
		String dir=file.getParent();
		File target=new File(dir,name);
		FileCopier.copyFile(file, target);
		// The original is removed only after the copy succeeded, and the result of the delete is
		// ignored.
		file.delete();
	}

	public static boolean deleteFile(File file)throws IOException{
		requireFile(file);
		return file.delete();
	}
	
	public File createFileInDir(String filename, boolean autoDelete) throws IOException{
		File file=new File(workDir, filename);
		// createNewFile leaves an existing file untouched, so an existing name is returned as it
		// is.
		file.createNewFile();
		if (autoDelete){
			file.deleteOnExit();
		}
		return file;
	}

	private boolean checkWritable(File dir) throws DirectoryAccessException {
		if (dir.canWrite()){
			return true;
		}
		throw new DirectoryAccessException(StringDecryptor.decrypt("")+dir+StringDecryptor.decrypt(""));
	}
	
	public File createTempFile(String extension, String directory) throws IOException{
		// extension is passed as the prefix and directory as the suffix. A null suffix makes
		// createTempFile use ".tmp", and a prefix shorter than three characters throws
		// IllegalArgumentException.
		File file=File.createTempFile(extension, directory, tempDir);
		file.deleteOnExit();
		return file;
	}

	public static void main(String[] args) throws Exception {
		FileFactory behavior=new FileFactory(StringDecryptor.decrypt(""));
		behavior.createTemp(StringDecryptor.decrypt(""));
		behavior.createFile(StringDecryptor.decrypt(""));
		Thread.sleep(5000);
		System.out.println(StringDecryptor.decrypt(""));
	}

	public FileFactory(File workDir) throws IOException {
		boolean success=isUsableDir(workDir);
		if(!success){
			ensureDir(workDir);
		}
		this.workDir=workDir;
		// tempDir is derived from workDir, so workDir must be usable or created before this line.
		tempDir=new File(workDir,StringDecryptor.decrypt(""));
		success=isUsableDir(tempDir);
		if(!success){
			ensureDir(tempDir);
		}
	}
	public File createFile(String filename) throws IOException{
		return createFileInDir(filename, false);
	}
}
