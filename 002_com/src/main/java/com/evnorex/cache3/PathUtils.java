/*
 * Static string helpers for file paths: joining, resolving a relative path against a base,
 * computing a relative path between two paths, taking a file name or extension, and cleaning
 * names. resolvePath and getRelativePath first pass both inputs through normalize, which hands off
 * to PathUtil.normalizePath, and then work only on strings. Apart from isDirectory and
 * toDirectory, nothing reads the file system, and the class keeps no mutable state.
 */
package com.evnorex.cache3;

import java.io.File;
import java.util.StringTokenizer;

import com.evnorex.ids.PathUtil;

import unnamed.StringDecryptor;

public final class PathUtils {
	public static final String DEFAULT_STRING = StringDecryptor.decrypt(""); //$NON-NLS-1$
	/**
	 * Hard cap applied by sanitizeName after character replacement, so longer names are cut to
	 * their first 255 characters.
	 */
	private static final int MAX_NAME_LENGTH = 255;

	/**
	 * Keeps folder up to and including its first separator and tests whether path starts with
	 * that. For example, with "/" as separator, "/home/x" gives the prefix "/", which any absolute
	 * path matches. A folder without a separator returns false even when path equals it.
	 */
	public static boolean isSameRoot(String folder, String path) {
		int i = folder.indexOf(File.separator);
		if (i != -1) {
			folder = folder.substring(0, i + 1);
			return path.startsWith(folder);
		} else {
			return false;
		}
	}

	/**
	 * The marker must be found past index 0, so a name whose only marker is its first character
	 * comes back unchanged.
	 */
	public static String stripExtension(String filename) {
		if (filename.lastIndexOf(StringDecryptor.decrypt("")) > 0) //$NON-NLS-1$
			return filename.substring(0, filename.lastIndexOf(StringDecryptor.decrypt(""))); //$NON-NLS-1$
		else
			return filename;
	}

	/**
	 * File.isDirectory is false for a path that does not exist, so missing paths count as
	 * non-directories.
	 */
	public static boolean isDirectory(String path) {
		File file = new File(path);
		return file.isDirectory();
	}

	/** The path of the relative path under the folder. */
	public static String join(String folder, String relativePath) {
		// An empty or null side yields the other argument unchanged, even when that argument is
		// null.
		if (folder == null || folder.length() == 0) {
			return relativePath;
		}
		if (relativePath == null || relativePath.length() == 0) {
			return folder;
		}
		return new File(folder, relativePath).getPath();
	}

	/**
	 * Absolute-looking inputs come back untouched. Otherwise each leading three-character step in
	 * the rewritten relative path removes one trailing segment from the base. If steps outrun the
	 * base, a message goes to stderr and the result is null.
	 */
	public static String resolvePath(String absolutePath, String relativePath) {
		if (relativePath.startsWith(StringDecryptor.decrypt(""))
				|| relativePath.startsWith(StringDecryptor.decrypt("")) //$NON-NLS-1$
				|| relativePath.indexOf(StringDecryptor.decrypt("")) == 1) //$NON-NLS-1$
		{
			// if it's an absolute path then just return it
			return relativePath;
		}
		// The appended separator closes the last segment so that both rewritten strings end the
		// same way.
		absolutePath = normalize(absolutePath) + File.separator;
		relativePath = normalize(relativePath) + File.separator;
		String suffix = absolutePath.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")) //$NON-NLS-1$ //$NON-NLS-2$
				.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
		String remainder = relativePath.replaceAll(StringDecryptor.decrypt(""), StringDecryptor //$NON-NLS-1$
				.decrypt("")) //$NON-NLS-1$
				.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
		if (absolutePath.startsWith(StringDecryptor.decrypt("")) //$NON-NLS-1$
				|| absolutePath.startsWith(StringDecryptor.decrypt(""))) //$NON-NLS-1$
			suffix = StringDecryptor.decrypt("") + suffix; //$NON-NLS-1$
		int i = suffix.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
		if (i != -1)
			suffix = suffix.substring(0, i);
		int count = 0;
		// Counts one level per leading match, dropping its three characters each time.
		while (remainder.startsWith(StringDecryptor.decrypt(""))) { //$NON-NLS-1$
			count++;
			remainder = remainder.substring(3);
		}
		while (count > 0) {
			i = suffix
					.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
			// More levels were asked for than the base holds, so there is no answer.
			if (i == -1) {
				System.err.println(StringDecryptor.decrypt("") + absolutePath + StringDecryptor.decrypt("") //$NON-NLS-1$ //$NON-NLS-2$
								+ relativePath);
				return null;
			}
			suffix = suffix.substring(0, i);
			count--;
		}
		// Copies the original characters of absolutePath up to suffix's length rather than using
		// the rewritten suffix.
		String prefix = absolutePath.substring(0, suffix.length());
		// The remaining tail is taken from relativePath by length, which keeps its original
		// characters, and the result is normalized once more.
		if (remainder.length() > 0) {
			prefix += File.separator;
			prefix += relativePath.substring(relativePath.length()
					- remainder.length());
		}
		prefix = normalize(prefix);
		return prefix;
	}

