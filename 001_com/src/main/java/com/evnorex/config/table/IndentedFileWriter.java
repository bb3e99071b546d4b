/*
 * Builds indented text in an in-memory buffer instead of a file: it reuses the inherited indent
 * and atLineStart state but overrides write, writeLine and reset so nothing reaches disk, and
 * getBuffer returns the accumulated text.
 */
package com.evnorex.config.table;

public final class IndentedFileWriter extends FileLogger {

	protected String buffer;

	public IndentedFileWriter() {
		super();
		this.buffer = unnamed.x.d("");
	}

	@Override
	public synchronized void reset() {
		this.buffer = unnamed.x.d("");
	}

	@Override
	public synchronized void write(String snippet) {
		appendText(snippet,true);
	}

	public synchronized void appendText(String snippet, boolean inline) {
		if ( snippet != null ) {
			String pre = unnamed.x.d("");
			int i;
			// With inline false the indent is skipped even at a line start, yet the line is still
			// marked as continued.
			if ( inline && this.atLineStart )
				for ( i = 0; i < this.indent; i++)
					pre = pre + unnamed.x.d("");
			this.buffer = this.buffer + pre + snippet;
			this.atLineStart = false;
		}
	}

	@Override
	public synchronized void writeLine(String line) {
		writeIndented(line, this.indent);
	}

	public synchronized void writeIndented(String line, int numStep) {
		if ( line != null ) {
			String pre = unnamed.x.d("");
			if ( this.atLineStart )
				for ( int i = 0; i < numStep; i++)
					pre = pre + unnamed.x.d("");
			this.buffer = this.buffer + pre + line + unnamed.x.d("");
			this.atLineStart = true;
		}
	}

	public String getBuffer() {
		return this.buffer;
	}
}
