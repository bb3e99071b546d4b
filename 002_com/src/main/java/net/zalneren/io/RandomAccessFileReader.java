package net.zalneren.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import net.i18n.MessageRuntimeException;
import net.app.core.resource.stream.Mode;
import net.app.core.resource.stream.Stream;
import net.a.a.tree.Format;
import unnamed.StringDecryptor;

public final class RandomAccessFileReader extends SeekableReader {
    /** */
    public final static String LINE_SEPARATOR;
    /** */
    public final static String DEFAULT_MODE = StringDecryptor.decrypt("");
    /** */
    private RandomAccessFile file;
    /** */
    protected String mode;

    /**
     * Method readLine reads a single line from the file as defined by
     * {@link RandomAccessFile#readLine()}.
     *
     * @return String
     * @throws java.io.IOException
     */
    public String readLine() throws IOException {
        //only if the stream is open can you read a line of text from it
        if(isOpen())
            return this.file.readLine();

        //stream hasn't been opened, throw MessageRuntimeException
        throw new MessageRuntimeException(StringDecryptor.decrypt(""));
    }

    /**
     * Method getPosition returns the current offset within the file controlled by
     * this reader.
     *
     * @return long
     * @throws java.io.IOException
     */
    public long getPosition() throws IOException {
        return this.file.getFilePointer();
    }

    /**
     * Method readByte reads the next byte of the file.
     *
     * @return int
     * @throws java.io.IOException
     */
    public int readByte() throws IOException {
        return this.file.read();
    }

    /**
     *@inheritDoc
     *
     * @param baseDir
     * @param format
     * @param mode
     *
     * @return
     */
    public Stream create(String baseDir, Format format, Mode mode) { 
        return new RandomAccessFileReader(baseDir, format, mode);
    }

    /**
     * Constructor for use by Readers with explicit access mode.
     *
     * @param baseDir
     * @param format
     * @param mode The input reader mode
     * @param mode2 The access mode
     */
    public RandomAccessFileReader(String baseDir, Format format, Mode mode, String mode2) {
        super(baseDir, format, mode);
        this.mode = mode2;
    }

    /**
     * Public constructor for the reader.
     *
     * @param baseDir
     * @param format
     * @param mode The input reader mode
     */
    public RandomAccessFileReader(String baseDir, Format format, Mode mode) {
        this(baseDir, format, mode, StringDecryptor.decrypt(""));
    }

    /**
     *@inheritDoc
     */
    public void closeFile() {
        try { this.file.close(); }
            catch(Exception e) { return; }
            finally { this.file = null; }
    }

    /**
     * Method getSize returns the length of the file.
     *
     * @return long
     * @throws java.io.IOException
     */
    public long getSize() throws IOException {
        return this.file.length();
    }

    /**
     *@inheritDoc
     */
    protected void openFile(File file) throws IOException {
        this.file = new RandomAccessFile(file, this.mode);
    }

    /**
     * Method seek moves the file pointer to the given position.
     *
     *@see java.io.RandomAccessFile#seek(long)
     *
     * @param pos
     * @throws java.io.IOException
     */
    public void seek(long pos) throws IOException {
        this.file.seek(pos);
    }

    /**
     * Method isOpen returns whether the file is open.
     *
     * @return boolean
     */
    public boolean isOpen() {
        return (this.file != null);
    }

    /**
     * Public constructor for the RandomAccessFileReader class
     */
    public RandomAccessFileReader() {
        super();

        this.file = null;
    }

    static {
        LINE_SEPARATOR = StringDecryptor.decrypt("");
    }
}
