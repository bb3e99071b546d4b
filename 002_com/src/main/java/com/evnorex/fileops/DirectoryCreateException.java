/*
 * Checked IOException that FileFactory.ensureDir throws when mkdirs creates nothing.
 */
package com.evnorex.fileops;

import java.io.IOException;

final class DirectoryCreateException extends IOException {

	public DirectoryCreateException(){
		super();
	}
	
	public DirectoryCreateException(String message){
		super(message);
	}

}
