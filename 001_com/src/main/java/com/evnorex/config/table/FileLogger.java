/*
 * Appends text to a file with optional indentation, opening and closing the file on each write so
 * no handle is kept between calls. The constructor creates a missing file and its parent
 * directories and keeps the canonical file only if it is a regular file; otherwise file stays null
 * and write, writeLine, newLine and reset do nothing. The atLineStart flag links calls: write
 * clears it, writeLine sets it.
 */
package com.evnorex.config.table;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class FileLogger {

	protected static final org.apache.log4j.Logger LOG=org.apache.log4j.Logger.getLogger(FileLogger.class);
	protected int indent; // defaults ZERO
	protected boolean atLineStart;
	protected File file=null;

	public FileLogger() {
		this.indent=0;
		atLineStart=true;
	}

	public FileLogger(File file) {
		this();
		if (file!=null) {
			try {
				System.out.println(unnamed.x.d("")+file.getPath()+unnamed.x.d("")+file.exists());
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
				if ( file.isFile() ) {
					this.file=file.getCanonicalFile();
				}
			} catch (Exception ex) {
				LOG.error(ex.getMessage());
				ex.printStackTrace();
			}
		}
	}

	public FileLogger(String path) {
		this((path!=null)?(new File(path)):null);
	}

	public File getFile() {
		return this.file;
	}

	public synchronized void write(String text) {
		if ( this.file != null && text != null ) {
			OutputStreamWriter writer = null;
			try {
				// Append mode keeps earlier content; the second argument names the charset used to
				// encode the text.
				writer = new OutputStreamWriter( new FileOutputStream(this.file,true), unnamed.x.d("") );
				String pre = unnamed.x.d("");
				// Indent is added only at a line start: with indent 2, write("a"), write("b"),
				// writeLine("c") prefixes only "a", and the call after writeLine is prefixed
				// again.
				if ( this.atLineStart )
					for ( int i = 0; i < this.indent; i++)
						pre = pre + unnamed.x.d("");
				writer.write( pre + text );
				this.atLineStart = false;
			} catch (Exception ex) {
				LOG.error(ex.getMessage());
				ex.printStackTrace();
			} finally {
				try {
					if (writer!=null) writer.close();
				} catch (Exception ex) {
					LOG.error(ex.getMessage());
					ex.printStackTrace();
				}
			}
		}
	}

	public synchronized void writeLine(String text) {
		if ( this.file != null && text != null ) {
			OutputStreamWriter writer = null;
			try {
				writer = new OutputStreamWriter( new FileOutputStream(this.file,true), unnamed.x.d("") );
				String pre = unnamed.x.d("");
				if ( this.atLineStart )
					for ( int i = 0; i < this.indent; i++)
						pre = pre + unnamed.x.d("");
				writer.write( pre + text + unnamed.x.d("") );
				this.atLineStart = true;
			} catch (Exception ex) {
				LOG.error(ex.getMessage());
				ex.printStackTrace();
			} finally {
				try {
					if (writer!=null) writer.close();
				} catch (Exception ex) {
					LOG.error(ex.getMessage());
					ex.printStackTrace();
				}
			}
		}
	}

	public synchronized void newLine() {
		writeLine(unnamed.x.d(""));
	}

	public synchronized void reset() {
		if ( this.file != null ) {
			try {
				// The file is recreated and the line state reset only if the delete succeeded;
				// otherwise content and atLineStart stay as they were.
				if ( this.file.delete() ) {
					this.file.createNewFile();
					this.atLineStart = true;
				}
			} catch (Exception ex) {
				LOG.error(ex.getMessage());
				ex.printStackTrace();
			}
		}
	}

	// accessor
	public int getIndent() {
		return this.indent;
	}

	/**
	 * Negative values are ignored, so the previous indent is kept.
	 */
	public void setIndent(int thisIndent) {
		if ( thisIndent >= 0 )
			this.indent = thisIndent;
	}

}
