/*
 * Pairs a name with a Reader over its content; text is wrapped in a StringReader, and null text
 * leaves the reader null, which TextLoader turns into an empty string.
 */
package com.evnorex.source;

import java.io.Reader;
import java.io.StringReader;

public final class NamedSource
{
  private Reader reader;
  private String name;

  public NamedSource(String name, String content)
  {
    this.name = name;
    if (content != null)
      this.reader = new StringReader(content);
    else
      this.reader = null;
  }

  public NamedSource(String name, Reader reader)
  {
    this.name = name;
    this.reader = reader;
  }

  public Reader getReader()
  {
    return reader;
  }

  public String getName()
  {
    return name;
  }
}
