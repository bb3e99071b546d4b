/*
 * Builds an extension-to-MIME-type table once, at construction, and answers lookups from it. The
 * constructor splits each string in rawEntries at its first '|' into a type and a comma-separated
 * extension list. It then puts every non-empty extension into mimeByExtension with that type.
 * lookupMimeType only reads that table, and within this class only the constructor writes to it,
 * though both fields are public and mutable.
 */
package com.evnorex.archive2;

import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class MimeTypes {
	/**
	 * Runs after the field initializers, so rawEntries and mimeByExtension are already set even
	 * though they are declared below this constructor.
	 */
	public MimeTypes() {
		// each entry is "type|ext,ext,..."; every non-empty extension is mapped to its type
		for (int i = 0; i < rawEntries.length; i++) {
			// Only the first '|' counts; if an entry has none, indexOf gives -1 and substring(0,
			// -1) throws StringIndexOutOfBoundsException, so construction fails.
			int delim = rawEntries[i].indexOf('|');
			String mime = rawEntries[i].substring(0, delim);
			// Any later '|' stays inside rest and becomes part of an extension.
			String rest = rawEntries[i].substring(delim + 1);
			// Takes one comma-separated piece per pass until no comma remains. Example: rest
			// "txt,text" gives delim 3, so "txt" is taken and rest becomes "text"; the next pass
			// finds no comma, takes "text" and sets done.
			for (boolean done = false; !done;) {
				delim = rest.indexOf(',');
				String search = null;
				if (delim > -1) {
					search = rest.substring(0, delim);
					rest = rest.substring(delim + 1);
				} else {
					// The last piece has no comma after it, so taking it ends the loop.
					search = rest;
					done = true;
				}
				// Empty pieces are skipped; they come from a type with nothing after '|', from
				// ",," or from a trailing comma. An extension seen again overwrites the earlier
				// type, so the later entry wins.
				if (search.length() > 0)
					mimeByExtension.put(search, mime);
			}
		}
	}

	/**
	 * Looks up a bare extension, with or without one leading dot. It does not cut an extension out
	 * of a full name, so "a.txt" is looked up as the key "a.txt". Matching is case-sensitive, and
	 * a null fileName throws NullPointerException at length().
	 */
	public String lookupMimeType(String fileName) {
		// Default result for an empty fileName; the same decrypt call also supplies the fallback
		// for an unknown extension.
		String result = StringDecryptor.decrypt("");
		if (fileName.length() > 0) {
			String ext = fileName;
			// Only one dot is stripped: ".txt" becomes "txt", but "..txt" becomes ".txt".
			if (fileName.charAt(0) == '.')
				ext = ext.substring(1);
			result = (String) mimeByExtension.get(ext);
			// Hashtable.get returns null for an absent key; this replaces that null with the
			// StringDecryptor fallback.
			if (result == null)
				result = StringDecryptor.decrypt("");
		}
		return result;
	}

	/**
	 * Read only by the constructor; element order matters only when two elements list the same
	 * extension, where the later one wins.
	 */
	public final String[] rawEntries = new String[] { StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("") };
	/**
	 * Keys are extensions without a leading dot and values are the types; capacity 10 is only a
	 * starting size, since Hashtable grows as it fills.
	 */
	public Hashtable mimeByExtension = new Hashtable(10);
}
