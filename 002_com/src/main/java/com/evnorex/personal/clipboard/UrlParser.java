package com.evnorex.personal.clipboard;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

final class UrlParser {
	protected String link;
	protected String text;
	private boolean stripTags = false;
	static final Logger LOG = LoggerFactory.getLogger(UrlParser.class);

	// Splits the source markup into a link and its display text.
	protected void parse() {
		text = null;
		link = null;
		valid = false;
		if (source == null)
			return;
		String tag = StringDecryptor.decrypt("");
		String tagend = StringDecryptor.decrypt("");

		String area = source;
		String src = area.toLowerCase();
		int a = src.indexOf(tag);
		int b = src.indexOf(tagend);
		if (a == -1 || b == -1)
			return;
		area = area.substring(a + 5, b);
		src = area.toLowerCase();
		String split = StringDecryptor.decrypt("");
		tag = StringDecryptor.decrypt("");
		tagend = StringDecryptor.decrypt("");
		a = src.indexOf(tag);
		b = src.indexOf(tagend);
		if (a == -1 || b == -1)
			return;
		split = area.substring(a + 5, b);
		area = area.substring(0, a);

		src = area.toLowerCase();
		String caption = StringDecryptor.decrypt("");
		tag = StringDecryptor.decrypt("");
		tagend = StringDecryptor.decrypt("");
		a = src.indexOf(tag);
		b = src.indexOf(tagend);
		if (a != -1 && b != -1) {
			caption = area.substring(a + 6, b);
			area = area.substring(0, a);
			if (stripTags) {
				src = area.toLowerCase();
				caption = StringUtils.replace(caption,
						StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				caption = StringUtils.replace(caption,
						StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				b = caption.indexOf(StringDecryptor.decrypt(""));
				if (b != -1)
					caption = caption.substring(0, b);
			} else {
				caption = StringDecryptor.decrypt("");
			}
		}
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
		link = StringDecryptor.decrypt("") + caption + StringDecryptor.decrypt("")
				+ area;
		boolean complete = true;
		complete &= split.indexOf(StringDecryptor.decrypt("")) != -1;
		complete &= split.indexOf(StringDecryptor.decrypt("")) != -1;
		complete &= split.indexOf(StringDecryptor.decrypt("")) != -1;
		if (complete) {
			split = StringUtils.replace(split, StringDecryptor.decrypt(""),
					StringDecryptor.decrypt(""));
			b = split.indexOf(StringDecryptor.decrypt(""));
			String article = split.substring(0, b);
			split = split.substring(b);
			split = StringUtils.replace(split, StringDecryptor.decrypt(""),
					StringDecryptor.decrypt(""));
			b = split.indexOf(StringDecryptor.decrypt(""));
			String arrangement = split.substring(0, b);
			split = split.substring(b);
			split = StringUtils.replace(split, StringDecryptor.decrypt(""),
					StringDecryptor.decrypt(""));
			split = split.substring(0, split.length() - 1);
			text = split + StringDecryptor.decrypt("") + article
					+ StringDecryptor.decrypt("") + arrangement;
		} else {
			text = split;
		}
		valid = true;
	}

	public String getSource() {
		return source;
	}

	protected String source;
	protected boolean valid;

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

	public static boolean isValid(String text) {
		UrlParser p = new UrlParser(text);
		return p.valid;
	}

	public String getLink() {
		return link;
	}

	public static void main(String[] args) {
		String raw = StringDecryptor.decrypt("");
		UrlParser p = new UrlParser(raw);
		LOG.debug(p.link);
		LOG.debug(p.text);
	}
}
