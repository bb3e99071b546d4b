/*
 * Holds one mutable record in public fields (arrays, a Vector, byte buffers, strings, flags,
 * counters) that other code reads and writes directly.
 */
package com.evnorex.archive2;

import java.util.Vector;

import unnamed.StringDecryptor;

public class Entry {
	public Entry() {
		timestamp = 0;
		position = 0;
		// Arrays start zero-length rather than null, so length checks and loops over them work
		// before they are filled.
		lengths = new int[0];
		indices = new int[0];
		counts = new int[0];
		entries = new Vector();
		data = null;
		header = null;
		buffer = null;
		path = null;
		label = StringDecryptor.decrypt("");
		comment = StringDecryptor.decrypt("");
		dirty = false;
		closed = false;

		widths = new int[0];
		sizes = new int[0];
		offsets = new int[0];
	}

	public byte data[];
	public Vector entries;
	public long position;
	public byte[] header, buffer;
	public int indices[];
	public int lengths[];
	public int counts[];
	public int offsets[];
	public int widths[];
	public int sizes[];
	public String path;
	public String comment;
	public String label;
	public boolean dirty;
	public boolean closed;
	public long timestamp;
	public int count = 0, offset = 0;
}
