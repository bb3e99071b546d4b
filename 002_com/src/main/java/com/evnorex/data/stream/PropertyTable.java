/*
 * Holds string name/value pairs in a Properties object and converts them to and from one delimited
 * string. The string constructor first applies a text replacement to the whole input. It then
 * splits the input into entries and divides each entry at its first separator into a name and a
 * value, with a further replacement applied to the value. toString serializes the pairs back,
 * applying a replacement to each value and joining the entries with a delimiter.
 */
package com.evnorex.data.stream;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

import unnamed.StringDecryptor;

public final class PropertyTable {
	
	private static final String ENTRY_DELIMITER = StringDecryptor.decrypt("");
	private static final String PAIR_DELIMITER = StringDecryptor.decrypt("");
	/**
	 * getProperties returns this same instance, so changes made through it show up in toString.
	 */
	private Properties properties = new Properties();

	public void setProperty(String name, String value) {
		properties.put( name, value );
	}

	public String getProperty(String name) {
		return properties.getProperty( name );
	}

	public PropertyTable( String raw ) throws Exception {
		this();
		parse( raw );
	}

	@Override
	public String toString() {
		return serialize();
	}

	public PropertyTable() {
	}

	public Properties getProperties() {
		return properties;
	}

	private void parse(String raw) throws Exception {
		raw = raw.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		StringTokenizer tokenReader = new StringTokenizer(raw, StringDecryptor.decrypt(""));
		while (tokenReader.hasMoreTokens()) {
			String entry = tokenReader.nextToken();
			// Only the first separator divides an entry, so later ones stay in the value. An entry
			// with no separator aborts the parse, and the entries before it remain stored.
			int i = entry.indexOf( StringDecryptor.decrypt("") );
			if ( i == -1 ) {
				throw new Exception(StringDecryptor.decrypt(""));
			}
			String name = entry.substring( 0, i );
			String value = entry.substring( i + 1 );
			value = value.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			setProperty( name, value );
		}
	}
	private String serialize() {
		StringBuilder sb = new StringBuilder();
		// propertyNames follows hash-table order, not insertion order, so the serialized order can
		// differ from the parsed input.
		Enumeration keys = properties.propertyNames();
		while ( keys.hasMoreElements() )
		{
			String name = (String)keys.nextElement();
			String value = getProperty(name);
			value = value.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			sb.append(name).append(StringDecryptor.decrypt("")).append(value);
			// The delimiter goes only between entries, never after the last one.
			if ( keys.hasMoreElements() ) {
				sb.append(StringDecryptor.decrypt(""));
			}
		}
		return sb.toString();
	}
}
