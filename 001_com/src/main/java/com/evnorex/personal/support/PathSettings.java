package com.evnorex.personal.support;

import java.io.File;
import java.util.HashMap;
import unnamed.StringDecryptor;

final class PathSettings {
	public static final String defaultKey =StringDecryptor.decryptXorString("");
	public static final String rootKey =StringDecryptor.decryptXorString("");
	public static final String secondaryKey =StringDecryptor.decryptXorString("");
	public static final String keySeparator =StringDecryptor.decryptXorString("");
	public static final String pathSeparator =StringDecryptor.decryptXorString("");
	private HashMap values = new HashMap(3);
	private SectionSelector parent;

	public String getFullPath() {
		if (!isPrimaryDefault()) {
			return getPrimary();
		} else {
			return parent.filePath + File.separator + getPrimary();
		}
	}
	public PathSettings(SectionSelector sector) {
		parent = sector;
	}

	public String getPrimary() {
		return (String) values.get(StringDecryptor.decryptXorString(""));
	}

	public void setFromPair(String pair) {
		String[] pts = pair.split(StringDecryptor.decryptXorString(""));
		put(pts[0], pts[1]);
	}

	public boolean isPrimaryDefault() {
		return StringDecryptor.decryptXorString("").equals(values.get(StringDecryptor.decryptXorString("")));
	}

	public void setPrimary(String path) {
		values.put(StringDecryptor.decryptXorString(""), path);
	}

	public void put(String key, String value) {
		values.put(key, value);
	}

	public boolean isSecondaryDefault() {
		return StringDecryptor.decryptXorString("").equals(values.get(StringDecryptor.decryptXorString("")));
	}

	@Override
	public String toString() {
		return getSecondary();
	}

	public String getSecondary() {
		return (String) values.get(StringDecryptor.decryptXorString(""));
	}
}
