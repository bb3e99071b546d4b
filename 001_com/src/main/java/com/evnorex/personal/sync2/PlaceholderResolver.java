/*
 * Replaces each placeholder token in an expression with the integer value of a matching item from
 * the store, and wraps it in one of two prefix and suffix pairs chosen by atom. A token runs from
 * a marker to the next double quote. Its key part must equal the store's URL.
 */
package com.evnorex.personal.sync2;

import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.model.ItemStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.URLImgHTTPCache;

public final class PlaceholderResolver {

	private static final boolean enabled = true;

	static final Logger logger = LoggerFactory
			.getLogger(PlaceholderResolver.class);

	static final String EMPTY_MARKER = URLImgHTTPCache.decryptString("");

	public static void main(String[] args) {
		String s = URLImgHTTPCache
				.decryptString("");
		String[] results = s.split(URLImgHTTPCache.decryptString(""));
		logger.debug(results[0]);

	}

	/**
	 * Replaces the place holders in the given expression that refer to
	 * items of the given store
	 */
	public static String expandTokens(String expression, ItemStore db,
			boolean atom) {
		if (!PlaceholderResolver.enabled)
			return expression;

		StringBuilder sb = new StringBuilder();
		int idx = 0, jdx, start;

		String fk = db.getUrl();

		expression:
		{
			while ((start = expression.indexOf(URLImgHTTPCache.decryptString(""), idx)) != -1) {

				sb.append(expression.substring(idx, start));

				// The search starts just past the marker, so a marker at 10 with length 5 is
				// scanned for its closing quote from 15.
				jdx = expression.indexOf('\"',
						start + URLImgHTTPCache.decryptString("").length());
				if (jdx == -1) {
					PlaceholderResolver.logger
							.error(URLImgHTTPCache.decryptString(""));
					// Leaving through the label skips the tail append below, so the caller gets
					// null rather than partial text.
					expression = null;
					break expression;
				}

				// Resuming after the quote keeps the closing quote out of the copied text.
				idx = jdx + 1;

				String token = expression.substring(start, jdx);
				token = token.substring(URLImgHTTPCache.decryptString("").length());

				String[] parts = token.split(URLImgHTTPCache.decryptString(""));
				// Tokens that don't split into exactly two parts, or whose key isn't this store's
				// URL, are copied back with their wrappers.
				if (parts.length != 2 || !parts[0].equals(fk)) {
					PlaceholderResolver.logger
							.error(URLImgHTTPCache.decryptString(""));

					sb.append(URLImgHTTPCache.decryptString(""))
							.append(token)
							.append(URLImgHTTPCache.decryptString(""));
					continue;
				}
				Node2 item = db.findByName(parts[1], false);
				if (item == null) {
					// An unknown name drops the whole token, including its quote, from the output.
					continue;
				}
				if (atom) {
					sb.append(URLImgHTTPCache.decryptString("")).append(
							ValueUtil.intOrDefault(item))
							.append(URLImgHTTPCache.decryptString(""));
				} else {
					sb.append(URLImgHTTPCache.decryptString("")).append(
							ValueUtil.intOrDefault(item))
							.append(URLImgHTTPCache.decryptString(""));
				}

			}

			// This copies whatever follows the last token, which is the whole expression when
			// there are no tokens.
			sb.append(expression.substring(idx));
			expression = sb.toString();
		}
		return expression;
	}

	public static String orEmpty(String s) {
		return s == null ? URLImgHTTPCache.decryptString("") : s;
	}

}
