/*
 * Converts between a tree of Node2 values rooted at a MapValue and a URL query string. toUrl and
 * toUrlWithDate serialize the tree into nested text, URL-encode it and append it to the base URL
 * given to the constructor; maps that pass isEmptyValue stay as plain text, and all others are
 * hex-encoded first. parse runs the other way: it URL-decodes, finds where the query starts, tries
 * a hex decode, and then splitPairs, parseNode and parseLeaf rebuild a MapValue tree. The only
 * instance state is baseURL and separator, both set once by the constructor.
 */
package com.evnorex.cache3;

import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;

import unnamed.StringDecryptor;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/** Serializes and deserializes query parameters */
public final class QueryCodec {
	private static final String nestOpen = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private static final String nestClose = StringDecryptor.decrypt(""); //$NON-NLS-1$

	private static final String pairSeparator = StringDecryptor.decrypt(""); //$NON-NLS-1$

	private static final String valueSeparator = StringDecryptor.decrypt(""); //$NON-NLS-1$

	private static final String dateSeparator = StringDecryptor.decrypt(""); //$NON-NLS-1$

	private static final String listSeparator = StringDecryptor.decrypt(""); //$NON-NLS-1$

	private static final String groupOpen = StringDecryptor.decrypt(""); //$NON-NLS-1$

	private static final String emptyMarker = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private static final String keyPrefix = StringDecryptor.decrypt(""); //$NON-NLS-1$

	private static final String escapeTag = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private static final String nullMarker = StringDecryptor.decrypt(""); //$NON-NLS-1$

	// Copies characters while the nesting depth stays positive
	private static String readBracketed(String input)
	{
		// One delimiter character lowers count and another raises it; the loop stops once count
		// drops below 1 or the input runs out, and the returned text includes the character that
		// stopped it. For example, if the first character is neither delimiter, count stays 0 and
		// exactly one character is returned; an empty input throws at charAt(0) because the body
		// runs before any length check.
		boolean done = false;
		String output = StringDecryptor.decrypt("");
		int length = input.length();
		int count = 0;
		int index = 0;
		do
		{
			if (StringDecryptor.decrypt("").equalsIgnoreCase(input.charAt(index)+""))
				count --;
			if (StringDecryptor.decrypt("").equalsIgnoreCase(input.charAt(index)+""))
				count ++;
			output = output + input.charAt(index ++);
			if (count < 1)
				done = true;
			if (index >= length)
				done = true;
		} while (!done);
		return output;
	}

	/**
	 * The query start is found by trying two markers with lastIndexOf, skipping past the marker
	 * found, and then a third with indexOf, which starts at the marker itself; if none is found
	 * the whole string is used.
	 */
	public static Node2 parse(String input) throws Exception {
		input = URLDecoder.decode(input, StringDecryptor.decrypt("")); //$NON-NLS-1$

		int index = 0;

		index = input.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
		if (index==-1) 
		{
			index = input.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
			if (index==-1) 
			{
				index = input.indexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$
				if (index==-1) 
					index = 0;
			} 
			else 
			{
				index = index + StringDecryptor.decrypt("").length(); //$NON-NLS-1$
			}
		} 
		else 
		{
			index = index + StringDecryptor.decrypt("").length(); //$NON-NLS-1$
		}

		String query = input.substring(index);

		// If this marker occurs anywhere, the raw query is wrapped as text and returned without
		// hex decoding or the second URL decode.
		if (input.lastIndexOf(StringDecryptor.decrypt(""))!=-1) //$NON-NLS-1$
			return wrapValue(query);

		// A non-hex pair makes decodeHex throw NumberFormatException, which leaves query
		// unchanged; an odd length makes substring throw StringIndexOutOfBoundsException, which is
		// not caught here.
		try {
			query = decodeHex(query);
		} catch (NumberFormatException nfe) {
			// This is not hex.
		}

		input = trimDelimiters(input);
		query = URLDecoder.decode(query, StringDecryptor.decrypt("")); //$NON-NLS-1$

		return parseNode(query);
	}

