/*
 * Converts trees of named nodes to and from a cookie string. formatCookie and
 * formatCookieWithOptions serialize a NodeSet into a bracketed list of name/value pairs. They
 * hex-encode that list unless the tree is a single leaf value, URL-encode it and prefix the cookie
 * name plus a separator chosen in the constructor. parse goes the other way: it URL-decodes, drops
 * everything up to the last attribute marker, and either wraps a leaf value or hex-decodes,
 * URL-decodes and splits the text with splitPairs and parseTree. Every marker, key and charset is
 * read from StringDecoder where it is used.
 */
package com.evnorex.cache;

import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import unnamed.StringDecoder;

public final class CookieCodec
{
	public static Node2 parse( String serialized ) throws Exception
	{
		int    attr;
		String name   = null;
		String valstr = null;

		// The charset name comes from StringDecoder; if URLDecoder rejects it, the exception
		// propagates to the caller.
		serialized = URLDecoder.decode(serialized, StringDecoder.decode(""));

		// remove any attributes
		if ((attr = serialized.lastIndexOf(StringDecoder.decode(""))) != -1)
		{
			attr += StringDecoder.decode("").length();
		}
		else if ((attr = serialized.lastIndexOf(StringDecoder.decode(""))) != -1)
		{
			attr += StringDecoder.decode("").length();
		}
		else if ((attr = serialized.indexOf(StringDecoder.decode(""))) != -1)
		{
			// start at the marker itself
		}
		else
		{
			attr = 0;
		}

		name = serialized.substring(attr);

		// stop if it's a flat value (leaf)
		if (serialized.lastIndexOf(StringDecoder.decode("")) != -1)
		{
			return wrapValue(name);
		}

		// unquote and unescape the value
		try
		{
			// Text that is not valid hex throws NumberFormatException, which is swallowed so that
			// name continues unchanged.
			name = hexDecode(name);
		} catch (NumberFormatException exec) { }

		serialized = unquote (serialized);
		// A second URL decode undoes the encoding that formatCookie applies around the hex text
		// before the pair list is split.
		valstr = URLDecoder.decode(name, StringDecoder.decode(""));

		return parseTree(valstr);
	}

	private static Node2 parseValue( String valstr ) throws Exception
	{
		String      dummy = null;
		StringValue value = null;
		StringTokenizer toker = new StringTokenizer(valstr, StringDecoder.decode(""));

		// More than two tokens throws an exception whose message carries the text and the token
		// count. With two tokens the second is kept, and with zero tokens dummy stays null and a
		// StringValue of null is returned.
		if (toker.countTokens() > 2)
		{
			throw new Exception(new StringBuilder(StringDecoder.decode("")).append(valstr).append(StringDecoder.decode("")).append(toker.countTokens()).toString());
		}

		// keep the last token
		while (toker.hasMoreTokens())
		{
			dummy = toker.nextToken();
		}

		value = new StringValue (dummy);
		return value;
	}

	private static String hexDecode( String hex ) throws NumberFormatException
	{
		String value = StringDecoder.decode("");
		Character dummy = null;

		// Reads two characters at a time as one base-16 char code, e.g. "4142" gives 0x41 and
		// 0x42, i.e. "AB".
		for (int i = 0; i < hex.length(); i += 2)
		{
			dummy = new Character((char) Integer.parseInt(hex.substring(i, i + 2), 16));
			value += dummy.charValue();
		}

		return value;
	}

	private String leafText( NodeSet nodes )
	{
		// String.valueOf turns a missing entry into the text "null" instead of throwing.
		Node2 leaf = nodes.get(StringDecoder.decode(""));
		return String.valueOf(leaf);
	}

	private Node2 parseMarkedValue( String text ) throws Exception
	{
		Node2 value = null;
		// Returns null when the prefix is absent, so callers must check the result.
		if (text.startsWith(StringDecoder.decode("")))
		{
			value = wrapValue(text.substring(StringDecoder.decode("").length()));
		}
		return value;
	}

	private static Node2 wrapValue( String value )
	{
		// Builds a cookie-shaped set from two fixed attribute values and a nested set that holds
		// the given value under its own key.
		NodeSet cookie   = new NodeSet();
		StringValue val  = new StringValue (value);

		StringValue path = new StringValue (StringDecoder.decode(""));
		StringValue age  = new StringValue (StringDecoder.decode(""));
		NodeSet list     = new NodeSet();
		cookie.put(StringDecoder.decode(""), age );
		cookie.put(StringDecoder.decode(""), path);
		list.put  (StringDecoder.decode(""), val );
		cookie.put(StringDecoder.decode(""), list);
		return cookie;
	}

