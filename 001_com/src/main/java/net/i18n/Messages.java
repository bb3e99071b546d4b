/*
 * Holds the process-wide message bundle and the configuration read from an XML stream, all in
 * static state. The static initialiser creates a CompositeResourceBundle and picks the current OS.
 * load parses the XML, sets the bundle locale and extra bundle names, initialises Direction,
 * ModuleSetup and Symbol, reads a version element and registers a tree of ConfigValue nodes.
 * initState records how far load got, and checkState guards readers against earlier states. reset
 * returns to STATE_INIT with a fresh bundle, and format and the getMessage overloads look keys up
 * in the bundle and fill numbered placeholders.
 */
package net.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.i18n.bundle.CompositeResourceBundle;
import net.lib.i18n.bundle.config.ConfigValue;
import net.lib.i18n.bundle.config.FullNode;
import net.lib.i18n.bundle.config.GroupNode;
import net.lib.i18n.bundle.config.TagNode;
import net.lib.i18n.bundle.config.ValueNode;
import net.a.a.c.Direction;
import net.a.a.c.ModuleSetup;
import net.a.a.c.Symbol;
import net.lib.i18n.registry.Registry;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.StringDecryptor;

public final class Messages {
	private static final String ENCODED_TEXT_1 =StringDecryptor.decryptXorString("");
	public static final String SHARED_TEXT =StringDecryptor.decryptXorString("");
	/**
	 * Replaced by initBundle at class load and on reset, so an instance obtained earlier from
	 * getBundle does not see later locale or name changes.
	 */
	private static CompositeResourceBundle bundle;
	private static final String ENCODED_TEXT_2 =StringDecryptor.decryptXorString("");
	private static final String ENCODED_TEXT_3 =StringDecryptor.decryptXorString("");
	private static final int STATE_LOADING = 1;
	/**
	 * Moves through 0, 1, 2, 3 and 4 as the steps of load finish. A failure part way leaves it at
	 * the last value reached, so isLoaded stays false.
	 */
	private static int initState;
	private static final String ENCODED_TEXT_4 =StringDecryptor.decryptXorString("");
	private static final String ENCODED_TEXT_5 =StringDecryptor.decryptXorString("");
	private static final String ENCODED_TEXT_6 =StringDecryptor.decryptXorString("");
	private static final String ENCODED_TEXT_7 =StringDecryptor.decryptXorString("");
	public static final OS DEFAULT_OS =new OS(StringDecryptor.decryptXorString(""));

	private static final String ENCODED_TEXT_8 =StringDecryptor.decryptXorString("");
	private static final String ENCODED_TEXT_9 =StringDecryptor.decryptXorString("");
	public static final OS SECOND_OS =new OS(StringDecryptor.decryptXorString(""));

	private static final String ENCODED_TEXT_10 =StringDecryptor.decryptXorString("");
	public static final OS FIRST_OS =new OS(StringDecryptor.decryptXorString(""));

	private static final int STATE_VERSION = 3;
	private static Version version;
	private static final String ENCODED_TEXT_11 =StringDecryptor.decryptXorString("");
	public static final OS[] platforms;
	private static final int STATE_PARSED = 2;
	private static final String ENCODED_TEXT_12 =StringDecryptor.decryptXorString("");
	public static final OS THIRD_OS =new OS(StringDecryptor.decryptXorString(""));

	private static final int STATE_READY = 4;
	private static final String ENCODED_TEXT_13 =StringDecryptor.decryptXorString("");
	private static OS currentPlatform = DEFAULT_OS;
	private static final int STATE_INIT = 0;

	static {
		// Static fields initialise in textual order, so the three OS constants above are already
		// built here.
		platforms = new OS[] { FIRST_OS, SECOND_OS, THIRD_OS };
		initState = STATE_INIT;
		initBundle();

		// the last known OS whose pattern occurs in the system property wins
		String osName = System.getProperty(StringDecryptor.decryptXorString(""));
		// Matching is a case-insensitive substring test. With no match, currentPlatform keeps
		// DEFAULT_OS.
		for (int i = 0; i < platforms.length; i++) {
			if (platforms[i].matches(osName))
				currentPlatform = platforms[i];
		}
	}

	/**
	 * Parses the first three characters of a system property as a double, so "1.4.2" gives 1.4. A
	 * value shorter than three characters throws StringIndexOutOfBoundsException.
	 */
	public static double javaVersion() {
		return Double.parseDouble(System.getProperty(StringDecryptor.decryptXorString("")).substring(0, 3));
	}

	/**
	 * Uses an empty argument array, so the looked-up text comes back with its placeholders
	 * untouched.
	 */
	public static String getMessage(String key) {
		return format(key, new Object[] {});
	}

	public static ResourceBundle getBundle() {
		return bundle;
	}

