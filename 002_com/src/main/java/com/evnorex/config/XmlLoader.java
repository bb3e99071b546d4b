/*
 * Fills a Store from an XML file through SAX callbacks. parse resets the per-run state and hands
 * this object to the parser. startElement checks each element's attributes and the nesting flags,
 * and endElement clears them again. Value pairs go through storeValue, which files them in the
 * Store, in the Group named by currentKey, or in the Leaf named by currentName inside that group,
 * creating the group or leaf on first use. Handler errors travel wrapped in SAXException and parse
 * unwraps them.
 */
package com.evnorex.config;

import java.io.File;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.evnorex.a.errors.ConnectionError;

import unnamed.StringDecryptor;

/**
 * A <code>XmlLoader</code> object is able to load the data, which is contained in a xml file.
 * @see Store
 */
final class XmlLoader extends DefaultHandler
{

	/**
	 * Name of the open group element, used as the Store key by storeValue; null when no group is
	 * open.
	 */
	private String currentKey;
	/**
	 * Set when the outermost element closes, so any later start tag fails and a file holds only
	 * one such element.
	 */
	private boolean finished;
	/**
	 * Name of the open leaf element, used as the Leaf name inside the current group; null when no
	 * leaf is open.
	 */
	private String currentName;
	private Store store = null;
	/**
	 * Nesting flags: inRecord, then inGroup inside it, then inLeaf inside that; startElement
	 * checks them to enforce this order.
	 */
	private boolean inGroup, inRecord, inLeaf;




	public XmlLoader()
	{

		finished = false;
		inRecord = false;
		inGroup = false;
		inLeaf = false;	
		currentKey = null;
		currentName = null;
	}




	/**
	 * The innermost open level decides the target. Example: inside group "a" and leaf "b", the
	 * pair x=1 lands in leaf "b" of group "a". Nothing is stored while store is null.
	 */
	private void storeValue(String name, String value) throws Exception
	{

		if (store != null)
		{
			if (inLeaf)
			{
				if (store.hasEntry(currentKey))
				{

					Group group;
					
					
					// An existing leaf is reused, so repeated leaf elements with the same name
					// merge their values, and a repeated value name overwrites the earlier one.
					if ((group = store.getEntry(currentKey)).hasChild(currentName))
					{

						Leaf leaf;


						(leaf = group.getChild(currentName)).put(name, value);
					} else
					{

						Leaf leaf;


						(leaf = new Leaf(currentName)).put(name, value);
						
						// putChild demands that the key equals the leaf's name, which holds
						// because the leaf was built from currentName.
						group.putChild(currentName, leaf);
					}
				} else
				{

					Group group = new Group(currentKey);
					Leaf leaf;


					(leaf = new Leaf(currentName)).put(name, value);
					
					group.putChild(currentName, leaf);
					
					// A group enters the store only when its first value arrives, so a group
					// element without values leaves no entry.
					store.putEntry(currentKey, group);
				}
			} else if (inGroup)
			{
				if (store.hasEntry(currentKey))
				{
					Group group;

					
					(group = store.getEntry(currentKey)).put(name, value);
				} else
				{
					Group group;


					(group = new Group(currentKey)).put(name, value);
					
					store.putEntry(currentKey, group);
				}
			} else
			{

				// Outside any group, values go into the Store's own KeyValueMap.
				store.put(name, value);
			}
		}
	}




	/**
	 * Synchronized because the fields hold per-run parse state; the resets below let one loader be
	 * reused.
	 */
	public synchronized void parse(Store store, File file) throws Exception
	{

		// Same file checks as the Store constructor, so a direct call fails the same way.
		if (file == null)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		}

