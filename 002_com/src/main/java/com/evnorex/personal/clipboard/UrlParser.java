/*
 * Splits a markup string into a link and a display text by finding pairs of start and end markers.
 * Each marker is found in a lowercased copy, so matching ignores case, while the substrings are
 * cut from the original. The constructor runs parse once, which fills link, text and valid, and
 * the getters only read those fields. Regions are cut in order: an outer region, a split part
 * inside it, and an optional caption before that part, with every marker and replacement value
 * taken from StringDecryptor.
 */
package com.evnorex.personal.clipboard;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

final class UrlParser {
	protected String link;
	protected String text;
	/**
	 * When set, parse keeps a caption found in the markup after some cleanup; while false, as
	 * initialized, a found caption is replaced by a fixed value.
	 */
	private boolean stripTags = false;
	static final Logger LOG = LoggerFactory.getLogger(UrlParser.class);

	// Splits the source markup into a link and its display text.
	protected void parse() {
		// Results are cleared first, so every early return below leaves link and text null and
		// valid false.
		text = null;
		link = null;
		valid = false;
		if (source == null)
			return;
		String tag = StringDecryptor.decrypt("");
		String tagend = StringDecryptor.decrypt("");

		String area = source;
		String src = area.toLowerCase();
		int start = src.indexOf(tag);
		int end = src.indexOf(tagend);
		// Both markers of the outer pair must be present, or parsing ends as invalid.
		if (start == -1 || end == -1)
			return;
		// The region begins five characters past the start of the opening match and ends just
		// before the closing match; a match at index 10 gives a region starting at 15.
		area = area.substring(start + 5, end);
		src = area.toLowerCase();
		String split = StringDecryptor.decrypt("");
		tag = StringDecryptor.decrypt("");
		tagend = StringDecryptor.decrypt("");
		start = src.indexOf(tag);
		end = src.indexOf(tagend);
		if (start == -1 || end == -1)
			return;
		// The split part lies between the second marker pair, and only what comes before that pair
		// stays in area for the link.
		split = area.substring(start + 5, end);
		area = area.substring(0, start);

		// The caption pair is optional: without it, caption keeps the value assigned above.
		src = area.toLowerCase();
		String caption = StringDecryptor.decrypt("");
		tag = StringDecryptor.decrypt("");
		tagend = StringDecryptor.decrypt("");
		start = src.indexOf(tag);
		end = src.indexOf(tagend);
		if (start != -1 && end != -1) {
			// The caption starts six characters after its opening match.
			caption = area.substring(start + 6, end);
			area = area.substring(0, start);
			if (stripTags) {
				src = area.toLowerCase();
				caption = StringUtils.replace(caption,
						StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				caption = StringUtils.replace(caption,
						StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				// Only the part before the first occurrence of this marker is kept.
				end = caption.indexOf(StringDecryptor.decrypt(""));
				if (end != -1)
					caption = caption.substring(0, end);
			} else {
				caption = StringDecryptor.decrypt("");
			}
		}
		// Ten fixed replacements rewrite the remaining area before it becomes the tail of the
		// link.
		area = StringUtils.replace(area,
				StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		area = StringUtils.replace(area,
				StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		area = StringUtils.replace(area,
				StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		area = StringUtils.replace(area,
				StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		area = StringUtils.replace(area,
				StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		area = StringUtils.replace(area,
				StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		area = StringUtils.replace(area,
				StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		area = StringUtils.replace(area,
				StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		area = StringUtils.replace(area,
				StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		area = StringUtils.replace(area,
				StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		// The link is a fixed prefix, the caption, a fixed separator and the rewritten area, in
		// that order.
		link = StringDecryptor.decrypt("") + caption + StringDecryptor.decrypt("")
				+ area;
		// The split part is reordered only when all three markers occur in it; otherwise it
		// becomes the text unchanged.
		boolean complete = true;
		complete &= split.indexOf(StringDecryptor.decrypt("")) != -1;
		complete &= split.indexOf(StringDecryptor.decrypt("")) != -1;
		complete &= split.indexOf(StringDecryptor.decrypt("")) != -1;
		if (complete) {
			split = StringUtils.replace(split, StringDecryptor.decrypt(""),
					StringDecryptor.decrypt(""));
			end = split.indexOf(StringDecryptor.decrypt(""));
			// article runs up to the marker found after the replacement, and the rest, from that
			// marker on, is carried forward.
			String article = split.substring(0, end);
			split = split.substring(end);
			split = StringUtils.replace(split, StringDecryptor.decrypt(""),
					StringDecryptor.decrypt(""));
			end = split.indexOf(StringDecryptor.decrypt(""));
			String arrangement = split.substring(0, end);
			split = split.substring(end);
			split = StringUtils.replace(split, StringDecryptor.decrypt(""),
					StringDecryptor.decrypt(""));
			// The last character of the remainder is dropped before it leads the text.
			split = split.substring(0, split.length() - 1);
			// The text puts the remainder first, then article, then arrangement, joined by fixed
			// separators.
			text = split + StringDecryptor.decrypt("") + article
					+ StringDecryptor.decrypt("") + arrangement;
		} else {
			text = split;
		}
		// valid is set only after both link and text were built.
		valid = true;
	}

	public String getSource() {
		return source;
	}

	protected String source;
	protected boolean valid;

	/**
	 * parse runs once here, and its results are afterwards only read from the fields.
	 */
	public UrlParser(String html) {
		source = html;
		parse();
	}

	public String getText() {
		return text;
	}

	public String getName() {
		return getText();
	}

	public String getUrl() {
		return getLink();
	}

	/**
	 * Parses the given text in a temporary parser and keeps only its valid flag.
	 */
	public static boolean isValid(String text) {
		UrlParser p = new UrlParser(text);
		return p.valid;
	}

	public String getLink() {
		return link;
	}

	/**
	 * Parses a fixed sample and logs its link and text at debug level.
	 */
	public static void main(String[] args) {
		String raw = StringDecryptor.decrypt("");
		UrlParser p = new UrlParser(raw);
		LOG.debug(p.link);
		LOG.debug(p.text);
	}
}
