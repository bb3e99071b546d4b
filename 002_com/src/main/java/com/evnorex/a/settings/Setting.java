/*
 * Holds a location plus a single content source, either text or a reader. Setting one source
 * clears the other and stores a decoded value in mode.
 */
package com.evnorex.a.settings;

import java.io.Reader;

import unnamed.StringDecryptor;

public class Setting 
{
	private   String location;
  private   String    mode;
  private   Reader reader;
  private   String   text;
  public  static final String DEFAULT_LABEL = StringDecryptor.decrypt("");
  public  static final String SECONDARY_LABEL = StringDecryptor.decrypt("");

  /**
   * setLocation can be overridden and runs here, so a subclass override already applies during
   * construction.
   */
  protected Setting (String path, String input)
    throws Exception
  {
  this();
    setLocation(path);
    setText (input);
  }

  protected Setting (String path, Reader source)
    throws Exception
  {
  this();
		setLocation(path);
    setReader (source);
  }

	private Setting() 
  {
    location = null;
    reader   = null; 
    text     = null;
    mode     = null;
	}

	public final String getText() {
		return text;
	}

	public void setLocation(String label) 
		throws Exception
  {
		if (label == null)
			throw new Exception(StringDecryptor.decrypt(""));
    location = label;
	}

	public final String getMode() {
		return mode;
	}

	/**
	 * Null input throws. A successful call drops any held text, so after either setter at most one
	 * of text and reader is non-null.
	 */
	public final void setReader(Reader input) 
    throws Exception
	{
		if (input == null)
			throw new Exception(StringDecryptor.decrypt(""));
		text   = null;
		reader = input;
		mode   = StringDecryptor.decrypt("");
	}

	public final void setText(String input) 
		throws Exception
  {
		if (input == null)
			throw new Exception(StringDecryptor.decrypt(""));
		text   = input;
		reader = null;
		mode   = StringDecryptor.decrypt("");
	}

  public final Reader getReader() {
    return reader;
  }

	public final String getLocation() {
		return location;
	}
}
