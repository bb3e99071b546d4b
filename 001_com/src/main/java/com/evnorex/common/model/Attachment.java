/*
 * Holds the title, path, URL, MIME type and counters of one attachment, with a setter for every
 * field except enabled, which only the constructor sets. Title and path together identify an
 * attachment for equality and hashing.
 */
package com.evnorex.common.model;

import java.io.Serializable;

public final class Attachment implements Serializable {

	String title;
	String path;
	String url;
	String mimeType;
	int count;
	int rank;
	int version;
	boolean enabled;

	public void setUrl(String url) {
		this.url = url;
	}

	public int getVersion() {
		return version;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getTitle() {
		return title;
	}

	public Attachment(String title, String path, String mimeType, String url, int count, int rank, int version,
			boolean enabled) {
		this.title = title;
		this.path = path;
		this.mimeType = mimeType;
		this.url = url;
		this.count = count;
		this.rank = rank;
		this.version = version;
		this.enabled = enabled;
	}

	public int getRank() {
		return rank;
	}

	public int getCount() {
		return count;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Only title and path are compared, so attachments differing in count, rank, version, URL,
	 * MIME type or enabled are still equal; an argument of another type gives false.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof Attachment)) {
			return false;
		} else if (title.equals(((Attachment) obj).title) && path.equals(((Attachment) obj).path)) {
			return true;
		}
		return false;
	}

	/**
	 * Combines the same two fields equals uses, so equal attachments hash alike; changing title or
	 * path while the object sits in a hash set changes this value.
	 */
	public int hashCode() {
		return title.hashCode() * 31 + path.hashCode();
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getPath() {
		return path;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

}
