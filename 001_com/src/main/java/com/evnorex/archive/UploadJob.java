/*
 * Turns a TransferSet into a Vector of text lines, driven by a CommandLineOptions object that must
 * be assigned before generate is called. generate runs three steps in a fixed order. applyOptions
 * rewrites the ArchiveInfo matched to each section, setting its data bytes and dirty flag.
 * copyNames copies each file entry's path into its text. buildLines then walks transfers.items and
 * emits header, per-item and summary lines. buildLines reads the data and dirty values left by
 * applyOptions, so reordering the steps changes the output. If either of the first two steps
 * fails, or a field is null, generate returns null.
 */
package com.evnorex.archive;

import com.evnorex.log.Log2;
import com.evnorex.convert.Bits;
import java.io.File;
import java.util.Vector;
import unnamed.StringDecryptor;

public final class UploadJob
{
	public final String separator = StringDecryptor.decryptXorString("");
	/**
	 * escape pairs entry i with the i-th character of its fixed character list, so order here must
	 * match that list.
	 */
	public final String [] replacements =
	{
		StringDecryptor.decryptXorString(""),
		StringDecryptor.decryptXorString(""),
		StringDecryptor.decryptXorString(""),
		StringDecryptor.decryptXorString(""),
		StringDecryptor.decryptXorString(""),
	};
	public final String workDir = StringDecryptor.decryptXorString("");
	
	/**
	 * Must be set before generate; while null, generate returns null, and buildLines would fail on
	 * its direct dereferences.
	 */
	public CommandLineOptions options = null;
	public PathEncoder encoder = new PathEncoder();
	public TransferSet transfers = new TransferSet();
	public int state = 0, count = 0, flags = 0;
	/**
	 * Keeps the Vector produced by the most recent successful generate call.
	 */
	private Vector lines = null;
	public int retryCount = 0;
	
