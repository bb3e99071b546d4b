/*
 * Turns a ProjectData object into a Vector of text lines: export first checks that project,
 * encoder and options are set, then runs prepareEntries, then resolveNames, and only if both
 * succeed calls buildLines. prepareEntries writes the header bytes and the closed flag onto the
 * Entry objects in project.attributes. buildLines later reads those fields to decide which path
 * line, if any, each entry gets, so the two must run in that order. The project, options and
 * encoder fields are shared by all steps, and each text value is passed through escapeText before
 * it is written.
 */
package com.evnorex.archive2;

import java.io.File;
import java.util.Vector;

import com.evnorex.startup.StringRegistry;
import com.evnorex.util2.ShortcutResolver;

import unnamed.StringDecryptor;

/** Encodes a ProjectData object as a vector of text lines. */
// ----------------------------------------------------------------------------------------------
public final class ProjectWriter {

	/** Replacement texts used by escapeText: labels[slot] replaces the slot-th character of the escaped set. */
	public final String[] labels;
	public final String header = StringDecryptor.decrypt( "" );

	// --------------------------------------------------------------------------------------------------
	public ProjectData project;
	/**
	 * Holds the Vector from the last successful export. It stays null until export reaches
	 * buildLines and is unchanged when export stops early.
	 */
	private Vector lines;
	/**
	 * Used only by buildLines, which calls lookupMimeType to build path lines.
	 */
	public MimeTypes encoder;
	/**
	 * The constructor leaves this null, so a caller must assign it before export, which otherwise
	 * returns null at once.
	 */
	public CommandOptions options;
	public int entryId;
	public final String separator;
	public int  skippedCount,
				errorCount,
				pendingCount;

	// --------------------------------------------------------------------------------------------------
	/** Resolves the path of each entry in pd.paths and stores the resulting header on the matching Entry.
		Returns false as soon as an entry fails. */
	// --------------------------------------------------------------------------------------------------
	public boolean prepareEntries( ProjectData pd, CommandOptions co ) {
		String path = StringDecryptor.decrypt( "" ), value = StringDecryptor.decrypt( "" );
		String name = StringDecryptor.decrypt( "" ), testSuffix;
		File file = null;
		int slot = 0;
		Integer extKey = null;
		Entry entry = null;
		NameValuePair pr = null;
		// Each element of pd.paths is a NameValuePair whose domain holds the path and whose flags
		// select the Entry to update.
		for (slot = 0; slot < pd.paths.size(); slot++) {
			// consume a name/value pair from the paths buffer
			pr = (NameValuePair)pd.paths.elementAt(slot);
			System.err.println(new StringBuilder(StringDecryptor.decrypt( "" )).append(pr.domain).append(StringDecryptor.decrypt( "" )).append(pr.name).toString());
			// Any exception while handling one pair ends the whole pass with false. Entries
			// updated before it keep their changes, and later pairs are not visited.
			try {
				// save possibly ambiguous name
				path = pr.domain;
				// check the suffix unless in strict or silent mode
				if (!co.strictMode && !co.silent) {
					String domain = pr.domain;
					int dot = domain.lastIndexOf( '.' );
					testSuffix = StringDecryptor.decrypt( "" );
					if (dot > -1 && (testSuffix = domain.substring( dot )).equalsIgnoreCase(StringDecryptor.decrypt( "" )))
						continue; // skip entries with the excluded suffix
				}
				// From here on the resolved form of the domain is used. The fast-mode branch below
				// still copies the unresolved pr.domain into pr.value.
				path = ShortcutResolver.resolveShortcut( path );
				// create the key for this entry
				int flags = pr.flags;
				// The flags value, boxed as an Integer, is the key into pd.attributes. If no Entry
				// is stored under it, entry is null and the first field write throws, which the
				// catch turns into a false result.
				extKey = new Integer( flags );
				// retrieve entry from the attributes collection
				entry = (Entry)pd.attributes.get( extKey );
				// Entries whose resolved path equals a fixed text get the pair's name as their
				// header and are marked closed, but only in fast mode. In every mode they skip the
				// strict and silent handling.
				if (path.equals(StringDecryptor.decrypt( "" ))) {
					if (co.fastMode) {
						value = pr.domain;
						name = pr.name;
						entry.header = pr.name.getBytes();
						entry.closed = true;
						pr.value = value;
					}
					continue;
				}
				// Strict mode keeps only the last path element as the header. For example,
				// "dir/sub/a.txt" becomes "a.txt" where '/' is the platform separator.
				if (co.strictMode) 	{
					value = path;
					file = new File(path);
					name = file.getName();
					// get out the filename portion
					name = file.getName();
					// write filename into header
					entry.header = name.getBytes();
					// A closed entry makes buildLines count it in cntSig instead of cntNmo and
					// pick a different text for its path line.
					entry.closed = true;
					pr.value = value;
					continue;
				}
				else if (co.silent)	{
					// normalize the path prefix
					if (path.startsWith( StringDecryptor.decrypt( "" ) ))
						path = StringDecryptor.decrypt( "" ) + path.substring(2);
					else if (path.substring( 1 ).startsWith( StringDecryptor.decrypt( "" ) ))
						path = StringDecryptor.decrypt( "" ) + path;
					// Silent mode stores the whole normalized path, which is not marked closed.
					// For example, "a\b c" becomes "a/b c" here before replaceSpaces runs. Outside
					// strict and silent mode, an entry that passes the checks above is left
					// untouched.
					path = path.replace( '\\', '/' );
					path = replaceSpaces( path );
					entry.header = path.getBytes();
				}
			} // end try block
			catch (Exception x) {
				// catch and report failure for read error
				System.err.println( x.getMessage() );
				StringRegistry.addItem( x.getMessage() );
				return false;
			} // end catch
		}

		// Also reached when pd.paths is empty.
		return true;
	}