	/**
	 * Prints sample conversions. The arguments are ignored.
	 */
	public static void main(String[] args) {
		getFileName(StringDecryptor.decrypt(""));
		getFileName(StringDecryptor.decrypt(""));
		String absPath = StringDecryptor.decrypt(
				"");
		String relPath = StringDecryptor.decrypt(
				"");
		System.out.println(StringDecryptor.decrypt("") + absPath);
		System.out.println(StringDecryptor.decrypt("") + relPath);
		relPath = getRelativePath(absPath, relPath);
		System.out.println(StringDecryptor.decrypt("") + relPath);
		System.out.println(StringDecryptor.decrypt("")
				+ resolvePath(absPath, relPath));
		System.out.println(resolvePath(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
	}

	/**
	 * Returns the path itself if it is a directory, otherwise the part before
	 * the last separator
	 */
	public static String toDirectory(String absolutePath) {
		// The file system decides first; a non-directory or missing path is cut at its last
		// separator, and a path with no separator is returned whole.
		if (isDirectory(absolutePath))
			return absolutePath;
		String folder = absolutePath;
		int i = absolutePath.lastIndexOf(File.separator);
		if (i != -1)
			folder = absolutePath.substring(0, i);
		return folder;
	}

	/**
	 * Extract out last part
	 */
	public static String getFileName(String path) {
		// Two special inputs return early. Otherwise one marker is replaced by another and the
		// text after the last marker is returned; if that text is empty because the path ends with
		// the marker, the segment before it is returned.
		String filename = path;
		if (path.equals(StringDecryptor.decrypt(""))) //$NON-NLS-1$
			return StringDecryptor.decrypt(""); //$NON-NLS-1$
		else if (path.length() == 3 && path.endsWith(StringDecryptor.decrypt(""))) //$NON-NLS-1$
			return filename;
		path = StringUtils2.replace(path, StringDecryptor.decrypt(""),
				StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
		int i = path.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
		if (i != -1) {
			filename = path.substring(i + 1);
		}
		else if (path.length() == 2 && path.endsWith(StringDecryptor.decrypt("")))
			filename = path + StringDecryptor.decrypt("");
		if (filename.length() == 0) {
			// s is -1 when there is no earlier marker, so the segment then starts at index 0.
			int s = path.substring(0, i).lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
			filename = path.substring(s + 1, i);
		}
		return filename;
	}

	/**
	 * Extract out last suffix
	 */
	public static String getExtension(String filename) {

		// A marker at index 0 or none at all gives the fallback value. The extension kept includes
		// the character at i, is lower-cased and is cut at the first of two further markers.
		int i = filename
				.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$

		if (i > 0) {
			int k = filename
					.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
			// A marker found after i means the last one is not an extension mark, so the fallback
			// is returned.
			if (k > i) {
				return StringDecryptor.decrypt(""); //$NON-NLS-1$
			} else {
				k = filename.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
				if (k > i) {
					return StringDecryptor.decrypt(""); //$NON-NLS-1$
				}
			}
			String ext = filename.substring(i).toLowerCase();
			i = ext.indexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
			if (i != -1)
				ext = ext.substring(0, i);
			i = ext.indexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
			if (i != -1)
				ext = ext.substring(0, i);
			// Candidates longer than 32 characters are rejected.
			if (ext.length() > 32)
				return StringDecryptor.decrypt(""); //$NON-NLS-1$
			return ext;
		} else
			return StringDecryptor.decrypt(""); //$NON-NLS-1$
	}

	/**
	 * Both paths are normalized, rewritten and made to end with a marker. The current path is cut
	 * after its last marker, then the two are compared character by character.
	 */
	public static String getRelativePath(String curPath, String file) {
		curPath = normalize(curPath);
		file = normalize(file);
		String curPathOriginal = curPath.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
		String fileOriginal = file.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
		if (!curPathOriginal.endsWith(StringDecryptor.decrypt(""))) { //$NON-NLS-1$
			curPathOriginal += StringDecryptor.decrypt(""); //$NON-NLS-1$
		}
		if (!fileOriginal.endsWith(StringDecryptor.decrypt(""))) { //$NON-NLS-1$
			fileOriginal += StringDecryptor.decrypt(""); //$NON-NLS-1$
		}
		int idx = curPathOriginal.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
		curPathOriginal = curPathOriginal.substring(0, idx + 1);
		int steps = 0;
		int startIndex = 0;
		// Each shared '/' counts as one common level, and startIndex moves just past it. For
		// instance, if the rewritten forms were "/a/b/" and "/a/c/x/", the shared "/a/" gives
		// steps 2 and startIndex 3.
		for (int i = 0; i < curPathOriginal.length(); i++) {
			if (i < curPathOriginal.length() && i < fileOriginal.length()
					&& curPathOriginal.charAt(i) == fileOriginal.charAt(i)) {
				if (curPathOriginal.charAt(i) == '/') {
					steps++;
					startIndex = i + 1;
				}
			} else {
				break;
			}
		}
		// With no shared '/', the normalized file path is returned as is.
		if (steps == 0) {
			// They don't have common part.
			return file;
		}
		// diff is the number of levels in the current path, so diff - steps is how many levels to
		// climb; in the example above, 3 - 2 = 1.
		int diff = 0;
		for (int i = 0; i < curPathOriginal.length(); i++) {
			if (curPathOriginal.charAt(i) == '/') {
				diff++;
			}
		}
		String result = StringDecryptor.decrypt(""); //$NON-NLS-1$
		for (int i = 0; i < diff - steps; i++) {
			result += StringDecryptor.decrypt("") + File.separator; //$NON-NLS-1$
		}
		// The tail after the common part is read from the normalized file string, not from its
		// rewritten form.
		if (startIndex < file.length()) {
			result += file.substring(startIndex);
		}
		// Only one trailing separator is removed.
		if (result.endsWith(File.separator)) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	/**
	 * Characters in the listed set and control characters below 0x20 become '_'. In client mode,
	 * characters from 0x7f up do too.
	 */
	public static String sanitizeName(String name, boolean forClient) {
		String str = StringDecryptor.decrypt("");
		StringBuilder sb = new StringBuilder(name);
		for (int i = 0; i < sb.length(); i++) {
			char c = sb.charAt(i);
			if (str.indexOf(c) != -1 || c < 0x20) {
				sb.setCharAt(i, '_');
			} else {
				if (forClient
						&&
						// no change Unicode string for the server
						c >= 0x7f) {
					sb.setCharAt(i, '_');
				}
			}
		}
		name = sb.toString();
		String str3 = StringDecryptor.decrypt("");
		for (StringTokenizer st = new StringTokenizer(str3, StringDecryptor
				.decrypt("")); st.hasMoreTokens();) {
			String item = st.nextToken();
			// A reserved-name match returns at once with the suffix added, so the
			// trailing-character trim and the length cap are not applied to it.
			if (name.equalsIgnoreCase(item)) {
				name = name
						+ StringDecryptor.decrypt("");
				return name;
			}
		}
		if (name.endsWith(StringDecryptor.decrypt("")))
			name = name.substring(0, name.length() - 1);

		if (name.length() > MAX_NAME_LENGTH)
			name = name.substring(0, MAX_NAME_LENGTH);

		return name;
	}

	public static String normalize(String str) {
		return PathUtil.normalizePath(str);
	}

	/** The path in its normal form (separators and case as the store keeps them). */
	public static String sanitize(String path) {
		return normalize(path);
	}

	/**
	 * Server mode is used, so characters from 0x7f up are kept.
	 */
	public static String sanitizeFileName(String newName) {
		return sanitizeName(newName, false);
	}

}