	/**
	 * Advances initState as each part of the document is read; getVersion and isLoaded depend on
	 * how far it got. A missing or empty stream fails before any parsing.
	 */
	public static void load(InputStream in) throws MessageException {
		checkState(STATE_INIT);
		initState = STATE_LOADING;

		try {
			// An available() of zero counts as no input, even if the stream could still yield
			// data.
			if (in == null || in.available() <= 0)
				throw new MessageException(StringDecryptor.decryptXorString(""));
		} catch (IOException e1) {
			throw new MessageException(StringDecryptor.decryptXorString(""), e1);
		}

		Document doc = null;
		try {
			DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
			fact.setValidating(false);
			// keep external entities and DTDs out of the parsed document
			fact.setFeature("http://xml.org/sax/features/external-general-entities", false);
			fact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			fact.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = fact.newDocumentBuilder();
			doc = builder.parse(in);
		} catch (Exception e) {
			throw new MessageException(StringDecryptor.decryptXorString(""), e);
		}

		// The stream is closed only after parsing succeeded, and a close error does not affect the
		// load.
		try {
			in.close();
		} catch (IOException e) {
			// closing failures are ignored
		}

		Element e = doc.getDocumentElement();

		// The locale comes from two attributes of the root element. Without the language
		// attribute, parseLocale returns the default locale.
		bundle.setLocale(parseLocale(getAttribute(e, StringDecryptor.decryptXorString("")), getAttribute(e, StringDecryptor.decryptXorString(""))));

		NodeList nl = e.getElementsByTagName(StringDecryptor.decryptXorString(""));
		// Each matching element appends a bundle name, which is searched after the names already
		// present. Elements without the name attribute are skipped.
		for (int i = 0; i < nl.getLength(); i++) {
			String name = getAttribute(nl.item(i), StringDecryptor.decryptXorString(""));
			if (name != null)
				bundle.addBundleName(name);
		}

		// These calls run after the locale and bundle names are set and before the version element
		// is checked, so they run even when load later fails.
		Direction.initTables();
		ModuleSetup.setup();
		Symbol.initialize();

		nl = e.getElementsByTagName(StringDecryptor.decryptXorString(""));
		if (nl.getLength() == 0)
			throw new MessageException(StringDecryptor.decryptXorString(""));	
	
		Node node = nl.item(0);
		initState = STATE_PARSED;

		// A missing number attribute gives version 0. A non-numeric one throws
		// NumberFormatException, which escapes load unchecked and leaves initState at
		// STATE_PARSED.
		String num = getAttribute(node, StringDecryptor.decryptXorString(""));
		version =
			new Version(
				getAttribute(node, StringDecryptor.decryptXorString("")),
				num == null ? 0 : Double.parseDouble(num),
				parseLocale(getAttribute(node, StringDecryptor.decryptXorString("")), getAttribute(node, StringDecryptor.decryptXorString(""))));
		initState = STATE_VERSION;

		nl = e.getElementsByTagName(StringDecryptor.decryptXorString(""));
		if (nl.getLength() == 0)
			throw new MessageException(StringDecryptor.decryptXorString(""));	

		// Only the first group element is used. initState reaches STATE_READY only after register
		// returns.
		parseGroup(nl.item(0)).register();
		initState = STATE_READY;
	}

	/**
	 * Drops the bundle with its added names and locale, the version and the registry, so load can
	 * run again. The detected platform is kept.
	 */
	public static void reset() {
		initState = 0;
		Registry.reset();
		version = null;
		initBundle();
	}

	private static void initBundle() {
		bundle = new CompositeResourceBundle(StringDecryptor.decryptXorString(""));
	}

	/**
	 * Returns null both when the node has no attribute map and when the attribute is absent;
	 * callers treat either case as not set.
	 */
	private static String getAttribute(Node node, String name) {
		NamedNodeMap map = node.getAttributes();
		if (map != null) {
			Node attr = map.getNamedItem(name);
			if (attr != null) {
				return attr.getNodeValue();
			}
		}
		return null;
	}

	/**
	 * A missing language gives the JVM default locale and ignores country. A missing country uses
	 * a fixed country string from a constant.
	 */
	private static Locale parseLocale(String language, String country) {
		if (language == null)
			return Locale.getDefault();
		if (country == null)
			return new Locale(language, StringDecryptor.decryptXorString(""));
		return new Locale(language, country);
	}

	/**
	 * CompositeResourceBundle returns the key itself when no bundle has it, so an unknown key
	 * yields the key text with its placeholders filled.
	 */
	public static String format(String key, Object[] args) {
		checkState(STATE_INIT);
		return interpolate(bundle.getString(key), args);
	}

