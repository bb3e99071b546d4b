/*
 * Sorts a file into one of the TYPE_ constants by running checks in a fixed order. First, a
 * recognised byte-order pattern in the first bytes gives TYPE_UNICODE. Next, a leading marker
 * string gives TYPE_XML. Otherwise the characters are scanned: text between angle brackets is
 * collected as a tag, and a tag with one of four known names means markup. Each helper opens and
 * closes its own stream, so one classification can read the same file up to three times.
 */
package com.evnorex.exec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;

import unnamed.StringDecryptor;

final public class FileTypeDetector{
	/**
	 * The numeric values do not follow declaration order (markup is 2, xml is 3), so compare
	 * against the constants rather than assuming an ordering.
	 */
	final public static int TYPE_UNKNOWN = 0;
	final public static int TYPE_PLAIN = 1;
	final public static int TYPE_XML = 3;
	final public static int TYPE_MARKUP = 2;
	final public static int TYPE_UNICODE = 4;

	/**
	 * Order matters: an encoding-pattern match returns before the marker or tag checks, so a file
	 * with such leading bytes is always TYPE_UNICODE whatever follows.
	 */
	public static int detectType(File file) throws Exception{
		String charSet = detectEncoding(file);
		if(charSet != null)
			return TYPE_UNICODE;
		
		if(startsWithMarker(file) == true)
			return TYPE_XML;
		
		boolean isMarkup = false, isBinary = false;
		FileReader fileReader = null;
		try{
			fileReader = new FileReader(file);
			// depth counts '<' not yet closed by '>', so "<a<b>>" is collected as one tag. For
			// "<b>", depth goes 1 then 0 and isKnownTag sees "<b>".
			int depth = 0;
			StringBuffer tag = new StringBuffer();
			// For a file reader, ready() turns false at end of input, which ends the scan; an
			// empty file yields TYPE_PLAIN.
			while(fileReader.ready() == true){
				int i = fileReader.read();
				if(i == '<'){
					depth++;
					tag.append('<');
				}
				else
				if(i == '>' && depth > 0){
					depth--;
					tag.append('>');
					if(depth == 0){
						if(isKnownTag(tag)){
							isMarkup = true;
							break;
						}
						else
							tag = new StringBuffer(); // start over
					}
				}
				else
				if(depth > 0){
					tag.append((char)i);
				}
				else
				{
					// The test accepts ASCII only, so a single non-ASCII letter outside tags stops
					// the scan and yields TYPE_UNKNOWN.
					if(isPrintableChar(i) == false){
						isBinary = true;
						break;
					}
				}
			}
			
			// a non-printable character outside of tags leaves the type undetermined
			if(isMarkup == true)
				return TYPE_MARKUP;
			else
			if(isBinary == true)
				return TYPE_UNKNOWN;
			else
				return TYPE_PLAIN;
		}
		finally{
			// Runs after both the break paths and the returns above, so the reader is released on
			// every exit.
			if(fileReader != null)
				fileReader.close();
		}
	}
	
	/** True for a text file whose encoding can be told: it is copied as it is. */
	public static boolean isPlainText(File file)
	{
		return detectEncoding(file) != null;
	}

