package com.evnorex.personal.notes;

/**
 * Brings the stored notes of a thought into HTML: notes that are HTML already stay as they are,
 * plain text notes are escaped, their line breaks kept as breaks, and put in a page's body (the
 * notes panel takes notes with neither head nor body for no notes). An exported page takes that page's body.
 */
public final class NoteConverter
{
	private NoteConverter() {
	}

	/** The notes as they stand in an exported page: the body of the page that convertNotes makes. */
	public static String convert(String notes) {
		String page = convertNotes(notes);
		return page == null ? null : NotesEditor.extractBody(page);
	}

	/** The notes read from a thought's notes file. */
	public static String convertNotes(String notes) {
		if (notes == null || notes.length() == 0 || isHtml(notes)) {
			return notes;
		}
		StringBuilder buf = new StringBuilder(notes.length() + 40).append("<html><body>\n");
		for (int i = 0; i < notes.length(); i++) {
			char c = notes.charAt(i);
			switch (c) {
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '&': buf.append("&amp;"); break;
				case '"': buf.append("&quot;"); break;
				case '\r': break;
				case '\n': buf.append("<br>\n"); break;
				default: buf.append(c);
			}
		}
		return buf.append("</body></html>").toString();
	}

	private static boolean isHtml(String notes) {
		String start = notes.trim().toLowerCase();
		return start.startsWith("<") && (start.indexOf("<html") >= 0 || start.indexOf("<body") >= 0
				|| start.indexOf("</") >= 0 || start.indexOf("/>") >= 0);
	}
}
