package net.app.core.resource.stream;

import java.io.File;
import java.io.IOException;

import net.a.a.tree.Format;

/**
 * A tree file whose name is made from its format and mode, in a base folder.
 */

public abstract class Source implements Stream {
	private String baseDir;
	private Format format;
	private Mode mode;
	private File file;

	/** Makes a file usable only as a factory (see create). */
	public Source() {
	}

	protected Source(String baseDir, Format format, Mode mode) {
		this.baseDir = baseDir;
		this.format = format;
		this.mode = mode;
	}

	/** Returns the file name for the format and mode. */
	protected abstract String resolveName();

	/** Opens the given file. */
	protected abstract void openFile(File file) throws IOException;

	public void open() throws IOException {
		if (!isOpen())
			openFile(getFile());
	}

	public File getFile() {
		if (file == null)
			file = new File(baseDir, resolveName());
		return file;
	}

	public Format getFormat() {
		return format;
	}

	public Mode getMode() {
		return mode;
	}
}