	// Hex-encodes every character after the attribute marker.
	private static String hexEncode( String value )
	{
		String dest = StringDecoder.decode("");
		int    attr;

		// remove any attributes
		if ((attr = value.lastIndexOf(StringDecoder.decode(""))) != -1)
		{
			attr += StringDecoder.decode("").length();
		}
		else if ((attr = value.lastIndexOf(StringDecoder.decode(""))) != -1)
		{
			attr++;
		}
		else
		{
			attr = 0;
		}

		for (int i = attr; i < value.length(); i++)
		{
			// Each char becomes its hex code without padding, e.g. 'A' (65) gives "41".
			dest += Integer.toHexString((int) value.charAt(i));
		}
		return dest;
	}

	private static String readQuoted (String vector)
	{
		String result = StringDecoder.decode("");
		int endbracks  = 0;

		int vlen = vector.length();
		int brak = 0;

		// Expects a non-empty string, since charAt(0) runs before any length check. Depth falls on
		// one marker character and rises on another, and the loop runs while depth is above zero.
		// A string that starts with the opener is copied up to and including its matching closer;
		// any other string yields only its first character.
		do
		{
			if (StringDecoder.decode("").equalsIgnoreCase("" + vector.charAt(brak)))
			{
				endbracks--;
			}

			if (StringDecoder.decode("").equalsIgnoreCase("" + vector.charAt(brak)))
			{
				endbracks++;
			}

			result += vector.charAt(brak++);

		} while (endbracks > 0 && brak < vlen);

		return result;
	}

	private static Node2 parseTree( String valstr ) throws Exception
	{
		NodeSet predgrp = new NodeSet();
		Vector predlist = splitPairs(valstr);

		Enumeration preds = predlist.elements();
		// With several pieces, each one is either a two-token name/value pair or a name followed
		// by a nested list. The nested list is parsed recursively, starting just past the name and
		// one separator.
		if (predlist.size() > 1)
		{
			while (preds.hasMoreElements())
			{
				valstr = (String)preds.nextElement();

				// parse the preds
				StringTokenizer toker = new StringTokenizer(valstr, StringDecoder.decode(""));
				String pred;

				if (toker.countTokens() == 2)
				{
					pred  = toker.nextToken();

					Node2 module = parseValue(toker.nextToken());
					predgrp.put(pred, module);
				}
				else
				{
					// nested value: parse the rest as its own tree
					pred  = toker.nextToken();
					Node2 module = parseTree(valstr.substring(pred.length() + StringDecoder.decode("").length()));
					predgrp.put(pred, module);
				}

			}
			return predgrp;
		}
		else
		{
			// A single piece is stored only when it splits into exactly two tokens, so a lone
			// nested piece or empty input gives an empty NodeSet.
			if (preds.hasMoreElements())
			{
				valstr = (String)preds.nextElement();

				// don't parse nested open here
				StringTokenizer toker = new StringTokenizer(valstr, StringDecoder.decode(""));
				String pred;

				if (toker.countTokens() == 2)
				{
					pred  = toker.nextToken();
					Node2 module = parseValue(toker.nextToken());
					predgrp.put(pred, module);
				}
			}
		}

		return predgrp;
	}


	private static Vector splitPairs( String memberlist )
	{
		Vector members = new Vector();

		int    member  = 0;
		int    attr    = 0;
		int    mlen    = 0;
		String list    = memberlist;
		String grabbed = null;

		// The outer open and close markers are stripped before splitting; the close marker is
		// removed only if the open one was found.
		if (list.startsWith(StringDecoder.decode("")))
		{
			list = list.substring(StringDecoder.decode("").length());

			if (list.endsWith(StringDecoder.decode("")))
			{
				list = list.substring(0, list.length() - StringDecoder.decode("").length());
			}
		}

		mlen    = list.length();
		member  = 0;

		while (member < mlen)
		{
			// take all prefs til separator
			grabbed = StringDecoder.decode("");
			attr = member;
			// Characters are gathered until either of two separator characters; attr follows
			// member so the bound check reads the current position.
			while (attr < mlen && !StringDecoder.decode("").equalsIgnoreCase("" + list.charAt(member)) && !StringDecoder.decode("").equalsIgnoreCase("" + list.charAt(member)))
			{
				grabbed += list.charAt(member++);
				attr = member;
			}

			// if the next val is an open one, read the whole value literal and keep
			// going to next list_separator
			if (member < mlen && StringDecoder.decode("").equalsIgnoreCase("" + list.charAt(member)))
			{
				// this must be an object nest
				String nested = readQuoted (list.substring(member));
				grabbed += nested;
				member  += nested.length();
			}

			members.addElement(grabbed);

			// Skips the character that ended this piece, so two adjacent separators yield an empty
			// piece while a trailing one adds nothing.
			member++;
		}

		return members;
	}