	// --------------------------------------------------------------------------------------------------
	public ProjectWriter() {
		// These five texts are in the same order as the characters of the escaped set used by
		// escapeText, so the set must have no more than five characters.
		labels = new String[] { StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ),
								StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ),
								StringDecryptor.decrypt( "" ) };
		separator = StringDecryptor.decrypt( "" );
		options = null;
		encoder = new MimeTypes();
		project = new ProjectData();
		lines = null;
		entryId = 0;
		skippedCount = errorCount = pendingCount = 0;
	}

	// --------------------------------------------------------------------------------------------------
	/** copies the domain of each image entry into its value */
	public boolean resolveNames( ProjectData pd ) {
		String name = StringDecryptor.decrypt( "" );
		int slot = 0;
		NameValuePair nvp = null;
		// Returns true for an empty images vector. An exception, such as a null element, logs the
		// message and returns false.
		for (slot = 0; slot < pd.images.size(); slot++) {
			// consume a name/value pair from the images buffer
			nvp = (NameValuePair)pd.images.elementAt( slot );
			try {
				// save possibly ambiguous name
				name = nvp.domain;
				nvp.value = name;
			} // end try block
			catch (Exception x) {
				// catch and report failure for read error
				System.err.println( x.getMessage() );
				StringRegistry.addItem( x.getMessage() );
				return false;
			} // end catch
		}
		return true;
	}

	// --------------------------------------------------------------------------------------------------
	/** Replaces every space in the name with a fixed replacement string. */
	private String replaceSpaces( String name ) {
		int slot = 0, ascOfBlankSpaceChar = 32;
		// Each space is spliced out by rebuilding the string, and the scan then continues from the
		// next index of the new string. For "a b" the result is "a", then the replacement, then
		// "b".
		for (slot = 0; slot < name.length(); slot++) {
			if (name.charAt(slot) == ascOfBlankSpaceChar) {
				name = name.substring( 0, slot ) + StringDecryptor.decrypt( "" ) + name.substring( slot+1, name.length() );
			}
		}
		return name;
	}

	// --------------------------------------------------------------------------------------------------
	/** Replaces each character of the escaped set with the matching entry of labels. */
	public String escapeText(String src) {
		String build, dst;
		int slot = 0, marker = 0;
		char ch;
		dst = src;

		// The outer loop makes one full pass per character of the escaped set. A label inserted in
		// an earlier pass is scanned again in every later pass, so the order of the set decides
		// which inserted text gets escaped again.
		while (slot < StringDecryptor.decrypt( "" ).length()) {
			build = StringDecryptor.decrypt( "" );
			ch = StringDecryptor.decrypt( "" ).charAt(slot);
			// Each match moves the text before it plus labels[slot] into build and drops the
			// matched character from dst. For example, with character c and label L, "acbc"
			// becomes "aLbL".
			while ((marker = dst.indexOf(ch)) != -1) {
				build += dst.substring(0,marker) + labels[slot];
				dst = dst.substring(marker+1);
			}
			build += dst;
			dst = build;
			build = StringDecryptor.decrypt( "" );
			slot++;
		}
		return dst;
	}

	// --------------------------------------------------------------------------------------------------
	/** Logs the given text; always returns null. */
	public String describe( String message ) {
		String obj = null;
		String s = message;
		System.err.println(new StringBuilder(StringDecryptor.decrypt( "" )).append(message).toString());
		return obj;
	}

	// --------------------------------------------------------------------------------------------------
	public Vector export() {
		System.err.println( StringDecryptor.decrypt( "" ) );
		boolean ok = true;
		// Fails fast with null when any dependency is missing, for example when options was never
		// assigned after construction.
		if (project == null || encoder == null || options == null)
			return null;
		// prepareEntries must run before buildLines because the header and closed fields it sets
		// decide each entry's path line.
		ok = prepareEntries( project, options );
		if (ok == false)
			return null;
		ok = resolveNames( project );
		if (ok == false)
			return null;
		lines = buildLines();
		return lines;
	}

	// --------------------------------------------------------------------------------------------------
	/** Builds the output lines for the current project and returns them. */
	public Vector buildLines() {
		// The local Vector starts with room for 5000 elements and grows by 5000. It shadows the
		// field, which export assigns from the return value.
		Vector lines = new Vector( 5000, 5000 );
		String
			line = StringDecryptor.decrypt( "" ),
			path,
			ext,
			name,
			title,
			data;

		// cntEnt counts entry blocks. cntIdx, cntCnt and cntJmp count index, length and count
		// lines. cntNmd, cntSig and cntNmo count kinds of path lines, and cntPth counts explicit
		// path lines. The summary writes all of these except cntCnt, which only appears in the
		// log.
		int i = 0, cntJmp = 0, cntEnt = 0, cntIdx = 0,
			cntCnt = 0, cntSig = 0, cntPth = 0,
			cntNmd = 0, cntNmo = 0, cnt = 0,
			offset = 0, slot = 0;
		Entry entry = null;
		// -----------------------------------------------------------------------------------
		// create header block
		title  = project.title;
		lines.addElement( StringDecryptor.decrypt( "" ) );
		lines.addElement( StringDecryptor.decrypt( "" ) );
		lines.addElement( StringDecryptor.decrypt( "" ) );
		line = StringDecryptor.decrypt( "" );
		// The header line carries the project flags, the last-modified value and the option value,
		// in that order.
		line += project.flags;
		line += StringDecryptor.decrypt( "" );
		line += project.lastModified;
		line += StringDecryptor.decrypt( "" );
		line += options.option;
		line += StringDecryptor.decrypt( "" );
		lines.addElement( line );
		// write out the title
		line = StringDecryptor.decrypt( "" );
		line += escapeText( title );
		line += StringDecryptor.decrypt( "" );
		line += StringDecryptor.decrypt( "" );
		lines.addElement( line );

		// write out the entries
		for(i = 0; i < project.files.size(); i++)  {
			entry = (Entry)project.files.elementAt( i );
			// Unless printPaths is set, entries whose comment equals a fixed text are dropped
			// completely and are not counted.
			if ( !options.printPaths && entry.comment.equals( StringDecryptor.decrypt( "" ) ) )
				continue;
			data = new String( entry.data );
			offset = entry.offset;
			path = StringDecryptor.decrypt( "" );
			name = StringDecryptor.decrypt( "" );
			// header comes from prepareEntries and buffer supplies the name line. When either is
			// null, its text stays at the default.
			if (entry.header != null)
				path = new String( entry.header );
			if (entry.buffer != null)
				name = new String( entry.buffer );
			System.err.println(new StringBuilder(StringDecryptor.decrypt( "" )).append(i).append(StringDecryptor.decrypt( "" )).append(data).append(StringDecryptor.decrypt( "" )).append(path).toString());
			// Write new entry header.
			line = StringDecryptor.decrypt( "" );
			// The entry header line holds offset, label, comment, timestamp and position, in that
			// order.
			line += offset;
			line += StringDecryptor.decrypt( "" );
			line += StringDecryptor.decrypt( "" );
			line += entry.label;
			line += StringDecryptor.decrypt( "" );
			line += StringDecryptor.decrypt( "" );
			line += entry.comment;
			line += StringDecryptor.decrypt( "" );
			line += StringDecryptor.decrypt( "" );
			line += entry.timestamp;
			line += StringDecryptor.decrypt( "" );
			line += entry.position;
			line += StringDecryptor.decrypt( "" );
			lines.addElement( line );
			cntEnt++;
			line = StringDecryptor.decrypt( "" );
			line += escapeText( data );
			line += StringDecryptor.decrypt( "" );
			lines.addElement( line );
			if (path.length()>0) {
				// An absolute path is written, and counted in cntNmd, only in unsafe mode.
				// Otherwise the entry gets no path line at all.
				boolean absolute = isAbsolutePath(path);
				if ( absolute ) {
					// absolute paths are only written out in unsafe mode
					if (options.unsafeMode) {
						cntNmd++;
						line = StringDecryptor.decrypt( "" );
						line += StringDecryptor.decrypt( "" );
						line += StringDecryptor.decrypt( "" );
						line += StringDecryptor.decrypt( "" );
						line += StringDecryptor.decrypt( "" );
						line += escapeText( path );
						line += StringDecryptor.decrypt( "" );
						lines.addElement( line );
					}
				}
				else {
					// ext is taken from the last dot, dot included. Without a dot it keeps a fixed
					// default that is passed to lookupMimeType.
					slot = path.lastIndexOf( '.' );
					ext = StringDecryptor.decrypt( "" );
					if (slot > -1)
						ext = path.substring( slot );
					line = StringDecryptor.decrypt( "" );
					// The counter is chosen before the dirty check, so an entry is counted here
					// even if its line is later replaced.
					if (entry.closed) {
						cntSig++;
						line += StringDecryptor.decrypt( "" );
					}
					else {
						cntNmo++;
						line += StringDecryptor.decrypt( "" );
					}
					// For a dirty entry outside fast mode, the line is replaced by a fixed text.
					// In strict or silent fast mode, the MIME type comes from a fixed key.
					// Otherwise it comes from the path's extension, and a path with no dot keeps
					// only the prefix built above.
					if (entry.dirty) {
						if (!options.fastMode)
							line = StringDecryptor.decrypt( "" );
						else if (options.strictMode || options.silent) {
							line += StringDecryptor.decrypt( "" );
							line += encoder.lookupMimeType( StringDecryptor.decrypt( "" ) );
							line += StringDecryptor.decrypt( "" );
							line += escapeText( path );
							line += StringDecryptor.decrypt( "" );
						}
						else {
							// look up the MIME type by the extension of the path
							String source = path;
							slot = path.lastIndexOf( '.' );
							ext = StringDecryptor.decrypt( "" );
							if (slot > -1) {
								// A dirty entry whose extension matches the excluded suffix gets a
								// fixed text instead of a MIME type and path.
								if ((ext = source.substring( slot )).equalsIgnoreCase( StringDecryptor.decrypt( "" ) ))
									line = StringDecryptor.decrypt( "" );
								else {
									line += StringDecryptor.decrypt( "" );
									line += encoder.lookupMimeType( ext );
									line += StringDecryptor.decrypt( "" );
									line += escapeText( path );
									line += StringDecryptor.decrypt( "" );
								}
							}
						}
					}
					else {
						line += StringDecryptor.decrypt( "" );
						line += encoder.lookupMimeType( ext );
						line += StringDecryptor.decrypt( "" );
						line += escapeText( path );
						line += StringDecryptor.decrypt( "" );
					}
					// The path line is added only if it is non-empty.
					if (line.length()>0)
						lines.addElement( line );
				}
			}
			// Unlike the other values, entry.path is written without escaping, and each such line
			// increments cntPth.
			if ( entry.path != null && entry.path.length() > 0 ) {
				cntPth++;
				line = StringDecryptor.decrypt( "" );
				line += entry.path;
				line += StringDecryptor.decrypt( "" );
				line += StringDecryptor.decrypt( "" );
				lines.addElement( line );
			}
			if ( name.length() > 0 ) {
				line = StringDecryptor.decrypt( "" );
				line += escapeText( name );
				line += StringDecryptor.decrypt( "" );
				lines.addElement( line );
			}


			// The line before the loops opens a block that holds one line per element of lengths,
			// then indices, then counts. All three arrays must be non-null.
			line = StringDecryptor.decrypt( "" );
			lines.addElement( line );
			for (cnt = 0; cnt < entry.lengths.length; cnt++) {
				line = StringDecryptor.decrypt( "" );
				line += StringDecryptor.decrypt( "" );
				line += entry.lengths[cnt];
				line += StringDecryptor.decrypt( "" );
				line += StringDecryptor.decrypt( "" );
				lines.addElement( line );
				cntCnt++;
			}
			for (cnt = 0; cnt < entry.indices.length; cnt++) {
				line = StringDecryptor.decrypt( "" );
				line += StringDecryptor.decrypt( "" );
				line += entry.indices[cnt];
				line += StringDecryptor.decrypt( "" );
				line += StringDecryptor.decrypt( "" );
				lines.addElement( line );
				cntIdx++;
			}
			for (cnt = 0; cnt < entry.counts.length; cnt++) {
				line = StringDecryptor.decrypt( "" );
				line += StringDecryptor.decrypt( "" );
				line += entry.counts[cnt];
				line += StringDecryptor.decrypt( "" );
				line += StringDecryptor.decrypt( "" );
				lines.addElement( line );
				cntJmp++;
			}
			// Two fixed lines close each entry's block.
			line = StringDecryptor.decrypt( "" );
			lines.addElement( line );
			line = StringDecryptor.decrypt( "" );
			lines.addElement( line );
		}

		// summary block
		line = StringDecryptor.decrypt( "" );
		line += StringDecryptor.decrypt( "" );
		line += cntEnt;
		line += StringDecryptor.decrypt( "" );
		line += StringDecryptor.decrypt( "" );
		line += cntIdx;
		line += StringDecryptor.decrypt( "" );
		line += StringDecryptor.decrypt( "" );
		line += cntJmp;
		line += StringDecryptor.decrypt( "" );
		line += StringDecryptor.decrypt( "" );
		line += cntNmd;
		line += StringDecryptor.decrypt( "" );
		line += StringDecryptor.decrypt( "" );
		line += cntSig;
		line += StringDecryptor.decrypt( "" );
		line += StringDecryptor.decrypt( "" );
		line += cntNmo;
		line += StringDecryptor.decrypt( "" );
		line += StringDecryptor.decrypt( "" );
		line += cntPth;
		line += StringDecryptor.decrypt( "" );
		line += StringDecryptor.decrypt( "" );
		lines.addElement( line );
		lines.addElement( StringDecryptor.decrypt( "" ) );

		System.err.println(new StringBuilder(StringDecryptor.decrypt( "" )).append(cntEnt).append(StringDecryptor.decrypt( "" )).append(cntIdx).append(StringDecryptor.decrypt( "" )).append(cntCnt).append(StringDecryptor.decrypt( "" )).append(cntJmp).toString());
		return lines;
	}

	// --------------------------------------------------------------------------------------------------
	boolean isAbsolutePath( String s ) {
		// When the marker text is absent, only strings longer than four characters whose first
		// four characters match one of two fixed prefixes, ignoring case, count as absolute.
		int slot = s.indexOf( StringDecryptor.decrypt( "" ) );
		if (slot == -1) {
			if (s.length() > 4) {
				if (s.substring( 0, 4 ).equalsIgnoreCase( StringDecryptor.decrypt( "" ) )) return true;
				if (s.substring( 0, 4 ).equalsIgnoreCase( StringDecryptor.decrypt( "" ) )) return true;
			}
			return false;
		}
		else if (slot < 2)
			return false;
		// the part before the match must not contain any character of the excluded set
		s = s.substring( 0, slot );
		int c;
		for (slot = 0; slot < s.length(); slot++) {
			c = s.charAt( slot );
			if (-1 != StringDecryptor.decrypt( "" ).indexOf( c ))
				return false;
		}
		return true;
	}
}
