/*
 * Caches files in a storage directory whose path comes from a properties file loaded once in the
 * constructor. Each store call tries a fixed chain of handlers and returns the stored file from
 * the first one that succeeds: rule exclusion, encoding detection, archive conversion, XML
 * conversion, the rules' checker, the file extension, then the detected type. Every target path is
 * the storage directory, a separator, a name and a decrypted suffix. findFile and hasFile build a
 * path the same way to look a file up. The storage directory is checked, and created if absent, on
 * each path lookup.
 */
package com.evnorex.exec;

import com.evnorex.archive.ArchiveConverter;
import com.evnorex.xmlexport.XmlConverter;
import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import unnamed.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public final class FileCache implements com.evnorex.storage.files.FileStore {
	private static final Logger log = Logger.getLogger(FileCache.class);
	public static final String sharedText = StringDecryptor.decrypt("");
	private static final String presetText = StringDecryptor.decrypt("");
	private static final String spareText = StringDecryptor.decrypt("");
	private static final String reserveText = StringDecryptor.decrypt("");
	private static final String extraText = StringDecryptor.decrypt("");
	/**
	 * Loaded once from the constructor's file; setProperty changes it only in memory, and a
	 * changed directory takes effect on the next path lookup.
	 */
	private Properties settings;
	/**
	 * May be null; every use is guarded, so null turns off both exclusion and the checker step.
	 */
	private CacheFactory rules;

	/**
	 * A null, missing or non-regular file throws before anything is assigned; try-with-resources
	 * closes the stream even if loading fails.
	 */
	protected FileCache(CacheFactory rules, File f) throws Exception {
		if (f == null)
			throw new Exception(StringDecryptor.decrypt(""));
		if ((!f.exists()) || (!f.isFile()))
			throw new Exception(StringDecryptor.decrypt("") + f.getAbsolutePath());

		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(f)) {
			p.load(in);
		}

		this.rules = rules; this.settings = p;
	}

	/**
	 * Returns null for a null key, a missing path or a directory; an exception such as an unset
	 * storage directory is logged, not thrown.
	 */
	public File findFile(String s) {
		try {
			if (s == null) return null;

			File f = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
			if ((!f.exists()) || !f.isFile()) return null;

			return f;
		} catch (Exception e) {
			log.error((Object) e.getMessage());
			e.printStackTrace();
		}

		return null;
	}

	public CacheFactory getRules() {
		return rules;
	}

	/**
	 * Same lookup as findFile, but as a boolean, so failures also come back as false.
	 */
	public boolean hasFile(String s) {
		try {
			if (s == null) return false;

			File file = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
			if ((!file.exists()) || !file.isFile()) return false;

			return true;
		} catch (Exception e) {
			log.error((Object) e.getMessage());
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Stores the file under the given name, or under its own name when none is given.
	 * Returns null if the file is excluded or could not be stored.
	 */
	public synchronized File store(File f, String s) throws Exception {
		// Falls back to naming the target after the source file; the nested synchronized call
		// reenters the lock this thread already holds.
		if (s == null) return store(f);

		if (f == null)
			return null;

		if (rules != null)
			if (rules.isExcluded(f)) return null;

		// Throws if the directory property is unset or names a plain file.
		ensureDirectory(); // Checking for config'ed directory

		String enc = FileTypeDetector.detectEncoding(f);
		if (enc != null) {
			File dst = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
			FileUtils.copyFile(f, dst);
			return dst;
		}

		ArchiveConverter ac = new ArchiveConverter();
		// If convert returns false, the chain does not stop; control falls through to the next
		// handler.
		if (ac.isSupported(f)) {
			File dst = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
			if (ac.convert(f, dst)) return dst;
		}

		XmlConverter xc = new XmlConverter();
		if (xc.accepts(f)) {
			File dst = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
			if (xc.convert(f, dst)) return dst;
		}

		// Using checker
		if (rules != null) {
			// The checker gets a decrypted prefix, then compares a temporary copy with the target
			// path; 0 counts only if the target then exists.
			if (rules.getChecker() != null) {
				Checker c = rules.getChecker();
				c.accept(StringDecryptor.decrypt(""));

				File tmp = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
				File dst = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
				FileUtils.copyFile(f, tmp);

				String path0 = tmp.getAbsolutePath();
				String path1 = dst.getAbsolutePath();
				// The temporary copy is deleted whatever the result.
				int v = c.compare(path0, path1); tmp.delete();
				if (v == 0) {
					dst = new File(path1);
					if (dst.exists()) return dst;
				}
			}
		}

		// making decision based on extension

		String name = f.getName();
		String ext = StringDecryptor.decrypt("");

		// Keeps the dot and only the last part, e.g. report.tar.gz gives .gz; the comparisons
		// below ignore case.
		int i = name.lastIndexOf('.');
		if (i != -1) ext = name.substring(i);

		if (ext.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
			File dst = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
			FileUtils.copyFile(f, dst);
			return dst;
		} else if (ext.equalsIgnoreCase(StringDecryptor.decrypt("")) || ext.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
			File dst = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
			// These extensions are traced rather than copied, and dst is returned once trace
			// returns.
			RequestTracer.trace(f, dst);
			return dst;
		}

		// detecting type of info
		int typ = FileTypeDetector.detectType(f);
		// Types 1 and 3 are copied and type 2 is traced; any other value falls through to null.
		if (typ == 1) {
			File dst = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
			FileUtils.copyFile(f, dst);
			return dst;
		}

		if (typ == 2) {
			File dst = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
			RequestTracer.trace(f, dst);
			return dst;
		}

		if (typ == 3) {
			File dst = new File(getStorageDir() + File.separator + s + StringDecryptor.decrypt(""));
			FileUtils.copyFile(f, dst); // copying file.
			return dst;
		}

		return null;
	}

	/**
	 * Properties rejects null keys and values with NullPointerException; nothing is written back
	 * to the file.
	 */
	public void setProperty(String k, String v) throws Exception {
		if (settings.containsKey(k)) settings.remove(k);
		settings.setProperty(k, v);
	}

	/**
	 * Stores the file under its own name.
	 * Returns null if the file is excluded or could not be stored.
	 */
	public synchronized File store(File f) throws Exception {
		// Same chain as the named overload, but targets use the source file's own name.
		if (f == null)
			return null;

		if (rules != null)
			if (rules.isExcluded(f)) return null;

		ensureDirectory(); // Checking for config'ed directory

		String enc = FileTypeDetector.detectEncoding(f);
		if (enc != null) {
			File dst = new File(getStorageDir() + File.separator + f.getName() + StringDecryptor.decrypt(""));
			FileUtils.copyFile(f, dst);
			return dst;
		}

		ArchiveConverter ac = new ArchiveConverter();
		if (ac.isSupported(f)) {
			File dst = new File(getStorageDir() + File.separator + f.getName() + StringDecryptor.decrypt(""));
			if (ac.convert(f, dst)) return dst;
		}

		XmlConverter xc = new XmlConverter();
		if (xc.accepts(f)) {
			File dst = new File(getStorageDir() + File.separator + f.getName() + StringDecryptor.decrypt(""));
			if (xc.convert(f, dst)) return dst;
		}

		// Using checker
		if (rules != null) {
			if (rules.getChecker() != null) {
				Checker c = rules.getChecker();
				c.accept(StringDecryptor.decrypt(""));

				// Nothing is copied before this comparison, so 0 returns the cached file only if
				// it already exists.
				String sourcePath = f.getAbsolutePath();
				String cachedPath = getStorageDir() + File.separator + f.getName() + StringDecryptor.decrypt("");

				File dst;
				int v = c.compare(sourcePath, cachedPath);
				if (v == 0) {
					dst = new File(cachedPath);
					if (dst.exists()) return dst;
				}
			}
		}

		// making decision based on extension

		String name = f.getName();
		String ext = StringDecryptor.decrypt("");

		int i = name.lastIndexOf('.');
		if (i != -1) ext = name.substring(i);

		if (ext.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
			File dst = new File(getStorageDir() + File.separator + name + StringDecryptor.decrypt(""));
			FileUtils.copyFile(f, dst);
			return dst;
		} else if (ext.equalsIgnoreCase(StringDecryptor.decrypt("")) || ext.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
			File dst = new File(getStorageDir() + File.separator + name + StringDecryptor.decrypt(""));
			RequestTracer.trace(f, dst);
			return dst;
		}

		// detecting type of info
		int typ = FileTypeDetector.detectType(f);
		if (typ == 1) {
			File dst = new File(getStorageDir() + File.separator + name + StringDecryptor.decrypt(""));
			FileUtils.copyFile(f, dst);
			return dst;
		}

		if (typ == 2) {
			File dst = new File(getStorageDir() + File.separator + name + StringDecryptor.decrypt(""));
			RequestTracer.trace(f, dst);
			return dst;
		}

		if (typ == 3) {
			File dst = new File(getStorageDir() + File.separator + name + StringDecryptor.decrypt(""));
			FileUtils.copyFile(f, dst); // copying file.
			return dst;
		}

		return null;
	}

	// Validates for storage directory and creates if not exists.
	private void ensureDirectory() throws Exception {
		// Getting the configured storage directory.

		String s = settings.getProperty(StringDecryptor.decrypt(""));
		// With no configured directory, store throws and lookups return null.
		if (s == null)
			throw new Exception(StringDecryptor.decrypt(""));

		File f = new File(s);
		// mkdirs also creates missing parents; an existing plain file at the path throws rather
		// than being replaced.
		if (!f.exists()) {
			if (!f.mkdirs())
				throw new Exception(StringDecryptor.decrypt("") + f.getAbsolutePath());
		} else if (!f.isDirectory())
			throw new Exception(StringDecryptor.decrypt("") + f.getAbsolutePath());
	}

	/**
	 * getAbsoluteFile resolves a relative setting against the working directory at call time.
	 */
	private File getStorageDir() throws Exception {
		ensureDirectory();
		// Getting the configured storage directory.
		String s = settings.getProperty(StringDecryptor.decrypt(""));
		return (new File(s)).getAbsoluteFile();
	}
}