	/**
	 * Reads at most four leading bytes and matches them against byte-order patterns. It returns
	 * null when nothing matches or when reading fails, because the exception is printed, not
	 * thrown.
	 */
	public static String detectEncoding(File file)
	{ 
		String encoding = null;
		FileInputStream fileReader = null;
		
		try
		{
			fileReader = new FileInputStream(file);
			
			int b0 = -1;
			int b1 = -1;
			int b2 = -1;
			int b3 = -1;
			
			// Each read is guarded by available(), so unread positions stay -1. A one-byte file
			// can therefore never match the two-, three- or four-byte patterns.
			if(fileReader.available() > 0)
			{
				b0 = fileReader.read();
			}
			
			if(fileReader.available() > 0)
			{
				b1 = fileReader.read();
			}
			
			if(fileReader.available() > 0)
			{
				b2 = fileReader.read();
			}
			
			if(fileReader.available() > 0)
			{
				b3 = fileReader.read();
			}
	
			// Check for patterns that match the known BOM values
			if(b0 == 0xFF && b1 == 0xFE && b2 == 0x00 && b3 == 0x00) // 11111111 11111110 00000000 00000000
			{
				encoding = StringDecryptor.decrypt("");
			}
			else if(b0 == 0x00 && b1 == 0x00 && b2 == 0xFE && b3 == 0xFF) // 00000000 00000000 11111110 11111111 
			{
				encoding = StringDecryptor.decrypt("");
			}
			else if(b0 == 0xFF && b1 == 0xFE) // 11111111 11111110
			{
				encoding = StringDecryptor.decrypt("");
			}
			else if(b0 == 0xFE && b1 == 0xFF) // 11111110 11111111
			{
				encoding = StringDecryptor.decrypt("");
			}
			else if(b0 == 0xEF && b1 == 0xBB && b2 == 0xBF) // 11101111 10111011 10111111
			{
				encoding = StringDecryptor.decrypt("");
			}
		}
		catch (Exception ex) {
			System.out.println(ex.getMessage());
			ex.printStackTrace();
		}
		finally
		{
			// close the file reader
			if(fileReader != null)
			{
				try
				{
					fileReader.close();
				}
				catch (Exception ex) {
					System.out.println(ex.getMessage());
					ex.printStackTrace();
				}
			}
		}
	
		// A detected encoding is also echoed to standard output after a prefix string.
		if(encoding != null)
			System.out.println(StringDecryptor.decrypt("") + encoding);		

		return encoding;
	} // public static String detectEncoding(File file)
	
	/**
	 * Builds a string one character at a time, trimming after each step, so leading whitespace
	 * never counts. For a marker N characters long, only the first N characters after that
	 * whitespace are compared.
	 */
	private static boolean startsWithMarker(File file) throws Exception{
		FileReader fileReader = null;
		boolean startsWithMarker = false;
		try{
			fileReader = new FileReader(file);
			String startMarker = StringDecryptor.decrypt("");
			while(fileReader.ready() == true){
				startMarker = startMarker + (char)fileReader.read();
				startMarker = startMarker.trim();
				// Trim the string to check for a match.
				if(startMarker.length() >= StringDecryptor.decrypt("").length()){
					// The break sits outside this if, so the loop stops as soon as the length is
					// reached, match or not. A file that ends sooner returns false.
					if(startMarker.equals(StringDecryptor.decrypt("")))
							startsWithMarker = true;
						
						break;
				}
			}
			
			return startsWithMarker;
		}
		finally{
			// close the file reader
			if(fileReader != null)
				fileReader.close();
		}	
	}
	
	/**
	 * Strips the brackets, trims, and drops one leading '/', so "< /X >" is reduced to "X". The
	 * result is then compared case-insensitively with four names. Attributes stay in the text, so
	 * "<x a=1>" is compared as "x a=1".
	 */
	private static boolean isKnownTag(StringBuffer tag){
		boolean isKnownTag = false;
		if(tag.length() > 2){ // at least this long: <x>
			String v = tag.substring(1, tag.length() - 1).trim();
			// A lone "/" is kept as it is, since at least one character must follow the slash.
			if(v.length() > 1 && v.charAt(0) == '/')
				v = v.substring(1, v.length()).trim();

			if(v.equalsIgnoreCase(StringDecryptor.decrypt("")) == true ||
			   v.equalsIgnoreCase(StringDecryptor.decrypt("")) == true ||
		       v.equalsIgnoreCase(StringDecryptor.decrypt("")) == true ||
			   v.equalsIgnoreCase(StringDecryptor.decrypt("")) == true)
				isKnownTag = true;
		}
		
		return isKnownTag;
	}
	
	/**
	 * Accepts tab, line feed, carriage return, space and 0x21 to 0x7E. Everything else is false,
	 * including -1 and any code above 0x7E.
	 */
	private static boolean isPrintableChar(int i){
		boolean isPrintableChar = false;
		if(i == 0x09 || i == 0x0a || i == 0x0d)
			isPrintableChar = true;
		else
		if(i == 0x20)
			isPrintableChar = true;
		else
		if(i >= 0x21 && i <= 0x7e)
			isPrintableChar = true;
		return isPrintableChar;
	}
}
