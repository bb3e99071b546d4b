/*
 * Holds three public text fields, each set from StringDecryptor.decrypt, and a level that starts
 * at zero.
 */
package com.evnorex.archive2;

import unnamed.StringDecryptor;

public final class FileHeader {
	public String subtitle, summary, title;
	public int level;
	
	public FileHeader() {
		subtitle = StringDecryptor.decrypt("");
		summary = StringDecryptor.decrypt("");
		title = StringDecryptor.decrypt("");
		level = 0;
	}
}
