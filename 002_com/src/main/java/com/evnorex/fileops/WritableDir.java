package com.evnorex.fileops;

import java.io.File;

import unnamed.StringDecryptor;

final class WritableDir{
	private File file;
	
	/**
	 * does not create directory if it does not exist
	 * @param file the file to abstract
	 */
	public WritableDir(File file){
		this.file=file;
	}
	
	boolean isUsableDir() throws DirectoryAccessException{
		if (file.exists()){
			if (file.isDirectory()){
				if (checkWritable()){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * does not create directory if it does not exist
	 * @param path the path of the file to abstract
	 */
	public WritableDir(String path) {
		this(new File(path));
	}

	public File getFile() {
		return file;
	}
	
	private boolean checkWritable() throws DirectoryAccessException {
		if (file.canWrite()){
			return true;
		}
		throw new DirectoryAccessException(StringDecryptor.decrypt("")+file+StringDecryptor.decrypt(""));
	}
}
