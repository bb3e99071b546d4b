/*
 * Keeps one status line in a file: readFirstLine returns the trimmed text before the first line
 * break, and writeFirstLine clears the file and writes a single line. Each read or write is
 * recorded in a CountedFileStore log, and a null path skips every file operation.
 */
package com.evnorex.personal.cache2;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.sync.CountedFileStore;
import com.evnorex.util.FileLog;

import java.io.File;
import java.io.FileReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.StringDecryptor;

final class StatusFile {

	static final Logger LOG = LoggerFactory.getLogger(StatusFile.class);

	// instance variables and constants
	protected CountedFileStore log;
	protected FileLog file;
	
	public StatusFile(SyncTarget target, String path) {
		// A null path string becomes a null File, which leaves file null.
		this(target, (path != null ? new File(path) : null));
	}

	public StatusFile(SyncTarget target, File path) {
		this.file = (path != null ? new FileLog(path) : null);
		this.log = new CountedFileStore(target);
		this.log.appendLine(StringDecryptor.decrypt("") + (this.file != null ? this.file.getFile().getAbsolutePath() : StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""));
	}

	public String readFirstLine() {
		FileReader fileReader = null;  String text = StringDecryptor.decrypt(""); File status = null;
		if ( this.file != null ) { status = this.file.getFile(); }

		if ( status != null ) {

			try {

				fileReader = new FileReader(status);

				// ready() is checked before each read, so reading stops at the end of input or at
				// the first '\n' or '\r'; for a file holding 42 and then a carriage return, only
				// '4' and '2' are appended.
				while (fileReader.ready()) {
					int ch = fileReader.read();
					if ( ch == '\n' || ch == '\r' ) { break; }
					text += (char)ch;
				}
				
				text = text.trim();
			} catch (Exception e) { 
				LOG.error(StringDecryptor.decrypt(""), e); 
			} finally {

				try {
					if (fileReader != null) { fileReader.close(); }
				} catch (Exception e) { 
					LOG.error(StringDecryptor.decrypt(""), e); 
				}
			}
		}
		
		this.log.appendLine(StringDecryptor.decrypt("") + (text.length() > 0 ? text : StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""));
		return text;
	}

	public void writeFirstLine(String line) {
		
		if ( this.file != null ) {
			// Clearing first drops any earlier contents, so the file holds only the latest line; a
			// null or empty line is still written but logged differently.
			this.file.clear(); this.file.writeLine(line);
			if ( line != null && line.length() > 0 ) {
				this.log.appendLine(StringDecryptor.decrypt("") + line + StringDecryptor.decrypt(""));
			} else {
				this.log.appendLine(StringDecryptor.decrypt(""));
			}
		}
		
	}
	
}
