/*
 * Clipboard payload for links; it offers only stringFlavor, which carries the raw text. An
 * instance is built either from raw text, which parse splits into a target node, a name and a
 * link, or from those three parts, which rebuild joins into raw form. parse tries three formats in
 * turn: a known prefix, a letters-only scheme before a separator, and a delimited record whose
 * node is resolved through PersonalFacade.nodeFor. isValidLink builds a throwaway instance to test
 * a piece of text.
 */
package com.evnorex.personal.clipboard;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import unnamed.StringDecryptor;

final class LinkTransferable implements Transferable {
	
	protected final static String PREFIX = StringDecryptor.decrypt("");
	protected final static String LABEL = StringDecryptor.decrypt("");
	/**
	 * Prefixes are tried in array order and the first match wins, so order matters when one prefix
	 * is the start of another.
	 */
	protected final static String[] PREFIXES = { StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("") };
	protected Node2 target;
	protected String name;
	protected String link;
	/**
	 * Only the first two formats set this flag. The delimited record fills target, name and link
	 * without setting it.
	 */
	protected boolean parsed;
	protected String raw;

	public Node2 getNode() {
		return getTarget();
	}

	public Node2 getTarget() {
		return target;
	}
	
	public LinkTransferable(String raw) {
		this.raw = raw;
		parse();
	}
	
	public String getRaw() {
		return raw;
	}

	@Override
	public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException, IOException {
		if ((f != null) && f.equals(DataFlavor.stringFlavor)) {
			return raw;
		}
		throw new UnsupportedFlavorException(f);
	}
	
	public static boolean isValidLink(String raw) {
		LinkTransferable link = new LinkTransferable(raw);
		
		if (link.parsed) {
			return true;
		}
		
		// Covers the delimited-record format, which leaves parsed false; all three parts must be
		// present.
		if (link.target != null && link.name != null && link.link != null) {
			return true;
		}
		
		return false;
	}

	public String getLink() {
		return link;
	}

	public boolean isParsed() {
		return parsed;
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor f) {
		if ((f != null) && f.equals(DataFlavor.stringFlavor)) {
			return true;
		}
		return false;
	}

	/**
	 * Joins target, name and link with separators, using an empty string for each null part; this
	 * is the layout the third branch of parse reads back.
	 */
	protected void rebuild() {
		raw = StringDecryptor.decrypt("");
		if (target != null) {
			raw += target.toString();
		}
		raw += StringDecryptor.decrypt("");
		if (name != null) {
			raw += name;
		}
		raw += StringDecryptor.decrypt("");
		if (link != null) {
			raw += link;
		}
	}

	public String getName() {
		return name;
	}

