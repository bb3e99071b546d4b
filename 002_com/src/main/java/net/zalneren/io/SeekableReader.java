package net.zalneren.io;

import net.app.core.resource.stream.Mode;
import net.app.core.resource.stream.Seekable;
import net.a.a.tree.Format;

/**
 * SeekableReader keeps a start position and a limit for a reader.
 */
public abstract class SeekableReader extends FileNameResolver implements Seekable {
    /** */
    private long position;
    /** */
    private long limit;

    /**
     * Method setRange stores the start position and the limit.
     *
     * @param start
     * @param limit
     */
	public void setRange(long start, long limit) {
	    this.position = start;
	    this.limit = limit;
    }

	/**
     * Protected constructor for the SeekableReader class
     */
    protected SeekableReader(String baseDir, Format format, Mode mode) { 
        super(baseDir, format, mode);
    }

    /**
     * Method getLimit returns the limit set by setRange.
     */
    public long getLimit() { return this.limit; }

    /**
     * Method isAt returns whether the given position is the start position set by setRange.
     *
     * @param pos
     *
     * @return boolean
     */
    public boolean isAt(long pos) { return (this.position == pos); }

    /**
     * Public constructor for the SeekableReader class
     */
    public SeekableReader() { super(); }
}
