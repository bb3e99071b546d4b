/*
 * Checked IOException that FileFactory throws when an existing directory cannot be written.
 */
package com.evnorex.fileops;

import java.io.IOException;

final class DirectoryAccessException extends IOException {
	public DirectoryAccessException() {
		super();
	}

	public DirectoryAccessException (String message) {
		super(message);
	}

}
