/*
 * Reads a whole Reader into a String at construction, optionally stopping early; a non-null reader
 * is closed even on error, and a null one yields an empty string.
 */
package com.evnorex.config.table;

import java.io.Reader;

public final class TextLoader {

	private String text;

	private String readAll(Reader reader, int limit) throws Exception {
		StringBuffer sb = new StringBuffer();
		char[] buffer = new char[5*1024];
		int n = 0;
		int total = 0;
		if (reader != null) {
			try {
				while ( true ) {
					n = reader.read(buffer);
					if ( n <= 0 ) break;						// done
					sb.append(buffer, 0, n);				// append to resulting string
					total += n;
					// The limit is checked only after a whole chunk, so text can exceed it: with
					// limit 100, one read of 5120 characters keeps all 5120.
					if (limit>0 && total>=limit) break; // limit text size
				} 
			} finally {
				reader.close();
			}
		}
		return sb.toString();
	}

	public TextLoader(Reader reader) throws Exception {
		this.text = readAll(reader,0);
	}

	public TextLoader(Reader reader, int limit) throws Exception {
		// limit <= 0 == no limit convenience
		this.text = readAll(reader,(limit>0)?limit:0);
	}

	public String getText() {
		return text;
	}

	public String toString() {
		return text;
	}

}