		if (!file.exists() || !file.isFile())
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		}


		this.store = store;
		this.finished = false;
		this.inRecord = false;
		this.inGroup = false;
		this.inLeaf = false;
		this.currentKey = null;
		this.currentName = null;
		
		SAXParserFactory factory = SAXParserFactory.newInstance();

		// keep external entities and DTDs from being resolved
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

		SAXParser parser = factory.newSAXParser();

		try
		{

			parser.parse(file, this);
		} catch (SAXException ex)
		{

			// Handler methods wrap ConnectionError or storeValue failures in SAXException; the
			// cause is rethrown so callers see the original exception. Plain parser errors have no
			// cause and are rethrown unchanged.
			Exception cause = ex.getException();


			if (cause != null) throw cause;

			
			throw ex;
		}
	}




	@Override
	public void endElement(String uri, String localName, String name) throws SAXException
	{

		// Each end tag clears the flag, and the name where there is one, of the level it closes.
		if (name != null)
		{
			if (name.equalsIgnoreCase(StringDecryptor.decrypt("")))
			{

				inRecord = false;
				finished = true;
			} else if (name.equalsIgnoreCase(StringDecryptor.decrypt("")))
			{

				inGroup = false;
				currentKey = null;
			} else if (name.equalsIgnoreCase(StringDecryptor.decrypt("")))
			{

				inLeaf = false;
				currentName = null;
			}
		}
	}




	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException
	{

		// Once the outermost element has closed, any further start tag is rejected.
		if (finished)
		{

			throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
		}

		if (name != null)
		{
			if (name.equalsIgnoreCase(StringDecryptor.decrypt("")))
			{

				// Each structural element must carry exactly one attribute with the expected name
				// and type and a non-empty value.
				if (attributes.getLength() != 1)
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				}

				String key = attributes.getQName(0);
				String type = attributes.getType(0);
				String value = attributes.getValue(0);
				
				
				if (key == null || type == null || value == null)
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else if (!key.equalsIgnoreCase(StringDecryptor.decrypt("")) || !type.equals(StringDecryptor.decrypt("")))
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else if (value.length() == 0)
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else
				{
					if (inRecord)
					{

						throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
					}
					
					
					inRecord = true;
					
					
					try
					{

						// The outermost element's own attribute is stored as a value under its
						// lowercased name. inGroup is still false here, so storeValue puts it into
						// the Store map.
						storeValue(key.toLowerCase(), value);
					} catch (Exception ex)
					{

						throw new SAXException(ex);
					}
				}
			} else if (name.equalsIgnoreCase(StringDecryptor.decrypt("")))
			{

				if (attributes.getLength() != 1)
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				}

				String key = attributes.getQName(0);
				String type = attributes.getType(0);
				String value = attributes.getValue(0);
				
				
				if (key == null || type == null || value == null)
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else if (!key.equalsIgnoreCase(StringDecryptor.decrypt("")) || !type.equals(StringDecryptor.decrypt("")))
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else if (value.length() == 0)
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else
				{
					// A group is only allowed directly inside the record and never inside another
					// group.
					if (!inRecord || inGroup)
					{

						throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
					}


					currentKey = value;
					inGroup = true;
				}
			} else if (name.equalsIgnoreCase(StringDecryptor.decrypt("")))
			{

				if (attributes.getLength() != 1)
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				}

				String key = attributes.getQName(0);
				String type = attributes.getType(0);
				String value = attributes.getValue(0);


				if (key == null || type == null || value == null)
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else if (!key.equalsIgnoreCase(StringDecryptor.decrypt("")) || !type.equals(StringDecryptor.decrypt("")))
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else if (value.length() == 0)
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else
				{

					// A leaf is only allowed inside a group and never inside another leaf.
					if (!inGroup || inLeaf)
					{

						throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
					}


					currentName = value;
					inLeaf = true;
				}
			} else if (name.equalsIgnoreCase(StringDecryptor.decrypt("")))
			{
				// A value element needs exactly two attributes, read by position 0 and 1 as the
				// parser reports them: first the name, then the value.
				if (attributes.getLength() != 2)
				{

					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				}

				String key = null;
				String type = null;
				String value = null;
				String name2 = null;
				String value2 = null;


				key = attributes.getQName(0);
				type = attributes.getType(0);
				value = attributes.getValue(0);
				if (key == null || type == null || value == null)
				{
					
					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else if (!key.equalsIgnoreCase(StringDecryptor.decrypt("")) || !type.equals(StringDecryptor.decrypt("")))
				{
					
					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else if (value.length() == 0)
				{
					
					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else
				{
					
					name2 = value;
				}

				key = attributes.getQName(1);
				type = attributes.getType(1);
				value = attributes.getValue(1);
				if (key == null || type == null || value == null)
				{
					
					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else if (!key.equalsIgnoreCase(StringDecryptor.decrypt("")) || !type.equals(StringDecryptor.decrypt("")))
				{
					
					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				} else
				{ // allow to have an empty value
					
					// An empty value passes both this check and KeyValueMap.put, which rejects
					// only null values.
					value2 = value;
				}
				
				
				// Checked only after both attributes are read, so attribute errors are reported
				// before a misplaced value element.
				if (!inRecord)
				{
					
					throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
				}
				
				
				try
				{
					
					storeValue(name2, value2);
				} catch (Exception ex)
				{
					
					throw new SAXException(ex);
				}
			} else
			{
				
				// Any element name not recognized above aborts the parse.
				throw new SAXException(new ConnectionError(StringDecryptor.decrypt("")));
			}

		}
	}


}
