package net.a.a.io.access;

import java.io.File;
import java.io.IOException;

import net.a.a.c.Mode;

/**
 * A store file whose name is built from its mode and kind, in a folder.
 */

public abstract class BaseStore implements FileAccessor {
	private String folder;
	private Mode mode;
	private Flag flag;
	private File file;

	/** Makes a file usable only as a factory (see create). */
	public BaseStore() {
	}

	protected BaseStore(String folder, Mode mode, Flag flag) {
		this.folder = folder;
		this.mode = mode;
		this.flag = flag;
	}

	/** Returns the file name for the mode and kind. */
	protected abstract String buildFileName();

	/** Opens the given file. */
	protected abstract void open(File file) throws IOException;

	public void open() throws IOException {
		if (!isOpen())
			open(getFile());
	}

	public File getFile() {
		if (file == null)
			file = new File(folder, buildFileName());
		return file;
	}

	public Mode getMode() {
		return mode;
	}

	public Flag getFlag() {
		return flag;
	}
}
