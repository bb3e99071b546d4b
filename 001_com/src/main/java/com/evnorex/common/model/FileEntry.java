/*
 * Describes one entry of a file listing: its path, names, dates, kind, type, depth and byte size,
 * plus a size label and a display name. The constructor starts the display name as the file name.
 * updateSize records a size and rebuilds the label, and reset clears the size and date and
 * restores the display name. Equality and hashing use the path, while sorting uses the name.
 */
package com.evnorex.common.model;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

import unnamed.StringDecryptor;

public final class FileEntry implements Comparable<FileEntry>, Serializable {

	private int kind;
	private String path;
	private String name;
	private String displayName;
	private String fileName;
	private Date created;
	private Date modified;
	private int type;
	private int depth;
	private long bytes;
	private String sizeLabel;

	public void setSizeLabel(String sizeLabel) {
		this.sizeLabel = sizeLabel;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Returns the entry to its unsized state: bytes zero, no modified date and the display name
	 * back to the file name, with the label text taken from StringDecryptor.
	 */
	public void reset() {
		bytes = 0;
		sizeLabel = StringDecryptor.decryptXorString("");
		modified = null;
		displayName = fileName;
	}

	// The size label is formatted in kilobytes.
	public void updateSize(long bytes, long modified) {
		// The number pattern, the suffix appended to the label and the new display name all come
		// from StringDecryptor.
		DecimalFormat numberFormat = new DecimalFormat(StringDecryptor.decryptXorString(""));
		this.bytes = bytes;
		// Divides in floating point, so 1536 bytes gives 1.5 before formatting rather than the 1
		// that integer division would give.
		sizeLabel = new StringBuilder(String.valueOf(numberFormat.format(bytes / 1024d)))
				.append(StringDecryptor.decryptXorString("")).toString();
		// A modified time of zero or less keeps the existing date rather than clearing it.
		if (modified > 0) {
			this.modified = new Date(modified);
		}
		displayName = StringDecryptor.decryptXorString("");
	}

	/**
	 * Entries without a name sort after named ones: a null argument or a null name on the other
	 * entry gives -1, and a null name on this entry gives 1.
	 */
	public int compareTo(FileEntry object) {
		if (object == null || object.name == null) {
			return -1;
		}

		if (name == null) {
			return 1;
		}

		return name.compareTo(object.name);
	}

	public int getKind() {
		return kind;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public long getBytes() {
		return bytes;
	}

	public void setBytes(long bytes) {
		this.bytes = bytes;
	}

	public int getDepth() {
		return depth;
	}

	/**
	 * Equality rests on the path alone, so two entries with the same path but different names are
	 * equal even when compareTo does not return zero for them.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof FileEntry)) {
			return false;
		}
		FileEntry fileEntry = (FileEntry) object;
		return path.equals(fileEntry.path);
	}

	public int hashCode() {
		return path.hashCode();
	}

	public String getPath() {
		return path;
	}

	public FileEntry(int kind, String path, String name, String fileName, Date created, Date modified, int type,
			int depth, long bytes) {
		this.kind = kind;
		this.path = path;
		this.name = name;
		this.fileName = fileName;
		this.displayName = fileName;
		this.created = created;
		this.modified = modified;
		this.type = type;
		this.depth = depth;
		this.bytes = bytes;
		this.sizeLabel = StringDecryptor.decryptXorString("");
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getType() {
		return type;
	}

	public Date getModified() {
		return modified;
	}

	public String getName() {
		return name;
	}

	public String getSizeLabel() {
		return sizeLabel;
	}

	public Date getCreated() {
		return created;
	}

}
