package com.evnorex.bfc.html.text;

import com.evnorex.personal.search.format.HtmlNoteParser;

/**
 * The plain text of an HTML page: tags dropped, entities resolved.
 */
public class HtmlToText {

	private final String html;

	public HtmlToText(String html) {
		this.html = html;
	}

	/** The text of the body, entities decoded, one line per block; "" for no HTML. */
	public String getText() throws Exception {
		return html == null ? "" : HtmlNoteParser.toText(html);
	}
}
