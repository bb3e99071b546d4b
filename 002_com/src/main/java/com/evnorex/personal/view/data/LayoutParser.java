/*
 * Builds a Layout from an XML file through SAX callbacks. parse resets the handler state and
 * starts the parser. startElement then checks each opened element against a fixed nesting and
 * fills the layout, and endElement tracks which element closes. Three pieces of state are shared
 * between the callbacks: the layout, created by the first accepted element; the open location,
 * which receives nested attribute elements; and a flag that rejects any element after the layout
 * closes. Every rule breach becomes a SAXException wrapping a plain Exception, which parse unwraps
 * so callers receive the inner one.
 */
package com.evnorex.personal.view.data;

import java.io.File;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

/**
 *  creates a layout by parsing the layout XML file
 */
final class LayoutParser extends DefaultHandler
{
	private static final String TAG_LAYOUT = StringDecryptor.decrypt ("");
	
	private static final String TAG_LOCATION_ELEMENT = StringDecryptor.decrypt ("");

	private static final String TAG_ATTRIBUTE = StringDecryptor.decrypt ("");
	
	private static final String TAG_ITEM = StringDecryptor.decrypt ("");

	private static final String TAG_ROOT = StringDecryptor.decrypt ("");

	/*
	 *  layout being built
	 */
	private Layout layout = null;
	
	/*
	 *  location whose element is open, null outside a location element
	 */
	private Location currentLocation;
	
	/*
	 *  set once the layout element has been closed
	 */
	private boolean inLayoutEnd;

	/**
	 * creates a parser with no current location
	 */
	public LayoutParser ()
	{
		currentLocation = null;
		inLayoutEnd = false;
	}
	
