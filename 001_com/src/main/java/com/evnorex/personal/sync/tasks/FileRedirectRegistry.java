/*
 * Keeps one process-wide map from a File to the File it is redirected to. getInstance() creates
 * the single instance lazily under the class lock, and each Hashtable call is synchronized on its
 * own.
 */
package com.evnorex.personal.sync.tasks;

import java.io.File;
import java.util.Hashtable;

public final class FileRedirectRegistry {

	private static FileRedirectRegistry instance = null;
	private Hashtable redirects = new Hashtable();

	private FileRedirectRegistry() {
	}

	public static synchronized FileRedirectRegistry getInstance() {
		if (instance == null) {
			instance = new FileRedirectRegistry();
		}
		return instance;
	}

	/**
	 * Hashtable rejects null keys and values, so from and to must both be non-null. A later put
	 * for the same file replaces the earlier target.
	 */
	public void put(File from, File to) {
		if (this.redirects.containsKey(from)) {
			this.redirects.remove(from);
		}
		this.redirects.put(from, to);
	}

	public void remove(File from) {
		if (this.redirects.containsKey(from)) {
			this.redirects.remove(from);
		}
	}

	/**
	 * Returns null when the file has no redirect; callers must handle that case.
	 */
	public File lookup(File from) {
		if (this.redirects.containsKey(from)) {
			return (File) this.redirects.get(from);
		}
		return null;
	}
}