	/**
	 * Builds nodes from the element children of one node that carry the expected tag name,
	 * recursing into each; all other children are skipped. Keys are lower-cased, so "Font" and
	 * "font" become the same key.
	 */
	private static ConfigValue[] parseNodes(NodeList nodelist) throws MessageException {
		List list = new ArrayList();
		for (int i = 0; i < nodelist.getLength(); i++) {
			Node node = nodelist.item(i);

			if (node.getNodeType() == Node.ELEMENT_NODE) {
				if (node.getNodeName().equals(StringDecryptor.decryptXorString(""))) {
					String key = getAttribute(node, StringDecryptor.decryptXorString(""));
					String value = getAttribute(node, StringDecryptor.decryptXorString(""));
					// An element with neither attribute is an error. Key only gives a TagNode,
					// value only a ValueNode, and both a FullNode, each holding its parsed
					// children.
					if (key == null && value == null) {
						throw new MessageException(StringDecryptor.decryptXorString(""));
					} else {
						ConfigValue cv = null;
						if (value == null) {
							cv = new TagNode(key.toLowerCase(), parseNodes(node.getChildNodes()));
						} else if (key == null) {
							cv = new ValueNode(value, parseNodes(node.getChildNodes()));
						} else {
							cv =
								new FullNode(
									key.toLowerCase(),
									value,
									parseNodes(node.getChildNodes()));
						}
						list.add(cv);
					}
				}
			}
		}
		return (ConfigValue[]) list.toArray(new ConfigValue[list.size()]);
	}

	public static boolean isLoaded() {
		return initState == STATE_READY;
	}

	/**
	 * Throws until load has read the version element, that is, until the state is 3 or more.
	 */
	public static Version getVersion() {
		checkState(STATE_VERSION);
		return version;
	}

	private static GroupNode parseGroup(Node node) throws MessageException {
		return new GroupNode(getAttribute(node, StringDecryptor.decryptXorString("")), parseNodes(node.getChildNodes()));
	}

	/**
	 * Replaces placeholders for indices 0, 1 and so on in order, each searched only after the
	 * previous replacement. A placeholder that sits earlier in the text than the previous one is
	 * left as is. An argument whose placeholder is missing is skipped, and a null argument is
	 * written as "null".
	 */
	private static String interpolate(String string, Object[] args) {
		StringBuffer buf = new StringBuffer();

		int j = 0;
		for (int i = 0; i < args.length && j <= string.length(); i++) {
			int k = string.indexOf(new StringBuffer().append(StringDecryptor.decryptXorString("")).append(i).toString(), j);
			if (k != -1) {
				buf.append(string.substring(j, k));
				buf.append(args[i] == null ? null : args[i].toString());
				// Skips a fixed three characters from the match start, which equals the
				// placeholder length only when prefix and index together take three characters.
				j = k + 3;
			}
		}
		// Text after the last replaced placeholder is copied unchanged; with no replacements this
		// is the whole string.
		buf.append(string.substring(j, string.length()));
		return buf.toString();
	}

	private Messages() {
		//static only
	}

	public static OS getPlatform() {
		return currentPlatform;
	}

	/**
	 * Passes when the current state is at least the required one. format asks for STATE_INIT and
	 * getVersion for STATE_VERSION.
	 */
	private static void checkState(int state) {
		if (state > initState)
			throw new MessageRuntimeException(StringDecryptor.decryptXorString(""));
	}

	public static String getMessage(String key, Object arg) {
		return format(key, new Object[] { arg });
	}

	/**
	 * A platform identified by a text pattern. A pattern "ab" matches the name "xABy", because
	 * matches lower-cases both before the substring search.
	 */
	public static final class OS {
		private String pattern;


		protected OS(String pattern) {
			this.pattern = pattern;
		}

		public boolean matches(String osName) {
			return osName.toLowerCase().indexOf(pattern.toLowerCase()) >= 0;
		}

		public String toString() {
			return Messages.getMessage(StringDecryptor.decryptXorString(""), (Object) pattern);
		}
	}

	/**
	 * Name, number and locale from the version element, with a null name replaced by a fixed
	 * default. equals compares all three but hashCode uses only name and number, which stays
	 * consistent because equal versions share both.
	 */
	public static final class Version {
		private String name;
		private static final String VERSION_TEXT = StringDecryptor.decryptXorString("");
		private double number;
		private Locale locale;

		public boolean equals(Object obj) {
			return obj instanceof Version
				&& name.equals(((Version) obj).name)
				&& number == ((Version) obj).number
				&& locale.equals(((Version) obj).locale);
		}

		public Locale getLocale() {
			return locale;
		}

		public Version(String name, double number, Locale locale) {
			if (name == null)
				name = StringDecryptor.decryptXorString("");
			this.name = name;
			this.number = number;
			this.locale = locale;
		}

		public String toString() {
			return Messages.format(StringDecryptor.decryptXorString(""), new Object[] { name, new Double(number), locale });
		}

		public double getNumber() {
			return number;
		}

		public String getName() {
			return name;
		}

		public int hashCode() {
			// The number is scaled by 100 and truncated, so 1.25 contributes 125.
			return name.hashCode() ^ (int) (number * 100);
		}
	}
}
