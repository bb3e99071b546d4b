package net.a.a.io.access;

import java.io.File;
import java.io.IOException;

import net.a.a.c.Mode;

/**
 * A store file of one mode and kind in a folder.
 */

public interface FileAccessor {
	/** Makes a new file of this class for the given folder, mode and kind. */
	public FileAccessor create(String anId, Mode mode, Flag flag);

	/** Opens the file unless it is open. */
	public void open() throws IOException;

	public boolean isOpen();

	public void close();

	public File getFile();

	public Mode getMode();

	public Flag getFlag();
}