	private String serialize( Node2 preds )
	{
		String predlist = new String (StringDecoder.decode(""));

		if (preds instanceof NodeSet)
		{
			// we can simplify if we can identify this as
			// a leaf directive
			NodeSet predgrp = (NodeSet)preds;

			// A leaf set is written as its bare value text with no brackets, which formatCookie
			// then sends without hex encoding.
			if (hasValue(predgrp))
			{
				return leafText(predgrp);
			}

			Vector predvec = predgrp.toVector();

			// get preds
			int numprefs = predvec.size();

			// start list of preds
			predlist += StringDecoder.decode("");

			// take out each pred
			int pref       = 0;
			String name    = null;
			Node2  module = null;

			// Pairs follow the order of toVector, each written as name, separator, then the
			// recursively serialized value, with a list separator between pairs but not after the
			// last.
			while (pref < numprefs)
			{
				name   = (String)predvec.elementAt(pref);
				predlist += name + StringDecoder.decode("");
				module  = predgrp.get(name);
				predlist += serialize(module);

				if (pref < numprefs - 1)
				{
					predlist += StringDecoder.decode("");
				}
				pref++;
			}

			predlist += StringDecoder.decode("");
		}
		else
		{
			predlist += preds.toString();
		}

		return predlist;
	}

	public String stripAttributes (String cookie) throws Exception
	{
		int attr;

		// Uses the same charset lookup as parse, but keeps the text before the attributes instead
		// of after them.
		cookie = URLDecoder.decode(cookie, StringDecoder.decode(""));

		// remove any attributes
		if ((attr = cookie.lastIndexOf(StringDecoder.decode(""))) != -1)
		{
			attr -= StringDecoder.decode("").length();
		}
		else if ((attr = cookie.indexOf(StringDecoder.decode(""))) != -1)
		{
			// cut at the marker itself
		}
		else
		{
			attr = cookie.length();
		}

		return cookie.substring(0, attr);
	}

	private boolean hasValue( NodeSet preds )
	{
		boolean leaf = false;
		// A set counts as a leaf only when the entry under a fixed key has text equal to a fixed
		// decoded value; a missing entry gives false.
		Node2 hookleaf = preds.get(StringDecoder.decode(""));
		if (hookleaf != null)
		{
			leaf = hookleaf.toString().equals(StringDecoder.decode(""));
		}
		return leaf;
	}

	private static String unquote (String value)
	{
		// Leading and trailing markers are removed independently, so a string with only one of
		// them loses just that one.
		if (value.startsWith(StringDecoder.decode("")))
		{
			value = value.substring(StringDecoder.decode("").length());
		}

		if (value.endsWith(StringDecoder.decode("")))
		{
			value = value.substring(0, value.length() - StringDecoder.decode("").length());
		}
		return value;
	}


	public CookieCodec(String cookieName)
	{

		this.cookieName = cookieName;

		// The separator placed after the cookie name depends on whether the name already contains
		// a given marker.
		if (this.cookieName.indexOf(StringDecoder.decode("")) == -1)
		{
			this.separator = StringDecoder.decode("");
		}
		else
		{
			this.separator = StringDecoder.decode("");
		}
	}

	public String formatCookie(NodeSet nodes)
	{
		String cookieStr = null;

		try {

			// A non-leaf tree is serialized and hex-encoded before URL encoding; a leaf is
			// serialized to its bare value and only URL-encoded.
			if (!this.hasValue(nodes))
			{
				cookieStr = cookieName + separator + StringDecoder.decode("") + StringDecoder.decode("");
				String strToEncode = this.hexEncode(this.serialize(nodes));
				cookieStr += URLEncoder.encode(strToEncode, StringDecoder.decode(""));
			}

			else
			{
				cookieStr = cookieName + separator + StringDecoder.decode("") + StringDecoder.decode("");
				String serialized = this.serialize(nodes);
				cookieStr += URLEncoder.encode(serialized, StringDecoder.decode(""));
			}
		}

		catch (UnsupportedEncodingException e) { }

		return cookieStr;
	}