	/**
	 * parses the layout using the standard Java SAX parser
	 * 
	 * @param   layoutFile  layout file to parse; can't be null
	 * @throws  Exception if an error occurs during parsing
	 */
	public Layout parse (File layoutFile) throws Exception
	{
		// Resetting makes one instance reusable across files; without it a second parse would
		// still hold the previous layout and reject its root element as a duplicate.
		layout = null;
		currentLocation = null;
		inLayoutEnd = false;
		SAXParserFactory factory = SAXParserFactory.newInstance ();
		// external entities are never resolved
		factory.setFeature ("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser saxParser = factory.newSAXParser ();
		try
		{
			saxParser.parse (layoutFile, this);
		}
		catch (SAXException se)
		{
			// SAX wraps exceptions raised in callbacks; rethrowing the inner one hands callers the
			// Exception built in startElement instead of the wrapper.
			Exception e = se.getException ();
			if (e != null)
			{
				throw e;
			}
			else
			{
				throw se;
			}
		}
		// Null here means the file parsed without any root element being accepted.
		return layout;
	}

	/**
	 * checks each element against the expected layout structure and adds it to the layout being built
	 * 
	 * @throws  SAXException if the element is not allowed at this point
	 */
	@Override
	public void startElement (String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		// A null qualified name is skipped without error.
		if (qName != null)
		{
			// Once the closing flag is set, any further start tag, even a second root, is
			// rejected.
			if (inLayoutEnd)
			{
				throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
			}
			else if (qName.equals (StringDecryptor.decrypt ("")))
			{
				// Only one root element is accepted, and it must carry no XML attributes.
				if (layout == null)
				{
					if (attributes.getLength () == 0)
					{
						layout = new Layout ();
					}
					else
					{
						throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
					}
				}
				else
				{
					throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
				}
			}
			else if (qName.equals (StringDecryptor.decrypt ("")))
			{
				// A location needs an existing layout and may not nest inside another open
				// location.
				if (layout != null && currentLocation == null)
				{
					String name = null;
					String x = null;
					String y = null;
					// Exactly three attributes are checked by position: name first, then x, then
					// y. Each must match an expected qualified name and declared type and be
					// non-blank after trimming, so the same attributes in another order fail.
					if (attributes.getLength () == 3)
					{
						String nameQName = attributes.getQName (0);
						String nameQType = attributes.getType (0);
						String nameQValue = attributes.getValue (0);
						if (nameQName != null && nameQType != null && nameQValue != null)
						{
							if (nameQName.equals (StringDecryptor.decrypt ("")) && nameQType.equals (StringDecryptor.decrypt ("")) && nameQValue.trim ().length () != 0)
							{
								name = nameQValue.trim ();
								String xQName = attributes.getQName (1);
								String xQType = attributes.getType (1);
								String xQValue = attributes.getValue (1);
								if (xQName != null && xQType != null && xQValue != null)
								{
									if (xQName.equals (StringDecryptor.decrypt ("")) && xQType.equals (StringDecryptor.decrypt ("")) && xQValue.trim ().length () != 0)
									{
										x = xQValue.trim ();
										String yQName = attributes.getQName (2);
										String yQType = attributes.getType (2);
										String yQValue = attributes.getValue (2);
										if (yQName != null && yQType != null && yQValue != null)
										{
											if (yQName.equals (StringDecryptor.decrypt ("")) && yQType.equals (StringDecryptor.decrypt ("")) && yQValue.trim ().length () != 0)
											{
												y = yQValue.trim ();
												// Double.parseDouble throws NumberFormatException
												// for text such as "abc"; that is not a
												// SAXException, so it passes through parse as is. A
												// trimmed value such as " 1.5 " gives 1.5.
												currentLocation = new Location (name, Double.parseDouble (x), Double.parseDouble (y));
												// addLocation replaces an earlier location with the
												// same name, so the new one moves to the end of the
												// list.
												layout.addLocation (currentLocation);
											}
											else
											{
												throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
											}
										}
										else
										{
											throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
										}
									}
									else
									{
										throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
									}
								}
								else
								{
										throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
								}
							}
							else
							{
								throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
							}
						}
						else
						{
							throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
						}
					}
					else
					{
						throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
					}
				}
				else if (layout == null)
				{
					throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
				}
				else
				{
					throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
				}
			}
			else if (qName.equals (StringDecryptor.decrypt ("")))
			{
				if (layout != null)
				{
					Attribute currentAttribute = null;
					String name = null;
					String value = null;
					// Exactly two attributes by position, name then value; unlike the name, the
					// value may be blank and is kept untrimmed.
					if (attributes.getLength () == 2)
					{
						String nameQName = attributes.getQName (0);
						String nameQType = attributes.getType (0);
						String nameQValue = attributes.getValue (0);
						if (nameQName != null && nameQType != null && nameQValue != null)
						{
							if (nameQName.equals (StringDecryptor.decrypt ("")) && nameQType.equals (StringDecryptor.decrypt ("")) && nameQValue.trim ().length () != 0)
							{
								name = nameQValue.trim ();
								String valueQName = attributes.getQName (1);
								String valueQType = attributes.getType (1);
								String valueQValue = attributes.getValue (1);
								if (valueQName != null && valueQType != null && valueQValue != null)
								{
									if (valueQName.equals (StringDecryptor.decrypt ("")) && valueQType.equals (StringDecryptor.decrypt ("")))
									{
										value = valueQValue;
										currentAttribute = new Attribute (name, value);
										// An attribute element inside an open location belongs to
										// that location; otherwise it belongs to the layout
										// itself. In both cases addAttribute replaces an earlier
										// entry with the same name.
										if (currentLocation != null)
										{
											currentLocation.addAttribute (currentAttribute);
										}
										else
										{
											layout.addAttribute (currentAttribute);
										}
									}
									else
									{
										throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
									}
								}
								else
								{
									throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
								}
							}
							else
							{
								throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
							}
						}
						else
						{
							 throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
						}
					}
					else
					{
						throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
					}
				}
				else
				{
					throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
				}
			}
			else
			{
				// Any other element name is rejected, so the format admits only the three
				// recognized elements.
				throw new SAXException (new Exception (StringDecryptor.decrypt ("")));
			}
		}
	}
	
	/* @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement (String uri, String localName, String qName) throws SAXException
	{
		if (qName != null)
		{
			// Closing the root sets the flag that startElement checks first.
			if (qName.equals (StringDecryptor.decrypt ("")))
			{
				inLayoutEnd = true;
			}
			else if (qName.equals (StringDecryptor.decrypt ("")))
			{
				// Clearing the open location sends later attribute elements to the layout and
				// allows the next location element.
				currentLocation = null;
			}
		}
	}
}