	/**
	 * Each pair is tokenized; exactly two tokens give a key and a StringValue leaf, and any other
	 * count parses the text after the key as a nested map. With a single pair only the two-token
	 * form is stored, so other counts are dropped, and empty input returns an empty map.
	 */
	private static Node2 parseNode(String input) throws Exception {
		MapValue root = new MapValue();
		Vector pairs = splitPairs(input);
		Enumeration enum1 = pairs.elements();

		if (pairs.size() > 1) {
			while (enum1.hasMoreElements()) {
				input = (String) enum1.nextElement();

				StringTokenizer st = new StringTokenizer(input, StringDecryptor.decrypt("")); //$NON-NLS-1$

				if (st.countTokens() == 2) {
					String key = st.nextToken();
					String value = st.nextToken();

					Node2 leaf = parseLeaf(value);
					root.put(key, leaf);
				} else {
					String key = st.nextToken();

					// The offset assumes the key begins the pair and is followed by exactly one
					// delimiter.
					input = input.substring(key.length()
							+ StringDecryptor.decrypt("").length()); //$NON-NLS-1$

					Node2 node = parseNode(input);
					root.put(key, node);
				}
			}

			return root;
		}

		if (enum1.hasMoreElements()) {
			input = (String) enum1.nextElement();
			StringTokenizer st = new StringTokenizer(input, StringDecryptor.decrypt("")); //$NON-NLS-1$

			if (st.countTokens() == 2) {
				String key = st.nextToken();
				String value = st.nextToken();

				Node2 leaf = parseLeaf(value);
				root.put(key, leaf);
			}
		}

		return root;
	}

	/**
	 * More than two tokens throws an Exception carrying the token and the count; otherwise the
	 * last token is kept, so with two tokens the first is dropped, and with none the result wraps
	 * null.
	 */
	private static Node2 parseLeaf(String token) throws Exception {
		StringTokenizer st = new StringTokenizer(token,
				StringDecryptor.decrypt("")); //$NON-NLS-1$

		if (st.countTokens() > 2) {
			throw new Exception(StringDecryptor.decrypt("") + token //$NON-NLS-1$
					+ StringDecryptor.decrypt("") + st.countTokens()); //$NON-NLS-1$
		}

		String value = null;

		while (st.hasMoreTokens()) {
			value = st.nextToken();
		}

		return new StringValue(value);
	}

	/**
	 * The closing delimiter is stripped only if the opening one was stripped first. Each pass
	 * collects characters up to either of two stop characters.
	 */
	private static Vector splitPairs(String key) {
		Vector keys = new Vector();
		int startIndex = 0;

		if (key.startsWith(StringDecryptor.decrypt("")))
		{
			key = key.substring(StringDecryptor.decrypt("").length());
			if (key.endsWith(StringDecryptor.decrypt("")))
			{
				key = key.substring(0, key.length() - StringDecryptor.decrypt("").length());
			}
		}
		int length = key.length();
		while (startIndex < length)
		{
			String current = StringDecryptor.decrypt("");
			// Collect characters until one of the two delimiters is reached
			do
			{
				if (!StringDecryptor.decrypt("").equalsIgnoreCase(key.charAt(startIndex)+""))
					if (!StringDecryptor.decrypt("").equalsIgnoreCase(key.charAt(startIndex)+""))
					{
						current = current + key.charAt(startIndex ++);
						if (startIndex >= length)
							break;
						continue;
					}
				break;
			} while (true);

			// When the scan stopped on this character, the whole bracketed run is appended and the
			// index moves past it, so nested content stays in one element.
			if ((startIndex < length) && (StringDecryptor.decrypt("").equalsIgnoreCase(key.charAt(startIndex)+"")))
			{
				String child = readBracketed(key.substring(startIndex));
				current = current + child;
				startIndex = startIndex + child.length();
			}

			keys.addElement(current);
			// Skips one character: either the stop character or the one that follows a bracketed
			// group.
			startIndex ++;
		}
		return keys;
	}

	/**
	 * True only when the entry under the fixed key exists and its toString equals the fixed text;
	 * this selects the plain-text path in toUrl, toUrlWithDate and serialize.
	 */
	private boolean isEmptyValue(MapValue root) {
		Node2 node = root.get(StringDecryptor.decrypt("")); //$NON-NLS-1$

		boolean result = node != null
				&& node.toString().equals(StringDecryptor.decrypt("")); //$NON-NLS-1$

		return result;
	}

	/**
	 * Reads fixed two-digit hex pairs as char codes, so "4142" yields chars 65 and 66 and every
	 * output char lies in 0 to 255.
	 */
	private static String decodeHex(String encodedString)
			throws NumberFormatException {
		Character c = null;
		int index = 0;
		String result = StringDecryptor.decrypt(""); //$NON-NLS-1$

		while (index < encodedString.length()) {
			String hexValue = encodedString.substring(index, index + 2);
			int hex = Integer.parseInt(hexValue, 16);
			c = new Character((char) hex);
			result = result + c.charValue();
			index += 2;
		}

		return result;
	}

