/*
 * Extends Properties to load key/value pairs either from a file path or from a stream the caller
 * supplies, and adds getters that parse the raw string values into numbers. setFilePath stores the
 * path and loads at once. The path-taking constructor only stores the path, so loadFile must be
 * called before any values exist. getRequired builds its error text from the file set by loadFile.
 */
package com.evnorex.cache.servlet2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import unnamed.StringDecryptor;

/**
 * This class extends Properties to include loading mechanisms from either a
 * String filePath, or from an InputStream.
 *
 **/
public final class ConfigProperties extends Properties
{
    /**
     * The stream most recently passed to load, either by loadStream or by loadFile.
     */
    private InputStream stream;
    private String filePath = null;
    private File file;

    /**
     * Any FileNotFoundException or IOException from loadFile reaches the caller unchanged.
     */
    public void setFilePath(String filePath)
        throws FileNotFoundException, IOException
    {
        this.filePath = filePath; 
        loadFile();
    }

    /**
     * Integer.parseInt throws NumberFormatException both for a missing key (null) and for
     * non-numeric text; for example, "42" gives 42.
     */
    public int getInt(String desc)
        throws NumberFormatException
    {
        int i = Integer.parseInt (getProperty(desc));
        return(i);
    }

    public String getRequired(String name)
        throws IOException
    {
        String val = getString(name);
        if (val == null)
            throw new IOException(StringDecryptor.decrypt("") + name + 
                                  StringDecryptor.decrypt("") + file.getAbsolutePath());
        return val;
    }

    /**
     * A missing key passes null to Float.valueOf, which throws NullPointerException rather than
     * NumberFormatException.
     */
    public float getFloat(String desc)
        throws NumberFormatException
    {
        Float d = Float.valueOf(getProperty(desc));
        return(d.floatValue());
    }

    /**
     * The given stream is closed after loading, so the caller must not read from it again.
     */
    public void loadStream (InputStream is)
        throws IOException
    {
        stream = is;
        load (stream);
        is.close ();
    }
    
    public String getString(String desc)
    {
        String s = getProperty(desc);
        return(s);
    }
    
    public ConfigProperties ()
    {
        super ();
        stream = null;
        file = null;
    }
    
    /**
     * ConfigProperties - Constructor for the ConfigProperties object
     * @param filePath File path
     */
    public ConfigProperties (String filePath)
    {
        super ();
        stream = null;
        file = null;
        this.filePath = filePath;
    }

    /**
     * The checks run in order: existence, then readability, then regular file. A missing path
     * therefore gives FileNotFoundException before the other IOExceptions. A null filePath makes
     * new File throw NullPointerException.
     */
    public void loadFile ()
        throws FileNotFoundException, IOException
    {
        file = new File (filePath);
        if (file.exists() == false)
            throw (new FileNotFoundException(StringDecryptor.decrypt("") + file.getAbsolutePath() +
                                            StringDecryptor.decrypt("")));
        if (file.canRead() == false)
            throw (new IOException(StringDecryptor.decrypt("") + file.getAbsolutePath()));
        if (file.isFile() == false)
            throw (new IOException (file.getAbsolutePath() + StringDecryptor.decrypt("")));
        
        stream = new FileInputStream (file);
        // Properties.load adds to the entries already held, and a repeated key keeps the value
        // read last.
        load (stream);
    }


    public double getDouble(String desc)
        throws NumberFormatException
    {
        Double d = Double.valueOf(getProperty(desc));
        return(d.doubleValue());
    }

    
}