	@Override
	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { DataFlavor.stringFlavor };
	}
	
	public LinkTransferable(Node2 target, String name, String link) {

		this.target = target;
		this.name = name;
		this.link = link;

		rebuild();
	}

	protected void parse() {

		// The fields are reset first so that an input that fails to parse leaves no stale values
		// behind.
		target = null;
		name = null;
		link = null;
		parsed = false;

		if (raw == null) {
			return;
		}

		for (int i = 0; i < PREFIXES.length; i++) {
			if (raw.trim().startsWith(PREFIXES[i])) {
				// A prefix with nothing after it does not count; the loop goes on to the next
				// prefix.
				if (raw.trim().length() > PREFIXES[i].length()) {
					// The name is cut at the first newline, space or semicolon. Example: prefix +
					// "host/a/b?x=1 more" gives the link prefix + "host/a/b?x=1", and the steps
					// below shorten the name to "b".
					name = raw.substring(PREFIXES[i].length()).trim();
					int a = name.indexOf('\n');
					if (a != -1) {
						name = name.substring(0, a);
					}
					a = name.indexOf(' ');
					if (a != -1) {
						name = name.substring(0, a);
					}
					a = name.indexOf(';');
					if (a != -1) {
						name = name.substring(0, a);
					}
					link = new StringBuilder(String.valueOf(PREFIXES[i])).append(name).toString();
					parsed = true;
					if (name.substring(name.length() - 1)
							.equals(StringDecryptor.decrypt(""))) {
						name = name.substring(0, name.length() - 1);
					}
					a = name.lastIndexOf('/');
					if (a != -1) {
						name = name.substring(a + 1);
						// If cutting at '?' leaves only whitespace, the name keeps its query part.
						a = name.indexOf('?');
						if (a != -1) {
							String s = name;
							name = name.substring(0, a);
							if (name.trim().length() == 0) {
								name = s;
							}
						}
					}
					break;
				}
			}
		}

		if (!parsed) {
			// Second format: the text before the separator must be letters a–z in either case. An
			// empty head also passes, because the check loop never runs.
			int a = raw.trim().indexOf(StringDecryptor.decrypt(""));
			if (a != -1) {
				String s = raw.trim().substring(0, a);
				boolean matches = true;
				for (int i = 0; i < s.length(); i++) {
					char c = s.toLowerCase().charAt(i);
					if ((c < 'a') || (c > 'z')) {
						matches = false;
						break;
					}
				}

				if (matches) {
					link = raw.trim();
					int nl = link.indexOf('\n');
					if (nl != -1) {
						link = link.substring(0, nl);
					}
					// The name starts just after the separator, and a leading two-character marker
					// is dropped.
					name = link.substring(a + 1);
					if (name.startsWith(StringDecryptor.decrypt(""))) {
						name = name.substring(2);
					}
					parsed = true;

					a = name.indexOf('?');
					if (a != -1) {
						name = name.substring(0, a).trim();
					}

					if (name.length() > 0) {
						String suffix = name.substring(name.length() - 1);
						if (suffix.equals(StringDecryptor.decrypt("")) || suffix.equals(StringDecryptor.decrypt(""))) {
							name = name.substring(0, name.length() - 1).trim();
						}
					}

					int i = name.lastIndexOf('/');
					int backslashIndex = name.lastIndexOf('\\');
					// Whichever of '/' or '\\' comes last wins, so both kinds of path shrink to
					// their final segment. The extension after the last '.' is then removed.
					i = i > backslashIndex ? i : backslashIndex;
					if (i != -1) {
						name = name.substring(i + 1).trim();
						i = name.lastIndexOf('.');
						if (i != -1) {
							name = name.substring(0, i).trim();
						}
						i = name.indexOf(StringDecryptor.decrypt(""));
						// At each match, three characters are replaced with the replacement text.
						// The search restarts from the start of the name after every replacement.
						while (i != -1) {
							name = name.substring(0, i)
									+ StringDecryptor.decrypt("")
									+ name.substring(i + 3);
							name = name.trim();
							i = name.indexOf(StringDecryptor.decrypt(""));
						}
					} else {
						// With no path separator at all, the name is cut at the first ':'.
						a = name.indexOf(':');
						if (a != -1) {
							name = name.substring(0, a).trim();
						}
					}
				}
			}
		}

		if (!parsed) {
			// Third format: raw must start with a fixed header before the first delimiter,
			// followed by node, name and link between further delimiters. Empty pieces leave the
			// matching field null.
			int a = raw.indexOf(StringDecryptor.decrypt(""));
			if (a != -1) {
				String s = raw.substring(0, a);
				if (s.equals(StringDecryptor.decrypt(""))) {
					int b = raw.indexOf(StringDecryptor.decrypt(""), a + 1);
					if (b != -1) {
						String node = raw.substring(a + 1, b);
						if (node.length() > 0) {
							target = PersonalFacade.nodeFor(node);
						}
						int c = raw.indexOf(StringDecryptor.decrypt(""), b + 1);
						if (c != -1) {
							String sName = raw.substring(b + 1, c);
							if (sName.length() > 0) {
								name = sName;
							}
							String sLink = raw.substring(c + 1);
							if (sLink.length() > 0) {
								link = sLink;
							}
						}
					}
				}
			}
		}
	}

}