	/**
	 * Encoding starts after the last occurrence of one marker, or one character past the last
	 * occurrence of another, or else at 0. toHexString adds no padding, so chars below 16 give one
	 * digit, e.g. 10 becomes "a", and chars above 255 give three or four digits.
	 */
	private static String encodeHex(String input) {
		String result = StringDecryptor.decrypt(""); //$NON-NLS-1$

		int index = input.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$

		if (index == -1) {
			index = input.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$

			if (index == -1) {
				index = 0;
			} else {
				index++;
			}
		} else {
			index += StringDecryptor.decrypt("").length(); //$NON-NLS-1$
		}

		while (index < input.length()) {
			result = result
					+ Integer.toHexString((int) input.charAt(index++));
		}

		return result;
	}

	/**
	 * The separator is one of two join strings, chosen by whether the base URL already contains
	 * the tested substring.
	 */
	public QueryCodec(String URL) {
		baseURL = URL;

		if (baseURL.indexOf(StringDecryptor.decrypt("")) == -1) { //$NON-NLS-1$
			separator = StringDecryptor.decrypt(""); //$NON-NLS-1$
		} else {
			separator = StringDecryptor.decrypt(""); //$NON-NLS-1$
		}
	}

	/**
	 * If URLEncoder throws, result keeps the prefix already built and is returned without the
	 * query part.
	 */
	public String toUrl(MapValue root) {
		String result = null;

		try {
			String encodedString = null;
			String temp = null;
			if (isEmptyValue(root)) {
				result = baseURL + separator
						+ StringDecryptor.decrypt("") + StringDecryptor.decrypt(""); //$NON-NLS-1$
				encodedString = serialize(root);
				result = result
						+ URLEncoder.encode(encodedString,
						StringDecryptor.decrypt("")); //$NON-NLS-1$
			} else {
				result = baseURL + separator
						+ StringDecryptor.decrypt("") + StringDecryptor.decrypt(""); //$NON-NLS-1$
				temp = serialize(root);
				encodedString = encodeHex(temp);
				result = result
						+ URLEncoder.encode(encodedString,
						StringDecryptor.decrypt("")); //$NON-NLS-1$
			}
		} catch (UnsupportedEncodingException e) {
		}

		return result;
	}

	/**
	 * Dates and sources are appended only in the plain-text branch, so qo is dereferenced only
	 * there. Calendar.MONTH is zero-based, so January appends 0. If sources are present, the
	 * method returns straight after adding them.
	 */
	public String toUrlWithDate(MapValue root, QueryOptions qo) {
	String result = null;
		try
		{
			String encodedString = null;
			String temp = null;
		if (isEmptyValue(root))
		{
			result = baseURL + separator + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
			encodedString = serialize(root);
			result = result + URLEncoder.encode(encodedString, StringDecryptor.decrypt(""));
			if (qo.getStartDate() != null)
			{
				if (qo.getStartDate().get(Calendar.DATE) < 10) {
					result = result + StringDecryptor.decrypt("") + (qo.getStartDate().get(Calendar.DAY_OF_MONTH));
				} else {
					result = result + StringDecryptor.decrypt("") + (qo.getStartDate().get(Calendar.DAY_OF_MONTH));
				}
				if (qo.getStartDate().get(Calendar.MONTH) < 10) {
					result = result + StringDecryptor.decrypt("") + (qo.getStartDate().get(Calendar.MONTH));
				} else {
					result = result + StringDecryptor.decrypt("") + (qo.getStartDate().get(Calendar.MONTH));
				}
				result = result + StringDecryptor.decrypt("") + (qo.getStartDate().get(Calendar.YEAR));
			}
			if (qo.getEndDate() != null)
			{
				if (qo.getEndDate().get(Calendar.DATE) < 10) {
					result = result + StringDecryptor.decrypt("") + qo.getEndDate().get(Calendar.DAY_OF_MONTH);
				} else {
					result = result + StringDecryptor.decrypt("") + qo.getEndDate().get(Calendar.DAY_OF_MONTH);
				}
				if (qo.getEndDate().get(Calendar.MONTH) < 10) {
					result = result + StringDecryptor.decrypt("") + (qo.getEndDate().get(Calendar.MONTH));
				} else {
					result = result + StringDecryptor.decrypt("") + (qo.getEndDate().get(Calendar.MONTH));
				}
				result = result + StringDecryptor.decrypt("") + (qo.getEndDate().get(Calendar.YEAR));
			}
			if (qo.getSources() != null)
			{
				Vector v = qo.getSources();
				Enumeration enum1 = v.elements();
				String temp1 = StringDecryptor.decrypt(""); //$NON-NLS-1$
				while (enum1.hasMoreElements()) {
					String source = enum1.nextElement().toString();
					source = source.toLowerCase();

					temp1 = temp1 + source
							+ StringDecryptor.decrypt(""); //$NON-NLS-1$
				}

				// Cuts at the last separator, which removes the trailing one the loop appended
				// after the final source.
				temp1 = temp1.substring(0, temp1
						.lastIndexOf(StringDecryptor.decrypt(""))); //$NON-NLS-1$
				result += StringDecryptor.decrypt("") + temp1;
				return result;
			}
		}
		else
		{
			result = baseURL + separator + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
			temp = serialize(root);
			encodedString = encodeHex(temp);
			result = result + URLEncoder.encode(encodedString, StringDecryptor.decrypt(""));
		}
		}
		catch (UnsupportedEncodingException e) {

		}
		return result;
	}

