package net.zalneren.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

import net.i18n.MessageRuntimeException;
import net.app.core.resource.stream.Mode;
import net.app.core.resource.stream.Stream;
import net.a.a.tree.Format;
import unnamed.StringDecryptor;

public final class MappedFileReader extends SeekableReader {
    /** */
    private CharBuffer buffer;
    /** */
    private FileChannel channel;

    /**
     * Maps the whole file read-only and decodes it into the character buffer.
     */
    protected void openFile(File file) throws IOException {
        this.channel = (new FileInputStream(file)).getChannel();
        this.buffer = Charset.forName(StringDecryptor.decrypt("")).newDecoder().
             decode(this.channel.map(FileChannel.MapMode.READ_ONLY, 0, this.channel.size()));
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
        return new MappedFileReader(baseDir, format, mode);
    }

    /**
     * Method readLine reads a single line from the buffer.  A line ends at a line feed, at a
     * return (with an optional line feed after it) or at the character 0xFFFF.
     *
     * @return String
     * @throws java.io.IOException
     */
    public String readLine() throws IOException {
        char cl = 0xFFFF;
        StringBuffer buf;
        boolean b;

        //only if the stream is open can you read a line of text from it
        if(isOpen()) {
            buf = new StringBuffer();
            b = false;
            do {
                cl = this.buffer.get((int)this.getPosition());
                this.buffer.position((int)this.getPosition() + 1);
                switch(cl) {
                    case '\n':
                        //fall-through
                    case '\uFFFF':
                        b = true;
                        break;
                    case '\r':
                        b = true;
                        //a line feed right after the return belongs to the same line end
                        if(this.buffer.get((int)this.getPosition()) == '\n')
                            this.buffer.position((int)this.getPosition() + 1);
                        break;
                    default:
                        buf.append(cl);
                        break;
                }
            }
            while(!b);

            return (((cl == -1) && (buf.length() == 0)) ? null : buf.toString());
        }

        //stream hasn't been opened, throw MessageRuntimeException
        throw new MessageRuntimeException(StringDecryptor.decrypt(""));
    }

    /**
     * Public constructor for the MappedFileReader class
     */
    public MappedFileReader() {
        super();
        this.buffer = null;
        this.channel = null;
    }

    /**
     * Method seek moves the buffer to the given position.
     *
     * @param pos
     * @throws java.io.IOException
     */
    public void seek(long pos) throws IOException {
        this.buffer.position((int)pos);
    }

    /**
     * Method isOpen returns whether the file channel is open.
     *
     * @return boolean
     */
    public boolean isOpen() {
        return (this.channel != null);
    }

    /**
     *
     * @param baseDir
     * @param format
     * @param mode
     */
    public MappedFileReader(String baseDir, Format format, Mode mode) {
        super(baseDir, format, mode);
    }

    /**
     * Method getPosition returns the current position of the buffer.
     *
     * @return long
     * @throws java.io.IOException
     */
    public long getPosition() throws IOException {
        return this.buffer.position();
    }

    /**
     * Method getSize returns the size of the file channel.
     *
     * @return long
     * @throws java.io.IOException
     */
    public long getSize() throws IOException {
        return this.channel.size();
    }

    /**
     *@inheritDoc
     */
    public void closeFile() {
        try { this.buffer = null; this.channel.close(); }
            catch(IOException e) { return; }
            finally { this.channel = null; }
    }

    /**
     * Method readByte reads the next character of the buffer.
     *
     * @return int
     * @throws java.io.IOException
     */
    public int readByte() throws IOException {
        return this.buffer.get();
    }
}
