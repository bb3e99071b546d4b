package net.fenvazo.core.source.file;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.a.a.tree.Format;
import net.app.core.resource.stream.Mode;
import net.app.core.resource.stream.Stream;
import net.i18n.MessageRuntimeException;

/**
 * The set of tree files in one folder: one file for each format and mode, all of one file class.
 */

public final class ConfigSource {
	private final Map streams = new HashMap();

	/**
	 * Makes the files of the given class (a Stream with a public no-argument constructor) for the folder.
	 */

	public ConfigSource(String sourceDir, Class streamClass) {
		Stream factory;

		try {
			factory = (Stream) streamClass.getDeclaredConstructor().newInstance();
		}
		catch (Exception ex) {
			throw new MessageRuntimeException("cannot make a file of {0}", streamClass, ex);
		}

		List formats = Format.values();
		List modes = Mode.values();

		for (Iterator m = modes.iterator(); m.hasNext(); ) {
			Mode mode = (Mode) m.next();
			for (Iterator f = formats.iterator(); f.hasNext(); ) {
				Format format = (Format) f.next();
				streams.put(keyOf(format, mode), factory.create(sourceDir, format, mode));
			}
		}
	}

	private static String keyOf(Format format, Mode mode) {
		return format.getKey() + "/" + mode.getName();
	}

	/**
	 * Opens all files.
	 */

	public void load() throws IOException {
		for (Iterator iter = streams.values().iterator(); iter.hasNext(); )
			((Stream) iter.next()).open();
	}

	/**
	 * Returns the file of the given format and mode.
	 */

	public Stream open(Format format, Mode mode) {
		return (Stream) streams.get(keyOf(format, mode));
	}

	/**
	 * Closes all files.
	 */

	public void release() {
		for (Iterator iter = streams.values().iterator(); iter.hasNext(); )
			((Stream) iter.next()).closeFile();
	}
}
