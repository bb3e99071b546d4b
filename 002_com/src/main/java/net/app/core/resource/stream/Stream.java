package net.app.core.resource.stream;

import java.io.File;
import java.io.IOException;

import net.a.a.tree.Format;

/**
 * A tree file of one format and mode in a base folder.
 */

public interface Stream {
	/** Makes a new file of this class for the given base folder, format and mode. */
	public Stream create(String baseDir, Format format, Mode mode);

	/** Opens the file unless it is open. */
	public void open() throws IOException;

	/** Checks whether the file is open. */
	public boolean isOpen();

	/** Closes the file. */
	public void closeFile();

	public File getFile();

	public Format getFormat();

	public Mode getMode();
}