	/**
	 * A map is written as an opener, then key, separator and recursively serialized value for each
	 * entry, with a joiner only between entries, then a closer. Entry order follows map.keys(),
	 * marker maps become their text via getText, and any other node uses toString.
	 */
	private String serialize(Node2 root) {
		String result = new String(StringDecryptor.decrypt("")); //$NON-NLS-1$

		if (root instanceof MapValue) {
			MapValue map = (MapValue) root;
			if (isEmptyValue(map)) {
				return getText(map);
			}

			Vector v = map.keys();
			int size = v.size();

			result = result + StringDecryptor.decrypt("");

			for (int i = 0; i < size; i++) {
				String key = (String) v.elementAt(i);

				result = result + key + StringDecryptor.decrypt("");
				Node2 value = map.get(key);
				result = result + serialize(value);

				if (i < size - 1) {
					result = result + StringDecryptor.decrypt("");
				}
			}

			result = result + StringDecryptor.decrypt("");
		} else {
			result = result + root.toString();
		}

		return result;
	}

	private Node2 deserialize(String stringRep) throws Exception {
		Node2 node = null;

		if (stringRep.startsWith(StringDecryptor.decrypt(""))) { //$NON-NLS-1$
			String value = stringRep.substring(StringDecryptor.decrypt(
					"").length()); //$NON-NLS-1$
			node = wrapValue(value);
		}

		return node;
	}

	/**
	 * String.valueOf turns a missing entry into the text "null" rather than throwing.
	 */
	private String getText(MapValue root) {
		Node2 textValue = root
				.get(StringDecryptor.decrypt("")); //$NON-NLS-1$
		String result = String.valueOf(textValue);

		return result;
	}

	/**
	 * Builds a root map with two fixed StringValue entries plus a child MapValue that holds the
	 * given text under a fixed key.
	 */
	private static Node2 wrapValue(String url) {
		MapValue root = new MapValue();
		StringValue value = new StringValue(url);
		StringValue separator = new StringValue(StringDecryptor.decrypt("")); //$NON-NLS-1$
		StringValue textValue = new StringValue(StringDecryptor.decrypt("")); //$NON-NLS-1$

		MapValue child = new MapValue();
		root.put(StringDecryptor.decrypt(""), textValue); //$NON-NLS-1$
		root.put(StringDecryptor.decrypt(""), separator); //$NON-NLS-1$
		child.put(StringDecryptor.decrypt(""), value); //$NON-NLS-1$
		root.put(StringDecryptor.decrypt(""), child); //$NON-NLS-1$

		return root;
	}

	/**
	 * The leading and trailing strips are independent, so each is removed even if the other is
	 * absent.
	 */
	private static String trimDelimiters(String source) {
		if (source.startsWith(StringDecryptor.decrypt(""))) { //$NON-NLS-1$
			source = source.substring(StringDecryptor.decrypt("").length()); //$NON-NLS-1$
		}

		if (source.endsWith(StringDecryptor.decrypt(""))) { //$NON-NLS-1$
			source = source.substring(
					0,
					source.length()
							- StringDecryptor.decrypt("").length()); //$NON-NLS-1$
		}

		return source;
	}

	/**
	 * With the first marker, the cut lands that marker's length before where it begins; for
	 * example, at index 10 with length 3 the result is substring(0, 7). Otherwise the cut falls at
	 * the first occurrence of a second marker, or the whole URL is returned.
	 */
	public String stripQuery(String URL) throws Exception {
		int index = 0;

		URL = URLDecoder.decode(URL, StringDecryptor.decrypt("")); //$NON-NLS-1$

		index = URL.lastIndexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$

		if (index == -1) {
			index = URL.indexOf(StringDecryptor.decrypt("")); //$NON-NLS-1$

			if (index == -1) {
				index = URL.length();
			}
		} else {
			index = index -StringDecryptor.decrypt("").length(); //$NON-NLS-1$
		}

		return URL.substring(0, index);
	}

	/**
	 * Prefix of every URL built by toUrl and toUrlWithDate.
	 */
	private String baseURL = null;
	/**
	 * Placed between baseURL and the query; chosen once in the constructor.
	 */
	private String separator = null;
}
