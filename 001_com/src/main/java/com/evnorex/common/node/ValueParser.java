/*
 * Turns a text value into a Node2 tree. Text without a definition delimiter becomes a plain
 * StringValue. Otherwise the text is split into defPart, the text before the first delimiter, and
 * name, the text after the last one. The value of defPart then picks one of several NodeSet
 * shapes, and some shapes tokenize the rest into a nested NodeSet under numbered keys. The static
 * markers wrap undelimited input, and setMarkers changes them for every later call.
 */
package com.evnorex.common.node;

import com.evnorex.cache.TextUtil;

import java.util.StringTokenizer;

import unnamed.StringDecryptor;

public final class ValueParser {

	/**
	 * These are package-visible and mutable, so every parseValue call reads whatever setMarkers
	 * last stored.
	 */
	static String prefixMarker = StringDecryptor.decryptXorString("");
	static String suffixMarker = StringDecryptor.decryptXorString("");

	/**
	 * Applies a fixed replacement to a fixed sample, then prints each token with its index,
	 * starting at 0.
	 */
	public static void main(String[] args) {

		String test = StringDecryptor.decryptXorString("");
		test = TextUtil.replaceAll(test, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		StringTokenizer st = new StringTokenizer(test, StringDecryptor.decryptXorString(""));
		int i = 0;
		while (st.hasMoreTokens()) {
			System.out.println(i++ + StringDecryptor.decryptXorString("") + st.nextToken());
		}
	}

	/**
	 * A null argument throws NullPointerException at startsWith. The rewrites below run in order,
	 * and each one changes the text that later steps split.
	 */
	public static Node2 parseValue(String test) {

		if (test.startsWith(StringDecryptor.decryptXorString(""))) {
			// When the character is absent, indexOf gives -1 and substring(0) keeps the whole
			// string.
			String root = test.substring(test.indexOf(StringDecryptor.decryptXorString("")) + 1);
			test = StringDecryptor.decryptXorString("") + root;
		}

		// Wrap values without a delimiter in the configured markers
		if (test.indexOf(StringDecryptor.decryptXorString("")) == -1) {
			// Text after the first occurrence is wrapped in the markers; if there is no
			// occurrence, pos + 1 is 0 and all of the text is wrapped.
			int pos = test.indexOf(StringDecryptor.decryptXorString(""));
			test = test.substring(pos + 1);
			test = prefixMarker + test + suffixMarker;

		}

		int pos = test.lastIndexOf(StringDecryptor.decryptXorString(""));
		// If the delimiter is absent, pos is -1, so name is the whole string.
		String name = test.substring(pos + 1);
		// pos is reused here for the first delimiter.
		if ((pos = test.indexOf(StringDecryptor.decryptXorString(""))) == -1) {
			StringValue ret = new StringValue(test);
			
			return ret;
		}
		String defPart = test.substring(0, pos);

		if (defPart.equals(StringDecryptor.decryptXorString(""))) {
			NodeSet ret = new NodeSet();
			ret.put(StringDecryptor.decryptXorString(""), new StringValue(StringDecryptor.decryptXorString("")));
			ret.put(StringDecryptor.decryptXorString(""), new StringValue(StringDecryptor.decryptXorString("")));
			NodeSet others = new NodeSet();
			others.put(StringDecryptor.decryptXorString(""), new StringValue(name));
			ret.put(StringDecryptor.decryptXorString(""), others);
			return ret;
		}
		if (defPart.equals(StringDecryptor.decryptXorString(""))) {

			test = TextUtil.replaceAll(test, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
			StringTokenizer st = new StringTokenizer(test, StringDecryptor.decryptXorString(""));

			NodeSet ret = new NodeSet();
			// Fewer than two tokens makes nextToken throw NoSuchElementException. Tokens after the
			// first two go into others under keys ending 1, 2, 3 and so on.
			ret.put(StringDecryptor.decryptXorString(""), new StringValue(st.nextToken()));
			ret.put(StringDecryptor.decryptXorString(""), new StringValue(st.nextToken()));
			NodeSet others = new NodeSet();
			int i = 1;
			while (st.hasMoreTokens()) {
				String other = st.nextToken();
				if (other.equals(StringDecryptor.decryptXorString("")))
					other = StringDecryptor.decryptXorString("");
				others.put(StringDecryptor.decryptXorString("") + i, new StringValue(other));
				i++;
			}
			ret.put(StringDecryptor.decryptXorString(""), others);
			return ret;
		}
		if (!defPart.equals(StringDecryptor.decryptXorString("")) && !defPart.equals(StringDecryptor.decryptXorString(""))) {
			if (defPart.equals(StringDecryptor.decryptXorString(""))) {
				NodeSet ret = new NodeSet();
				ret.put(StringDecryptor.decryptXorString(""), new StringValue(defPart));
				ret.put(StringDecryptor.decryptXorString(""), new StringValue(name));
				return ret;
			}
			if (!defPart.equals(StringDecryptor.decryptXorString("")) && !defPart.equals(StringDecryptor.decryptXorString(""))) {
				if (defPart.equals(StringDecryptor.decryptXorString(""))) {
					NodeSet ret = new NodeSet();
					ret.put(StringDecryptor.decryptXorString(""), new StringValue(defPart));
					// Integer.parseInt throws NumberFormatException when name is not a decimal
					// int.
					ret.put(StringDecryptor.decryptXorString(""), new IntValue(Integer.parseInt(name)));
					return ret;
				}
				// Tokenizes everything after the first occurrence. The first token becomes a
				// top-level entry, and the later tokens are numbered from 1 in others.
				int start = test.indexOf(StringDecryptor.decryptXorString(""));
				String other = test.substring(start + 1);
				other = TextUtil.replaceAll(other, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
				StringTokenizer st = new StringTokenizer(other, StringDecryptor.decryptXorString(""));
				String first = null;
				String last = null;
				NodeSet ret = new NodeSet();
				ret.put(StringDecryptor.decryptXorString(""), new StringValue(defPart));
				if (st.hasMoreTokens()) {
					first = st.nextToken();
					ret.put(StringDecryptor.decryptXorString(""), new StringValue(first));
					int i = 1;
					NodeSet others = new NodeSet();
					while (st.hasMoreTokens()) {
						if ((last = st.nextToken()).equals(StringDecryptor.decryptXorString("")))
							last = StringDecryptor.decryptXorString("");
						others.put(StringDecryptor.decryptXorString("") + i, new StringValue(last));
						i++;
					}
					ret.put(StringDecryptor.decryptXorString(""), others);
				}
				// A set is returned only when at least two tokens were found. Otherwise the text
				// is printed and null is returned, so callers must handle null.
				if (first != null && last != null)
					return ret;
				System.out.println(StringDecryptor.decryptXorString("") + test);
				return null;
			}
			// defPart is replaced by a fixed string, and name must parse as an int.
			defPart = StringDecryptor.decryptXorString("");
			NodeSet ret = new NodeSet();
			ret.put(StringDecryptor.decryptXorString(""), new StringValue(defPart));
			ret.put(StringDecryptor.decryptXorString(""), new IntValue(Integer.parseInt(name)));
			return ret;
		}
		// For any remaining defPart, both parts are stored as strings.
		NodeSet ret = new NodeSet();
		ret.put(StringDecryptor.decryptXorString(""), new StringValue(defPart));
		ret.put(StringDecryptor.decryptXorString(""), new StringValue(name));
		return ret;

	}

	/**
	 * Passing null stores null, which string concatenation in parseValue writes as "null".
	 */
	public static void setMarkers(String prefix, String suffix) {

		prefixMarker = prefix;
		suffixMarker = suffix;

	}

}