	// return true to continue, false to abort
	public boolean applyOptions (TransferSet tx, CommandLineOptions options)
	{
		String path;
		String previousPath = StringDecryptor.decryptXorString("");
		String previousFilename = StringDecryptor.decryptXorString("");
		File input = null;
		for (int i = 0; i < tx.sections.size(); i++)
		{
			OptionHolder section = (OptionHolder)tx.sections.elementAt(i);
			System.err.println (StringDecryptor.decryptXorString("") + section.path + StringDecryptor.decryptXorString("") + section.title);
			try
			{
				path = section.path;
				// In fast or strict mode no section is skipped by extension.
				if (options.fast || options.strict)
				{
					;
				}
				else
				{
					// The extension keeps its dot, so "dir/a.bin" gives ".bin"; a path with no dot
					// is never skipped.
					int dot = section.path.lastIndexOf ('.');
					String ext = StringDecryptor.decryptXorString("");
					if (dot > -1)
					{
						ext = section.path.substring (dot);
						if (ext.equalsIgnoreCase (StringDecryptor.decryptXorString("")))
						{
							continue;
						}
					}
				}
				path = Bits.resolvePath (path);
				int bx = section.count;
				Integer bxi = new Integer (bx);
				// If the index has no entry for this count, item is null, and the later item.data
				// assignment throws a NullPointerException, which the catch turns into a false
				// return.
				ArchiveInfo item = (ArchiveInfo)tx.index.get (bxi);
				if (path.equals (StringDecryptor.decryptXorString("")))
				{
					// When the resolved path equals the fixed marker, only force mode touches the
					// item: it stores the section title and keeps the unresolved path as text.
					if (options.force)
					{
						previousPath = section.path;
						previousFilename = section.title;
						item.data = section.title.getBytes();
						item.dirty = true;
						section.text = previousPath;
					}
				}
				else
				{
					// Fast mode keeps just the last name component, so "/x/y/z.dat" stores "z.dat"
					// as data while section.text keeps the full resolved path.
					if (options.fast)
					{
						previousPath = path;
						input = new File (path);
						previousFilename = input.getName();
						path = input.getName();
						item.data = path.getBytes();
						item.dirty = true;
						section.text = previousPath;
					}
					else if (options.strict)
					{
						{
							{
								// Strict mode rewrites a two-character prefix, or prepends text
								// when the marker starts at the second character. It then turns
								// backslashes into forward slashes and replaces spaces. Unlike the
								// other branches, it leaves item.dirty and section.text unchanged.
								if (path.startsWith (StringDecryptor.decryptXorString("")))
								{
									path = StringDecryptor.decryptXorString("") + path.substring (2);
								}
								else if (path.substring (1).startsWith (StringDecryptor.decryptXorString("")))
								{
									path = StringDecryptor.decryptXorString("") + path;
								}
								path = path.replace ('\\', '/');
								path = this.stripSpaces (path);
								item.data = path.getBytes();
							}
						}
					}
				}
			}
			catch (Exception E)
			{
				System.err.println (E.getMessage());
				Log2.error (E.getMessage());
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Checks for a marker string first. Without it, a path counts as absolute only if it is longer
	 * than four characters and starts, ignoring case, with one of two fixed prefixes. A marker at
	 * index 0 or 1 means not absolute. Otherwise the path is absolute unless a listed excluded
	 * character appears before the marker.
	 */
	boolean isAbsoluteUrl (String path)
	// Try to determine if this path is absolute (rather than relative, i.e. a local pathname).
	{
		int index = path.indexOf (StringDecryptor.decryptXorString(""));
		if (index == -1)
		{
			if (path.length() > 4)
			{
				if (path.substring (0, 4).equalsIgnoreCase (StringDecryptor.decryptXorString("")))
				{
					return true;
				}
				if (path.substring (0, 4).equalsIgnoreCase (StringDecryptor.decryptXorString("")))
				{
					return true;
				}
			}
			
			return false;
		}
		
		else if (index < 2)
			return false;
		
		else
		{
			String prefix = path.substring (0, index);
			
			for (int j = 0; j < prefix.length(); j++)
				if (-1 != StringDecryptor.decryptXorString("").indexOf (prefix.charAt (j)))
					return false;
			
			return true;
		}
		
	}
	
	/**
	 * Any element that is not an OptionHolder throws a ClassCastException, which is logged and
	 * returns false.
	 */
	public boolean copyNames (TransferSet tx)
	{
		String x = StringDecryptor.decryptXorString("");
		int i;
		try
		{
			for (i = 0; i < tx.files.size(); i++)
			{
				OptionHolder section = (OptionHolder)tx.files.elementAt (i);
				x = section.path;
				section.text = x;
			}
		}
		catch (Exception E)
		{
			System.err.println (E.getMessage());
			Log2.error (E.getMessage());
			return false;
		}
		return true;
	}
	
	/**
	 * Emits fixed header lines, a settings line and the escaped base path, then one block per kept
	 * item, then a summary line of counters. It has no catch, so a null bytes, counts, indices or
	 * offsets array on an item propagates out of generate.
	 */
	public Vector buildLines()
	{
		// Starts with room for 5000 lines and grows in steps of 5000.
		Vector file = new Vector (5000, 5000);
		String line = StringDecryptor.decryptXorString("");
		int entryCount = 0, indexCount = 0, countCount = 0, offsetCount = 0, headerCount = 0;
		int compressedCount = 0, rawCount = 0, pathCount = 0;
		String server = transfers.basePath;
		file.addElement (StringDecryptor.decryptXorString(""));
		file.addElement (StringDecryptor.decryptXorString(""));
		file.addElement (StringDecryptor.decryptXorString(""));
		line = StringDecryptor.decryptXorString("");
		line += (transfers.includeHeaders);
		line += (StringDecryptor.decryptXorString(""));
		line += (transfers.totalSize);
		line += (StringDecryptor.decryptXorString(""));
		line += (options.flags);
		line += (StringDecryptor.decryptXorString(""));
		file.addElement (line);
		line = StringDecryptor.decryptXorString("");
		line += (this.escape (server));
		line += (StringDecryptor.decryptXorString(""));
		line += (StringDecryptor.decryptXorString(""));
		file.addElement (line);
		for (int j = 0; j < transfers.items.size(); j++)
		{
			ArchiveInfo item = (ArchiveInfo)transfers.items.elementAt (j);
			// Items whose name equals a fixed string are dropped unless pause is set.
			if (options.pause || ! item.name.equals (StringDecryptor.decryptXorString("")))
			{
				// Both conversions use the platform default charset; when data or rawData is null,
				// path or raw keeps its fixed default.
				String name = new String (item.bytes);
				int bx = item.count;
				String path = StringDecryptor.decryptXorString("");
				String raw = StringDecryptor.decryptXorString("");
				if (item.data != null)
				{
					path = new String (item.data);
				}
				if (item.rawData != null)
				{
					raw = new String (item.rawData);
				}
				System.err.println (StringDecryptor.decryptXorString("") + j + StringDecryptor.decryptXorString("") + name + StringDecryptor.decryptXorString("") + path);
				line = StringDecryptor.decryptXorString("");
				line += (bx);
				line += (StringDecryptor.decryptXorString(""));
				line += (StringDecryptor.decryptXorString(""));
				line += (item.prefix);
				line += (StringDecryptor.decryptXorString(""));
				line += (StringDecryptor.decryptXorString(""));
				line += (item.name);
				line += (StringDecryptor.decryptXorString(""));
				line += (StringDecryptor.decryptXorString(""));
				line += (item.size);
				line += (StringDecryptor.decryptXorString(""));
				line += (item.timestamp);
				line += (StringDecryptor.decryptXorString(""));
				file.addElement (line);
				entryCount++;
				line = StringDecryptor.decryptXorString("");
				line += (this.escape (name));
				line += (StringDecryptor.decryptXorString(""));
				file.addElement (line);
				int k;
				if (path.length() > 0)
				{
					// An absolute path produces a line only when unbuffered is set, and only then
					// is headerCount incremented.
					boolean isGlobal = this.isAbsoluteUrl (path);
					if (isGlobal)
					{
						if (options.unbuffered)
						{
							headerCount++;
							line = StringDecryptor.decryptXorString("");
							line += (StringDecryptor.decryptXorString(""));
							line += (StringDecryptor.decryptXorString(""));
							line += (StringDecryptor.decryptXorString(""));
							line += (StringDecryptor.decryptXorString(""));
							line += (this.escape (path));
							line += (StringDecryptor.decryptXorString(""));
							file.addElement (line);
						}
					}
					else
					{
						{
							int dot = path.lastIndexOf ('.');
							String ext = StringDecryptor.decryptXorString("");
							if (dot > -1)
							{
								ext = path.substring (dot);
							}
							line = StringDecryptor.decryptXorString("");
							// Items marked dirty by the force or fast branches of applyOptions
							// count as compressed; all others count as raw.
							if (item.dirty)
							{
								compressedCount++;
								line += (StringDecryptor.decryptXorString(""));
							}
							else
							{
								rawCount++;
								line += (StringDecryptor.decryptXorString(""));
							}
							// Without force, a compressed item's line becomes a fixed string. With
							// force in neither fast nor strict mode, a path without a dot leaves
							// only the prefix in line. In fast or strict mode a fixed extension is
							// encoded instead of the path's own.
							if (item.compressed)
							{
								if (!options.force)
								{
									line = (StringDecryptor.decryptXorString(""));
								}
								else if (!options.fast && !options.strict)
								{
									String extText = path;
									dot = path.lastIndexOf ('.');
									ext = StringDecryptor.decryptXorString("");
									if (dot > -1)
									{
										ext = extText.substring (dot);
										if (ext.equalsIgnoreCase (StringDecryptor.decryptXorString("")))
										{
											line = (StringDecryptor.decryptXorString(""));
										}
										else
										{
											line += (StringDecryptor.decryptXorString(""));
											line += (encoder.encode (ext));
											line += (StringDecryptor.decryptXorString(""));
											line += (this.escape (path));
											line += (StringDecryptor.decryptXorString(""));
										}
									}
								}
								else
								{
									line += (StringDecryptor.decryptXorString(""));
									line += (encoder.encode (StringDecryptor.decryptXorString("")));
									line += (StringDecryptor.decryptXorString(""));
									line += (this.escape (path));
									line += (StringDecryptor.decryptXorString(""));
								}
							}
							else
							{
								line += (StringDecryptor.decryptXorString(""));
								line += (encoder.encode (ext));
								line += (StringDecryptor.decryptXorString(""));
								line += (this.escape (path));
								line += (StringDecryptor.decryptXorString(""));
							}
							// Only non-empty lines are added, so branches that reset line can
							// suppress the item's path line.
							if (line.length() > 0)
							{
								file.addElement (line);
							}
						}
					}
				}
				// Unlike name, path and raw, item.path is written without escaping.
				if (item.path != null && item.path.length() > 0)
				{
					pathCount++;
					line = StringDecryptor.decryptXorString("");
					line += (item.path);
					line += (StringDecryptor.decryptXorString(""));
					line += (StringDecryptor.decryptXorString(""));
					file.addElement (line);
				}

				if (raw.length() > 0)
				{
					line = StringDecryptor.decryptXorString("");
					line += (this.escape (raw));
					line += (StringDecryptor.decryptXorString(""));
					file.addElement (line);
				}
				line = StringDecryptor.decryptXorString("");
				file.addElement (line);
				// Each value in counts, indices and offsets yields one line and bumps its own
				// counter.
				for (k = 0; k < item.counts.length; k++)
				{
					line = StringDecryptor.decryptXorString("");
					line += (StringDecryptor.decryptXorString(""));
					line += (item.counts[k]);
					line += (StringDecryptor.decryptXorString(""));
					line += (StringDecryptor.decryptXorString(""));
					file.addElement (line);
					countCount++;
				}
				for (k = 0; k < item.indices.length; k++)
				{
					line = StringDecryptor.decryptXorString("");
					line += (StringDecryptor.decryptXorString(""));
					line += (item.indices[k]);
					line += (StringDecryptor.decryptXorString(""));
					line += (StringDecryptor.decryptXorString(""));
					file.addElement (line);
					indexCount++;
				}
				for (k = 0; k < item.offsets.length; k++)
				{
					line = StringDecryptor.decryptXorString("");
					line += (StringDecryptor.decryptXorString(""));
					line += (item.offsets[k]);
					line += (StringDecryptor.decryptXorString(""));
					line += (StringDecryptor.decryptXorString(""));
					file.addElement (line);
					offsetCount++;
				}
				line = StringDecryptor.decryptXorString("");
				file.addElement (line);
				line = StringDecryptor.decryptXorString("");
				file.addElement (line);
			}
		} // for items
		// The summary carries seven counters; countCount is not among them and appears only in the
		// stderr trace below.
		line = StringDecryptor.decryptXorString("");
		line += (StringDecryptor.decryptXorString(""));
		line += (entryCount);
		line += (StringDecryptor.decryptXorString(""));
		line += (StringDecryptor.decryptXorString(""));
		line += (indexCount);
		line += (StringDecryptor.decryptXorString(""));
		line += (StringDecryptor.decryptXorString(""));
		line += (offsetCount);
		line += (StringDecryptor.decryptXorString(""));
		line += (StringDecryptor.decryptXorString(""));
		line += (headerCount);
		line += (StringDecryptor.decryptXorString(""));
		line += (StringDecryptor.decryptXorString(""));
		line += (compressedCount);
		line += (StringDecryptor.decryptXorString(""));
		line += (StringDecryptor.decryptXorString(""));
		line += (rawCount);
		line += (StringDecryptor.decryptXorString(""));
		line += (StringDecryptor.decryptXorString(""));
		line += (pathCount);
		line += (StringDecryptor.decryptXorString(""));
		line += (StringDecryptor.decryptXorString(""));
		file.addElement (line);
		file.addElement (StringDecryptor.decryptXorString(""));
		System.err.println (StringDecryptor.decryptXorString("") + entryCount + StringDecryptor.decryptXorString("") + indexCount + StringDecryptor.decryptXorString("") + countCount + StringDecryptor.decryptXorString("") + offsetCount);
		return file;
	}
	
	public UploadJob () {}
	
	/**
	 * Logs the text to stderr and always returns null.
	 */
	public String report (String s)
	{
		System.err.println (StringDecryptor.decryptXorString("") + s);
		return null;
	}
	
	/**
	 * Makes one pass per listed character, replacing every occurrence with its paired string; for
	 * s = "aXb", with X the i-th listed character, the pass yields "a" + replacements[i] + "b". A
	 * later pass also sees replacement text inserted by earlier ones.
	 */
	public String escape (String s)
	{
		int i, pos;
		for (i = 0; i < StringDecryptor.decryptXorString("").length(); i++)
		{
			String e = StringDecryptor.decryptXorString("");
			char c = StringDecryptor.decryptXorString("").charAt (i);
			// s is cut past each match, so the loop ends once no occurrence remains, and e gathers
			// the rebuilt prefix.
			while (-1 != (pos = s.indexOf (c)))
			{
				e += (s.substring (0, pos));
				e += (this.replacements [i]);
				s = s.substring (pos + 1);
			}
			s = e + s;
			e = StringDecryptor.decryptXorString("");
		}
		return s;
	}
	
	private String stripSpaces (String x)
	{
		// x.length() is read again on each iteration because each replacement changes x.
		for (int i = 0; i < x.length(); i++)
		{
			if ( x.charAt (i) == ' ' )
			{
				x = x.substring (0, i) + StringDecryptor.decryptXorString("") + x.substring (i + 1, x.length());
			}
		}
		return x;
	}
	
	public Vector generate()
	{
		System.err.println (StringDecryptor.decryptXorString(""));
		// Refuses to run without all three collaborators, returning null rather than throwing.
		if (transfers == null || encoder == null || options == null)
		{
			return null;
		}
		boolean done = this.applyOptions (this.transfers, this.options);
		if (!done)
		{
			return null;
		}
		done = this.copyNames (this.transfers);
		if (!done)
		{
			return null;
		}
		// Reached only after both preparation steps succeed.
		this.lines = this.buildLines();
		return lines;
	}
	
} // class
