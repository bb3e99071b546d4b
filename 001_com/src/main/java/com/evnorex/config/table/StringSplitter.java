/*
 * Splits text on one character code into trimmed, non-empty fields.
 */
package com.evnorex.config.table;

import java.util.Vector;

public final class StringSplitter {

	public static String[] split(String content, int delimiter) {
		Vector<String> result = new Vector<String>();
		String trimmed;
		if ( content != null ) {
			int start = 0;
			int pos;
			int stop;
			do {
				if ( ( pos = content.indexOf( delimiter, start ) ) != -1 ) {
					stop = pos; 					// found separator store field
				}
				else {
					stop = content.length();  // end of text store field
				}
				trimmed = content.substring( start,stop ).trim();
				// Blank fields are dropped: "a, ,b" on ',' keeps "a", skips " ", then takes "b"
				// once indexOf returns -1.
				if ( trimmed.length() > 0 )
					result.add(trimmed);
				start = stop+1; 							// now continue after char
			} while ( pos != -1 );
		}
		// Null, not an empty array, comes back when no field survives.
		if ( result.size() > 0 ) {
			String[] strings = new String[ result.size() ];
			for ( int i=0; i < result.size(); i++ )
				strings[i] = result.get(i);
			return strings;
		}
		return null;
	}
}
