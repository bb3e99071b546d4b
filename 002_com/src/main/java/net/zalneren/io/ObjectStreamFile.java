package net.zalneren.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.i18n.MessageRuntimeException;
import net.app.core.resource.stream.Mode;
import net.app.core.resource.stream.Stream;
import net.app.core.resource.stream.Writable;
import net.a.a.tree.Format;
import unnamed.StringDecryptor;

/**
 * ObjectStreamFile reads and writes serialized objects through object streams on one file.
 */
public final class ObjectStreamFile extends FileNameResolver implements Writable {
    /** */
    private ObjectOutputStream output;
    /** */
    private ObjectInputStream input;
    /** */
    private File file;

    /**
     *
     * @param baseDir
     * @param format
     * @param mode
     */
    public ObjectStreamFile(String baseDir, Format format, Mode mode) {
        super(baseDir, format, mode);
        this.input = null; this.output = null;

    }

    /**
     * Method openInput opens the input stream on the attached file.
     *
     * @throws java.io.IOException
     */
    private void openInput() throws IOException {
        this.input = new ObjectInputStream(new FileInputStream(this.file));
    }

    /**
     *@inheritDoc
     */
    public void closeFile() {
        try {
            //make sure we close the streams!
            if(hasInput()) getInputStream().close();
            if(hasOutput()) getOutputStream().close();
        } catch(Exception e) { return; }
        finally { this.input = null; this.output = null; this.file = null; }
    }

	/**
	 * Method isOpen returns whether a file is attached.
	 *
	 * @return boolean
	 */
	public boolean isOpen() {
		return (this.file != null);
	}

	/**
     * Method openOutput opens the output stream on the attached file.
     *
     * @throws java.io.IOException
     */
    private void openOutput() throws IOException {
        this.output = new ObjectOutputStream(new FileOutputStream(this.file));
    }

    /**
     *@inheritDoc
     *
     * @throws java.io.IOException
     */
    public void openStreams() throws IOException {
        if(!hasOutput())
            openOutput();

        if(!hasInput())
            openInput();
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
        return new ObjectStreamFile(baseDir, format, mode);
    }

    /**
     * Method readObject reads from the ObjectInputStream.
     *
     * @return Object
     * @throws java.io.IOException
     * @throws java.lang.ClassNotFoundException
     * @see ObjectInputStream#readObject()
     */
    public Object readObject() throws IOException, ClassNotFoundException {
        //only if the file and the input stream are open can you read from it
        if(isOpen() && hasInput())
            return getInputStream().readObject();

        //stream hasn't been opened, throw MessageRuntimeException
        throw new MessageRuntimeException(StringDecryptor.decrypt(""));
    }

    /**
     * Public constructor for the ObjectStreamFile class
     */
    public ObjectStreamFile() {
        super(); this.input = null; this.output = null;
    }

    /**
     * Method getInputStream returns the {@link ObjectInputStream},
     * opening it if required.
     *
     * @return ObjectInputStream
     */
    public ObjectInputStream getInputStream() throws IOException {
        if(!hasInput())
            openInput();

        return this.input;
    }

    /**
     * Method getOutputStream returns the {@link ObjectOutputStream},
     * opening it if required.
     *
     * @return ObjectOutputStream
     */
    public ObjectOutputStream getOutputStream() throws IOException {
        if(!hasOutput())
            openOutput();

        return this.output;
    }

    /**
	 * Method writeObject serializes to the ObjectOutputStream.
	 *
	 * @param obj
	 * @throws java.io.IOException
	 * @see ObjectOutputStream#writeObject(Object)
	 */
	public void writeObject(Object obj) throws IOException {
        //only if the file and the output stream are open can you write to it
        if(isOpen() && hasOutput())
            getOutputStream().writeObject(obj);
        else
            //stream hasn't been opened, throw MessageRuntimeException
            throw new MessageRuntimeException(StringDecryptor.decrypt(""));
	}

    /**
     * Method hasOutput returns whether the output stream has
     * been opened.
     *
     * @return boolean
     */
    public boolean hasOutput() {
        return (this.output != null);
    }

    /**
     * Method hasInput returns whether the input stream has
     * been opened.
     *
     * @return boolean
     */
    public boolean hasInput() {
        return (this.input != null);
    }

    /**
     * Attaches the given file.  A missing file is created and the output stream
     * is opened; an existing file gets the input stream opened.
     *
     * @param file File
     * @throws IOException
     */
	protected void openFile(File file) throws IOException {
	    this.file = file;
	    if(!this.file.exists()) {
            this.file.createNewFile();
            openOutput();
        }
	    else
	        openInput();
	}
}