	private static final String VALUE_OPEN  = StringDecoder.decode("");
	private static final String VALUE_CLOSE = StringDecoder.decode("");

	private static final String NAME_SEPARATOR = StringDecoder.decode("");
	private static final String LIST_SEPARATOR = StringDecoder.decode("");

	private static final String PAIR_SEPARATOR = StringDecoder.decode("");

	private static final String NESTED_OPEN  = StringDecoder.decode("");
	private static final String NESTED_CLOSE = StringDecoder.decode("");

	private static final String PATH_MARK    = StringDecoder.decode("");
	private static final String EXPIRES_MARK = StringDecoder.decode("");
	private static final String SECURE_MARK  = StringDecoder.decode("");
	private static final String DOMAIN_MARK  = StringDecoder.decode("");

	public String formatCookieWithOptions( NodeSet nodes, CookieOptions options )
	{
		String cookieStr = null;

		try {

			if (!this.hasValue(nodes))
			{
				cookieStr = cookieName + separator + StringDecoder.decode("") + StringDecoder.decode("");
				String strToEncode = this.hexEncode(this.serialize(nodes));
				cookieStr += URLEncoder.encode(strToEncode, StringDecoder.decode(""));
			}

			else
			{
				cookieStr = cookieName + separator + StringDecoder.decode("") + StringDecoder.decode("");
				String serialized = this.serialize(nodes);
				cookieStr += URLEncoder.encode(serialized, StringDecoder.decode(""));

				// add attributes
				if (options.getExpires() != null)
				{
					// Day and month each take one of two decoded prefixes, chosen by whether the
					// value is below 10, while the year always takes one prefix. The month is
					// written exactly as get returns it.
					if (options.getExpires().get(options.getExpires().DAY_OF_MONTH) < 10)
					{
						cookieStr += StringDecoder.decode("") + options.getExpires().get(options.getExpires().DAY_OF_MONTH);
					}
					else
					{
						cookieStr += StringDecoder.decode("") + options.getExpires().get(options.getExpires().DAY_OF_MONTH);
					}

					if (options.getExpires().get(options.getExpires().MONTH) < 10)
					{
						cookieStr += StringDecoder.decode("") + options.getExpires().get(options.getExpires().MONTH);
					}
					else
					{
						cookieStr += StringDecoder.decode("") + options.getExpires().get(options.getExpires().MONTH);
					}
					cookieStr += StringDecoder.decode("") + options.getExpires().get(options.getExpires().YEAR);
				}

				if (options.getMaxAge() != null)
				{
					if (options.getMaxAge().get(options.getMaxAge().DAY_OF_MONTH) < 10)
					{
						cookieStr += StringDecoder.decode("") + options.getMaxAge().get(options.getMaxAge().DAY_OF_MONTH);
					}
					else
					{
						cookieStr += StringDecoder.decode("") + options.getMaxAge().get(options.getMaxAge().DAY_OF_MONTH);
					}

					if (options.getMaxAge().get(options.getMaxAge().MONTH) < 10)
					{
						cookieStr += StringDecoder.decode("") + options.getMaxAge().get(options.getMaxAge().MONTH);
					}
					else
					{
						cookieStr += StringDecoder.decode("") + options.getMaxAge().get(options.getMaxAge().MONTH);
					}
					cookieStr += StringDecoder.decode("") + options.getMaxAge().get(options.getMaxAge().YEAR);
				}

				if (options.getPath() != null)
				{
					// Each path element is lowercased and followed by a separator; cutting at the
					// last separator then removes the trailing one.
					Enumeration pathPairs = options.getPath().elements();
					String pathList = StringDecoder.decode("");
					while (pathPairs.hasMoreElements())
					{
						pathList += pathPairs.nextElement().toString().toLowerCase() + StringDecoder.decode("");
					}

					pathList = pathList.substring(0,pathList.lastIndexOf(StringDecoder.decode("")));
					cookieStr += StringDecoder.decode("");
					cookieStr += pathList;
				}
			}
		}

		catch (UnsupportedEncodingException e) { }

		return cookieStr;
	}

	private String separator   = null;
	private String cookieName  = null;
}
