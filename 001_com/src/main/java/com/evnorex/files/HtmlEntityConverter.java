/*
 * Converts an HTML file to text in one pass over its characters. A small state machine in
 * convertFile collects tag text between angle brackets and entity text between an ampersand and a
 * semicolon. It hands each finished tag to convertTag and each finished entity to decodeEntity,
 * and writes the returned string to the output. Every other character is copied unchanged. The two
 * helpers keep no state, so only convertFile's local counter, flag and buffers carry state from
 * one character to the next.
 */
package com.evnorex.files;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import unnamed.StringDecryptor;

/**
 * This class converts an HTML file into a text file, replacing
 * tags and entities as it goes.
 */
public final class HtmlEntityConverter {
	
	/**
	 * @param entity
	 * @return the replacement text for the entity
	 */
	private static String decodeEntity(final String entity) {
		// Matching ignores case and the first matching branch wins; an entity that matches no
		// branch falls through to the fixed fallback string at the end.
		if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} else if (entity.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return StringDecryptor.decryptXorString("");
		} 
		return StringDecryptor.decryptXorString("");
	}

	/**
	 * @param tag
	 * @return converted tag
	 */
	private static String convertTag(final String tag) {
		// Tag text of two characters or fewer, such as a bare bracket pair, skips the name check
		// and gets the fallback string.
		if (tag.length() > 2) {
			// Drops the first and last characters, which are the brackets, and trims what is left.
			String name = tag.substring(1, tag.length() - 1).trim();
			if (name.length() > 1) {
				// A leading slash is removed only when the name has more than one character, so a
				// closing tag matches the same name as its opening tag, while a lone "/" is kept
				// as it is.
				if (name.charAt(0) == '/') {
					name = name.substring(
					  1, name.length()
					).trim();
				} 
			}
			if (name.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
				return StringDecryptor.decryptXorString("");
			} 
		} 
		return StringDecryptor.decryptXorString("");
	}
	
	/**
	 * @param html the HTML file to read
	 * @param text the file to write, replaced if it exists
	 * @throws Exception
	 */
	public static void convertFile(final File html, final File text)
	  throws Exception {
		FileReader reader = null;
		FileWriter writer = null;
		try {

			// Deleting and recreating the target makes the writer start from an empty file.
			if (text.exists()) {
				text.delete();
			} 
			text.createNewFile();

			reader = new FileReader(html);
			writer = new FileWriter(text);
			int nestingLevel = 0;
			boolean encoded = false;
			int ch;
			StringBuffer tag = new StringBuffer();
			StringBuffer entity = new StringBuffer();
			while (reader.ready()) {
				ch = reader.read();
				// nestingLevel counts unmatched '<' characters, so "<a<b>>" reaches level 2 and
				// writes a single converted tag only when the outer '>' brings it back to 0; a '<'
				// seen while an entity is open is not counted.
				if (ch == '<' && !encoded) {
					++nestingLevel;
					tag.append(StringDecryptor.decryptXorString(""));
				} else if (ch == '>' && nestingLevel > 0) {
					--nestingLevel;
					tag.append(StringDecryptor.decryptXorString(""));
					if (nestingLevel == 0) {
						writer.write(
						  convertTag(
						    tag.toString()
						  )
						);
						tag = new StringBuffer();
					} 
				} else if (ch == '&' && nestingLevel == 0) {
					encoded = true;
					entity = new StringBuffer(
					  StringDecryptor.decryptXorString("")
					);
				} else if (ch == ';' && encoded) {
					encoded = false;
					entity.append(
					  StringDecryptor.decryptXorString("")
					);
					writer.write(
					  decodeEntity(entity.toString())
					);
					entity = new StringBuffer();
				} else if (nestingLevel > 0) {
					tag.append((char)ch);
				} else if (encoded) {
					entity.append((char)ch);
				} else {
					writer.write(ch);
				}
			}
		} finally {
			// Each stream is closed in its own try block, so a failure while closing the reader
			// still lets the writer flush and close; close errors are printed, not thrown.
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
					System.out.println(e.getMessage());
					e.printStackTrace();
				} 
			}
			if (writer != null) {
				try {
					writer.close();
				} catch (Exception e) {
					System.out.println(e.getMessage());
					e.printStackTrace();
				} 
			}
		}
	}
}
