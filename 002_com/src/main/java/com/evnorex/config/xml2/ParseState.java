package com.evnorex.config.xml2;

import java.util.Enumeration;
import java.util.List;

/**
 * A simple implementation of the ConfigDocument interface. It
 * represents the state at which the parser is aware of at any
 * given moment of the parse process.
 */

public final class ParseState implements ConfigDocument
{
	private String label;
	private List entries;
	private int level;
	private Enumeration iterator;
	private String elementName;
	/* (non-Javadoc)
	 * @see com.evnorex.config.xml2.ConfigDocument#setLabel(java.lang.String)
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.config.xml2.ConfigDocument#getLevel()
	 */
	public int getLevel() {
		return level;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.config.xml2.ConfigDocument#getEntries()
	 */
	public List getEntries() {
		return entries;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.config.xml2.ConfigDocument#getIterator()
	 */
	public Enumeration getIterator() {
		return iterator;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.config.xml2.ConfigDocument#getLabel()
	 */
	public String getLabel() {
		return label;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.config.xml2.ConfigDocument#setEntries(java.util.List)
	 */
	public void setEntries(List entries) {
		this.entries = entries;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.config.xml2.ConfigDocument#setElementName(java.lang.String)
	 */
	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.config.xml2.ConfigDocument#setLevel(int)
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.config.xml2.ConfigDocument#setIterator(java.util.Enumeration)
	 */
	public void setIterator(Enumeration iterator) {
		this.iterator = iterator;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.config.xml2.ConfigDocument#getElementName()
	 */
	public String getElementName() {
		return elementName;
	}

}
