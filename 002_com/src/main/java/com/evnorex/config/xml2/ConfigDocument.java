package com.evnorex.config.xml2;

import java.util.Enumeration;
import java.util.List;

/**
 * The state the parser is aware of at any given moment of the parse
 * process: element name, level, label and the entries read so far.
 */
public interface ConfigDocument
{
	public void setLabel(String label);

	public int getLevel();

	public List getEntries();

	public Enumeration getIterator();

	public String getLabel();

	public void setEntries(List entries);

	public void setElementName(String elementName);

	public void setLevel(int level);

	public void setIterator(Enumeration iterator);

	public String getElementName();
}
